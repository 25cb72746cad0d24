/*
 * A RecyclerView decoration whose drawing is chosen by the integer type set in its constructor,
 * with payload holding the object that type needs. Type 0 draws a divider drawable under rows of a
 * FileAdapter list, type 1 draws a separator over the list, type 3 runs a task on each draw pass,
 * and type 2 pairs with a grid adapter and layout. The payload is cast at draw time, so its
 * runtime class must match the type.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R

class ListDecoration : RecyclerView.ItemDecoration {

    /**
     * In onDraw, types 3, 2 and 0 each have a branch, and in onDrawOver only type 1 does. Any
     * other value draws nothing in either pass.
     */
    val type: Int
    /**
     * For type 0 it is cast as a nullable Drawable, so null just draws nothing. For types 1 and 3
     * the non-null cast throws ClassCastException if the object is of the wrong class.
     */
    val payload: Any?

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }
    /**
     * Context.getDrawable can return null; the divider branch then sets no bounds and draws
     * nothing.
     */
    constructor(context: Context) {
        type = 0
        payload = context.getDrawable(R.drawable.list_divider)
    }
    constructor(owner: GridOwner) {
        type = 2
        payload = owner
        ValueChecks.check(null)
        ValueChecks.check(null)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
         when (type) {
            3 -> {
                val updateTask = payload as UpdateTask
                updateTask.run()
            }
            2 -> {
                if (parent.adapter is GridAdapter && parent.layoutManager is GridLayoutManager) {
                    val adapter: GridAdapter = parent.adapter as GridAdapter
                    val grid: GridLayoutManager = parent.layoutManager as GridLayoutManager
                    // Drawing is not supported for a grid owner: this branch always fails.
                    payload as GridOwner
                    throw NullPointerException()
                }
            }
            0 -> {
                // Lists whose adapter is not a FileAdapter get no dividers, silently.
                val adapter = parent.adapter as? FileAdapter ?: return
                if (adapter.differ.currentList.isEmpty()) return
                val first = adapter.differ.currentList.firstOrNull() as FileListItem?
                if (first?.model?.parentId == "rootdrive") return
                val paddingLeft = parent.paddingLeft
                val width = parent.width - parent.paddingRight
                val childCount: Int = parent.childCount
                for (i in 0 until childCount) {
                    val child: View = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // NO_POSITION excludes views with no adapter position, and the itemCount-1
                    // bound skips the last item. For example, with 5 items only positions 0 to 3
                    // get a divider below them.
                    if (position != RecyclerView.NO_POSITION && position < adapter.itemCount-1) {
                        val params : RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The divider starts below the child's bottom margin and spans the padded
                        // width. With bottom 200, bottomMargin 8 and intrinsicHeight 2, it covers
                        // y 208 to 210.
                        val top = child.bottom + params.bottomMargin
                        val divider = payload as Drawable?
                        val bottom = top + (divider?.intrinsicHeight ?: 0)
                        divider?.setBounds(paddingLeft, top, width, bottom)
                        divider?.draw(canvas)
                    }
                }
            }
        }
    }

    /**
     * This two-argument overload is the only draw-over hook here; types other than 1 draw nothing
     * over the items.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
        when (type) {
            1 -> {
                val holder = payload as SeparatorHolder
                holder.separator.draw(canvas)
            }
        }

    }
}
