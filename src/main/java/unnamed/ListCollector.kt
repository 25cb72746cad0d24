/*
 * Suspending wrapper that forwards its stored list to a ListReceiver through ListSender.
 */
package unnamed

class ListCollector(val items: List<*>) {

    suspend operator fun invoke(receiver: ListReceiver) {
        ListSender.send(items, receiver)
    }
}
