package app.beer.data_lastfm.TrackInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both flags arrive as the strings "0" or "1".
 */
data class Streamable(
    @SerializedName("#text")
    @Expose
    var text: String? = null,
    @SerializedName("fulltrack")
    @Expose
    var fulltrack: String? = null
)
