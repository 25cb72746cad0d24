/*
 * Looks up one row of the Files table by drive id and file id and copies it into a FileViewModel.
 * The static lookup takes a DAO instance only to reach its DateConverter, which turns the integer
 * columns dt2 and time into dates. Every other column is copied across, with SQL NULL kept as Java
 * null for nullable fields and integer flag columns turned into Boolean. The statement is
 * prepared, bound, resolved to column indices and stepped once, then closed in a finally block,
 * while the connection stays open for the caller. None of the three adapter fields is read on this
 * path.
 */
package unnamed;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * The lookup is static, so callers pass the DAO instance explicitly; the instance supplies the one
 * DateConverter that every lookup through it shares.
 */
public final class FileDao {
    /**
     * Created once per DAO and final, so every row read through this instance uses the same
     * converter for dt2 and time.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * These three adapter fields are final, so each instance keeps the same ones for its whole
     * lifetime; the read path below never consults them.
     */
    public final fM0 deleteAdapter;
    public final KC insertAdapter;
    public final fM0 updateAdapter;

    /**
     * Reads the first row of Files with the given drive id and file id, or null when there is none.
     */
    public static final FileViewModel getFileByDriveIdAndFileId(int driveId, FileDao dao, SQLiteConnection connection, String fileId) {
        // Reading the converter before prepare means a null dao fails here, before any statement
        // exists, so there is nothing left open that would need closing.
        DateConverter converter = dao.dateConverter;
        // Prepare sits outside the try because a failed prepare leaves no statement to close; once
        // it returns, the try/finally below owns the statement. LIMIT 1 keeps the result to at
        // most one row, matching the single step call further down.
        SQLiteStatement statement = connection.prepare("SELECT * FROM Files WHERE driveId = ? AND file_id = ? LIMIT 1");
        // bindLong takes a long, so the int id is widened first; widening keeps value and sign,
        // for example 7 becomes 7L and -3 stays -3L.
        long driveIdValue = driveId;
        FileViewModel model;
        try {
            // Bind positions are 1-based and follow the order of the placeholders: 1 is compared
            // with driveId and 2 with file_id. Swapping them would compare the numeric drive id
            // against the text column and the text id against the numeric one.
            statement.bindLong(1, driveIdValue);
            statement.bindText(2, fileId);
            // Indices are resolved by name because SELECT * returns columns in table-definition
            // order; mapping by name keeps each setter on the right column even if that order
            // changes. Any name absent from the table makes this call throw, and the finally block
            // still closes the statement.
            int fIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fId");
            int dt1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt1");
            int dt2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt2");
            int dt3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dt3");
            int fileKindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_kind");
            int fileLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_link");
            int driveNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_name");
            int driveDisplayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_display_name");
            int fileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_id");
            int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
            int fileMimeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_mimeType");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int parentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
            int playUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "play_url");
            int fileExtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_ext");
            int rootIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "root");
            int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int albumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbum");
            int albumIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumID");
            int albumArtistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtist");
            int albumArtistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtistID");
            int authorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mAuthor");
            int composerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mComposer");
            int writerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mWriter");
            int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mArtist");
            int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mArtistID");
            int cloudIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mCloudId");
            int cloudNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mCloudName");
            int bitrateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bitrate");
            int samplerateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "samplerate");
            int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
            int durationMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mDurationMs");
            int durationStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mDurationString");
            int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mGenre");
            int colorIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color_id");
            int isDownloadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsDownloaded");
            int isFolderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsFolder");
            int isUpdatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mIsUpdated");
            int mParentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mParentId");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mTitle");
            int detectedFilesNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "detectedfilesNumber");
            int totalAudioFilesAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username");
            int passwordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
            int thumbnailLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
            int expandedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expanded");
            int trackDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_deezer_id");
            int albumDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
            int artistDeezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
            int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mYear");
            int trashedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trashed");
            int explicitlyTrashedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "explicitlyTrashed");
            int trackNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_number");
            int startPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_position");
            int endPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_position");
            int mainLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "main_link");
            int deviceMediaIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceMediaId");
            int deviceFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceFileId");
            int directoryTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "directory_type");
            int lastSeenTimestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_seen_timestamp");
            int sampleRateIntIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleRateInt");
            int bitrateIntIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bitrateInt");
            int formatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "format");
            int subDirCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_dir_count");
            int audioFileCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_file_count");
            int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
            int lastModifiedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
            // A single step is enough because of LIMIT 1: true means a matching row is ready to
            // read, false means no row matched. Without an ORDER BY, if several rows share the
            // same drive id and file id, SQLite decides which one is returned.
            if (statement.step()) {
                model = new FileViewModel();
                // fId is read with no null check and narrowed to int, so a stored 42 becomes 42.
                model.setFId((int) statement.getLong(fIdIndex));
                // dt1 keeps the raw long from the row, whereas dt2 goes through the converter and
                // dt3 is read as text; the three columns are stored and mapped in different ways.
                if (statement.isNull(dt1Index)) {
                    model.setDt1(null);
                } else {
                    model.setDt1(statement.getLong(dt1Index));
                }
                // A NULL dt2 is passed to toDate as a null Long rather than skipped, so how a
                // missing value is represented is left to the converter.
                model.setDt2(converter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                if (statement.isNull(dt3Index)) {
                    model.setDt3(null);
                } else {
                    model.setDt3(statement.getText(dt3Index));
                }
                // Each nullable column follows this pattern: isNull is checked first so that SQL
                // NULL becomes an explicit Java null, and the value is read only when present.
                if (statement.isNull(fileKindIndex)) {
                    model.setFile_kind(null);
                } else {
                    model.setFile_kind(statement.getText(fileKindIndex));
                }
                if (statement.isNull(fileLinkIndex)) {
                    model.setFile_link(null);
                } else {
                    model.setFile_link(statement.getText(fileLinkIndex));
                }
                if (statement.isNull(driveNameIndex)) {
                    model.setDrive_name(null);
                } else {
                    model.setDrive_name(statement.getText(driveNameIndex));
                }
                if (statement.isNull(driveDisplayNameIndex)) {
                    model.setDrive_display_name(null);
                } else {
                    model.setDrive_display_name(statement.getText(driveDisplayNameIndex));
                }
                if (statement.isNull(fileIdIndex)) {
                    model.setFile_id(null);
                } else {
                    model.setFile_id(statement.getText(fileIdIndex));
                }
                if (statement.isNull(fileNameIndex)) {
                    model.setFile_name(null);
                } else {
                    model.setFile_name(statement.getText(fileNameIndex));
                }
                if (statement.isNull(fileMimeTypeIndex)) {
                    model.setFile_mimeType(null);
                } else {
                    model.setFile_mimeType(statement.getText(fileMimeTypeIndex));
                }
                if (statement.isNull(typeIndex)) {
                    model.setType(null);
                } else {
                    model.setType(statement.getText(typeIndex));
                }
                if (statement.isNull(parentIdIndex)) {
                    model.setParent_id(null);
                } else {
                    model.setParent_id(statement.getText(parentIdIndex));
                }
                if (statement.isNull(playUrlIndex)) {
                    model.setPlay_url(null);
                } else {
                    model.setPlay_url(statement.getText(playUrlIndex));
                }
                if (statement.isNull(fileExtIndex)) {
                    model.setFile_ext(null);
                } else {
                    model.setFile_ext(statement.getText(fileExtIndex));
                }
                // root is stored as an integer and mapped to a three-state Boolean: NULL gives
                // null, 0 gives false, and any other value, such as 1 or 5, gives true. The int
                // cast happens before the test, so a stored 4294967296 narrows to 0 and reads as
                // false.
                Number rootValue;
                if (statement.isNull(rootIndex)) {
                    rootValue = null;
                } else {
                    rootValue = (int) statement.getLong(rootIndex);
                }
                model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                if (statement.isNull(sizeIndex)) {
                    model.setSize(null);
                } else {
                    model.setSize(statement.getLong(sizeIndex));
                }
                // time goes through the same converter as dt2, so both date columns share one
                // conversion, including for NULL.
                model.setTime(converter.toDate(statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex))));
                if (statement.isNull(albumIndex)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(albumIndex));
                }
                if (statement.isNull(albumIdIndex)) {
                    model.setMAlbumID(null);
                } else {
                    // The int cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE
                    // wraps; for example 2147483648 becomes -2147483648. The same holds for every
                    // other (int) read in this method.
                    model.setMAlbumID((int) statement.getLong(albumIdIndex));
                }
                if (statement.isNull(albumArtistIndex)) {
                    model.setMAlbumArtist(null);
                } else {
                    model.setMAlbumArtist(statement.getText(albumArtistIndex));
                }
                if (statement.isNull(albumArtistIdIndex)) {
                    model.setMAlbumArtistID(null);
                } else {
                    model.setMAlbumArtistID((int) statement.getLong(albumArtistIdIndex));
                }
                if (statement.isNull(authorIndex)) {
                    model.setMAuthor(null);
                } else {
                    model.setMAuthor(statement.getText(authorIndex));
                }
                if (statement.isNull(composerIndex)) {
                    model.setMComposer(null);
                } else {
                    model.setMComposer(statement.getText(composerIndex));
                }
                if (statement.isNull(writerIndex)) {
                    model.setMWriter(null);
                } else {
                    model.setMWriter(statement.getText(writerIndex));
                }
                if (statement.isNull(artistIndex)) {
                    model.setMArtist(null);
                } else {
                    model.setMArtist(statement.getText(artistIndex));
                }
                if (statement.isNull(artistIdIndex)) {
                    model.setMArtistID(null);
                } else {
                    model.setMArtistID((int) statement.getLong(artistIdIndex));
                }
                if (statement.isNull(cloudIdIndex)) {
                    model.setMCloudId(null);
                } else {
                    model.setMCloudId((int) statement.getLong(cloudIdIndex));
                }
                if (statement.isNull(cloudNameIndex)) {
                    model.setMCloudName(null);
                } else {
                    model.setMCloudName(statement.getText(cloudNameIndex));
                }
                // bitrate and samplerate are read as text here, while sampleRateInt and bitrateInt
                // are filled later from their own integer columns; neither pair is derived from
                // the other.
                if (statement.isNull(bitrateIndex)) {
                    model.setBitrate(null);
                } else {
                    model.setBitrate(statement.getText(bitrateIndex));
                }
                if (statement.isNull(samplerateIndex)) {
                    model.setSamplerate(null);
                } else {
                    model.setSamplerate(statement.getText(samplerateIndex));
                }
                if (statement.isNull(driveIdIndex)) {
                    model.setDriveId(null);
                } else {
                    model.setDriveId((int) statement.getLong(driveIdIndex));
                }
                if (statement.isNull(durationMsIndex)) {
                    model.setMDurationMs(null);
                } else {
                    model.setMDurationMs(statement.getLong(durationMsIndex));
                }
                if (statement.isNull(durationStringIndex)) {
                    model.setMDurationString(null);
                } else {
                    model.setMDurationString(statement.getText(durationStringIndex));
                }
                if (statement.isNull(genreIndex)) {
                    model.setMGenre(null);
                } else {
                    model.setMGenre(statement.getText(genreIndex));
                }
                if (statement.isNull(colorIdIndex)) {
                    model.setColor_id(null);
                } else {
                    model.setColor_id((int) statement.getLong(colorIdIndex));
                }
                // mIsDownloaded, mIsFolder and mIsUpdated use the same flag rule as root: NULL
                // gives null, 0 gives false, and any other narrowed value gives true.
                Number isDownloadedValue;
                if (statement.isNull(isDownloadedIndex)) {
                    isDownloadedValue = null;
                } else {
                    isDownloadedValue = (int) statement.getLong(isDownloadedIndex);
                }
                model.setMIsDownloaded(isDownloadedValue != null ? Boolean.valueOf(isDownloadedValue.intValue() != 0) : null);
                Number isFolderValue;
                if (statement.isNull(isFolderIndex)) {
                    isFolderValue = null;
                } else {
                    isFolderValue = (int) statement.getLong(isFolderIndex);
                }
                model.setMIsFolder(isFolderValue != null ? Boolean.valueOf(isFolderValue.intValue() != 0) : null);
                Number isUpdatedValue;
                if (statement.isNull(isUpdatedIndex)) {
                    isUpdatedValue = null;
                } else {
                    isUpdatedValue = (int) statement.getLong(isUpdatedIndex);
                }
                model.setMIsUpdated(isUpdatedValue != null ? Boolean.valueOf(isUpdatedValue.intValue() != 0) : null);
                // mParentId is a separate long column from the text parent_id read earlier; each
                // setter is filled only from its own column and nothing ties them together.
                if (statement.isNull(mParentIdIndex)) {
                    model.setMParentId(null);
                } else {
                    model.setMParentId(statement.getLong(mParentIdIndex));
                }
                if (statement.isNull(titleIndex)) {
                    model.setMTitle(null);
                } else {
                    model.setMTitle(statement.getText(titleIndex));
                }
                // detectedfilesNumber and totalAudioFilesAmount are copied as stored counts;
                // nothing here checks them against each other or against sub_dir_count and
                // audio_file_count.
                if (statement.isNull(detectedFilesNumberIndex)) {
                    model.setDetectedfilesNumber(null);
                } else {
                    model.setDetectedfilesNumber((int) statement.getLong(detectedFilesNumberIndex));
                }
                if (statement.isNull(totalAudioFilesAmountIndex)) {
                    model.setTotalAudioFilesAmount(null);
                } else {
                    model.setTotalAudioFilesAmount((int) statement.getLong(totalAudioFilesAmountIndex));
                }
                if (statement.isNull(usernameIndex)) {
                    model.setUsername(null);
                } else {
                    model.setUsername(statement.getText(usernameIndex));
                }
                if (statement.isNull(passwordIndex)) {
                    model.setPassword(null);
                } else {
                    model.setPassword(statement.getText(passwordIndex));
                }
                if (statement.isNull(thumbnailLinkIndex)) {
                    model.setThumbnailimage_link(null);
                } else {
                    model.setThumbnailimage_link(statement.getText(thumbnailLinkIndex));
                }
                // expanded follows the same integer-to-Boolean rule as the other flag columns,
                // with null preserved.
                Number expandedValue;
                if (statement.isNull(expandedIndex)) {
                    expandedValue = null;
                } else {
                    expandedValue = (int) statement.getLong(expandedIndex);
                }
                model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                // track_deezer_id keeps the full long, while album_deezer_id and artist_deezer_id
                // just below are narrowed to int and can wrap on large values.
                if (statement.isNull(trackDeezerIdIndex)) {
                    model.setTrack_deezer_id(null);
                } else {
                    model.setTrack_deezer_id(statement.getLong(trackDeezerIdIndex));
                }
                if (statement.isNull(albumDeezerIdIndex)) {
                    model.setAlbum_deezer_id(null);
                } else {
                    model.setAlbum_deezer_id((int) statement.getLong(albumDeezerIdIndex));
                }
                if (statement.isNull(artistDeezerIdIndex)) {
                    model.setArtist_deezer_id(null);
                } else {
                    model.setArtist_deezer_id((int) statement.getLong(artistDeezerIdIndex));
                }
                if (statement.isNull(yearIndex)) {
                    model.setMYear(null);
                } else {
                    model.setMYear((int) statement.getLong(yearIndex));
                }
                // trashed and explicitlyTrashed are separate flags, each mapped from its own
                // column; a row may hold any mix of null, false and true for the two.
                Number trashedValue;
                if (statement.isNull(trashedIndex)) {
                    trashedValue = null;
                } else {
                    trashedValue = (int) statement.getLong(trashedIndex);
                }
                model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                Number explicitlyTrashedValue;
                if (statement.isNull(explicitlyTrashedIndex)) {
                    explicitlyTrashedValue = null;
                } else {
                    explicitlyTrashedValue = (int) statement.getLong(explicitlyTrashedIndex);
                }
                model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0)
                        : null);
                if (statement.isNull(trackNumberIndex)) {
                    model.setTrack_number(null);
                } else {
                    model.setTrack_number((int) statement.getLong(trackNumberIndex));
                }
                // start_position and end_position are copied independently as longs; no order
                // between them is enforced, so an end below its start passes through unchanged.
                if (statement.isNull(startPositionIndex)) {
                    model.setStart_position(null);
                } else {
                    model.setStart_position(statement.getLong(startPositionIndex));
                }
                if (statement.isNull(endPositionIndex)) {
                    model.setEnd_position(null);
                } else {
                    model.setEnd_position(statement.getLong(endPositionIndex));
                }
                if (statement.isNull(mainLinkIndex)) {
                    model.setMain_link(null);
                } else {
                    model.setMain_link(statement.getText(mainLinkIndex));
                }
                if (statement.isNull(deviceMediaIdIndex)) {
                    model.setDeviceMediaId(null);
                } else {
                    model.setDeviceMediaId(statement.getLong(deviceMediaIdIndex));
                }
                if (statement.isNull(deviceFileIdIndex)) {
                    model.setDeviceFileId(null);
                } else {
                    model.setDeviceFileId(statement.getLong(deviceFileIdIndex));
                }
                // directory_type, last_seen_timestamp and rating are read without the isNull check
                // used around them, so their model fields get whatever the statement yields rather
                // than an explicit null. The directory_type text is handed to
                // stringToDirectoryType for conversion before it is stored.
                model.setDirectoryType(stringToDirectoryType(statement.getText(directoryTypeIndex)));
                // The timestamp is stored as the raw long from the column; unlike dt2 and time it
                // does not go through the DateConverter.
                model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                if (statement.isNull(sampleRateIntIndex)) {
                    model.setSampleRateInt(null);
                } else {
                    model.setSampleRateInt((int) statement.getLong(sampleRateIntIndex));
                }
                if (statement.isNull(bitrateIntIndex)) {
                    model.setBitrateInt(null);
                } else {
                    model.setBitrateInt((int) statement.getLong(bitrateIntIndex));
                }
                if (statement.isNull(formatIndex)) {
                    model.setFormat(null);
                } else {
                    model.setFormat(statement.getText(formatIndex));
                }
                if (statement.isNull(subDirCountIndex)) {
                    model.setSubDirCount(null);
                } else {
                    model.setSubDirCount((int) statement.getLong(subDirCountIndex));
                }
                if (statement.isNull(audioFileCountIndex)) {
                    model.setAudioFileCount(null);
                } else {
                    model.setAudioFileCount((int) statement.getLong(audioFileCountIndex));
                }
                // rating is narrowed to int with no null check, like fId at the start of the row
                // mapping.
                model.setRating((int) statement.getLong(ratingIndex));
                if (statement.isNull(lastModifiedDateIndex)) {
                    model.setMLastModifiedDate(null);
                } else {
                    model.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                }
            } else {
                // Reached when step found no row, so callers tell an absent row by this null
                // rather than by an exception.
                model = null;
            }
        } finally {
            // Runs on every path: after a filled model, after a null result, and after a throw
            // from getColumnIndexOrThrow or a setter. Only the statement is closed; the connection
            // belongs to the caller and stays open.
            statement.close();
        }
        // The model holds only primitives, boxed values and Strings taken from the row, so it
        // stays usable after the statement that produced them has been closed.
        return model;
    }
}
