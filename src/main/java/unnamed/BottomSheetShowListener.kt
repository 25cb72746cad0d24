/*
 * When a bottom sheet dialog appears, opens its sheet fully expanded and stops it from resting in
 * the collapsed state.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import app.beer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {

        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(
            R.id.design_bottom_sheet
        ) ?: return

        val behaviour = BottomSheetBehavior.from(bottomSheetInternal)

        with(behaviour) {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            skipCollapsed = true
        }
    }
}
