/*
 * The branches of ClickDispatcher.onClick that nothing built creates, moved out word for word.
 * 4 and 7 open the track row menus and wait for the other kinds of TrackMenuItemClickListener
 * and TrackMenuListener (their Pending files); the others serve screens whose
 * classes are missing or not built yet (ChartFragment, ChartsPageFragment, PlaylistsAdapter,
 * ItemViewHolderD/E/F, SortController, GenreAdapter, the paging fragments, QueueDialogFragment).
 * It stays out of the build (not-yet-built.txt).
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
import timber.log.Timber

/**
 * A click listener whose three untyped arguments change role by kind. In kind 4, owner is the view
 * holder and holder is the adapter. In 9, owner is the fragment and fragment is the adapter. In 12
 * and 14, owner is the adapter. Each branch casts them to the types it expects, so a listener
 * built with a kind that does not match its arguments throws ClassCastException on the first
 * click, not at construction.
 */
class ClickDispatcherPending(val owner: Any, val holder: Any, val fragment: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; each branch finds its anchor, position and item through the
     * holder it was given.
     */
    override fun onClick(view: View?) {
        when(kind) {
            // Kind 4 is a track row of ArtistPageAdapter. An item of type 3 gets the short file
            // options menu, type 4 gets the online track menu, and any other type opens nothing.
            4 -> {
                val thisHolder = owner as ItemViewHolderB
                val adapter = holder as ArtistPageAdapter
                val thisFragment = fragment as AlbumsEagerFragment
                // The position is read when the click happens, not when the listener is made. It
                // indexes store.items directly and is also handed to the menu listener.
                val position = thisHolder.adapterPosition
                val v = thisHolder.anchor
                if (adapter.store.items[position].type == 3) {
                    val popup = PopupMenu(thisFragment.requireContext(), v)
                    popup.inflate(R.menu.short_file_options_menu)
                    // The position goes in twice, and kind 1 marks this screen; kind 7 builds the
                    // same listener with kind 2.
                    popup.setOnMenuItemClickListener(TrackMenuItemClickListener(position, position, adapter, thisFragment, 1))
                    // Force the popup to show the menu item icons
                    try {
                        // Reads PopupMenu's private field mPopup and calls its
                        // setForceShowIcon(true) through reflection, so the menu draws its item
                        // icons. Any lookup failure lands in the catch below.
                        val fields = popup::class.java.getDeclaredField("mPopup")
                        fields.isAccessible = true
                        val menuPopupHelper = fields.get(popup)
                        val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                        setForceIcons.invoke(menuPopupHelper, true)
                    } catch (e: java.lang.Exception) {
                        // Timber's tag applies only to the next log call, so it is set right
                        // before logging the exception.
                        val logger = Timber.Forest
                        logger.tag("Main")
                        logger.e(e, "Error showing menu icons.")
                    } finally {
                        // Because this sits in finally, the menu still opens when forcing the
                        // icons fails; only the icons are lost.
                        popup.show()
                    }
                } else {
                    // Type 4 is an online track. TrackMenuListener takes its arguments in a
                    // different order from TrackMenuItemClickListener: adapter first, then one
                    // position, then fragment and kind.
                    if (adapter.store.items[position].type == 4) {
                        val popup = PopupMenu(thisFragment.requireContext(), v)
                        popup.inflate(R.menu.online_track_menu)
                        popup.setOnMenuItemClickListener(TrackMenuListener(adapter, position, thisFragment, 1))
                        // Force the popup to show the menu item icons
                        try {
                            val fields = popup::class.java.getDeclaredField("mPopup")
                            fields.isAccessible = true
                            val menuPopupHelper = fields.get(popup)
                            val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                            setForceIcons.invoke(menuPopupHelper, true)
                        } catch (e: java.lang.Exception) {
                            val logger = Timber.Forest
                            logger.tag("Main")
                            logger.e(e, "Error showing menu icons.")
                        } finally {
                            popup.show()
                        }
                    }
                }
            }
            // Kind 7 repeats kind 4 for AlbumDetailAdapter inside AlbumArtistFragment. Here the
            // rows come from currentList instead of store.items, and both menu listeners get kind
            // 2.
            7 -> {
                val thisHolder = owner as TrackViewHolderAlt
                val adapter = holder as AlbumDetailAdapter
                val thisFragment = fragment as AlbumArtistFragment
                val position = thisHolder.adapterPosition
                val v = thisHolder.anchor
                if (adapter.currentList[position].type == 3) {
                    val popup = PopupMenu(thisFragment.requireContext(), v)
                    popup.inflate(R.menu.short_file_options_menu)
                    popup.setOnMenuItemClickListener(TrackMenuItemClickListener(position, position, adapter, thisFragment, 2))
                    // Force the popup to show the menu item icons
                    try {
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
                } else {
                    if (adapter.currentList[position].type == 4) {
                        val popup = PopupMenu(thisFragment.requireContext(), v)
                        popup.inflate(R.menu.online_track_menu)
                        popup.setOnMenuItemClickListener(TrackMenuListener(adapter, position, thisFragment, 2))
                        // Force the popup to show the menu item icons
                        try {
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
            // Kind 9 makes no type check: every row gets the short file options menu.
            // PopupMenuActionListener receives the fragment, adapter and holder with kind 0.
            9 -> {
                val thisFragment = owner as AlbumInfoFragment
                val thisHolder = holder as ItemViewHolderD
                val adapter = fragment as AlbumTrackAdapter
                val v = thisHolder.anchor
                val popup = PopupMenu(thisFragment.requireContext(), v)
                popup.inflate(R.menu.short_file_options_menu)
                popup.setOnMenuItemClickListener(PopupMenuActionListener(thisFragment, adapter, thisHolder, 0))
                // Force the popup to show the menu item icons
                try {
                    val fields = popup::class.java.getDeclaredField("mPopup")
                    fields.isAccessible = true
                    val menuPopupHelper = fields.get(popup)
                    val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                } catch (e: java.lang.Exception) {
                    val logger = Timber.Forest
                    logger.tag("Main")
                    logger.e(e, "Error showing menu icons.")
                } finally {
                    popup.show()
                }
            }
            // Kind 10 is the one branch whose popup is not built on requireContext() directly. It
            // wraps that context in ThemedContextWrapper with R.style.PopupMenuWhite, and it
            // always opens the online track menu with action kind 1.
            10 -> {
                val thisFragment = owner as SortController
                val thisHolder = holder as ItemViewHolderE
                val adapter = fragment as AlbumTrackAdapter
                val v = thisHolder.anchor
                val context = ThemedContextWrapper(thisFragment.requireContext(), R.style.PopupMenuWhite)
                val popup = PopupMenu(context, v)
                popup.inflate(R.menu.online_track_menu)
                popup.setOnMenuItemClickListener(PopupMenuActionListener(thisFragment, adapter, thisHolder, 1))
                // Force the popup to show the menu item icons
                try {
                    val fields = popup::class.java.getDeclaredField("mPopup")
                    fields.isAccessible = true
                    val menuPopupHelper = fields.get(popup)
                    val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                } catch (e: java.lang.Exception) {
                    val logger = Timber.Forest
                    logger.tag("Main")
                    logger.e(e, "Error showing menu icons.")
                } finally {
                    popup.show()
                }
            }
            // Kind 11 opens an artist from a chart. The clicked item's id, name and pictureBig are
            // read three times at the same position and passed to the chart fragment's listener,
            // which must not be null.
            11 -> {
                val parent = owner as ChartFragment
                val adapter = holder as ChartsPageFragment
                // This local holder shadows the constructor property, so from here on holder means
                // the ChartsItemHolder, while adapter is the ChartsPageFragment.
                val holder = fragment as ChartsItemHolder
                parent.listener!!.showArtistInfo(adapter.items[holder.adapterPosition].id, parent, adapter.items[holder.adapterPosition].name, adapter.items[holder.adapterPosition].pictureBig)
            }
            // Kind 12 opens a playlist from a chart; a row with a null id opens nothing.
            12 -> {
                val adapter = owner as PlaylistsAdapter
                val holder = holder as ItemViewHolder
                val parent = fragment as ChartFragment
                val items = adapter.items
                val id = items[holder.adapterPosition].id
                if (id != null) {
                    val playlistId = id.toLong()
                    // The arguments are source fragment, playlist id as Long, 7, title, picture,
                    // the tag "PlayListTracks", the track count and two nulls. For example, id 42
                    // is passed as 42L.
                    parent.listener!!
                            .openPlaylist(parent, playlistId,
                                    7, items[holder.adapterPosition].title,
                                    items[holder.adapterPosition].pictureBig, "PlayListTracks", items[holder.adapterPosition].nbTracks,
                                    null, null)
                }
            }
            // Kind 13 follows kind 9 for ChartFragment rows, but opens the online track menu with
            // action kind 2.
            13 -> {
                val thisFragment = owner as ChartFragment
                val thisHolder = holder as ItemViewHolderF
                val adapter = fragment as AlbumTrackAdapter
                val v = thisHolder.anchor
                val popup = PopupMenu(thisFragment.requireContext(), v)
                popup.inflate(R.menu.online_track_menu)
                popup.setOnMenuItemClickListener(PopupMenuActionListener(thisFragment, adapter, thisHolder, 2))
                // Force the popup to show the menu item icons
                try {
                    val fields = popup::class.java.getDeclaredField("mPopup")
                    fields.isAccessible = true
                    val menuPopupHelper = fields.get(popup)
                    val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                } catch (e: java.lang.Exception) {
                    val logger = Timber.Forest
                    logger.tag("Main")
                    logger.e(e, "Error showing menu icons.")
                } finally {
                    popup.show()
                }
            }
            // Kind 14 opens a genre's chart. The genre name is only logged when present. A null
            // deezerId or a null listener leaves the click with no effect.
            14 -> {
                val adapter = owner as GenreAdapter
                val holder = holder as GenreItemViewHolder
                val fragment = fragment as OnlineSearchFragment
                val genreName = adapter.store.items[holder.adapterPosition].genreName
                if (genreName != null) {
                    val logger = Timber.Forest
                    logger.tag("Genre click: ")
                    logger.i(genreName)
                }
                val chartId = adapter.store.items[holder.adapterPosition].deezerId?.toInt()
                if (chartId != null) {
                    val listener = fragment.listener
                    if (listener != null) {
                        val chartName = adapter.store.items[holder.adapterPosition].genreName
                        val imageLink = adapter.store.items[holder.adapterPosition].pictureBig
                        // The listener must be the MainActivity itself, because its fragment
                        // manager and logTag are used below.
                        val activity = listener as MainActivity
                        val logger = Timber.Forest
                        logger.tag(activity.logTag)
                        // Logs the back stack depth before the chart is added, so the entry count
                        // here excludes the new fragment.
                        logger.i(activity.supportFragmentManager.backStackEntryCount.toString())
                        // Open the chart of this genre on top of the back stack
                        val chartFragment = ChartFragment()
                        // ChartFragment reads its chart from these arguments. For example,
                        // deezerId 132 becomes chart_id 132, next to the picture link and the
                        // genre name.
                        val bundle = Bundle()
                        bundle.putInt("chart_id", chartId)
                        bundle.putString("image_link", imageLink)
                        bundle.putString("chart_name", chartName)
                        chartFragment.arguments = bundle
                        // The chart is added under the tag "Chart" and placed on the back stack
                        // under the same name, with fade animations in both directions.
                        val transaction = BackStackTransaction(activity.supportFragmentManager)
                        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        transaction.add(chartFragment, "Chart")
                        transaction.addToBackStack("Chart")
                        transaction.commit()
                    }
                }
            }
            // Kind 15 shows an album result. Logging a null title throws through !! before
            // anything opens. The title is passed for both name arguments, followed by the big
            // cover and the id.
            15 -> {
                val adapter = owner as OnlineItemAdapter<AlbumDatum>
                val holder = holder as AlbumSearchItemHolder
                val fragment = fragment as ArtistPagingFragment3
                val logger = Timber.Forest
                logger.tag("Album click: ")
                logger.i(adapter.peek(holder.adapterPosition)?.title!!)
                // albumImage, the row's image view, is handed to showAlbumInfoLastFm with the
                // album data.
                fragment.listener!!.showAlbumInfoLastFm(fragment, holder.albumImage,
                        adapter.peek(holder.adapterPosition)?.title,
                        adapter.peek(holder.adapterPosition)?.title,
                        adapter.peek(holder.adapterPosition)?.coverBig,
                        adapter.peek(holder.adapterPosition)?.id)
            }
            // Kind 16 shows an artist result through the paging fragment's listener, passing the
            // id, the fragment, the name and the big picture. Logging a null name throws before
            // the call.
            16 -> {
                val parent = owner as OnlineItemAdapter<ArtistDatum>
                val parentHolder = holder as ArtistItemHolder2
                val parentFragment = fragment as ArtistPagingFragment4
                val logger = Timber.Forest
                logger.tag("Artist click: ")
                logger.i(parent.peek(parentHolder.adapterPosition)?.name!!)
                parentFragment.listener!!.showArtistInfo(parent.peek(parentHolder.adapterPosition)?.id,
                        parentFragment, parent.peek(parentHolder.adapterPosition)?.name,
                        parent.peek(parentHolder.adapterPosition)?.pictureBig)
            }
            // Kind 17 opens a chart playlist. A null id, or no fragment tagged
            // "ChartPagingPlaylists", opens nothing.
            17 -> {
                val parent = owner as OnlineItemAdapter<PlaylistDatum>
                val parentHolder = holder as PlaylistItemHolder
                val parentFragment = fragment as PagingPlaylistsFragment
                val id = parent.peek(parentHolder.adapterPosition)?.id
                if (id != null) {
                    val playlistId = id.toLong()
                    val mainActivity = parentFragment.activity as MainActivity
                    // The playlist is opened from the fragment tagged "ChartPagingPlaylists", not
                    // from the paging fragment that received the click.
                    val searchFragment = mainActivity.supportFragmentManager.findFragmentByTag("ChartPagingPlaylists")
                    if (searchFragment != null) {
                        parentFragment.listener!!.openPlaylist(searchFragment, playlistId,
                                7, parent.peek(parentHolder.adapterPosition)?.title,
                                parent.peek(parentHolder.adapterPosition)?.pictureBig,
                                "PlayListTracks", parent.peek(parentHolder.adapterPosition)?.nbTracks,
                                null, null)
                    }
                }
            }
            // Kind 18 starts the search in the queue dialog: it sets isSearchActive and hides the
            // TextView and the ImageButton it was given.
            18 -> {
                val parent = owner as QueueDialogFragment
                val parentHolder = holder as TextView
                val parentFragment = fragment as ImageButton
                parent.isSearchActive = true
                parentHolder.visibility = View.GONE
                parentFragment.visibility = View.GONE
                val dialog = parent.dialog
                if (dialog != null) {
                    // Pins the bottom sheet to the height it has now, so later changes to its
                    // content no longer resize it. A sheet that has not been laid out yet (height
                    // 0) is left as it is.
                    val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val height = it.height
                        if (height > 0) {
                            it.layoutParams.height = height
                            it.requestLayout()
                        }
                    }
                }
            }
            // Kind 19 works like kind 15, for DatumSimple results of ArtistPagingFragment, and
            // passes the holder's coverImage as the view.
            19 -> {
                val parent = owner as OnlineItemAdapter<DatumSimple>
                val parentHolder = holder as PlaylistSearchItemHolder
                val parentFragment = fragment as ArtistPagingFragment
                val logger = Timber.Forest
                logger.tag("Artist click: ")
                logger.i(parent.peek(parentHolder.adapterPosition)?.title!!)
                parentFragment.listener!!.showAlbumInfoLastFm(parentFragment, parentHolder.coverImage,
                        parent.peek(parentHolder.adapterPosition)?.title,
                        parent.peek(parentHolder.adapterPosition)?.title,
                        parent.peek(parentHolder.adapterPosition)?.coverBig,
                        parent.peek(parentHolder.adapterPosition)?.id)
            }
            // Kind 20 works like kind 16, but the artist opens from the fragment tagged
            // "SearchActivity". When that fragment is absent or the listener is null, nothing
            // opens.
            20 -> {
                val parent = owner as OnlineItemAdapter<ArtistDatum>
                val parentHolder = holder as ArtistItemHolder
                val parentFragment = fragment as ArtistPagingFragment2
                val logger = Timber.Forest
                logger.tag("Artist click: ")
                logger.i(parent.peek(parentHolder.adapterPosition)?.name!!)
                val mainActivity = parentFragment.activity as MainActivity
                val searchFragment = mainActivity.supportFragmentManager.findFragmentByTag("SearchActivity")
                if (searchFragment != null) {
                    if (parentFragment.listener != null) {
                        parentFragment.listener?.showArtistInfo(parent.peek(parentHolder.adapterPosition)?.id,
                                searchFragment, parent.peek(parentHolder.adapterPosition)?.name,
                                parent.peek(parentHolder.adapterPosition)?.pictureBig)
                    }
                }
            }
            else -> {
                // Any other kind is a playlist search result. Logging a null title throws, and a
                // null id opens nothing.
                val parent = owner as OnlineItemAdapter<PlaylistDatum>
                val holder = holder as FileItemViewHolder
                val fragment = fragment as SearchPagingFragment
                val logger = Timber.Forest
                logger.tag("Playlist click: ")
                logger.i(parent.peek(holder.adapterPosition)?.title!!)
                val id = parent.peek(holder.adapterPosition)?.id
                if (id != null) {
                    val playlistId = id.toLong()
                    val mainActivity = fragment.activity as MainActivity
                    val searchFragment = mainActivity.supportFragmentManager.findFragmentByTag("SearchActivity")
                    if (searchFragment != null) {
                       // This branch calls activityListener instead of listener and passes the tag
                       // "ChartPlaylist" instead of "PlayListTracks". The fragment tagged
                       // "SearchActivity" is the source, and nothing opens when that fragment is
                       // absent.
                       fragment.activityListener!!.openPlaylist(searchFragment, playlistId, 7, parent.peek(holder.adapterPosition)?.title,
                               parent.peek(holder.adapterPosition)?.pictureBig,
                               "ChartPlaylist", parent.peek(holder.adapterPosition)?.nbTracks,
                               null, null)
                    }
                }
            }
        }
    }
}
