/*
 * The first commit's name for Kotlin's Function2 on its Java coroutine bodies, which the
 * coroutine builders call with the scope and the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
