/*
 * Collects a fixed set of constraint controllers from a tracker container and exposes them for
 * iteration. Four of the controllers share one battery tracker. A network monitor is added only on
 * API 28 and up, giving seven or eight controllers.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

class ConstraintControllers(val controllers: ArrayList<ConstraintController>) : ItemFormatter
{

    constructor(trackers: ServiceContainer) : this(buildControllers(trackers))

    // Returns its argument cast to String, so any other type throws ClassCastException.
    override fun format(path: Any?): String
    {
        return path as String
    }

    // Yields controllers in the order buildControllers listed them.
    override fun iterator(): Iterator<ConstraintController> {
        return this.controllers.iterator()
    }
}

private fun buildControllers(trackers: ServiceContainer): ArrayList<ConstraintController>
{
    val netUnmeteredController = TrackerController(trackers.primaryTracker, 0)
    val batteryNotLowController = TrackerController(trackers.secondaryTracker)
    val storageNotLowController = TrackerController(trackers.tertiaryTracker, 4)
    val batteryController = trackers.batteryTracker

    // This and the next three controllers all read the same battery tracker.
    val idleController = TrackerController(batteryController, 2)
    val chargingController = TrackerController(batteryController, 3)
    val batteryChargingController = BatteryChargingController(batteryController)
    val batteryNotLowController2 = BatteryNotLowController(batteryController)

    val networkMonitor: NetworkMonitor?
    if (Build.VERSION.SDK_INT >= 28)
    {
        val context: Context = trackers.context
        // "connectivity" is the system connectivity service, cast to ConnectivityManager for the
        // monitor.
        val systemService = context.getSystemService("connectivity")
        networkMonitor = NetworkMonitor(systemService as ConnectivityManager)
    }
    else
    {
        networkMonitor = null
    }
    // Controllers that are unavailable on this platform are left out
    return arrayOf<ConstraintController?>(
            netUnmeteredController,
            batteryNotLowController,
            storageNotLowController,
            idleController,
            chargingController,
            batteryChargingController,
            batteryNotLowController2,
            networkMonitor
    ).filterNotNullTo(ArrayList())
}
