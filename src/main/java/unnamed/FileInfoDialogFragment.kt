/*
 * Shows details of one track in a bottom sheet fragment whose dialog is built with
 * MaterialAlertDialogBuilder in a transparent style. onCreate reads the track id from the required
 * arguments. onCreateDialog inflates the layout, checks that each expected child view exists and
 * builds a TrackInfoBinding from the views it keeps. It then starts loadFileInfo on an IO
 * coroutine before the dialog is created. Once the dialog is shown, progressbar3 gets margins and
 * is drawn as a full, determinate bar.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.doOnPreDraw
import app.beer.MyApplication
import app.beer.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FileInfoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate; Bundle.getInt returns 0 when "track_id" is absent, so this is non-null
     * after onCreate even though it is typed nullable.
     */
    var trackId: Int? = null

    /**
     * Assigned only in onCreateDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TrackInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        trackId = requireArguments().getInt("track_id")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs the activity as its context; when the fragment is not attached, the
        // elvis at the end throws IllegalStateException instead.
        return (activity?.run {
            val alert = MaterialAlertDialogBuilder(this, R.style.TransparentDialog)

            // Inflated with no parent and attachToRoot false, so the view stays detached until
            // setView hands it to the dialog.
            val view = this@FileInfoDialogFragment.layoutInflater
                .inflate(R.layout.file_info_dialog1, null, false)
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            val layout = view as RelativeLayout

            // Every view below must be present in the layout, checked in this order
            fun missing(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

            // Lookups whose result is discarded only assert presence; any missing view still
            // throws NullPointerException with its resource name, and the first failure stops the
            // remaining checks.
            ViewBindings.findChildViewById(view, R.id.album1) as TextView? ?: missing(R.id.album1)
            val album2 = ViewBindings.findChildViewById(view, R.id.album2) as TextView?
                ?: missing(R.id.album2)
            ViewBindings.findChildViewById(view, R.id.album_artist1) as TextView?
                ?: missing(R.id.album_artist1)
            val albumArtist2 = ViewBindings.findChildViewById(view, R.id.album_artist2) as TextView?
                ?: missing(R.id.album_artist2)
            ViewBindings.findChildViewById(view, R.id.artist1) as TextView? ?: missing(R.id.artist1)
            val artist2 = ViewBindings.findChildViewById(view, R.id.artist2) as TextView?
                ?: missing(R.id.artist2)
            ViewBindings.findChildViewById(view, R.id.cardlist_item) as FrameLayout?
                ?: missing(R.id.cardlist_item)
            val created1 = ViewBindings.findChildViewById(view, R.id.created1) as TextView?
                ?: missing(R.id.created1)
            val created2 = ViewBindings.findChildViewById(view, R.id.created2) as TextView?
                ?: missing(R.id.created2)
            ViewBindings.findChildViewById(view, R.id.drivename1) as TextView?
                ?: missing(R.id.drivename1)
            val drivename2 = ViewBindings.findChildViewById(view, R.id.drivename2) as TextView?
                ?: missing(R.id.drivename2)
            val filename3 = ViewBindings.findChildViewById(view, R.id.filename3) as MaterialTextView?
                ?: missing(R.id.filename3)
            ViewBindings.findChildViewById(view, R.id.genre1) as TextView? ?: missing(R.id.genre1)
            val genre2 = ViewBindings.findChildViewById(view, R.id.genre2) as TextView?
                ?: missing(R.id.genre2)
            ViewBindings.findChildViewById(view, R.id.google1) as CardView? ?: missing(R.id.google1)
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                ?: missing(R.id.image)
            ViewBindings.findChildViewById(view, R.id.path) as TextView? ?: missing(R.id.path)
            val path2 = ViewBindings.findChildViewById(view, R.id.path2) as MaterialTextView?
                ?: missing(R.id.path2)
            val progressbar = ViewBindings.findChildViewById(view, R.id.progressbar) as ProgressBar?
                ?: missing(R.id.progressbar)
            ViewBindings.findChildViewById(view, R.id.progressbar1) as ProgressBar?
                ?: missing(R.id.progressbar1)
            ViewBindings.findChildViewById(view, R.id.progressbar3) as ProgressBar?
                ?: missing(R.id.progressbar3)
            ViewBindings.findChildViewById(view, R.id.progressbar4) as ProgressBar?
                ?: missing(R.id.progressbar4)
            val size1 = ViewBindings.findChildViewById(view, R.id.size1) as TextView?
                ?: missing(R.id.size1)
            val size2 = ViewBindings.findChildViewById(view, R.id.size2) as TextView?
                ?: missing(R.id.size2)
            ViewBindings.findChildViewById(view, R.id.time1) as TextView? ?: missing(R.id.time1)
            val time2 = ViewBindings.findChildViewById(view, R.id.time2) as TextView?
                ?: missing(R.id.time2)
            ViewBindings.findChildViewById(view, R.id.title1) as TextView? ?: missing(R.id.title1)

            // Arguments are positional, so the layout and the fourteen kept views must follow the
            // constructor's order; swapping two TextViews would compile but bind the wrong fields.
            binding = TrackInfoBinding(
                layout, album2, albumArtist2, artist2, created1, created2, drivename2,
                filename3, genre2, image, path2, progressbar, size1, size2, time2
            )
            val root = binding.root

            val showListener = DialogInterface.OnShowListener {
                // progressbar3 is not kept in the binding, so it is fetched again from root; the
                // presence check above ensures the !! does not fail.
                val progressBar = root.findViewById<ProgressBar>(R.id.progressbar3)!!
                progressBar.margin(20, 10, 20, 5)
                // doOnPreDraw runs once, just before the next draw, so the bar is switched to
                // determinate at 100 only after it has been laid out with the new margins.
                progressBar.doOnPreDraw {
                    progressBar.isIndeterminate = false
                    progressBar.progress = 100
                }
            }
            // This scope is not tied to the fragment's lifecycle, and it starts before the dialog
            // is created or shown, so loadFileInfo can run while the views are not yet on screen.
            CoroutineScope(Dispatchers.IO).launch(MyApplication.handler1) {
                loadFileInfo(binding)
            }
            alert.setView(root)
            // apply returns the created dialog with its show listener attached, and that dialog
            // becomes the result of run.
            alert.create().apply { setOnShowListener(showListener) }

        } ?: throw IllegalStateException("Activity cannot be null"))
    }
}
