/*
 * Loads files for a list of ids, querying in chunks once the list passes 800, and hands the
 * combined result to the fragment on the main thread.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFilesInChunksCoroutine(ids: List<Int>, fragment: PlayListTracksFragment) {
    val result = AlbumItem(0)
    result.value = ArrayList<FileViewModel>()

    // Large id lists are queried in chunks of 800
    if (ids.size > 800)
    {
        var from = 0
        var to = 800
        // With 2000 ids this reads 0–800, 800–1600, 1600–2000, then stops at from == 2000.
        while (from != ids.size)
        {
            val chunk = ids.subList(from, to)
            val db = fragment.database
            val albumDao = db?.getAlbumDao()
            val list = albumDao?.getFilesByIds(chunk)
            if (list != null) (result.value as ArrayList<Any?>?)?.addAll(list)
            var next = to + 800
            if (next > ids.size) next = ids.size
            from = to
            to = next
        }
    }
    else
    {
        val db = fragment.database
        val albumDao = db?.getAlbumDao()
        // A missing database leaves value null here.
        result.value = albumDao?.getFilesByIds(ids)
    }

    withContext(Dispatchers.Main) {
        fragment.updateChunkedFiles(result)
    }
}
