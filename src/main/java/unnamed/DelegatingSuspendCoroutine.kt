/*
 * Invoking it hands the stored flow and block to owner.invokeWith and returns that result
 * unchanged.
 */
package unnamed

class DelegatingSuspendCoroutine(
    private val owner: SyncOwner,
    private val flow: SyncFlow,
    private val block: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(): Any? {
        return owner.invokeWith(flow, block)
    }
}
