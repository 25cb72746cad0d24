/*
 * Gson model holding one artist name, null when the key is absent.
 */
package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

data class Artists(
    @SerializedName("name")
    var name: String? = null
)
