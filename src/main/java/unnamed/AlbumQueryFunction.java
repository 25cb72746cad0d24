/*
 * Builds the LiveData lists behind an album screen, chosen by kind. With kind 0 the argument is a
 * drive index: -1 lists albums from every drive, any other value filters on drive_id, and
 * MainActivity.groupByAlbumNames decides how rows are grouped. Any other kind builds a search
 * result into a new MediatorLiveData, which follows either the owner's full album list or a LIKE
 * query on album_name. Each query goes through Room's invalidation tracker for the Albums table,
 * so the returned LiveData queries again whenever that table changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;
import app.beer.MainActivity;
import app.beer.dao.AppDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The function used to create the album list using the specified filters
 */
public final class AlbumQueryFunction implements Function1 {

    /**
     * 0 selects the drive-filtered album query; every other value selects the search mediator.
     */
    public final int kind;
    public final AlbumViewModel owner;

    public AlbumQueryFunction(AlbumViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                Integer index = (Integer) arg;
                AlbumViewModel model = owner;
                Intrinsics.checkNotNullParameter(model, "this$0");
                AppDatabase database = model.database;
                LiveData albumList = null;
                // Index -1 applies no drive filter. Every query here leaves out rows whose
                // cloud_id is 20.
                if (index != null && index == -1) {
                    // Without album-name grouping, rows with the same album name but different
                    // artists stay separate; with it, one row is kept per album name.
                    if (!MainActivity.groupByAlbumNames) {
                        FileDao dao = database.getAlbumDao();
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM Albums WHERE cloud_id<>20 GROUP BY album_name,artist_name ORDER BY album_name ASC", 0);
                        albumList = dao.database.getInvalidationTracker().createLiveData(new String[]{"Albums"}, false, new FileDaoLiveQuery(dao, query, 6));
                    } else if (database != null) {
                        FileDao dao = database.getAlbumDao();
                        if (dao != null) {
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM Albums WHERE cloud_id<>20 GROUP BY album_name ORDER BY album_name ASC", 0);
                            albumList = dao.database.getInvalidationTracker().createLiveData(new String[]{"Albums"}, false, new FileDaoLiveQuery(dao, query, 7));
                        }
                    }
                } else if (!MainActivity.groupByAlbumNames) {
                    // A null database, DAO or index throws here. For index 3 the query binds
                    // drive_id=3 and returns that drive's albums, ungrouped and sorted by name.
                    Intrinsics.checkNotNull(database);
                    FileDao dao = database.getAlbumDao();
                    Intrinsics.checkNotNull(dao);
                    Intrinsics.checkNotNull(index);
                    int driveId = index;
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 ORDER BY album_name ASC", 1);
                    query.bindLong(1, driveId);
                    albumList = dao.database.getInvalidationTracker().createLiveData(new String[]{"Albums"}, false, new FileDaoLiveQuery(dao, query, 12));
                } else {
                    Intrinsics.checkNotNull(database);
                    FileDao dao = database.getAlbumDao();
                    // A null DAO here gives a null result instead of throwing.
                    if (dao != null) {
                        Intrinsics.checkNotNull(index);
                        int driveId = index;
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 GROUP BY album_name ORDER BY album_name ASC", 1);
                        query.bindLong(1, driveId);
                        albumList = dao.database.getInvalidationTracker().createLiveData(new String[]{"Albums"}, false, new FileDaoLiveQuery(dao, query, 13));
                    }
                }
                return albumList;

            default:
                String query = (String) arg;
                AlbumViewModel viewModel = owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                MediatorLiveData mediator = new MediatorLiveData();
                MutableLiveData searchQuery = viewModel.searchQuery;
                // The search text comes from the owner's searchQuery at call time.
                Object searchText = searchQuery.getValue();
                LiveData fullAlbums = viewModel.albumList;
                // A null or empty search text makes the mediator follow fullAlbums. The stored
                // search result in viewModel.searchResults, if any, is removed as a source first.
                if (searchText == null || Intrinsics.areEqual(searchQuery.getValue(), "")) {
                    LiveData albums = viewModel.searchResults;
                    if (albums != null) {
                        mediator.removeSource(albums);
                    }
                    // The callback ignores the emitted value and copies whatever
                    // viewModel.albumList holds when the source fires.
                    Observer callback = value -> mediator.setValue(viewModel.albumList.getValue());
                    mediator.addSource(fullAlbums, callback);
                } else {
                    mediator.removeSource(fullAlbums);
                    String albumsName = "Albums";
                    FileDao dao = viewModel.database.getAlbumDao();
                    Object searchQueryValue = searchQuery.getValue();
                    Intrinsics.checkNotNull(searchQueryValue);
                    String text = (String) searchQueryValue;
                    // The bound text is wrapped in % on both sides, so it matches anywhere in
                    // album_name: 'blue' matches 'Kind of Blue', because SQLite's LIKE ignores
                    // ASCII case by default.
                    RoomSQLiteQuery albumSearchQuery = RoomSQLiteQuery.acquire("SELECT * FROM Albums WHERE  cloud_id<>20 AND album_name LIKE '%' || ? || '%' ORDER BY album_name ASC", 1);
                    albumSearchQuery.bindString(1, text);
                    LiveData liveData = dao.database.getInvalidationTracker().createLiveData(new String[]{albumsName}, false, new FileDaoLiveQuery(dao, albumSearchQuery, 14));
                    // The search result is kept so that a later empty search can remove it as a source.
                    viewModel.searchResults = liveData;
                    // Each emitted search list is forwarded to the mediator unchanged.
                    Observer action = mediator::setValue;
                    mediator.addSource(liveData, action);
                }
                // A new mediator is returned on every call, and it only passes values on while it
                // is observed.
                return mediator;
        }
    }
}
