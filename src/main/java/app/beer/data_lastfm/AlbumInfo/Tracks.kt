/*
 * Wraps the JSON "track" array and stays null when that key is absent.
 */
package app.beer.data_lastfm.AlbumInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tracks(
    @SerializedName("track")
    @Expose
    var track: List<Track>? = null
)
