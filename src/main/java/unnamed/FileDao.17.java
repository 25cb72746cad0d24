/*
 * Looks up the root entry of a drive in the Files table and turns that one row into a
 * FileViewModel. getDriveRoot binds the drive id, resolves every column position by name, then
 * reads the first matching row field by field. Integer flag columns become Booleans, and two
 * epoch-style columns become dates through the DateConverter held by the FileDao instance. The
 * statement is closed in a finally block, so callers get either a fully built model or null, and
 * the statement is never left open whether the read succeeds, finds nothing or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * Holds the shared date converter and the write adapters for file rows. The read path here is a
 * static method that takes the instance as an argument, so it only needs the instance to reach
 * dateConverter.
 */
public final class FileDao {
    /**
     * Made once per FileDao and reused for every read through that instance. getDriveRoot applies
     * it to the dt2 and time columns, and to no other column.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * These three adapters are final with no initializer, so every constructor must assign each of
     * them exactly once. After that they stay fixed for the life of the instance. getDriveRoot
     * reads none of them.
     */
    public final EntityWriteAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityWriteAdapter upsertAdapter;

    /** Reads the drive or device root entry of the given drive, or null if there is none. */
    public static final FileViewModel getDriveRoot(int driveId, FileDao dao, DbConnection connection) throws Exception {
        // The dao is dereferenced before anything else, so a null dao throws a
        // NullPointerException before any statement is prepared and before there is anything to
        // close.
        DateConverter converter = dao.dateConverter;
        // Matches rows of the given drive whose mime type is either DRIVE or DEVICE. There is no
        // ORDER BY, so if both kinds of row exist for one drive, standard SQL leaves unspecified
        // which of them comes back first. Only that first row is used below.
        DbStatement statement = connection.prepare("Select * from Files where driveId=? AND (file_mimeType=\"DRIVE\" OR file_mimeType=\"DEVICE\")");
        // The int drive id is widened to long only because the bind call takes a long. Widening
        // never changes the value, so a driveId of 7 binds as 7L.
        long driveIdArg = driveId;
        FileViewModel model;
        try {
            // Parameter positions are 1-based, so 1 fills the single question mark in the query.
            // Binding must happen before step() runs the statement.
            statement.bindLong(1, driveIdArg);
            // Every column position is looked up by name once, before any row is read, so the
            // per-field reads below use plain integer indices. If any lookup throws, control goes
            // straight to the finally block, which still closes the statement.
            int fIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "fId");
            int dt1Index = StatementColumns.getColumnIndexOrThrow(statement, "dt1");
            int dt2Index = StatementColumns.getColumnIndexOrThrow(statement, "dt2");
            int dt3Index = StatementColumns.getColumnIndexOrThrow(statement, "dt3");
            int fileKindIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_kind");
            int fileLinkIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_link");
            int driveNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "drive_name");
            int driveDisplayNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "drive_display_name");
            int fileIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_id");
            int fileNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_name");
            int fileMimeTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_mimeType");
            int typeIndex = StatementColumns.getColumnIndexOrThrow(statement, "type");
            int parentIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "parent_id");
            int playUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "play_url");
            int fileExtIndex = StatementColumns.getColumnIndexOrThrow(statement, "file_ext");
            int rootIndex = StatementColumns.getColumnIndexOrThrow(statement, "root");
            int sizeIndex = StatementColumns.getColumnIndexOrThrow(statement, "size");
            int timeIndex = StatementColumns.getColumnIndexOrThrow(statement, "time");
            int albumIndex = StatementColumns.getColumnIndexOrThrow(statement, "mAlbum");
            int albumIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumID");
            int albumArtistIndex = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumArtist");
            int albumArtistIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "mAlbumArtistID");
            int authorIndex = StatementColumns.getColumnIndexOrThrow(statement, "mAuthor");
            int composerIndex = StatementColumns.getColumnIndexOrThrow(statement, "mComposer");
            int writerIndex = StatementColumns.getColumnIndexOrThrow(statement, "mWriter");
            int artistIndex = StatementColumns.getColumnIndexOrThrow(statement, "mArtist");
            int artistIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "mArtistID");
            int cloudIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "mCloudId");
            int cloudNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "mCloudName");
            int bitrateIndex = StatementColumns.getColumnIndexOrThrow(statement, "bitrate");
            int samplerateIndex = StatementColumns.getColumnIndexOrThrow(statement, "samplerate");
            int driveIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "driveId");
            int durationMsIndex = StatementColumns.getColumnIndexOrThrow(statement, "mDurationMs");
            int durationStringIndex = StatementColumns.getColumnIndexOrThrow(statement, "mDurationString");
            int genreIndex = StatementColumns.getColumnIndexOrThrow(statement, "mGenre");
            int colorIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "color_id");
            int isDownloadedIndex = StatementColumns.getColumnIndexOrThrow(statement, "mIsDownloaded");
            int isFolderIndex = StatementColumns.getColumnIndexOrThrow(statement, "mIsFolder");
            int isUpdatedIndex = StatementColumns.getColumnIndexOrThrow(statement, "mIsUpdated");
            int parentIdLongIndex = StatementColumns.getColumnIndexOrThrow(statement, "mParentId");
            int titleIndex = StatementColumns.getColumnIndexOrThrow(statement, "mTitle");
            int detectedFilesNumberIndex = StatementColumns.getColumnIndexOrThrow(statement, "detectedfilesNumber");
            int totalAudioFilesAmountIndex = StatementColumns.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
            int usernameIndex = StatementColumns.getColumnIndexOrThrow(statement, "username");
            int passwordIndex = StatementColumns.getColumnIndexOrThrow(statement, "password");
            int thumbnailLinkIndex = StatementColumns.getColumnIndexOrThrow(statement, "thumbnailimage_link");
            int expandedIndex = StatementColumns.getColumnIndexOrThrow(statement, "expanded");
            int trackDeezerIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "track_deezer_id");
            int albumDeezerIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "album_deezer_id");
            int artistDeezerIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "artist_deezer_id");
            int yearIndex = StatementColumns.getColumnIndexOrThrow(statement, "mYear");
            int trashedIndex = StatementColumns.getColumnIndexOrThrow(statement, "trashed");
            int explicitlyTrashedIndex = StatementColumns.getColumnIndexOrThrow(statement, "explicitlyTrashed");
            int trackNumberIndex = StatementColumns.getColumnIndexOrThrow(statement, "track_number");
            int startPositionIndex = StatementColumns.getColumnIndexOrThrow(statement, "start_position");
            int endPositionIndex = StatementColumns.getColumnIndexOrThrow(statement, "end_position");
            int mainLinkIndex = StatementColumns.getColumnIndexOrThrow(statement, "main_link");
            int deviceMediaIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "deviceMediaId");
            int deviceFileIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "deviceFileId");
            int directoryTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "directory_type");
            int lastSeenTimestampIndex = StatementColumns.getColumnIndexOrThrow(statement, "last_seen_timestamp");
            int sampleRateIntIndex = StatementColumns.getColumnIndexOrThrow(statement, "sampleRateInt");
            int bitrateIntIndex = StatementColumns.getColumnIndexOrThrow(statement, "bitrateInt");
            int formatIndex = StatementColumns.getColumnIndexOrThrow(statement, "format");
            int subDirCountIndex = StatementColumns.getColumnIndexOrThrow(statement, "sub_dir_count");
            int audioFileCountIndex = StatementColumns.getColumnIndexOrThrow(statement, "audio_file_count");
            int ratingIndex = StatementColumns.getColumnIndexOrThrow(statement, "rating");
            int lastModifiedDateIndex = StatementColumns.getColumnIndexOrThrow(statement, "mLastModifiedDate");
            // step() is called only once, so at most one row is ever turned into a model. A false
            // result means no row matched, and the method then returns null instead of an empty
            // model.
            if (statement.step()) {
                model = new FileViewModel();
                // fId is read with no null check and narrowed to int. A stored value above
                // Integer.MAX_VALUE keeps only its low 32 bits.
                model.setFId((int) statement.getLong(fIdIndex));
                // dt1 is stored as the raw long from the column, with no date conversion. Compare
                // dt2 and time, which go through the converter.
                if (statement.isNull(dt1Index)) {
                    model.setDt1(null);
                } else {
                    model.setDt1(statement.getLong(dt1Index));
                }
                // A null column reaches toDate as a null Long rather than being skipped, so what a
                // missing dt2 becomes is up to the converter. A non-null value is boxed before the
                // call.
                model.setDt2(converter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                if (statement.isNull(dt3Index)) {
                    model.setDt3(null);
                } else {
                    // dt3 is read as text, unlike dt1 and dt2, which are numeric.
                    model.setDt3(statement.getText(dt3Index));
                }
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
                // Boolean columns are stored as integers. The value is first read into a nullable
                // Number so that SQL NULL stays null in the model instead of becoming false. For
                // example, a stored 2 gives true, 0 gives false and NULL gives null.
                Number rootValue;
                if (statement.isNull(rootIndex)) {
                    rootValue = null;
                } else {
                    rootValue = (int) statement.getLong(rootIndex);
                }
                // This local is always false and is used only in the explicitlyTrashed mapping
                // further down, where it supplies the false result for a stored zero.
                boolean notExplicitlyTrashed = false;
                // Any nonzero integer counts as true. The narrowing to int happens before the
                // test, so a stored 4294967296 becomes 0 and maps to false.
                model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                if (statement.isNull(sizeIndex)) {
                    model.setSize(null);
                } else {
                    model.setSize(statement.getLong(sizeIndex));
                }
                // time is converted exactly like dt2: null passes through to the converter, and a
                // number is boxed first.
                model.setTime(converter.toDate(statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex))));
                if (statement.isNull(albumIndex)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(albumIndex));
                }
                if (statement.isNull(albumIdIndex)) {
                    model.setMAlbumID(null);
                } else {
                    // Album, album artist, artist and cloud ids are narrowed from long to int. For
                    // example, 4294967297 becomes 1, because only the low 32 bits survive the
                    // cast.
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
                if (statement.isNull(bitrateIndex)) {
                    model.setBitrate(null);
                } else {
                    // bitrate and samplerate are copied as text here. The separate bitrateInt and
                    // sampleRateInt columns further down hold integer forms, and the two forms are
                    // read independently with no cross-check.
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
                    // driveId is read back from the row rather than copied from the argument.
                    // Because the query filters on it, a matched row normally carries the same
                    // value that was bound.
                    model.setDriveId((int) statement.getLong(driveIdIndex));
                }
                if (statement.isNull(durationMsIndex)) {
                    model.setMDurationMs(null);
                } else {
                    // Duration in milliseconds keeps the full long range. The text duration beside
                    // it is copied as stored, and nothing reconciles the two.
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
                Number isDownloadedValue;
                if (statement.isNull(isDownloadedIndex)) {
                    isDownloadedValue = null;
                } else {
                    isDownloadedValue = (int) statement.getLong(isDownloadedIndex);
                }
                // Same nullable integer-to-Boolean mapping as root: NULL gives null, 0 gives
                // false, and any other value gives true.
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
                // mParentId is kept as a long, separate from the text parent_id read earlier. The
                // two parent columns are independent, and either can be null on its own.
                if (statement.isNull(parentIdLongIndex)) {
                    model.setMParentId(null);
                } else {
                    model.setMParentId(statement.getLong(parentIdLongIndex));
                }
                if (statement.isNull(titleIndex)) {
                    model.setMTitle(null);
                } else {
                    model.setMTitle(statement.getText(titleIndex));
                }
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
                    // Credential columns are copied as text exactly as stored, with null kept as
                    // null. No transformation is applied to them.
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
                Number expandedValue;
                if (statement.isNull(expandedIndex)) {
                    expandedValue = null;
                } else {
                    expandedValue = (int) statement.getLong(expandedIndex);
                }
                // expanded follows the same three-way mapping: null, false for zero, true for
                // nonzero.
                model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                if (statement.isNull(trackDeezerIdIndex)) {
                    model.setTrack_deezer_id(null);
                } else {
                    // The first of these three external id columns keeps a full long. The album
                    // and artist ids that follow are narrowed to int and can lose high bits.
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
                    // Year is stored as an integer column and narrowed to int. NULL stays null.
                    model.setMYear((int) statement.getLong(yearIndex));
                }
                Number trashedValue;
                if (statement.isNull(trashedIndex)) {
                    trashedValue = null;
                } else {
                    trashedValue = (int) statement.getLong(trashedIndex);
                }
                // trashed uses the same nullable Boolean mapping as the other flag columns.
                model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                Number explicitlyTrashedValue;
                if (statement.isNull(explicitlyTrashedIndex)) {
                    explicitlyTrashedValue = null;
                } else {
                    explicitlyTrashedValue = (int) statement.getLong(explicitlyTrashedIndex);
                }
                // A nonzero value gives true. Otherwise the always-false local is used, so 0 gives
                // false and NULL still gives null, the same outcome as the other flags.
                model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0 ? true : notExplicitlyTrashed) : null);
                if (statement.isNull(trackNumberIndex)) {
                    model.setTrack_number(null);
                } else {
                    model.setTrack_number((int) statement.getLong(trackNumberIndex));
                }
                if (statement.isNull(startPositionIndex)) {
                    model.setStart_position(null);
                } else {
                    // Start and end positions are kept as longs with no narrowing. Nothing here
                    // checks that start is at or below end.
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
                    // Device media and file ids are read as full longs. Each stays null when its
                    // column is NULL.
                    model.setDeviceMediaId(statement.getLong(deviceMediaIdIndex));
                }
                if (statement.isNull(deviceFileIdIndex)) {
                    model.setDeviceFileId(null);
                } else {
                    model.setDeviceFileId(statement.getLong(deviceFileIdIndex));
                }
                // directory_type has no null check. The raw text, whatever getText returns for it,
                // goes straight to toDirectoryType, so that method decides how a missing value
                // maps.
                model.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                // last_seen_timestamp is read as a primitive long with no null check, so this
                // field can never be set to null from here.
                model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                if (statement.isNull(sampleRateIntIndex)) {
                    model.setSampleRateInt(null);
                } else {
                    // Integer sample rate and bitrate are narrowed to int. They are kept apart
                    // from the text forms read earlier.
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
                    // Subdirectory and audio file counts are narrowed to int, and each is null
                    // when its column is NULL.
                    model.setSubDirCount((int) statement.getLong(subDirCountIndex));
                }
                if (statement.isNull(audioFileCountIndex)) {
                    model.setAudioFileCount(null);
                } else {
                    model.setAudioFileCount((int) statement.getLong(audioFileCountIndex));
                }
                // rating is read unconditionally and narrowed to int. Unlike most fields, there is
                // no null branch, so it always receives a primitive value.
                model.setRating((int) statement.getLong(ratingIndex));
                if (statement.isNull(lastModifiedDateIndex)) {
                    model.setMLastModifiedDate(null);
                } else {
                    // mLastModifiedDate stays a raw long and does not go through the converter,
                    // unlike time and dt2.
                    model.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                }
            } else {
                // Null signals that the drive has no DRIVE or DEVICE row. Callers must check for
                // it before using the result.
                model = null;
            }
        } finally {
            // Closing here runs on every path: after a successful read, when no row matched, and
            // when a lookup or read throws. The statement is therefore never returned to the
            // caller open.
            statement.close();
        }
        // The model is fully built before it is returned, since all fields are set inside the try
        // block. An exception from any read propagates to the caller and no partial model escapes.
        return model;
    }
}
