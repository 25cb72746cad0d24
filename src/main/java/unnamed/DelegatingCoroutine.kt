/*
 * Passes value.element to function and returns whatever it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.delegate(function: suspend (Any?) -> Any?, value: ColorHolder): Any? {
    val payload = value.element
    return function(payload)
}
