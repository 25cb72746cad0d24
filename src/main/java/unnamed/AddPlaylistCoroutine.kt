/*
 * Appends a playlist to the dialog's list when an id is given, then refreshes its adapter and logs
 * the size.
 */
package unnamed

import app.beer.model.PlayList
import timber.log.Timber

suspend fun addPlaylist(id: Long?, fragment: AddTracksToPlaylistDialog, playname: String) {
    if (id != null) {
        val playList = PlayList(id, playname, 5)
        (fragment.cloudItems as ArrayList<PlayList>).add(playList)
    }
    fragment.adapter?.notifyDataSetChanged()
    val logger = Timber.Forest
    logger.tag("AddPlaylist : ")
    logger.d("data1 size  " + fragment.cloudItems?.size)
}
