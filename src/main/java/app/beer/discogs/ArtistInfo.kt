/*
 * Gson model of a Discogs database/search reply: the results, each with its cover image link.
 */
package app.beer.discogs

data class ArtistInfo(var results: List<Result>? = null) {
    data class Result(var cover_image: String? = null)
}
