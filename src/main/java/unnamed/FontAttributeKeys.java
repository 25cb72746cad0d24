/*
 * Exposes one shared AC0 built from four font attribute key names.
 */
package unnamed;

public abstract class FontAttributeKeys {
   public static final AC0 FONT_KEYS =
           AC0.o("fFamily", "fName", "fStyle", "ascent");
}
