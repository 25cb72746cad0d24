/*
 * Observer that puts a dialog fragment's view into its dialog once a non-null lifecycle owner
 * arrives. It does nothing when the owner is null or the fragment is not shown as a dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Objects;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogViewObserver implements ContinuationTarget {
    public DialogViewObserver(BottomSheetDialogFragment via) {
        this.fragment = via;
    }

    @Override
    public final void onChanged(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        if (owner != null && fragment.showsDialog) {
            View view = fragment.requireView();
            // The view must not already have a parent: a view attached to a container cannot also
            // be the dialog's content, so this throws.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }

            // Without a dialog the view is left unattached and no error is raised.
            if (fragment.dialog != null) {
                if (Log.isLoggable("FragmentManager", 3)) {
                    Objects.toString(fragment.dialog);
                }

                fragment.dialog.setContentView(view);
            }
        }

    }

    public final BottomSheetDialogFragment fragment;
}
