/*
 * Maps one string argument and an integer selector onto a fixed set of SQLite statements. Some
 * target work-scheduling tables: dependency, workspec, workname, worktag, WorkProgress,
 * SystemIdInfo and Preference. Others target media tables: queues, AlbumArtists, Albums and Files.
 * A caller builds the object with the argument and selector, then passes a DatabaseConnection to
 * invoke. invoke prepares the statement for that selector, binds the argument, steps the cursor,
 * and turns the rows into a Boolean, Long, list, entity, change count or Unit, closing the cursor
 * in a finally block. Selectors 10, 16 and 21 to 27 hand off to private helpers that follow the
 * same prepare, bind, step, close sequence, while selector 12 receives a String instead of a
 * connection and never touches the database. Both fields are final, so every call on one instance
 * runs the same statement with the same binding.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import app.beer.model.Album;
import app.beer.model.Artist;
import app.beer.model.QueueEntity;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/* Runs one of several single-argument statements, selected by queryIndex and bound to argument$inlined. */
public final class WorkSqlQuery implements Function {
    /**
     * Picks the branch in invoke. Values 0 through 27 have their own cases, and every other value,
     * including negatives, falls to the worktag delete in the default branch.
     */
    public final int queryIndex;
    /**
     * The single value bound to the placeholders of every statement, or combined with the incoming
     * text in selector 12. Each helper copies it into a local whose name fits its query.
     */
    public final String argument$inlined;

    /**
     * Stores both values without checks. A null argument is caught by the null checks in selectors
     * 4, 7 and 8; in the other branches it reaches bindString or, in selector 12, a length call.
     */
    public WorkSqlQuery(String argument, int queryIndex) {
        this.queryIndex = queryIndex;
        this.argument$inlined = argument;
    }

    /**
     * Returns Object because the result type depends on the selector, so callers must cast to what
     * their branch produces. Every branch except 12 casts the parameter to DatabaseConnection, and
     * 12 casts it to String. A parameter of the wrong type therefore fails with a
     * ClassCastException before any SQL is prepared.
     */
    @Override
    public final Object invoke(Object connection) {
        // Shared result holder, used by branch 0 and reset to null in branch 17 before use.
        Object obj;
        // Holds the Boolean outcome of branch 2 until it is boxed for return.
        boolean z;
        // Local copy of the argument used by the inline branches; the helpers read the field
        // themselves.
        String arg$iv2 = this.argument$inlined;

        switch (queryIndex) {
            // Reports whether any dependency row names the argument as its prerequisite.
            // COUNT(*)>0 makes SQLite return one row holding 1 or 0. With three matching rows
            // COUNT is 3, 3>0 yields 1, and the branch returns true; with none it returns false.
            case 0: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    // Placeholders are numbered from 1, so index 1 fills the only ? in the
                    // statement.
                    _stmt.bindString(1, arg$iv2);
                    // An aggregate without GROUP BY always produces one row, so the else branch is
                    // a fallback for a cursor that yields nothing.
                    if (_stmt.step()) {
                        obj = Boolean.valueOf(((int) _stmt.getLong(0)) != 0);
                    } else {
                        obj = false;
                    }
                    // The value is computed before the finally block runs, so the cursor closes
                    // both on this return and when bind or step throws.
                    return obj;
                } finally {
                    _stmt.close();
                }
            }
            // Lists the work_spec_id of every dependency row whose prerequisite is the argument.
            // Rows come in the order SQLite returns them, and no match gives an empty list rather
            // than null.
            case 1: {
                DatabaseConnection _connection2 = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                String _sql2 = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
                QueryCursor _stmt2 = _connection2.prepare(_sql2);
                try {
                    _stmt2.bindString(1, arg$iv2);
                    // Raw list; the caller decides the element type, which here is always String
                    // from column 0.
                    ArrayList list = new ArrayList();
                    while (_stmt2.step()) {
                        String item = _stmt2.getString(0);
                        list.add(item);
                    }
                    return list;
                } finally {
                    _stmt2.close();
                }
            }
            // Returns true when the work spec named by the argument has no prerequisite whose
            // workspec state is anything but 2. Example: two prerequisites, one in state 2 and one
            // in state 1, give COUNT 1, so 1=0 yields 0 and the branch returns false. With no
            // dependency rows COUNT is 0 and it returns true. Prerequisite ids without a workspec
            // row are not counted, because the IN subquery only lists existing ids.
            case 2: {
                DatabaseConnection _connection3 = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                String _sql3 = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
                QueryCursor _stmt3 = _connection3.prepare(_sql3);
                try {
                    _stmt3.bindString(1, arg$iv2);
                    if (_stmt3.step()) {
                        // The int cast then nonzero test turns the 1 or 0 from the comparison into
                        // a boolean.
                        z = ((int) _stmt3.getLong(0)) != 0;
                    } else {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                } finally {
                    _stmt3.close();
                }
            }
            // Looks up the long_value stored under the key given by the argument in Preference. It
            // returns null both when no row has that key and when the row exists with a NULL
            // long_value, so callers cannot tell these two cases apart.
            case 3: {
                Long l;
                DatabaseConnection _connection4 = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                // key is backquoted in the SQL so the column name is read as an identifier.
                String _sql4 = "SELECT long_value FROM Preference where `key`=?";
                QueryCursor _stmt4 = _connection4.prepare(_sql4);
                try {
                    _stmt4.bindString(1, arg$iv2);

                    if (_stmt4.step()) {
                        // The isNull test is what lets a stored NULL come back as null instead of
                        // as whatever getLong returns for it.
                        if (_stmt4.isNull(0)) {
                            l = null;
                        } else l = _stmt4.getLong(0);
                        return l;
                    } else {
                        l = null;
                        return l;
                    }
                } finally {
                    _stmt4.close();
                }

            }
            // Fetches at most one queue by exact queue_name match. LIMIT 1 means only the first
            // matching row is mapped, and null comes back when nothing matches.
            case 4: {
                QueueEntity result = null;
                DatabaseConnection _connection = (DatabaseConnection) connection;
                String name = arg$iv2;
                // The name is null-checked before the connection, so a null argument fails here
                // even with a valid connection.
                Intrinsics.checkNotNullParameter(name, "$name");
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql5 = "SELECT * FROM queues WHERE queue_name = ? LIMIT 1";
                QueryCursor _stmt5 = _connection.prepare(_sql5);
                try {
                    _stmt5.bindString(1, name);
                    // Column positions are looked up by name because SELECT * leaves their order
                    // to the table definition. The lookup happens once, before step, and serves
                    // the single row.
                    int _columnIndexOfQueueId = CursorColumns.getColumnIndex(_stmt5, "queue_id");
                    int _columnIndexOfQueueName = CursorColumns.getColumnIndex(_stmt5, "queue_name");
                    int _columnIndexOfCreatedAt = CursorColumns.getColumnIndex(_stmt5, "created_at");

                    if (_stmt5.step()) {
                        long queueId = _stmt5.getLong(_columnIndexOfQueueId);

                        // queue_name is read without an isNull check and passed straight to the
                        // QueueEntity constructor.
                        String queueName = _stmt5.getString(_columnIndexOfQueueName);

                        long createdAt = _stmt5.getLong(_columnIndexOfCreatedAt);
                        result = new QueueEntity(queueId, queueName, createdAt);
                    }

                    return result;
                } finally {
                    _stmt5.close();
                }
            }
            // Searches album artists whose name contains the argument as a substring and produces
            // one Artist per distinct album_artist_name. Columns are read by position 0 to 17, so
            // adding, removing or reordering a name in the SELECT list means shifting every index
            // below.
            case 5: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // album_artist_name is aliased to artist_name, but reading by position makes the
                // alias irrelevant to the Java side.
                String _sql = "SELECT " +
                        "fId, " +
                        "album_artist_name as artist_name, " +
                        "id_in_fileviewmodel," +
                        "cloud_id,drive_id, " +
                        "thumbnailimage_link," +
                        "discogs_result, discogs_res, vibrant," +
                        "darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor," +
                        "artist_deezer_id " +
                        "FROM AlbumArtists " +
                        "WHERE album_artist_name LIKE '%' || ? || '%' " +
                        "GROUP BY album_artist_name";

                // Because of GROUP BY, the columns other than album_artist_name come from one row
                // of each group, and SQLite does not define which one. Two rows for the same
                // artist with different thumbnails therefore yield only one of the two thumbnails.
                // LIKE treats % and _ inside the argument as wildcards and ignores case for ASCII
                // letters.
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    // Filled in SQL result order; no sort is applied beyond what the grouping
                    // produces.
                    ArrayList<Artist> list = new ArrayList();
                    while (_stmt.step()) {
                        // fId and id_in_fileviewmodel go to int parameters and are read without an
                        // isNull check; every other column passes a stored NULL on as a Java null.
                        int fId = (int) _stmt.getLong(0);

                        String artistName = _stmt.isNull(1) ? null : _stmt.getString(1);

                        int idInFileViewModel = (int) _stmt.getLong(2);

                        // Integer columns are narrowed from long with an int cast, so values
                        // outside the int range wrap; for example 4294967297 becomes 1.
                        Integer cloudId = _stmt.isNull(3) ? null : (int) _stmt.getLong(3);
                        Integer driveId = _stmt.isNull(4) ? null : (int) _stmt.getLong(4);

                        String thumbnailImageLink = _stmt.isNull(5) ? null : _stmt.getString(5);

                        String discogsResult = _stmt.isNull(6) ? null : _stmt.getString(6);
                        Integer discogsRes = _stmt.isNull(7) ? null : (int) _stmt.getLong(7);
                        Integer vibrant = _stmt.isNull(8) ? null : (int) _stmt.getLong(8);
                        Integer darkVibrant = _stmt.isNull(9) ? null : (int) _stmt.getLong(9);
                        Integer lightVibrant = _stmt.isNull(10) ? null : (int) _stmt.getLong(10);
                        Integer muted = _stmt.isNull(11) ? null : (int) _stmt.getLong(11);
                        Integer darkMuted = _stmt.isNull(12) ? null : (int) _stmt.getLong(12);
                        Integer lightMuted = _stmt.isNull(13) ? null : (int) _stmt.getLong(13);

                        Integer dominant = _stmt.isNull(14) ? null : (int) _stmt.getLong(14);
                        Integer titleTextColor = _stmt.isNull(15) ? null : (int) _stmt.getLong(15);

                        Integer bodyTextColor = _stmt.isNull(16) ? null : (int) _stmt.getLong(16);
                        Integer artistDeezerId = _stmt.isNull(17) ? null : (int) _stmt.getLong(17);

                        // The seventh constructor argument is always null because this query has
                        // no column for it.
                        list.add(new Artist(fId, artistName, idInFileViewModel, cloudId, driveId,
                                thumbnailImageLink, null, discogsResult, discogsRes,
                                vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted,
                                dominant, titleTextColor, bodyTextColor, artistDeezerId));
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            }
            // Returns albums whose album_name contains the argument, excluding rows with cloud_id
            // 20, sorted by album_name ascending. A row whose cloud_id is NULL is also excluded,
            // because NULL<>20 is not true in SQL.
            case 6: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT * FROM Albums WHERE  cloud_id<>20 AND album_name LIKE '%' || ? || '%' ORDER BY album_name ASC";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    // Indexes are resolved by column name once, before the loop, so the column
                    // order of the Albums table does not matter. Renaming a column in the table
                    // means renaming its lookup here as well.
                    int _columnIndexOfFId = CursorColumns.getColumnIndex(_stmt, "fId");
                    int _columnIndexOfArtistName = CursorColumns.getColumnIndex(_stmt, "artist_name");
                    int _columnIndexOfAlbumName = CursorColumns.getColumnIndex(_stmt, "album_name");
                    int _columnIndexOfAlbumArtistName = CursorColumns.getColumnIndex(_stmt, "album_artist_name");
                    int _columnIndexOfIdInFileViewModel = CursorColumns.getColumnIndex(_stmt, "id_in_fileviewmodel");
                    int _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloud_id");
                    int _columnIndexOfDriveId = CursorColumns.getColumnIndex(_stmt, "drive_id");
                    int _columnIndexOfThumbnailImageLink = CursorColumns.getColumnIndex(_stmt, "thumbnailimage_link");
                    int _columnIndexOfVibrant = CursorColumns.getColumnIndex(_stmt, "vibrant");
                    int _columnIndexOfDarkVibrant = CursorColumns.getColumnIndex(_stmt, "darkVibrant");
                    int _columnIndexOfLightVibrant = CursorColumns.getColumnIndex(_stmt, "lightVibrant");
                    int _columnIndexOfMuted = CursorColumns.getColumnIndex(_stmt, "muted");
                    int _columnIndexOfDarkMuted = CursorColumns.getColumnIndex(_stmt, "darkMuted");
                    int _columnIndexOfLightMuted = CursorColumns.getColumnIndex(_stmt, "lightMuted");
                    int _columnIndexOfDominant = CursorColumns.getColumnIndex(_stmt, "dominant");
                    int _columnIndexOfTitleTextColor = CursorColumns.getColumnIndex(_stmt, "titleTextColor");
                    int _columnIndexOfBodyTextColor = CursorColumns.getColumnIndex(_stmt, "bodyTextColor");
                    int _columnIndexOfDiscogsResult = CursorColumns.getColumnIndex(_stmt, "discogs_result");
                    int _columnIndexOfDiscogsRes = CursorColumns.getColumnIndex(_stmt, "discogs_res");
                    int _columnIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(_stmt, "album_deezer_id");
                    int _columnIndexOfArtistDeezerId = CursorColumns.getColumnIndex(_stmt, "artist_deezer_id");
                    int _columnIndexOfCoverBig = CursorColumns.getColumnIndex(_stmt, "coverBig");
                    // An empty list, never null, is returned when no album matches.
                    ArrayList<Album> _result = new ArrayList();
                    while (_stmt.step()) {
                        // fId and id_in_fileviewmodel are the only columns read without an isNull
                        // check; all the others may come back as null.
                        int fId = (int) _stmt.getLong(_columnIndexOfFId);

                        String artistName = _stmt.isNull(_columnIndexOfArtistName) ? null : _stmt.getString(_columnIndexOfArtistName);

                        String albumName = _stmt.isNull(_columnIndexOfAlbumName) ? null : _stmt.getString(_columnIndexOfAlbumName);

                        String albumArtistName = _stmt.isNull(_columnIndexOfAlbumArtistName) ? null : _stmt.getString(_columnIndexOfAlbumArtistName);

                        int idInFileViewModel = (int) _stmt.getLong(_columnIndexOfIdInFileViewModel);

                        Integer cloudId = _stmt.isNull(_columnIndexOfCloudId) ? null : (int) _stmt.getLong(_columnIndexOfCloudId);

                        Integer driveId = _stmt.isNull(_columnIndexOfDriveId) ? null : (int) _stmt.getLong(_columnIndexOfDriveId);

                        String thumbnailImageLink = _stmt.isNull(_columnIndexOfThumbnailImageLink) ? null : _stmt.getString(_columnIndexOfThumbnailImageLink);

                        Integer vibrant = _stmt.isNull(_columnIndexOfVibrant) ? null : (int) _stmt.getLong(_columnIndexOfVibrant);

                        Integer darkVibrant = _stmt.isNull(_columnIndexOfDarkVibrant) ? null : (int) _stmt.getLong(_columnIndexOfDarkVibrant);

                        Integer lightVibrant = _stmt.isNull(_columnIndexOfLightVibrant) ? null : (int) _stmt.getLong(_columnIndexOfLightVibrant);

                        Integer muted = _stmt.isNull(_columnIndexOfMuted) ? null : (int) _stmt.getLong(_columnIndexOfMuted);

                        Integer darkMuted = _stmt.isNull(_columnIndexOfDarkMuted) ? null : (int) _stmt.getLong(_columnIndexOfDarkMuted);

                        Integer lightMuted = _stmt.isNull(_columnIndexOfLightMuted) ? null : (int) _stmt.getLong(_columnIndexOfLightMuted);

                        Integer dominant = _stmt.isNull(_columnIndexOfDominant) ? null : (int) _stmt.getLong(_columnIndexOfDominant);

                        Integer titleTextColor = _stmt.isNull(_columnIndexOfTitleTextColor) ? null : (int) _stmt.getLong(_columnIndexOfTitleTextColor);

                        Integer bodyTextColor = _stmt.isNull(_columnIndexOfBodyTextColor) ? null : (int) _stmt.getLong(_columnIndexOfBodyTextColor);

                        String discogsResult = _stmt.isNull(_columnIndexOfDiscogsResult) ? null : _stmt.getString(_columnIndexOfDiscogsResult);

                        Integer discogsRes = _stmt.isNull(_columnIndexOfDiscogsRes) ? null : (int) _stmt.getLong(_columnIndexOfDiscogsRes);

                        Integer albumDeezerId = _stmt.isNull(_columnIndexOfAlbumDeezerId) ? null : (int) _stmt.getLong(_columnIndexOfAlbumDeezerId);

                        Integer artistDeezerId = _stmt.isNull(_columnIndexOfArtistDeezerId) ? null : (int) _stmt.getLong(_columnIndexOfArtistDeezerId);

                        String coverBig = _stmt.isNull(_columnIndexOfCoverBig) ? null : _stmt.getString(_columnIndexOfCoverBig);
                        // The 22 values are passed in the same order they were looked up, from fId
                        // through coverBig.
                        _result.add(new Album(fId, artistName, albumName, albumArtistName, idInFileViewModel, cloudId, driveId, thumbnailImageLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes,
                                albumDeezerId, artistDeezerId, coverBig));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Clears play_url on Files rows whose play_url equals the argument and whose mCloudId
            // is 8; rows with any other mCloudId keep their URL. The number of changed rows is not
            // reported, only Unit.
            case 7: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                String invalidAlbumId = arg$iv2;
                Intrinsics.checkNotNullParameter(invalidAlbumId, "$invalidAlbumId");
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "UPDATE Files SET play_url = NULL WHERE play_url = ? AND mCloudId = 8";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, invalidAlbumId);
                    // One step executes the write. The statement produces no rows, so the result
                    // of step is ignored.
                    _stmt.step();

                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // For every Files row whose mAlbum equals the argument, sets thumbnailimage_link and
            // play_url to NULL and both mIsDownloaded and mIsUpdated to 1. It then returns the
            // result of ChangeCounter.changes on the same connection.
            case 8: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(arg$iv2, "$name");
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "UPDATE Files SET thumbnailimage_link=?,mIsDownloaded=1,mIsUpdated=1, play_url=? WHERE mAlbum=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    // The first two placeholders are bound to NULL explicitly, and placeholder 3
                    // receives the album name.
                    _stmt.bindNull(1);
                    _stmt.bindNull(2);
                    _stmt.bindString(3, arg$iv2);

                    _stmt.step();
                    // Called after step, so it runs once the update has executed on this
                    // connection. An album name that matches nothing leaves every row untouched.
                    return ChangeCounter.changes(_connection);
                } finally {
                    _stmt.close();
                }
            }
            // Lists every track in Files with an exact mArtist match, excluding mCloudId 20 (and
            // NULL, as <> never holds for NULL), ordered by mTitle. The aliases a to z1 are only
            // labels: values are read strictly by position 0 to 25 in SELECT order.
            case 9: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT fId as a, mTitle as b,mAlbum as c,mArtist as d, mDurationString as e, thumbnailimage_link as f, \"3\" as g, file_link as i, file_kind as j, drive_name as k,driveId as l, mCloudId as n, mDurationMs as m, mArtistID as o,mAlbumID as p, \"1\" as s, mIsUpdated as r, track_deezer_id as w, file_name as v, album_deezer_id as y, start_position as s1, end_position as s2, main_link as z, file_mimeType as mime, size as z1, play_url as x  FROM Files WHERE Files.mArtist=? and Files.mCloudId<>20 ORDER BY mTitle";

                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    ArrayList<SearchResults> list = new ArrayList();
                    while (_stmt.step()) {
                        int fid = (int) _stmt.getLong(0);

                        String title = _stmt.isNull(1) ? null : _stmt.getString(1);

                        String album = _stmt.isNull(2) ? null : _stmt.getString(2);

                        String artist = _stmt.isNull(3) ? null : _stmt.getString(3);

                        String durationString = _stmt.isNull(4) ? null : _stmt.getString(4);

                        String thumbnailLink = _stmt.isNull(5) ? null : _stmt.getString(5);
                        // Position 6 feeds idInFileViewModel and position 15 feeds isSelected,
                        // which becomes a Boolean by a nonzero test unless it is NULL.
                        Integer idInFileViewModel = _stmt.isNull(6) ? null : (int) _stmt.getLong(6);

                        String fileLink = _stmt.isNull(7) ? null : _stmt.getString(7);

                        String fileKind = _stmt.isNull(8) ? null : _stmt.getString(8);

                        String driveName = _stmt.isNull(9) ? null : _stmt.getString(9);
                        Integer driveId = _stmt.isNull(10) ? null : (int) _stmt.getLong(10);

                        Integer cloudId = _stmt.isNull(11) ? null : (int) _stmt.getLong(11);
                        Long durationMs = _stmt.isNull(12) ? null : _stmt.getLong(12);

                        // mArtistID, mAlbumID and mIsUpdated are read without isNull checks
                        // because they go to primitive parameters.
                        int artistId = (int) _stmt.getLong(13);

                        int albumId = (int) _stmt.getLong(14);

                        Boolean isSelected = _stmt.isNull(15) ? null : ((int) _stmt.getLong(15)) != 0;
                        boolean isUpdated = ((int) _stmt.getLong(16)) != 0;
                        // track_deezer_id, start_position, end_position and size stay long, so
                        // they are not narrowed like the other numeric columns.
                        Long trackDeezerId = _stmt.isNull(17) ? null : _stmt.getLong(17);

                        String fileName = _stmt.isNull(18) ? null : _stmt.getString(18);
                        Integer albumDeezerId = _stmt.isNull(19) ? null : (int) _stmt.getLong(19);

                        Long startPosition = _stmt.isNull(20) ? null : _stmt.getLong(20);
                        Long endPosition = _stmt.isNull(21) ? null : _stmt.getLong(21);

                        String mainLink = _stmt.isNull(22) ? null : _stmt.getString(22);
                        String mimeType = _stmt.isNull(23) ? null : _stmt.getString(23);

                        Long fileSize = _stmt.isNull(24) ? null : _stmt.getLong(24);
                        String playUrl = _stmt.isNull(25) ? null : _stmt.getString(25);

                        // playUrl, read from the last position, is passed before startPosition and
                        // endPosition to match the constructor's parameter order. The final
                        // constructor argument is always null.
                        list.add(new SearchResults(fid, title, album, artist, durationString, thumbnailLink,
                                idInFileViewModel, fileLink, fileKind, driveName, driveId, cloudId, durationMs,
                                artistId, albumId, isSelected, isUpdated, trackDeezerId, fileName,
                                albumDeezerId, playUrl, startPosition, endPosition, mainLink,
                                mimeType, fileSize, null));
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            }
            // Same projection as branch 9, but matched on album artist with a fallback to artist.
            case 10:
                return queryFilesByAlbumArtist(connection);
            // Removes Files rows whose main_link equals the argument and whose file_mimeType is
            // exactly 'RANGE'. Other rows that share that main_link stay.
            case 11: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "DELETE FROM Files WHERE Files.main_link = ? and Files.file_mimeType='RANGE'";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Combines a String passed through invoke with the stored argument and returns a
            // String without any database access. When StringUtils.isBlank accepts the input, the
            // longer of the two wins and a tie keeps the input. For example, a blank input of
            // length 3 is kept against the argument "ab" but replaced by "abcd". Otherwise the
            // result is Strings.join with the argument first and the input second.
            case 12: {
                String it = (String) connection;
                Intrinsics.checkNotNullParameter(it, "it");
                if (StringUtils.isBlank(it)) {
                    it = it.length() >= arg$iv2.length() ? it : arg$iv2;
                } else {
                    it = Strings.join(arg$iv2, it);
                }

                return it;
            }

            // Deletes every SystemIdInfo row for the given work spec id and returns Unit whether
            // or not a row existed.
            case 13: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "DELETE FROM SystemIdInfo where work_spec_id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Returns the names recorded in workname for the given work spec id; a spec with no
            // names gives an empty list.
            case 14: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    ArrayList list = new ArrayList();
                    while (_stmt.step()) {
                        String item = _stmt.getString(0);
                        list.add(item);
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            }
            // Deletes all WorkProgress rows for the given work spec id, returning Unit even when
            // nothing matched.
            case 15: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "DELETE from WorkProgress where work_spec_id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Loads the full workspec row for the id as a WorkSpec, or null when there is no such
            // row.
            case 16:
                return queryWorkSpec(connection);
            // Returns the state of one workspec row, converted by DbConverters.toWorkInfoState.
            // The result is null when no row has that id or when its state column is NULL.
            case 17: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT state FROM workspec WHERE id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    boolean found = _stmt.step();
                    // obj is reset here because it is shared with branch 0. It stays null unless a
                    // non-null state is found.
                    obj = null;
                    if (found) {
                        Integer asInt = _stmt.isNull(0) ? null : (int) _stmt.getLong(0);
                        if (asInt != null) {
                            WorkInfoState state = DbConverters.toWorkInfoState(asInt);
                            obj = state;
                        }
                    }
                    return obj;
                } finally {
                    _stmt.close();
                }
            }
            // Returns the ids of work specs named by the argument in workname whose state is not
            // 2, 3 or 5. A workname entry without a matching workspec row never appears, since the
            // outer query selects from workspec.
            case 18: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    ArrayList list = new ArrayList();
                    while (_stmt.step()) {
                        String item = _stmt.getString(0);
                        list.add(item);
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            }
            // Moves the work spec to state 5 and records a stop_reason of 1 if it was in state 1,
            // or -256 otherwise. SQL evaluates the CASE against the row's old state, so listing
            // state=5 after it does not change the outcome: a row in state 1 gets 1, and a row in
            // state 0 gets -256.
            case 19: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    _stmt.step();
                    // Returns ChangeCounter.changes on this connection after the update; an
                    // unknown id updates no rows.
                    return ChangeCounter.changes(_connection);
                } finally {
                    _stmt.close();
                }
            }

            // Uses the same state filter as branch 18, but the candidate ids come from worktag
            // rows whose tag equals the argument.
            case 20: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    ArrayList list = new ArrayList();
                    while (_stmt.step()) {
                        String item = _stmt.getString(0);
                        list.add(item);
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            }
            // Selectors 21 to 27 delegate to helpers that read argument$inlined themselves and
            // receive the connection as given.
            case 21:
                return resetRunAttemptCount(connection);
            case 22:
                return incrementPeriodCount(connection);
            case 23:
                return getPrerequisiteOutputs(connection);
            case 24:
                return incrementRunAttemptCount(connection);
            case 25:
                return deleteWorkSpec(connection);
            case 26:
                return getWorkSpecStatesByName(connection);
            case 27:
                return getTagsForWorkSpec(connection);
            // Any selector not listed above, including 28 and negative values, deletes every
            // worktag row for the given work spec id. An unexpected selector therefore runs this
            // delete instead of throwing.
            default: {
                DatabaseConnection _connection = (DatabaseConnection) connection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String _sql = "DELETE FROM worktag WHERE work_spec_id=?";
                QueryCursor _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindString(1, arg$iv2);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
        }
    }

    /**
     * Reads the workspec row whose id equals the argument into a WorkSpec, or returns null when
     * none exists. Column indexes are resolved by name before stepping, and each column is then
     * converted. state, backoff_policy, out_of_quota_policy and required_network_type go through
     * DbConverters; the input and output blobs go through BuildersKt.toDataMap; integer flags
     * become booleans by a nonzero test. The constraint columns are gathered into a Constraints
     * object passed to the WorkSpec constructor, and only trace_tag and
     * backoff_on_system_interruptions are null-checked.
     */
    private Object queryWorkSpec(Object connection) {
        Object obj;
        String workSpecId = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "SELECT * FROM workspec WHERE id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, workSpecId);
            int _columnIndexOfId = CursorColumns.getColumnIndex(_stmt, "id");
            int _columnIndexOfState = CursorColumns.getColumnIndex(_stmt, "state");
            int _columnIndexOfWorkerClassName = CursorColumns.getColumnIndex(_stmt, "worker_class_name");
            int _columnIndexOfInputMergerClassName = CursorColumns.getColumnIndex(_stmt, "input_merger_class_name");
            int _columnIndexOfInput = CursorColumns.getColumnIndex(_stmt, "input");
            int _columnIndexOfOutput = CursorColumns.getColumnIndex(_stmt, "output");
            int _columnIndexOfInitialDelay = CursorColumns.getColumnIndex(_stmt, "initial_delay");
            int _columnIndexOfIntervalDuration = CursorColumns.getColumnIndex(_stmt, "interval_duration");
            int _columnIndexOfFlexDuration = CursorColumns.getColumnIndex(_stmt, "flex_duration");
            int _columnIndexOfRunAttemptCount = CursorColumns.getColumnIndex(_stmt, "run_attempt_count");
            int _columnIndexOfBackoffPolicy = CursorColumns.getColumnIndex(_stmt, "backoff_policy");
            int _columnIndexOfBackoffDelayDuration = CursorColumns.getColumnIndex(_stmt, "backoff_delay_duration");
            int _columnIndexOfLastEnqueueTime = CursorColumns.getColumnIndex(_stmt, "last_enqueue_time");
            int _columnIndexOfMinimumRetentionDuration = CursorColumns.getColumnIndex(_stmt, "minimum_retention_duration");
            int _columnIndexOfScheduleRequestedAt = CursorColumns.getColumnIndex(_stmt, "schedule_requested_at");
            int _columnIndexOfRunInForeground = CursorColumns.getColumnIndex(_stmt, "run_in_foreground");
            int _columnIndexOfOutOfQuotaPolicy = CursorColumns.getColumnIndex(_stmt, "out_of_quota_policy");
            int _columnIndexOfPeriodCount = CursorColumns.getColumnIndex(_stmt, "period_count");
            int _columnIndexOfGeneration = CursorColumns.getColumnIndex(_stmt, "generation");
            int _columnIndexOfNextScheduleTimeOverride = CursorColumns.getColumnIndex(_stmt, "next_schedule_time_override");
            int _columnIndexOfNextScheduleTimeOverrideGeneration = CursorColumns.getColumnIndex(_stmt, "next_schedule_time_override_generation");
            int _columnIndexOfStopReason = CursorColumns.getColumnIndex(_stmt, "stop_reason");
            int _columnIndexOfTraceTag = CursorColumns.getColumnIndex(_stmt, "trace_tag");
            int _columnIndexOfBackoffOnSystemInterruptions = CursorColumns.getColumnIndex(_stmt, "backoff_on_system_interruptions");
            int _columnIndexOfRequiredNetworkType = CursorColumns.getColumnIndex(_stmt, "required_network_type");
            int _columnIndexOfRequiredNetworkRequest = CursorColumns.getColumnIndex(_stmt, "required_network_request");
            int _columnIndexOfRequiresCharging = CursorColumns.getColumnIndex(_stmt, "requires_charging");
            int _columnIndexOfRequiresDeviceIdle = CursorColumns.getColumnIndex(_stmt, "requires_device_idle");
            int _columnIndexOfRequiresBatteryNotLow = CursorColumns.getColumnIndex(_stmt, "requires_battery_not_low");
            int _columnIndexOfRequiresStorageNotLow = CursorColumns.getColumnIndex(_stmt, "requires_storage_not_low");
            int _columnIndexOfTriggerContentUpdateDelay = CursorColumns.getColumnIndex(_stmt, "trigger_content_update_delay");
            int _columnIndexOfTriggerMaxContentDelay = CursorColumns.getColumnIndex(_stmt, "trigger_max_content_delay");
            int _columnIndexOfContentUriTriggers = CursorColumns.getColumnIndex(_stmt, "content_uri_triggers");
            // Stays null if step finds no row. Only the first matching row is mapped.
            WorkSpec entity = null;
            if (_stmt.step()) {
                String id = _stmt.getString(_columnIndexOfId);

                // Stored integers become enum values through DbConverters; how an unexpected
                // number is handled is up to that converter.
                WorkInfoState state = DbConverters.toWorkInfoState((int) _stmt.getLong(_columnIndexOfState));

                String workerClassName = _stmt.getString(_columnIndexOfWorkerClassName);

                String inputMergerClassName = _stmt.getString(_columnIndexOfInputMergerClassName);

                // Both data blobs are decoded eagerly, even when the caller only needs a few
                // fields.
                DataMap input = BuildersKt.toDataMap(_stmt.getBlob(_columnIndexOfInput));
                DataMap output = BuildersKt.toDataMap(_stmt.getBlob(_columnIndexOfOutput));

                long initialDelay = _stmt.getLong(_columnIndexOfInitialDelay);

                long intervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);

                long flexDuration = _stmt.getLong(_columnIndexOfFlexDuration);

                int runAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);

                BackoffPolicy backoffPolicy = DbConverters.toBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));

                long backoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);

                long lastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);

                long minimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);

                long scheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);

                // Flags are stored as integers, and any nonzero value, not only 1, reads as true.
                boolean runInForeground = ((int) _stmt.getLong(_columnIndexOfRunInForeground)) != 0;

                OutOfQuotaPolicy outOfQuotaPolicy = DbConverters.toOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));

                int periodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);

                int generation = (int) _stmt.getLong(_columnIndexOfGeneration);

                long nextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);

                int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);

                int stopReason = (int) _stmt.getLong(_columnIndexOfStopReason);

                String traceTag = _stmt.isNull(_columnIndexOfTraceTag) ? null : _stmt.getString(_columnIndexOfTraceTag);
                // Nullable Boolean: NULL stays null, 0 becomes false, and any other number becomes
                // true.
                Boolean backoffOnSystemInterruptions = _stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions) ? null : ((int) _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions)) != 0;

                NetworkType requiredNetworkType = DbConverters.toNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));

                // The network request is rebuilt from a blob, separate from the integer
                // required_network_type, and both go into Constraints.
                NetworkRequest2 networkRequest = DbConverters.toNetworkRequest(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest));
                boolean requiresCharging = ((int) _stmt.getLong(_columnIndexOfRequiresCharging)) != 0;
                boolean requiresDeviceIdle = ((int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle)) != 0;
                boolean requiresBatteryNotLow = ((int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow)) != 0;
                boolean requiresStorageNotLow = ((int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow)) != 0;

                long triggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);

                long triggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);

                // Content URI triggers are decoded from their blob inline, as the last Constraints
                // argument after the two trigger delays.
                Constraints constraints = new Constraints(networkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, DbConverters.toContentUriTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers)));
                entity = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
            }

            // Assigned inside try, so the cursor is closed before the result is returned below.
            obj = entity;
        } finally {
            _stmt.close();
        }
        return obj;
    }

    /**
     * Lists id and state for every workspec whose id appears in workname under the argument name,
     * with no state filter, unlike branch 18. Each row becomes a WorkSpecIdAndState that is built
     * with no arguments and then filled through its fields.
     */
    private Object getWorkSpecStatesByName(Object connection) {
        String arg0 = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, arg0);
            ArrayList<WorkSpecIdAndState> list = new ArrayList();
            while (_stmt.step()) {
                String id = _stmt.getString(0);

                WorkInfoState state = DbConverters.toWorkInfoState((int) _stmt.getLong(1));
                // The id is null-checked before it is stored in the holder.
                Intrinsics.checkNotNullParameter(id, "id");

                WorkSpecIdAndState workSpecIdAndState = new WorkSpecIdAndState();
                workSpecIdAndState.id = id;

                workSpecIdAndState.state = state;
                list.add(workSpecIdAndState);
            }
            return list;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Adds one to run_attempt_count for the workspec id, so a count of 2 becomes 3, and returns
     * ChangeCounter.changes for the connection.
     */
    private Object incrementRunAttemptCount(Object connection) {
        String arg0 = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, arg0);
            _stmt.step();
            return ChangeCounter.changes(_connection);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Adds one to period_count for the id. Unlike the run-attempt helpers, it returns Unit rather
     * than a change count.
     */
    private Object incrementPeriodCount(Object connection) {
        String id = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, id);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Gathers the output blob of each prerequisite of the given work spec, found through
     * dependency rows in which that spec is the dependent. Each blob is decoded with
     * BuildersKt.toDataMap. Prerequisite ids without a workspec row drop out of the IN subquery,
     * and list order is whatever SQLite returns.
     */
    private Object getPrerequisiteOutputs(Object connection) {
        String arg0 = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The newline and spaces inside the SQL text are ordinary whitespace to SQLite and do not
        // affect the query.
        String _sql = "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, arg0);
            ArrayList list = new ArrayList();
            while (_stmt.step()) {
                byte[] blob = _stmt.getBlob(0);

                DataMap dataMap = BuildersKt.toDataMap(blob);
                list.add(dataMap);
            }
            return list;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Sets run_attempt_count back to 0 for the id and returns the change count, undoing any
     * increments made by incrementRunAttemptCount.
     */
    private Object resetRunAttemptCount(Object connection) {
        String workSpecId = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, workSpecId);
            _stmt.step();
            return ChangeCounter.changes(_connection);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the tags of one work spec. DISTINCT collapses repeats, so a tag stored twice appears
     * once.
     */
    private Object getTagsForWorkSpec(Object connection) {
        String arg0 = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, arg0);
            ArrayList item = new ArrayList();
            while (_stmt.step()) {
                String tag = _stmt.getString(0);
                item.add(tag);
            }
            return item;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes the workspec row with the given id and returns Unit. This statement touches only
     * workspec.
     */
    private Object deleteWorkSpec(Object connection) {
        String arg0 = this.argument$inlined;
        DatabaseConnection _connection = (DatabaseConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "DELETE FROM workspec WHERE id=?";
        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindString(1, arg0);
            _stmt.step();

            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists file tracks for an album artist, ordered by mTitle. A row matches when its trimmed,
     * lower-cased mAlbumArtist equals the trimmed, lower-cased argument, or when mAlbumArtist is
     * NULL or empty and mArtist matches the same way. Rows with mCloudId 20, a file_kind other
     * than 'FILE', or a file_mimeType of 'CUE' are dropped. Example: the argument " Foo " matches
     * album artist "foo", and a row with an empty album artist and artist "FOO" matches too.
     */
    private Object queryFilesByAlbumArtist(Object connection) {
        DatabaseConnection _connection = (DatabaseConnection) connection;
        String name = this.argument$inlined;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String _sql = "SELECT fId as a, mTitle as b,mAlbum as c,mAlbumArtist as d, mDurationString as e, thumbnailimage_link as f, \"3\" as g, file_link as i, file_kind as j, drive_name as k,driveId as l, mCloudId as n, mDurationMs as m, mArtistID as o,mAlbumID as p, \"1\" as s, mIsUpdated as r, track_deezer_id as w, file_name as v, album_deezer_id as y, start_position as s1, end_position as s2, main_link as z, file_mimeType as mime, size as z1, play_url as x FROM Files WHERE (\n        LOWER(TRIM(Files.mAlbumArtist)) = LOWER(TRIM(?)) \n        OR \n        ((Files.mAlbumArtist IS NULL OR Files.mAlbumArtist = '') AND LOWER(TRIM(Files.mArtist)) = LOWER(TRIM(?)))\n    ) and Files.mCloudId<>20 AND Files.file_kind = 'FILE'\n AND Files.file_mimeType <> 'CUE' ORDER BY mTitle";

        QueryCursor _stmt = _connection.prepare(_sql);
        try {
            // The argument fills both placeholders, one for the album-artist test and one for the
            // artist fallback; both must be bound because the SQL has two ? markers.
            _stmt.bindString(1, name);
            _stmt.bindString(2, name);
            ArrayList<SearchResults> list = new ArrayList();
            while (_stmt.step()) {
                int fid = (int) _stmt.getLong(0);

                String title = _stmt.isNull(1) ? null : _stmt.getString(1);

                String album = _stmt.isNull(2) ? null : _stmt.getString(2);

                // Position 3 holds mAlbumArtist here, where branch 9 has mArtist, and it fills the
                // same SearchResults slot.
                String albumArtist = _stmt.isNull(3) ? null : _stmt.getString(3);

                String durationString = _stmt.isNull(4) ? null : _stmt.getString(4);

                String thumbnailLink = _stmt.isNull(5) ? null : _stmt.getString(5);
                Integer idInFileViewModel = _stmt.isNull(6) ? null : (int) _stmt.getLong(6);

                String fileLink = _stmt.isNull(7) ? null : _stmt.getString(7);

                String fileKind = _stmt.isNull(8) ? null : _stmt.getString(8);

                String driveName = _stmt.isNull(9) ? null : _stmt.getString(9);
                Integer driveId = _stmt.isNull(10) ? null : (int) _stmt.getLong(10);

                Integer cloudId = _stmt.isNull(11) ? null : (int) _stmt.getLong(11);
                Long durationMs = _stmt.isNull(12) ? null : _stmt.getLong(12);

                int artistId = (int) _stmt.getLong(13);

                int albumId = (int) _stmt.getLong(14);

                Boolean isSelected = _stmt.isNull(15) ? null : ((int) _stmt.getLong(15)) != 0;

                boolean isUpdated = ((int) _stmt.getLong(16)) != 0;

                Long trackDeezerId = _stmt.isNull(17) ? null : _stmt.getLong(17);

                String fileName = _stmt.isNull(18) ? null : _stmt.getString(18);
                Integer albumDeezerId = _stmt.isNull(19) ? null : (int) _stmt.getLong(19);

                Long startPosition = _stmt.isNull(20) ? null : _stmt.getLong(20);
                Long endPosition = _stmt.isNull(21) ? null : _stmt.getLong(21);

                String mainLink = _stmt.isNull(22) ? null : _stmt.getString(22);
                String mimeType = _stmt.isNull(23) ? null : _stmt.getString(23);

                Long size = _stmt.isNull(24) ? null : _stmt.getLong(24);

                String playUrl = _stmt.isNull(25) ? null : _stmt.getString(25);

                // Uses the same argument order as branch 9: playUrl comes before startPosition and
                // endPosition, and the last argument is always null.
                list.add(new SearchResults(fid, title, album, albumArtist, durationString, thumbnailLink, idInFileViewModel, fileLink, fileKind, driveName, driveId, cloudId, durationMs, artistId, albumId, isSelected, isUpdated, trackDeezerId, fileName, albumDeezerId, playUrl, startPosition, endPosition, mainLink, mimeType, size, null));
            }
            return list;
        } finally {
            _stmt.close();
        }
    }
}
