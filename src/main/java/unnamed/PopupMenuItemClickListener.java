/*
 * Handles a tap on a row's popup menu by looking up that row's search result in the adapter's
 * store and acting on it for the host fragment. The kind value set at construction picks one of
 * three nearly identical branches: 0 pairs an ArtistAdapter with an ArtistInfoFragment, 1 pairs an
 * AlbumArtistAdapter with an AlbumArtistFragment, and any other value pairs an ArtistAdapter with
 * an ArtistInfoFragment2. Each branch offers the same five actions: add to playlist, add to queue,
 * open album, download and play next. A change to one branch usually has to be copied into the
 * other two. Apart from its four final fields the listener keeps no state, and onMenuItemClick
 * returns false on every path.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import app.beer.MainActivity;
import app.beer.MyApplication;
import app.beer.R;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;
import app.beer.service.PlayerService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one row position and one host. The adapter and fragment passed in must
 * match the kind, because onMenuItemClick casts both without checking and throws
 * ClassCastException on a mismatch.
 */
public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The adapter whose store.items list is indexed by position. It is cast to ArtistAdapter or
     * AlbumArtistAdapter depending on kind.
     */
    public final DiffListAdapter outer;
    /**
     * Row index captured when the menu was built. Each action looks the row up again through
     * store.items.get, so if the list shrank before the tap, get throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Host fragment that supplies toFileViewModel, the fragment managers, the listener, the
     * coroutine scope and the player holder. It is cast to ArtistInfoFragment, AlbumArtistFragment
     * or ArtistInfoFragment2 depending on kind.
     */
    public final BaseFragment host;
    /**
     * Branch selector: 0 and 1 are matched explicitly, and every other value falls into the
     * default branch.
     */
    public final int kind;

    /**
     * The arguments arrive as adapter, position, fragment, kind, but kind is stored first. The
     * order of assignment does not matter because none of them reads another.
     */
    public PopupMenuItemClickListener(DiffListAdapter outer, int i, BaseFragment baseFragment, int i2) {
        this.kind = i2;
        this.outer = outer;
        this.position = i;
        this.host = baseFragment;
    }

    /**
     * Dispatches on kind first and then on the menu item id. Unknown item ids return false at
     * once, and handled ids break out of both switches and reach the final return false. The
     * returned boolean therefore never tells the caller whether an action ran.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FileInfoDialog2 downloadLinksDialog;
        // Scratch variable shared by all three album cases. It receives the getDeezer_id value
        // inside the conditional expression so that value is unboxed only once.
        Long duration;
        BaseFragment fragment = this.host;
        DiffListAdapter adapterV = this.outer;
        int position = this.position;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if either reference is null. The casts make kind 0
                // require an ArtistAdapter together with an ArtistInfoFragment.
                Intrinsics.checkNotNullParameter((ArtistAdapter) adapterV, "this$0");
                Intrinsics.checkNotNullParameter((ArtistInfoFragment) fragment, "this$1");
                int itemId = menuItem.getItemId();
                // Every case below reads rows from this store's items list. The ListEntry.result
                // field may be null, and most actions then do nothing.
                ArtistStore store = ((ArtistAdapter) adapterV).store;
                switch (itemId) {
                    // Does nothing when the row has no result. Otherwise the result is converted
                    // with the host's toFileViewModel, wrapped in a one-element list and passed to
                    // Md0.x. The dialog Md0.x returns is shown under the tag "about_file" only
                    // when the fragment's fragmentManager field is set; with no manager the dialog
                    // is built but never shown.
                    case R.id.add_playlist:
                        if (((ListEntry) store.items.get(position)).result != null) {
                            FileViewModel[] elements = new FileViewModel[1];
                            SearchResults search2 = ((ListEntry) store.items.get(position)).result;
                            Intrinsics.checkNotNull(search2);
                            FileViewModel fileMbViewModel = ((ArtistInfoFragment) fragment).toFileViewModel(search2);
                            elements[0] = fileMbViewModel;
                            ArrayList mutableList = Lists.asList(elements);
                            Request requestV = AddTracksToPlaylistDialog.aboutRequest;
                            FileInfoDialog2 industryTypeDialog = Md0.x(mutableList);
                            FragmentManager managerV = ((ArtistInfoFragment) fragment).fragmentManager;
                            if (managerV != null) {
                                industryTypeDialog.show(managerV, "about_file");
                                break;
                            }
                        }
                        break;
                    // Adding to the queue uses the application-wide MyApplication.playerService,
                    // not the fragment's own player holder that play uses. If that static field is
                    // null, the tap is ignored.
                    case R.id.add_to_quee:
                        SearchResults search3 = ((ListEntry) store.items.get(position)).result;
                        if (search3 != null) {
                            FileViewModel fileMbViewModel2 = ((ArtistInfoFragment) fragment).toFileViewModel(search3);
                            PlayerService playerService = MyApplication.playerService;
                            if (playerService != null) {
                                playerService.enqueue(fileMbViewModel2);
                                break;
                            }
                        }
                        break;
                    // The fragment's listener is required here: checkNotNull throws if it is null.
                    // The listener is then cast to MainActivity, so this screen must be hosted by
                    // that activity.
                    case R.id.album:
                        ActivityListener interfaceV = ((ArtistInfoFragment) fragment).listener;
                        Intrinsics.checkNotNull(interfaceV);
                        SearchResults search4 = ((ListEntry) store.items.get(position)).result;
                        // Each value comes from a fresh store lookup and becomes null when the row
                        // has no result. openAlbumInfoLastFm therefore receives nulls for album,
                        // artist, thumbnail and id in that case, and the second argument is always
                        // null.
                        String albumStrV = search4 != null ? search4.getAlbum() : null;
                        SearchResults search5 = ((ListEntry) store.items.get(position)).result;
                        String stringExtra_02V = search5 != null ? search5.getArtist() : null;
                        SearchResults search6 = ((ListEntry) store.items.get(position)).result;
                        String thumbImageLinkV = search6 != null ? search6.getThumbnailimage_link() : null;
                        SearchResults search7 = ((ListEntry) store.items.get(position)).result;
                        // The last argument is the getDeezer_id long narrowed with an int cast.
                        // For example, 302127 stays 302127, while a value above 2147483647 keeps
                        // only its low 32 bits and can become negative.
                        Integer maxByOrNull = (search7 == null || (duration = search7.getDeezer_id()) == null) ? null : Integer.valueOf((int) duration.longValue());
                        ((MainActivity) interfaceV).openAlbumInfoLastFm(((ArtistInfoFragment) fragment), null, albumStrV, stringExtra_02V, thumbImageLinkV, maxByOrNull);
                        break;
                    // Artist, title, album, id and duration are gathered first, and each is null
                    // when the row has no result.
                    case R.id.download:
                        SearchResults search8 = ((ListEntry) store.items.get(position)).result;
                        String artistV = search8 != null ? search8.getArtist() : null;
                        SearchResults search9 = ((ListEntry) store.items.get(position)).result;
                        String stringExtra_4V = search9 != null ? search9.getTitle() : null;
                        SearchResults search10 = ((ListEntry) store.items.get(position)).result;
                        String album = search10 != null ? search10.getAlbum() : null;
                        SearchResults search11 = ((ListEntry) store.items.get(position)).result;
                        Long deezerIdV = search11 != null ? search11.getDeezer_id() : null;
                        SearchResults search12 = ((ListEntry) store.items.get(position)).result;
                        Long stringExtra_6 = search12 != null ? search12.getMDurationMs() : null;
                        DispatcherHandle dispatcherV = DispatcherRegistry.instance;
                        // Md0.s receives a new scope built from CoroutineContexts.defaultContext,
                        // the fragment's scope, null, a DownloadRequest holding id, duration,
                        // title and artist in that order, and 2. This call comes before the id
                        // check, so it runs even for rows without an id or a result.
                        Md0.s(CoroutineScopes.create(CoroutineContexts.defaultContext), ((ArtistInfoFragment) fragment).scope, null, new DownloadRequest(null, deezerIdV, stringExtra_6, stringExtra_4V, artistV), 2);
                        // The links dialog is prepared only when an id exists. A row without an id
                        // gets just the Md0.s call above.
                        if (deezerIdV != null) {
                            SearchResults search13 = ((ListEntry) store.items.get(position)).result;
                            if (search13 != null) {
                                ArtistInfoFragment artistInfoFragmentV = (ArtistInfoFragment) fragment;
                                FileViewModel trackModel = artistInfoFragmentV.toFileViewModel(search13);
                                // Unboxed here because Bundle.putLong takes a primitive; the null
                                // case was already excluded above.
                                long deezerId = deezerIdV;
                                Integer driveIdV = artistInfoFragmentV.driveId;
                                Integer durationV = null;
                                // Narrows the getMDurationMs long to an int. For example, 215000
                                // stays 215000, and values beyond the int range wrap.
                                if (stringExtra_6 != null) {
                                    durationV = (int) stringExtra_6.longValue();
                                }
                                // The arguments travel in a Bundle attached with setArguments.
                                // duration and drive_id are added only when present, so reading
                                // them back unchecked yields the Bundle default of 0 rather than a
                                // real value.
                                DownloadLinksDialog dialog = new DownloadLinksDialog();
                                Bundle bundle = new Bundle();
                                bundle.putLong("track_deezer_id", deezerId);
                                bundle.putString("title", stringExtra_4V);
                                bundle.putString("artist", artistV);
                                bundle.putString("album", album);
                                if (durationV != null) {
                                    bundle.putInt("duration", durationV);
                                }
                                // putSerializable stores the converted track itself, so the
                                // FileViewModel that toFileViewModel returns must be Serializable.
                                bundle.putSerializable("track", trackModel);
                                if (driveIdV != null) {
                                    bundle.putInt("drive_id", driveIdV);
                                }
                                dialog.setArguments(bundle);
                                downloadLinksDialog = dialog;
                            } else {
                                // With no result there is no dialog, but the child fragment
                                // manager is still fetched and checked below.
                                downloadLinksDialog = null;
                            }
                            // The dialog is shown through the child fragment manager, so it is
                            // nested under this fragment. The about_file dialog uses the
                            // fragment's fragmentManager field instead.
                            FragmentManager childFragmentManager = ((ArtistInfoFragment) fragment).getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            if (downloadLinksDialog != null) {
                                downloadLinksDialog.show(childFragmentManager, "DownloadLinks");
                                break;
                            }
                        }
                        break;
                    // Play next goes through the object held by the fragment's artistLauncher
                    // holder, cast to PlayerService, rather than MyApplication.playerService. A
                    // row without a result is skipped.
                    case R.id.play:
                        SearchResults search14 = ((ListEntry) store.items.get(position)).result;
                        if (search14 != null) {
                            ((PlayerService) ((ArtistInfoFragment) fragment).artistLauncher.getValue()).playNext(((ArtistInfoFragment) fragment).toFileViewModel(search14));
                            break;
                        }
                        break;
                    // Item ids that none of the cases match return false immediately without
                    // touching the store.
                    default:
                        return false;
                }
                break;
            // Album-artist screen. It has the same five actions as kind 0; only the adapter and
            // fragment types, the AlbumDownloadRequest class and the headerLazy player holder
            // differ.
            case 1:
                // Throws on null references, and the casts require kind 1 to be built with an
                // AlbumArtistAdapter and an AlbumArtistFragment.
                Intrinsics.checkNotNullParameter((AlbumArtistAdapter) adapterV, "this$0");
                Intrinsics.checkNotNullParameter((AlbumArtistFragment) fragment, "this$1");
                int itemId2 = menuItem.getItemId();
                ArtistStore store2 = ((AlbumArtistAdapter) adapterV).store;
                switch (itemId2) {
                    case R.id.add_playlist:
                        if (((ListEntry) store2.items.get(position)).result != null) {
                            FileViewModel[] elements2 = new FileViewModel[1];
                            SearchResults search15 = ((ListEntry) store2.items.get(position)).result;
                            Intrinsics.checkNotNull(search15);
                            FileViewModel fileMbViewModelV3 = ((AlbumArtistFragment) fragment).toFileViewModel(search15);
                            elements2[0] = fileMbViewModelV3;
                            ArrayList mutableListV3 = Lists.asList(elements2);
                            Request requestV3 = AddTracksToPlaylistDialog.aboutRequest;
                            // Same one-element list path as kind 0. The dialog appears only if
                            // this fragment's fragmentManager field is non-null.
                            FileInfoDialog2 industryTypeDialog2 = Md0.x(mutableListV3);
                            FragmentManager managerV2 = ((AlbumArtistFragment) fragment).fragmentManager;
                            if (managerV2 != null) {
                                industryTypeDialog2.show(managerV2, "about_file");
                                break;
                            }
                        }
                        break;
                    case R.id.add_to_quee:
                        SearchResults search16 = ((ListEntry) store2.items.get(position)).result;
                        if (search16 != null) {
                            FileViewModel fileMbViewModelV2 = ((AlbumArtistFragment) fragment).toFileViewModel(search16);
                            PlayerService playerService2 = MyApplication.playerService;
                            if (playerService2 != null) {
                                playerService2.enqueue(fileMbViewModelV2);
                                break;
                            }
                        }
                        break;
                    case R.id.album:
                        ActivityListener interfaceV2 = ((AlbumArtistFragment) fragment).listener;
                        // Throws when the album-artist fragment has no listener, and the listener
                        // must again be a MainActivity.
                        Intrinsics.checkNotNull(interfaceV2);
                        SearchResults search17 = ((ListEntry) store2.items.get(position)).result;
                        String album2 = search17 != null ? search17.getAlbum() : null;
                        SearchResults search18 = ((ListEntry) store2.items.get(position)).result;
                        String stringExtra_02V2 = search18 != null ? search18.getArtist() : null;
                        SearchResults search19 = ((ListEntry) store2.items.get(position)).result;
                        String thumbImageLinkV2 = search19 != null ? search19.getThumbnailimage_link() : null;
                        SearchResults search20 = ((ListEntry) store2.items.get(position)).result;
                        // The id narrowed to int in the same way as kind 0, with null when the row
                        // has no result or no id.
                        Integer maxByOrNull2 = (search20 == null || (duration = search20.getDeezer_id()) == null) ? null : Integer.valueOf((int) duration.longValue());
                        ((MainActivity) interfaceV2).openAlbumInfoLastFm(((AlbumArtistFragment) fragment), null, album2, stringExtra_02V2, thumbImageLinkV2, maxByOrNull2);
                        break;
                    case R.id.download:
                        SearchResults search21 = ((ListEntry) store2.items.get(position)).result;
                        String stringExtra_4V2 = search21 != null ? search21.getArtist() : null;
                        SearchResults search22 = ((ListEntry) store2.items.get(position)).result;
                        String stringExtra_4V3 = search22 != null ? search22.getTitle() : null;
                        SearchResults search23 = ((ListEntry) store2.items.get(position)).result;
                        String album3 = search23 != null ? search23.getAlbum() : null;
                        SearchResults search24 = ((ListEntry) store2.items.get(position)).result;
                        Long idV = search24 != null ? search24.getDeezer_id() : null;
                        SearchResults search25 = ((ListEntry) store2.items.get(position)).result;
                        Long stringExtra_6V2 = search25 != null ? search25.getMDurationMs() : null;
                        DispatcherHandle dispatcherV2 = DispatcherRegistry.instance;
                        // Same call shape as the kind 0 download, but built with
                        // AlbumDownloadRequest. Title precedes artist in its arguments, as in the
                        // other branches.
                        Md0.s(CoroutineScopes.create(CoroutineContexts.defaultContext), ((AlbumArtistFragment) fragment).scope, null, new AlbumDownloadRequest(null, idV, stringExtra_6V2, stringExtra_4V3, stringExtra_4V2), 2);
                        if (idV != null) {
                            SearchResults search26 = ((ListEntry) store2.items.get(position)).result;
                            if (search26 != null) {
                                AlbumArtistFragment albumArtistFragmentV = (AlbumArtistFragment) fragment;
                                FileViewModel trackModel = albumArtistFragmentV.toFileViewModel(search26);
                                long jLongValue = idV.longValue();
                                Integer num = albumArtistFragmentV.driveId;
                                Integer durationV = null;
                                if (stringExtra_6V2 != null) {
                                    durationV = (int) stringExtra_6V2.longValue();
                                }
                                DownloadLinksDialog dialog = new DownloadLinksDialog();
                                Bundle bundle = new Bundle();
                                // The bundle keys match those of the kind 0 branch, so
                                // DownloadLinksDialog reads all three branches the same way.
                                bundle.putLong("track_deezer_id", jLongValue);
                                bundle.putString("title", stringExtra_4V3);
                                bundle.putString("artist", stringExtra_4V2);
                                bundle.putString("album", album3);
                                if (durationV != null) {
                                    bundle.putInt("duration", durationV);
                                }
                                bundle.putSerializable("track", trackModel);
                                if (num != null) {
                                    bundle.putInt("drive_id", num);
                                }
                                dialog.setArguments(bundle);
                                downloadLinksDialog = dialog;
                            } else {
                                downloadLinksDialog = null;
                            }
                            FragmentManager childFragmentManagerV3 = ((AlbumArtistFragment) fragment).getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManagerV3, "getChildFragmentManager(...)");
                            if (downloadLinksDialog != null) {
                                downloadLinksDialog.show(childFragmentManagerV3, "DownloadLinks");
                                break;
                            }
                        }
                        break;
                    case R.id.play:
                        SearchResults search27 = ((ListEntry) store2.items.get(position)).result;
                        if (search27 != null) {
                            ((PlayerService) ((AlbumArtistFragment) fragment).headerLazy.getValue()).playNext(((AlbumArtistFragment) fragment).toFileViewModel(search27));
                            break;
                        }
                        break;
                    default:
                        return false;
                }
                break;
            // Any kind other than 0 or 1 lands here. An unexpected value is therefore treated as
            // an ArtistInfoFragment2 host and fails the cast if the fragment is of another type.
            default:
                Intrinsics.checkNotNullParameter((ArtistAdapter) adapterV, "this$0");
                Intrinsics.checkNotNullParameter((ArtistInfoFragment2) fragment, "this$1");
                int itemId3 = menuItem.getItemId();
                ArtistStore store3 = ((ArtistAdapter) adapterV).store;
                switch (itemId3) {
                    case R.id.add_playlist:
                        if (((ListEntry) store3.items.get(position)).result != null) {
                            FileViewModel[] elements3 = new FileViewModel[1];
                            SearchResults search28 = ((ListEntry) store3.items.get(position)).result;
                            Intrinsics.checkNotNull(search28);
                            FileViewModel fileMbViewModelV5 = ((ArtistInfoFragment2) fragment).toFileViewModel(search28);
                            elements3[0] = fileMbViewModelV5;
                            ArrayList mutableListV5 = Lists.asList(elements3);
                            Request requestV5 = AddTracksToPlaylistDialog.aboutRequest;
                            // Same add-to-playlist path, using the ArtistInfoFragment2 conversion
                            // and fragmentManager field.
                            FileInfoDialog2 industryTypeDialog3 = Md0.x(mutableListV5);
                            FragmentManager managerV3 = ((ArtistInfoFragment2) fragment).fragmentManager;
                            if (managerV3 != null) {
                                industryTypeDialog3.show(managerV3, "about_file");
                                break;
                            }
                        }
                        break;
                    case R.id.add_to_quee:
                        SearchResults search29 = ((ListEntry) store3.items.get(position)).result;
                        if (search29 != null) {
                            FileViewModel fileMbViewModelV4 = ((ArtistInfoFragment2) fragment).toFileViewModel(search29);
                            PlayerService playerService3 = MyApplication.playerService;
                            if (playerService3 != null) {
                                playerService3.enqueue(fileMbViewModelV4);
                                break;
                            }
                        }
                        break;
                    case R.id.album:
                        ActivityListener interfaceV3 = ((ArtistInfoFragment2) fragment).listener;
                        // The ArtistInfoFragment2 listener is required and must be a MainActivity.
                        Intrinsics.checkNotNull(interfaceV3);
                        SearchResults search30 = ((ListEntry) store3.items.get(position)).result;
                        String album4 = search30 != null ? search30.getAlbum() : null;
                        SearchResults search31 = ((ListEntry) store3.items.get(position)).result;
                        String stringExtra_02V3 = search31 != null ? search31.getArtist() : null;
                        SearchResults search32 = ((ListEntry) store3.items.get(position)).result;
                        String thumbImageLinkV3 = search32 != null ? search32.getThumbnailimage_link() : null;
                        SearchResults search33 = ((ListEntry) store3.items.get(position)).result;
                        Integer maxByOrNull3 = (search33 == null || (duration = search33.getDeezer_id()) == null) ? null : Integer.valueOf((int) duration.longValue());
                        ((MainActivity) interfaceV3).openAlbumInfoLastFm(((ArtistInfoFragment2) fragment), null, album4, stringExtra_02V3, thumbImageLinkV3, maxByOrNull3);
                        break;
                    case R.id.download:
                        SearchResults search34 = ((ListEntry) store3.items.get(position)).result;
                        String stringExtra_4V4 = search34 != null ? search34.getArtist() : null;
                        SearchResults search35 = ((ListEntry) store3.items.get(position)).result;
                        String stringExtra_4V5 = search35 != null ? search35.getTitle() : null;
                        SearchResults search36 = ((ListEntry) store3.items.get(position)).result;
                        String album5 = search36 != null ? search36.getAlbum() : null;
                        SearchResults search37 = ((ListEntry) store3.items.get(position)).result;
                        Long deezerIdV2 = search37 != null ? search37.getDeezer_id() : null;
                        SearchResults search38 = ((ListEntry) store3.items.get(position)).result;
                        Long stringExtra_6V3 = search38 != null ? search38.getMDurationMs() : null;
                        DispatcherHandle dispatcherV3 = DispatcherRegistry.instance;
                        // This branch passes an ArtistDownloadRequest to Md0.s, with the same
                        // argument order as the other branches.
                        Md0.s(CoroutineScopes.create(CoroutineContexts.defaultContext), ((ArtistInfoFragment2) fragment).scope, null, new ArtistDownloadRequest(null, deezerIdV2, stringExtra_6V3, stringExtra_4V5, stringExtra_4V4), 2);
                        if (deezerIdV2 != null) {
                            SearchResults search39 = ((ListEntry) store3.items.get(position)).result;
                            if (search39 != null) {
                                ArtistInfoFragment2 artistInfoFragment2V = (ArtistInfoFragment2) fragment;
                                FileViewModel trackModel = artistInfoFragment2V.toFileViewModel(search39);
                                long jLongValue2 = deezerIdV2.longValue();
                                Integer num2 = artistInfoFragment2V.driveId;
                                Integer durationV = null;
                                if (stringExtra_6V3 != null) {
                                    durationV = (int) stringExtra_6V3.longValue();
                                }
                                DownloadLinksDialog dialog = new DownloadLinksDialog();
                                Bundle bundle = new Bundle();
                                bundle.putLong("track_deezer_id", jLongValue2);
                                bundle.putString("title", stringExtra_4V5);
                                bundle.putString("artist", stringExtra_4V4);
                                bundle.putString("album", album5);
                                if (durationV != null) {
                                    bundle.putInt("duration", durationV);
                                }
                                bundle.putSerializable("track", trackModel);
                                if (num2 != null) {
                                    // drive_id comes from this fragment's driveId field and is
                                    // omitted when that field is null.
                                    bundle.putInt("drive_id", num2);
                                }
                                dialog.setArguments(bundle);
                                downloadLinksDialog = dialog;
                            } else {
                                downloadLinksDialog = null;
                            }
                            FragmentManager childFragmentManagerV5 = ((ArtistInfoFragment2) fragment).getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManagerV5, "getChildFragmentManager(...)");
                            if (downloadLinksDialog != null) {
                                downloadLinksDialog.show(childFragmentManagerV5, "DownloadLinks");
                                break;
                            }
                        }
                        break;
                    case R.id.play:
                        SearchResults search40 = ((ListEntry) store3.items.get(position)).result;
                        if (search40 != null) {
                            ((PlayerService) ((ArtistInfoFragment2) fragment).lazyDetails.getValue()).playNext(((ArtistInfoFragment2) fragment).toFileViewModel(search40));
                            break;
                        }
                        break;
                    default:
                        return false;
                }
                break;
        }

        // Reached after any handled action, so handled and unhandled taps both report false.
        return false;
    }
}
