/*
 * Mutable track metadata holder in which every field is nullable or has a default, so an instance
 * can start empty.
 */
package app.beer.model

data class MetaDataMessage(
    var mAlbumArtist: String? = null,
    var pos: Int = 0,
    var fileId: String? = null,
    var parentId: String? = null,
    var mTitle: String? = null,
    var mAlbum: String? = null,
    var thumbnailimage_link: String? = null,
    var driveId: Int? = null,
    var file_number: Int? = null,
)
