/*
 * Implements the DatabaseAdapter operations for PostgreSQL over plain JDBC. Each schema change or
 * table lookup builds a URL from :subprotocol and :subname, opens its own connection and closes it
 * afterwards. rename_column and table_QMARK_ use the db held in the config db reference at call
 * time, while set_required takes its db map as an argument.
 */
package lansarix.db.adapter.postgres;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import lansarix.db.adapter.protocol.DatabaseAdapter;

/**
 * The DatabaseAdapter for PostgreSQL, over JDBC. A db map holds :subprotocol,
 * :subname, :user and :password, as lansarix.config/db does.
 */
public class PostgresAdapter implements DatabaseAdapter {

    private static final Var DB = RT.var("lansarix.config", "db");
    private static final Var NAME = RT.var("clojure.core", "name");

    public Object text_value(Object _db) {
        return _db;
    }

    public Object set_required(Object _db, Object _table, Object _field) {
        // name turns keywords or strings such as :items into bare identifiers before they are
        // placed in the statement text.
        return execute(_db, "ALTER TABLE " + name(_table) + " ALTER COLUMN " + name(_field) + " SET NOT NULL");
    }

    public Object rename_column(Object _table, Object _from, Object _to) {
        return execute(configDb(), "ALTER TABLE " + name(_table) + " RENAME COLUMN " + name(_from) + " TO " + name(_to));
    }

    public Object insert_result(Object _db, Object _id) {
        return _id;
    }

    public Object build_subname(Object _options) {
        // For example, {:host "localhost" :database "lansarix"} gives //localhost/lansarix, which
        // connect prefixes with jdbc:postgresql:. A missing key appears as the text null.
        return "//" + get(_options, "host") + "/" + get(_options, "database");
    }

    public Object table_QMARK_(Object _table_name) {
        try (Connection connection = connect(configDb());
             PreparedStatement statement = connection.prepareStatement(
                 "SELECT 1 FROM information_schema.tables WHERE table_name = ?")) {
            // The name is bound as a parameter, and any schema holding a table of that name
            // counts.
            statement.setString(1, name(_table_name));
            try (ResultSet rows = statement.executeQuery()) {
                // True when at least one matching row exists.
                return rows.next();
            }
        } catch (SQLException e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object init() {
        try {
            // Loading the class registers the driver with DriverManager; a missing driver jar
            // surfaces as ClassNotFoundException, rethrown unchecked.
            return Class.forName("org.postgresql.Driver");
        } catch (ClassNotFoundException e) {
            throw Util.sneakyThrow(e);
        }
    }

    private static Object configDb() {
        // Reads the reference on every call, so a later set-db-config takes effect without
        // rebuilding the adapter.
        return ((IDeref) DB.getRawRoot()).deref();
    }

    private static String name(Object named) {
        return (String) ((IFn) NAME.getRawRoot()).invoke(named);
    }

    private static Object get(Object db, String key) {
        return RT.get(db, Keyword.intern(key));
    }

    private static Connection connect(Object db) throws SQLException {
        // A missing :user or :password passes null; a non-string value fails the cast.
        return DriverManager.getConnection("jdbc:" + get(db, "subprotocol") + ":" + get(db, "subname"),
            (String) get(db, "user"), (String) get(db, "password"));
    }

    private static Object execute(Object db, String sql) {
        try (Connection connection = connect(db)) {
            // The statement closes along with the connection when the try block ends.
            connection.createStatement().execute(sql);
            return null;
        } catch (SQLException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
