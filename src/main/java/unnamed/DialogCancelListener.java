package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final BaseDialogFragment fragment;

   public DialogCancelListener(BaseDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      BaseDialogFragment fragment = this.fragment;
      Dialog dialog = fragment.dialog;
      // A cancel is forwarded only while the fragment still holds a dialog. Otherwise it is
      // ignored.
      if (dialog != null) {
         fragment.onCancel(dialog);
      }
   }
}
