/*
 * Connects the view model's paged tracks to the fragment's view lifecycle: trackPages follows
 * trackQuery through switchMap with MappingFunction, and the observer wraps a LoadStateListener
 * for this fragment.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import app.beer.deezer.TrackInfo

class TrackPagingObserver(private val owner: ArtistPagingFragment5) {
    fun observe(){
        owner.run {
            val model = viewModel
            // The paged track source is built once and cached on the view model
            if (model.trackPages == null) {
                model.trackPages = model.trackQuery.switchMap(MappingFunction(20, model))
            }
            val tracks = model.trackPages as LiveData<PagingData<TrackInfo.TrackDatum>>
            tracks.observe(viewLifecycleOwner, FunctionWrapper(9, LoadStateListener(this@TrackPagingObserver.owner, 1)))
        }
    }
}
