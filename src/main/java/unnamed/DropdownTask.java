/*
 * Runnable for a ListPopup whose kind picks the action. Kind 0 hides the list selection and lays
 * the list out again. Any other kind shows the popup again when its attached list has more items
 * than child rows and no more rows than visibleItemLimit.
 */
package unnamed;

import android.view.View;

public final class DropdownTask implements Runnable {
  public final int kind;
  public final ListPopup owner;

  public DropdownTask(ListPopup owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0 -> {
        final PopupListView listView = this.owner.listView;
        if (listView != null) {
          listView.setListSelectionHidden(true);
          listView.requestLayout();
        }
      }
      default -> {
        final ListPopup owner = this.owner;
        final View view = owner.listView;
        if (view != null && view.isAttachedToWindow()) {
          if (owner.listView.getCount() > owner.listView.getChildCount()
              && owner.listView.getChildCount() <= owner.visibleItemLimit) {
            // Mode 2 is PopupWindow's input-method-not-needed mode.
            owner.popupWindow.setInputMethodMode(2);
            owner.show();
          }
        }
      }
    }
  }
}
