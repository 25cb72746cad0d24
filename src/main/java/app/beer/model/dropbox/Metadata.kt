/*
 * Adds a .tag string around the FileMetadata found under the nested metadata key.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Metadata {

    @SerializedName("metadata")
    @Expose
    var metadata: FileMetadata? = null
    @SerializedName(".tag")
    @Expose
    var tag: String? = null

}
