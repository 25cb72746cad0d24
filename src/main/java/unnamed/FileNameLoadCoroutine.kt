/*
 * Stores a value read from the album dao as the fragment title, then runs FileNameLoader on the
 * main thread.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActionBottomSheetFragment.loadFileNameCoroutine(item: AlbumItem) {
    // Any null link leaves value, and so title, null.
    val value = fileModel?.driveId?.toInt()?.let { MyApplication.database?.getAlbumDao()?.getCloudUpdatedTime(it) }
    this.title = value

    withContext(Dispatchers.Main, FileNameLoader(this, item))
}
