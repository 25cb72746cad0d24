/*
 * Not built yet (listed in not-yet-built.txt): the branches of MenuItemClickHandler.onMenuItemClick
 * that no built screen reaches, moved here word for word: the search results (SearchSectionsAdapter)
 * are created by no adapter yet.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import app.beer.MainActivity
import app.beer.R
import app.beer.model.Album
import app.beer.model.Artist
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a search result's popup menu. owner must be a SearchSectionsAdapter and target a
 * SearchResultHolder, or the casts throw ClassCastException. Every kind takes the same else
 * branch. The function returns false for every item id, whether it matched a branch or not.
 */
private fun MenuItemClickHandler.pendingBranches(item: MenuItem): Boolean {
        when (kind) {
            else -> {
                val adapter = owner as SearchSectionsAdapter
                val holder = target as SearchResultHolder
                when (item.itemId) {
                    R.id.play -> {
                        // Play, add to queue and add to playlist each launch a coroutine on the
                        // main dispatcher joined with the adapter's launchContext. So the click
                        // returns before that work finishes.
                        CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                            playSearch(adapter, holder)
                        }
                    }
                    R.id.add_to_quee -> {
                        CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                            addQueueSearch(adapter, holder)
                        }
                    }
                    R.id.add_playlist -> {
                        CoroutineScope(Dispatchers.Main).launch(adapter.launchContext) {
                            addPlaylistSearch(adapter, holder)
                        }
                    }
                    R.id.album -> {
                        // Dispatches only when the adapter has items and the row at the holder's
                        // position, cast to SearchResults?, is not null. That row is passed with
                        // code 1, while the artist branch passes code 2.
                        if (adapter.items != null && adapter.items!![holder.position()] as SearchResults? != null) {
                            adapter.dispatch.invoke(adapter.items!![holder.position()] as SearchResults, 1)
                        }
                    }
                    // R.id.about runs in AlbumMenuItemListener, the listener the search menu sets.
                    R.id.artist -> {
                        adapter.differ[holder.position()] as SearchResults
                        val list = adapter.items
                        if (list != null) {
                            // The artist branch checks only that the list exists, not the row
                            // itself, before passing it on with code 2.
                            val r = list[holder.position()]
                            adapter.dispatch.invoke(r, 2)
                        }
                    }
                }
                return false
            }
        }
}
