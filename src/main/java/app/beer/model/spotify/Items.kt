/*
 * Gson data model for one album-like item from the Spotify Web API, whose JSON keys are
 * snake_case. Each field carries its own key, so Gson fills the camelCase fields without any
 * naming policy.
 */
package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * Scalar fields default to null when the key is missing. Lists start empty and externalUrls starts
 * as a fresh ExternalUrls, so callers can read them without a null check unless the JSON holds an
 * explicit null.
 */
data class Items(
    @SerializedName("album_type")
    var albumType: String? = null,
    @SerializedName("artists")
    var artists: ArrayList<Artists> = arrayListOf(),
    @SerializedName("available_markets")
    var availableMarkets: ArrayList<String> = arrayListOf(),
    @SerializedName("external_urls")
    var externalUrls: ExternalUrls? = ExternalUrls(),
    @SerializedName("href")
    var href: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("images")
    var images: ArrayList<Images> = arrayListOf(),
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("release_date")
    var releaseDate: String? = null,
    @SerializedName("release_date_precision")
    var releaseDatePrecision: String? = null,
    @SerializedName("total_tracks")
    var totalTracks: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("uri")
    var uri: String? = null
)
