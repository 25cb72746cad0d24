/*
 * Gson model of an album object from album-info JSON. Each property is filled from the key named
 * in @SerializedName, and image, tags and wiki reuse types from the ArtistTopAlbums and TrackInfo
 * packages.
 */
package app.beer.data_lastfm.AlbumInfo

import app.beer.data_lastfm.ArtistTopAlbums.Image as AImage
import app.beer.data_lastfm.TrackInfo.Toptags
import app.beer.data_lastfm.TrackInfo.Wiki

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves its
 * property null. listeners and playcount are kept as strings and need parsing before arithmetic.
 */
data class Album(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("artist")
    var artist: String? = null,
    @Expose
    @SerializedName("mbid")
    var mbid: String? = null,
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("image")
    var image: List<AImage>? = null,
    @Expose
    @SerializedName("listeners")
    var listeners: String? = null,
    @Expose
    @SerializedName("playcount")
    var playcount: String? = null,
    @Expose
    @SerializedName("tracks")
    var tracks: Tracks? = null,
    @Expose
    @SerializedName("tags")
    var tags: Toptags? = null,
    @Expose
    @SerializedName("wiki")
    var wiki: Wiki? = null
)
