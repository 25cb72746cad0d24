/*
 * Gson model for a playlist list: entries from "data" and the "total" count.
 */
package app.beer.deezer.Playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Playlist (

	@Expose
	@SerializedName("data")
	var data : List<PlaylistDatum>? = null,
	@Expose
	@SerializedName("total")
	var total : Int? = null
)
