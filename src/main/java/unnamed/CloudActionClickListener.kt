/*
 * Handles clicks in a CloudActionSheet, with the action code given at construction deciding what
 * reaches the sheet's listener. Codes 0 and 2 forward the tag of the matching action button, 1
 * sends "update_local", and any other code asks for confirmation before sending
 * DriveSheetActions.ERASE_SCAN.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CloudActionClickListener(
    private val owner: CloudActionSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The button is made unclickable before the callback so another tap cannot repeat the
            // action; its tag must be a String, and the sheet is dismissed even with no listener.
            0 -> {

                // Disable only the clicked button
                owner.actionViews!!.actionButton.isClickable = false

                // Send the action back to the listener
                owner.listener?.let { listener ->
                    val tSgv = owner.actionViews!!.actionButton.tag as String
                    listener.onItemAction(owner.listPosition!!, tSgv)
                }
                owner.dismiss()
            }

            1 -> {
                owner.listener?.let { listener ->
                    listener.onItemAction(owner.listPosition!!, "update_local")
                }
                // Dismissal waits 400 ms on the main thread after the callback.
                Handler(Looper.getMainLooper()).postDelayed({
                    owner
                        .dismiss()
                }, 400)
            }

            2 -> {


                // Disable only the clicked button
                owner.webdavViews!!.actionButton.isClickable = false

                // Send the action back to the listener
                owner.listener?.let { listener ->
                    val tSgv = owner.webdavViews!!.actionButton.tag as String
                    listener.onItemAction(owner.listPosition!!, tSgv)
                }
                owner.dismiss()
            }

            else -> {
                // Nothing is sent if the user cancels, and the sheet is not dismissed in either
                // case.
                MaterialAlertDialogBuilder(owner.requireContext())
                    .setTitle("Full Rescan")
                    .setMessage("This will delete all current library data for this drive and start a full scan. It may take some time. Continue?")
                    .setPositiveButton("Erase & Rescan") { _, _ ->
                        owner.listener?.onItemAction(
                            owner.listPosition!!,
                            DriveSheetActions.ERASE_SCAN
                        )
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            }
        }
    }
}
