package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.beer.deezer.AlbumPackage.AlbumDatum
import app.beer.deezer.AlbumPackage.AlbumSearch
import retrofit2.Response
import java.util.regex.Pattern

class AlbumPagingSource(
    private val apiService: DeezerService,
    private val artistId: Long
) : PagingSource<Int, AlbumDatum>() {

    /**
     * Derived from the page nearest the anchor: its prevKey plus 50, otherwise its nextKey minus 50;
     * null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, AlbumDatum>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            val currentPrevKey = closestPage?.prevKey
            if (currentPrevKey != null) {
                currentPrevKey + 50
            } else {
                closestPage?.nextKey?.let { nextKey ->
                    nextKey - 50
                }
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlbumDatum> {
        var index = params.key ?: 0
        val limit = 50

        var response: Response<AlbumSearch>? = null
        var attempt = 0
        var nextKey: Int? = null
        val allAlbums = ArrayList<AlbumDatum>()

        val validTypes = listOf("album", "ep", "compilation")
        var currentDataSize = 0

        try {
            // Keys are item offsets. If every album on a fetched page is filtered out as live, the
            // next 50 are fetched, up to 10 tries (500 items), so an empty page is returned only
            // when nothing was kept.
            do {
                response = apiService.getArtistAlbums(id = artistId, limit = limit, index = index)

                if (response == null || !response.isSuccessful) {
                    val errorMsg = "API Error: ${response?.code()}"
                    return LoadResult.Error(Exception(errorMsg)) // Explicitly report error
                }

                // Safely get the list of albums, handle potential null data
                val dataFromApi: List<AlbumDatum> = response.body()?.data ?: emptyList()
                currentDataSize = dataFromApi.size // This is the actual size of the unfiltered list

                if (dataFromApi.isEmpty()) {
                    // If no more data from API, break the loop
                    break
                }

                // A null title throws here, and the catch below turns it into LoadResult.Error for
                // the whole load.
                val filtered = dataFromApi.filter { album ->
                    !isLiveTitle(album.title!!)
                }

                allAlbums.addAll(filtered)

                index += limit // Increment index for the next API call if we need more data
                attempt++
            } while (allAlbums.isEmpty() && attempt < 10)

            // No next page if the API returned fewer than limit items or nothing relevant was found
            nextKey = if (currentDataSize < limit || allAlbums.isEmpty()) null else index

            // Example: key 100, first page all live, second page 50 items with 3 kept gives a page
            // of 3, prevKey 50, nextKey 200. A short page ends paging.
            return LoadResult.Page(
                data = allAlbums,
                prevKey = params.key?.minus(limit)?.takeIf { it >= 0 },
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Catch any network issues, etc., from apiService.getArtistAlbums
            return LoadResult.Error(e)
        }
    }

    companion object {
        fun isLiveTitle(title: String): Boolean {
            val regex = """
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
    """.trimIndent()

            // COMMENTS drops whitespace and #-notes from the pattern, so literal spaces need \s.
            // UNICODE_CASE lets the Cyrillic word match in any case, and \b keeps "Alive" from
            // matching.
            val pattern = Pattern.compile(
                regex,
                Pattern.CASE_INSENSITIVE or Pattern.COMMENTS or Pattern.UNICODE_CASE
            )
            val matcher = pattern.matcher(title)
            return matcher.find()
        }
    }
}
