/*
 * The first commit's name for Kotlin's Unit in its Java coroutine bodies: INSTANCE is Unit itself,
 * so what they return is what Kotlin callers expect.
 */
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
