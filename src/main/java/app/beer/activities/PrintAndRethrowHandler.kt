/*
 * Coroutine exception handler that prints the stack trace of an uncaught exception and then throws
 * a new Exception carrying only its message.
 */
package app.beer.activities

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PrintAndRethrowHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // The new Exception carries the original message but not its cause or stack trace.
        throw Exception(exception.message)
    }
}
