/*
 * Shows locally stored search results in a grid and turns taps on them into playback or detail
 * pages. The activity-scoped DatabaseViewModel publishes the result list, and each emission is
 * copied into searchResults, the list SearchSectionsAdapter was built with, before the current
 * query filter is reapplied. Query text arrives through add and onQueryTextChange, which run the
 * adapter's filter and keep non-blank text in searchText. searchText is written to the shared
 * MenuActivityViewModel's selectedFileId on pause and stop, read back when the view is created and
 * on resume, and cleared on destroy. onItemClicked checks the adapter's view type first and then
 * the result's type: albums load their tracks on an IO coroutine, artists open through
 * MainActivity, and tracks become a play queue.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.BuildConfig
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.model.Album
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CloudSearchFragment : Fragment(), StringSet, View.OnTouchListener, OnQueryListener {
    var recyclerView: RecyclerView? = null
    var activityListener: ActivityListener? = null
    /**
     * Scoped to the activity, so other fragments using requireActivity() see the same
     * MenuActivityViewModel. It is created on first access, which needs the fragment to be
     * attached.
     */
    private val searchStateViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java]
    }
    private val searchState: MenuActivityViewModel
        private get() = searchStateViewModel.value
    /**
     * The last non-blank query, carried across pause, stop and resume through
     * searchState.selectedFileId.
     */
    private var searchText: String? = null
    /**
     * The latest text from the query callbacks; add compares against it to skip repeated text.
     */
    private var query: String? = null
    private lateinit var inputMethodManager: InputMethodManager
    private var searchAdapter: SearchSectionsAdapter? = null
    var searchHolder: SearchPagerFragment? = null
    /**
     * This is the list object handed to SearchSectionsAdapter, and the observer clears and refills
     * the same instance rather than replacing it.
     */
    private val searchResults = ArrayList<SearchResults>()
    var database: AppDatabase? = null

    private val resultsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[DatabaseViewModel::class.java]
    }

    /**
     * The context element of the IO coroutines in onItemClicked. A failure there is logged in
     * debug builds only and is otherwise dropped.
     */
    private val searchScope = CoroutineExceptionHandler { _, throwable ->
        if (BuildConfig.DEBUG) Log.e("searchScope", "Showing search results failed!", throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The database is looked up from the application context rather than the activity.
        database = context?.applicationContext?.let { DatabaseProvider.getDatabase(it) }

    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again for a recreated view.
        resultsViewModel.value.repository.observe(viewLifecycleOwner,Observer(  { results ->

            searchResults.apply {
                clear()
                addAll(results)
            }
            // With a query set, new data is filtered again so the rows still match; for example, a
            // query of "ab" reruns filter("ab"). With no query, the whole change is only notified.
            query?.let { searchAdapter?.filter?.filter(it) } ?: searchAdapter?.notifyDataSetChanged()
        }))

        // Runs after the observer is registered, so the loaded list reaches it.
        resultsViewModel.value.loadAsync()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.tag("SearchActivity:")
        Timber.d("onCreateView")
        Timber.tag("onCreateView: ")
        Timber.d("back_searchViewVisible--" + MainActivity.backSearchViewVisible + "  searchViewVisible--falsesearch_text---" + searchText)
        val rootView = inflater.inflate(R.layout.fragment_search, container, false)

        // The as? gives null when there is no activity or the service has another type, and !!
        // then throws.
        inputMethodManager = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
        // Keeps the soft keyboard hidden while this screen has focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        inputMethodManager.hideSoftInputFromWindow(rootView.applicationWindowToken, 0)

        Timber.tag("Search Data: ")
        Timber.d("ofinished")

        // Clicks on any row are passed to onItemClicked together with the row's view type.
        searchAdapter = SearchSectionsAdapter(requireContext(), searchResults,  { item, viewType -> onItemClicked(
            item,
            viewType
        ) })

        // Restores the text saved by onPause or onStop.
        searchText = searchState.selectedFileId
        // Locate RecyclerView intro
        recyclerView = rootView.findViewById(R.id.searchalbumRV)

        recyclerView?.apply {
            setHasFixedSize(true)
        }

        // Row change animations are turned off.
        recyclerView?.itemAnimator = null
        if (searchAdapter==null) {
            Timber.tag("searchAllAdapter: ")
            Timber.d("null")
            searchAdapter = SearchSectionsAdapter(
                requireContext().applicationContext,
                searchResults
            ,  { item, viewType -> onItemClicked(item,viewType) })
            recyclerView?.setAdapter(searchAdapter)
        }  else {
            Timber.tag("searchAllAdapter: ")
            Timber.d("NOT NULL")
        }

        // The adapter is set here only if the RecyclerView has none yet.
        if (recyclerView?.adapter == null) {
            Timber.tag("searchAlbum")
            Timber.d("RecyclerView.adapter -- null")
            recyclerView?.setAdapter(searchAdapter)
        }

        val orientation = resources.configuration.orientation
        // Portrait gives 3 columns and any other orientation gives 5.
        val itemCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5

        // Every position spans itemCount, which equals spanCount, so each item fills a whole row.
        // In portrait, for example, spanCount 3 and span size 3 give one item per row.
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {


                return itemCount
            }
        }

        // The 3 passed here is replaced by spanCount just below.
        val layoutManager: GridLayoutManager = MainViewpager.MyGridLayoutManager(3)
        layoutManager.spanCount = itemCount
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView?.setLayoutManager(layoutManager)

        return rootView


    }

    override fun onPrepareOptionsMenu(menu: Menu) { //This method is called every time the menu is to be shown and may be used to change its content; for example, to set which items are enabled or disabled.
        super.onPrepareOptionsMenu(menu)
        val action = menu.findItem(R.id.action_search)
        // Hides the search action each time the menu is prepared while this fragment adds to it.
        action.isVisible = false
    }

    override fun onDestroy() {
        // Runs after onStop, so it overrides the text saved there and the next instance starts
        // with an empty selectedFileId.
        searchState.selectedFileId = ""
        Timber.tag("SearchActivity:")
        Timber.d("onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("SearchActivity: ")
        Timber.d("onPause")
        searchState.selectedFileId = searchText
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("SearchActivity: ")
        Timber.d("onAttach")
        // The host must implement ActivityListener, or attaching fails with a ClassCastException
        // that names the context.
        activityListener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement onSomeEventListener"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("SearchActivity: ")
        Timber.d("onResume")
        searchText = searchState.selectedFileId
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("SearchActivity: ")
        Timber.d("onStop")
        searchState.selectedFileId = searchText
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // Handle presses on the action bar items
        if (item.itemId == android.R.id.home) {
            // The home (up) button pops the activity's fragment back stack. Any other item returns
            // false, leaving it to other handlers.
            activity?.supportFragmentManager?.popBackStack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view-bound references; onCreateView builds them again for a new view.
        searchAdapter = null
        recyclerView = null
        searchHolder = null
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            // The listener is cast to MainActivity. If that cast fails, the exception is caught
            // and printed, and the hide call below still runs.
            val inputMethodManager = (activityListener  as MainActivity).getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val view = activity?.currentFocus
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A second hide uses the fragment's root view and the manager kept from onCreateView.
        // Returning false leaves the touch unconsumed.
        inputMethodManager.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.tag("SearchActivity: --")
        Timber.d("onActivityCreated")
        // Runs after onCreateView, so the lateinit inputMethodManager is already set.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        inputMethodManager.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
        super.onActivityCreated(savedInstanceState)
    }

    override fun add(newText: String) {
        Timber.tag("onQueryTextChange: ")
        Timber.d(newText)
        // Repeated text is ignored; for example, "rock" followed by "rock" returns at once.
        if (newText == query) return
        query = newText
        // Blank text updates query but leaves the list filtered and searchText unchanged.
        if (newText.trim { it <= ' ' } != "") {
            searchAdapter?.filter?.filter(query)
            searchText = query
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Timber.tag("onQueryTextSubmit: ")
        Timber.d(query)
        return true
    }

    /**
     * Unlike add, this filters even for blank text and does not skip repeats; only non-blank text
     * is saved to searchText. A null newText throws at the !! below.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            Timber.tag("onQueryTextChange: ")
            Timber.d(newText)
        }
        query = newText
        if (newText!!.trim { it <= ' ' } == "") {
            searchAdapter?.filter?.filter(query)
        } else {
            searchAdapter?.filter?.filter(query)
            searchText = query
        }
        return true
    }

    fun onItemClicked(item: Any?, viewType: Int?) {
        // Set for every click before the branches; searchAlbum later resets it to false once an
        // album's tracks are loaded.
        MainActivity.backSearchViewVisible = true
        // View type 1 loads the album's tracks off the main thread and plays them.
        if (viewType != null && viewType == 1) {
            MainActivity.backSearchViewVisible = true
            CoroutineScope(Dispatchers.IO).launch(searchScope) {
                searchAlbum(item as SearchResults)
            }
        } else if (viewType != null && viewType == 2) {
            MainActivity.backSearchViewVisible = true

            activityListener?.let {
                val result = item as SearchResults
                (it as MainActivity).openArtistInfo(
                    result.mArtistID,
                    result.driveId,
                    null,
                    false,
                    "ArtistInfo",
                    null,
                    this,
                    null,
                    null,
                    result.thumbnailimage_link,
                    // A track row's deezer_id is the track's: the page finds its artist's by name.
                    null
                )
            }

        } else {
            // Any other view type is handled by the result's own type field.
            val result = item as SearchResults
            if (result.type == 1) {
                MainActivity.backSearchViewVisible = true
                CoroutineScope(Dispatchers.IO).launch(searchScope) {
                    // Type 1 rows are albums (Albums.fId): their page opens over the search.
                    SearchAlbumLoader(result, this@CloudSearchFragment).invoke()
                }
            } else if (result.type == 2) {
                MainActivity.backSearchViewVisible = true
                activityListener?.let {
                    // An artist row (Artists.fId) opens the artist's page, with its Deezer id.
                    (it as MainActivity).openArtistInfo(result.fId, result.driveId, null, false, "ArtistInfo",  null
                        , this
                        , null
                        , null
                        , result.thumbnailimage_link
                        , result.deezer_id?.toInt()
                    )
                }
            } else if (result.type == 3) {
                // The queue is made from each type-3 row currently displayed, in display order,
                // and position is the tapped row's index among them. For example, displayed rows
                // [album, A, artist, B, C] with a tap on C give the queue [A, B, C] at position 2.
                val myArtists: MutableList<FileViewModel> = ArrayList()
                var position = 0
                var newPosition = 0
                // !! throws if the adapter has been cleared by onDestroyView.
                for (i in searchAdapter?.displayedResults!!) {
                    if (i.type == 3) {
                        val file = FileViewModel(
                            fId = i.fId, file_kind = i.file_kind, file_link = i.file_link, drive_name = i.drive_name,
                            file_mimeType = i.file_mimeType, play_url = i.play_url, mAlbum = i.album, mAlbumID = i.mAlbumID,
                            mArtist = i.artist, mArtistID = i.mArtistID, mCloudId = i.cloudId, driveId = i.driveId,
                            mDurationMs = i.mDurationMs, mDurationString = i.duration, mIsUpdated = i.mIsUpdated,
                            mTitle = i.title, thumbnailimage_link = i.thumbnailimage_link, album_deezer_id = i.album_deezer_id,
                            start_position = i.start_position, end_position = i.end_position, main_link = i.main_link
                        )
                        myArtists.add(file)
                        // If several tracks share an fId, the last one found sets the position.
                        if (result.fId == i.fId) {
                            position = newPosition
                        }
                        newPosition++
                    }
                }

                // The queue title comes from QueueStarter for kind 3 with these files.
                val queueTitle = QueueStarter.queueTitle(3, myArtists)

                // Start Playing the downloaded files.
                QueueStarter.startPlayback(position, queueTitle, myArtists)
            }
        }

    }
    /** Opens the album page of a search result's album over the search; no album opens nothing. */
    fun showAlbum(album: Album?) {
        // A null album returns with nothing opened.
        album ?: return
        // The drive name comes from the displayed album row with the same fId, or null if there is
        // none.
        val result = searchAdapter?.displayedResults?.firstOrNull { it.type == 1 && it.fId == album.fId }
        (activity as MainActivity).openAlbumInfo(album, "AlbumInfo", null, this, album.drive_id, result?.drive_name, null, null)
    }

    /**
     * Called on an IO coroutine from onItemClicked.
     */
    private fun searchAlbum(song: SearchResults?) {


        // Playback always starts at the album's first track.
        val mSelectedIndex = 0

        // The album's tracks, from its first: an album row's id is the album's (Albums.fId).
        val filesToPlay: List<FileViewModel> = database?.fileDao()?.getFilesByAlbumId(song!!.id) ?: return
        // Reached only when a track list came back; a null database or DAO returns before this and
        // leaves the flag true.
        MainActivity.backSearchViewVisible = false
        // The player is started on the main thread, in the activity's scope.
        (activity as MainActivity?)?.lifecycleScope?.launch { QueueStarter.startPlayback(mSelectedIndex, QueueStarter.queueTitle(3, filesToPlay), filesToPlay) }
    }

}
