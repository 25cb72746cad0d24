/*
 * Gson-mapped sharing state: three boxed flags plus modifier and parent shared folder id strings.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SharingInfo {

    /**
     * Flags are boxed so a missing key reads as null, not false.
     */
    @Expose
    @SerializedName("read_only")
    private var readOnly: Boolean? = null

    @Expose
    @SerializedName("no_access")
    private var noAccess: Boolean? = null

    @Expose
    @SerializedName("modified_by")
    private var modifiedBy: String? = null

    @Expose
    @SerializedName("parent_shared_folder_id")
    private var parentSharedFolderId: String? = null

    @Expose
    @SerializedName("traverse_only")
    private var traverseOnly: Boolean? = null

}
