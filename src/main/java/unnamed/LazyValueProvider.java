/*
 * Supplies one of four values for an AlbumArtistFragment, chosen by an index fixed at
 * construction: a dimension in pixels, an ItemOffset built from a lazily cached value, the
 * activity-scoped MenuActivityViewModel, or that view model's PlayerService. Each call reads fresh
 * from the fragment, so the fragment must be attached when invoke runs.
 */
package unnamed;

import app.beer.R;
import app.beer.service.PlayerService;

public final class LazyValueProvider implements Supplier {
    public final int index;
    public final AlbumArtistFragment owner;

    public LazyValueProvider(AlbumArtistFragment albumArtistFragment, int i) {
        this.index = i;
        this.owner = albumArtistFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return Float.valueOf(this.owner.getResources().getDimension(R.dimen.bottom_offset_dp));
            case 1:
                AlbumArtistFragment albumArtistFragment = this.owner;
                Intrinsics.checkNotNullParameter(albumArtistFragment, "this$0");
                // Reads the fragment's lazy cache and truncates its float to int, so a cached
                // value of 56.7 gives an offset of 56.
                return new ItemOffset((int) ((Number) albumArtistFragment.lazyArtistCache.getValue()).floatValue());
            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Scoped to the hosting activity, so fragments in the same activity share one
                // instance.
                return (MenuActivityViewModel) ViewProvider.of(this.owner.requireActivity()).get(MenuActivityViewModel.class);
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Reaches the view model through lazyPalette. If its playerService is still null,
                // checkNotNull throws instead of returning null.
                PlayerService playerService = ((MenuActivityViewModel) this.owner.lazyPalette.getValue()).playerService;
                Intrinsics.checkNotNull(playerService);
                return playerService;
        }
    }
}
