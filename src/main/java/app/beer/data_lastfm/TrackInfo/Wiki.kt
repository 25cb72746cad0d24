/*
 * Gson model of a wiki block: its published, summary and content strings, each null when absent.
 */
package app.beer.data_lastfm.TrackInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Wiki(
    @SerializedName("published")
    @Expose
    var published: String? = null,
    @SerializedName("summary")
    @Expose
    var summary: String? = null,
    @SerializedName("content")
    @Expose
    var content: String? = null
)
