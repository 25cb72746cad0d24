/*
 * Both functions do database work on the calling dispatcher and then switch to Dispatchers.Main to
 * hand results to UI code.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumIdLoader(
    itemId: Int,
    albumItem: AlbumItem,
    albumFragment: AlbumsFragment
) {
    // If the database or its dao is null, the update is skipped, but the main-thread notify below
    // still runs.
    MyApplication.database?.dao()?.updateById(itemId, albumItem.value as String?)
    withContext(Dispatchers.Main) { PositionNotifyJob(itemId, albumFragment) }
}

internal suspend fun loadAlbumIds(
    resId: String,
    fileId: Int,
    dialog: ChangeImageDialog
) {
    val ids = MyApplication.database?.getAlbumDao()?.getAlbumUid(resId, fileId)
    withContext(Dispatchers.Main) {
        deliverAlbumIds(ids, dialog)
    }
}
