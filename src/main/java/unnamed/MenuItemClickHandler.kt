/*
 * Handles popup-menu choices on album, artist and genre grid rows, picked by kind (0, 1, 2; any
 * other kind does nothing). Change-image acts at once on the row's list entry. Delete, rescan,
 * add_playlist, add_to_quee and play each start a main-dispatcher coroutine that reads the row's
 * tracks on the IO dispatcher through albumTracks or artistTracks and then acts on them. Every
 * genre choice goes to onGenreMenuItem. The helpers look the row up again by
 * bindingAdapterPosition when they run, so a row that left the list meanwhile gives an empty track
 * list. onMenuItemClick returns false on every path.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.Album
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.model.GenresStat
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * owner and target are cast to the adapter and holder classes that match kind, so building this
 * with a mismatched pair throws ClassCastException on the first click.
 */
class MenuItemClickHandler(
    val owner: RecyclerView.Adapter<*>,
    val target: RecyclerView.ViewHolder,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val adapter = owner as AlbumAdapter
                val holder = target as AlbumGridViewHolder
                if (item.itemId == R.id.change_image) {
                    // bindingAdapterPosition is negative while the row is being removed, and the
                    // choice is then dropped; otherwise it indexes currentList directly.
                    val pos = holder.bindingAdapterPosition
                    if (pos >= 0) {
                        val callbacks = adapter.activity
                        if (callbacks != null) {
                            val album = adapter.currentList[pos] as Album
                            // Album data fills the current image link, the album name in the third
                            // slot, the id, and the album artist name in the last slot. The two
                            // slots that the artist branch below fills are left null.
                            LibraryNavigation.changeImage(
                                callbacks,
                                album.thumbnailimage_link,
                                album.album_name,
                                null,
                                null,
                                album.fId,
                                album.album_artist_name
                            )
                        }
                    }
                } else {
                    when (item.itemId) {
                        R.id.delete -> {
                            // Each choice starts its own coroutine on a new main-dispatcher scope
                            // with adapter.launchContext added to its context; the helpers switch
                            // to IO for their database work.
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                deleteAlbum(adapter, holder)
                            }
                        }
                        R.id.rescan -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                rescanAlbum(adapter, holder)
                            }
                        }
                        R.id.add_playlist -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                addPlaylistAlbum(adapter, holder)
                            }
                        }
                        R.id.add_to_quee -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                addQueueAlbum(adapter, holder)
                            }
                        }
                        R.id.play -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                playAlbum(adapter, holder)
                            }
                        }
                    }
                }
                return false
            }
            1 -> {
                val adapter = owner as ArtistAdapter
                val holder = target as ArtistGridViewHolder
                if (item.itemId == R.id.change_image) {
                    val pos = holder.bindingAdapterPosition
                    if (pos >= 0) {
                        // selectionEnabled tells here whether the grid lists album artists;
                        // artistTracks reads the same flag to choose its query.
                        val albumArtists = adapter.selectionEnabled
                        val callback = adapter.activity
                        val selection = adapter.currentList
                        // Album artists and artists pass the name in different argument slots of
                        // changeImage, so the dialog stores the image in the matching table.
                        if (albumArtists) {
                            if (callback != null) {
                                LibraryNavigation.changeImage(
                                    callback, (selection[pos] as Artist).thumbnailimage_link,
                                    null,
                                    null, (selection[pos] as Artist).artist_name,
                                    (selection[pos] as Artist).fId,
                                    null
                                )
                            }
                            // Returns early so the artist call below is not made as well.
                            return false
                        }
                        if (callback != null) {
                            LibraryNavigation.changeImage(
                                callback, (selection[pos] as Artist).thumbnailimage_link,
                                null, (selection[pos] as Artist).artist_name, null,
                                (selection[pos] as Artist).fId,
                                null
                            )
                        }
                    }
                } else {
                    when (item.itemId) {
                        R.id.delete -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                deleteArtist(adapter, holder)
                            }
                        }
                        R.id.rescan -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                rescanArtist(adapter, holder)
                            }
                        }
                        R.id.add_playlist -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                addPlaylistArtist(adapter, holder)
                            }
                        }
                        R.id.add_to_quee -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                addQueueArtist(adapter, holder)
                            }
                        }
                        R.id.play -> {
                            CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                                playArtist(adapter, holder)
                            }
                        }
                    }
                }
                return false
            }
            2 -> {
                val adapter = owner as GenreAdapter
                val holder = target as GenreViewHolder
                // Genres get no change_image branch: every choice, whatever its id, is passed on
                // to onGenreMenuItem.
                CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                    onGenreMenuItem(adapter, holder, item)
                }
                return false
            }
            // Search results are made by no built adapter yet: their branch waits in
            // MenuItemClickHandlerPending.kt.
            else -> return false
        }
    }
}

/** The tracks of the album in the holder's row, read on the IO dispatcher; none once the row has left the list. */
private suspend fun albumTracks(adapter: AlbumAdapter, holder: AlbumGridViewHolder): ArrayList<FileViewModel> {
    // A position of -1 or past the end gives null from getOrNull, and the nullable cast keeps it
    // null, so an empty list is returned without touching the database.
    val album = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as Album? ?: return ArrayList()
    return withContext(Dispatchers.IO) {
        // The DAO is given a one-element list holding the album's id; its result is copied into a
        // new ArrayList so callers get their own list.
        ArrayList(MyApplication.database.getAlbumDao().getFilesByAlbumIds(arrayListOf(album.fId)) as List<FileViewModel>)
    }
}

/** Asks whether to delete the album's tracks from the library or from the cloud too. */
private suspend fun deleteAlbum(adapter: AlbumAdapter, holder: AlbumGridViewHolder) =
    adapter.activity.showDeleteConfirmation(albumTracks(adapter, holder).map { it.fId }, null, null)

/** Clears the album's tracks' stored tags and has them read again (RefreshTagsCoroutine). */
@Suppress("UNCHECKED_CAST")
private suspend fun rescanAlbum(adapter: AlbumAdapter, holder: AlbumGridViewHolder) {
    val ids = ArrayList(albumTracks(adapter, holder).map { it.fId })
    // RefreshTagsCoroutine is built with the ids and an empty second list, cast to a suspend
    // lambda with a CoroutineScope receiver and run at once inside the IO context.
    withContext(Dispatchers.IO) { (RefreshTagsCoroutine(ids, ArrayList(), null) as suspend CoroutineScope.() -> Any?)(this) }
}

/**
 * The playlist dialog gets the album's tracks, already read, and is shown under the tag
 * add_playlist on the adapter's activity.
 */
private suspend fun addPlaylistAlbum(adapter: AlbumAdapter, holder: AlbumGridViewHolder) =
    AddTracksToPlaylistDialog.newInstance(albumTracks(adapter, holder)).show(adapter.activity.supportFragmentManager, "add_playlist")

/**
 * Tracks are read even with no player service; playerService is checked per track, so each one is
 * enqueued in list order when it exists.
 */
private suspend fun addQueueAlbum(adapter: AlbumAdapter, holder: AlbumGridViewHolder) =
    albumTracks(adapter, holder).forEach { MyApplication.playerService?.enqueue(it) }

private suspend fun playAlbum(adapter: AlbumAdapter, holder: AlbumGridViewHolder) {
    // With no player service the safe call skips its argument, so the tracks are not even read.
    MyApplication.playerService?.play(albumTracks(adapter, holder))
}

/** The tracks of the artist in the holder's row (of the album artist when the grid lists album artists), read on the IO dispatcher. */
@Suppress("UNCHECKED_CAST")
private suspend fun artistTracks(adapter: ArtistAdapter, holder: ArtistGridViewHolder): ArrayList<FileViewModel> {
    val artist = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as Artist? ?: return ArrayList()
    val dao = MyApplication.database.getAlbumDao()
    return withContext(Dispatchers.IO) {
        // Album-artist grids query files by album-artist id and plain artist grids by artist id,
        // both with the row's fId.
        ArrayList((if (adapter.selectionEnabled) dao.getFilesByAlbumArtistId(artist.fId) else dao.getFilesByArtistId(artist.fId)) as List<FileViewModel>)
    }
}

/**
 * If the adapter has no activity the safe call skips the argument, so the artist's tracks are not
 * read.
 */
private suspend fun deleteArtist(adapter: ArtistAdapter, holder: ArtistGridViewHolder) =
    adapter.activity?.showDeleteConfirmation(artistTracks(adapter, holder).map { it.fId }, null, null)

@Suppress("UNCHECKED_CAST")
private suspend fun rescanArtist(adapter: ArtistAdapter, holder: ArtistGridViewHolder) {
    val ids = ArrayList(artistTracks(adapter, holder).map { it.fId })
    // Same rescan as rescanAlbum, over the artist's track ids.
    withContext(Dispatchers.IO) { (RefreshTagsCoroutine(ids, ArrayList(), null) as suspend CoroutineScope.() -> Any?)(this) }
}

private suspend fun addPlaylistArtist(adapter: ArtistAdapter, holder: ArtistGridViewHolder) =
    showAboutFileDialog2(artistTracks(adapter, holder), adapter)

private suspend fun addQueueArtist(adapter: ArtistAdapter, holder: ArtistGridViewHolder) =
    artistTracks(adapter, holder).forEach { MyApplication.playerService?.enqueue(it) }

private suspend fun playArtist(adapter: ArtistAdapter, holder: ArtistGridViewHolder) {
    MyApplication.playerService?.play(artistTracks(adapter, holder))
}

/** Reads the files of the genre in the holder's row on the IO dispatcher and carries out the menu choice on them (menuSearch, then menuItemAction); a genre has no image for change_image. */
private suspend fun onGenreMenuItem(adapter: GenreAdapter, holder: GenreViewHolder, item: MenuItem) =
    withContext(Dispatchers.IO) { menuSearch(adapter, holder, item) }
