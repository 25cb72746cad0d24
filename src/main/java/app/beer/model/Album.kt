/*
 * One row of the Albums table: names, owning cloud and drive, cover link, the cover's palette
 * colours, the Discogs lookup state and the Deezer ids. Every field has a default, so Java can
 * also build an empty one with new Album(). It is passed between screens in a Bundle, as a
 * Parcelable that writes itself as one Serializable.
 */
package app.beer.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Album(
    var fId: Int = 0,
    var artist_name: String? = null,
    var album_name: String? = null,
    var album_artist_name: String? = null,
    var id_in_fileviewmodel: Int = 0,
    var cloud_id: Int? = null,
    var drive_id: Int? = null,
    var thumbnailimage_link: String? = null,
    var vibrant: Int? = null,
    var darkVibrant: Int? = null,
    var lightVibrant: Int? = null,
    var muted: Int? = null,
    var darkMuted: Int? = null,
    var lightMuted: Int? = null,
    var dominant: Int? = null,
    var titleTextColor: Int? = null,
    var bodyTextColor: Int? = null,
    var discogs_result: String? = null,
    var discogs_res: Int? = null,
    var album_deezer_id: Int? = null,
    var artist_deezer_id: Int? = null,
    var coverBig: String? = null
) : Parcelable, Serializable {
    val id get() = fId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Album
            override fun newArray(size: Int) = arrayOfNulls<Album>(size)
        }
    }
}
