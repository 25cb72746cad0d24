/*
 * Runs one of many small callbacks behind a single Function1, chosen by an integer variant that is
 * fixed when the instance is built. Most variants take an open DatabaseConnection, prepare one SQL
 * statement, step the QueryCursor, turn each row into a model object and close the cursor in a
 * finally block, so the cursor is released even when mapping a row throws. The other variants are
 * tiny non-database callbacks: formatting a map entry, narrowing an element's type, running a
 * Function0, and printing or logging a throwable. Every Throwable raised inside invoke leaves
 * through sneakyThrow unchanged. The caller must pass an input of the type the chosen variant
 * casts to, or a ClassCastException comes out of invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import app.beer.model.Album;
import app.beer.model.AlbumArtist;
import app.beer.model.Artist;
import app.beer.model.Genre;
import app.beer.model.PlayList;
import app.beer.model.PlayListWithCount;
import app.beer.model.QueueEntity;
import app.beer.model.SearchHistory;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Each instance is one function whose behaviour depends only on the variant field, so two
 * instances with the same variant act the same and share no mutable state with each other. invoke
 * casts its untyped input to whatever the selected branch expects, and returns either Unit, a
 * boxed number or Boolean, a String, a single model object, an ArrayList of model objects, or
 * null. Which of these comes back is decided by the variant, not by the input.
 */
public final class MusicQueryFunction implements Function1 {
    /**
     * Picks the branch of invoke that runs. Values 0 to 28 each have their own case, and any other
     * value, negatives included, falls through to the default genre-count query. The field is
     * final, so an instance never switches to another behaviour after it is built.
     */
    public final int variant;
    /**
     * Takes the variant as given, with no range check. An out-of-range number is accepted here and
     * then gets the default branch in invoke.
     */
    public MusicQueryFunction(int variant) { this.variant = variant; }


    // Each variant is a separate callback; database variants take the open connection as input.
    @Override
    public final Object invoke(Object input) {
        // The whole switch sits inside this try because the query helpers declare throws Exception
        // while Function1.invoke declares no checked exceptions. Catching Throwable and passing it
        // to sneakyThrow lets those exceptions out of invoke without changing their type and
        // without a wrapper.
        try {
            // Callbacks that act only by side effect return this shared Unit instance, which is
            // what a Kotlin caller expects from a function returning Unit.
            Unit unit = Unit.INSTANCE;
            switch (this.variant) {
                case 0: {
                    String value = (String) input;
                    return unit;
                }
                case 1: {
                    // Used as a filter-and-cast: an element of type TypedElement comes back as
                    // itself, and any other Element comes back as null. A null input passes the
                    // cast, fails instanceof and gives null. An input that is not an Element
                    // throws ClassCastException.
                    CoroutineContext.Element element = (CoroutineContext.Element) input;
                    return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                }
                case 2: {
                    Map.Entry entry = (Map.Entry) input;
                    // Fails fast on a null entry before key or value is touched. The "<destruct>"
                    // label is the name that shows up in the failure message.
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    // The key is cast to String. An entry whose key has another type throws
                    // ClassCastException here, before any text is built.
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // The builder is started with the key and the " : " separator, so the value
                    // appended below ends up after them in the one result string.
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Only reference arrays are expanded element by element. For example, the
                    // entry ("tags", new Object[]{"a", "b"}) becomes "tags : [a, b]". A primitive
                    // array such as int[] is not an Object[], so it reaches append unchanged and
                    // is printed with its default array text.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                    }
                    // append(Object) uses the value's toString, and a null value is written as the
                    // text "null". An entry ("size", 3) therefore gives "size : 3".
                    return builder.append(value).toString();
                }
                // A predicate that is true only for a null input. Any non-null String gives false,
                // and a non-null value of another type throws ClassCastException at the cast.
                case 3: return (String) input == null;
                case 4: {
                    Pair box = (Pair) input;
                    // Unwraps the boxed value as a Long. A null box gives null rather than an
                    // exception. A box holding a value that is not a Long throws
                    // ClassCastException when cast.
                    return box != null ? (Long) box.getFirst() : null;
                }
                case 5: {
                    Function0 action = (Function0) input;
                    // Rejects a null action before running it, so a missing callback fails here
                    // and not inside some later code.
                    Intrinsics.checkNotNullParameter(action, "it");
                    // Runs the action on the calling thread and throws away whatever it returns.
                    // An exception from the action goes through the outer catch and is rethrown
                    // unchanged.
                    action.invoke();
                    return unit;
                }
                case 6: {
                    // String concatenation uses Throwable.toString, which is the class name
                    // followed by the message when there is one. For example, an IOException with
                    // message "disk full" prints "error: java.io.IOException: disk full", and a
                    // null input prints "error: null".
                    String message = "error: " + (Throwable) input;
                    System.out.println(message);
                    return unit;
                }
                case 7: {
                    Throwable error = (Throwable) input;
                    Timber.Forest tree = Timber.Forest;
                    tree.tag("RxJava error: ");
                    tree.d(error);
                    return unit;
                }
                // Variants 8 to 28 and the default all forward the input to one query helper each.
                // Each helper expects a DatabaseConnection, and its checked exceptions are handled
                // by the surrounding try.
                case 8: return this.queries(input);
                case 9: return this.queries_0(input);
                case 10: return this.countQueues(input);
                case 11:
                    // The config is only checked for null. Whether it is null or not, this branch
                    // never returns normally: a null config fails this check and any other config
                    // reaches the throw below.
                    Intrinsics.checkNotNullParameter(input, "config");
                    throw new UnsupportedOperationException();
                case 12: return this.loadAlbums_0(input);
                case 13: return this.loadTemporaryIds(input);
                case 14: return this.loadSearchResults(input);
                case 15: return this.loadAlbumArtists(input);
                case 16: return this.loadArtist(input);
                case 17: return this.loadGenres(input);
                case 18: return this.loadSearchHistory(input);
                case 19: return this.loadDeviceDriveId(input);
                case 20: return this.loadDriveFileStats(input);
                case 21: return this.loadPlaylists(input);
                case 22: return this.loadPlaylist(input);
                case 23: return this.loadPlaylistsWithFileCount(input);
                case 24: return this.loadAlbums(input);
                case 25: return this.clearCurrentQueue(input);
                case 26: return this.loadArtists(input);
                case 27: return this.loadPlaylistsWithTrackCount(input);
                // Variants 23 and 28 run the same helper and return identical results.
                case 28: return this.loadPlaylistsWithFileCount(input);
                // Reached by variant 29 and by every other value not listed above, including
                // negative ones.
                default: return this.loadGenres_0(input);
            }
        } catch (Throwable e) {
            // sneakyThrow never returns normally. Its RuntimeException return type exists only so
            // this line can be written as a throw statement that the compiler accepts.
            throw sneakyThrow(e);
        }
    }

    /**
     * Lists every queue with the number of its tracks, newest queue first by created_at. Because
     * the join is a LEFT JOIN and COUNT ignores NULL, a queue with no tracks still appears, with a
     * count of 0. For example, queues A with 3 tracks and B with none give (A, 3) and (B, 0).
     * GROUP BY on id and name collapses the joined rows back to one row per queue.
     */
    private final Object queries(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "\n        SELECT \n            q.queue_id, \n            q.queue_name, \n            COUNT(qt.qt_id) AS trackCount \n        FROM \n            queues AS q\n        LEFT JOIN \n            queue_tracks AS qt ON q.queue_id = qt.queue_owner_id\n        GROUP BY \n            q.queue_id, q.queue_name \n        ORDER BY \n            q.created_at DESC\n    ";
        Object resultObject;
        // The cursor is opened outside the try, so a failure in prepare has nothing to close. Once
        // prepare succeeds, the finally block below always closes it.
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // Columns are read by position, which follows the SELECT list order queue_id,
                // queue_name, trackCount. Reordering that list means changing these indexes too.
                long queue_id = cursor.getLong(0);
                String queue_name = cursor.getText(1);
                // The count comes back as a long and is narrowed with an int cast, which keeps
                // only the low 32 bits. This is exact for any count below about 2.1 billion.
                int trackCount = (int) cursor.getLong(2);
                QueueWithTrackCount element = new QueueWithTrackCount(queue_id, queue_name, trackCount);
                result.add(element);
            }
            resultObject = result;
        } finally {
            // Closing in finally releases the statement on every path, both when the loop ends
            // normally and when a getter or constructor throws part way through.
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Loads every stored queue row as a QueueEntity, newest first. The result is an empty list
     * when the table has no rows.
     */
    private final Object queries_0(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM queues ORDER BY created_at DESC";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // With SELECT * the column order depends on the table definition, so each index is
            // looked up by name once before the loop and then reused for every row.
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "queue_id");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "queue_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "created_at");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                long queue_id = cursor.getLong(fId);
                String queue_name = cursor.getText(column_1);
                long created_at = cursor.getLong(column_2);
                QueueEntity element = new QueueEntity(queue_id, queue_name, created_at);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns the number of queues as a boxed Integer. COUNT(queue_id) counts only rows whose
     * queue_id is non-null.
     */
    private final Object countQueues(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT COUNT(queue_id) FROM queues";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // An aggregate query without GROUP BY produces one row, so step normally succeeds. The
            // 0 fallback covers a cursor that yields no row at all, which means callers never
            // receive null from this variant.
            resultObject = cursor.step() ? (int) cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Loads genres that have both deezer_id and genre_name set. Rows where either is NULL never
     * reach the mapping loop. Every other column may still be NULL, and those become Java nulls in
     * the Genre object.
     */
    private final Object loadGenres(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM Genre WHERE deezer_id IS NOT NULL AND genre_name IS NOT NULL";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // Column indexes are looked up by name once, outside the loop, so the per-row work is
            // only reads by index.
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre_picture_link");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "deezer_id");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "deezer_name");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "picture");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pictureSmall");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pictureMedium");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pictureBig");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pictureXl");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // fId is read without a null check and narrowed to int. The model treats it as
                // always present.
                int fId_1 = (int) cursor.getLong(fId);
                String genre_name;
                // Each nullable column is tested with isNull before being read. Without that test,
                // a SQL NULL would have to be represented by whatever the getter returns for NULL
                // instead of by Java null.
                genre_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                String genre_picture_link;
                genre_picture_link = cursor.isNull(column_2) ? null : cursor.getText(column_2);
                Integer deezer_id;
                // deezer_id is still null-checked even though the WHERE clause excludes NULLs, so
                // this mapping would keep working if the filter were removed.
                if (cursor.isNull(column_3))
                    deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_3);
                    deezer_id = value;
                }
                String deezer_name;
                if (cursor.isNull(column_4))
                    deezer_name = null;
                else {
                    String value = cursor.getText(column_4);
                    deezer_name = value;
                }
                String picture;
                if (cursor.isNull(column_5))
                    picture = null;
                else {
                    String value = cursor.getText(column_5);
                    picture = value;
                }
                String pictureSmall;
                if (cursor.isNull(column_6))
                    pictureSmall = null;
                else {
                    String value = cursor.getText(column_6);
                    pictureSmall = value;
                }
                String pictureMedium;
                if (cursor.isNull(column_7))
                    pictureMedium = null;
                else {
                    String value = cursor.getText(column_7);
                    pictureMedium = value;
                }
                String pictureBig;
                if (cursor.isNull(column_8))
                    pictureBig = null;
                else {
                    String value = cursor.getText(column_8);
                    pictureBig = value;
                }
                String pictureXl;
                if (cursor.isNull(column_9))
                    pictureXl = null;
                else {
                    String value = cursor.getText(column_9);
                    pictureXl = value;
                }
                String type;
                if (cursor.isNull(column_10))
                    type = null;
                else {
                    String value = cursor.getText(column_10);
                    type = value;
                }
                // The arguments must stay in the Genre constructor's parameter order. Swapping two
                // String columns such as picture and pictureSmall would compile without error but
                // store each URL in the wrong field.
                Genre element = new Genre(fId_1, genre_name, genre_picture_link, deezer_id, deezer_name, picture, pictureSmall, pictureMedium, pictureBig, pictureXl, type);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns at most one artist: the first row the database gives back that passes both filters,
     * or null when none does. There is no ORDER BY, so which matching artist is returned is not
     * fixed by the query. Because a comparison with NULL is never true in SQL, rows whose
     * id_in_fileviewmodel or artist_name is NULL are excluded as well.
     */
    private final Object loadArtist(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM Artists WHERE id_in_fileviewmodel!=10 AND artist_name!=\"<unknown>\" LIMIT 1";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "picture_big");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int column_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int column_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int column_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int column_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int column_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int column_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int column_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int column_18 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            // Starts as null and is replaced only if step finds a row, so an empty result returns
            // null instead of throwing.
            Artist result = null;
            // With LIMIT 1 a single step is enough. Any further rows are never produced.
            if (cursor.step()) {
                int fId_1 = (int) cursor.getLong(fId);
                String artist_name;
                artist_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                // Read without a null check. The WHERE clause has already removed rows where this
                // column is NULL, because the != comparison is not true for them.
                int id_in_fileviewmodel = (int) cursor.getLong(column_2);
                Integer cloud_id;
                if (cursor.isNull(column_3))
                    cloud_id = null;
                else {
                    // Nullable integers are boxed only after the isNull test, so a missing value
                    // becomes a null Integer rather than 0.
                    int value = (int) cursor.getLong(column_3);
                    cloud_id = value;
                }
                Integer drive_id;
                if (cursor.isNull(column_4))
                    drive_id = null;
                else {
                    int value = (int) cursor.getLong(column_4);
                    drive_id = value;
                }
                String thumbnailimage_link;
                thumbnailimage_link = cursor.isNull(column_5) ? null : cursor.getText(column_5);
                String picture_big;
                picture_big = cursor.isNull(column_6) ? null : cursor.getText(column_6);
                String discogs_result;
                discogs_result = cursor.isNull(column_7) ? null : cursor.getText(column_7);
                Integer discogs_res;
                if (cursor.isNull(column_8))
                    discogs_res = null;
                else {
                    int value = (int) cursor.getLong(column_8);
                    discogs_res = value;
                }
                // The colour fields from vibrant through bodyTextColor are all optional integers
                // and are mapped one by one in the same way.
                Integer vibrant;
                if (cursor.isNull(column_9))
                    vibrant = null;
                else {
                    int value = (int) cursor.getLong(column_9);
                    vibrant = value;
                }
                Integer darkVibrant;
                if (cursor.isNull(column_10))
                    darkVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_10);
                    darkVibrant = value;
                }
                Integer lightVibrant;
                if (cursor.isNull(column_11))
                    lightVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_11);
                    lightVibrant = value;
                }
                Integer muted;
                if (cursor.isNull(column_12))
                    muted = null;
                else {
                    int value = (int) cursor.getLong(column_12);
                    muted = value;
                }
                Integer darkMuted;
                if (cursor.isNull(column_13))
                    darkMuted = null;
                else {
                    int value = (int) cursor.getLong(column_13);
                    darkMuted = value;
                }
                Integer lightMuted;
                if (cursor.isNull(column_14))
                    lightMuted = null;
                else {
                    int value = (int) cursor.getLong(column_14);
                    lightMuted = value;
                }
                Integer dominant;
                if (cursor.isNull(column_15))
                    dominant = null;
                else {
                    int value = (int) cursor.getLong(column_15);
                    dominant = value;
                }
                Integer titleTextColor;
                if (cursor.isNull(column_16))
                    titleTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_16);
                    titleTextColor = value;
                }
                Integer bodyTextColor;
                if (cursor.isNull(column_17))
                    bodyTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_17);
                    bodyTextColor = value;
                }
                Integer artist_deezer_id;
                if (cursor.isNull(column_18))
                    artist_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_18);
                    artist_deezer_id = value;
                }
                // Nineteen positional arguments in the Artist constructor's order. Many
                // neighbouring arguments are Integer, so a mistake in ordering would still
                // compile.
                Artist element = new Artist(fId_1, artist_name, id_in_fileviewmodel, cloud_id, drive_id, thumbnailimage_link, picture_big, discogs_result, discogs_res, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, artist_deezer_id);
                result = element;
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns the PlayList with fid 1, or null when there is none yet (a first start, before
     * PlaylistTypeChecker creates the playlists), as for loadArtist.
     */
    private final Object loadPlaylist(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM PlayList WHERE fid=?";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // Placeholder indexes start at 1, so this fills the single ? in the WHERE clause. The
            // bound value is the constant 1, not anything taken from the input.
            int index = 1;
            long value = 1L;
            // The value is bound before the first step, so the query runs with fid compared
            // against 1.
            cursor.bindLong(index, value);
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playlist_type");
            // Only the first matching row is read. If more than one row had that fid, the rest
            // would be ignored.
            if (cursor.step()) {
                long fId_1 = cursor.getLong(fId);
                // playlist_name is read without a null check, and playlist_type is narrowed from
                // long to int.
                String playlist_name = cursor.getText(column_1);
                int playlist_type = (int) cursor.getLong(column_2);
                PlayList result = new PlayList(fId_1, playlist_name, playlist_type);
                resultObject = result;
            } else
                resultObject = null;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Loads every playlist row with its id, name and type, in whatever order the database returns
     * them. An empty table gives an empty list.
     */
    private final Object loadPlaylists(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM PlayList";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playlist_type");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                long fId_1 = cursor.getLong(fId);
                String playlist_name = cursor.getText(column_1);
                int playlist_type = (int) cursor.getLong(column_2);
                PlayList element = new PlayList(fId_1, playlist_name, playlist_type);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Lists albums with their number of linked files, sorted by album_name ascending. The LEFT
     * JOIN keeps albums with no files, and COUNT(Files.fId) gives them 0. GROUP BY Albums.fId
     * merges the joined rows into one row per album, so an album with 4 matching files gives a
     * single AlbumWithCount with count 4. The filter cloud_id <> 20 also drops albums whose
     * cloud_id is NULL, since that comparison is not true for NULL.
     */
    private final Object loadAlbums(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "\n    SELECT Albums.*, COUNT(Files.fId) as track_count \n    FROM Albums \n    LEFT JOIN Files ON Albums.fId = Files.mAlbumID \n    WHERE Albums.cloud_id <> 20 \n    GROUP BY Albums.fId \n    ORDER BY Albums.album_name ASC\n";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_name");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_artist_name");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int column_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int column_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int column_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int column_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int column_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int column_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int column_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int column_18 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int column_19 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_deezer_id");
            int column_20 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int column_21 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverBig");
            // track_count is the alias from the SELECT list, not a table column, so it is found by
            // name here like the real columns.
            int column_22 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_count");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // The aggregate count is read first and later paired with the Album built from the
                // same row.
                int track_count = (int) cursor.getLong(column_22);
                int fId_1 = (int) cursor.getLong(fId);
                String artist_name;
                artist_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                String album_name;
                album_name = cursor.isNull(column_2) ? null : cursor.getText(column_2);
                String album_artist_name;
                album_artist_name = cursor.isNull(column_3) ? null : cursor.getText(column_3);
                // id_in_fileviewmodel is read as a plain int with no null check, unlike the
                // optional columns around it.
                int id_in_fileviewmodel = (int) cursor.getLong(column_4);
                Integer cloud_id;
                if (cursor.isNull(column_5))
                    cloud_id = null;
                else {
                    int value = (int) cursor.getLong(column_5);
                    cloud_id = value;
                }
                Integer drive_id;
                if (cursor.isNull(column_6))
                    drive_id = null;
                else {
                    int value = (int) cursor.getLong(column_6);
                    drive_id = value;
                }
                String thumbnailimage_link;
                thumbnailimage_link = cursor.isNull(column_7) ? null : cursor.getText(column_7);
                Integer vibrant;
                if (cursor.isNull(column_8))
                    vibrant = null;
                else {
                    int value = (int) cursor.getLong(column_8);
                    vibrant = value;
                }
                Integer darkVibrant;
                if (cursor.isNull(column_9))
                    darkVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_9);
                    darkVibrant = value;
                }
                Integer lightVibrant;
                if (cursor.isNull(column_10))
                    lightVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_10);
                    lightVibrant = value;
                }
                Integer muted;
                if (cursor.isNull(column_11))
                    muted = null;
                else {
                    int value = (int) cursor.getLong(column_11);
                    muted = value;
                }
                Integer darkMuted;
                if (cursor.isNull(column_12))
                    darkMuted = null;
                else {
                    int value = (int) cursor.getLong(column_12);
                    darkMuted = value;
                }
                Integer lightMuted;
                if (cursor.isNull(column_13))
                    lightMuted = null;
                else {
                    int value = (int) cursor.getLong(column_13);
                    lightMuted = value;
                }
                Integer dominant;
                if (cursor.isNull(column_14))
                    dominant = null;
                else {
                    int value = (int) cursor.getLong(column_14);
                    dominant = value;
                }
                Integer titleTextColor;
                if (cursor.isNull(column_15))
                    titleTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_15);
                    titleTextColor = value;
                }
                Integer bodyTextColor;
                if (cursor.isNull(column_16))
                    bodyTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_16);
                    bodyTextColor = value;
                }
                String discogs_result;
                discogs_result = cursor.isNull(column_17) ? null : cursor.getText(column_17);
                Integer discogs_res;
                if (cursor.isNull(column_18))
                    discogs_res = null;
                else {
                    int value = (int) cursor.getLong(column_18);
                    discogs_res = value;
                }
                Integer album_deezer_id;
                if (cursor.isNull(column_19))
                    album_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_19);
                    album_deezer_id = value;
                }
                Integer artist_deezer_id;
                if (cursor.isNull(column_20))
                    artist_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_20);
                    artist_deezer_id = value;
                }
                String coverBig;
                coverBig = cursor.isNull(column_21) ? null : cursor.getText(column_21);
                // Twenty-two positional arguments in the Album constructor's order. The same list
                // is used in loadAlbums_0, so changes to the Album constructor have to be made in
                // both places.
                Album album = new Album(fId_1, artist_name, album_name, album_artist_name, id_in_fileviewmodel, cloud_id, drive_id, thumbnailimage_link, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogs_result, discogs_res, album_deezer_id, artist_deezer_id, coverBig);
                // The album and its count are paired in an AlbumWithCount rather than stored on the
                // Album, so Album itself carries no count field.
                AlbumWithCount element = new AlbumWithCount(album, track_count);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Deletes every row of CurrentQueue and returns Unit.
     */
    private final Object clearCurrentQueue(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "DELETE FROM CurrentQueue";
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // A single step runs the DELETE. The statement produces no result rows, so the return
            // value of step is not needed.
            cursor.step();
        } finally {
            cursor.close();
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns one Album per distinct pair of album_name and artist_name, sorted by album_name,
     * again leaving out rows whose cloud_id is 20 or NULL. The columns that are not grouped, such
     * as fId or thumbnailimage_link, come from one row of each group, and the query does not say
     * which row that is.
     */
    private final Object loadAlbums_0(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT DISTINCT * FROM Albums WHERE cloud_id<>20 GROUP BY album_name,artist_name ORDER BY album_name ASC";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_name");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_artist_name");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int column_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int column_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int column_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int column_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int column_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int column_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int column_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int column_18 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int column_19 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_deezer_id");
            int column_20 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int column_21 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverBig");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // Mapping is the same as in loadAlbums, minus the track_count column, and each
                // Album goes into the list directly with no count wrapper.
                int fId_1 = (int) cursor.getLong(fId);
                String artist_name;
                artist_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                String album_name;
                album_name = cursor.isNull(column_2) ? null : cursor.getText(column_2);
                String album_artist_name;
                album_artist_name = cursor.isNull(column_3) ? null : cursor.getText(column_3);
                int id_in_fileviewmodel = (int) cursor.getLong(column_4);
                Integer cloud_id;
                if (cursor.isNull(column_5))
                    cloud_id = null;
                else {
                    int value = (int) cursor.getLong(column_5);
                    cloud_id = value;
                }
                Integer drive_id;
                if (cursor.isNull(column_6))
                    drive_id = null;
                else {
                    int value = (int) cursor.getLong(column_6);
                    drive_id = value;
                }
                String thumbnailimage_link;
                thumbnailimage_link = cursor.isNull(column_7) ? null : cursor.getText(column_7);
                Integer vibrant;
                if (cursor.isNull(column_8))
                    vibrant = null;
                else {
                    int value = (int) cursor.getLong(column_8);
                    vibrant = value;
                }
                Integer darkVibrant;
                if (cursor.isNull(column_9))
                    darkVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_9);
                    darkVibrant = value;
                }
                Integer lightVibrant;
                if (cursor.isNull(column_10))
                    lightVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_10);
                    lightVibrant = value;
                }
                Integer muted;
                if (cursor.isNull(column_11))
                    muted = null;
                else {
                    int value = (int) cursor.getLong(column_11);
                    muted = value;
                }
                Integer darkMuted;
                if (cursor.isNull(column_12))
                    darkMuted = null;
                else {
                    int value = (int) cursor.getLong(column_12);
                    darkMuted = value;
                }
                Integer lightMuted;
                if (cursor.isNull(column_13))
                    lightMuted = null;
                else {
                    int value = (int) cursor.getLong(column_13);
                    lightMuted = value;
                }
                Integer dominant;
                if (cursor.isNull(column_14))
                    dominant = null;
                else {
                    int value = (int) cursor.getLong(column_14);
                    dominant = value;
                }
                Integer titleTextColor;
                if (cursor.isNull(column_15))
                    titleTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_15);
                    titleTextColor = value;
                }
                Integer bodyTextColor;
                if (cursor.isNull(column_16))
                    bodyTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_16);
                    bodyTextColor = value;
                }
                String discogs_result;
                discogs_result = cursor.isNull(column_17) ? null : cursor.getText(column_17);
                Integer discogs_res;
                if (cursor.isNull(column_18))
                    discogs_res = null;
                else {
                    int value = (int) cursor.getLong(column_18);
                    discogs_res = value;
                }
                Integer album_deezer_id;
                if (cursor.isNull(column_19))
                    album_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_19);
                    album_deezer_id = value;
                }
                Integer artist_deezer_id;
                if (cursor.isNull(column_20))
                    artist_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_20);
                    artist_deezer_id = value;
                }
                String coverBig;
                coverBig = cursor.isNull(column_21) ? null : cursor.getText(column_21);
                // Constructor arguments must stay in the order the Album constructor declares
                // them.
                Album element = new Album(fId_1, artist_name, album_name, album_artist_name, id_in_fileviewmodel, cloud_id, drive_id, thumbnailimage_link, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogs_result, discogs_res, album_deezer_id, artist_deezer_id, coverBig);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns the first column of every row of the Temporary table as a list of Integer. The
     * column is read by position because it is not named.
     */
    private final Object loadTemporaryIds(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM `Temporary`";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // Each value is narrowed from long to int and boxed. Row order is whatever the
                // database returns.
                result.add(Integer.valueOf((int) cursor.getLong(0)));
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Builds one combined search list out of three SELECTs joined by UNION: albums tagged "1",
     * artists tagged "2", and files tagged "3" in the seventh column g. "Order by 7" sorts on that
     * tag, so albums come before artists and artists before files. UNION also drops rows that are
     * identical in every column. All three SELECTs must keep 23 columns in the same order, because
     * the loop below reads them by position 0 to 22.
     */
    private final Object loadSearchResults(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Only files with mIsUpdated=1 and mCloudId other than 20 are included. Albums and artists
        // are each collapsed by GROUP BY on their names.
        String preparedStatement = "select DISTINCT fId as a, album_name as b, null as c,album_artist_name as d,null as e,thumbnailimage_link as f,\"1\" as g,null  as i,null as j, null as k, drive_id as l, cloud_id as n, \"0\" as m, null as o,null as p, \"1\" as s, null as r, album_deezer_id as w, coverBig as x, null as s1, null as s2, null as z, null as mime from Albums GROUP BY album_name, artist_name\nUNION\nselect DISTINCT fId, artist_name, null,null,null, thumbnailimage_link,\"2\" as g,null as i,null as j, null as k, drive_id as l, null as n, \"0\" as m, null as o,null as p,\"1\" as s, null as r, artist_deezer_id as w, null as x, null as s1, null as s2, null as z, null as mime from Artists GROUP BY artist_name\nUNION\nSELECT fId,mTitle as b,mAlbum as c,mAlbumArtist as d, mDurationString as e, thumbnailimage_link as f, \"3\" as g, file_link as i, file_kind as j, drive_name as k,driveId as l, mCloudId as n, mDurationMs as m, mArtistID as o,mAlbumID as p, \"1\" as s, mIsUpdated as r, track_deezer_id as w, play_url as x, start_position as s1, end_position as s2, main_link as z, file_mimeType as mime  FROM Files WHERE mIsUpdated=1 and mCloudId<>20\nOrder by 7";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // Position 0 is fId for every kind of row, and position 1 is the display title:
                // the album name, the artist name, or the file's mTitle.
                int fId = (int) cursor.getLong(0);
                String title = cursor.isNull(1) ? null : cursor.getText(1);
                String album = cursor.isNull(2) ? null : cursor.getText(2);
                String albumArtist = cursor.isNull(3) ? null : cursor.getText(3);
                String durationString = cursor.isNull(4) ? null : cursor.getText(4);
                String thumbnailimage_link = cursor.isNull(5) ? null : cursor.getText(5);
                // Position 6 holds the kind tag, "1" for an album, "2" for an artist and "3" for a
                // file. It is read as an integer and ends up in itemType.
                Integer itemType = cursor.isNull(6) ? null : Integer.valueOf((int) cursor.getLong(6));
                String file_link = cursor.isNull(7) ? null : cursor.getText(7);
                String file_kind = cursor.isNull(8) ? null : cursor.getText(8);
                String drive_name = cursor.isNull(9) ? null : cursor.getText(9);
                // Position 10 is drive_id or driveId depending on the kind of row. Position 11 is
                // cloud_id for albums and mCloudId for files, and it is NULL for artists.
                Integer driveId = cursor.isNull(10) ? null : Integer.valueOf((int) cursor.getLong(10));
                Integer cloudId = cursor.isNull(11) ? null : Integer.valueOf((int) cursor.getLong(11));
                // Position 12 is mDurationMs for files. Albums and artists have the constant "0"
                // there, which gives a non-null durationMs for them too.
                Long durationMs = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                // Positions 13 and 14 carry mArtistID and mAlbumID only for file rows. They are
                // read as plain ints with no null check, even though album and artist rows select
                // NULL there.
                int artistId = (int) cursor.getLong(13);
                int albumId = (int) cursor.getLong(14);
                Number flagValue;
                if (cursor.isNull(15)) {
                    flagValue = null;
                } else {
                    flagValue = (int) cursor.getLong(15);
                }
                // Builds a three-state Boolean from position 15: a non-zero value gives true, 0
                // gives false, and NULL gives null. Every SELECT puts the constant "1" in that
                // position, so for example an album row gives a flag of true.
                Boolean flag = flagValue != null ? Boolean.valueOf(flagValue.intValue() != 0) : null;
                // Position 16 is mIsUpdated for files, which the WHERE clause fixes at 1, so file
                // rows get isUpdated true. This value is converted to a primitive boolean with no
                // null check.
                boolean isUpdated = (int) cursor.getLong(16) != 0;
                Long deezerId = cursor.isNull(17) ? null : Long.valueOf(cursor.getLong(17));
                // Position 18 is play_url for file rows but coverBig for album rows, so for an
                // album the value placed in play_url is its cover image column.
                String play_url = cursor.isNull(18) ? null : cursor.getText(18);
                Long start_position = cursor.isNull(19) ? null : Long.valueOf(cursor.getLong(19));
                Long end_position = cursor.isNull(20) ? null : Long.valueOf(cursor.getLong(20));
                String main_link = cursor.isNull(21) ? null : cursor.getText(21);
                String mimeType = cursor.isNull(22) ? null : cursor.getText(22);
                // Four constructor arguments are passed as literal null because none of the three
                // SELECTs supplies them. Those fields are therefore always null in this result.
                SearchResults element = new SearchResults(fId, title, album, albumArtist, durationString, thumbnailimage_link, itemType, file_link, file_kind, drive_name, driveId,
                        cloudId, durationMs, artistId, albumId, flag, isUpdated, deezerId, null, null, play_url, start_position, end_position, main_link, mimeType, null, null);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Loads album artists, excluding id_in_fileviewmodel 10. Rows where that column is NULL are
     * dropped too, since <> is not true for NULL.
     */
    private final Object loadAlbumArtists(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM  AlbumArtists WHERE id_in_fileviewmodel<>10";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_artist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int column_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int column_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int column_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int column_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int column_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int column_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int column_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                int fId_1 = (int) cursor.getLong(fId);
                String album_artist_name;
                album_artist_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                // Read without a null check. The filter above already guarantees this column is
                // non-null in every row that gets here.
                int id_in_fileviewmodel = (int) cursor.getLong(column_2);
                Integer cloud_id;
                if (cursor.isNull(column_3))
                    cloud_id = null;
                else {
                    int value = (int) cursor.getLong(column_3);
                    cloud_id = value;
                }
                Integer drive_id;
                if (cursor.isNull(column_4))
                    drive_id = null;
                else {
                    int value = (int) cursor.getLong(column_4);
                    drive_id = value;
                }
                String thumbnailimage_link;
                thumbnailimage_link = cursor.isNull(column_5) ? null : cursor.getText(column_5);
                String discogs_result;
                discogs_result = cursor.isNull(column_6) ? null : cursor.getText(column_6);
                Integer discogs_res;
                if (cursor.isNull(column_7))
                    discogs_res = null;
                else {
                    int value = (int) cursor.getLong(column_7);
                    discogs_res = value;
                }
                Integer vibrant;
                if (cursor.isNull(column_8))
                    vibrant = null;
                else {
                    int value = (int) cursor.getLong(column_8);
                    vibrant = value;
                }
                Integer darkVibrant;
                if (cursor.isNull(column_9))
                    darkVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_9);
                    darkVibrant = value;
                }
                Integer lightVibrant;
                if (cursor.isNull(column_10))
                    lightVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_10);
                    lightVibrant = value;
                }
                Integer muted;
                if (cursor.isNull(column_11))
                    muted = null;
                else {
                    int value = (int) cursor.getLong(column_11);
                    muted = value;
                }
                Integer darkMuted;
                if (cursor.isNull(column_12))
                    darkMuted = null;
                else {
                    int value = (int) cursor.getLong(column_12);
                    darkMuted = value;
                }
                Integer lightMuted;
                if (cursor.isNull(column_13))
                    lightMuted = null;
                else {
                    int value = (int) cursor.getLong(column_13);
                    lightMuted = value;
                }
                Integer dominant;
                if (cursor.isNull(column_14))
                    dominant = null;
                else {
                    int value = (int) cursor.getLong(column_14);
                    dominant = value;
                }
                Integer titleTextColor;
                if (cursor.isNull(column_15))
                    titleTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_15);
                    titleTextColor = value;
                }
                Integer bodyTextColor;
                if (cursor.isNull(column_16))
                    bodyTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_16);
                    bodyTextColor = value;
                }
                Integer artist_deezer_id;
                if (cursor.isNull(column_17))
                    artist_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_17);
                    artist_deezer_id = value;
                }
                // Eighteen positional arguments in the AlbumArtist constructor's order. Unlike
                // Artist, there is no picture_big.
                AlbumArtist element = new AlbumArtist(fId_1, album_artist_name, id_in_fileviewmodel, cloud_id, drive_id, thumbnailimage_link, discogs_result, discogs_res, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, artist_deezer_id);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns the ten most recent search entries, ordered newest timestamp first. Fewer rows give
     * a shorter list and an empty table gives an empty list.
     */
    private final Object loadSearchHistory(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT * FROM search_history ORDER BY timestamp DESC LIMIT 10";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int column_0 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "query");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "timestamp");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                int id = (int) cursor.getLong(column_0);
                // query is read without a null check, and timestamp is kept as a full long with no
                // narrowing.
                String query = cursor.getText(column_1);
                long timestamp = cursor.getLong(column_2);
                SearchHistory element = new SearchHistory(id, query, timestamp);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Returns the driveId from the first Files row that matches both conditions, or 0 when no row
     * matches. There is no ORDER BY, so when several rows match, the query does not decide which
     * one is returned.
     */
    private final Object loadDeviceDriveId(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "Select driveId from Files WHERE mCloudId=8 and file_mimeType=\"DEVICE\"";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // A row whose driveId is NULL is read with getLong and no isNull check, so only a
            // missing row is guaranteed to produce the 0 fallback.
            resultObject = cursor.step() ? (int) cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Produces, for each drive, how many plain files it holds and how many of them are updated.
     * The CASE adds 1 for each row with mIsUpdated = 1, so a drive with 4 such files of which 3
     * are updated gives (driveId, 4, 3). Rows are limited to file_kind 'FILE', a non-null driveId
     * and a mime type other than 'RANGE'. A NULL mime type is excluded too, because != is not true
     * for NULL.
     */
    private final Object loadDriveFileStats(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "\n        SELECT\n            driveId,\n            COUNT(fId) AS totalFiles,\n            SUM(CASE WHEN mIsUpdated = 1 THEN 1 ELSE 0 END) AS updatedFiles\n        FROM Files\n        WHERE file_kind = 'FILE' AND driveId IS NOT NULL AND file_mimeType != 'RANGE'\n        GROUP BY driveId\n    ";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // driveId is grouped and filtered to be non-null, so it is read as a plain int.
                // The two counts are still null-checked before boxing.
                int driveId = (int) cursor.getLong(0);
                Integer totalFiles = cursor.isNull(1) ? null : Integer.valueOf((int) cursor.getLong(1));
                Integer updatedFiles = cursor.isNull(2) ? null : Integer.valueOf((int) cursor.getLong(2));
                DriveCounts element = new DriveCounts(driveId, totalFiles, updatedFiles);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Lists every artist with its number of linked files, using the same LEFT JOIN and COUNT
     * pattern as loadAlbums, so an artist with no files gets 0. There is no filter and no ORDER
     * BY, so every artist row appears and the order is up to the database.
     */
    private final Object loadArtists(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "\n    SELECT Artists.*, COUNT(Files.fId) as track_count \n    FROM Artists \n    LEFT JOIN Files ON Artists.fId = Files.mArtistID \n    GROUP BY Artists.fId\n";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            int fId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int column_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int column_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int column_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int column_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int column_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int column_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "picture_big");
            int column_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int column_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int column_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int column_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int column_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int column_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int column_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int column_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int column_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int column_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int column_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int column_18 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int column_19 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_count");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // The aggregate is read first and attached to the Artist built from the same row
                // once all columns are mapped.
                int track_count = (int) cursor.getLong(column_19);
                int fId_1 = (int) cursor.getLong(fId);
                String artist_name;
                artist_name = cursor.isNull(column_1) ? null : cursor.getText(column_1);
                int id_in_fileviewmodel = (int) cursor.getLong(column_2);
                Integer cloud_id;
                if (cursor.isNull(column_3))
                    cloud_id = null;
                else {
                    int value = (int) cursor.getLong(column_3);
                    cloud_id = value;
                }
                Integer drive_id;
                if (cursor.isNull(column_4))
                    drive_id = null;
                else {
                    int value = (int) cursor.getLong(column_4);
                    drive_id = value;
                }
                String thumbnailimage_link;
                thumbnailimage_link = cursor.isNull(column_5) ? null : cursor.getText(column_5);
                String picture_big;
                picture_big = cursor.isNull(column_6) ? null : cursor.getText(column_6);
                String discogs_result;
                discogs_result = cursor.isNull(column_7) ? null : cursor.getText(column_7);
                Integer discogs_res;
                if (cursor.isNull(column_8))
                    discogs_res = null;
                else {
                    int value = (int) cursor.getLong(column_8);
                    discogs_res = value;
                }
                Integer vibrant;
                if (cursor.isNull(column_9))
                    vibrant = null;
                else {
                    int value = (int) cursor.getLong(column_9);
                    vibrant = value;
                }
                Integer darkVibrant;
                if (cursor.isNull(column_10))
                    darkVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_10);
                    darkVibrant = value;
                }
                Integer lightVibrant;
                if (cursor.isNull(column_11))
                    lightVibrant = null;
                else {
                    int value = (int) cursor.getLong(column_11);
                    lightVibrant = value;
                }
                Integer muted;
                if (cursor.isNull(column_12))
                    muted = null;
                else {
                    int value = (int) cursor.getLong(column_12);
                    muted = value;
                }
                Integer darkMuted;
                if (cursor.isNull(column_13))
                    darkMuted = null;
                else {
                    int value = (int) cursor.getLong(column_13);
                    darkMuted = value;
                }
                Integer lightMuted;
                if (cursor.isNull(column_14))
                    lightMuted = null;
                else {
                    int value = (int) cursor.getLong(column_14);
                    lightMuted = value;
                }
                Integer dominant;
                if (cursor.isNull(column_15))
                    dominant = null;
                else {
                    int value = (int) cursor.getLong(column_15);
                    dominant = value;
                }
                Integer titleTextColor;
                if (cursor.isNull(column_16))
                    titleTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_16);
                    titleTextColor = value;
                }
                Integer bodyTextColor;
                if (cursor.isNull(column_17))
                    bodyTextColor = null;
                else {
                    int value = (int) cursor.getLong(column_17);
                    bodyTextColor = value;
                }
                Integer artist_deezer_id;
                if (cursor.isNull(column_18))
                    artist_deezer_id = null;
                else {
                    int value = (int) cursor.getLong(column_18);
                    artist_deezer_id = value;
                }
                // Uses the same nineteen-argument Artist constructor order as loadArtist. Both
                // places have to change together if that constructor changes.
                Artist artist = new Artist(fId_1, artist_name, id_in_fileviewmodel, cloud_id, drive_id, thumbnailimage_link, picture_big, discogs_result, discogs_res, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, artist_deezer_id);
                ArtistWithCount element = new ArtistWithCount(artist, track_count);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Counts, for each playlist, its distinct non-null item links. Two items with the same link
     * count once, items with a NULL link do not count, and a playlist with no items gets 0 because
     * of the LEFT JOIN. For example, items with links x, x and y give a track_count of 2.
     */
    private final Object loadPlaylistsWithTrackCount(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "select a.fId,a.playlist_name,a.playlist_type, count(DISTINCT b.link) as track_count from playlist as a left join playlistitem as b on b.playlist_id=a.fId group by a.fId";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                // Columns are read by position, following the SELECT order fId, playlist_name,
                // playlist_type, track_count.
                long fId = cursor.getLong(0);
                String column_1 = cursor.getText(1);
                int column_2 = (int) cursor.getLong(2);
                int track_count = (int) cursor.getLong(3);
                PlayListWithCount element = new PlayListWithCount(fId, column_1, column_2, track_count);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Counts, for each playlist, the distinct files its items resolve to. An item matches a file
     * either by link or by track id. For example, two items where one matches a file by link and
     * the other matches the same file by fId give a count of 1. Items that match no file add
     * nothing, and a playlist whose items match nothing gets 0.
     */
    private final Object loadPlaylistsWithFileCount(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "select a.fId,a.playlist_name,a.playlist_type, count(DISTINCT f.file_id) as track_count from playlist as a left join playlistitem as b on b.playlist_id=a.fId left join files as f on b.link=f.file_link or b.track_id=f.fId group by a.fId";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                long fId = cursor.getLong(0);
                String column_1 = cursor.getText(1);
                int column_2 = (int) cursor.getLong(2);
                int track_count = (int) cursor.getLong(3);
                // Gives the same PlayListWithCount shape as loadPlaylistsWithTrackCount, but the count
                // comes from matched files instead of item links.
                PlayListWithCount element = new PlayListWithCount(fId, column_1, column_2, track_count);
                result.add(element);
            }
            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    /**
     * Counts the genres that have both deezer_id and genre_name set, using the same filter as
     * loadGenres. That means the result matches the size of the list that loadGenres returns.
     */
    private final Object loadGenres_0(Object input) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String preparedStatement = "SELECT Count(*) FROM Genre WHERE deezer_id IS NOT NULL AND genre_name IS NOT NULL";
        Object resultObject;
        SQLiteStatement cursor = _connection.prepare(preparedStatement);
        try {
            // Stays null unless a row arrives with a non-null count. COUNT(*) always produces one
            // non-null row, so in practice this returns an Integer, which is 0 for an empty table.
            Integer result = null;
            if (cursor.step() && !cursor.isNull(0)) {
                int value = (int) cursor.getLong(0);
                result = value;
            }

            resultObject = result;
        } finally {
            cursor.close();
        }

        return resultObject;
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // Because of erasure the cast to T is not checked at runtime, so the exception is thrown
        // exactly as it was caught, without wrapping or conversion. Callers choose no type for T,
        // and the compiler does not treat the call as throwing a checked exception.
        throw (T) e;
    }
}
