package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayList1

// mode 1 comes from (fragment, adapter, viewHolder), mode 0 from (fragment, viewHolder, adapter)
class PlaylistMenuListener private constructor(
    val mode: Int,
    val fragment: PlayListFrag,
    val adapter: PlaylistAdapter,
    val viewHolder: ItemViewHolder,
) : PopupMenu.OnMenuItemClickListener {

    constructor(
        fragment: PlayListFrag,
        adapter: PlaylistAdapter,
        viewHolder: ItemViewHolder
    ) : this(1, fragment, adapter, viewHolder)

    constructor(
        fragment: PlayListFrag,
        viewHolder: ItemViewHolder,
        adapter: PlaylistAdapter
    ) : this(0, fragment, adapter, viewHolder)

    /**
     * Every branch returns false, so the click is never reported as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val fragment = fragment
                val cache = fragment.cache
                val helper = fragment.helper
                val adapter = adapter
                val store = adapter.store
                when (item.itemId) {
                    R.id.add_to_quee -> {
                        // Work runs in the application-wide scope, so it is not tied to the
                        // fragment's lifecycle.
                        CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlaylistLoader(fragment, adapter, viewHolder, null), 2)
                    }
                    R.id.delete -> {
                        // With no context no progress dialog appears, but deletion still goes
                        // ahead.
                        fragment.context?.let { helper.showProgressDialog(it) }
                        // Direct indexing throws when the position is outside items, unlike the
                        // getOrNull lookups used elsewhere here.
                        val getPlaylistId = (store.items[viewHolder.position()] as PlayList1).id
                        CoroutineHelpers.runTask(ContextUtils.scopeFor(AppScopes.instance, cache), PlaylistDeleter(fragment, getPlaylistId, null))
                        adapter.reload()
                        (helper.first as DialogHolder?)?.dismiss()
                    }
                    R.id.load -> {
                        val intent = Intent()
                        intent.type = "*/*"
                        intent.action = "android.intent.action.GET_CONTENT"
                        val list = store.items
                        (ViewFinder.getOrNull(viewHolder.position(), list) as PlayList1?)?.id?.let {
                            // Set before the picker opens; if the row has no playlist, the
                            // previously selected id stays in place.
                            fragment.viewModel.selectedPlaylistId = it
                        }
                        fragment.resultLauncher.launch(intent)
                    }
                    R.id.play -> {
                        CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlayListLoader(fragment, adapter, viewHolder, null), 2)
                    }
                    R.id.rename -> {
                        // The cast throws if the view holds a CharSequence that is not a String.
                        val playlistName = viewHolder.nameView.text as String
                        val playListId = (store.items[viewHolder.position()] as PlayList1).id
                        val renameDialog = AddPlaylistDialogFragment()
                        val renameBundle = Bundle()
                        // These keys are the arguments the rename dialog receives.
                        renameBundle.putLong("playlist_id", playListId)
                        renameBundle.putString("playlist_name", playlistName)
                        renameDialog.arguments = renameBundle
                        // Without navigation the dialog is never shown and the click does nothing
                        // visible.
                        fragment.navigation?.let { renameDialog.show(it, "myDialog") }
                    }
                    R.id.save -> {
                        fragment.context?.let { helper.showProgressDialog(it) }
                        // Id and name are looked up separately and may each be null when the
                        // position has no playlist.
                        val getPlaylistSongId = (ViewFinder.getOrNull(
                            viewHolder.position(),
                            store.items
                        ) as PlayList1?)?.id
                        val getPlaylistSongName = (ViewFinder.getOrNull(viewHolder.position(), store.items) as PlayList1?)?.name
                        CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlaylistSongsLoader(getPlaylistSongId, fragment, getPlaylistSongName, AlbumItem(0), adapter, null), 2)
                    }
                }
                return false
            }
            else -> {
                // Mode 1 handles only add_to_quee, play and save; other item ids fall through with
                // no action.
                val fragment = fragment
                val cache = fragment.cache
                when (item.itemId) {
                    R.id.add_to_quee -> CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlaylistLoader2(fragment, adapter, viewHolder, null), 2)
                    R.id.play -> CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlayListLoader2(fragment, adapter, viewHolder, null), 2)
                    R.id.save -> {
                        fragment.context?.let { context ->
                            fragment.helper.showProgressDialog(context)
                        }
                        val store = adapter.store
                        val savePlaylistId = (ViewFinder.getOrNull(viewHolder.position(), store.items) as PlayList1?)?.id
                        val savePlaylistName = (ViewFinder.getOrNull(viewHolder.position(), store.items) as PlayList1?)?.name
                        CoroutineHelpers.launch(CoroutineHelpers.scopeOf(AppScopes.instance), cache, null, PlaylistSongsLoader2(savePlaylistId, fragment, savePlaylistName, AlbumItem(0), adapter, null), 2)
                    }
                }
                return false
            }
        }
    }
}
