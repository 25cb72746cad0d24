/*
 * Scroller built on V80 whose g() always returns -1 and whose f(i) hands back the PointF that the
 * owning layout manager computes for position i.
 */
package app.beer.fragments.playlists;

import android.content.Context;
import android.graphics.PointF;

import unnamed.V80;

public final class SnappingScroller extends V80 {
  public final PlayListFrag.SnappingLinearLayoutManager layoutManager2;

  @Override
  public final int g() {
    return -1;
  }

  @Override
  public final PointF f(int i) {
    return layoutManager2.a(i);
  }

  /**
   * The manager must be non-null, because f dereferences it on every call.
   */
  public SnappingScroller(final PlayListFrag.SnappingLinearLayoutManager layoutManager2, final Context context) {
    super(context);
    this.layoutManager2 = layoutManager2;
  }
}
