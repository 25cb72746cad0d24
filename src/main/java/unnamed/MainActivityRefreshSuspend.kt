package unnamed

import app.beer.MainActivity

/**
 * Asks the hosting MainActivity to check permissions and scan again.
 */
internal class MainActivityRefreshSuspend(private val host: FileBrowserFragment) {
    suspend operator fun invoke() {
        // The cast throws if the host is detached or hosted by another activity.
        val act = host.activity as MainActivity
        act.checkPermissionsAndScan(false, true)
    }
}
