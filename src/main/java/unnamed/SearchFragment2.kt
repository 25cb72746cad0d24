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
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows search results in a grid, filters them as the query text changes, and opens albums,
 * artists or a song queue when an item is clicked.
 */
class SearchFragment2 : Fragment(), QueryTextListener, View.OnTouchListener, TextFilter.StringPredicate {
    var recyclerView: RecyclerView? = null
    var activityListener: ActivityCallbacks2? = null
    /**
     * Scoped to the activity, so the selected text and queue-id events are shared with the other
     * fragments of that activity; lazy because requireActivity() fails before attach.
     */
    private val searchStateViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java]
    }
    private val searchState: MenuActivityViewModel
        private get() = searchStateViewModel.value
    private var searchText: String? = null
    private var query: String? = null
    private lateinit var inputMethodManager: InputMethodManager
    private var searchAdapter: SearchResultsAdapter2? = null
    private var searchHolder: SearchPagerFragment? = null
    private val searchResults = ArrayList<SearchResults>()
    private var database: AppDatabase? = null

    private val resultsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[DatabaseViewModel::class.java]
    }

    /**
     * Handler for the IO coroutines launched from item clicks; a failure is logged in debug builds
     * only and otherwise dropped.
     */
    private val searchScope = CoroutineExceptionHandler { _, throwable ->
        if (BuildConfig.DEBUG) Log.e("searchScope", "Showing search results failed!", throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taken from the application context so the database does not hold on to this fragment's
        // context.
        database = context?.applicationContext?.let { MyApplication.getDatabase(it) }

    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {

        // The list is changed in place instead of being reassigned because this same instance is
        // handed to the adapter in onCreateView.
        resultsViewModel.value.repository.observe(viewLifecycleOwner,Observer(  { results ->

            searchResults.apply {
                clear()
                addAll(results)
            }
        }))

        // Observed with the view lifecycle, so events stop arriving once the view is destroyed;
        // the playlist is opened on the view's lifecycle scope for the same reason.
        searchState.queueIdEvent
            .observe(viewLifecycleOwner,EventObserver(
                { event ->
                    MainActivity.activityVisible = false
                    when (event) {
                        is ViewModel.QueueId -> {
                            val playlistId = event.queueId

                            viewLifecycleOwner.lifecycleScope.launch {
                                (activity as MainActivity).openPlaylist(
                                    0,
                                    myPlaylistId = playlistId,
                                    ignoreDelay = true,
                                    keepPlaying = false
                                )
                            }

                        }

                    }

                }))


        // Loading starts only after the observer above is registered.
        resultsViewModel.value.loadAsync()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.tag("SearchActivity:")
        Timber.d("onCreateView")
        Timber.tag("onCreateView: ")
        Timber.d("back_searchViewVisible--" + MainActivity.userIsInteracting + "  searchViewVisible--falsesearch_text---" + searchText)
        val rootView = inflater.inflate(R.layout.fragment_search, container, false)

        // The double-bang throws if the fragment has no activity or the service is not an
        // InputMethodManager; onActivityCreated and onTouch rely on this field being set here
        // first.
        inputMethodManager = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        inputMethodManager.hideSoftInputFromWindow(rootView.applicationWindowToken, 0)

        Timber.tag("Search Data: ")
        Timber.d("ofinished")

        searchAdapter = SearchResultsAdapter2(requireContext(), searchResults,  { item, viewType -> onItemClicked(
            item,
            viewType
        ) })

        // Restores the text kept in the shared state; onPause and onStop write it back.
        searchText = searchState.selectedFileId
        // Locate RecyclerView intro
        recyclerView = rootView.findViewById(R.id.searchalbumRV)

        recyclerView?.apply {
            setHasFixedSize(true)
        }

        recyclerView?.itemAnimator = null
        if (searchAdapter==null) {
            Timber.tag("searchAllAdapter: ")
            Timber.d("null")
            searchAdapter = SearchResultsAdapter2(
                requireContext().applicationContext,
                searchResults
            ,  { item, viewType -> onItemClicked(item,viewType) })
            recyclerView?.setAdapter(searchAdapter)
        }  else {
            Timber.tag("searchAllAdapter: ")
            Timber.d("NOT NULL")
        }

        // Attaches the adapter when the RecyclerView does not have one yet.
        if (recyclerView?.adapter == null) {
            Timber.tag("searchAlbum")
            Timber.d("RecyclerView.adapter -- null")
            recyclerView?.setAdapter(searchAdapter)
        }

        val orientation = resources.configuration.orientation
        // Three columns in portrait, five otherwise.
        val itemCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5

        // Every position takes the full span count, so each item fills a whole row; in portrait
        // that is 3 of 3 spans.
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {


                return itemCount
            }
        }

        // The span count given here is replaced by itemCount on the next line.
        val layoutManager: GridLayoutManager = MainViewpager.MyGridLayoutManager(3)
        layoutManager.spanCount = itemCount
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView?.setLayoutManager(layoutManager)

        return rootView


    }

    override fun onPrepareOptionsMenu(menu: Menu) { //This method is called every time the menu is to be shown and may be used to change its content; for example, to set which items are enabled or disabled.
        super.onPrepareOptionsMenu(menu)
        val action = menu.findItem(R.id.action_search)
        action.isVisible = false
    }

    /**
     * Clears the shared text so a later instance starts empty; onPause and onStop run before this
     * and save it.
     */
    override fun onDestroy() {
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
        // The host must implement ActivityCallbacks2; any other host fails at attach with a
        // clearer message.
        activityListener = try {
            context as ActivityCallbacks2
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
        // Re-reads the shared text, which may have been changed while this fragment was paused.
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
            activity?.supportFragmentManager?.popBackStack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references that belong to the view; the fragment itself can outlive its view.
        searchAdapter = null
        recyclerView = null
        searchHolder = null
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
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
        inputMethodManager.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
        throw NullPointerException()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.tag("SearchActivity: --")
        Timber.d("onActivityCreated")
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // inputMethodManager is already set here because onCreateView runs before
        // onActivityCreated.
        inputMethodManager.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onQueryTextChange(newText: String) {
        Timber.tag("onQueryTextChange: ")
        Timber.d(newText)
        // The same text twice in a row is ignored. Blank text does not change the filter, so the
        // previous results stay shown and searchText keeps its last non-blank value.
        if (newText == query) return
        query = newText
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
     * Unlike onQueryTextChange, blank text is still passed to the filter. Only non-blank text is
     * stored in searchText. Null input throws at the double-bang below.
     */
    override fun accepts(newText: String?): Boolean {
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

    /**
     * viewType 1 opens an album, 2 opens an artist by artistId and artistName. Any other view type
     * is dispatched on resultType: 1 album, 2 artist by id and name, 3 a song queue.
     */
    fun onItemClicked(item: Any, viewType: Int?) {
        MainActivity.userIsInteracting = true
        if (viewType != null && viewType == 1) {
            MainActivity.userIsInteracting = true
            CoroutineScope(Dispatchers.IO).launch(searchScope) {
                searchAlbum(item as SearchResults)
            }
        } else if (viewType != null && viewType == 2) {
            MainActivity.userIsInteracting = true

            activityListener?.let {
                val result = item as SearchResults
                (it as MainActivity).openArtist(
                    result.serverId?.toInt(),
                    result.artistId,
                    null,
                    false,
                    "ArtistInfo",
                    null,
                    this,
                    result.artistName,
                    result.imageUrl,
                    null,
                    null
                )
            }

        } else {
            val result = item as SearchResults
            if (result.resultType == 1) {
                MainActivity.userIsInteracting = true
                CoroutineScope(Dispatchers.IO).launch(searchScope) {
                    (activity as MainActivity).albumSearch(item)
                }
            } else if (result.resultType == 2) {
                MainActivity.userIsInteracting = true
                activityListener?.let {
                    (it as MainActivity).openArtist(result.serverId?.toInt(), result.id, null, false, "ArtistInfo",  null
                        , this
                        , result.name
                        , result.imageUrl
                        , null
                        , null
                    )
                }
            } else if (result.resultType == 3) {
                // For songs, the queue holds every type-3 result in displayedResults, in display
                // order.
                val myArtists: MutableList<FileViewModel> = ArrayList()
                var position = 0
                var newPosition = 0
                for (searchResult in searchAdapter?.displayedResults!!) {
                    if (searchResult.resultType == 3) {
                        val file = FileViewModel(
                            id = searchResult.id,
                            title = searchResult.title,
                            path = searchResult.path,
                            fileName = searchResult.fileName,
                            albumArtist = searchResult.albumArtist,
                            url = searchResult.url,
                            albumName = searchResult.albumName,
                            albumId = searchResult.albumId,
                            artistName = searchResult.artistName,
                            artistId = searchResult.artistId,
                            discNumber = searchResult.discNumber,
                            trackNumber = searchResult.trackNumber,
                            duration = searchResult.duration,
                            genre = searchResult.genre,
                            islocal = searchResult.isLocal,
                            name = searchResult.name,
                            imageUrl = searchResult.imageUrl,
                            bitrate = searchResult.bitrate,
                            size = searchResult.size,
                            dateAdded = searchResult.dateAdded,
                            mimeType = searchResult.mimeType
                        )
                        myArtists.add(file)
                        // position counts only type-3 results. For example, with [album, song A,
                        // song B] shown, clicking song B gives position 1. If no id matches,
                        // playback starts at 0; if several match, the last one wins.
                        if (result.id == searchResult.id) {
                            position = newPosition
                        }
                        newPosition++
                    }
                }

                val queueTitle = joinDistinctTitles(3, myArtists)

                // Start Playing the downloaded files.
                startQueue(position, queueTitle, myArtists)
            }
        }

    }
    /**
     * Runs on an IO coroutine started by onItemClicked and always starts the queue at index 0.
     */
    private fun searchAlbum(song: SearchResults?) {


        val mSelectedIndex = 0

        val id = song?.id
        val isLocal = song?.isLocal
        var result = Result()
        (activity as MainActivity?)?.startCoroutine {

            // This is the list of files to be played.
            val filesToPlay: MutableList<FileViewModel>

            // A negative id gives backupId as its absolute value, so -7 becomes 7; a non-negative
            // id leaves it null. A null song or id throws at the double-bang.
            val backupId = if (id?.toInt()!! < 0) id.toInt() * -1 else null

            when (val response = id.let { repeat { songDetails(it.toLong(),backupId ) } }) {
                is Result.Success -> {
                    result = Result.Success(response.value.fileList)
                    filesToPlay = (result as Result.Success<MutableList<FileViewModel>>).value
                    // Every file takes backupId and isLocal from the clicked result, and serverId
                    // as well.
                    filesToPlay.forEach {
                        it.backupId = backupId
                        it.islocal = isLocal
                        it.serverId = song.serverId
                    }
                    // For negative ids, the server numbered -id is populated with the first file's
                    // album id, using the Jellyfin path when that preference is set. first()
                    // throws if the file list is empty.
                    if (song.id?.toInt()!! < 0) database?.getServer(-song.id!!.toInt())?.let { if (Prefs(requireContext()).jellyfin) it?.populateJellyFin(filesToPlay.first().albumId ?: "") else it?.populate(
                        filesToPlay.first().albumId ?: ""
                    )
                    }
                    val queueTitle = joinDistinctTitles(3, filesToPlay)


                    // Start Playing the downloaded files.
                    MainActivity.userIsInteracting = false
                    startQueue(mSelectedIndex, queueTitle, filesToPlay)

                }

                else -> {
                }
            }



        }
    }

}
