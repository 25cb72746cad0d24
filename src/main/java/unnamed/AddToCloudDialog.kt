/*
 * Shows a dialog that lists clouds for a set of tracks, and maps tracks into playlist items.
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AddToCloudDialog : FileInfoDialog2(), CloudCallback, ItemCallback {
    /**
     * Filled by code outside this class; nothing here writes it.
     */
    var cloudItems: List<PlayListitem>? = null
    /**
     * Taken from the "track_id" argument; stays null when that key is missing.
     */
    var trackIds: ArrayList<*>? = null
    var cloudList: RecyclerView? = null
    var adapter: PlaylistAdapter? = null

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
    private fun createPlaylistItem(
        playlistId: Long,
        track: FileViewModel
    ): PlayListitem {
        // Zero and negative ids both take the else branch; for example, fId 0 gives a PlayListitem
        // whose fileId is -1.
        if (track.fId > 0) {
            return PlayListitem(
                playlistId = playlistId,
                fileId = track.fId,
                path = track.file_link,
                fileName = track.mTitle,
                artist = track.mArtist
            )
        } else {
            Timber.tag("CreatePlaylistItem")
            Timber.e("[BG Task] Critical Error: Invalid fId <= 0 for track: " + track.mTitle)
            return PlayListitem(
                playlistId = playlistId,
                fileId = -1,
                path = track.file_link,
                fileName = track.mTitle,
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
        val builder: Yd0 = Yd0(
            activity,
            R.style.MyRounded_MaterialComponents_MaterialAlertDialog
        )
        val inflater: LayoutInflater = this.requireActivity().getLayoutInflater()
        // With a null parent, the root's layout attributes are not applied; the view is attached
        // to the dialog later through builder.s.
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
            .launch(AddToCloudDialog.exceptionHandler) {
                loadCloudItems(this@AddToCloudDialog, token)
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
        // Without a context there is no drawable, and builder.t is set to null.
        val f: Drawable? = if (context2 != null) context2.getDrawable(R.drawable.rounded_corner_download) else null
        if (f != null && this.getContext() != null) {
            f.setTint(primaryColor)
        }
        builder.t = f
        val params: u8 = builder.s as u8
        params.q = token
        // The Cancel button only dismisses; it passes nothing back.
        builder.l("Cancel") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        return builder.d()
    }

    companion object {
        /**
         * JvmField makes the handler a plain static field on AddToCloudDialog for Java callers.
         */
        @JvmField
        val exceptionHandler: AboutDialogRequest =
            AboutDialogRequest(dH.u, 1)
    }
}
