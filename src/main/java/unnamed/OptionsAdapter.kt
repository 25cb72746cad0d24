/*
 * Supplies row counts, view holders and bindings in one of two modes, navigation rows or donation
 * rows, fixed by which constructor ran. The mode is kept in viewType. The meaning of context
 * depends on the mode. In navigation mode, onCreateViewHolder stores the parent's context there,
 * and onBindViewHolder later uses it to resolve color resources, so onCreateViewHolder must run
 * before onBindViewHolder binds a colored row. In donation mode, context holds the fragment, whose
 * requireContext() supplies the context for inflation.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.beer.R
import app.beer.model.NavigationItemModel
import com.android.billingclient.api.SkuDetails

import java.util.ArrayList

class OptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val viewType: Int
    // Holds the parent's context for navigation rows, or the owning fragment for donation rows.
    var context: Any? = null
    val items: ArrayList<Any?>
    private var defaultTitleColors: ColorStateList? = null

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
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_nav_drawer, parent, false)

                return NavigationViewHolder(view).apply {
                    icon = view.requireViewById(R.id.navigation_icon)
                    title = view.requireViewById(R.id.navigation_title)
                    defaultTitleColors = title.textColors
                }
            }
            else -> {
                // Donation rows inflate with the context returned by the fragment's
                // requireContext(), not with the parent's context.
                val view = LayoutInflater.from((context as DonationFragment).requireContext()).inflate(R.layout.item_donation_option1, parent, false)

                return DonationViewHolder(view).apply {
                    title = view.requireViewById(R.id.itemTitle)
                    text = view.requireViewById(R.id.itemText)
                    price = view.requireViewById(R.id.itemPrice)
                    image = view.requireViewById(R.id.itemImage)
                }
            }
        }
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, pos: Int) {
        when (viewType) {
            0 -> {
                (baseViewHolder as NavigationViewHolder).title.text = (items[pos] as NavigationItemModel).title
                val title = baseViewHolder.title
                // The row at position 5 starts red and bold. A colorRes on that row replaces the
                // red, while without one the typeface drops back to plain and the red stays.
                defaultTitleColors?.let { title.setTextColor(it) }
                if (pos == 5) {
                    title.setTextColor(Color.RED)
                    title.setTypeface(Typeface.DEFAULT_BOLD)
                }
                baseViewHolder.icon.setImageResource((items[pos] as NavigationItemModel).icon)
                val icon = baseViewHolder.icon
                // A null colorRes clears any icon tint left on a reused holder; otherwise text and
                // icon share one resolved color.
                if ((items[pos] as NavigationItemModel).colorRes == null) {
                    icon.clearColorFilter()
                    title.setTypeface(Typeface.DEFAULT)
                } else {
                    // The cast needs context to hold a Context, which only onCreateViewHolder sets
                    // in this mode.
                    val color = (context as Context).getColor((items[pos] as NavigationItemModel).colorRes!!)
                    title.setTextColor(color)
                    icon.setColorFilter(color)
                    title.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
            else -> {
                // A donation row shows the product's title, description and price.
                val product = items[pos] as SkuDetails
                (baseViewHolder as DonationViewHolder).title.text = product.title
                baseViewHolder.text.text = product.description
                baseViewHolder.price.text = product.price
            }
        }
    }
}
