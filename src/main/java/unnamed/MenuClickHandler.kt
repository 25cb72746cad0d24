/*
 * Handles clicks on menu items by branching on a fixed kind code. Kinds 0 to 2 switch an album
 * list between a two-column grid, a three-column grid and a linear list. Kinds 3 and 4 re-sort the
 * album adapter's current list with SortComparator. Any other kind toggles the shared filename
 * display for a file browser. Each branch casts target to the fragment type it needs, and every
 * branch reports the click as handled.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity

/**
 * kind picks the branch and target is cast inside it, so a kind paired with the wrong fragment
 * type throws ClassCastException only at click time.
 */
class MenuClickHandler(
    val kind: Int,
    val target: BaseFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val f = target as AlbumListFragment
                // Records the first visible item before the layout manager is swapped, so the same
                // item is scrolled back into view at the end; the cast also succeeds on a grid
                // because GridLayoutManager extends LinearLayoutManager.
                val anchorPosition = (f.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                f.layoutMode = LayoutMode.GRID
                f.albumAdapter?.gridLayoutMode = true
                f.gridLayoutManager = GridLayoutManager(f.recyclerView!!.context, 2)
                f.gridConfig.spanCount = 2
                f.recyclerView!!.apply {
                    layoutManager = f.gridLayoutManager
                    // The previous decoration is removed before the new one is added, otherwise
                    // the spacing would stack up on every switch.
                    f.spacingDecoration?.let { f.recyclerView?.removeItemDecoration(it) }
                    // The span count is the one set just above, so here the decoration gets 2
                    // columns with a second argument of 2.
                    f.spacingDecoration = SpacingItemDecoration(f.gridConfig.spanCount, 2)
                    f.recyclerView?.addItemDecoration(f.spacingDecoration!!)
                }
                f.albumAdapter?.notifyChanged()
                f.recyclerView?.scrollToPosition(anchorPosition)
                return true
            }
            1 -> {
                val f = target as AlbumListFragment
                val anchorPosition = (f.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                f.layoutMode = LayoutMode.GRID
                f.albumAdapter?.gridLayoutMode = true
                // Same sequence as kind 0, but with three columns.
                f.gridLayoutManager = GridLayoutManager(f.recyclerView!!.context, 3)
                f.gridConfig.spanCount = 3
                f.recyclerView!!.apply {
                    layoutManager = f.gridLayoutManager
                    f.spacingDecoration?.let { f.recyclerView?.removeItemDecoration(it) }
                    f.spacingDecoration = SpacingItemDecoration(f.gridConfig.spanCount, 2)
                    f.recyclerView?.addItemDecoration(f.spacingDecoration!!)
                }
                f.albumAdapter?.notifyChanged()
                f.recyclerView?.scrollToPosition(anchorPosition)
                return true
            }
            2 -> {
                val f = target as AlbumListFragment
                val anchorPosition = (f.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                f.layoutMode = LayoutMode.LINEAR
                f.albumAdapter?.gridLayoutMode = false
                f.recyclerView!!.apply {
                    // Reuses the fragment's existing linear manager, while the new decoration
                    // still takes the span count left by the last grid choice.
                    layoutManager = f.linearLayoutManager
                    f.spacingDecoration?.let { f.recyclerView?.removeItemDecoration(it) }
                    f.spacingDecoration = SpacingItemDecoration(f.gridConfig.spanCount, 2)
                    f.recyclerView?.addItemDecoration(f.spacingDecoration!!)
                }
                f.albumAdapter?.notifyChanged()
                f.recyclerView?.scrollToPosition(anchorPosition)
                return true
            }
            3 -> {
                val f = target as AlbumListFragment
                // The list is copied and resubmitted rather than sorted in place, and a list of
                // zero or one item is submitted unchanged.
                val sortedList = f.albumAdapter!!.currentList.toMutableList()
                if (sortedList.size > 1) {
                    // Comparator mode 0 here and mode 1 in kind 4.
                    sortedList.sortWith(SortComparator(f, 0))
                }
                f.albumAdapter!!.submitList(sortedList)
                // Here sortMode is set after submitting, while kind 4 sets it before.
                f.sortMode = MainActivity.defaultViewType
                return true
            }
            4 -> {
                val f = target as AlbumListFragment
                val sortedList = f.albumAdapter!!.currentList.toMutableList()
                if (sortedList.size > 1) {
                    sortedList.sortWith(SortComparator(f, 1))
                }
                f.sortMode = MainActivity.noValue
                f.albumAdapter!!.submitList(sortedList)
                return true
            }
            else -> {
                val tab = target as FileBrowserFragment2
                // Finding the visible page needs both a pager position and an adapter, plus an
                // adapter id other than NO_ID; any failure logs through B01.a and leaves
                // fileFragment null.
                val position = tab.viewPager?.currentItem
                val pagerAdapter = tab.pagerAdapter
                val fileFragment = if (position != null && pagerAdapter != null) {
                    val itemId = pagerAdapter.getItemId(position)
                    if (itemId == RecyclerView.NO_ID) {
                        B01.a.h("FileBrowserPager")
                        B01.a.k("getCurrentVisibleChildFragment: \u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c ID \u0434\u043b\u044f \u0442\u0435\u043a\u0443\u0449\u0435\u0433\u043e \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u0430 $position.")
                        null
                    } else {
                        // ViewPager2 tags its page fragments with "f" + item id
                        tab.childFragmentManager.findFragmentByTag("f$itemId")
                    }
                } else {
                    B01.a.h("FileBrowserPager")
                    B01.a.k("getCurrentVisibleChildFragment: viewPager \u0438\u043b\u0438 adapter \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d\u044b.")
                    null
                }
                // The toggle, the checkmark and the saved preference happen even when no page
                // fragment was found; only the refresh is skipped.
                MainActivity.showFilenames = !MainActivity.showFilenames
                item.isChecked = MainActivity.showFilenames
                val sharedPreferences = tab.activity?.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)?.edit()
                // The flag is stored as the string "true" or "false" under show_filenames, and
                // apply() writes it without blocking.
                sharedPreferences?.putString("show_filenames", MainActivity.showFilenames.toString())
                sharedPreferences?.apply()
                // Only a page that is a FileBrowserFragment gets its adapter refreshed.
                if (fileFragment is FileBrowserFragment) {
                    fileFragment.adapter?.notifyChanged()
                }
                return true
            }
        }
    }
}
