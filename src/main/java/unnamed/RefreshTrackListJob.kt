/*
 * Publishes files updated since a time derived from last, which is the elapsed milliseconds or 0
 * when last is null, unless a newer generation has started.
 */
package unnamed

suspend fun PlaylistProvider.refreshTrackListJob(
    last: Long?,
    generation: Int) {
    val time = last?.let { System.currentTimeMillis() - it } ?: 0L
    val updatedFiles = database!!.fileDao()
        ?.getFilesUpdatedSince(time)
    // Only publish the result if no newer refresh has been started meanwhile
    if (generation == currentGeneration && updatedFiles != null) {
        fileUpdates?.publish(updatedFiles)
    }
}
