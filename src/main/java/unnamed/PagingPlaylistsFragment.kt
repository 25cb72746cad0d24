/*
 * Shows one chart's playlists as a two-column paged grid. onCreate reads the chart id from the
 * arguments, then builds the adapter and a fragment-scoped view model keyed on that id.
 * onCreateView inflates the grid and shows the progress bar. onViewCreated starts observeItems and
 * observeLoadState on the view lifecycle. onStart, onStop and onDestroyView launch their work on
 * separate scopes, and onDestroyView first stores layout state in the activity-scoped view model.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class PagingPlaylistsFragment : Fragment(), BackPressHandler {

    private lateinit var recyclerView: RecyclerView
    private var chartId: Int = 0
    private var viewModel: PagingPlaylistsViewModel? = null
    private var layoutManager: GridLayoutManager? = null
    private var listener: ActivityListener? = null
    private var adapter: PagingAdapter? = null
    private lateinit var progressBar: ProgressBar
    /**
     * Scoped to the activity, so the layoutState it holds outlives this fragment's view. Being
     * lazy, it is created only on first use in onDestroyView.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(requireActivity(), MenuActivityViewModel.Factory)[MenuActivityViewModel::class]
    }
    private val viewScope = CoroutineScopeHolder(dH.u, 12)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach when the host does not implement ActivityListener, instead of failing
        // later on first use.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = Timber.Forest
        logger.tag("PagingPlaylists:")
        logger.d("onCreate")

        // Only chart_id is kept, since the other reads are discarded. With no arguments, chartId
        // stays 0.
        if (arguments != null) {
            chartId = requireArguments().getInt("chart_id")
            requireArguments().getInt("chart_type")
            requireArguments().getString("chart_name")
            requireArguments().getString("chart_image")
        }
        // The null checks mean a second onCreate on the same instance reuses the existing adapter
        // and view model.
        if (adapter == null)
            adapter = PagingAdapter(this)
        if (viewModel == null) {
            // Keyed by chartId through the factory, so this must run after chartId is read from
            // the arguments.
            viewModel = ViewModelProvider(
                viewModelStore,
                PagingViewModelFactory(RepositoryLocator.from(requireActivity()), chartId, 2),
                defaultViewModelCreationExtras
            )[PagingPlaylistsViewModel::class]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.paging_rv, container, false)
        recyclerView = root.findViewById(R.id.rv_view)
        progressBar = root.findViewById(R.id.progressbar_paging)
        // The progress bar starts visible on every new view.
        progressBar.visibility = View.VISIBLE
        val dpi: Int = requireContext().getResources().getDisplayMetrics().densityDpi
        // Two columns per row.
        layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        val itemDecoration = ItemDecoration9(9)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.visibility = View.VISIBLE
        // The adapter from onCreate is reattached to each newly inflated RecyclerView.
        recyclerView.adapter = adapter
        val logger = Timber.Forest
        logger.tag("PagingPlaylists:")
        logger.d("onCreate")
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val logger = Timber.Forest
        logger.tag("PagingPlaylists:")
        logger.d("onDestroyView")
        val viewModel = viewModelDelegate.value
        // Saved here while layoutManager still belongs to the view being destroyed.
        viewModel.layoutState = layoutManager?.onSaveInstanceState()
        recyclerView.adapter = null
        // Launched on a fresh scope, not viewLifecycleOwner's, so this work is not cancelled with
        // the view.
        CoroutineScope(Dispatchers.IO).launch(viewScope) {
            restoreLayoutState()
        }
    }

    /**
     * Writes nothing to outState. The chart id comes back from the arguments and the layout state
     * from the shared view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        CoroutineScope(Dispatchers.IO).launch(viewScope) {
            loadOnStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val logger = Timber.Forest
        logger.tag("PagingPlaylists:")
        logger.d("onViewCreated")
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Two separate launches let both collections run at once. Both are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeItems()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeLoadState()
        }
        adapter?.s(CallbackDispatcher(15, this))
    }

    override fun onStop() {
        super.onStop()
        // Also uses a fresh scope, so stopping the fragment does not cancel saveOnStop.
        CoroutineScope(Dispatchers.IO).launch(viewScope) {saveOnStop()}
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val logger = Timber.Forest
        logger.tag("PagingPlaylists:")
        logger.d("onViewStateRestored $savedInstanceState")
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
