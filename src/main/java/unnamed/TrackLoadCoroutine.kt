/*
 * Builds the load block for this config and source, then returns the tracks that execute produces.
 */
package unnamed

internal suspend fun ServiceConfig.trackLoadCoroutine(
    component: TrackSource?,
    networkOnly: Boolean,
    includeHidden: Boolean
): List<PlaylistTrack> {
    val callback = trackLoadBlock(component, this, includeHidden, networkOnly)
    var result = execute(networkOnly, callback)
    return result
}
