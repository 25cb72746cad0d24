/*
 * Maps one item of a folder listing, as ListFolderResult.entries holds it. Every field starts as
 * null, so any key missing from the JSON simply stays null.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Entry {

    @SerializedName("client_modified")
    @Expose
    var clientModified: String? = null
    @SerializedName("content_hash")
    @Expose
    var contentHash: String? = null
    @SerializedName("file_lock_info")
    @Expose
    var fileLockInfo: FileLockInfo? = null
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
    @SerializedName("property_groups")
    @Expose
    var propertyGroups: List<PropertyGroup>? = null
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
     * Parsed as a Long, so a JSON size above Int.MAX_VALUE still deserializes.
     */
    @SerializedName("size")
    @Expose
    var size: Long? = null
    /**
     * The JSON key .tag starts with a dot, which no Kotlin name can, so SerializedName maps it to
     * tag.
     */
    @SerializedName(".tag")
    @Expose
    var tag: String? = null

}
