/*
 * The branches of TrackMenuItemClickListener.onMenuItemClick that nothing built reaches, moved out
 * word for word: 1 (ArtistPageAdapter with AlbumArtistFragment2) and the last (AlbumDetailAdapter
 * with AlbumArtistFragment) wait for ClickDispatcher kinds 4 and 7 (in ClickDispatcherPending.kt) and
 * their delete coroutines. It stays out of the build (not-yet-built.txt).
 */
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class TrackMenuItemClickListenerPending {
    /**
     * A value of 1 takes the ArtistPageAdapter branch; every other value, 0 included, takes the
     * AlbumDetailAdapter branch.
     */
    public final int variant = 0;
    /**
     * Only gates the actions: for example, a position of -1 skips the whole item switch and the
     * method returns false. The row itself is looked up with index, not with this value.
     */
    public final int position = 0;
    /**
     * The index into artistStore.items of the row whose menu was opened. Every action reads the
     * row at this index, so it must lie within that list.
     */
    public final int index = 0;
    /**
     * Cast to ArtistPageAdapter or AlbumDetailAdapter according to variant, so the adapter must
     * match the variant or the cast throws ClassCastException.
     */
    public final ListAdapter adapter = null;
    /**
     * Cast to AlbumArtistFragment2 or AlbumArtistFragment according to variant; it must be paired
     * with the matching adapter.
     */
    public final Fragment fragment = null;

    /**
     * Runs the action for the clicked item id against the row at index and always returns false,
     * so the popup click is reported as not consumed. Only about, add_playlist, add_to_quee,
     * delete, edit_tags and play do anything; every other id falls to the empty default.
     */
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int index = this.index;
        // Used by the about and add_playlist branches. It stays null when the row has no search
        // results, and then no dialog is shown.
        BottomSheetDialogFragment dialog = null;
        int position = this.position;
        Fragment host = this.fragment;
        ListAdapter adapter = this.adapter;
        switch (this.variant) {
            // Same actions as variant 0, against ArtistPageAdapter and AlbumArtistFragment2.
            // Delete starts ShowSearchResultsCoroutine on the fragment's scope, and play takes the
            // service from playerLazy.
            case 1: {
                ArtistPageAdapter searchResultsAdapter = (ArtistPageAdapter) adapter;
                // Both null checks run before position or the item id is looked at, so a missing
                // adapter or fragment throws even for a click that would do nothing.
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) host;
                Intrinsics.checkNotNullParameter(albumArtistFragment2, "this$1");
                // A negative position skips every action, including delete, which does not read a
                // row here.
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    ArtistStore artistStore = searchResultsAdapter.artistStore;
                    switch (itemId) {
                        case R.id.about: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // The dialog receives only the numeric id of the converted model,
                                // under "track_id", and not the model itself.
                                int trackId = albumArtistFragment2.toFileViewModel(searchResults).id;
                                dialog = new FileInfoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("track_id", trackId);
                                dialog.setArguments(bundle);
                            }
                            // The fragment manager comes from the fragment's mFragmentManager
                            // field; when that field is null, the built dialog is dropped without
                            // being shown.
                            FragmentManager fragmentManager = albumArtistFragment2.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_playlist: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // The playlist dialog is built from a one-element array holding
                                // the converted row. It is shown under the same "about_file" tag
                                // as the about dialog.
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
                                // The track is queued through the static playerService2 and not
                                // through playerLazy, so when no service is set the click has no
                                // effect.
                                PlayerService playerService = MyApplication.playerService2;
                                if (playerService != null) {
                                    playerService.addTrack(albumArtistFragment2.toFileViewModel(searchResults));
                                }
                            }
                            break;
                        }
                        case R.id.delete: {
                            jB dispatcher = eF.a;
                            // A fresh scope on Dispatchers.IO is made for each click. The
                            // fragment's scope field is passed as the launch context and is added
                            // to that scope's context. The coroutine gets the adapter, the index
                            // and the fragment, so the delete work runs off the main thread.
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
                                // The listener is cast to MainActivity, so any other
                                // implementation throws ClassCastException. A null listener skips
                                // the tag editor.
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
                            // Logs the index and the row's search results, which print as "null"
                            // when absent, before the row is read again for playback.
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).searchResults);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // Reading playerLazy's value initializes it on first use; the
                                // value is then cast to PlayerService, with no null check on the
                                // service, unlike add_to_quee.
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
                // Same guard as the other branch: a negative position returns false without
                // reading any row.
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    ArtistStore artistStore = albumDetailAdapter2.artistStore;
                    switch (itemId) {
                        case R.id.about: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // As in the other branch, only the converted model's id reaches
                                // the dialog.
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
                            // The dialog is shown only when the fragment's mFragmentManager field
                            // is set; otherwise the built dialog is discarded.
                            FragmentManager fragmentManager = albumArtistFragment.mFragmentManager;
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_to_quee: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // Uses the same static playerService2 as the other branch; a null
                                // service skips the enqueue.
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
                            // LoadSearchResultsCoroutine receives this adapter, the index and the
                            // fragment. The fragment's coroutineScope field is passed as the
                            // launch context on top of a fresh IO scope.
                            LoadSearchResultsCoroutine deleteTask = new LoadSearchResultsCoroutine(albumDetailAdapter2, index, albumArtistFragment, null);
                            BuildersKt.launch(coroutineScope, albumArtistFragment.coroutineScope, CoroutineStart.DEFAULT, deleteTask);
                            break;
                        }
                        case R.id.edit_tags: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                ArrayList listOf = as.a(new FileViewModel[]{albumArtistFragment.toFileViewModel(searchResults)});
                                // The cast to MainActivity holds here too, so the listener must be
                                // a MainActivity when it is non-null.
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
                            // Same log as the other branch; the row is read once for the log and
                            // again for playback.
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).searchResults);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).searchResults;
                            if (searchResults != null) {
                                // The player comes from lazyScrollState, whose value is cast to
                                // PlayerService; if that value is anything else, the cast throws
                                // ClassCastException.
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
