/*
 * Keeps an activity's state in a ViewModel: playback handles, scroll positions, the selected genre
 * and queue, and file lists read from the Room database. Fields and init blocks run in declaration
 * order, so the database is opened before the file LiveData and flows are built, and filesFlow
 * exists before visibleFiles combines it. Background CUE scans report through handleResult, which
 * posts a CueScanResult and detaches workObserver once the work ends. Preferences go to the
 * "OAuthPrefs" file, and long loads run in viewModelScope on Dispatchers.IO.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.support.v4.media.session.MediaControllerCompat
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel для MenuActivity.
 */
class MenuActivityViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    var playerService: PlayerService? = null

    @JvmField
    var mediaController: MediaControllerCompat? = null

    @JvmField
    var currentTitle: String? = null

    @JvmField
    var currentSubtitle: String? = null

    @JvmField
    var selectedPosition: Int? = null

    @JvmField
    var currentEntry: QueueEntry? = null

    @JvmField
    var previousEntry: QueueEntry? = null

    @JvmField
    var pendingIndex: Int? = null

    @JvmField
    var listScrollState: Parcelable? = null

    @JvmField
    var gridScrollState: Parcelable? = null

    @JvmField
    var searchScrollState: Parcelable? = null

    @JvmField
    var scrollPosition: Int = 0

    @JvmField
    var scrollOffset: Int = 0

    /** Наблюдаемая фоновая работа, на которую подписан [workObserver]. */
    @JvmField
    var observedWork: MediatorLiveData<WorkInfo>? = null

    @JvmField
    var trackBuffer: Int = 0

    @JvmField
    var savedIndex: Int? = null

    @JvmField
    var savedOffset: Int? = null

    @JvmField
    var needsReward: Boolean? = null

    @JvmField
    var recentTrack: String? = null

    @JvmField
    var unplayedTrackIds: String? = null

    /** PlayerFragment's play state, format and sample rate texts and controller, kept across its recreation. */
    @JvmField
    var wasPlaying: Boolean? = null

    @JvmField
    var formatText: String? = null

    @JvmField
    var sampleRateText: String? = null

    /** The controller ServiceConnectionImpl keeps as mediaController, under the name PlayerFragment reads. */
    var panelCallback: MediaControllerCompat? get() = mediaController; set(value) { mediaController = value }

    /** SearchFragment's query text, kept across its recreation. */
    @JvmField
    var searchText: String? = null

    /** The search screen's query (SearchPagerFragment and its pages), kept across their recreation. */
    var selectedFileId: String? = null
    var selectedFileName: String? = null

    /** AlbumGridFragment's layout, spinner position and selected album id (-1 = all). */
    @JvmField
    var currentSource: LayoutType? = null

    @JvmField
    var pendingQueueId: Int? = null

    @JvmField
    var queueIndex: Int = -1

    @JvmField
    val resultState = MutableLiveData<Any?>()

    /** The rating filter (a set of ratings) and the search text that the track lists follow. */
    val filters = MutableLiveData<Set<Any?>>()
    val search = MutableLiveData<String?>()

    /** The Playlists tab's pages: the playlist list, then the playlists opened beside it. */
    val playlists = ArrayList<PlaylistPage>()

    /** AlbumInfoFragment re-enables nested scrolling on each value; nothing posts to it yet. */
    @JvmField
    val menuState = MutableLiveData<Any?>()

    /**
     * Starts with no value, so it reads null, and selectGenre(null) on a fresh instance returns
     * early without launching a load.
     */
    @JvmField
    val selectedGenre = MutableLiveData<Int?>()

    /**
     * Holds a pair of queue id and queue name; saveLastQueue posts to it, so a new pair reaches
     * observers later on the main thread.
     */
    @JvmField
    val _queueState = MutableLiveData<Pair<Long, String>>()

    /**
     * Same object as _queueState typed as read-only LiveData, so observers of either see identical
     * values.
     */
    @JvmField
    val queueState: LiveData<Pair<Long, String>> = _queueState

    /** Ids of files that a WebDAV folder listing no longer holds (FileBrowserViewModel.loadFilesFromServer). */
    @JvmField val fileIdsUpdate = MutableLiveData<FileIdsMessage>()

    init {
        queueState.map(MusicQueryFunction(4))
    }

    /**
     * StateFlow skips values equal to the current one, so assigning a map equal to the present map
     * notifies no collector.
     */
    @JvmField
    val _scanProgress = MutableStateFlow(emptyMap<String, Int>())

    @JvmField
    val scanProgress: StateFlow<Map<String, Int>> = _scanProgress

    @JvmField
    val loadingState = MediatorLiveData<Any?>()

    init {
        WorkInfoObserver(this, 0)
    }

    @JvmField
    val workObserver = WorkInfoObserver(this, 1)

    @JvmField
    val pendingItems = ArrayList<Any?>()

    @JvmField
    val logPrefix = "MenuActivityViewModel: "

    @JvmField
    var workManager: WorkManager = WorkManager.getInstance(application)

    /**
     * Nullable; filesFlow and the shared path flow fall back to constant empty values when it or
     * its fileDao is null.
     */
    @JvmField
    var database: AppDatabase? = MyApplication.database

    init {
        HashMap<Any?, Any?>()
    }

    @JvmField
    val cueCache = HashMap<Any?, Any?>()

    @JvmField
    var albumDeezerId = -1

    @JvmField
    var isFirstLoad = true

    /** The artist grid's spinner position, selected drive, layout and sort order, kept across its views. */
    var pendingSortOrder: Int? = null
    var selectedLayout: Int = -1
    var playlistSource: LayoutType? = null
    var pendingCount: Int? = null

    @JvmField
    var lastIndex = -1

    /**
     * Filled by handleResult through postValue.
     */
    @JvmField
    val cueScanResult = MutableLiveData<DriveResult>()

    @JvmField
    val searchResults = ArrayList<Any?>()

    init {
        workManager = WorkManager.getInstance(application)
    }

    @JvmField
    val selectedFiles = HashMap<Any?, Any?>()

    @JvmField
    val scanAllFilesTrigger = MediatorLiveData<Any?>()

    init {
        ArrayList<Any?>()
        ArrayList<Any?>()
    }

    @JvmField
    val filesFlow: Flow<Any?>

    init {
        val fileDao = database?.fileDao()
        filesFlow = if (fileDao != null) {
            // The Room flow re-reads the drive roots whenever the "Files" table changes; catch logs
            // upstream exceptions and emits no drives (MenuLoadErrorHandler kind 0).
            createFlow(fileDao.database, false, arrayOf("Files")) { FileDao.getRootFiles(fileDao, it) }
                .catch<Any?> { MenuLoadErrorHandler(0).invoke(this, it) }
        } else {
            // Without a DAO this emits one empty list and completes, which still gives combine a
            // value for this source.
            flowOf(emptyList<FileViewModel>())
        }
    }

    @JvmField
    val pendingScans: LinkedHashMap<Any?, Any?>

    @JvmField
    val completedScans: LinkedHashMap<Any?, Any?>

    @JvmField
    val selectedPaths: MediatorLiveData<Set<String>>

    @JvmField
    val visibleFiles: StateFlow<List<FileViewModel>>

    @JvmField
    val scanAccessState: MediatorLiveData<Boolean>

    init {
        val fileDao = database?.fileDao()
        val sharedFiles: Flow<Any?> = if (fileDao != null) {
            // shareIn with Lazily starts this query on the first subscriber, replays one value to
            // later subscribers and keeps running until viewModelScope is cancelled.
            createFlow(fileDao.database, false, arrayOf("Files"), MusicQueryFunction(20))
                .catch<Any?> { MenuLoadErrorHandler(1).invoke(this, it) }
                .shareIn(viewModelScope, SharingStarted.Lazily, 1)
        } else {
            // The fallback emits a single empty set so the combine below is not left waiting on
            // this source.
            flowOf(emptySet<String>())
        }
        pendingScans = LinkedHashMap()
        completedScans = LinkedHashMap()
        selectedPaths = MediatorLiveData()
        // combine emits only after all three sources have produced a value, then re-runs
        // whenever any one changes: each drive root gets its drive's counts of audio files and of
        // files whose tags are read; stateIn shows an empty list until then.
        visibleFiles = combine(filesFlow, sharedFiles, selectedPaths.asFlow()) { drives, counts, _ ->
            (drives as List<*>).filterIsInstance<FileViewModel>().onEach { drive ->
                val driveCounts = (counts as Collection<*>).filterIsInstance<DriveCounts>().firstOrNull { it.driveId == drive.driveId }
                drive.totalAudioFilesAmount = driveCounts?.totalFiles
                drive.detectedfilesNumber = driveCounts?.updatedFiles
            }
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
        // LiveData.asFlow emits only once a value is set, so this empty set is the first
        // selectedPaths value the combine needs.
        selectedPaths.value = emptySet()
        Timber.tag("MenuActivityVM")
        Timber.d("ViewModel initialized.")
        scanAccessState = MediatorLiveData()
    }

    /**
     * Оставить из переданных файлов только аудиофайлы (без CUE).
     */
    suspend fun filterAudioFiles(files: List<FileViewModel>): List<FileViewModel> {
        // Empty input returns without touching the database.
        if (files.isEmpty()) return emptyList()

        // With no database or DAO, paths is null, the loop is skipped and an empty list comes
        // back.
        val paths: List<String>? = database?.fileDao()?.getPaths(files)
        if (paths != null && paths.isEmpty()) return emptyList()

        val finalResult = ArrayList<FileViewModel>()
        if (paths != null) {
            // Запрос к базе порциями по 900 путей.
            for (chunk in paths.chunked(900)) {
                val rooms = database?.fileDao()?.getFilesByPaths(chunk)
                if (rooms != null) {
                    // Keeps only rows whose kind is "FILE" and whose MIME type is not "CUE".
                    finalResult.addAll(rooms.filter { room ->
                        room.file_kind == "FILE" && room.file_mimeType != "CUE"
                    })
                }
            }
        }
        return finalResult
    }

    /**
     * Обработка состояния фоновой работы по поиску CUE.
     */
    fun handleResult(workInfo: WorkInfo?) {
        if (workInfo == null) return
        // A fresh result and FileViewModel per call, so a posted value is never changed by a later
        // state.
        val result = DriveResult()
        result.file = FileViewModel()
        val tags = workInfo.tags
        val id = workInfo.id
        // Only succeeded, failed and cancelled states post a result; queued, blocked and running
        // states just log.
        when (workInfo.state) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> {
                Timber.tag("YourViewModel")
                Timber.d("Работа $id ($tags) в очереди или заблокирована.")
            }
            WorkInfo.State.RUNNING -> {
                Timber.tag("YourViewModel")
                Timber.d("Работа $id ($tags) выполняется...")
            }
            WorkInfo.State.SUCCEEDED -> {
                Timber.tag("YourViewModel")
                Timber.i("Работа $id ($tags) завершена успешно.")
                val outputData = workInfo.outputData
                // The count and message travel in the album_deezer_id and mArtist fields, so
                // observers read them there; with no output data they are 0 and "Успешно".
                val count = outputData.getInt("result_count", 0)
                val message = outputData.getString("result_message") ?: "Успешно"
                outputData.getStringArray("result_processed_files")
                result.status = "Cue_Success"
                result.file?.album_deezer_id = count
                result.file?.mArtist = message
                // postValue lets this run on any thread; if several posts land before delivery,
                // observers see only the last.
                cueScanResult.postValue(result)
                // The work has reached a final state, so the observer is detached and no further
                // updates reach handleResult.
                cancelPendingWork()
            }
            WorkInfo.State.FAILED -> {
                Timber.tag("YourViewModel")
                Timber.e("Работа $id ($tags) завершилась с ошибкой.")
                val message = workInfo.outputData.getString("result_message") ?: "Неизвестная ошибка"
                result.status = "Cue_Error"
                result.file?.mArtist = message
                cueScanResult.postValue(result)
                cancelPendingWork()
            }
            WorkInfo.State.CANCELLED -> {
                Timber.tag("YourViewModel")
                Timber.w("Работа $id ($tags) была отменена.")
                result.status = "Cue_Cancelled"
                result.file?.mArtist = "Обработка отменена"
                cueScanResult.postValue(result)
                cancelPendingWork()
            }
        }
    }

    fun allowScanAllFiles() {
        val context = getApplication<Application>()
        // apply writes to disk in the background, but later reads of the same SharedPreferences
        // see the flag at once.
        context.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putBoolean("scan_all_files_for_cue", true).apply()

        scanAccessState.postValue(true)
        // A Toast needs a thread with a Looper, so allowScanAllFiles is meant to be called from
        // the main thread.
        Toast.makeText(
            context,
            "Доступ получен. Запускаю пересканирование...",
            Toast.LENGTH_LONG
        ).show()
        // The manual scan (ManualScanStarter) starts on Dispatchers.IO only after the flag is written
        // and scanAccessState posted.
        viewModelScope.launch(Dispatchers.IO, block = ManualScanStarter(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun saveLastQueue(queueName: String, queueId: Long) {
        // A pair equal to the delivered value returns without posting or writing;
        // saveLastQueue("Mix", 5) twice writes once if the first post has landed.
        if (_queueState.value?.first == queueId && _queueState.value?.second == queueName) return  // нет изменений
        _queueState.postValue(Pair(queueId, queueName))
        val editor: SharedPreferences.Editor? =
            MyApplication.appContext.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit()
        editor?.putLong("last_queue_id", queueId)
        editor?.putString("last_queue_name", queueName)
        editor?.apply()
    }

    /**
     * Выбрать новый жанр и запустить соответствующую операцию.
     */
    fun selectGenre(genreId: Int?) {
        // Equal ids, null to null included, return without reloading.
        if (selectedGenre.value == genreId) return
        // setValue requires the main thread, so selectGenre must be called there.
        selectedGenre.value = genreId
    }

    /**
     * Перестать наблюдать за текущей фоновой работой.
     */
    fun cancelPendingWork() {
        // With observedWork already null nothing is removed, so repeated calls have no further
        // effect.
        observedWork?.removeObserver(workObserver)
        observedWork = null
    }

    /** The library's sort order, from the "sorting" preference (1 to 4). */
    enum class SortOrder { asc, desc, date_asc, date_desc }

    @JvmField
    var sortOrder = SortOrder.asc

    /** 1 while the player sheet is expanded; MainActivity saves it as "player_state". */
    @JvmField
    var playerState = 0

    /** The fId of the playing track, highlighted by the queue dialog; -1 once playback stops. */
    @JvmField
    val currentTrackId = MutableLiveData<Int>()

    /** currentTrackId and queueState under the names the queue dialog and its adapter read. */
    val currentFileId get() = currentTrackId
    @JvmField
    val playingTrackId = currentTrackId
    val playingQueue get() = queueState

    /** Results of adding a drive (Success, Duble, Invalidcred, Error) and of CUE scans, for the folder screen. */
    @JvmField
    val driveResult: MutableLiveData<DriveResult> = cueScanResult
    val addDriveResult get() = driveResult

    /** The settings screen's CUE-scan access dialog: false when all-files access is refused. */
    @JvmField
    val dialogState = MutableLiveData<Any>()

    /** Running background work; library workers report their "stage" and "current"/"total" progress. */
    @JvmField
    val libraryUpdates: LiveData<List<WorkInfo>> = workManager.getWorkInfosLiveData(WorkQuery.fromStates(WorkInfo.State.RUNNING))

    fun getAppContext(): Context = getApplication()

    /** The Dropbox API for the sign-in's code exchange and account lookup. */
    val dropboxApi by lazy { RetrofitClients.dropboxApi(getApplication()) }

    /** The Google Drive API for the sign-in's account lookup. */
    @JvmField
    val driveApi = lazy { RetrofitClients.googleDriveApi(getApplication()) }

    fun postDriveResult(status: String, file: FileViewModel?) {
        driveResult.value = DriveResult().also { it.status = status; it.file = file }
    }

    fun grantAccessAndRescan() = allowScanAllFiles()

    /** Restores the queue saved by saveLastQueue without writing it back. */
    fun loadQueue(queueName: String, queueId: Long) {
        _queueState.value = Pair(queueId, queueName)
    }

    fun selectTrack(trackId: Int) {
        currentTrackId.value = trackId
    }

    /** GenresFragment's genre list and album grid scroll states. */
    var genresListState: Parcelable? get() = listScrollState; set(v) { listScrollState = v }
    var albumsListState: Parcelable? get() = gridScrollState; set(v) { gridScrollState = v }

    /** The drives (Clouds rows) for the genre tab's drive spinner. */
    val liveState: LiveData<List<app.beer.model.Cloud>>? = database?.let { db ->
        db.invalidationTracker.createLiveData(arrayOf("Clouds"), false, java.util.concurrent.Callable {
            db.query("SELECT fId FROM Clouds", null).use { c -> List(c.count) { c.moveToNext(); db.getAlbumDao().getCloudByCloudId(c.getInt(0)) } }
        })
    }

    /** The drive syncs running, by drive id (FileBrowserFragment.activeDrives); a sync that fails drops its own (globalLaunchTask). */
    val downloadJobs: HashMap<Int, kotlinx.coroutines.Job>? = HashMap()
    /** The same drive syncs, under the name CloudSyncTask reads. */
    val runningTasks get() = downloadJobs!!
}

/** The stored links of the given files. */
internal fun FileDao.getPaths(files: List<FileViewModel>): List<String> = performBlocking(database, true, false) { connection ->
    files.chunked(900).flatMap { chunk ->
        val sql = StringBuilder("SELECT file_link FROM Files WHERE file_link IS NOT NULL AND fId IN (")
        appendPlaceholders(sql, chunk.size)
        connection.prepare(sql.append(")").toString()).use { statement ->
            chunk.forEachIndexed { i, file -> statement.bindLong(i + 1, file.fId.toLong()) }
            ArrayList<String>().apply { while (statement.step()) add(statement.getText(0)) }
        }
    }
}

/** Every row with one of the given links: a file and the CUE tracks cut from it share its link. */
@Suppress("UNCHECKED_CAST")
internal fun FileDao.getFilesByPaths(paths: List<String>): List<FileViewModel> {
    val sql = StringBuilder("SELECT * FROM Files WHERE file_link IN (")
    appendPlaceholders(sql, paths.size)
    val query = sql.append(")").toString()
    return performBlocking(database, true, false) { FileDao.queryFileViewModels(query, ArrayList(paths), this, it) as List<FileViewModel> }
}
