/*
 * Turns a click in a track row's popup menu into an action: add to a playlist, add to the queue,
 * show album info, start a download, or play next. For kind 0, each click wraps the adapter's
 * current list in an ArtistStore and reads the ListItem at the stored position. That item's
 * SearchResults goes to the ArtistInfoFragment, which converts it to a FileViewModel and also
 * supplies the fragment managers, listener, exception handler and drive id. Both return statements
 * give false.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TrackMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 means AlbumDetailAdapter with ArtistInfoFragment, 1 means ArtistPageAdapter with
     * AlbumArtistFragment2, and any other value means AlbumDetailAdapter with AlbumArtistFragment.
     * A mismatched pair throws ClassCastException on the first click.
     */
    public final int kind;

    /**
     * Adapter whose current list supplies the rows; its runtime type must match kind.
     */
    public final ListAdapter owner;

    /**
     * Index fixed when the menu was built and used unchanged on click, so if the list has shrunk
     * since then, get throws IndexOutOfBoundsException.
     */
    public final int position;

    /**
     * Fragment that converts rows and hosts the dialogs; its runtime type must also match kind.
     */
    public final Fragment target;

    public TrackMenuListener(ListAdapter adapter, int position, Fragment fragment, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
        this.target = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                AlbumDetailAdapter albumDetailAdapter = (AlbumDetailAdapter) this.owner;
                int position = this.position;
                ArtistInfoFragment artistInfoFragment = (ArtistInfoFragment) this.target;
                // These checks throw at once if either object is null, before any menu item is
                // handled.
                Intrinsics.checkNotNullParameter(albumDetailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(artistInfoFragment, "this$1");
                int itemId = menuItem.getItemId();
                // Built again on every click, so the row is looked up in the list as it stands at
                // click time.
                ArtistStore artistStore = new ArtistStore(albumDetailAdapter.getCurrentList());
                switch (itemId) {
                    case R.id.add_playlist:
                        // Rows with no SearchResults are skipped, so the playlist dialog opens
                        // only for rows that carry a track.
                        if (((ListItem) artistStore.items.get(position)).result != null) {
                            SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                            Intrinsics.checkNotNull(searchResults);
                            // The dialog takes a list, which here holds just this one track.
                            ArrayList models = CollectionsKt.arrayListOf(new FileViewModel[]{artistInfoFragment.toFileViewModel(searchResults)});
                            AddTracksToPlaylistDialog playlistDialog = AddTracksToPlaylistDialog.newInstance(models);
                            FragmentManager fragmentManager = artistInfoFragment.getFragmentManager();
                            // A fragment with no manager, such as one that is detached, shows
                            // nothing.
                            if (fragmentManager != null) {
                                playlistDialog.show(fragmentManager, "about_file");
                            }
                        }
                        break;
                    case R.id.add_to_quee: {
                        SearchResults searchResults = ((ListItem) artistStore.items.get(position)).result;
                        if (searchResults != null) {
                            FileViewModel fileModel = artistInfoFragment.toFileViewModel(searchResults);
                            // The service is read from a static field and may be null; in that
                            // case the track is not queued.
                            PlayerService playerService = MyApplication.playerService;
                            if (playerService != null) {
                                playerService.addTrack(fileModel);
                            }
                        }
                        break;
                    }
                    case R.id.album: {
                        ActivityListener callbacks = artistInfoFragment.getListener();
                        // Unlike the other items, this one throws when the fragment has no
                        // listener.
                        Intrinsics.checkNotNull(callbacks);
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        // Each value is read with its own null check on the row, so a row without
                        // SearchResults passes null for album, artist, thumbnail link and album id
                        // alike.
                        String album = albumRow != null ? albumRow.getAlbum() : null;
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.getArtist() : null;
                        SearchResults infoRow = ((ListItem) artistStore.items.get(position)).result;
                        String albumInfo = infoRow != null ? infoRow.getThumbnailimage_link() : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        Long deezerId;
                        ((MainActivity) callbacks).showAlbumInfoLastFm(artistInfoFragment, null, album, artist, albumInfo, idRow == null ? null : idRow.getAlbum_deezer_id());
                        break;
                    }
                    case R.id.download: {
                        SearchResults artistRow = ((ListItem) artistStore.items.get(position)).result;
                        String artist = artistRow != null ? artistRow.getArtist() : null;
                        SearchResults titleRow = ((ListItem) artistStore.items.get(position)).result;
                        String title = titleRow != null ? titleRow.getTitle() : null;
                        SearchResults albumRow = ((ListItem) artistStore.items.get(position)).result;
                        String album = albumRow != null ? albumRow.getAlbum() : null;
                        SearchResults idRow = ((ListItem) artistStore.items.get(position)).result;
                        Long deezerId = idRow != null ? idRow.getDeezer_id() : null;
                        SearchResults durationRow = ((ListItem) artistStore.items.get(position)).result;
                        Long duration = durationRow != null ? durationRow.getMDurationMs() : null;
                        // The download is launched on the IO dispatcher in a new scope, and
                        // failures go to the fragment's exception handler. It starts whether or
                        // not the links dialog below is shown.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), artistInfoFragment.getExceptionHandler(), CoroutineStart.DEFAULT, DownloadCoroutineKt.DownloadCoroutine(null, deezerId, duration, title, artist));
                        // The links dialog needs the track id as a primitive long, so it opens
                        // only when the id is present.
                        if (deezerId != null) {
                            SearchResults trackRow = ((ListItem) artistStore.items.get(position)).result;
                            DialogFragment dialog;
                            if (trackRow != null) {
                                FileViewModel model = artistInfoFragment.toFileViewModel(trackRow);
                                long trackId = deezerId;
                                Integer driveId = artistInfoFragment.getDriveId();
                                // The duration is narrowed by a plain int cast, so a value above
                                // Integer.MAX_VALUE wraps: 3000000000 becomes -1294967296.
                                Integer durationValue = duration != null ? Integer.valueOf((int) duration.longValue()) : null;
                                DownloadLinksDialog linksDialog = new DownloadLinksDialog();
                                // Arguments go into a Bundle under fixed keys; duration and
                                // drive_id are left out entirely when they are null.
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
                            // The dialog is hosted by the fragment's child manager under the tag
                            // DownloadLinks.
                            FragmentManager childManager = artistInfoFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childManager, "getChildFragmentManager(...)");
                            // A null dialog means the row had no SearchResults, so nothing is
                            // shown.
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
                            // Unlike add_to_quee, this has no null check on the player; the lazy
                            // value must hold a PlayerService.
                            FileViewModel fileModel = artistInfoFragment.toFileViewModel(searchResults);
                            // The track is handed to insertTrackNext on the lazily held service
                            // rather than to addTrack.
                            artistInfoFragment.statsLazy.getValue().insertTrackNext(fileModel);
                            break;
                        }
                        break;
                    }
                }
                // This returns false even after an item has been handled, so the click is reported
                // to the PopupMenu as not consumed.
                return false;
            }
        }
        // Kinds 1 and the last (other screens) wait in TrackMenuListenerPending.java.
        return false;
    }
}
