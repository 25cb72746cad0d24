/*
 * Maps one page of a folder listing: the Entry items, plus the cursor string and hasMore flag for
 * continuing.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListFolderResult {

    @SerializedName("entries")
    @Expose
    var entries: List<Entry>? = null
    @SerializedName("cursor")
    @Expose
    var cursor: String? = null
    @SerializedName("has_more")
    @Expose
    var hasMore: Boolean? = null

}
