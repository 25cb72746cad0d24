/*
 * The branches of TrackMenuListener.onMenuItemClick that nothing built reaches, moved out word for
 * word: 1 (ArtistPageAdapter with AlbumArtistFragment2) and the last (AlbumDetailAdapter with
 * AlbumArtistFragment) wait for ClickDispatcher kinds 4 and 7 and their screens. It stays out of the
 * build (not-yet-built.txt).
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class TrackMenuListenerPending {
    /**
     * A value of 1 takes the ArtistPageAdapter branch; every other value, 0 included, takes the
     * AlbumDetailAdapter branch.
     */
    public final int kind = 0;
    /**
     * The adapter whose store holds the row. It is cast to the type chosen by kind, so a
     * mismatched pair throws ClassCastException.
     */
    public final ListAdapter owner = null;
    /**
     * Used directly as the index into store.items, with no negative check, so it must be a valid
     * position in that list for every action that reads the row.
     */
    public final int position = 0;
    /**
     * The fragment that supplies the converter, listener, managers and player for the actions. It
     * must match the adapter type chosen by kind.
     */
    public final Fragment target = null;

    /**
     * Re-reads the row at position for every field it needs and always returns false, so the click
     * is not consumed. Item ids other than add_playlist, add_to_quee, album, download and play
     * fall out of the inner switch with no effect.
     */
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            // Same actions as kind 0 on the search adapter, with PrefetchCoroutine on download and
            // playerLazy on play.
            case 1: {
                ArtistPageAdapter searchResultsAdapter = (ArtistPageAdapter) this.owner;
                int position = this.position;
                AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) this.target;
                // Both checks run before the item id is read, so a missing adapter or fragment
                // throws even for ids that would do nothing.
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(albumArtistFragment2, "this$1");
                int itemId = menuItem.getItemId();
                ArtistStore artistStore = searchResultsAdapter.store;
                switch (itemId) {
                    case R.id.add_playlist:
                        // The first read only tests for a result. The re-read below is asserted
                        // non-null, which holds as long as the row is not replaced between the two
                        // reads.
                        if (((ListItem) artistStore.items.get(position)).result != null) {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                            Intrinsics.checkNotNull(searchResults);
                            ArrayList models = DbUtil.arrayListOf(new FileViewModel[]{albumArtistFragment2.toFileViewModel(searchResults)});
                            ExceptionHandler2 playlistHandler = AddToPlaylistDialog.ioDispatcher;
                            // The dialog is built before the manager is checked. When the
                            // fragment's fragmentManager field is null, it is discarded unshown;
                            // otherwise it goes under the "about_file" tag.
                            SquareBar playlistDialog = Describer.newInstance(models);
                            NavigationController navigationController = albumArtistFragment2.fragmentManager;
                            if (navigationController != null) {
                                playlistDialog.show(navigationController, "about_file");
                            }
                        }
                        break;
                    case R.id.add_to_quee: {
                        SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                        if (searchResults != null) {
                            FileViewModel fileModel = albumArtistFragment2.toFileViewModel(searchResults);
                            // The track is queued through the static playerService; when no
                            // service is set, the click has no effect.
                            PlayerService playerService = MyApplication.playerService;
                            if (playerService != null) {
                                playerService.addTrack(fileModel);
                            }
                        }
                        break;
                    }
                    case R.id.album: {
                        ActivityCallbacks2 callbacks = albumArtistFragment2.listener;
                        // Throws when the fragment has no listener, before any row field is read.
                        Intrinsics.checkNotNull(callbacks);
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        // Each field falls back to null when the row has no result, so the album
                        // screen can be opened with album, artist, albumInfo and id all null.
                        String album = albumRow != null ? albumRow.album : null;
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.artist : null;
                        SearchResults infoRow = ((ListItem) artistStore.items.get(position)).result;
                        String albumInfo = infoRow != null ? infoRow.albumInfo : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        // The Long id is narrowed to int for the album screen: for example,
                        // 5000000000 becomes 705032704. A missing row or id passes null. The
                        // fragment is passed first and the second argument is always null.
                        Long deezerId;
                        ((MainActivity) callbacks).showAlbumInfoLastFm(albumArtistFragment2, null, album, artist, albumInfo, (idRow == null || (deezerId = idRow.deezerId) == null) ? null : Integer.valueOf((int) deezerId.longValue()));
                        break;
                    }
                    case R.id.download: {
                        // Five fields are gathered up front, each null when the row has no result;
                        // they feed both the coroutine and the links dialog below.
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.artist : null;
                        SearchResults titleRow = ((ListItem) artistStore.items.get(position)).result;
                        String title = titleRow != null ? titleRow.title : null;
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        String album = albumRow != null ? albumRow.album : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        Long deezerId = idRow != null ? idRow.deezerId : null;
                        SearchResults durationRow = ((ListItem) artistStore.items.get(position)).result;
                        Long duration = durationRow != null ? durationRow.duration : null;
                        // The same arguments as kind 0, but PrefetchCoroutine is started instead.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(AppScopes.context), albumArtistFragment2.exceptionHandler, CoroutineStart.DEFAULT, new PrefetchCoroutine(null, deezerId, duration, title, artist));
                        // The coroutine above is launched whatever the id is. The links dialog is
                        // considered only when there is a Deezer id; with a null id, the coroutine
                        // is the only effect.
                        if (deezerId != null) {
                            SearchResults trackRow = ((ListItem) artistStore.items.get(position)).result;
                            SquareBar dialog;
                            if (trackRow != null) {
                                FileViewModel model = albumArtistFragment2.toFileViewModel(trackRow);
                                // Unboxes the id, which cannot be null inside this if.
                                long trackId = deezerId;
                                // driveId comes from the fragment. It is put in the bundle only
                                // when set, so the dialog then sees no drive_id key at all.
                                Integer driveId = albumArtistFragment2.driveId;
                                // Same int narrowing of duration as kind 0; for example 3000000000
                                // becomes -1294967296.
                                Integer durationValue;
                                if (duration != null) {
                                    durationValue = (int) duration.longValue();
                                } else {
                                    durationValue = null;
                                }
                                // Title, artist and album are always put, even as null values,
                                // while duration and drive_id are added only when present. The
                                // whole converted model goes under "track" as a Serializable.
                                DownloadLinksDialog linksDialog = new DownloadLinksDialog();
                                Bundle bundle = new Bundle();
                                bundle.putLong("track_deezer_id", trackId);
                                bundle.putString("title", title);
                                bundle.putString("artist", artist);
                                bundle.putString("album", album);
                                if (durationValue != null) {
                                    bundle.putInt("duration", durationValue);
                                }
                                bundle.putSerializable("track", model);
                                if (driveId != null) {
                                    bundle.putInt("drive_id", driveId);
                                }
                                linksDialog.setArguments(bundle);
                                dialog = linksDialog;
                            } else {
                                dialog = null;
                            }
                            // The dialog is shown through the child fragment manager under
                            // "DownloadLinks", unlike the playlist dialog, which uses the
                            // fragmentManager field.
                            NavigationController childManager = albumArtistFragment2.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childManager, "getChildFragmentManager(...)");
                            // dialog is null only when the re-read row had no result; in that case
                            // nothing is shown.
                            if (dialog == null) {
                                break;
                            } else {
                                dialog.show(childManager, "DownloadLinks");
                                break;
                            }
                        }
                        break;
                    }
                    case R.id.play: {
                        SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                        if (searchResults != null) {
                            FileViewModel fileModel = albumArtistFragment2.toFileViewModel(searchResults);
                            ((PlayerService) albumArtistFragment2.playerLazy.getValue()).insertTrackNext(fileModel);
                            break;
                        }
                        break;
                    }
                }
                return false;
            }
            // Covers every kind other than 0 and 1, so a new kind value must get its own case
            // above or it lands here and is cast as AlbumDetailAdapter.
            default: {
                AlbumDetailAdapter albumDetailAdapter = (AlbumDetailAdapter) this.owner;
                int position = this.position;
                AlbumArtistFragment albumArtistFragment = (AlbumArtistFragment) this.target;
                // As in kind 1, both checks run before the item id is read.
                Intrinsics.checkNotNullParameter(albumDetailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(albumArtistFragment, "this$1");
                int itemId = menuItem.getItemId();
                ArtistStore artistStore = albumDetailAdapter.store;
                switch (itemId) {
                    case R.id.add_playlist:
                        // Same two-step read as kind 1: a test for a result, then a re-read
                        // asserted non-null.
                        if (((ListItem) artistStore.items.get(position)).result != null) {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                            Intrinsics.checkNotNull(searchResults);
                            ArrayList models = DbUtil.arrayListOf(new FileViewModel[]{albumArtistFragment.toFileViewModel(searchResults)});
                            ExceptionHandler2 playlistHandler = AddToPlaylistDialog.ioDispatcher;
                            SquareBar playlistDialog = Describer.newInstance(models);
                            // The dialog is shown under "about_file" only when the fragment's
                            // fragmentManager field is set.
                            NavigationController navigationController = albumArtistFragment.fragmentManager;
                            if (navigationController != null) {
                                playlistDialog.show(navigationController, "about_file");
                            }
                        }
                        break;
                    case R.id.add_to_quee: {
                        SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                        if (searchResults != null) {
                            FileViewModel fileModel = albumArtistFragment.toFileViewModel(searchResults);
                            // Uses the same static playerService as kind 1; a null service skips
                            // the enqueue.
                            PlayerService playerService = MyApplication.playerService;
                            if (playerService != null) {
                                playerService.addTrack(fileModel);
                            }
                        }
                        break;
                    }
                    case R.id.album: {
                        ActivityCallbacks2 callbacks = albumArtistFragment.listener;
                        // Throws when AlbumArtistFragment has no listener, before any row field is
                        // read.
                        Intrinsics.checkNotNull(callbacks);
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        String album = albumRow != null ? albumRow.album : null;
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.artist : null;
                        SearchResults infoRow = ((ListItem) artistStore.items.get(position)).result;
                        String albumInfo = infoRow != null ? infoRow.albumInfo : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        // The id is narrowed to int exactly as in kind 1, and a missing row or id
                        // gives null.
                        Long deezerId;
                        ((MainActivity) callbacks).showAlbumInfoLastFm(albumArtistFragment, null, album, artist, albumInfo, (idRow == null || (deezerId = idRow.deezerId) == null) ? null : Integer.valueOf((int) deezerId.longValue()));
                        break;
                    }
                    case R.id.download: {
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.artist : null;
                        SearchResults titleRow = ((ListItem) artistStore.items.get(position)).result;
                        String title = titleRow != null ? titleRow.title : null;
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        String album = albumRow != null ? albumRow.album : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        Long deezerId = idRow != null ? idRow.deezerId : null;
                        SearchResults durationRow = ((ListItem) artistStore.items.get(position)).result;
                        Long duration = durationRow != null ? durationRow.duration : null;
                        // The same arguments as kind 0, but LoadAlbumCoroutine is started instead.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(AppScopes.context), albumArtistFragment.exceptionHandler, CoroutineStart.DEFAULT, new LoadAlbumCoroutine(null, deezerId, duration, title, artist));
                        // Only a row with a Deezer id goes on to the links dialog; the coroutine
                        // has already been launched either way.
                        if (deezerId != null) {
                            SearchResults trackRow = ((ListItem) artistStore.items.get(position)).result;
                            SquareBar dialog;
                            if (trackRow != null) {
                                FileViewModel model = albumArtistFragment.toFileViewModel(trackRow);
                                long trackId = deezerId;
                                // driveId is read from AlbumArtistFragment and becomes the
                                // optional drive_id key.
                                Integer driveId = albumArtistFragment.driveId;
                                Integer durationValue;
                                if (duration != null) {
                                    // The int narrowing of duration matches kind 1; for example,
                                    // 3000000000 becomes -1294967296.
                                    durationValue = (int) duration.longValue();
                                } else {
                                    durationValue = null;
                                }
                                DownloadLinksDialog linksDialog = new DownloadLinksDialog();
                                Bundle bundle = new Bundle();
                                bundle.putLong("track_deezer_id", trackId);
                                bundle.putString("title", title);
                                bundle.putString("artist", artist);
                                bundle.putString("album", album);
                                if (durationValue != null) {
                                    bundle.putInt("duration", durationValue);
                                }
                                bundle.putSerializable("track", model);
                                if (driveId != null) {
                                    bundle.putInt("drive_id", driveId);
                                }
                                linksDialog.setArguments(bundle);
                                dialog = linksDialog;
                            } else {
                                dialog = null;
                            }
                            // The dialog goes through the child fragment manager; the platform
                            // call is asserted non-null before the dialog is checked.
                            NavigationController childManager = albumArtistFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childManager, "getChildFragmentManager(...)");
                            if (dialog == null) {
                                break;
                            } else {
                                dialog.show(childManager, "DownloadLinks");
                                break;
                            }
                        }
                        break;
                    }
                    case R.id.play: {
                        SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                        if (searchResults != null) {
                            FileViewModel fileModel = albumArtistFragment.toFileViewModel(searchResults);
                            ((PlayerService) albumArtistFragment.lazyScrollState.getValue()).insertTrackNext(fileModel);
                            break;
                        }
                        break;
                    }
                }
                return false;
            }
        }
    }
}
