package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumIdLoader(
    itemId: Int,
    albumItem: AlbumItem,
    albumFragment: AlbumsFragment
) {
    // Skipped when database or dao is null.
    MyApplication.database?.dao()?.updateById(itemId, albumItem.value as String?)
    // Notifies on Main only after the update returns.
    withContext(Dispatchers.Main) { PositionNotifyJob(itemId, albumFragment) }
}
