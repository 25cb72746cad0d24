/*
 * Forwards a cancel event to the bottom sheet fragment's own onCancel, passing the fragment's
 * current dialog rather than the interface that fired the event.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final BottomSheetDialogFragment fragment;

   public DialogCancelListener(BottomSheetDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      BottomSheetDialogFragment fragment = this.fragment;
      Dialog dialog = fragment.dialog;
      // With no dialog on the fragment at that moment, the cancel is dropped.
      if (dialog != null) {
         fragment.onCancel(dialog);
      }
   }
}
