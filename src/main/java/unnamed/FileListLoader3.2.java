package unnamed;

import android.database.Cursor;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two row readers over the same FileDao database and SqlQuery. Each reader builds the
 * whole list from the cursor and closes the cursor before returning, even when a read throws.
 */
public final class FileListLoader3 implements Callable {

    public final FileDao source;
    public final SqlQuery query;

    // Maps each row of the positional search query to a SearchResults entry.
    private final Object readSearchResults() {
        FileDao source = this.source;
        SqlQuery query = this.query;
        // Columns are read by position, so the query's select list must keep exactly this order of
        // 26 columns, indexes 0 to 25. Adding or moving a column in the query shifts every later
        // value into the wrong field without raising any error.
        Cursor cursor = DbUtil.query(source.database, query, false);

        ArrayList list;
        try {
            // The list is presized to the row count. A query with no rows returns an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Columns 0, 13, 14 and 16 have no null check. On SQLite-backed cursors a NULL
                // there reads as 0, and column 16 reads as false, rather than staying null.
                int id = cursor.getInt(0);
                String col1 = cursor.isNull(1) ? null : cursor.getString(1);
                String col2 = cursor.isNull(2) ? null : cursor.getString(2);
                String col3 = cursor.isNull(3) ? null : cursor.getString(3);
                String col4 = cursor.isNull(4) ? null : cursor.getString(4);
                String col5 = cursor.isNull(5) ? null : cursor.getString(5);
                Integer col6 = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                String col7 = cursor.isNull(7) ? null : cursor.getString(7);
                String col8 = cursor.isNull(8) ? null : cursor.getString(8);
                String col9 = cursor.isNull(9) ? null : cursor.getString(9);
                Integer col10 = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                Integer col11 = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
                Long col12 = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                int col13 = cursor.getInt(13);
                int col14 = cursor.getInt(14);
                // Column 15 is a tri-state flag. NULL stays null, 0 becomes false and any other
                // value becomes true, so a stored 2 or -1 also reads as true.
                Integer col15Raw;
                if (cursor.isNull(15)) {
                    col15Raw = null;
                } else {
                    col15Raw = cursor.getInt(15);
                }

                Boolean col15;
                if (col15Raw == null) {
                    col15 = null;
                } else {
                    col15 = col15Raw != 0;
                }

                boolean col16 = cursor.getInt(16) != 0;
                Long col17 = cursor.isNull(17) ? null : Long.valueOf(cursor.getLong(17));
                String col18 = cursor.isNull(18) ? null : cursor.getString(18);
                Integer col19 = cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19));
                Long col20 = cursor.isNull(20) ? null : Long.valueOf(cursor.getLong(20));
                Long col21 = cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21));
                String col22 = cursor.isNull(22) ? null : cursor.getString(22);
                String col23 = cursor.isNull(23) ? null : cursor.getString(23);
                Long col24 = cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24));
                String col25 = cursor.isNull(25) ? null : cursor.getString(25);

                // The argument order differs from the column order. Column 25 is passed right
                // after column 19, and columns 20 to 24 follow it. Keep this shift in step when
                // changing either the query or the SearchResults constructor. The last argument is
                // always null here.
                list.add(new SearchResults(id, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12,
                        col13, col14, col15, col16, col17, col18, col19, col25, col20, col21, col22, col23, col24, null));
            }
        } finally {
            // Closing in finally frees the cursor even if a column read or the SearchResults
            // constructor throws partway through the rows.
            cursor.close();
        }
        return list;
    }

    // Maps each row to a FileViewModel, looking the columns up by name.
    private final Object readFileModels() {
        FileDao source = this.source;
        AppDatabase_Impl database = source.database;
        SqlQuery query = this.query;
        Cursor cursor = DbUtil.query(database, query, false);

        ArrayList list;
        try {
            // Every index is resolved by name once, before the first row, so the loop does no name
            // lookups. A missing column throws here before any row is read. Because these lookups
            // sit inside try, the cursor is still closed and the query released in that case.
            int fIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fId");
            int dt1Index = CursorColumns.getColumnIndexOrThrow(cursor, "dt1");
            int dt2Index = CursorColumns.getColumnIndexOrThrow(cursor, "dt2");
            int dt3Index = CursorColumns.getColumnIndexOrThrow(cursor, "dt3");
            int fileKindIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_kind");
            int fileLinkIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_link");
            int driveNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "drive_name");
            int driveDisplayNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "drive_display_name");
            int fileIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_id");
            int fileNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_name");
            int fileMimeTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_mimeType");
            int typeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            int parentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parent_id");
            int playUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "play_url");
            int fileExtIndex = CursorColumns.getColumnIndexOrThrow(cursor, "file_ext");
            int rootIndex = CursorColumns.getColumnIndexOrThrow(cursor, "root");
            int sizeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "size");
            int timeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "time");
            int albumIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mAlbum");
            int albumIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mAlbumID");
            int albumArtistIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mAlbumArtist");
            int albumArtistIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mAlbumArtistID");
            int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mAuthor");
            int composerIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mComposer");
            int writerIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mWriter");
            int artistIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mArtist");
            int artistIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mArtistID");
            int cloudIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mCloudId");
            int cloudNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mCloudName");
            int bitrateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "bitrate");
            int samplerateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "samplerate");
            int driveIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "driveId");
            int durationMsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mDurationMs");
            int durationStringIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mDurationString");
            int genreIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mGenre");
            int colorIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "color_id");
            int isDownloadedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mIsDownloaded");
            int isFolderIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mIsFolder");
            int isUpdatedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mIsUpdated");
            int mParentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mParentId");
            int titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mTitle");
            int detectedFilesNumberIndex = CursorColumns.getColumnIndexOrThrow(cursor, "detectedfilesNumber");
            int totalAudioFilesAmountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "totalAudioFilesAmount");
            int usernameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorColumns.getColumnIndexOrThrow(cursor, "password");
            int thumbnailImageLinkIndex = CursorColumns.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int expandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "expanded");
            int trackDeezerIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "track_deezer_id");
            int albumDeezerIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "album_deezer_id");
            int artistDeezerIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int yearIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mYear");
            int trashedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "trashed");
            int explicitlyTrashedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "explicitlyTrashed");
            int trackNumberIndex = CursorColumns.getColumnIndexOrThrow(cursor, "track_number");
            int startPositionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "start_position");
            int endPositionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "end_position");
            int mainLinkIndex = CursorColumns.getColumnIndexOrThrow(cursor, "main_link");
            int deviceMediaIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deviceMediaId");
            int deviceFileIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deviceFileId");
            int directoryTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "directory_type");
            int lastSeenTimestampIndex = CursorColumns.getColumnIndexOrThrow(cursor, "last_seen_timestamp");
            int sampleRateIntIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sampleRateInt");
            int bitrateIntIndex = CursorColumns.getColumnIndexOrThrow(cursor, "bitrateInt");
            int formatIndex = CursorColumns.getColumnIndexOrThrow(cursor, "format");
            int subDirCountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sub_dir_count");
            int audioFileCountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "audio_file_count");
            int lastModifiedDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mLastModifiedDate");
            // Presized to the row count. A query with no rows yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                FileViewModel model = new FileViewModel();

                // fId has no null check, so a NULL id reads as 0.
                model.fId = cursor.getInt(fIdIndex);
                // dt1 is kept as the raw Long, while dt2 and time pass through
                // DateConverter.fromLong. Keep each column paired with its own conversion when
                // moving or renaming fields.
                Long dt1;
                if (cursor.isNull(dt1Index)) {
                    dt1 = null;
                } else {
                    dt1 = cursor.getLong(dt1Index);
                }

                model.dt1 = dt1;
                Long dt2;
                if (cursor.isNull(dt2Index)) {
                    dt2 = null;
                } else {
                    dt2 = cursor.getLong(dt2Index);
                }

                model.dt2 = DateConverter.fromLong(dt2);

                String dt3;
                if (cursor.isNull(dt3Index)) {
                    dt3 = null;
                } else {
                    dt3 = cursor.getString(dt3Index);
                }

                model.dt3 = dt3;
                model.setFileKind(cursor.isNull(fileKindIndex) ? null : cursor.getString(fileKindIndex));
                model.fileLink = cursor.isNull(fileLinkIndex) ? null : cursor.getString(fileLinkIndex);
                model.driveName = cursor.isNull(driveNameIndex) ? null : cursor.getString(driveNameIndex);
                model.driveDisplayName = cursor.isNull(driveDisplayNameIndex) ? null : cursor.getString(driveDisplayNameIndex);
                model.setFileId(cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex));
                model.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                model.setFileMimeType(cursor.isNull(fileMimeTypeIndex) ? null : cursor.getString(fileMimeTypeIndex));
                model.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                model.parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                model.playUrl = cursor.isNull(playUrlIndex) ? null : cursor.getString(playUrlIndex);
                model.setFileExt(cursor.isNull(fileExtIndex) ? null : cursor.getString(fileExtIndex));
                // Flag columns are tri-state: NULL stays null, 0 is false, any other value is
                // true. The same rule applies to mIsDownloaded, mIsFolder, mIsUpdated, expanded,
                // trashed and explicitlyTrashed below.
                Integer rootRaw;
                if (cursor.isNull(rootIndex)) {
                    rootRaw = null;
                } else {
                    rootRaw = cursor.getInt(rootIndex);
                }

                Boolean root;
                if (rootRaw == null) {
                    root = null;
                } else {
                    root = rootRaw != 0;
                }

                model.setRoot(root);
                Long size;
                if (cursor.isNull(sizeIndex)) {
                    size = null;
                } else {
                    size = cursor.getLong(sizeIndex);
                }

                model.setSize(size);
                Long time;
                if (cursor.isNull(timeIndex)) {
                    time = null;
                } else {
                    time = cursor.getLong(timeIndex);
                }

                model.setTime(DateConverter.fromLong(time));
                model.mAlbum = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                Integer albumId;
                if (cursor.isNull(albumIdIndex)) {
                    albumId = null;
                } else {
                    albumId = cursor.getInt(albumIdIndex);
                }

                model.mAlbumID = albumId;
                model.mAlbumArtist = cursor.isNull(albumArtistIndex) ? null : cursor.getString(albumArtistIndex);
                Integer albumArtistId;
                if (cursor.isNull(albumArtistIdIndex)) {
                    albumArtistId = null;
                } else {
                    albumArtistId = cursor.getInt(albumArtistIdIndex);
                }

                model.mAlbumArtistID = albumArtistId;
                model.mAuthor = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                model.mComposer = cursor.isNull(composerIndex) ? null : cursor.getString(composerIndex);
                model.mWriter = cursor.isNull(writerIndex) ? null : cursor.getString(writerIndex);
                model.mArtist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                Integer artistId;
                if (cursor.isNull(artistIdIndex)) {
                    artistId = null;
                } else {
                    artistId = cursor.getInt(artistIdIndex);
                }

                model.mArtistID = artistId;
                Integer cloudId;
                if (cursor.isNull(cloudIdIndex)) {
                    cloudId = null;
                } else {
                    cloudId = cursor.getInt(cloudIdIndex);
                }

                model.mCloudId = cloudId;
                model.mCloudName = cursor.isNull(cloudNameIndex) ? null : cursor.getString(cloudNameIndex);
                model.bitrate = cursor.isNull(bitrateIndex) ? null : cursor.getString(bitrateIndex);
                model.samplerate = cursor.isNull(samplerateIndex) ? null : cursor.getString(samplerateIndex);
                Integer driveId;
                if (cursor.isNull(driveIdIndex)) {
                    driveId = null;
                } else {
                    driveId = cursor.getInt(driveIdIndex);
                }

                model.driveId = driveId;
                Long durationMs;
                if (cursor.isNull(durationMsIndex)) {
                    durationMs = null;
                } else {
                    durationMs = cursor.getLong(durationMsIndex);
                }

                model.mDurationMs = durationMs;
                model.mDurationString = cursor.isNull(durationStringIndex) ? null : cursor.getString(durationStringIndex);
                model.mGenre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                Integer colorId;
                if (cursor.isNull(colorIdIndex)) {
                    colorId = null;
                } else {
                    colorId = cursor.getInt(colorIdIndex);
                }

                model.colorId = colorId;
                Integer isDownloadedRaw;
                if (cursor.isNull(isDownloadedIndex)) {
                    isDownloadedRaw = null;
                } else {
                    isDownloadedRaw = cursor.getInt(isDownloadedIndex);
                }

                Boolean isDownloaded;
                if (isDownloadedRaw == null) {
                    isDownloaded = null;
                } else {
                    isDownloaded = isDownloadedRaw != 0;
                }

                model.mIsDownloaded = isDownloaded;
                Integer isFolderRaw;
                if (cursor.isNull(isFolderIndex)) {
                    isFolderRaw = null;
                } else {
                    isFolderRaw = cursor.getInt(isFolderIndex);
                }

                Boolean isFolder;
                if (isFolderRaw == null) {
                    isFolder = null;
                } else {
                    isFolder = isFolderRaw != 0;
                }

                model.mIsFolder = isFolder;
                Integer isUpdatedRaw;
                if (cursor.isNull(isUpdatedIndex)) {
                    isUpdatedRaw = null;
                } else {
                    isUpdatedRaw = cursor.getInt(isUpdatedIndex);
                }

                Boolean isUpdated;
                if (isUpdatedRaw == null) {
                    isUpdated = null;
                } else {
                    isUpdated = isUpdatedRaw != 0;
                }

                model.mIsUpdated = isUpdated;
                // mParentId is a Long read from its own numeric column. It is separate from the
                // string parentId set above.
                Long mParentId;
                if (cursor.isNull(mParentIdIndex)) {
                    mParentId = null;
                } else {
                    mParentId = cursor.getLong(mParentIdIndex);
                }

                model.mParentId = mParentId;
                model.mTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                Integer detectedFilesNumber;
                if (cursor.isNull(detectedFilesNumberIndex)) {
                    detectedFilesNumber = null;
                } else {
                    detectedFilesNumber = cursor.getInt(detectedFilesNumberIndex);
                }

                model.detectedFilesNumber = detectedFilesNumber;
                Integer totalAudioFilesAmount;
                if (cursor.isNull(totalAudioFilesAmountIndex)) {
                    totalAudioFilesAmount = null;
                } else {
                    totalAudioFilesAmount = cursor.getInt(totalAudioFilesAmountIndex);
                }

                model.totalAudioFilesAmount = totalAudioFilesAmount;
                model.username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                model.password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                model.thumbnailImageLink = cursor.isNull(thumbnailImageLinkIndex) ? null : cursor.getString(thumbnailImageLinkIndex);
                Integer expandedRaw;
                if (cursor.isNull(expandedIndex)) {
                    expandedRaw = null;
                } else {
                    expandedRaw = cursor.getInt(expandedIndex);
                }

                Boolean expanded;
                if (expandedRaw == null) {
                    expanded = null;
                } else {
                    expanded = expandedRaw != 0;
                }

                model.expanded = expanded;
                Long trackDeezerId;
                if (cursor.isNull(trackDeezerIdIndex)) {
                    trackDeezerId = null;
                } else {
                    trackDeezerId = cursor.getLong(trackDeezerIdIndex);
                }

                model.trackDeezerId = trackDeezerId;
                Integer albumDeezerId;
                if (cursor.isNull(albumDeezerIdIndex)) {
                    albumDeezerId = null;
                } else {
                    albumDeezerId = cursor.getInt(albumDeezerIdIndex);
                }

                model.albumDeezerId = albumDeezerId;
                Integer artistDeezerId;
                if (cursor.isNull(artistDeezerIdIndex)) {
                    artistDeezerId = null;
                } else {
                    artistDeezerId = cursor.getInt(artistDeezerIdIndex);
                }

                model.artistDeezerId = artistDeezerId;
                Integer year;
                if (cursor.isNull(yearIndex)) {
                    year = null;
                } else {
                    year = cursor.getInt(yearIndex);
                }

                model.mYear = year;
                Integer trashedRaw;
                if (cursor.isNull(trashedIndex)) {
                    trashedRaw = null;
                } else {
                    trashedRaw = cursor.getInt(trashedIndex);
                }

                Boolean trashed;
                if (trashedRaw == null) {
                    trashed = null;
                } else {
                    trashed = trashedRaw != 0;
                }

                model.setTrashed(trashed);
                Integer explicitlyTrashedRaw;
                if (cursor.isNull(explicitlyTrashedIndex)) {
                    explicitlyTrashedRaw = null;
                } else {
                    explicitlyTrashedRaw = cursor.getInt(explicitlyTrashedIndex);
                }

                Boolean explicitlyTrashed;
                if (explicitlyTrashedRaw == null) {
                    explicitlyTrashed = null;
                } else {
                    explicitlyTrashed = explicitlyTrashedRaw != 0;
                }

                model.setExplicitlyTrashed(explicitlyTrashed);
                Integer trackNumber;
                if (cursor.isNull(trackNumberIndex)) {
                    trackNumber = null;
                } else {
                    trackNumber = cursor.getInt(trackNumberIndex);
                }

                model.trackNumber = trackNumber;
                Long startPosition;
                if (cursor.isNull(startPositionIndex)) {
                    startPosition = null;
                } else {
                    startPosition = cursor.getLong(startPositionIndex);
                }

                model.startPosition = startPosition;
                Long endPosition;
                if (cursor.isNull(endPositionIndex)) {
                    endPosition = null;
                } else {
                    endPosition = cursor.getLong(endPositionIndex);
                }

                model.endPosition = endPosition;
                model.mainLink = cursor.isNull(mainLinkIndex) ? null : cursor.getString(mainLinkIndex);
                Long deviceMediaId;
                if (cursor.isNull(deviceMediaIdIndex)) {
                    deviceMediaId = null;
                } else {
                    deviceMediaId = cursor.getLong(deviceMediaIdIndex);
                }

                model.deviceMediaId = deviceMediaId;
                Long deviceFileId;
                if (cursor.isNull(deviceFileIdIndex)) {
                    deviceFileId = null;
                } else {
                    deviceFileId = cursor.getLong(deviceFileIdIndex);
                }

                model.deviceFileId = deviceFileId;
                // directory_type has no null check, so stringToDirectoryType receives whatever
                // getString returns, which is null when the column is NULL.
                model.directoryType = FileDao.stringToDirectoryType(cursor.getString(directoryTypeIndex));
                // lastSeenTimestamp is read without a null check, so a NULL stored value becomes
                // 0.
                model.lastSeenTimestamp = cursor.getLong(lastSeenTimestampIndex);
                // From here the nullable columns use the ternary form. A NULL leaves the field
                // null rather than 0, the same result as the if/else blocks above.
                model.sampleRateInt = cursor.isNull(sampleRateIntIndex) ? null : Integer.valueOf(cursor.getInt(sampleRateIntIndex));
                model.bitrateInt = cursor.isNull(bitrateIntIndex) ? null : Integer.valueOf(cursor.getInt(bitrateIntIndex));
                model.format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                model.subDirCount = cursor.isNull(subDirCountIndex) ? null : Integer.valueOf(cursor.getInt(subDirCountIndex));
                model.audioFileCount = cursor.isNull(audioFileCountIndex) ? null : Integer.valueOf(cursor.getInt(audioFileCountIndex));
                model.mLastModifiedDate = cursor.isNull(lastModifiedDateIndex) ? null : Long.valueOf(cursor.getLong(lastModifiedDateIndex));
                list.add(model);
            }
        } finally {
            // The cursor is closed before the query is released. Both steps run on a normal return
            // and on any exception thrown while reading rows or resolving columns.
            cursor.close();
            query.release();
        }

        return list;
    }
}
