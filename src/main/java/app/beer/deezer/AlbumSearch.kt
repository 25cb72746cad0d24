/*
 * Gson models of the Deezer search/album reply: the page and each album found.
 */
package app.beer.deezer

import com.google.gson.annotations.SerializedName

class AlbumSearch {
    data class AlbumSearchSimple(var data: List<DatumSimple>? = null, var error: Any? = null)

    data class DatumSimple(
        var id: Int? = null,
        var title: String? = null,
        @SerializedName("cover_big") var coverBig: String? = null,
        @SerializedName("cover_xl") var coverXl: String? = null,
        var artist: Artist? = null
    )
}
