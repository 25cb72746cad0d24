/*
 * Reads the files of one playlist from the Files and PlayListitem tables through a prepared
 * statement and copies every column of each result row into a new FileViewModel. The only entry
 * point is the static query. It receives the connection and a FileDao as arguments, and uses the
 * FileDao only for its dateConverter, which turns two stored long columns into dates. Column
 * positions are looked up by name once, and every row is then read with those stored indexes. The
 * query owns the statement and closes it on every exit path, whether it returns normally or
 * throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
    /**
     * The static query reaches this converter through its dao argument and uses it only to turn
     * the nullable dt2 and time column values into the model's date type.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileEntityAdapter primaryAdapter;
    public final FileDatabase database;
    public final FileEntityAdapter secondaryAdapter;

    // Loads the files of a playlist whose entries were created after the given time, ordered by title.
    public static final ArrayList<FileViewModel> queryPlaylistFiles2(long playlistId, Long minCreated, FileDao dao, DbConnection connection) throws Exception {
        // The join pairs each Files row with the PlayListitem rows whose link equals its
        // file_link. GROUP BY Files.file_link then collapses repeats, so a file listed twice in
        // the playlist comes back as one row. The two ? placeholders are filled in order below,
        // and ORDER BY mTitle sets the order of the returned list.
        DbStatement statement = connection.prepare("SELECT * FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.mTitle ASC");
        // The try begins right after prepare, so the finally block closes the statement even when
        // binding, a column lookup or a row conversion throws.
        try {
            // Parameter positions are 1-based and follow the placeholders: 1 is the playlist_id
            // match and 2 is the created lower bound. That bound is exclusive, so an entry whose
            // created equals minCreated is left out.
            statement.bindLong(1, playlistId);
            // minCreated is a boxed Long unboxed for bindLong, so passing null throws
            // NullPointerException here and callers must supply a real value. For example,
            // minCreated = 1000 keeps entries created at 1001 or later and drops one created at
            // exactly 1000.
            statement.bindLong(2, minCreated);
            // Every index is looked up by name once, before any row is read, so the loop depends
            // only on these names and not on column order. A renamed table column must also be
            // renamed in the matching lookup here.
            int fIdColumn = StatementUtil.columnIndex(statement, "fId");
            int dt1Column = StatementUtil.columnIndex(statement, "dt1");
            int dt2Column = StatementUtil.columnIndex(statement, "dt2");
            int dt3Column = StatementUtil.columnIndex(statement, "dt3");
            int fileKindColumn = StatementUtil.columnIndex(statement, "file_kind");
            int fileLinkColumn = StatementUtil.columnIndex(statement, "file_link");
            int driveNameColumn = StatementUtil.columnIndex(statement, "drive_name");
            int driveDisplayNameColumn = StatementUtil.columnIndex(statement, "drive_display_name");
            int fileIdColumn = StatementUtil.columnIndex(statement, "file_id");
            int fileNameColumn = StatementUtil.columnIndex(statement, "file_name");
            int fileMimeTypeColumn = StatementUtil.columnIndex(statement, "file_mimeType");
            int typeColumn = StatementUtil.columnIndex(statement, "type");
            int parentIdColumn = StatementUtil.columnIndex(statement, "parent_id");
            int playUrlColumn = StatementUtil.columnIndex(statement, "play_url");
            int fileExtColumn = StatementUtil.columnIndex(statement, "file_ext");
            int rootColumn = StatementUtil.columnIndex(statement, "root");
            int sizeColumn = StatementUtil.columnIndex(statement, "size");
            int timeColumn = StatementUtil.columnIndex(statement, "time");
            int albumColumn = StatementUtil.columnIndex(statement, "mAlbum");
            int albumIdColumn = StatementUtil.columnIndex(statement, "mAlbumID");
            int albumArtistColumn = StatementUtil.columnIndex(statement, "mAlbumArtist");
            int albumArtistIdColumn = StatementUtil.columnIndex(statement, "mAlbumArtistID");
            int authorColumn = StatementUtil.columnIndex(statement, "mAuthor");
            int composerColumn = StatementUtil.columnIndex(statement, "mComposer");
            int writerColumn = StatementUtil.columnIndex(statement, "mWriter");
            int artistColumn = StatementUtil.columnIndex(statement, "mArtist");
            int artistIdColumn = StatementUtil.columnIndex(statement, "mArtistID");
            int cloudIdColumn = StatementUtil.columnIndex(statement, "mCloudId");
            int cloudNameColumn = StatementUtil.columnIndex(statement, "mCloudName");
            int bitrateColumn = StatementUtil.columnIndex(statement, "bitrate");
            int samplerateColumn = StatementUtil.columnIndex(statement, "samplerate");
            int driveIdColumn = StatementUtil.columnIndex(statement, "driveId");
            int durationMsColumn = StatementUtil.columnIndex(statement, "mDurationMs");
            int durationStringColumn = StatementUtil.columnIndex(statement, "mDurationString");
            int genreColumn = StatementUtil.columnIndex(statement, "mGenre");
            int colorIdColumn = StatementUtil.columnIndex(statement, "color_id");
            int isDownloadedColumn = StatementUtil.columnIndex(statement, "mIsDownloaded");
            int isFolderColumn = StatementUtil.columnIndex(statement, "mIsFolder");
            int isUpdatedColumn = StatementUtil.columnIndex(statement, "mIsUpdated");
            // Two parent columns are read: parent_id as text, earlier, and mParentId here as a
            // nullable Long. The model gets both, and neither is derived from the other.
            int mParentIdColumn = StatementUtil.columnIndex(statement, "mParentId");
            int titleColumn = StatementUtil.columnIndex(statement, "mTitle");
            int detectedFilesNumberColumn = StatementUtil.columnIndex(statement, "detectedfilesNumber");
            int totalAudioFilesAmountColumn = StatementUtil.columnIndex(statement, "totalAudioFilesAmount");
            int usernameColumn = StatementUtil.columnIndex(statement, "username");
            int passwordColumn = StatementUtil.columnIndex(statement, "password");
            int thumbnailLinkColumn = StatementUtil.columnIndex(statement, "thumbnailimage_link");
            int expandedColumn = StatementUtil.columnIndex(statement, "expanded");
            int trackDeezerIdColumn = StatementUtil.columnIndex(statement, "track_deezer_id");
            int albumDeezerIdColumn = StatementUtil.columnIndex(statement, "album_deezer_id");
            int artistDeezerIdColumn = StatementUtil.columnIndex(statement, "artist_deezer_id");
            int yearColumn = StatementUtil.columnIndex(statement, "mYear");
            int trashedColumn = StatementUtil.columnIndex(statement, "trashed");
            int explicitlyTrashedColumn = StatementUtil.columnIndex(statement, "explicitlyTrashed");
            int trackNumberColumn = StatementUtil.columnIndex(statement, "track_number");
            int startPositionColumn = StatementUtil.columnIndex(statement, "start_position");
            int endPositionColumn = StatementUtil.columnIndex(statement, "end_position");
            int mainLinkColumn = StatementUtil.columnIndex(statement, "main_link");
            int deviceMediaIdColumn = StatementUtil.columnIndex(statement, "deviceMediaId");
            int deviceFileIdColumn = StatementUtil.columnIndex(statement, "deviceFileId");
            int directoryTypeColumn = StatementUtil.columnIndex(statement, "directory_type");
            int lastSeenTimestampColumn = StatementUtil.columnIndex(statement, "last_seen_timestamp");
            int sampleRateIntColumn = StatementUtil.columnIndex(statement, "sampleRateInt");
            int bitrateIntColumn = StatementUtil.columnIndex(statement, "bitrateInt");
            int formatColumn = StatementUtil.columnIndex(statement, "format");
            int subDirCountColumn = StatementUtil.columnIndex(statement, "sub_dir_count");
            int audioFileCountColumn = StatementUtil.columnIndex(statement, "audio_file_count");
            int ratingColumn = StatementUtil.columnIndex(statement, "rating");
            int lastModifiedDateColumn = StatementUtil.columnIndex(statement, "mLastModifiedDate");
            // Rows are appended in the order the query yields them, so the list stays sorted by
            // title. A playlist with no qualifying entries yields an empty list, not null.
            ArrayList<FileViewModel> arrayList = new ArrayList<>();
            // step moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (statement.step()) {
                // A new model is built for each row, so no value from an earlier row can carry
                // over into a later one.
                FileViewModel fileViewModel = new FileViewModel();
                // fId is read without a null check, and the cast narrows the long to int, keeping
                // only its low 32 bits.
                fileViewModel.setFId((int) statement.getLong(fIdColumn));
                // Nullable columns follow one pattern: isNull is checked first, so a SQL NULL
                // reaches the model as Java null instead of going through getLong or getText.
                if (statement.isNull(dt1Column)) {
                    fileViewModel.setDt1(null);
                } else {
                    // dt1 stays a raw Long, unlike dt2 on the next line, which goes through the
                    // date converter.
                    fileViewModel.setDt1(Long.valueOf(statement.getLong(dt1Column)));
                }
                // dt2 is not stored as read. The nullable raw long is passed to
                // dateConverter.toDate, and whatever that returns becomes the model's dt2,
                // including the result for a null input.
                fileViewModel.setDt2(dao.dateConverter.toDate(statement.isNull(dt2Column) ? null : Long.valueOf(statement.getLong(dt2Column))));
                if (statement.isNull(dt3Column)) {
                    fileViewModel.setDt3(null);
                } else {
                    fileViewModel.setDt3(statement.getText(dt3Column));
                }
                if (statement.isNull(fileKindColumn)) {
                    fileViewModel.setFile_kind(null);
                } else {
                    fileViewModel.setFile_kind(statement.getText(fileKindColumn));
                }
                if (statement.isNull(fileLinkColumn)) {
                    fileViewModel.setFile_link(null);
                } else {
                    fileViewModel.setFile_link(statement.getText(fileLinkColumn));
                }
                if (statement.isNull(driveNameColumn)) {
                    fileViewModel.setDrive_name(null);
                } else {
                    fileViewModel.setDrive_name(statement.getText(driveNameColumn));
                }
                if (statement.isNull(driveDisplayNameColumn)) {
                    fileViewModel.setDrive_display_name(null);
                } else {
                    fileViewModel.setDrive_display_name(statement.getText(driveDisplayNameColumn));
                }
                if (statement.isNull(fileIdColumn)) {
                    fileViewModel.setFile_id(null);
                } else {
                    fileViewModel.setFile_id(statement.getText(fileIdColumn));
                }
                if (statement.isNull(fileNameColumn)) {
                    fileViewModel.setFile_name(null);
                } else {
                    fileViewModel.setFile_name(statement.getText(fileNameColumn));
                }
                if (statement.isNull(fileMimeTypeColumn)) {
                    fileViewModel.setFile_mimeType(null);
                } else {
                    fileViewModel.setFile_mimeType(statement.getText(fileMimeTypeColumn));
                }
                if (statement.isNull(typeColumn)) {
                    fileViewModel.setType(null);
                } else {
                    fileViewModel.setType(statement.getText(typeColumn));
                }
                if (statement.isNull(parentIdColumn)) {
                    fileViewModel.setParent_id(null);
                } else {
                    fileViewModel.setParent_id(statement.getText(parentIdColumn));
                }
                if (statement.isNull(playUrlColumn)) {
                    fileViewModel.setPlay_url(null);
                } else {
                    fileViewModel.setPlay_url(statement.getText(playUrlColumn));
                }
                if (statement.isNull(fileExtColumn)) {
                    fileViewModel.setFile_ext(null);
                } else {
                    fileViewModel.setFile_ext(statement.getText(fileExtColumn));
                }
                // Flag columns are stored as integers and become three-state Booleans. NULL stays
                // null, 0 becomes false and any other value becomes true, so both 1 and 2 map to
                // true.
                Integer rootValue = statement.isNull(rootColumn) ? null : Integer.valueOf((int) statement.getLong(rootColumn));
                fileViewModel.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                if (statement.isNull(sizeColumn)) {
                    fileViewModel.setSize(null);
                } else {
                    fileViewModel.setSize(Long.valueOf(statement.getLong(sizeColumn)));
                }
                // time takes the same converter path as dt2, so both date fields depend on how
                // dateConverter handles a null input.
                fileViewModel.setTime(dao.dateConverter.toDate(statement.isNull(timeColumn) ? null : Long.valueOf(statement.getLong(timeColumn))));
                if (statement.isNull(albumColumn)) {
                    fileViewModel.setMAlbum(null);
                } else {
                    fileViewModel.setMAlbum(statement.getText(albumColumn));
                }
                if (statement.isNull(albumIdColumn)) {
                    fileViewModel.setMAlbumID(null);
                } else {
                    // ID-like columns such as mAlbumID are cast down to int, while sizes,
                    // durations, positions and the device ids are kept as Long.
                    fileViewModel.setMAlbumID((int) statement.getLong(albumIdColumn));
                }
                if (statement.isNull(albumArtistColumn)) {
                    fileViewModel.setMAlbumArtist(null);
                } else {
                    fileViewModel.setMAlbumArtist(statement.getText(albumArtistColumn));
                }
                if (statement.isNull(albumArtistIdColumn)) {
                    fileViewModel.setMAlbumArtistID(null);
                } else {
                    fileViewModel.setMAlbumArtistID((int) statement.getLong(albumArtistIdColumn));
                }
                if (statement.isNull(authorColumn)) {
                    fileViewModel.setMAuthor(null);
                } else {
                    fileViewModel.setMAuthor(statement.getText(authorColumn));
                }
                if (statement.isNull(composerColumn)) {
                    fileViewModel.setMComposer(null);
                } else {
                    fileViewModel.setMComposer(statement.getText(composerColumn));
                }
                if (statement.isNull(writerColumn)) {
                    fileViewModel.setMWriter(null);
                } else {
                    fileViewModel.setMWriter(statement.getText(writerColumn));
                }
                if (statement.isNull(artistColumn)) {
                    fileViewModel.setMArtist(null);
                } else {
                    fileViewModel.setMArtist(statement.getText(artistColumn));
                }
                if (statement.isNull(artistIdColumn)) {
                    fileViewModel.setMArtistID(null);
                } else {
                    fileViewModel.setMArtistID((int) statement.getLong(artistIdColumn));
                }
                if (statement.isNull(cloudIdColumn)) {
                    fileViewModel.setMCloudId(null);
                } else {
                    fileViewModel.setMCloudId((int) statement.getLong(cloudIdColumn));
                }
                if (statement.isNull(cloudNameColumn)) {
                    fileViewModel.setMCloudName(null);
                } else {
                    fileViewModel.setMCloudName(statement.getText(cloudNameColumn));
                }
                if (statement.isNull(bitrateColumn)) {
                    fileViewModel.setBitrate(null);
                } else {
                    fileViewModel.setBitrate(statement.getText(bitrateColumn));
                }
                if (statement.isNull(samplerateColumn)) {
                    fileViewModel.setSamplerate(null);
                } else {
                    fileViewModel.setSamplerate(statement.getText(samplerateColumn));
                }
                if (statement.isNull(driveIdColumn)) {
                    fileViewModel.setDriveId(null);
                } else {
                    fileViewModel.setDriveId((int) statement.getLong(driveIdColumn));
                }
                // mDurationMs is kept as a nullable Long and mDurationString as text. Both are
                // copied as stored, and this method computes neither from the other.
                if (statement.isNull(durationMsColumn)) {
                    fileViewModel.setMDurationMs(null);
                } else {
                    fileViewModel.setMDurationMs(Long.valueOf(statement.getLong(durationMsColumn)));
                }
                if (statement.isNull(durationStringColumn)) {
                    fileViewModel.setMDurationString(null);
                } else {
                    fileViewModel.setMDurationString(statement.getText(durationStringColumn));
                }
                if (statement.isNull(genreColumn)) {
                    fileViewModel.setMGenre(null);
                } else {
                    fileViewModel.setMGenre(statement.getText(genreColumn));
                }
                if (statement.isNull(colorIdColumn)) {
                    fileViewModel.setColor_id(null);
                } else {
                    fileViewModel.setColor_id((int) statement.getLong(colorIdColumn));
                }
                // The downloaded, folder and updated flags use the same integer-to-Boolean rule as
                // root, so each can independently be null, true or false.
                Integer downloadedValue = statement.isNull(isDownloadedColumn) ? null : Integer.valueOf((int) statement.getLong(isDownloadedColumn));
                fileViewModel.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                Integer folderValue = statement.isNull(isFolderColumn) ? null : Integer.valueOf((int) statement.getLong(isFolderColumn));
                fileViewModel.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                Integer updatedValue = statement.isNull(isUpdatedColumn) ? null : Integer.valueOf((int) statement.getLong(isUpdatedColumn));
                fileViewModel.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                if (statement.isNull(mParentIdColumn)) {
                    fileViewModel.setMParentId(null);
                } else {
                    fileViewModel.setMParentId(Long.valueOf(statement.getLong(mParentIdColumn)));
                }
                if (statement.isNull(titleColumn)) {
                    fileViewModel.setMTitle(null);
                } else {
                    fileViewModel.setMTitle(statement.getText(titleColumn));
                }
                if (statement.isNull(detectedFilesNumberColumn)) {
                    fileViewModel.setDetectedfilesNumber(null);
                } else {
                    fileViewModel.setDetectedfilesNumber((int) statement.getLong(detectedFilesNumberColumn));
                }
                if (statement.isNull(totalAudioFilesAmountColumn)) {
                    fileViewModel.setTotalAudioFilesAmount(null);
                } else {
                    fileViewModel.setTotalAudioFilesAmount((int) statement.getLong(totalAudioFilesAmountColumn));
                }
                if (statement.isNull(usernameColumn)) {
                    fileViewModel.setUsername(null);
                } else {
                    fileViewModel.setUsername(statement.getText(usernameColumn));
                }
                if (statement.isNull(passwordColumn)) {
                    fileViewModel.setPassword(null);
                } else {
                    // password is copied into the model as the stored text; this method applies no
                    // transformation to it.
                    fileViewModel.setPassword(statement.getText(passwordColumn));
                }
                if (statement.isNull(thumbnailLinkColumn)) {
                    fileViewModel.setThumbnailimage_link(null);
                } else {
                    fileViewModel.setThumbnailimage_link(statement.getText(thumbnailLinkColumn));
                }
                // expanded uses the same three-state mapping: NULL stays null, 0 becomes false and
                // any nonzero value becomes true.
                Integer expandedValue = statement.isNull(expandedColumn) ? null : Integer.valueOf((int) statement.getLong(expandedColumn));
                fileViewModel.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                if (statement.isNull(trackDeezerIdColumn)) {
                    fileViewModel.setTrack_deezer_id(null);
                } else {
                    // track_deezer_id is kept as a Long, whereas the album and artist ids read
                    // just after it are narrowed to int by a cast.
                    fileViewModel.setTrack_deezer_id(Long.valueOf(statement.getLong(trackDeezerIdColumn)));
                }
                if (statement.isNull(albumDeezerIdColumn)) {
                    fileViewModel.setAlbum_deezer_id(null);
                } else {
                    fileViewModel.setAlbum_deezer_id((int) statement.getLong(albumDeezerIdColumn));
                }
                if (statement.isNull(artistDeezerIdColumn)) {
                    fileViewModel.setArtist_deezer_id(null);
                } else {
                    fileViewModel.setArtist_deezer_id((int) statement.getLong(artistDeezerIdColumn));
                }
                if (statement.isNull(yearColumn)) {
                    fileViewModel.setMYear(null);
                } else {
                    fileViewModel.setMYear((int) statement.getLong(yearColumn));
                }
                // trashed and explicitlyTrashed are decoded separately, so a row can carry any mix
                // of null, true and false across the two flags.
                Integer trashedValue = statement.isNull(trashedColumn) ? null : Integer.valueOf((int) statement.getLong(trashedColumn));
                fileViewModel.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                Integer explicitlyTrashedValue = statement.isNull(explicitlyTrashedColumn) ? null : Integer.valueOf((int) statement.getLong(explicitlyTrashedColumn));
                fileViewModel.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                if (statement.isNull(trackNumberColumn)) {
                    fileViewModel.setTrack_number(null);
                } else {
                    fileViewModel.setTrack_number((int) statement.getLong(trackNumberColumn));
                }
                // start_position and end_position are copied as separate nullable Longs; nothing
                // here checks that the start comes before the end.
                if (statement.isNull(startPositionColumn)) {
                    fileViewModel.setStart_position(null);
                } else {
                    fileViewModel.setStart_position(Long.valueOf(statement.getLong(startPositionColumn)));
                }
                if (statement.isNull(endPositionColumn)) {
                    fileViewModel.setEnd_position(null);
                } else {
                    fileViewModel.setEnd_position(Long.valueOf(statement.getLong(endPositionColumn)));
                }
                if (statement.isNull(mainLinkColumn)) {
                    fileViewModel.setMain_link(null);
                } else {
                    fileViewModel.setMain_link(statement.getText(mainLinkColumn));
                }
                if (statement.isNull(deviceMediaIdColumn)) {
                    fileViewModel.setDeviceMediaId(null);
                } else {
                    fileViewModel.setDeviceMediaId(Long.valueOf(statement.getLong(deviceMediaIdColumn)));
                }
                if (statement.isNull(deviceFileIdColumn)) {
                    fileViewModel.setDeviceFileId(null);
                } else {
                    fileViewModel.setDeviceFileId(Long.valueOf(statement.getLong(deviceFileIdColumn)));
                }
                // directory_type has no isNull guard. Its raw text goes straight to
                // toDirectoryType, which alone decides how each stored value maps to the model's
                // directory type.
                fileViewModel.setDirectoryType(toDirectoryType(statement.getText(directoryTypeColumn)));
                // last_seen_timestamp is read with getLong directly, without the null check the
                // other numeric columns get, and is passed to the setter as a primitive long.
                fileViewModel.setLastSeenTimestamp(statement.getLong(lastSeenTimestampColumn));
                // The integer sampleRateInt and bitrateInt columns are copied separately from the
                // text samplerate and bitrate columns read earlier; this method derives neither
                // form from the other.
                if (statement.isNull(sampleRateIntColumn)) {
                    fileViewModel.setSampleRateInt(null);
                } else {
                    fileViewModel.setSampleRateInt((int) statement.getLong(sampleRateIntColumn));
                }
                if (statement.isNull(bitrateIntColumn)) {
                    fileViewModel.setBitrateInt(null);
                } else {
                    fileViewModel.setBitrateInt((int) statement.getLong(bitrateIntColumn));
                }
                if (statement.isNull(formatColumn)) {
                    fileViewModel.setFormat(null);
                } else {
                    fileViewModel.setFormat(statement.getText(formatColumn));
                }
                if (statement.isNull(subDirCountColumn)) {
                    fileViewModel.setSubDirCount(null);
                } else {
                    fileViewModel.setSubDirCount((int) statement.getLong(subDirCountColumn));
                }
                if (statement.isNull(audioFileCountColumn)) {
                    fileViewModel.setAudioFileCount(null);
                } else {
                    fileViewModel.setAudioFileCount((int) statement.getLong(audioFileCountColumn));
                }
                // rating is also read without a null check and is cast straight to int.
                fileViewModel.setRating((int) statement.getLong(ratingColumn));
                if (statement.isNull(lastModifiedDateColumn)) {
                    fileViewModel.setMLastModifiedDate(null);
                } else {
                    fileViewModel.setMLastModifiedDate(Long.valueOf(statement.getLong(lastModifiedDateColumn)));
                }
                // A model is added only after all its columns are set, so an exception partway
                // through a row never leaves a half-filled entry. That exception would also skip
                // the return.
                arrayList.add(fileViewModel);
            }
            // The finally block runs before control reaches the caller, so the statement is
            // already closed when the caller receives the list.
            return arrayList;
        } finally {
            // Closing here releases the prepared statement on every path. The returned models hold
            // the values copied from each row, not the statement itself.
            statement.close();
        }
    }
}
