/*
 * Fragment that shows a paged list of online items for a search query. onCreate gets the
 * ArtistPagingViewModel, onCreateView inflates and wires the views, and onViewCreated attaches the
 * adapter, starts two collectors on the view lifecycle and registers a load-state listener. It
 * also applies any file name already selected in the shared MenuActivityViewModel as the query.
 * searchQuery is copied into viewModel.query on pause and read back on resume, so the query
 * outlives the view. accepts is the entry point for new queries.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.google.android.material.textview.MaterialTextView

class ArtistPagingFragment5 : BaseFragment(), Unsubscribable, TextDel {
  @JvmField var searchQuery: String? = null
  @JvmField var progressBar: ProgressBar? = null
  @JvmField var recyclerView: RecyclerView? = null
  @JvmField var notFoundText: MaterialTextView? = null
  @JvmField var errorText: MaterialTextView? = null
  lateinit var viewModel: ArtistPagingViewModel
  @JvmField var adapter: OnlineItemAdapter? = null
  @JvmField val viewModelDelegate: ViewModelLazy =
    ViewModelLazy(ArgumentedTask(25, this))

  /**
   * Requires the host context to implement ActivityCallbacks2, so attaching to any other host
   * fails at once with ClassCastException.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context !is ActivityCallbacks2) {
      throw ClassCastException(
        context.toString()
            + " must implement onSomeEventListener"
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val log = Logging.log
    log.tag("ArtistPagingList:")
    log.debug("onCreate")
    // The adapter is created here and again in onCreateView, because onDestroyView nulls it while
    // the fragment itself stays alive.
    if (adapter == null) {
      adapter = OnlineItemAdapter(this)
    }
    val factory = ViewModelFactory(ArtworkLoader.getInstance(requireContext()), 4)
    val store = getViewModelStore()
    val extras = getDefaultViewModelCreationExtras()
    val provider = ViewModelProvider(store, factory, extras)
    val kotlinClass = Reflection.getOrCreateKotlinClass(ArtistPagingViewModel::class.java)
    val qualifiedName = kotlinClass.qualifiedName
    if (qualifiedName == null) {
      throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
    // The key joins the default-key prefix with the class's qualified name, so repeated requests
    // against this fragment's store return the same view model instance.
    viewModel = provider.get(
      kotlinClass,
      "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
    ) as ArtistPagingViewModel
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(R.layout.paging_rv1, container, false)
    recyclerView = v.findViewById(R.id.rv_view)
    notFoundText = v.findViewById(R.id.not_found)
    errorText = v.findViewById(R.id.error_text)
    val lm = LinearLayoutManager(1)
    recyclerView?.layoutManager = lm
    progressBar = v.findViewById(R.id.progressbar_paging)
    recyclerView?.setHasFixedSize(true)
    val itemDecorator = DecoratorBill(13)
    recyclerView?.i(itemDecorator)
    recyclerView?.visibility = View.VISIBLE
    if (adapter == null) {
      adapter = OnlineItemAdapter(this)
    }
    return v
  }

  /**
   * Drops every view reference and the adapter so the destroyed hierarchy is not held;
   * onCreateView and onViewCreated rebuild them for the next view.
   */
  override fun onDestroyView() {
    superCalled = true
    recyclerView = null
    progressBar = null
    errorText = null
    adapter = null
    notFoundText = null
  }

  /**
   * Saves the current query into the view model, and onResume restores it, so a recreated view
   * keeps the last query.
   */
  override fun onPause() {
    superCalled = true
    viewModel.query = searchQuery
  }

  override fun onResume() {
    superCalled = true
    searchQuery = viewModel.query
  }

  override fun onStart() {
    superCalled = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    recyclerView?.adapter = adapter
    recyclerView?.addOnLayoutChangeListener(LayoutChangeListener(4, this))
    adapter?.setStateRestorationPolicy(2)
    // Both collectors are launched in the scope of the view lifecycle owner, not the fragment, so
    // they follow each view instance.
    CoroutineBuilders.launch(
      LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), null, null,
      AlbumLoaderLambda(this, null), 3
    )
    CoroutineBuilders.launch(
      LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), null, null,
      StateObserverLambda(this, null), 3
    )
    adapter?.addLoadStateListener(LoadStateListener(this, 0))
    // A file name already chosen in the shared menu view model becomes the first query through
    // accepts.
    if ((viewModelDelegate.value as MenuActivityViewModel).selectedFileName != null) {
      accepts((viewModelDelegate.value as MenuActivityViewModel).selectedFileName)
    }
  }

  /**
   * Returns true whether or not a nav controller is present.
   */
  override fun isUnsubscribed(): Boolean {
    navController?.back()
    return true
  }

  /**
   * Returns true only for a non-null query that differs from searchQuery, after storing it,
   * emitting it on queryFlow and resetting the adapter. For example, accepts("rock") twice in a
   * row returns true and then false, and a null query always returns false without side effects.
   */
  override fun accepts(query: String?): Boolean {
    query?.let {
      if (it != searchQuery) {
        searchQuery = query
        viewModel.queryFlow.value = query
        adapter?.let { itemAdapter ->
          val lifecycle = lifecycleRegistry
          val defaultReceiver = PagingData.noopUiReceiver
          val event = EmptyPagingEvent()
          val flow = FlowSource(2, event)
          val uiReceiver = PagingData.noopUiReceiver
          val hintReceiver = PagingData.noopHintReceiver
          val loadStates = EmptyLoadStates.INSTANCE
          // Empty paging data clears the list until the new query loads
          itemAdapter.submitData(lifecycle, PagingData(flow, uiReceiver, hintReceiver, loadStates))
        }
        return true
      }
    }
    return false
  }
}
