package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads album IDs for the dialog, then hands them over on the main thread.
 */
internal suspend fun albumIdLoader(
    resId: String,
    fileId: Int,
    dialog: ChangeImageDialog
) {
    // Null when the database or DAO is unavailable, and still delivered.
    val ids = MyApplication.database?.getAlbumDao()?.getAlbumUid(resId, fileId)
    withContext(Dispatchers.Main) {
        deliverAlbumIds(ids, dialog)
    }
}
