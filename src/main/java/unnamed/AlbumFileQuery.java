/*
 * Turns a selected value into an observable result for AlbumSearchViewModel, and kind picks the
 * branch. Kind 0 maps a drive id to its drive. Any other kind maps an artist name to a live query
 * over the Files table. Both branches read the view model's database and selection fields each
 * time invoke runs, so the result follows whatever is selected at that moment.
 */
package unnamed;

import app.beer.dao.AppDatabase;

public final class AlbumFileQuery implements ValueMapper {
    public final int kind;
    public final AlbumSearchViewModel viewModel;

    public AlbumFileQuery(AlbumSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Only kind 0 is special; every other value takes the artist branch.
        switch (kind) {
            case 0:
                {
                    // Maps the selected drive id to its drive, or to all drives when none is selected
                    Integer driveId = (Integer) o;
                    AlbumSearchViewModel viewModel = this.viewModel;
                    RuntimeChecks.checkParameterNotNull(viewModel, "this$0");
                    ObservableValue drive;
                    if (driveId != null) {
                        AppDatabase database = viewModel.database;
                        if (database != null) {
                            FilesDao dao = database.filesDao();
                            if (dao != null) {
                                return dao.getDrive(driveId);
                            }
                        }
                        // A non-null id with no database or no files DAO gives null, not the
                        // all-drives value.
                        drive = null;
                    } else {
                        drive = new ConstantValue("All drives");
                    }
                    return drive;
                }
            default:
                {
                    // Loads the files of the selected artist, by name or by id
                    String artistName = (String) o;
                    AlbumSearchViewModel viewModel = this.viewModel;
                    RuntimeChecks.checkParameterNotNull(viewModel, "this$0");
                    Object artistKey = viewModel.selectedArtistKey.currentValue();
                    AppDatabase database = viewModel.database;
                    QueryLiveData files;
                    // The name query runs only when no artist key is selected but a name is. The
                    // name it binds is the argument o, not the stored selected name. Example: key
                    // null, stored name set and o set to an artist's name give the mAlbumArtist
                    // query.
                    if (artistKey == null && viewModel.selectedArtistName.currentValue() != null) {
                        RuntimeChecks.checkNotNull(database);
                        FilesDao dao = database.filesDao();
                        RuntimeChecks.checkNotNull(dao);
                        RuntimeChecks.checkNotNull(artistName);
                        BoundQuery query = BoundQuery.acquire(1, "SELECT * FROM Files WHERE Files.mAlbumArtist=?");
                        query.bindText(1, artistName);
                        // The result watches the Files table through the database's invalidation
                        // tracker.
                        files = dao.db.invalidationTracker.createLiveData(new String[]{"Files"}, false,
                                new FilesQueryCallable(dao, query, 5));
                    } else {
                        // Otherwise the stored numeric id is used, narrowed to int for binding.
                        // With neither case met, the result is null.
                        Number artistId = viewModel.selectedArtistId;
                        if (artistId != null) {
                            int intValue = artistId.intValue();
                            FilesDao dao = DatabaseUtil.filesDao(database);
                            BoundQuery query = BoundQuery.acquire(1, "SELECT * FROM Files WHERE Files.mAlbumArtistID=?");
                            query.bindNumber(1, intValue);
                            files = dao.db.invalidationTracker.createLiveData(new String[]{"Files"}, false,
                                    new FilesQueryCallable(dao, query, 0));
                        } else {
                            files = null;
                        }
                    }
                    return files;
                }
        }
    }
}
