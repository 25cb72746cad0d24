/*
 * Holds one static array of twelve int attribute ids for callers to read by position.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTR_IDS = {
        16842948,
        16842987,
        16842993,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969333,
        2130969731,
        2130969835,
        2130969857
    };
}
