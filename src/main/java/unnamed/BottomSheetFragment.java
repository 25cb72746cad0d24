/*
 * Builds the bottom sheet dialog for this fragment by picking a theme, setting the cancel defaults
 * and an edge-to-edge callback, and reading whether the theme enables edge-to-edge. It also offers
 * a dismissal that makes sure the sheet behavior exists first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import app.beer.R;

public class BottomSheetFragment extends BottomSheetBase {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int resId = this.theme;
        // A theme of 0 means none was set, so the context's bottomSheetDialogTheme attribute is
        // used, or the built-in light bottom sheet style when the theme lacks it.
        if (resId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                resId = outValue.resourceId;
            } else {
                resId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context, resId);

        // Set defaults before setup
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(0, dialog);
        dialog.getDelegate().requestWindowFeature(1);

        // Setup edge-to-edge
        TypedArray a = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        // Themes without the attribute give false; the TypedArray is recycled right after this
        // single read.
        dialog.edgeToEdgeEnabled = a.getBoolean(0, false);
        a.recycle();

        return dialog;
    }

    public final void dismissSafely() {
        if (this.dialog instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
            // The container and behavior are created when missing, before hideable is read; the
            // dismissal below runs either way.
            if (dialog.behavior == null) dialog.ensureContainerAndBehavior();
            boolean hideable = dialog.behavior.hideable;
        }
        dismissInternal(false, false);
    }
}
