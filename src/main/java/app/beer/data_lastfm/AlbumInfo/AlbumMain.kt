package app.beer.data_lastfm.AlbumInfo

/**
 * Gson fills album from the top-level "album" key by field name, leaving it null when absent.
 */
data class AlbumMain(
    var album: Album? = null
)
