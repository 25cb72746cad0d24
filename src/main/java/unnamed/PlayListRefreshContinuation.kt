/*
 * A suspending extension on AlbumRepository whose only step is awaiting refresh().
 */
package unnamed

internal suspend fun AlbumRepository.refreshPlaylist() {
    refresh()
}
