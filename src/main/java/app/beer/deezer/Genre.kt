/*
 * Gson model of the Deezer genre/{id} reply; for an unknown id Deezer sends only error.
 */
package app.beer.deezer

import com.google.gson.annotations.SerializedName

data class Genre(
    var id: Int? = null,
    var name: String? = null,
    var picture: String? = null,
    @SerializedName("picture_small") var pictureSmall: String? = null,
    @SerializedName("picture_medium") var pictureMedium: String? = null,
    @SerializedName("picture_xl") var pictureXl: String? = null,
    var type: String? = null,
    var error: ErrorGenre? = null
)
