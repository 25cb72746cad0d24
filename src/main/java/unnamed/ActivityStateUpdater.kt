/*
 * Suspending step that makes the host activity run checkPermissionsAndScan(true, false).
 */
package unnamed

import app.beer.MainActivity

class ActivityStateUpdater(private val activity: MainActivity) {
    suspend fun update() {
        activity.checkPermissionsAndScan(true, false)
    }
}
