/*
 * Click listener for the buttons of a mode dialog. `kind` selects which string code is passed to
 * the dialog fragment's startCloudAuth: kind 0 passes "G", kind 1 passes "W", and any other value
 * passes "D". When the dialog has no fragment reference, the click does nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ModeButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ModeDialog dialog;

    public ModeButtonClickListener(ModeDialog modeDialog, int kind) {
        this.kind = kind;
        this.dialog = modeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ModeDialog modeDialog = this.dialog;
                Intrinsics.checkNotNullParameter(modeDialog, "this$0");
                Fragment fragmentRef = modeDialog.fragment;
                // The fragment reference is cast to FileBrowserFragment, so a dialog hosted by any
                // other fragment type would throw ClassCastException here.
                if (fragmentRef != null) {
                    ((FileBrowserFragment) fragmentRef).startCloudAuth("G");
                    return;
                }
                return;
            case 1:
                ModeDialog modeDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(modeDialog2, "this$0");
                Fragment fragmentRef2 = modeDialog2.fragment;
                if (fragmentRef2 != null) {
                    ((FileBrowserFragment) fragmentRef2).startCloudAuth("W");
                    return;
                }
                return;
            // Any kind other than 0 or 1 lands here, so values outside that range act like the
            // third button.
            default:
                ModeDialog modeDialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(modeDialog3, "this$0");
                Fragment fragmentRef3 = modeDialog3.fragment;
                if (fragmentRef3 != null) {
                    ((FileBrowserFragment) fragmentRef3).startCloudAuth("D");
                    return;
                }
                return;
        }
    }
}
