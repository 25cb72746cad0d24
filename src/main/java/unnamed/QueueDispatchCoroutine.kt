/*
 * Sends a DispatchTask2 for the host fragment into the view model's task channel.
 */
package unnamed

class QueueDispatchCoroutine(private val host: ArtistInfoFragment) {

    suspend fun dispatch() {
            host.getViewModel().taskChannel().send(DispatchTask2(host, 0))
            return
    }
}
