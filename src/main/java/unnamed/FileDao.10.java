/*
 * Loads the file records of one artist from the Files table and turns each row into a
 * FileViewModel. The static readArtistFiles receives the owning FileDao and an open DbConnection.
 * It prepares one parameterised query, looks up every column position once, then steps through the
 * rows and copies each column into a new model, testing for NULL so that SQL NULL stays null in
 * the model. Two columns go through the dao's DateConverter, and several integer columns become
 * Boolean flags. The statement is always closed before the list is returned, and any Throwable
 * leaves through rethrowUnchecked.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
    /**
     * One converter per FileDao instance. readArtistFiles reads it from the dao passed in and uses
     * it for both the dt2 and time columns, so the two always go through the same conversion.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final EntityAdapter entityAdapter;
    public final DatabaseHandle database;
    public final EntityAdapter secondEntityAdapter;

    // Reads every file of the given artist, leaving out cloud 20.
    public static final ArrayList readArtistFiles(Integer artistId, FileDao dao, DbConnection connection) {
        // Everything inside this try is wrapped: the null checks, preparing the query and reading
        // the rows. Any Throwable, checked or unchecked, is handed to rethrowUnchecked, so the
        // method declares no checked exceptions to its callers.
        try {
            // The dao is checked before its converter is read on the next line. If the two lines
            // were swapped, a null dao would fail on that field read instead of at this named
            // check.
            ParameterChecks.checkNotNull(dao, "this$0");
            // The same converter instance serves every row of this call.
            DateConverter converter = dao.dateConverter;
            // The connection is checked before prepare is called on it, so a null connection fails
            // at this check and no statement is created.
            ParameterChecks.checkNotNull(connection, "_connection");
            // Rows whose mCloudId is NULL are left out as well, because in SQL the test NULL <> 20
            // is not true. Rows with a NULL mArtistID never match the equality either. There is no
            // ORDER BY, so the list follows whatever row order the database yields.
            DbStatement statement = connection.prepare("SELECT * FROM Files WHERE Files.mArtistID=? AND Files.mCloudId<>20");
            // Declared outside the inner try so that it is still in scope once the finally block
            // has closed the statement.
            ArrayList list;
            try {
                // Parameter positions are 1-based, so position 1 is the single ? in the query.
                // intValue() unboxes artistId, so a null id throws NullPointerException here. That
                // happens after the statement is prepared, and the finally block still closes it.
                statement.bindLong(1, artistId.intValue());
                // Every column position is looked up by name once, before any row is read, and
                // reused for every row. Going by name keeps the reads correct whatever column
                // order SELECT * returns.
                int fIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "fId");
                int dt1Index = StatementUtil.getColumnIndexOrThrow(statement, "dt1");
                int dt2Index = StatementUtil.getColumnIndexOrThrow(statement, "dt2");
                int dt3Index = StatementUtil.getColumnIndexOrThrow(statement, "dt3");
                int fileKindIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_kind");
                int fileLinkIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_link");
                int driveNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drive_name");
                int driveDisplayNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drive_display_name");
                int fileIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_id");
                int fileNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_name");
                int fileMimeTypeIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_mimeType");
                int typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type");
                int parentIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "parent_id");
                int playUrlIndex = StatementUtil.getColumnIndexOrThrow(statement, "play_url");
                int fileExtIndex = StatementUtil.getColumnIndexOrThrow(statement, "file_ext");
                int rootIndex = StatementUtil.getColumnIndexOrThrow(statement, "root");
                int sizeIndex = StatementUtil.getColumnIndexOrThrow(statement, "size");
                int timeIndex = StatementUtil.getColumnIndexOrThrow(statement, "time");
                int albumIndex = StatementUtil.getColumnIndexOrThrow(statement, "mAlbum");
                int albumIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumID");
                int albumArtistIndex = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int albumArtistIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int authorIndex = StatementUtil.getColumnIndexOrThrow(statement, "mAuthor");
                int composerIndex = StatementUtil.getColumnIndexOrThrow(statement, "mComposer");
                int writerIndex = StatementUtil.getColumnIndexOrThrow(statement, "mWriter");
                int artistIndex = StatementUtil.getColumnIndexOrThrow(statement, "mArtist");
                int artistIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "mArtistID");
                int cloudIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "mCloudId");
                int cloudNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "mCloudName");
                int bitrateIndex = StatementUtil.getColumnIndexOrThrow(statement, "bitrate");
                int samplerateIndex = StatementUtil.getColumnIndexOrThrow(statement, "samplerate");
                int driveIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "driveId");
                int durationMsIndex = StatementUtil.getColumnIndexOrThrow(statement, "mDurationMs");
                int durationStringIndex = StatementUtil.getColumnIndexOrThrow(statement, "mDurationString");
                int genreIndex = StatementUtil.getColumnIndexOrThrow(statement, "mGenre");
                int colorIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "color_id");
                int isDownloadedIndex = StatementUtil.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int isFolderIndex = StatementUtil.getColumnIndexOrThrow(statement, "mIsFolder");
                int isUpdatedIndex = StatementUtil.getColumnIndexOrThrow(statement, "mIsUpdated");
                int mParentIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "mParentId");
                int titleIndex = StatementUtil.getColumnIndexOrThrow(statement, "mTitle");
                int detectedFilesNumberIndex = StatementUtil.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int totalAudioFilesAmountIndex = StatementUtil.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int usernameIndex = StatementUtil.getColumnIndexOrThrow(statement, "username");
                int passwordIndex = StatementUtil.getColumnIndexOrThrow(statement, "password");
                int thumbnailImageLinkIndex = StatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int expandedIndex = StatementUtil.getColumnIndexOrThrow(statement, "expanded");
                int trackDeezerIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "track_deezer_id");
                int albumDeezerIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
                int artistDeezerIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int yearIndex = StatementUtil.getColumnIndexOrThrow(statement, "mYear");
                int trashedIndex = StatementUtil.getColumnIndexOrThrow(statement, "trashed");
                int explicitlyTrashedIndex = StatementUtil.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int trackNumberIndex = StatementUtil.getColumnIndexOrThrow(statement, "track_number");
                int startPositionIndex = StatementUtil.getColumnIndexOrThrow(statement, "start_position");
                int endPositionIndex = StatementUtil.getColumnIndexOrThrow(statement, "end_position");
                int mainLinkIndex = StatementUtil.getColumnIndexOrThrow(statement, "main_link");
                int deviceMediaIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "deviceMediaId");
                int deviceFileIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "deviceFileId");
                int directoryTypeIndex = StatementUtil.getColumnIndexOrThrow(statement, "directory_type");
                int lastSeenTimestampIndex = StatementUtil.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int sampleRateIntIndex = StatementUtil.getColumnIndexOrThrow(statement, "sampleRateInt");
                int bitrateIntIndex = StatementUtil.getColumnIndexOrThrow(statement, "bitrateInt");
                int formatIndex = StatementUtil.getColumnIndexOrThrow(statement, "format");
                int subDirCountIndex = StatementUtil.getColumnIndexOrThrow(statement, "sub_dir_count");
                int audioFileCountIndex = StatementUtil.getColumnIndexOrThrow(statement, "audio_file_count");
                int ratingIndex = StatementUtil.getColumnIndexOrThrow(statement, "rating");
                // This is the last lookup. If any lookup above fails, no list is created and the
                // finally block still closes the statement.
                int lastModifiedDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // Created only after every lookup has succeeded. A query that matches no rows
                // leaves it empty, never null.
                list = new ArrayList<>();
                while (statement.step()) {
                    // Each pass builds a new model, so no state is carried from one row to the
                    // next.
                    FileViewModel model = new FileViewModel();
                    // fId is read without a null check. The (int) cast keeps only the low 32 bits
                    // of the long, so a stored 4294967297 would arrive as 1; the other int columns
                    // below are narrowed the same way.
                    model.setFId((int) statement.getLong(fIdIndex));
                    // This pattern repeats for most columns: isNull is tested before the value is
                    // read, so a SQL NULL reaches the model as null rather than as a number or
                    // text. For example, a NULL size gives setSize(null), not setSize(0).
                    if (statement.isNull(dt1Index)) {
                        model.setDt1(null);
                    } else {
                        // dt1 is stored in the model as the raw long, while dt2 and time are
                        // passed through the converter.
                        model.setDt1(statement.getLong(dt1Index));
                    }
                    // The same null rule in one expression: a NULL dt2 passes null to toDate, and
                    // a stored value is boxed into a Long first. Whatever toDate returns for each
                    // case becomes the model's dt2.
                    model.setDt2(converter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                    if (statement.isNull(dt3Index)) {
                        model.setDt3(null);
                    } else {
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
                    // Integer flag columns become Boolean in two steps: first read as an int or
                    // null, then turned into true for any non-zero value. For example, 1 or 2
                    // gives TRUE, 0 gives FALSE, and NULL stays null.
                    Number rootFlag;
                    if (statement.isNull(rootIndex)) {
                        rootFlag = null;
                    } else {
                        rootFlag = (int) statement.getLong(rootIndex);
                    }
                    // With rootFlag holding 0 the model gets FALSE; with it null, setRoot receives
                    // null and not FALSE.
                    model.setRoot(rootFlag != null ? Boolean.valueOf(rootFlag.intValue() != 0) : null);
                    if (statement.isNull(sizeIndex)) {
                        model.setSize(null);
                    } else {
                        model.setSize(statement.getLong(sizeIndex));
                    }
                    // time takes the same route as dt2: a nullable Long handed to the shared
                    // converter.
                    Long timeMillis;
                    if (statement.isNull(timeIndex)) {
                        timeMillis = null;
                    } else {
                        timeMillis = statement.getLong(timeIndex);
                    }
                    model.setTime(converter.toDate(timeMillis));
                    if (statement.isNull(albumIndex)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.getText(albumIndex));
                    }
                    if (statement.isNull(albumIdIndex)) {
                        model.setMAlbumID(null);
                    } else {
                        // mAlbumID is narrowed to int. mParentId, the start and end positions and
                        // the two device ids further down are kept as long.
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
                    // Every returned row matched mArtistID = ?, so this value equals artistId for
                    // each model in the list.
                    if (statement.isNull(artistIdIndex)) {
                        model.setMArtistID(null);
                    } else {
                        model.setMArtistID((int) statement.getLong(artistIdIndex));
                    }
                    // Because of the WHERE clause, every row that reaches this point has a
                    // non-NULL mCloudId other than 20.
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
                    // bitrate and samplerate are read as text. Their numeric forms come separately
                    // from bitrateInt and sampleRateInt further down, and each pair is set
                    // independently, with no check that the two agree.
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
                    // mDurationMs is copied as a long with no narrowing, unlike the id columns
                    // that are cast to int.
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
                    // mIsDownloaded uses the same 0 / non-zero rule as root, so a NULL cell stays
                    // null rather than becoming false.
                    Number isDownloadedFlag;
                    if (statement.isNull(isDownloadedIndex)) {
                        isDownloadedFlag = null;
                    } else {
                        isDownloadedFlag = (int) statement.getLong(isDownloadedIndex);
                    }
                    model.setMIsDownloaded(isDownloadedFlag != null ? Boolean.valueOf(isDownloadedFlag.intValue() != 0) : null);
                    // mIsFolder follows the same rule; a stored 0 gives FALSE.
                    Number isFolderFlag;
                    if (statement.isNull(isFolderIndex)) {
                        isFolderFlag = null;
                    } else {
                        isFolderFlag = (int) statement.getLong(isFolderIndex);
                    }
                    model.setMIsFolder(isFolderFlag != null ? Boolean.valueOf(isFolderFlag.intValue() != 0) : null);
                    // mIsUpdated follows the same rule; a stored 1 gives TRUE.
                    Number isUpdatedFlag;
                    if (statement.isNull(isUpdatedIndex)) {
                        isUpdatedFlag = null;
                    } else {
                        isUpdatedFlag = (int) statement.getLong(isUpdatedIndex);
                    }
                    model.setMIsUpdated(isUpdatedFlag != null ? Boolean.valueOf(isUpdatedFlag.intValue() != 0) : null);
                    // mParentId is a long, separate from the text column parent_id read earlier.
                    // Both are copied exactly as stored.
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
                    // The two count columns are narrowed to int, each keeping its own null.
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
                    if (statement.isNull(thumbnailImageLinkIndex)) {
                        model.setThumbnailimage_link(null);
                    } else {
                        model.setThumbnailimage_link(statement.getText(thumbnailImageLinkIndex));
                    }
                    // expanded uses the same int-to-Boolean rule as the other flags.
                    Number expandedFlag;
                    if (statement.isNull(expandedIndex)) {
                        expandedFlag = null;
                    } else {
                        expandedFlag = (int) statement.getLong(expandedIndex);
                    }
                    model.setExpanded(expandedFlag != null ? Boolean.valueOf(expandedFlag.intValue() != 0) : null);
                    // Of the three external id columns, only this first one stays a long. The
                    // album and artist ones after it are narrowed to int.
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
                    // trashed and explicitlyTrashed are converted separately and each keeps its
                    // own null, so one can be TRUE while the other is null.
                    Number trashedFlag;
                    if (statement.isNull(trashedIndex)) {
                        trashedFlag = null;
                    } else {
                        trashedFlag = (int) statement.getLong(trashedIndex);
                    }
                    model.setTrashed(trashedFlag != null ? Boolean.valueOf(trashedFlag.intValue() != 0) : null);
                    Number explicitlyTrashedFlag;
                    if (statement.isNull(explicitlyTrashedIndex)) {
                        explicitlyTrashedFlag = null;
                    } else {
                        explicitlyTrashedFlag = (int) statement.getLong(explicitlyTrashedIndex);
                    }
                    model.setExplicitlyTrashed(explicitlyTrashedFlag != null ? Boolean.valueOf(explicitlyTrashedFlag.intValue() != 0) : null);
                    if (statement.isNull(trackNumberIndex)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.getLong(trackNumberIndex));
                    }
                    // start_position and end_position are independent nullable longs, and nothing
                    // here compares them with each other.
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
                    // The two device ids are kept as long, each with its own null check.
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
                    // directory_type is read without an isNull test, so whatever getText yields
                    // for a NULL cell is passed straight to toDirectoryType.
                    model.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                    // lastSeenTimestamp has no isNull test either. It is read as a plain long, so
                    // the model never receives null for it.
                    model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                    // sampleRateInt and bitrateInt are the numeric counterparts of the text
                    // samplerate and bitrate columns read earlier.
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
                    // rating is read without a null check and narrowed to int, so the model always
                    // receives a number for it.
                    model.setRating((int) statement.getLong(ratingIndex));
                    if (statement.isNull(lastModifiedDateIndex)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                    }
                    // Models are added in the order step() returns the rows.
                    list.add(model);
                }
            } finally {
                // Runs on normal exit and on any exception from binding, column lookup or row
                // reading. The prepared statement is therefore released before the list is
                // returned or the failure is rethrown.
                statement.close();
            }
            // Reached only after the finally block has closed the statement, so the caller gets a
            // fully built list and never one that is still being filled.
            return list;
        } catch (Throwable undeclared) {
            // The value from rethrowUnchecked is thrown with throw, so the compiler treats this
            // path as ending here even though the method declares no exceptions. Checked and
            // unchecked failures both leave through this line.
            throw rethrowUnchecked(undeclared);
        }
    }
}
