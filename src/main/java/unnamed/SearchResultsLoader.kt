/*
 * Loads the tracks for the artist shown by the holder's search result, then launches
 * AddToQueueContinuation with them on the main thread.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultsLoader(
    private val owner: SearchSectionsAdapter,
    private val holder: AlbumItem
) {
    suspend fun load() {
        // The holder's bindingAdapterPosition indexes owner.items, and that item must be a
        // SearchResults whose title is non-null.
        val tracks = MyApplication.database?.fileDao()?.getFilesByArtistName(
            (owner.items[(holder.value as RecyclerView.ViewHolder).bindingAdapterPosition] as SearchResults).title!!
        )
        // The query runs in the caller's context; only the continuation runs in a new scope on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch(
            block = AddToQueueContinuation(tracks as ArrayList<FileViewModel>, owner, holder, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
