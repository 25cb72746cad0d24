/*
 * Holds optional path, max_results, file_status and filename_only settings. With Gson's default
 * settings only non-null fields are written, so a fresh instance serializes as an empty object.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Options {

    @SerializedName("path")
    @Expose
    var path: String? = null
    @SerializedName("max_results")
    @Expose
    var maxResults: Int? = null
    @SerializedName("file_status")
    @Expose
    var fileStatus: String? = null
    @SerializedName("filename_only")
    @Expose
    var filenameOnly: Boolean? = null

}
