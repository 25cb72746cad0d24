package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.fragment.app.Fragment;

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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Popup menu handler for one track row. variant decides which types adapter and fragment are cast
 * to: 0 is AlbumDetailAdapter with ArtistInfoFragment, 1 is SearchResultsAdapter with
 * AlbumArtistFragment2, and any other value is AlbumDetailAdapter with AlbumArtistFragment. A
 * mismatched pair is not caught when the listener is built; it fails with ClassCastException on
 * the first click.
 */
public final class TrackMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int variant;
    public final int position;
    /**
     * index addresses artistStore.items. position is only checked for sign.
     */
    public final int index;
    public final ListAdapter adapter;
    public final Fragment fragment;

    /**
     * The argument order differs from the field order: variant comes last.
     */
    public TrackMenuClickListener(int position, int index, ListAdapter adapter, Fragment fragment, int variant) {
        this.variant = variant;
        this.position = position;
        this.index = index;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int index = this.index;
        // Used by the about and add_playlist branches. It stays null when the row has no search
        // results, and then no dialog is shown.
        BaseDialogFragment dialog = null;
        int position = this.position;
        Fragment host = this.fragment;
        ListAdapter adapter = this.adapter;
        switch (this.variant) {
            case 0: {
                AlbumDetailAdapter albumDetailAdapter = (AlbumDetailAdapter) adapter;
                // Adapter and fragment must be non-null. These checks throw before any menu id is
                // read.
                Intrinsics.checkNotNullParameter(albumDetailAdapter, "this$0");
                ArtistInfoFragment artistInfoFragment = (ArtistInfoFragment) host;
                Intrinsics.checkNotNullParameter(artistInfoFragment, "this$1");
                // A negative position means there is no row to act on. The click is then ignored,
                // and false is still returned.
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    ArtistStore artistStore = albumDetailAdapter.artistStore;
                    switch (itemId) {
                        case R.id.about: {
                            // index is not range-checked; items.get throws if it falls outside the
                            // list. A row whose searchResults is null is skipped by every action
                            // except delete.
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                int trackId = artistInfoFragment.toFileViewModel(searchResults).id;
                                dialog = new FileInfoDialogFragment();
                                Bundle bundle = new Bundle();
                                // The id stored under "track_id" comes from converting the row's
                                // search results to a FileViewModel.
                                bundle.putInt("track_id", trackId);
                                dialog.setArguments(bundle);
                            }
                            FragmentManager fragmentManager = artistInfoFragment.mFragmentManager;
                            // Skipped when the fragment has no FragmentManager or when no dialog
                            // was built.
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_playlist: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // The playlist dialog takes a list, so the single track is wrapped
                                // in a one-element list.
                                ArrayList listOf = as.a(new FileViewModel[]{artistInfoFragment.toFileViewModel(searchResults)});
                                AddToPlaylistDialogCompanion companion = AddToPlaylistDialog.Companion;
                                dialog = Describer.create(listOf);
                            }
                            FragmentManager fragmentManager = artistInfoFragment.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_to_quee: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // Appends through the application-wide static service. While that
                                // static is null, the action is skipped without notice.
                                PlayerService playerService = MyApplication.playerService2;
                                if (playerService != null) {
                                    playerService.addTrack(artistInfoFragment.toFileViewModel(searchResults));
                                }
                            }
                            break;
                        }
                        case R.id.delete: {
                            jB dispatcher = eF.a;
                            CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                            // Deletion is handed to a coroutine built from the adapter, index and
                            // fragment, and is started with the fragment's scope. Unlike the other
                            // actions, it does not read searchResults at this point.
                            DeleteTracksCoroutine deleteTask = new DeleteTracksCoroutine(albumDetailAdapter, index, artistInfoFragment, null);
                            BuildersKt.launch(coroutineScope, artistInfoFragment.scope, CoroutineStart.DEFAULT, deleteTask);
                            break;
                        }
                        case R.id.edit_tags: {
                            // Selection is switched off before the tag editor opens. This happens
                            // even when the row has no search results.
                            artistInfoFragment.selectionVisible = false;
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{artistInfoFragment.toFileViewModel(searchResults)});
                                ActivityCallbacks activityCallbacks = artistInfoFragment.listener;
                                // A non-null listener must be a MainActivity; any other
                                // implementation fails the cast.
                                if (activityCallbacks != null) {
                                    ((MainActivity) activityCallbacks).showTagEditor(listOf);
                                }
                            }
                            break;
                        }
                        case R.id.play: {
                            // The row is logged before the null check, so rows without search
                            // results are logged too.
                            Timber.Forest logger = Timber.Forest;
                            logger.tag("pos - ");
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).searchResults);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // Play inserts the track as the next item, using the service from
                                // the fragment's lazy value rather than
                                // MyApplication.playerService2.
                                FileViewModel fileViewModel = artistInfoFragment.toFileViewModel(searchResults);
                                ((PlayerService) artistInfoFragment.statsLazy.getValue()).insertTrackNext(fileViewModel);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return false;
            }
            // Same actions as variant 0, against SearchResultsAdapter and AlbumArtistFragment2.
            // Delete starts ShowSearchResultsCoroutine on the fragment's scope, and play takes the
            // service from playerLazy.
            case 1: {
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) adapter;
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) host;
                Intrinsics.checkNotNullParameter(albumArtistFragment2, "this$1");
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    ArtistStore artistStore = searchResultsAdapter.artistStore;
                    switch (itemId) {
                        case R.id.about: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                int trackId = albumArtistFragment2.toFileViewModel(searchResults).id;
                                dialog = new FileInfoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("track_id", trackId);
                                dialog.setArguments(bundle);
                            }
                            FragmentManager fragmentManager = albumArtistFragment2.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_playlist: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{albumArtistFragment2.toFileViewModel(searchResults)});
                                AddToPlaylistDialogCompanion companion = AddToPlaylistDialog.Companion;
                                dialog = Describer.create(listOf);
                            }
                            FragmentManager fragmentManager = albumArtistFragment2.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_to_quee: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                PlayerService playerService = MyApplication.playerService2;
                                if (playerService != null) {
                                    playerService.addTrack(albumArtistFragment2.toFileViewModel(searchResults));
                                }
                            }
                            break;
                        }
                        case R.id.delete: {
                            jB dispatcher = eF.a;
                            CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                            ShowSearchResultsCoroutine deleteTask = new ShowSearchResultsCoroutine(searchResultsAdapter, index, albumArtistFragment2, null);
                            BuildersKt.launch(coroutineScope, albumArtistFragment2.scope, CoroutineStart.DEFAULT, deleteTask);
                            break;
                        }
                        case R.id.edit_tags: {
                            // As in variant 0, selection is cleared before the row is checked.
                            albumArtistFragment2.selectionActive = false;
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{albumArtistFragment2.toFileViewModel(searchResults)});
                                ActivityCallbacks activityCallbacks = albumArtistFragment2.listener;
                                if (activityCallbacks != null) {
                                    ((MainActivity) activityCallbacks).showTagEditor(listOf);
                                }
                            }
                            break;
                        }
                        case R.id.play: {
                            Timber.Forest logger = Timber.Forest;
                            logger.tag("pos - ");
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).searchResults);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                FileViewModel fileViewModel = albumArtistFragment2.toFileViewModel(searchResults);
                                ((PlayerService) albumArtistFragment2.playerLazy.getValue()).insertTrackNext(fileViewModel);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return false;
            }
            // Same actions for AlbumArtistFragment. Delete runs LoadSearchResultsCoroutine on its
            // coroutineScope field, play takes the service from lazyScrollState, and edit_tags
            // leaves the selection state unchanged.
            default: {
                AlbumDetailAdapter albumDetailAdapter2 = (AlbumDetailAdapter) adapter;
                Intrinsics.checkNotNullParameter(albumDetailAdapter2, "this$0");
                AlbumArtistFragment albumArtistFragment = (AlbumArtistFragment) host;
                Intrinsics.checkNotNullParameter(albumArtistFragment, "this$1");
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    ArtistStore artistStore = albumDetailAdapter2.artistStore;
                    switch (itemId) {
                        case R.id.about: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                int trackId = albumArtistFragment.toFileViewModel(searchResults).id;
                                dialog = new FileInfoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("track_id", trackId);
                                dialog.setArguments(bundle);
                            }
                            FragmentManager fragmentManager = albumArtistFragment.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_playlist: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{albumArtistFragment.toFileViewModel(searchResults)});
                                AddToPlaylistDialogCompanion companion = AddToPlaylistDialog.Companion;
                                dialog = Describer.create(listOf);
                            }
                            FragmentManager fragmentManager = albumArtistFragment.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_to_quee: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                PlayerService playerService = MyApplication.playerService2;
                                if (playerService != null) {
                                    playerService.addTrack(albumArtistFragment.toFileViewModel(searchResults));
                                }
                            }
                            break;
                        }
                        case R.id.delete: {
                            jB dispatcher = eF.a;
                            CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                            LoadSearchResultsCoroutine deleteTask = new LoadSearchResultsCoroutine(albumDetailAdapter2, index, albumArtistFragment, null);
                            BuildersKt.launch(coroutineScope, albumArtistFragment.coroutineScope, CoroutineStart.DEFAULT, deleteTask);
                            break;
                        }
                        case R.id.edit_tags: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{albumArtistFragment.toFileViewModel(searchResults)});
                                ActivityCallbacks activityCallbacks = albumArtistFragment.listener;
                                if (activityCallbacks != null) {
                                    ((MainActivity) activityCallbacks).showTagEditor(listOf);
                                }
                            }
                            break;
                        }
                        case R.id.play: {
                            Timber.Forest logger = Timber.Forest;
                            logger.tag("pos - ");
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).searchResults);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                FileViewModel fileViewModel = albumArtistFragment.toFileViewModel(searchResults);
                                ((PlayerService) albumArtistFragment.lazyScrollState.getValue()).insertTrackNext(fileViewModel);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return false;
            }
        }
    }
}
