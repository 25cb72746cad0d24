package unnamed

import android.view.View
import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the playlists for the add-to-playlist dialog, then sets up its list on the main thread. */
suspend fun loadCloudItems(fragment: AddTracksToPlaylistDialog, rootView: View) {
    fragment.cloudItems = MyApplication.database.fileDao().getAllPlaylists()
    withContext(Dispatchers.Main) { AdapterSetupCoroutine(fragment, rootView) }
}
