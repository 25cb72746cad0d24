/*
 * Handles a click on a view-options menu item, choosing the action by the type fixed at
 * construction. Types 0 to 4 treat the fragment as an AlbumGridFragment, and any other value
 * treats it as a FileBrowserPager. Types 0 to 2 switch the album list between a 2-column grid, a
 * 3-column grid and a linear list, keeping the scroll position. Types 3 and 4 re-sort the albums,
 * and any other type toggles filename display. Every branch returns true, so the click counts as
 * consumed.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Context
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import timber.log.Timber

class ViewOptionsMenuListener(private val type: Int,private val fragment: Fragment): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (type) {
        0-> {
            (fragment as AlbumGridFragment).let{
                // GridLayoutManager extends LinearLayoutManager, so this cast works whether the
                // list is currently a grid or linear. It throws if the layout manager is null.
                val current = it.recyclerView?.layoutManager as LinearLayoutManager
                val firstVisiblePosition = current.findFirstVisibleItemPosition()
                it.viewMode = LayoutType.GRID
                it.albumAdapter?.squareLayout = true
                it.gridLayoutManager = GridLayoutManager(it.context, 2)
                // The span count is stored on the view model and also feeds the new decoration's
                // column count.
                it.albumViewModel.spanCount = 2
                it.recyclerView!!.layoutManager = it.gridLayoutManager

                // The old decoration is removed before a new one is added, so bottom offsets don't
                // pile up each time the layout changes.
                it.itemDecoration?.let { decoration ->
                    it.recyclerView?.removeItemDecoration(decoration)
                }

                it.itemDecoration = BottomOffsetDecoration((it.albumViewModel.spanCount), 2)
                it.recyclerView?.addItemDecoration(it.itemDecoration!!)
                // A full rebind is needed because squareLayout changes how every existing item is
                // drawn.
                it.albumAdapter?.notifyDataSetChanged()
                // This restores the position read before the switch. For example, if item 7 was
                // first visible in 2 columns, it stays at the top in 3 columns.
                it.recyclerView?.scrollToPosition(firstVisiblePosition)
            }
            true
        }
        1-> {
            (fragment as AlbumGridFragment).let{
                val current = it.recyclerView?.layoutManager as LinearLayoutManager
                val firstVisiblePosition = current.findFirstVisibleItemPosition()
                it.viewMode = LayoutType.GRID
                it.albumAdapter?.squareLayout = true
                it.gridLayoutManager = GridLayoutManager(it.context, 3)
                it.albumViewModel.spanCount = 3
                it.recyclerView!!.layoutManager = it.gridLayoutManager

                it.itemDecoration?.let { decoration ->
                    it.recyclerView?.removeItemDecoration(decoration)
                }

                it.itemDecoration = BottomOffsetDecoration((it.albumViewModel.spanCount), 2)
                it.recyclerView?.addItemDecoration(it.itemDecoration!!)
                it.albumAdapter?.notifyDataSetChanged()
                it.recyclerView?.scrollToPosition(firstVisiblePosition)
            }
            true
        }
        2-> {
            (fragment as AlbumGridFragment).let {
                val current = it.recyclerView?.layoutManager as LinearLayoutManager
                val firstVisiblePosition = current.findFirstVisibleItemPosition()
                it.viewMode = LayoutType.LINEAR
                it.albumAdapter?.squareLayout = false
                // The existing linear manager is reused, and spanCount is not reset, so the
                // decoration below gets the last grid's column count.
                it.recyclerView!!.layoutManager = it.linearLayoutManager

                it.itemDecoration?.let { decoration ->
                    it.recyclerView?.removeItemDecoration(decoration)
                }
                it.itemDecoration = BottomOffsetDecoration((it.albumViewModel.spanCount), 2)
                it.recyclerView?.addItemDecoration(it.itemDecoration!!)
                it.albumAdapter?.notifyDataSetChanged()
                it.recyclerView?.scrollToPosition(firstVisiblePosition)
            }
            true
        }
        3-> {
            (fragment as AlbumGridFragment).let{
                // The adapter's current list is copied into a mutable list, and the sorted copy is
                // submitted as a new list instance.
                val mutableItems = ArrayList(it.albumAdapter!!.currentList)
                // Lists with zero or one item are submitted unsorted.
                if (mutableItems.size > 1) {
                    mutableItems.sortWith(AlbumSortComparator(it, 0))
                }
                it.albumAdapter!!.submitList(mutableItems)
                it.sortOrder = MainActivity.sortAscending
            }
            true
        }
        4-> {
            (fragment as AlbumGridFragment).let{
                val mutableItems = ArrayList(it.albumAdapter!!.currentList)
                if (mutableItems.size > 1) {
                    mutableItems.sortWith(AlbumSortComparator(it, 1))
                }
                // Here sortOrder is set before submitList, while type 3 sets it after.
                it.sortOrder = MainActivity.sortDescending
                it.albumAdapter!!.submitList(mutableItems)
            }
            true
        }

        else-> {
            val pager = (fragment as FileBrowserPager)
            val currentIndex = pager.viewPager?.currentItem
            val pagerAdapter = pager.pagerAdapter
            val childFragment = if (currentIndex != null && pagerAdapter != null) {
                val itemId = pagerAdapter.getItemId(currentIndex)
                if (itemId != RecyclerView.NO_ID) {
                    // The tag "f" plus the item id is how ViewPager2's FragmentStateAdapter tags
                    // its page fragments, so this finds the visible page.
                    pager.childFragmentManager.findFragmentByTag("f$itemId")
                } else {
                    Timber.tag("FileBrowserPager")
                    Timber.w("getCurrentVisibleChildFragment: Не удалось получить ID для текущего элемента $currentIndex.")
                    null
                }
            } else {
                Timber.tag("FileBrowserPager")
                Timber.w("getCurrentVisibleChildFragment: viewPager или adapter не инициализированы.")
                null
            }

            // The flag is flipped first so the checkmark and the saved value both show the new
            // state.
            MainActivity.showFilenames = !MainActivity.showFilenames
            item.isChecked = MainActivity.showFilenames
            val sharedPref = pager.context?.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
            sharedPref?.edit()?.apply {
                // The flag is saved as the text "true" or "false". The outer apply() writes the
                // editor asynchronously.
                putString("show_filenames", MainActivity.showFilenames.toString())
            }?.apply()
            val fileFragment = childFragment as? FileBrowserFragment
            // Only the visible page's adapter is refreshed. Nothing is refreshed if that page
            // could not be found or is not a FileBrowserFragment.
            fileFragment?.fileAdapter?.notifyDataSetChanged()
            true
        }
    }
}
