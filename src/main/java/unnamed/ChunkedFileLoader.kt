/*
 * Loads files for a list of ids, collects them into a ColorHolder's token list and hands the
 * holder to onFilesLoaded on the main thread; lists over 800 ids are queried in slices.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayListTracksFragment.loadFilesInChunks(ids: ArrayList<Int>) {
    val holder = ColorHolder(0)
    holder.token = arrayListOf<FileViewModel>()

    if (ids.size > 800) {
        val counter = 800
        var start = 0
        var end = counter

        // Query the ids in chunks of at most 800
        while (start != ids.size) {
            val splitFiles = ids.slice(start..<end)

            database?.v()?.getFilesByIds(splitFiles)?.let { (holder.token as ArrayList<FileViewModel>?)?.addAll(it) }

            // With 2000 ids, the slices are [0,800), [800,1600) and [1600,2000). next is capped at
            // ids.size, so start reaches ids.size exactly and the loop ends.
            var next = end + counter
            if (next > ids.size) {
                next = ids.size
            }
            start = end
            end = next
        }
    } else {
        holder.token = database?.v()?.getFilesByIds(ids) as ArrayList<FileViewModel>?
    }

    withContext(Dispatchers.Main) {
        onFilesLoaded(holder)
    }
}
