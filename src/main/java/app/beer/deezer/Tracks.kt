/*
 * Gson models of the Deezer album/{id}/tracks reply: the page, each track and its artist.
 */
package app.beer.deezer

class Tracks {
    data class TracksInfo(var data: List<Datum>? = null)

    /**
     * duration is in seconds.
     */
    data class Datum(
        var id: Long? = null,
        var title: String? = null,
        var duration: Int? = null,
        var artist: Artist? = null
    )

    data class Artist(var id: Int? = null, var name: String? = null)
}
