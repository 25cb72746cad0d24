/*
 * Loads a playlist's items from the fragment's database and writes them to a file through the
 * adapter. The adapter's result is stored in the item, which is then passed to DialogHolder on the
 * main thread.
 */
package unnamed

import app.beer.fragments.playlists.PlayListFrag
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlaylistSongsLoader2(
    playlistId: Long?,
    playlistFragment: PlayListFrag,
    playlistName: String?,
    playlistItem: AlbumItem,
    adapter: PlaylistAdapter
) {
    val playlistItems = playlistId?.let { id ->
        playlistFragment.database?.dao()?.getPlaylistItemsSince(id, 0L)
    }
    val mutablePlaylist = playlistItems as ArrayList<*>?
    val context = playlistFragment.activity
    // Writing is skipped when the fragment is detached, the name is null or no items came back;
    // the dialog still opens with the item's existing value.
    if (context != null && playlistName != null && mutablePlaylist != null) {
        val serializedData = adapter.writeListToFile(context, playlistName, mutablePlaylist)
        playlistItem.value = serializedData
    }
    withContext(Dispatchers.Main) {
        DialogHolder(playlistFragment, playlistItem)
    }
}
