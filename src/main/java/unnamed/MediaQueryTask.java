/*
 * Runs one of twenty-nine fixed SQLite statements against the Files, Albums, AlbumArtists,
 * Artists, PlayListitem and queues tables and returns the result as a plain Object. An instance
 * holds two ints that are set at construction. kind picks the statement in invoke, and id is bound
 * to every placeholder of that statement; it may be a row key, a drive, an album key or a row
 * limit. invoke receives the connection as its argument, casts it, prepares the statement, binds
 * id, reads or executes it, and closes it in a finally block, so no call leaves a statement open.
 * The longer cases live in private helpers that follow the same steps, and all failures leave
 * invoke unwrapped through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.Album;
import app.beer.model.Artist;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state apart from the two final fields, so an instance can be reused. Each call to
 * invoke with the same kind and id runs the same statement again against the connection passed in.
 */
public final class MediaQueryTask implements Function1 {
    /**
     * Value bound to every ? of the chosen statement, and its meaning depends on kind. It is a
     * drive_id or driveId for the drive-wide queries, an fId for single-row lookups, updates and
     * deletes, an mAlbumID in kinds 24 and 26, and a LIMIT count in kind 1. In kind 0 it only
     * appears in the exception message.
     */
    public final int id;
    /**
     * Selects the branch of invoke. The values 0 to 28 have their own cases. Every other value,
     * negative ones included, falls into default, which runs an UPDATE on Albums, so an
     * out-of-range kind writes to the database instead of failing.
     */
    public final int kind;

    public MediaQueryTask(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    /**
     * Used by kind 22. Gathers the drive's thumbnail links from two tables in one query: Files
     * rows whose parent_id is not 'rootdrive', plus Albums rows of the same drive. Both
     * placeholders receive the same id. The query uses UNION, not UNION ALL, so a link found in
     * both tables, or twice in one, comes back only once, and the result holds at most one null.
     */
    private Object loadThumbnailLinks(final Object connection) throws Exception {
        final int id = this.id;
        // An argument that is not the connection type fails here with ClassCastException, before
        // any SQL is prepared.
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("SELECT thumbnailimage_link FROM Files WHERE (parent_id!='rootdrive' AND driveId = ?)UNION\nSELECT thumbnailimage_link FROM Albums WHERE Albums.drive_id =?");
        try {
            statement.bindLong(1, id);
            statement.bindLong(2, id);
            // The list is untyped and leaves invoke as an Object. Its entries are Strings, with a
            // null entry where the null branch below is taken.
            final List links = new ArrayList();
            while (statement.step()) {
                String link;
                // A null link is kept as a null entry rather than skipped, so the list size equals
                // the number of rows returned.
                if (statement.isNull(0)) {
                    link = null;
                }
                else {
                    link = statement.getText(0);
                }
                links.add(link);
            }
            return links;
        }
        finally {
            // Closing in finally releases the statement even when binding or reading throws. The
            // exception then continues to invoke's catch block.
            statement.close();
        }
    }

    /**
     * Used by kind 25. Looks up one AlbumArtists row by fId and builds an Artist from it, or
     * returns null when no row matches. The SELECT lists eighteen columns, and positions 0 to 17
     * are read by number below. Adding, removing or reordering a column in the SQL text therefore
     * means shifting every index after it. album_artist_name is aliased to artist_name, but the
     * alias has no effect here because columns are read by position.
     */
    private Object loadAlbumArtist(final Object connection) throws Exception {
        final int id = this.id;
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("SELECT fId, album_artist_name as artist_name, id_in_fileviewmodel,cloud_id,drive_id, thumbnailimage_link,discogs_result, discogs_res, vibrant,darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor,artist_deezer_id FROM AlbumArtists WHERE fId=?");
        try {
            statement.bindLong(1, id);
            Artist artist = null;
            // Only the first row is read. fId is treated as matching at most one row, and any
            // further rows would be ignored.
            if (statement.step()) {
                // fId at position 0 and id_in_fileviewmodel at position 2 are read without a null
                // branch, unlike every other column, so they are treated as never null.
                final int artistId = (int) statement.getLong(0);
                String artistName;
                // Each nullable column follows the same check-then-read pattern. The null branch
                // leaves the Java value null, so an SQL NULL never becomes 0 or an empty string.
                if (statement.isNull(1)) {
                    artistName = null;
                }
                else {
                    artistName = statement.getText(1);
                }
                final int fileViewModelId = (int) statement.getLong(2);
                Integer cloudId;
                if (statement.isNull(3)) {
                    cloudId = null;
                }
                else {
                    cloudId = (int) statement.getLong(3);
                }
                Integer driveId;
                if (statement.isNull(4)) {
                    driveId = null;
                }
                else {
                    driveId = (int) statement.getLong(4);
                }
                String thumbnailLink;
                if (statement.isNull(5)) {
                    thumbnailLink = null;
                }
                else {
                    thumbnailLink = statement.getText(5);
                }
                String discogsResult;
                if (statement.isNull(6)) {
                    discogsResult = null;
                }
                else {
                    discogsResult = statement.getText(6);
                }
                Integer discogsRes;
                if (statement.isNull(7)) {
                    discogsRes = null;
                }
                else {
                    discogsRes = (int) statement.getLong(7);
                }
                Integer vibrant;
                if (statement.isNull(8)) {
                    vibrant = null;
                }
                else {
                    vibrant = (int) statement.getLong(8);
                }
                Integer darkVibrant;
                if (statement.isNull(9)) {
                    darkVibrant = null;
                }
                else {
                    darkVibrant = (int) statement.getLong(9);
                }
                Integer lightVibrant;
                if (statement.isNull(10)) {
                    lightVibrant = null;
                }
                else {
                    lightVibrant = (int) statement.getLong(10);
                }
                Integer muted;
                if (statement.isNull(11)) {
                    muted = null;
                }
                else {
                    muted = (int) statement.getLong(11);
                }
                Integer darkMuted;
                if (statement.isNull(12)) {
                    darkMuted = null;
                }
                else {
                    darkMuted = (int) statement.getLong(12);
                }
                Integer lightMuted;
                if (statement.isNull(13)) {
                    lightMuted = null;
                }
                else {
                    lightMuted = (int) statement.getLong(13);
                }
                Integer dominant;
                if (statement.isNull(14)) {
                    dominant = null;
                }
                else {
                    dominant = (int) statement.getLong(14);
                }
                Integer titleTextColor;
                if (statement.isNull(15)) {
                    titleTextColor = null;
                }
                else {
                    titleTextColor = (int) statement.getLong(15);
                }
                Integer bodyTextColor;
                if (statement.isNull(16)) {
                    bodyTextColor = null;
                }
                else {
                    bodyTextColor = (int) statement.getLong(16);
                }
                Integer artistDeezerId;
                if (statement.isNull(17)) {
                    artistDeezerId = null;
                }
                else {
                    artistDeezerId = (int) statement.getLong(17);
                }
                // The seventh Artist argument is always null because the query selects nothing for
                // it. discogs_result and discogs_res, at positions 6 and 7, therefore go to the
                // eighth and ninth arguments. The argument order follows the constructor, not the
                // SELECT.
                artist = new Artist(artistId, artistName, fileViewModelId, cloudId, driveId, thumbnailLink, null, discogsResult, discogsRes, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, artistDeezerId);
            }
            // artist stays null when no row matched, so kind 25 returns null rather than throwing.
            return artist;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Used by kind 24. Returns the mTitle of one Files row whose mAlbumID equals id. LIMIT 1 has
     * no ORDER BY, so when an album has several files SQLite may pick any of them, and the title
     * can change after the table is modified. An album with no files is treated as an error, not
     * as null.
     */
    private Object loadTrackTitle(final Object connection) throws Exception {
        final int id = this.id;
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("SELECT mTitle FROM Files where mAlbumID=? LIMIT 1");
        try {
            statement.bindLong(1, id);
            // An empty result throws IllegalStateException. The finally block still closes the
            // statement, and the exception leaves invoke unchanged.
            if (!statement.step()) {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
            }
            // The title is read without a null branch, unlike the other String reads in this
            // class.
            return statement.getText(0);
        }
        finally {
            statement.close();
        }
    }

    /**
     * Used by kind 28. Removes every Artists row of the drive id, and deleting zero rows is not an
     * error. Unlike the inline delete cases in invoke, the return comes after the finally block.
     * The outcome is the same: the statement is closed first, and then the same Unit.INSTANCE value as the
     * other writes is returned.
     */
    private Object deleteArtistsByDrive(final Object connection) throws Exception {
        final int id = this.id;
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("DELETE FROM Artists WHERE drive_id = ?");
        try {
            statement.bindLong(1, id);
            statement.step();
        }
        finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by kind 26. Collects mCloudName from the Files rows of album id, one row per distinct
     * parent_id because of GROUP BY. For example, an album whose tracks sit in two folders yields
     * two names, even if they are equal. Within each group, SQLite takes the name from an
     * arbitrary row.
     */
    private Object loadCloudNames(final Object connection) throws Exception {
        final int id = this.id;
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("SELECT mCloudName FROM Files WHERE Files.mAlbumID=? GROUP BY parent_id");
        try {
            // Unlike the other binds in this class, id is passed here without the boxing and
            // explicit long cast.
            statement.bindLong(1, id);
            final List cloudNames = new ArrayList();
            while (statement.step()) {
                String cloudName;
                if (statement.isNull(0)) {
                    cloudName = null;
                }
                else {
                    cloudName = statement.getText(0);
                }
                cloudNames.add(cloudName);
            }
            return cloudNames;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Used by kind 27. Deletes PlayListitem rows that refer to the file either by track_id or by
     * link. The link is the file_link of the Files row whose fId equals id, and both placeholders
     * take the same id. If no Files row has that fId, the subquery yields NULL, and link = NULL is
     * never true in SQL, so only the track_id matches are removed.
     */
    private Object deletePlaylistItems(final Object connection) throws Exception {
        final int id = this.id;
        final SQLiteConnection db = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(db, "_connection");
        final SQLiteStatement statement = db.prepare("DELETE FROM PlayListitem WHERE (track_id=? or link=(SELECT file_link FROM Files WHERE fId=?))");
        try {
            statement.bindLong(1, id);
            statement.bindLong(2, id);
            statement.step();
            // number of rows removed by the delete
            final int changedRows = SQLiteConnectionUtil.getTotalChangedRows(db);
            // The count is taken right after the DELETE and before the statement is closed, on the
            // same connection the DELETE used. It is boxed to an Integer, so kind 27 is the only
            // write that returns something other than Unit.INSTANCE.
            return changedRows;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Single entry point. It casts arg to the type the chosen case needs, runs that case, and
     * returns its result boxed as Object. Query kinds return a List, a String, an Integer, a
     * Boolean, an Artist or null. Write kinds return Unit.INSTANCE, except kind 27, which returns a row
     * count. Every case closes its own statement in a finally block before the outer catch sees
     * any failure.
     */
    @Override
    public Object invoke(final Object arg) {
        // The try covers every case so that the helpers, which declare throws Exception, can be
        // called from a method that declares no checked exceptions.
        try {
            // Kinds 22 and 24 to 28 delegate to the private helpers above. The rest are written
            // inline using the same prepare, bind, read and close steps.
            switch (this.kind) {
                // Needs no connection. arg must be an Integer, or the cast fails with
                // ClassCastException, and its value is discarded. The case then always throws,
                // naming id as the missing index: id 3 gives "Collection doesn't contain element
                // at index 3.".
                case 0: {
                    ((Integer) arg).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.id + '.');
                }
                // Here id is the LIMIT, not a key: id 5 returns at most the five oldest queue_id
                // values by created_at. A LIMIT of 0 gives an empty list. In SQLite a negative
                // LIMIT means no limit, so -1 returns every queue.
                case 1: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT queue_id FROM queues ORDER BY created_at ASC LIMIT ?");
                    try {
                        statement.bindLong(1, id);
                        final List list = new ArrayList();
                        while (statement.step()) {
                            // Values are added exactly as read, without the narrowing to int used
                            // for the counts in kind 8 and without a null branch.
                            list.add(statement.getLong(0));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                // Returns the drive_display_name of a Files row for this drive whose file_mimeType
                // is DRIVE or DEVICE. Only the first row is read, and any others are ignored. No
                // row and a NULL name both give null.
                case 2: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("Select drive_display_name from Files WHERE driveId=? and (file_mimeType=\"DRIVE\" or file_mimeType=\"DEVICE\")");
                    try {
                        statement.bindLong(1, id);
                        String s = null;
                        // The && short-circuits, so the null check only runs after a row was
                        // found.
                        if (statement.step() && !statement.isNull(0)) {
                            s = statement.getText(0);
                        }
                        return s;
                    } finally {
                        statement.close();
                    }
                }
                // Lists every Albums row of the drive as Album objects, sorted by album_name.
                // cloud_id<>20 drops rows whose cloud_id is 20, and it also drops rows whose
                // cloud_id is NULL, because a comparison with NULL is never true. As a result, the
                // null branch for cloud_id below does not fire for this query.
                case 3: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    // SELECT * returns whatever columns Albums currently has, so positions are
                    // found by name below rather than fixed as numbers.
                    final SQLiteStatement statement = db.prepare("SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 ORDER BY album_name ASC");
                    try {
                        statement.bindLong(1, id);
                        // Each position is looked up once, before the loop, and reused for every
                        // row. Every name passed here must be a column of Albums.
                        final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fId");
                        final int artistNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_name");
                        final int albumNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_name");
                        final int albumArtistNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_artist_name");
                        final int fileViewModelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_in_fileviewmodel");
                        final int cloudIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloud_id");
                        final int driveIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_id");
                        final int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                        final int vibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrant");
                        final int darkVibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkVibrant");
                        final int lightVibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightVibrant");
                        final int mutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muted");
                        final int darkMutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkMuted");
                        final int lightMutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightMuted");
                        final int dominantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dominant");
                        final int titleTextColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "titleTextColor");
                        final int bodyTextColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bodyTextColor");
                        final int discogsResultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_result");
                        final int discogsResColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_res");
                        final int albumDeezerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
                        final int artistDeezerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                        final int coverBigColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverBig");
                        final List albums = new ArrayList();
                        while (statement.step()) {
                            // fId and id_in_fileviewmodel are read without a null branch, so they
                            // are treated as non-null. Every other column maps SQL NULL to a Java
                            // null.
                            final int albumId = (int) statement.getLong(idColumn);
                            String artistName;
                            if (statement.isNull(artistNameColumn)) {
                                artistName = null;
                            }
                            else {
                                artistName = statement.getText(artistNameColumn);
                            }
                            String albumName;
                            if (statement.isNull(albumNameColumn)) {
                                albumName = null;
                            }
                            else {
                                albumName = statement.getText(albumNameColumn);
                            }
                            String albumArtistName;
                            if (statement.isNull(albumArtistNameColumn)) {
                                albumArtistName = null;
                            }
                            else {
                                albumArtistName = statement.getText(albumArtistNameColumn);
                            }
                            final int fileViewModelId = (int) statement.getLong(fileViewModelIdColumn);
                            Integer cloudId;
                            if (statement.isNull(cloudIdColumn)) {
                                cloudId = null;
                            }
                            else {
                                cloudId = (int) statement.getLong(cloudIdColumn);
                            }
                            Integer driveId;
                            if (statement.isNull(driveIdColumn)) {
                                driveId = null;
                            }
                            else {
                                driveId = (int) statement.getLong(driveIdColumn);
                            }
                            String thumbnailLink;
                            if (statement.isNull(thumbnailColumn)) {
                                thumbnailLink = null;
                            }
                            else {
                                thumbnailLink = statement.getText(thumbnailColumn);
                            }
                            Integer vibrant;
                            if (statement.isNull(vibrantColumn)) {
                                vibrant = null;
                            }
                            else {
                                vibrant = (int) statement.getLong(vibrantColumn);
                            }
                            Integer darkVibrant;
                            if (statement.isNull(darkVibrantColumn)) {
                                darkVibrant = null;
                            }
                            else {
                                darkVibrant = (int) statement.getLong(darkVibrantColumn);
                            }
                            Integer lightVibrant;
                            if (statement.isNull(lightVibrantColumn)) {
                                lightVibrant = null;
                            }
                            else {
                                lightVibrant = (int) statement.getLong(lightVibrantColumn);
                            }
                            Integer muted;
                            if (statement.isNull(mutedColumn)) {
                                muted = null;
                            }
                            else {
                                muted = (int) statement.getLong(mutedColumn);
                            }
                            Integer darkMuted;
                            if (statement.isNull(darkMutedColumn)) {
                                darkMuted = null;
                            }
                            else {
                                darkMuted = (int) statement.getLong(darkMutedColumn);
                            }
                            Integer lightMuted;
                            if (statement.isNull(lightMutedColumn)) {
                                lightMuted = null;
                            }
                            else {
                                lightMuted = (int) statement.getLong(lightMutedColumn);
                            }
                            Integer dominant;
                            if (statement.isNull(dominantColumn)) {
                                dominant = null;
                            }
                            else {
                                dominant = (int) statement.getLong(dominantColumn);
                            }
                            Integer titleTextColor;
                            if (statement.isNull(titleTextColorColumn)) {
                                titleTextColor = null;
                            }
                            else {
                                titleTextColor = (int) statement.getLong(titleTextColorColumn);
                            }
                            Integer bodyTextColor;
                            if (statement.isNull(bodyTextColorColumn)) {
                                bodyTextColor = null;
                            }
                            else {
                                bodyTextColor = (int) statement.getLong(bodyTextColorColumn);
                            }
                            String discogsResult;
                            if (statement.isNull(discogsResultColumn)) {
                                discogsResult = null;
                            }
                            else {
                                discogsResult = statement.getText(discogsResultColumn);
                            }
                            Integer discogsRes;
                            if (statement.isNull(discogsResColumn)) {
                                discogsRes = null;
                            }
                            else {
                                discogsRes = (int) statement.getLong(discogsResColumn);
                            }
                            Integer albumDeezerId;
                            if (statement.isNull(albumDeezerIdColumn)) {
                                albumDeezerId = null;
                            }
                            else {
                                albumDeezerId = (int) statement.getLong(albumDeezerIdColumn);
                            }
                            Integer artistDeezerId;
                            if (statement.isNull(artistDeezerIdColumn)) {
                                artistDeezerId = null;
                            }
                            else {
                                artistDeezerId = (int) statement.getLong(artistDeezerIdColumn);
                            }
                            String coverBig;
                            if (statement.isNull(coverBigColumn)) {
                                coverBig = null;
                            }
                            else {
                                coverBig = statement.getText(coverBigColumn);
                            }
                            // The argument order follows the order of the lookups above, not the
                            // SELECT. For example, discogs_result comes after the color columns,
                            // so a new column must be placed where the Album constructor expects
                            // it.
                            albums.add(new Album(albumId, artistName, albumName, albumArtistName, fileViewModelId, cloudId, driveId, thumbnailLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes, albumDeezerId, artistDeezerId, coverBig));
                        }
                        // A drive with no albums gives an empty list, never null.
                        return albums;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Deletes the Albums row with fId = id. SQLite table names are not case-sensitive,
                // so albums here is the same table as Albums elsewhere. A missing row is not an
                // error.
                case 4: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("DELETE FROM albums WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Name lookup by fId in AlbumArtists. No row and a NULL name both return null, so
                // callers cannot tell the two apart.
                case 5: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT album_artist_name FROM AlbumArtists WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        String name = null;
                        if (statement.step() && !statement.isNull(0)) {
                            name = statement.getText(0);
                        }
                        return name;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Same shape as kind 5, reading album_name from Albums. Only the first row is
                // considered.
                case 6: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT album_name FROM Albums WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        String name = null;
                        if (statement.step() && !statement.isNull(0)) {
                            name = statement.getText(0);
                        }
                        return name;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Deletes one Artists row by fId. Compare kind 28, which deletes all Artists rows
                // of a drive.
                case 7: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("DELETE FROM artists WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Counts the drive's FILE rows and DIR rows. UNION ALL keeps equal counts and the
                // leading 0 and 1 fix the order, so the list is always [files, dirs].
                case 8: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("select 0, count(*) from Files where Files.file_kind=\"FILE\" and Files.driveId=?\nUNION ALL\nselect 1, count(*) from Files where Files.file_kind=\"DIR\" and Files.driveId=?\norder by 1");
                    try {
                        statement.bindLong(1, id);
                        statement.bindLong(2, id);
                        final List counts = new ArrayList();
                        while (statement.step()) {
                            // Each count is narrowed to int before boxing, so the entries are
                            // Integers.
                            counts.add((int) statement.getLong(1));
                        }
                        return counts;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Returns the file_id of every FILE row of the drive. The values are read without
                // a null branch.
                case 9: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT file_id FROM Files WHERE file_kind = 'FILE' and driveId=?");
                    try {
                        statement.bindLong(1, id);
                        final List fileIds = new ArrayList();
                        while (statement.step()) {
                            fileIds.add(statement.getText(0));
                        }
                        return fileIds;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Returns the file_id of the drive's DIR rows, after the SQL excludes the five
                // listed root ids and the BACK, DEVICE, DRIVE and SYSTEM mime types. It also keeps
                // only ids starting with '/': '/music/rock' passes, while 'root_google' and 'abc'
                // do not. The '--' parts of the string are SQL comments that run to the end of
                // their line, so the \n after each one is required. Removing one would comment out
                // the condition that follows it.
                case 10: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("\n    SELECT file_id FROM Files \n    WHERE driveId = ? \n      AND file_kind = 'DIR' \n      -- Исключаем виртуальные корни и системные типы\n      AND file_id NOT IN ('rootdrive', 'root_DEVICE', 'root_webdav', 'root_dropbox', 'root_google')\n      AND file_mimeType NOT IN ('BACK', 'DEVICE', 'DRIVE', 'SYSTEM')\n      -- Проверяем только абсолютные пути (локальные папки всегда начинаются с /)\n      AND file_id LIKE '/%' \n");
                    try {
                        statement.bindLong(1, id);
                        final List folderIds = new ArrayList();
                        while (statement.step()) {
                            folderIds.add(statement.getText(0));
                        }
                        return folderIds;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Deletes every Albums row of the drive. Kinds 15 and 28 do the same for
                // AlbumArtists and Artists, and each runs as its own call.
                case 11: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("DELETE FROM Albums WHERE Albums.drive_id = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Returns Artists.artist_name for fId = id, or null when there is no row or the
                // name is NULL.
                case 12: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT artist_name FROM Artists WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        String name = null;
                        if (statement.step() && !statement.isNull(0)) {
                            name = statement.getText(0);
                        }
                        return name;
                    }
                    finally {
                        statement.close();
                    }
                }
                // count(*) without GROUP BY always yields exactly one non-null row, so a drive
                // with no artists returns 0, not null. The null branch does not fire for this
                // query.
                case 13: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT count(*) FROM Artists WHERE drive_id=?");
                    try {
                        statement.bindLong(1, id);
                        Integer count = null;
                        if (statement.step() && !statement.isNull(0)) {
                            count = (int) statement.getLong(0);
                        }
                        return count;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Deletes one AlbumArtists row by fId. It is the single-row counterpart of the
                // drive-wide delete in kind 15.
                case 14: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("DELETE FROM albumartists WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Deletes every AlbumArtists row of the drive, the same pattern as kind 11 for
                // Albums.
                case 15: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("DELETE FROM AlbumArtists WHERE drive_id = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Like kind 3, but GROUP BY album_name collapses albums that share a name into one
                // row. SQLite fills the other columns from an arbitrary row of each group, so
                // which fId, cover and colors survive is not fixed. Rows with a NULL album_name
                // form one group of their own.
                case 16: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT * FROM Albums WHERE drive_id=? AND cloud_id<>20 GROUP BY album_name ORDER BY album_name ASC");
                    try {
                        statement.bindLong(1, id);
                        // Uses the same lookup-once scheme as kind 3. If a column is added to
                        // Album, both cases must be changed together.
                        final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fId");
                        final int artistNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_name");
                        final int albumNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_name");
                        final int albumArtistNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_artist_name");
                        final int fileViewModelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_in_fileviewmodel");
                        final int cloudIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloud_id");
                        final int driveIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_id");
                        final int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                        final int vibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrant");
                        final int darkVibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkVibrant");
                        final int lightVibrantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightVibrant");
                        final int mutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muted");
                        final int darkMutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkMuted");
                        final int lightMutedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightMuted");
                        final int dominantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dominant");
                        final int titleTextColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "titleTextColor");
                        final int bodyTextColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bodyTextColor");
                        final int discogsResultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_result");
                        final int discogsResColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_res");
                        final int albumDeezerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
                        final int artistDeezerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                        final int coverBigColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverBig");
                        final List albums = new ArrayList();
                        while (statement.step()) {
                            final int albumId = (int) statement.getLong(idColumn);
                            String artistName;
                            if (statement.isNull(artistNameColumn)) {
                                artistName = null;
                            }
                            else {
                                artistName = statement.getText(artistNameColumn);
                            }
                            String albumName;
                            if (statement.isNull(albumNameColumn)) {
                                albumName = null;
                            }
                            else {
                                albumName = statement.getText(albumNameColumn);
                            }
                            String albumArtistName;
                            if (statement.isNull(albumArtistNameColumn)) {
                                albumArtistName = null;
                            }
                            else {
                                albumArtistName = statement.getText(albumArtistNameColumn);
                            }
                            final int fileViewModelId = (int) statement.getLong(fileViewModelIdColumn);
                            Integer cloudId;
                            if (statement.isNull(cloudIdColumn)) {
                                cloudId = null;
                            }
                            else {
                                cloudId = (int) statement.getLong(cloudIdColumn);
                            }
                            Integer driveId;
                            if (statement.isNull(driveIdColumn)) {
                                driveId = null;
                            }
                            else {
                                driveId = (int) statement.getLong(driveIdColumn);
                            }
                            String thumbnailLink;
                            if (statement.isNull(thumbnailColumn)) {
                                thumbnailLink = null;
                            }
                            else {
                                thumbnailLink = statement.getText(thumbnailColumn);
                            }
                            Integer vibrant;
                            if (statement.isNull(vibrantColumn)) {
                                vibrant = null;
                            }
                            else {
                                vibrant = (int) statement.getLong(vibrantColumn);
                            }
                            Integer darkVibrant;
                            if (statement.isNull(darkVibrantColumn)) {
                                darkVibrant = null;
                            }
                            else {
                                darkVibrant = (int) statement.getLong(darkVibrantColumn);
                            }
                            Integer lightVibrant;
                            if (statement.isNull(lightVibrantColumn)) {
                                lightVibrant = null;
                            }
                            else {
                                lightVibrant = (int) statement.getLong(lightVibrantColumn);
                            }
                            Integer muted;
                            if (statement.isNull(mutedColumn)) {
                                muted = null;
                            }
                            else {
                                muted = (int) statement.getLong(mutedColumn);
                            }
                            Integer darkMuted;
                            if (statement.isNull(darkMutedColumn)) {
                                darkMuted = null;
                            }
                            else {
                                darkMuted = (int) statement.getLong(darkMutedColumn);
                            }
                            Integer lightMuted;
                            if (statement.isNull(lightMutedColumn)) {
                                lightMuted = null;
                            }
                            else {
                                lightMuted = (int) statement.getLong(lightMutedColumn);
                            }
                            Integer dominant;
                            if (statement.isNull(dominantColumn)) {
                                dominant = null;
                            }
                            else {
                                dominant = (int) statement.getLong(dominantColumn);
                            }
                            Integer titleTextColor;
                            if (statement.isNull(titleTextColorColumn)) {
                                titleTextColor = null;
                            }
                            else {
                                titleTextColor = (int) statement.getLong(titleTextColorColumn);
                            }
                            Integer bodyTextColor;
                            if (statement.isNull(bodyTextColorColumn)) {
                                bodyTextColor = null;
                            }
                            else {
                                bodyTextColor = (int) statement.getLong(bodyTextColorColumn);
                            }
                            String discogsResult;
                            if (statement.isNull(discogsResultColumn)) {
                                discogsResult = null;
                            }
                            else {
                                discogsResult = statement.getText(discogsResultColumn);
                            }
                            Integer discogsRes;
                            if (statement.isNull(discogsResColumn)) {
                                discogsRes = null;
                            }
                            else {
                                discogsRes = (int) statement.getLong(discogsResColumn);
                            }
                            Integer albumDeezerId;
                            if (statement.isNull(albumDeezerIdColumn)) {
                                albumDeezerId = null;
                            }
                            else {
                                albumDeezerId = (int) statement.getLong(albumDeezerIdColumn);
                            }
                            Integer artistDeezerId;
                            if (statement.isNull(artistDeezerIdColumn)) {
                                artistDeezerId = null;
                            }
                            else {
                                artistDeezerId = (int) statement.getLong(artistDeezerIdColumn);
                            }
                            String coverBig;
                            if (statement.isNull(coverBigColumn)) {
                                coverBig = null;
                            }
                            else {
                                coverBig = statement.getText(coverBigColumn);
                            }
                            albums.add(new Album(albumId, artistName, albumName, albumArtistName, fileViewModelId, cloudId, driveId, thumbnailLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes, albumDeezerId, artistDeezerId, coverBig));
                        }
                        return albums;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Returns a one-row count of the drive's Albums, which is 0 when there are none,
                // as in kind 13.
                case 17: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT count(*) FROM Albums WHERE drive_id=?");
                    try {
                        statement.bindLong(1, id);
                        Integer count = null;
                        if (statement.step() && !statement.isNull(0)) {
                            count = (int) statement.getLong(0);
                        }
                        return count;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Counts FILE rows per parent_id for the drive, and each group becomes a
                // DirectoryCounts of the parent and its count: three files under '/a' give ('/a',
                // 3). Parents with no files are missing from the list rather than listed with 0.
                // The parentId and count aliases play no part here because columns are read by
                // position.
                case 18: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT parent_id as parentId, COUNT(fId) as count FROM Files WHERE driveId = ? AND file_kind = 'FILE' GROUP BY parent_id");
                    try {
                        statement.bindLong(1, id);
                        final List counts = new ArrayList();
                        while (statement.step()) {
                            counts.add(new DirectoryCounts(statement.getText(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Same per-parent count as kind 18, but for DIR rows. Only the file_kind literal
                // differs.
                case 19: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT parent_id as parentId, COUNT(fId) as count FROM Files WHERE driveId = ? AND file_kind = 'DIR' GROUP BY parent_id");
                    try {
                        statement.bindLong(1, id);
                        final List counts = new ArrayList();
                        while (statement.step()) {
                            counts.add(new DirectoryCounts(statement.getText(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Reads mIsUpdated of one Files row as a Boolean. Any non-zero value, such as 1 or
                // 2, gives true, and 0 gives false. A missing row also gives false.
                case 20: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT mIsUpdated FROM Files WHERE fId=?");
                    try {
                        statement.bindLong(1, id);
                        final Object updated = statement.step() ? ((int) statement.getLong(0) != 0) : false;
                        return updated;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Collects the thumbnail links of the drive's AlbumArtists rows, keeping a null
                // entry for each NULL link. Unlike kind 22 there is no UNION, so duplicate links
                // are kept.
                case 21: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("SELECT thumbnailimage_link FROM AlbumArtists WHERE AlbumArtists.drive_id =?");
                    try {
                        statement.bindLong(1, id);
                        final List links = new ArrayList();
                        while (statement.step()) {
                            String link;
                            if (statement.isNull(0)) {
                                link = null;
                            }
                            else {
                                link = statement.getText(0);
                            }
                            links.add(link);
                        }
                        return links;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 22: {
                    return loadThumbnailLinks(arg);
                }
                // Writes -1 into sampleRate for the Files row with fId = id. Nothing changes if no
                // row has that fId.
                case 23: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("UPDATE Files SET sampleRate = -1 WHERE fId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 24: {
                    return loadTrackTitle(arg);
                }
                case 25: {
                    return loadAlbumArtist(arg);
                }
                case 26: {
                    return loadCloudNames(arg);
                }
                case 27: {
                    return deletePlaylistItems(arg);
                }
                case 28: {
                    return deleteArtistsByDrive(arg);
                }
                // Runs for kind 29 and for every other value outside 0 to 28. It writes the
                // literal "n" into discogs_result of the Albums row with fId = id, and sets
                // thumbnailimage_link through the separate call on slot 2. The slots are numbered
                // in the order of the ? marks in the SQL.
                default: {
                    final int id = this.id;
                    final SQLiteConnection db = (SQLiteConnection) arg;
                    Intrinsics.checkNotNullParameter(db, "_connection");
                    final SQLiteStatement statement = db.prepare("UPDATE Albums SET discogs_result = ?, thumbnailimage_link = ? WHERE fId = ?");
                    try {
                        statement.bindText(1, "n");
                        statement.bindNull(2);
                        statement.bindLong(3, id);
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
            }
        }
        catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends. The caught Throwable, checked or not, reaches the caller with its type
            // and stack trace unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the query helpers without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made, and a checked exception passes
        // through without the compiler requiring a throws clause on invoke.
        throw (T) thrown;
    }
}
