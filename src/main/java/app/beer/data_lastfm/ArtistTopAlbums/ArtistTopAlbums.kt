/*
 * Root object of the response, whose topalbums property Gson fills from the top-level "topalbums"
 * key.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArtistTopAlbums(

	@field:SerializedName("topalbums")
	@field:Expose
	var topalbums: Topalbums? = null
)
