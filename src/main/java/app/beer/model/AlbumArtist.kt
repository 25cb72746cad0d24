/*
 * One row of the AlbumArtists table; the same columns as Artist without picture_big. Passed in a
 * Bundle like Album.
 */
package app.beer.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Java can also build an empty row with new
 * AlbumArtist(). The colour fields are nullable and stay null until set.
 */
data class AlbumArtist(
    var fId: Int = 0,
    var album_artist_name: String? = null,
    var id_in_fileviewmodel: Int = 0,
    var cloud_id: Int? = null,
    var drive_id: Int? = null,
    var thumbnailimage_link: String? = null,
    var discogs_result: String? = null,
    var discogs_res: Int? = null,
    var vibrant: Int? = null,
    var darkVibrant: Int? = null,
    var lightVibrant: Int? = null,
    var muted: Int? = null,
    var darkMuted: Int? = null,
    var lightMuted: Int? = null,
    var dominant: Int? = null,
    var titleTextColor: Int? = null,
    var bodyTextColor: Int? = null,
    var artist_deezer_id: Int? = null
) : Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * Writes the whole object as one Serializable, so every field must stay Serializable or
     * writing fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumArtist> {
            // Reads back the Serializable written by writeToParcel. The cast fails if the parcel
            // holds another type.
            override fun createFromParcel(source: Parcel) = source.readSerializable() as AlbumArtist
            override fun newArray(size: Int) = arrayOfNulls<AlbumArtist>(size)
        }
    }
}
