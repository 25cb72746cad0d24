/*
 * Defines a zero constant and computes the "InputMerger" tag when the class loads.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        Intrinsics.k(Logger3.tagWithPrefix("InputMerger"), "tagWithPrefix(...)");
    }
}
