/*
 * Gets a row id for PlayList(playlistName, 5) from the file DAO and tells PlaylistUtils only when
 * the id is positive. It then hands the id, which is null when there is no database, to
 * addPlaylistCoroutine on the main thread.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.PlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addToPlaylistCoroutine(
    playlistName: String,
    fragment: AddToCloudDialog
) {
    val dao = MyApplication.database?.fileDao()
    val id = dao?.getPlayListRowId(PlayList(playlistName, 5))
    if (id != null && id > 0) fragment.context?.also {
        PlaylistUtils.onPlaylistCreated(it.applicationContext, id, playlistName)
    }
    lInfo("AddToPlaylist: added $playlistName $id")
    withContext(Dispatchers.Main) { addPlaylistCoroutine(id, fragment, playlistName) }
}
