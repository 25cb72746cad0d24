/*
 * Loads every row of the Files table whose parent_id is the text "rootdrive" and turns each row
 * into a FileViewModel. The static loader prepares one parameterized statement and binds the
 * parent value. It then looks up every column position by name once and steps through the rows,
 * copying each column into the matching setter. Nullable columns keep NULL as a null field, 0/1
 * integer columns become Booleans, and two timestamp columns pass through the DAO's shared
 * DateConverter. The statement is closed in a finally block once preparation has succeeded,
 * whether reading finishes or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
    /**
     * The DAO's date converter. The loader reads it from the DAO passed in and uses it for the dt2
     * and time columns. It is created once per DAO and never reassigned, so every row in a load is
     * converted by the same instance.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileEntityAdapter fileEntityAdapter;
    public final FileEntityAdapter secondFileEntityAdapter;

    // Reads every file whose parent is the "rootdrive" entry.
    public static final ArrayList loadRootDriveFiles(FileDao dao, DbConnection connection) throws Exception {
        // The converter is read into a local once, before the query runs. Every row in the loop
        // then uses the same converter without going back through the DAO.
        DateConverter dateConverter = dao.dateConverter;
        // The parent value is left as a ? placeholder and bound separately rather than written
        // into the SQL. Because the query is SELECT *, the code cannot assume column order and
        // finds each column's position by name below.
        DbStatement statement = connection.prepare("SELECT * FROM Files WHERE Files.parent_id = ?");
        ArrayList list;
        // The try starts only after prepare has returned. The finally block therefore closes a
        // statement that really exists. If prepare itself throws, there is nothing to close.
        try {
            // Parameter numbering starts at 1, so index 1 is the only ? in the query. Every row
            // returned therefore has parent_id equal to "rootdrive".
            statement.bindText(1, "rootdrive");
            // All column positions are resolved once, before the first step, and reused for every
            // row instead of being looked up per row. Renaming a column in the table means
            // changing the matching string here. Otherwise the index lookup and the setter it
            // feeds no longer line up.
            int fIdIndex = ColumnIndexes.columnIndex(statement, "fId");
            int dt1Index = ColumnIndexes.columnIndex(statement, "dt1");
            int dt2Index = ColumnIndexes.columnIndex(statement, "dt2");
            int dt3Index = ColumnIndexes.columnIndex(statement, "dt3");
            int fileKindIndex = ColumnIndexes.columnIndex(statement, "file_kind");
            int fileLinkIndex = ColumnIndexes.columnIndex(statement, "file_link");
            int driveNameIndex = ColumnIndexes.columnIndex(statement, "drive_name");
            int driveDisplayNameIndex = ColumnIndexes.columnIndex(statement, "drive_display_name");
            int fileIdIndex = ColumnIndexes.columnIndex(statement, "file_id");
            int fileNameIndex = ColumnIndexes.columnIndex(statement, "file_name");
            int fileMimeTypeIndex = ColumnIndexes.columnIndex(statement, "file_mimeType");
            int typeIndex = ColumnIndexes.columnIndex(statement, "type");
            int parentIdIndex = ColumnIndexes.columnIndex(statement, "parent_id");
            int playUrlIndex = ColumnIndexes.columnIndex(statement, "play_url");
            int fileExtIndex = ColumnIndexes.columnIndex(statement, "file_ext");
            int rootIndex = ColumnIndexes.columnIndex(statement, "root");
            int sizeIndex = ColumnIndexes.columnIndex(statement, "size");
            int timeIndex = ColumnIndexes.columnIndex(statement, "time");
            int albumIndex = ColumnIndexes.columnIndex(statement, "mAlbum");
            int albumIdIndex = ColumnIndexes.columnIndex(statement, "mAlbumID");
            int albumArtistIndex = ColumnIndexes.columnIndex(statement, "mAlbumArtist");
            int albumArtistIdIndex = ColumnIndexes.columnIndex(statement, "mAlbumArtistID");
            int authorIndex = ColumnIndexes.columnIndex(statement, "mAuthor");
            int composerIndex = ColumnIndexes.columnIndex(statement, "mComposer");
            int writerIndex = ColumnIndexes.columnIndex(statement, "mWriter");
            int artistIndex = ColumnIndexes.columnIndex(statement, "mArtist");
            int artistIdIndex = ColumnIndexes.columnIndex(statement, "mArtistID");
            int cloudIdIndex = ColumnIndexes.columnIndex(statement, "mCloudId");
            int cloudNameIndex = ColumnIndexes.columnIndex(statement, "mCloudName");
            int bitrateIndex = ColumnIndexes.columnIndex(statement, "bitrate");
            int samplerateIndex = ColumnIndexes.columnIndex(statement, "samplerate");
            int driveIdIndex = ColumnIndexes.columnIndex(statement, "driveId");
            int durationMsIndex = ColumnIndexes.columnIndex(statement, "mDurationMs");
            int durationStringIndex = ColumnIndexes.columnIndex(statement, "mDurationString");
            int genreIndex = ColumnIndexes.columnIndex(statement, "mGenre");
            int colorIdIndex = ColumnIndexes.columnIndex(statement, "color_id");
            int isDownloadedIndex = ColumnIndexes.columnIndex(statement, "mIsDownloaded");
            int isFolderIndex = ColumnIndexes.columnIndex(statement, "mIsFolder");
            int isUpdatedIndex = ColumnIndexes.columnIndex(statement, "mIsUpdated");
            int mParentIdIndex = ColumnIndexes.columnIndex(statement, "mParentId");
            int titleIndex = ColumnIndexes.columnIndex(statement, "mTitle");
            int detectedFilesNumberIndex = ColumnIndexes.columnIndex(statement, "detectedfilesNumber");
            int totalAudioFilesAmountIndex = ColumnIndexes.columnIndex(statement, "totalAudioFilesAmount");
            int usernameIndex = ColumnIndexes.columnIndex(statement, "username");
            int passwordIndex = ColumnIndexes.columnIndex(statement, "password");
            int thumbnailLinkIndex = ColumnIndexes.columnIndex(statement, "thumbnailimage_link");
            int expandedIndex = ColumnIndexes.columnIndex(statement, "expanded");
            int trackDeezerIdIndex = ColumnIndexes.columnIndex(statement, "track_deezer_id");
            int albumDeezerIdIndex = ColumnIndexes.columnIndex(statement, "album_deezer_id");
            int artistDeezerIdIndex = ColumnIndexes.columnIndex(statement, "artist_deezer_id");
            int yearIndex = ColumnIndexes.columnIndex(statement, "mYear");
            int trashedIndex = ColumnIndexes.columnIndex(statement, "trashed");
            int explicitlyTrashedIndex = ColumnIndexes.columnIndex(statement, "explicitlyTrashed");
            int trackNumberIndex = ColumnIndexes.columnIndex(statement, "track_number");
            int startPositionIndex = ColumnIndexes.columnIndex(statement, "start_position");
            int endPositionIndex = ColumnIndexes.columnIndex(statement, "end_position");
            int mainLinkIndex = ColumnIndexes.columnIndex(statement, "main_link");
            int deviceMediaIdIndex = ColumnIndexes.columnIndex(statement, "deviceMediaId");
            int deviceFileIdIndex = ColumnIndexes.columnIndex(statement, "deviceFileId");
            int directoryTypeIndex = ColumnIndexes.columnIndex(statement, "directory_type");
            int lastSeenTimestampIndex = ColumnIndexes.columnIndex(statement, "last_seen_timestamp");
            int sampleRateIntIndex = ColumnIndexes.columnIndex(statement, "sampleRateInt");
            int bitrateIntIndex = ColumnIndexes.columnIndex(statement, "bitrateInt");
            int formatIndex = ColumnIndexes.columnIndex(statement, "format");
            int subDirCountIndex = ColumnIndexes.columnIndex(statement, "sub_dir_count");
            int audioFileCountIndex = ColumnIndexes.columnIndex(statement, "audio_file_count");
            int ratingIndex = ColumnIndexes.columnIndex(statement, "rating");
            int lastModifiedDateIndex = ColumnIndexes.columnIndex(statement, "mLastModifiedDate");
            // The list is created only after every index lookup has succeeded. A query that
            // matches nothing leaves it empty, and the method returns that empty list.
            list = new ArrayList<>();
            // step moves to the next row and returns false once the rows run out. Each true result
            // builds a new model, so no state carries over from one row to the next.
            while (statement.step()) {
                FileViewModel model = new FileViewModel();
                // fId has no isNull branch and is narrowed from long to int. A stored 7 becomes 7,
                // and a NULL gives whatever getLong returns for it.
                model.setFId((int) statement.getLong(fIdIndex));
                // Most columns follow this pattern: check isNull first, then read. getLong returns
                // a primitive and cannot express NULL. Without the check, a missing value would
                // come back as a number instead of as null.
                if (statement.isNull(dt1Index)) {
                    model.setDt1(null);
                } else {
                    model.setDt1(statement.getLong(dt1Index));
                }
                // dt2 is boxed into a Long only when present; otherwise null is passed. The
                // converter then turns that into the model's date value. The time column below
                // goes through the same two steps using a local variable.
                model.setDt2(dateConverter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                if (statement.isNull(dt3Index)) {
                    model.setDt3(null);
                } else {
                    // dt3 is read as text, unlike dt1, which is read as a number and stored
                    // without conversion.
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
                // Boolean columns are stored as 0/1 integers
                Number rootValue;
                // The holder stays null for a NULL column. Otherwise it takes the value narrowed
                // to int. This keeps three results possible: NULL gives null, 0 gives false, and
                // any other number gives true.
                if (statement.isNull(rootIndex)) {
                    rootValue = null;
                } else {
                    // The narrowing to int happens before the nonzero test. A stored 2 therefore
                    // gives true, just like 1.
                    rootValue = (int) statement.getLong(rootIndex);
                }
                // Boolean.valueOf is applied only when the holder is non-null. A NULL root column
                // therefore reaches setRoot as null, not false.
                model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                if (statement.isNull(sizeIndex)) {
                    model.setSize(null);
                } else {
                    model.setSize(statement.getLong(sizeIndex));
                }
                // The time column is collected into a nullable Long first, because the converter
                // is called once for both the present and the NULL case.
                Long time;
                if (statement.isNull(timeIndex)) {
                    time = null;
                } else {
                    time = statement.getLong(timeIndex);
                }
                model.setTime(dateConverter.toDate(time));
                if (statement.isNull(albumIndex)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(albumIndex));
                }
                if (statement.isNull(albumIdIndex)) {
                    model.setMAlbumID(null);
                } else {
                    // Album, artist, cloud and drive IDs are narrowed to int here.
                    // track_deezer_id, mParentId and the device IDs are kept as long.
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
                // bitrate and samplerate are read as text. Their integer forms are separate
                // columns, bitrateInt and sampleRateInt, read further down. The two forms are
                // filled independently.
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
                    // The duration in milliseconds stays a long. Its text form, mDurationString,
                    // is read separately and is not derived from it here.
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
                // mIsDownloaded, mIsFolder and mIsUpdated each use the same NULL-to-null,
                // 0-to-false, nonzero-to-true decoding as root, each in its own holder variable.
                Number downloadedValue;
                if (statement.isNull(isDownloadedIndex)) {
                    downloadedValue = null;
                } else {
                    downloadedValue = (int) statement.getLong(isDownloadedIndex);
                }
                model.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                Number folderValue;
                if (statement.isNull(isFolderIndex)) {
                    folderValue = null;
                } else {
                    folderValue = (int) statement.getLong(isFolderIndex);
                }
                model.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                Number updatedValue;
                if (statement.isNull(isUpdatedIndex)) {
                    updatedValue = null;
                } else {
                    updatedValue = (int) statement.getLong(isUpdatedIndex);
                }
                model.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                if (statement.isNull(mParentIdIndex)) {
                    model.setMParentId(null);
                } else {
                    // mParentId is a numeric column separate from the text parent_id. For every
                    // row returned here, parent_id is the text "rootdrive" because of the WHERE
                    // clause.
                    model.setMParentId(statement.getLong(mParentIdIndex));
                }
                if (statement.isNull(titleIndex)) {
                    model.setMTitle(null);
                } else {
                    model.setMTitle(statement.getText(titleIndex));
                }
                if (statement.isNull(detectedFilesNumberIndex)) {
                    model.setDetectedfilesNumber(null);
                } else {
                    // Both counts are narrowed to int, and NULL stays null.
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
                // expanded is decoded like the other 0/1 flags, so an unset value stays null.
                Number expandedValue;
                if (statement.isNull(expandedIndex)) {
                    expandedValue = null;
                } else {
                    expandedValue = (int) statement.getLong(expandedIndex);
                }
                model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                if (statement.isNull(trackDeezerIdIndex)) {
                    model.setTrack_deezer_id(null);
                } else {
                    // The track id is kept as a full long, while the album and artist ids just
                    // below are narrowed to int.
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
                // trashed and explicitlyTrashed are decoded independently of each other. Any mix
                // of true, false and null can reach the model.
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
                model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                if (statement.isNull(trackNumberIndex)) {
                    model.setTrack_number(null);
                } else {
                    model.setTrack_number((int) statement.getLong(trackNumberIndex));
                }
                if (statement.isNull(startPositionIndex)) {
                    model.setStart_position(null);
                } else {
                    // Start and end positions are read as longs, each with its own NULL check. No
                    // relation between the two values is checked here.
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
                    // Both device ids stay long. A NULL column gives a null field rather than 0.
                    model.setDeviceMediaId(statement.getLong(deviceMediaIdIndex));
                }
                if (statement.isNull(deviceFileIdIndex)) {
                    model.setDeviceFileId(null);
                } else {
                    model.setDeviceFileId(statement.getLong(deviceFileIdIndex));
                }
                // directory_type has no isNull branch. The raw text goes straight to
                // toDirectoryType, so what a NULL column turns into depends entirely on that
                // method.
                model.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                // lastSeenTimestamp is also read with no isNull branch and set as a plain long
                // from getLong.
                model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                if (statement.isNull(sampleRateIntIndex)) {
                    model.setSampleRateInt(null);
                } else {
                    // The integer sample rate and bitrate are narrowed to int, and NULL stays
                    // null. These are separate from the text forms set earlier.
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
                // Sub-directory and audio file counts each keep NULL as null, so a count that was
                // never stored is not confused with 0.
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
                // rating is read without an isNull check and narrowed to int, so the model always
                // receives a number from getLong.
                model.setRating((int) statement.getLong(ratingIndex));
                if (statement.isNull(lastModifiedDateIndex)) {
                    model.setMLastModifiedDate(null);
                } else {
                    // The last-modified value stays a raw long and is not passed through the date
                    // converter, unlike dt2 and time.
                    model.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                }
                // Models are added in the order step returns rows. The query has no ORDER BY, so
                // that order is whatever the query yields.
                list.add(model);
            }
        } finally {
            // Closing here runs after a normal finish and also when any read or setter throws. In
            // the failing case the exception continues to the caller after the close, and the
            // partly filled list is never returned.
            statement.close();
        }
        // The list is returned after the statement is closed. Each model was already filled by its
        // setters during the loop.
        return list;
    }
}
