/*
 * One row of the Artists table: the name, owning cloud and drive, image links, the Discogs lookup
 * state, the image's palette colours and the Deezer id. Passed in a Bundle like Album.
 */
package app.beer.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Artist(
    var fId: Int = 0,
    var artist_name: String? = null,
    var id_in_fileviewmodel: Int = 0,
    var cloud_id: Int? = null,
    var drive_id: Int? = null,
    var thumbnailimage_link: String? = null,
    var picture_big: String? = null,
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
    val id get() = fId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Artist> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Artist
            override fun newArray(size: Int) = arrayOfNulls<Artist>(size)
        }
    }
}
