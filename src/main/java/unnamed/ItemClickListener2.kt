package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.R
import app.beer.fragments.MainViewpager
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayList1
import timber.log.Timber

/**
 * Click listener for a playlist row. The two public constructors differ only in parameter order.
 * Passing owner first gives kind 0, the row click. Passing itemHolder first gives kind 1, the
 * options popup.
 */
class ItemClickListener2 private constructor(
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
                if (!MainActivity.singlePaneMode) {
                    val pagedList = adapter.playlists
                    val type = pagedList.items[holder.position()]!!.type
                    // Color by playlist type: 1, 2 and 3 take the third-last, last and second-last
                    // palette entries. 4 is opaque black (0xFF000000). 5 cycles by row position.
                    // Anything else takes entry 1.
                    val pColorScheme = when (type) {
                        1 -> frag.colors()[frag.colors().size - 3]
                        2 -> frag.colors()[frag.colors().size - 1]
                        3 -> frag.colors()[frag.colors().size - 2]
                        4 -> -0x1000000
                        5 -> {
                            var index = holder.position()
                            // Wraps positions past the palette end. With 8 colors, position 9
                            // gives 9 % 7 = 2, while position 7 still maps to index 7.
                            if (holder.position() > frag.colors().size - 1) index = holder.position() % (frag.colors().size - 1)
                            frag.colors()[index]
                        }
                        else -> frag.colors()[1]
                    }
                    val tabsHost = frag.pagerFragment
                    if (tabsHost != null) {
                        val playlistId = pagedList.items[holder.position()]!!.id
                        val type1 = pagedList.items[holder.position()]!!.type
                        val songName = pagedList.items[holder.position()]!!.name

                        var pos = -1
                        // An already open tab for the same playlist is reused instead of adding a
                        // duplicate.
                        for ((index, tab) in tabsHost.tabsModel().openedTabs.withIndex()) {
                            if (tab.id == playlistId) {
                                pos = index
                                break
                            }
                        }
                        if (pos != -1) {
                            tabsHost.viewPager?.currentItem = pos
                        } else {
                            // With more than 5 tabs open, the last one is dropped before the new
                            // tab is inserted.
                            if (tabsHost.tabsModel().openedTabs.size > 5) {
                                val pos2 = tabsHost.tabsModel().openedTabs.lastIndex
                                tabsHost.tabsModel().openedTabs.removeAt(pos2)
                                tabsHost.tabsAdapter?.notifyItemRangeRemoved(pos2, 1)
                            }
                            val tData = TabData()
                            tData.id = playlistId
                            tData.type = type1
                            tData.name = songName
                            tData.screen = "PlayListTracks"
                            tData.color = pColorScheme
                            // New tabs go in at index 1 and are selected, leaving index 0 in
                            // place.
                            tabsHost.tabsModel().openedTabs.add(1, tData)
                            tabsHost.tabsAdapter?.notifyItemRangeInserted(1, 1)
                            tabsHost.viewPager?.currentItem = 1
                        }
                    }
                } else {
                    // In single-pane mode the track list opens through MainActivity.openTracks
                    // instead of a tab.
                    fun onMusicClick(
                        pos: Int,
                        pagedList: RandomAccessList1<PlayList1>,
                        holder: ItemViewHolder,
                        adapter: PlaylistAdapter
                    ) {
                        val log = Timber.Forest
                        log.tag("Track click: ")
                        log.d(pagedList.items[pos]!!.name)
                        val type = pagedList.items[pos]!!.type
                        val callbacks = adapter.callbacks as PlayListFrag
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
                        val playlistId = pagedList.items[pos]!!.id
                        val type1 = pagedList.items[pos]!!.type
                        val songName = pagedList.items[pos]!!.name

                        val activityCallbacks = callbacks.activityCallbacks
                        if (activityCallbacks != null) {
                            val mainV =
                                callbacks.activity as MainActivity // getting main activity reference
                            val tViewpager: MainViewpager? =
                                mainV.mainViewpager() // getting main viewpager reference
                            (activityCallbacks as MainActivity).openTracks(
                                tViewpager as Fragment,
                                playlistId,
                                type1,
                                songName,
                                null,
                                "PlayListTracks",
                                null,
                                holder.artwork,
                                pColorScheme
                            )
                        }
                    }

                    val pos = holder.position()
                    onMusicClick(
                        pos,
                        adapter.playlists,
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
                val anchor = holder.menuButton
                val pagedList = adapter.playlists
                // Type 5 gets the user-playlist menu, type 1 gets no menu, and other types get the
                // system menu. The argument order of PlaylistMenuListener differs between the two
                // menus.
                if (pos >= 0 && pagedList.items[holder.position()]!!.type == 5) { // User playlist context menu
                    val menu = PopupMenu(frag.context, anchor)
                    menu.inflate(R.menu.user_playlist_optionsmenu)
                    menu.setOnMenuItemClickListener(
                        PlaylistMenuListener(
                            frag,
                            holder,
                            adapter
                        )
                    )
                    showMenuIcons(menu)
                } else if (holder.position() >= 0 && pagedList.items[holder.position()]!!.type != 1) { // System playlist context menu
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
     * Forces icons on the popup through reflection on the private mPopup field. Any failure is
     * logged, and the menu is still shown.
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
            // The menu is shown from finally, so a reflection failure only loses the icons.
            menu.show()
        }
    }
}
