/*
 * Fetches a temporary link for the track at a view holder's position and stores it in an
 * AlbumItem's value.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link
import app.beer.model.dropbox.TemporaryLink
import retrofit2.Response

suspend fun loadTemporaryLinkCoroutine(
    coroutineScope: AlbumItem,
    trackBinder: PlaylistTrackAdapter,
    trackViewHolder: TrackViewHolder,
    host: HostContext,
    accessToken: String
) {
    val file = trackBinder.playlist.files[trackViewHolder.position()] as FileViewModel

    if (file.link == null)
    {
        // Without a stored link, no network call is made.
        coroutineScope.value = null;
        return
    }

    val dropboxApi = host.trackLazy.value as DropboxApi

    val response: Response<TemporaryLink>? = dropboxApi.getTemporaryLink(accessToken, Link(file.link!!))
    // A missing response or body leaves the value null.
    coroutineScope.value = response?.body()?.link
}
