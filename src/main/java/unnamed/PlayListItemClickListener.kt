/*
 * Handles clicks on a playlist row and on its options button, using a mode fixed by which
 * constructor built the listener. A row click reads the store's current item at the holder's
 * position and picks a colour from the fragment's playlists list by playlist type. It then either
 * opens the playlist as a pager page or, when MainActivity.showPlaylist is set, opens the playlist
 * editor. An options click shows a user or system popup menu, forcing icons through reflection,
 * and hands item clicks to PlayListMenuClickListener.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag

class PlayListItemClickListener : View.OnClickListener {
    private lateinit var holder: PlayListViewHolder
    private lateinit var owner: PlayListAdapter
    private lateinit var fragment: PlayListFrag
    /**
     * 0 for a row click and 1 for the options button; it is set once by a constructor and read in
     * onClick.
     */
    private var mode:Int

    /**
     * Both constructors take the same three values, and only their order picks the mode: adapter
     * first gives 0, holder first gives 1.
     */
    constructor(owner: PlayListAdapter, holder: PlayListViewHolder, fragment: PlayListFrag) {
        // Item click: open the playlist
        this.mode = 0
        this.holder = holder
        this.owner = owner
        this.fragment = fragment
    }

    constructor(holder: PlayListViewHolder, owner: PlayListAdapter, fragment: PlayListFrag) {
        // Options button click: show the playlist menu
        this.mode = 1
        this.holder = holder
        this.owner = owner
        this.fragment = fragment
    }

    override fun onClick(view: View) {

        if (mode == 0) {
            val r = this.holder
            val s = this.owner
            val t = this.fragment

            val b = r.position()
            if (b < 0) return
            val m = s.store
            if (!MainActivity.showPlaylist) {
                val playlistType = m.currentList[b].playlist_type
                // Types 1 to 3 use fixed entries counted from the end of playlists, type 4 is
                // black and unknown types use index 1. Type 5 uses the row position, wrapped by
                // size - 1 once it passes the last index: with 10 entries, position 12 gives 12 %
                // 9 = 3, while position 9 still uses index 9.
                var playlistColor = when (playlistType) {
                    1 -> t.playlists[t.playlists.size - 3]
                    2 -> t.playlists[t.playlists.size - 1]
                    3 -> t.playlists[t.playlists.size - 2]
                    4 -> Color.BLACK
                    5 -> if (b > t.playlists.size - 1) t.playlists[b % (t.playlists.size - 1)]
                    else t.playlists[b]
                    else -> t.playlists[1]
                }
                // Without a callback nothing opens and the colour is dropped.
                val callback = t.callback ?: return
                val playlistFileId = m.currentList[b].fId
                val fileType = m.currentList[b].playlist_type
                val playlistName = m.currentList[b].playlist_name
                val view = callback.viewModel.pages
                // A page with the same id is reused rather than added twice, and its index goes to
                // the pager's b.
                val existingIndex = view.indexOfFirst { it.id == playlistFileId }
                if (existingIndex != -1) {
                    callback.pager?.b(existingIndex)
                }
                else {
                    // With six or more pages the last one is dropped before the insert, so six
                    // pages go to five and back to six; the adapter's n is told about the removal
                    // at that index.
                    if (view.size > 5) { // Check if more than 5 items
                        val removeIndex = view.lastIndex
                        view.removeAt(removeIndex)
                        callback.pagerAdapter?.n?.f(removeIndex, 1)
                    }
                    val playlistEntry = PlaylistEntry()
                    playlistEntry.id = playlistFileId
                    playlistEntry.type = fileType
                    playlistEntry.title = playlistName
                    playlistEntry.fragmentName = "PlayListTracks"
                    playlistEntry.color = playlistColor
                    // New pages go in at index 1, so the page at index 0 always stays first; the
                    // adapter's n and the pager both get index 1.
                    view.add(1, playlistEntry)
                    callback.pagerAdapter?.n?.e(1, 1)
                    callback.pager?.b(1)
                }
            }
            else {
                val b = r.position()
                LogHolder.logger.info("Track click: ")
                LogHolder.logger.debug(m.currentList[b].playlist_name)
                val playlistType = m.currentList[b].playlist_type
                val listFragment = s.fragment as PlayListFrag
                var playlistColor = when (playlistType) {
                    1 -> listFragment.playlists[listFragment.playlists.size - 3]
                    2 -> listFragment.playlists[listFragment.playlists.size - 1]
                    3 -> listFragment.playlists[listFragment.playlists.size - 2]
                    4 -> Color.BLACK
                    5 -> if (b > listFragment.playlists.size - 1) listFragment.playlists[b % (listFragment.playlists.size - 1)]
                    else listFragment.playlists[b]
                    else -> listFragment.playlists[1]
                }
                val playlistFileId = m.currentList[b].fId
                val fileType = m.currentList[b].playlist_type
                val playlistName = m.currentList[b].playlist_name
                // Nothing happens without a listener. When there is one, it must be the
                // MainActivity and the main view pager must be a Fragment for the casts to hold.
                val callback = listFragment.listener
                if (callback != null) {
                    val mainActivity = listFragment.activity as MainActivity
                    val mainViewPager = mainActivity.getMainViewPager() as Fragment
                    (callback as MainActivity).openPlaylistEditor(
                        mainViewPager,
                        playlistFileId,
                        fileType,
                        playlistName,
                        null,
                        "PlayListTracks",
                        null,
                        r.view,
                        playlistColor
                    )
                }
            }
        }
        else {
            val r = this.holder
            val s = this.owner
            val t = this.fragment

            val b = r.position()
            val z = r.menuButton
            // This is the primitive boolean class, so getDeclaredMethod finds
            // setForceShowIcon(boolean).
            val c = java.lang.Boolean.TYPE
            val m = s.store
            // Type 5 rows get the user playlist menu, and the position check keeps a negative
            // position from indexing the list.
            if (b >= 0 && m.currentList[b].playlist_type == 5) {
                val popupMenu = PopupMenu(t.requireContext(), z)
                popupMenu.inflate(R.menu.user_playlist_optionsmenu)
                popupMenu.setOnMenuItemClickListener(PlayListMenuClickListener(t, r, s))
                // Reflection on PopupMenu's private mPopup helper turns on icons. Any failure is
                // only logged, and finally still shows the menu, just without forced icons.
                try {
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val menuPopupHelper: Any = field.get(popupMenu)
                    menuPopupHelper.javaClass
                        .getDeclaredMethod("setForceShowIcon", c)
                        .invoke(menuPopupHelper, true)
                } catch (e: Exception) {
                    LogHolder.logger.info("Main")
                    LogHolder.logger.error(e, "Error showing menu icons.")
                } finally {
                    popupMenu.show()
                }
            }
            else {
                // Other types get the system menu, except type 1, which gets no menu; a negative
                // position shows nothing.
                if (r.position() >= 0 && m.currentList[r.position()].playlist_type != 1) {
                    val popupMenu = PopupMenu(t.requireContext(), z)
                    popupMenu.inflate(R.menu.system_playlist_optionsmenu)
                    popupMenu.setOnMenuItemClickListener(PlayListMenuClickListener(t, s, r))
                    try {
                        val field = PopupMenu::class.java.getDeclaredField("mPopup")
                        field.isAccessible = true
                        val menuPopupHelper: Any = field.get(popupMenu)
                        menuPopupHelper.javaClass
                            .getDeclaredMethod("setForceShowIcon", c)
                            .invoke(menuPopupHelper, true)
                    } catch (e: Exception) {
                        LogHolder.logger.info("Main")
                        LogHolder.logger.error(e, "Error showing menu icons.")
                    } finally {
                        popupMenu.show()
                    }
                }
            }
        }
    }

}
