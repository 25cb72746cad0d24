package unnamed

/**
 * A picture offered in the change-image dialog: its link (the key the list matches rows by), the
 * cloud it comes from, and the credentials or media id that fetching it needs.
 */
data class ImageItem(
    val key: String?,
    val cloudId: Int?,
    val credential: String?,
    val secret: String?,
    val mediaId: Long?
)
