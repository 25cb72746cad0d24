package unnamed

import app.beer.R
import app.beer.deezer.TrackInfo
import app.beer.model.SearchResults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each state of the artist page's view model (albums, Deezer top tracks, the artist's local
 * tracks, loading, files) into the page's rows and hands them to its adapter.
 */
class ArtistStateCollector(private val fragment: ArtistInfoFragment) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        fragment.adapter?.submitList(artistRows(value, fragment.viewModel.deezerIdState.value != null,
            fragment.getString(R.string.s_header_tracks), fragment.getString(R.string.s_header_album)))
    }
}

/**
 * An artist page's rows in order: the drive spinner (8), the local albums row (1), one row per
 * local track (3); with a Deezer id the top tracks under a title (0, 4 each, then the more-tracks
 * button 7) and the Deezer albums strip under a title (0, 5). A page with nothing else gets the
 * empty row (-1) once loading has ended. Row ids are positions; payload carries what the row shows,
 * so a changed row is redrawn.
 */
fun artistRows(state: Array<Any?>, online: Boolean, tracksTitle: String, albumsTitle: String): ArrayList<ListItem> {
    val rows = ArrayList<ListItem>()
    fun add(type: Int, items: List<Any?>? = null, title: String? = null, result: SearchResults? = null) =
        rows.add(ListItem(type, items).also { it.id = rows.size; it.title = title; it.result = result; it.payload = items ?: result })
    add(8)
    val albums = state[0] as List<Any?>
    if (albums.isNotEmpty()) add(1, albums)
    (state[2] as List<Any?>).forEach { add(3, result = it as SearchResults) }
    val top = (state[1] as List<Any?>).map { track ->
        track as? SearchResults ?: (track as TrackInfo.TrackDatum).let {
            SearchResults(title = it.title, artist = it.artist?.name, album = it.album?.title, deezer_id = it.id,
                album_deezer_id = it.album?.id, thumbnailimage_link = it.album?.coverBig, mDurationMs = it.duration?.times(1000L))
        }
    }
    if (online && top.isNotEmpty()) {
        add(0, title = tracksTitle)
        top.forEach { add(4, result = it) }
        add(7)
    }
    if (online) {
        add(0, title = albumsTitle)
        add(5)
    }
    if (rows.size == 1 && state[3] == false) add(-1)
    return rows
}
