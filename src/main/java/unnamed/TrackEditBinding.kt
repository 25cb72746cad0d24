/*
 * Inflates the track_edit layout once and holds its root and five child views, looked up by id;
 * artistView returns the same TextView as artistNameText.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.R
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The album tracks page's views (track_edit) that LibraryAlbumFragment reads through its binding. */
class TrackEditBinding(
    val root: CoordinatorLayout,
    val collapsingToolbar: CollapsingToolbarLayout,
    val contentLayout: LinearLayout,
    val albumNameText: TextView,
    val artistNameText: TextView,
    val driveNameText: TextView
) {
    /** The album artist's name, which opens the artist when tapped. */
    val artistView get() = artistNameText

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): TrackEditBinding {
            // With attachToRoot false, the container only supplies layout parameters. The cast
            // throws ClassCastException if the layout's root is not a CoordinatorLayout.
            val root = inflater.inflate(R.layout.track_edit, container, false) as CoordinatorLayout
            // Each lookup is asserted non-null, so a layout lacking any of these ids fails here
            // with NullPointerException.
            return TrackEditBinding(
                root, root.findViewById(R.id.collapsing_toolbar)!!, root.findViewById(R.id.content_layout)!!,
                root.findViewById(R.id.album_name_text)!!, root.findViewById(R.id.artist_name_text)!!,
                root.findViewById(R.id.drive_name_text)!!
            )
        }
    }
}
