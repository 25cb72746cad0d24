package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.util.performBlocking
import app.beer.MyApplication
import app.beer.model.SearchResults

/** The local search's source: every album (type 1), artist (2) and scanned track (3) of the library. */
class SearchViewModelState : ViewModel() {
    val liveData = MutableLiveData<List<SearchResults>>()

    /** Runs the library-wide search query (MusicQueryFunction 14) and posts its rows. */
    fun load() {
        @Suppress("UNCHECKED_CAST")
        liveData.postValue(performBlocking(MyApplication.database, true, false, MusicQueryFunction(14)) as List<SearchResults>)
    }
}
