/*
 * Gson-mapped lyrics record for one track, with plain and synced text plus track metadata.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so JSON keys that are missing leave those fields
 * null.
 */
data class Lyrics(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("trackName") var trackName: String? = null,
    @SerializedName("artistName") var artistName: String? = null,
    @SerializedName("albumName") var albumName: String? = null,
    @SerializedName("duration") var duration: Float? = null,
    @SerializedName("instrumental") var instrumental: Boolean? = null,
    @SerializedName("plainLyrics") var plainLyrics: String? = null,
    @SerializedName("syncedLyrics") var syncedLyrics: String? = null
)
