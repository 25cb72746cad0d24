/*
 * Gson model of a tag list under the key "tag", each tag with a name and url.
 */
package app.beer.data_lastfm.TrackInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Toptags(
    @SerializedName("tag")
    @Expose
    var tag: List<Tag>? = null
) {
    data class Tag(var name: String? = null, var url: String? = null)
}
