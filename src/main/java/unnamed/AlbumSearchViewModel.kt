/*
 * Holds state as four MutableStateFlows plus a flow adapted from LiveData, all merged by
 * combinedFlow, and a paging flow built on first request and scoped to viewModelScope. Loading
 * work is launched on Dispatchers.IO, and the loadingFirstPage flag picks which of two coroutine
 * blocks runs. findDeezerArtistId turns an artist name into a Deezer id, publishes it through
 * artistIdState and stores it with the album DAO.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.deezer.AlbumPackage.AlbumDatum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class AlbumSearchViewModel(
    private val api: DeezerService,
    private var timestamp: Long?
) : ViewModel() {
    val artistIdState = MutableStateFlow(null as Int?)
    val arguments: Bundle = Bundle()
    val database: AppDatabase? = MyApplication.database
    /**
     * Construction requires MyApplication.database and its albumDao to be non-null; otherwise the
     * !! throws here.
     */
    val albumDao: LiveCloudList = database?.albumDao!!.clouds
    val albumsChannel = ObservableValue()
    val artistsChannel = ObservableValue()
    /**
     * Picks the block that loadAlbums and reloadAlbums launch: true runs AlbumsByArtistLoader or
     * AlbumFilesLoader, false runs the other two blocks.
     */
    var loadingFirstPage = true
    var stateHolder: AlbumPagingSource? = null
    private var pagingFlow: CachedPagingFlow? = null
    var searchAttempts: Int = 0
    var selectedArtistId: Int? = null

    val albumsFlow = LiveDataTransforms.transform(albumsChannel, AlbumFileQuery(this, 0))

    val albumsState = MutableStateFlow<List<Any>>(ArrayList<Any>())
    val artistsState = MutableStateFlow<List<Any>>(ArrayList<Any>())
    val tracksState = MutableStateFlow<List<Any>>(ArrayList<Any>())
    val favoriteState = MutableStateFlow(false)

    init {
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(ArrayList<Any>())
        MutableStateFlow(ArrayList<Any>())
        LiveDataTransforms.transform(artistsChannel, AlbumFileQuery(this, 1))
    }

    /**
     * The five sources go to CombinedFlow in this array order: albums, artists, tracks, favorite,
     * then the LiveData-backed albumsFlow. The StateCombiner is bound to this view model.
     */
    fun combinedFlow(): CombinedFlow {
        val combine = LiveDataFlows.asFlow(albumsFlow)
        val combiner = StateCombiner(this, null)
        return CombinedFlow(arrayOf<Flow<*>>(this.albumsState, this.artistsState, this.tracksState, this.favoriteState, combine), combiner)
    }

    @Suppress("UNCHECKED_CAST")
    fun getPagingFlow(): Flow<PagingData<AlbumDatum>> {
        // Built at most once and then reused. While timestamp is null nothing is built, and the
        // cast below throws on the null pagingFlow.
        if (pagingFlow == null && timestamp != null) {
            val config = PagingSettings(5, 5, 5)
            val flow = ArgumentedTask(2, this)
            val flowSource = PagedFlowSource(flow, null)
            val builder = PagedFlowBuilder(flowSource, null, config)
            val scope = viewModelScope
            pagingFlow = PagingFlows.cachedIn(builder.flow, scope)
        }
        return pagingFlow as Flow<PagingData<AlbumDatum>>
    }

    @Suppress("UNCHECKED_CAST")
    fun loadAlbums() {
        if (this.loadingFirstPage) {
            viewModelScope.launch(Dispatchers.IO, block = AlbumsByArtistLoader(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            viewModelScope.launch(Dispatchers.IO, block = AlbumsByArtistContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun reloadAlbums() {
        if (this.loadingFirstPage) {
            viewModelScope.launch(Dispatchers.IO, block = AlbumFilesLoader(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            viewModelScope.launch(Dispatchers.IO, block = LoadArtistFilesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Runs the search call with a blocking execute(), then scans every result whose name equals
     * artistName ignoring case and keeps the one with the most fans. Example: matches with nbFan
     * 100 (id 1) and then 250 (id 2) end with id 2. A later match with a null nbFan would replace
     * it, because that branch skips the fan comparison.
     */
    suspend fun findDeezerArtistId(artistName: String) {
        try {
            val call = api.searchArtistsCall(artistName, "3")
            val response = call?.execute()
            val count = response?.body()?.data?.size
            // Since this starts at 0, a match that reports 0 fans never wins the comparison.
            var maxFans: Int? = 0

            if (count != null && count > 0) {
                var bestArtistId: Int? = null
                for (index in 0..count - 1) {
                    val name = response!!.body()?.data?.get(index)?.name
                    if (name != null && name.equals(artistName, ignoreCase = true)) {
                        if (response.body()?.data?.get(index)?.nbFan != null) {
                            val fans: Int = response.body()?.data?.get(index)?.nbFan!!
                            if (fans > maxFans!!) {
                                maxFans = response.body()?.data?.get(index)?.nbFan
                                bestArtistId = response.body()?.data?.get(index)?.id
                            }
                        } else {
                            bestArtistId = response.body()?.data?.get(index)?.id
                        }
                    }
                }
                val logger = LogHolder.logger
                logger.tag("Deezer id SUCCESS: ")
                logger.info("Artist: " + artistName + "   " + bestArtistId)
                // Published even when no name matched, so observers then see null.
                artistIdState.value = bestArtistId
                if (bestArtistId != null) {
                    val dao = database?.albumDao
                    if (dao != null) {
                        CoroutineRoom.execute(dao.database, ArtistIdUpdate(dao, bestArtistId, artistName))
                    }
                }
            } else {
                // An empty or missing result list also clears the published id.
                artistIdState.value = null as Int?
            }
        } catch (e: Exception) {
            val logger = LogHolder.logger
            logger.tag("Deezer id error: ")
            logger.error("Artist: " + artistName + "   " + e.message + "   " + e.stackTraceToString())
        }
    }
}
