/*
 * Pages one artist's albums from the repository for Paging, using the item offset as the key. load
 * asks getArtistAlbums for batches of 50 starting at the key and drops titles that isLive matches.
 * While nothing has survived the filter it fetches further batches, for at most ten requests.
 * getRefreshKey picks a restart offset from the page nearest the anchor.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.beer.deezer.AlbumPackage.AlbumDatum

class PageFetcher(private val apiService: DeezerService, private val artistId: Long) :
    PagingSource<Int, AlbumDatum>() {

    override fun getRefreshKey(state: PagingState<Int, AlbumDatum>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor)
        val prevKey = page?.prevKey
        // With no anchor the result is null; otherwise it is prevKey plus 50 if the page has one,
        // else nextKey minus 50.
        return if (page?.prevKey != null) prevKey!! + 50 else  page?.nextKey?.minus(50)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlbumDatum> {
        return try {
            val pageSize = 50
            var low = 0
            var i: Int
            var offset = params.key ?: 0
            val albums = mutableListOf<AlbumDatum>()


            do {
                val response = apiService.getArtistAlbums(
                    id = artistId,
                    limit = pageSize,
                    index = offset,

                )
                if (response != null && response.isSuccessful) {
                    val result = response.body()
                    val items = result?.data ?: emptyList()

                    i = items.size ?: 0
                    if (items.isEmpty()) break
                    val albumTags = setOf("album", "ep", "compilation")
                    val filtered = items.filter {
                        // A null title makes the !! throw, and the outer catch turns that into
                        // LoadResult.Error.
                        !isLive(it.title!!)
                    }
                    albums.addAll(filtered)
                    offset += pageSize
                    low += 1
                } else {
                    // A null response or a failed status ends the load at once, even if earlier
                    // batches were already collected.
                    return  LoadResult.Error(Exception("API Error: ${response?.code()}"))
                }
            } while (albums.isEmpty() && (low < 10) )

            val prevKey = params.key?.minus(pageSize)?.takeIf { it >= 0 }
            // Example: key null, a first batch of 50 all live, then a second of 30 with 10 kept;
            // albums holds 10 and i is 30, so nextKey is null, and prevKey is null too.
            val nextKey = if (i < pageSize || albums.isEmpty()) null else offset
            LoadResult.Page(albums, prevKey = prevKey, nextKey = nextKey)


        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }


    private fun isLive(s: String): Boolean {
        val regex = Regex(
            """
        \(live\)      # Ищет (Live) в скобках
        |
        \[live\]      # Ищет [Live] в квадратных скобках
        |
        \b(live|лайв)\b # Ищет слово "live" или "лайв" как отдельное слово
        |
        live\s+at     # Ищет "live at"
        |
        live\s+from   # Ищет "live from"
        |
        live\s+in     # Ищет "live in"
        """.trimIndent(),
            setOf(RegexOption.IGNORE_CASE, RegexOption.COMMENTS)
        )
        return regex.containsMatchIn(s)
    }
}
