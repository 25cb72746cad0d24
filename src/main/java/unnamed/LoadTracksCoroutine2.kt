/*
 * Passes the tracks to loadArtistTracks over the fragment's database, then shows the result with
 * ShowAboutFileDialog on the main dispatcher.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadTracksCoroutine2(viewModel: ArtistInfoFragment, tracks: ArrayList<FileViewModel>) {
    val artistTrackLists = trackQueries(viewModel.database).loadArtistTracks(tracks)
    withContext(Dispatchers.Main) {
        ShowAboutFileDialog(viewModel, artistTrackLists)
    }
}
