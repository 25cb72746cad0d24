/*
 * Lazily builds the view model's paged album search results from its search source, caches them on
 * the model, then observes them for the fragment's view lifecycle.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.beer.deezer.AlbumSearch

class AlbumSearchPager(
    private val viewModel: ArtistPagingFragment,
) {
    suspend fun load() {
        val model = viewModel.viewModel
        // The transform is built only once, so later load calls reuse the cached LiveData.
        if (model.searchResults == null) {
            model.searchResults = LiveDataHelper.transform(model.searchSource, SearchFunction(17, model))
        }
        
        val loadState = model.searchResults as LiveData<PagingData<AlbumSearch.DatumSimple>>
        val observer = ChartObserverHelper2(viewModel, 1)
        loadState.observe(viewModel.viewLifecycleOwner, FunctionWrapper(6, observer))
    }
}
