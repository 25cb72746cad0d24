package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * The items Spotify ranks as the best match of a search, best first.
 */
data class BestMatch(
    @SerializedName("items")
    var items: ArrayList<Items?>? = null
)
