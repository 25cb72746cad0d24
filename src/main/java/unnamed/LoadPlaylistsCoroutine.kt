/*
 * Stores every cloud row as the fragment's items, then runs PlaylistsLoader on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArtistInfoFragment.loadPlaylistsCoroutine(holder: SpinnerViewHolder) {
    // A null database sets items to null.
    this.items = database?.getAlbumDao()?.getAllClouds()
    withContext(Dispatchers.Main, PlaylistsLoader(this, holder))
}
