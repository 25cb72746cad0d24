/*
 * Inflates the album_info layout and keeps typed references to six of its views, so callers read
 * fields instead of repeating id lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.R
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The online album page's views (album_info) that AlbumInfoFragment reads through its binding. */
class AlbumInfoBinding(
    val root: CoordinatorLayout,
    val progressBar: ProgressBar,
    val bottomLayout: LinearLayout,
    val collapseToolbar: CollapsingToolbarLayout,
    val albumTitle: TextView,
    val driveNameView: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): AlbumInfoBinding {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // caller adds the root to the hierarchy itself.
            val root = inflater.inflate(R.layout.album_info, container, false) as CoordinatorLayout
            // Each lookup is asserted non-null, so inflate throws NullPointerException if
            // album_info lacks any of these ids.
            return AlbumInfoBinding(
                root, root.findViewById(R.id.progressBar)!!, root.findViewById(R.id.bottom_layout)!!,
                root.findViewById(R.id.collapse_toolbar)!!, root.findViewById(R.id.album_title)!!,
                root.findViewById(R.id.drive_name_view)!!
            )
        }
    }
}
