package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.beer.R

/**
 * The views of one row of SearchSectionsAdapter: a result card (search_result_item: cover, shading
 * overlay, title, subtitle and the ⋮ that opens its menu) or a section header (search_header_item:
 * title and the arrow that shows or hides the section).
 */
class SearchResultItemBinding(@JvmField val root: View) {
    @JvmField val title: TextView = root.findViewById<TextView>(R.id.search_title)!!
    @JvmField val subtitle: TextView? = root.findViewById(R.id.search_subtitle)
    @JvmField val cover: ImageView? = root.findViewById(R.id.search_cover)
    @JvmField val overlay: View? = root.findViewById(R.id.search_overlay)
    @JvmField val itemRootLayout: View? = root.findViewById(R.id.search_item_root)
    @JvmField val card: View? = root.findViewById(R.id.search_card)
    @JvmField val actionView: View = root.findViewById<View>(R.id.search_action)!!
    @JvmField val icon: View = actionView
    @JvmField val animationView: View = actionView

    companion object {
        @JvmStatic
        fun inflateItem(inflater: LayoutInflater, parent: ViewGroup) =
            SearchResultItemBinding(inflater.inflate(R.layout.search_result_item, parent, false))

        @JvmStatic
        fun inflateHeader(inflater: LayoutInflater, parent: ViewGroup) =
            SearchResultItemBinding(inflater.inflate(R.layout.search_header_item, parent, false))
    }
}
