/*
 * Runs the block only after checking that the context holds a y31.r element, throwing
 * IllegalStateException otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.transactionCoroutine(transactionBlock: suspend () -> R): R {
    val continuation = coroutineContext[y31.r]

    checkNotNull(continuation) {
        "Expected a TransactionElement in the CoroutineContext but none was found."
    }

    return transactionBlock.invoke()
}
