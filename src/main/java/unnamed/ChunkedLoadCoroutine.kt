/*
 * Loads file rows for the given ids through the fragment's file DAO, querying in slices of at most
 * 800 ids when the list is longer, then passes the collected list to showFiles on the main
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChunked(items: List<Int>, repository: PlaylistFragment) {
    var result: ArrayList<FileEntityItem>? = ArrayList()
    if (items.size > 800) {
        var fromIdx = 0
        var toIdx = 800
        // Query the ids in chunks of 800
        while (fromIdx != items.size) {
            val chunkFiles = repository.appDatabase?.fileDao()?.getFilesByIds(items.subList(fromIdx, toIdx))
            if (chunkFiles != null) {
                result?.addAll(chunkFiles)
            }
            // With 2000 ids the slices are 0–800, 800–1600 and 1600–2000; the loop stops once
            // fromIdx equals the list size.
            val nextToIdx = if (toIdx + 800 > items.size) {
                items.size
            } else {
                toIdx + 800
            }
            fromIdx = toIdx
            toIdx = nextToIdx
        }
    } else {
        result = repository.appDatabase?.fileDao()?.getFilesByIds(items) as ArrayList<FileEntityItem>?
    }
    withContext(Dispatchers.Main) {
        repository.showFiles(result)
    }
}
