package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

class SearchResultsLoader(
    private val owner: SearchResultsAdapter2,
    private val holder: AlbumItem
) {
    suspend fun load() {
        // A null database or DAO gives null here, and the non-null cast below then throws.
        val tracks = MyApplication.database?.fileDao?.getFilesByArtistName(
            (owner.sourceData[(holder.myViewHolder as SearchResultViewHolder).itemPosition()] as SearchResults).name!!
        )
        // Tracks are queued on the main dispatcher.
        CoroutineBuilders.launchTask(
            CoroutineBuilders.scopeFor(MainDispatchers.dispatcher),
            null,
            null,
            AddToQueueJob(tracks as ArrayList<FileViewModel>, owner, holder, null),
            // default-argument mask: default context and start mode
            3
        )
    }
}
