/*
 * Lazily builds one playlist paging stream backed by DeezerService and caches it in
 * viewModelScope, so repeated calls and collectors share the loaded pages.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.beer.deezer.Playlist

import kotlinx.coroutines.flow.Flow

class PlaylistPagingViewModel(
    private val repository: DeezerService,
    private val pageSize: Int
) : ContinuationBase() {
   private var pagingFlow: Flow<PagingData<Playlist.PlaylistDatum>>? = null

    fun getPlaylist(): Flow<PagingData<Playlist.PlaylistDatum>> {
        if (pagingFlow == null) {
            // The config sizes are fixed at 10 and 20, and pageSize reaches only
            // PlaylistPagingSource. The factory makes a new source for each load generation.
            val playlistPager = Pager(
                config = PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 20),
                pagingSourceFactory = { PlaylistPagingSource(repository, pageSize) }
            )
            pagingFlow = playlistPager.flow.cachedIn(viewModelScope)
        }
        return pagingFlow as Flow<PagingData<Playlist.PlaylistDatum>>
    }
    private var pager: Pager2<String, Playlist.PlaylistDatum>? = null

}
