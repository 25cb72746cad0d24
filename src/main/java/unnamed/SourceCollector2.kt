/*
 * Starts a ChannelFlow's producer in the given scope and forwards every value it produces into the
 * collector until its channel closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class SourceCollector2<T>(val collector: FlowCollector<T>, val source: ChannelFlow<T>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        collector.emitAll(source.produceImpl(scope))
    }
}
