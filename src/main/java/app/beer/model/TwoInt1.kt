/*
 * Same counts as TwoInt, tagged with a driveId; all fields default to zero.
 */
package app.beer.model

data class TwoInt1(var driveId: Int = 0, var total_files: Int = 0, var updated: Int = 0)
