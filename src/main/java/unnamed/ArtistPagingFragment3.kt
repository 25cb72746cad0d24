/*
 * Sets up a fragment that shows one chart's items as a paged two-column grid with a progress bar.
 * onAttach requires the host activity to implement ActivityCallbacks2. onCreate reads the chart id
 * and builds the adapter and the view model, and the view steps depend on both: onCreateView
 * builds the grid, then onViewCreated attaches the adapter, starts two coroutines tied to the view
 * and adds a load-state listener. Because the adapter and view model are lateinit, onCreate must
 * run before onViewCreated.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MyApplication
import app.beer.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ArtistPagingFragment3 : BaseFragment()
{
    /**
     * Set in onAttach; a host of any other type makes onAttach throw, so the fragment never runs
     * without it.
     */
    var listener: ActivityCallbacks2? = null
    /**
     * Stays 0 when no arguments were given; it is then passed to the view model factory as is.
     */
    var chartId = 0

    var layoutManager: GridLayoutManager? = null
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar

    lateinit var viewModel: ChartAlbumsProvider
    lateinit var online_albums_adapter: OnlineItemAdapter
    /**
     * Used only by the second launch in onViewCreated.
     */
    val coroutineScope = ExceptionHandler(CoroutineExceptionHandler, 11)

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        try
        {
            listener = context as ActivityCallbacks2
        }
        catch (e: ClassCastException)
        {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        val logger = LogHolder.logger
        logger.setTag("ArtistPagingList:")
        logger.debug("onCreate")
        val context = this.context
        if (context != null)
        {
            val applicationContext = context.applicationContext
            if (applicationContext != null)
            {
                // Skipped when the fragment has no context yet.
                MyApplication.attachContext(applicationContext)
            }
        }
        if (this.arguments != null)
        {
            this.chartId = this.requireArguments().getInt("chart_id")
            this.requireArguments().getInt("chart_type")
            this.requireArguments().getString("chart_name")
            this.requireArguments().getString("chart_image")
        }
        // Created once per fragment instance, so the same adapter is reattached whenever the view
        // is rebuilt.
        this.online_albums_adapter = OnlineItemAdapter(this)
        // The factory gets the shared ArtworkLoader instance, the chart id read above and a fixed
        // 0.
        val factory = ChartViewModelFactory(ArtworkLoader.getInstance(this.requireContext()), this.chartId, 0)
        val store = this.viewModelStore
        val extras = this.defaultViewModelCreationExtras
        val provider = qY0(store, factory, extras)
        // The view model is stored under the default key built from its class name
        val kClass = ChartAlbumsProvider::class
        val name = kClass.qualifiedName
        if (name != null)
            this.viewModel = provider.z(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as ChartAlbumsProvider
        else
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val logger = LogHolder.logger
        logger.setTag("ArtistPagingList:")
        logger.debug("onCreateView")
        val view = inflater.inflate(R.layout.paging_rv, container, false)
        recyclerView = view.findViewById(R.id.rv_view)
        progressBar = view.findViewById(R.id.progressbar_paging)
        progressBar.visibility = View.VISIBLE
        val densityDpi = this.requireContext().resources.displayMetrics.densityDpi
        this.layoutManager = GridLayoutManager(context, 2)
        this.recyclerView.layoutManager = this.layoutManager
        // Lets the grid skip a full relayout when item contents change, since the view's own size
        // does not depend on them.
        this.recyclerView.setHasFixedSize(true)
        val decoration = PaddingItemDecoration(7)
        this.recyclerView.addItemDecoration(decoration)
        this.recyclerView.visibility = View.VISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        val logger = LogHolder.logger
        logger.setTag("ArtistPagingList:")
        logger.debug("onViewCreated")
        recyclerView.adapter = this.online_albums_adapter
        // RecyclerView waits to restore scroll position until the adapter has items, so a paged
        // list that is still empty does not lose its saved position.
        this.online_albums_adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Runs on the view's lifecycle scope, so it is cancelled when the view is destroyed even
        // if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch { albumPagingCollector(this@ArtistPagingFragment3) }
        // Unlike the collector above, this launch carries the exception handler.
        viewLifecycleOwner.lifecycleScope.launch(coroutineScope) { viewModelStarter(this@ArtistPagingFragment3) }
        online_albums_adapter.addLoadStateListener(ChartObserver(10, this))
    }

}
