/*
 * Runs one of nineteen fixed SQL statements on the DatabaseConnection passed to invoke(), chosen
 * by kind, and always binds fileId as the statement's only parameter. Reads turn cursor rows into
 * Album, Artist, AlbumFolder, DirKey, WorkSpec or String values. Single-row reads return null
 * when nothing matches, and multi-row reads return a list that may be empty. Writes return
 * Unit.INSTANCE, except kind 2, which returns the value from ChangeCounter.countChanges. Every
 * branch follows the same order: prepare a cursor, bind, step, read, then close it in finally, so
 * the cursor is released even when reading throws. Any throwable is rethrown unchanged and
 * unchecked, which lets invoke keep a signature with no throws clause.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import app.beer.model.Album;
import app.beer.model.Artist;
import app.beer.model.AlbumFolder;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Both fields are final and set once, so an instance always runs the same statement with the same
 * binding and can be invoked any number of times.
 */
public final class MusicDatabaseQuery implements Function1 {
    // Selects which query invoke() runs; fileId is bound as its single parameter.
    public final int kind;
    /**
     * The value is bound to whatever column the chosen statement filters on. That is
     * Files.mAlbumID for kind 1 and a drive id for kinds 0, 4, 5, 6 and 9. In the default branch
     * it is a row budget that feeds the LIMIT.
     */
    public final int fileId;

    /**
     * Takes fileId first and kind second, the reverse of the field order. Swapping two int
     * literals at a call site compiles fine but silently runs a different statement.
     */
    public MusicDatabaseQuery(int fileId, int kind) {
        this.kind = kind;
        this.fileId = fileId;
    }

    /**
     * Reads the Albums row whose fId equals fileId and builds one Album from its 22 columns,
     * returning null when no row matches. Column positions are looked up by name before stepping,
     * since SELECT * leaves their order to the table definition. Only the first row is read, and
     * the cursor is closed in finally whether or not a row exists.
     */
    private final Object loadAlbum(Object input) throws Exception {
        int fileId = this.fileId;
        SQLiteConnection connection = (SQLiteConnection)input;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement cursor = connection.prepare("SELECT * FROM Albums WHERE fId=?");
        Object result;
        try {
            // Parameter indexes start at 1, matching the single ? in the statement.
            cursor.bindLong(1, fileId);
            int fileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
            int artistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int albumNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_name");
            int albumArtistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_artist_name");
            int idInFileViewModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
            int cloudIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
            int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
            int thumbnailImageLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int vibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
            int darkVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
            int lightVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
            int mutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
            int darkMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
            int lightMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
            int dominantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
            int titleTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
            int bodyTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
            int discogsResultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
            int discogsResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
            int albumDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_deezer_id");
            int artistDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int coverBigIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverBig");
            // step returns false when no row matched, in which case result keeps its initial null
            // and the method returns null.
            boolean hasRow = cursor.step();
            String coverBig = null;
            result = null;
            if (hasRow) {
                // fId and id_in_fileviewmodel go into plain int parameters of Album, so they are
                // read without a null check, while every other column maps SQL NULL to a Java
                // null. Each (int) cast keeps only the low 32 bits of the stored long: a stored
                // 4294967297 becomes 1.
                int fileId1 = (int)cursor.getLong(fileIdIndex);
                String artistName = cursor.isNull(artistNameIndex) ? null : cursor.getText(artistNameIndex);
                String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getText(albumNameIndex);
                String albumArtistName = cursor.isNull(albumArtistNameIndex) ? null : cursor.getText(albumArtistNameIndex);
                int idInFileViewModel = (int)cursor.getLong(idInFileViewModelIndex);
                Integer cloudId = cursor.isNull(cloudIdIndex) ? null : ((int)cursor.getLong(cloudIdIndex));
                Integer driveId = cursor.isNull(driveIdIndex) ? null : ((int)cursor.getLong(driveIdIndex));
                String thumbnailImageLink = cursor.isNull(thumbnailImageLinkIndex) ? null
                        : cursor.getText(thumbnailImageLinkIndex);
                Integer vibrant = cursor.isNull(vibrantIndex) ? null : ((int)cursor.getLong(vibrantIndex));
                Integer darkVibrant = cursor.isNull(darkVibrantIndex) ? null : ((int)cursor.getLong(darkVibrantIndex));
                Integer lightVibrant = cursor.isNull(lightVibrantIndex) ? null : ((int)cursor.getLong(lightVibrantIndex));
                Integer muted = cursor.isNull(mutedIndex) ? null : ((int)cursor.getLong(mutedIndex));
                Integer darkMuted = cursor.isNull(darkMutedIndex) ? null : ((int)cursor.getLong(darkMutedIndex));
                Integer lightMuted = cursor.isNull(lightMutedIndex) ? null : ((int)cursor.getLong(lightMutedIndex));
                Integer dominant = cursor.isNull(dominantIndex) ? null : ((int)cursor.getLong(dominantIndex));
                Integer titleTextColor = cursor.isNull(titleTextColorIndex) ? null
                        : ((int)cursor.getLong(titleTextColorIndex));
                Integer bodyTextColor = cursor.isNull(bodyTextColorIndex) ? null
                        : ((int)cursor.getLong(bodyTextColorIndex));
                String discogsResult = cursor.isNull(discogsResultIndex) ? null
                        : cursor.getText(discogsResultIndex);
                Integer discogsRes = cursor.isNull(discogsResIndex) ? null
                        : ((int)cursor.getLong(discogsResIndex));
                Integer albumDeezerId = cursor.isNull(albumDeezerIdIndex) ? null
                        : ((int)cursor.getLong(albumDeezerIdIndex));
                Integer artistDeezerId = cursor.isNull(artistDeezerIdIndex) ? null
                        : ((int)cursor.getLong(artistDeezerIdIndex));
                // When coverBig is NULL, the local keeps its initial null, and the Album below
                // receives null for that field.
                if (!cursor.isNull(coverBigIndex)) {
                    coverBig = cursor.getText(coverBigIndex);
                    result = coverBig;
                }
                // Arguments must follow Album's parameter order exactly. Many neighbouring
                // arguments share a type (Integer colours, Integer ids, Strings), so a swap would
                // still compile and mix up values.
                result = new Album(fileId1, artistName, albumName, albumArtistName, idInFileViewModel, cloudId, driveId, thumbnailImageLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes, albumDeezerId, artistDeezerId, coverBig);
            }
        } finally {
            // Runs on every path out of the try, including exceptions thrown while reading a
            // column.
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the uptd2 text of the Clouds row for fileId. It returns null both when no row exists
     * and when the column is NULL, so callers cannot tell those two cases apart.
     */
    private final Object loadCloudUpdateTime(Object input) throws Exception {
        int fileId = this.fileId;
        SQLiteConnection connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement cursor = connection.prepare("SELECT uptd2 from Clouds WHERE fId=?");
        try {
            cursor.bindLong(1, fileId);
            // The && short-circuits, so isNull and getText run only after step confirms a row.
            // Index 0 is uptd2, the only selected column.
            return cursor.step() && !cursor.isNull(0)
                    ? cursor.getText(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Dispatches on kind. Every branch casts input to DatabaseConnection, so any other argument
     * type raises ClassCastException, which reaches the caller through the catch below. Kinds 8
     * and 17 delegate to the private helpers. Any kind outside 0 to 17, negatives included, falls
     * to the default branch.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            // Shared return value for the branches that only write and have no data to hand back.
            Unit unit = Unit.INSTANCE;
            int fileId = this.fileId;
            switch (kind) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Selects albums on drive fileId whose id_in_fileviewmodel equals -100 and
                    // whose discogs_result is either NULL or a value other than 'y_local' and 'n'.
                    // The explicit IS NULL test is required because NOT IN evaluates to NULL, not
                    // true, for a NULL column, so without it those rows would be dropped.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM Albums WHERE id_in_fileviewmodel=-100 and Albums.drive_id=? AND (\n" +
                                                            "    discogs_result NOT IN ('y_local', 'n')\n" +
                                                            "    OR discogs_result IS NULL              \n" +
                                                            "  )");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, fileId);
                        int fileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "fId");
                        int artistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_name");
                        int albumNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_name");
                        int albumArtistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_artist_name");
                        int idInFileViewModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel");
                        int cloudIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cloud_id");
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "drive_id");
                        int thumbnailImageLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
                        int vibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "vibrant");
                        int darkVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkVibrant");
                        int lightVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightVibrant");
                        int mutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "muted");
                        int darkMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "darkMuted");
                        int lightMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lightMuted");
                        int dominantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominant");
                        int titleTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "titleTextColor");
                        int bodyTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bodyTextColor");
                        int discogsResultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_result");
                        int discogsResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "discogs_res");
                        int albumDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_deezer_id");
                        int artistDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
                        int coverBigIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverBig");
                        // Created inside the try, so the method always returns a list, empty when
                        // no album matches, and never null. Rows are added in cursor order.
                        list = new ArrayList();
                        while (cursor.step()) {
                            int fileId1 = (int)cursor.getLong(fileIdIndex);
                            String artistName = cursor.isNull(artistNameIndex) ? null : cursor.getText(artistNameIndex);
                            String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getText(albumNameIndex);
                            String albumArtistName = cursor.isNull(albumArtistNameIndex) ? null : cursor.getText(albumArtistNameIndex);
                            int idInFileViewModel = (int)cursor.getLong(idInFileViewModelIndex);
                            Integer cloudId = cursor.isNull(cloudIdIndex) ? null : ((int)cursor.getLong(cloudIdIndex));
                            Integer driveId = cursor.isNull(driveIdIndex) ? null : ((int)cursor.getLong(driveIdIndex));
                            String thumbnailImageLink = cursor.isNull(thumbnailImageLinkIndex) ? null
                                    : cursor.getText(thumbnailImageLinkIndex);
                            Integer vibrant = cursor.isNull(vibrantIndex) ? null : ((int)cursor.getLong(vibrantIndex));
                            Integer darkVibrant = cursor.isNull(darkVibrantIndex) ? null : ((int)cursor.getLong(darkVibrantIndex));
                            Integer lightVibrant = cursor.isNull(lightVibrantIndex) ? null : ((int)cursor.getLong(lightVibrantIndex));
                            Integer muted = cursor.isNull(mutedIndex) ? null : ((int)cursor.getLong(mutedIndex));
                            Integer darkMuted = cursor.isNull(darkMutedIndex) ? null : ((int)cursor.getLong(darkMutedIndex));
                            Integer lightMuted = cursor.isNull(lightMutedIndex) ? null : ((int)cursor.getLong(lightMutedIndex));
                            Integer dominant = cursor.isNull(dominantIndex) ? null : ((int)cursor.getLong(dominantIndex));
                            Integer titleTextColor = cursor.isNull(titleTextColorIndex) ? null
                                    : ((int)cursor.getLong(titleTextColorIndex));
                            Integer bodyTextColor = cursor.isNull(bodyTextColorIndex) ? null
                                    : ((int)cursor.getLong(bodyTextColorIndex));
                            String discogsResult = cursor.isNull(discogsResultIndex) ? null
                                    : cursor.getText(discogsResultIndex);
                            Integer discogsRes = cursor.isNull(discogsResIndex) ? null
                                    : ((int)cursor.getLong(discogsResIndex));
                            Integer albumDeezerId = cursor.isNull(albumDeezerIdIndex) ? null
                                    : ((int)cursor.getLong(albumDeezerIdIndex));
                            Integer artistDeezerId = cursor.isNull(artistDeezerIdIndex) ? null
                                    : ((int)cursor.getLong(artistDeezerIdIndex));
                            String coverBig = cursor.isNull(coverBigIndex) ? null
                                    : cursor.getText(coverBigIndex);
                            // Same column-to-argument mapping as loadAlbum, applied once per row.
                            // Here coverBig is read into its own local for each row.
                            list.add(new Album(fileId1, artistName, albumName, albumArtistName, idInFileViewModel, cloudId, driveId, thumbnailImageLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes, albumDeezerId, artistDeezerId, coverBig));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }

                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Groups the Files rows whose mAlbumID equals fileId by parent_id, yielding
                    // one row per folder. driveId and mCloudId are not aggregated, so for a folder
                    // holding several tracks SQLite takes them from one row of the group. Rows
                    // with a NULL parent_id form a single group of their own.
                    SQLiteStatement cursor = connection
                            .prepare("SELECT parent_id,driveId, mCloudId FROM Files WHERE Files.mAlbumID=? GROUP BY parent_id");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, fileId);
                        list = new ArrayList();
                        while (cursor.step()) {
                            // Columns are read by position in select order: 0 is parent_id, 1 is
                            // driveId, 2 is mCloudId. Each may be null.
                            String parentId = cursor.isNull(0) ? null : cursor.getText(0);
                            Integer driveId = cursor.isNull(1) ? null : ((int)cursor.getLong(1));
                            Integer cloudId = cursor.isNull(2) ? null : ((int)cursor.getLong(2));
                            // Values go into AlbumFolder in select order (parentId, driveId, cloudId).
                            list.add(new AlbumFolder(parentId, driveId, cloudId));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }

                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Marks the Files row with fId equal to fileId by setting mIsUpdated to 1. The
                    // branch returns the result of ChangeCounter.countChanges, boxed to Integer by
                    // the return.
                    SQLiteStatement cursor = connection.prepare("UPDATE Files SET mIsUpdated=1 WHERE fId=?");
                    int changeCount;
                    try {
                        cursor.bindLong(1, fileId);
                        // step executes the UPDATE. Its boolean result is ignored because an
                        // UPDATE yields no rows.
                        cursor.step();
                        // Called on the same connection right after the step and before close, so
                        // nothing else has run on the connection in between.
                        changeCount = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        cursor.close();
                    }
                    return changeCount;
                }

                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears coverBig for the album with fId equal to fileId, so a later loadAlbum
                    // builds that Album with a null coverBig. The rest of the row is left as it
                    // was.
                    SQLiteStatement cursor = connection.prepare("UPDATE Albums SET coverBig = NULL WHERE fId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Returns file_link from a Files row on drive fileId whose file_mimeType is
                    // DRIVE. It returns null when no row matches or the link is NULL. SQLite
                    // treats a double-quoted token that names no column as a string literal. With
                    // no ORDER BY, the database decides which row comes first when several match.
                    SQLiteStatement cursor = connection
                            .prepare("Select file_link from Files where driveId=? AND file_mimeType=\"DRIVE\"");
                    try {
                        cursor.bindLong(1, fileId);
                        return cursor.step() && !cursor.isNull(0)
                                ? cursor.getText(0) : null;
                    } finally {
                        cursor.close();
                    }
                }

                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Collects the thumbnail link of every Artists row on drive fileId, one entry
                    // per row. An entry is null when its link is NULL, so the list's size equals
                    // the number of matching artists.
                    SQLiteStatement cursor = connection
                            .prepare("SELECT thumbnailimage_link FROM Artists WHERE Artists.drive_id =?");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, fileId);
                        list = new ArrayList();
                        while (cursor.step()) {
                            list.add(
                                    cursor.isNull(0)
                                            ? null
                                            : cursor.getText(0));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }

                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes the Files rows on drive fileId except those whose parent_id is
                    // 'rootdrive'. Rows with a NULL parent_id also survive, because != against
                    // NULL is not true.
                    SQLiteStatement cursor = connection
                            .prepare("DELETE FROM Files WHERE (Files.parent_id!='rootdrive' AND Files.driveId = ? )");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 7: {
                    SQLiteConnection connecImport = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connecImport, "_connection");
                    // Uses an explicit column list, so the reads below go by position 0 to 17. The
                    // list and those indexes must change together if a column is added or
                    // reordered.
                    SQLiteStatement cursor = connecImport.prepare(
                            "SELECT fId, artist_name as artist_name, id_in_fileviewmodel,cloud_id,drive_id, thumbnailimage_link,discogs_result, discogs_res, vibrant,darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor,artist_deezer_id FROM Artists WHERE fId=?");
                    Artist artist;
                    try {
                        cursor.bindLong(1, fileId);
                        // Only the first matching row is read. With no row, the branch returns
                        // null.
                        if (cursor.step()) {
                            int fileId1 = (int)cursor.getLong(0); // fId
                            String artistName = cursor.isNull(1) ? null : cursor.getText(1); // artist_name
                            int idInFileViewModel = (int)cursor.getLong(2); // id_in_fileviewmodel
                            Integer cloudId = cursor.isNull(3) ? null : ((int)cursor.getLong(3)); // cloud_id
                            Integer driveId = cursor.isNull(4) ? null : ((int)cursor.getLong(4)); // drive_id
                            String thumbnailImageLink = cursor.isNull(5) ? null
                                    : cursor.getText(5);

                            String discogsResult = cursor.isNull(6) ? null
                                    : cursor.getText(6);
                            Integer discogsRes = cursor.isNull(7) ? null
                                    : ((int)cursor.getLong(7));
                            Integer vibrant = cursor.isNull(8) ? null : ((int)cursor.getLong(8));
                            Integer darkVibrant = cursor.isNull(9) ? null : ((int)cursor.getLong(9));
                            Integer lightVibrant = cursor.isNull(10) ? null : ((int)cursor.getLong(10));
                            Integer muted = cursor.isNull(11) ? null : ((int)cursor.getLong(11));
                            Integer darkMuted = cursor.isNull(12) ? null : ((int)cursor.getLong(12));
                            Integer lightMuted = cursor.isNull(13) ? null : ((int)cursor.getLong(13));
                            Integer dominant = cursor.isNull(14) ? null : ((int)cursor.getLong(14));
                            Integer titleTextColor = cursor.isNull(15) ? null
                                    : ((int)cursor.getLong(15));
                            Integer bodyTextColor = cursor.isNull(16) ? null
                                    : ((int)cursor.getLong(16));
                            Integer artistDeezerId = cursor.isNull(17) ? null
                                    : ((int)cursor.getLong(17));
                            // The seventh Artist argument is passed as null because no selected
                            // column feeds it. The rest follow select order.
                            artist = new Artist(fileId1, artistName, idInFileViewModel, cloudId, driveId, thumbnailImageLink, null,
                                    discogsResult,
                                    discogsRes, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted,
                                    dominant, titleTextColor, bodyTextColor, artistDeezerId);
                        } else {
                            artist = null;
                        }
                    } finally {
                        cursor.close();
                    }
                    return artist;
                }

                case 8: {
                    // Kind 8 reads one Album by fId through the helper above.
                    return loadAlbum(input);
                }

                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes every Files row on drive fileId, including the 'rootdrive' children
                    // that kind 6 keeps.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM Files WHERE Files.driveId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes the single album row keyed by fId. Other tables are not touched.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM Albums WHERE Albums.fId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Starting from the Files row with fId equal to fileId, walks up the folder
                    // chain. Each recursive step joins the row whose file_id equals the previous
                    // parent_id on the same drive, carrying the first driveId forward. A parent
                    // that is NULL, empty or 'rootdrive' ends the walk. The anchor row is kept
                    // even when its parent is 'rootdrive' or empty, since only the recursive step
                    // filters those. Example: a track in folder B, with B in A and A under
                    // 'rootdrive', yields (d, B) and (d, A).
                    SQLiteStatement cursor = connection
                            .prepare("\n    WITH RECURSIVE ancestors(driveId, parent_id) AS (\n"
                                     + "        -- Начальное условие: находим driveId и parent_id трека\n"
                                     + "        SELECT driveId, parent_id FROM files WHERE fId = ? AND parent_id IS NOT NULL\n"
                                     + "        UNION ALL\n"
                                     + "        -- Рекурсивный шаг: находим родителя, СОХРАНЯЯ driveId из предыдущего шага\n"
                                     + "        SELECT T1.driveId, T2.parent_id\n"
                                     + "        FROM files T2\n"
                                     + "        INNER JOIN ancestors T1 ON T2.file_id = T1.parent_id AND T2.driveId = T1.driveId -- <-- Ключевое условие!\n"
                                     + "        WHERE T2.parent_id IS NOT NULL AND T2.parent_id != 'rootdrive' AND T2.parent_id != ''\n"
                                     + "    )\n"
                                     + "    -- Выбираем все найденные пары\n"
                                     + "    SELECT driveId, parent_id AS parentId FROM ancestors\n");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, fileId);
                        list = new ArrayList();
                        while (cursor.step()) {
                            // driveId comes from the anchor row on every step, so all pairs in one
                            // result share the same drive.
                            int driveId = (int)cursor.getLong(0);
                            // parent_id is never NULL here, because both the anchor and the
                            // recursive step require parent_id IS NOT NULL, so no null check is
                            // done.
                            String parentId = cursor.getText(1);
                            list.add(new DirKey(driveId, parentId));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }

                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes the artist row keyed by fId equal to fileId.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM Artists WHERE fId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes one Files row by its fId, unlike kinds 6 and 9, which delete by
                    // drive.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM Files WHERE Files.fId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes the Clouds row for fileId, the same row that kinds 16 and 17 read
                    // from.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM Clouds WHERE fId = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The column is written fid here; SQLite column names are case-insensitive, so
                    // this matches the same fId spelling used elsewhere.
                    SQLiteStatement cursor = connection.prepare("DELETE FROM AlbumArtists WHERE fid = ?");
                    try {
                        cursor.bindLong(1, fileId);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }

                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Returns startToken for fileId. As with kind 17, a missing row and a NULL
                    // value both give null.
                    SQLiteStatement cursor = connection
                            .prepare("SELECT startToken FROM Clouds WHERE fId=?");
                    try {
                        cursor.bindLong(1, fileId);
                        return cursor.step() && !cursor.isNull(0)
                                ? cursor.getText(0) : null;
                    } finally {
                        cursor.close();
                    }
                }

                case 17: {
                    // Kind 17 reads uptd2 from Clouds through the helper above.
                    return loadCloudUpdateTime(input);
                }

                default: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Lists work specs with state 0 and schedule_requested_at equal to -1, oldest
                    // last_enqueue_time first. The list is capped so that this batch plus the
                    // specs counted by the subquery does not exceed fileId. The subquery counts
                    // specs with schedule_requested_at not equal to -1, no content URI triggers,
                    // and a state other than 2, 3 or 5. MAX(..., 0) keeps a negative value, which
                    // SQLite would treat as no limit, out of the LIMIT. Example: fileId 20 with 15
                    // counted specs gives LIMIT 5, while 25 counted specs gives LIMIT 0 and an
                    // empty list.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    ArrayList list;
                    try {
                        // The only ? sits inside the LIMIT subquery, so fileId acts as the total
                        // budget rather than as a key.
                        cursor.bindLong(1, fileId);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "state");
                        int workerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "worker_class_name");
                        int inputMergerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "input_merger_class_name");
                        int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "input");
                        int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "output");
                        int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "initial_delay");
                        int intervalDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "interval_duration");
                        int flexDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "flex_duration");
                        int runAttemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "run_attempt_count");
                        int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "backoff_policy");
                        int backoffDelayDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "last_enqueue_time");
                        int minimumRetentionDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "schedule_requested_at");
                        int runInForegroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "run_in_foreground");
                        int outOfQuotaPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "out_of_quota_policy");
                        int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "period_count");
                        int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "generation");
                        int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "next_schedule_time_override_generation");
                        int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "stop_reason");
                        int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "required_network_type");
                        int requiredNetworkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "required_network_request");
                        int requiresChargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "requires_charging");
                        int requiresDeviceIdleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "requires_device_idle");
                        int requiresBatteryNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "trigger_max_content_delay");
                        int contentUriTriggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content_uri_triggers");
                        list = new ArrayList();
                        while (cursor.step()) {
                            String id = cursor.getText(idIndex);
                            // Integer and blob columns are turned back into typed values through
                            // WorkTypeConverters. Apart from trace_tag and
                            // backoff_on_system_interruptions, columns are read without isNull
                            // checks.
                            WorkInfo.State state = WorkTypeConverters.intToState((int)cursor.getLong(stateIndex));
                            String workerClassName = cursor.getText(workerClassNameIndex);
                            String inputMergerClassName = cursor.getText(inputMergerClassNameIndex);
                            byte[] inputBytes = cursor.getBlob(inputIndex);
                            Data defaultData = Data.EMPTY;
                            Data inputData = Data.fromByteArray(inputBytes);
                            Data outputData = Data.fromByteArray(cursor.getBlob(outputIndex));
                            long initialDelay = cursor.getLong(initialDelayIndex);
                            long intervalDuration = cursor.getLong(intervalDurationIndex);
                            long flexDuration = cursor.getLong(flexDurationIndex);
                            // Integer fields are narrowed with (int), keeping only the low 32 bits
                            // of each stored long.
                            int runAttemptCount = (int)cursor.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int)cursor.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = cursor.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = cursor.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = cursor.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = cursor.getLong(scheduleRequestedAtIndex);
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true.
                            boolean runInForeground = (int)cursor.getLong(runInForegroundIndex) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int)cursor.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int)cursor.getLong(periodCountIndex);
                            int generation = (int)cursor.getLong(generationIndex);
                            long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int)cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int)cursor.getLong(stopReasonIndex);
                            String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.getText(traceTagIndex);
                            // This column is nullable, so it takes a three-state path: NULL stays
                            // null, 0 becomes false, and anything else becomes true.
                            Number backoffOnSystemInterruptionsNumber = cursor.isNull(backoffOnSystemInterruptionsIndex) ? null : (int)cursor.getLong(backoffOnSystemInterruptionsIndex);
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsNumber != null ? Boolean.valueOf(backoffOnSystemInterruptionsNumber.intValue() != 0) : null;
                            NetworkType networkType = WorkTypeConverters.intToNetworkType((int)cursor.getLong(requiredNetworkTypeIndex));
                            NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(cursor.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int)cursor.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int)cursor.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int)cursor.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int)cursor.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = cursor.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = cursor.getLong(triggerMaxContentDelayIndex);
                            Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(cursor.getBlob(contentUriTriggersIndex));
                            // The constraint columns are gathered into one Constraints first,
                            // because WorkSpec takes them as a single argument.
                            Constraints constraints = new Constraints(requiredNetworkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Arguments must follow WorkSpec's parameter order. Many adjacent
                            // longs and ints share a type, so a swap would compile and silently
                            // misplace durations or counters.
                            list.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // this path ends. The original throwable, checked or not, propagates with its type and
            // stack trace unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased and not checked at run time, so any throwable passes through. The
     * throws T clause is inferred as unchecked at the call site, which lets a checked exception
     * leave invoke without a declaration.
     */
    private static  <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
