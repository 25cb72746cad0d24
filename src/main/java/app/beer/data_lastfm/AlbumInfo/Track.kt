/*
 * Gson model for one track object: every property is nullable with a null default, so a key
 * missing from the JSON leaves its property null.
 */
package app.beer.data_lastfm.AlbumInfo

import app.beer.data_lastfm.TrackInfo.Streamable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and duration is kept as the raw string.
 */
data class Track(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("duration")
    @Expose
    var duration: String? = null,
    @SerializedName("@attr")
    @Expose
    var attr: Attr? = null,
    @SerializedName("streamable")
    @Expose
    var streamable: Streamable? = null,
    @SerializedName("artist")
    @Expose
    var artist: Artist? = null,
    @SerializedName("album")
    @Expose
    var album: Album? = null
)
