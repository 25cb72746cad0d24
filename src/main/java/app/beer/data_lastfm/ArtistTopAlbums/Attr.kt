/*
 * Paging metadata read from the "@attr" object inside topalbums.
 */
package app.beer.data_lastfm.ArtistTopAlbums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Attr{

	@field:SerializedName("artist")
	@field:Expose
	var artist: String? = null

	/**
	 * Page, perPage, total and totalPages all arrive as strings, so they must be converted before
	 * any arithmetic and may be null.
	 */
	@field:SerializedName("page")
	@field:Expose
	var page: String? = null

	@field:SerializedName("perPage")
	@field:Expose
	var perPage: String? = null

	@field:SerializedName("total")
	@field:Expose
	var total: String? = null

	@field:SerializedName("totalPages")
	@field:Expose
	var totalPages: String? = null
}
