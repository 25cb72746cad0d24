/*
 * Gson-mapped wrapper that pairs listing metadata with parent entries read from the items key.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class GoogleFileParents(
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("etag") var etag: String? = null,
    @SerializedName("selflink") var selflink: String? = null,
    @SerializedName("items") var items: FileParents? = null
)
