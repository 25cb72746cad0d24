/*
 * Reads the files of one playlist from an SQL store and turns each result row into a
 * FileViewModel. The static query method prepares a statement on a connection the caller supplies
 * and binds the playlist id and a lower bound for "created". It then resolves every column
 * position by name once and steps through the rows, copying each column into a new model. SQL NULL
 * becomes null and integer flags become Boolean. Two time columns go through the DateConverter of
 * the FileDao instance passed in, so that instance must exist before the call. Once prepared, the
 * statement is closed before the method returns or throws; the connection is left open for the
 * caller.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * getPlaylistFiles is static and reaches instance state only through its dao argument, and the
 * only field it reads from that argument is dateConverter.
 */
public final class FileDao {
    /**
     * Each FileDao creates its own converter. getPlaylistFiles uses it to turn the raw dt2 and
     * time values, each a nullable Long, into the model's date fields, passing null when the
     * column is NULL.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final EntityWriteAdapter deleteAdapter;
    public final Database database;
    public final EntityWriteAdapter updateAdapter;

    // Files of a playlist whose "created" is later than the given value, ordered by album and track number.
    public static final ArrayList getPlaylistFiles(long playlistId, Long created, FileDao dao, DbConnection connection) throws Exception {
        // The converter is read once before the loop so every row reuses it. A null dao fails here
        // with NullPointerException before any statement is prepared.
        DateConverter dateConverter = dao.dateConverter;
        // The statement is prepared outside the try, so if prepare itself throws there is nothing
        // to close. The join keeps only Files rows whose file_link matches a PlayListitem link of
        // the requested playlist. GROUP BY Files.file_link makes a file listed several times in
        // the playlist come back as a single row. Rows with the same mAlbum are then ordered by
        // ascending track_number.
        DbStatement statement = connection.prepare("SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.mAlbum ASC, Files.track_number ASC");
        ArrayList list;
        try {
            // Placeholders are 1-based and follow their order in the SQL: 1 is the playlist id and
            // 2 is the created bound.
            statement.bindLong(1, playlistId);
            // created is a boxed Long that is unboxed for bindLong, so a null created throws
            // NullPointerException here, and the finally block still closes the statement. The
            // comparison is strict: a row whose created equals the bound is excluded, and a bound
            // of 0 keeps every row whose created value is positive.
            statement.bindLong(2, created);
            // Each column position is looked up by name once, before the loop, so the per-row code
            // reads by index only. The names must match the Files columns as spelled here, for
            // example mAlbum and detectedfilesNumber.
            int fIdColumn = StatementUtils.columnIndexOrThrow(statement, "fId");
            int dt1Column = StatementUtils.columnIndexOrThrow(statement, "dt1");
            int dt2Column = StatementUtils.columnIndexOrThrow(statement, "dt2");
            int dt3Column = StatementUtils.columnIndexOrThrow(statement, "dt3");
            int fileKindColumn = StatementUtils.columnIndexOrThrow(statement, "file_kind");
            int fileLinkColumn = StatementUtils.columnIndexOrThrow(statement, "file_link");
            int driveNameColumn = StatementUtils.columnIndexOrThrow(statement, "drive_name");
            int driveDisplayNameColumn = StatementUtils.columnIndexOrThrow(statement, "drive_display_name");
            int fileIdColumn = StatementUtils.columnIndexOrThrow(statement, "file_id");
            int fileNameColumn = StatementUtils.columnIndexOrThrow(statement, "file_name");
            int fileMimeTypeColumn = StatementUtils.columnIndexOrThrow(statement, "file_mimeType");
            int typeColumn = StatementUtils.columnIndexOrThrow(statement, "type");
            int parentIdColumn = StatementUtils.columnIndexOrThrow(statement, "parent_id");
            int playUrlColumn = StatementUtils.columnIndexOrThrow(statement, "play_url");
            int fileExtColumn = StatementUtils.columnIndexOrThrow(statement, "file_ext");
            int rootColumn = StatementUtils.columnIndexOrThrow(statement, "root");
            int sizeColumn = StatementUtils.columnIndexOrThrow(statement, "size");
            int timeColumn = StatementUtils.columnIndexOrThrow(statement, "time");
            int albumColumn = StatementUtils.columnIndexOrThrow(statement, "mAlbum");
            int albumIdColumn = StatementUtils.columnIndexOrThrow(statement, "mAlbumID");
            int albumArtistColumn = StatementUtils.columnIndexOrThrow(statement, "mAlbumArtist");
            int albumArtistIdColumn = StatementUtils.columnIndexOrThrow(statement, "mAlbumArtistID");
            int authorColumn = StatementUtils.columnIndexOrThrow(statement, "mAuthor");
            int composerColumn = StatementUtils.columnIndexOrThrow(statement, "mComposer");
            int writerColumn = StatementUtils.columnIndexOrThrow(statement, "mWriter");
            int artistColumn = StatementUtils.columnIndexOrThrow(statement, "mArtist");
            int artistIdColumn = StatementUtils.columnIndexOrThrow(statement, "mArtistID");
            int cloudIdColumn = StatementUtils.columnIndexOrThrow(statement, "mCloudId");
            int cloudNameColumn = StatementUtils.columnIndexOrThrow(statement, "mCloudName");
            int bitrateColumn = StatementUtils.columnIndexOrThrow(statement, "bitrate");
            int samplerateColumn = StatementUtils.columnIndexOrThrow(statement, "samplerate");
            int driveIdColumn = StatementUtils.columnIndexOrThrow(statement, "driveId");
            int durationMsColumn = StatementUtils.columnIndexOrThrow(statement, "mDurationMs");
            int durationStringColumn = StatementUtils.columnIndexOrThrow(statement, "mDurationString");
            int genreColumn = StatementUtils.columnIndexOrThrow(statement, "mGenre");
            int colorIdColumn = StatementUtils.columnIndexOrThrow(statement, "color_id");
            int isDownloadedColumn = StatementUtils.columnIndexOrThrow(statement, "mIsDownloaded");
            int isFolderColumn = StatementUtils.columnIndexOrThrow(statement, "mIsFolder");
            int isUpdatedColumn = StatementUtils.columnIndexOrThrow(statement, "mIsUpdated");
            int mParentIdColumn = StatementUtils.columnIndexOrThrow(statement, "mParentId");
            int titleColumn = StatementUtils.columnIndexOrThrow(statement, "mTitle");
            int detectedFilesNumberColumn = StatementUtils.columnIndexOrThrow(statement, "detectedfilesNumber");
            int totalAudioFilesAmountColumn = StatementUtils.columnIndexOrThrow(statement, "totalAudioFilesAmount");
            int usernameColumn = StatementUtils.columnIndexOrThrow(statement, "username");
            int passwordColumn = StatementUtils.columnIndexOrThrow(statement, "password");
            int thumbnailLinkColumn = StatementUtils.columnIndexOrThrow(statement, "thumbnailimage_link");
            int expandedColumn = StatementUtils.columnIndexOrThrow(statement, "expanded");
            int trackDeezerIdColumn = StatementUtils.columnIndexOrThrow(statement, "track_deezer_id");
            int albumDeezerIdColumn = StatementUtils.columnIndexOrThrow(statement, "album_deezer_id");
            int artistDeezerIdColumn = StatementUtils.columnIndexOrThrow(statement, "artist_deezer_id");
            int yearColumn = StatementUtils.columnIndexOrThrow(statement, "mYear");
            int trashedColumn = StatementUtils.columnIndexOrThrow(statement, "trashed");
            int explicitlyTrashedColumn = StatementUtils.columnIndexOrThrow(statement, "explicitlyTrashed");
            int trackNumberColumn = StatementUtils.columnIndexOrThrow(statement, "track_number");
            int startPositionColumn = StatementUtils.columnIndexOrThrow(statement, "start_position");
            int endPositionColumn = StatementUtils.columnIndexOrThrow(statement, "end_position");
            int mainLinkColumn = StatementUtils.columnIndexOrThrow(statement, "main_link");
            int deviceMediaIdColumn = StatementUtils.columnIndexOrThrow(statement, "deviceMediaId");
            int deviceFileIdColumn = StatementUtils.columnIndexOrThrow(statement, "deviceFileId");
            int directoryTypeColumn = StatementUtils.columnIndexOrThrow(statement, "directory_type");
            int lastSeenTimestampColumn = StatementUtils.columnIndexOrThrow(statement, "last_seen_timestamp");
            int sampleRateIntColumn = StatementUtils.columnIndexOrThrow(statement, "sampleRateInt");
            int bitrateIntColumn = StatementUtils.columnIndexOrThrow(statement, "bitrateInt");
            int formatColumn = StatementUtils.columnIndexOrThrow(statement, "format");
            int subDirCountColumn = StatementUtils.columnIndexOrThrow(statement, "sub_dir_count");
            int audioFileCountColumn = StatementUtils.columnIndexOrThrow(statement, "audio_file_count");
            int ratingColumn = StatementUtils.columnIndexOrThrow(statement, "rating");
            int lastModifiedDateColumn = StatementUtils.columnIndexOrThrow(statement, "mLastModifiedDate");
            // The list is created only after every column lookup has returned. With no matching
            // rows the loop never runs and an empty list, not null, is returned.
            list = new ArrayList<>();
            // step moves to the next row and returns false after the last one. Each iteration
            // builds a separate model, so the list holds one entry per result row, in ORDER BY
            // order.
            while (statement.step()) {
                FileViewModel model = new FileViewModel();
                // fId is read with no NULL check and narrowed to int. The cast keeps only the low
                // 32 bits, so a stored 4294967297 arrives as 1; every (int) cast below narrows the
                // same way.
                model.setFId((int) statement.getLong(fIdColumn));
                if (statement.isNull(dt1Column)) {
                    model.setDt1(null);
                } else {
                    model.setDt1(statement.getLong(dt1Column));
                }
                // This is the same NULL handling written inline: NULL becomes a null Long passed
                // to the converter, otherwise the stored number is boxed and converted.
                model.setDt2(dateConverter.toDate(statement.isNull(dt2Column) ? null : Long.valueOf(statement.getLong(dt2Column))));
                if (statement.isNull(dt3Column)) {
                    model.setDt3(null);
                } else {
                    // dt3 is read as text, while dt1 stays a raw Long and dt2 becomes a converted
                    // date, so the three dt columns each keep a different type.
                    model.setDt3(statement.getText(dt3Column));
                }
                if (statement.isNull(fileKindColumn)) {
                    model.setFile_kind(null);
                } else {
                    model.setFile_kind(statement.getText(fileKindColumn));
                }
                if (statement.isNull(fileLinkColumn)) {
                    model.setFile_link(null);
                } else {
                    model.setFile_link(statement.getText(fileLinkColumn));
                }
                if (statement.isNull(driveNameColumn)) {
                    model.setDrive_name(null);
                } else {
                    model.setDrive_name(statement.getText(driveNameColumn));
                }
                if (statement.isNull(driveDisplayNameColumn)) {
                    model.setDrive_display_name(null);
                } else {
                    model.setDrive_display_name(statement.getText(driveDisplayNameColumn));
                }
                if (statement.isNull(fileIdColumn)) {
                    model.setFile_id(null);
                } else {
                    model.setFile_id(statement.getText(fileIdColumn));
                }
                if (statement.isNull(fileNameColumn)) {
                    model.setFile_name(null);
                } else {
                    model.setFile_name(statement.getText(fileNameColumn));
                }
                if (statement.isNull(fileMimeTypeColumn)) {
                    model.setFile_mimeType(null);
                } else {
                    model.setFile_mimeType(statement.getText(fileMimeTypeColumn));
                }
                if (statement.isNull(typeColumn)) {
                    model.setType(null);
                } else {
                    model.setType(statement.getText(typeColumn));
                }
                // parent_id is copied as text, while mParentId further down is copied as a long;
                // the two are read independently and neither is derived from the other.
                if (statement.isNull(parentIdColumn)) {
                    model.setParent_id(null);
                } else {
                    model.setParent_id(statement.getText(parentIdColumn));
                }
                if (statement.isNull(playUrlColumn)) {
                    model.setPlay_url(null);
                } else {
                    model.setPlay_url(statement.getText(playUrlColumn));
                }
                if (statement.isNull(fileExtColumn)) {
                    model.setFile_ext(null);
                } else {
                    model.setFile_ext(statement.getText(fileExtColumn));
                }
                // root is stored as an integer flag. It is held in a Number here so that NULL can
                // stay null instead of collapsing to false.
                Number rootValue;
                if (statement.isNull(rootColumn)) {
                    rootValue = null;
                } else {
                    rootValue = (int) statement.getLong(rootColumn);
                }
                // NULL gives null, 0 gives false and any other value gives true, so both 1 and 2
                // give true. The test runs after the int cast, so only the low 32 bits count.
                model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                if (statement.isNull(sizeColumn)) {
                    model.setSize(null);
                } else {
                    model.setSize(statement.getLong(sizeColumn));
                }
                Long timeValue;
                if (statement.isNull(timeColumn)) {
                    timeValue = null;
                } else {
                    timeValue = statement.getLong(timeColumn);
                }
                // time goes through the same converter as dt2, and a NULL time reaches toDate as
                // null.
                model.setTime(dateConverter.toDate(timeValue));
                if (statement.isNull(albumColumn)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(albumColumn));
                }
                if (statement.isNull(albumIdColumn)) {
                    model.setMAlbumID(null);
                } else {
                    // The album, album-artist and artist ids are narrowed to int, while mParentId,
                    // the start and end positions and the device ids further down keep their full
                    // long value.
                    model.setMAlbumID((int) statement.getLong(albumIdColumn));
                }
                if (statement.isNull(albumArtistColumn)) {
                    model.setMAlbumArtist(null);
                } else {
                    model.setMAlbumArtist(statement.getText(albumArtistColumn));
                }
                if (statement.isNull(albumArtistIdColumn)) {
                    model.setMAlbumArtistID(null);
                } else {
                    model.setMAlbumArtistID((int) statement.getLong(albumArtistIdColumn));
                }
                if (statement.isNull(authorColumn)) {
                    model.setMAuthor(null);
                } else {
                    model.setMAuthor(statement.getText(authorColumn));
                }
                if (statement.isNull(composerColumn)) {
                    model.setMComposer(null);
                } else {
                    model.setMComposer(statement.getText(composerColumn));
                }
                if (statement.isNull(writerColumn)) {
                    model.setMWriter(null);
                } else {
                    model.setMWriter(statement.getText(writerColumn));
                }
                if (statement.isNull(artistColumn)) {
                    model.setMArtist(null);
                } else {
                    model.setMArtist(statement.getText(artistColumn));
                }
                if (statement.isNull(artistIdColumn)) {
                    model.setMArtistID(null);
                } else {
                    model.setMArtistID((int) statement.getLong(artistIdColumn));
                }
                if (statement.isNull(cloudIdColumn)) {
                    model.setMCloudId(null);
                } else {
                    model.setMCloudId((int) statement.getLong(cloudIdColumn));
                }
                if (statement.isNull(cloudNameColumn)) {
                    model.setMCloudName(null);
                } else {
                    model.setMCloudName(statement.getText(cloudNameColumn));
                }
                // bitrate and samplerate are copied as text here; the separate bitrateInt and
                // sampleRateInt columns further down are read as numbers, and neither form is
                // computed from the other.
                if (statement.isNull(bitrateColumn)) {
                    model.setBitrate(null);
                } else {
                    model.setBitrate(statement.getText(bitrateColumn));
                }
                if (statement.isNull(samplerateColumn)) {
                    model.setSamplerate(null);
                } else {
                    model.setSamplerate(statement.getText(samplerateColumn));
                }
                if (statement.isNull(driveIdColumn)) {
                    model.setDriveId(null);
                } else {
                    model.setDriveId((int) statement.getLong(driveIdColumn));
                }
                // mDurationMs and mDurationString are two separate columns copied as stored, a
                // long and a text, with no conversion between them.
                if (statement.isNull(durationMsColumn)) {
                    model.setMDurationMs(null);
                } else {
                    model.setMDurationMs(statement.getLong(durationMsColumn));
                }
                if (statement.isNull(durationStringColumn)) {
                    model.setMDurationString(null);
                } else {
                    model.setMDurationString(statement.getText(durationStringColumn));
                }
                if (statement.isNull(genreColumn)) {
                    model.setMGenre(null);
                } else {
                    model.setMGenre(statement.getText(genreColumn));
                }
                if (statement.isNull(colorIdColumn)) {
                    model.setColor_id(null);
                } else {
                    model.setColor_id((int) statement.getLong(colorIdColumn));
                }
                // The flag columns mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and
                // explicitlyTrashed each follow the root pattern: read as int, keep NULL as null,
                // then test against zero.
                Number downloadedValue;
                if (statement.isNull(isDownloadedColumn)) {
                    downloadedValue = null;
                } else {
                    downloadedValue = (int) statement.getLong(isDownloadedColumn);
                }
                model.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                Number folderValue;
                if (statement.isNull(isFolderColumn)) {
                    folderValue = null;
                } else {
                    folderValue = (int) statement.getLong(isFolderColumn);
                }
                model.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                Number updatedValue;
                if (statement.isNull(isUpdatedColumn)) {
                    updatedValue = null;
                } else {
                    updatedValue = (int) statement.getLong(isUpdatedColumn);
                }
                model.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                if (statement.isNull(mParentIdColumn)) {
                    model.setMParentId(null);
                } else {
                    model.setMParentId(statement.getLong(mParentIdColumn));
                }
                if (statement.isNull(titleColumn)) {
                    model.setMTitle(null);
                } else {
                    model.setMTitle(statement.getText(titleColumn));
                }
                // The two file counts are narrowed to int like the other integer columns, with
                // NULL kept as null.
                if (statement.isNull(detectedFilesNumberColumn)) {
                    model.setDetectedfilesNumber(null);
                } else {
                    model.setDetectedfilesNumber((int) statement.getLong(detectedFilesNumberColumn));
                }
                if (statement.isNull(totalAudioFilesAmountColumn)) {
                    model.setTotalAudioFilesAmount(null);
                } else {
                    model.setTotalAudioFilesAmount((int) statement.getLong(totalAudioFilesAmountColumn));
                }
                if (statement.isNull(usernameColumn)) {
                    model.setUsername(null);
                } else {
                    model.setUsername(statement.getText(usernameColumn));
                }
                if (statement.isNull(passwordColumn)) {
                    model.setPassword(null);
                } else {
                    model.setPassword(statement.getText(passwordColumn));
                }
                if (statement.isNull(thumbnailLinkColumn)) {
                    model.setThumbnailimage_link(null);
                } else {
                    model.setThumbnailimage_link(statement.getText(thumbnailLinkColumn));
                }
                Number expandedValue;
                if (statement.isNull(expandedColumn)) {
                    expandedValue = null;
                } else {
                    expandedValue = (int) statement.getLong(expandedColumn);
                }
                model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                if (statement.isNull(trackDeezerIdColumn)) {
                    model.setTrack_deezer_id(null);
                } else {
                    // This id keeps its full long value, whereas the album and artist ids of the
                    // same kind just below are narrowed to int.
                    model.setTrack_deezer_id(statement.getLong(trackDeezerIdColumn));
                }
                if (statement.isNull(albumDeezerIdColumn)) {
                    model.setAlbum_deezer_id(null);
                } else {
                    model.setAlbum_deezer_id((int) statement.getLong(albumDeezerIdColumn));
                }
                if (statement.isNull(artistDeezerIdColumn)) {
                    model.setArtist_deezer_id(null);
                } else {
                    model.setArtist_deezer_id((int) statement.getLong(artistDeezerIdColumn));
                }
                if (statement.isNull(yearColumn)) {
                    model.setMYear(null);
                } else {
                    model.setMYear((int) statement.getLong(yearColumn));
                }
                Number trashedValue;
                if (statement.isNull(trashedColumn)) {
                    trashedValue = null;
                } else {
                    trashedValue = (int) statement.getLong(trashedColumn);
                }
                model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                Number explicitlyTrashedValue;
                if (statement.isNull(explicitlyTrashedColumn)) {
                    explicitlyTrashedValue = null;
                } else {
                    explicitlyTrashedValue = (int) statement.getLong(explicitlyTrashedColumn);
                }
                model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                if (statement.isNull(trackNumberColumn)) {
                    model.setTrack_number(null);
                } else {
                    model.setTrack_number((int) statement.getLong(trackNumberColumn));
                }
                if (statement.isNull(startPositionColumn)) {
                    model.setStart_position(null);
                } else {
                    model.setStart_position(statement.getLong(startPositionColumn));
                }
                if (statement.isNull(endPositionColumn)) {
                    model.setEnd_position(null);
                } else {
                    model.setEnd_position(statement.getLong(endPositionColumn));
                }
                if (statement.isNull(mainLinkColumn)) {
                    model.setMain_link(null);
                } else {
                    model.setMain_link(statement.getText(mainLinkColumn));
                }
                if (statement.isNull(deviceMediaIdColumn)) {
                    model.setDeviceMediaId(null);
                } else {
                    model.setDeviceMediaId(statement.getLong(deviceMediaIdColumn));
                }
                if (statement.isNull(deviceFileIdColumn)) {
                    model.setDeviceFileId(null);
                } else {
                    model.setDeviceFileId(statement.getLong(deviceFileIdColumn));
                }
                // Unlike its neighbours, directory_type has no NULL check. Whatever getText
                // returns for the column goes straight to stringToDirectoryType, which alone
                // decides the resulting value.
                model.setDirectoryType(stringToDirectoryType(statement.getText(directoryTypeColumn)));
                // This column is also read without a NULL check, so the model always receives a
                // plain long here and never null.
                model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampColumn));
                if (statement.isNull(sampleRateIntColumn)) {
                    model.setSampleRateInt(null);
                } else {
                    model.setSampleRateInt((int) statement.getLong(sampleRateIntColumn));
                }
                if (statement.isNull(bitrateIntColumn)) {
                    model.setBitrateInt(null);
                } else {
                    model.setBitrateInt((int) statement.getLong(bitrateIntColumn));
                }
                if (statement.isNull(formatColumn)) {
                    model.setFormat(null);
                } else {
                    model.setFormat(statement.getText(formatColumn));
                }
                if (statement.isNull(subDirCountColumn)) {
                    model.setSubDirCount(null);
                } else {
                    model.setSubDirCount((int) statement.getLong(subDirCountColumn));
                }
                if (statement.isNull(audioFileCountColumn)) {
                    model.setAudioFileCount(null);
                } else {
                    model.setAudioFileCount((int) statement.getLong(audioFileCountColumn));
                }
                // rating is also read without a NULL check and is narrowed to int, so the model
                // always receives a number here, never null.
                model.setRating((int) statement.getLong(ratingColumn));
                if (statement.isNull(lastModifiedDateColumn)) {
                    model.setMLastModifiedDate(null);
                } else {
                    model.setMLastModifiedDate(statement.getLong(lastModifiedDateColumn));
                }
                // A model is added only after every column has been copied. If an exception is
                // thrown partway through a row, that row is never added and the exception
                // propagates once the finally block has closed the statement.
                list.add(model);
            }
        } finally {
            // The finally block runs on normal completion and on any exception from binding,
            // column lookup, stepping or the setters, so the statement is released in every one of
            // those cases. If an exception propagates, the partly built list is discarded.
            statement.close();
        }
        // The list is returned only on normal completion. It is typed as a raw ArrayList, and
        // every element is a FileViewModel because this loop is the only code that adds to it.
        return list;
    }
}
