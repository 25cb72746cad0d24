package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The null checks that CloudRowClickHandler calls, handed to Kotlin's own. */
public final class Preconditions2 {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
