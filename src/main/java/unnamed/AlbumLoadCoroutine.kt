/*
 * Loads the current track's album by id, null when any link is missing, then hands it to
 * AlbumInfoCoroutine on Main.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumLoadCoroutine(host: PlayerFragment) {
        val album = PlayerFragment.currentTrack?.mAlbumID?.let { host.appDatabase?.albumDao()?.getAlbum(it.toInt()) }
        withContext(Dispatchers.Main) {
            albumInfoCoroutine(album, host)

        }
    }
