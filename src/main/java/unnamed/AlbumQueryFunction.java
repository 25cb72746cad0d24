package unnamed;

import app.beer.MainActivity;
import app.beer.dao.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * The function used to create the album list using the specified filters
 */
public final class AlbumQueryFunction implements GT {

    public final int kind;
    public final AlbumViewModel owner;

    public AlbumQueryFunction(AlbumViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 turns a drive index into an album list. Any other kind turns the current search
        // text into a mediator.
        switch (kind) {
            case 0:
                Integer index = (Integer) obj;
                AlbumViewModel model = owner;
                Intrinsics.checkNotNullParameter(model, "this$0");
                AppDatabase database = model.b;
                LiveCloudList albumList = null;
                // -1 selects every drive, so these queries have no drive_id filter. Every query
                // excludes cloud_id 20.
                if (index != null && index == -1) {
                    // When groupByAlbumNames is false, rows are grouped by album and artist. When
                    // it is true, they are grouped by album name only, so same-named albums by
                    // different artists collapse into one row.
                    if (!MainActivity.groupByAlbumNames) {
                        FileDao dao = XT0.d(database);
                        SqlQuery query = SqlQuery.a(0, "SELECT DISTINCT * FROM Albums WHERE cloud_id<>20 GROUP BY album_name,artist_name ORDER BY album_name ASC");
                        albumList = dao.database.e.b(new String[]{"Albums"}, false, new FileListLoader2(dao, query, 6));
                    } else if (database != null) {
                        FileDao dao = database.getAlbumDao();
                        if (dao != null) {
                            SqlQuery query = SqlQuery.a(0, "SELECT DISTINCT * FROM Albums WHERE cloud_id<>20 GROUP BY album_name ORDER BY album_name ASC");
                            albumList = dao.database.e.b(new String[]{"Albums"}, false, new FileListLoader2(dao, query, 7));
                        }
                    }
                } else if (!MainActivity.groupByAlbumNames) {
                    Intrinsics.checkNotNull(database);
                    FileDao dao = database.getAlbumDao();
                    Intrinsics.checkNotNull(dao);
                    Intrinsics.checkNotNull(index);
                    int intValue = index;
                    SqlQuery query = SqlQuery.a(1, "SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 ORDER BY album_name ASC");
                    // The drive index is bound as parameter 1, not concatenated into the SQL.
                    query.N(1, intValue);
                    albumList = dao.database.e.b(new String[]{"Albums"}, false, new FileListLoader2(dao, query, 12));
                } else {
                    Intrinsics.checkNotNull(database);
                    FileDao dao = database.getAlbumDao();
                    if (dao != null) {
                        Intrinsics.checkNotNull(index);
                        int intValue = index;
                        SqlQuery query = SqlQuery.a(1, "SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 GROUP BY album_name ORDER BY album_name ASC");
                        query.N(1, intValue);
                        albumList = dao.database.e.b(new String[]{"Albums"}, false, new FileListLoader2(dao, query, 13));
                    }
                }
                return albumList;

            default:
                String query = (String) obj;
                AlbumViewModel viewModel = owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ch0 mediator = new ch0(0);
                ChartLiveData searchQuery = viewModel.g;
                Object searchText = searchQuery.d();
                ch0 fullAlbums = viewModel.f;
                // A null or empty search text makes the mediator follow fullAlbums. The stored
                // search result in viewModel.h, if any, is handed to m first.
                if (searchText == null || Intrinsics.areEqual(searchQuery.d(), "")) {
                    LiveCloudList albums = viewModel.h;
                    if (albums != null) {
                        mediator.m(albums);
                    }
                    FileLoadingCallback callback = new FileLoadingCallback(viewModel, 0, mediator);
                    mediator.l(fullAlbums, new ObserverWrapper(3, callback));
                } else {
                    mediator.m(fullAlbums);
                    String albumsName = "Albums";
                    FileDao dao = XT0.d(viewModel.b);
                    Object searchQueryValue = searchQuery.d();
                    Intrinsics.checkNotNull(searchQueryValue);
                    String text = (String) searchQueryValue;
                    // The text is bound and wrapped in % wildcards, giving a substring match. A %
                    // or _ inside the text also acts as a wildcard under LIKE.
                    SqlQuery albumSearchQuery = SqlQuery.a(1, "SELECT * FROM Albums WHERE  cloud_id<>20 AND album_name LIKE '%' || ? || '%' ORDER BY album_name ASC");
                    albumSearchQuery.m(1, text);
                    LiveCloudList liveData = dao.database.e.b(new String[]{albumsName}, false, new FileListLoader2(dao, albumSearchQuery, 14));
                    // The search result is kept so that a later empty search can pass it to m.
                    viewModel.h = liveData;
                    QueueInsertAction action = new QueueInsertAction(viewModel, mediator, liveData, 0);
                    mediator.l(liveData, new ObserverWrapper(3, action));
                }
                return mediator;
        }
    }
}
