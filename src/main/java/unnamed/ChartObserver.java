/*
 * Runs one of many unrelated single-argument callbacks, chosen by an integer id and applied to a
 * target object fixed at construction. Several ids refresh the adapter rows for the old and the
 * new playing track when a new id arrives. Others build database-backed LiveData for album, drive
 * and genre screens, or paged search flows for a query string, or make small UI updates. invoke
 * reads id and target together, so each id must be paired with a target of the type its branch
 * casts to. Each branch returns the shared unit value, an object for the caller to observe, or
 * null when a needed database, DAO or value is missing.
 */
package unnamed;

import android.view.View;

import app.beer.MainActivity;
import app.beer.dao.AppDatabase;
import app.beer.fragments.playlists.PlayListFrag;
import app.beer.model.Cloud;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared single-argument callback; {@link #id} selects the behaviour and
 * {@link #target} is the object the callback works on.
 */
public final class ChartObserver implements Function1 {
    /**
     * Selects the switch branch in invoke: values 0 to 21 have their own cases, and every other
     * value falls to the settings-switch branch.
     */
    public final int id;
    /**
     * Cast to a branch-specific type on each call, so a wrong pairing with id fails with
     * ClassCastException inside invoke, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a mismatch only shows when invoke runs.
     */
    public ChartObserver(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * arg is cast per branch to Integer, List, String, Boolean or CombinedLoadStates, so a value
     * of another type throws ClassCastException; side-effect branches return unit, and query
     * branches return the object to observe.
     */
    @Override
    public final Object invoke(Object arg) {
        // Captured once so every side-effect branch returns the same value.
        Unit unit = Unit.a;
        Object obj = this.target;
        switch (this.id) {
            case 0:
                // An element that is the target itself is written as the placeholder instead of
                // going through String.valueOf, which would format the target again from inside
                // its own formatting.
                return arg == obj ? "(this Collection)" : String.valueOf(arg);
            case 1: {
                Integer newId = (Integer) arg;
                AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) obj;
                Intrinsics.i(albumArtistFragment2, "this$0");
                // With no adapter yet, the new id is dropped and nothing is stored, so a later
                // call compares against whatever id was stored before.
                ArtistPageAdapter searchResultsAdapter = albumArtistFragment2.adapter;
                if (searchResultsAdapter != null) {
                    AlbumArtistFragment2 fragment = searchResultsAdapter.fragment;
                    // The previous id is read from the adapter's own fragment field, not from the
                    // target passed in, so old and new rows are always judged against the
                    // adapter's owner.
                    Integer oldId = fragment.fallbackId;
                    // Everything below runs only when Intrinsics.b(oldId, newId) is false;
                    // otherwise no field changes and no row is refreshed.
                    if (!Intrinsics.b(oldId, newId)) {
                        fragment.fallbackId = newId;
                        TrackList trackList = searchResultsAdapter.trackList;
                        List currentList = trackList.currentList;
                        Intrinsics.h(currentList, "getCurrentList(...)");
                        Iterator iterator = currentList.iterator();
                        // Linear scan for the first row whose searchResults id matches oldId,
                        // ending at -1 when none does; for example, rows with ids 5, 7 and 9 and
                        // oldId 7 give oldIndex 1.
                        int oldIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                oldIndex = -1;
                                break;
                            }
                            SearchResults searchResults = ((ListItem) iterator.next()).searchResults;
                            if (Intrinsics.b(searchResults != null ? Integer.valueOf(searchResults.id) : null, oldId)) {
                                break;
                            }
                            oldIndex++;
                        }
                        // The same scan for newId; with newId 9 on the rows above, newIndex is 2,
                        // so rows 1 and 2 are refreshed.
                        List currentList2 = trackList.currentList;
                        Intrinsics.h(currentList2, "getCurrentList(...)");
                        Iterator iterator2 = currentList2.iterator();
                        int newIndex = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                newIndex = -1;
                                break;
                            }
                            SearchResults searchResults = ((ListItem) iterator2.next()).searchResults;
                            if (Intrinsics.b(searchResults != null ? Integer.valueOf(searchResults.id) : null, newId)) {
                                break;
                            }
                            newIndex++;
                        }
                        // refresh the previously and the newly highlighted rows
                        if (oldIndex != -1) {
                            searchResultsAdapter.notifyItemChanged(oldIndex);
                        }
                        // The inequality keeps a row found by both scans from being notified
                        // twice.
                        if (newIndex != -1 && newIndex != oldIndex) {
                            searchResultsAdapter.notifyItemChanged(newIndex);
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 2: {
                Integer newId = (Integer) arg;
                AlbumFragment2 albumFragment2 = (AlbumFragment2) obj;
                Intrinsics.i(albumFragment2, "this$0");
                // Same refresh as the branch above, but the rows are FileViewModel items matched
                // only on internalId, and the previous id lives in the owner's savedId.
                AlbumTrackAdapter albumTrackAdapter = albumFragment2.adapter;
                if (albumTrackAdapter != null) {
                    AlbumFragment2 owner = (AlbumFragment2) albumTrackAdapter.owner;
                    Integer oldId = owner.savedId;
                    if (!Intrinsics.b(oldId, newId)) {
                        owner.savedId = newId;
                        TrackList trackList = albumTrackAdapter.trackList;
                        List currentList = trackList.currentList;
                        Intrinsics.h(currentList, "getCurrentList(...)");
                        Iterator iterator = currentList.iterator();
                        int oldIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                oldIndex = -1;
                                break;
                            }
                            int internalId = ((FileViewModel) iterator.next()).internalId;
                            // A null oldId never matches here, so the scan runs to the end and
                            // oldIndex becomes -1, leaving only the new row to refresh.
                            if (oldId != null && internalId == oldId.intValue()) {
                                break;
                            }
                            oldIndex++;
                        }
                        List currentList2 = trackList.currentList;
                        Intrinsics.h(currentList2, "getCurrentList(...)");
                        Iterator iterator2 = currentList2.iterator();
                        int newIndex = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                newIndex = -1;
                                break;
                            }
                            int internalId = ((FileViewModel) iterator2.next()).internalId;
                            // Likewise a null newId gives newIndex -1, so clearing the id
                            // refreshes only the old row.
                            if (newId != null && internalId == newId.intValue()) {
                                break;
                            }
                            newIndex++;
                        }
                        if (oldIndex != -1) {
                            albumTrackAdapter.notifyItemChanged(oldIndex);
                        }
                        if (newIndex != -1 && newIndex != oldIndex) {
                            albumTrackAdapter.notifyItemChanged(newIndex);
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 3: {
                Integer newId = (Integer) arg;
                AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) obj;
                Intrinsics.i(albumInfoFragment, "this$0");
                AlbumTrackAdapter albumTrackAdapter = albumInfoFragment.adapter;
                if (albumTrackAdapter != null) {
                    AlbumInfoFragment owner = (AlbumInfoFragment) albumTrackAdapter.owner;
                    // This variant keeps the previous id in the owner's playingId field.
                    Integer oldId = owner.playingId;
                    if (!Intrinsics.b(oldId, newId)) {
                        owner.playingId = newId;
                        TrackList trackList = albumTrackAdapter.trackList;
                        List currentList = trackList.currentList;
                        Intrinsics.h(currentList, "getCurrentList(...)");
                        Iterator iterator = currentList.iterator();
                        // Example: with oldId 4 and newId 9, a row with internalId 4 and
                        // trackDeezerId 9 stops both scans, so oldIndex equals newIndex and the
                        // guard below refreshes that row once.
                        int oldIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                oldIndex = -1;
                                break;
                            }
                            FileViewModel fileViewModel = (FileViewModel) iterator.next();
                            // a row matches either by its local id or by its Deezer track id
                            if (oldId == null || fileViewModel.internalId != oldId.intValue()) {
                                Long deezerId = fileViewModel.trackDeezerId;
                                if (Intrinsics.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, oldId)) {
                                    break;
                                }
                                oldIndex++;
                            } else {
                                break;
                            }
                        }
                        List currentList2 = trackList.currentList;
                        Intrinsics.h(currentList2, "getCurrentList(...)");
                        Iterator iterator2 = currentList2.iterator();
                        int newIndex = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                newIndex = -1;
                                break;
                            }
                            FileViewModel fileViewModel = (FileViewModel) iterator2.next();
                            if (newId == null || fileViewModel.internalId != newId.intValue()) {
                                Long deezerId = fileViewModel.trackDeezerId;
                                if (Intrinsics.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, newId)) {
                                    break;
                                }
                                newIndex++;
                            } else {
                                break;
                            }
                        }
                        if (oldIndex != -1) {
                            albumTrackAdapter.notifyItemChanged(oldIndex);
                        }
                        if (newIndex != -1 && newIndex != oldIndex) {
                            albumTrackAdapter.notifyItemChanged(newIndex);
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 4: {
                // Builds the track query for the album screen; arg is not read here.
                AlbumInfoViewModel albumInfoViewModel = (AlbumInfoViewModel) obj;
                Intrinsics.i(albumInfoViewModel, "this$0");
                // A static flag read at call time, so a change to it affects only the LiveData
                // built by later calls.
                boolean groupByAlbumNames = MainActivity.groupByAlbumNames;
                LiveData liveData = albumInfoViewModel.liveData;
                AppDatabase appDatabase = albumInfoViewModel.database;
                // Four outcomes. Ungrouped with a liveData value queries by albumId, and ungrouped
                // without one queries by artist and album name. Grouped, the
                // Intrinsics.b(showTrashed, Boolean.FALSE) branch queries by album name, narrowed
                // to the drive in liveData when there is one. Every other grouped case queries by
                // artist and album name.
                if (!groupByAlbumNames) {
                    if (liveData.d() != null) {
                        if (appDatabase != null) {
                            FileDao albumDao = appDatabase.getAlbumDao();
                            if (albumDao != null) {
                                Integer albumId = albumInfoViewModel.albumId;
                                // albumId must be set on this path; the unboxing on the next line
                                // depends on it.
                                Intrinsics.f(albumId);
                                int intValue = albumId;
                                // The first argument to SqlQuery.a equals the count of ?
                                // placeholders in the SQL text, and the same pairing holds for
                                // every SqlQuery in this class.
                                SqlQuery query = SqlQuery.a(1, "SELECT * FROM Files WHERE Files.mAlbumID=?");
                                query.N(1, intValue);
                                return albumDao.database.e.b(new String[]{"Files"}, false, new FileDaoLiveQuery(albumDao, query, 1));
                            }
                        }
                    } else {
                        String artistName = albumInfoViewModel.artistName;
                        if (artistName != null) {
                            String albumName = albumInfoViewModel.albumName;
                            if (albumName != null && appDatabase != null) {
                                FileDao albumDao = appDatabase.getAlbumDao();
                                if (albumDao != null) {
                                    return albumDao.getFilesByAlbumArtistAndAlbum(artistName, albumName);
                                }
                            }
                        }
                    }
                } else if (Intrinsics.b(albumInfoViewModel.showTrashed, Boolean.FALSE)) {
                    if (liveData.d() != null) {
                        String albumName = albumInfoViewModel.albumName;
                        if (albumName != null && appDatabase != null) {
                            FileDao albumDao = appDatabase.getAlbumDao();
                            if (albumDao != null) {
                                // The drive id is read again from liveData rather than reused from
                                // the check above, and is treated as a Number for binding.
                                Object driveId = liveData.d();
                                Intrinsics.f(driveId);
                                int intValue = ((Number) driveId).intValue();
                                // The album name is bound to the first placeholder and the drive
                                // id to the second, in the order they appear in the SQL.
                                SqlQuery query = SqlQuery.a(2, "SELECT * FROM Files WHERE mAlbum=? and driveId=? and file_kind <> \"DIR\" COLLATE NOCASE");
                                query.m(1, albumName);
                                query.N(2, intValue);
                                return albumDao.database.e.b(new String[]{"Files"}, false, new FileDaoLiveQuery(albumDao, query, 2));
                            }
                        }
                    } else {
                        String albumName = albumInfoViewModel.albumName;
                        if (albumName != null && appDatabase != null) {
                            FileDao albumDao = appDatabase.getAlbumDao();
                            if (albumDao != null) {
                                SqlQuery query = SqlQuery.a(1, "SELECT * FROM Files WHERE mAlbum=? and file_kind <> \"DIR\" COLLATE NOCASE");
                                query.m(1, albumName);
                                return albumDao.database.e.b(new String[]{"Files"}, false, new FileDaoLiveQuery(albumDao, query, 28));
                            }
                        }
                    }
                } else {
                    String artistName = albumInfoViewModel.artistName;
                    if (artistName != null) {
                        String albumName = albumInfoViewModel.albumName;
                        if (albumName != null && appDatabase != null) {
                            FileDao albumDao = appDatabase.getAlbumDao();
                            if (albumDao != null) {
                                return albumDao.getFilesByAlbumArtistAndAlbum(artistName, albumName);
                            }
                        }
                    }
                }
                return null;
            }
            case 5: {
                Integer driveId = (Integer) arg;
                ChangeImageViewModel cloudPhotoRepository = (ChangeImageViewModel) obj;
                Intrinsics.i(cloudPhotoRepository, "this$0");
                if (driveId != null) {
                    // For a given drive the DAO supplies its display names; null comes back only
                    // when the database or its DAO is absent.
                    AppDatabase appDatabase = cloudPhotoRepository.database;
                    if (appDatabase != null) {
                        FileDao albumDao = appDatabase.getAlbumDao();
                        if (albumDao != null) {
                            return albumDao.getDriveDisplayNames(driveId);
                        }
                    }
                } else {
                    // A null drive id gets a fixed label wrapped in LiveData, so callers observe
                    // LiveData in both cases.
                    return new MutableLiveData("All drives");
                }
                return null;
            }
            case 6: {
                Integer newId = (Integer) arg;
                // Same refresh as the album-info branch, matching rows on internalId or
                // trackDeezerId, with the previous id kept in the owner's savedScrollY field.
                ChartFragment chartFragment = (ChartFragment) obj;
                Intrinsics.i(chartFragment, "this$0");
                AlbumTrackAdapter albumTrackAdapter = chartFragment.adapter;
                if (albumTrackAdapter != null) {
                    ChartFragment owner = (ChartFragment) albumTrackAdapter.owner;
                    Integer oldId = owner.savedScrollY;
                    if (!Intrinsics.b(oldId, newId)) {
                        owner.savedScrollY = newId;
                        TrackList trackList = albumTrackAdapter.trackList;
                        List currentList = trackList.currentList;
                        Intrinsics.h(currentList, "getCurrentList(...)");
                        Iterator iterator = currentList.iterator();
                        int oldIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                oldIndex = -1;
                                break;
                            }
                            FileViewModel fileViewModel = (FileViewModel) iterator.next();
                            if (oldId == null || fileViewModel.internalId != oldId.intValue()) {
                                Long deezerId = fileViewModel.trackDeezerId;
                                if (Intrinsics.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, oldId)) {
                                    break;
                                }
                                oldIndex++;
                            } else {
                                break;
                            }
                        }
                        List currentList2 = trackList.currentList;
                        Intrinsics.h(currentList2, "getCurrentList(...)");
                        Iterator iterator2 = currentList2.iterator();
                        int newIndex = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                newIndex = -1;
                                break;
                            }
                            FileViewModel fileViewModel = (FileViewModel) iterator2.next();
                            if (newId == null || fileViewModel.internalId != newId.intValue()) {
                                Long deezerId = fileViewModel.trackDeezerId;
                                if (Intrinsics.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, newId)) {
                                    break;
                                }
                                newIndex++;
                            } else {
                                break;
                            }
                        }
                        if (oldIndex != -1) {
                            albumTrackAdapter.notifyItemChanged(oldIndex);
                        }
                        if (newIndex != -1 && newIndex != oldIndex) {
                            albumTrackAdapter.notifyItemChanged(newIndex);
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 7: {
                GenreLoader genreLoader = (GenreLoader) obj;
                Intrinsics.i(genreLoader, "this$0");
                // A fresh mediator is built and returned on every call; which sources it gets
                // depends on the mode held in modeHolder at call time.
                MediatorLiveData mediatorLiveData = new MediatorLiveData(0);
                Object mode = genreLoader.modeHolder.d();
                GenreMode genreMode = GenreMode.GENRES;
                LiveData selectedDriveId = genreLoader.selectedDriveId;
                AppDatabase appDatabase = genreLoader.database;
                if (mode == genreMode) {
                    mediatorLiveData.m(genreLoader.sourceData);
                    // In this mode the database and DAO are required, with no null fallback,
                    // unlike the album query branch.
                    Intrinsics.f(appDatabase);
                    FileDao albumDao = appDatabase.getAlbumDao();
                    Intrinsics.f(albumDao);
                    Integer driveId = (Integer) selectedDriveId.d();
                    // Lists each genre with its number of distinct albums and of tracks, counting
                    // only FILE rows and leaving out rows with mCloudId 20. With driveId 3 bound
                    // to both placeholders, the second test fails and only driveId=3 rows pass.
                    SqlQuery query = SqlQuery.a(2, "SELECT DISTINCT mGenre as genre_name, count( DISTINCT mAlbum) as album_number, count(*) as track_number FROM Files WHERE (driveId=? or ? is null) AND (file_kind='FILE') and (mCloudId<>20) GROUP BY mGenre");
                    // the drive id is bound twice: a null id matches every drive
                    if (driveId == null) {
                        query.s(1);
                    } else {
                        query.N(1, driveId.intValue());
                    }
                    if (driveId == null) {
                        query.s(2);
                    } else {
                        query.N(2, driveId.intValue());
                    }
                    LiveCloudList genres = albumDao.database.e.b(new String[]{"Files"}, false, new FileDaoLiveQuery(albumDao, query, 8));
                    // The genre query is attached to the mediator through a LoadSourceMediator in
                    // an ObserverWrapper; the two branches differ only in the source LiveData and
                    // the last LoadSourceMediator argument.
                    LoadSourceMediator loadSourceMediator = new LoadSourceMediator(genreLoader, mediatorLiveData, genres, 0);
                    mediatorLiveData.l(genres, new ObserverWrapper(7, loadSourceMediator));
                } else {
                    // Other modes list grouped items for the selected drive and genreLoader.filter
                    // instead of genre counts, and sourceData is not attached.
                    LiveCloudList items = StringUtils.fileDao(appDatabase).getGroupedList((Integer) selectedDriveId.d(), genreLoader.filter);
                    LoadSourceMediator loadSourceMediator = new LoadSourceMediator(genreLoader, mediatorLiveData, items, 1);
                    mediatorLiveData.l(items, new ObserverWrapper(7, loadSourceMediator));
                }
                return mediatorLiveData;
            }
            case 8: {
                // Unboxing means a null arg throws NullPointerException before the loader is
                // reached.
                int position = (Integer) arg;
                return ((RangeLoader) obj).load(position);
            }
            case 9: {
                List list = (List) arg;
                MenuActivityViewModel menuActivityViewModel = (MenuActivityViewModel) obj;
                Intrinsics.i(menuActivityViewModel, "this$0");
                // A null list gives -1 and the loop is skipped; for example, three clouds give
                // lastIndex 2, so indices 0, 1 and 2 are visited and the method returns after
                // index 2.
                int lastIndex = list != null ? list.size() - 1 : -1;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        // Cloud ids key resultsMap, so a duplicate id later in the list finds the
                        // entry stored earlier in the same pass.
                        int cloudId = ((Cloud) list.get(index)).fId;
                        HashMap hashMap = menuActivityViewModel.resultsMap;
                        LiveData existing = (LiveData) hashMap.get(cloudId);
                        // start observing again only when nothing observes the old entry
                        if (existing == null || existing.b.w <= 0) {
                            MediatorLiveData workInfos = menuActivityViewModel.workManager.i(String.valueOf(cloudId));
                            // The new LiveData replaces the old entry under the same cloud id.
                            hashMap.put(cloudId, workInfos);
                        }
                        if (index == lastIndex) {
                            return unit;
                        }
                        index++;
                    }
                } else {
                    return unit;
                }
            }
            case 10: {
                CombinedLoadStates loadState = (CombinedLoadStates) arg;
                ArtistPagingFragment3 artistPagingFragment3 = (ArtistPagingFragment3) obj;
                Intrinsics.i(artistPagingFragment3, "this$0");
                Intrinsics.i(loadState, "loadState");
                // The three paging branches act on their own adapter only when loadState.c.a is
                // true; otherwise they return unit with no effect.
                if (loadState.c.a) {
                    artistPagingFragment3.getAlbumsAdapter().b();
                }
                return unit;
            }
            case 11: {
                CombinedLoadStates loadState = (CombinedLoadStates) arg;
                ArtistPagingFragment4 artistPagingFragment4 = (ArtistPagingFragment4) obj;
                Intrinsics.i(artistPagingFragment4, "this$0");
                Intrinsics.i(loadState, "loadState");
                if (loadState.c.a) {
                    artistPagingFragment4.getOnlineArtistsAdapter().b();
                }
                return unit;
            }
            case 12: {
                CombinedLoadStates loadState = (CombinedLoadStates) arg;
                PagingPlaylistsFragment pagingPlaylistsFragment = (PagingPlaylistsFragment) obj;
                Intrinsics.i(pagingPlaylistsFragment, "this$0");
                Intrinsics.i(loadState, "loadState");
                if (loadState.c.a) {
                    OnlineItemAdapter onlineItemAdapter = pagingPlaylistsFragment.adapter;
                    Intrinsics.f(onlineItemAdapter != null ? Integer.valueOf(onlineItemAdapter.b()) : null);
                }
                return unit;
            }
            case 13: {
                String playlistName = (String) arg;
                PlayListFrag playListFrag = (PlayListFrag) obj;
                Intrinsics.i(playListFrag, "this$0");
                // A null name is ignored; otherwise a PlayListInsertJob carrying the fragment and
                // the name is handed to BuildersKt.D.
                if (playlistName != null) {
                    BuildersKt.D(BuildersKt.a(MainDispatcherLoader.v), null, null, new PlayListInsertJob(playListFrag, playlistName, null), 3);
                }
                return unit;
            }
            case 14: {
                List list = (List) arg;
                PlaylistController playlistController = (PlaylistController) obj;
                Intrinsics.i(playlistController, "this$0");
                Intrinsics.i(list, "it");
                MediatorLiveData mediatorLiveData = new MediatorLiveData(0);
                // PlaylistListLoader gets only the controller, and it is started in the
                // controller's view model scope.
                BuildersKt.D(ViewModelKt.getViewModelScope(playlistController), null, null, new PlaylistListLoader(playlistController, null), 3);
                return mediatorLiveData;
            }
            case 15: {
                Integer position = (Integer) arg;
                HostContext hostContext = (HostContext) obj;
                Intrinsics.i(hostContext, "this$0");
                View view = hostContext.recyclerView;
                // View.post queues the runnable on the UI thread's message queue to run after the
                // current work; with no recycler view, the position is dropped.
                if (view != null) {
                    view.post(new MultiTaskRunnable2(hostContext, 6, position));
                }
                return unit;
            }
            case 16: {
                Integer newId = (Integer) arg;
                CloudSearchFragment searchFragment2 = (CloudSearchFragment) obj;
                Intrinsics.i(searchFragment2, "this$0");
                // A null id is ignored, and the adapter keeps its previous playingId.
                if (newId != null) {
                    SearchSectionsAdapter searchResultsAdapter2 = searchFragment2.searchAdapter;
                    if (searchResultsAdapter2 != null) {
                        int newIdValue = newId;
                        Integer oldId = searchResultsAdapter2.playingId;
                        // Unlike the row branches above, the previous id here is held on the
                        // adapter itself.
                        if (oldId == null || oldId.intValue() != newIdValue) {
                            searchResultsAdapter2.playingId = newId;
                            ArrayList items = searchResultsAdapter2.items;
                            if (items != null) {
                                int lastIndex = items.size() - 1;
                                int index = 0;
                                // Every row is checked against both ids and each match is
                                // refreshed, with items read again on every step. For example, ids
                                // 3, 8 and 3 with old 8 and new 3 refresh rows 0, 1 and 2.
                                while (index <= lastIndex) {
                                    ArrayList currentItems = searchResultsAdapter2.items;
                                    if (currentItems != null) {
                                        SearchResults searchResults = (SearchResults) currentItems.get(index);
                                        if (searchResults != null && newIdValue == searchResults.id) {
                                            searchResultsAdapter2.notifyItemChanged(index);
                                        }
                                    }
                                    ArrayList currentItems2 = searchResultsAdapter2.items;
                                    SearchResults searchResults2 = currentItems2 != null ? (SearchResults) currentItems2.get(index) : null;
                                    if (Intrinsics.b(oldId, searchResults2 != null ? Integer.valueOf(searchResults2.id) : null)) {
                                        searchResultsAdapter2.notifyItemChanged(index);
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 17: {
                String query = (String) arg;
                SearchRepositoryA searchRepositoryA = (SearchRepositoryA) obj;
                // A new paged flow is built for each query string and tied to the repository's
                // view model scope. The four search branches differ only in the target type and
                // the final PagedSourceFactory argument, 0 to 3.
                return DbUtil.c(Preconditions.d(new PagedFlowBuilder(new PagedFlowSource(new PagedSourceFactory(searchRepositoryA, query, 0), null), null, new PagingConfig(10, 20, 20)).flow), ViewModelKt.getViewModelScope(searchRepositoryA));
            }
            case 18: {
                String query = (String) arg;
                ArtistViewModel artistViewModel = (ArtistViewModel) obj;
                return DbUtil.c(Preconditions.d(new PagedFlowBuilder(new PagedFlowSource(new PagedSourceFactory(artistViewModel, query, 1), null), null, new PagingConfig(10, 20, 20)).flow), ViewModelKt.getViewModelScope(artistViewModel));
            }
            case 19: {
                String query = (String) arg;
                SearchRepositoryC searchRepositoryC = (SearchRepositoryC) obj;
                return DbUtil.c(Preconditions.d(new PagedFlowBuilder(new PagedFlowSource(new PagedSourceFactory(searchRepositoryC, query, 2), null), null, new PagingConfig(10, 20, 20)).flow), ViewModelKt.getViewModelScope(searchRepositoryC));
            }
            case 20: {
                String query = (String) arg;
                SearchRepositoryD searchRepositoryD = (SearchRepositoryD) obj;
                return DbUtil.c(Preconditions.d(new PagedFlowBuilder(new PagedFlowSource(new PagedSourceFactory(searchRepositoryD, query, 3), null), null, new PagingConfig(10, 20, 20)).flow), ViewModelKt.getViewModelScope(searchRepositoryD));
            }
            case 21:
                Intrinsics.i(arg, "it");
                // arg must be non-null to pass the check, but its value is not passed on to the
                // thunk.
                return ((ThunkFunction) obj).invoke();
            default: {
                // Reached for every id outside 0 to 21. A null value leaves the switch as it is,
                // and the binding must exist whenever a value arrives.
                Boolean checked = (Boolean) arg;
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Intrinsics.i(settingsFragment, "this$0");
                if (checked != null) {
                    SettingsBinding settingsBinding = settingsFragment.binding;
                    Intrinsics.f(settingsBinding);
                    settingsBinding.toggleSwitch.setChecked(checked.booleanValue());
                }
                return unit;
            }
        }
    }
}
