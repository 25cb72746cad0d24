/*
 * Asks MainActivity to request storage permission, passing false then true.
 */
package unnamed

import app.beer.MainActivity

suspend fun checkPermissionsTask(activity: MainActivity) {
    activity.requestStoragePermission(false, true)
}
