/*
 * SpacingItemDecoration's kind 6, moved out word for word: nothing builds it with kind 6, and its
 * AdapterNotifier and ViewTypes.noSpacingViewType are missing. It stays out of the build
 * (not-yet-built.txt).
 */
package unnamed;

final class SpacingItemDecorationPending {
            case 6: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int itemCount = state.getItemCount();
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Leaves the rect as super set it when the value in childAdapterPosition is -1,
                // the list has no adapter, or the item count is zero.
                if (childAdapterPosition != -1 && recyclerView.getAdapter() != null && itemCount != 0) {
                    if (childAdapterPosition == itemCount - 1) {
                        AdapterNotifier adapter = recyclerView.getAdapter();
                        Integer itemViewType;
                        if (adapter != null) {
                            itemViewType = adapter.getItemViewType(childAdapterPosition);
                        } else {
                            itemViewType = null;
                        }
                        int noSpacingViewType = ViewTypes.noSpacingViewType;
                        // A last item whose view type equals ViewTypes.noSpacingViewType gets no
                        // gap; a missing type is treated as eligible.
                        if (itemViewType == null || itemViewType.intValue() != noSpacingViewType) {
                            rect.set(0, 0, 0, this.spacing);
                        }
                    } else {
                        rect.set(0, 0, 0, 0);
                    }
                }
                return;
            }
}
