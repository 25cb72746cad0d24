/*
 * Single-method callback that receives the long-pressed View and returns a boolean.
 */
package unnamed;

import android.view.View;

public interface ViewLongClickHandler {
   boolean onLongClick(View view);
}
