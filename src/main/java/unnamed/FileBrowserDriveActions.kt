/*
 * The Folders page's drive sheet: a long press on a drive row opens CloudActionSheet for it (as
 * CloudRowClickHandler does for FileListAdapter's drive rows), and the sheet's row tags come back to
 * FileBrowserFragment.onItemAction, which acts on that drive here.
 */
package unnamed

import android.os.Bundle
import androidx.work.WorkManager
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the drive's action sheet ("BottomDialogFragment"), targeted at this page. */
fun FileBrowserFragment.showBottomSheet(drive: FileViewModel, position: Int) {
    val sheet = CloudActionSheet()
    sheet.arguments = Bundle().apply { putSerializable("drive", drive); putInt("listPosition", position) }
    sheet.setTargetFragment(this, 0)
    sheet.show(parentFragmentManager, "BottomDialogFragment")
}

/** A sheet row's action on the drive: about, clean_rescan (also the erase-and-rescan confirmation), resume and update_local, stop_scan, signout, color. */
fun FileBrowserFragment.driveAction(drive: FileViewModel, action: String) {
    val driveId = drive.driveId!!
    when (action) {
        "about" -> CloudInfoDialog().apply { arguments = Bundle().apply { putString("drivename", drive.drive_name); putInt("driveid", driveId); putInt("fId", drive.fId)
            putInt("type", when (drive.mCloudId) { FileBrowserFragment.CLOUD_GOOGLE -> 1; FileBrowserFragment.CLOUD_WEBDAV -> 2; FileBrowserFragment.CLOUD_DROPBOX -> 3; else -> 0 }) } }
            .show(parentFragmentManager, "about")
        "clean_rescan", "resume", "update_local" -> { stopDriveScan(driveId); syncDrive(drive, action == "clean_rescan") }
        "stop_scan" -> stopDriveScan(driveId)
        "signout" -> CoroutineScope(Dispatchers.IO).launch { removeDriveEntryJob(drive) }
        "color" -> MaterialAlertDialogBuilder(requireContext()).setTitle("Drive colour").setItems(DRIVE_COLORS.keys.toTypedArray()) { _, i ->
            val color = DRIVE_COLORS.values.elementAt(i)
            CoroutineScope(Dispatchers.IO).launch { MyApplication.database.fileDao().setDriveColor(driveId, color) }
        }.show()
    }
}

/** The colours a drive can be given, by name. */
private val DRIVE_COLORS = linkedMapOf("Red" to 0xFFF05545.toInt(), "Orange" to 0xFFFFA726.toInt(), "Yellow" to 0xFFFFEE58.toInt(),
    "Green" to 0xFF66BB6A.toInt(), "Blue" to 0xFF42A5F5.toInt(), "Purple" to 0xFFAB47BC.toInt(), "Gray" to 0xFF888888.toInt())

/** Lists the drive again from its server (Google and Dropbox listings drop the old rows first; a clean WebDAV scan builds anew), or the device's storage. */
fun FileBrowserFragment.syncDrive(drive: FileViewModel, clean: Boolean) {
    val driveId = drive.driveId!!
    when (drive.mCloudId) {
        FileBrowserFragment.CLOUD_GOOGLE -> startDriveScan(driveId)
        FileBrowserFragment.CLOUD_DROPBOX -> startDropboxScan(driveId, drive.drive_name!!, drive.file_id!!)
        FileBrowserFragment.CLOUD_WEBDAV -> if (clean) startScan(driveId, drive.fId, drive.file_id!!, drive.file_link!!, drive.drive_name!!, drive.parent_id!!)
            else startWebDavSync(driveId, drive.fId, drive.file_id!!, drive.file_link!!, drive.drive_name!!, drive.parent_id!!)
        else -> CoroutineScope(Dispatchers.IO).launch { (requireActivity() as MainActivity).checkPermissionsAndScan(false, true) }
    }
}

/** Cancels the drive's sync: its coroutine and its queued work (tagged with the drive id). */
fun FileBrowserFragment.stopDriveScan(driveId: Int) {
    activeDrives.remove(driveId)?.cancel()
    WorkManager.getInstance(requireContext()).cancelAllWorkByTag(driveId.toString())
}

/** Signs the drive out: its sync stopped, its rows (its own row too) deleted, its login forgotten. */
fun FileBrowserFragment.deleteDriveEntry(file: FileViewModel) {
    stopDriveScan(file.driveId!!)
    MyApplication.database.fileDao().deleteDrive(file.driveId!!)
    OAuthToken.deleteToken(file.drive_name + file.driveId)
    MyApplication.handlers.remove(file.drive_name + file.driveId)
}
