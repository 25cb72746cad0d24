/*
 * Loads chart entries from the Deezer service in pages of five, using the item offset as the page
 * key. The constructor's type picks the endpoint: 0 for albums, 1 for artists, and any other value
 * for playlists. Each load fetches five items from the key's offset and returns a page with no
 * previous key. The next key moves forward by five unless the response had no items. Any exception
 * during a load is returned as an error result instead of being thrown.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import timber.log.Timber

class ChartPagingSource(
    private val apiService: DeezerService,
    private val userId: Int,
    private val type: Int
) : PagingSource<Int, Any>() {
    // Keys are offsets, pages are 5 items apart
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val index = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(index)

        // Pages from load always have a null prevKey, so the nextKey branch supplies the key: a
        // page loaded at offset 10 has nextKey 15, which gives a refresh key of 10.
        return if (anchorPage?.prevKey != null) {
            anchorPage.prevKey!!.plus(5)
        } else anchorPage?.nextKey?.minus(5)
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // The first load has no key and starts at offset 0.
            val index: Int = params.key ?: 0
            val list: MutableList<Any> = ArrayList()

            when(type) {
                0 -> {
                    val response = apiService.getChartAlbumsPaged(userId, 5, index)
                    Timber.tag("paging_albums")
                    Timber.d(" load:  index=$index")
                    val albums = response?.body()
                    // A null response or body becomes an empty list, which also ends paging.
                    val items: List<Any> = albums?.data ?: emptyList()
                    list.addAll(items)
                    if (index != 0) {
                        // Later pages pass the offset of the previous page's last item, so index 5
                        // gives 4.
                        DbUtils.checkIndex(index - 1)
                    }
                    LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = if(items.isEmpty()) null else index + 5
                    )
                }

                1 -> {
                    val response = apiService.getChartArtistsPaged(userId, 5, index)
                    Timber.tag("paging_albums")
                    Timber.d(" load:  index=$index")
                    val artists = response?.body()
                    val items: List<Any> = artists?.data ?: emptyList()
                    list.addAll(items)
                    if (index != 0) {
                        DbUtils.checkIndex(index - 1)
                    }
                    LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = if(items.isEmpty()) null else index + 5
                    )
                }
                else -> {
                    val response = apiService.getChartPlaylistsPaged(userId, 5, index)
                    Timber.tag("paging_albums")
                    Timber.d(" load:  index=$index")
                    val playlists = response?.body()
                    val items: List<Any> = playlists?.data ?: emptyList()
                    list.addAll(items)
                    if (index != 0) {
                        DbUtils.checkIndex(index - 1)
                    }
                    LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = if(items.isEmpty()) null else index + 5
                    )
                }
            }



        } catch (e: Exception) {
            // Wrapping the exception lets the Paging library report the failed load instead of
            // crashing the collector.
            LoadResult.Error(e)
        }
    }
}
