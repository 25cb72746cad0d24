/*
 * Wraps one parameterised SQLite statement as a function of a `DatabaseConnection`. The
 * constructor captures an opcode, one text value and one int. `invoke` casts its argument to the
 * connection, prepares the statement the opcode picks, binds the two captured values, steps it,
 * and closes it in a finally block. Updates return either the result of
 * `ChangeCounter.countChanges` or `Unit.INSTANCE`. Queries return a row object, a list or null.
 * Any `Throwable` leaves `invoke` unchanged through `sneakyThrow`, so checked exceptions from the
 * statement reach the caller unwrapped.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import androidx.work.impl.model.SystemIdInfo;

import app.beer.model.IdPair;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several SQLite statements on the given connection, chosen by opcode,
// binding the captured int and text values.

public final class DaoQueryAction implements Function1 {

    /**
     * Values 0 through 19 pick a case. Any other value, negative ones included, falls to the
     * default stop_reason update.
     */
    public final int opcode;   // which statement to run
    /**
     * Bound as the single text parameter. Depending on the opcode it is a column value, a name, a
     * link, a parent id, a file_id, a token or a work spec id.
     */
    public final String value;
    /**
     * Bound as the single integer parameter. Depending on the opcode it is an fId, a drive id, an
     * album id, a track id, an artist_deezer_id, a generation or a stop reason.
     */
    public final int driveId;

    /**
     * Both constructors set the same three fields and differ only in whether the int or the string
     * comes first. The opcode is always the last argument.
     */
    public DaoQueryAction(final int driveId, final String value, final int opcode) {
        this.opcode  = opcode;
        this.driveId = driveId;
        this.value   = value;
    }

    public DaoQueryAction(final String value, final int driveId, final int opcode) {
        this.opcode  = opcode;
        this.value   = value;
        this.driveId = driveId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object arg) {
        try {
        switch (opcode) {

// update album artist for a track
// Effective: UPDATE Files SET mAlbumArtist = ? WHERE fId = ?
            case 0 -> {
                final int id    = driveId;
                final String col = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Unlike the cases that return `Unit`, this update returns
                // `ChangeCounter.countChanges` for the same connection, taken after `step` and
                // before the statement closes.
                SQLiteStatement _stmt = c.prepare("UPDATE Files SET  mAlbumArtist=? WHERE fId=?");
                try {
                    // The text goes to parameter 1 and the int, widened to long, to parameter 2.
                    // This matches the SET value first, then the WHERE key.
                    _stmt.bindText(1, col);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// update genre for a track
// Effective: UPDATE Files SET mGenre = ? WHERE fId = ?
            case 1 -> {
                final int id    = driveId;
                final String col = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Same shape as case 0, with only the column changed. The text is bound with
                // `bindText` and has no `bindNull` branch.
                SQLiteStatement _stmt = c.prepare("UPDATE Files SET  mGenre=? WHERE fId=?");
                try {
                    _stmt.bindText(1, col);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// fetch AlbumArtists row (fId + id_in_fileviewmodel) by name and drive
// Effective: SELECT fId, id_in_fileviewmodel FROM AlbumArtists WHERE album_artist_name=? AND drive_id=?
            case 2 -> {
                final int id         = driveId;
                final String name    = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                // Only the name is checked for null. A null name fails here, before any statement
                // is prepared.
                Intrinsics.checkNotNullParameter(name, "$artist_name");
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare(
                        "SELECT fId as 'first', id_in_fileviewmodel as second FROM AlbumArtists WHERE album_artist_name=? AND drive_id=?");
                try {
                    _stmt.bindText(1, name);
                    _stmt.bindLong(2, (long) id);
                    // Only the first matching row is read, and with no row the result is null.
                    // Both ids are narrowed from long to int, so values outside the int range keep
                    // only their low 32 bits.
                    if (_stmt.step()) {
                        int firstId  = (int) _stmt.getLong(0);
                        int secondId = (int) _stmt.getLong(1);
                        return new IdPair(firstId, secondId);
                    }
                    return null;
                } finally {
                    _stmt.close();
                }
            }

// fetch Artists row (fId + id_in_fileviewmodel) by name and drive
// Effective: SELECT fId, id_in_fileviewmodel FROM Artists WHERE artist_name=? AND drive_id=?
            case 3 -> {
                final int id         = driveId;
                final String name    = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(name, "$artist_name");
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Same as case 2, but against Artists and artist_name, with the same first-row and
                // null rules.
                SQLiteStatement _stmt = c.prepare(
                        "SELECT fId as 'first', id_in_fileviewmodel as second FROM Artists WHERE artist_name=? AND drive_id=?");
                try {
                    _stmt.bindText(1, name);
                    _stmt.bindLong(2, (long) id);
                    if (_stmt.step()) {
                        int firstId  = (int) _stmt.getLong(0);
                        int secondId = (int) _stmt.getLong(1);
                        return new IdPair(firstId, secondId);
                    }
                    return null;
                } finally {
                    _stmt.close();
                }
            }

// update the thumbnail link of a single track
// Effective: UPDATE Files SET thumbnailimage_link = ? WHERE fId = ?
            case 4 -> {
                final int id       = driveId;
                final String link  = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Files SET thumbnailimage_link = ? WHERE fId = ?");
                try {
                    // A null link is bound as SQL NULL, which clears the column. This case returns
                    // `Unit`, not a change count.
                    if (link == null) _stmt.bindNull(1); else _stmt.bindText(1, link);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

// fetch distinct non-null thumbnail links for a parent/drive pair
// Effective: SELECT DISTINCT thumbnailimage_link FROM Files
//            WHERE parent_id = ? AND driveId = ?
//            AND thumbnailimage_link IS NOT NULL AND thumbnailimage_link != 'n'
            case 5 -> {
                final int id         = driveId;
                final String parent  = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Here the text is the parent id and the int the drive id. The filter drops NULLs
                // and the literal 'n', so the list may be empty but never holds a null link.
                SQLiteStatement _stmt = c.prepare(
                        "SELECT DISTINCT thumbnailimage_link FROM Files WHERE parent_id = ? AND driveId = ? AND thumbnailimage_link IS NOT NULL AND thumbnailimage_link != 'n'");
                try {
                    _stmt.bindText(1, parent);
                    _stmt.bindLong(2, (long) id);
                    List<String> result = new ArrayList<>();
                    // Each `step` yields one row until it returns false. There is no ORDER BY, so
                    // the list follows SQLite's row order.
                    while (_stmt.step()) {
                        result.add(_stmt.getText(0));
                    }
                    return result;
                } finally {
                    _stmt.close();
                }
            }

// update album art for all tracks sharing an album ID
// Effective: UPDATE Files SET thumbnailimage_link = ?, mIsDownloaded = 1, play_url = null
//            WHERE mAlbumID = ?
            case 6 -> {
                final int id        = driveId;
                final String link   = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // The int here is an album id, not an fId, so one call can change many rows. A
                // null link is bound as NULL, and play_url is reset to NULL in the same statement.
                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Files SET thumbnailimage_link=?,mIsDownloaded=1, play_url=null WHERE mAlbumID=?");
                try {
                    if (link == null) _stmt.bindNull(1); else _stmt.bindText(1, link);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// fetch distinct mAlbumID values for a parent/drive pair
// Effective: SELECT DISTINCT mAlbumID FROM Files
//            WHERE parent_id = ? AND driveId = ? AND mAlbumID IS NOT NULL
            case 7 -> {
                final int id          = driveId;
                final String parent   = value;
                SQLiteConnection c  = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare(
                        "SELECT DISTINCT mAlbumID FROM Files WHERE parent_id = ? AND driveId = ? AND mAlbumID IS NOT NULL");
                try {
                    _stmt.bindText(1, parent);
                    _stmt.bindLong(2, (long) id);
                    List<Integer> result = new ArrayList<>();
                    while (_stmt.step()) {
                        // The IS NOT NULL filter in the query is what lets `getLong` be used
                        // without an `isNull` check. Ids are narrowed to int.
                        result.add((int) _stmt.getLong(0));
                    }
                    return result;
                } finally {
                    _stmt.close();
                }
            }

// update album art + mark updated (mIsUpdated = 1)
// Effective: UPDATE Files SET thumbnailimage_link = ?, mIsDownloaded = 1, mIsUpdated = 1
//            WHERE mAlbumID = ?
            case 8 -> {
                final int id        = driveId;
                final String link   = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Files SET thumbnailimage_link=?,mIsDownloaded=1,mIsUpdated=1 WHERE mAlbumID=?");
                try {
                    // The link goes straight to `bindText`, with no `bindNull` branch as in cases
                    // 4 and 6. The change count is returned.
                    _stmt.bindText(1, link);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// update cloud account description
// Effective: UPDATE Clouds SET description = ? WHERE fId = ?
            case 9 -> {
                final int id      = driveId;
                final String desc = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Returns `Unit` after a single step, so the caller gets no change count for this
                // update.
                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Clouds SET description=? WHERE fId=?");
                try {
                    _stmt.bindText(1, desc);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

// update cloud start token
// Effective: UPDATE Clouds SET startToken = ? WHERE fId = ?
            case 10 -> {
                final int id       = driveId;
                final String token = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                // The token is checked for null before preparing, so a null token fails before any
                // statement exists.
                Intrinsics.checkNotNullParameter(token, "$startToken");
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare("UPDATE Clouds SET startToken=? WHERE fId=?");
                try {
                    _stmt.bindText(1, token);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// update drive display name
// Effective: UPDATE Files SET drive_display_name = ? WHERE fId = ?
            case 11 -> {
                final int id      = driveId;
                final String name = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Updates Files by fId and returns `Unit`. The text is the new display name and
                // the int is the row's fId.
                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Files SET drive_display_name=? WHERE fId=?");
                try {
                    _stmt.bindText(1, name);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

// get folder and file counts for a parent/drive pair
// Effective: SELECT
//              TOTAL(CASE WHEN file_kind = 'DIR' THEN 1 ELSE 0 END) as dir_count,
//              TOTAL(CASE WHEN file_kind = 'FILE' THEN 1 ELSE 0 END) as file_count
//            FROM Files WHERE parent_id = ? AND driveId = ?
            case 12 -> {
                final int id         = driveId;
                final String parent  = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // An aggregate without GROUP BY yields one row, and TOTAL gives 0 when nothing
                // matches. For example, 3 'DIR' rows and 5 'FILE' rows under the parent give
                // `FolderStats(3, 5)`, and an empty folder gives `FolderStats(0, 0)`. Rows of any
                // other file_kind count toward neither.
                SQLiteStatement _stmt = c.prepare("\n"
                        + "    SELECT \n"
                        + "      TOTAL(CASE WHEN file_kind = 'DIR' THEN 1 ELSE 0 END) as dir_count,\n"
                        + "      TOTAL(CASE WHEN file_kind = 'FILE' THEN 1 ELSE 0 END) as file_count\n"
                        + "    FROM Files \n"
                        + "    WHERE parent_id = ? AND driveId = ?\n");
                try {
                    _stmt.bindText(1, parent);
                    _stmt.bindLong(2, (long) id);
                    if (_stmt.step()) {
                        int dirCount  = (int) _stmt.getLong(0);
                        int fileCount = (int) _stmt.getLong(1);
                        return new FolderStats(dirCount, fileCount);
                    }
                    // Reached only if `step` returns no row at all. It reports that the single
                    // aggregate row was missing.
                    throw new IllegalStateException(
                            "The query result was empty, but expected a single row to return a NON-NULL "
                                    + "object of type 'app.beer.dao.RoomTrackDAO.FolderStats'.");
                } finally {
                    _stmt.close();
                }
            }

// delete a file record by file_id and drive
// Effective: DELETE FROM Files WHERE Files.file_id = ? AND Files.driveId = ?
            case 13 -> {
                final int id         = driveId;
                final String fileId  = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // The text is matched against file_id, not fId, and only rows on the given drive
                // are deleted. Deleting nothing is not treated as an error.
                SQLiteStatement _stmt = c.prepare("DELETE FROM Files WHERE Files.file_id = ? and Files.driveId=?");
                try {
                    _stmt.bindText(1, fileId);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

// get playlist_ids that contain a given track (by id or link)
// Effective: SELECT playlist_id FROM PlayListitem WHERE track_id = ? OR link = ?
            case 14 -> {
                final int id         = driveId;
                final String link    = value;
                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Parameter order is reversed here: the int goes first to track_id, the text
                // second to link.
                SQLiteStatement _stmt = c.prepare(
                        "SELECT playlist_id FROM PlayListitem WHERE track_id=? or link=?");
                try {
                    _stmt.bindLong(1, (long) id);
                    _stmt.bindText(2, link);
                    List<Integer> result = new ArrayList<>();
                    while (_stmt.step()) {
                        // A NULL playlist_id is added as null, so the list may hold null entries.
                        // With OR and no DISTINCT, the same playlist can appear more than once.
                        result.add(_stmt.isNull(0) ? null : (int) _stmt.getLong(0));
                    }
                    return result;
                } finally {
                    _stmt.close();
                }
            }

// update artist_deezer_id for all tracks by artist name
// Effective: UPDATE Files SET artist_deezer_id = ? WHERE mArtist = ?
            case 15 -> {
                final int id           = driveId;   // artist_deezer_id
                final String artistName = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(artistName, "$artist_name");
                Intrinsics.checkNotNullParameter(c, "_connection");

                // The int is the new artist_deezer_id and the name is the WHERE key. Every Files
                // row with that mArtist is updated, with no drive filter.
                SQLiteStatement _stmt = c.prepare(
                        "UPDATE Files SET artist_deezer_id=? WHERE mArtist=?");
                try {
                    _stmt.bindLong(1, (long) id);
                    _stmt.bindText(2, artistName);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }

// update album name
// Effective: UPDATE Files SET mAlbum = ? WHERE fId = ?
            case 16 -> {
                final int id       = driveId;
                final String col = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Same shape as cases 0 and 1, for the mAlbum column, returning the change count.
                SQLiteStatement _stmt = c.prepare("UPDATE Files SET mAlbum=? WHERE fId=?");
                try {
                    _stmt.bindText(1, col);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// update artist name
// Effective: UPDATE Files SET mArtist = ? WHERE fId = ?
            case 17 -> {
                final int id       = driveId;
                final String col = value;

                SQLiteConnection c = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Same shape again, for the mArtist column of one fId, returning the change count.
                SQLiteStatement _stmt = c.prepare("UPDATE Files SET mArtist=? WHERE fId=?");
                try {
                    _stmt.bindText(1, col);
                    _stmt.bindLong(2, (long) id);
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(c);
                } finally {
                    _stmt.close();
                }
            }

// fetch SystemIdInfo by work_spec_id and generation
// Effective: SELECT * FROM SystemIdInfo WHERE work_spec_id = ? AND generation = ?
            case 18 -> {
                final String workSpecId     = value;
                final int systemId          = driveId;
                SQLiteConnection c        = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                SQLiteStatement _stmt = c.prepare(
                        "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                try {
                    _stmt.bindText(1, workSpecId);
                    _stmt.bindLong(2, (long) systemId);
                    // SELECT * leaves column positions open, so each index is looked up by name on
                    // the prepared statement before stepping. It is then used for the read.
                    int colWorkSpec  = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "work_spec_id");
                    int colGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
                    int colSystemId  = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "system_id");
                    // Only the first row is used; the captured int is bound to generation. With no
                    // row the result is null.
                    if (_stmt.step()) {
                        String specId   = _stmt.getText(colWorkSpec);
                        int geneValue   = (int) _stmt.getLong(colGeneration);
                        int systemIdVal = (int) _stmt.getLong(colSystemId);
                        return new SystemIdInfo(specId, geneValue, systemIdVal);
                    }
                    return null;
                } finally {
                    _stmt.close();
                }
            }

// reset next_schedule_time_override to Long.MAX_VALUE for a generation
// Effective: UPDATE workspec
//            SET next_schedule_time_override = 9223372036854775807
//            WHERE (id = ? AND next_schedule_time_override_generation = ?)
            case 19 -> {
                final String workSpecId  = value;
                final int generation     = driveId;
                SQLiteConnection c     = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(c, "_connection");

                // Only a row whose override generation equals the given int is reset. An override
                // stored under a different generation keeps its value.
                SQLiteStatement _stmt = c.prepare(
                        "UPDATE workspec SET next_schedule_time_override=9223372036854775807 "
                                + "WHERE (id=? AND next_schedule_time_override_generation=?)");
                try {
                    _stmt.bindText(1, workSpecId);
                    _stmt.bindLong(2, (long) generation);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

            default -> {
// set stop_reason for a work spec by id
// Effective: UPDATE workspec SET stop_reason = ? WHERE id = ?
            final int reason       = driveId;
            final String workSpecId = value;
            SQLiteConnection c   = (SQLiteConnection) arg;
            Intrinsics.checkNotNullParameter(c, "_connection");

            // Here the int is bound first as the reason and the text second as the id, the reverse
            // of most cases.
            SQLiteStatement _stmt = c.prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
            try {
                _stmt.bindLong(1, (long) reason);
                _stmt.bindText(2, workSpecId);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
            }
        }
        } catch (Throwable e) {
            // Any `Throwable`, checked or not, is rethrown as it is, without wrapping. The `throw`
            // in front of the call tells the compiler this path ends here.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter lets a checked exception pass as unchecked. The
        // `RuntimeException` return type is never produced and only allows callers to write `throw
        // sneakyThrow(e)`.
        throw (T) thrown;
    }
    }
