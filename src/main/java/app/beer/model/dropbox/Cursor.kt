/*
 * Wraps one cursor string, as ListFolderResult returns it, into a JSON object keyed cursor.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cursor {
    @SerializedName("cursor")
    @Expose
    var cursor: String

    constructor(cursor: String) {
        this.cursor = cursor
    }
}
