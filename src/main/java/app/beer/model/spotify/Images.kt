package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * One image of an item; Spotify lists the largest first.
 */
data class Images(
    @SerializedName("url")
    var url: String? = null
)
