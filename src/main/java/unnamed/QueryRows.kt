/*
 * Row types that the DAO query functions build from their SELECT columns, one field a column.
 */
package unnamed

import app.beer.model.Album
import app.beer.model.Artist

data class AlbumWithCount(val album: Album, val track_count: Int)

data class ArtistWithCount(val artist: Artist, val track_count: Int)

/** fId and track_deezer_id of one Files row. */
data class IdOffsetPair(val id: Int, val offset: Long)

/** An album's image columns; the last two are not read by the query. */
data class AlbumImage(val imageLink: String?, val imageType: Int?, val imageId: Int?, val width: Int?, val height: Int?)
