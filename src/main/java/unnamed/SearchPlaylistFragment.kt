/*
 * Lists playlists matching the search query as paged data. onCreate gets PlaylistViewModel from
 * the fragment's store. onViewCreated derives the playlists LiveData from queryData once, observes
 * it for the view's lifetime, starts a refresh coroutine and hooks load-state changes. Each
 * distinct query is pushed into queryData, and an empty PagingData clears the old rows. lastQuery
 * is saved to viewModel.query on pause and read back on resume.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.deezer.Playlist
import com.google.android.material.textview.MaterialTextView

class SearchPlaylistFragment : BaseFragment(), OnQueryListener {
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var notFoundText: MaterialTextView? = null
    var errorText: MaterialTextView? = null
    /**
     * Set in onCreate; onViewCreated, onPause and onResume all depend on it.
     */
    lateinit var viewModel: PlaylistViewModel
    /**
     * Used to ignore repeated queries, so the same text does not reload results.
     */
    var lastQuery: String? = null
    var pagingAdapter: PagingAdapter? = null
    var listener: ActivityListener? = null
    /**
     * Read as MenuActivityViewModel only to replay the shared searchQuery in onViewCreated.
     */
    val playlistViewModelLazy = LazyValue(SharedViewModelInitializer(3, this))
    val coroutineScope = CoroutineScopeHolder(Colors.instance, 24)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editor = AppLogger.log
        editor.debug("SearchPlaylistPagingList:")
        editor.info("onCreate")
        // The adapter is created here and again in onCreateView, because onDestroyView nulls it.
        if (pagingAdapter == null) {
            pagingAdapter = PagingAdapter(this)
        }
        val factory = StoreHolder(DependencyProvider.get(requireContext()), 3)
        val provider = ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = PlaylistViewModel::class
        // Local and anonymous classes have no qualified name and are rejected. The key matches the
        // default one ViewModelProvider uses, so other default lookups of this class in the same
        // store get this instance.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        ) as PlaylistViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val editor = AppLogger.log
        editor.debug("SearchPlaylistPagingList:")
        editor.info("onCreateView")
        // Any views already in the container are removed before the new layout is inflated.
        container?.removeAllViews()
        val view: View = inflater.inflate(R.layout.paging_rv, container, false)
        recyclerView = view.findViewById(R.id.rv_view)
        errorText = view.findViewById(R.id.error_text)
        notFoundText = view.findViewById(R.id.not_found)
        progressBar = view.findViewById(R.id.progressbar_paging)
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(1)
        recyclerView?.layoutManager = linearLayoutManager
        val dividerItemDecoration = RecyclerItemDecoration(12)
        recyclerView?.i(dividerItemDecoration)
        recyclerView?.visibility = View.VISIBLE
        if (pagingAdapter == null) {
            pagingAdapter = PagingAdapter(this)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; pagingAdapter is rebuilt in onCreateView.
        recyclerView = null
        pagingAdapter = null
        errorText = null
        notFoundText = null
        progressBar = null
    }

    override fun onPause() {
        super.onPause()
        // Persists the last query so it survives recreation of the fragment.
        viewModel.query = lastQuery
    }


    override fun onResume() {
        super.onResume()
        // Reads back the query stored by onPause or by onQueryTextChange.
        lastQuery = viewModel.query
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editor = AppLogger.log
        editor.debug("SearchPlaylistPagingList:")
        editor.info("onViewCreated")
        recyclerView?.addOnLayoutChangeListener(LayoutChangeListener(3, this))
        recyclerView?.adapter = pagingAdapter
        pagingAdapter?.setMode(2)
        val playlistViewModel = viewModel
        // Built only once per view model, so a recreated view observes the same LiveData.
        // switchMap swaps the source each time queryData changes.
        if (playlistViewModel.playlists == null) {
            playlistViewModel.playlists =
                LiveDataTransforms.switchMap(playlistViewModel.queryData, IndexedFunction(26, playlistViewModel))
        }
        @Suppress("UNCHECKED_CAST")
        val result2 = playlistViewModel.playlists as LiveData<PagingData<Playlist.PlaylistDatum>>
        val playlistLoadCallback =
            PlaylistLoadCallback(this, 0)
        result2.observe(
            viewLifecycleOwner, ObserverCallback(
                playlistLoadCallback,
                8
            )
        )
        val lifecycleScope = LifecycleScopes.scopeOf(viewLifecycleOwner)
        // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
        Md0.s(
            lifecycleScope,
            coroutineScope,
            null,
            PlaylistRefreshCoroutine(
                this,
                null
            ),
            2
        )
        pagingAdapter?.addLoadStateListener(PlaylistLoadCallback(this, 1))
        // Replays the shared query; if it equals lastQuery, onQueryTextChange ignores it.
        if ((playlistViewModelLazy.value as MenuActivityViewModel).searchQuery != null) {
            onQueryTextChange((playlistViewModelLazy.value as MenuActivityViewModel).searchQuery)
        }
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // A null or unchanged query returns false without reloading.
        if (query != null && query != lastQuery) {
            viewModel.query = query
            lastQuery = query
            viewModel.queryData.i(query)
            val pagingAdapter = pagingAdapter
            if (pagingAdapter != null) {
                // The data is submitted against the fragment's lifecycle rather than the view's.
                val lifecycle = lifecycle
                // An empty page list replaces the previous results
                pagingAdapter.submitData(
                    lifecycle, PagingData(
                        FlowCollectorAdapter(
                            3,
                            EmptyPageEvent()
                        ), PagingData.d, PagingData.e, CachedPageSupplier(20)
                    )
                )
            }
            return true
        }
        return false
    }
}
