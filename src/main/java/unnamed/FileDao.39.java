/*
 * Reads the rows of the Files table that belong to one album artist and album, skipping rows whose
 * file_kind is DIR, and turns each row into a FileViewModel. The one static query method prepares
 * a statement on the connection it is given and binds both names. It then finds each column's
 * position by name once and steps through the rows, copying every column into a new model. SQL
 * NULL stays Java null for every column that has a null check. Stored integers become Integer,
 * Long or Boolean values, and two columns go through the DAO's shared DateConverter. The statement
 * is closed in a finally block before the list is returned, and any failure goes to rethrow$.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the state that queryFilesByAlbum needs. The query method is static, so it reaches this
 * state only through its dao argument. The only field it reads is dateConverter.
 */
public final class FileDao {
    /**
     * One converter per DAO instance. queryFilesByAlbum copies this reference into a local before
     * the row loop and uses it for the dt2 and time columns of every row.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final InsertAdapter insertAdapter;
    public final InsertAdapter insertOrReplaceAdapter;

    // Reads every non-directory file of the given album artist and album into view models.
    public static final ArrayList queryFilesByAlbum(String artist, String album, FileDao dao, DbConnection connection) {
        // The outer try covers both the prepare call and the whole read. Because of this, a
        // failure while preparing, binding, stepping or setting a model field reaches the single
        // catch at the end.
        try {
            DateConverter dateConverter = dao.dateConverter;
            // SELECT * returns every column, so the lookups below find them by name. In SQLite,
            // COLLATE binds tighter than the comparison operators, so NOCASE applies only to the
            // file_kind test. As a result, kinds such as dir or Dir are left out as well. The
            // artist and album equality tests are not affected by this clause and use whatever
            // collation those columns have.
            QueryCursor statement = connection.prepare("SELECT * FROM Files WHERE mAlbumArtist=? and mAlbum=? and file_kind <> \"DIR\" COLLATE NOCASE");
            // Declared outside the inner try so that the return after the finally block can still
            // see the list once the statement has been closed.
            ArrayList files;
            try {
                // Placeholder positions start at 1 and follow the order of the question marks.
                // Position 1 is matched against mAlbumArtist and position 2 against mAlbum, so
                // swapping these two calls would compare the album name with the artist column.
                statement.bindText(1, artist);
                statement.bindText(2, album);
                // Every column position is resolved by name once, before the loop. This means the
                // per-row code does not depend on the order that SELECT * returns, and the lookup
                // cost is paid once rather than for each row.
                int fIdIndex = CursorColumns.columnIndex(statement, "fId");
                int dt1Index = CursorColumns.columnIndex(statement, "dt1");
                int dt2Index = CursorColumns.columnIndex(statement, "dt2");
                int dt3Index = CursorColumns.columnIndex(statement, "dt3");
                int fileKindIndex = CursorColumns.columnIndex(statement, "file_kind");
                int fileLinkIndex = CursorColumns.columnIndex(statement, "file_link");
                int driveNameIndex = CursorColumns.columnIndex(statement, "drive_name");
                int driveDisplayNameIndex = CursorColumns.columnIndex(statement, "drive_display_name");
                int fileIdIndex = CursorColumns.columnIndex(statement, "file_id");
                int fileNameIndex = CursorColumns.columnIndex(statement, "file_name");
                int fileMimeTypeIndex = CursorColumns.columnIndex(statement, "file_mimeType");
                int typeIndex = CursorColumns.columnIndex(statement, "type");
                int parentIdIndex = CursorColumns.columnIndex(statement, "parent_id");
                int playUrlIndex = CursorColumns.columnIndex(statement, "play_url");
                int fileExtIndex = CursorColumns.columnIndex(statement, "file_ext");
                int rootIndex = CursorColumns.columnIndex(statement, "root");
                int sizeIndex = CursorColumns.columnIndex(statement, "size");
                int timeIndex = CursorColumns.columnIndex(statement, "time");
                int albumIndex = CursorColumns.columnIndex(statement, "mAlbum");
                int albumIdIndex = CursorColumns.columnIndex(statement, "mAlbumID");
                int albumArtistIndex = CursorColumns.columnIndex(statement, "mAlbumArtist");
                int albumArtistIdIndex = CursorColumns.columnIndex(statement, "mAlbumArtistID");
                int authorIndex = CursorColumns.columnIndex(statement, "mAuthor");
                int composerIndex = CursorColumns.columnIndex(statement, "mComposer");
                int writerIndex = CursorColumns.columnIndex(statement, "mWriter");
                int artistIndex = CursorColumns.columnIndex(statement, "mArtist");
                int artistIdIndex = CursorColumns.columnIndex(statement, "mArtistID");
                int cloudIdIndex = CursorColumns.columnIndex(statement, "mCloudId");
                int cloudNameIndex = CursorColumns.columnIndex(statement, "mCloudName");
                int bitrateIndex = CursorColumns.columnIndex(statement, "bitrate");
                int samplerateIndex = CursorColumns.columnIndex(statement, "samplerate");
                int driveIdIndex = CursorColumns.columnIndex(statement, "driveId");
                int durationMsIndex = CursorColumns.columnIndex(statement, "mDurationMs");
                int durationStringIndex = CursorColumns.columnIndex(statement, "mDurationString");
                int genreIndex = CursorColumns.columnIndex(statement, "mGenre");
                int colorIdIndex = CursorColumns.columnIndex(statement, "color_id");
                int isDownloadedIndex = CursorColumns.columnIndex(statement, "mIsDownloaded");
                int isFolderIndex = CursorColumns.columnIndex(statement, "mIsFolder");
                int isUpdatedIndex = CursorColumns.columnIndex(statement, "mIsUpdated");
                int mParentIdIndex = CursorColumns.columnIndex(statement, "mParentId");
                int titleIndex = CursorColumns.columnIndex(statement, "mTitle");
                int detectedFilesNumberIndex = CursorColumns.columnIndex(statement, "detectedfilesNumber");
                int totalAudioFilesAmountIndex = CursorColumns.columnIndex(statement, "totalAudioFilesAmount");
                int usernameIndex = CursorColumns.columnIndex(statement, "username");
                int passwordIndex = CursorColumns.columnIndex(statement, "password");
                int thumbnailLinkIndex = CursorColumns.columnIndex(statement, "thumbnailimage_link");
                int expandedIndex = CursorColumns.columnIndex(statement, "expanded");
                int trackDeezerIdIndex = CursorColumns.columnIndex(statement, "track_deezer_id");
                int albumDeezerIdIndex = CursorColumns.columnIndex(statement, "album_deezer_id");
                int artistDeezerIdIndex = CursorColumns.columnIndex(statement, "artist_deezer_id");
                int yearIndex = CursorColumns.columnIndex(statement, "mYear");
                int trashedIndex = CursorColumns.columnIndex(statement, "trashed");
                int explicitlyTrashedIndex = CursorColumns.columnIndex(statement, "explicitlyTrashed");
                int trackNumberIndex = CursorColumns.columnIndex(statement, "track_number");
                int startPositionIndex = CursorColumns.columnIndex(statement, "start_position");
                int endPositionIndex = CursorColumns.columnIndex(statement, "end_position");
                int mainLinkIndex = CursorColumns.columnIndex(statement, "main_link");
                int deviceMediaIdIndex = CursorColumns.columnIndex(statement, "deviceMediaId");
                int deviceFileIdIndex = CursorColumns.columnIndex(statement, "deviceFileId");
                int directoryTypeIndex = CursorColumns.columnIndex(statement, "directory_type");
                int lastSeenTimestampIndex = CursorColumns.columnIndex(statement, "last_seen_timestamp");
                int sampleRateIntIndex = CursorColumns.columnIndex(statement, "sampleRateInt");
                int bitrateIntIndex = CursorColumns.columnIndex(statement, "bitrateInt");
                int formatIndex = CursorColumns.columnIndex(statement, "format");
                int subDirCountIndex = CursorColumns.columnIndex(statement, "sub_dir_count");
                int audioFileCountIndex = CursorColumns.columnIndex(statement, "audio_file_count");
                int ratingIndex = CursorColumns.columnIndex(statement, "rating");
                int lastModifiedDateIndex = CursorColumns.columnIndex(statement, "mLastModifiedDate");
                // The list is created before any row is read. When nothing matches, the caller
                // gets an empty list, not null.
                files = new ArrayList<>();
                // Each call moves to the next row. The loop ends when step returns false, so every
                // model is fully filled in before the next row is read.
                while (statement.step()) {
                    FileViewModel fileViewModel = new FileViewModel();
                    // fId has no null check and is narrowed from long to int. The cast keeps only
                    // the low 32 bits, so a stored 4294967297 would become 1.
                    fileViewModel.setFId((int) statement.getLong(fIdIndex));
                    // Each nullable column is tested with isNull before it is read. This way SQL
                    // NULL reaches the model as null rather than as whatever getLong or getText
                    // would return for it. Every nullable column below follows this same rule.
                    if (statement.isNull(dt1Index)) {
                        fileViewModel.setDt1(null);
                    } else {
                        // dt1 is kept as a raw Long. Unlike dt2, it does not go through the
                        // converter.
                        fileViewModel.setDt1(Long.valueOf(statement.getLong(dt1Index)));
                    }
                    // dt2 is read as a nullable Long and handed to toDate. For a NULL column, null
                    // is passed in, and the setter receives whatever toDate returns for it.
                    fileViewModel.setDt2(dateConverter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                    if (statement.isNull(dt3Index)) {
                        fileViewModel.setDt3(null);
                    } else {
                        // dt3 is copied as text, with no date conversion.
                        fileViewModel.setDt3(statement.getText(dt3Index));
                    }
                    if (statement.isNull(fileKindIndex)) {
                        fileViewModel.setFile_kind(null);
                    } else {
                        fileViewModel.setFile_kind(statement.getText(fileKindIndex));
                    }
                    if (statement.isNull(fileLinkIndex)) {
                        fileViewModel.setFile_link(null);
                    } else {
                        fileViewModel.setFile_link(statement.getText(fileLinkIndex));
                    }
                    if (statement.isNull(driveNameIndex)) {
                        fileViewModel.setDrive_name(null);
                    } else {
                        fileViewModel.setDrive_name(statement.getText(driveNameIndex));
                    }
                    if (statement.isNull(driveDisplayNameIndex)) {
                        fileViewModel.setDrive_display_name(null);
                    } else {
                        fileViewModel.setDrive_display_name(statement.getText(driveDisplayNameIndex));
                    }
                    if (statement.isNull(fileIdIndex)) {
                        fileViewModel.setFile_id(null);
                    } else {
                        fileViewModel.setFile_id(statement.getText(fileIdIndex));
                    }
                    if (statement.isNull(fileNameIndex)) {
                        fileViewModel.setFile_name(null);
                    } else {
                        fileViewModel.setFile_name(statement.getText(fileNameIndex));
                    }
                    if (statement.isNull(fileMimeTypeIndex)) {
                        fileViewModel.setFile_mimeType(null);
                    } else {
                        fileViewModel.setFile_mimeType(statement.getText(fileMimeTypeIndex));
                    }
                    if (statement.isNull(typeIndex)) {
                        fileViewModel.setType(null);
                    } else {
                        fileViewModel.setType(statement.getText(typeIndex));
                    }
                    if (statement.isNull(parentIdIndex)) {
                        fileViewModel.setParent_id(null);
                    } else {
                        fileViewModel.setParent_id(statement.getText(parentIdIndex));
                    }
                    if (statement.isNull(playUrlIndex)) {
                        fileViewModel.setPlay_url(null);
                    } else {
                        fileViewModel.setPlay_url(statement.getText(playUrlIndex));
                    }
                    if (statement.isNull(fileExtIndex)) {
                        fileViewModel.setFile_ext(null);
                    } else {
                        fileViewModel.setFile_ext(statement.getText(fileExtIndex));
                    }
                    // The flag is stored as an integer. Any nonzero value becomes true, so a
                    // stored 1 gives true and a stored 0 gives false. A NULL column gives null,
                    // which is neither true nor false.
                    fileViewModel.setRoot(statement.isNull(rootIndex) ? null : Boolean.valueOf(((int) statement.getLong(rootIndex)) != 0));
                    if (statement.isNull(sizeIndex)) {
                        fileViewModel.setSize(null);
                    } else {
                        // size is kept as a full Long, with no narrowing.
                        fileViewModel.setSize(Long.valueOf(statement.getLong(sizeIndex)));
                    }
                    // time is converted the same way as dt2, using the same converter instance.
                    fileViewModel.setTime(dateConverter.toDate(statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex))));
                    if (statement.isNull(albumIndex)) {
                        fileViewModel.setMAlbum(null);
                    } else {
                        fileViewModel.setMAlbum(statement.getText(albumIndex));
                    }
                    if (statement.isNull(albumIdIndex)) {
                        fileViewModel.setMAlbumID(null);
                    } else {
                        // ID columns such as this one are read as long, narrowed to int, and then
                        // boxed, so only their low 32 bits survive.
                        fileViewModel.setMAlbumID(Integer.valueOf((int) statement.getLong(albumIdIndex)));
                    }
                    if (statement.isNull(albumArtistIndex)) {
                        fileViewModel.setMAlbumArtist(null);
                    } else {
                        fileViewModel.setMAlbumArtist(statement.getText(albumArtistIndex));
                    }
                    if (statement.isNull(albumArtistIdIndex)) {
                        fileViewModel.setMAlbumArtistID(null);
                    } else {
                        fileViewModel.setMAlbumArtistID(Integer.valueOf((int) statement.getLong(albumArtistIdIndex)));
                    }
                    if (statement.isNull(authorIndex)) {
                        fileViewModel.setMAuthor(null);
                    } else {
                        fileViewModel.setMAuthor(statement.getText(authorIndex));
                    }
                    if (statement.isNull(composerIndex)) {
                        fileViewModel.setMComposer(null);
                    } else {
                        fileViewModel.setMComposer(statement.getText(composerIndex));
                    }
                    if (statement.isNull(writerIndex)) {
                        fileViewModel.setMWriter(null);
                    } else {
                        fileViewModel.setMWriter(statement.getText(writerIndex));
                    }
                    if (statement.isNull(artistIndex)) {
                        fileViewModel.setMArtist(null);
                    } else {
                        fileViewModel.setMArtist(statement.getText(artistIndex));
                    }
                    if (statement.isNull(artistIdIndex)) {
                        fileViewModel.setMArtistID(null);
                    } else {
                        fileViewModel.setMArtistID(Integer.valueOf((int) statement.getLong(artistIdIndex)));
                    }
                    if (statement.isNull(cloudIdIndex)) {
                        fileViewModel.setMCloudId(null);
                    } else {
                        fileViewModel.setMCloudId(Integer.valueOf((int) statement.getLong(cloudIdIndex)));
                    }
                    if (statement.isNull(cloudNameIndex)) {
                        fileViewModel.setMCloudName(null);
                    } else {
                        fileViewModel.setMCloudName(statement.getText(cloudNameIndex));
                    }
                    // bitrate and samplerate are copied here as text. The numeric forms come from
                    // bitrateInt and sampleRateInt further down.
                    if (statement.isNull(bitrateIndex)) {
                        fileViewModel.setBitrate(null);
                    } else {
                        fileViewModel.setBitrate(statement.getText(bitrateIndex));
                    }
                    if (statement.isNull(samplerateIndex)) {
                        fileViewModel.setSamplerate(null);
                    } else {
                        fileViewModel.setSamplerate(statement.getText(samplerateIndex));
                    }
                    if (statement.isNull(driveIdIndex)) {
                        fileViewModel.setDriveId(null);
                    } else {
                        fileViewModel.setDriveId(Integer.valueOf((int) statement.getLong(driveIdIndex)));
                    }
                    // The duration in milliseconds is kept as a Long. Its text form is copied
                    // separately on the next field.
                    if (statement.isNull(durationMsIndex)) {
                        fileViewModel.setMDurationMs(null);
                    } else {
                        fileViewModel.setMDurationMs(Long.valueOf(statement.getLong(durationMsIndex)));
                    }
                    if (statement.isNull(durationStringIndex)) {
                        fileViewModel.setMDurationString(null);
                    } else {
                        fileViewModel.setMDurationString(statement.getText(durationStringIndex));
                    }
                    if (statement.isNull(genreIndex)) {
                        fileViewModel.setMGenre(null);
                    } else {
                        fileViewModel.setMGenre(statement.getText(genreIndex));
                    }
                    if (statement.isNull(colorIdIndex)) {
                        fileViewModel.setColor_id(null);
                    } else {
                        fileViewModel.setColor_id(Integer.valueOf((int) statement.getLong(colorIdIndex)));
                    }
                    // These three flags follow the same rule as root: nonzero means true, zero
                    // means false, and NULL means null.
                    fileViewModel.setMIsDownloaded(statement.isNull(isDownloadedIndex) ? null : Boolean.valueOf(((int) statement.getLong(isDownloadedIndex)) != 0));
                    fileViewModel.setMIsFolder(statement.isNull(isFolderIndex) ? null : Boolean.valueOf(((int) statement.getLong(isFolderIndex)) != 0));
                    fileViewModel.setMIsUpdated(statement.isNull(isUpdatedIndex) ? null : Boolean.valueOf(((int) statement.getLong(isUpdatedIndex)) != 0));
                    if (statement.isNull(mParentIdIndex)) {
                        fileViewModel.setMParentId(null);
                    } else {
                        // mParentId is a Long and is separate from the text parent_id that was
                        // copied earlier.
                        fileViewModel.setMParentId(Long.valueOf(statement.getLong(mParentIdIndex)));
                    }
                    if (statement.isNull(titleIndex)) {
                        fileViewModel.setMTitle(null);
                    } else {
                        fileViewModel.setMTitle(statement.getText(titleIndex));
                    }
                    if (statement.isNull(detectedFilesNumberIndex)) {
                        fileViewModel.setDetectedfilesNumber(null);
                    } else {
                        fileViewModel.setDetectedfilesNumber(Integer.valueOf((int) statement.getLong(detectedFilesNumberIndex)));
                    }
                    if (statement.isNull(totalAudioFilesAmountIndex)) {
                        fileViewModel.setTotalAudioFilesAmount(null);
                    } else {
                        fileViewModel.setTotalAudioFilesAmount(Integer.valueOf((int) statement.getLong(totalAudioFilesAmountIndex)));
                    }
                    if (statement.isNull(usernameIndex)) {
                        fileViewModel.setUsername(null);
                    } else {
                        fileViewModel.setUsername(statement.getText(usernameIndex));
                    }
                    // The stored value is copied into the model as it is, with no conversion.
                    if (statement.isNull(passwordIndex)) {
                        fileViewModel.setPassword(null);
                    } else {
                        fileViewModel.setPassword(statement.getText(passwordIndex));
                    }
                    if (statement.isNull(thumbnailLinkIndex)) {
                        fileViewModel.setThumbnailimage_link(null);
                    } else {
                        fileViewModel.setThumbnailimage_link(statement.getText(thumbnailLinkIndex));
                    }
                    // expanded uses the same integer-to-Boolean rule as the other flags.
                    fileViewModel.setExpanded(statement.isNull(expandedIndex) ? null : Boolean.valueOf(((int) statement.getLong(expandedIndex)) != 0));
                    if (statement.isNull(trackDeezerIdIndex)) {
                        fileViewModel.setTrack_deezer_id(null);
                    } else {
                        // The track id stays a Long. The album and artist ids that follow are
                        // narrowed to int.
                        fileViewModel.setTrack_deezer_id(Long.valueOf(statement.getLong(trackDeezerIdIndex)));
                    }
                    if (statement.isNull(albumDeezerIdIndex)) {
                        fileViewModel.setAlbum_deezer_id(null);
                    } else {
                        fileViewModel.setAlbum_deezer_id(Integer.valueOf((int) statement.getLong(albumDeezerIdIndex)));
                    }
                    if (statement.isNull(artistDeezerIdIndex)) {
                        fileViewModel.setArtist_deezer_id(null);
                    } else {
                        fileViewModel.setArtist_deezer_id(Integer.valueOf((int) statement.getLong(artistDeezerIdIndex)));
                    }
                    if (statement.isNull(yearIndex)) {
                        fileViewModel.setMYear(null);
                    } else {
                        fileViewModel.setMYear(Integer.valueOf((int) statement.getLong(yearIndex)));
                    }
                    // Both trash flags use the nonzero-is-true rule, with NULL kept as null.
                    fileViewModel.setTrashed(statement.isNull(trashedIndex) ? null : Boolean.valueOf(((int) statement.getLong(trashedIndex)) != 0));
                    fileViewModel.setExplicitlyTrashed(statement.isNull(explicitlyTrashedIndex) ? null : Boolean.valueOf(((int) statement.getLong(explicitlyTrashedIndex)) != 0));
                    if (statement.isNull(trackNumberIndex)) {
                        fileViewModel.setTrack_number(null);
                    } else {
                        fileViewModel.setTrack_number(Integer.valueOf((int) statement.getLong(trackNumberIndex)));
                    }
                    if (statement.isNull(startPositionIndex)) {
                        fileViewModel.setStart_position(null);
                    } else {
                        // The start and end positions are kept as Long values with no narrowing.
                        fileViewModel.setStart_position(Long.valueOf(statement.getLong(startPositionIndex)));
                    }
                    if (statement.isNull(endPositionIndex)) {
                        fileViewModel.setEnd_position(null);
                    } else {
                        fileViewModel.setEnd_position(Long.valueOf(statement.getLong(endPositionIndex)));
                    }
                    if (statement.isNull(mainLinkIndex)) {
                        fileViewModel.setMain_link(null);
                    } else {
                        fileViewModel.setMain_link(statement.getText(mainLinkIndex));
                    }
                    if (statement.isNull(deviceMediaIdIndex)) {
                        fileViewModel.setDeviceMediaId(null);
                    } else {
                        // The device media and file ids are kept as Long values.
                        fileViewModel.setDeviceMediaId(Long.valueOf(statement.getLong(deviceMediaIdIndex)));
                    }
                    if (statement.isNull(deviceFileIdIndex)) {
                        fileViewModel.setDeviceFileId(null);
                    } else {
                        fileViewModel.setDeviceFileId(Long.valueOf(statement.getLong(deviceFileIdIndex)));
                    }
                    // directory_type has no null check. Its text is passed straight to
                    // toDirectoryType, and the setter receives the result of that call.
                    fileViewModel.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                    // lastSeenTimestamp has no null branch and is passed to the setter as a
                    // primitive long.
                    fileViewModel.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                    if (statement.isNull(sampleRateIntIndex)) {
                        fileViewModel.setSampleRateInt(null);
                    } else {
                        // These integer forms of the sample rate and bitrate sit alongside the
                        // text columns read earlier. Each one is narrowed to int.
                        fileViewModel.setSampleRateInt(Integer.valueOf((int) statement.getLong(sampleRateIntIndex)));
                    }
                    if (statement.isNull(bitrateIntIndex)) {
                        fileViewModel.setBitrateInt(null);
                    } else {
                        fileViewModel.setBitrateInt(Integer.valueOf((int) statement.getLong(bitrateIntIndex)));
                    }
                    if (statement.isNull(formatIndex)) {
                        fileViewModel.setFormat(null);
                    } else {
                        fileViewModel.setFormat(statement.getText(formatIndex));
                    }
                    if (statement.isNull(subDirCountIndex)) {
                        fileViewModel.setSubDirCount(null);
                    } else {
                        // The two counts are narrowed to int, with NULL kept as null.
                        fileViewModel.setSubDirCount(Integer.valueOf((int) statement.getLong(subDirCountIndex)));
                    }
                    if (statement.isNull(audioFileCountIndex)) {
                        fileViewModel.setAudioFileCount(null);
                    } else {
                        fileViewModel.setAudioFileCount(Integer.valueOf((int) statement.getLong(audioFileCountIndex)));
                    }
                    // rating has no null check and is narrowed to a primitive int before it is
                    // set.
                    fileViewModel.setRating((int) statement.getLong(ratingIndex));
                    if (statement.isNull(lastModifiedDateIndex)) {
                        fileViewModel.setMLastModifiedDate(null);
                    } else {
                        fileViewModel.setMLastModifiedDate(Long.valueOf(statement.getLong(lastModifiedDateIndex)));
                    }
                    // Models are added in the order the cursor returns rows. The query has no
                    // ORDER BY, so that order is not fixed by this code.
                    files.add(fileViewModel);
                }
            } finally {
                // Runs on both normal completion and an exception, so the prepared statement is
                // released before either the return or the catch.
                statement.close();
            }
            // Reached only after the statement has been closed, and only when no exception escaped
            // the loop.
            return files;
        } catch (Throwable thrown) {
            // Every Throwable, including Errors, is handed to rethrow$. Writing throw in front of
            // the call means this path ends here, so the compiler needs no return after the catch.
            throw rethrow$(thrown);
        }
    }
}
