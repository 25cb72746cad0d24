package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

/** Hand-made view binding of file_info_dialog1: the views that the file-info dialog fills. */
class TrackInfoBinding(
    @JvmField val root: RelativeLayout, @JvmField val albumText: TextView, @JvmField val albumArtistText: TextView,
    @JvmField val artistText: TextView, @JvmField val dateLabel: TextView, @JvmField val dateText: TextView,
    @JvmField val folderText: TextView, @JvmField val titleText: MaterialTextView, @JvmField val genreText: TextView,
    @JvmField val thumbnailView: ImageView, @JvmField val pathText: MaterialTextView, @JvmField val progressView: ProgressBar,
    @JvmField val sizeLabel: TextView, @JvmField val sizeText: TextView, @JvmField val durationText: TextView
)
