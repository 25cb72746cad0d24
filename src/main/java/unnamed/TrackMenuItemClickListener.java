/*
 * Handles a click on a track row's popup menu. Each action builds an ArtistStore from the
 * adapter's current list, takes the ListItem at index, and has the fragment turn its SearchResults
 * into a FileViewModel. Depending on the menu item, it then shows a dialog, adds the track to the
 * player queue, opens the tag editor, inserts the track next, or starts a delete coroutine on the
 * IO dispatcher. Only variant 0 is dispatched by the switch. Every path returns false.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Popup menu handler for one track row. variant decides which types adapter and fragment are cast
 * to: 0 is AlbumDetailAdapter with ArtistInfoFragment, 1 is ArtistPageAdapter with
 * AlbumArtistFragment2, and any other value is AlbumDetailAdapter with AlbumArtistFragment. A
 * mismatched pair is not caught when the listener is built; it fails with ClassCastException on
 * the first click.
 */
public final class TrackMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects which adapter and fragment types the click handler casts to. Only 0 has a branch in
     * onMenuItemClick, and any other value returns false without acting.
     */
    public final int variant;
    /**
     * Used only as a guard: a negative value, such as -1 for a detached row, skips every action.
     */
    public final int position;
    /**
     * Index into the ArtistStore items that every action reads. An index outside the current list
     * makes items.get throw IndexOutOfBoundsException.
     */
    public final int index;
    public final ListAdapter adapter;
    public final Fragment fragment;

    public TrackMenuItemClickListener(int position, int index, ListAdapter adapter, Fragment fragment, int variant) {
        this.variant = variant;
        this.position = position;
        this.index = index;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int index = this.index;
        // Stays null when the row has no SearchResults, and the null check before show() then
        // skips showing anything.
        DialogFragment dialog = null;
        int position = this.position;
        Fragment host = this.fragment;
        ListAdapter adapter = this.adapter;
        switch (this.variant) {
            case 0: {
                AlbumDetailAdapter albumDetailAdapter = (AlbumDetailAdapter) adapter;
                // A null adapter passes the cast, so this check is where a missing adapter fails,
                // with a NullPointerException naming the parameter.
                Intrinsics.checkNotNullParameter(albumDetailAdapter, "this$0");
                ArtistInfoFragment artistInfoFragment = (ArtistInfoFragment) host;
                Intrinsics.checkNotNullParameter(artistInfoFragment, "this$1");
                if (position >= 0) {
                    int itemId = menuItem.getItemId();
                    // Wraps the adapter's current list at click time, so each click reads the list
                    // as it is at that moment.
                    ArtistStore artistStore = new ArtistStore(albumDetailAdapter.getCurrentList());
                    switch (itemId) {
                        case R.id.about: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).result;
                            if (searchResults != null) {
                                // The file id from the converted view model goes into the dialog
                                // arguments under "track_id" for FileInfoDialogFragment to read.
                                int trackId = artistInfoFragment.toFileViewModel(searchResults).getFId();
                                dialog = new FileInfoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("track_id", trackId);
                                dialog.setArguments(bundle);
                            }
                            // The fragment manager is null while the fragment is not attached, and
                            // then the dialog is built but never shown.
                            FragmentManager fragmentManager = artistInfoFragment.getFragmentManager();
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_playlist: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).result;
                            if (searchResults != null) {
                                // The playlist dialog takes a list, so the single track is wrapped
                                // in a one-element ArrayList.
                                ArrayList listOf = CollectionsKt.arrayListOf(new FileViewModel[]{artistInfoFragment.toFileViewModel(searchResults)});
                                dialog = AddTracksToPlaylistDialog.newInstance(listOf);
                            }
                            FragmentManager fragmentManager = artistInfoFragment.getFragmentManager();
                            if (fragmentManager != null && dialog != null) {
                                dialog.show(fragmentManager, "about_file");
                            }
                            break;
                        }
                        case R.id.add_to_quee: {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).result;
                            if (searchResults != null) {
                                // The player service is read from a static field and can be null,
                                // for example before it is bound. In that case the track is
                                // silently not queued.
                                PlayerService playerService = MyApplication.playerService;
                                if (playerService != null) {
                                    playerService.addTrack(artistInfoFragment.toFileViewModel(searchResults));
                                }
                            }
                            break;
                        }
                        case R.id.delete: {
                            // A new scope is created for each delete and is not tied to the
                            // fragment's lifecycle. Failures reach the fragment's exception
                            // handler passed to launch.
                            CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                            DeleteTracksCoroutine deleteTask = new DeleteTracksCoroutine(albumDetailAdapter, index, artistInfoFragment, null);
                            BuildersKt.launch(coroutineScope, artistInfoFragment.getExceptionHandler(), CoroutineStart.DEFAULT, deleteTask);
                            break;
                        }
                        case R.id.edit_tags: {
                            // Selection mode is switched off before the lookup, so it ends even
                            // when the row has no result.
                            artistInfoFragment.setSelectionShown(false);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).result;
                            if (searchResults != null) {
                                ArrayList listOf = CollectionsKt.arrayListOf(new FileViewModel[]{artistInfoFragment.toFileViewModel(searchResults)});
                                ActivityListener activityCallbacks = artistInfoFragment.getListener();
                                if (activityCallbacks != null) {
                                    ((MainActivity) activityCallbacks).showTagEditor(listOf);
                                }
                            }
                            break;
                        }
                        case R.id.play: {
                            Timber.Forest logger = Timber.Forest;
                            // Timber applies this tag only to the next log call, the d() below.
                            logger.tag("pos - ");
                            logger.d(index + " -  " + ((ListItem) artistStore.items.get(index)).result);
                            SearchResults searchResults = ((ListItem) artistStore.items.get(index)).result;
                            if (searchResults != null) {
                                FileViewModel fileViewModel = artistInfoFragment.toFileViewModel(searchResults);
                                // The play item does not start playback here. It passes the track
                                // to insertTrackNext on the fragment's lazily created statsLazy
                                // value, which is built on first access.
                                artistInfoFragment.statsLazy.getValue().insertTrackNext(fileViewModel);
                            }
                            break;
                        }
                        default:
                            // Menu ids not listed above are ignored.
                            break;
                    }
                }
                // Returning false reports the click to PopupMenu as not consumed, even when an
                // action ran.
                return false;
            }
        }
        // Variant 1 and the others (other screens) wait in TrackMenuItemClickListenerPending.java.
        return false;
    }
}
