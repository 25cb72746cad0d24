/*
 * Loads the database rows for a playlist's ids, querying in slices of 800 only when there are more
 * than 800 ids, and hands the collected list to AddToPlaylistCoroutine on the main dispatcher.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBatchTracks(
    currentPlayList: ArrayList<Int>,
    playListTracksFragment: PlayListTracksFragment
) {
    var currentList: ArrayList<FileViewModel>? = ArrayList()
    if (currentPlayList.size > 800) {
        // Query in batches of 800 ids
        var startIndex = 0
        var lastIndex = 800
        // For 1,900 ids the slices are 0–800, 800–1600 and 1600–1900, because lastIndex is clamped
        // to the size after each step.
        while (startIndex < currentPlayList.size) {
            val tracksBatch = currentPlayList.subList(startIndex, lastIndex)
            playListTracksFragment.database?.albumDao?.getFilesByIds(tracksBatch)?.let {
                currentList?.addAll(it)
            }
            startIndex = lastIndex
            lastIndex += 800
            if (lastIndex > currentPlayList.size) lastIndex = currentPlayList.size
        }
    } else {
        currentList = playListTracksFragment.database?.albumDao?.getFilesByIds(currentPlayList)
    }
    withContext(Dispatchers.Main) {
        currentList?.let {
            AddToPlaylistCoroutine(it, playListTracksFragment)
        }
    }
}
