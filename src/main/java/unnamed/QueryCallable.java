/*
 * Runs one database query, picked by an integer kind, and turns the rows of the resulting cursor
 * into a result. Depending on the kind, that result is a list of queue entities, a single queue
 * entity, a list of file view models, one integer, a list of item records, or a list of longs. The
 * constructor stores a holder that supplies the database (and, for file view models, a date
 * converter), the query to run, and the kind. call() opens a cursor through DbUtil.query, reads it
 * by column name or position, and closes it in a finally block. Kinds 0 and 4 leave the query
 * unreleased after call(), while every other kind releases it at the end of call().
 */
package unnamed;

import android.database.Cursor;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.DateConverter;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;
import app.beer.model.QueueEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Picks the mapping call() runs: 0 gives a queue list, 1 a single queue or null, 2 file view
     * models, 3 an Integer from the first column, 4 item records, and any other value a list of
     * longs. finalize() also branches on it.
     */
    public final int queryKind;
    /**
     * Opened by every branch of call(). Kinds 1, 2, 3 and the default release it in their finally
     * blocks; kinds 0 and 4 leave it for finalize().
     */
    public final SqlQuery query;
    /**
     * Its database field is cast to AppDatabase_Impl on every call, and its converter field is
     * cast to DateConverter for kind 2. Either cast throws ClassCastException if the holder
     * carries another type.
     */
    public final DaoHolder dao;

    /**
     * The parameter order (holder, query, kind) differs from the field order, so take care when
     * adding call sites.
     */
    public QueryCallable(DaoHolder daoHolder, SqlQuery sqlQuery, int i) {
        this.queryKind = i;
        this.dao = daoHolder;
        this.query = sqlQuery;
    }

    /**
     * Builds one FileViewModel per row. Every column index is resolved by name once, before the
     * loop, so the per-row code reads only by index. Nullable columns are checked with isNull and
     * stored as null, which keeps SQL NULL distinct from zero or false. Three columns are read
     * with no null check: fId, directory_type and last_seen_timestamp.
     */
    private final Object queryFileViewModels() {
        Long l;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        Boolean bool5;
        Boolean bool6;
        Boolean bool7;
        Boolean bool8;
        Integer num7;
        Integer num8;
        String string9;
        Integer num10;
        Integer num11;
        int i;
        DirectoryType directoryType;
        // The same holder supplies both the database and the converter that turns the dt2 and time
        // columns into dates.
        DaoHolder daoHolder = this.dao;
        AppDatabase_Impl database = (AppDatabase_Impl) daoHolder.database;
        DateConverter dateConverter = (DateConverter) daoHolder.converter;
        SqlQuery sqlQuery = this.query;
        // From here on, the finally block closes the cursor and releases the query even when a row
        // fails to map, for example on an unknown directory_type.
        Cursor query = DbUtil.query(database, sqlQuery, false);
        try {
            // Looking each name up once here avoids 67 string lookups per row. The index variables
            // are numbered in the same order as the assignments inside the loop.
            int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(query, "fId");
            int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(query, "dt1");
            int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(query, "dt2");
            int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(query, "dt3");
            int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(query, "file_kind");
            int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(query, "file_link");
            int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(query, "drive_name");
            int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(query, "drive_display_name");
            int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(query, "file_id");
            int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(query, "file_name");
            int columnIndexOrThrow11 = CursorColumns.getColumnIndexOrThrow(query, "file_mimeType");
            int columnIndexOrThrow12 = CursorColumns.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow13 = CursorColumns.getColumnIndexOrThrow(query, "parent_id");
            int columnIndexOrThrow14 = CursorColumns.getColumnIndexOrThrow(query, "play_url");
            int columnIndexOrThrow15 = CursorColumns.getColumnIndexOrThrow(query, "file_ext");
            int columnIndexOrThrow16 = CursorColumns.getColumnIndexOrThrow(query, "root");
            int columnIndexOrThrow17 = CursorColumns.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow18 = CursorColumns.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow19 = CursorColumns.getColumnIndexOrThrow(query, "mAlbum");
            int columnIndexOrThrow20 = CursorColumns.getColumnIndexOrThrow(query, "mAlbumID");
            int columnIndexOrThrow21 = CursorColumns.getColumnIndexOrThrow(query, "mAlbumArtist");
            int columnIndexOrThrow22 = CursorColumns.getColumnIndexOrThrow(query, "mAlbumArtistID");
            int columnIndexOrThrow23 = CursorColumns.getColumnIndexOrThrow(query, "mAuthor");
            int columnIndexOrThrow24 = CursorColumns.getColumnIndexOrThrow(query, "mComposer");
            int columnIndexOrThrow25 = CursorColumns.getColumnIndexOrThrow(query, "mWriter");
            int columnIndexOrThrow26 = CursorColumns.getColumnIndexOrThrow(query, "mArtist");
            int columnIndexOrThrow27 = CursorColumns.getColumnIndexOrThrow(query, "mArtistID");
            int columnIndexOrThrow28 = CursorColumns.getColumnIndexOrThrow(query, "mCloudId");
            int columnIndexOrThrow29 = CursorColumns.getColumnIndexOrThrow(query, "mCloudName");
            int columnIndexOrThrow30 = CursorColumns.getColumnIndexOrThrow(query, "bitrate");
            int columnIndexOrThrow31 = CursorColumns.getColumnIndexOrThrow(query, "samplerate");
            int columnIndexOrThrow32 = CursorColumns.getColumnIndexOrThrow(query, "driveId");
            int columnIndexOrThrow33 = CursorColumns.getColumnIndexOrThrow(query, "mDurationMs");
            int columnIndexOrThrow34 = CursorColumns.getColumnIndexOrThrow(query, "mDurationString");
            int columnIndexOrThrow35 = CursorColumns.getColumnIndexOrThrow(query, "mGenre");
            int columnIndexOrThrow36 = CursorColumns.getColumnIndexOrThrow(query, "color_id");
            int columnIndexOrThrow37 = CursorColumns.getColumnIndexOrThrow(query, "mIsDownloaded");
            int columnIndexOrThrow38 = CursorColumns.getColumnIndexOrThrow(query, "mIsFolder");
            int columnIndexOrThrow39 = CursorColumns.getColumnIndexOrThrow(query, "mIsUpdated");
            int columnIndexOrThrow40 = CursorColumns.getColumnIndexOrThrow(query, "mParentId");
            int columnIndexOrThrow41 = CursorColumns.getColumnIndexOrThrow(query, "mTitle");
            int columnIndexOrThrow42 = CursorColumns.getColumnIndexOrThrow(query, "detectedfilesNumber");
            int columnIndexOrThrow43 = CursorColumns.getColumnIndexOrThrow(query, "totalAudioFilesAmount");
            int columnIndexOrThrow44 = CursorColumns.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow45 = CursorColumns.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow46 = CursorColumns.getColumnIndexOrThrow(query, "thumbnailimage_link");
            int columnIndexOrThrow47 = CursorColumns.getColumnIndexOrThrow(query, "expanded");
            int columnIndexOrThrow48 = CursorColumns.getColumnIndexOrThrow(query, "track_deezer_id");
            int columnIndexOrThrow49 = CursorColumns.getColumnIndexOrThrow(query, "album_deezer_id");
            int columnIndexOrThrow50 = CursorColumns.getColumnIndexOrThrow(query, "artist_deezer_id");
            int columnIndexOrThrow51 = CursorColumns.getColumnIndexOrThrow(query, "mYear");
            int columnIndexOrThrow52 = CursorColumns.getColumnIndexOrThrow(query, "trashed");
            int columnIndexOrThrow53 = CursorColumns.getColumnIndexOrThrow(query, "explicitlyTrashed");
            int columnIndexOrThrow54 = CursorColumns.getColumnIndexOrThrow(query, "track_number");
            int columnIndexOrThrow55 = CursorColumns.getColumnIndexOrThrow(query, "start_position");
            int columnIndexOrThrow56 = CursorColumns.getColumnIndexOrThrow(query, "end_position");
            int columnIndexOrThrow57 = CursorColumns.getColumnIndexOrThrow(query, "main_link");
            int columnIndexOrThrow58 = CursorColumns.getColumnIndexOrThrow(query, "deviceMediaId");
            int columnIndexOrThrow59 = CursorColumns.getColumnIndexOrThrow(query, "deviceFileId");
            int columnIndexOrThrow60 = CursorColumns.getColumnIndexOrThrow(query, "directory_type");
            int columnIndexOrThrow61 = CursorColumns.getColumnIndexOrThrow(query, "last_seen_timestamp");
            int columnIndexOrThrow62 = CursorColumns.getColumnIndexOrThrow(query, "sampleRateInt");
            int columnIndexOrThrow63 = CursorColumns.getColumnIndexOrThrow(query, "bitrateInt");
            int columnIndexOrThrow64 = CursorColumns.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow65 = CursorColumns.getColumnIndexOrThrow(query, "sub_dir_count");
            int columnIndexOrThrow66 = CursorColumns.getColumnIndexOrThrow(query, "audio_file_count");
            int columnIndexOrThrow67 = CursorColumns.getColumnIndexOrThrow(query, "mLastModifiedDate");
            // Presized to the cursor's row count, so adding each row does not grow the backing
            // array. If there are no rows, the loop never runs and an empty list is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FileViewModel fileViewModel2 = new FileViewModel();
                // Read as a primitive int with no null check, unlike most columns below.
                fileViewModel2.internalId = query.getInt(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    l = null;
                } else {
                    l = Long.valueOf(query.getLong(columnIndexOrThrow2));
                }
                fileViewModel2.timestamp = l;
                // The converter receives null for a NULL dt2, so the converter decides what a
                // missing date becomes.
                fileViewModel2.date = dateConverter.fromLong(query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)));
                fileViewModel2.dateText = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                fileViewModel2.setKind(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                fileViewModel2.link = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                fileViewModel2.driveName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                fileViewModel2.driveDisplayName = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                fileViewModel2.setFileId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                fileViewModel2.setFileName(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                fileViewModel2.setMimeType(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                fileViewModel2.setType(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                fileViewModel2.parentId = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                fileViewModel2.playUrl = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                fileViewModel2.setFileExtension(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                // Three-valued mapping: NULL becomes null, 0 becomes false, and any other integer
                // becomes true. For example, a stored 2 sets i to 1 and root to true.
                if (query.isNull(columnIndexOrThrow16)) {
                    bool2 = null;
                } else {
                    if (query.getInt(columnIndexOrThrow16) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    bool2 = Boolean.valueOf(i != 0);
                }
                fileViewModel2.setRoot(bool2);
                fileViewModel2.setSize(query.isNull(columnIndexOrThrow17) ? null : Long.valueOf(query.getLong(columnIndexOrThrow17)));
                // The time column goes through the same converter as dt2, but mLastModifiedDate
                // further down is kept as a raw Long.
                fileViewModel2.setCreatedTime(dateConverter.fromLong(query.isNull(columnIndexOrThrow18) ? null : Long.valueOf(query.getLong(columnIndexOrThrow18))));
                fileViewModel2.album = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                fileViewModel2.albumId = query.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow20));
                fileViewModel2.albumArtist = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                fileViewModel2.albumArtistId = query.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow22));
                fileViewModel2.author = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                fileViewModel2.composer = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                fileViewModel2.writer = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                fileViewModel2.artist = query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26);
                fileViewModel2.artistId = query.isNull(columnIndexOrThrow27) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow27));
                fileViewModel2.cloudId = query.isNull(columnIndexOrThrow28) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow28));
                fileViewModel2.cloudName = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                fileViewModel2.bitrate = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                fileViewModel2.sampleRate = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                fileViewModel2.driveId = query.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow32));
                fileViewModel2.durationMs = query.isNull(columnIndexOrThrow33) ? null : Long.valueOf(query.getLong(columnIndexOrThrow33));
                fileViewModel2.durationString = query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34);
                fileViewModel2.genre = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                fileViewModel2.colorId = query.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow36));
                // Same NULL/zero/nonzero rule as root, without the intermediate int. The flags
                // folder, updated, expanded, trashed and explicitlyTrashed below follow it too.
                if (query.isNull(columnIndexOrThrow37)) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(query.getInt(columnIndexOrThrow37) != 0);
                }
                fileViewModel2.downloaded = bool3;
                if (query.isNull(columnIndexOrThrow38)) {
                    bool4 = null;
                } else {
                    bool4 = Boolean.valueOf(query.getInt(columnIndexOrThrow38) != 0);
                }
                fileViewModel2.folder = bool4;
                if (query.isNull(columnIndexOrThrow39)) {
                    bool5 = null;
                } else {
                    bool5 = Boolean.valueOf(query.getInt(columnIndexOrThrow39) != 0);
                }
                fileViewModel2.updated = bool5;
                fileViewModel2.parentFolderId = query.isNull(columnIndexOrThrow40) ? null : Long.valueOf(query.getLong(columnIndexOrThrow40));
                fileViewModel2.title = query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41);
                fileViewModel2.detectedFilesCount = query.isNull(columnIndexOrThrow42) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow42));
                fileViewModel2.totalAudioFiles = query.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow43));
                fileViewModel2.username = query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44);
                // Copied into the model like any other text column, with no transformation.
                fileViewModel2.password = query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45);
                fileViewModel2.thumbnailLink = query.isNull(columnIndexOrThrow46) ? null : query.getString(columnIndexOrThrow46);
                if (query.isNull(columnIndexOrThrow47)) {
                    bool6 = null;
                } else {
                    bool6 = Boolean.valueOf(query.getInt(columnIndexOrThrow47) != 0);
                }
                fileViewModel2.expanded = bool6;
                fileViewModel2.trackDeezerId = query.isNull(columnIndexOrThrow48) ? null : Long.valueOf(query.getLong(columnIndexOrThrow48));
                fileViewModel2.albumDeezerId = query.isNull(columnIndexOrThrow49) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow49));
                fileViewModel2.artistDeezerId = query.isNull(columnIndexOrThrow50) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow50));
                fileViewModel2.year = query.isNull(columnIndexOrThrow51) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow51));
                if (query.isNull(columnIndexOrThrow52)) {
                    bool7 = null;
                } else {
                    bool7 = Boolean.valueOf(query.getInt(columnIndexOrThrow52) != 0);
                }
                // trashed and explicitlyTrashed are set through setters, while most other flags
                // are assigned directly to fields.
                fileViewModel2.setTrashed(bool7);
                if (query.isNull(columnIndexOrThrow53)) {
                    bool8 = null;
                } else {
                    bool8 = Boolean.valueOf(query.getInt(columnIndexOrThrow53) != 0);
                }
                fileViewModel2.setExplicitlyTrashed(bool8);
                fileViewModel2.trackNumber = query.isNull(columnIndexOrThrow54) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow54));
                fileViewModel2.startPosition = query.isNull(columnIndexOrThrow55) ? null : Long.valueOf(query.getLong(columnIndexOrThrow55));
                fileViewModel2.endPosition = query.isNull(columnIndexOrThrow56) ? null : Long.valueOf(query.getLong(columnIndexOrThrow56));
                fileViewModel2.mainLink = query.isNull(columnIndexOrThrow57) ? null : query.getString(columnIndexOrThrow57);
                fileViewModel2.deviceMediaId = query.isNull(columnIndexOrThrow58) ? null : Long.valueOf(query.getLong(columnIndexOrThrow58));
                fileViewModel2.deviceFileId = query.isNull(columnIndexOrThrow59) ? null : Long.valueOf(query.getLong(columnIndexOrThrow59));
                // Switching on a String throws NullPointerException when the value is null, so
                // this column must be non-NULL. It must also be one of the six exact uppercase
                // names: a value such as "album" in lowercase reaches the default branch, throws
                // IllegalArgumentException, and abandons the whole list after the finally block
                // runs.
                String string25 = query.getString(columnIndexOrThrow60);
                switch (string25) {
                    case "ALBUM":
                        directoryType = DirectoryType.ALBUM;
                        break;
                    case "EMPTY":
                        directoryType = DirectoryType.EMPTY;
                        break;
                    case "FOLDER":
                        directoryType = DirectoryType.FOLDER;
                        break;
                    case "MIXED":
                        directoryType = DirectoryType.MIXED;
                        break;
                    case "UNKNOWN":
                        directoryType = DirectoryType.UNKNOWN;
                        break;
                    case "YEAR":
                        directoryType = DirectoryType.YEAR;
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string25));
                }
                fileViewModel2.directoryType = directoryType;
                // Read as a primitive long with no null check. sampleRateInt and bitrateInt below
                // are kept alongside the string sampleRate and bitrate read earlier.
                fileViewModel2.lastSeenTimestamp = query.getLong(columnIndexOrThrow61);
                if (query.isNull(columnIndexOrThrow62)) {
                    num7 = null;
                } else {
                    num7 = Integer.valueOf(query.getInt(columnIndexOrThrow62));
                }
                fileViewModel2.sampleRateInt = num7;
                if (query.isNull(columnIndexOrThrow63)) {
                    num8 = null;
                } else {
                    num8 = Integer.valueOf(query.getInt(columnIndexOrThrow63));
                }
                fileViewModel2.bitrateInt = num8;
                if (query.isNull(columnIndexOrThrow64)) {
                    string9 = null;
                } else {
                    string9 = query.getString(columnIndexOrThrow64);
                }
                fileViewModel2.format = string9;
                if (query.isNull(columnIndexOrThrow65)) {
                    num10 = null;
                } else {
                    num10 = Integer.valueOf(query.getInt(columnIndexOrThrow65));
                }
                fileViewModel2.subDirCount = num10;
                if (query.isNull(columnIndexOrThrow66)) {
                    num11 = null;
                } else {
                    num11 = Integer.valueOf(query.getInt(columnIndexOrThrow66));
                }
                fileViewModel2.audioFileCount = num11;
                // Stored as the raw long from the column, without the date converter.
                fileViewModel2.lastModifiedDate = query.isNull(columnIndexOrThrow67) ? null : Long.valueOf(query.getLong(columnIndexOrThrow67));
                arrayList.add(fileViewModel2);
            }
            return arrayList;
        } finally {
            query.close();
            // The query is released after the cursor is closed, on both the normal path and the
            // exception path.
            sqlQuery.release();
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        int i = this.queryKind;
        SqlQuery sqlQuery = this.query;
        // Kinds 0 and 4 keep the query alive after call() and release it here
        switch (i) {
            case 0:
                sqlQuery.release();
                return;
            case 4:
                sqlQuery.release();
                return;
            // Every kind other than 0 and 4 releases its query at the end of call(), so here only
            // the inherited finalizer runs.
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryKind) {
            case 0: {
                // Kind 0 maps every row to a QueueEntity by column name. Its finally block closes
                // only the cursor, so the query stays usable until finalize().
                Cursor queueQuery = DbUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(queueQuery, "queue_id");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(queueQuery, "queue_name");
                    int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(queueQuery, "created_at");
                    ArrayList arrayList = new ArrayList(queueQuery.getCount());
                    while (queueQuery.moveToNext()) {
                        long id = queueQuery.getLong(columnIndexOrThrow);
                        String name = queueQuery.getString(columnIndexOrThrow2);
                        long createdAt = queueQuery.getLong(columnIndexOrThrow3);
                        // QueueEntity takes the name first, then the id and the creation time,
                        // which is not the order of the columns read above.
                        arrayList.add(new QueueEntity(name, id, createdAt));
                    }
                    return arrayList;
                } finally {
                    queueQuery.close();
                }
            }
            // Kind 1 reads the same three columns but only from the first row. Any further rows
            // are ignored, and an empty result returns null.
            case 1:
                Cursor query = DbUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(query, "queue_id");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(query, "queue_name");
                    int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(query, "created_at");
                    QueueEntity queueEntity = null;
                    if (query.moveToFirst()) {
                        long id = query.getLong(columnIndexOrThrow);
                        String name = query.getString(columnIndexOrThrow2);
                        long createdAt = query.getLong(columnIndexOrThrow3);
                        queueEntity = new QueueEntity(name, id, createdAt);
                    }
                    return queueEntity;
                } finally {
                    query.close();
                    // Unlike kind 0, this branch releases the query as soon as the single row has
                    // been read.
                    this.query.release();
                }
            case 2:
                // Kind 2 delegates to the method above, which handles its own cursor closing and
                // query release.
                return queryFileViewModels();
            // Kind 3 returns the int in column 0 of the first row, or 0 when there are no rows. A
            // stored 0 and an empty result therefore give the same Integer.
            case 3:
                DaoHolder daoHolder = this.dao;
                SqlQuery sqlQuery = this.query;
                Cursor query2 = DbUtil.query((AppDatabase_Impl) daoHolder.database, sqlQuery, false);
                try {
                    return Integer.valueOf(query2.moveToFirst() ? query2.getInt(0) : 0);
                } finally {
                    query2.close();
                    sqlQuery.release();
                }
            // Kind 4 reads by position, so the query must select id, name and count in that order.
            // A reordered SELECT would silently mix the fields up. The query is not released here
            // but in finalize().
            case 4:
                DaoHolder daoHolder2 = this.dao;
                Cursor query3 = DbUtil.query((AppDatabase_Impl) daoHolder2.database, this.query, false);
                try {
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        long id = query3.getLong(0);
                        String name = query3.getString(1);
                        int count = query3.getInt(2);
                        // ItemRecord takes the count first, then the name and the id, the reverse
                        // of the column order.
                        arrayList.add(new ItemRecord(count, name, id));
                    }
                    return arrayList;
                } finally {
                    query3.close();
                }
            // Reached for every kind above 4 and for negative kinds. It returns the long from
            // column 0 of each row, and an empty list when there are no rows.
            default:
                DaoHolder daoHolder3 = this.dao;
                SqlQuery sqlQuery2 = this.query;
                Cursor query4 = DbUtil.query((AppDatabase_Impl) daoHolder3.database, sqlQuery2, false);
                try {
                    ArrayList arrayList2 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        arrayList2.add(Long.valueOf(query4.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    query4.close();
                    sqlQuery2.release();
                }
        }
    }
}
