package unnamed

import app.beer.fragments.playlists.PlayListFrag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistSongsLoader(
        private val frag: PlayListFrag,
        private val holder: PlaylistAdapter,
        private val item: ItemViewHolder
) {
    /**
     * The playlist query runs in the caller's context. Only loadPlaylistSongs is launched on Main,
     * and load returns without waiting for it.
     */
    suspend fun load() {
        val tracks = frag.database?.albumDao?.getFilesInPlaylist(
            holder.rootHolder.playlists[item.position].id
        )
        CoroutineScope(Dispatchers.Main + frag.cache).launch {
            loadPlaylistSongs(tracks, frag, holder, item)
        }
    }
}
