package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.beer.MyApplication
import app.beer.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudDriveDialogFragment : hE() {

    /**
     * These fields are set in I; only driveType is read in t0, where it selects the icon.
     */
    var driveName : String? = null
    var driveId: Int? = null
    var folderId : Int? = null
    var driveType : Int? = null
    var viewHolder: CloudDialogViews? = null
    /**
     * The lazy delegate creates the view model on first access, which happens inside the coroutine
     * launched in t0.
     */
    val viewModel: DriveApi by lazy { ViewModelProvider(this).get(DriveApi::class.java) }
    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)
        driveName = v?.getString("drivename")
        // Bundle.getInt returns 0 for a missing key, so a missing "type" makes driveType 0 and
        // shows the database icon.
        driveId = f0().getInt("driveid")
        folderId = f0().getInt("fId")
        driveType = f0().getInt("type")
    }

    override fun t0(savedInstanceState: Bundle?): Dialog {
        // If l() yields null, no dialog is built and an IllegalStateException is thrown.
        return this.let { fragment ->
            fragment.l()?.let { activity ->
                val builder = Yd0(activity, R.style.TransparentDialog)
                val inflater = fragment.o()
                val dialogLayout = inflater.inflate(R.layout.about_cloud_dialog1, null, false)
                // The cast requires the layout's root element to be a RelativeLayout; any other
                // root throws ClassCastException.
                val root = dialogLayout as RelativeLayout

                // Throws for the first required view missing from the layout
                fun <T : View> requireView(id: Int): T =
                    ViewBindings.findChildViewById<T>(dialogLayout, id)
                        ?: throw NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(id))

                // Calls whose result is discarded only check that the view is present, so removing
                // any of these ids from the layout makes dialog creation fail.
                val albums2 = requireView<TextView>(R.id.albums2)
                requireView<TextView>(R.id.albumss1)
                requireView<TextView>(R.id.artists1)
                val artists2 = requireView<TextView>(R.id.artists2)
                requireView<FrameLayout>(R.id.cardlist_item)
                val cloudOk = requireView<Button>(R.id.cloud_ok)
                requireView<TextView>(R.id.dir1)
                val dir2 = requireView<TextView>(R.id.dir2)
                requireView<TextView>(R.id.display_name1)
                val displayName2 = requireView<TextView>(R.id.display_name2)
                requireView<TextView>(R.id.email1)
                val email2 = requireView<TextView>(R.id.email2)
                requireView<TextView>(R.id.files1)
                val files2 = requireView<TextView>(R.id.files2)
                requireView<CardView>(R.id.google1)
                requireView<TextInputLayout>(R.id.md_input_layout)
                requireView<TextInputEditText>(R.id.md_input_message)
                val progressbar1 = requireView<ProgressBar>(R.id.progressbar1)
                requireView<ProgressBar>(R.id.progressbar2)
                requireView<ProgressBar>(R.id.progressbar3)
                requireView<ProgressBar>(R.id.progressbar4)
                requireView<ProgressBar>(R.id.progressbar5)
                requireView<ProgressBar>(R.id.progressbar6)
                requireView<TextView>(R.id.slimit1)
                val slimit2 = requireView<TextView>(R.id.slimit2)
                val trackImage = requireView<ImageView>(R.id.track_image)
                requireView<TextView>(R.id.updated1)
                val updated2 = requireView<TextView>(R.id.updated2)
                requireView<TextView>(R.id.usage1)
                val usage2 = requireView<TextView>(R.id.usage2)

                // The holder is kept in a field so it outlives this method; loadDriveInfo receives
                // the fragment and can reach it there.
                val views = CloudDialogViews(0)
                views.albums2 = albums2
                views.artists2 = artists2
                views.button = cloudOk
                views.dir2 = dir2
                views.displayName2 = displayName2
                views.email2 = email2
                views.files2 = files2
                views.progressBar = progressbar1
                views.slimit2 = slimit2
                views.trackImage = trackImage
                views.updated2 = updated2
                views.usage2 = usage2
                viewHolder = views

                // Types 1, 2, 3 and 0 each map to an icon; any other value leaves the image view
                // unchanged.
                if (driveType == 1)
                    (viewHolder!!.trackImage as ImageView).setImageDrawable(fragment.e0().resources.getDrawable(R.drawable.ic_google_drive, null))
                else if (driveType == 2)
                    (viewHolder!!.trackImage as ImageView).setImageDrawable(fragment.e0().resources.getDrawable(R.drawable.ic_dropbox, null))
                else if (driveType == 3)
                    (viewHolder!!.trackImage as ImageView).setImageDrawable(fragment.e0().resources.getDrawable(R.drawable.ic_cloud, null))
                else if (driveType == 0)
                    (viewHolder!!.trackImage as ImageView).setImageDrawable(fragment.e0().resources.getDrawable(R.drawable.ic_database, null))

                // dirInput is the same md_input_message view that was checked above. The same view
                // goes to both the click handler and loadDriveInfo.
                val dirInput = root.findViewById<TextInputEditText>(R.id.md_input_message)
                (viewHolder!!.button as Button).setOnClickListener(ClickHandler4(dirInput, 0, this))
                // loadDriveInfo runs asynchronously, so the dialog is returned before any drive
                // details arrive.
                val loadJob = CoroutineScope(JA.s).launch(MyApplication.scopeContext) { viewModel.loadDriveInfo(this@CloudDriveDialogFragment, dirInput) }
                root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {}
                    override fun onViewDetachedFromWindow(view: View) { loadJob.cancel() }
                })
                (builder.s as u8).q = root
                builder.d()

            } ?: throw IllegalStateException("Activity cannot be null")

        }
    }
}
