/*
 * Maps the lock data nested under Entry.fileLockInfo: creation time text, holder name and an
 * is_lockholder flag, all nullable.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileLockInfo {

    @SerializedName("created")
    @Expose
    var created: String? = null
    @SerializedName("is_lockholder")
    @Expose
    var isLockholder: Boolean? = null
    @SerializedName("lockholder_name")
    @Expose
    var lockholderName: String? = null

}
