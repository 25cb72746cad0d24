/*
 * Maps the file fields reached through Match and Metadata. It mirrors Entry's keys except
 * file_lock_info and property_groups, and every field is nullable.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileMetadata {

    @SerializedName("client_modified")
    @Expose
    var clientModified: String? = null
    @SerializedName("content_hash")
    @Expose
    var contentHash: String? = null
    @SerializedName("has_explicit_shared_members")
    @Expose
    var hasExplicitSharedMembers: Boolean? = null
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("is_downloadable")
    @Expose
    var isDownloadable: Boolean? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("path_display")
    @Expose
    var pathDisplay: String? = null
    @SerializedName("path_lower")
    @Expose
    var pathLower: String? = null
    @SerializedName("rev")
    @Expose
    var rev: String? = null
    @SerializedName("server_modified")
    @Expose
    var serverModified: String? = null
    @SerializedName("sharing_info")
    @Expose
    var sharingInfo: SharingInfo? = null
    /**
     * As in Entry, a Long, so a JSON size above Int.MAX_VALUE still deserializes.
     */
    @SerializedName("size")
    @Expose
    var size: Long? = null
    /**
     * This dotted .tag key is separate from Metadata's own .tag one level up.
     */
    @SerializedName(".tag")
    @Expose
    var tag: String? = null

}
