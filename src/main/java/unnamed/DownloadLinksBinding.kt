package unnamed

import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText

/** Hand-made view binding of download_links: the views that DownloadLinksDialog keeps. */
class DownloadLinksBinding(
    val root: FrameLayout,
    val container: ConstraintLayout,
    val titleInput: TextInputEditText,
    val artistInput: TextInputEditText,
    val searchButton: ImageButton
)
