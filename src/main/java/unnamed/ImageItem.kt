package unnamed

/**
 * A picture offered in the change-image dialog: its link (the key the list matches rows by), the
 * cloud it comes from, and the media id or credentials that fetching it needs.
 */
data class ImageItem(
    val key: String?,
    val cloudId: Int?,
    val mediaId: Int?,
    val credential: String?,
    val secret: String?
)
