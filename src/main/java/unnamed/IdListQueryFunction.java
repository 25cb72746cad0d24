/*
 * Runs one of five SQL statements against the DatabaseConnection passed to invoke, with queryType,
 * fixed at construction, choosing the branch. Every branch opens a QueryCursor for sql and binds
 * each element of args as a long, in list order starting at position 1. It then steps or iterates
 * the cursor and closes it in a finally block whether or not reading fails. Type 0 runs a
 * statement for effect, type 1 also returns ChangeCounter's count, type 2 collects ints, type 3
 * builds Album rows, and any other value reads IdOffsetPair rows.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.Album;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IdListQueryFunction implements Function1 {
    /**
     * Cases 0 to 3 each have their own branch. Any other value, negative ones included, falls to
     * the default branch.
     */
    public final int queryType;
    /**
     * Each element of args fills the next placeholder, so positions 1 to args.size() get values
     * and any further placeholders stay unbound.
     */
    public final String sql;
    /**
     * Elements are cast to Number, so a non-numeric element throws ClassCastException at bind
     * time. An empty list binds nothing.
     */
    public final List args;

    public IdListQueryFunction(int queryType, String sql, List args) {
        this.queryType = queryType;
        this.sql = sql;
        this.args = args;
    }

    /**
     * The argument must be a DatabaseConnection. Any Throwable raised inside, checked or not,
     * leaves unchanged through sneakyThrow.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            // Each case repeats the same open, bind, read and close sequence, so a change to
            // binding has to be made in all five.
            switch (queryType) {
                case 0: {
                    // Binds the ids and executes the statement.
                    SQLiteConnection _connection = (SQLiteConnection) o;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // The cursor is opened before the try block, so the finally only ever closes a
                    // cursor that exists. If query itself throws, there is nothing to close.
                    SQLiteStatement queryCursor = _connection.prepare(sql);
                    try {
                        Iterator paramIterator = args.iterator();
                        // Positions start at 1, so args [5, 9] bind 5 to position 1 and 9 to
                        // position 2.
                        int paramIndex = 1;
                        while (paramIterator.hasNext()) {
                            // longValue binds the full 64-bit value here, whereas cases 1 to 3 go
                            // through intValue first.
                            queryCursor.bindLong(paramIndex, ((Number) paramIterator.next()).longValue());
                            paramIndex++;
                        }
                        // A single step runs the statement; any rows it might produce are not
                        // read.
                        queryCursor.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        queryCursor.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Binds the ids, executes the statement and returns the change count.
                    SQLiteConnection _connection = (SQLiteConnection) o;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement queryCursor = _connection.prepare(sql);
                    int _result;
                    try {
                        Iterator paramIterator = args.iterator();
                        int paramIndex = 1;
                        while (paramIterator.hasNext()) {
                            // intValue truncates before widening, so an arg of 4294967297L binds
                            // as 1.
                            queryCursor.bindLong(paramIndex, ((Number) paramIterator.next()).intValue());
                            paramIndex++;
                        }
                        queryCursor.step();
                        // Read after the statement has stepped and before the cursor closes. If
                        // this throws, finally still closes the cursor and no count is returned.
                        _result = SQLiteConnectionUtil.getTotalChangedRows(_connection);
                    } finally {
                        queryCursor.close();
                    }
                    return _result;
                }
                case 2: {
                    // Reads the first column of every row as an int.
                    SQLiteConnection _connection = (SQLiteConnection) o;
                    Intrinsics.checkNotNullParameter(args, "$initialFids");
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement queryCursor = _connection.prepare(sql);
                    ArrayList _result;
                    try {
                        Iterator paramIterator = args.iterator();
                        int paramIndex = 1;
                        while (paramIterator.hasNext()) {
                            queryCursor.bindLong(paramIndex, ((Number) paramIterator.next()).intValue());
                            paramIndex++;
                        }
                        // Created only after binding succeeds. An empty result set yields an empty
                        // list, never null.
                        _result = new ArrayList<>();
                        while (queryCursor.step()) {
                            // Only column 0 is read, narrowed from long to int; any other columns
                            // are ignored.
                            _result.add(Integer.valueOf((int) queryCursor.getLong(0)));
                        }
                    } finally {
                        queryCursor.close();
                    }
                    return _result;
                }
                case 3: {
                    // Maps every row to an Album.
                    SQLiteConnection _connection = (SQLiteConnection) o;
                    Intrinsics.checkNotNullParameter(args, "$ar");
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement queryCursor = _connection.prepare(sql);
                    ArrayList _result;
                    try {
                        Iterator paramIterator = args.iterator();
                        int paramIndex = 1;
                        while (paramIterator.hasNext()) {
                            queryCursor.bindLong(paramIndex, ((Number) paramIterator.next()).intValue());
                            paramIndex++;
                        }
                        // Column positions are looked up by name once, before the row loop, so the
                        // mapping does not depend on the order in which the statement lists its
                        // columns.
                        int fIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "fId");
                        int artistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "artist_name");
                        int albumNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "album_name");
                        int albumArtistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "album_artist_name");
                        int idInFileViewModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "id_in_fileviewmodel");
                        int cloudIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "cloud_id");
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "drive_id");
                        int thumbnailLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "thumbnailimage_link");
                        int vibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "vibrant");
                        int darkVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "darkVibrant");
                        int lightVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "lightVibrant");
                        int mutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "muted");
                        int darkMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "darkMuted");
                        int lightMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "lightMuted");
                        int dominantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "dominant");
                        int titleTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "titleTextColor");
                        int bodyTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "bodyTextColor");
                        int discogsResultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "discogs_result");
                        int discogsResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "discogs_res");
                        int albumDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "album_deezer_id");
                        int artistDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "artist_deezer_id");
                        int coverBigIndex = SQLiteStatementUtil.getColumnIndexOrThrow(queryCursor, "coverBig");
                        _result = new ArrayList<>();
                        while (queryCursor.step()) {
                            // The arguments follow Album's constructor order, which must stay in
                            // step with the index variables above. Nullable columns are checked
                            // with isNull and become null. fId and id_in_fileviewmodel are read
                            // with getLong without that check, and integer columns are narrowed
                            // from long by a plain cast.
                            Album album = new Album(
                                (int) queryCursor.getLong(fIdIndex),
                                queryCursor.isNull(artistNameIndex) ? null : queryCursor.getText(artistNameIndex),
                                queryCursor.isNull(albumNameIndex) ? null : queryCursor.getText(albumNameIndex),
                                queryCursor.isNull(albumArtistNameIndex) ? null : queryCursor.getText(albumArtistNameIndex),
                                (int) queryCursor.getLong(idInFileViewModelIndex),
                                queryCursor.isNull(cloudIdIndex) ? null : Integer.valueOf((int) queryCursor.getLong(cloudIdIndex)),
                                queryCursor.isNull(driveIdIndex) ? null : Integer.valueOf((int) queryCursor.getLong(driveIdIndex)),
                                queryCursor.isNull(thumbnailLinkIndex) ? null : queryCursor.getText(thumbnailLinkIndex),
                                queryCursor.isNull(vibrantIndex) ? null : Integer.valueOf((int) queryCursor.getLong(vibrantIndex)),
                                queryCursor.isNull(darkVibrantIndex) ? null : Integer.valueOf((int) queryCursor.getLong(darkVibrantIndex)),
                                queryCursor.isNull(lightVibrantIndex) ? null : Integer.valueOf((int) queryCursor.getLong(lightVibrantIndex)),
                                queryCursor.isNull(mutedIndex) ? null : Integer.valueOf((int) queryCursor.getLong(mutedIndex)),
                                queryCursor.isNull(darkMutedIndex) ? null : Integer.valueOf((int) queryCursor.getLong(darkMutedIndex)),
                                queryCursor.isNull(lightMutedIndex) ? null : Integer.valueOf((int) queryCursor.getLong(lightMutedIndex)),
                                queryCursor.isNull(dominantIndex) ? null : Integer.valueOf((int) queryCursor.getLong(dominantIndex)),
                                queryCursor.isNull(titleTextColorIndex) ? null : Integer.valueOf((int) queryCursor.getLong(titleTextColorIndex)),
                                queryCursor.isNull(bodyTextColorIndex) ? null : Integer.valueOf((int) queryCursor.getLong(bodyTextColorIndex)),
                                queryCursor.isNull(discogsResultIndex) ? null : queryCursor.getText(discogsResultIndex),
                                queryCursor.isNull(discogsResIndex) ? null : Integer.valueOf((int) queryCursor.getLong(discogsResIndex)),
                                queryCursor.isNull(albumDeezerIdIndex) ? null : Integer.valueOf((int) queryCursor.getLong(albumDeezerIdIndex)),
                                queryCursor.isNull(artistDeezerIdIndex) ? null : Integer.valueOf((int) queryCursor.getLong(artistDeezerIdIndex)),
                                queryCursor.isNull(coverBigIndex) ? null : queryCursor.getText(coverBigIndex)
                            );
                            _result.add(album);
                        }
                    } finally {
                        queryCursor.close();
                    }
                    return _result;
                }
                // Handles every queryType outside 0 to 3 and binds full longs, as case 0 does.
                default: {
                    // Reads an int id and a long value from every row.
                    SQLiteConnection _connection = (SQLiteConnection) o;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement queryCursor = _connection.prepare(sql);
                    ArrayList _result;
                    try {
                        Iterator paramIterator = args.iterator();
                        int paramIndex = 1;
                        while (paramIterator.hasNext()) {
                            queryCursor.bindLong(paramIndex, ((Number) paramIterator.next()).longValue());
                            paramIndex++;
                        }
                        _result = new ArrayList<>();
                        while (queryCursor.step()) {
                            // Column 0 is narrowed to int for the id, while column 1 keeps its
                            // full long range: a row (7, 123456789012) becomes IdOffsetPair(7,
                            // 123456789012).
                            int id = (int) queryCursor.getLong(0);
                            long offset = queryCursor.getLong(1);
                            _result.add(new IdOffsetPair(id, offset));
                        }
                    } finally {
                        queryCursor.close();
                    }
                    return _result;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow lets checked exceptions from the cursor leave invoke, which declares
            // none, without wrapping them.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
