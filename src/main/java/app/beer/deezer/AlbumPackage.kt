/*
 * Gson models of a Deezer album list (an artist's albums, album charts): the page and each album.
 */
package app.beer.deezer

import com.google.gson.annotations.SerializedName

class AlbumPackage {
    data class AlbumSearch(var data: List<AlbumDatum>? = null)

    data class AlbumDatum(
        var id: Int? = null,
        var title: String? = null,
        var cover: String? = null,
        @SerializedName("cover_big") var coverBig: String? = null,
        var artist: Artist? = null
    )
}
