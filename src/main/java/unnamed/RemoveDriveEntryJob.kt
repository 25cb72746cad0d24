/*
 * Deletes a drive entry and blocks until that finishes, then reloads the drives and removes the
 * entry's drive id from the active drives.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

import kotlinx.coroutines.runBlocking

suspend fun FileBrowserFragment.removeDriveEntryJob(file: FileViewModel) {
    runBlocking { deleteDriveEntry(file) }
    (l() as MainActivity)
        .reloadDrives(false, true)
    driveState().activeDrives.remove(file.driveId!!)
}
