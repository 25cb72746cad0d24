/*
 * Handles two kinds of click on a playlist row. Kind 0, made by the (adapter, holder, fragment)
 * constructor, picks a colour for the row's playlist type. It then brings the playlist up as a
 * page in the fragment callback's pager, reusing an open page or inserting one at index 1. When
 * MainActivity.showPlaylist is set, it opens the playlist through MainActivity.openPlaylistEditor
 * instead. Kind 1, made by the (holder, adapter, fragment) constructor, shows a popup menu
 * anchored at the holder's optionsButton for any playlist type but 1, with icons forced on through
 * reflection.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.R
import app.beer.fragments.MainViewpager
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListWithCount
import unnamed.PlaylistAdapter.ItemViewHolder
import timber.log.Timber

/**
 * The constructor is private, so kind is only ever 0 or 1; the two public ones differ just in
 * argument order, which chooses the kind.
 */
class PlaylistRowClickListener private constructor(
    val kind: Int,
    val owner: PlaylistAdapter,
    val itemHolder: ItemViewHolder,
    val fragment: PlayListFrag
) : View.OnClickListener {

    constructor(
        owner: PlaylistAdapter,
        itemHolder: ItemViewHolder,
        fragment: PlayListFrag
    ) : this(0, owner, itemHolder, fragment)

    constructor(
        itemHolder: ItemViewHolder,
        owner: PlaylistAdapter,
        fragment: PlayListFrag
    ) : this(1, owner, itemHolder, fragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner
                val holder = itemHolder
                val frag = fragment
                // A negative position means the row is leaving the list, so the click is dropped.
                if (holder.position() < 0) return
                if (!MainActivity.showPlaylist) {
                    val pagedList = adapter.currentList
                    val type = (pagedList[holder.position()] as PlayListWithCount).playlist_type
                    // Colours index from the end of frag.colors(). With ten colours, type 1 takes
                    // index 7, type 2 index 9 and type 3 index 8. Type 4 takes a fixed constant,
                    // type 5 the row's position, and any other type index 1. Types 1 to 3 need at
                    // least three colours.
                    val pColorScheme = when (type) {
                        1 -> frag.colors()[frag.colors().size - 3]
                        2 -> frag.colors()[frag.colors().size - 1]
                        3 -> frag.colors()[frag.colors().size - 2]
                        4 -> -0x1000000
                        5 -> {
                            var index = holder.position()
                            // Type 5 wraps positions past the end modulo size - 1: with ten
                            // colours, position 12 uses 12 % 9 = 3, while position 9 keeps the
                            // last colour.
                            if (holder.position() > frag.colors().size - 1) index = holder.position() % (frag.colors().size - 1)
                            frag.colors()[index]
                        }
                        else -> frag.colors()[1]
                    }
                    val tabsHost = frag.callback
                    if (tabsHost != null) {
                        val playlistId = (pagedList[holder.position()] as PlayListWithCount).fId
                        val type1 = (pagedList[holder.position()] as PlayListWithCount).playlist_type
                        val songName = (pagedList[holder.position()] as PlayListWithCount).playlist_name

                        var pos = -1
                        // Looks for a page already open for this playlist id; the first match is
                        // reused and no page is added.
                        for ((index, tab) in tabsHost.playlists.withIndex()) {
                            if (tab.id == playlistId) {
                                pos = index
                                break
                            }
                        }
                        if (pos != -1) {
                            tabsHost.pager?.currentItem = pos
                        } else {
                            // With more than five pages the last one is dropped before inserting,
                            // so six pages stay six; the page at index 0 is never replaced here.
                            if (tabsHost.playlists.size > 5) {
                                val pos2 = tabsHost.playlists.lastIndex
                                tabsHost.playlists.removeAt(pos2)
                                // The pager adapter is told of each removal and insertion right
                                // after the list changes, keeping it in step with playlists.
                                tabsHost.pagerAdapter?.notifyItemRangeRemoved(pos2, 1)
                            }
                            val tData = PlaylistPage()
                            tData.id = playlistId
                            tData.type = type1
                            tData.name = songName
                            tData.color = pColorScheme
                            tabsHost.playlists.add(1, tData)
                            tabsHost.pagerAdapter?.notifyItemRangeInserted(1, 1)
                            tabsHost.pager?.currentItem = 1
                        }
                    }
                } else {
                    // In single-pane mode the track list opens through MainActivity.openPlaylistEditor
                    // instead of a tab.
                    fun onMusicClick(
                        pos: Int,
                        pagedList: List<Any>,
                        holder: ItemViewHolder,
                        adapter: PlaylistAdapter
                    ) {
                        // Timber's tag applies to the next log call only, so it must come right
                        // before d.
                        val log = Timber.Forest
                        log.tag("Track click: ")
                        log.d((pagedList[pos] as PlayListWithCount).playlist_name)
                        val type = (pagedList[pos] as PlayListWithCount).playlist_type
                        // Colours and listener come from the adapter's fragment, not from this
                        // listener's fragment field.
                        val callbacks = adapter.fragment as PlayListFrag
                        val pColorScheme = when (type) {
                            1 -> {
                                callbacks.colors()[callbacks.colors().size - 3]
                            }
                            2 -> {
                                callbacks.colors()[callbacks.colors().size - 1]
                            }
                            3 -> {
                                callbacks.colors()[callbacks.colors().size - 2]
                            }
                            4 -> {
                                -0x1000000
                            }
                            5 -> {
                                var index = pos
                                if (pos > callbacks.colors().size - 1) index = pos % (callbacks.colors().size - 1)
                                callbacks.colors()[index]
                            }
                            else -> {
                                callbacks.colors()[1]
                            }
                        }
                        val playlistId = (pagedList[pos] as PlayListWithCount).fId
                        val type1 = (pagedList[pos] as PlayListWithCount).playlist_type
                        val songName = (pagedList[pos] as PlayListWithCount).playlist_name

                        // Nothing opens without a listener. The listener and the fragment's
                        // activity must be MainActivity, and mainViewpager must be set, or the
                        // casts throw.
                        val activityCallbacks = callbacks.listener
                        if (activityCallbacks != null) {
                            val mainV =
                                callbacks.activity as MainActivity // getting main activity reference
                            val tViewpager: MainViewpager? =
                                mainV.mainViewpager // getting main viewpager reference
                            (activityCallbacks as MainActivity).openPlaylistEditor(
                                tViewpager as Fragment,
                                playlistId,
                                type1,
                                songName,
                                null,
                                "PlayListTracks",
                                null,
                                holder.headerImage,
                                pColorScheme
                            )
                        }
                    }

                    val pos = holder.position()
                    onMusicClick(
                        pos,
                        adapter.currentList,
                        holder,
                        adapter
                    )
                }
            }
            else -> {
                val holder = itemHolder
                val adapter = owner
                val frag = fragment
                val pos = holder.position()
                val anchor = holder.optionsButton
                val pagedList = adapter.currentList
                // Type 5 playlists get the user menu; any other type except 1 gets the system menu
                // below, and type 1 gets none.
                if (pos >= 0 && (pagedList[holder.position()] as PlayListWithCount).playlist_type == 5) { // User playlist context menu
                    val menu = PopupMenu(frag.context, anchor)
                    menu.inflate(R.menu.user_playlist_optionsmenu)
                    // The user and system menus pass holder and adapter to PlaylistMenuListener in
                    // opposite orders.
                    menu.setOnMenuItemClickListener(
                        PlaylistMenuListener(
                            frag,
                            holder,
                            adapter
                        )
                    )
                    showMenuIcons(menu)
                } else if (holder.position() >= 0 && (pagedList[holder.position()] as PlayListWithCount).playlist_type != 1) { // System playlist context menu
                    val menu = PopupMenu(frag.context, anchor)
                    menu.inflate(R.menu.system_playlist_optionsmenu)
                    menu.setOnMenuItemClickListener(
                        PlaylistMenuListener(
                            frag,
                            adapter,
                            holder
                        )
                    )
                    showMenuIcons(menu)
                }
            }
        }
    }

    /**
     * Reaches the popup's private mPopup field by reflection and calls its setForceShowIcon(true)
     * so menu icons show. Any failure is only logged, and finally still shows the menu, just
     * without icons when reflection fails.
     */
    private fun showMenuIcons(menu: PopupMenu) {
        try {
            val fields = PopupMenu::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val mPopup = fields[menu]
            mPopup.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(mPopup, true)
        } catch (e: Exception) {
            val log = Timber.Forest
            log.tag("Main")
            log.e(e, "Error showing menu icons.")
        } finally {
            menu.show()
        }
    }
}
