package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Relays every value the producer sends to the collector, then cancels the producer.
suspend fun CoroutineScope.channelFlowCollector(
    collector: FlowCollector<Any?>,
    block: suspend (SendChannel<Any?>) -> Unit
) {
    // A rendezvous channel, so each send in block suspends until this loop has received the value.
    val channel = Channel<Any?>()
    val job = launch { block(channel) }
    // The loop ends only when block closes the channel, so block must close it for this function
    // to return.
    for (value in channel) {
        collector.emit(value)
    }
    job.cancel()
}
