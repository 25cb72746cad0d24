/*
 * Flow collector for a playlists paging fragment; kind chooses its behaviour. Kind 0 takes a
 * CachedPageHolder, refreshes the fragment's snapshot and submits its items with the page. Other
 * kinds take a ListChange and swap between list and progress bar by adapter count. Both return
 * Unit.INSTANCE directly.
 */
package unnamed;

import android.view.View;

public final class PlaylistCountListener implements FlowCollector {
   public final int kind;
   public final PagingPlaylistsFragment fragment;

   public PlaylistCountListener(PagingPlaylistsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0: {
            CachedPageHolder page = (CachedPageHolder) value;
            PagingPlaylistsFragment owner = this.fragment;
            PagingAdapter adapter = owner.adapter;
            // With no adapter yet, the page is dropped.
            if (adapter != null) {
               PagingSnapshot snapshot = owner.snapshot();
               snapshot.refresh();
               adapter.submitPage(snapshot.items, page);
            }

            return Unit.INSTANCE;
         }
         default: {
            ListChange change = (ListChange) value;
            // Changes whose item is not a PlaylistItem are ignored.
            if (change.item instanceof PlaylistItem) {
               Logger logger = AppLogger.logger;
               logger.info("Playlists adapter:  ");
               PagingPlaylistsFragment owner = this.fragment;
               PagingAdapter adapter = owner.adapter;
               Integer count;
               if (adapter != null) {
                  count = adapter.getItemCount();
               } else {
                  count = null;
               }

               logger.debug(String.valueOf(count));
               PagingAdapter currentAdapter = owner.adapter;
               if (currentAdapter != null) {
                  count = currentAdapter.getItemCount();
               } else {
                  count = null;
               }

               // Reaching this with no adapter throws, because count was set to null.
               Intrinsics.checkNotNull(count);
               // A positive count shows the list and hides the progress bar (8 is View.GONE).
               if (count > 0) {
                  owner.getRecyclerView().setVisibility(0);
                  View progressBar = owner.progressBar;
                  if (progressBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                     throw null;
                  }

                  progressBar.setVisibility(8);
               } else if (change.item instanceof EmptyItem) {
                  View progressBar = owner.progressBar;
                  if (progressBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                     throw null;
                  }

                  progressBar.setVisibility(0);
                  owner.getRecyclerView().setVisibility(8);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
