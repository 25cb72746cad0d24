/*
 * Runs one of three suspending jobs chosen by kind, each casting its two untyped arguments to what
 * it expects: merging image lists into one emitted list, emitting the first real source, or
 * signalling a holder's channel. Kinds 0 and 1 end with one emit to the given collector and return
 * Unit; any other kind returns the second holder.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendTask(val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(first: Any?, second: Any?): Any = when (kind) {
        0 -> mergeImageLists(first as FlowCollector<Any?>, second as Array<*>)
        1 -> emitFirstSource(first as FlowCollector<Any?>, second as Array<Source>)
        else -> signalAndReplace(first as ChannelHolder, second as ChannelHolder)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mergeImageLists(collector: FlowCollector<Any?>, args: Array<*>) {
        // args needs at least six ArrayLists; fewer, or non-ArrayList values, throw before
        // anything is emitted.
        val list1 = args[0] as java.util.ArrayList<Any>
        val list2 = args[1] as java.util.ArrayList<Any>
        val list3 = args[2] as java.util.ArrayList<Any>
        val list4 = args[3] as java.util.ArrayList<Any>
        // the fifth list is checked but not merged into the result
        val list5 = args[4] as java.util.ArrayList<Any>
        val list6 = args[5] as java.util.ArrayList<Any>
        val result = ArrayList<Any>()
        // Lists are appended in the order 1, 2, 3, 4, 6, logging each non-empty one's size, so
        // sizes 2, 0, 3, 0 and 1 for lists 1 to 4 and 6 give five items.
        if (list1.isNotEmpty()) {
            LogHolder.logger.tag("_imageListDevice -- ")
            LogHolder.logger.log(list1.size.toString())
            result.addAll(list1)
        }
        if (list2.isNotEmpty()) {
            LogHolder.logger.tag("_artistDiscogs -- ")
            LogHolder.logger.log(list2.size.toString())
            result.addAll(list2)
        }
        if (list3.isNotEmpty()) {
            LogHolder.logger.tag("_imageListDeezer -- ")
            LogHolder.logger.log(list3.size.toString())
            result.addAll(list3)
        }
        if (list4.isNotEmpty()) {
            LogHolder.logger.tag("_imageList4 -- ")
            LogHolder.logger.log(list4.size.toString())
            result.addAll(list4)
        }
        if (list6.isNotEmpty()) {
            LogHolder.logger.tag("_imageList6 -- ")
            LogHolder.logger.log(list6.size.toString())
            result.addAll(list6)
        }
        collector.emit(result)
    }

    private suspend fun emitFirstSource(collector: FlowCollector<Any?>, arr: Array<Source>) {
        // An empty array, or one holding only EmptySource, emits EmptySource.
        val first = arr.firstOrNull { it != EmptySource } ?: EmptySource
        collector.emit(first)
    }

    private suspend fun signalAndReplace(previous: ChannelHolder, current: ChannelHolder): ChannelHolder {
        val channel = previous.owner.sendChannel as SignalChannel
        // The previous holder is signalled first, and current is returned only after this send
        // call finishes.
        channel.send(null)
        return current
    }
}
