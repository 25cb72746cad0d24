/*
 * Holds fixed int arrays of ids as static constants, each listed in ascending order.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] attrIdsF = {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968625, 2130968627,
            2130969001, 2130969004, 2130969062, 2130969064, 2130969197, 2130969242, 2130969248, 2130969283, 2130969316,
            2130969330, 2130969619, 2130969648, 2130969753, 2130969807, 2130969828, 2130969902, 2130970062, 2130970169
    };
    /**
     * attrIdsK and attrIdsJ hold the same ten values in the same order but are separate arrays, so
     * changing one does not change the other.
     */
    public static final int[] attrIdsK = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969014, 2130969903, 2130969904, 2130969911,
            2130969912
    };
    public static final int[] attrIdsG = {16843239, 2130969275, 2130969620};
    public static final int[] attrIdsH = {16843039, 16843040, 2130969520, 2130969525};
    public static final int[] attrIdsI = {16842994, 16843062, 2130968620, 2130969533, 2130969750, 2130969816, 2130970141};
    public static final int[] attrIdsJ = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969014, 2130969903, 2130969904, 2130969911, 2130969912};
    public static final int[] attrIdsC = {2130970146};
    /**
     * attrIdsE equals attrIdsD without its last value, which is also the single value of attrIdsC.
     */
    public static final int[] attrIdsD = {16842930, 16843256, 2130969077, 2130969078, 2130970146};
    public static final int[] attrIdsE = {16842930, 16843256, 2130969077, 2130969078};
    /**
     * attrIdsA is attrIdsK with its fourth and fifth values and its last two removed.
     */
    public static final int[] attrIdsA = {16843247, 16843248, 16843249, 2130969014, 2130969903, 2130969904};
    public static final int[] attrIdsB = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969007, 2130969008, 2130969009, 2130969013, 2130969604, 2130969660};
}
