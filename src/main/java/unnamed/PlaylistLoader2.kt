package unnamed

import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayList1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Playlists loader
 */
suspend fun playlistLoader2(
        caller: PlayListFrag,
        adapter: PlaylistAdapter,
        holder: ItemViewHolder
) {
    val albumDao = caller.database?.albumDao

    val files = if (albumDao != null) {
        // holder.b() indexes adapter.w.f, and that element must be a PlayList1.
        val playListId = (adapter.w.f[holder.b()] as PlayList1).id

        albumDao.getFilesInPlaylist(playListId)
    } else {
        null
    }

    // The update still runs on Main when files is null because no DAO exists.
    CoroutineScope(Dispatchers.Main).launch {
        updatePlaylist(files, caller, adapter, holder)
    }
}
