package types;

/**
 * Stand-in for the schema library's column value types, under the name
 * {@code app.schema.index.BooleanIndexOnTable} imports; only the type it adds, a boolean column.
 */
public enum ValueType {
    BOOLEAN
}
