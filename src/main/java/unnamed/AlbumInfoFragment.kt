/*
 * Shows one album's details. onAttach requires the host to be an ActivityListener, and onCreate
 * copies the album, artist, image and source ids from the arguments bundle. onCreateView then
 * builds the collapsing header and titles from those fields. The header image comes from a bundled
 * drawable, a local file or Glide, depending on imageLink and deezerId. When deezerId is set, the
 * Repository fetches the album asynchronously, and its callback installs an AlbumAdapter in the
 * RecyclerView and hides the progress bar. The other lifecycle overrides only log, except
 * onViewCreated, which turns on nested scrolling whenever the menu view model's state emits.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.deezer.Tracks.TracksInfo
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AlbumInfoFragment : Fragment(), BackPressHandler {
    var pendingId: Int? = null
    /**
     * Assigned in onAttach, which throws a ClassCastException naming the context when the host
     * does not implement ActivityListener.
     */
    lateinit var apiRequest: ActivityListener
    /**
     * Created on first access, which is the album request in onCreateView, and only when deezerId
     * is set.
     */
    private val api by lazy { RepositoryProvider.get(requireContext()) }
    private val menuViewModel by lazy { ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java] }
    /**
     * Set in onCreateView and not cleared here; the code right after inflation dereferences it
     * with !!, relying on that assignment.
     */
    var binding: AlbumInfoBinding? = null
    lateinit var mainview: CoordinatorLayout
    var database: AppDatabase? = null
    var adapter: AlbumTrackAdapter? = null

    private val TAG = "AlbumInfoLastFM: "

    private var count = 100
    lateinit var recyclerView: RecyclerView
    /**
     * Read from the arguments in onCreate and shown in albumTitle and, joined to artistName by a
     * line break, as the toolbar title.
     */
    var albumName: String? = null
    var artistName: String? = null
    var artistNameView: TextView? = null
    lateinit var header: ImageView
    lateinit var progressBar: ProgressBar
    var imageLink: String? = null
    /**
     * Falls back to the online_album string in onCreateView when the arguments carry no
     * drive_name.
     */
    var driveName: String? = null
    /**
     * Stays null unless the arguments contain deezer_id. When set, it switches the header load to
     * Glide and triggers the remote album request.
     */
    var deezerId: Int? = null
    var driveId: Int? = null
    lateinit var collapse_toolbar: CollapsingToolbarLayout
    lateinit var appBarLayout: AppBarLayout
    var bottomLayout: LinearLayout? = null
    private val handler = MyApplication.handler7

    /**
     * Runs before the view is created, so apiRequest is already set when onCreateView reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each lifecycle callback sets the log tag first and then logs the callback's name.
        Timber.tag("AlbumInfo: ")
        Timber.d("OnAttach")
        try {
            apiRequest = context as ActivityListener
        } catch (unused: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    /**
     * Fills the argument-derived fields before onCreateView reads them to build the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("AlbumInfo:")
        Timber.d("onCreate")

        val applicationContext = context?.applicationContext
        // Without a context the database stays null, and every later use goes through a safe call,
        // so the driveId lookup then does nothing.
        database = if (applicationContext != null) {
            DatabaseProvider.getDatabase(applicationContext)
        } else {
            null
        }
        if (arguments != null) {
            requireArguments().getInt("album")
            requireArguments().getString("transition_name")
            albumName = requireArguments().getString("album_name")
            artistName = requireArguments().getString("artist_name")
            imageLink = requireArguments().getString("image_link")
            driveName = requireArguments().getString("drive_name")
            // containsKey guards the Int reads because getInt returns 0 for a missing key. Leaving
            // the field null is what later tells the header and request code that no such id
            // exists.
            if (requireArguments().containsKey("drive_id")) {
                driveId = requireArguments().getInt("drive_id")
            }
            if (requireArguments().containsKey("deezer_id")) {
                deezerId = requireArguments().getInt("deezer_id")
            }
            if (requireArguments().containsKey("genre")) {
                requireArguments().getString("genre")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later view lookup, whether by id or by binding property, goes through this
        // inflated root.
        val inflated = AlbumInfoBinding.inflate(inflater, container)
        binding = inflated
        mainview = inflated.root
        artistNameView = mainview.findViewById(R.id.artist_name)
        header = mainview.findViewById(R.id.header)!!
        val findViewById = mainview.findViewById<View>(R.id.select_textview)!! as TextView
        progressBar = binding!!.progressBar
        bottomLayout = binding!!.bottomLayout
        collapse_toolbar = binding!!.collapseToolbar
        collapse_toolbar.title = albumName + "\n" + artistName
        bottomLayout?.alpha = 0.8f
        // An expanded title color of 0 is fully transparent, so the toolbar title only appears
        // once the bar collapses. While expanded, albumTitle and the artist view carry the names.
        collapse_toolbar.setExpandedTitleColor(0)
        binding!!.albumTitle.text = albumName
        artistNameView?.text = artistName
        if (driveName == null) {
            driveName = getString(R.string.online_album)
        }
        binding!!.driveNameView.text = driveName
        // The driveId lookup runs on the IO dispatcher, off the main thread, with handler added to
        // the coroutine context.
        if (driveId != null) {
            CoroutineScope(Dispatchers.IO).launch(handler) {
                database?.albumDao()?.getAlbum(driveId!!)
            }
        }
        // Passing true makes the blue highlight style override any matching attributes already in
        // the theme.
        context?.theme?.applyStyle(R.style.colorControlHighlight_blue, true)
        recyclerView = mainview.findViewById<View>(R.id.scrollableview) as RecyclerView
        appBarLayout = mainview.findViewById(R.id.appbar)!!
        // Shown only while the album request runs; the album callbacks hide it again. When
        // deezerId is null no request is made, so it is hidden right away.
        progressBar.visibility = if (deezerId != null) View.VISIBLE else View.GONE
        // Copied to a local val so the null checks below smart-cast it, which the mutable property
        // itself cannot be.
        val imageLink = imageLink
        // Example: imageLink null shows alb2 on color2; imageLink set with deezerId null decodes a
        // file; both set loads through Glide.
        if (imageLink == null) {
            val decodeResource =
                BitmapFactory.decodeResource(this.resources, R.drawable.repeat_player_button)
            header.setImageResource(R.drawable.alb2)
            val activityResources = activity?.resources
            if (activityResources != null) {
                header.setBackgroundColor(activityResources.getColor(R.color.color2))
            }
            // Thirty pixels of padding on every side frames the placeholder inside the colored
            // background.
            header.setPadding(30, 30, 30, 30)
        } else if (deezerId == null) {
            // Without a deezerId the link is treated as a local file path and decoded
            // synchronously on the calling thread.
            header.setImageBitmap(BitmapFactory.decodeFile(imageLink))
        } else {
            val applicationContext = context?.applicationContext
            if (applicationContext != null) {
                // Glide is bound to the application context, so this load follows the
                // application's lifecycle rather than this fragment's.
                val builder = Glide.with(applicationContext)
                    .asBitmap().load(imageLink).error(R.drawable.alb2)
                // shared options instance, built on first use
                builder.apply(RequestOptions.centerCropTransform())
                    .skipMemoryCache(false).diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).into(header)
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.visibility = View.VISIBLE
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.bottom_offset_dp).toInt(),
                0
            )
        )
        // fails early when no listener is attached
        apiRequest
        // The callback captures this stable local copy, so the adapter gets the id the request was
        // made with.
        val albumDeezerId = deezerId
        if (albumDeezerId != null) {
            val albumById: Call<TracksInfo>? = api.getAlbumTracks(
                albumDeezerId
            )
            // Both callbacks touch views directly, so they depend on being delivered on the main
            // thread.
            albumById?.enqueue(object : Callback<TracksInfo> {
                // On failure no adapter is set, so the list stays empty and only the spinner is
                // hidden.
                override fun onFailure(call: Call<TracksInfo>, t: Throwable) {
                    progressBar.visibility = View.GONE
                }

                override fun onResponse(call: Call<TracksInfo>, response: Response<TracksInfo>) {
                    val body = response.body()
                    // A non-2xx status or an empty body is handled like a failure: no adapter, but
                    // the spinner is still hidden below.
                    if (response.isSuccessful && body != null) {
                        adapter = AlbumTrackAdapter(
                            this@AlbumInfoFragment.context,
                            albumDeezerId,
                            body, this@AlbumInfoFragment
                        )
                        recyclerView.adapter = adapter
                    }
                    progressBar.visibility = View.GONE
                }
            }
            )
        }
        return mainview
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("AlbumInfo: ")
        Timber.d("onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        Timber.tag("AlbumInfo: ")
        Timber.d("onDetach")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("AlbumInfo: ")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AlbumInfo: ")
        Timber.d("onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("AlbumInfo: ")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("AlbumInfo: ")
        Timber.d("onStop")
    }

    /**
     * Observing with viewLifecycleOwner ends the observation when this view is destroyed, so
     * emissions never reach a recyclerView from an older view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        menuViewModel.menuState.observe(
            viewLifecycleOwner,
            Observer { _ ->
                recyclerView.isNestedScrollingEnabled = true
            })
    }

    /**
     * Pops the back stack of this fragment's manager, doing nothing when fragmentManager is null,
     * and always returns false.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return false
    }
}
