/*
 * Shows online playlist search results as a paged list. The fragment-scoped SearchRepositoryC
 * holds a searchQuery LiveData, and pagingData is built once as a switchMap over it. Each new
 * query value therefore starts a fresh getPlaylists stream, cached in viewModelScope, which the
 * observer submits to OnlineItemAdapter. accepts takes new text, skips null or repeated text,
 * stores it on the fragment and the view model, pushes it into searchQuery and empties the
 * adapter. Load-state handlers toggle the spinner, the empty message and the error text.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.BuildConfig
import app.beer.R
import app.beer.deezer.Playlist
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SearchPagingFragment : Fragment(), TextFilter.StringPredicate {
    var recyclerView: RecyclerView? = null
    lateinit var viewModel: SearchRepositoryC
    var progressBar: ProgressBar? = null
    var notFoundText: MaterialTextView? = null
    var errorText: MaterialTextView? = null
    var query: String? = null
    var pagingAdapter: OnlineItemAdapter? =  null
    /**
     * Activity-scoped, and read only in onViewCreated to pick up an already entered query.
     */
    private val searchStateViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java]
    }


    /**
     * The context element of the load-state collector; errors there are logged in debug builds
     * only.
     */
    private val loadScope = CoroutineExceptionHandler { _, throwable ->
        if (BuildConfig.DEBUG) Log.e("searchScope", "Showing search results failed!", throwable)
    }
    var activityListener: ActivityCallbacks2? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        AppLog.tag("SearchPlaylistPagingList:")
        AppLog.log("onCreate")


        // Both onCreate and onCreateView create an adapter when there is none. onDestroyView
        // clears it, so a recreated view gets a new adapter.
        if (pagingAdapter == null) {
            pagingAdapter = OnlineItemAdapter(this)

        }


        // Scoped to this fragment, so it outlives view recreation but not the fragment. The
        // factory supplies the repository from ServiceLocator.
        viewModel =
            ViewModelProvider(
                this,
                SearchViewModelFactory(ServiceLocator.provide(requireContext()))
            )[SearchRepositoryC::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLog.tag("SearchPlaylistPagingList:")
        AppLog.log("onCreateView")

        // Empties the container before inflating; the layout is not attached here.
        container?.removeAllViews()

        //this is almost like a recyclerView but with paging functionality
        val rootView = inflater.inflate(R.layout.paging_rv, container, false)


        recyclerView = rootView.findViewById(R.id.rv_view) // Locate RecyclerView intro

        errorText = rootView.findViewById(R.id.error_text)
        notFoundText = rootView.findViewById(R.id.not_found)
        progressBar = rootView.findViewById(R.id.progressbar_paging)

        // display paged data in a vertical list
        val linearLayoutManager = LinearLayoutManager(context)

        recyclerView?.layoutManager = linearLayoutManager
        // Adds a SpacingItemDecoration of 12 between rows.
        val itemDecoration = SpacingItemDecoration(12)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.setVisibility(View.VISIBLE)

        if (pagingAdapter == null) {
            pagingAdapter = OnlineItemAdapter(this)

        }




        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.tag("SearchPlaylistPagingList:")
        AppLog.log("onViewCreated")

        recyclerView?.addOnLayoutChangeListener(View.OnLayoutChangeListener {
                _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            recyclerView?.invalidate()
        })


        recyclerView?.adapter = pagingAdapter


        // Tells the adapter to use view type 2 for its rows.
        pagingAdapter?.setViewType(2)

        val viewModel = viewModel

        // submit paged data to adapter whenever there is new data
        if (viewModel.pagingData == null) {
            viewModel.pagingData =
                viewModel.searchQuery.switchMap {
                    viewModel.getPlaylists(it).cachedIn(viewModel.viewModelScope)
                }
        }
        val pagingLiveData = viewModel.pagingData as LiveData<PagingData<Playlist.PlaylistDatum>>
        // Submits through the view's lifecycle, so submission stops when the view is destroyed.
        pagingLiveData.observe(viewLifecycleOwner, Observer { pagingData ->
            pagingAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
        })

        // handle the initial loading state
        viewLifecycleOwner.lifecycleScope.launch(loadScope) {
            // Drives the spinner only from changes to refresh, so append loads don't toggle it.
            pagingAdapter?.loadStateFlow
                // Only emit when REFRESH LoadState changes.
                ?.distinctUntilChangedBy { it.refresh }
                ?.collect { loadState ->
                    progressBar?.isVisible = loadState.refresh is LoadState.Loading
                }

        }

        // handle the empty search results (only show empty results text when list is empty
        // and the loadState is none Loading)

        pagingAdapter?.addLoadStateListener { loadState ->
            // Show loading spinner during initial load or refresh.
            progressBar?.isVisible = loadState.source.refresh is LoadState.Loading
            // The list counts as empty only when refresh has finished without loading and the
            // adapter holds no items. A query with no matches shows notFoundText and hides the
            // list; while loading, it is not empty.
            val isListEmpty =
                loadState.refresh is LoadState.NotLoading && pagingAdapter?.itemCount == 0
            // show empty list
            notFoundText?.isVisible = isListEmpty
            // Only show the list if it is not empty.
            recyclerView?.isVisible = !isListEmpty
            // Show the error state if initial load or refresh fails.
            errorText?.isVisible = loadState.source.refresh is LoadState.Error
        }

        // handle query search
        val searchQuery = searchStateViewModel.value.selectedFileName
        // Replays the activity's shared text; accepts ignores it when it equals the current query.
        if (searchQuery != null) {
            accepts(searchQuery)
        }

    }

    override fun accepts(newText: String?): Boolean {
        // Returns false for null or repeated text and changes nothing.
        if (newText == null || newText == query) return false
        viewModel.query = newText
        query = newText
        // Setting searchQuery makes the switchMap start a new paging stream for this text.
        viewModel.searchQuery.value = newText
        // Clears the shown rows at once, so old results are gone while the new query loads.
        pagingAdapter?.submitData(lifecycle, PagingData.empty())

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityCallbacks2, or attaching fails with a
        // ClassCastException.
        activityListener = try {
            context as ActivityCallbacks2
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement onSomeEventListener"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the query in the view model; onResume reads it back.
        viewModel.query = query
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        query = viewModel.query


    }

    override fun onStart() {
        super.onStart()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references and the adapter; the adapter is rebuilt when the view is
        // created again.
        recyclerView = null
        pagingAdapter = null
        errorText = null
        notFoundText = null
        progressBar = null



    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
