package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the files of the selected ids, then hands them to the main thread
suspend fun loadArtistsByIdsCoroutine(fragment: GenresFragment) {
    // Selection keys must be Long values; each is narrowed to Int for the album query.
    val ids = fragment.selectionTracker?.a?.map { id -> (id as Long).toInt() } as List<Int>
    val albumItem = AlbumItem(0)
    albumItem.items = fragment.database!!.albumDao!!.getFilesByAlbumIds(ids)
    withContext(Dispatchers.Main, AboutFileDialog(albumItem, fragment))
}
