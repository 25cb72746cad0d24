/*
 * Builds the JSON argument for listing a folder. Path, recursive and limit are non-null, so they
 * always go out, starting from their defaults. Each nullable include flag is left out of the JSON,
 * under Gson's default settings, until it is set.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A fresh instance sends recursive true and limit 200. Change the properties on the instance
 * before serializing, because Gson reads their current values at that moment. An unset include
 * flag sends no key at all rather than false.
 */
class ListFolderArg {

    /**
     * The path to the folder you want to see the contents of.
     */
    @Expose
    @SerializedName("path")
    var path = ""

    /**
     * Indicates whether the listing should include subfolders recursively.
     */
    @Expose
    @SerializedName("recursive")
    var recursive = true

    /**
     * The maximum number of results to return per request.
     */
    @Expose
    @SerializedName("limit")
    var limit = 200

    /**
     * Indicates whether deleted files will be included in the results.
     */
    @SerializedName("include_deleted")
    @Expose
    var includeDeleted: Boolean? = null

    /**
     * Indicates whether media info for files should be returned.
     */
    @SerializedName("include_media_info")
    @Expose
    var includeMediaInfo: Boolean? = null

    /**
     * Indicates whether details on any user explicitly shared
     * with the file should be returned.
     */
    @SerializedName("include_has_explicit_shared_members")
    @Expose
    var includeHasExplicitSharedMembers: Boolean? = null

    /**
     * Indicates whether mounted folders should be returned.
     */
    @SerializedName("include_mounted_folders")
    @Expose
    var includeMountedFolders: Boolean? = null

    /**
     * Indicates whether non-downloadable files should be returned.
     */
    @SerializedName("include_non_downloadable_files")
    @Expose
    var includeNonDownloadableFiles: Boolean? = null
}
