/*
 * Holds an ordered list of constraint controllers and exposes it for iteration through
 * TrackerIterable. When built from ConstraintTrackers, the list starts with battery and storage
 * constraints and ends with network constraints, which are chosen by platform level. The Int
 * constructor gives an empty list.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Build

class ConstraintTrackerList(val controllers: ArrayList<Any?>) :
    TrackerIterable {
    constructor(mode: Int) :
            this(ArrayList())

    constructor(trackers: ConstraintTrackers) :
            this(buildControllers(trackers))

    /**
     * The item is cast, not converted, so any element that is neither a String nor null throws
     * ClassCastException.
     */
    override fun itemLabel(item: Any?): String? = item as String?

    override fun iterator(): Iterator<Any?> =
        controllers.iterator()

    companion object {
        private fun buildControllers(trackers: ConstraintTrackers): ArrayList<Any?> {
            val controllers = arrayListOf<Any?>(
                TrackerConstraint(trackers.batteryChargingTracker, 0),
                TrackerConstraint(trackers.batteryNotLowTracker),
                TrackerConstraint(trackers.storageNotLowTracker, 4)
            )
            // From API 28 the network constraint is driven by the ConnectivityManager,
            // before that by the network state tracker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cm = trackers.context.getSystemService("connectivity")
                        as ConnectivityManager
                controllers.add(NetworkRequestConstraint(cm))
            } else {
                // On these older platforms the network state tracker must be present, because a
                // null one throws here.
                val networkTracker = trackers.networkStateTracker!!
                controllers.addAll(
                    listOf(
                        TrackerConstraint(networkTracker, 2),
                        TrackerConstraint(networkTracker, 3),
                        NetworkStateConstraint(networkTracker),
                        NetworkCapabilityConstraint(networkTracker)
                    )
                )
            }
            return controllers
        }
    }
}
