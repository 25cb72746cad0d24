/*
 * Reads a queue owner's tracks from the database and hands a replacement track list to a
 * transactional writer. loadQueueTracks prepares a join of Files with queue_tracks and binds the
 * owner id. It looks up every column position by name once, then walks the cursor and copies each
 * row into a new FileViewModel. Along the way it turns SQL NULLs into null, integer flags into
 * Booleans, two long columns into dates through the DAO's shared DateConverter, and the
 * directory_type text into a DirectoryType through toDirectoryType. replaceQueue runs as a
 * coroutine step that inserts the list in one write transaction on the DAO's RoomDatabase, and any
 * failure on the read path is re-raised unchanged through rethrow.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.beer.model.DateConverter;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;
import app.beer.model.QueueEntity;
import app.beer.model.QueueTrackEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds no mutable state of its own; every field is final and set once in the constructor, so one
 * instance can serve repeated loads and queue replacements.
 */
public final class TrackQueueDao {
    /**
     * Shared by every row that loadQueueTracks maps, which reaches it through the DAO argument
     * because that method is static; it turns the nullable dt2 and time longs into date values.
     */
    public final DateConverter dateConverter;
    /**
     * The database replaceQueue writes to; loadQueueTracks does not use it and works on whatever
     * connection its caller supplies.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter<QueueEntity> queueInsertionAdapter;
    public final EntityInsertAdapter<QueueTrackEntity> itemsInsertionAdapter;

    /**
     * The caller supplies only the database; the converter and both insert adapters are created
     * here, so each DAO instance owns its own copies rather than sharing them with other DAOs.
     */
    public TrackQueueDao(RoomDatabase database) {
        this.dateConverter = new DateConverter();
        this.database = database;
        this.queueInsertionAdapter = new EntityInsertAdapter<QueueEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `queues` (`queue_id`,`queue_name`,`created_at`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, QueueEntity entity) {
                statement.bindLong(1, entity.getQueueId());
                statement.bindText(2, entity.getQueueName());
                statement.bindLong(3, entity.getCreatedAt());
            }
        };
        this.itemsInsertionAdapter = new EntityInsertAdapter<QueueTrackEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `queue_tracks` (`qt_id`,`queue_owner_id`,`track_fid`,`file_link`,`track_order`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, QueueTrackEntity entity) {
                statement.bindLong(1, entity.getQtId());
                statement.bindLong(2, entity.getQueueOwnerId());
                statement.bindLong(3, entity.getTrackFId());
                if (entity.getFileLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getFileLink());
                }
                statement.bindLong(5, entity.getTrackOrder());
            }
        };
    }

    /**
     * Loads the files queued for the given queue owner, in track order.
     */
    public static final ArrayList loadQueueTracks(long queueOwnerId, TrackQueueDao trackQueueDao, SQLiteConnection databaseConnection) {
        // The whole body sits in a catch-all so that any Throwable, checked or not, from prepare,
        // the reads or close leaves through rethrow as the same object, without a throws clause on
        // this method.
        try {
            // Copied to a local once so the per-row date conversions below don't reach back
            // through the DAO argument on every row.
            DateConverter dateConverter = trackQueueDao.dateConverter;
            // An inner join means a queue entry whose file_link has no matching Files row is
            // dropped, and a Files row with no queue entry for this owner never appears. Rows come
            // back sorted by track_order ascending, so entries with orders 3, 1, 2 yield the list
            // in the order 1, 2, 3. Only columns of Files are selected; track_order itself is not
            // read into the result.
            String sql = "\n        SELECT f.* \n        FROM Files f \n        INNER JOIN queue_tracks qt ON f.file_link = qt.file_link \n        WHERE qt.queue_owner_id = ? \n        ORDER BY qt.track_order ASC\n    ";
            // The cursor is opened before the try below so that the finally block only runs for a
            // statement that was actually created; if prepare fails there is nothing to close and
            // the outer catch takes over.
            SQLiteStatement statement = databaseConnection.prepare(sql);
            try {
                // The only placeholder in the query, so it takes bind index 1, since bind indexes
                // start at one.
                statement.bindLong(1, queueOwnerId);  // queue_owner_id
                // Every column position is found by name once, before the loop, so the mapping
                // does not depend on the physical column order that SELECT f.* produces, and the
                // per-row code below only does indexed reads.
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fId");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt1");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt2");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt3");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_kind");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_link");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_name");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_display_name");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_id");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_mimeType");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "play_url");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_ext");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "root");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbum");
                int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumID");
                int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAuthor");
                int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mComposer");
                int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mWriter");
                int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mArtist");
                int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mArtistID");
                int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mCloudId");
                int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mCloudName");
                int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bitrate");
                int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "samplerate");
                int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
                int columnIndex33 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mDurationMs");
                int columnIndex34 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mDurationString");
                int columnIndex35 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mGenre");
                int columnIndex36 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color_id");
                int columnIndex37 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int columnIndex38 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsFolder");
                int columnIndex39 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsUpdated");
                int columnIndex40 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mParentId");
                int columnIndex41 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mTitle");
                int columnIndex42 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int columnIndex43 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int columnIndex44 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username");
                int columnIndex45 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
                int columnIndex46 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int columnIndex47 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expanded");
                int columnIndex48 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_deezer_id");
                int columnIndex49 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
                int columnIndex50 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int columnIndex51 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mYear");
                int columnIndex52 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trashed");
                int columnIndex53 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int columnIndex54 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_number");
                int columnIndex55 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_position");
                int columnIndex56 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_position");
                int columnIndex57 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "main_link");
                int columnIndex58 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceMediaId");
                int columnIndex59 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceFileId");
                int columnIndex60 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "directory_type");
                int columnIndex61 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int columnIndex62 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleRateInt");
                int columnIndex63 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bitrateInt");
                int columnIndex64 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "format");
                int columnIndex65 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_dir_count");
                int columnIndex66 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_file_count");
                int columnIndex67 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                int columnIndex68 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // An owner with no queued tracks, or with entries that match no file, gives an
                // empty list rather than null.
                ArrayList<FileViewModel> files = new ArrayList<FileViewModel>();
                // Each call advances to the next row and returns false once rows run out; the
                // first call moves onto the first row, so an empty result never enters the body.
                while (statement.step()) {
                    FileViewModel fileViewModel = new FileViewModel();
                    // Read without a null check and narrowed from long to int, so values outside
                    // the int range lose their high bits; for example 4294967297 becomes 1.
                    fileViewModel.setFId((int) statement.getLong(columnIndex));
                    // Nullable columns are checked before reading because getLong and getString
                    // are read into a plain value here, and a NULL must reach the model as null
                    // rather than as a default value such as 0.
                    if (statement.isNull(columnIndex2)) {
                        fileViewModel.setDt1(null);
                    } else {
                        // dt1 is kept as the raw long, while dt2 just below goes through the
                        // converter; the two neighbouring columns are stored in different forms.
                        fileViewModel.setDt1(statement.getLong(columnIndex2));
                    }
                    // NULL is passed into the converter as a null Long rather than being handled
                    // here, so what a NULL dt2 becomes is decided by DateConverter.toDate.
                    fileViewModel.setDt2(dateConverter.toDate(statement.isNull(columnIndex3) ? null : statement.getLong(columnIndex3)));
                    if (statement.isNull(columnIndex4)) {
                        fileViewModel.setDt3(null);
                    } else {
                        // dt3 is read as text, unlike dt1 and dt2, so no date conversion applies
                        // to it.
                        fileViewModel.setDt3(statement.getText(columnIndex4));
                    }
                    if (statement.isNull(columnIndex5)) {
                        fileViewModel.setFile_kind(null);
                    } else {
                        fileViewModel.setFile_kind(statement.getText(columnIndex5));
                    }
                    if (statement.isNull(columnIndex6)) {
                        fileViewModel.setFile_link(null);
                    } else {
                        fileViewModel.setFile_link(statement.getText(columnIndex6));
                    }
                    if (statement.isNull(columnIndex7)) {
                        fileViewModel.setDrive_name(null);
                    } else {
                        fileViewModel.setDrive_name(statement.getText(columnIndex7));
                    }
                    if (statement.isNull(columnIndex8)) {
                        fileViewModel.setDrive_display_name(null);
                    } else {
                        fileViewModel.setDrive_display_name(statement.getText(columnIndex8));
                    }
                    if (statement.isNull(columnIndex9)) {
                        fileViewModel.setFile_id(null);
                    } else {
                        fileViewModel.setFile_id(statement.getText(columnIndex9));
                    }
                    if (statement.isNull(columnIndex10)) {
                        fileViewModel.setFile_name(null);
                    } else {
                        fileViewModel.setFile_name(statement.getText(columnIndex10));
                    }
                    if (statement.isNull(columnIndex11)) {
                        fileViewModel.setFile_mimeType(null);
                    } else {
                        fileViewModel.setFile_mimeType(statement.getText(columnIndex11));
                    }
                    if (statement.isNull(columnIndex12)) {
                        fileViewModel.setType(null);
                    } else {
                        fileViewModel.setType(statement.getText(columnIndex12));
                    }
                    if (statement.isNull(columnIndex13)) {
                        fileViewModel.setParent_id(null);
                    } else {
                        fileViewModel.setParent_id(statement.getText(columnIndex13));
                    }
                    if (statement.isNull(columnIndex14)) {
                        fileViewModel.setPlay_url(null);
                    } else {
                        fileViewModel.setPlay_url(statement.getText(columnIndex14));
                    }
                    if (statement.isNull(columnIndex15)) {
                        fileViewModel.setFile_ext(null);
                    } else {
                        fileViewModel.setFile_ext(statement.getText(columnIndex15));
                    }
                    // Boolean columns are stored as integers; any nonzero value maps to true and
                    // only 0 maps to false, so a stored 2 reads back as true, and NULL stays null
                    // instead of false.
                    Integer rootFlag = statement.isNull(columnIndex16) ? null : (int) statement.getLong(columnIndex16);
                    fileViewModel.setRoot(rootFlag != null ? Boolean.valueOf(rootFlag.intValue() != 0) : null);
                    if (statement.isNull(columnIndex17)) {
                        fileViewModel.setSize(null);
                    } else {
                        fileViewModel.setSize(statement.getLong(columnIndex17));
                    }
                    // Handled like dt2: the nullable long is built first and the converter decides
                    // what null yields.
                    Long timeMillis = statement.isNull(columnIndex18) ? null : statement.getLong(columnIndex18);
                    fileViewModel.setTime(dateConverter.toDate(timeMillis));
                    if (statement.isNull(columnIndex19)) {
                        fileViewModel.setMAlbum(null);
                    } else {
                        fileViewModel.setMAlbum(statement.getText(columnIndex19));
                    }
                    if (statement.isNull(columnIndex20)) {
                        fileViewModel.setMAlbumID(null);
                    } else {
                        // ID and count columns that the model keeps as ints are read as long and
                        // narrowed, the same truncation as fId above; columns such as size, the
                        // durations and the positions keep the full long.
                        fileViewModel.setMAlbumID((int) statement.getLong(columnIndex20));
                    }
                    if (statement.isNull(columnIndex21)) {
                        fileViewModel.setMAlbumArtist(null);
                    } else {
                        fileViewModel.setMAlbumArtist(statement.getText(columnIndex21));
                    }
                    if (statement.isNull(columnIndex22)) {
                        fileViewModel.setMAlbumArtistID(null);
                    } else {
                        fileViewModel.setMAlbumArtistID((int) statement.getLong(columnIndex22));
                    }
                    if (statement.isNull(columnIndex23)) {
                        fileViewModel.setMAuthor(null);
                    } else {
                        fileViewModel.setMAuthor(statement.getText(columnIndex23));
                    }
                    if (statement.isNull(columnIndex24)) {
                        fileViewModel.setMComposer(null);
                    } else {
                        fileViewModel.setMComposer(statement.getText(columnIndex24));
                    }
                    if (statement.isNull(columnIndex25)) {
                        fileViewModel.setMWriter(null);
                    } else {
                        fileViewModel.setMWriter(statement.getText(columnIndex25));
                    }
                    if (statement.isNull(columnIndex26)) {
                        fileViewModel.setMArtist(null);
                    } else {
                        fileViewModel.setMArtist(statement.getText(columnIndex26));
                    }
                    if (statement.isNull(columnIndex27)) {
                        fileViewModel.setMArtistID(null);
                    } else {
                        fileViewModel.setMArtistID((int) statement.getLong(columnIndex27));
                    }
                    if (statement.isNull(columnIndex28)) {
                        fileViewModel.setMCloudId(null);
                    } else {
                        fileViewModel.setMCloudId((int) statement.getLong(columnIndex28));
                    }
                    if (statement.isNull(columnIndex29)) {
                        fileViewModel.setMCloudName(null);
                    } else {
                        fileViewModel.setMCloudName(statement.getText(columnIndex29));
                    }
                    if (statement.isNull(columnIndex30)) {
                        fileViewModel.setBitrate(null);
                    } else {
                        // bitrate and samplerate are copied as text here; the numeric forms come
                        // separately from bitrateInt and sampleRateInt further down, so both
                        // versions are filled from their own columns and neither is derived from
                        // the other.
                        fileViewModel.setBitrate(statement.getText(columnIndex30));
                    }
                    if (statement.isNull(columnIndex31)) {
                        fileViewModel.setSamplerate(null);
                    } else {
                        fileViewModel.setSamplerate(statement.getText(columnIndex31));
                    }
                    if (statement.isNull(columnIndex32)) {
                        fileViewModel.setDriveId(null);
                    } else {
                        fileViewModel.setDriveId((int) statement.getLong(columnIndex32));
                    }
                    if (statement.isNull(columnIndex33)) {
                        fileViewModel.setMDurationMs(null);
                    } else {
                        // Kept as a long; the neighbouring mDurationString column is copied as
                        // stored and is not computed from this value.
                        fileViewModel.setMDurationMs(statement.getLong(columnIndex33));
                    }
                    if (statement.isNull(columnIndex34)) {
                        fileViewModel.setMDurationString(null);
                    } else {
                        fileViewModel.setMDurationString(statement.getText(columnIndex34));
                    }
                    if (statement.isNull(columnIndex35)) {
                        fileViewModel.setMGenre(null);
                    } else {
                        fileViewModel.setMGenre(statement.getText(columnIndex35));
                    }
                    if (statement.isNull(columnIndex36)) {
                        fileViewModel.setColor_id(null);
                    } else {
                        fileViewModel.setColor_id((int) statement.getLong(columnIndex36));
                    }
                    // The same nonzero-is-true rule as rootFlag, applied in turn to the
                    // downloaded, folder and updated flags.
                    Integer downloadedFlag = statement.isNull(columnIndex37) ? null : (int) statement.getLong(columnIndex37);
                    fileViewModel.setMIsDownloaded(downloadedFlag != null ? Boolean.valueOf(downloadedFlag.intValue() != 0) : null);
                    Integer folderFlag = statement.isNull(columnIndex38) ? null : (int) statement.getLong(columnIndex38);
                    fileViewModel.setMIsFolder(folderFlag != null ? Boolean.valueOf(folderFlag.intValue() != 0) : null);
                    Integer updatedFlag = statement.isNull(columnIndex39) ? null : (int) statement.getLong(columnIndex39);
                    fileViewModel.setMIsUpdated(updatedFlag != null ? Boolean.valueOf(updatedFlag.intValue() != 0) : null);
                    if (statement.isNull(columnIndex40)) {
                        fileViewModel.setMParentId(null);
                    } else {
                        fileViewModel.setMParentId(statement.getLong(columnIndex40));
                    }
                    if (statement.isNull(columnIndex41)) {
                        fileViewModel.setMTitle(null);
                    } else {
                        fileViewModel.setMTitle(statement.getText(columnIndex41));
                    }
                    if (statement.isNull(columnIndex42)) {
                        fileViewModel.setDetectedfilesNumber(null);
                    } else {
                        fileViewModel.setDetectedfilesNumber((int) statement.getLong(columnIndex42));
                    }
                    if (statement.isNull(columnIndex43)) {
                        fileViewModel.setTotalAudioFilesAmount(null);
                    } else {
                        fileViewModel.setTotalAudioFilesAmount((int) statement.getLong(columnIndex43));
                    }
                    if (statement.isNull(columnIndex44)) {
                        fileViewModel.setUsername(null);
                    } else {
                        fileViewModel.setUsername(statement.getText(columnIndex44));
                    }
                    if (statement.isNull(columnIndex45)) {
                        fileViewModel.setPassword(null);
                    } else {
                        fileViewModel.setPassword(statement.getText(columnIndex45));
                    }
                    if (statement.isNull(columnIndex46)) {
                        fileViewModel.setThumbnailimage_link(null);
                    } else {
                        fileViewModel.setThumbnailimage_link(statement.getText(columnIndex46));
                    }
                    // Same integer-to-Boolean rule as the other flags: 0 gives false, any other
                    // value true, NULL gives null.
                    Integer expandedFlag = statement.isNull(columnIndex47) ? null : (int) statement.getLong(columnIndex47);
                    fileViewModel.setExpanded(expandedFlag != null ? Boolean.valueOf(expandedFlag.intValue() != 0) : null);
                    if (statement.isNull(columnIndex48)) {
                        fileViewModel.setTrack_deezer_id(null);
                    } else {
                        fileViewModel.setTrack_deezer_id(statement.getLong(columnIndex48));
                    }
                    if (statement.isNull(columnIndex49)) {
                        fileViewModel.setAlbum_deezer_id(null);
                    } else {
                        fileViewModel.setAlbum_deezer_id((int) statement.getLong(columnIndex49));
                    }
                    if (statement.isNull(columnIndex50)) {
                        fileViewModel.setArtist_deezer_id(null);
                    } else {
                        fileViewModel.setArtist_deezer_id((int) statement.getLong(columnIndex50));
                    }
                    if (statement.isNull(columnIndex51)) {
                        fileViewModel.setMYear(null);
                    } else {
                        fileViewModel.setMYear((int) statement.getLong(columnIndex51));
                    }
                    // trashed and explicitlyTrashed come from separate columns and are mapped on
                    // their own, so a row can carry any mix of the two values.
                    Integer trashedFlag = statement.isNull(columnIndex52) ? null : (int) statement.getLong(columnIndex52);
                    fileViewModel.setTrashed(trashedFlag != null ? Boolean.valueOf(trashedFlag.intValue() != 0) : null);
                    Integer explicitlyTrashedFlag = statement.isNull(columnIndex53) ? null : (int) statement.getLong(columnIndex53);
                    fileViewModel.setExplicitlyTrashed(explicitlyTrashedFlag != null ? Boolean.valueOf(explicitlyTrashedFlag.intValue() != 0) : null);
                    if (statement.isNull(columnIndex54)) {
                        fileViewModel.setTrack_number(null);
                    } else {
                        fileViewModel.setTrack_number((int) statement.getLong(columnIndex54));
                    }
                    if (statement.isNull(columnIndex55)) {
                        fileViewModel.setStart_position(null);
                    } else {
                        // start_position and end_position are copied as independent longs; no
                        // ordering or range between them is checked here.
                        fileViewModel.setStart_position(statement.getLong(columnIndex55));
                    }
                    if (statement.isNull(columnIndex56)) {
                        fileViewModel.setEnd_position(null);
                    } else {
                        fileViewModel.setEnd_position(statement.getLong(columnIndex56));
                    }
                    if (statement.isNull(columnIndex57)) {
                        fileViewModel.setMain_link(null);
                    } else {
                        fileViewModel.setMain_link(statement.getText(columnIndex57));
                    }
                    if (statement.isNull(columnIndex58)) {
                        fileViewModel.setDeviceMediaId(null);
                    } else {
                        fileViewModel.setDeviceMediaId(statement.getLong(columnIndex58));
                    }
                    if (statement.isNull(columnIndex59)) {
                        fileViewModel.setDeviceFileId(null);
                    } else {
                        fileViewModel.setDeviceFileId(statement.getLong(columnIndex59));
                    }
                    // The stored text must be one of the exact upper-case names that
                    // toDirectoryType accepts; any other value makes it throw
                    // IllegalArgumentException, which aborts the whole load, closes the cursor in
                    // the finally block, and leaves the outer catch through rethrow.
                    fileViewModel.setDirectoryType(TrackQueueDao.toDirectoryType(statement.getText(columnIndex60)));
                    // Read without a null check, like rating below; these columns are treated as
                    // always present, unlike the nullable ones around them.
                    fileViewModel.setLastSeenTimestamp(statement.getLong(columnIndex61));
                    if (statement.isNull(columnIndex62)) {
                        fileViewModel.setSampleRateInt(null);
                    } else {
                        fileViewModel.setSampleRateInt((int) statement.getLong(columnIndex62));
                    }
                    if (statement.isNull(columnIndex63)) {
                        fileViewModel.setBitrateInt(null);
                    } else {
                        fileViewModel.setBitrateInt((int) statement.getLong(columnIndex63));
                    }
                    if (statement.isNull(columnIndex64)) {
                        fileViewModel.setFormat(null);
                    } else {
                        fileViewModel.setFormat(statement.getText(columnIndex64));
                    }
                    if (statement.isNull(columnIndex65)) {
                        fileViewModel.setSubDirCount(null);
                    } else {
                        fileViewModel.setSubDirCount((int) statement.getLong(columnIndex65));
                    }
                    if (statement.isNull(columnIndex66)) {
                        fileViewModel.setAudioFileCount(null);
                    } else {
                        fileViewModel.setAudioFileCount((int) statement.getLong(columnIndex66));
                    }
                    // Narrowed to int and set on every row, so the model always gets a rating
                    // value rather than null.
                    fileViewModel.setRating((int) statement.getLong(columnIndex67));
                    if (statement.isNull(columnIndex68)) {
                        fileViewModel.setMLastModifiedDate(null);
                    } else {
                        fileViewModel.setMLastModifiedDate(statement.getLong(columnIndex68));
                    }
                    // Rows are appended in cursor order, so the list keeps the track_order sorting
                    // that the query applied.
                    files.add(fileViewModel);
                }
                // The return value is computed before the finally block runs, so the statement is
                // closed after the list is complete and the caller gets a fully built list.
                return files;
            } finally {
                // Runs on a normal return and when any read or mapping step throws, so the cursor
                // is released on every path out of the try.
                statement.close();
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw in front of it tells the compiler this
            // path ends, so no return value is needed after the catch.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the queue update for the given tracks on the database; returns
     * COROUTINE_SUSPENDED while it is still pending.
     */
    public final Object replaceQueue(ArrayList queueTracks, Continuation continuation) {
        // The tracks go in through the items adapter on a writer connection, in one transaction.
        // The continuation is threaded through, so performSuspending may either finish at once or
        // report that it has suspended.
        Object withTransaction = DBUtil.performSuspending(this.database, false, true, connection -> {
            itemsInsertionAdapter.insert(connection, (Iterable<QueueTrackEntity>) queueTracks);
            return Unit.INSTANCE;
        }, continuation);
        // COROUTINE_SUSPENDED is a sentinel; handing it straight back tells the coroutine
        // machinery that the call has not finished yet and that the result will arrive through the
        // continuation later.
        if (withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) return withTransaction;
        // Any other outcome means the transaction has already completed, so its value is dropped
        // and Unit signals plain completion to the caller.
        return Unit.INSTANCE;
    }

    /**
     * Maps a string value to a DirectoryType enum.
     */
    public static DirectoryType toDirectoryType(String value) {
        // Matching is exact and case sensitive, so "album" or " ALBUM" fall through to the
        // exception; a null argument fails earlier, because switching on a null String throws
        // NullPointerException.
        switch (value) {
            case "YEAR":
                return DirectoryType.YEAR;
            case "ALBUM":
                return DirectoryType.ALBUM;
            case "EMPTY":
                return DirectoryType.EMPTY;
            case "MIXED":
                return DirectoryType.MIXED;
            case "UNKNOWN":
                return DirectoryType.UNKNOWN;
            case "FOLDER":
                return DirectoryType.FOLDER;
            // No case returns null; the only outcomes are one of the six constants or the
            // exception below.
            default:
                break;
        }
        // The message carries the rejected value, so a bad directory_type row can be identified
        // from the error alone.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged, checked or not. The declared RuntimeException return type only lets callers
        // write throw rethrow(x); nothing is ever returned.
        throw (T) thrown;
    }

}
