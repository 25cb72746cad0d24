/*
 * Shared paging callback whose behaviour is fixed by mode. Mode 0 reacts to load-state updates.
 * Any other mode submits page data to the fragment's adapter under the view lifecycle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateCallback implements Function {
    public final int mode;
    public final AlbumSearchFragment fragment;

    public LoadStateCallback(AlbumSearchFragment albumSearchFragment, int mode) {
        this.mode = mode;
        this.fragment = albumSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                LoadState loadState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(loadState, "loadState");
                if (loadState.refresh.endOfPaginationReached) {
                    // The adapter must exist once the refresh has reached its end.
                    AlbumPagingAdapter adapter = fragment.adapter;
                    Intrinsics.checkNotNull(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
                }
                return Unit.INSTANCE;
            }
            // Every mode except 0 lands here. If the adapter is null, the page is dropped.
            default: {
                PageData pageData = (PageData) obj;
                AlbumPagingAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    FragmentViewOwner owner = fragment.getViewLifecycleOwner();
                    // The view owner is initialized before its lifecycle registry is read.
                    owner.initialize();
                    LifecycleTracker lifecycle = owner.lifecycleRegistry;
                    // A null page fails this check before it reaches the adapter.
                    Intrinsics.checkNotNull(pageData);
                    adapter.submitData(lifecycle, pageData);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
