/*
 * Runs the adapter against a live PostgreSQL database after init configures lansarix.config. A
 * scratch table is created, checked, renamed and constrained through the adapter, and the results
 * are observed over the test's own JDBC connection at localhost with database, user and password
 * lansarix.
 */
package lansarix.db.adapter.postgres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import lansarix.db.adapter.protocol.DatabaseAdapter;

import org.junit.Test;

public class PostgresAdapterTest {

    static Object deref(String name) {
        return ((IDeref) ((IDeref) Clojure.var("lansarix.config", name)).deref()).deref();
    }

    @Test
    public void changesTablesOfTheConfiguredDb() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("lansarix.config"));
        Clojure.var("lansarix.config", "init").invoke();
        DatabaseAdapter adapter = (DatabaseAdapter) deref("db-adapter");
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost/lansarix", "lansarix", "lansarix");
             Statement statement = connection.createStatement()) {
            // Dropping first lets a run start clean after an earlier run stopped midway.
            statement.execute("DROP TABLE IF EXISTS adapter_test");
            assertEquals(false, adapter.table_QMARK_("adapter_test"));
            statement.execute("CREATE TABLE adapter_test (title text)");
            // A keyword works as well as a string, since name reduces both to the table name.
            assertEquals(true, adapter.table_QMARK_(Clojure.read(":adapter_test")));

            adapter.rename_column(Clojure.read(":adapter_test"), Clojure.read(":title"), Clojure.read(":name"));
            // set_required gets its db explicitly, here the same map the db reference holds.
            adapter.set_required(deref("db"), "adapter_test", "name");
            SQLException e = assertThrows(SQLException.class, () -> statement.execute("INSERT INTO adapter_test (name) VALUES (NULL)"));
            // SQLSTATE 23502 is PostgreSQL's not-null violation, which shows both the rename and
            // the constraint took effect.
            assertEquals("23502", e.getSQLState());
            statement.execute("DROP TABLE adapter_test");
        }
    }
}
