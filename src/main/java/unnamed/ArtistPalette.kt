package unnamed

/** The colours NewDiscogsFetchWork stores with an artist image: six palette targets, the dominant colour and two text colours. */
data class ArtistPalette(
    val vibrant: Int, val lightVibrant: Int, val darkVibrant: Int,
    val muted: Int, val lightMuted: Int, val darkMuted: Int,
    val dominant: Int, val titleTextColor: Int, val bodyTextColor: Int
)
