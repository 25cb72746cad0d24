package app.beer.data_lastfm.AlbumInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for an artist reference; name, mbid and url each stay null when their key is absent.
 */
data class Artist(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("mbid") var mbid: String? = null,
    @Expose @SerializedName("url") var url: String? = null
)
