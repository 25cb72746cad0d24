/*
 * Searches for artists page by page and shows the results in a list, with a spinner, an error line
 * and a not-found line driven by the paging load states. onAttach requires the host to implement
 * ActivityListener. onCreate makes the adapter and ArtistPagingViewModel, and onViewCreated
 * connects the view model's paging LiveData to the adapter. Queries arrive through
 * onQueryTextChange, which pushes them into the view model's query flow and clears the list until
 * new pages arrive. The query is kept in the view model across pause and resume, and the playback
 * view model's last query is replayed when the view is created.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.deezer.ArtistSearch
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ArtistPagingFragment : BaseFragment(), OnQueryListener {
    var progressBar: ProgressBar? = null
    var errorText: MaterialTextView? = null
    var notFoundText: MaterialTextView? = null
    var recyclerView: RecyclerView? = null
    var searchQuery: String? = null
    lateinit var viewModel: ArtistPagingViewModel

    var adapter: PagingAdapter? = null
    var listener: ActivityListener? = null
    val playbackViewModel by lazy { createPlaybackViewModel(this) }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActivityListener fails here at attach time, with a
        // message naming the context.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.tag("ArtistPagingList:")
        LogHolder.log("onCreate")
        if (adapter == null) {
            adapter = PagingAdapter(this)
        }
        viewModel = ViewModelProvider(this, ViewModelFactory(Logger2.create(requireContext()), 2)).get(ArtistPagingViewModel::class.java)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.paging_rv, container, false)

        recyclerView = view.findViewById(R.id.rv_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        errorText = view.findViewById(R.id.error_text)
        notFoundText = view.findViewById(R.id.not_found)
        recyclerView?.addItemDecoration(M4(11))
        recyclerView?.visibility = View.VISIBLE


        progressBar = view.findViewById(R.id.progressbar_paging)
        progressBar?.visibility = ProgressBar.INVISIBLE
        // onDestroyView sets the adapter to null while the fragment lives on, so a recreated view
        // needs a new adapter here.
        if (adapter == null) {
            adapter = PagingAdapter(this)
        }
        return view
    }

    override fun onStart() {

        super.onStart()
    }


    override fun onDestroyView() {


        super.onDestroyView()
        recyclerView = null
        adapter = null
        errorText = null
        progressBar = null
        notFoundText = null
    }

    override fun onPause() {
        super.onPause()
        // The query is stored in the view model on pause and read back on resume, so it survives
        // while the fragment is not visible.
        viewModel.searchQuery = searchQuery
    }

    override fun onResume() {
        super.onResume()

        searchQuery = viewModel.searchQuery
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView?.adapter = adapter


        // When the list grows taller, for example from 400 to 700 px, it scrolls to the end after
        // a 100 ms delay; shrinking or equal heights do nothing.
        recyclerView?.addOnLayoutChangeListener { _: View?, _: Int, top: Int, _: Int, bottom: Int, _: Int, oldTop: Int, _: Int, oldBottom: Int ->
            if (bottom - top > oldBottom - oldTop) {
                recyclerView?.postDelayed(
                        { recyclerView?.smoothScrollToPosition(adapter?.itemCount ?: 0) }, 100
                )
            }
        }

        val model = viewModel
        // Paging data is built only when the view model has none, so a recreated view observes the
        // same stream instead of starting a new one.
        if (model.pagingData == null) {
            model.pagingData = lW
                    .F(model.queryFlow) { query -> model.searchArtists(query) }
        }
        (model.pagingData as LiveData<PagingData<ArtistSearch.ArtistDatum>>).observe(viewLifecycleOwner) { pagingData ->
            adapter?.submitData(lifecycle, pagingData)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest follows only the append state. An error shows the error line, loading
            // shows the spinner and finished loading hides it and the error line.
            adapter?.loadStateFlow?.collectLatest { loadStates ->
                when (loadStates.append) {
                    is LoadState.Error -> {
                        errorText?.visibility = View.VISIBLE
                    }

                    is LoadState.NotLoading -> {
                        errorText?.visibility = View.GONE
                        progressBar?.visibility = ProgressBar.INVISIBLE
                    }

                    is LoadState.Loading -> {
                        progressBar?.visibility = ProgressBar.VISIBLE
                    }
                }
            }
        }

        // The not-found line shows only after a refresh has finished with no items; during loading
        // or when results exist, it stays hidden.
        adapter?.addLoadStateListener { loadStates ->
            notFoundText?.visibility =
                if (loadStates.refresh is LoadState.NotLoading && adapter?.itemCount == 0) View.VISIBLE else View.GONE
        }
        adapter?.r(2)

        // A search typed elsewhere is replayed, so this list opens with the last query's results.
        if (playbackViewModel.lastSearchQuery != null) {
            onQueryTextChange(playbackViewModel.lastSearchQuery)
        }
    }


    /**
     * A new non-null query differing from the stored one shows the spinner, stores the query,
     * sends it to the query flow and clears the list, returning true. Repeating the same query
     * does nothing. For example, a first "" when none is stored takes the first branch; a second
     * "" reaches the empty branch, which hides the spinner and clears the list again.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        if (query != null && query != searchQuery) {
            progressBar?.visibility = ProgressBar.VISIBLE
            viewModel.searchQuery = query
            searchQuery = query
            viewModel.queryFlow.i(query)

            adapter?.submitData(lifecycle, PagingData.empty())
            return true
        } else if (query == "") {
            progressBar?.visibility = ProgressBar.INVISIBLE
            viewModel.searchQuery = query
            searchQuery = query
            adapter?.submitData(lifecycle, PagingData.empty())
            return false
        }
        return false
    }
}
