/*
 * Pairs a required, mutable deezer_id with an fId that defaults to zero.
 */
package app.beer.model

data class NotFound(
    val fId: Long = 0,
    var deezer_id: Int
)
