/*
 * Holds one track's search-result record as a mutable data class. Every field has a default, so an
 * empty instance can be built and then filled in field by field.
 */
package app.beer.model

data class SearchResults(var fId: Int = 0, var title: String? = null, var album: String? = null, var artist: String? = null, var duration: String? = null, var thumbnailimage_link: String? = null, var type: Int? = null, var file_link: String? = null, var file_kind: String? = null, var drive_name: String? = null, var driveId: Int? = null, var cloudId: Int? = null, var mDurationMs: Long? = 0, var mArtistID: Int = 0, var mAlbumID: Int = 0, var visible: Boolean? = true, var mIsUpdated: Boolean = true, var deezer_id: Long? = null, var file_name: String? = null, var album_deezer_id: Int? = null, var play_url: String? = null, var start_position: Long? = null, var end_position: Long? = null, var main_link: String? = null, var file_mimeType: String? = null, var size: Long? = null, var coverBig: String? = null) {

   /** The row's id, as the search adapter and its filter read it. */
   val id: Int get() = fId

   override fun toString(): String {
        // Joins only six fields with pipes, and a null prints as null, for example
        // 3|null|A|B|2:10|1.
        return "$fId|$title|$album|$artist|$duration|$type"
    }
}
