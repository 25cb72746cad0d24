/*
 * Handles clicks on a track's popup menu for three list screens, picking the adapter and fragment
 * types by kind. Kind 0 pairs ArtistTrackAdapter with ArtistInfoFragment, kind 1 pairs
 * AlbumTrackAdapter with AlbumArtistFragment, and any other value pairs ArtistTrackAdapter with
 * ArtistInfoFragment2. Every branch reads the row's SearchResults from the adapter's differ at
 * viewHolderPos and turns it into a FileViewModel through the fragment. It then shows an info or
 * playlist dialog, queues the track, deletes it, opens tag editing or plays it next. Dialogs are
 * shown only through the fragment's fragmentManager, and deletion runs as a coroutine guarded by
 * the fragment's artistExceptionHandler.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.beer.MainActivity;
import app.beer.MyApplication;
import app.beer.R;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;
import app.beer.service.PlayerService;

import java.util.ArrayList;

/**
 * One class serves all three screens, so the adapter and fragment are stored under their base
 * types and cast back in onMenuItemClick according to kind.
 */
public final class TrackMenuClickListener2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch in onMenuItemClick and so decides which concrete adapter and fragment
     * types the casts expect; a mismatched pair makes the cast throw ClassCastException.
     */
    public final int kind;
    public final DiffListAdapter adapter;
    /**
     * Index into the adapter's differ.searchResults for the row whose menu was opened; every
     * action reads the item at this index when the click arrives, not when the menu was built.
     */
    public final int viewHolderPos;
    /**
     * Holds the fragment that owns the list, cast per kind to ArtistInfoFragment,
     * AlbumArtistFragment or ArtistInfoFragment2.
     */
    public final BaseFragment viewHolderTitle;
    /**
     * Only its sign is checked: when it is negative, a click does nothing.
     */
    public final int viewType;

    /**
     * Arguments do not follow field order: the first goes to viewType, the second to viewHolderPos
     * and the last to kind.
     */
    public TrackMenuClickListener2(int i, int i2, DiffListAdapter diffListAdapter, BaseFragment baseFragment, int i3) {
        this.kind = i3;
        this.viewType = i;
        this.viewHolderPos = i2;
        this.adapter = diffListAdapter;
        this.viewHolderTitle = baseFragment;
    }

    /**
     * Dispatches on kind, then on the menu item's id, and always returns false. Ids matching none
     * of the six handled ones fall through without effect, and so does a row whose item holds a
     * null SearchResults.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Shared by the about and add_playlist actions: it stays null unless a dialog was built,
        // and the null check before show() relies on that.
        FileInfoDialog2 fileInfo = null;
        int i = this.viewType;
        int i2 = this.viewHolderPos;
        DiffListAdapter diffListAdapter = this.adapter;
        BaseFragment baseFragment = this.viewHolderTitle;
        switch (this.kind) {
            case 0:
                ArtistTrackAdapter this$0 = (ArtistTrackAdapter) diffListAdapter;
                // Throws at once if the adapter or fragment passed to the constructor was null,
                // before any menu id is inspected.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ArtistInfoFragment this$1 = (ArtistInfoFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // A negative viewType skips every action, though the method still returns false.
                if (i >= 0) {
                    int itemId = menuItem.getItemId();
                    ResultsDiffer differ = this$0.differ;
                    // About: builds an info dialog whose only argument is the track's file id
                    // under the key "track_id".
                    if (itemId == R.id.about) {
                        // Assumes viewHolderPos still indexes the differ's current list; if the
                        // list shrank after the menu opened, this lookup fails.
                        SearchResults searchResults = ((SearchResultItem) differ.searchResults.get(i2)).searchResults;
                        if (searchResults != null) {
                            int fId = this$1.toFileViewModel(searchResults).getFId();
                            fileInfo = new FileInfoDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("track_id", fId);
                            fileInfo.setArguments(bundle);
                        }
                        // The dialog appears only when the fragment still has a fragmentManager
                        // and a dialog was actually built; otherwise the click is silently
                        // dropped.
                        FragmentManager fragmentManager = this$1.fragmentManager;
                        if (fragmentManager != null && fileInfo != null) {
                            fileInfo.show(fragmentManager, "about_file");
                        }
                    } else {
                        // Add to playlist: wraps the single track in a one-element list, because
                        // the playlist dialog takes a list of FileViewModel.
                        if (itemId == R.id.add_playlist) {
                            SearchResults searchResults2 = ((SearchResultItem) differ.searchResults.get(i2)).searchResults;
                            if (searchResults2 != null) {
                                ArrayList playlistItems = Lists.arrayListOf(new FileViewModel[]{this$1.toFileViewModel(searchResults2)});
                                PlaylistDialogCompanion companion = PlaylistDialog.Companion;
                                fileInfo = Helpers.createDialog(playlistItems);
                            }
                            FragmentManager fragmentManager2 = this$1.fragmentManager;
                            if (fragmentManager2 != null && fileInfo != null) {
                                // Shown under the same tag "about_file" as the info dialog.
                                fileInfo.show(fragmentManager2, "about_file");
                            }
                        } else if (itemId == R.id.add_to_quee) {
                            SearchResults searchResults3 = ((SearchResultItem) differ.searchResults.get(i2)).searchResults;
                            if (searchResults3 != null) {
                                PlayerService playerService = MyApplication.playerService;
                                if (playerService != null) {
                                    playerService.addFromSearch(this$1.toFileViewModel(searchResults3));
                                }
                            }
                        } else if (itemId == R.id.delete) {
                            DispatcherRef dispatcher = DispatcherProvider.dispatcher;
                            // Deletion runs off this call in a new coroutine scope; the
                            // ArtistDeleteBlock captures the adapter, the position and the
                            // fragment, and failures reach the fragment's artistExceptionHandler.
                            Helpers.launch(CoroutineScopes.create(CoroutineContexts.context), this$1.artistExceptionHandler, null, new ArtistDeleteBlock(this$0, i2, this$1, null), 2);
                        } else if (itemId == R.id.edit_tags) {
                            // Selection mode is cleared before navigating, even when the item
                            // turns out to have no SearchResults.
                            this$1.isSelectionActive = false;
                            SearchResults searchResults4 = ((SearchResultItem) differ.searchResults.get(i2)).searchResults;
                            if (searchResults4 != null) {
                                ArrayList listOf = Lists.arrayListOf(new FileViewModel[]{this$1.toFileViewModel(searchResults4)});
                                ActivityListener activityListener = this$1.activityListener;
                                if (activityListener != null) {
                                    ((MainActivity) activityListener).navigateToTags(listOf);
                                }
                            }
                        } else if (itemId == R.id.play) {
                            // Play next: logs the position and the item first; this log call reads
                            // the list at viewHolderPos a second time.
                            Logger2 logger2 = LogHolder.logger;
                            logger2.tag("pos - ");
                            logger2.log(i2 + " -  " + ((SearchResultItem) differ.searchResults.get(i2)).searchResults);
                            // Unlike queueing, playing uses the fragment's own lazily obtained
                            // PlayerService rather than the static one.
                            SearchResults searchResults5 = ((SearchResultItem) differ.searchResults.get(i2)).searchResults;
                            if (searchResults5 != null) {
                                FileViewModel model = this$1.toFileViewModel(searchResults5);
                                ((PlayerService) this$1.playerService$delegate.getValue()).playNext(model);
                            }
                        }
                    }
                }
                // The same value is returned whether or not an action ran.
                return false;
            // Album screen: the same six actions as kind 0, against AlbumTrackAdapter and
            // AlbumArtistFragment.
            case 1:
                AlbumTrackAdapter this$02 = (AlbumTrackAdapter) diffListAdapter;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AlbumArtistFragment this$12 = (AlbumArtistFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                if (i >= 0) {
                    int itemId2 = menuItem.getItemId();
                    ResultsDiffer differ2 = this$02.differ;
                    if (itemId2 == R.id.about) {
                        SearchResults searchResults6 = ((SearchResultItem) differ2.searchResults.get(i2)).searchResults;
                        if (searchResults6 != null) {
                            int fId2 = this$12.toFileViewModel(searchResults6).getFId();
                            fileInfo = new FileInfoDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("track_id", fId2);
                            fileInfo.setArguments(bundle2);
                        }
                        FragmentManager fragmentManager3 = this$12.fragmentManager;
                        if (fragmentManager3 != null && fileInfo != null) {
                            fileInfo.show(fragmentManager3, "about_file");
                        }
                    } else {
                        if (itemId2 == R.id.add_playlist) {
                            SearchResults searchResults7 = ((SearchResultItem) differ2.searchResults.get(i2)).searchResults;
                            if (searchResults7 != null) {
                                ArrayList playlistItems2 = Lists.arrayListOf(new FileViewModel[]{this$12.toFileViewModel(searchResults7)});
                                PlaylistDialogCompanion companion2 = PlaylistDialog.Companion;
                                fileInfo = Helpers.createDialog(playlistItems2);
                            }
                            FragmentManager fragmentManager4 = this$12.fragmentManager;
                            if (fragmentManager4 != null && fileInfo != null) {
                                fileInfo.show(fragmentManager4, "about_file");
                            }
                        } else if (itemId2 == R.id.add_to_quee) {
                            SearchResults searchResults8 = ((SearchResultItem) differ2.searchResults.get(i2)).searchResults;
                            if (searchResults8 != null) {
                                PlayerService playerService2 = MyApplication.playerService;
                                if (playerService2 != null) {
                                    playerService2.addFromSearch(this$12.toFileViewModel(searchResults8));
                                }
                            }
                        } else if (itemId2 == R.id.delete) {
                            DispatcherRef dispatcher2 = DispatcherProvider.dispatcher;
                            // The album delete block also reports failures to the fragment's
                            // artistExceptionHandler.
                            Helpers.launch(CoroutineScopes.create(CoroutineContexts.context), this$12.artistExceptionHandler, null, new AlbumDeleteBlock(this$02, i2, this$12, null), 2);
                        } else if (itemId2 == R.id.edit_tags) {
                            this$12.isSelectionActive = false;
                            SearchResults searchResults9 = ((SearchResultItem) differ2.searchResults.get(i2)).searchResults;
                            if (searchResults9 != null) {
                                ArrayList listOf2 = Lists.arrayListOf(new FileViewModel[]{this$12.toFileViewModel(searchResults9)});
                                ActivityListener activityListener2 = this$12.activityListener;
                                if (activityListener2 != null) {
                                    ((MainActivity) activityListener2).navigateToTags(listOf2);
                                }
                            }
                        } else if (itemId2 == R.id.play) {
                            Logger2 logger22 = LogHolder.logger;
                            logger22.tag("pos - ");
                            logger22.log(i2 + " -  " + ((SearchResultItem) differ2.searchResults.get(i2)).searchResults);
                            SearchResults searchResults10 = ((SearchResultItem) differ2.searchResults.get(i2)).searchResults;
                            if (searchResults10 != null) {
                                // Here the PlayerService comes from the fragment's headerLazy
                                // delegate.
                                FileViewModel model2 = this$12.toFileViewModel(searchResults10);
                                ((PlayerService) this$12.headerLazy$delegate.getValue()).playNext(model2);
                            }
                        }
                    }
                }
                return false;
            // Any kind other than 0 or 1 lands here and expects an ArtistTrackAdapter with an
            // ArtistInfoFragment2.
            default:
                ArtistTrackAdapter this$03 = (ArtistTrackAdapter) diffListAdapter;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ArtistInfoFragment2 this$13 = (ArtistInfoFragment2) baseFragment;
                Intrinsics.checkNotNullParameter(this$13, "this$1");
                if (i >= 0) {
                    int itemId3 = menuItem.getItemId();
                    ResultsDiffer differ3 = this$03.differ;
                    if (itemId3 == R.id.about) {
                        SearchResults searchResults11 = ((SearchResultItem) differ3.searchResults.get(i2)).searchResults;
                        if (searchResults11 != null) {
                            int fId3 = this$13.toFileViewModel(searchResults11).getFId();
                            fileInfo = new FileInfoDialog();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("track_id", fId3);
                            fileInfo.setArguments(bundle3);
                        }
                        FragmentManager fragmentManager5 = this$13.fragmentManager;
                        if (fragmentManager5 != null && fileInfo != null) {
                            fileInfo.show(fragmentManager5, "about_file");
                        }
                    } else {
                        if (itemId3 == R.id.add_playlist) {
                            SearchResults searchResults12 = ((SearchResultItem) differ3.searchResults.get(i2)).searchResults;
                            if (searchResults12 != null) {
                                ArrayList playlistItems3 = Lists.arrayListOf(new FileViewModel[]{this$13.toFileViewModel(searchResults12)});
                                PlaylistDialogCompanion companion3 = PlaylistDialog.Companion;
                                fileInfo = Helpers.createDialog(playlistItems3);
                            }
                            FragmentManager fragmentManager6 = this$13.fragmentManager;
                            if (fragmentManager6 != null && fileInfo != null) {
                                fileInfo.show(fragmentManager6, "about_file");
                            }
                        } else if (itemId3 == R.id.add_to_quee) {
                            SearchResults searchResults13 = ((SearchResultItem) differ3.searchResults.get(i2)).searchResults;
                            if (searchResults13 != null) {
                                PlayerService playerService3 = MyApplication.playerService;
                                if (playerService3 != null) {
                                    playerService3.addFromSearch(this$13.toFileViewModel(searchResults13));
                                }
                            }
                        } else if (itemId3 == R.id.delete) {
                            DispatcherRef dispatcher3 = DispatcherProvider.dispatcher;
                            // Deletion in this variant uses an ArtistInfoDeleteBlock with the same
                            // captured adapter, position and fragment.
                            Helpers.launch(CoroutineScopes.create(CoroutineContexts.context), this$13.artistExceptionHandler, null, new ArtistInfoDeleteBlock(this$03, i2, this$13, null), 2);
                        } else if (itemId3 == R.id.edit_tags) {
                            // In this variant tag editing leaves isSelectionActive untouched.
                            SearchResults searchResults14 = ((SearchResultItem) differ3.searchResults.get(i2)).searchResults;
                            if (searchResults14 != null) {
                                ArrayList listOf3 = Lists.arrayListOf(new FileViewModel[]{this$13.toFileViewModel(searchResults14)});
                                ActivityListener activityListener3 = this$13.activityListener;
                                if (activityListener3 != null) {
                                    ((MainActivity) activityListener3).navigateToTags(listOf3);
                                }
                            }
                        } else if (itemId3 == R.id.play) {
                            Logger2 logger23 = LogHolder.logger;
                            logger23.tag("pos - ");
                            logger23.log(i2 + " -  " + ((SearchResultItem) differ3.searchResults.get(i2)).searchResults);
                            SearchResults searchResults15 = ((SearchResultItem) differ3.searchResults.get(i2)).searchResults;
                            if (searchResults15 != null) {
                                // The PlayerService comes from the fragment's lazyDetails
                                // delegate.
                                FileViewModel model3 = this$13.toFileViewModel(searchResults15);
                                ((PlayerService) this$13.lazyDetails$delegate.getValue()).playNext(model3);
                            }
                        }
                    }
                }
                return false;
        }
    }
}
