/*
 * Inserts a playlist row through the album DAO and logs the result. When the insert returns a
 * positive id, it notifies through the host's application context. It then passes the id to
 * addPlaylistCoroutine on the main dispatcher.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.PlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddToPlaylistCoroutine(playlistName: String, host: AddToPlaylistDialog) {

    // This is null when the database or DAO is missing, and the later steps still run with that
    // null id.
    val playListId: Long? =
        MyApplication.database
            ?.getAlbumDao()
            ?.let { dao ->
                dao.insertPlayList(
                    PlayList(
                        playlistName
                    )
                )
            }
    if (playListId != null) {
        // A zero or negative id skips the notification.
        if (playListId > 0) {
            host.context?.let { context ->
                HtmlConnector.notifyPlaylistAdded(
                    context.getApplicationContext(),
                    playListId,
                    playlistName
                )
            }
        }
    }

    val logger = LogHolder.logger
    logger.tag("AddToPlaylist: ")
    logger.log("added " + playlistName + " " + playListId)

    // This runs even when playListId is null, so addPlaylistCoroutine receives that case too.
    withContext(Dispatchers.Main) {
        addPlaylistCoroutine(playListId, host, playlistName)
    }
}
