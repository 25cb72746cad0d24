/*
 * Gson model for one album in a top-albums list, nesting its artist and image entries.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Album(

	@field:SerializedName("name")
	@field:Expose
	var name: String? = null,

	@field:SerializedName("playcount")
	@field:Expose
	var playcount: Int? = null,

	@field:SerializedName("url")
	@field:Expose
	var url: String? = null,

	@field:SerializedName("artist")
	@field:Expose
	var artist: Artist? = null,

	@field:SerializedName("image")
	@field:Expose
	var image: List<Image>? = null,

	@field:SerializedName("mbid")
	@field:Expose
	var mbid: String? = null
)
