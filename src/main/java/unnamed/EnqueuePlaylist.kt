package unnamed

import app.beer.MainActivity
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.FileViewModel
import app.beer.model.PlayListWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlaylistAdapter.ItemViewHolder

/**
 * Playlists loader
 */
suspend fun enqueuePlaylist(
        caller: PlayListFrag,
        adapter: PlaylistAdapter,
        holder: ItemViewHolder
) {
    val albumDao = caller.database?.albumDao

    val files = if (albumDao != null) {
        // holder.position() indexes adapter.currentList, and that element must be a
        // PlayListWithCount.
        val playListId = (adapter.currentList[holder.position()] as PlayListWithCount).id

        albumDao.getFilesInPlaylist(playListId)
    } else {
        null
    }

    // The update still runs on Main when files is null because no DAO exists.
    CoroutineScope(Dispatchers.Main).launch {
        updatePlaylist(files, caller, adapter, holder)
    }
}

/** Appends the playlist's files to the end of the play queue; without a player nothing is added. */
private fun updatePlaylist(files: List<FileViewModel>?, caller: PlayListFrag, adapter: PlaylistAdapter, holder: ItemViewHolder) {
    val service = (caller.activity as MainActivity?)?.playerService ?: return
    files?.forEach { service.enqueue(it) }
}
