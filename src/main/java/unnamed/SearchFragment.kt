/*
 * Shows search results in a grid, narrows them as the query text changes, and routes taps on a
 * result to an album, an artist screen or playback. The query arrives through onQueryTextChange or
 * add, gets trimmed, and is applied to the adapter with SearchFilter. Only non-blank text is kept
 * in lastSearchText. That value is copied to and from the shared view model's searchText on
 * resume, pause and stop, and cleared on destroy, so it survives view recreation. onViewCreated
 * subscribes to two view models and starts a load job. onSearchItemClick reads the tapped item's
 * code or type to choose what to open.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.model.Album
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import java.util.ArrayList
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchFragment : Fragment(),
    StringSet, View.OnTouchListener,
    OnQueryListener {
    var searchRecyclerView: RecyclerView? = null
    /**
     * Set in onAttach. It is cast to MainActivity in onTouch and onSearchItemClick, so those paths
     * assume the host is that activity.
     */
    var listener: ActivityListener? = null
    /**
     * Raw text last received, whitespace included; add compares new text against it to skip
     * repeats.
     */
    var query: String? = null
    /**
     * Assigned in onCreateView, so onTouch and onActivityCreated rely on onCreateView having run
     * first.
     */
    lateinit var imm: InputMethodManager
    /**
     * Recreated in every onCreateView and nulled in onDestroyView; it wraps the fragment-level
     * searchResults list, so the items outlive the view.
     */
    var searchAdapter: SearchSectionsAdapter? = null
    var searchViewModelHolder: Any? = null
    var database: AppDatabase? = null
    /**
     * Only ever set from the view model or from a non-blank query, so clearing the search box does
     * not erase the value saved on pause or stop.
     */
    var lastSearchText: String? = null

    /**
     * Index 0 is read as MenuActivityViewModel through getSearchViewModel; index 1 as
     * SearchViewModelState in onViewCreated.
     */
    val searchViewModelLazy = lazy { ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java] }
    val fileViewModelLazy = lazy { ViewModelProvider(this)[SearchViewModelState::class.java] }

    val coroutineScope = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * Owned by the fragment rather than the view, so each adapter made in onCreateView sees the
     * same items.
     */
    val searchResults: ArrayList<SearchResults> = ArrayList()

    /**
     * Hides the keyboard twice: first through the activity's focused view, then through this
     * fragment's window token. Returning false leaves the touch unconsumed, so the view still
     * handles it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            val inputMethodManager1: InputMethodManager =
                (listener as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = activity?.currentFocus
            if (currentFocus != null) {
                inputMethodManager1.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
            // A failed cast or lookup is only printed, and the second hide below still runs.
            e.printStackTrace()
        }
        imm.hideSoftInputFromWindow(
            view?.applicationWindowToken, 0
        )
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val editor = Timber.Forest
        editor.d("SearchActivity: --")
        editor.i("onActivityCreated")
        // The keyboard is kept hidden whenever the activity window gains focus, not only on this
        // first call.
        activity?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        imm.hideSoftInputFromWindow(
            view?.applicationWindowToken, 0
        )
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val editor = Timber.Forest
        editor.d("SearchActivity: ")
        editor.i("onAttach")
        // The host context must implement ActivityListener; otherwise attaching fails with a
        // ClassCastException that names the context.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement onSomeEventListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = context?.applicationContext
        // database stays null when the fragment has no context yet.
        database = if (applicationContext != null) {
            DatabaseProvider.getDatabase(applicationContext)
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val editor = Timber.Forest
        editor.d("SearchActivity:")
        editor.i("onCreateView")
        editor.d("onCreateView: ")
        editor.i(
            "back_searchViewVisible--" + MainActivity.backSearchViewVisible + "  searchViewVisible--false" +
                    "search_text---" + lastSearchText
        )
        val view: View = inflater.inflate(R.layout.fragment_search, container, false)
        // Throws a NullPointerException when there is no activity or the service is not an
        // InputMethodManager.
        imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
        activity?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        imm.hideSoftInputFromWindow(
            view.applicationWindowToken, 0
        )
        editor.d("Search Data: ")
        editor.i("ofinished")
        // Built with the fragment's context and callback index 0, over the shared searchResults
        // list.
        searchAdapter =
            SearchSectionsAdapter(
                requireContext(),
                searchResults,
                SearchItemClickCallback(this, 0)
            )
        // Restores the saved search text so a recreated view continues from the last query.
        lastSearchText = getSearchViewModel().searchText
        searchRecyclerView = view.findViewById(R.id.searchalbumRV)
        searchRecyclerView?.setHasFixedSize(true)
        // With no item animator, filtered changes are applied without change animations.
        searchRecyclerView?.itemAnimator = null
        if (searchAdapter == null) {
            editor.d("searchAllAdapter: ")
            editor.i("null")
            searchAdapter =
                SearchSectionsAdapter(
                    requireContext().applicationContext,
                    searchResults,
                    SearchItemClickCallback(this, 1)
                )
            searchRecyclerView?.adapter = searchAdapter
        } else {
            editor.d("searchAllAdapter: ")
            editor.i("NOT NULL")
        }
        // Attaches the adapter when the RecyclerView has none yet.
        if (searchRecyclerView?.adapter == null) {
            editor.d("searchAlbum")
            editor.i("RecyclerView.adapter -- null")
            searchRecyclerView?.adapter = searchAdapter
        }
        // Orientation sets both the column count and the spacing: portrait gives 3 and 3,
        // landscape gives 5 and 5.
        val currentOrientation = this.resources.configuration.orientation
        val gridCols: Int
        gridCols = if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }
        val spacing: Int
        spacing = if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }
        val gridLayoutManager = MainViewpager.MyGridLayoutManager(3)
        gridLayoutManager.spanCount = gridCols
        // Every row takes the whole width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = spacing
        }
        searchRecyclerView?.layoutManager = gridLayoutManager
        return view
    }

    override fun onDestroy() {
        // Clearing the stored text here means the next instance of this screen starts with an
        // empty search.
        getSearchViewModel().searchText = ""
        val editor = Timber.Forest
        editor.d("SearchActivity:")
        editor.i("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view; onCreateView builds new ones.
        searchAdapter = null
        searchRecyclerView = null
        searchViewModelHolder = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button pops this fragment off the back stack and consumes the event;
        // any other item is left to other handlers.
        if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.popBackStack()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        val editor = Timber.Forest
        editor.d("SearchActivity: ")
        editor.i("onPause")
        // Saves the last non-blank query back to the view model; onStop does the same.
        getSearchViewModel().searchText = lastSearchText
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the search action while this fragment supplies its own search.
        menu.findItem(R.id.action_search).isVisible = false
    }

    override fun onResume() {
        super.onResume()
        val editor = Timber.Forest
        editor.d("SearchActivity: ")
        editor.i("onResume")
        lastSearchText = getSearchViewModel().searchText
    }

    override fun onStop() {
        super.onStop()
        val editor = Timber.Forest
        editor.d("SearchActivity: ")
        editor.i("onStop")
        getSearchViewModel().searchText = lastSearchText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added when it is recreated.
        val result: SearchViewModelState = fileViewModelLazy.value
        // The loaded library becomes the list that the query filters.
        result.liveData.observe(
            viewLifecycleOwner
        ) {
            searchResults.clear()
            searchResults.addAll(it)
            searchAdapter?.let { adapter ->
                adapter.notifyDataSetChanged()
                query?.let { q -> SearchFilter(adapter, 5).filter(q) }
            }
        }
        // The playing track's row is marked.
        getSearchViewModel().currentTrackId.observe(
            viewLifecycleOwner
        ) { id ->
            searchAdapter?.let { if (it.playingId != id) { it.playingId = id; it.notifyDataSetChanged() } }
        }
        val result2: SearchViewModelState = fileViewModelLazy.value
        // The load job runs on a newly created scope with the shared dispatcher rather than on the
        // view lifecycle scope.
        CoroutineScope(Dispatchers.IO).launch {
            result2.load()
        }
    }


    /**
     * Trims the text, then filters the adapter with the untrimmed query. A blank query still
     * filters, but only non-blank text updates lastSearchText. Null input throws at the !! below.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            val editor = Timber.Forest
            editor.d("onQueryTextChange: ")
            editor.i(newText)
        }
        query = newText
        var len: Int = newText!!.length - 1
        var paddingLeft = 0
        var paddingBottom = 0

        // Finds the bounds of the text without leading and trailing whitespace
        while (paddingLeft <= len) {
            // While paddingBottom is 0, the loop scans forward; the first non-space character
            // flips it to 1, and the scan then moves backward from the end. Characters at or below
            // a space count as padding. For "  ab " the scan ends with paddingLeft 2 and len 3,
            // which gives "ab". All-blank text pushes paddingLeft past len, so the range is empty.
            var isPaddingChar: Boolean =
                newText[if (paddingBottom == 0) paddingLeft else len] <= ' '
            if (paddingBottom != 0) {
                if (!isPaddingChar) {
                    break
                }
                len--
            } else if (!isPaddingChar) {
                paddingBottom = 1
            } else {
                paddingLeft++
            }
        }
        if (newText.subSequence((paddingLeft..len)).toString() == "") {
            searchAdapter?.let {
                SearchFilter(it, 5).filter(query)
            }
        } else {
            searchAdapter?.let {
                SearchFilter(it, 5).filter(query)
            }
            lastSearchText = query
        }
        return true
    }

    /**
     * Works like onQueryTextChange, with two differences: text equal to the current query is
     * ignored, and blank text neither filters nor changes lastSearchText.
     */
    override fun add(newText: String) {
        val editor = Timber.Forest
        editor.d("onQueryTextChange: ")
        editor.i(newText)
        if (newText != query) {
            query = newText
            var len: Int = newText.length - 1
            var paddingLeft = 0
            var paddingBottom = 0

            // Finds the bounds of the text without leading and trailing whitespace
            while (paddingLeft <= len) {
                var isPaddingChar: Boolean =
                    newText[if (paddingBottom == 0) paddingLeft else len] <= ' '
                if (paddingBottom != 0) {
                    if (!isPaddingChar) {
                        break
                    }
                    len--
                } else if (!isPaddingChar) {
                    paddingBottom = 1
                } else {
                    paddingLeft++
                }
            }
            if (newText.subSequence((paddingLeft..len)).toString() != "") {
                searchAdapter?.let {
                    SearchFilter(it, 5).filter(query)
                }
                lastSearchText = query
            }
        }
    }

    /**
     * Submitting only logs; returning true marks the event handled.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val editor = Timber.Forest
        editor.d("onQueryTextSubmit: ")
        editor.i(query)
        return true
    }

    /**
     * custom 1 loads an album from v and custom 2 opens artist info from v's artist fields. Any
     * other value dispatches on the result's type: 1 loads an album, 2 opens artist info from
     * title and fId, 3 plays, and null or other types do nothing.
     */
    fun onSearchItemClick(v: Any?, custom: Int?) {
        tappedResult = v as? SearchResults
        // Set before branching, so every tap sets the flag, including taps that end up doing
        // nothing.
        MainActivity.backSearchViewVisible = true
        when (custom) {
            1 -> {
                MainActivity.backSearchViewVisible = true
                CoroutineScope(
                        Dispatchers.IO
                    ).launch(
                    coroutineScope,
                    block = {
                        resultAlbumLookup(v!!, this@SearchFragment)
                    }
                )
            }
            2 -> {
                MainActivity.backSearchViewVisible = true
                if (listener != null) {
                    (listener as MainActivity).openArtistInfo(
                        (v as SearchResults).mArtistID,
                        v.driveId,
                        null,
                        false,
                        "ArtistInfo", null, this,
                        null,
                        null,
                        v.thumbnailimage_link,
                        v.deezer_id?.toInt()
                    )
                }
            }
            else -> {
                val searchResults = v as SearchResults
                val type = searchResults.type
                if (type != null && type == 1) {
                    MainActivity.backSearchViewVisible = true
                    // Type 1 rows are albums (Albums.fId).
                    val job: suspend CoroutineScope.() -> Unit = { albumLookup(searchResults, this@SearchFragment) }
                    CoroutineScope(Dispatchers.IO).launch(coroutineScope, block = job)
                } else if (type == null || type != 2) {
                    if (type != null) {
                        val x = 3
                        if (type == x) {
                            // The queue holds every type-3 item in adapter order, and position is
                            // the tapped item's index within it. For items [A(3), X(1), B(3)] with
                            // B tapped, the queue is [A, B] and position is 1. If no fId matches,
                            // position stays 0; with duplicate fIds, the last match wins.
                            val fileViews: ArrayList<FileViewModel> = ArrayList()
                            val adapter1: List<SearchResults>? =
                                if (searchAdapter == null) null else searchAdapter!!.items
                            var position = 0
                            var startPosition = 0
                            // Requires searchAdapter to be set; otherwise the !! throws.
                            for (i in adapter1!!) {
                                if (i.type == x) {
                                    // Copies each result's file, album, artist, drive and timing
                                    // fields into a FileViewModel; the remaining arguments are
                                    // fixed values.
                                    val fileView = FileViewModel(
                                        fId = i.fId, file_kind = i.file_kind, file_link = i.file_link, drive_name = i.drive_name,
                                        file_mimeType = i.file_mimeType, play_url = i.play_url, mAlbum = i.album, mAlbumID = i.mAlbumID,
                                        mArtist = i.artist, mArtistID = i.mArtistID, mCloudId = i.cloudId, driveId = i.driveId,
                                        mDurationMs = i.mDurationMs, mDurationString = i.duration, mIsUpdated = i.mIsUpdated,
                                        mTitle = i.title, thumbnailimage_link = i.thumbnailimage_link, album_deezer_id = i.album_deezer_id,
                                        start_position = i.start_position, end_position = i.end_position, main_link = i.main_link
                                    )
                                    fileViews.add(fileView)
                                    if (searchResults.fId == i.fId) {
                                        position = startPosition
                                    }
                                    startPosition++
                                }
                            }
                            // The serialized queue string and the start position are passed to
                            // startPlayback together with the list.
                            val queueKey: String =
                                QueueStarter.queueTitle(3, fileViews)
                            QueueStarter.startPlayback(position, queueKey, fileViews)
                        }
                    }
                } else {
                    // Unlike custom code 2, this branch opens artist info from the result's fId
                    // (the Artists row) rather than mArtistID.
                    MainActivity.backSearchViewVisible = true
                    if (listener != null) {
                        (listener as MainActivity).openArtistInfo(
                            searchResults.fId,
                            searchResults.driveId,
                            null,
                            false,
                            "ArtistInfo", null, this,
                            null,
                            null,
                            searchResults.thumbnailimage_link,
                            searchResults.deezer_id?.toInt())
                    }
                }
            }
        }
    }

    /**
     * The activity's MenuActivityViewModel, from searchViewModelLazy.
     */
    fun getSearchViewModel(): MenuActivityViewModel {
        return searchViewModelLazy.value
    }

    /** The result tapped last: showAlbum opens its album with the result's drive name. */
    private var tappedResult: SearchResults? = null

    /** Opens the album that albumLookup or resultAlbumLookup read over this screen; no album, no page. */
    fun showAlbum(album: Album?) {
        album ?: return
        (listener as MainActivity).openAlbumInfo(album, "AlbumInfo", null, this, album.drive_id, tappedResult?.drive_name, null, null)
    }
}
