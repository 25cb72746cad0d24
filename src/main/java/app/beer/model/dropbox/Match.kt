/*
 * Wraps one result's Metadata, as DropBoxFilesList.matches holds it.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Match {

    @SerializedName("metadata")
    @Expose
    var metadata: Metadata? = null

}
