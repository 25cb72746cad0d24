/*
 * Shows a drive's details in an AlertDialog that it builds in place of the bottom sheet's own
 * dialog. onCreate copies the arguments into read-only properties. onCreateDialog inflates the
 * layout, checks every view, wraps the needed ones in AboutCloudDialog1Binding, picks an icon from
 * driveType and starts DriveAccountLoader on the IO dispatcher. The loader's job is kept in
 * loadJob, so a later onCreateDialog or onDestroyView can cancel it. The public methods at the end
 * pass a loaded result on to AboutUpdateJob or show a toast for a connection failure.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.beer.MyApplication
import app.beer.R
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A drive's info dialog (arguments drivename, driveid, fId: the drive's row, type): its account,
 * quota, file, folder, album and artist counts and when it was updated, filled by DriveAccountLoader.
 */
class CloudInfoDialog : BottomSheetDialogFragment() {
    /**
     * This is null when the arguments hold no drivename string.
     */
    var driveName: String? = null
        get
        private set

    var driveId: Int? = null
        private set

    var fileId: Int? = null
        private set

    var driveType: Int? = null
        private set

    /**
     * It is set in onCreateDialog and is null before that call; the !! uses below rely on that
     * order.
     */
    @JvmField var binding: AboutCloudDialog1Binding? = null

    private var loadJob: Job? = null

    /**
     * Scoped to the activity, so every caller using the same activity gets this instance. The
     * first access needs the fragment attached, or requireActivity throws.
     */
    val viewModel: CloudInfoViewModel by lazy {
        ViewModelProvider(requireActivity())[CloudInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("drivename").also {
            driveName = it
        }
        // Bundle.getInt returns 0 for a missing key, and this holds for the three reads here.
        // requireArguments throws if the fragment has no arguments.
        requireArguments().getInt("driveid").also {
            driveId = it
        }
        requireArguments().getInt("fId").also {
            fileId = it
        }
        requireArguments().getInt("type").also {
            driveType = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is detached. The dialog uses the TransparentDialog theme.
        with(AlertDialog.Builder(activity ?: throw IllegalStateException("Activity cannot be null"), R.style.TransparentDialog)) {
            // The layout is inflated with no parent, and its root must be a RelativeLayout or the
            // cast below throws.
            val view = layoutInflater.inflate(R.layout.about_cloud_dialog1, null, false)
            val root = view as RelativeLayout

            // every view of the layout is required, the first missing one is reported
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Lookups whose result is dropped only check that the view exists. The kept results
            // are passed to the binding's constructor in its parameter order.
            val albums2 = ViewBindings.findChildViewById<TextView>(view, R.id.albums2) ?: missing(R.id.albums2)
            ViewBindings.findChildViewById<TextView>(view, R.id.albumss1) ?: missing(R.id.albumss1)
            ViewBindings.findChildViewById<TextView>(view, R.id.artists1) ?: missing(R.id.artists1)
            val artists2 = ViewBindings.findChildViewById<TextView>(view, R.id.artists2) ?: missing(R.id.artists2)
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.cardlist_item) ?: missing(R.id.cardlist_item)
            val cloudOk = ViewBindings.findChildViewById<Button>(view, R.id.cloud_ok) ?: missing(R.id.cloud_ok)
            ViewBindings.findChildViewById<TextView>(view, R.id.dir1) ?: missing(R.id.dir1)
            val dir2 = ViewBindings.findChildViewById<TextView>(view, R.id.dir2) ?: missing(R.id.dir2)
            ViewBindings.findChildViewById<TextView>(view, R.id.display_name1) ?: missing(R.id.display_name1)
            val displayName2 = ViewBindings.findChildViewById<TextView>(view, R.id.display_name2) ?: missing(R.id.display_name2)
            ViewBindings.findChildViewById<TextView>(view, R.id.email1) ?: missing(R.id.email1)
            val email2 = ViewBindings.findChildViewById<TextView>(view, R.id.email2) ?: missing(R.id.email2)
            ViewBindings.findChildViewById<TextView>(view, R.id.files1) ?: missing(R.id.files1)
            val files2 = ViewBindings.findChildViewById<TextView>(view, R.id.files2) ?: missing(R.id.files2)
            ViewBindings.findChildViewById<CardView>(view, R.id.google1) ?: missing(R.id.google1)
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.md_input_layout) ?: missing(R.id.md_input_layout)
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.md_input_message) ?: missing(R.id.md_input_message)
            val progressbar1 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar1) ?: missing(R.id.progressbar1)
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar2) ?: missing(R.id.progressbar2)
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar3) ?: missing(R.id.progressbar3)
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar4) ?: missing(R.id.progressbar4)
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar5) ?: missing(R.id.progressbar5)
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar6) ?: missing(R.id.progressbar6)
            ViewBindings.findChildViewById<TextView>(view, R.id.slimit1) ?: missing(R.id.slimit1)
            val slimit2 = ViewBindings.findChildViewById<TextView>(view, R.id.slimit2) ?: missing(R.id.slimit2)
            val trackImage = ViewBindings.findChildViewById<ImageView>(view, R.id.track_image) ?: missing(R.id.track_image)
            ViewBindings.findChildViewById<TextView>(view, R.id.updated1) ?: missing(R.id.updated1)
            val updated2 = ViewBindings.findChildViewById<TextView>(view, R.id.updated2) ?: missing(R.id.updated2)
            ViewBindings.findChildViewById<TextView>(view, R.id.usage1) ?: missing(R.id.usage1)
            val usage2 = ViewBindings.findChildViewById<TextView>(view, R.id.usage2) ?: missing(R.id.usage2)

            binding = AboutCloudDialog1Binding(root, albums2, artists2, cloudOk, dir2, displayName2, email2, files2,
                    progressbar1, slimit2, trackImage, updated2, usage2)
            // Types 0 to 3 each pick an icon; for example, a missing type argument reads as 0 and
            // shows the database icon. Any other value, or null, keeps the layout's own image.
            when(driveType) {
            1 -> // google drive
                binding!!.trackImage.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_google_drive, null))
            2 ->
                binding!!.trackImage.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_cloud, null))
            3 -> // dropbox
                binding!!.trackImage.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_dropbox, null))
            0 ->
                binding!!.trackImage.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_database, null))
            }

            // This local shadows the driveName property. It is the input field, not the name
            // string; DriveAccountLoader fills it with the drive's display name.
            val driveName = root.findViewById<TextInputEditText>(R.id.md_input_message)

            binding!!.cloudOk.setOnClickListener { dismiss() }
            // Asks a loader left over from an earlier onCreateDialog to stop before a new one
            // starts.
            loadJob?.cancel()
            // A fresh scope that isn't tied to the fragment's lifecycle, so only the cancels in
            // this class stop the loader. It runs off the main thread.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                DriveAccountLoader(this@CloudInfoDialog, driveName!!).load()
            }
            setView(root)
            return create()
        }
    }

    override fun onDestroyView() {
        // Cancels the loader when the view goes and drops the reference to its job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /** DriveAccountLoader's result: AboutUpdateJob fills the views from the drive's row, its account (a Response) and counts. */
    fun showDriveInfo(input: TextInputEditText, file: FileViewModel?, about: Any?, data: Any?, cloud: Cloud?, counts: List<Int>?, albums: Int?, artists: Int?) {
        // Boxes about and data each in a Ref.ObjectRef and calls AboutUpdateJob's invokeSuspend
        // directly. Its body therefore runs at once on the calling thread, with null as the last
        // argument.
        AboutUpdateJob(input, file, this, kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = about },
            kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = data }, cloud, counts, albums, artists, null).invokeSuspend(Unit)
    }

    /** The account could not be asked for: the dialog says why. */
    fun onHostUnresolved() = context?.let { Toast.makeText(it, "No Internet connection", Toast.LENGTH_LONG).show() }
    /**
     * onConnectionError shows the same no-connection toast. Like the callbacks around it, it shows
     * nothing and returns null once the fragment has no context.
     */
    fun onConnectionError() = onHostUnresolved()
    fun onConnectionTimeout() = context?.let { Toast.makeText(it, "The connection timed out", Toast.LENGTH_LONG).show() }
    /**
     * The exception is not used; only a fixed message is shown.
     */
    fun onSslHandshakeFailed(e: Exception) = context?.let { Toast.makeText(it, "Secure connection failed", Toast.LENGTH_LONG).show() }
}
