/*
 * Gathers the files of the artist shown at the holder's position and opens the delete dialog with
 * their internal ids. Album artists use the album-artist queries and other artists use the artist
 * queries. In both cases an albumArtistId of -1 selects the lookup by name, and any other value
 * selects the lookup by the Artist's id.
 */
package unnamed

import app.beer.model.Artist
import app.beer.model.FileViewModel
import java.util.ArrayList

suspend fun ArtistAdapter.artistTracksCoroutine(holder: BaseViewHolder) {
    val fileList: ArrayList<FileViewModel>
    if(isAlbumActor) {
        fileList = albumArtistId.let { queryId ->
            if (queryId == -1) {
                // A null name skips the query, and a null result returns early, so no dialog
                // opens.
                val name = (currentList[holder.b()] as Artist).name
                (if (name != null) database?.getAlbumDao()?.getFilesByAlbumArtist(name) else null)
                    as ArrayList<FileViewModel>? ?: return
            } else {
                database?.getAlbumDao()
                    ?.getFilesByAlbumArtistId((currentList[holder.b()] as Artist).id)
                    as ArrayList<FileViewModel>
            }
        }
    } else {
        fileList = albumArtistId.let { queryId ->
        if (queryId == -1) {
            database?.getAlbumDao()
                ?.getFilesByArtistName((currentList[holder.b()] as Artist).name!!)
                as ArrayList<FileViewModel>
        } else {
            database?.getAlbumDao()
                ?.getFilesByArtistId((currentList[holder.b()] as Artist).id)
                as ArrayList<FileViewModel>
        }
    }}
    // Only internalId values reach the dialog, and the trailing lambda does nothing.
    val deleteList = fileList.map { it.internalId }
    mainActivity?.showDeleteDialog(deleteList, null) {}

}
