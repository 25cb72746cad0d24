/*
 * Reads rows from the Files table whose genre matches a caller-supplied value and turns each row
 * into a FileViewModel. The single static loader prepares one parameterised query on the supplied
 * connection and binds the genre. It resolves every column index once, then steps through the
 * result and copies each column into a fresh model. Nullable columns become null fields, integer
 * flags become Boolean values, and two timestamp columns go through the instance's DateConverter.
 * The statement is closed in a finally block before the filled list is returned, and any failure
 * is rethrown through sneakyRethrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the date converter that the static loader borrows through its dao argument, so callers
 * must pass a constructed instance rather than null.
 */
public final class FileDaoImpl {
    /**
     * Used only for dt2 and time, which are stored as nullable longs and handed to toDate; dt1,
     * mLastModifiedDate and lastSeenTimestamp stay raw longs.
     */
    public final DateConverter converter = new DateConverter();
    public final EntityAdapter primaryAdapter;
    public final EntityAdapter secondaryAdapter;

    // Loads every row of Files whose genre equals the given one.
    public static final ArrayList loadByGenre(String genre, FileDaoImpl dao, DbConnection connection) {
        // The outer try covers preparing, reading and closing, so a failure at any of these steps
        // reaches the single catch at the end.
        try {
            // The converter is read from dao before anything else, so a null dao fails here,
            // before the connection is checked or a statement is prepared.
            DateConverter converter = dao.converter;
            // The connection is checked before prepare is called on it; the name string is only
            // the label passed to the check.
            NullChecks.checkNotNullParameter(connection, "_connection");
            // The query has exactly one placeholder, so exactly one bind, at index 1, is needed
            // before stepping.
            DbStatement statement = connection.prepare("SELECT * FROM Files WHERE mGenre=?");
            // Declared outside the inner try so the return after the finally block can reach it;
            // it is only assigned once every column lookup has succeeded.
            ArrayList list;
            try {
                // Parameter positions start at 1, matching the single placeholder in the query
                // text.
                statement.bindText(1, genre);
                // Every index is looked up once by column name before the loop, so each row
                // afterwards reads by index only; because SELECT * is used, the lookup makes the
                // code independent of the table's physical column order.
                int colFId = StatementColumns.columnIndexOrThrow(statement, "fId");
                int colDt1 = StatementColumns.columnIndexOrThrow(statement, "dt1");
                int colDt2 = StatementColumns.columnIndexOrThrow(statement, "dt2");
                int colDt3 = StatementColumns.columnIndexOrThrow(statement, "dt3");
                int colFileKind = StatementColumns.columnIndexOrThrow(statement, "file_kind");
                int colFileLink = StatementColumns.columnIndexOrThrow(statement, "file_link");
                int colDriveName = StatementColumns.columnIndexOrThrow(statement, "drive_name");
                int colDriveDisplayName = StatementColumns.columnIndexOrThrow(statement, "drive_display_name");
                int colFileId = StatementColumns.columnIndexOrThrow(statement, "file_id");
                int colFileName = StatementColumns.columnIndexOrThrow(statement, "file_name");
                int colFileMimeType = StatementColumns.columnIndexOrThrow(statement, "file_mimeType");
                int colType = StatementColumns.columnIndexOrThrow(statement, "type");
                int colParentId = StatementColumns.columnIndexOrThrow(statement, "parent_id");
                int colPlayUrl = StatementColumns.columnIndexOrThrow(statement, "play_url");
                int colFileExt = StatementColumns.columnIndexOrThrow(statement, "file_ext");
                int colRoot = StatementColumns.columnIndexOrThrow(statement, "root");
                int colSize = StatementColumns.columnIndexOrThrow(statement, "size");
                int colTime = StatementColumns.columnIndexOrThrow(statement, "time");
                int colAlbum = StatementColumns.columnIndexOrThrow(statement, "mAlbum");
                int colAlbumId = StatementColumns.columnIndexOrThrow(statement, "mAlbumID");
                int colAlbumArtist = StatementColumns.columnIndexOrThrow(statement, "mAlbumArtist");
                int colAlbumArtistId = StatementColumns.columnIndexOrThrow(statement, "mAlbumArtistID");
                int colAuthor = StatementColumns.columnIndexOrThrow(statement, "mAuthor");
                int colComposer = StatementColumns.columnIndexOrThrow(statement, "mComposer");
                int colWriter = StatementColumns.columnIndexOrThrow(statement, "mWriter");
                int colArtist = StatementColumns.columnIndexOrThrow(statement, "mArtist");
                int colArtistId = StatementColumns.columnIndexOrThrow(statement, "mArtistID");
                int colCloudId = StatementColumns.columnIndexOrThrow(statement, "mCloudId");
                int colCloudName = StatementColumns.columnIndexOrThrow(statement, "mCloudName");
                int colBitrate = StatementColumns.columnIndexOrThrow(statement, "bitrate");
                int colSamplerate = StatementColumns.columnIndexOrThrow(statement, "samplerate");
                int colDriveId = StatementColumns.columnIndexOrThrow(statement, "driveId");
                int colDurationMs = StatementColumns.columnIndexOrThrow(statement, "mDurationMs");
                int colDurationString = StatementColumns.columnIndexOrThrow(statement, "mDurationString");
                int colGenre = StatementColumns.columnIndexOrThrow(statement, "mGenre");
                int colColorId = StatementColumns.columnIndexOrThrow(statement, "color_id");
                int colIsDownloaded = StatementColumns.columnIndexOrThrow(statement, "mIsDownloaded");
                int colIsFolder = StatementColumns.columnIndexOrThrow(statement, "mIsFolder");
                int colIsUpdated = StatementColumns.columnIndexOrThrow(statement, "mIsUpdated");
                int colMParentId = StatementColumns.columnIndexOrThrow(statement, "mParentId");
                int colTitle = StatementColumns.columnIndexOrThrow(statement, "mTitle");
                int colDetectedFilesNumber = StatementColumns.columnIndexOrThrow(statement, "detectedfilesNumber");
                int colTotalAudioFilesAmount = StatementColumns.columnIndexOrThrow(statement, "totalAudioFilesAmount");
                int colUsername = StatementColumns.columnIndexOrThrow(statement, "username");
                int colPassword = StatementColumns.columnIndexOrThrow(statement, "password");
                int colThumbnailLink = StatementColumns.columnIndexOrThrow(statement, "thumbnailimage_link");
                int colExpanded = StatementColumns.columnIndexOrThrow(statement, "expanded");
                int colTrackDeezerId = StatementColumns.columnIndexOrThrow(statement, "track_deezer_id");
                int colAlbumDeezerId = StatementColumns.columnIndexOrThrow(statement, "album_deezer_id");
                int colArtistDeezerId = StatementColumns.columnIndexOrThrow(statement, "artist_deezer_id");
                int colYear = StatementColumns.columnIndexOrThrow(statement, "mYear");
                int colTrashed = StatementColumns.columnIndexOrThrow(statement, "trashed");
                int colExplicitlyTrashed = StatementColumns.columnIndexOrThrow(statement, "explicitlyTrashed");
                int colTrackNumber = StatementColumns.columnIndexOrThrow(statement, "track_number");
                int colStartPosition = StatementColumns.columnIndexOrThrow(statement, "start_position");
                int colEndPosition = StatementColumns.columnIndexOrThrow(statement, "end_position");
                int colMainLink = StatementColumns.columnIndexOrThrow(statement, "main_link");
                int colDeviceMediaId = StatementColumns.columnIndexOrThrow(statement, "deviceMediaId");
                int colDeviceFileId = StatementColumns.columnIndexOrThrow(statement, "deviceFileId");
                int colDirectoryType = StatementColumns.columnIndexOrThrow(statement, "directory_type");
                int colLastSeenTimestamp = StatementColumns.columnIndexOrThrow(statement, "last_seen_timestamp");
                int colSampleRateInt = StatementColumns.columnIndexOrThrow(statement, "sampleRateInt");
                int colBitrateInt = StatementColumns.columnIndexOrThrow(statement, "bitrateInt");
                int colFormat = StatementColumns.columnIndexOrThrow(statement, "format");
                int colSubDirCount = StatementColumns.columnIndexOrThrow(statement, "sub_dir_count");
                int colAudioFileCount = StatementColumns.columnIndexOrThrow(statement, "audio_file_count");
                int colRating = StatementColumns.columnIndexOrThrow(statement, "rating");
                int colLastModifiedDate = StatementColumns.columnIndexOrThrow(statement, "mLastModifiedDate");
                // Created only after all lookups succeed; if no row matches the genre, the loop
                // body never runs and an empty list is returned, never null.
                list = new ArrayList<>();
                // step advances to the next result row and returns false once the rows are
                // exhausted, which ends the loop.
                while (statement.step()) {
                    // A new model is built for every row, so no state carries over between rows.
                    FileViewModel model = new FileViewModel();
                    // fId is read without an isNull test and narrowed from long to int, so a
                    // stored value outside the int range wraps; for example, 4294967297 becomes 1.
                    model.setFId((int) statement.getLong(colFId));
                    // Each nullable column follows the same pattern: test isNull first and store a
                    // Java null, otherwise read the value; this keeps SQL NULL distinct from 0 or
                    // an empty string in the model.
                    if (statement.isNull(colDt1)) {
                        model.setDt1(null);
                    } else {
                        // dt1 keeps the raw stored long, while dt2 below passes through the
                        // converter.
                        model.setDt1(statement.getLong(colDt1));
                    }
                    // The null test happens before toDate is called, so toDate receives either a
                    // boxed long or null; dt2 therefore holds whatever toDate returns for null.
                    model.setDt2(converter.toDate(statement.isNull(colDt2) ? null : Long.valueOf(statement.getLong(colDt2))));
                    if (statement.isNull(colDt3)) {
                        model.setDt3(null);
                    } else {
                        // dt3 is stored as text rather than as a number, so it is copied as a
                        // string without conversion.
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
                    // Boolean columns are read in two steps: first into a nullable int box, then
                    // mapped so that null stays null, 0 becomes false and any other value becomes
                    // true; for example, a stored 2 yields TRUE.
                    Number rootValue;
                    if (statement.isNull(colRoot)) {
                        rootValue = null;
                    } else {
                        rootValue = (int) statement.getLong(colRoot);
                    }
                    // The ternary avoids unboxing a null, which would throw a
                    // NullPointerException.
                    model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                    if (statement.isNull(colSize)) {
                        model.setSize(null);
                    } else {
                        // size keeps the full long width, unlike the id and count columns, which
                        // are narrowed to int.
                        model.setSize(statement.getLong(colSize));
                    }
                    // time is handled like dt2: a nullable long that is converted to a date value
                    // by the shared converter.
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
                    if (statement.isNull(colAlbumId)) {
                        model.setMAlbumID(null);
                    } else {
                        // Album, artist, cloud, drive and colour ids are narrowed from long to
                        // int, so values beyond the int range wrap as described for fId.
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
                    // bitrate and samplerate are read as text here; the separate bitrateInt and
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
                    if (statement.isNull(colDurationMs)) {
                        model.setMDurationMs(null);
                    } else {
                        // The duration is kept as a long, and its string form is read from its own
                        // column rather than derived from this number.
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
                        // The genre column is read back even though the query filtered on it, so
                        // every model carries the matched genre value.
                        model.setMGenre(statement.getText(colGenre));
                    }
                    if (statement.isNull(colColorId)) {
                        model.setColor_id(null);
                    } else {
                        model.setColor_id((int) statement.getLong(colColorId));
                    }
                    // The downloaded, folder and updated flags follow the same null-preserving
                    // int-to-Boolean mapping as root.
                    Number isDownloadedValue;
                    if (statement.isNull(colIsDownloaded)) {
                        isDownloadedValue = null;
                    } else {
                        isDownloadedValue = (int) statement.getLong(colIsDownloaded);
                    }
                    model.setMIsDownloaded(isDownloadedValue != null ? Boolean.valueOf(isDownloadedValue.intValue() != 0) : null);
                    Number isFolderValue;
                    if (statement.isNull(colIsFolder)) {
                        isFolderValue = null;
                    } else {
                        isFolderValue = (int) statement.getLong(colIsFolder);
                    }
                    model.setMIsFolder(isFolderValue != null ? Boolean.valueOf(isFolderValue.intValue() != 0) : null);
                    Number isUpdatedValue;
                    if (statement.isNull(colIsUpdated)) {
                        isUpdatedValue = null;
                    } else {
                        isUpdatedValue = (int) statement.getLong(colIsUpdated);
                    }
                    model.setMIsUpdated(isUpdatedValue != null ? Boolean.valueOf(isUpdatedValue.intValue() != 0) : null);
                    if (statement.isNull(colMParentId)) {
                        model.setMParentId(null);
                    } else {
                        // mParentId is read as a long, unlike parent_id above, which is text; the
                        // two columns are filled independently.
                        model.setMParentId(statement.getLong(colMParentId));
                    }
                    if (statement.isNull(colTitle)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.getText(colTitle));
                    }
                    // The detected and total audio file counts are narrowed to int and keep null
                    // when the column is NULL.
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
                        // The password column is copied unchanged into the model, like every other
                        // text column.
                        model.setPassword(statement.getText(colPassword));
                    }
                    if (statement.isNull(colThumbnailLink)) {
                        model.setThumbnailimage_link(null);
                    } else {
                        model.setThumbnailimage_link(statement.getText(colThumbnailLink));
                    }
                    // expanded uses the same three-way mapping: NULL gives null, 0 gives false,
                    // and anything else gives true.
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
                        // The track id is kept as a long, while the album and artist ids in the
                        // next two columns are narrowed to int.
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
                    // trashed and explicitlyTrashed are separate columns, each mapped on its own,
                    // so one can be true while the other is false or null.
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
                    // Start and end positions are separate nullable longs; the code does not check
                    // that start is before end.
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
                    // The device media and file ids are kept as longs and stay null when the
                    // column is NULL.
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
                    // The directory type text is read without an isNull test and passed straight
                    // to toDirectoryType, so that method decides what a stored NULL turns into.
                    model.setDirectoryType(toDirectoryType(statement.getText(colDirectoryType)));
                    // lastSeenTimestamp is read without an isNull test and stored as a plain long,
                    // unlike the nullable timestamp columns above.
                    model.setLastSeenTimestamp(statement.getLong(colLastSeenTimestamp));
                    // The numeric sample rate and bitrate are narrowed to int and stay null when
                    // the column is NULL.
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
                    // Subdirectory and audio file counts are kept as nullable ints.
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
                    // rating is read without an isNull test and narrowed to int, so the model
                    // always receives a number for it.
                    model.setRating((int) statement.getLong(colRating));
                    // mLastModifiedDate stays a raw nullable long and does not pass through the
                    // converter.
                    if (statement.isNull(colLastModifiedDate)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.getLong(colLastModifiedDate));
                    }
                    // Rows are appended in the order step returns them; the query has no ORDER BY,
                    // so that order is not fixed by the SQL.
                    list.add(model);
                }
            } finally {
                // Closing in finally releases the statement even when binding, a column lookup or
                // a row read throws, and it runs before the list is returned.
                statement.close();
            }
            // Reached only when every row has been read and the statement has been closed.
            return list;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, is handed to sneakyRethrow and its result is
            // thrown, so the method needs no throws clause while callers still see the original
            // failure.
            throw sneakyRethrow(undeclared);
        }
    }
}
