/*
 * Album and track counts for one genre name.
 */
package app.beer.model

data class GenresStat (
    var genre_name: String = "Unknown",
    var album_number: Int? = null,
    var track_number: Int? = null
)
