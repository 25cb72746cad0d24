/*
 * Shows the stored playlists in a vertical list and lets the user add a custom playlist by picking
 * a document-tree folder. onAttach binds the host activity as the ActivityListener and, when
 * MainActivity.showPlaylist is false, the parent pager fragment as callback, while onCreate
 * resolves the database and the view model. onCreateView builds the list and add button with the
 * spinner showing, and onViewCreated copies each playlistsData emission into playlists before
 * refreshing the adapter. A picked folder becomes a CUSTOM playlist passed to
 * viewModel.createPlaylist.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import com.airbnb.lottie.LottieAnimationView
import unnamed.ActivityListener
import unnamed.BackPressHandler
import androidx.fragment.app.Fragment
import unnamed.Colors
import unnamed.CoroutineScopeHolder
import unnamed.ListItemAnimator
import unnamed.PlaylistHelper
import unnamed.PlaylistPagerFragment
import unnamed.PlaylistViewModel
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
    var adapter:PlaylistHelper?=null
    var recyclerView:RecyclerView?=null
    var database: AppDatabase?=null
    lateinit var listener:ActivityListener
    var progressBar: ProgressBar? = null
    lateinit var viewModel: PlaylistViewModel
    /**
     * Filled only by the playlistsData observer, and sized again when a new playlist is created.
     */
    val playlists:ArrayList<PlaylistEntity> by lazy { arrayListOf() }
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

                val arrayList = playlists
                // The third argument is the current playlist count, so with three playlists loaded
                // the new entity gets 3, one past the last index.
                val playlistEntity = PlaylistEntity(uri.toString(),0,arrayList.size, PlaylistType.CUSTOM.toString())
                viewModel.createPlaylist(playlistEntity)
            }
        }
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
            database = MyApplication.getDatabase(context.applicationContext)
        }else{
            database = null
        }
        this.database = database
        // Scoped to this fragment's own viewModelStore, so the view model and its data survive
        // view recreation but not removal of the fragment.
        viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(3), defaultViewModelCreationExtras).get(PlaylistViewModel::class)
    }
    private val factory = CoroutineScopeHolder(Colors, 13)
    val holder = StateHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tagBuilder = Timber.Forest
        tagBuilder.tag("PlayListFrag: ")
        tagBuilder.d("onCreateView:")

        val view = inflater.inflate(R.layout.rv_container_with_floatbutt, container, false)
        val addPlaylistButton = view.findViewById<LottieAnimationView>(R.id.add_playlist)
        progressBar = view.findViewById(R.id.progressbar)
        progressBar?.visibility = View.VISIBLE

        addPlaylistButton.setOnClickListener {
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
        recyclerView!!.itemAnimator = ListItemAnimator()

        val bottomOffsetDp = resources.getDimension(R.dimen.bottom_offset_dp)
        // The bottom offset dimension is truncated from float pixels to whole pixels.
        val spacingItemDecoration = SpacingItemDecoration(bottomOffsetDp.toInt(),8)

        recyclerView?.addItemDecoration(spacingItemDecoration)
        // Initialize the adapter for the RecyclerView
        adapter = PlaylistHelper(this)
        recyclerView?.setAdapter(adapter)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                // Observing keeps deezerCache active for this view's lifetime even though the
                // observer does nothing.
                viewModel.deezerCache?.observe(viewLifecycleOwner){

                }

        viewModel.playlistsData.observe(viewLifecycleOwner) { list ->
            progressBar?.visibility = View.GONE
            playlists.clear()
            playlists.addAll(list)
            // The whole list is replaced, so every row is rebound rather than diffed.
            adapter?.notifyDataSetChanged()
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

    override fun handleBackPress():Boolean {
        fragmentManager?.V()

        // Always reports the back press as unhandled, after the V call on the fragment manager
        // when one exists.
        return false
    }

    class SnappingLinearLayoutManager(
        private val context: Context
    ) :
        LinearLayoutManager(VERTICAL) {
        /**
         * Builds a SnappingScroller aimed at the requested position and hands it to G0.
         */
        override fun F0(recyclerView: RecyclerView, position: Int) {
            val smoothScroller = SnappingScroller(this,context)
            smoothScroller.targetPosition = position
            G0(smoothScroller)
        }
    }



}
