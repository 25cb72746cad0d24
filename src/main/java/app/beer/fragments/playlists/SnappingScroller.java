/*
 * LinearSmoothScroller that snaps to the start (-1) and whose scroll vector for position i is the
 * one the owning layout manager computes for position i.
 */
package app.beer.fragments.playlists;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnappingScroller extends LinearSmoothScroller {
  public final PlayListFrag.SnappingLinearLayoutManager layoutManager2;

  @Override
  public final int getVerticalSnapPreference() {
    return -1;
  }

  @Override
  public final PointF computeScrollVectorForPosition(int targetPosition) {
    return layoutManager2.computeScrollVectorForPosition(targetPosition);
  }

  /**
   * The manager must be non-null, because computeScrollVectorForPosition dereferences it on every call.
   */
  public SnappingScroller(final PlayListFrag.SnappingLinearLayoutManager layoutManager2, final Context context) {
    super(context);
    this.layoutManager2 = layoutManager2;
  }
}
