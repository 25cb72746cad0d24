/*
 * Another of the first commit's names for Kotlin's Function2 on its coroutine bodies, which the
 * coroutine builders call with the scope and the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
