/*
 * Same shape as Playlist plus the "next" field; it is not a data class, so instances compare by
 * reference.
 */
package app.beer.deezer.Playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaylistSearch (

	@Expose
	@SerializedName("data")
	var data : List<PlaylistDatum>? = null,
	@Expose
	@SerializedName("total")
	var total : Int? = null,
	@Expose
	@SerializedName("next")
	var next : String? = null
)
