/*
 * Runs one fixed query for changed file rows and turns each result row into a FileViewModel,
 * returned as a list. The static getUpdatedFiles takes a cutoff value, a FileDao whose shared
 * DateConverter handles the two date columns, and an open DbConnection. It prepares the statement,
 * binds the cutoff, resolves every column index by name once, then steps through the rows, copying
 * each column into a new model. The statement is closed in a finally block on every path after
 * prepare, and any Throwable is handed to rethrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

// Reads file records from the database and maps each row onto a FileViewModel.
public final class FileDao {

    /**
     * Each FileDao has one converter instance, shared by every call that is handed this dao.
     * getUpdatedFiles reads it into a local once and uses it for the dt2 and time columns of every
     * row.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final MediaEntityInsertionAdapter __insertAdapterOfFiles;
    public final MediaEntityDeletionAdapter __deleteAdapterOfFiles;
    public final MediaEntityInsertionAdapter __insertAdapterOfFiles_1;

    /**
     * Returns one model per row whose dt1 is greater than timestamp, whose file_kind is exactly
     * FILE and whose mIsUpdated is 1, sorted by mTitle ascending. No matching rows gives an empty
     * list, not null. The dao argument is used only for its date converter, which is why the
     * method can be static with the instance passed in explicitly. The raw ArrayList holds only
     * FileViewModel objects.
     */
    public static final ArrayList getUpdatedFiles(Long timestamp, FileDao dao, DbConnection connection) {
        try {
            // The converter is read into a local once, so the row loop never reaches through dao
            // again.
            DateConverter dateConverter = dao.__dateConverter;
            // The check runs before any statement exists, so if it throws there is nothing to
            // close and the finally below is never entered.
            ParameterChecks.checkNotNullParameter(connection, "_connection");
            // In SQL a comparison with NULL is never true, so rows with a NULL dt1 or mIsUpdated
            // are excluded. Every returned row therefore has a non-null dt1, file_kind equal to
            // FILE and mIsUpdated equal to 1. Because of SELECT *, each column position is looked
            // up by name below rather than assumed.
            DbStatement cursor = connection.prepare("SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY mTitle ASC");
            // Declared outside the inner try so it is still in scope for the return after the
            // finally has closed the statement.
            ArrayList arrayList;
            try {
                // Binds the only placeholder, the cutoff for dt1. Example: a timestamp of 1000
                // keeps a row with dt1 1001 and drops one with dt1 1000, because the test is
                // strictly greater than.
                cursor.bindLong(1, timestamp);
                // Every index is resolved by column name once, before any row is read, so the loop
                // works with plain ints. The numbered locals follow the order of these lookups,
                // and each is used by exactly one read in the loop. A new model field needs both a
                // lookup here and a read below, and the two must use the same local.
                int columnIndexOrThrow = StatementUtils.getColumnIndexOrThrow(cursor, "fId");
                int columnIndexOrThrow2 = StatementUtils.getColumnIndexOrThrow(cursor, "dt1");
                int columnIndexOrThrow3 = StatementUtils.getColumnIndexOrThrow(cursor, "dt2");
                int columnIndexOrThrow4 = StatementUtils.getColumnIndexOrThrow(cursor, "dt3");
                int columnIndexOrThrow5 = StatementUtils.getColumnIndexOrThrow(cursor, "file_kind");
                int columnIndexOrThrow6 = StatementUtils.getColumnIndexOrThrow(cursor, "file_link");
                int columnIndexOrThrow7 = StatementUtils.getColumnIndexOrThrow(cursor, "drive_name");
                int columnIndexOrThrow8 = StatementUtils.getColumnIndexOrThrow(cursor, "drive_display_name");
                int columnIndexOrThrow9 = StatementUtils.getColumnIndexOrThrow(cursor, "file_id");
                int columnIndexOrThrow10 = StatementUtils.getColumnIndexOrThrow(cursor, "file_name");
                int columnIndexOrThrow11 = StatementUtils.getColumnIndexOrThrow(cursor, "file_mimeType");
                int columnIndexOrThrow12 = StatementUtils.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow13 = StatementUtils.getColumnIndexOrThrow(cursor, "parent_id");
                int columnIndexOrThrow14 = StatementUtils.getColumnIndexOrThrow(cursor, "play_url");
                int columnIndexOrThrow15 = StatementUtils.getColumnIndexOrThrow(cursor, "file_ext");
                int columnIndexOrThrow16 = StatementUtils.getColumnIndexOrThrow(cursor, "root");
                int columnIndexOrThrow17 = StatementUtils.getColumnIndexOrThrow(cursor, "size");
                int columnIndexOrThrow18 = StatementUtils.getColumnIndexOrThrow(cursor, "time");
                int columnIndexOrThrow19 = StatementUtils.getColumnIndexOrThrow(cursor, "mAlbum");
                int columnIndexOrThrow20 = StatementUtils.getColumnIndexOrThrow(cursor, "mAlbumID");
                int columnIndexOrThrow21 = StatementUtils.getColumnIndexOrThrow(cursor, "mAlbumArtist");
                int columnIndexOrThrow22 = StatementUtils.getColumnIndexOrThrow(cursor, "mAlbumArtistID");
                int columnIndexOrThrow23 = StatementUtils.getColumnIndexOrThrow(cursor, "mAuthor");
                int columnIndexOrThrow24 = StatementUtils.getColumnIndexOrThrow(cursor, "mComposer");
                int columnIndexOrThrow25 = StatementUtils.getColumnIndexOrThrow(cursor, "mWriter");
                int columnIndexOrThrow26 = StatementUtils.getColumnIndexOrThrow(cursor, "mArtist");
                int columnIndexOrThrow27 = StatementUtils.getColumnIndexOrThrow(cursor, "mArtistID");
                int columnIndexOrThrow28 = StatementUtils.getColumnIndexOrThrow(cursor, "mCloudId");
                int columnIndexOrThrow29 = StatementUtils.getColumnIndexOrThrow(cursor, "mCloudName");
                int columnIndexOrThrow30 = StatementUtils.getColumnIndexOrThrow(cursor, "bitrate");
                int columnIndexOrThrow31 = StatementUtils.getColumnIndexOrThrow(cursor, "samplerate");
                int columnIndexOrThrow32 = StatementUtils.getColumnIndexOrThrow(cursor, "driveId");
                int columnIndexOrThrow33 = StatementUtils.getColumnIndexOrThrow(cursor, "mDurationMs");
                int columnIndexOrThrow34 = StatementUtils.getColumnIndexOrThrow(cursor, "mDurationString");
                int columnIndexOrThrow35 = StatementUtils.getColumnIndexOrThrow(cursor, "mGenre");
                int columnIndexOrThrow36 = StatementUtils.getColumnIndexOrThrow(cursor, "color_id");
                int columnIndexOrThrow37 = StatementUtils.getColumnIndexOrThrow(cursor, "mIsDownloaded");
                int columnIndexOrThrow38 = StatementUtils.getColumnIndexOrThrow(cursor, "mIsFolder");
                int columnIndexOrThrow39 = StatementUtils.getColumnIndexOrThrow(cursor, "mIsUpdated");
                int columnIndexOrThrow40 = StatementUtils.getColumnIndexOrThrow(cursor, "mParentId");
                int columnIndexOrThrow41 = StatementUtils.getColumnIndexOrThrow(cursor, "mTitle");
                int columnIndexOrThrow42 = StatementUtils.getColumnIndexOrThrow(cursor, "detectedfilesNumber");
                int columnIndexOrThrow43 = StatementUtils.getColumnIndexOrThrow(cursor, "totalAudioFilesAmount");
                int columnIndexOrThrow44 = StatementUtils.getColumnIndexOrThrow(cursor, "username");
                int columnIndexOrThrow45 = StatementUtils.getColumnIndexOrThrow(cursor, "password");
                int columnIndexOrThrow46 = StatementUtils.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
                int columnIndexOrThrow47 = StatementUtils.getColumnIndexOrThrow(cursor, "expanded");
                int columnIndexOrThrow48 = StatementUtils.getColumnIndexOrThrow(cursor, "track_deezer_id");
                int columnIndexOrThrow49 = StatementUtils.getColumnIndexOrThrow(cursor, "album_deezer_id");
                int columnIndexOrThrow50 = StatementUtils.getColumnIndexOrThrow(cursor, "artist_deezer_id");
                int columnIndexOrThrow51 = StatementUtils.getColumnIndexOrThrow(cursor, "mYear");
                int columnIndexOrThrow52 = StatementUtils.getColumnIndexOrThrow(cursor, "trashed");
                int columnIndexOrThrow53 = StatementUtils.getColumnIndexOrThrow(cursor, "explicitlyTrashed");
                int columnIndexOrThrow54 = StatementUtils.getColumnIndexOrThrow(cursor, "track_number");
                int columnIndexOrThrow55 = StatementUtils.getColumnIndexOrThrow(cursor, "start_position");
                int columnIndexOrThrow56 = StatementUtils.getColumnIndexOrThrow(cursor, "end_position");
                int columnIndexOrThrow57 = StatementUtils.getColumnIndexOrThrow(cursor, "main_link");
                int columnIndexOrThrow58 = StatementUtils.getColumnIndexOrThrow(cursor, "deviceMediaId");
                int columnIndexOrThrow59 = StatementUtils.getColumnIndexOrThrow(cursor, "deviceFileId");
                int columnIndexOrThrow60 = StatementUtils.getColumnIndexOrThrow(cursor, "directory_type");
                int columnIndexOrThrow61 = StatementUtils.getColumnIndexOrThrow(cursor, "last_seen_timestamp");
                int columnIndexOrThrow62 = StatementUtils.getColumnIndexOrThrow(cursor, "sampleRateInt");
                int columnIndexOrThrow63 = StatementUtils.getColumnIndexOrThrow(cursor, "bitrateInt");
                int columnIndexOrThrow64 = StatementUtils.getColumnIndexOrThrow(cursor, "format");
                int columnIndexOrThrow65 = StatementUtils.getColumnIndexOrThrow(cursor, "sub_dir_count");
                int columnIndexOrThrow66 = StatementUtils.getColumnIndexOrThrow(cursor, "audio_file_count");
                int columnIndexOrThrow67 = StatementUtils.getColumnIndexOrThrow(cursor, "rating");
                int columnIndexOrThrow68 = StatementUtils.getColumnIndexOrThrow(cursor, "mLastModifiedDate");

                // The list is created only after all lookups succeed. The loop appends in cursor
                // order, which keeps the mTitle sort from the query.
                arrayList = new ArrayList();
                // Each successful step exposes the next row. An empty result skips the loop, and
                // the empty list is returned.
                while (cursor.step()) {
                    FileViewModel fileViewModel = new FileViewModel();
                    // fId has no null branch and is narrowed from long to int. Java narrowing
                    // keeps the low 32 bits, so a stored 4294967297 would become 1.
                    fileViewModel.setFId((int) cursor.getLong(columnIndexOrThrow));

                    // Nullable columns follow one pattern: isNull is checked first, so a NULL
                    // becomes a null boxed value instead of whatever the number or text getter
                    // would give. Because of the WHERE clause, dt1 always takes the else branch
                    // for rows from this query.
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        fileViewModel.setDt1(null);
                    } else {
                        // dt1 stays a raw long, unlike dt2 and time, which go through the
                        // converter.
                        fileViewModel.setDt1(Long.valueOf(cursor.getLong(columnIndexOrThrow2)));
                    }

                    // dt2 reaches the shared converter as a Long, with null passed through when
                    // the column is NULL, so the converter decides what a missing date becomes.
                    fileViewModel.setDt2(dateConverter.toDate(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3))));

                    if (cursor.isNull(columnIndexOrThrow4)) {
                        fileViewModel.setDt3(null);
                    } else {
                        // dt3 is read as text, unlike dt1, which is a number, and dt2, which is
                        // converted.
                        fileViewModel.setDt3(cursor.getText(columnIndexOrThrow4));
                    }

                    if (cursor.isNull(columnIndexOrThrow5)) {
                        fileViewModel.setFile_kind(null);
                    } else {
                        // This is always FILE for rows from this query, because the WHERE clause
                        // requires it.
                        fileViewModel.setFile_kind(cursor.getText(columnIndexOrThrow5));
                    }

                    if (cursor.isNull(columnIndexOrThrow6)) {
                        fileViewModel.setFile_link(null);
                    } else {
                        fileViewModel.setFile_link(cursor.getText(columnIndexOrThrow6));
                    }

                    if (cursor.isNull(columnIndexOrThrow7)) {
                        fileViewModel.setDrive_name(null);
                    } else {
                        fileViewModel.setDrive_name(cursor.getText(columnIndexOrThrow7));
                    }

                    if (cursor.isNull(columnIndexOrThrow8)) {
                        fileViewModel.setDrive_display_name(null);
                    } else {
                        fileViewModel.setDrive_display_name(cursor.getText(columnIndexOrThrow8));
                    }

                    if (cursor.isNull(columnIndexOrThrow9)) {
                        fileViewModel.setFile_id(null);
                    } else {
                        fileViewModel.setFile_id(cursor.getText(columnIndexOrThrow9));
                    }

                    if (cursor.isNull(columnIndexOrThrow10)) {
                        fileViewModel.setFile_name(null);
                    } else {
                        fileViewModel.setFile_name(cursor.getText(columnIndexOrThrow10));
                    }

                    if (cursor.isNull(columnIndexOrThrow11)) {
                        fileViewModel.setFile_mimeType(null);
                    } else {
                        fileViewModel.setFile_mimeType(cursor.getText(columnIndexOrThrow11));
                    }

                    if (cursor.isNull(columnIndexOrThrow12)) {
                        fileViewModel.setType(null);
                    } else {
                        fileViewModel.setType(cursor.getText(columnIndexOrThrow12));
                    }

                    if (cursor.isNull(columnIndexOrThrow13)) {
                        fileViewModel.setParent_id(null);
                    } else {
                        // parent_id is text. The separate mParentId column further down is read as
                        // a long.
                        fileViewModel.setParent_id(cursor.getText(columnIndexOrThrow13));
                    }

                    if (cursor.isNull(columnIndexOrThrow14)) {
                        fileViewModel.setPlay_url(null);
                    } else {
                        fileViewModel.setPlay_url(cursor.getText(columnIndexOrThrow14));
                    }

                    if (cursor.isNull(columnIndexOrThrow15)) {
                        fileViewModel.setFile_ext(null);
                    } else {
                        fileViewModel.setFile_ext(cursor.getText(columnIndexOrThrow15));
                    }

                    // Booleans are stored as integers: any nonzero value maps to true, 0 to false
                    // and NULL to null. Example: a stored 2 gives true. The long is narrowed to
                    // int first, so a value whose low 32 bits are all zero, such as 4294967296,
                    // reads as false.
                    Integer rootValue = cursor.isNull(columnIndexOrThrow16) ? null : (int) cursor.getLong(columnIndexOrThrow16);
                    fileViewModel.setRoot(rootValue == null ? null : Boolean.valueOf(rootValue.intValue() != 0));
                    if (cursor.isNull(columnIndexOrThrow17)) {
                        fileViewModel.setSize(null);
                    } else {
                        // size stays a long, so values beyond the int range are kept whole.
                        fileViewModel.setSize(cursor.getLong(columnIndexOrThrow17));
                    }

                    // time takes the same converter path as dt2, with NULL passed on as null.
                    fileViewModel.setTime(dateConverter.toDate(cursor.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow18))));

                    if (cursor.isNull(columnIndexOrThrow19)) {
                        fileViewModel.setMAlbum(null);
                    } else {
                        fileViewModel.setMAlbum(cursor.getText(columnIndexOrThrow19));
                    }

                    if (cursor.isNull(columnIndexOrThrow20)) {
                        fileViewModel.setMAlbumID(null);
                    } else {
                        // ID columns like this one are narrowed to int and truncate the same way
                        // as fId when a stored value is outside the int range.
                        fileViewModel.setMAlbumID((int) cursor.getLong(columnIndexOrThrow20));
                    }

                    if (cursor.isNull(columnIndexOrThrow21)) {
                        fileViewModel.setMAlbumArtist(null);
                    } else {
                        fileViewModel.setMAlbumArtist(cursor.getText(columnIndexOrThrow21));
                    }

                    if (cursor.isNull(columnIndexOrThrow22)) {
                        fileViewModel.setMAlbumArtistID(null);
                    } else {
                        fileViewModel.setMAlbumArtistID((int) cursor.getLong(columnIndexOrThrow22));
                    }

                    if (cursor.isNull(columnIndexOrThrow23)) {
                        fileViewModel.setMAuthor(null);
                    } else {
                        fileViewModel.setMAuthor(cursor.getText(columnIndexOrThrow23));
                    }

                    if (cursor.isNull(columnIndexOrThrow24)) {
                        fileViewModel.setMComposer(null);
                    } else {
                        fileViewModel.setMComposer(cursor.getText(columnIndexOrThrow24));
                    }

                    if (cursor.isNull(columnIndexOrThrow25)) {
                        fileViewModel.setMWriter(null);
                    } else {
                        fileViewModel.setMWriter(cursor.getText(columnIndexOrThrow25));
                    }

                    if (cursor.isNull(columnIndexOrThrow26)) {
                        fileViewModel.setMArtist(null);
                    } else {
                        fileViewModel.setMArtist(cursor.getText(columnIndexOrThrow26));
                    }

                    if (cursor.isNull(columnIndexOrThrow27)) {
                        fileViewModel.setMArtistID(null);
                    } else {
                        fileViewModel.setMArtistID((int) cursor.getLong(columnIndexOrThrow27));
                    }

                    if (cursor.isNull(columnIndexOrThrow28)) {
                        fileViewModel.setMCloudId(null);
                    } else {
                        fileViewModel.setMCloudId((int) cursor.getLong(columnIndexOrThrow28));
                    }

                    if (cursor.isNull(columnIndexOrThrow29)) {
                        fileViewModel.setMCloudName(null);
                    } else {
                        fileViewModel.setMCloudName(cursor.getText(columnIndexOrThrow29));
                    }

                    if (cursor.isNull(columnIndexOrThrow30)) {
                        fileViewModel.setBitrate(null);
                    } else {
                        // bitrate and samplerate are read as text here. Their numeric forms come
                        // from bitrateInt and sampleRateInt near the end.
                        fileViewModel.setBitrate(cursor.getText(columnIndexOrThrow30));
                    }

                    if (cursor.isNull(columnIndexOrThrow31)) {
                        fileViewModel.setSamplerate(null);
                    } else {
                        fileViewModel.setSamplerate(cursor.getText(columnIndexOrThrow31));
                    }

                    if (cursor.isNull(columnIndexOrThrow32)) {
                        fileViewModel.setDriveId(null);
                    } else {
                        // driveId is narrowed to int, while drive_name and drive_display_name
                        // above are text.
                        fileViewModel.setDriveId((int) cursor.getLong(columnIndexOrThrow32));
                    }

                    if (cursor.isNull(columnIndexOrThrow33)) {
                        fileViewModel.setMDurationMs(null);
                    } else {
                        // The duration stays a long. Its text form comes from the separate
                        // mDurationString column.
                        fileViewModel.setMDurationMs(cursor.getLong(columnIndexOrThrow33));
                    }

                    if (cursor.isNull(columnIndexOrThrow34)) {
                        fileViewModel.setMDurationString(null);
                    } else {
                        fileViewModel.setMDurationString(cursor.getText(columnIndexOrThrow34));
                    }

                    if (cursor.isNull(columnIndexOrThrow35)) {
                        fileViewModel.setMGenre(null);
                    } else {
                        fileViewModel.setMGenre(cursor.getText(columnIndexOrThrow35));
                    }

                    if (cursor.isNull(columnIndexOrThrow36)) {
                        fileViewModel.setColor_id(null);
                    } else {
                        // color_id is narrowed to int, with the same truncation rule as the other
                        // ID columns.
                        fileViewModel.setColor_id((int) cursor.getLong(columnIndexOrThrow36));
                    }

                    Integer downloadedValue = cursor.isNull(columnIndexOrThrow37) ? null : (int) cursor.getLong(columnIndexOrThrow37);
                    // mIsDownloaded, mIsFolder and mIsUpdated all use the nonzero-is-true mapping
                    // shown for root.
                    fileViewModel.setMIsDownloaded(downloadedValue == null ? null : Boolean.valueOf(downloadedValue.intValue() != 0));
                    Integer folderValue = cursor.isNull(columnIndexOrThrow38) ? null : (int) cursor.getLong(columnIndexOrThrow38);
                    fileViewModel.setMIsFolder(folderValue == null ? null : Boolean.valueOf(folderValue.intValue() != 0));
                    Integer updatedValue = cursor.isNull(columnIndexOrThrow39) ? null : (int) cursor.getLong(columnIndexOrThrow39);
                    // Because the query requires mIsUpdated=1, this sets true for every row
                    // returned here.
                    fileViewModel.setMIsUpdated(updatedValue == null ? null : Boolean.valueOf(updatedValue.intValue() != 0));

                    if (cursor.isNull(columnIndexOrThrow40)) {
                        fileViewModel.setMParentId(null);
                    } else {
                        // mParentId is kept as a long. It is a different column from the text
                        // parent_id above.
                        fileViewModel.setMParentId(cursor.getLong(columnIndexOrThrow40));
                    }

                    if (cursor.isNull(columnIndexOrThrow41)) {
                        fileViewModel.setMTitle(null);
                    } else {
                        fileViewModel.setMTitle(cursor.getText(columnIndexOrThrow41));
                    }

                    if (cursor.isNull(columnIndexOrThrow42)) {
                        fileViewModel.setDetectedfilesNumber(null);
                    } else {
                        // Both count columns are narrowed to int. NULL stays null rather than
                        // becoming zero.
                        fileViewModel.setDetectedfilesNumber((int) cursor.getLong(columnIndexOrThrow42));
                    }

                    if (cursor.isNull(columnIndexOrThrow43)) {
                        fileViewModel.setTotalAudioFilesAmount(null);
                    } else {
                        fileViewModel.setTotalAudioFilesAmount((int) cursor.getLong(columnIndexOrThrow43));
                    }

                    if (cursor.isNull(columnIndexOrThrow44)) {
                        fileViewModel.setUsername(null);
                    } else {
                        fileViewModel.setUsername(cursor.getText(columnIndexOrThrow44));
                    }

                    if (cursor.isNull(columnIndexOrThrow45)) {
                        fileViewModel.setPassword(null);
                    } else {
                        fileViewModel.setPassword(cursor.getText(columnIndexOrThrow45));
                    }

                    if (cursor.isNull(columnIndexOrThrow46)) {
                        fileViewModel.setThumbnailimage_link(null);
                    } else {
                        fileViewModel.setThumbnailimage_link(cursor.getText(columnIndexOrThrow46));
                    }

                    Integer expandedValue = cursor.isNull(columnIndexOrThrow47) ? null : (int) cursor.getLong(columnIndexOrThrow47);
                    // expanded uses the same integer-to-Boolean mapping, so NULL stays null
                    // instead of false.
                    fileViewModel.setExpanded(expandedValue == null ? null : Boolean.valueOf(expandedValue.intValue() != 0));
                    if (cursor.isNull(columnIndexOrThrow48)) {
                        fileViewModel.setTrack_deezer_id(null);
                    } else {
                        // This ID stays a long, while the two related ID columns just below are
                        // narrowed to int.
                        fileViewModel.setTrack_deezer_id(cursor.getLong(columnIndexOrThrow48));
                    }

                    if (cursor.isNull(columnIndexOrThrow49)) {
                        fileViewModel.setAlbum_deezer_id(null);
                    } else {
                        fileViewModel.setAlbum_deezer_id((int) cursor.getLong(columnIndexOrThrow49));
                    }

                    if (cursor.isNull(columnIndexOrThrow50)) {
                        fileViewModel.setArtist_deezer_id(null);
                    } else {
                        fileViewModel.setArtist_deezer_id((int) cursor.getLong(columnIndexOrThrow50));
                    }

                    if (cursor.isNull(columnIndexOrThrow51)) {
                        fileViewModel.setMYear(null);
                    } else {
                        // mYear is narrowed to int, and a NULL year stays null.
                        fileViewModel.setMYear((int) cursor.getLong(columnIndexOrThrow51));
                    }

                    Integer trashedValue = cursor.isNull(columnIndexOrThrow52) ? null : (int) cursor.getLong(columnIndexOrThrow52);
                    // trashed and explicitlyTrashed use the same nonzero-is-true mapping, so each
                    // can be true, false or null on its own.
                    fileViewModel.setTrashed(trashedValue == null ? null : Boolean.valueOf(trashedValue.intValue() != 0));
                    Integer explicitlyTrashedValue = cursor.isNull(columnIndexOrThrow53) ? null : (int) cursor.getLong(columnIndexOrThrow53);
                    fileViewModel.setExplicitlyTrashed(explicitlyTrashedValue == null ? null : Boolean.valueOf(explicitlyTrashedValue.intValue() != 0));
                    if (cursor.isNull(columnIndexOrThrow54)) {
                        fileViewModel.setTrack_number(null);
                    } else {
                        fileViewModel.setTrack_number((int) cursor.getLong(columnIndexOrThrow54));
                    }

                    if (cursor.isNull(columnIndexOrThrow55)) {
                        fileViewModel.setStart_position(null);
                    } else {
                        // start_position and end_position both stay longs, and each can be null on
                        // its own.
                        fileViewModel.setStart_position(cursor.getLong(columnIndexOrThrow55));
                    }

                    if (cursor.isNull(columnIndexOrThrow56)) {
                        fileViewModel.setEnd_position(null);
                    } else {
                        fileViewModel.setEnd_position(cursor.getLong(columnIndexOrThrow56));
                    }

                    if (cursor.isNull(columnIndexOrThrow57)) {
                        fileViewModel.setMain_link(null);
                    } else {
                        fileViewModel.setMain_link(cursor.getText(columnIndexOrThrow57));
                    }

                    if (cursor.isNull(columnIndexOrThrow58)) {
                        fileViewModel.setDeviceMediaId(null);
                    } else {
                        // deviceMediaId and deviceFileId are kept as longs with no narrowing.
                        fileViewModel.setDeviceMediaId(cursor.getLong(columnIndexOrThrow58));
                    }

                    if (cursor.isNull(columnIndexOrThrow59)) {
                        fileViewModel.setDeviceFileId(null);
                    } else {
                        fileViewModel.setDeviceFileId(cursor.getLong(columnIndexOrThrow59));
                    }

                    // directory_type has no isNull branch. Its raw text is passed straight to
                    // toDirectoryType, and the result is set on the model.
                    fileViewModel.setDirectoryType(toDirectoryType(cursor.getText(columnIndexOrThrow60)));
                    // last_seen_timestamp is also read without an isNull branch, as a plain long.
                    fileViewModel.setLastSeenTimestamp(cursor.getLong(columnIndexOrThrow61));
                    if (cursor.isNull(columnIndexOrThrow62)) {
                        fileViewModel.setSampleRateInt(null);
                    } else {
                        // The integer form of the sample rate is narrowed to int. Its text form
                        // came from samplerate earlier in the row.
                        fileViewModel.setSampleRateInt((int) cursor.getLong(columnIndexOrThrow62));
                    }

                    if (cursor.isNull(columnIndexOrThrow63)) {
                        fileViewModel.setBitrateInt(null);
                    } else {
                        fileViewModel.setBitrateInt((int) cursor.getLong(columnIndexOrThrow63));
                    }

                    if (cursor.isNull(columnIndexOrThrow64)) {
                        fileViewModel.setFormat(null);
                    } else {
                        fileViewModel.setFormat(cursor.getText(columnIndexOrThrow64));
                    }

                    if (cursor.isNull(columnIndexOrThrow65)) {
                        fileViewModel.setSubDirCount(null);
                    } else {
                        // Both directory counts are narrowed to int and keep null for NULL.
                        fileViewModel.setSubDirCount((int) cursor.getLong(columnIndexOrThrow65));
                    }

                    if (cursor.isNull(columnIndexOrThrow66)) {
                        fileViewModel.setAudioFileCount(null);
                    } else {
                        fileViewModel.setAudioFileCount((int) cursor.getLong(columnIndexOrThrow66));
                    }

                    // rating has no isNull branch and is narrowed from long to int before it is
                    // set.
                    fileViewModel.setRating((int) cursor.getLong(columnIndexOrThrow67));
                    if (cursor.isNull(columnIndexOrThrow68)) {
                        fileViewModel.setMLastModifiedDate(null);
                    } else {
                        // This is the last column mapped. It stays a long, and NULL stays null.
                        fileViewModel.setMLastModifiedDate(cursor.getLong(columnIndexOrThrow68));
                    }

                    // A model is added only after every column is set, so an exception partway
                    // through a row leaves that row out. The exception then passes through the
                    // finally and the outer catch, and the partly filled list is never returned.
                    arrayList.add(fileViewModel);
                }
            } finally {
                // This runs on success and on any exception from binding, lookup or mapping, so
                // the prepared statement is closed on every path after prepare.
                cursor.close();
            }
            // The list is returned after the statement is closed; every value it holds was read
            // into the models during the loop.
            return arrayList;
        } catch (Throwable throwable) {
            // Every Throwable, including one from the null check or from prepare, goes to rethrow.
            // Writing throw in front lets the compiler see that this path ends, so no return value
            // is needed after the catch.
            throw rethrow(throwable);
        }
    }
}
