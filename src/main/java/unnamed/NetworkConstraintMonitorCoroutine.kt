/*
 * Produces network states for a work constraint into a channel. It builds a NetworkRequest from
 * the constraints, then watches connectivity until the channel closes. On API 30 and above, all
 * subscribers share one default network callback and keep their entries in a map guarded by a
 * lock. Below that, each subscriber registers its own callback. A timeout reports not met unless a
 * real state arrives first.
 */
package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<NetworkState>.monitorNetworkConstraint(constraints: Constraints, networkMonitor: NetworkMonitor) {
    // An explicit request from the constraints wins; otherwise one is built from the required
    // network type.
    var request = constraints.networkRequest()
    if (request == null) {
        val networkType = constraints.requiredNetworkType()
        if (networkType == NetworkType.NOT_REQUIRED) {
            // When no network is needed, the channel is closed below without emitting anything.
            request = null
        } else {
            // The base request needs validated internet. Removing NOT_VPN and NOT_RESTRICTED lets
            // VPN and restricted networks qualify.
            var builder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build()
            } else {
                // Other network types add one capability or transport, chosen by ordinal. An
                // ordinal not listed keeps the base request.
                when (networkType.ordinal) {
                    2 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    3 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                    4 -> builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
                request = builder.build()
            }
        }
    }

    if (request == null) {
        channel.close()
        return
    }

    // The first state cancels this job; if none arrives within timeoutMillis, not met is sent.
    val timeoutJob = launch {
        delay(networkMonitor.timeoutMillis)
        trySend(NetworkConstraintNotMet(7))
    }
    val onConstraintState: (NetworkState) -> Unit = { state ->
        timeoutJob.cancel(null)
        trySend(state)
    }

    val unregister: () -> Unit
    if (Build.VERSION.SDK_INT >= 30) {
        val sharedCallback = DefaultNetworkCallback
        val connectivityManager = networkMonitor.connectivityManager
        synchronized(DefaultNetworkCallback.lock) {
            val requests = DefaultNetworkCallback.requests
            val wasEmpty = requests.isEmpty()
            requests[onConstraintState] = request
            // Only the first subscriber registers the shared callback; later ones just add their
            // entry to requests.
            if (wasEmpty) {
                WorkLogger.get()
                connectivityManager.registerDefaultNetworkCallback(sharedCallback)
            } else if (DefaultNetworkCallback.receivedCapabilities && DefaultNetworkCallback.isBlocked != null) {
                // Report the last known state to a late subscriber right away
                WorkLogger.get()
                val capabilities = DefaultNetworkCallback.capabilities
                val blocked = DefaultNetworkCallback.isBlocked!!
                onConstraintState(
                    if (!blocked && request.canBeSatisfiedBy(capabilities)) NetworkConstraintMet else NetworkConstraintNotMet(7)
                )
            }
        }
        unregister = { DefaultNetworkCallback.removeRequest(onConstraintState, connectivityManager) }
    } else {
        val connectivityManager = networkMonitor.connectivityManager
        val networkCallback = NetworkRequestCallback(onConstraintState)
        var registered = false
        try {
            WorkLogger.get()
            connectivityManager.registerNetworkCallback(request, networkCallback)
            registered = true
        } catch (e: RuntimeException) {
            // Only a TooManyRequestsException, matched by class name, is absorbed. It is reported
            // as not met, and no unregister follows.
            if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                throw e
            }
            WorkLogger.get()
            onConstraintState(NetworkConstraintNotMet(7))
        }
        unregister = {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }
    }

    // Suspends until the channel closes or the collector cancels, then removes the callback or map
    // entry.
    awaitClose { unregister() }
}
