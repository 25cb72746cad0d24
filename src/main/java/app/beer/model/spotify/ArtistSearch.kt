/*
 * Gson model of an artist search reply: its best match and its artists, each null when absent.
 */
package app.beer.model.spotify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ArtistSearch {
    @SerializedName("best_match")
    @Expose
    var bestMatch: BestMatch? = null

    @SerializedName("artists")
    @Expose
    var artists: Artists? = null
}
