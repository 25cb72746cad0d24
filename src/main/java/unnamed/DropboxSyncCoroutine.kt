/*
 * Passes a stored Dropbox credential to a shared account cache, keyed by its cloud id.
 */
package unnamed

import app.beer.MainActivity

/** Registers the Dropbox account of [entry] through [MainActivity.cacheSpec]. */
suspend fun dropboxSyncCoroutine(entry: DriveCredentials?, driveSuperclass: DropboxGoogleFileLoader) {
    if (entry != null) {
        // A null cloudId ends the call without syncing.
        val id: Int = entry.cloudId?.toInt() ?: return
        MainActivity.cacheSpec.syncAccount(
            driveSuperclass.dropbox as DropboxApi,
            entry.accountName,
            "DROPBOX",
            id
        )
    }
}
