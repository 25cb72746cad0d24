/*
 * Holds the artist page's state for ArtistInfoFragment2. Album, track and artist lists and a
 * loading flag live in state flows, and the artist's files come from a DAO query that reruns
 * whenever artistIdInput changes. combineState merges all of these into one stream that the
 * fragment redraws from. fetchDeezerId searches artists by name, publishes the chosen deezerId and
 * stores it in the database. getPagedAlbums pages albums through AlbumSource.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.deezer.AlbumPackage.AlbumDatum
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by ArtistInfoViewModelFactory. The deezerId given here is fixed for this instance and
 * decides whether album paging can start; without it, paging takes the id that fetchDeezerId found.
 */
class ArtistInfoViewModel(val api: DeezerService, deezerId: Long?) : ViewModel() {

    var albumsPage: PageFetcher? = null

    private var pagingFlow: Flow<PagingData<AlbumDatum>>? = null

    var loadCount: Int = 0
    var lastCount: Int? = null

    /**
     * Set by the fragment from its arguments or by fetchDeezerId. The fragment's onStart checks it
     * for null.
     */
    val deezerIdState = MutableStateFlow<Int?>(null)

    private val deezerId = deezerId

    /**
     * Keeps the fragment's saved scroll states across view recreation for as long as this view
     * model lives.
     */
    val stateBundle: Bundle? = Bundle()

    private val database: AppDatabase? = MyApplication.database
    /**
     * The !! makes construction fail when MyApplication.database is null.
     */
    private val artistDao = database?.artistDao()!!

    val artistIdInput = MutableLiveData<Int?>()
    val artistNameInput = MutableLiveData<String?>()
    var isAlbumArtist: Boolean = true

    /**
     * switchMap drops the previous query's LiveData and runs getFilesForArtist again for each new
     * id. The query is active only while it is observed through combineState.
     */
    private val artistFiles = artistIdInput.switchMap { artistId ->
        liveData(Dispatchers.IO) { emit(artistDao.getFilesByArtistId(artistId ?: 0)) }
    }

    val albumsState = MutableStateFlow(ArrayList<Any>())
    val tracksState = MutableStateFlow(ArrayList<Any>())
    val artistsState = MutableStateFlow(ArrayList<Any>())

    val isLoading = MutableStateFlow(false)

    /** The drive the page was opened for (its drive_id argument); null means all drives. */
    var driveId: Int? = null

    /** A failed Deezer request posts its message here, and the page shows it. */
    val errorMessage = MutableLiveData<String?>()

    init {
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(ArrayList<Any>())
        MutableStateFlow(ArrayList<Any>())
        artistNameInput.switchMap { name ->
            liveData(Dispatchers.IO) { emit(artistDao.getArtistsByNameAndDrive(listOfNotNull(name), driveId ?: 0)) }
        }
    }

    /**
     * combine emits only after all five sources have emitted once. artistFiles first emits only
     * after artistIdInput is set and the query returns. The array order is albums, tracks,
     * artists, isLoading, files.
     */
    fun combineState(): Flow<Array<Any?>> {
        return combine(
            albumsState,
            tracksState,
            artistsState,
            isLoading,
            artistFiles.asFlow()
        ) { albums, tracks,
            artists, isLoading, files ->
            arrayOf<Any?>(albums, tracks, artists, isLoading, files)
        }
    }

    /**
     * The pager is built at most once, and only when deezerId is non-null. It loads 5 albums
     * first, then pages of 5, fetching the next page when 5 items remain. cachedIn shares loaded
     * pages across collectors until viewModelScope is cancelled.
     */
    fun getPagedAlbums(): Flow<PagingData<AlbumDatum>> {
        val deezerId = this.deezerId ?: deezerIdState.value?.toLong()
        if (pagingFlow == null && deezerId != null) {
            val pageConfig = PagingConfig(
                pageSize = 5,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = 5
            )
            pagingFlow = Pager(pageConfig) {
                PageFetcher(api, deezerId)
            }.flow.cachedIn(viewModelScope)
        }
        return pagingFlow as Flow<PagingData<AlbumDatum>>
    }

    /**
     * Both branches run on the IO dispatcher, and isAlbumArtist chooses which coroutine is
     * launched.
     */
    fun refreshAlbums() {
        if (isAlbumArtist) {
            viewModelScope.launch(Dispatchers.IO) {
                artistsState.value = toResults(artistDao.getFilesByAlbumArtistId(artistIdInput.value ?: 0))
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            artistsState.value = toResults(artistDao.getFilesByArtistId(artistIdInput.value ?: 0))
        }
    }

    fun loadMoreAlbums() {
        if (isAlbumArtist) {
            viewModelScope.launch(Dispatchers.IO) {
                albumsState.value = toAlbums(artistDao.getFilesByAlbumArtistId(artistIdInput.value ?: 0))
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            albumsState.value = toAlbums(artistDao.getFilesByArtistId(artistIdInput.value ?: 0))
        }
    }

    /** The drive picked in the page's spinner (a Clouds fId); null shows the artist on every drive. */
    val selectedCloudId = MutableLiveData<Int?>()

    /** Reloads the artist's tracks and albums, for example after another drive was picked. */
    fun refresh() {
        refreshAlbums()
        loadMoreAlbums()
    }

    /** The artist's files on the picked drive as the rows' search results, in query order. */
    private fun toResults(files: List<*>): ArrayList<Any> = ArrayList(files.map { it as FileViewModel }
        .filter { selectedCloudId.value == null || it.driveId == selectedCloudId.value }.map {
            SearchResults(fId = it.fId, title = it.mTitle, album = it.mAlbum, artist = it.mArtist, duration = it.mDurationString,
                thumbnailimage_link = it.thumbnailimage_link, type = it.mCloudId, file_link = it.file_link, file_kind = it.file_kind,
                drive_name = it.drive_name, driveId = it.driveId, cloudId = it.mCloudId, mDurationMs = it.mDurationMs,
                mArtistID = it.mArtistID ?: 0, mAlbumID = it.mAlbumID ?: 0, deezer_id = it.track_deezer_id, file_name = it.file_name,
                album_deezer_id = it.album_deezer_id, start_position = it.start_position, end_position = it.end_position,
                main_link = it.main_link, file_mimeType = it.file_mimeType)
        })

    /** One entry per album among the artist's files on the picked drive, titled with the album's name. */
    private fun toAlbums(files: List<*>): ArrayList<Any> =
        ArrayList(toResults(files).map { it as SearchResults }.distinctBy { it.mAlbumID }.map { it.copy(title = it.album) })

    // Picks the exact (case-insensitive) name match with the most fans
    suspend fun fetchDeezerId(artistName: String) {
        // Among exact name matches, the one with more fans than the best so far wins, starting
        // from 0. For example, fan counts 10, 50 and 20 give the 50-fan id. A match with a null
        // fan count takes its id at once, and a match with 0 fans never wins by count.
        try {
            val result = api.searchArtistsCall(artistName, "3").execute()
            val size = result?.body()?.data?.size
            var maxId: Int? = 0
            var idd: Int? = null

            if (result != null && size != null && size > 0) {
                for (i in 0..size - 1) {

                    if (result.body()?.data?.get(i)?.name
                            ?.equals(artistName, ignoreCase = true) == true
                    ) {
                        if (result.body()?.data?.get(i)?.nbFan != null) {
                            if (result.body()?.data?.get(i)?.nbFan!! > maxId!!) {
                                maxId = result.body()?.data?.get(i)?.nbFan
                                idd = result.body()?.data?.get(i)?.id
                            }
                        } else {

                            idd = result.body()?.data?.get(i)?.id
                        }
                    }

                }
                Timber.tag("Deezer id SUCCESS: ")
                Timber.i("Artist: " + artistName + "   " + idd)
                // Set even when no name matched, in which case it becomes null. Only a non-null id
                // is written to the database.
                deezerIdState.value = idd

                if (idd != null) {
                    database?.albumDao()?.updateArtistDeezerId(idd, artistName)
                    database?.albumDao()?.updateArtistTablesDeezerId(idd, artistName)
                }


            } else {
                deezerIdState.value = null
            }

        } catch (e: Exception) {
            Timber.tag("Deezer id error: ")
            Timber.e("Artist: " + artistName + "   " + e.message + "   " + e.stackTraceToString())
            deezerIdState.value = null
            errorMessage.postValue(e.message)
        }

    }


}
