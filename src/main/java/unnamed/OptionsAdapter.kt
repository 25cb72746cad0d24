/*
 * Supplies row counts, view holders and bindings in one of two modes, navigation rows or donation
 * rows, fixed by which constructor ran. The mode is kept in viewType. The meaning of context
 * depends on the mode. In navigation mode, j stores the parent's context there, and h later uses
 * it to resolve color resources, so j must run before h binds a colored row. In donation mode,
 * context holds the fragment, whose n() supplies the context for inflation.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.beer.R
import app.beer.model.NavigationItemModel

import java.util.ArrayList

class OptionsAdapter : nH0 {

    val viewType: Int
    // Holds the parent's context for navigation rows, or the owning fragment for donation rows.
    var context: Any? = null
    val items: ArrayList<Any?>

    constructor(items: ArrayList<Any?>) {
        viewType = 0
        this.items = items
    }

    constructor(fragment: DonationFragment, skuDetails: ArrayList<Any?>) {
        viewType = 1
        context = fragment
        ArrayList<Any?>()
        items = skuDetails
    }

    /**
     * Both modes report the item count, so an empty list shows no rows.
     */
    override fun b(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun j(type: Int, parent: ViewGroup): MH0 {
        return when (viewType) {
            0 -> {
                context = parent.context
                val view = KeyBuilder.inflate(parent, R.layout.row_nav_drawer, parent, false)

                return NavViewHolder(view).apply {
                    iconView = view.findViewById(R.id.navigation_icon)
                    titleView = view.findViewById(R.id.navigation_title)
                }
            }
            else -> {
                // Donation rows inflate with the context returned by the fragment's n(), not with
                // the parent's context.
                val view = LayoutInflater.from((context as DonationFragment).n()).inflate(R.layout.item_donation_option1, parent, false)

                return DonationViewHolder(view).apply {
                    var tv: TextView = view.findViewById(R.id.itemTitle)
                    var tt: TextView = view.findViewById(R.id.itemText)
                    var tp: TextView = view.findViewById(R.id.itemPrice)
                    var iv: AppCompatImageView = view.findViewById(R.id.itemImage)
                }
            }
        }
    }

    override fun h(baseViewHolder: MH0, pos: Int) {
        when (viewType) {
            0 -> {
                (baseViewHolder as NavViewHolder).titleView.text = (items[pos] as NavigationItemModel).title
                val title = baseViewHolder.titleView
                // The row at position 5 starts red and bold. A colorRes on that row replaces the
                // red, while without one the typeface drops back to plain and the red stays.
                if (pos == 5) {
                    title.setTextColor(Color.RED)
                    title.setTypeface(Typeface.DEFAULT_BOLD)
                }
                baseViewHolder.iconView.setImageResource((items[pos] as NavigationItemModel).icon)
                val icon = baseViewHolder.iconView
                // A null colorRes clears any icon tint left on a reused holder; otherwise text and
                // icon share one resolved color.
                if ((items[pos] as NavigationItemModel).colorRes == null) {
                    icon.clearColorFilter()
                    title.setTypeface(Typeface.DEFAULT)
                } else {
                    // The cast needs context to hold a Context, which only j sets in this mode.
                    val color = (context as Context).getColor((items[pos] as NavigationItemModel).colorRes!!)
                    title.setTextColor(color)
                    icon.setColorFilter(color)
                    title.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
            else -> {
                // Donation rows cannot be bound; the item is only checked for null before failing.
                baseViewHolder as DonationViewHolder
                (items[pos] as Any).javaClass
                throw ClassCastException()
            }
        }
    }
}
