/*
 * Feeds paged artist search results to the fragment. On first use it builds a Pager and caches its
 * flow in the view model's scope, so later calls reuse the same paged data instead of reloading.
 * Each emitted PagingData goes to ArtistPagingCollector.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.beer.deezer.ArtistSearch
import kotlinx.coroutines.flow.Flow

class ArtistSearchCollector(val fragment: ArtistPagingFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        // The paged flow is built once and cached in the view model.
        if (viewModel.artistsFlow == null) {
            // Pages hold 10 items, the first load fetches 20, and the next page is requested when
            // 10 items from the loaded edge.
            val config = PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 20)
            val sourceFactory = ArtistSourceFactory(5, viewModel)
            val pager = Pager(config, null, sourceFactory)
            viewModel.artistsFlow = pager.flow.cachedIn(viewModel.viewModelScope)
        }
        // artistsFlow is stored untyped, so the element type is assumed here.
        @Suppress("UNCHECKED_CAST")
        val artists = viewModel.artistsFlow as Flow<PagingData<ArtistSearch.ArtistDatum>>
        artists.collect(ArtistPagingCollector(fragment, 0))
    }
}
