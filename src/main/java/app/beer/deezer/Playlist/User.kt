/*
 * Gson model for the Deezer user who made a playlist.
 */
package app.beer.deezer.Playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User (

	@Expose
	@SerializedName("id")
	var id : Long? = null,
	@Expose
	@SerializedName("name")
	var name : String? = null
)
