/*
 * Gson-mapped metadata for one entry, binding snake_case JSON keys to camelCase fields and parsing
 * the nested SharingInfo object in the same pass. Every field is nullable and starts null, so keys
 * absent from a response stay null instead of failing deserialization.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Metadata__1 {

    @Expose
    @SerializedName("id")
    private var id: String? = null

    @Expose
    @SerializedName("name")
    private var name: String? = null

    @Expose
    @SerializedName(".tag")
    private var tag: String? = null

    @Expose
    @SerializedName("path_lower")
    private var pathLower: String? = null

    @Expose
    @SerializedName("path_display")
    private var pathDisplay: String? = null

    @Expose
    @SerializedName("sharing_info")
    private var sharingInfo: SharingInfo? = null

    /**
     * Boxed Boolean keeps a missing key (null) apart from false.
     */
    @Expose
    @SerializedName("is_downloadable")
    private var isDownloadable: Boolean? = null

    /**
     * Parsed as Long, so sizes beyond 2,147,483,647 still deserialize.
     */
    @Expose
    @SerializedName("size")
    private var size: Long? = null

    @Expose
    @SerializedName("client_modified")
    private var clientModified: String? = null

    @Expose
    @SerializedName("server_modified")
    private var serverModified: String? = null

    @Expose
    @SerializedName("rev")
    private var rev: String? = null

    @Expose
    @SerializedName("content_hash")
    private var contentHash: String? = null

    @Expose
    @SerializedName("has_explicit_shared_members")
    private var hasExplicitSharedMembers: Boolean? = null

}
