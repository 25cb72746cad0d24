/*
 * Gives callers access to a container's child views, their count and index, and item positions.
 */
package unnamed;

import android.view.View;

public interface ChildAccessor {
    View getChildAt(int index);

    int getChildCount();

    int getPositionOf(View child);

    int getFirstVisiblePosition();

    int indexOfChild(View child);
}
