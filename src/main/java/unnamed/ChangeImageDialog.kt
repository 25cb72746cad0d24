/*
 * Bottom sheet for choosing a new image for an album or an artist. onCreate reads ids and names
 * from the arguments and builds a ChangeImageViewModel through ViewModelFactory. onCreateView
 * styles the sheet and sets up a two-column grid. onViewCreated starts the image sources on
 * background coroutines, but only on a view model's first load. Results reach the grid through
 * showImages, and a gallery pick goes to handleImageResult; finishLoading then closes the sheet.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ChangeImageDialog :
    BottomSheetDialogFragment(),
    View.OnClickListener {
    private var imageList: RecyclerView? = null
    var imageAdapter: ImageGridAdapter? = null
    /**
     * Each id stays null unless its key is in the arguments. Which ids are set decides the branch
     * onViewCreated takes.
     */
    var albumId: Int? = null
    var artistId: Int? = null
    var albumArtistId: Int? = null
    var albumName: String? = null
    private var artistName: String? = null
    private var center: Boolean? = null
    var changeImageViewModel: ChangeImageViewModel? =
        null
    private var artistViewModel: MenuActivityViewModel? = null
    /**
     * Small Timber wrapper. Each line carries whatever prefix was set last, so each method sets
     * its prefix before logging.
     */
    private val logger = object {
        var tag = ""
        fun setPrefix(p: String) { tag = p }
        fun log(m: String) = Timber.d(tag + m)
    }


    /**
     * Registered as a field initializer so that it exists before the fragment is created, as
     * registerForActivityResult requires. The lambda reads albumId and albumArtistId when the
     * result arrives, not at registration.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> handleImageResult(uri, albumId, albumArtistId) }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.setPrefix("ActionBottomDialog: ")
        logger.log("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.setPrefix("ActionBottomDialog: ")
        logger.log("onCreate")
        // Scoped to the activity, so it is shared with the other fragments of that activity.
        artistViewModel = ViewModelProvider(requireActivity())[MenuActivityViewModel::class]
        val bundle = arguments

        if (bundle != null) {
            // The containsKey checks are needed because getInt returns 0 for a missing key, which
            // would make an absent id look set.
            if (bundle.containsKey("albumId")) albumId = bundle.getInt("albumId")
            if (bundle.containsKey("artistId")) artistId = bundle.getInt("artistId")
            if (bundle.containsKey("album_artistId")) albumArtistId = bundle.getInt("album_artistId")
            if (bundle.containsKey("result")) center = bundle.getBoolean("result")
        }

        albumName = bundle?.getString("album")
        artistName = bundle?.getString("artist")

        // albumId and artistId must already be read at this point, because the factory receives
        // them. albumArtistId is not passed.
        val factory = ViewModelFactory(
            RepositoryProvider.get(requireContext()), requireContext(), albumId, artistId
        )
        // Scoped to this fragment, so the view model and its images list outlive a recreated view.
        // That is what makes the firstLoad check in onViewCreated work.
        changeImageViewModel = ViewModelProvider(
            this,
            factory
        )[ChangeImageViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.change_image, container, false)
        // Rounded, slightly translucent background: a 22 px radius, alpha 245 of 255, filled with
        // the theme's holderColor attribute.
        val drawable = GradientDrawable()
        drawable.cornerRadius = 22F
        drawable.alpha = 245
        val typedValue = TypedValue()
        context?.theme?.resolveAttribute(R.attr.holderColor, typedValue, true)
        drawable.setColor(typedValue.data)
        view.background = drawable
        // The !! calls throw if the layout lacks these views.
        val artistNameView = view.findViewById<TextView>(R.id.artist_name)!!
        val albumNameView = view.findViewById<TextView>(R.id.album_name)!!
        artistNameView.text = artistName
        albumNameView.text = albumName
        val openGallery = view.findViewById<ImageView>(R.id.open_gallery)!!
        openGallery.setOnClickListener{
            // Launch the photo picker and let the user choose only images.
            pickImageLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        imageList = view.findViewById(R.id.images)
        // The bar is shown on every view creation and hidden by showImages once a non-empty batch
        // arrives.
        view.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
        // The adapter is kept when the view is recreated, so a rebuilt view keeps its list without
        // reloading.
        if (imageAdapter == null) {
            imageAdapter = ImageGridAdapter(this, requireContext())
        }
        val itemDecoration: RecyclerView.ItemDecoration = SpacingItemDecoration(2, 2)
        imageList?.addItemDecoration(itemDecoration)
        val mLayoutManager = GridLayoutManager(context, 2)
        imageList?.layoutManager = mLayoutManager
        imageList?.adapter = imageAdapter
        val margin: Float = resources.getDimension(R.dimen.bottom_offset_dp)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.setPrefix("ChangeImagae -- ")
        logger.log("onViewCreated")
        // Adds an entry with id -1 before any loading starts, once per view model. Nothing is added
        // if the view model or its list is null.
        val firstLoad = changeImageViewModel?.images?.value?.isEmpty() != false
        if (firstLoad) changeImageViewModel?.images?.value?.add(ImageItem(null, -1, null, null, null))
        val isDirectory = arguments?.getBoolean("isDirectory") ?: false
        val parentId: String? = arguments?.getString("parentId")
        val drive: Int? = arguments?.getInt("drive")
        // An album id takes precedence: the artist branch is skipped whenever albumId is set. With
        // no id set, no source starts.
        when {
            albumId != null -> {
                // Each source gets its own coroutine, so the three album requests run side by side
                // and none waits for another. All three start only on a first load.
                changeImageViewModel?.takeIf { firstLoad }?.let { viewModel ->
                    CoroutineScope(Dispatchers.IO).launch(viewModel.scope) {
                        fetchTrackInfo(viewModel)
                    }
                }
                // Copied to a local val so that the lambda below captures a non-null Int instead
                // of the mutable property.
                val id = albumId!!
                changeImageViewModel?.takeIf { firstLoad }?.let { viewModel ->
                    CoroutineScope(Dispatchers.IO).launch(viewModel.scope) {
                        fetchAlbumImage(id, viewModel)
                    }
                }
                // A null name becomes the text "null" in the template. For example, album "Blue"
                // with no artist gives the query "Blue null".
                val query = "$albumName $artistName"
                changeImageViewModel?.takeIf { firstLoad }?.let { viewModel ->
                    CoroutineScope(Dispatchers.IO).launch(viewModel.scope) {
                        searchImages(query, viewModel)
                    }
                }

                // Bound to the view lifecycle and not gated by firstLoad, so it runs on every view
                // creation.
                viewLifecycleOwner.lifecycleScope.launch{ loadPlaylists(this@ChangeImageDialog) }

            }
            albumArtistId != null || artistId != null -> {
                // Without an artist name, none of the artist searches start, but loadArtistCovers
                // below still runs.
                artistName?.let { artistToSearch ->
                    changeImageViewModel?.takeIf { firstLoad }?.let { viewModel ->
                        CoroutineScope(Dispatchers.IO).launch(viewModel.scope) {
                            (loadDiscogsArtistCover(viewModel, artistToSearch))
                        }
                    }
                    changeImageViewModel?.takeIf { firstLoad }?.let { viewModel ->
                        CoroutineScope(Dispatchers.IO).launch(viewModel.scope) {
                            fetchArtistImage(viewModel, artistToSearch)
                        }
                    }
                    // This source runs in the view model's own viewModelScope, so it is cancelled
                    // when the view model is cleared.
                    changeImageViewModel?.takeIf { firstLoad }?.viewModelScope?.launch(Dispatchers.IO) {
                        fetchArtistImages(changeImageViewModel!!, artistToSearch)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch{ loadArtistCovers(this@ChangeImageDialog) }
            }
        }
    }

    /**
     * The clicked view must be a RelativeLayout with a String tag, or the casts throw. The handler
     * only logs the tag and closes the sheet.
     */
    override fun onClick(view: View) {
        val v = view as RelativeLayout
        logger.setPrefix("OnClick: ")
        logger.log(v.tag as String)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog, because the dialog is built with whatever
        // style is set at that moment.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener())
        return bottomSheetDialog
    }

    /** The found images after the fixed entries; the progress bar goes once a source has answered. */
    fun showImages(found: List<ImageItem>) {
        // The fixed entries from the view model come first, including the -1 entry added on a
        // first load. found is appended but not stored, so each call replaces the previous batch.
        // For example, one fixed entry and three found images show four cells.
        imageAdapter?.submitList((changeImageViewModel?.images?.value ?: emptyList<ImageItem>()) + found)
        // An empty batch leaves the bar visible.
        if (found.isNotEmpty()) view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
    }

    /** Called from any thread once a picked image is stored (or could not be): the dialog closes. */
    fun finishLoading() {
        // The isAdded check skips a fragment that is already detached. The state-loss variant
        // still closes the sheet after the state has been saved.
        onMain { if (isAdded) dismissAllowingStateLoss() }
    }
}
