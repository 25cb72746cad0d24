/*
 * Wraps one call, activity.checkPermissionsAndScan(false, true), as a suspend invoke.
 */
package unnamed

import app.beer.MainActivity

class MainActivityCoroutine(val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.checkPermissionsAndScan(false, true)
    }
}
