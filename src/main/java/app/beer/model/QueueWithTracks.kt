/*
 * Bundles one queue with its list of track rows as a single value.
 */
package app.beer.model

data class QueueWithTracks(
    val queue: QueueEntity,
    val tracks: List<QueueTrackEntity>
)
