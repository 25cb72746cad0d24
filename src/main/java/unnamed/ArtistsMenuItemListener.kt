/*
 * Handles a menu-item click in one of five ways, chosen by caseIndex. Cases 0, 1 and 2 switch the
 * artist list to a 2-column grid, a 3-column grid or a linear list. Each of these reads the first
 * visible position, swaps the fragment's layout manager and decoration, rebinds the adapter,
 * scrolls back to that position and stores a layout code in MainActivity.prefs. Case 3 and every
 * other index re-sort a copy of the adapter's current list with ArtistComparator and submit it.
 * All branches write shared state on the fragment and MainActivity statics and return true.
 */
package unnamed

import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.beer.MainActivity
import app.beer.model.Artist

class ArtistsMenuItemListener(

    val fragment: ArtistGridFragment,

    val caseIndex: Int

) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        return when (caseIndex) {

            0 -> {

                // The cast works for grid and linear managers alike because GridLayoutManager
                // extends LinearLayoutManager. The position must be read before the manager is
                // replaced.
                val currentPosition = (fragment.recyclerView?.layoutManager as LinearLayoutManager)

                    .findFirstVisibleItemPosition()



                fragment.layoutType = LayoutType.GRID

                // The static and the stored preference code move together: the 2-column grid uses
                // 1, the 3-column grid uses 2 and the linear list uses 0.
                MainActivity.sortModeDefault = 1



                fragment.artistAdapter?.useSquareLayout = true

                // A new grid manager is built on every click. spanCount on the view model is set
                // to the same column count because the decoration below is built from it.
                fragment.gridLayoutManager = GridLayoutManager(fragment.context, 2)

                fragment.artistViewModel.spanCount = 2



                fragment.artistAdapter?.textSizeMode = 2



                fragment.recyclerView!!.layoutManager = fragment.gridLayoutManager

                // The old decoration is removed before the new one is added; otherwise the item
                // offsets of both would add up. This needs gridDecoration to be already set.
                fragment.recyclerView?.removeItemDecoration(fragment.gridDecoration!!)



                // The decoration takes the view model's span count, so it follows the new column
                // count.
                fragment.gridDecoration = BottomOffsetDecoration(fragment.artistViewModel.spanCount, 4)

                fragment.recyclerView?.addItemDecoration(fragment.gridDecoration!!)



                // Rebinding every row makes the new useSquareLayout and textSizeMode take effect
                // on views that are already bound.
                fragment.artistAdapter?.notifyDataSetChanged()



                // For example, if item 10 was at the top of the linear list, the grid opens at the
                // row that holds item 10.
                fragment.recyclerView?.scrollToPosition(currentPosition)



                val prefs = MainActivity.prefs

                // apply() writes the preference in the background, so the click is not held up by
                // the disk write.
                prefs?.edit()?.putInt("artists_layout", 1)?.apply()



                true

            }

            1 -> {

                val currentPosition = (fragment.recyclerView?.layoutManager as LinearLayoutManager)

                    .findFirstVisibleItemPosition()

                MainActivity.sortModeDefault = 2

                fragment.layoutType = LayoutType.GRID

                fragment.artistAdapter?.useSquareLayout = true

                fragment.gridLayoutManager = GridLayoutManager(fragment.context, 3)

                fragment.artistViewModel.spanCount = 3



                fragment.artistAdapter?.textSizeMode = 3



                fragment.recyclerView?.layoutManager = fragment.gridLayoutManager

                fragment.recyclerView?.removeItemDecoration(fragment.gridDecoration!!)



                fragment.gridDecoration = BottomOffsetDecoration(fragment.artistViewModel.spanCount, 4)

                fragment.recyclerView?.addItemDecoration(fragment.gridDecoration!!)

                fragment.artistAdapter?.notifyDataSetChanged()



                fragment.recyclerView?.scrollToPosition(currentPosition)



                val prefs = MainActivity.prefs

                prefs?.edit()?.putInt("artists_layout", 2)?.apply()



                true

            }

            2 -> {

                val currentPosition = (fragment.recyclerView?.layoutManager as LinearLayoutManager)

                    .findFirstVisibleItemPosition()



                MainActivity.sortModeDefault = 0

                fragment.layoutType = LayoutType.LINEAR

                fragment.artistAdapter?.useSquareLayout = false



                fragment.artistAdapter?.textSizeMode = 1



                // The linear manager is created once and reused, while the grid managers are
                // rebuilt on each switch.
                if (fragment.linearLayoutManager == null) {

                    fragment.linearLayoutManager = LinearLayoutManager(fragment.context)

                }



                fragment.recyclerView?.layoutManager = fragment.linearLayoutManager

                fragment.recyclerView!!.removeItemDecoration(fragment.gridDecoration!!)



                // The linear list uses a span of 1 for its decoration.
                fragment.gridDecoration = BottomOffsetDecoration(1, 4)

                fragment.recyclerView?.addItemDecoration(fragment.gridDecoration!!)

                fragment.artistAdapter?.notifyDataSetChanged()



                fragment.recyclerView?.scrollToPosition(currentPosition)

                val prefs = MainActivity.prefs

                prefs?.edit()?.putInt("artists_layout", 0)?.apply()

                true

            }

            3 -> {

                // Sorting a new copy and submitting it gives ListAdapter a different list instance
                // to diff against; it ignores a list that is the same instance as its current one.
                val arrayItems = toArrayList(fragment.artistAdapter!!.currentList)

                // Lists with 0 or 1 items are submitted unchanged.
                if (arrayItems.size > 1) {

                    ListSorter.sort(

                        ArtistComparator(fragment, 0),

                        arrayItems

                    )

                }

                // This case records MainActivity.defaultAlpha and uses comparator mode 0. The else
                // branch records MainActivity.noIndex and uses mode 1.
                fragment.savedSortOrder = MainActivity.defaultAlpha

                fragment.artistAdapter!!.submitList(arrayItems)

                true

            }

            else -> {

                // Runs for caseIndex 4 and for any value outside 0 to 3, including negative ones.
                val arrayItems = toArrayList(fragment.artistAdapter!!.currentList)

                fragment.savedSortOrder = MainActivity.noIndex

                if (arrayItems.size > 1) {

                    ListSorter.sort(

                        ArtistComparator(fragment, 1),

                        arrayItems

                    )

                }

                fragment.artistAdapter!!.submitList(arrayItems)

                true

            }

        }

    }

}

/**
 * Returns a new mutable copy, so the caller's list is left unchanged.
 */
private fun toArrayList(list: List<Any?>) = ArrayList(list)

/**
 * The comparator is widened to Any? so it can sort the untyped copy; this relies on every element
 * being an Artist.
 */
private object ListSorter { fun sort(comparator: Comparator<Artist>, list: ArrayList<Any?>) = list.sortWith(comparator as Comparator<Any?>) }
