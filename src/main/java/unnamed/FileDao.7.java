/*
 * Reads file records from a database query into a list of FileViewModel objects, one model per
 * result row. The static reader takes the SQL text, a list of numeric ids, a FileDao whose
 * DateConverter turns stored longs into dates, and an open connection. The steps run in a fixed
 * order: prepare the statement, bind the ids to placeholders in list order, find every column's
 * position by name once, then step through the rows and copy each column into a fresh model. Most
 * columns get a null test first, so SQL NULL becomes a Java null. The statement is closed in a
 * finally block before the list is returned, and any Throwable is handed to rethrow$ and thrown
 * from there.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Final class holding one DateConverter and four write adapters. Its only shown behaviour is the
 * static reader, which reaches the converter through its dao argument rather than through this, so
 * every call must pass a constructed FileDao.
 */
public final class FileDao {
    /**
     * Created with the dao and shared by every read made through it. The reader uses it for two
     * columns, dt2 and time, to turn a nullable long into a date. dt1, mLastModifiedDate and the
     * other long columns skip it and stay raw numbers.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * This field and the three below have no initializer here and are not read by the shown
     * reader. deleteAdapter and updateAdapter share the DeleteOrUpdateAdapter type, and
     * insertOrReplaceAdapter shares InsertAdapter with this one.
     */
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;
    public final InsertAdapter insertOrReplaceAdapter;

    // Binds every id of the list to the query's placeholders in order and maps each row to a FileViewModel.
    public static final ArrayList readFilesByIdList(String sql, List list, FileDao dao, DbConnection connection) {
        // The outer try covers prepare, binding and the row loop, so a failure at any of these
        // steps goes through the single catch at the end.
        try {
            // Read once into a local so every row uses the same converter instance for the dt2 and
            // time columns.
            DateConverter converter = dao.dateConverter;
            DbStatement statement = connection.prepare(sql);
            // Declared outside the inner try so the filled list can still be returned after the
            // finally block has closed the statement.
            ArrayList result;
            try {
                // Walks the id list in its own iteration order. The placeholder positions must
                // match that order. An empty list binds nothing and runs the SQL as written.
                Iterator iterator = list.iterator();
                // Placeholder numbering starts at 1, not 0. For the list [7, 12], placeholder 1
                // gets 7 and placeholder 2 gets 12, after which index stands at 3.
                int index = 1;
                while (iterator.hasNext()) {
                    // Each element is cast to Number, so an element of another type throws
                    // ClassCastException, which the outer catch then receives. The value is
                    // narrowed with intValue before being passed to bindLong.
                    statement.bindLong(index, ((Number) iterator.next()).intValue());
                    index++;
                }
                // Every column position is looked up by name once, before any row is read, so the
                // row loop reads by position only. The statement's result must expose all of these
                // names for the lookups to succeed.
                int colFId = StatementUtils.getColumnIndexOrThrow(statement, "fId");
                int colDt1 = StatementUtils.getColumnIndexOrThrow(statement, "dt1");
                int colDt2 = StatementUtils.getColumnIndexOrThrow(statement, "dt2");
                int colDt3 = StatementUtils.getColumnIndexOrThrow(statement, "dt3");
                int colFileKind = StatementUtils.getColumnIndexOrThrow(statement, "file_kind");
                int colFileLink = StatementUtils.getColumnIndexOrThrow(statement, "file_link");
                int colDriveName = StatementUtils.getColumnIndexOrThrow(statement, "drive_name");
                int colDriveDisplayName = StatementUtils.getColumnIndexOrThrow(statement, "drive_display_name");
                int colFileId = StatementUtils.getColumnIndexOrThrow(statement, "file_id");
                int colFileName = StatementUtils.getColumnIndexOrThrow(statement, "file_name");
                int colFileMimeType = StatementUtils.getColumnIndexOrThrow(statement, "file_mimeType");
                int colType = StatementUtils.getColumnIndexOrThrow(statement, "type");
                int colParentId = StatementUtils.getColumnIndexOrThrow(statement, "parent_id");
                int colPlayUrl = StatementUtils.getColumnIndexOrThrow(statement, "play_url");
                int colFileExt = StatementUtils.getColumnIndexOrThrow(statement, "file_ext");
                int colRoot = StatementUtils.getColumnIndexOrThrow(statement, "root");
                int colSize = StatementUtils.getColumnIndexOrThrow(statement, "size");
                int colTime = StatementUtils.getColumnIndexOrThrow(statement, "time");
                int colAlbum = StatementUtils.getColumnIndexOrThrow(statement, "mAlbum");
                int colAlbumId = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumID");
                int colAlbumArtist = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int colAlbumArtistId = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int colAuthor = StatementUtils.getColumnIndexOrThrow(statement, "mAuthor");
                int colComposer = StatementUtils.getColumnIndexOrThrow(statement, "mComposer");
                int colWriter = StatementUtils.getColumnIndexOrThrow(statement, "mWriter");
                int colArtist = StatementUtils.getColumnIndexOrThrow(statement, "mArtist");
                int colArtistId = StatementUtils.getColumnIndexOrThrow(statement, "mArtistID");
                int colCloudId = StatementUtils.getColumnIndexOrThrow(statement, "mCloudId");
                int colCloudName = StatementUtils.getColumnIndexOrThrow(statement, "mCloudName");
                int colBitrate = StatementUtils.getColumnIndexOrThrow(statement, "bitrate");
                int colSamplerate = StatementUtils.getColumnIndexOrThrow(statement, "samplerate");
                int colDriveId = StatementUtils.getColumnIndexOrThrow(statement, "driveId");
                int colDurationMs = StatementUtils.getColumnIndexOrThrow(statement, "mDurationMs");
                int colDurationString = StatementUtils.getColumnIndexOrThrow(statement, "mDurationString");
                int colGenre = StatementUtils.getColumnIndexOrThrow(statement, "mGenre");
                int colColorId = StatementUtils.getColumnIndexOrThrow(statement, "color_id");
                int colIsDownloaded = StatementUtils.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int colIsFolder = StatementUtils.getColumnIndexOrThrow(statement, "mIsFolder");
                int colIsUpdated = StatementUtils.getColumnIndexOrThrow(statement, "mIsUpdated");
                int colMParentId = StatementUtils.getColumnIndexOrThrow(statement, "mParentId");
                int colTitle = StatementUtils.getColumnIndexOrThrow(statement, "mTitle");
                int colDetectedFilesNumber = StatementUtils.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int colTotalAudioFilesAmount = StatementUtils.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int colUsername = StatementUtils.getColumnIndexOrThrow(statement, "username");
                int colPassword = StatementUtils.getColumnIndexOrThrow(statement, "password");
                int colThumbnailLink = StatementUtils.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int colExpanded = StatementUtils.getColumnIndexOrThrow(statement, "expanded");
                int colTrackDeezerId = StatementUtils.getColumnIndexOrThrow(statement, "track_deezer_id");
                int colAlbumDeezerId = StatementUtils.getColumnIndexOrThrow(statement, "album_deezer_id");
                int colArtistDeezerId = StatementUtils.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int colYear = StatementUtils.getColumnIndexOrThrow(statement, "mYear");
                int colTrashed = StatementUtils.getColumnIndexOrThrow(statement, "trashed");
                int colExplicitlyTrashed = StatementUtils.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int colTrackNumber = StatementUtils.getColumnIndexOrThrow(statement, "track_number");
                int colStartPosition = StatementUtils.getColumnIndexOrThrow(statement, "start_position");
                int colEndPosition = StatementUtils.getColumnIndexOrThrow(statement, "end_position");
                int colMainLink = StatementUtils.getColumnIndexOrThrow(statement, "main_link");
                int colDeviceMediaId = StatementUtils.getColumnIndexOrThrow(statement, "deviceMediaId");
                int colDeviceFileId = StatementUtils.getColumnIndexOrThrow(statement, "deviceFileId");
                int colDirectoryType = StatementUtils.getColumnIndexOrThrow(statement, "directory_type");
                int colLastSeenTimestamp = StatementUtils.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int colSampleRateInt = StatementUtils.getColumnIndexOrThrow(statement, "sampleRateInt");
                int colBitrateInt = StatementUtils.getColumnIndexOrThrow(statement, "bitrateInt");
                int colFormat = StatementUtils.getColumnIndexOrThrow(statement, "format");
                int colSubDirCount = StatementUtils.getColumnIndexOrThrow(statement, "sub_dir_count");
                int colAudioFileCount = StatementUtils.getColumnIndexOrThrow(statement, "audio_file_count");
                int colRating = StatementUtils.getColumnIndexOrThrow(statement, "rating");
                int colLastModifiedDate = StatementUtils.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // The list is created only after all lookups pass. A query that yields no rows
                // therefore returns an empty list, not null.
                result = new ArrayList<>();
                // Each step advances to the next row. The loop ends when step returns false and
                // never runs for an empty result.
                while (statement.step()) {
                    FileViewModel model = new FileViewModel();
                    // fId is read without a null test and narrowed from long to int.
                    model.setFId((int) statement.getLong(colFId));
                    // dt1 is kept as a raw long. Of the three dt columns, only dt2 is converted to
                    // a date, and dt3 is read as text.
                    if (statement.isNull(colDt1)) {
                        model.setDt1(null);
                    } else {
                        model.setDt1(statement.getLong(colDt1));
                    }
                    // The same null-or-long pattern, written inline. A NULL cell sends null to
                    // converter.toDate, and any other value is boxed as a Long before the call.
                    model.setDt2(converter.toDate(statement.isNull(colDt2) ? null : Long.valueOf(statement.getLong(colDt2))));
                    if (statement.isNull(colDt3)) {
                        model.setDt3(null);
                    } else {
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
                    // Booleans are stored as integers. The value is narrowed to int, null stays
                    // null, and any nonzero value means true. For example, 0 gives false while 1
                    // or 2 gives true. The five flag columns below follow the same rule.
                    Number rootValue;
                    if (statement.isNull(colRoot)) {
                        rootValue = null;
                    } else {
                        rootValue = (int) statement.getLong(colRoot);
                    }
                    model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                    if (statement.isNull(colSize)) {
                        model.setSize(null);
                    } else {
                        model.setSize(statement.getLong(colSize));
                    }
                    // Held as a boxed Long so a NULL cell reaches the shared converter as null
                    // rather than as 0.
                    Long timeValue;
                    if (statement.isNull(colTime)) {
                        timeValue = null;
                    } else {
                        timeValue = statement.getLong(colTime);
                    }
                    model.setTime(converter.toDate(timeValue));
                    if (statement.isNull(colAlbum)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.getText(colAlbum));
                    }
                    // Id and count columns such as this one are narrowed from long to int after
                    // the null test, while size, durations, positions and device ids stay long.
                    if (statement.isNull(colAlbumId)) {
                        model.setMAlbumID(null);
                    } else {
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
                    // bitrate and samplerate are read as text here. The separate bitrateInt and
                    // sampleRateInt columns further down carry the numeric forms.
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
                    // Duration in long form is set next to its text form, mDurationString. Both
                    // are copied as stored, with no conversion between them.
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
                    Number downloadedValue;
                    if (statement.isNull(colIsDownloaded)) {
                        downloadedValue = null;
                    } else {
                        downloadedValue = (int) statement.getLong(colIsDownloaded);
                    }
                    model.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                    Number folderValue;
                    if (statement.isNull(colIsFolder)) {
                        folderValue = null;
                    } else {
                        folderValue = (int) statement.getLong(colIsFolder);
                    }
                    model.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                    Number updatedValue;
                    if (statement.isNull(colIsUpdated)) {
                        updatedValue = null;
                    } else {
                        updatedValue = (int) statement.getLong(colIsUpdated);
                    }
                    model.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                    // mParentId is kept as a long, unlike parent_id above, which is read as text.
                    // The two columns are filled independently.
                    if (statement.isNull(colMParentId)) {
                        model.setMParentId(null);
                    } else {
                        model.setMParentId(statement.getLong(colMParentId));
                    }
                    if (statement.isNull(colTitle)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.getText(colTitle));
                    }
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
                    // Copied like every other text column, with no transformation applied in this
                    // reader.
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
                    // Same integer-to-boolean rule as root: NULL gives null, zero gives false and
                    // any other value gives true.
                    Number expandedValue;
                    if (statement.isNull(colExpanded)) {
                        expandedValue = null;
                    } else {
                        expandedValue = (int) statement.getLong(colExpanded);
                    }
                    model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                    if (statement.isNull(colTrackDeezerId)) {
                        model.setTrack_deezer_id(null);
                    } else {
                        // This first external id stays long, while the album and artist ids that
                        // follow are narrowed to int.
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
                    // trashed and explicitlyTrashed are decoded separately with the same nonzero
                    // rule. The reader does not derive one from the other.
                    Number trashedValue;
                    if (statement.isNull(colTrashed)) {
                        trashedValue = null;
                    } else {
                        trashedValue = (int) statement.getLong(colTrashed);
                    }
                    model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                    Number explicitlyTrashedValue;
                    if (statement.isNull(colExplicitlyTrashed)) {
                        explicitlyTrashedValue = null;
                    } else {
                        explicitlyTrashedValue = (int) statement.getLong(colExplicitlyTrashed);
                    }
                    model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                    if (statement.isNull(colTrackNumber)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.getLong(colTrackNumber));
                    }
                    // start_position and end_position are copied as independent nullable longs,
                    // with no check here that start is before end.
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
                    // Unlike the columns around it, this one has no isNull check. The text is
                    // passed straight to toDirectoryType, whose result becomes the model's
                    // directory type.
                    model.setDirectoryType(toDirectoryType(statement.getText(colDirectoryType)));
                    // Also read without a null test, so the model always receives whatever getLong
                    // returns for this column.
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
                    // rating is read without a null test and narrowed to int. mLastModifiedDate
                    // below returns to the nullable-long pattern and bypasses the converter.
                    model.setRating((int) statement.getLong(colRating));
                    if (statement.isNull(colLastModifiedDate)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.getLong(colLastModifiedDate));
                    }
                    // The model is added only after every column is set, so the list never holds a
                    // half-filled model from this loop.
                    result.add(model);
                }
            } finally {
                // Runs whether the loop finishes or throws, so the statement is always closed
                // before the method returns or the error reaches the outer catch.
                statement.close();
            }
            return result;
        } catch (Throwable thrown) {
            // The method never returns normally from this branch. Whatever rethrow$ returns is
            // thrown, which keeps the compiler's flow analysis satisfied.
            throw rethrow$(thrown);
        }
    }
}
