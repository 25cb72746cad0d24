/*
 * Holds an album's artist as name, mbid and url strings, each null when missing from the JSON.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Artist(

	@field:SerializedName("name")
	@field:Expose
	var name: String? = null,

	@field:SerializedName("mbid")
	@field:Expose
	var mbid: String? = null,

	@field:SerializedName("url")
	@field:Expose
	var url: String? = null
)
