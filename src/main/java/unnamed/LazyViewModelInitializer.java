/*
 * Supplies a view model for an AlbumGridFragment when invoked, with switching_field picking which
 * one and at what scope.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyViewModelInitializer implements Function0 {
    public final int switching_field;

    public final AlbumGridFragment owner;

    public LazyViewModelInitializer(AlbumGridFragment owner, int variant) {
        this.switching_field = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object viewModel;
        switch (this.switching_field) {
            case 0:
                Fragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Scoped to the host activity, so other fragments of the same activity get the
                // same MenuActivityViewModel; requireActivity throws if the fragment is not
                // attached.
                viewModel = new ViewModelProvider(baseFragment.requireActivity()).get(MenuActivityViewModel.class);
                break;
            default:
                AlbumGridFragment albumGridFragment = this.owner;
                Intrinsics.checkNotNullParameter(albumGridFragment, "this$0");
                // Owned by this fragment's own view model store, unlike variant 0.
                viewModel = new ViewModelProvider(albumGridFragment).get(AlbumViewModel.class);
                break;
        }

        return viewModel;
   }
}
