/*
 * Turns the rows of the Files table that belong to one album into a list of FileViewModel objects,
 * leaving out rows whose file_kind marks a directory. The static reader prepares one query, binds
 * the album, and looks up every column's position by name once. It then steps through the result
 * and copies each column into a new model through its setter. Nullable columns are tested first so
 * that a missing value becomes null; integer flags become Booleans, and two timestamp columns go
 * through the DAO's DateConverter. The statement is closed before the list is returned, and any
 * failure is routed through rethrow$.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the converter and adapters for the Files table; the reading code shown is static and
 * reaches instance state only through the dao argument it is given.
 */
public final class FileDao {
    /**
     * Shared by every read through this DAO; readFilesByAlbum uses it to turn the stored Long
     * values of the dt2 and time columns into the model's date values.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final EntityAdapter entityAdapter;
    public final EntityAdapter otherEntityAdapter;

    // Reads every file of the given album that is not a directory.
    public static final ArrayList readFilesByAlbum(String album, FileDao dao, DbConnection connection) {
        try {
            // Read once into a local, so every row in the loop uses the same converter instance.
            DateConverter dateConverter = dao.dateConverter;
            // SELECT * returns every column, so positions are looked up by name below rather than
            // assumed. COLLATE NOCASE is attached to the file_kind comparison, so "dir" and "Dir"
            // are excluded as well as "DIR", while the album match is not affected by it. A row
            // whose file_kind is NULL also drops out, because a comparison with NULL is never true
            // in SQL. The statement is prepared outside the inner try: if prepare fails there is
            // nothing to close, and the error goes straight to the outer catch.
            DbStatement statement = connection.prepare("SELECT * FROM Files WHERE mAlbum=? and file_kind <> \"DIR\" COLLATE NOCASE");
            ArrayList list;
            try {
                // Parameters are numbered from 1, so this fills the single ? in the mAlbum=? test.
                statement.bindText(1, album);
                // Every column index is resolved once, before any row is read, so the loop works
                // with plain integer positions. If a lookup throws, no list is created, the
                // finally block still closes the statement, and the exception reaches the outer
                // catch.
                int fIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "fId");
                int dt1Index = StatementUtils.getColumnIndexOrThrow(statement, "dt1");
                int dt2Index = StatementUtils.getColumnIndexOrThrow(statement, "dt2");
                int dt3Index = StatementUtils.getColumnIndexOrThrow(statement, "dt3");
                int fileKindIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_kind");
                int fileLinkIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_link");
                int driveNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "drive_name");
                int driveDisplayNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "drive_display_name");
                int fileIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_id");
                int fileNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_name");
                int fileMimeTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_mimeType");
                int typeIndex = StatementUtils.getColumnIndexOrThrow(statement, "type");
                int parentIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "parent_id");
                int playUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "play_url");
                int fileExtIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_ext");
                int rootIndex = StatementUtils.getColumnIndexOrThrow(statement, "root");
                int sizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "size");
                int timeIndex = StatementUtils.getColumnIndexOrThrow(statement, "time");
                int mAlbumIndex = StatementUtils.getColumnIndexOrThrow(statement, "mAlbum");
                int mAlbumIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumID");
                int mAlbumArtistIndex = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int mAlbumArtistIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int mAuthorIndex = StatementUtils.getColumnIndexOrThrow(statement, "mAuthor");
                int mComposerIndex = StatementUtils.getColumnIndexOrThrow(statement, "mComposer");
                int mWriterIndex = StatementUtils.getColumnIndexOrThrow(statement, "mWriter");
                int mArtistIndex = StatementUtils.getColumnIndexOrThrow(statement, "mArtist");
                int mArtistIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "mArtistID");
                int mCloudIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "mCloudId");
                int mCloudNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "mCloudName");
                int bitrateIndex = StatementUtils.getColumnIndexOrThrow(statement, "bitrate");
                int samplerateIndex = StatementUtils.getColumnIndexOrThrow(statement, "samplerate");
                int driveIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "driveId");
                int mDurationMsIndex = StatementUtils.getColumnIndexOrThrow(statement, "mDurationMs");
                int mDurationStringIndex = StatementUtils.getColumnIndexOrThrow(statement, "mDurationString");
                int mGenreIndex = StatementUtils.getColumnIndexOrThrow(statement, "mGenre");
                int colorIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "color_id");
                int mIsDownloadedIndex = StatementUtils.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int mIsFolderIndex = StatementUtils.getColumnIndexOrThrow(statement, "mIsFolder");
                int mIsUpdatedIndex = StatementUtils.getColumnIndexOrThrow(statement, "mIsUpdated");
                int mParentIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "mParentId");
                int mTitleIndex = StatementUtils.getColumnIndexOrThrow(statement, "mTitle");
                int detectedFilesNumberIndex = StatementUtils.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int totalAudioFilesAmountIndex = StatementUtils.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int usernameIndex = StatementUtils.getColumnIndexOrThrow(statement, "username");
                int passwordIndex = StatementUtils.getColumnIndexOrThrow(statement, "password");
                int thumbnailImageLinkIndex = StatementUtils.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int expandedIndex = StatementUtils.getColumnIndexOrThrow(statement, "expanded");
                int trackDeezerIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "track_deezer_id");
                int albumDeezerIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "album_deezer_id");
                int artistDeezerIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int mYearIndex = StatementUtils.getColumnIndexOrThrow(statement, "mYear");
                int trashedIndex = StatementUtils.getColumnIndexOrThrow(statement, "trashed");
                int explicitlyTrashedIndex = StatementUtils.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int trackNumberIndex = StatementUtils.getColumnIndexOrThrow(statement, "track_number");
                int startPositionIndex = StatementUtils.getColumnIndexOrThrow(statement, "start_position");
                int endPositionIndex = StatementUtils.getColumnIndexOrThrow(statement, "end_position");
                int mainLinkIndex = StatementUtils.getColumnIndexOrThrow(statement, "main_link");
                int deviceMediaIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "deviceMediaId");
                int deviceFileIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "deviceFileId");
                int directoryTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "directory_type");
                int lastSeenTimestampIndex = StatementUtils.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int sampleRateIntIndex = StatementUtils.getColumnIndexOrThrow(statement, "sampleRateInt");
                int bitrateIntIndex = StatementUtils.getColumnIndexOrThrow(statement, "bitrateInt");
                int formatIndex = StatementUtils.getColumnIndexOrThrow(statement, "format");
                int subDirCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "sub_dir_count");
                int audioFileCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "audio_file_count");
                int ratingIndex = StatementUtils.getColumnIndexOrThrow(statement, "rating");
                int mLastModifiedDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // Created only after all lookups succeed; it stays empty if the first step finds
                // no row.
                list = new ArrayList<>();
                // Each step that returns true puts the statement on the next matching row, and one
                // model is built for that row; the loop ends when step returns false.
                while (statement.step()) {
                    FileViewModel model = new FileViewModel();
                    // fId is read without a null check, unlike most columns below, and is narrowed
                    // from long to int. For example, a stored 4294967297 keeps only its low 32
                    // bits and becomes 1.
                    model.setFId((int) statement.getLong(fIdIndex));
                    // This isNull-then-read pattern, repeated for most columns, keeps a SQL NULL
                    // as a real null in the model instead of passing the column through getLong or
                    // getText.
                    if (statement.isNull(dt1Index)) {
                        model.setDt1(null);
                    } else {
                        // dt1 keeps the raw long, whereas dt2 on the next line goes through the
                        // converter.
                        model.setDt1(statement.getLong(dt1Index));
                    }
                    // The null case is folded into a conditional so that toDate always receives a
                    // Long or null; toDate's own code decides what null becomes.
                    model.setDt2(dateConverter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                    if (statement.isNull(dt3Index)) {
                        model.setDt3(null);
                    } else {
                        // dt3 is read as text, while dt1 and dt2 are read as numbers.
                        model.setDt3(statement.getText(dt3Index));
                    }
                    // Rows that reach this point passed the query's directory filter, so file_kind
                    // holds some non-directory kind.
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
                    // Flags such as root are stored as integers. The long is narrowed to int, and
                    // any nonzero result means true. Example: 1 gives true, 0 gives false, and
                    // NULL gives null. Because the narrowing comes first, a stored 4294967296
                    // narrows to 0 and reads as false.
                    Number root;
                    if (statement.isNull(rootIndex)) {
                        root = null;
                    } else {
                        root = (int) statement.getLong(rootIndex);
                    }
                    // Boolean.valueOf gives a boxed result, so the null branch of the conditional
                    // can stay null.
                    model.setRoot(root != null ? Boolean.valueOf(root.intValue() != 0) : null);
                    if (statement.isNull(sizeIndex)) {
                        model.setSize(null);
                    } else {
                        // size stays a long, so values beyond the int range are kept whole.
                        model.setSize(statement.getLong(sizeIndex));
                    }
                    // Read as a nullable Long first, then converted the same way as dt2.
                    Long time;
                    if (statement.isNull(timeIndex)) {
                        time = null;
                    } else {
                        time = statement.getLong(timeIndex);
                    }
                    model.setTime(dateConverter.toDate(time));
                    if (statement.isNull(mAlbumIndex)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.getText(mAlbumIndex));
                    }
                    if (statement.isNull(mAlbumIdIndex)) {
                        model.setMAlbumID(null);
                    } else {
                        // Id columns such as mAlbumID are narrowed to int, so only the low 32 bits
                        // of a larger stored value survive.
                        model.setMAlbumID((int) statement.getLong(mAlbumIdIndex));
                    }
                    if (statement.isNull(mAlbumArtistIndex)) {
                        model.setMAlbumArtist(null);
                    } else {
                        model.setMAlbumArtist(statement.getText(mAlbumArtistIndex));
                    }
                    if (statement.isNull(mAlbumArtistIdIndex)) {
                        model.setMAlbumArtistID(null);
                    } else {
                        model.setMAlbumArtistID((int) statement.getLong(mAlbumArtistIdIndex));
                    }
                    if (statement.isNull(mAuthorIndex)) {
                        model.setMAuthor(null);
                    } else {
                        model.setMAuthor(statement.getText(mAuthorIndex));
                    }
                    if (statement.isNull(mComposerIndex)) {
                        model.setMComposer(null);
                    } else {
                        model.setMComposer(statement.getText(mComposerIndex));
                    }
                    if (statement.isNull(mWriterIndex)) {
                        model.setMWriter(null);
                    } else {
                        model.setMWriter(statement.getText(mWriterIndex));
                    }
                    if (statement.isNull(mArtistIndex)) {
                        model.setMArtist(null);
                    } else {
                        model.setMArtist(statement.getText(mArtistIndex));
                    }
                    if (statement.isNull(mArtistIdIndex)) {
                        model.setMArtistID(null);
                    } else {
                        model.setMArtistID((int) statement.getLong(mArtistIdIndex));
                    }
                    if (statement.isNull(mCloudIdIndex)) {
                        model.setMCloudId(null);
                    } else {
                        model.setMCloudId((int) statement.getLong(mCloudIdIndex));
                    }
                    if (statement.isNull(mCloudNameIndex)) {
                        model.setMCloudName(null);
                    } else {
                        model.setMCloudName(statement.getText(mCloudNameIndex));
                    }
                    // bitrate and samplerate are copied as text here; numeric versions are read
                    // separately from bitrateInt and sampleRateInt near the end of the row.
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
                    if (statement.isNull(mDurationMsIndex)) {
                        model.setMDurationMs(null);
                    } else {
                        // mDurationMs stays a long, while mDurationString, read next, holds a
                        // separate text form that is not derived from it here.
                        model.setMDurationMs(statement.getLong(mDurationMsIndex));
                    }
                    if (statement.isNull(mDurationStringIndex)) {
                        model.setMDurationString(null);
                    } else {
                        model.setMDurationString(statement.getText(mDurationStringIndex));
                    }
                    if (statement.isNull(mGenreIndex)) {
                        model.setMGenre(null);
                    } else {
                        model.setMGenre(statement.getText(mGenreIndex));
                    }
                    // color_id is narrowed to int like the other id columns.
                    if (statement.isNull(colorIdIndex)) {
                        model.setColor_id(null);
                    } else {
                        model.setColor_id((int) statement.getLong(colorIdIndex));
                    }
                    // Same integer-to-Boolean conversion as root: 0 means false, any other value
                    // means true, and NULL stays null.
                    Number downloaded;
                    if (statement.isNull(mIsDownloadedIndex)) {
                        downloaded = null;
                    } else {
                        downloaded = (int) statement.getLong(mIsDownloadedIndex);
                    }
                    model.setMIsDownloaded(downloaded != null ? Boolean.valueOf(downloaded.intValue() != 0) : null);
                    Number folder;
                    if (statement.isNull(mIsFolderIndex)) {
                        folder = null;
                    } else {
                        folder = (int) statement.getLong(mIsFolderIndex);
                    }
                    model.setMIsFolder(folder != null ? Boolean.valueOf(folder.intValue() != 0) : null);
                    Number updated;
                    if (statement.isNull(mIsUpdatedIndex)) {
                        updated = null;
                    } else {
                        updated = (int) statement.getLong(mIsUpdatedIndex);
                    }
                    model.setMIsUpdated(updated != null ? Boolean.valueOf(updated.intValue() != 0) : null);
                    if (statement.isNull(mParentIdIndex)) {
                        model.setMParentId(null);
                    } else {
                        // mParentId is kept as a long, unlike parent_id above, which is read as
                        // text.
                        model.setMParentId(statement.getLong(mParentIdIndex));
                    }
                    if (statement.isNull(mTitleIndex)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.getText(mTitleIndex));
                    }
                    // Both counts are nullable ints, so a row with no recorded count gets null
                    // rather than 0.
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
                    // The password column is copied into the model exactly as stored text; this
                    // method does not transform it.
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
                    Number expanded;
                    if (statement.isNull(expandedIndex)) {
                        expanded = null;
                    } else {
                        expanded = (int) statement.getLong(expandedIndex);
                    }
                    model.setExpanded(expanded != null ? Boolean.valueOf(expanded.intValue() != 0) : null);
                    // The first of these three id columns keeps a full long; the two after it are
                    // narrowed to int.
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
                    if (statement.isNull(mYearIndex)) {
                        model.setMYear(null);
                    } else {
                        model.setMYear((int) statement.getLong(mYearIndex));
                    }
                    // trashed and explicitlyTrashed come from separate columns and are converted
                    // independently, so either one can be true, false or null regardless of the
                    // other.
                    Number trashed;
                    if (statement.isNull(trashedIndex)) {
                        trashed = null;
                    } else {
                        trashed = (int) statement.getLong(trashedIndex);
                    }
                    model.setTrashed(trashed != null ? Boolean.valueOf(trashed.intValue() != 0) : null);
                    Number explicitlyTrashed;
                    if (statement.isNull(explicitlyTrashedIndex)) {
                        explicitlyTrashed = null;
                    } else {
                        explicitlyTrashed = (int) statement.getLong(explicitlyTrashedIndex);
                    }
                    model.setExplicitlyTrashed(explicitlyTrashed != null ? Boolean.valueOf(explicitlyTrashed.intValue() != 0) : null);
                    if (statement.isNull(trackNumberIndex)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.getLong(trackNumberIndex));
                    }
                    if (statement.isNull(startPositionIndex)) {
                        model.setStart_position(null);
                    } else {
                        // Start and end positions are kept as longs; nothing here checks how one
                        // relates to the other.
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
                        // Both device ids keep their full long values.
                        model.setDeviceMediaId(statement.getLong(deviceMediaIdIndex));
                    }
                    if (statement.isNull(deviceFileIdIndex)) {
                        model.setDeviceFileId(null);
                    } else {
                        model.setDeviceFileId(statement.getLong(deviceFileIdIndex));
                    }
                    // directory_type has no null check. Its text goes straight to
                    // stringToDirectoryType, so the result for a NULL column depends on getText
                    // and that converter.
                    model.setDirectoryType(stringToDirectoryType(statement.getText(directoryTypeIndex)));
                    // last_seen_timestamp is also read without a null check, so the model receives
                    // whatever getLong returns for this column.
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
                    // subDirCount and audioFileCount are nullable ints, read the same way as the
                    // other counts.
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
                    // rating is read without a null check and narrowed to int, like fId.
                    model.setRating((int) statement.getLong(ratingIndex));
                    if (statement.isNull(mLastModifiedDateIndex)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        // mLastModifiedDate keeps the raw long; unlike time and dt2, it does not
                        // go through the date converter.
                        model.setMLastModifiedDate(statement.getLong(mLastModifiedDateIndex));
                    }
                    // Models are added in row order, so the list follows the order in which the
                    // statement returned rows.
                    list.add(model);
                }
            } finally {
                // Runs whether the loop finishes or throws, so the statement is closed both before
                // the list is returned and before an error leaves the method.
                statement.close();
            }
            // Reached only after the finally block has closed the statement.
            return list;
        } catch (Throwable error) {
            // Every Throwable, checked or unchecked and including failures from prepare, is passed
            // to rethrow$, and whatever it returns is thrown; that is why this method declares no
            // checked exceptions.
            throw rethrow$(error);
        }
    }
}
