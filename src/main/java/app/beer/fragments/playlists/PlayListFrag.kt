/*
 * Shows the stored playlists in a vertical list and lets the user add a custom playlist by picking
 * a document-tree folder. onAttach binds the host activity as the ActivityListener and, when
 * MainActivity.showPlaylist is false, the parent pager fragment as callback, while onCreate
 * resolves the database and the view model. onCreateView builds the list and add button with the
 * spinner showing, and onViewCreated copies each playlistsData emission into playlists before
 * refreshing the adapter. A picked folder becomes a CUSTOM playlist passed to
 * viewModel.createPlaylist as a user playlist (type 5) named by the folder's URI.
 */
package app.beer.fragments.playlists

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.PlayList
import app.beer.model.PlayListWithCount
import com.airbnb.lottie.LottieAnimationView
import unnamed.ActivityListener
import unnamed.BackPressHandler
import androidx.fragment.app.Fragment
import unnamed.PlaylistAdapter
import unnamed.PlaylistImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlaylistPagerFragment
import unnamed.PlaylistViewModel
import unnamed.RepositoryProvider
import unnamed.SpacingItemDecoration
import unnamed.StateHolder
import unnamed.ViewModelFactory
import timber.log.Timber

class PlayListFrag: Fragment(), BackPressHandler {
    /**
     * View-bound references are nullable because onDestroyView clears them while the fragment
     * itself lives on.
     */
    var layoutManager:SnappingLinearLayoutManager? =null
    var adapter:PlaylistAdapter?=null
    var recyclerView:RecyclerView?=null
    var database: AppDatabase?=null
    lateinit var listener:ActivityListener
    var progressBar: ProgressBar? = null
    lateinit var viewModel: PlaylistViewModel
    /**
     * Filled only by the playlistsData observer, and sized again when a new playlist is created.
     */
    val playlists:ArrayList<PlayListWithCount> by lazy { arrayListOf() }
    /**
     * Stays null unless the parent is a PlaylistPagerFragment and MainActivity.showPlaylist is
     * false.
     */
    var callback: PlaylistPagerFragment?=null

    /**
     * Registered as a property at construction, because the Activity Result API needs registration
     * before the fragment is started, and acts only on RESULT_OK with a non-null tree URI.
     */
    private  val  selectDirectory = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result!=null&&result.resultCode == Activity.RESULT_OK) {
            val  uri = result.data?.data 
            if (uri!=null){
                val contentResolver = requireContext().contentResolver
                val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Takes a persistable read grant so the chosen folder stays readable after the app
                // restarts, not just for this result.
                contentResolver.takePersistableUriPermission(uri, flags)

                val playlistEntity = PlayList(uri.toString(), 5)
                viewModel.createPlaylist(playlistEntity)
            }
        }
    }


    /** Picks a saved playlist file for the options menu's load, which set viewModel.selectedPlaylistId. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) CoroutineScope(Dispatchers.IO).launch { PlaylistImporter(this@PlayListFrag, uri, result.data!!)() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
            try {
                // A host that is not an ActivityListener fails fast here instead of failing later
                // on first use.
                listener = context as ActivityListener
            } catch (castException: ClassCastException) {
                // The activity doesn't implement the interface, throw exception
                throw ClassCastException("$context must implement onSomeEventListener")
            }

        if (!MainActivity.showPlaylist){
            val parentFragment = parentFragment
            // A null parent also passes, and the nullable cast then leaves callback null; any
            // other parent type leaves it untouched.
            if (parentFragment == null || parentFragment is PlaylistPagerFragment) {
                callback = parentFragment as PlaylistPagerFragment?
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context
        val database:AppDatabase?
        if (context!=null&&context.applicationContext!=null){
            database = MyApplication.database
        }else{
            database = null
        }
        this.database = database
        // Scoped to this fragment's own viewModelStore, so the view model and its data survive
        // view recreation but not removal of the fragment.
        viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(RepositoryProvider.get(requireContext())), defaultViewModelCreationExtras).get(PlaylistViewModel::class)
    }
    /** The row palette: cards and opened pages take their colour from it. */
    private val factory = lazy { resources.getIntArray(R.array.androidcolors).toList() }
    fun colors(): List<Int> = factory.value
    val holder = StateHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tagBuilder = Timber.Forest
        tagBuilder.tag("PlayListFrag: ")
        tagBuilder.d("onCreateView:")

        val view = inflater.inflate(R.layout.rv_container_with_floatbutt, container, false)
        val addPlaylistButton = view.findViewById<LottieAnimationView>(R.id.add_playlist)
        // Above the mini player, as the list's end is (bottom_offset_dp).
        (addPlaylistButton?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_offset_dp)
        progressBar = view.findViewById(R.id.progressbar)
        progressBar?.visibility = View.VISIBLE

        addPlaylistButton?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

                selectDirectory.launch(intent)
            }
        }

        // Initialize RecyclerView
        recyclerView = view.findViewById<View>(R.id.rv_view) as RecyclerView
        // Yields null if the fragment has no context, leaving the RecyclerView without a layout
        // manager.
        layoutManager = context?.let { SnappingLinearLayoutManager(it) }
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        val bottomOffsetDp = resources.getDimension(R.dimen.bottom_offset_dp)
        // The bottom offset dimension is truncated from float pixels to whole pixels.
        val spacingItemDecoration = SpacingItemDecoration(bottomOffsetDp.toInt(),8)

        recyclerView?.addItemDecoration(spacingItemDecoration)
        // Initialize the adapter for the RecyclerView
        adapter = PlaylistAdapter(this)
        recyclerView?.setAdapter(adapter)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.playlistsData.observe(viewLifecycleOwner) { list ->
            progressBar?.visibility = View.GONE
            playlists.clear()
            playlists.addAll(list)
            // The adapter diffs a copy of the new list against the rows it shows.
            adapter?.submitList(ArrayList<Any>(playlists))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
        layoutManager = null
        recyclerView = null
        // viewModel and playlists are kept, so a recreated view refills from the next emission.
        adapter = null
    }

    override fun onBackPressed():Boolean {
        fragmentManager?.popBackStack()

        // Always reports the back press as unhandled, after the popBackStack call on the fragment manager
        // when one exists.
        return false
    }

    class SnappingLinearLayoutManager(
        private val context: Context
    ) :
        LinearLayoutManager(context, VERTICAL, false) {
        /**
         * Builds a SnappingScroller aimed at the requested position and starts it.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val smoothScroller = SnappingScroller(this,context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }



}
