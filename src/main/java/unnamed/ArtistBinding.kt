package unnamed

import android.view.View
import app.beer.R

/**
 * The artist page's views (artist_info1). For the page: root, the name text, the collapsing
 * toolbar, the drive-name text, the selection bar's binding and the track list. For the selection
 * bar (bind): its root, the add, delete and edit-tags buttons, the count text and the button row.
 */
class ArtistBinding(
    val root: View,
    val first: View?,
    val second: View?,
    val third: View?,
    val fourth: Any?,
    val fifth: View?
) {
    companion object {
        fun bind(view: View) = ArtistBinding(
            view,
            view.findViewById(R.id.add_selection1),
            view.findViewById(R.id.delete_selection1),
            view.findViewById(R.id.edit_selection_tags1),
            view.findViewById<View>(R.id.select_textview),
            view.findViewById(R.id.select_view)
        )
    }
}
