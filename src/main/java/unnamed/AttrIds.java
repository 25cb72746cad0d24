/*
 * Holds two fixed int arrays of attribute ids, of seven and two entries, built once in the static
 * initializer.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrsSeven;
    public static final int[] attrsPair;
    static {
        attrsSeven = new int[]{16842931, 2130969334, 2130969335, 2130969336, 2130969385, 2130969395, 2130969396};
        attrsPair = new int[]{2130969319, 2130969880};
    }
}
