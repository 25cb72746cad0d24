/*
 * Defines a zero constant and computes the "InputMerger" tag when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputMergerTags {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        Intrinsics.checkNotNullExpressionValue(Logger3.tagWithPrefix("InputMerger"), "tagWithPrefix(...)");
    }
}
