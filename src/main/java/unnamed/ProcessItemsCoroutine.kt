/*
 * Loads items from the volume provider and emits each one to the collector in order.
 */
package unnamed

suspend fun processItemsCoroutine(loader: VolumeListLoader, collector: FlowCollector2) {
    val dbProvider = loader.volumeProvider as VolumeProviderWrapper
    val itemsProvider = dbProvider.loadItems()
    // The channel is started before any item is emitted.
    loader.channel.start()
    val itemIterator = itemsProvider.iterator()
    while (itemIterator.hasNext()) {
        val item = itemIterator.next()
        collector.emit(item)
    }
}
