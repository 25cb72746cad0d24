/*
 * Wraps a required path string into a JSON object whose only key is path.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Link {

    @SerializedName("path")
    @Expose
    var path: String

    constructor(path: String) {
        this.path = path
    }

}
