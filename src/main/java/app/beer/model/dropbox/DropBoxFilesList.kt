/*
 * Holds a list of matches, each leading through Metadata to a FileMetadata; hasMore flags whether
 * the list continues.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DropBoxFilesList {

    @SerializedName("has_more")
    @Expose
    var hasMore: Boolean? = null
    @SerializedName("matches")
    @Expose
    var matches: List<Match>? = null

}
