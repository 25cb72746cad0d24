/*
 * Deletes a drive entry and blocks until that finishes, then rescans the device's library and
 * removes the entry's drive id from the active drives.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

import kotlinx.coroutines.runBlocking

suspend fun FileBrowserFragment.removeDriveEntryJob(file: FileViewModel) {
    runBlocking { deleteDriveEntry(file) }
    (requireActivity() as MainActivity)
        .checkPermissionsAndScan(false, true)
    activeDrives.remove(file.driveId!!)
}
