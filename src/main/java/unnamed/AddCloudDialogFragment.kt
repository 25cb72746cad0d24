package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import app.beer.R
import androidx.viewbinding.ViewBindings

class AddCloudDialogFragment : DialogFragment() {

    var listener: AddCloudListener? = null
    var binding: CloudCredentialsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result of the wrong type becomes a ClassCastException with a clearer message, while a
        // null result is kept as a null listener.
        listener = try {
            targetFragment as AddCloudListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = MaterialAlertDialogBuilder(activity, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.webdav_credentials, null, false)

        // Returns Nothing, so each elvis branch below either yields a non-null view or throws with
        // the missing view's resource name.
        fun missingView(id: Int): Nothing {
            val resourceName = v.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Every view of the layout has to be present before the binding is built
        if (ViewBindings.findChildViewById<TextInputLayout>(v, R.id.artistContainer) == null) missingView(R.id.artistContainer)
        val box = ViewBindings.findChildViewById<TextView>(v, R.id.box) ?: missingView(R.id.box)
        val fourshared = ViewBindings.findChildViewById<TextView>(v, R.id.fourshared) ?: missingView(R.id.fourshared)
        if (ViewBindings.findChildViewById<MaterialTextView>(v, R.id.genre_name) == null) missingView(R.id.genre_name)
        val mail = ViewBindings.findChildViewById<TextView>(v, R.id.mail) ?: missingView(R.id.mail)
        if (ViewBindings.findChildViewById<TextInputEditText>(v, R.id.pass) == null) missingView(R.id.pass)
        if (ViewBindings.findChildViewById<TextInputLayout>(v, R.id.passContainer) == null) missingView(R.id.passContainer)
        val powerfolder = ViewBindings.findChildViewById<TextView>(v, R.id.powerfolder) ?: missingView(R.id.powerfolder)
        if (ViewBindings.findChildViewById<TextInputEditText>(v, R.id.url) == null) missingView(R.id.url)
        if (ViewBindings.findChildViewById<TextInputLayout>(v, R.id.urlContainer) == null) missingView(R.id.urlContainer)
        if (ViewBindings.findChildViewById<TextInputEditText>(v, R.id.username) == null) missingView(R.id.username)
        val yandex = ViewBindings.findChildViewById<TextView>(v, R.id.yandex) ?: missingView(R.id.yandex)

        val root = v as NestedScrollView
        binding = CloudCredentialsBinding(root, box, fourshared, mail, powerfolder, yandex)
        val server = root.findViewById<EditText>(R.id.url)
        val username = root.findViewById<EditText>(R.id.username)
        val password = root.findViewById<EditText>(R.id.pass)
        // Indexes 0 to 4 tell the shared listener class which provider label was tapped.
        binding!!.mail.setOnClickListener(
            WebDavPresetClickListener(
                server, this, 0))
        binding!!.yandex.setOnClickListener(
            WebDavPresetClickListener(
                server, this, 1))
        binding!!.box.setOnClickListener(
            WebDavPresetClickListener(
                server, this, 2))
        binding!!.fourshared.setOnClickListener(
            WebDavPresetClickListener(
                server, this, 3))
        binding!!.powerfolder.setOnClickListener(
            WebDavPresetClickListener(
                server, this, 4))
        val typedValue = TypedValue()
        // resolveAttribute with true follows references, and if the attribute does not resolve,
        // typedValue.data stays 0 and the background is tinted with 0.
        context?.theme?.resolveAttribute(R.attr.holderColor, typedValue, true)
        val color = typedValue.data
        val background = context?.getDrawable(R.drawable.rounded_corner_download)
        if (background != null) {
            if (context != null) background.setTint(color)
        }
        builder.setView(root)
        builder.background = background
        builder.setPositiveButton("Add cloud", null)
        builder.setNegativeButton("Cancel") { _: DialogInterface, _: Int ->
        }
        val dialog = builder.create()
        // The positive button has no click listener here, and the show listener gets the dialog
        // and the three fields once the dialog is shown.
        dialog.setOnShowListener(AddCloudShowListener(dialog, this, server, username, password))
        return dialog
    }
}
