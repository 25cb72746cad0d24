/*
 * Gson-mapped record of a file read from JSON.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fId and file_link bind to JSON keys of those exact names.
 */
data class GoogleFile(
    var fId: Int = 0,
    @SerializedName("kind") var file_kind: String? = null,
    var file_link: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var file_id: String? = null,
    @SerializedName("parents") val fileParent: List<String>? = null
)
