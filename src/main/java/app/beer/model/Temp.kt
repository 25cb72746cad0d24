/*
 * Wraps a single required track id in a mutable data class.
 */
package app.beer.model

data class Temp (
    var track_id: Int
)
