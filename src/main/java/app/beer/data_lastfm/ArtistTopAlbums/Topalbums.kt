/*
 * Groups the album list with its "@attr" paging data, and each stays null if its key is absent.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Topalbums(

	@field:SerializedName("album")
	@field:Expose
	var album: List<Album>? = null,

	@field:SerializedName("@attr")
	@field:Expose
	var attr: Attr? = null
)
