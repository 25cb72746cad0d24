/*
 * Gson model for one playlist entry, used by the data lists of Playlist and PlaylistSearch; each
 * field reads the JSON key named in its SerializedName.
 */
package app.beer.deezer.Playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. All fields carry Expose, so a Gson set to skip unexposed fields still reads them all. The
 * user key is parsed as a nested User.
 */
data class PlaylistDatum (

	@Expose
	@SerializedName("id")
	var id : Long? = null,
	@Expose
	@SerializedName("title")
	var title : String? = null,
	@Expose
	@SerializedName("public")
	var public : Boolean? = null,
	@Expose
	@SerializedName("nb_tracks")
	var nbTracks : Int? = null,
	@Expose
	@SerializedName("link")
	var link : String? = null,
	@Expose
	@SerializedName("picture")
	var picture : String? = null,
	@Expose
	@SerializedName("picture_small")
	var pictureSmall : String? = null,
	@Expose
	@SerializedName("picture_medium")
	var pictureMedium : String? = null,
	@Expose
	@SerializedName("picture_big")
	var pictureBig : String? = null,
	@Expose
	@SerializedName("picture_xl")
	var pictureXl : String? = null,
	@Expose
	@SerializedName("checksum")
	var checksum : String? = null,
	@Expose
	@SerializedName("tracklist")
	var tracklist : String? = null,
	@Expose
	@SerializedName("creation_date")
	var creationDate : String? = null,
	@Expose
	@SerializedName("md5_image")
	var md5Image : String? = null,
	@Expose
	@SerializedName("picture_type")
	var pictureType : String? = null,
	@Expose
	@SerializedName("user")
	var user : User? = null,
	@Expose
	@SerializedName("type")
	var type : String? = null
)
