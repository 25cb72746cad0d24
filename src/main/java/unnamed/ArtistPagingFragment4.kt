/*
 * A fragment that shows a paged, vertical list of online artists for one chart. onCreate reads the
 * chart id from the arguments, builds the adapter and gets a RepositoryViewModel from a factory
 * given that id. onCreateView inflates the list and shows a progress bar. onViewCreated attaches
 * the adapter and starts two collectors on the view lifecycle scope. onAttach requires the host
 * context to implement OnSomeEventListener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import kotlinx.coroutines.launch
import timber.log.Timber

class ArtistPagingListFragment : Fragment() {

    private lateinit var listener: OnSomeEventListener
    private lateinit var viewModel: RepositoryViewModel
    lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var online_artists_adapter: OnlineItemAdapter
    lateinit var progressBar: ProgressBar
    /**
     * This stays 0 when the fragment has no arguments, and the view-model factory receives it
     * either way.
     */
    private var chartId = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement OnSomeEventListener fails here at attach time, with a
            // message naming that host.
            listener = context as OnSomeEventListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = Timber.Forest
        logger.tag("ArtistPagingList:")
        logger.d("onCreate")
        if (arguments != null) {
            chartId = requireArguments().getInt("chart_id")
            requireArguments().getInt("chart_type")
            requireArguments().getString("chart_name")
            requireArguments().getString("chart_image")

        }
        // The adapter is created once per fragment, not per view, so it outlives view recreation
        // and is reattached in onViewCreated.
        online_artists_adapter = OnlineItemAdapter(this)

        val repository = ArtworkLoader.getInstance(requireContext())
        val factory = ViewModelFactory(repository, chartId, 1)
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = RepositoryViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the same form as ViewModelProvider's default key for the class, so repeated
        // lookups in this store return the same instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView: View = inflater.inflate(R.layout.paging_rv, container, false)
        recyclerView = rootView.findViewById(R.id.rv_view)
        progressBar = rootView.findViewById(R.id.progressbar_paging)
        progressBar.setVisibility(View.VISIBLE)
        val density = requireContext().resources.displayMetrics.densityDpi
        layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setHasFixedSize(true)
        val decoration = ItemSpacingDecoration(8)
        recyclerView.addItemDecoration(decoration)
        recyclerView.setVisibility(View.VISIBLE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be set before the collectors start, since they receive this fragment
        // and run against its views.
        recyclerView.setAdapter(online_artists_adapter)
        online_artists_adapter.setState(2)
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and launched again with the next view.
        viewLifecycleOwner.lifecycleScope.launch(block = ArtistSearchCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ArtistStateCollector(this))
        online_artists_adapter.setListener(ChartObserver(11, this))
        online_artists_adapter.setState(2)

    }
}
