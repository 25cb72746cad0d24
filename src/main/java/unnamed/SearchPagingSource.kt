/*
 * Feeds a Paging list with search results from the API service, ten items per request, using the
 * key as an offset that grows by ten. The constructor's what selects albums, artists, playlists or
 * tracks. load picks the matching search call, logs under a per-type tag and wraps the rows as an
 * untyped page with no previous key. getRefreshKey derives a restart offset from the page nearest
 * the anchor, but the first load of each instance always starts at offset 0.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import timber.log.Timber

class SearchPagingSource(private val apiService: DeezerService, private val query: String, private val what: Int) : PagingSource<Int, Any>() {

    /**
     * Cleared by the first load, so only that load is forced to offset 0, whatever key it was
     * given.
     */
    private var isFirstLoad = true

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // load always sets prevKey to null, so this falls through to nextKey minus 10. For
            // example, nextKey 30 gives 20, the offset that page was loaded from.
            anchorPage?.prevKey?.plus(10) ?: anchorPage?.nextKey?.minus(10)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        if (query == "") {
            return LoadResult.Error(Exception())
        }
        val page = params.key ?: 0
        var loadingPageKey = page
        if (isFirstLoad) {
            isFirstLoad = false
            loadingPageKey = 0
        }
        // 0 = albums, 1 = artists, 2 = playlists, anything else = tracks
        val logTag = when (what) {
            0 -> "paging_albums"
            1 -> "paging_artists"
            2 -> "paging_playlistss"
            else -> "paging_tracks"
        }
        return try {
            val items = when (what) {
                0 -> {
                    val response = apiService.searchAlbums(query, 10, loadingPageKey)
                    response?.body()?.data ?: emptyList()
                }
                1 -> {
                    val response = apiService.searchArtists(query, 10, loadingPageKey)
                    response?.body()?.data ?: emptyList()
                }
                2 -> {
                    val response = apiService.searchPlaylists(query, 10, loadingPageKey)
                    response?.body()?.data ?: emptyList()
                }
                else -> {
                    val response = apiService.searchTracks(query, 10, loadingPageKey)
                    response?.body()?.data ?: emptyList()
                }
            }
            Timber.tag(logTag)
            Timber.d(" load --- currentLoadingPageKey=${loadingPageKey}")
            val list = mutableListOf<Any>()
            list.addAll(items)
            if (loadingPageKey != 0) Integer.valueOf(loadingPageKey - 1)
            // nextKey advances by the page size, so offset 20 yields 30. An empty result ends
            // paging.
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (items.isEmpty()) null else loadingPageKey + 10
            )
        } catch (exception: Exception) {
            Timber.tag(if (what == 1) "paging_artists" else "paging_albums")
            Timber.d(" load error -  ${exception.printStackTrace()}")
            LoadResult.Error(exception)
        }
    }
}
