package unnamed

import android.view.View
import android.view.ViewGroup
import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the dialog's file (trackId) and its drive's row, cloud or device (none for an online track), from the library
 * and fills the dialog on the main thread; the path shown is the file's link.
 */
suspend fun FileInfoDialogFragment.loadFileInfo(binding: TrackInfoBinding) {
    val dao = MyApplication.database.fileDao()
    val file = dao.getFileById(trackId ?: return) ?: return
    // getDriveFileByDriveId finds a cloud drive's row (DRIVE); the device's own row is DEVICE.
    val drive = file.driveId?.let { runCatching { dao.getDriveFileByDriveId(it) }.getOrNull() ?: dao.deviceFile?.takeIf { d -> d.driveId == it } }
    withContext(Dispatchers.Main) {
        TrackInfoCoroutine(this@loadFileInfo, file, file.file_link ?: file.file_id, drive, null).invoke(this, null)
    }
}

/** Sets the view's margins in pixels. */
fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
    requestLayout()
}
