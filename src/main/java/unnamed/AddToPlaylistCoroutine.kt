/*
 * Gets a row id for PlayList(playlistName, 5) from the file DAO and tells PlaylistUtils only when
 * the id is positive. It then hands the id, which is null when there is no database, to
 * addPlaylist on the main thread.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.PlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun addToPlaylistCoroutine(
    playlistName: String,
    fragment: AddTracksToPlaylistDialog
) {
    val dao = MyApplication.database?.fileDao()
    val id = dao?.insertPlayList(PlayList(playlistName, 5))
    if (id != null && id > 0) fragment.context?.also {
        PlaylistUtils.onPlaylistCreated(it.applicationContext, id, playlistName)
    }
    Timber.tag("AddToPlaylist: ").i("added $playlistName $id")
    withContext(Dispatchers.Main) { addPlaylist(id, fragment, playlistName) }
}
