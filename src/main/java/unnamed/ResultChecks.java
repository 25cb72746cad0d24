/*
 * The first commit's name for Kotlin's ResultKt in its Java coroutine bodies: a body first
 * rethrows the failure it was resumed with.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
