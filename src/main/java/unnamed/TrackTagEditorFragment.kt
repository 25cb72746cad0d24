/*
 * Edits the tags of one track, or of several tracks at once. onCreate copies the starting values
 * from the arguments, and in multi-file mode it also copies the per-field counts. onCreateView
 * then inflates the layout, checks that each required view exists, fills the fields, locks those
 * whose values differ, and wires the save button and back navigation. onStop and onDestroy each
 * enqueue the same unique MetadataFetchWorker job with selectedFileIds when that list is not
 * empty. The binding exists only between onCreateView and onDestroyView or onDestroy, so every
 * binding!! access must stay inside that window.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.service.MetadataFetchWorker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber
import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Works as an Unsubscribable whose isUnsubscribed pops the back stack, and it can only attach to a
 * host that is an ActivityListener.
 */
class TrackTagEditorFragment : Fragment(), Unsubscribable {

    /**
     * Assigned only once every required view has been found, and set back to null in onDestroyView
     * and onDestroy; the setter is private, so only this fragment changes it.
     */
    var binding: TrackTagEditorBinding? = null
        private set

    @JvmField val stateHolder = ProgressDialogHolder()

    /**
     * Obtained in onCreate from the application context; it stays null when the fragment has no
     * context at that point.
     */
    var database: AppDatabase? = null
    /**
     * Read from the "fId" argument; Bundle.getInt yields 0 when the key is missing, so 0 also
     * means no id was passed.
     */
    var fileId = 0
    /**
     * Set only from the "fIdarray" argument and stays null otherwise; the presence of that key
     * alone switches the editor to multi-file mode.
     */
    var fileIds: ArrayList<Int>? = null
    /**
     * Starts as an empty list; onStop and onDestroy schedule the tag update only when it holds at
     * least one id, so with no ids nothing is enqueued.
     */
    var selectedFileIds: ArrayList<Int>? = ArrayList()

    /**
     * Starting tag values from the arguments; each is null when its key is absent, and
     * setText(null) then leaves the field empty.
     */
    private var album: String? = null

    private var artist: String? = null
    private var albumArtist: String? = null
    private var title: String? = null
    private var genre: String? = null
    private var year: String? = null

    /**
     * Becomes true when any amount key or "fIdarray" is present, and it decides which branch of
     * onCreateView fills the fields.
     */
    private var hasMultipleValues = false
    /**
     * Counts of distinct values per field; -1 means no count was passed, and because only a count
     * of exactly 1 keeps a field editable, a missing count locks that field in multi-file mode.
     */
    private var genreAmount = -1
    private var artistAmount = -1
    private var albumAmount = -1
    private var albumArtistAmount = -1

    init {
        // Registered in the initializer because registerForActivityResult must run before the
        // fragment is created; the callback is empty, so any result is dropped.
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        this.setHasOptionsMenu(true)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("OnAttach")
        // The host must implement ActivityListener; attaching to any other context fails at once
        // with ClassCastException.
        if (context !is ActivityListener) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor:")
        logHolder.d("onCreate")
        this.database = this.context?.applicationContext?.let {
            DatabaseProvider.getDatabase(
                it
            )
        }

        // With no arguments every field keeps its default, hasMultipleValues stays false, and the
        // view opens in single-file mode with empty fields.
        arguments?.let { args ->

            fileId = args.getInt("fId")
            title = args.getString("title")
            album = args.getString("album")
            artist = args.getString("artist")
            albumArtist = args.getString("album_artist")
            year = args.getString("year")
            genre = args.getString("genre")

            if (args.containsKey("genre_amount")) {
                hasMultipleValues = true
                genreAmount = args.getInt("genre_amount")
            }

            if (args.containsKey("artist_amount")) {
                hasMultipleValues = true
                artistAmount = args.getInt("artist_amount")
            }

            if (args.containsKey("album_amount")) {
                hasMultipleValues = true
                albumAmount = args.getInt("album_amount")
            }

            if (args.containsKey("album_amount")) {
                hasMultipleValues = true
                genreAmount = args.getInt("genre_amount")
            }

            if (requireArguments().containsKey("thumbnailimage_link")) {
                requireArguments().getString("thumbnailimage_link")
            }


            if (requireArguments().containsKey("mCloudId")) {
                requireArguments().getInt("mCloudId")
            }

            if (requireArguments().containsKey("album_artist_amount")) {
                hasMultipleValues = true
                albumArtistAmount = requireArguments().getInt("album_artist_amount")
            }

            if (requireArguments().containsKey("fIdarray")) {
                hasMultipleValues = true
                fileIds = requireArguments().getIntegerArrayList("fIdarray")
            }
        }
    }


    /**
     * Inflates no menu items and only logs, so the toolbar gets no extra actions from this
     * fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        val logHolder = Timber.Forest
        logHolder.tag("ArtistGridFrag: ")
        logHolder.d("onCreateOptionsMenu")
        logHolder.tag("Select mode: ")
        logHolder.d(false.toString())
    }


    @SuppressLint("MissingInflatedId", "RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.activity_song_tag_editor, container, false)

        // every view of the layout is required; the first one not found is reported
        var missingId = R.id.albumArtistContainer
        // The do-while(false) runs once and serves as a breakable block. missingId is set before
        // each lookup, so the first lookup that returns null breaks out with that id; e.g. if
        // genreText is absent, the loop exits with missingId = R.id.genreText and the exception
        // below names it.
        lookup@ do {
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.albumArtistContainer) ?: break@lookup
            missingId = R.id.albumArtistText
            val albumArtistField = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.albumArtistText) ?: break@lookup
            missingId = R.id.albumText
            val albumField = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.albumText) ?: break@lookup
            missingId = R.id.albumTextContainer
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.albumTextContainer) ?: break@lookup
            missingId = R.id.appBarLayout
            ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBarLayout) ?: break@lookup
            missingId = R.id.artistContainer
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.artistContainer) ?: break@lookup
            missingId = R.id.artistText
            val artistField = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.artistText) ?: break@lookup
            missingId = R.id.genreContainer
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.genreContainer) ?: break@lookup
            missingId = R.id.genreText
            val genreField = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.genreText) ?: break@lookup
            missingId = R.id.progressBar
            ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) ?: break@lookup
            missingId = R.id.saveTags
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.saveTags) ?: break@lookup
            missingId = R.id.song_image
            ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.song_image) ?: break@lookup
            missingId = R.id.songText
            val songField: TextView = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.songText) ?: break@lookup
            missingId = R.id.songTextContainer
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.songTextContainer) ?: break@lookup
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar) ?: break@lookup
            missingId = R.id.yearContainer
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.yearContainer) ?: break@lookup
            missingId = R.id.yearText
            // Typed as View here, so later year accesses go through binding with a cast to
            // TextInputEditText.
            val yearField: View = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.yearText) ?: break@lookup

            val layout = rootView as CoordinatorLayout
            // Only the eight views used later are kept; the containers, app bar, progress bar and
            // image are looked up just to confirm they exist.
            val holder = TrackTagEditorBinding()
            holder.albumArtistText = albumArtistField
            holder.albumText = albumField
            holder.artistText = artistField
            holder.genreText = genreField
            holder.saveTags = saveButton
            holder.songText = songField
            holder.toolbar = toolbarView
            holder.yearText = yearField
            binding = holder

            // Single-file mode: every field shows its own value and stays editable.
            if (!hasMultipleValues) {
                songField.text = title
                (binding!!.albumText as TextInputEditText).setText(album)
                (binding!!.artistText as TextInputEditText).setText(artist)
                (binding!!.albumArtistText as TextInputEditText).setText(albumArtist)
                (binding!!.genreText as TextInputEditText).setText(genre)
                (binding!!.yearText as TextInputEditText).setText(year)

            } else {

                // Multi-file mode: year and title are always locked, with the title showing a
                // placeholder, while album, artist, album artist and genre first get the passed
                // values.
                yearField.isEnabled = false
                (binding!!.yearText as TextInputEditText).isClickable = false
                (binding!!.songText as TextInputEditText).setText("Different titles")
                (binding!!.songText as TextInputEditText).isEnabled = false
                (binding!!.songText as TextInputEditText).isClickable = false
                (binding!!.albumText as TextInputEditText).setText(album)
                (binding!!.artistText as TextInputEditText).setText(artist)
                (binding!!.albumArtistText as TextInputEditText).setText(albumArtist)
                (binding!!.genreText as TextInputEditText).setText(genre)

                // A field stays editable only when its count is exactly 1; e.g. an albumAmount of
                // 1 keeps the shared album name, while 3 or the default -1 replaces it with a
                // placeholder and disables the field.
                if (albumAmount != 1) {
                    (binding!!.albumText as TextInputEditText).setText("Different album names")
                    (binding!!.albumText as TextInputEditText).isEnabled = false
                    (binding!!.albumText as TextInputEditText).isClickable = false
                }

                if (artistAmount != 1) {
                    (binding!!.artistText as TextInputEditText).setText("Different artist names")
                    (binding!!.artistText as TextInputEditText).isEnabled = false
                    (binding!!.artistText as TextInputEditText).isClickable = false
                }
                if (albumArtistAmount != 1) {
                    (binding!!.albumArtistText as TextInputEditText).setText("Different values")
                    (binding!!.albumArtistText as TextInputEditText).isEnabled = false
                    (binding!!.albumArtistText as TextInputEditText).isClickable = false
                }
                if (genreAmount != 1) {
                    (binding!!.genreText as TextInputEditText).setText("Different genres")
                    (binding!!.genreText as TextInputEditText).isEnabled = false
                    (binding!!.genreText as TextInputEditText).isClickable = false
                }
            }

            (binding!!.saveTags as MaterialButton).setOnClickListener(SaveTagsClickListener(13, this))

            // The back arrow pops the manager that holds this fragment, while
            // onOptionsItemSelected handles the home item through the activity's manager instead.
            val toolbar = binding!!.toolbar as MaterialToolbar
            toolbar.setNavigationIcon(
                requireContext().getDrawable(
                    R.drawable.abc_ic_ab_back_material
                )
            )
            // Does nothing when fragmentManager is null.
            toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }

            // Reached only when every lookup succeeded; any break skips it and falls through to
            // the throw below.
            return layout
        } while (false)

        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }


    /**
     * Only the home item is consumed, popping the activity's back stack; returning false for other
     * items lets other handlers process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.popBackStack()
            return true
        }

        return false
    }


    /**
     * Pops the back stack as a side effect and always reports false, so callers never see this
     * fragment as unsubscribed.
     */
    override fun isUnsubscribed(): Boolean {
        fragmentManager?.popBackStack()
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun onStart() {
        super.onStart()
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onStart")
    }


    override fun onPause() {
        super.onPause()
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onPause")
    }

    override fun onStop() {
        super.onStop()

        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onStop")

        // Schedules the tag update when the fragment stops, passing the selected ids as an int
        // array under "tags_id_array" and the constant 1 under "tags_fileid".
        selectedFileIds?.let {
            if (it.isNotEmpty()) {

                val values = LinkedHashMap<String, Any?>()
                values["tags_fileid"] = 1
                values["tags_id_array"] = it.toIntArray()
                val inputData = Data.Builder().putAll(values).build()
                Data.toByteArrayInternalV1(inputData)

                val builder = OneTimeWorkRequest.Builder(MetadataFetchWorker::class.java)
                builder.addTag("tagupdate")
                builder.setInputData(inputData)
                val compressionWork = builder.build()

                // Skipped when the fragment has no activity. The unique name with KEEP means that
                // if an unfinished "tagupdate" job already exists, this request is dropped rather
                // than queued twice.
                activity?.applicationContext?.let { context ->
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork("tagupdate", ExistingWorkPolicy.KEEP, compressionWork)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onResume")

    }

    /**
     * Repeats the onStop scheduling; because of KEEP, a new job starts only when none was enqueued
     * or the earlier one has already finished.
     */
    override fun onDestroy() {

        selectedFileIds?.let {
            if (it.isNotEmpty()) {

                val values1 = LinkedHashMap<String, Any?>()
                values1["tags_fileid"] = 1
                values1["tags_id_array"] = it.toIntArray()
                val inputData1 = Data.Builder().putAll(values1).build()
                Data.toByteArrayInternalV1(inputData1)

                val builder1 = OneTimeWorkRequest.Builder(MetadataFetchWorker::class.java)
                builder1.addTag("tagupdate")
                builder1.setInputData(inputData1)
                val compressionWork1 = builder1.build()

                activity?.applicationContext?.let { context ->
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork("tagupdate", ExistingWorkPolicy.KEEP, compressionWork1)
                }
            }
        }

        // The binding is cleared before super.onDestroy, so no view references outlive the
        // fragment.
        this.binding = null
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onDestroy")
        super.onDestroy()
    }


    /**
     * Drops the view references once the view is gone, since the fragment itself may live on, for
     * example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }


    override fun onDetach() {
        super.onDetach()
        val logHolder = Timber.Forest
        logHolder.tag("TrackTagEditor: ")
        logHolder.d("onDetach")
    }


    companion object {

        /**
         * Kept in the companion object, so a single value is shared by every instance of this
         * fragment.
         */
        var fileViewModel: FileViewModel? = null

    }
}
