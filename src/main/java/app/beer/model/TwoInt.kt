/*
 * Mutable pair of total_files and updated counts, both defaulting to zero.
 */
package app.beer.model

data class TwoInt(var total_files: Int = 0, var updated: Int = 0)
