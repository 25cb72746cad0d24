/*
 * One image entry of an album, tagged by its size string.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image{

	@field:SerializedName("size")
	@field:Expose
	var size: String? = null

	/**
	 * Maps the "#text" key, which cannot be a Kotlin identifier.
	 */
	@field:SerializedName("#text")
	@field:Expose
	var text: String? = null
}
