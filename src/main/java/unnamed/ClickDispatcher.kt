/*
 * Routes a click on a list row to the action for its screen, chosen by the integer kind given at
 * construction. Paged album rows (kinds 0, 3, 6) log the title and ask the fragment's listener to
 * open album details. Square album cards (kinds 2, 5, 8) log the title and start a loader on a
 * background coroutine. Track rows in an album detail list (kind 1) open a popup menu chosen by
 * the row's type. The three constructor values are cast inside each branch, and no state is kept
 * between clicks.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView

import app.beer.MainActivity
import app.beer.R
import app.beer.deezer.AlbumPackage.AlbumDatum
import app.beer.deezer.AlbumSearch.DatumSimple
import app.beer.deezer.ArtistSearch.ArtistDatum
import app.beer.deezer.Playlist.PlaylistDatum
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One listener class serves many screens. The value of kind picks the branch, and the branch
 * decides what owner, holder and fragment must be. Their roles are not fixed: in kind 1 owner is
 * the view holder and holder is the adapter, and in kind 9 owner is the fragment. A mismatched
 * combination only fails as a ClassCastException when the view is clicked. Any kind outside 0 to
 * 20, negatives included, falls to the else branch.
 * The kinds of screens not built yet (4, 7, 9 to 20, else) wait in ClickDispatcherPending.
 */
class ClickDispatcher(val owner: Any, val holder: Any, val fragment: Any, val kind: Int) : View.OnClickListener {
    /**
     * The row position is read from the holder at click time, not stored, so it follows the row if
     * the list changes.
     */
    override fun onClick(view: View?) {
        // This when has no else branch, so a kind with no case here, such as 4 or 7, makes the
        // click do nothing.
        when(kind) {
            0 -> {
                val adapter = owner as OnlineItemAdapter<AlbumDatum>
                val holder = holder as OnlineAlbumViewHolder
                val fragment = fragment as ArtistInfoFragment
                val logger = Timber.Forest
                logger.tag("Album click: ")
                // The !! throws if peek returns null or the item has no title, so the details call
                // below is not reached in that case.
                logger.i(adapter.peek(holder.adapterPosition)?.title!!)
                if (fragment.listener != null) {
                    // peek is called four more times for the same position. The title fills both
                    // name arguments, followed by the large cover and the id. A null listener
                    // means the click only logs.
                    fragment.listener
                            ?.showAlbumInfoLastFm(fragment, holder.albumCard, adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.coverBig,
                                    adapter.peek(holder.adapterPosition)?.id)
                }
            }
            1 -> {
                val thisHolder = owner as AlbumDetailTrackHolder
                val adapter = holder as AlbumDetailAdapter
                val thisFragment = fragment as ArtistInfoFragment
                val position = thisHolder.adapterPosition
                val v = thisHolder.anchor
                // adapterPosition is read once. If the holder is no longer bound it is -1, and
                // this lookup throws. Type 3 rows get the short file menu, type 4 rows get the
                // online track menu, and any other type shows nothing.
                if (adapter.currentList[position].type == 3) {
                    val popup = PopupMenu(thisFragment.requireContext(), v)
                    popup.inflate(R.menu.short_file_options_menu)
                    // The same position is passed as both of the first two arguments.
                    popup.setOnMenuItemClickListener(TrackMenuItemClickListener(position, position, adapter, thisFragment, 0))
                    // Force the popup to show the menu item icons
                    try {
                        // Reflection reaches PopupMenu's private mPopup helper to call
                        // setForceShowIcon(true). If the field or method is absent, the exception
                        // is logged and the menu still opens without icons.
                        val fields = popup::class.java.getDeclaredField("mPopup")
                        fields.isAccessible = true
                        val menuPopupHelper = fields.get(popup)
                        val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                        setForceIcons.invoke(menuPopupHelper, true)
                    } catch (e: Exception) {
                        val logger = Timber.Forest
                        logger.tag("Main")
                        logger.e(e, "Error showing menu icons.")
                    } finally {
                        // Calling show in finally makes the menu appear whether or not forcing the
                        // icons worked.
                        popup.show()
                    }
                } else {
                    if (adapter.currentList[position].type == 4) {
                        val popup = PopupMenu(thisFragment.requireContext(), v)
                        popup.inflate(R.menu.online_track_menu)
                        // Unlike the type 3 listener, this one takes the adapter first and the
                        // position only once.
                        popup.setOnMenuItemClickListener(TrackMenuListener(adapter, position, thisFragment, 0))
                        // Force the popup to show the menu item icons
                        try {
                            // These are the same icon-forcing steps as in the type 3 branch.
                            val fields = popup::class.java.getDeclaredField("mPopup")
                            fields.isAccessible = true
                            val menuPopupHelper = fields.get(popup)
                            val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                            setForceIcons.invoke(menuPopupHelper, true)
                        } catch (e: Exception) {
                            val logger = Timber.Forest
                            logger.tag("Main")
                            logger.e(e, "Error showing menu icons.")
                        } finally {
                            popup.show()
                        }
                    }
                }
            }
            2 -> {
                val adapter = owner as SquareAlbumsAdapter
                val holder = holder as SquareAlbumHolder
                val fragment = fragment as ArtistInfoFragment
                val logger = Timber.Forest
                logger.tag("Album click: ")
                // The cast to SearchResults throws if the row holds another type, and !! throws on
                // a missing title, both before any loading starts.
                logger.i((adapter.currentList[holder.adapterPosition] as SearchResults).title!!)
                // A new scope on the IO dispatcher is made for each click and not kept, so nothing
                // here cancels it. Failures go to the fragment's exceptionHandler, and the loader
                // object is invoked directly as a function.
                CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) { ArtistAlbumCardLoader(fragment, adapter, holder)() }
            }
            3 -> {
                val adapter = owner as OnlineItemAdapter<AlbumDatum>
                val holder = holder as OnlineAlbumViewHolder
                val fragment = fragment as AlbumArtistFragment2
                val logger = Timber.Forest
                logger.tag("Album click: ")
                // This is the kind 0 flow, but with AlbumArtistFragment2 as the fragment.
                logger.i(adapter.peek(holder.adapterPosition)?.title!!)
                if (fragment.listener != null) {
                    fragment.listener
                            ?.showAlbumInfoLastFm(fragment, holder.albumCard, adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.coverBig,
                                    adapter.peek(holder.adapterPosition)?.id)
                }
            }
            5 -> {
                val adapter = owner as SquareAlbumsAdapter
                val holder = holder as SquareAlbumHolderB
                val fragment = fragment as AlbumArtistFragment2
                val logger = Timber.Forest
                logger.tag("Album click: ")
                logger.i((adapter.currentList[holder.adapterPosition] as SearchResults).title!!)
                // This is the kind 2 pattern, with the B holder and AlbumLookup.lookup.
                CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) { AlbumLookup(fragment, adapter, holder).lookup() }
            }
            6 -> {
                val adapter = owner as OnlineItemAdapter<AlbumDatum>
                val holder = holder as OnlineAlbumViewHolder
                val fragment = fragment as AlbumArtistFragment
                val logger = Timber.Forest
                logger.tag("Album click: ")
                logger.i(adapter.peek(holder.adapterPosition)?.title!!)
                // This is the same details call as kind 0, made on AlbumArtistFragment's listener.
                if (fragment.listener != null) {
                    fragment.listener
                            ?.showAlbumInfoLastFm(fragment, holder.albumCard, adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.title,
                                    adapter.peek(holder.adapterPosition)?.coverBig,
                                    adapter.peek(holder.adapterPosition)?.id)
                }
            }
            8 -> {
                val adapter = owner as SquareAlbumsAdapter
                val holder = holder as SquareAlbumHolderC
                val fragment = fragment as AlbumArtistFragment
                val logger = Timber.Forest
                logger.tag("Album click: ")
                logger.i((adapter.currentList[holder.adapterPosition] as SearchResults).title!!)
                // The fragment's coroutineScope value is passed to launch as the coroutine context
                // in place of an exception handler, so failures are handled by whatever that value
                // provides.
                CoroutineScope(Dispatchers.IO).launch(fragment.coroutineScope) { SearchResultAlbumLoader(fragment, adapter, holder).load() }
            }
        }
    }
}
