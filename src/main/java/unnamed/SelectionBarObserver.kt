/*
 * Drives a shared selection bar from the callbacks of a RecyclerView selection tracker, with one
 * instance per screen. The integer kind picks both the type that target is cast to and the branch
 * run in each callback, so a mismatched pair throws ClassCastException on the first callback that
 * casts. For kinds 1 to 7, onSelectionChanged reads the current selection size, writes an "N items
 * of M" label into MainActivity, calls updateToolbar when a per-screen flag first turns true, and
 * rebinds the bar's buttons to screen-specific listeners whenever the count is exactly one. Kind 0
 * instead fades in a view owned by its own fragment. onItemStateChanged only logs keys, and
 * dispatchPending serves kind 8, which neither tracker callback handles.
 */
package unnamed

import android.view.View
import androidx.recyclerview.selection.SelectionTracker
import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import timber.log.Timber

/**
 * kind fixes the expected type of target: 0 ArtistInfoFragment, 1 AlbumArtistFragment2, 2
 * LibraryAlbumFragment, 3 AlbumGridFragment, 4 ArtistGridFragment, 5 FileBrowserFragment, 6 and 7
 * PlayListTracksFragment, 8 PendingTaskList. Because target is held as Any, this pairing is
 * checked only at run time by the casts inside each branch.
 */
class SelectionBarObserver(val kind: Int, val target: Any) : SelectionTracker.SelectionObserver<Long>() {
    /**
     * Called by the tracker for each item whose selected state flips. The selected flag is never
     * read, so selecting and deselecting an item produce the same output.
     */
    override fun onItemStateChanged(key: Long, selected: Boolean) {
        // Kinds outside 0 to 7, including 8, match no branch, and the call returns without doing
        // anything.
        when (kind) {
            0 -> {
                // The local key shadows the parameter and holds the same Long value. A target of
                // the wrong type throws ClassCastException on the next line.
                val key = (key as Number).toLong()
                val f = target as ArtistInfoFragment
                // Timber.tag applies only to the next logging call, so tag and d must stay
                // adjacent. Every logging kind uses the same tag and logs the key's decimal
                // digits; for example, key 42 logs "42".
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }

            // Same logging as kind 0. The selection is reached through safe calls, so a null
            // tracker is tolerated here.
            1 -> {
                val key = (key as Number).toLong()
                val f = target as AlbumArtistFragment2
                f.selectionTracker?.selection
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }

            2 -> {
                val key = (key as Number).toLong()
                val f = target as LibraryAlbumFragment
                // Unlike the safe calls in kinds 1 and 4, the !! throws NullPointerException if
                // selectionTracker is null when an item changes.
                f.selectionTracker!!.selection
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }

            3 -> {
                val key = (key as Number).toLong()
                val f = target as AlbumGridFragment
                // Throws NullPointerException if actionModeHelper is null at this point.
                f.actionModeHelper!!.selection
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }

            4 -> {
                val key = (key as Number).toLong()
                val fragment = target as ArtistGridFragment
                fragment.selectionHolder?.selection
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }

            // Kind 5 casts the target and reads its selection, but logs nothing.
            5 -> {
                val key = (key as Number).toLong()
                val f = target as FileBrowserFragment
                f.selectionTracker?.selection
            }

            // Kinds 6 and 7 do no cast, so a wrong target type is caught only later, in
            // onSelectionChanged.
            6, 7 -> {
                val key = (key as Number).toLong()
                val log = Timber.Forest
                log.tag("onItemStateChanged: ")
                log.d(key.toString())
            }
        }
    }

    /**
     * Called after the selection set changes. Each branch recomputes its state from the current
     * selection size instead of tracking changes, so repeated calls with the same selection write
     * the same label.
     */
    override fun onSelectionChanged() {
        // Kinds 0 to 7 have branches; any other kind, including 8, does nothing.
        when (kind) {
            0 -> {
                // Kind 0 uses the fragment's own selectionView and titleView rather than the
                // shared bar in MainActivity.
                val f = target as ArtistInfoFragment
                // If selectionTracker or its selection is null, the !! throws NullPointerException.
                val count = f.selectionTracker?.selection!!.size()
                // Three selected rows give "3 tracks ", with the trailing space kept. The label is
                // also written when the count is zero.
                f.titleView?.text = "$count tracks "
                if (count > 0) {
                    // selectionShown guards the fade-in so it runs once per change from zero to a
                    // positive count, not on every added item.
                    if (f.selectionShown.not()) {
                        // Alpha is forced to 0 before the view becomes visible, so the first frame
                        // drawn is transparent and the fade starts from there.
                        f.selectionView.alpha = 0f
                        f.selectionView.visibility = View.VISIBLE
                        f.selectionView.height
                        // The view fades to alpha 1 while moving to a translationY of 10.
                        // setListener(null) clears any listener left on the view's reused
                        // animator, so that listener does not fire for this animation.
                        f.selectionView.animate()?.translationY(10F)?.alpha(1f)?.setListener(null)
                        f.selectionShown = true

                    }
                } else {
                    // When the count drops to zero, the view is hidden at once without animation.
                    // The flag is cleared so the next selection fades in again; kind 0 is the only
                    // branch here that resets its flag.
                    f.selectionShown = false
                    f.selectionView.visibility = View.GONE
                }
                // Redraws the track list so rows pick up their new selected state; throws if
                // tracksView is null.
                f.tracksView!!.invalidate()
            }

            1 -> {
                val f = target as AlbumArtistFragment2
                // Either number may be null, and string templates then print "null", giving for
                // example "null items of 10".
                val selectionSize: Int? = f.selectionTracker?.selection?.size()
                // One is subtracted from the list size, so a list of 11 entries shows as 10. Kind
                // 5 does the same, while kinds 3, 4, 6 and 7 use the full size.
                val itemCount = f.adapter?.currentList?.size?.minus(1)

                (f.activity as MainActivity).selectText
                    ?.text = "$selectionSize items of $itemCount"
                // A null size is treated like an empty one. The label is still written, but the
                // flag, toolbar and listeners stay as they were.
                if (selectionSize != null && selectionSize > 0) {
                    // selectionActive lets updateToolbar run only on the first positive count.
                    // This observer never sets it back to false.
                    if (f.selectionActive.not()) {
                        (f.activity as MainActivity).updateToolbar()
                    }
                    f.selectionActive = true
                    // The buttons are rebound each time the count is exactly one, as in 0→1 or
                    // 2→1. A jump from 0 to 2 or more leaves whatever listeners were already
                    // attached. Each button gets a distinct ArtistPageSelectionBarListener number
                    // from 1 to 6.
                    if (selectionSize == 1) {
                        (f.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckListener(
                                1,
                                f
                            )
                        )

                        /**
                         * Back button
                         */
                        (f.activity as MainActivity).btnBack?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 1)
                        )

                        /**
                         * Delete button
                         */
                        (f.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 2)
                        )

                        /**
                         * Edit tags button
                         */
                        (f.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 3)
                        )

                        /**
                         * Add to selection button
                         */
                        (f.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 4)
                        )

                        /**
                         * Add to play next button
                         */
                        (f.activity as MainActivity).playNextLayout?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 5)
                        )

                        /**
                         * Add to play button
                         */
                        (f.activity as MainActivity).playLayout?.setOnClickListener(
                            ArtistPageSelectionBarListener(f, 6)
                        )
                    }
                }
                // Invalidated on every call, including when the selection is empty.
                f.mainView?.invalidate()
            }

            2 -> {
                val b = target as LibraryAlbumFragment
                val selectionSize = b.selectionTracker?.selection?.size()
                // The album's track list has no header row, so the count is the number of tracks.
                var itemCount = b.adapter?.currentList?.size
                
                (b.activity as MainActivity).selectText?.text = 
                    "$selectionSize items of $itemCount"
                
                // Same flow as kind 1, with selectMode as the guard that lets updateToolbar run
                // once.
                if (selectionSize != null && selectionSize > 0) {
                    if (b.selectMode.not()) {
                        (b.activity as MainActivity).updateToolbar()
                    }
                    b.selectMode = true

                    // FileActionClickListener numbers run from 0 to 5 here, with back at 0, while
                    // kind 1's listener numbers start at 1.
                    if (selectionSize == 1) {
                        (b.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckListener(
                                2,
                                b
                            )
                        )

                        (b.activity as MainActivity).btnBack?.setOnClickListener(
                            FileActionClickListener(b, 0)
                        )
                        (b.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            FileActionClickListener(b, 1)
                        )

                        (b.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            FileActionClickListener(b, 2)
                        )

                        (b.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            FileActionClickListener(b, 3)
                        )
                        (b.activity as MainActivity).playNextLayout?.setOnClickListener(
                            FileActionClickListener(b, 4)
                        )
                        (b.activity as MainActivity).playLayout?.setOnClickListener(
                            FileActionClickListener(b, 5)
                        )

                    }
                }
                // recyclerView is reached without a safe call and is redrawn on every call.
                b.recyclerView.invalidate()
            }

            3 -> {
                val b = target as AlbumGridFragment
                // Declared as a non-null Int, so if actionModeHelper or its selection is null, the
                // !! throws before the label is written. The label's albumAdapter!! throws the
                // same way.
                val selectionSize: Int = b.actionModeHelper?.selection!!.size()
                (b.activity as MainActivity).selectText
                    ?.text = "$selectionSize items of " +
                        "${b.albumAdapter!!.currentList.size}"


                // searchActive is this kind's guard around updateToolbar and is set to true on
                // every positive count.
                if (selectionSize > 0) {
                    if (b.searchActive.not()) {
                        (b.activity as MainActivity).updateToolbar()
                    }

                    b.searchActive = true
                    // Back and tag editing go through ViewpagerClickListener, which also receives
                    // the pager. Delete, play, queue and play next use AlbumGridActionListener
                    // numbers 1 to 4.
                    if (selectionSize == 1) {
                        // mainViewpager may be null; it is still passed as is to both
                        // ViewpagerClickListener instances.
                        val viewpager = (b.activity as MainActivity).mainViewpager
                        // Swiping the pager is turned off when the count reaches one, and this
                        // observer never turns it back on.
                        viewpager?.disableUserInput()
                        //Back button
                        (b.activity as MainActivity).btnBack?.setOnClickListener(
                                ViewpagerClickListener(b,viewpager, 0)
                        )

                        //Select all
                        (b.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                                SelectAllCheckListener(3, b)
                        )

                        //Delete
                        (b.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                                AlbumGridActionListener(b, 1)
                        )

                        //Tag
                        (b.activity as MainActivity).editTagsLayout?.setOnClickListener(
                                ViewpagerClickListener(b,viewpager, 1)
                        )

                        //Play
                        (b.activity as MainActivity).playLayout?.setOnClickListener(
                                AlbumGridActionListener(b, 2)
                        )

                        //Add to queue
                        (b.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                                AlbumGridActionListener(b, 3)
                        )

                        //Play next
                        (b.activity as MainActivity).playNextLayout?.setOnClickListener(
                                AlbumGridActionListener(b, 4)
                        )

                    }
                }
                // Throws if recyclerView is null.
                b.recyclerView!!.invalidate()
            }

            4 -> {
                val f = target as ArtistGridFragment
                val selectionSize: Int? = f.selectionHolder?.selection?.size()
                (f.activity as MainActivity).selectText
                    ?.text =
                    "$selectionSize items of " + f.artistAdapter!!.currentList.size
                // The label is built before this check, so artistAdapter!! throws when the adapter
                // is null even if nothing is selected.
                if (selectionSize != null && selectionSize > 0) {
                    if (f.searchMode.not()) {
                        (f.activity as MainActivity).updateToolbar()
                    }

                    // searchMode is the selection-mode flag for this kind. Unlike the other
                    // kinds, nothing is invalidated afterwards.
                    f.searchMode = true


                    // Only this kind makes MainActivity's selectView visible, and only at a count
                    // of one.
                    if (selectionSize == 1) {
                        (f.activity as MainActivity).selectView?.visibility = View.VISIBLE
                        // The pager, which may be null, is shared by the back and edit-tags
                        // listeners.
                        val viewpager: MainViewpager? =
                            (f.activity as MainActivity).mainViewpager
                        // Back and edit tags use ArtistGridSelectionBarListener numbers 0 and 1.
                        // Play, delete, queue and play next use ArtistGridSelectionListener
                        // numbers 2 to 5, which continue the same numbering.
                        viewpager?.disableUserInput()

                        //Back button
                        (f.activity as MainActivity).btnBack?.setOnClickListener(
                            ArtistGridSelectionBarListener(
                                f,
                                viewpager,
                                0
                            )
                        )

                        //Select all
                        (f.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckListener(
                                4,
                                f
                            )
                        )

                        //Edit tags
                        (f.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            ArtistGridSelectionBarListener(
                                f,
                                viewpager,
                                1
                            )
                        )

                        //Play selected
                        (f.activity as MainActivity).playLayout?.setOnClickListener(
                            ArtistGridSelectionListener(
                                f,
                                2
                            )
                        )


                        //Delete
                        (f.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            ArtistGridSelectionListener(
                                f,
                                3
                            )
                        )



                        //Add to queue
                        (f.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            ArtistGridSelectionListener(
                                f,
                                4
                            )
                        )


                        //Play next
                        (f.activity as MainActivity).playNextLayout?.setOnClickListener(
                            ArtistGridSelectionListener(
                                f,
                                5
                            )
                        )
                    }
                }
            }

            5 -> {
                val b = target as FileBrowserFragment
                val selectionSize: Int? = b.selectionTracker?.selection?.size()
                (b.activity as MainActivity).selectText
                    ?.text = "$selectionSize items of " +
                        "${b.adapter?.currentList?.size?.minus(1)}"

                // A null or zero size changes only the label; the guard flag, toolbar and
                // listeners stay as they were.
                if (selectionSize != null && selectionSize > 0) {

                    // webdavEnabled is read and written here only as the guard that lets
                    // updateToolbar run once, and this observer never clears it.
                    if (b.webdavEnabled.not()) {
                        (b.activity as MainActivity).updateToolbar()
                    }

                    b.webdavEnabled = true
                    // At a count of one the pager is locked and the bar is rebound. Select-all
                    // gets number 6, not this kind's 5.
                    if (selectionSize == 1) {
                        val viewpager: MainViewpager? =
                            (b.activity as MainActivity).mainViewpager
                        // FolderSelectionBarListener handles back and tag editing with the pager,
                        // as numbers 0 and 1. FolderSelectionActionListener handles delete, queue,
                        // play next and play as numbers 2 to 5.
                        viewpager?.disableUserInput()
                        //SelectAll
                        (b.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckListener(
                                6,
                                b
                            )
                        )

                        //Back
                        (b.activity as MainActivity).btnBack?.setOnClickListener(
                            FolderSelectionBarListener(b,viewpager, 0)
                        )

                        //Delete
                        (b.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            FolderSelectionActionListener(b, 2)
                        )

                        //Tag editor
                        (b.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            FolderSelectionBarListener(b,viewpager, 1)
                        )

                        //Add to selection
                        (b.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            FolderSelectionActionListener(b, 3)
                        )

                        //Play next
                        (b.activity as MainActivity).playNextLayout?.setOnClickListener(
                            FolderSelectionActionListener(b, 4)
                        )

                        //Play selected
                        (b.activity as MainActivity).playLayout?.setOnClickListener(
                            FolderSelectionActionListener(b, 5)
                        )
                    }

                }
                // Redrawn on every call; skipped without error if recyclerView is null.
                b.recyclerView?.invalidate()
            }

            6 -> {
                val b = target as PlayListTracksFragment
                // Throws if selectionTracker or its selection is null, before anything is written.
                val selectionSize: Int = b.selectionTracker?.selection!!.size()
                (b.activity as MainActivity).selectText
                    ?.text = "$selectionSize items of ${b.trackListAdapter!!.currentList.size}"

                // A zero count updates only the label; listeners, visibility and the flag are left
                // as they were.
                if (selectionSize > 0) {

                    // isSearchBarOpened is this kind's guard, so the toolbar update and the
                    // visibility changes below run only on the first positive count.
                    if (b.isSearchBarOpened.not()) {

                        (b.activity as MainActivity).updateToolbar()

                        // Done only on entry into selection mode. Delete stays visible only when
                        // playListType is 4, tag editing is hidden, and remove-from-playlist is
                        // shown.
                        if (b.playListType!= 4) {
                            (b.activity as MainActivity).lDeleteSelection?.visibility = View.GONE
                        }

                        (b.activity as MainActivity).editTagsLayout?.visibility =
                            View.GONE

                        (b.activity as MainActivity).lRemoveFromPlaylist?.visibility =
                            View.VISIBLE


                    }
                    // Set on every positive count, so later calls skip the toolbar and visibility
                    // work. This observer never resets it.
                    b.isSearchBarOpened = true
                    // ListClickHandler numbers run from 1 to 6, with back at 1, and
                    // SelectAllCheckListener gets 7.
                    if (selectionSize == 1) {
                        (b.activity as MainActivity).btnBack?.setOnClickListener(
                            ListClickHandler(b, 1)
                        )

                        (b.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckListener(
                                7,
                                b
                            )
                        )

                        (b.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            ListClickHandler(b, 2)
                        )

                        (b.activity as MainActivity).playNextLayout?.setOnClickListener(
                            ListClickHandler(b, 3)
                        )

                        (b.activity as MainActivity).playLayout?.setOnClickListener(
                            ListClickHandler(b, 4)
                        )

                        //Delete
                        (b.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            ListClickHandler(b, 5)
                        )

                        (b.activity as MainActivity).lRemoveFromPlaylist?.setOnClickListener(
                            ListClickHandler(b, 6)
                        )
                    }
                }
                // This kind redraws headerView, whereas kind 7 redraws recyclerView.
                b.headerView?.invalidate()
            }

            7 -> {
                // Kind 7 uses kind 6's fragment type, guard flag and bar layout, but binds
                // PlayListTracksClickListener instead of ListClickHandler.
                val b = target as PlayListTracksFragment
                // Throws if selectionTracker or its selection is null.
                val selectionSize: Int = b.selectionTracker?.selection!!.size()
                (b.activity as MainActivity).selectText
                    ?.text = "$selectionSize items of ${b.trackListAdapter!!.currentList.size}"

                if (selectionSize > 0) {

                    if (b.isSearchBarOpened.not()) {

                        (b.activity as MainActivity).updateToolbar()

                        // Same rule as kind 6. Delete stays visible only when playListType is 4.
                        if (b.playListType!= 4) {
                            (b.activity as MainActivity).lDeleteSelection?.visibility = View.GONE
                        }

                        (b.activity as MainActivity).editTagsLayout?.visibility =
                            View.GONE

                        (b.activity as MainActivity).lRemoveFromPlaylist?.visibility =
                            View.VISIBLE

                    }
                    // Set on every positive count and never cleared here, so the visibility
                    // changes above run once per fragment state.
                    b.isSearchBarOpened = true
                    // PlayListTracksClickListener numbers run from 2 to 7, each one higher than
                    // kind 6's number for the same button, and SelectAllCheckListener gets 8.
                    if (selectionSize == 1) {
                        (b.activity as MainActivity).btnBack?.setOnClickListener(
                                PlayListTracksClickListener(b,2)
                        )

                        (b.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                                SelectAllCheckListener(
                                        8,
                                        b
                                )
                        )

                        (b.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                                PlayListTracksClickListener(b,3)
                        )

                        (b.activity as MainActivity).playNextLayout?.setOnClickListener(
                                PlayListTracksClickListener(b,4)
                        )

                        (b.activity as MainActivity).playLayout?.setOnClickListener(
                                PlayListTracksClickListener(b,5)
                        )

                        //Delete
                        (b.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                                PlayListTracksClickListener(b,6)
                        )

                        (b.activity as MainActivity).lRemoveFromPlaylist?.setOnClickListener(
                                PlayListTracksClickListener(b,7)
                        )
                    }

                }

                // recyclerView is redrawn on every call, including when the selection is empty; a
                // null view is skipped.
                b.recyclerView?.invalidate()

            }
        }
    }

    /**
     * Not part of SelectionObserver and must be called directly. It acts only for kind 8, whose
     * target must be a PendingTaskList; any other kind returns without doing anything.
     */
    fun dispatchPending() {
        when (kind) {
            8 -> {
                val f = target as PendingTaskList
                // Walks tasks in iteration order and calls dispatch on each one whose isPending
                // returns true. Tasks that are not pending are left untouched, and an empty list
                // does nothing.
                for (task in f.tasks) {
                    if (task.isPending()) {
                        task.dispatch()
                    }
                }
            }
        }
    }


}
