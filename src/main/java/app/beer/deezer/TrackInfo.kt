/*
 * Gson models of a Deezer track list (search/track, charts, an artist's top tracks, a playlist's
 * tracks): the page, each track, and the track's artist and album. Keys not listed are ignored.
 */
package app.beer.deezer

import com.google.gson.annotations.SerializedName

class TrackInfo {
    data class TrackData(var data: List<TrackDatum>? = null)

    /**
     * duration is in seconds.
     */
    data class TrackDatum(
        var id: Long? = null,
        var title: String? = null,
        var duration: Int? = null,
        var artist: Artist? = null,
        var album: Album? = null
    )

    data class Artist(
        var id: Int? = null,
        var name: String? = null,
        @SerializedName("picture_big") var pictureBig: String? = null
    )

    data class Album(
        var id: Int? = null,
        var title: String? = null,
        @SerializedName("cover_big") var coverBig: String? = null
    )
}
