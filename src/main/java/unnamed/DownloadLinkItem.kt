package unnamed

/**
 * One stream an mp3 site offers for a track, a row of the download links dialog: its title,
 * artist, length ("m:ss"), address and the site (type, which colours the row). WebTrackSearch
 * fills them as ItemModel.
 */
data class DownloadLinkItem(var title: String? = null, var artist: String? = null, var duration: String? = null, var url: String? = null, var type: Int? = null) {
    val label get() = title ?: ""
    val name get() = title
    val secondary get() = artist
    val tertiary get() = duration
    val status get() = type?.toByte()
}

typealias ItemModel = DownloadLinkItem
