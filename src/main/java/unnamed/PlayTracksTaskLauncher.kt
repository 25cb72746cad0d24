/*
 * Looks up the files for the given genre ids, then builds a PlayTracksTask and plays it on the
 * main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GenresFragment.findTracksAndPlay(ids: ArrayList<String>) {
        val files = database!!.albumDao()?.findFilesByGenres(ids)
        withContext(Dispatchers.Main) {
            PlayTracksTask(files, this@findTracksAndPlay).play()
        }
    }
