/*
 * Saves a change made in the change-image dialog. When delete is false, it upserts the link with
 * the selected size, duration, width, height and ratio bounds, then stores destPath for the
 * previous image. When delete is true, it deletes the link, publishes the deleted id to the shared
 * view model and refreshes the dialog. Any database step is skipped when the database or its DAO
 * is null.
 */
package unnamed

import app.beer.MainActivity
import app.beer.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.saveToDatabase(
    delete: Boolean,
    selectedFileId: Int,
    destPath: String,
    changeImageBottomSheet: ChangeImageDialog,
    selectedMinSize: Int,
    selectedMaxSize: Int,
    selectedMinDur: Int,
    selectedMaxDur: Int,
    selectedMinWid: Int,
    selectedMaxWid: Int,
    selectedMinHei: Int,
    selectedMaxHei: Int,
    selectedMinRat: Int) {

    if (!delete) {
        // update and insert new link
        MyApplication.database?.getAlbumDao()?.let {
            val newLinkId =
                it.upsertLink(changeImageBottomSheet.imageFileId, destPath,
                    selectedMinSize,
                    selectedMaxSize,
                    selectedMinDur,
                    selectedMaxDur,
                    selectedMinWid,
                    selectedMaxWid,
                    selectedMinHei,
                    selectedMaxHei,
                    selectedMinRat,
                    "y",
                    10)
            DbUtils.handleResult(newLinkId)
        }

        // Both branches record destPath against the previous image. With image links on, the key
        // is the previous path; otherwise it is the numeric file id. A null previous value skips
        // the step.
        if (MainActivity.useImageLinks) {
            // insert image link
            changeImageBottomSheet.imagePath?.let {prev ->
                MyApplication.database?.getAlbumDao()?.let { db ->
                    db.insertImageLink(prev, destPath).let { curr ->
                        DbUtils.handleResult(curr)
                    }
                }
            }
        } else {
            // update image
            changeImageBottomSheet.imageFileId?.toInt()?.let { prev ->
                MyApplication.database?.getAlbumDao()?.let { db ->
                    db.updateImage(prev, destPath).let { curr ->
                        DbUtils.handleResult(curr)
                    }
                }
            }
        }
    } else {
        // Delete, publish and refresh run in this order, so the dialog is redrawn after the row is
        // removed and the view model holds the deleted id.
        MyApplication.database?.getAlbumDao()?.deleteLink(selectedFileId, destPath)
        changeImageBottomSheet.sharedViewModel.deletedFileId?.update(selectedFileId)
        // Only the dialog refresh runs on the main dispatcher; the database calls stay on the
        // caller's context.
        withContext(Dispatchers.Main) {
            updateDialog(changeImageBottomSheet)
        }
    }
}
