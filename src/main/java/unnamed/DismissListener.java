/*
 * Records a popup dismissal on the owning AutoCompleteHelper and collapses it through
 * setExpanded(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AutoCompleteHelper owner;

    public DismissListener(AutoCompleteHelper autoCompleteHelper) {
        this.owner = autoCompleteHelper;
    }

    @Override
    public final void onDismiss() {
        AutoCompleteHelper owner = this.owner;
        owner.popupDismissed = true;
        // uptimeMillis is a monotonic clock and is not affected by wall-clock changes.
        owner.dismissedAt = SystemClock.uptimeMillis();
        owner.setExpanded(false);
    }
}
