/*
 * Gson-mapped page of change entries with paging tokens.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

/**
 * Only nextPageToken is nullable, and it defaults to null when omitted.
 */
data class ListChanges(
    @SerializedName("kind") val kind: String,
    @SerializedName("newStartPageToken") val newStartPageToken: String,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @SerializedName("changes") val changes: List<Changes>
)
