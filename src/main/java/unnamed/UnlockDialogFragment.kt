/*
 * Builds the unlock dialog: a rounded Material alert dialog whose custom view is the inflated
 * unlock layout. The layout's Buy button is wired to IndexedClickListener with index 16 and this
 * fragment.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import app.beer.R
import com.google.android.material.button.MaterialButton

class UnlockDialogFragment : hE() {

    override fun t0(savedInstanceState: Bundle?): Dialog {
        // Both the builder and the inflater need the host activity, so creation fails at once
        // without one.
        val parentActivity = l() ?: throw IllegalStateException("Activity cannot be null")
        
        val builder = Yd0(
            parentActivity,
            R.style.MyRounded_MaterialComponents_MaterialAlertDialog
        )

        val layoutInflater = l()?.layoutInflater
        val adapterLayout = layoutInflater?.inflate(R.layout.unlock, null)

        adapterLayout?.apply {
            // If the layout has no Buy view, no click listener is set.
            findViewById<MaterialButton>(R.id.Buy)?.setOnClickListener(
                IndexedClickListener(16, this@UnlockDialogFragment)
            )
        }

        // Sets the inflated layout as the dialog's custom view
        (builder.s as u8).q = adapterLayout
        // The custom view must be assigned before this call so that the built dialog contains it.
        return builder.d()
    }
}
