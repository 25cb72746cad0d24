/*
 * Shows paged artist search results in a RecyclerView and starts new searches from query strings
 * passed to accepts. A query goes into the fragment-scoped ArtistViewModel's queryLiveData, whose
 * switchMap into searchArtists feeds paging data to the adapter through PagingObserver, which also
 * receives adapter load states. The query text is mirrored between searchQuery and the view
 * model's query on pause and resume. An activity-scoped MenuActivityViewModel can replay a pending
 * selectedFileName once the view exists. View references are dropped in onDestroyView and rebuilt
 * in onCreateView.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.R
import app.beer.deezer.ArtistSearch

import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.launch

class ArtistPagingFragment2 : BaseFragment(),
    StringPredicate {

    /**
     * Set in onAttach; attaching to a host that does not implement ActivityCallbacks2 throws
     * ClassCastException.
     */
    private var listener: ActivityCallbacks2? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: OnlineItemAdapter? = null
    private lateinit var viewModel: ArtistViewModel
    /**
     * Last query applied by accepts, compared with new input so that repeating the same query does
     * not restart the search.
     */
    private var searchQuery : String? = null
    private var errorText: MaterialTextView? = null
    private var notFoundText: MaterialTextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Scoped to the activity's ViewModelStore, so any caller using that activity gets the same
     * instance; it is first resolved in onViewCreated.
     */
    private val viewModelLazy: Lazy<MenuActivityViewModel> = lazy { ViewModelProvider(requireActivity()).get(
        MenuActivityViewModel::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        listener = try {
            context as ActivityCallbacks2
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface, throw exception
            throw ClassCastException(
                ("$context must implement onSomeEventListener")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.logger.setPrefix("ArtistPagingList:")
        LogHolder.logger.debug("onCreate")

        // Created on first use, and again in onCreateView after onDestroyView has set it to null.
        if (adapter == null) {
            adapter = OnlineItemAdapter(this)
        }

        val factory: ViewModelProvider.Factory = ViewModelFactory(ArtworkLoader.from(requireContext()), 2)
        val store = viewModelStore
        val defaultCreationExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(store, factory, defaultCreationExtras)
        val modelClass = ArtistViewModel::class.java
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key ViewModelProvider.get(Class) uses by default, so it resolves the same
        // fragment-scoped instance that call would.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"

        viewModel = viewModelProvider.get(
            key,
            modelClass
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.paging_rv, container, false)

        recyclerView = view.findViewById(R.id.rv_view)

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        errorText = view.findViewById(R.id.error_text)

        notFoundText = view.findViewById(R.id.not_found)

        val spacingDecoration = SpacingDecoration(11)
        recyclerView?.addItemDecoration(spacingDecoration)

        recyclerView?.visibility = View.VISIBLE

        progressBar = view.findViewById(R.id.progressbar_paging)
        progressBar?.visibility = View.INVISIBLE

        if (adapter == null) {
            adapter = OnlineItemAdapter(this)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        recyclerView?.adapter = adapter
        // When a layout pass moves the list's bottom edge up, a scroll to the first item is posted
        // so it runs after the current layout; a failure there is only logged.
        recyclerView?.addOnLayoutChangeListener { view, left, top, right, bottom,
                                                  oldLeft, oldTop, oldRight,
                                                  oldBottom ->
            if (bottom < oldBottom) {
                recyclerView?.run {
                    postDelayed(Runnable {
                        try {
                            recyclerView?.scrollToPosition(0)
                        } catch (e: Exception) {
                            LogHolder.logger.logThrowable(e)
                        }
                    }, 0)
                }
            }
        }

        val model = getViewModel()
        // The switchMap chain is built once per view model, so a recreated view reuses the same
        // LiveData and its current query instead of starting over.
        if (model.pagingData == null) {
            model.pagingData = model.queryLiveData.switchMap { query -> model.searchArtists(query) }
        }
        (model.pagingData as LiveData<PagingData<ArtistSearch.ArtistDatum>>)
            .observe(viewLifecycleOwner, Observer(PagingObserver(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch {
            PlaybackStateCoroutine(this@ArtistPagingFragment2)()
        }
        adapter?.addLoadStateListener(PagingObserver(this, 1))
        // PREVENT keeps RecyclerView from restoring saved scroll state into this adapter.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT

        val vm = viewModelLazy.value
        // Replays a query left pending in the shared activity view model as soon as the list is
        // wired up.
        if (vm.selectedFileName != null) {
            accepts(vm.selectedFileName!!)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only view-bound references are cleared; the view model, listener and searchQuery live on
        // with the fragment.
        recyclerView = null
        adapter = null
        errorText = null
        progressBar = null
        notFoundText = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Saves the query into the view model so that it survives view recreation; onResume reads
        // it back.
        this.getViewModel().query = this.searchQuery
    }

    override fun onResume() {
        super.onResume()
        this.searchQuery = this.getViewModel().query
    }

    override fun onStart() {
        super.onStart()
    }

    override fun accepts(d: String?): Boolean {
        // A new non-null query shows progress, records the query, emits it to queryLiveData so
        // switchMap runs searchArtists, and empties the list. For example, accepts("abba") after
        // "abc" returns true, and a second accepts("abba") returns false.
        if (d != null && d != searchQuery) {
            progressBar?.visibility = View.VISIBLE
            this.getViewModel().query = d
            this.searchQuery = d
            this.getViewModel().queryLiveData.value = d
            adapter?.submitData(lifecycle, PagingData.empty())
            return true
        }
        // Reached only when the empty string already equals searchQuery; it hides progress and
        // empties the list without emitting to queryLiveData.
        if (d == "") {
            this.progressBar?.visibility = View.INVISIBLE
            this.getViewModel().query = d // clear query
            this.searchQuery = d
            adapter?.submitData(lifecycle, PagingData.empty())
        }
        return false
    }

    fun getViewModel(): ArtistViewModel {
        return this.viewModel
    }

}
