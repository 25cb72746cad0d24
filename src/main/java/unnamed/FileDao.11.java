/*
 * Reads rows from the Files table and turns each into a FileViewModel, one column at a time. The
 * static lookup takes the DAO explicitly and borrows its DateConverter, prepares a statement on
 * the given connection, binds the artist id, and resolves every column index by name before
 * stepping. Each row then goes through a fixed pattern: nullable columns are checked with isNull
 * first, integer flags become Booleans, two timestamp columns go through the converter, and a few
 * columns are read with no null check. The statement is closed in a finally block whether mapping
 * succeeds or fails, and any Throwable is passed to rethrow, whose result is what gets thrown.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

// Maps rows of the Files table to FileViewModel objects.
public final class FileDao {
    /**
     * One converter instance per DAO; the static lookup reaches it through its dao argument rather
     * than building its own, so every row in a call shares the same converter.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final InsertAdapter replaceAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    // Loads the first file whose mArtistID matches the given id; a null id is bound as SQL NULL.
    public static final ArrayList getFirstFileByArtistId(Integer artistId, FileDao dao, DatabaseConnection connection) {
        try {
            // Copied into a local once so the row loop does not dereference dao on every row; dao
            // must be non-null or this line fails before any SQL runs.
            DateConverter dateConverter = dao.dateConverter;
            // LIMIT 1 caps the result at a single row, so the list returned below holds zero or
            // one element even though its type allows more.
            SqlStatement statement = connection.prepare("SELECT * FROM Files WHERE Files.mArtistID=? LIMIT 1");
            ArrayList result;
            try {
                // A null id is bound as NULL, and in SQL the comparison mArtistID = NULL is never
                // true, so a null artistId always yields an empty list rather than rows whose
                // mArtistID is NULL.
                if (artistId == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer is unboxed and widened to long for binding; the parameter index
                    // is 1 because SQL parameters are numbered from one, matching the single ? in
                    // the query.
                    statement.bindLong(1, artistId.intValue());
                }
                // All indexes are looked up by column name, not position, so the mapping does not
                // depend on the column order that SELECT * produces; each lookup runs once per
                // call, before the first step, and the results are reused for every row.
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
                // Credentials are stored as ordinary text columns and are copied into the model
                // exactly like the other text fields, with NULL becoming null.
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
                int lastModifiedDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // The list is created only after every index lookup has returned, so if a lookup
                // throws, no partial result exists and control goes straight to the finally block.
                result = new ArrayList<>();
                // step advances to the next row and returns false when none remain; with LIMIT 1
                // the body runs at most once, and not at all when no row matches, leaving the list
                // empty.
                while (statement.step()) {
                    FileViewModel item = new FileViewModel();
                    // fId is read with no isNull check and narrowed from long to int, so only the
                    // low 32 bits survive; for example, a stored value of 4294967297 becomes 1.
                    item.setFId((int) statement.getLong(fIdIndex));
                    // dt1 is kept as a raw Long, unlike dt2 and time, which go through the
                    // converter; NULL maps to null and any other value is boxed as is.
                    if (statement.isNull(dt1Index)) {
                        item.setDt1(null);
                    } else {
                        item.setDt1(statement.getLong(dt1Index));
                    }
                    // The ternary hands null to toDate for a NULL column and a boxed Long
                    // otherwise, so the converter itself decides what a missing dt2 becomes; this
                    // is the same result as the two-step form used for time below.
                    item.setDt2(dateConverter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                    // Text columns all follow the same rule from here on: NULL gives null, and
                    // anything else is read with getText and stored unchanged.
                    if (statement.isNull(dt3Index)) {
                        item.setDt3(null);
                    } else {
                        item.setDt3(statement.getText(dt3Index));
                    }
                    if (statement.isNull(fileKindIndex)) {
                        item.setFile_kind(null);
                    } else {
                        item.setFile_kind(statement.getText(fileKindIndex));
                    }
                    if (statement.isNull(fileLinkIndex)) {
                        item.setFile_link(null);
                    } else {
                        item.setFile_link(statement.getText(fileLinkIndex));
                    }
                    if (statement.isNull(driveNameIndex)) {
                        item.setDrive_name(null);
                    } else {
                        item.setDrive_name(statement.getText(driveNameIndex));
                    }
                    if (statement.isNull(driveDisplayNameIndex)) {
                        item.setDrive_display_name(null);
                    } else {
                        item.setDrive_display_name(statement.getText(driveDisplayNameIndex));
                    }
                    if (statement.isNull(fileIdIndex)) {
                        item.setFile_id(null);
                    } else {
                        item.setFile_id(statement.getText(fileIdIndex));
                    }
                    if (statement.isNull(fileNameIndex)) {
                        item.setFile_name(null);
                    } else {
                        item.setFile_name(statement.getText(fileNameIndex));
                    }
                    if (statement.isNull(fileMimeTypeIndex)) {
                        item.setFile_mimeType(null);
                    } else {
                        item.setFile_mimeType(statement.getText(fileMimeTypeIndex));
                    }
                    if (statement.isNull(typeIndex)) {
                        item.setType(null);
                    } else {
                        item.setType(statement.getText(typeIndex));
                    }
                    if (statement.isNull(parentIdIndex)) {
                        item.setParent_id(null);
                    } else {
                        item.setParent_id(statement.getText(parentIdIndex));
                    }
                    if (statement.isNull(playUrlIndex)) {
                        item.setPlay_url(null);
                    } else {
                        item.setPlay_url(statement.getText(playUrlIndex));
                    }
                    if (statement.isNull(fileExtIndex)) {
                        item.setFile_ext(null);
                    } else {
                        item.setFile_ext(statement.getText(fileExtIndex));
                    }
                    // Boolean columns are stored as integers and read in two steps: first into a
                    // nullable Number so NULL can be kept apart from zero, then converted.
                    Number rootValue;
                    if (statement.isNull(rootIndex)) {
                        rootValue = null;
                    } else {
                        rootValue = (int) statement.getLong(rootIndex);
                    }
                    // Any nonzero value becomes true and only 0 becomes false, so a stored 2 reads
                    // as true; a NULL column stays null rather than defaulting to false.
                    item.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                    // size keeps the full long value with no narrowing, so sizes beyond the int
                    // range are preserved.
                    if (statement.isNull(sizeIndex)) {
                        item.setSize(null);
                    } else {
                        item.setSize(statement.getLong(sizeIndex));
                    }
                    // The time column is gathered into a nullable Long first and then passed to
                    // the same converter as dt2, so both date fields follow one conversion rule.
                    Long timeValue;
                    if (statement.isNull(timeIndex)) {
                        timeValue = null;
                    } else {
                        timeValue = statement.getLong(timeIndex);
                    }
                    item.setTime(dateConverter.toDate(timeValue));
                    if (statement.isNull(albumIndex)) {
                        item.setMAlbum(null);
                    } else {
                        item.setMAlbum(statement.getText(albumIndex));
                    }
                    // Id and count columns that are set as Integer are narrowed with an int cast
                    // after the null check; values outside the int range wrap instead of raising
                    // an error.
                    if (statement.isNull(albumIdIndex)) {
                        item.setMAlbumID(null);
                    } else {
                        item.setMAlbumID((int) statement.getLong(albumIdIndex));
                    }
                    if (statement.isNull(albumArtistIndex)) {
                        item.setMAlbumArtist(null);
                    } else {
                        item.setMAlbumArtist(statement.getText(albumArtistIndex));
                    }
                    if (statement.isNull(albumArtistIdIndex)) {
                        item.setMAlbumArtistID(null);
                    } else {
                        item.setMAlbumArtistID((int) statement.getLong(albumArtistIdIndex));
                    }
                    if (statement.isNull(authorIndex)) {
                        item.setMAuthor(null);
                    } else {
                        item.setMAuthor(statement.getText(authorIndex));
                    }
                    if (statement.isNull(composerIndex)) {
                        item.setMComposer(null);
                    } else {
                        item.setMComposer(statement.getText(composerIndex));
                    }
                    if (statement.isNull(writerIndex)) {
                        item.setMWriter(null);
                    } else {
                        item.setMWriter(statement.getText(writerIndex));
                    }
                    if (statement.isNull(artistIndex)) {
                        item.setMArtist(null);
                    } else {
                        item.setMArtist(statement.getText(artistIndex));
                    }
                    // This is the column the WHERE clause filtered on, so for any returned row it
                    // holds the id that was bound, narrowed back to int.
                    if (statement.isNull(artistIdIndex)) {
                        item.setMArtistID(null);
                    } else {
                        item.setMArtistID((int) statement.getLong(artistIdIndex));
                    }
                    if (statement.isNull(cloudIdIndex)) {
                        item.setMCloudId(null);
                    } else {
                        item.setMCloudId((int) statement.getLong(cloudIdIndex));
                    }
                    if (statement.isNull(cloudNameIndex)) {
                        item.setMCloudName(null);
                    } else {
                        item.setMCloudName(statement.getText(cloudNameIndex));
                    }
                    // bitrate and samplerate are read as text here, while bitrateInt and
                    // sampleRateInt are read further down as narrowed integers; the two forms are
                    // separate columns and are never derived from one another in this method.
                    if (statement.isNull(bitrateIndex)) {
                        item.setBitrate(null);
                    } else {
                        item.setBitrate(statement.getText(bitrateIndex));
                    }
                    if (statement.isNull(samplerateIndex)) {
                        item.setSamplerate(null);
                    } else {
                        item.setSamplerate(statement.getText(samplerateIndex));
                    }
                    if (statement.isNull(driveIdIndex)) {
                        item.setDriveId(null);
                    } else {
                        item.setDriveId((int) statement.getLong(driveIdIndex));
                    }
                    // mDurationMs keeps the full long, while mDurationString is copied as separate
                    // text; neither value is computed from the other here.
                    if (statement.isNull(durationMsIndex)) {
                        item.setMDurationMs(null);
                    } else {
                        item.setMDurationMs(statement.getLong(durationMsIndex));
                    }
                    if (statement.isNull(durationStringIndex)) {
                        item.setMDurationString(null);
                    } else {
                        item.setMDurationString(statement.getText(durationStringIndex));
                    }
                    if (statement.isNull(genreIndex)) {
                        item.setMGenre(null);
                    } else {
                        item.setMGenre(statement.getText(genreIndex));
                    }
                    if (statement.isNull(colorIdIndex)) {
                        item.setColor_id(null);
                    } else {
                        item.setColor_id((int) statement.getLong(colorIdIndex));
                    }
                    // mIsDownloaded, mIsFolder and mIsUpdated each repeat the same flag pattern on
                    // their own column: NULL stays null, 0 is false, and any other value is true.
                    Number downloadedValue;
                    if (statement.isNull(isDownloadedIndex)) {
                        downloadedValue = null;
                    } else {
                        downloadedValue = (int) statement.getLong(isDownloadedIndex);
                    }
                    item.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                    Number folderValue;
                    if (statement.isNull(isFolderIndex)) {
                        folderValue = null;
                    } else {
                        folderValue = (int) statement.getLong(isFolderIndex);
                    }
                    item.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                    Number updatedValue;
                    if (statement.isNull(isUpdatedIndex)) {
                        updatedValue = null;
                    } else {
                        updatedValue = (int) statement.getLong(isUpdatedIndex);
                    }
                    item.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                    // mParentId is stored as a Long, separate from the text parent_id read
                    // earlier; the two columns are mapped independently and are never
                    // cross-checked.
                    if (statement.isNull(mParentIdIndex)) {
                        item.setMParentId(null);
                    } else {
                        item.setMParentId(statement.getLong(mParentIdIndex));
                    }
                    if (statement.isNull(titleIndex)) {
                        item.setMTitle(null);
                    } else {
                        item.setMTitle(statement.getText(titleIndex));
                    }
                    if (statement.isNull(detectedFilesNumberIndex)) {
                        item.setDetectedfilesNumber(null);
                    } else {
                        item.setDetectedfilesNumber((int) statement.getLong(detectedFilesNumberIndex));
                    }
                    if (statement.isNull(totalAudioFilesAmountIndex)) {
                        item.setTotalAudioFilesAmount(null);
                    } else {
                        item.setTotalAudioFilesAmount((int) statement.getLong(totalAudioFilesAmountIndex));
                    }
                    if (statement.isNull(usernameIndex)) {
                        item.setUsername(null);
                    } else {
                        item.setUsername(statement.getText(usernameIndex));
                    }
                    if (statement.isNull(passwordIndex)) {
                        item.setPassword(null);
                    } else {
                        item.setPassword(statement.getText(passwordIndex));
                    }
                    if (statement.isNull(thumbnailImageLinkIndex)) {
                        item.setThumbnailimage_link(null);
                    } else {
                        item.setThumbnailimage_link(statement.getText(thumbnailImageLinkIndex));
                    }
                    // expanded uses the same integer-to-Boolean rule as the other flags, so a NULL
                    // column leaves the model value null.
                    Number expandedValue;
                    if (statement.isNull(expandedIndex)) {
                        expandedValue = null;
                    } else {
                        expandedValue = (int) statement.getLong(expandedIndex);
                    }
                    item.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                    // track_deezer_id keeps its full long value, while album_deezer_id and
                    // artist_deezer_id just below are narrowed to int.
                    if (statement.isNull(trackDeezerIdIndex)) {
                        item.setTrack_deezer_id(null);
                    } else {
                        item.setTrack_deezer_id(statement.getLong(trackDeezerIdIndex));
                    }
                    if (statement.isNull(albumDeezerIdIndex)) {
                        item.setAlbum_deezer_id(null);
                    } else {
                        item.setAlbum_deezer_id((int) statement.getLong(albumDeezerIdIndex));
                    }
                    if (statement.isNull(artistDeezerIdIndex)) {
                        item.setArtist_deezer_id(null);
                    } else {
                        item.setArtist_deezer_id((int) statement.getLong(artistDeezerIdIndex));
                    }
                    if (statement.isNull(yearIndex)) {
                        item.setMYear(null);
                    } else {
                        item.setMYear((int) statement.getLong(yearIndex));
                    }
                    // trashed and explicitlyTrashed come from two separate columns and are
                    // converted independently, so any combination of true, false and null can
                    // reach the model.
                    Number trashedValue;
                    if (statement.isNull(trashedIndex)) {
                        trashedValue = null;
                    } else {
                        trashedValue = (int) statement.getLong(trashedIndex);
                    }
                    item.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                    Number explicitlyTrashedValue;
                    if (statement.isNull(explicitlyTrashedIndex)) {
                        explicitlyTrashedValue = null;
                    } else {
                        explicitlyTrashedValue = (int) statement.getLong(explicitlyTrashedIndex);
                    }
                    item.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                    if (statement.isNull(trackNumberIndex)) {
                        item.setTrack_number(null);
                    } else {
                        item.setTrack_number((int) statement.getLong(trackNumberIndex));
                    }
                    // start_position and end_position are copied as Longs with no check on their
                    // order or range, so the model receives whatever the row holds.
                    if (statement.isNull(startPositionIndex)) {
                        item.setStart_position(null);
                    } else {
                        item.setStart_position(statement.getLong(startPositionIndex));
                    }
                    if (statement.isNull(endPositionIndex)) {
                        item.setEnd_position(null);
                    } else {
                        item.setEnd_position(statement.getLong(endPositionIndex));
                    }
                    if (statement.isNull(mainLinkIndex)) {
                        item.setMain_link(null);
                    } else {
                        item.setMain_link(statement.getText(mainLinkIndex));
                    }
                    // deviceMediaId and deviceFileId both keep their full long values after the
                    // usual null check.
                    if (statement.isNull(deviceMediaIdIndex)) {
                        item.setDeviceMediaId(null);
                    } else {
                        item.setDeviceMediaId(statement.getLong(deviceMediaIdIndex));
                    }
                    if (statement.isNull(deviceFileIdIndex)) {
                        item.setDeviceFileId(null);
                    } else {
                        item.setDeviceFileId(statement.getLong(deviceFileIdIndex));
                    }
                    // directory_type is read with getText without an isNull guard, and the text
                    // goes straight to toDirectoryType, so any handling of a NULL value is left to
                    // that converter.
                    item.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                    // last_seen_timestamp is read with getLong without a null check and passed to
                    // the setter as is, with no date conversion.
                    item.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                    // The integer forms of sample rate and bitrate are narrowed to int after the
                    // null check, matching the other Integer columns.
                    if (statement.isNull(sampleRateIntIndex)) {
                        item.setSampleRateInt(null);
                    } else {
                        item.setSampleRateInt((int) statement.getLong(sampleRateIntIndex));
                    }
                    if (statement.isNull(bitrateIntIndex)) {
                        item.setBitrateInt(null);
                    } else {
                        item.setBitrateInt((int) statement.getLong(bitrateIntIndex));
                    }
                    if (statement.isNull(formatIndex)) {
                        item.setFormat(null);
                    } else {
                        item.setFormat(statement.getText(formatIndex));
                    }
                    // sub_dir_count and audio_file_count are nullable counts, each stored as an
                    // Integer or left null when the column is NULL.
                    if (statement.isNull(subDirCountIndex)) {
                        item.setSubDirCount(null);
                    } else {
                        item.setSubDirCount((int) statement.getLong(subDirCountIndex));
                    }
                    if (statement.isNull(audioFileCountIndex)) {
                        item.setAudioFileCount(null);
                    } else {
                        item.setAudioFileCount((int) statement.getLong(audioFileCountIndex));
                    }
                    // rating has no isNull guard and is narrowed to int, so the setter always gets
                    // a primitive value rather than null.
                    item.setRating((int) statement.getLong(ratingIndex));
                    // mLastModifiedDate stays a raw Long and does not go through the date
                    // converter, unlike dt2 and time.
                    if (statement.isNull(lastModifiedDateIndex)) {
                        item.setMLastModifiedDate(null);
                    } else {
                        item.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                    }
                    // The item is added only after every column has been mapped, so an exception
                    // partway through a row leaves that row out entirely.
                    result.add(item);
                }
            } finally {
                // Closing in finally releases the statement on every path, both after a normal
                // loop exit and when an index lookup, a read or a setter throws.
                statement.close();
            }
            // result is always assigned by this point, because any path that skipped the
            // assignment threw and never reached the return.
            return result;
        } catch (Throwable error) {
            // Every Throwable from preparing, binding, reading or closing ends up here, including
            // checked exceptions, and the value returned by rethrow is what gets thrown.
            throw rethrow(error);
        }
    }
}
