/*
 * Refreshes the main activity's selection UI for a genres fragment, in one of three modes fixed at
 * construction. refreshUi reads a selection tracker's count, writes an "X items of Y" or "X genres
 * of Y" label, and shows the selection bar when the count first goes positive. It also wires the
 * activity's back, select-all, delete, tag, add and play controls to listeners tagged with
 * mode-specific codes. Modes 0 and 1 use the album tracker and adapter; any other value uses the
 * genre tracker and can also hide the bar when nothing is selected. The fragment's
 * selectionVisible flag is the shared state that stops showSelectView from being called on every
 * refresh.
 */
package unnamed

import android.widget.TextView
import app.beer.MainActivity
import app.beer.fragments.MainViewpager

class ActivityStateUpdater2 : ActionTask {
    /**
     * Mode selector: 0 and 1 pick the album-selection branches, and any other value picks the
     * genre branch in refreshUi; onItemStateChanged does nothing for other values.
     */
    val fragment: Int
    val fragment2: GenresFragment

    /**
     * Fixes mode 0; the cast fails if the fragment's activity is not a MainActivity.
     */
    constructor(fragment: GenresFragment) {
        this.fragment = 0
        this.fragment2 = fragment
        (fragment.activity as MainActivity).mainViewpager
    }

    /**
     * Takes the mode as the second argument, so callers can choose 1 or the genre branch.
     */
    constructor(fragment: GenresFragment, fragment2: Int) {
        this.fragment = fragment2
        this.fragment2 = fragment
    }

    override fun refreshUi() {
        when (this.fragment) {
            0 -> {
                val fragment: GenresFragment = fragment2
                val tracker = fragment.albumSelectionTracker
                // The !! throws if the album tracker is null; it does not fall back to 0 as the
                // genre branch does.
                val size: Int = tracker?.selectedIds!!.size()
                val view: TextView? = (fragment.activity as MainActivity).selectText
                if (view != null) {
                    val list = fragment.liveAlbumAdapter.listHolder.items
                    // For example, 3 selected albums out of 20 listed shows "3 items of 20".
                    view.text = "$size items of ${list.size}"
                }
                if (size > 0) {
                    // The flag check means showSelectView runs only on the transition from hidden
                    // to visible, not on each later refresh.
                    if (!fragment.selectionVisible) {
                        (fragment.activity as MainActivity).showSelectView()
                    }
                    fragment.selectionVisible = true
                    // Listeners are installed only when exactly one item is selected, so a count
                    // that jumps from 0 straight to 2 in one refresh installs none.
                    if (size == 1) {
                        val viewpager: MainViewpager? = (fragment.activity as MainActivity).mainViewpager
                        // Codes 0 to 4 tell the PagerSelectionClickListener instances apart; this
                        // mode wires lDeleteSelection rather than deleteSelection.
                        viewpager?.disableUserInput()
                        (fragment.activity as MainActivity).btnBack?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 0)
                        )
                        (fragment.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckedListener(fragment, 1)
                        )
                        (fragment.activity as MainActivity).lDeleteSelection?.setOnClickListener(
                            SelectionClickListener(fragment, 4)
                        )
                        (fragment.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 1)
                        )
                        (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 2)
                        )
                        (fragment.activity as MainActivity).playLayout?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 3)
                        )
                        (fragment.activity as MainActivity).playNextLayout?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 4)
                        )
                    }
                }
                // The safe call skips redrawing when the list is absent, unlike mode 1 below.
                fragment.recyclerView?.invalidate()
            }
            // Differs from mode 0 in its listeners: only back gets a pager listener (code 5);
            // delete, tags, add, play and play-next get SelectionClickListener codes 5 to 9, and
            // select-all gets code 2.
            1 -> {
                val fragment: GenresFragment = fragment2
                val activity: MainActivity = fragment.activity as MainActivity
                val viewpager = activity.mainViewpager
                val tracker = fragment.albumSelectionTracker
                val size: Int = tracker?.selectedIds!!.size()
                val view = (fragment.activity as MainActivity).selectText
                if (view != null) {
                    val list = fragment.liveAlbumAdapter.listHolder.items
                    view.text = "$size items of ${list.size}"
                }
                if (size > 0) {
                    if (!fragment.selectionVisible) {
                        (fragment.activity as MainActivity).showSelectView()
                    }
                    fragment.selectionVisible = true

                    if (size == 1) {
                        viewpager?.disableUserInput()
                        (fragment.activity as MainActivity).btnBack?.setOnClickListener(
                            PagerSelectionClickListener(fragment, viewpager, 5)
                        )
                        (fragment.activity as MainActivity).checkAll?.setOnCheckedChangeListener(
                            SelectAllCheckedListener(fragment, 2)
                        )
                        (fragment.activity as MainActivity).deleteSelection?.setOnClickListener(
                            SelectionClickListener(fragment, 5)
                        )
                        (fragment.activity as MainActivity).editTagsLayout?.setOnClickListener(
                            SelectionClickListener(fragment, 6)
                        )
                        (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener(
                            SelectionClickListener(fragment, 7)
                        )
                        (fragment.activity as MainActivity).playLayout?.setOnClickListener(
                            SelectionClickListener(fragment, 8)
                        )
                        (fragment.activity as MainActivity).playNextLayout?.setOnClickListener(
                            SelectionClickListener(fragment, 9)
                        )
                    }
                }
                // Throws if recyclerView is null.
                fragment.recyclerView!!.invalidate()
            }
            else -> {
                // Genre mode: unlike modes 0 and 1, it can also hide the selection bar and reset
                // the flag.
                val fragment: GenresFragment = fragment2
                val tracker = fragment.genreSelectionTracker
                // A missing tracker or id set counts as 0, which leads to the hide path below
                // instead of a crash.
                val size: Int = tracker?.selectedIds?.size() ?: 0
                // Safe cast, so a detached fragment or a different activity skips all UI work.
                val activity: MainActivity? = fragment.activity as? MainActivity
                if (activity != null) {
                    activity.mainViewpager
                    if (size > 0) {
                        // Listeners here are installed on the hidden-to-visible transition of
                        // selectionVisible, not on size == 1 as in the album modes.
                        if (!fragment.selectionVisible) {
                            // 8 is View.GONE; tag editing is hidden while genres are selected.
                            activity.editTagsLayout?.setVisibility(8)
                            activity.showSelectView()
                            fragment.selectionVisible = true
                            run {
                                val activity: MainActivity? = fragment.activity as? MainActivity
                                if (activity != null) {
                                    activity.btnBack?.setOnClickListener(SelectionClickListener(fragment, 0))
                                    activity.checkAll?.setOnCheckedChangeListener(
                                        SelectAllCheckedListener(fragment, 0)
                                    )
                                    activity.deleteSelection?.setOnClickListener(SelectionClickListener(fragment, 1))
                                    activity.editTagsLayout?.setVisibility(8)
                                    // Uses addSelection rather than addSelectionLayout, with
                                    // ViewClickHandler code 11.
                                    activity.addSelection?.setOnClickListener(
                                        ViewClickHandler(fragment, 11, activity)
                                    )
                                    activity.playLayout?.setOnClickListener(SelectionClickListener(fragment, 2))
                                    activity.playNextLayout?.setOnClickListener(SelectionClickListener(fragment, 3))
                                }
                            }
                        }
                        val view: TextView? = activity.selectText
                        if (view != null) {
                            var count: Int? = null
                            val adapter: GenreAdapter? = fragment.genreAdapter
                            if (adapter != null) {
                                val list = adapter.listHolder.items
                                if (list != null) {
                                    count = list.size
                                }
                            }
                            // count stays null if the adapter or its list is missing, giving e.g.
                            // "2 genres of null".
                            view.text = "$size genres of $count"
                        }
                    } else if (fragment.selectionVisible) {
                        // Runs when the count drops to 0 while the bar is shown; clearing the flag
                        // lets the next selection show the bar and install listeners again.
                        activity.hideSelectView(HideSelectionAction(activity, 0))
                        fragment.selectionVisible = false
                    }
                }
            }
        }
    }

    /**
     * Only modes 0 and 1 act; the cast to Number throws for a null or non-numeric id.
     */
    override fun onItemStateChanged(itemId: Any?) {
        when (this.fragment) {
            0 -> {
                val itemId = (itemId as Number).toLong()
                val fragment: GenresFragment = fragment2
                val tracker = fragment.albumSelectionTracker
                // Throws if the album tracker is null; refresh precedes the log lines.
                tracker!!.refresh()
                LogHolder.logger.info("onItemStateChanged: ")
                LogHolder.logger.debug(itemId.toString())
            }
            1 -> {
                val itemId = (itemId as Number).toLong()
                val fragment: GenresFragment = fragment2
                val tracker = fragment.albumSelectionTracker
                tracker!!.refresh()
                LogHolder.logger.info("onItemStateChanged: ")
                LogHolder.logger.debug(itemId.toString())
            }
        }
    }
}
