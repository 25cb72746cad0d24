/*
 * Maps JSON keys onto properties through Gson's SerializedName, one property per key.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class FileParents (
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("id") var id : String? = null,
    @SerializedName("selflink")  var selflink: String? = null,
    @SerializedName("parentLink") var parentLink: String? = null,
    @SerializedName("isRoot") var isRoot: Boolean?
)
