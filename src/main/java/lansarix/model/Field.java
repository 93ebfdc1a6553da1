/*
 * Declares twenty field operations, all taking and returning plain Object values, so type checking
 * falls to each implementation and its callers.
 */
package lansarix.model;

public interface Field {

    public Object post_update(Object _value, Object _values);

    public Object rename_field(Object _from, Object _to);

    public Object render(Object _rec, Object _value);

    public Object field_generator(Object _spec);

    public Object setup_field(Object _spec);

    public Object build_order(Object _model_name, Object _direction);

    public Object cleanup_field();

    public Object natural_orderings(Object _entity, Object _direction);

    public Object target_for();

    public Object fuse_field(Object _model, Object _field, Object _target, Object _options);

    public Object join_fields(Object _collection_field, Object _entity);

    public Object join_conditions(Object _collection_field, Object _entity);

    public Object field_from(Object _entity, Object _field_name);

    public Object pre_destroy(Object _value);

    public Object table_additions(Object _table);

    public Object models_involved(Object _value, Object _location);

    public Object subfield_names(Object _field);

    public Object build_where(Object _fields, Object _where_hash);

    public Object update_values(Object _field, Object _values);

    /**
     * Takes no arguments, like target_for and cleanup_field, so its answer can depend only on the
     * implementing instance.
     */
    public Object localized_QMARK_();
}
