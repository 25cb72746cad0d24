/*
 * Binds navigation drawer rows, each with a title and an icon from items, into holders inflated
 * from row_nav_drawer. Position 5 is shown red and bold. Every other row gets back the text colour
 * and typeface that the first inflated title had.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.beer.R
import app.beer.model.NavigationItemModel

internal class NavigationAdapter(
    val items: ArrayList<NavigationItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which runs before any bind, so onBindViewHolder can read it
     * without the lateinit throwing.
     */
    private lateinit var defaultTextColors: ColorStateList
    private var defaultTypeface: Typeface? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NavigationViewHolder
        val title = items[position].title
        viewHolder.title.text = title
        // Only position 5 gets red bold text. Other positions get the layout's colour and typeface back.
        if (position == 5) {
            viewHolder.title.setTextColor(Color.RED)
            viewHolder.title.typeface = Typeface.DEFAULT_BOLD
        } else {
            // A recycled holder may last have shown position 5, so both colour and typeface must
            // be reset here, or red bold text would leak to other rows.
            viewHolder.title.setTextColor(defaultTextColors)
            viewHolder.title.typeface = defaultTypeface
        }
        viewHolder.icon.setImageResource(items[position].icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val view: View = LayoutInflater.from(ctx).inflate(R.layout.row_nav_drawer, parent, false)
        val viewHolder = NavigationViewHolder(view)
        viewHolder.icon = view.findViewById<View>(R.id.navigation_icon) as ImageView
        viewHolder.title = view.findViewById<View>(R.id.navigation_title) as TextView
        // Only the first holder's values are captured, and every row shares them from then on.
        if (!::defaultTextColors.isInitialized) {
            defaultTextColors = viewHolder.title.textColors
            defaultTypeface = viewHolder.title.typeface
        }
        return viewHolder
    }
}
