package app.beer.data_lastfm.AlbumInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model carrying only rank, kept as a nullable String.
 */
data class Attr(
    @Expose
    @SerializedName("rank")
    var rank: String? = null
)
