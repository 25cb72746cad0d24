/*
 * Shows a dialog that lists the playlists (cloudItems) for a set of tracks, and maps tracks into playlist items.
 * onCreate must run before onCreateDialog, because it reads the track ids from the fragment
 * arguments. onCreateDialog inflates the layout and sets up a vertical RecyclerView. It starts
 * loadCloudItems on a background coroutine, links the add button to showAvailableClouds, tints the
 * rounded background from the theme, and builds the dialog with a Cancel button.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.model.PlayListitem
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddTracksToPlaylistDialog : BottomSheetDialogFragment(), AddPlaylistListener, PlaylistDialogListener {
    /**
     * The playlists listed, filled by loadCloudItems.
     */
    var cloudItems: List<PlayList>? = null
    /**
     * Taken from the "track_id" argument; stays null when that key is missing.
     */
    var trackIds: ArrayList<*>? = null
    var cloudList: RecyclerView? = null
    var adapter: PlaylistChoiceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        this.trackIds = requireArguments().getSerializable("track_id") as ArrayList<*>?
    }

    override fun onPause() {
        super.onPause()
        // Same call pair as onResume, differing only in the event string.
        Timber.tag("AddToPlaylist")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AddToPlaylist")
        Timber.d("onResume")
    }

    // Tracks without a valid id are stored with file id -1
    fun createPlaylistItem(
        playlistId: Long,
        track: FileViewModel
    ): PlayListitem {
        // Zero and negative ids both take the else branch; for example, fId 0 gives a PlayListitem
        // whose fileId is -1.
        if (track.fId > 0) {
            return PlayListitem(
                playlist_id = playlistId,
                track_id = track.fId,
                link = track.file_link,
                title = track.mTitle,
                artist = track.mArtist
            )
        } else {
            Timber.tag("CreatePlaylistItem")
            Timber.e("[BG Task] Critical Error: Invalid fId <= 0 for track: " + track.mTitle)
            return PlayListitem(
                playlist_id = playlistId,
                track_id = -1,
                link = track.file_link,
                title = track.mTitle,
                artist = track.mArtist
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = this.getActivity()
        // The builder, layout inflater and RecyclerView layout manager below all need a live
        // activity.
        if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        }
        val builder = MaterialAlertDialogBuilder(
            activity,
            R.style.MyRounded_MaterialComponents_MaterialAlertDialog
        )
        val inflater: LayoutInflater = this.requireActivity().getLayoutInflater()
        // With a null parent, the root's layout attributes are not applied; the view is attached
        // to the dialog later through setView.
        val token: View = inflater.inflate(R.layout.add_cloud_list, null as ViewGroup?)
        this.cloudList = token.findViewById(R.id.ListAvailableClouds)
        this.cloudList!!.setLayoutManager(
            LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
        )
        // The load runs on Dispatchers.Default, so onCreateDialog returns without waiting for it;
        // uncaught exceptions go to exceptionHandler.
        CoroutineScope(Dispatchers.Default)
            .launch(AddTracksToPlaylistDialog.exceptionHandler) {
                loadCloudItems(this@AddTracksToPlaylistDialog, token)
            }
        this.cloudList!!.setAdapter(this.adapter)
        this.cloudList!!.setClickable(false)
        this.cloudList!!.setFocusable(false)
        val dialog: Dialog? = this.getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val attributes: WindowManager.LayoutParams? = window.getAttributes()
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogTheme
                }
            }
        }
        val addfolder: MaterialButton? =
            token.findViewById(R.id.addCloudFloating)
        if (addfolder != null) {
            // Every tap is passed on to showAvailableClouds with the tapped view.
            addfolder.setOnClickListener { clickedBtn: View? -> this.showAvailableClouds(clickedBtn)
            }
        }
        val tv_prim: TypedValue = TypedValue()
        val context: Context? = this.getContext()
        if (context != null) {
            val currentTheme: Resources.Theme? = context.getTheme()
            if (currentTheme != null) {
                // resolveRefs is true, so a reference to another attribute is followed to its
                // final value.
                currentTheme.resolveAttribute(R.attr.holderColor, tv_prim, true)
            }
        }
        // If there is no context or theme, or holderColor is not resolved, data stays 0.
        val primaryColor: Int = tv_prim.data
        val context2: Context? = this.getContext()
        // Without a context there is no drawable, and the icon is set to null.
        val f: Drawable? = if (context2 != null) context2.getDrawable(R.drawable.rounded_corner_download) else null
        if (f != null && this.getContext() != null) {
            f.setTint(primaryColor)
        }
        builder.setIcon(f)
        builder.setView(token)
        // The Cancel button only dismisses; it passes nothing back.
        builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        return builder.create()
    }

    // The add button asks for a new playlist's name, which comes back in onAddPlaylist.
    fun showAvailableClouds(view: View?) {
        val dialog = AddPlaylistDialogFragment()
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "myDialog")
    }

    override fun onAddPlaylist(name: String) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) { addToPlaylistCoroutine(name, this@AddTracksToPlaylistDialog) }
    }

    // A tapped playlist takes copies of the dialog's tracks; the count added is shown and the
    // dialog closes.
    override fun onPlaylistClick(playlist: PlayList) {
        val tracks = trackIds?.filterIsInstance<FileViewModel>()?.map { it.copy() } ?: return
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val (success, count) = addPlaylistItems(playlist.fId, tracks, this@AddTracksToPlaylistDialog)
            withContext(Dispatchers.Main) {
                showAddResult(success, count, appContext, playlist.playlist_name)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * JvmField makes the handler a plain static field on AddTracksToPlaylistDialog for Java callers.
         */
        @JvmField
        val exceptionHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, e -> Timber.e(e) }

        // The dialog for adding these tracks to a playlist.
        @JvmStatic
        fun newInstance(files: ArrayList<FileViewModel>) = AddTracksToPlaylistDialog().apply { arguments = Bundle().apply { putSerializable("track_id", files) } }
    }
}
