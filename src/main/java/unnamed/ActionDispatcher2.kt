/*
 * Collects the wrapped flow through a CoordinatedCollector built from the caller's collector and
 * the paging coordinator.
 */
package unnamed

class ActionDispatcher2(
    private val flow: Flow2,
    private val coordinator: PagingCoordinator
)
{
   suspend fun invokeSuspend(collector: FlowCollector2) {

        flow.collect(
            CoordinatedCollector(
            collector,
            coordinator
        ))
    }
}
