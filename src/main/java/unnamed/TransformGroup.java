/*
 * Holds two column-name constants plus mutable slots for list, set, key and value type specs and a
 * variant factory.
 */
package unnamed;

public final class TransformGroup {
    public static final ColumnNames EF_COLUMN = ColumnNames.of("ef");
    public static final ColumnNames NM_V_COLUMN = ColumnNames.of("nm", "v");

    public TypeSpec listType;
    public TypeSpec setType;
    public TypeSpec keyType;
    public TypeSpec valueType;
    public VariantTypeFactory variantFactory;
}
