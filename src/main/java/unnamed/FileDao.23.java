/*
 * Reads file records from the database into FileViewModel objects. The static queryFileModels
 * prepares the given SQL on a DbConnection and binds a list of numeric ids to its placeholders. It
 * then looks up every expected column by name once and steps through the rows, copying each column
 * into a fresh model. The statement is closed before the list is returned. Nullable columns keep
 * SQL NULL as Java null, integer flag columns become three-state Booleans, and two timestamp
 * columns go through the DAO's shared DateConverter. Any failure from preparing to closing is
 * passed to rethrow$.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the DateConverter its query uses, together with insertion and change adapter references.
 * queryFileModels is static, so it takes a FileDao parameter to reach that converter.
 */
public final class FileDao {
    /**
     * One converter per DAO instance. queryFileModels reads it once per call and uses its toDate
     * for both the dt2 and time columns, so the two date columns are always converted the same
     * way.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final InsertionAdapter insertionAdapter;
    public final ChangeAdapter changeAdapter;
    public final ChangeAdapter secondChangeAdapter;
    public final InsertionAdapter secondInsertionAdapter;

    // Binds each id to the query's placeholders in order and maps every result row to a FileViewModel.
    public static final ArrayList queryFileModels(String sql, ArrayList ids, FileDao dao, DbConnection connection) {
        try {
            DateConverter converter = dao.dateConverter;
            // Prepared outside the inner try, so if prepare itself fails there is no statement to
            // close and the failure goes straight to the outer catch.
            DbStatement statement = connection.prepare(sql);
            ArrayList result;
            try {
                Iterator iterator = ids.iterator();
                // Placeholders are numbered from 1, not 0. With ids [7, 9], 7 is bound to the
                // first placeholder and 9 to the second. An empty list binds nothing.
                int index = 1;
                while (iterator.hasNext()) {
                    // intValue narrows each id before bindLong takes it as a long, so ids are
                    // expected to lie within int range to be bound as given.
                    statement.bindLong(index, ((Number) iterator.next()).intValue());
                    index++;
                }
                // Every column position is found by name once, before any row is read, and each
                // per-row read below reuses the stored index. So the SQL may select these columns
                // in any order but is expected to expose each one under exactly this name.
                int colFId = StatementColumns.getColumnIndexOrThrow(statement, "fId");
                int colDt1 = StatementColumns.getColumnIndexOrThrow(statement, "dt1");
                int colDt2 = StatementColumns.getColumnIndexOrThrow(statement, "dt2");
                int colDt3 = StatementColumns.getColumnIndexOrThrow(statement, "dt3");
                int colFileKind = StatementColumns.getColumnIndexOrThrow(statement, "file_kind");
                int colFileLink = StatementColumns.getColumnIndexOrThrow(statement, "file_link");
                int colDriveName = StatementColumns.getColumnIndexOrThrow(statement, "drive_name");
                int colDriveDisplayName = StatementColumns.getColumnIndexOrThrow(statement, "drive_display_name");
                int colFileId = StatementColumns.getColumnIndexOrThrow(statement, "file_id");
                int colFileName = StatementColumns.getColumnIndexOrThrow(statement, "file_name");
                int colFileMimeType = StatementColumns.getColumnIndexOrThrow(statement, "file_mimeType");
                int colType = StatementColumns.getColumnIndexOrThrow(statement, "type");
                int colParentId = StatementColumns.getColumnIndexOrThrow(statement, "parent_id");
                int colPlayUrl = StatementColumns.getColumnIndexOrThrow(statement, "play_url");
                int colFileExt = StatementColumns.getColumnIndexOrThrow(statement, "file_ext");
                int colRoot = StatementColumns.getColumnIndexOrThrow(statement, "root");
                int colSize = StatementColumns.getColumnIndexOrThrow(statement, "size");
                int colTime = StatementColumns.getColumnIndexOrThrow(statement, "time");
                int colAlbum = StatementColumns.getColumnIndexOrThrow(statement, "mAlbum");
                int colAlbumId = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumID");
                int colAlbumArtist = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int colAlbumArtistId = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int colAuthor = StatementColumns.getColumnIndexOrThrow(statement, "mAuthor");
                int colComposer = StatementColumns.getColumnIndexOrThrow(statement, "mComposer");
                int colWriter = StatementColumns.getColumnIndexOrThrow(statement, "mWriter");
                int colArtist = StatementColumns.getColumnIndexOrThrow(statement, "mArtist");
                int colArtistId = StatementColumns.getColumnIndexOrThrow(statement, "mArtistID");
                int colCloudId = StatementColumns.getColumnIndexOrThrow(statement, "mCloudId");
                int colCloudName = StatementColumns.getColumnIndexOrThrow(statement, "mCloudName");
                int colBitrate = StatementColumns.getColumnIndexOrThrow(statement, "bitrate");
                int colSamplerate = StatementColumns.getColumnIndexOrThrow(statement, "samplerate");
                int colDriveId = StatementColumns.getColumnIndexOrThrow(statement, "driveId");
                int colDurationMs = StatementColumns.getColumnIndexOrThrow(statement, "mDurationMs");
                int colDurationString = StatementColumns.getColumnIndexOrThrow(statement, "mDurationString");
                int colGenre = StatementColumns.getColumnIndexOrThrow(statement, "mGenre");
                int colColorId = StatementColumns.getColumnIndexOrThrow(statement, "color_id");
                int colIsDownloaded = StatementColumns.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int colIsFolder = StatementColumns.getColumnIndexOrThrow(statement, "mIsFolder");
                int colIsUpdated = StatementColumns.getColumnIndexOrThrow(statement, "mIsUpdated");
                int colMParentId = StatementColumns.getColumnIndexOrThrow(statement, "mParentId");
                int colTitle = StatementColumns.getColumnIndexOrThrow(statement, "mTitle");
                int colDetectedFilesNumber = StatementColumns.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int colTotalAudioFilesAmount = StatementColumns.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int colUsername = StatementColumns.getColumnIndexOrThrow(statement, "username");
                int colPassword = StatementColumns.getColumnIndexOrThrow(statement, "password");
                int colThumbnailLink = StatementColumns.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int colExpanded = StatementColumns.getColumnIndexOrThrow(statement, "expanded");
                int colTrackDeezerId = StatementColumns.getColumnIndexOrThrow(statement, "track_deezer_id");
                int colAlbumDeezerId = StatementColumns.getColumnIndexOrThrow(statement, "album_deezer_id");
                int colArtistDeezerId = StatementColumns.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int colYear = StatementColumns.getColumnIndexOrThrow(statement, "mYear");
                int colTrashed = StatementColumns.getColumnIndexOrThrow(statement, "trashed");
                int colExplicitlyTrashed = StatementColumns.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int colTrackNumber = StatementColumns.getColumnIndexOrThrow(statement, "track_number");
                int colStartPosition = StatementColumns.getColumnIndexOrThrow(statement, "start_position");
                int colEndPosition = StatementColumns.getColumnIndexOrThrow(statement, "end_position");
                int colMainLink = StatementColumns.getColumnIndexOrThrow(statement, "main_link");
                int colDeviceMediaId = StatementColumns.getColumnIndexOrThrow(statement, "deviceMediaId");
                int colDeviceFileId = StatementColumns.getColumnIndexOrThrow(statement, "deviceFileId");
                int colDirectoryType = StatementColumns.getColumnIndexOrThrow(statement, "directory_type");
                int colLastSeenTimestamp = StatementColumns.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int colSampleRateInt = StatementColumns.getColumnIndexOrThrow(statement, "sampleRateInt");
                int colBitrateInt = StatementColumns.getColumnIndexOrThrow(statement, "bitrateInt");
                int colFormat = StatementColumns.getColumnIndexOrThrow(statement, "format");
                int colSubDirCount = StatementColumns.getColumnIndexOrThrow(statement, "sub_dir_count");
                int colAudioFileCount = StatementColumns.getColumnIndexOrThrow(statement, "audio_file_count");
                int colRating = StatementColumns.getColumnIndexOrThrow(statement, "rating");
                int colLastModifiedDate = StatementColumns.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // Created only after binding and column lookup succeed. An empty result set leaves
                // it empty rather than null.
                result = new ArrayList<>();
                // Each true from step means another row is available. One FileViewModel is built
                // and appended per row, so the list keeps the query's row order.
                while (statement.step()) {
                    FileViewModel model = new FileViewModel();
                    // fId is read with no NULL check, as are directory_type, last_seen_timestamp
                    // and rating further down, so the query is expected to supply these on every
                    // row. The long is cast to int.
                    model.setFId((int) statement.getLong(colFId));
                    // The isNull test before each read keeps SQL NULL as a Java null in the model
                    // instead of reading a value from an empty column. This pattern repeats for
                    // nearly every column below.
                    if (statement.isNull(colDt1)) {
                        model.setDt1(null);
                    } else {
                        model.setDt1(statement.getLong(colDt1));
                    }
                    // Same null rule, written inline: a NULL column passes null to
                    // converter.toDate, otherwise the long is boxed and converted into the model's
                    // date value.
                    model.setDt2(converter.toDate(statement.isNull(colDt2) ? null : Long.valueOf(statement.getLong(colDt2))));
                    if (statement.isNull(colDt3)) {
                        model.setDt3(null);
                    } else {
                        // Unlike dt1 and dt2, dt3 is read as text.
                        model.setDt3(statement.getText(colDt3));
                    }
                    if (statement.isNull(colFileKind)) {
                        model.setFile_kind(null);
                    } else {
                        model.setFile_kind(statement.getText(colFileKind));
                    }
                    if (statement.isNull(colFileLink)) {
                        model.setFile_link(null);
                    } else {
                        model.setFile_link(statement.getText(colFileLink));
                    }
                    if (statement.isNull(colDriveName)) {
                        model.setDrive_name(null);
                    } else {
                        model.setDrive_name(statement.getText(colDriveName));
                    }
                    if (statement.isNull(colDriveDisplayName)) {
                        model.setDrive_display_name(null);
                    } else {
                        model.setDrive_display_name(statement.getText(colDriveDisplayName));
                    }
                    if (statement.isNull(colFileId)) {
                        model.setFile_id(null);
                    } else {
                        model.setFile_id(statement.getText(colFileId));
                    }
                    if (statement.isNull(colFileName)) {
                        model.setFile_name(null);
                    } else {
                        model.setFile_name(statement.getText(colFileName));
                    }
                    if (statement.isNull(colFileMimeType)) {
                        model.setFile_mimeType(null);
                    } else {
                        model.setFile_mimeType(statement.getText(colFileMimeType));
                    }
                    if (statement.isNull(colType)) {
                        model.setType(null);
                    } else {
                        model.setType(statement.getText(colType));
                    }
                    if (statement.isNull(colParentId)) {
                        model.setParent_id(null);
                    } else {
                        model.setParent_id(statement.getText(colParentId));
                    }
                    if (statement.isNull(colPlayUrl)) {
                        model.setPlay_url(null);
                    } else {
                        model.setPlay_url(statement.getText(colPlayUrl));
                    }
                    if (statement.isNull(colFileExt)) {
                        model.setFile_ext(null);
                    } else {
                        model.setFile_ext(statement.getText(colFileExt));
                    }
                    // Flag columns are stored as integers and become three-state Booleans: NULL
                    // gives null, 0 gives false, and any other value, such as 1 or 5, gives true.
                    // The same shape repeats for mIsDownloaded, mIsFolder, mIsUpdated, expanded,
                    // trashed and explicitlyTrashed.
                    Number number;
                    if (statement.isNull(colRoot)) {
                        number = null;
                    } else {
                        number = (int) statement.getLong(colRoot);
                    }
                    model.setRoot(number != null ? Boolean.valueOf(number.intValue() != 0) : null);
                    if (statement.isNull(colSize)) {
                        model.setSize(null);
                    } else {
                        // size keeps the full long width, with no int cast as applied to the id
                        // and count columns.
                        model.setSize(statement.getLong(colSize));
                    }
                    // time follows the dt2 path: NULL stays null, and any stored long goes through
                    // converter.toDate.
                    Long time;
                    if (statement.isNull(colTime)) {
                        time = null;
                    } else {
                        time = statement.getLong(colTime);
                    }
                    model.setTime(converter.toDate(time));
                    if (statement.isNull(colAlbum)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.getText(colAlbum));
                    }
                    if (statement.isNull(colAlbumId)) {
                        model.setMAlbumID(null);
                    } else {
                        // The album, album-artist, artist, cloud, drive and color ids are read as
                        // long and narrowed to int. mParentId and the device ids keep their long
                        // width.
                        model.setMAlbumID((int) statement.getLong(colAlbumId));
                    }
                    if (statement.isNull(colAlbumArtist)) {
                        model.setMAlbumArtist(null);
                    } else {
                        model.setMAlbumArtist(statement.getText(colAlbumArtist));
                    }
                    if (statement.isNull(colAlbumArtistId)) {
                        model.setMAlbumArtistID(null);
                    } else {
                        model.setMAlbumArtistID((int) statement.getLong(colAlbumArtistId));
                    }
                    if (statement.isNull(colAuthor)) {
                        model.setMAuthor(null);
                    } else {
                        model.setMAuthor(statement.getText(colAuthor));
                    }
                    if (statement.isNull(colComposer)) {
                        model.setMComposer(null);
                    } else {
                        model.setMComposer(statement.getText(colComposer));
                    }
                    if (statement.isNull(colWriter)) {
                        model.setMWriter(null);
                    } else {
                        model.setMWriter(statement.getText(colWriter));
                    }
                    if (statement.isNull(colArtist)) {
                        model.setMArtist(null);
                    } else {
                        model.setMArtist(statement.getText(colArtist));
                    }
                    if (statement.isNull(colArtistId)) {
                        model.setMArtistID(null);
                    } else {
                        model.setMArtistID((int) statement.getLong(colArtistId));
                    }
                    if (statement.isNull(colCloudId)) {
                        model.setMCloudId(null);
                    } else {
                        model.setMCloudId((int) statement.getLong(colCloudId));
                    }
                    if (statement.isNull(colCloudName)) {
                        model.setMCloudName(null);
                    } else {
                        model.setMCloudName(statement.getText(colCloudName));
                    }
                    // bitrate and samplerate are read as text here. Their integer forms come from
                    // the separate bitrateInt and sampleRateInt columns further down, and each is
                    // nulled independently.
                    if (statement.isNull(colBitrate)) {
                        model.setBitrate(null);
                    } else {
                        model.setBitrate(statement.getText(colBitrate));
                    }
                    if (statement.isNull(colSamplerate)) {
                        model.setSamplerate(null);
                    } else {
                        model.setSamplerate(statement.getText(colSamplerate));
                    }
                    if (statement.isNull(colDriveId)) {
                        model.setDriveId(null);
                    } else {
                        model.setDriveId((int) statement.getLong(colDriveId));
                    }
                    // Duration is kept both as milliseconds in a long and as preformatted text in
                    // mDurationString. The two are read independently, so either can be null while
                    // the other is set.
                    if (statement.isNull(colDurationMs)) {
                        model.setMDurationMs(null);
                    } else {
                        model.setMDurationMs(statement.getLong(colDurationMs));
                    }
                    if (statement.isNull(colDurationString)) {
                        model.setMDurationString(null);
                    } else {
                        model.setMDurationString(statement.getText(colDurationString));
                    }
                    if (statement.isNull(colGenre)) {
                        model.setMGenre(null);
                    } else {
                        model.setMGenre(statement.getText(colGenre));
                    }
                    if (statement.isNull(colColorId)) {
                        model.setColor_id(null);
                    } else {
                        model.setColor_id((int) statement.getLong(colColorId));
                    }
                    Number number1;
                    if (statement.isNull(colIsDownloaded)) {
                        number1 = null;
                    } else {
                        number1 = (int) statement.getLong(colIsDownloaded);
                    }
                    model.setMIsDownloaded(number1 != null ? Boolean.valueOf(number1.intValue() != 0) : null);
                    Number number2;
                    if (statement.isNull(colIsFolder)) {
                        number2 = null;
                    } else {
                        number2 = (int) statement.getLong(colIsFolder);
                    }
                    model.setMIsFolder(number2 != null ? Boolean.valueOf(number2.intValue() != 0) : null);
                    Number number3;
                    if (statement.isNull(colIsUpdated)) {
                        number3 = null;
                    } else {
                        number3 = (int) statement.getLong(colIsUpdated);
                    }
                    model.setMIsUpdated(number3 != null ? Boolean.valueOf(number3.intValue() != 0) : null);
                    if (statement.isNull(colMParentId)) {
                        model.setMParentId(null);
                    } else {
                        // mParentId is a long, separate from the text parent_id read earlier. Both
                        // are set on the model.
                        model.setMParentId(statement.getLong(colMParentId));
                    }
                    if (statement.isNull(colTitle)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.getText(colTitle));
                    }
                    // These counts, like sub_dir_count and audio_file_count below, stay null when
                    // the column is NULL rather than defaulting to 0.
                    if (statement.isNull(colDetectedFilesNumber)) {
                        model.setDetectedfilesNumber(null);
                    } else {
                        model.setDetectedfilesNumber((int) statement.getLong(colDetectedFilesNumber));
                    }
                    if (statement.isNull(colTotalAudioFilesAmount)) {
                        model.setTotalAudioFilesAmount(null);
                    } else {
                        model.setTotalAudioFilesAmount((int) statement.getLong(colTotalAudioFilesAmount));
                    }
                    if (statement.isNull(colUsername)) {
                        model.setUsername(null);
                    } else {
                        model.setUsername(statement.getText(colUsername));
                    }
                    if (statement.isNull(colPassword)) {
                        model.setPassword(null);
                    } else {
                        model.setPassword(statement.getText(colPassword));
                    }
                    if (statement.isNull(colThumbnailLink)) {
                        model.setThumbnailimage_link(null);
                    } else {
                        model.setThumbnailimage_link(statement.getText(colThumbnailLink));
                    }
                    Number number4;
                    if (statement.isNull(colExpanded)) {
                        number4 = null;
                    } else {
                        number4 = (int) statement.getLong(colExpanded);
                    }
                    model.setExpanded(number4 != null ? Boolean.valueOf(number4.intValue() != 0) : null);
                    // Of these three external ids, the track one keeps its long width while the
                    // album and artist ones are narrowed to int.
                    if (statement.isNull(colTrackDeezerId)) {
                        model.setTrack_deezer_id(null);
                    } else {
                        model.setTrack_deezer_id(statement.getLong(colTrackDeezerId));
                    }
                    if (statement.isNull(colAlbumDeezerId)) {
                        model.setAlbum_deezer_id(null);
                    } else {
                        model.setAlbum_deezer_id((int) statement.getLong(colAlbumDeezerId));
                    }
                    if (statement.isNull(colArtistDeezerId)) {
                        model.setArtist_deezer_id(null);
                    } else {
                        model.setArtist_deezer_id((int) statement.getLong(colArtistDeezerId));
                    }
                    if (statement.isNull(colYear)) {
                        model.setMYear(null);
                    } else {
                        model.setMYear((int) statement.getLong(colYear));
                    }
                    Number number5;
                    if (statement.isNull(colTrashed)) {
                        number5 = null;
                    } else {
                        number5 = (int) statement.getLong(colTrashed);
                    }
                    model.setTrashed(number5 != null ? Boolean.valueOf(number5.intValue() != 0) : null);
                    Number number6;
                    if (statement.isNull(colExplicitlyTrashed)) {
                        number6 = null;
                    } else {
                        number6 = (int) statement.getLong(colExplicitlyTrashed);
                    }
                    model.setExplicitlyTrashed(number6 != null ? Boolean.valueOf(number6.intValue() != 0) : null);
                    if (statement.isNull(colTrackNumber)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.getLong(colTrackNumber));
                    }
                    // start_position and end_position are separate long columns, so either can be
                    // null on its own.
                    if (statement.isNull(colStartPosition)) {
                        model.setStart_position(null);
                    } else {
                        model.setStart_position(statement.getLong(colStartPosition));
                    }
                    if (statement.isNull(colEndPosition)) {
                        model.setEnd_position(null);
                    } else {
                        model.setEnd_position(statement.getLong(colEndPosition));
                    }
                    if (statement.isNull(colMainLink)) {
                        model.setMain_link(null);
                    } else {
                        model.setMain_link(statement.getText(colMainLink));
                    }
                    // deviceMediaId and deviceFileId keep the full long width, and each can be
                    // null independently.
                    if (statement.isNull(colDeviceMediaId)) {
                        model.setDeviceMediaId(null);
                    } else {
                        model.setDeviceMediaId(statement.getLong(colDeviceMediaId));
                    }
                    if (statement.isNull(colDeviceFileId)) {
                        model.setDeviceFileId(null);
                    } else {
                        model.setDeviceFileId(statement.getLong(colDeviceFileId));
                    }
                    // directory_type is passed to toDirectoryType without an isNull check, so any
                    // handling of an absent value is up to that method.
                    model.setDirectoryType(toDirectoryType(statement.getText(colDirectoryType)));
                    // last_seen_timestamp is copied as a raw long. It is not turned into a date
                    // like dt2 and time.
                    model.setLastSeenTimestamp(statement.getLong(colLastSeenTimestamp));
                    if (statement.isNull(colSampleRateInt)) {
                        model.setSampleRateInt(null);
                    } else {
                        model.setSampleRateInt((int) statement.getLong(colSampleRateInt));
                    }
                    if (statement.isNull(colBitrateInt)) {
                        model.setBitrateInt(null);
                    } else {
                        model.setBitrateInt((int) statement.getLong(colBitrateInt));
                    }
                    if (statement.isNull(colFormat)) {
                        model.setFormat(null);
                    } else {
                        model.setFormat(statement.getText(colFormat));
                    }
                    if (statement.isNull(colSubDirCount)) {
                        model.setSubDirCount(null);
                    } else {
                        model.setSubDirCount((int) statement.getLong(colSubDirCount));
                    }
                    if (statement.isNull(colAudioFileCount)) {
                        model.setAudioFileCount(null);
                    } else {
                        model.setAudioFileCount((int) statement.getLong(colAudioFileCount));
                    }
                    // rating is read with no NULL check and cast to int.
                    model.setRating((int) statement.getLong(colRating));
                    // mLastModifiedDate is also kept as a raw long rather than passed through the
                    // converter.
                    if (statement.isNull(colLastModifiedDate)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.getLong(colLastModifiedDate));
                    }
                    // Appended only after all columns are copied. If any read throws, the loop
                    // ends and the partial list is never returned.
                    result.add(model);
                }
            } finally {
                // Runs whether mapping finishes or throws, so the prepared statement is always
                // released before the method returns or reaches the outer catch.
                statement.close();
            }
            // result is assigned inside the inner try and returned only after close has run.
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable from prepare, binding, column lookup, row mapping or close is handed
            // to rethrow$, and whatever it returns is thrown. This is why the method declares no
            // checked exceptions.
            throw rethrow$(undeclared$);
        }
    }
}
