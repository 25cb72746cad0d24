/*
 * Gson models of a Deezer artist list (search/artist, artist charts): the page and each artist.
 */
package app.beer.deezer.ArtistSearch

import com.google.gson.annotations.SerializedName

data class ArtistSearch(var data: List<ArtistDatum>? = null)

data class ArtistDatum(
    var id: Int? = null,
    var name: String? = null,
    var picture: String? = null,
    @SerializedName("picture_big") var pictureBig: String? = null,
    @SerializedName("nb_fan") var nbFan: Int? = null
)
