/*
 * Fetches a temporary Dropbox link for the file at the view holder's position and stores it in
 * holder.url. A file without a link clears url and sends no request.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link

suspend fun dropboxLinkCoroutine(
    holder: AlbumItem,
    adapter: FileAdapter,
    viewHolder: FileViewHolder,
    fragment: PlayListTracksFragment,
    provider: String
) {
    val link = (adapter.currentList[viewHolder.b()] as FileViewModel).link
    if (link == null) {
        holder.url = null
        return
    }
    val request = Link(link)
    val artistApi by fragment.artistViewModelLazy
    // A null response or body leaves url null.
    val response = (artistApi as DropboxApi).getTemporaryLink(provider, request)
    holder.url = response?.body()?.getLink()
}
