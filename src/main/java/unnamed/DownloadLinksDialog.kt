/*
 * Dialog fragment that shows a track's title and artist in editable fields, a progress bar and a
 * list of download links. onCreateView binds the required views by hand and throws if any is
 * missing. onViewCreated then fits the window, installs a PlaylistHelper adapter and observes
 * MainActivity.downloadLinks for the life of the view. Search clicks and the dialog's show event
 * are handled by RowClickListener and DialogShowListener, each given this dialog.
 * The show event goes to DialogBackgroundClearer.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.beer.MainActivity
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class DownloadLinksDialog : DialogFragment() {
    /**
     * Set in onCreateView; it stays null if the view was never created, so every use goes through
     * a safe call.
     */
    private var linksList: RecyclerView? = null
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    @JvmField var trackDeezerId: Long? = null
    private var trackTitle: String? = null
    private var artistName: String? = null
    private var albumName: String? = null
    /**
     * Starts as an empty FileViewModel and is replaced only when the arguments carry a "track"
     * entry.
     */
    private var locatedTrack: FileViewModel = FileViewModel()
    private var driveId: Int? = null
    var titleText: String? = null
    var artistText: String? = null
    var trackDuration: Int? = null
    /**
     * Non-null only after every required view in download_links was found; later code in
     * onCreateView dereferences it with !!.
     */
    var binding: DownloadLinksBinding? = null

    /** The chosen stream's row, marked in the list; the rows' handlers read it and the track under these names. */
    var currDownload: Int? = null
    var selectedIndex
        get() = currDownload
        set(value) { currDownload = value }
    val trackId get() = trackDeezerId
    /** The list of streams, as TaskRunner kind 3 shows it. */
    fun getLinksList(): View? = linksList
    val title get() = titleText
    val artist get() = artistText
    val album get() = albumName
    val playingTitle get() = PlayerService.currentTrack?.mTitle
    val playingArtist get() = PlayerService.currentTrack?.mArtist

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the frameless
        // floating theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyThemeFloatingDialog)
        if (arguments != null) {
            trackDeezerId = requireArguments().getLong("track_deezer_id")
            artistName = requireArguments().getString("artist")
            trackTitle = requireArguments().getString("title")
            albumName = requireArguments().getString("album")
            trackDuration = requireArguments().getInt("duration")
            if (requireArguments().containsKey("track")) {
                locatedTrack = requireArguments().getSerializable("track") as FileViewModel
            }
            titleText = trackTitle
            artistText = artistName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.download_links, container, false)
        // Id of the first required view that could not be found
        var progressLinks: Int
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_l).also { progressLinks = R.id.container_l }
        // Ten views are required in a fixed order: container_l, download_rv, dtitle, dtitletext,
        // e1, e2, progress_links, search_net, t1, t2. Only when all of them exist is the binding
        // built.
        if (constraintLayout != null
        ) {
            if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.download_rv).also { progressLinks = R.id.download_rv } != null
            ) {
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.dtitle).also { progressLinks = R.id.dtitle } != null
                ) {
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.dtitletext).also { progressLinks = R.id.dtitletext } != null
                    ) {
                        val titleInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.e1).also { progressLinks = R.id.e1 }
                        if (titleInput != null
                        ) {
                            val artistInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.e2).also { progressLinks = R.id.e2 }
                            if (artistInput != null
                            ) {
                                // The cast assumes the layout's root is a FrameLayout and throws
                                // ClassCastException otherwise.
                                val frameLayout = view as FrameLayout
                                if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_links).also { progressLinks = R.id.progress_links } != null
                                ) {
                                    val imageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.search_net).also { progressLinks = R.id.search_net }
                                    if (imageButton != null
                                    ) {
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.t1).also { progressLinks = R.id.t1 } != null
                                        ) {
                                            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.t2).also { progressLinks = R.id.t2 } != null
                                            ) {
                                                // The binding keeps only the root, container, both
                                                // inputs and the search button; the other checked
                                                // views are fetched again by id below.
                                                binding = DownloadLinksBinding(
                                                    frameLayout,
                                                    constraintLayout,
                                                    titleInput,
                                                    artistInput,
                                                    imageButton,
                                                )
                                                progressBar = frameLayout.findViewById(R.id.progress_links)!!
                                                progressBar.visibility = View.VISIBLE
                                                frameLayout.findViewById<TextView>(R.id.dtitletext)!!
                                                    .text =
                                                    "Download: \"" + trackTitle + "\" by " + artistName
                                                val drawable: Drawable? =
                                                    context?.getDrawable(R.drawable.rounded_corner_download)
                                                // resolveAttribute with resolveRefs true follows
                                                // references, so data holds the final color. It
                                                // keeps its default of 0 when the attribute can't be
                                                // resolved or the context is gone.
                                                val typedValue = TypedValue()
                                                context?.theme?.resolveAttribute(
                                                    R.attr.holderColor, typedValue, true
                                                )
                                                val resolvedColor = typedValue.data
                                                // The tinted drawable instance is reused below as
                                                // both the window background and the container
                                                // background.
                                                if (drawable != null && context != null) {
                                                    drawable.setTint(resolvedColor)
                                                }
                                                linksList = frameLayout.findViewById<View>(R.id.download_rv) as RecyclerView
                                                val layoutManager = LinearLayoutManager(context)
                                                linksList?.layoutManager = layoutManager
                                                // This window background lasts only until
                                                // onViewCreated, which runs afterwards and sets a
                                                // transparent one. The container keeps the rounded
                                                // drawable.
                                                dialog?.window?.setBackgroundDrawable(drawable)
                                                binding!!.container.background = drawable
                                                // Not fixed size, so changes to the adapter's
                                                // contents may resize the list.
                                                linksList?.setHasFixedSize(false)
                                                binding!!.titleInput.setText(trackTitle)
                                                binding!!.artistInput.setText(artistName)
                                                // Clicks go to a RowClickListener built with
                                                // selector 5 and this dialog.
                                                binding!!.searchButton.setOnClickListener(
                                                    RowClickListener(
                                                        5,
                                                        this
                                                    )
                                                )
                                                return frameLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(progressLinks))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Transparency lets only the container's rounded background show. The dim of 0.5 darkens
        // the screen behind, and the layout spans full width with content height.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window
            ?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        Timber.tag("onViewCreated: ")
        // Logs the Deezer id, which prints as "null" when none was set.
        Timber.d(trackDeezerId.toString())
        // The list starts hidden while the progress bar shown in onCreateView stays visible.
        linksList?.visibility = View.GONE
        val holder = PlaylistAdapter(this)
        linksList?.setAdapter(holder)
        // Bound to viewLifecycleOwner, the observer stops when the view is destroyed and is added
        // again if the view is recreated. The TaskRunner gets the same PlaylistAdapter that serves
        // as the list's adapter.
        MainActivity.downloadLinks.observe(
            viewLifecycleOwner,
            ResultObserver(TaskRunner(this, 3, holder), 3)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached before the dialog is returned, so it fires on the first show.
        val listener = DialogBackgroundClearer(2, this)
        dialog.setOnShowListener(listener)
        return dialog
    }
}
