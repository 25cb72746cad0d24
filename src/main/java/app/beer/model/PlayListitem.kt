/*
 * Holds one serializable playlist track entry, linking playlist_id, track_id and an optional link,
 * with title, artist, fId and a creation timestamp taken at construction.
 */
package app.beer.model

import java.io.Serializable
import java.util.Date

data class PlayListitem(
    var playlist_id: Long,
    var track_id: Int,
    var link: String?
) : Serializable {
    constructor(
        playlist_id: Long,
        track_id: Int,
        link: String?,
        title: String?,
        artist: String?
    ) : this(playlist_id, track_id, link) {
        this.title = title
        this.artist = artist
    }

    var title: String? = null
    var artist: String? = null
    var fId: Int = 0
        set(title) {
            field = title

        }

    /**
     * created_date and created_str are derived from this value once, at construction, so later
     * changes to created leave them unchanged.
     */
    var created: Long = System.currentTimeMillis()
    var created_date = Date(created)
    var created_str = FileViewModel.formatToServerDateTimeDefaults(created_date)

    fun getfId(): Int {
        return fId
    }

    fun setfId(fId: Int) {
        this.fId = fId
    }

    /**
     * Only playlist_id, track_id and link decide equality, so items differing just in title,
     * artist, fId or timestamps compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayListitem) return false

        if (playlist_id != other.playlist_id) return false
        if (track_id != other.track_id) return false
        if (link != other.link) return false

        return true
    }

    /**
     * Uses the same fields as equals; playlist_id 1, track_id 2 and null link give 31*(31*1+2)+0 =
     * 1023.
     */
    override fun hashCode(): Int {
        var result = playlist_id.hashCode()
        result = 31 * result + track_id
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    companion object{
        const val serialVersionUID: Long = -4835246943747404822L
    }
}
