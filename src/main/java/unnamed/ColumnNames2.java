/*
 * Holds one shared `ColumnNames` set built once from five short column names.
 */
package unnamed;

public abstract class ColumnNames2 {
    public static final ColumnNames columns = ColumnNames.of(
            "nm",
            "c",
            "o",
            "tr",
            "hd"
    );
}
