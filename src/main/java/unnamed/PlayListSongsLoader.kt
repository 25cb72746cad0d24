/*
 * Loads a playlist's files from the database in the calling coroutine, then applies them to the UI
 * on a new main-thread coroutine. The extension reads the playlist id from the adapter's current
 * list. The class reads it from the root holder's playlists, and its launch also carries
 * frag.cache.
 */
package unnamed

import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun PlayListFrag.loadPlayListSongs(adapter: PlaylistAdapter, holder: ItemViewHolder) {
    // With no database, null is passed on as the list.
    val newList = database?.getAlbumDao()?.getFilesInPlaylist(
            (adapter.differ.currentList[holder.itemPosition()] as PlayListWithCount).id
    )
    CoroutineScope(Dispatchers.Main).launch {
        updatePlayListSongs(newList, adapter, holder)
    }
}

class PlaylistSongsLoader(
        private val frag: PlayListFrag,
        private val holder: PlaylistAdapter,
        private val item: ItemViewHolder
) {
    suspend fun load() {
        val tracks = frag.database?.albumDao?.getFilesInPlaylist(
            holder.rootHolder.playlists[item.position].id
        )
        CoroutineScope(Dispatchers.Main + frag.cache).launch {
            loadPlaylistSongs(tracks, frag, holder, item)
        }
    }
}
