package app.beer.model.spotify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Album search reply; its best-match items are albums.
 */
class AlbumSearch {
    @SerializedName("best_match")
    @Expose
    var bestMatch: BestMatch? = null
}
