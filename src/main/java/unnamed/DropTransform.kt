package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock

/**
 * Под мьютексом проверяет состояние элемента:
 * - если элемент уже загружен, отдаёт пустой поток;
 * - иначе помечает его как ожидающий (если он ещё не загружается)
 *   и отдаёт поток данных для элемента, пропуская первое значение при ненулевом `dropCount`.
 */
class DropTransform(
    private val scope: PagerSource,
    private val context: HintPosition
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, dropCount: Int) {
        val pagerScope = scope.pagerScope
        // Check and mark happen under one lock, so concurrent callers see the same state.
        val complete = pagerScope.mutex.withLock {
            val listState = pagerScope.store.listState
            if (listState.getState(context) == AlbumItem.Complete) {
                true
            } else {
                // A FileItem state is left as is; any other incomplete state becomes Pending.
                if (listState.getState(context) !is FileItem) {
                    listState.setState(context, AlbumItem.Pending)
                }
                false
            }
        }

        val flow: Flow<Any?> = if (complete) {
            // A Complete item gives an empty flow, so the collector receives nothing.
            flowOf()
        } else {
            val resolveAlbum = scope.resolveAlbum.flowFor(context)
            // Always 0 or 1: one value is skipped only when dropCount is nonzero.
            val minus = if (dropCount == 0) 0 else 1
            require(minus >= 0) { "Drop count should be non-negative, but had $minus" }
            val drop1 = LimitFlow(resolveAlbum, minus, 0)
            LimitFlow(drop1, dropCount, 1)
        }
        collector.emitAll(flow)
    }
}
