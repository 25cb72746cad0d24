package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performBlocking
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.model.PlayListWithCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The chart period that the period chip cycles through; its name keys the window in ms. */
enum class PeriodOption { day, week, month, all }

/**
 * Data of the playlist pages. PlayListTracksFragment: a playlist's tracks from FileDao, newest
 * added first or most played first, the most played tracks of a period (the chart), and Deezer
 * track lists through apiService. PlayListFrag: the stored playlists. Only the newest load posts
 * its result, so a slow earlier query never replaces a newer list.
 */
class PlaylistViewModel(val apiService: DeezerService) : ViewModel() {
    val tracks = MutableLiveData<List<FileViewModel>>()

    /** The chart period; historyPositionMap gives its window in ms, null for no bound. */
    val sortOrder = MutableLiveData<PeriodOption>()
    val historyPositionMap = hashMapOf<String, Long?>("day" to 86_400_000L, "week" to 604_800_000L, "month" to 2_629_800_000L, "all" to null)

    /** Most played first (true) or newest added first; the sort chip sets it. */
    val filterState = MutableLiveData<Boolean>()
    var isMostPlayedSort: Boolean
        get() = filterState.value == true
        set(value) { filterState.value = value }

    @Volatile
    private var requestCount = 0

    fun currentTracks(): List<FileViewModel>? = tracks.value

    private fun load(query: (FileDao) -> List<*>) {
        val request = ++requestCount
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val files = query(MyApplication.database.getAlbumDao()) as List<FileViewModel>
            if (request == requestCount) tracks.postValue(files)
        }
    }

    /** A window of null means everything: the lower bound is then 0. */
    private fun since(window: Long?) = if (window == null) 0L else System.currentTimeMillis() - window

    /** Newest added first: LoadPlaylistItemsJob reads them (PlaylistItemsQuery kind 2, FileDao.loadPlaylistFiles). */
    fun loadByDate(playlistId: Long, window: Long?) {
        val request = ++requestCount
        viewModelScope.launch(Dispatchers.IO) { LoadPlaylistItemsJob(window, this@PlaylistViewModel, playlistId, request).invoke(this) }
    }

    // The names LoadPlaylistItemsJob reads the view model by: the database, the newest load and the list it publishes to.
    val appDatabase get() = MyApplication.database
    val currentPosition get() = requestCount
    val results get() = tracks

    fun loadMostPlayed(playlistId: Long, window: Long?) = load { dao -> dao.getRecentPlaylistFiles(playlistId, since(window)) }

    /** The library's tracks played within the window, most played first. */
    fun loadChart(window: Long?) =
        load { dao -> performBlocking(dao.database, true, false) { FileDao.loadUpdatedFiles2(since(window), dao, it) } }

    /** A Deezer playlist's first limit tracks. */
    fun loadWithLimit(limit: Int, playlistId: Long) {
        ++requestCount
        apiService.getPlaylistTracks(playlistId, limit).enqueue(PlaylistCallback(10, this))
    }

    /** PlayListFrag's rows: every stored playlist with its track count, read again whenever a playlist or its entries change. */
    val playlistsData: LiveData<List<PlayListWithCount>> by lazy {
        MyApplication.database.invalidationTracker.createLiveData(arrayOf("PlayList", "PlayListitem"), false) { MyApplication.database.getAlbumDao().getPlaylistsWithTrackCount() }
    }

    /** Emits whenever a playlist's entries change, so an open page reads its tracks again (SortChangeObserver kind 1). */
    val entriesChanged: LiveData<Long> by lazy { MyApplication.database.invalidationTracker.createLiveData(arrayOf("PlayListitem"), false) { System.nanoTime() } }

    /** The playlist that the next imported file (PlayListFrag.resultLauncher) goes into. */
    var selectedPlaylistId = 0L

    fun createPlaylist(playlist: PlayList) = viewModelScope.launch(Dispatchers.IO) {
        MyApplication.database.getAlbumDao().insertPlayList(playlist)
    }
}

/** LoadPlaylistItemsJob publishes the rows it read. */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<List<FileViewModel>>.publish(items: List<*>) = postValue(items as List<FileViewModel>)
