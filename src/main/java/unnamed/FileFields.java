/*
 * Only holds the static FIELDS constant, and being abstract it is never instantiated itself.
 */
package unnamed;

/**
 * Preset built from the short keys "nm", "r" and "hd".
 */
public abstract class FileFields {
	public static final ColumnNames FIELDS = ColumnNames.of(
			"nm",
			"r",
			"hd");
}
