/*
 * Dismisses a dialog belonging to a FileBrowserFragment. Action 1 looks up the fragment tagged
 * "BottomDialogFragment" and dismisses it as a CloudActionSheet. Every other action dismisses the
 * owner's binding. Null checks make each path do nothing when the dialog or fragment manager is
 * absent.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogDismissRunnable implements Runnable {
    public final FileBrowserFragment owner;
    public final int action;

    public DialogDismissRunnable(FileBrowserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BottomSheetDialogFragment dialog = this.owner.binding;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                FragmentManager fragmentManager = this.owner.getFragmentManager();
                if (fragmentManager != null) {
                    // A null result passes through the cast. A fragment under this tag that is not
                    // a CloudActionSheet throws ClassCastException.
                    CloudActionSheet sheet = (CloudActionSheet) fragmentManager.findFragmentByTag("BottomDialogFragment");
                    if (sheet != null) {
                        sheet.dismiss();
                    }
                }
                break;
            }
            // Behaves the same as case 0.
            default: {
                BottomSheetDialogFragment dialog = this.owner.binding;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
