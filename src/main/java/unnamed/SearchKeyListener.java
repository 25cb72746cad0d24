/*
 * Handles keys on the fragment's dialog. On back-key release, while the fragment's search view
 * exists and its l0 is false, it calls u() and iconifies the view, consuming the key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

public final class SearchKeyListener implements DialogInterface.OnKeyListener {

  public final QueueDialogFragment fragment;

  public SearchKeyListener(QueueDialogFragment queueDialogFragment) {
    this.fragment = queueDialogFragment;
  }

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
    QueueDialogFragment this$0 = this.fragment;
    E10.i(this$0, "this$0");
    // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Returning false leaves every other key
    // to the dialog's own handling.
    if (i != 4 || event.getAction() != 1 ||
            this$0.searchView == null || this$0.searchView.l0) {
      return false;
    } else {
      SearchView searchView = this$0.searchView;
      if (searchView != null) {
        searchView.u();
      }
      SearchView searchView2 = this$0.searchView;
      if (searchView2 != null) {
        searchView2.setIconified(true);
      }
      return true;
    }
  }
}
