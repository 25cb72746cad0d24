/*
 * Holds the option names passed to ColumnNames.of, in the order given.
 */
package unnamed;

public abstract class FilterOptions {
    public static final ColumnNames OPTIONS = ColumnNames.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
