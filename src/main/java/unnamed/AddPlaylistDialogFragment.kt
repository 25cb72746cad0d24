/*
 * Builds a dialog with a text field for a playlist name, prefilled from the playlist_name
 * argument. onCreate reads the arguments and takes the target fragment as the AddPlaylistListener.
 * onCreateDialog inflates the input layout and tints a rounded background with the theme's
 * holderColor. It wires the Add button to a PermissionGrantListener holding this fragment and the
 * input field. The show listener receives the inflated view.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.beer.MyApplication
import app.beer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddPlaylistDialogFragment : DialogFragment() {
    private var listener: AddPlaylistListener? = null

    private var playlistName: String? = null

    private var playlistId: Long? = null

    companion object {
        @JvmField
        var appScope: ((Any?) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playlistName = arguments?.getString("playlist_name")
        // getLong returns 0 for a missing key, so playlistId is null only when there are no
        // arguments at all.
        playlistId = arguments?.getLong("playlist_id")
        listener = try {
            // A null target fragment yields a null listener without error. Only a non-null target
            // of the wrong type throws.
            targetFragment as AddPlaylistListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddPlaylistListener")
        }
    }

    // Add: with a playlist_id argument the name renames that playlist, else the listener makes one.
    fun onNameEntered(name: String) {
        val id = playlistId
        if (id != null && id > 0) CoroutineScope(Dispatchers.IO).launch { MyApplication.database.fileDao().renamePlaylist(id, name) }
        else listener?.onAddPlaylist(name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val a: FragmentActivity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            a, R.style.MyRounded_MaterialComponents_MaterialAlertDialog
        )
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val dialog: View = inflater.inflate(R.layout.dialog_input, null, false)
        val input: TextInputEditText = dialog.findViewById<TextInputEditText>(R.id.md_input_message)!!
        val holdColor = TypedValue()
        // If the attribute does not resolve, holdColor.data keeps its default of 0, and that value
        // is used as the tint.
        context?.theme?.resolveAttribute(R.attr.holderColor, holdColor, true)
        val color = holdColor.data
        val wrappedDrawable =
            context?.let { ContextCompat.getDrawable(it, R.drawable.rounded_corner_download) }
        if (wrappedDrawable != null && context != null) {
            wrappedDrawable.setTint(color)
        }
        // The field stays empty when no name was passed.
        playlistName?.let { input.setText(it) }
        builder.setView(dialog)
        builder.setTitle(getString(R.string.add_new_playlist))
        builder.setBackground(wrappedDrawable)
        builder.setMessage(R.string.type_playlist)
        builder.setPositiveButton(
            "Add",
            PermissionGrantListener(this, 0, input)
        )

        builder.setNegativeButton("Cancel", CancelClickListener(1))

        val d: AlertDialog = builder.create()

        // Gets the inflated view, so it can act on the input once the dialog is on screen.
        d.setOnShowListener(FocusInputOnShowListener(1, dialog))

        return d
    }
}
