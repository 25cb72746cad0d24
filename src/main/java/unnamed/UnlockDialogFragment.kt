/*
 * Builds the unlock dialog: a rounded Material alert dialog whose custom view is the inflated
 * unlock layout. The layout's Buy button closes the dialog and opens the support screen's products.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class UnlockDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the builder and the inflater need the host activity, so creation fails at once
        // without one.
        val parentActivity = activity ?: throw IllegalStateException("Activity cannot be null")
        
        val builder = MaterialAlertDialogBuilder(
            parentActivity,
            R.style.MyRounded_MaterialComponents_MaterialAlertDialog
        )

        val layoutInflater = activity?.layoutInflater
        val adapterLayout = layoutInflater?.inflate(R.layout.unlock, null)

        adapterLayout?.apply {
            // If the layout has no Buy view, no click listener is set.
            findViewById<MaterialButton>(R.id.Buy)?.setOnClickListener(
                { dialog?.dismiss(); (activity as MainActivity).openSupportDevelopment() }
            )
        }

        // Sets the inflated layout as the dialog's custom view
        builder.setView(adapterLayout)
        // The custom view must be assigned before this call so that the built dialog contains it.
        return builder.create()
    }
}
