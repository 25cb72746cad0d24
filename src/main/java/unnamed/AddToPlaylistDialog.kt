/*
 * Bottom-sheet fragment that lets the user pick a playlist for the track ids passed in its
 * arguments under "track_id". onCreateDialog inflates the list layout and sets up its recycler
 * view. It then starts a PlaylistLoader with this fragment and the inflated view on a background
 * coroutine, and returns an alert dialog with a tinted icon, an add button and a Cancel button.
 * The companion holds one context element shared by every instance and a helper that turns a
 * FileViewModel into a PlayListitem.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddToPlaylistDialog : BottomSheetDialogFragment(), AddPlaylistListener,PlaylistDialogListener {

    var adapter: PlaylistChoiceAdapter? = null
    var trackIds: ArrayList<Long>? = null
    var cloudList: ArrayList<Any>? = null
    var cloudRecyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; the cast yields null when
        // there is no "track_id" entry.
        trackIds = requireArguments().getSerializable("track_id") as ArrayList<Long>?
    }

    override fun onPause() {
        super.onPause()
        // The tag is set just before each message so the message is logged under it.
        log.setTag("AddToPlaylist")
        log.debug("onPause")
    }

    override fun onResume() {
        super.onResume()
        log.setTag("AddToPlaylist")
        log.debug("onResume")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialogBuilder(context, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
        @SuppressLint("RestrictedApi")
        val t = requireActivity().layoutInflater
        @SuppressLint("InflateParams")
        val dialogView = t.inflate(R.layout.add_cloud_list, null)
        cloudRecyclerView = dialogView.findViewById(R.id.ListAvailableClouds)
        cloudRecyclerView!!.layoutManager = LinearLayoutManager(context)

        // Dispatchers.IO from the new scope is combined with ioDispatcher; the scope is created
        // here, so the loader is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch (
            context = ioDispatcher
        ) {
            PlaylistLoader(this@AddToPlaylistDialog, dialogView).invoke()
        }

        // The loader above runs asynchronously, so this assigns whatever the adapter field holds
        // right now.
        cloudRecyclerView!!.adapter = adapter
        cloudRecyclerView!!.isClickable = false
        cloudRecyclerView!!.isFocusable = false
        val d = dialog
        if (d != null) {

            d.window?.attributes?.windowAnimations = R.style.DialogTheme
        }
        val addButton = dialogView.findViewById<MaterialButton>(R.id.addCloudFloating)
        addButton?.setOnClickListener (ClickHandler2(0,this))

        val nightModeFlags = TypedValue()
        // If the theme does not define holderColor, resolveAttribute returns false and data keeps
        // the fresh TypedValue's default.
        this.context?.getTheme()?.resolveAttribute(R.attr.holderColor, nightModeFlags, true)
        val colorInt = nightModeFlags.data

        val icon = this.context?.getDrawable(R.drawable.rounded_corner_download)
        if (icon != null && this.context != null) {
            icon.setTint(colorInt)
        }

        builder.icon = icon
        builder.setView(dialogView)
        builder.setNegativeButton("Cancel", CancelClickListener(2))
        return builder.create()
    }


    companion object {

        /**
         * Created once in the companion, so every loader coroutine launched above gets the same
         * instance.
         */
        val ioDispatcher = ExceptionHandler2(PlatformConverters.instance, 1)
        fun createPlaylistItem(databaseFile :AddToPlaylistDialog, playlistId: Long, file: FileViewModel): PlayListitem {

            // A non-positive id is logged and stored as fileId -1; for example, internalId 0 gives
            // -1, while internalId 42 is kept as 42.
            val item = if (file.internalId <= 0) {
                log.setTag("CreatePlaylistItem")
                log.warn("[BG Task] Critical Error: Invalid fId <= 0 for track: ${file.title}")
                PlayListitem(
                    playlistId = playlistId,
                    fileId = -1,
                    fileRef = file.link,
                    title = file.title,
                    artist = file.artist
                )
            } else {
                PlayListitem(
                    playlistId = playlistId,
                    fileId = file.internalId,
                    fileRef = file.link,
                    title = file.title,
                    artist = file.artist
                )
            }
            return item
        }


    }



}
