/*
 * Declares seven adapter operations, all taking and returning plain Object values, so each
 * implementation and its callers must agree on the real types.
 */
package lansarix.db.adapter.protocol;

public interface DatabaseAdapter {

    public Object text_value(Object _db);

    public Object set_required(Object _db, Object _table, Object _field);

    public Object rename_column(Object _table, Object _from, Object _to);

    public Object insert_result(Object _db, Object _id);

    public Object build_subname(Object _options);

    public Object table_QMARK_(Object _table_name);

    public Object init();
}
