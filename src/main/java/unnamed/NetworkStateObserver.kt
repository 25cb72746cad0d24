/*
 * Turns network callbacks into a producer channel. Without a network request, the channel closes
 * at once. Otherwise, a monitor coroutine starts, a callback holding its job is registered, and
 * awaitClose suspends until the channel closes, then unregisters the callback.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

private suspend fun ProducerScope<Any?>.observeNetworkState(
    connectivity: ConnectivityWrapper,
    monitor: NetworkMonitor
) {
    val request = connectivity.networkRequest() ?: run {
        channel.close()
        return
    }
    val originalScope = this
    val monitorJob = launch {
                handleNetworkMonitor(monitor, originalScope)
            }
    val networkCallback = NetworkStateCallback(monitorJob, originalScope)
    monitor.connectivityManager.registerNetworkCallback(request, networkCallback)
    originalScope.awaitClose { unregisterOnClose(monitor, networkCallback)  }

}
