/*
 * Runs a text search over the Files table and turns each matching row into a FileViewModel. The
 * static searchFiles method borrows the DateConverter from the FileDao it is given, prepares one
 * statement on the supplied connection, binds the drive filter and the search text, then resolves
 * every column position once before walking the rows. Each row is copied field by field into a new
 * model; NULL columns become null, integer flag columns become Boolean, and two timestamp columns
 * go through the converter. The statement is closed in a finally block, so the list is returned
 * only if every step succeeds.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Apart from the static search, the class only holds a converter and three adapter references;
 * searchFiles reaches the converter through its dao argument, because a static method has no
 * instance of its own.
 */
public final class FileDao {
    /**
     * Created once per FileDao and never reassigned, so every search run through the same dao
     * turns dt2 and time values into dates with this one converter.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileInsertAdapter fileInsertAdapter;
    public final FileUpdateAdapter fileUpdateAdapter;
    /**
     * Declared with the same FileInsertAdapter type as the insert adapter, but kept as a separate
     * reference.
     */
    public final FileInsertAdapter fileReplaceAdapter;

    /**
     * Searches the Files table for entries whose title, artist or file name contains the query,
     * limited to one drive when a drive id is given, and skipping entries directly under the drive root.
     */
    public static final ArrayList searchFiles(Integer driveId, String query, FileDao dao, DbConnection connection) throws Exception {
        // Both checks run before prepare, so a null query or connection fails before any statement
        // exists that would need closing.
        NullChecks.checkNotNullParameter(query, "$query");
        DateConverter converter = dao.dateConverter;
        NullChecks.checkNotNullParameter(connection, "_connection");
        // Placeholders 1 and 2 carry the drive filter; placeholders 3 to 5 each receive the same
        // search text wrapped in '%' on both sides, so a query of rock matches a title such as
        // Hard Rock Live as a substring. Under SQL's three-valued logic a row whose parent_id is
        // NULL also fails the <>'rootdrive' test, so such rows are left out along with the root
        // entries.
        DbStatement statement = connection.prepare("SELECT * FROM Files WHERE (Files.driveId=? or ? is null) and (Files.parent_id<>'rootdrive') and ((Files.mTitle LIKE '%' || ? || '%') or (Files.mArtist LIKE '%' || ? || '%') or(Files.file_name LIKE '%' || ? || '%'))");
        // Declared outside the try so it can be returned after the finally block; it is only
        // assigned once every column position has been found.
        ArrayList list;
        try {
            // The SQL names the drive id twice, once for the equality test and once in the "is
            // null" test. The same value is therefore bound at positions 1 and 2, widened to a
            // long.
            statement.bindLong(1, driveId.intValue());
            statement.bindLong(2, driveId.intValue());
            // Positions 3, 4 and 5 follow the order of the LIKE clauses in the SQL (title, artist,
            // file name), so the three binds must keep that order if the SQL is rearranged.
            statement.bindText(3, query);
            statement.bindText(4, query);
            statement.bindText(5, query);
            // Every column name is turned into a position once, before the row loop. Each row then
            // reads by index instead of by name, and adding or removing a column needs a matching
            // lookup here and a read in the loop.
            int indexFId = StatementUtil.getColumnIndexOrThrow(statement, "fId");
            int indexDt1 = StatementUtil.getColumnIndexOrThrow(statement, "dt1");
            int indexDt2 = StatementUtil.getColumnIndexOrThrow(statement, "dt2");
            int indexDt3 = StatementUtil.getColumnIndexOrThrow(statement, "dt3");
            int indexFileKind = StatementUtil.getColumnIndexOrThrow(statement, "file_kind");
            int indexFileLink = StatementUtil.getColumnIndexOrThrow(statement, "file_link");
            int indexDriveName = StatementUtil.getColumnIndexOrThrow(statement, "drive_name");
            int indexDriveDisplayName = StatementUtil.getColumnIndexOrThrow(statement, "drive_display_name");
            int indexFileId = StatementUtil.getColumnIndexOrThrow(statement, "file_id");
            int indexFileName = StatementUtil.getColumnIndexOrThrow(statement, "file_name");
            int indexFileMimeType = StatementUtil.getColumnIndexOrThrow(statement, "file_mimeType");
            int indexType = StatementUtil.getColumnIndexOrThrow(statement, "type");
            int indexParentId = StatementUtil.getColumnIndexOrThrow(statement, "parent_id");
            int indexPlayUrl = StatementUtil.getColumnIndexOrThrow(statement, "play_url");
            int indexFileExt = StatementUtil.getColumnIndexOrThrow(statement, "file_ext");
            int indexRoot = StatementUtil.getColumnIndexOrThrow(statement, "root");
            int indexSize = StatementUtil.getColumnIndexOrThrow(statement, "size");
            int indexTime = StatementUtil.getColumnIndexOrThrow(statement, "time");
            int indexAlbum = StatementUtil.getColumnIndexOrThrow(statement, "mAlbum");
            int indexAlbumId = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumID");
            int indexAlbumArtist = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtist");
            int indexAlbumArtistId = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtistID");
            int indexAuthor = StatementUtil.getColumnIndexOrThrow(statement, "mAuthor");
            int indexComposer = StatementUtil.getColumnIndexOrThrow(statement, "mComposer");
            int indexWriter = StatementUtil.getColumnIndexOrThrow(statement, "mWriter");
            int indexArtist = StatementUtil.getColumnIndexOrThrow(statement, "mArtist");
            int indexArtistId = StatementUtil.getColumnIndexOrThrow(statement, "mArtistID");
            int indexCloudId = StatementUtil.getColumnIndexOrThrow(statement, "mCloudId");
            int indexCloudName = StatementUtil.getColumnIndexOrThrow(statement, "mCloudName");
            int indexBitrate = StatementUtil.getColumnIndexOrThrow(statement, "bitrate");
            int indexSamplerate = StatementUtil.getColumnIndexOrThrow(statement, "samplerate");
            int indexDriveId = StatementUtil.getColumnIndexOrThrow(statement, "driveId");
            int indexDurationMs = StatementUtil.getColumnIndexOrThrow(statement, "mDurationMs");
            int indexDurationString = StatementUtil.getColumnIndexOrThrow(statement, "mDurationString");
            int indexGenre = StatementUtil.getColumnIndexOrThrow(statement, "mGenre");
            int indexColorId = StatementUtil.getColumnIndexOrThrow(statement, "color_id");
            int indexIsDownloaded = StatementUtil.getColumnIndexOrThrow(statement, "mIsDownloaded");
            int indexIsFolder = StatementUtil.getColumnIndexOrThrow(statement, "mIsFolder");
            int indexIsUpdated = StatementUtil.getColumnIndexOrThrow(statement, "mIsUpdated");
            int indexMParentId = StatementUtil.getColumnIndexOrThrow(statement, "mParentId");
            int indexTitle = StatementUtil.getColumnIndexOrThrow(statement, "mTitle");
            int indexDetectedFilesNumber = StatementUtil.getColumnIndexOrThrow(statement, "detectedfilesNumber");
            int indexTotalAudioFilesAmount = StatementUtil.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
            int indexUsername = StatementUtil.getColumnIndexOrThrow(statement, "username");
            int indexPassword = StatementUtil.getColumnIndexOrThrow(statement, "password");
            int indexThumbnailImageLink = StatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
            int indexExpanded = StatementUtil.getColumnIndexOrThrow(statement, "expanded");
            int indexTrackDeezerId = StatementUtil.getColumnIndexOrThrow(statement, "track_deezer_id");
            int indexAlbumDeezerId = StatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
            int indexArtistDeezerId = StatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
            int indexYear = StatementUtil.getColumnIndexOrThrow(statement, "mYear");
            int indexTrashed = StatementUtil.getColumnIndexOrThrow(statement, "trashed");
            int indexExplicitlyTrashed = StatementUtil.getColumnIndexOrThrow(statement, "explicitlyTrashed");
            int indexTrackNumber = StatementUtil.getColumnIndexOrThrow(statement, "track_number");
            int indexStartPosition = StatementUtil.getColumnIndexOrThrow(statement, "start_position");
            int indexEndPosition = StatementUtil.getColumnIndexOrThrow(statement, "end_position");
            int indexMainLink = StatementUtil.getColumnIndexOrThrow(statement, "main_link");
            int indexDeviceMediaId = StatementUtil.getColumnIndexOrThrow(statement, "deviceMediaId");
            int indexDeviceFileId = StatementUtil.getColumnIndexOrThrow(statement, "deviceFileId");
            int indexDirectoryType = StatementUtil.getColumnIndexOrThrow(statement, "directory_type");
            int indexLastSeenTimestamp = StatementUtil.getColumnIndexOrThrow(statement, "last_seen_timestamp");
            int indexSampleRateInt = StatementUtil.getColumnIndexOrThrow(statement, "sampleRateInt");
            int indexBitrateInt = StatementUtil.getColumnIndexOrThrow(statement, "bitrateInt");
            int indexFormat = StatementUtil.getColumnIndexOrThrow(statement, "format");
            int indexSubDirCount = StatementUtil.getColumnIndexOrThrow(statement, "sub_dir_count");
            int indexAudioFileCount = StatementUtil.getColumnIndexOrThrow(statement, "audio_file_count");
            int indexRating = StatementUtil.getColumnIndexOrThrow(statement, "rating");
            int indexLastModifiedDate = StatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
            // The list is created only after all lookups succeed. A search with no matching rows
            // returns this empty list, never null.
            list = new ArrayList<>();
            // Each call to step moves to the next result row and returns false once the rows run
            // out, which ends the loop.
            while (statement.step()) {
                // A new model is built for every row, so no two list entries share an object.
                FileViewModel model = new FileViewModel();
                // fId is read with no null check and narrowed from long to int. The cast keeps
                // only the low 32 bits, so a stored 4294967297 would come back as 1.
                model.setFId((int) statement.getLong(indexFId));
                // Most columns below follow the same pattern: isNull is tested first, so a NULL
                // cell becomes a null field instead of whatever a numeric or text read would
                // return.
                if (statement.isNull(indexDt1)) {
                    model.setDt1(null);
                } else {
                    // dt1 is kept as the raw stored long, unlike dt2, which is converted.
                    model.setDt1(statement.getLong(indexDt1));
                }
                // dt2 is turned into a nullable Long and handed to the converter, so a NULL cell
                // reaches toDate as null.
                model.setDt2(converter.toDate(statement.isNull(indexDt2) ? null : Long.valueOf(statement.getLong(indexDt2))));
                if (statement.isNull(indexDt3)) {
                    model.setDt3(null);
                } else {
                    // dt3 is read as text, so the three dt columns come back as three different
                    // kinds: a raw number, a converted date and a string.
                    model.setDt3(statement.getText(indexDt3));
                }
                if (statement.isNull(indexFileKind)) {
                    model.setFile_kind(null);
                } else {
                    model.setFile_kind(statement.getText(indexFileKind));
                }
                if (statement.isNull(indexFileLink)) {
                    model.setFile_link(null);
                } else {
                    model.setFile_link(statement.getText(indexFileLink));
                }
                if (statement.isNull(indexDriveName)) {
                    model.setDrive_name(null);
                } else {
                    model.setDrive_name(statement.getText(indexDriveName));
                }
                if (statement.isNull(indexDriveDisplayName)) {
                    model.setDrive_display_name(null);
                } else {
                    model.setDrive_display_name(statement.getText(indexDriveDisplayName));
                }
                if (statement.isNull(indexFileId)) {
                    model.setFile_id(null);
                } else {
                    model.setFile_id(statement.getText(indexFileId));
                }
                if (statement.isNull(indexFileName)) {
                    model.setFile_name(null);
                } else {
                    model.setFile_name(statement.getText(indexFileName));
                }
                if (statement.isNull(indexFileMimeType)) {
                    model.setFile_mimeType(null);
                } else {
                    model.setFile_mimeType(statement.getText(indexFileMimeType));
                }
                if (statement.isNull(indexType)) {
                    model.setType(null);
                } else {
                    model.setType(statement.getText(indexType));
                }
                if (statement.isNull(indexParentId)) {
                    model.setParent_id(null);
                } else {
                    model.setParent_id(statement.getText(indexParentId));
                }
                if (statement.isNull(indexPlayUrl)) {
                    model.setPlay_url(null);
                } else {
                    model.setPlay_url(statement.getText(indexPlayUrl));
                }
                if (statement.isNull(indexFileExt)) {
                    model.setFile_ext(null);
                } else {
                    model.setFile_ext(statement.getText(indexFileExt));
                }
                // root is stored as an integer and exposed as a Boolean. The Number variable keeps
                // the NULL case apart: NULL becomes null, 0 becomes false, and 1 or any other
                // non-zero value such as 2 becomes true. The downloaded, folder, updated,
                // expanded, trashed and explicitlyTrashed flags below use the same mapping.
                Number number;
                if (statement.isNull(indexRoot)) {
                    number = null;
                } else {
                    number = (int) statement.getLong(indexRoot);
                }
                model.setRoot(number != null ? Boolean.valueOf(number.intValue() != 0) : null);
                if (statement.isNull(indexSize)) {
                    model.setSize(null);
                } else {
                    // size stays a long with no narrowing, unlike most of the numeric ids.
                    model.setSize(statement.getLong(indexSize));
                }
                // time is gathered as a nullable Long and then passed through the same converter
                // as dt2.
                Long time;
                if (statement.isNull(indexTime)) {
                    time = null;
                } else {
                    time = statement.getLong(indexTime);
                }
                model.setTime(converter.toDate(time));
                if (statement.isNull(indexAlbum)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(indexAlbum));
                }
                if (statement.isNull(indexAlbumId)) {
                    model.setMAlbumID(null);
                } else {
                    // The album id is narrowed to int, so only the low 32 bits of the stored value
                    // survive; the album artist, artist and cloud ids below are narrowed the same
                    // way.
                    model.setMAlbumID((int) statement.getLong(indexAlbumId));
                }
                if (statement.isNull(indexAlbumArtist)) {
                    model.setMAlbumArtist(null);
                } else {
                    model.setMAlbumArtist(statement.getText(indexAlbumArtist));
                }
                if (statement.isNull(indexAlbumArtistId)) {
                    model.setMAlbumArtistID(null);
                } else {
                    model.setMAlbumArtistID((int) statement.getLong(indexAlbumArtistId));
                }
                if (statement.isNull(indexAuthor)) {
                    model.setMAuthor(null);
                } else {
                    model.setMAuthor(statement.getText(indexAuthor));
                }
                if (statement.isNull(indexComposer)) {
                    model.setMComposer(null);
                } else {
                    model.setMComposer(statement.getText(indexComposer));
                }
                if (statement.isNull(indexWriter)) {
                    model.setMWriter(null);
                } else {
                    model.setMWriter(statement.getText(indexWriter));
                }
                if (statement.isNull(indexArtist)) {
                    model.setMArtist(null);
                } else {
                    model.setMArtist(statement.getText(indexArtist));
                }
                if (statement.isNull(indexArtistId)) {
                    model.setMArtistID(null);
                } else {
                    model.setMArtistID((int) statement.getLong(indexArtistId));
                }
                if (statement.isNull(indexCloudId)) {
                    model.setMCloudId(null);
                } else {
                    model.setMCloudId((int) statement.getLong(indexCloudId));
                }
                if (statement.isNull(indexCloudName)) {
                    model.setMCloudName(null);
                } else {
                    model.setMCloudName(statement.getText(indexCloudName));
                }
                // bitrate and samplerate are read as text here; the separate bitrateInt and
                // sampleRateInt columns further down hold numeric forms and are read
                // independently.
                if (statement.isNull(indexBitrate)) {
                    model.setBitrate(null);
                } else {
                    model.setBitrate(statement.getText(indexBitrate));
                }
                if (statement.isNull(indexSamplerate)) {
                    model.setSamplerate(null);
                } else {
                    model.setSamplerate(statement.getText(indexSamplerate));
                }
                if (statement.isNull(indexDriveId)) {
                    model.setDriveId(null);
                } else {
                    // The row's own driveId is read back from the table, not copied from the
                    // method argument.
                    model.setDriveId((int) statement.getLong(indexDriveId));
                }
                if (statement.isNull(indexDurationMs)) {
                    model.setMDurationMs(null);
                } else {
                    model.setMDurationMs(statement.getLong(indexDurationMs));
                }
                if (statement.isNull(indexDurationString)) {
                    model.setMDurationString(null);
                } else {
                    model.setMDurationString(statement.getText(indexDurationString));
                }
                if (statement.isNull(indexGenre)) {
                    model.setMGenre(null);
                } else {
                    model.setMGenre(statement.getText(indexGenre));
                }
                // color_id is narrowed to int like the other ids.
                if (statement.isNull(indexColorId)) {
                    model.setColor_id(null);
                } else {
                    model.setColor_id((int) statement.getLong(indexColorId));
                }
                // Same integer-to-Boolean mapping as root: NULL becomes null, 0 becomes false, any
                // other value becomes true.
                Number number1;
                if (statement.isNull(indexIsDownloaded)) {
                    number1 = null;
                } else {
                    number1 = (int) statement.getLong(indexIsDownloaded);
                }
                model.setMIsDownloaded(number1 != null ? Boolean.valueOf(number1.intValue() != 0) : null);
                Number number2;
                if (statement.isNull(indexIsFolder)) {
                    number2 = null;
                } else {
                    number2 = (int) statement.getLong(indexIsFolder);
                }
                model.setMIsFolder(number2 != null ? Boolean.valueOf(number2.intValue() != 0) : null);
                Number number3;
                if (statement.isNull(indexIsUpdated)) {
                    number3 = null;
                } else {
                    number3 = (int) statement.getLong(indexIsUpdated);
                }
                model.setMIsUpdated(number3 != null ? Boolean.valueOf(number3.intValue() != 0) : null);
                if (statement.isNull(indexMParentId)) {
                    model.setMParentId(null);
                } else {
                    // mParentId is kept as a long, while parent_id above is read as text; they are
                    // separate columns and are filled independently.
                    model.setMParentId(statement.getLong(indexMParentId));
                }
                if (statement.isNull(indexTitle)) {
                    model.setMTitle(null);
                } else {
                    model.setMTitle(statement.getText(indexTitle));
                }
                if (statement.isNull(indexDetectedFilesNumber)) {
                    model.setDetectedfilesNumber(null);
                } else {
                    // Both count columns are narrowed to int after their null checks.
                    model.setDetectedfilesNumber((int) statement.getLong(indexDetectedFilesNumber));
                }
                if (statement.isNull(indexTotalAudioFilesAmount)) {
                    model.setTotalAudioFilesAmount(null);
                } else {
                    model.setTotalAudioFilesAmount((int) statement.getLong(indexTotalAudioFilesAmount));
                }
                if (statement.isNull(indexUsername)) {
                    model.setUsername(null);
                } else {
                    model.setUsername(statement.getText(indexUsername));
                }
                // The password column is copied as plain text into the model, the same way as
                // username.
                if (statement.isNull(indexPassword)) {
                    model.setPassword(null);
                } else {
                    model.setPassword(statement.getText(indexPassword));
                }
                if (statement.isNull(indexThumbnailImageLink)) {
                    model.setThumbnailimage_link(null);
                } else {
                    model.setThumbnailimage_link(statement.getText(indexThumbnailImageLink));
                }
                Number number4;
                if (statement.isNull(indexExpanded)) {
                    number4 = null;
                } else {
                    number4 = (int) statement.getLong(indexExpanded);
                }
                model.setExpanded(number4 != null ? Boolean.valueOf(number4.intValue() != 0) : null);
                if (statement.isNull(indexTrackDeezerId)) {
                    model.setTrack_deezer_id(null);
                } else {
                    // The track id keeps the full long, while the album and artist ids in the next
                    // two columns are narrowed to int.
                    model.setTrack_deezer_id(statement.getLong(indexTrackDeezerId));
                }
                if (statement.isNull(indexAlbumDeezerId)) {
                    model.setAlbum_deezer_id(null);
                } else {
                    model.setAlbum_deezer_id((int) statement.getLong(indexAlbumDeezerId));
                }
                if (statement.isNull(indexArtistDeezerId)) {
                    model.setArtist_deezer_id(null);
                } else {
                    model.setArtist_deezer_id((int) statement.getLong(indexArtistDeezerId));
                }
                if (statement.isNull(indexYear)) {
                    model.setMYear(null);
                } else {
                    model.setMYear((int) statement.getLong(indexYear));
                }
                // trashed and explicitlyTrashed are mapped separately, so a row can have one set
                // without the other.
                Number number5;
                if (statement.isNull(indexTrashed)) {
                    number5 = null;
                } else {
                    number5 = (int) statement.getLong(indexTrashed);
                }
                model.setTrashed(number5 != null ? Boolean.valueOf(number5.intValue() != 0) : null);
                Number number6;
                if (statement.isNull(indexExplicitlyTrashed)) {
                    number6 = null;
                } else {
                    number6 = (int) statement.getLong(indexExplicitlyTrashed);
                }
                model.setExplicitlyTrashed(number6 != null ? Boolean.valueOf(number6.intValue() != 0) : null);
                if (statement.isNull(indexTrackNumber)) {
                    model.setTrack_number(null);
                } else {
                    model.setTrack_number((int) statement.getLong(indexTrackNumber));
                }
                // Start and end positions are both kept as longs with their own null checks, so
                // either can be null independently.
                if (statement.isNull(indexStartPosition)) {
                    model.setStart_position(null);
                } else {
                    model.setStart_position(statement.getLong(indexStartPosition));
                }
                if (statement.isNull(indexEndPosition)) {
                    model.setEnd_position(null);
                } else {
                    model.setEnd_position(statement.getLong(indexEndPosition));
                }
                if (statement.isNull(indexMainLink)) {
                    model.setMain_link(null);
                } else {
                    model.setMain_link(statement.getText(indexMainLink));
                }
                // Both device ids stay longs, each with its own null check.
                if (statement.isNull(indexDeviceMediaId)) {
                    model.setDeviceMediaId(null);
                } else {
                    model.setDeviceMediaId(statement.getLong(indexDeviceMediaId));
                }
                if (statement.isNull(indexDeviceFileId)) {
                    model.setDeviceFileId(null);
                } else {
                    model.setDeviceFileId(statement.getLong(indexDeviceFileId));
                }
                // directory_type has no isNull branch; the raw text goes straight to
                // toDirectoryType, which alone decides what a NULL cell becomes.
                model.setDirectoryType(toDirectoryType(statement.getText(indexDirectoryType)));
                // last_seen_timestamp is read with no null check and set directly from getLong,
                // unlike the nullable timestamps above.
                model.setLastSeenTimestamp(statement.getLong(indexLastSeenTimestamp));
                if (statement.isNull(indexSampleRateInt)) {
                    model.setSampleRateInt(null);
                } else {
                    // sampleRateInt and bitrateInt are narrowed to int after their null checks.
                    model.setSampleRateInt((int) statement.getLong(indexSampleRateInt));
                }
                if (statement.isNull(indexBitrateInt)) {
                    model.setBitrateInt(null);
                } else {
                    model.setBitrateInt((int) statement.getLong(indexBitrateInt));
                }
                if (statement.isNull(indexFormat)) {
                    model.setFormat(null);
                } else {
                    model.setFormat(statement.getText(indexFormat));
                }
                if (statement.isNull(indexSubDirCount)) {
                    model.setSubDirCount(null);
                } else {
                    model.setSubDirCount((int) statement.getLong(indexSubDirCount));
                }
                if (statement.isNull(indexAudioFileCount)) {
                    model.setAudioFileCount(null);
                } else {
                    model.setAudioFileCount((int) statement.getLong(indexAudioFileCount));
                }
                // rating is also read with no null branch and narrowed to int.
                model.setRating((int) statement.getLong(indexRating));
                if (statement.isNull(indexLastModifiedDate)) {
                    model.setMLastModifiedDate(null);
                } else {
                    // mLastModifiedDate is kept as a raw long and is not passed through the
                    // converter, unlike dt2 and time.
                    model.setMLastModifiedDate(statement.getLong(indexLastModifiedDate));
                }
                // Models are appended in the order the rows are stepped; the SQL has no ORDER BY,
                // so that order is whatever the database returns.
                list.add(model);
            }
        } finally {
            // Runs whether the loop finishes or any bind, lookup or read throws. If an exception
            // occurs, the partly filled list is dropped, because the return comes after this
            // block.
            statement.close();
        }
        // The result is a raw ArrayList whose elements are all FileViewModel instances, one for
        // each matching row.
        return list;
    }
}
