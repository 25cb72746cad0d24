/*
 * Makes the fragment's view lifecycle observe the search view model's paging data, and builds that
 * mapped LiveData only on first use so later calls reuse the same instance.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.beer.deezer.AlbumSearch

internal class SearchPagingObserver(private val fragment: AlbumSearchFragment) {
    fun observe() {
        val viewModel = fragment.searchViewModel()
        if (viewModel.pagingLiveData == null) {
            viewModel.pagingLiveData = IdMappingQueries.map(viewModel.source, MappingFunction(24, viewModel))
        }
        val liveData = viewModel.pagingLiveData as LiveData<PagingData<AlbumSearch.DatumSimple>>
        liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(LoadStateCallback(fragment, 1), 6))
    }
}
