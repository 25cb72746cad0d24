/*
 * Gson model of the artist of a Deezer album.
 */
package app.beer.deezer

data class Artist(var name: String? = null)
