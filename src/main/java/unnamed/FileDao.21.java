/*
 * Maps the Files rows linked to one playlist into FileViewModel objects, using one prepared SQLite
 * statement per call. The static reader uses the dao it is given only to reach its DateConverter.
 * It prepares the join query on the caller's connection, binds the playlist id and the lower time
 * bound, and looks up every column index once. It then steps through the rows and builds one model
 * per row. Nullable columns are copied as null, integer flags become Boolean by testing for
 * non-zero, and two timestamp columns pass through the converter.
 */
package unnamed;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * A FileDao instance is needed by the static reader only for its dateConverter field; the three
 * adapter fields are final and getPlaylistFolders never reads them.
 */
public final class FileDao {
    /**
     * One converter per dao, shared by every row and every call that reads through this dao; the
     * static reader fetches it from the dao argument instead of creating its own.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final fM0 deleteAdapter;
    public final KC insertAdapter;
    public final fM0 updateAdapter;

    // Reads the not-trashed files of a playlist created after the given time, one row per file link.
    public static final ArrayList getPlaylistFolders(long playlistId, Long time, FileDao dao, SQLiteConnection connection) throws Exception {
        // The method is static, so the dao must be passed in. A null dao fails here with a
        // NullPointerException before any statement is prepared, so nothing is left open.
        DateConverter dateConverter = dao.dateConverter;
        // The join keeps Files rows whose file_link equals a PlayListitem link for the bound
        // playlist, with created above the bound time and color_id equal to 0. GROUP BY
        // Files.file_link collapses duplicates: a file linked twice in the playlist yields one
        // row, and SQLite takes the other columns from one row of that group. There is no ORDER
        // BY, so callers should not rely on row order.
        SQLiteStatement statement = connection.prepare("SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? and color_id=0 GROUP BY Files.file_link ");
        // Assigned inside the try, so it is returned only when every step succeeds; any exception
        // propagates after the finally block has closed the statement.
        ArrayList list;
        try {
            // Parameter indices are 1-based and match the two placeholders in order: playlist id
            // first, time second.
            statement.bindLong(1, playlistId);
            // time is a Long unboxed into bindLong's long parameter, so a null time throws
            // NullPointerException here; the finally block still closes the statement.
            statement.bindLong(2, time);
            // Every index is looked up once before the loop, so each row uses plain integer
            // access. getColumnIndexOrThrow fails if the result has no column of that name, which
            // happens if Files drops or renames one of these columns. A column added to Files is
            // read only if it gets both a lookup here and a setter call in the loop.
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
            int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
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
            // Created only after all lookups succeed. When the query matches nothing, the loop
            // never runs and an empty list is returned.
            list = new ArrayList<>();
            // step returns true while a row is available and false after the last one, so each
            // pass handles exactly one result row.
            while (statement.step()) {
                // A fresh model per row, so entries in the list never share state.
                FileViewModel model = new FileViewModel();
                // fId is read without a NULL check and narrowed to int; the cast keeps only the
                // low 32 bits, so a stored 4294967297 becomes 1.
                model.setFId((int) statement.getLong(fIdIndex));
                // dt1 stays a raw long, while dt2 on the next step goes through the converter; the
                // two columns are handled differently and must not be swapped.
                if (statement.isNull(dt1Index)) {
                    model.setDt1(null);
                } else {
                    model.setDt1(statement.getLong(dt1Index));
                }
                // The NULL check comes first, so the converter receives null instead of a long
                // read from a NULL column.
                model.setDt2(dateConverter.toDate(statement.isNull(dt2Index) ? null : Long.valueOf(statement.getLong(dt2Index))));
                if (statement.isNull(dt3Index)) {
                    model.setDt3(null);
                } else {
                    model.setDt3(statement.getText(dt3Index));
                }
                // Text columns follow one pattern: NULL stays null and anything else is copied
                // with getText, so an empty string and a missing value remain distinct.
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
                // Flags are stored as integers and read as int; null stays null and any non-zero
                // value becomes true. For example, 1 or 2 give true, 0 gives false, and a NULL
                // column leaves root null rather than false.
                Number rootValue;
                if (statement.isNull(rootIndex)) {
                    rootValue = null;
                } else {
                    rootValue = (int) statement.getLong(rootIndex);
                }
                model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                // size keeps the full long, so file sizes beyond the int range are not narrowed.
                if (statement.isNull(sizeIndex)) {
                    model.setSize(null);
                } else {
                    model.setSize(statement.getLong(sizeIndex));
                }
                // time is collected as a nullable Long and handed to the shared dateConverter, the
                // same way as dt2.
                Long timeValue;
                if (statement.isNull(timeIndex)) {
                    timeValue = null;
                } else {
                    timeValue = statement.getLong(timeIndex);
                }
                model.setTime(dateConverter.toDate(timeValue));
                if (statement.isNull(albumIndex)) {
                    model.setMAlbum(null);
                } else {
                    model.setMAlbum(statement.getText(albumIndex));
                }
                // Album, artist, cloud and drive IDs are narrowed to int by the cast, while size,
                // duration, parent and device IDs keep the full long.
                if (statement.isNull(albumIdIndex)) {
                    model.setMAlbumID(null);
                } else {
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
                // bitrate and samplerate are read as text here; their integer forms come from the
                // separate bitrateInt and sampleRateInt columns further down, so each pair is
                // filled independently from the same row.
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
                // The duration is kept both as milliseconds in a long and as stored text; neither
                // is derived from the other here.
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
                // color_id is still copied from the row even though the query matches only rows
                // where it is 0.
                if (statement.isNull(colorIdIndex)) {
                    model.setColor_id(null);
                } else {
                    model.setColor_id((int) statement.getLong(colorIdIndex));
                }
                // Same non-zero rule as root. The downloaded, folder and updated flags each keep
                // three states: true, false, or null when the column is NULL.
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
                // mParentId is a long, separate from the text parent_id set earlier; both are
                // copied from the same row without any cross-check.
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
                // The two file-count columns are narrowed to int, and a NULL count stays null
                // rather than becoming 0.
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
                // username and password are copied as text like the other columns, so every
                // returned model carries whatever those columns hold.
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
                if (statement.isNull(thumbnailIndex)) {
                    model.setThumbnailimage_link(null);
                } else {
                    model.setThumbnailimage_link(statement.getText(thumbnailIndex));
                }
                // expanded uses the same three-state flag conversion: NULL gives null, 0 gives
                // false, and any other value gives true.
                Number expandedValue;
                if (statement.isNull(expandedIndex)) {
                    expandedValue = null;
                } else {
                    expandedValue = (int) statement.getLong(expandedIndex);
                }
                model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                // The track Deezer ID keeps the full long, while the album and artist Deezer IDs
                // below are narrowed to int.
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
                // trashed and explicitlyTrashed use the same non-zero test; this reader only
                // copies both flags and makes no decision on them.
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
                // Start and end positions are kept as long values with null preserved, so a
                // missing bound stays distinguishable from position 0.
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
                // The device media and file IDs are separate long columns, each kept as null when
                // the column is NULL.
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
                // directory_type, last_seen_timestamp and rating are read without a NULL check,
                // unlike the columns around them; the directory text goes through toDirectoryType
                // before it is stored.
                model.setDirectoryType(toDirectoryType(statement.getText(directoryTypeIndex)));
                model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampIndex));
                // The integer sample rate and bitrate are narrowed to int, and NULL stays null
                // independently of the text forms read earlier.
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
                // Subdirectory and audio-file counts are narrowed to int, and NULL is kept as
                // null.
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
                // rating is narrowed to int without a NULL check, like fId.
                model.setRating((int) statement.getLong(ratingIndex));
                // mLastModifiedDate stays a raw long and does not pass through the converter,
                // unlike time and dt2.
                if (statement.isNull(lastModifiedDateIndex)) {
                    model.setMLastModifiedDate(null);
                } else {
                    model.setMLastModifiedDate(statement.getLong(lastModifiedDateIndex));
                }
                // Models are appended in step order, which is whatever order SQLite yields for the
                // grouped rows.
                list.add(model);
            }
        } finally {
            // Closing in finally releases the prepared statement on success and on any exception
            // from binding, lookups or reading; the connection itself stays open for the caller.
            statement.close();
        }
        // The list is a raw-typed ArrayList of FileViewModel entries, newly created on each call,
        // so a caller can change it without affecting later calls.
        return list;
    }
}
