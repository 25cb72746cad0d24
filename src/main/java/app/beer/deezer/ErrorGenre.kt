/*
 * Gson model of a Deezer error: its type, message and numeric code.
 */
package app.beer.deezer

data class ErrorGenre(var type: String? = null, var message: String? = null, var code: Int? = null)
