/*
 * Gson model of an item's external links: spotify holds its link.
 */
package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

data class ExternalUrls(
    @SerializedName("spotify")
    var spotify: String? = null
)
