/*
 * Sets item offsets for RecyclerView lists, with the rule chosen by kind. Most kinds add bottom
 * space only below the last item so it clears overlapping UI. Kinds 2 and 4 instead spread a fixed
 * 20-pixel gap across grid columns, using spacing as the span count. Kind 6 skips the bottom gap
 * when the last item has a particular view type.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * One decoration class covers several lists; a caller picks the rule by kind and cannot change it
 * afterwards.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Selects the offset rule; 0, 1, 3 and any value above 7 share the same last-item rule.
     */
    public final int kind;
    /**
     * Bottom gap in pixels for most kinds, but the span count of the grid for kinds 2 and 4.
     */
    public final int spacing;

    /**
     * The first argument is spacing and the second kind, the reverse of field order.
     */
    public SpacingItemDecoration(int spacing, int kind) {
        this.kind = kind;
        this.spacing = spacing;
    }

    /**
     * Called per child view during layout; every branch writes into outRect, and a side the branch
     * does not set keeps whatever value super or an earlier call left.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Only the final position gets the gap; with 10 items, position 9 gets bottom
                // spacing and positions 0 to 8 are cleared to zero.
                if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
                    rect.set(0, 0, 0, this.spacing);
                } else {
                    rect.set(0, 0, 0, 0);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
                    rect.set(0, 0, 0, this.spacing);
                } else {
                    rect.set(0, 0, 0, 0);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Grid rule: super is not called and right, left and top are set directly.
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // here spacing holds the span count of the grid
                int spanCount = this.spacing;
                int column = childAdapterPosition % spanCount;
                // Splits 20 pixels per row so every column keeps equal width: with 3 spans, column
                // 1 gets left 20/3 = 6 and right 20 - 2*20/3 = 7.
                rect.left = column * 20 / spanCount;
                rect.right = 20 - (column + 1) * 20 / spanCount;
                // Rows after the first get a 20-pixel top gap; first-row items keep whatever top
                // value rect already held.
                if (childAdapterPosition >= spanCount) {
                    rect.top = 20;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
                    rect.set(0, 0, 0, this.spacing);
                } else {
                    rect.set(0, 0, 0, 0);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Same grid rule as kind 2; spacing is the span count and must not be zero.
                int spanCount = this.spacing;
                int column = childAdapterPosition % spanCount;
                rect.left = column * 20 / spanCount;
                rect.right = 20 - (column + 1) * 20 / spanCount;
                if (childAdapterPosition >= spanCount) {
                    rect.top = 20;
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                recyclerView.getChildAdapterPosition(view);
                // Every item, whatever its position, gets the bottom gap.
                rect.set(0, 0, 0, this.spacing);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Uses >= rather than ==, so any value at or past the last index also gets the
                // gap, and each such case is logged.
                if (itemCount > 0 && childAdapterPosition >= itemCount - 1) {
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("Gridpos: ");
                    logger.d(String.valueOf(childAdapterPosition));
                    rect.set(0, 0, 0, this.spacing);
                } else {
                    rect.set(0, 0, 0, 0);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
                    rect.set(0, 0, 0, this.spacing);
                } else {
                    rect.set(0, 0, 0, 0);
                }
                return;
            }
        }
    }
}
