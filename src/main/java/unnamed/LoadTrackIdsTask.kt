/*
 * Loads the files for the given ids through the fragment's album DAO, then runs
 * ReloadTrackListTask on the main thread; tracks is null when there is no database or DAO.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTrackIdsTask(private val fragment: AlbumArtistFragment2, private val trackIds: ArrayList<Long>) {

    suspend operator fun invoke(){
        val tracks = fragment.database?.getAlbumDao()?.getFilesByIds(trackIds) as ArrayList<FileViewModel>?
        withContext(Dispatchers.Main) {
            ReloadTrackListTask(fragment, tracks).invoke()
        }
    }
}
