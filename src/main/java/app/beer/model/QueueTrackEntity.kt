/*
 * Places one track, by trackFId and optional fileLink, at trackOrder under queue queueOwnerId.
 */
package app.beer.model

data class QueueTrackEntity(
    val qtId: Long = 0,
    val queueOwnerId: Long,
    val trackFId: Int,
    val fileLink: String?,
    val trackOrder: Int
)
