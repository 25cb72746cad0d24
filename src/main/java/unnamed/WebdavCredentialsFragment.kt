/*
 * Builds the WebDAV credentials dialog. It inflates the layout, requires every expected view,
 * wires five preset labels to click listeners that share the URL field, tints a rounded background
 * from the theme, and hands the URL, user and password fields to a show listener. The
 * AddCloudListener is resolved in onCreate, which the fragment lifecycle runs before
 * onCreateDialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WebdavCredentialsFragment : BottomSheetDialogFragment() {
    /**
     * Holds the root view and the five preset labels. It is replaced on each onCreateDialog call.
     */
    var binding: BindingHolder? = null
    /**
     * Resolved once in onCreate. It stays null if findListener returned null.
     */
    var listener: AddCloudListener? = null

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs the host activity, so creating the dialog while detached fails here.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialogBuilder(activity, app.beer.R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
        val inflater = layoutInflater
        // Inflated without a parent because the dialog becomes its container.
        val view = inflater.inflate(app.beer.R.layout.webdav_credentials, null, false)

        // Every view of the layout has to be present; the first missing one is reported
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Lookups whose results are unused still run, so a layout missing any of these views fails
        // at once and reports its resource name.
        ViewFinder.findChild(view, app.beer.R.id.artistContainer) as TextInputLayout? ?: missingView(app.beer.R.id.artistContainer)
        val box = ViewFinder.findChild(view, app.beer.R.id.box) as TextView? ?: missingView(app.beer.R.id.box)
        val fourshared = ViewFinder.findChild(view, app.beer.R.id.fourshared) as TextView? ?: missingView(app.beer.R.id.fourshared)
        ViewFinder.findChild(view, app.beer.R.id.genre_name) as MaterialTextView? ?: missingView(app.beer.R.id.genre_name)
        val mail = ViewFinder.findChild(view, app.beer.R.id.mail) as TextView? ?: missingView(app.beer.R.id.mail)
        ViewFinder.findChild(view, app.beer.R.id.pass) as TextInputEditText? ?: missingView(app.beer.R.id.pass)
        ViewFinder.findChild(view, app.beer.R.id.passContainer) as TextInputLayout? ?: missingView(app.beer.R.id.passContainer)
        val powerfolder = ViewFinder.findChild(view, app.beer.R.id.powerfolder) as TextView? ?: missingView(app.beer.R.id.powerfolder)
        ViewFinder.findChild(view, app.beer.R.id.url) as TextInputEditText? ?: missingView(app.beer.R.id.url)
        ViewFinder.findChild(view, app.beer.R.id.urlContainer) as TextInputLayout? ?: missingView(app.beer.R.id.urlContainer)
        ViewFinder.findChild(view, app.beer.R.id.username) as TextInputEditText? ?: missingView(app.beer.R.id.username)
        val yandex = ViewFinder.findChild(view, app.beer.R.id.yandex) as TextView? ?: missingView(app.beer.R.id.yandex)

        // The layout's root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        binding = BindingHolder(root, box, fourshared, mail, powerfolder, yandex)
        val url = view.findViewById(app.beer.R.id.url) as EditText
        val user = view.findViewById(app.beer.R.id.username) as EditText
        val pass = view.findViewById(app.beer.R.id.pass) as EditText
        val hs1 = binding as BindingHolder
        // The last argument picks the preset: 0 box, 1 fourshared, 2 mail, 3 powerfolder, 4
        // yandex. Every listener edits the same URL field.
        val boxClick = WebDavPresetClickListener(url, this, 0)
        (hs1.box as TextView).setOnClickListener(boxClick)
        val hs2 = binding as BindingHolder
        val fourSharedClick = WebDavPresetClickListener(url, this, 1)
        (hs2.fourshared as TextView).setOnClickListener(fourSharedClick)
        val hs3 = binding as BindingHolder
        val mailClick = WebDavPresetClickListener(url, this, 2)
        (hs3.mail as TextView).setOnClickListener(mailClick)
        val hs4 = binding as BindingHolder
        val powerfolderClick = WebDavPresetClickListener(url, this, 3)
        (hs4.powerfolder as TextView).setOnClickListener(powerfolderClick)
        val hs5 = binding as BindingHolder
        val yandexClick = WebDavPresetClickListener(url, this, 4)
        (hs5.yandex as TextView).setOnClickListener(yandexClick)
        // If the attribute cannot be resolved, typedValue.data stays 0 and the drawable is tinted
        // with 0.
        val typedValue = TypedValue()
        val themeContext = context
        if (themeContext != null) {
            val theme = themeContext.theme
            if (theme != null) {
                theme.resolveAttribute(app.beer.R.attr.holderColor, typedValue, true)
            }
        }
        val color = typedValue.data
        val drawableContext = context
        // With no context there is no drawable, so the builder gets a null background.
        val drawable = if (drawableContext != null) drawableContext.getDrawable(app.beer.R.drawable.rounded_corner_download) else null
        if (drawable != null && context != null) {
            drawable.setTint(color)
        }
        // The root becomes the dialog's content by being stored in the builder's params.
        val alertDialogParams = builder.params as DialogParams
        alertDialogParams.customView = root
        builder.background = drawable
        // The positive button gets no handler here. The show listener below receives the dialog
        // and the three text fields.
        builder.setPositiveButton("Add cloud", null)
        builder.setNegativeButton("Cancel", CancelClickListener(3))

        val alert = builder.create()

        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        alert.setOnShowListener(WebdavShowListener(alert, this, url, user, pass))
        return alert
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of findListener(true) is cast to AddCloudListener. A host of the wrong type
        // surfaces as a ClassCastException whose message names the interface, and the original
        // exception is dropped.
        try {
            val findListener = findListener(true) as AddCloudListener?
            this.listener = findListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }
}
