package unnamed;

import android.database.Cursor;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one SQL query against the database owned by the FileDao source. Each read method closes its
 * cursor and calls release on the shared query field in its finally block.
 */
public final class FileListLoader3 implements Callable<Object> {
    public final SqlQuery query;
    public final FileDao source;

    /**
     * Maps each row to a FileIdName by column position, not by name, so the select list must keep
     * strings at 0 and 1 and the id at 2. Returns an empty list when no row matches.
     */
    private Object readIdNamePairs() {
        AppDatabase_Impl database = source.database;
        Cursor cursor = DbUtil.query(database, query, false);
        try {
            // Capacity is taken from the row count, so the list does not grow inside the loop.
            ArrayList<FileIdName> idsAndNames = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // columns: 0 and 1 are nullable strings, 2 is the int id
                FileIdName item = new FileIdName(
                        cursor.getInt(2),
                        cursor.isNull(0) ? null : cursor.getString(0),
                        cursor.isNull(1) ? null : cursor.getString(1)
                );
                idsAndNames.add(item);
            }
            return idsAndNames;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is always closed and then the
            // query released, in that order.
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps every row to a FileViewModel by column name. All indexes are resolved once before the
     * loop instead of once per row. Nullable columns are checked with isNull so that SQL NULL
     * becomes a Java null rather than a zero or empty value. Returns an empty list when no row
     * matches.
     */
    private Object readFileModels2() {
        // The local copy is the same object as the field, so the release in finally affects the
        // field's query too.
        SqlQuery query = this.query;
        DateConverter dateConverter = source.dateConverter;
        Cursor cursor = DbUtil.query(source.database, query, false);
        try {
            int fIdIndex = CursorColumns.getColumnIndex(cursor, "fId");
            int dt1Index = CursorColumns.getColumnIndex(cursor, "dt1");
            int dt2Index = CursorColumns.getColumnIndex(cursor, "dt2");
            int dt3Index = CursorColumns.getColumnIndex(cursor, "dt3");
            int fileKindIndex = CursorColumns.getColumnIndex(cursor, "file_kind");
            int fileLinkIndex = CursorColumns.getColumnIndex(cursor, "file_link");
            int driveNameIndex = CursorColumns.getColumnIndex(cursor, "drive_name");
            int driveDisplayNameIndex = CursorColumns.getColumnIndex(cursor, "drive_display_name");
            int fileIdIndex = CursorColumns.getColumnIndex(cursor, "file_id");
            int fileNameIndex = CursorColumns.getColumnIndex(cursor, "file_name");
            int mimeTypeIndex = CursorColumns.getColumnIndex(cursor, "file_mimeType");
            int typeIndex = CursorColumns.getColumnIndex(cursor, "type");
            int parentIdIndex = CursorColumns.getColumnIndex(cursor, "parent_id");
            int playUrlIndex = CursorColumns.getColumnIndex(cursor, "play_url");
            int fileExtIndex = CursorColumns.getColumnIndex(cursor, "file_ext");
            int rootIndex = CursorColumns.getColumnIndex(cursor, "root");
            int sizeIndex = CursorColumns.getColumnIndex(cursor, "size");
            int timeIndex = CursorColumns.getColumnIndex(cursor, "time");
            int albumIndex = CursorColumns.getColumnIndex(cursor, "mAlbum");
            int albumIdIndex = CursorColumns.getColumnIndex(cursor, "mAlbumID");
            int albumArtistIndex = CursorColumns.getColumnIndex(cursor, "mAlbumArtist");
            int albumArtistIdIndex = CursorColumns.getColumnIndex(cursor, "mAlbumArtistID");
            int authorIndex = CursorColumns.getColumnIndex(cursor, "mAuthor");
            int composerIndex = CursorColumns.getColumnIndex(cursor, "mComposer");
            int writerIndex = CursorColumns.getColumnIndex(cursor, "mWriter");
            int artistIndex = CursorColumns.getColumnIndex(cursor, "mArtist");
            int artistIdIndex = CursorColumns.getColumnIndex(cursor, "mArtistID");
            int cloudIdIndex = CursorColumns.getColumnIndex(cursor, "mCloudId");
            int cloudNameIndex = CursorColumns.getColumnIndex(cursor, "mCloudName");
            int bitrateIndex = CursorColumns.getColumnIndex(cursor, "bitrate");
            int samplerateIndex = CursorColumns.getColumnIndex(cursor, "samplerate");
            int driveIdIndex = CursorColumns.getColumnIndex(cursor, "driveId");
            int durationMsIndex = CursorColumns.getColumnIndex(cursor, "mDurationMs");
            int durationStringIndex = CursorColumns.getColumnIndex(cursor, "mDurationString");
            int genreIndex = CursorColumns.getColumnIndex(cursor, "mGenre");
            int colorIdIndex = CursorColumns.getColumnIndex(cursor, "color_id");
            int isDownloadedIndex = CursorColumns.getColumnIndex(cursor, "mIsDownloaded");
            int isFolderIndex = CursorColumns.getColumnIndex(cursor, "mIsFolder");
            int isUpdatedIndex = CursorColumns.getColumnIndex(cursor, "mIsUpdated");
            int mParentIdIndex = CursorColumns.getColumnIndex(cursor, "mParentId");
            int titleIndex = CursorColumns.getColumnIndex(cursor, "mTitle");
            int detectedFilesIndex = CursorColumns.getColumnIndex(cursor, "detectedfilesNumber");
            int totalAudioFilesIndex = CursorColumns.getColumnIndex(cursor, "totalAudioFilesAmount");
            int usernameIndex = CursorColumns.getColumnIndex(cursor, "username");
            int passwordIndex = CursorColumns.getColumnIndex(cursor, "password");
            int thumbnailIndex = CursorColumns.getColumnIndex(cursor, "thumbnailimage_link");
            int expandedIndex = CursorColumns.getColumnIndex(cursor, "expanded");
            int trackDeezerIdIndex = CursorColumns.getColumnIndex(cursor, "track_deezer_id");
            int albumDeezerIdIndex = CursorColumns.getColumnIndex(cursor, "album_deezer_id");
            int artistDeezerIdIndex = CursorColumns.getColumnIndex(cursor, "artist_deezer_id");
            int yearIndex = CursorColumns.getColumnIndex(cursor, "mYear");
            int trashedIndex = CursorColumns.getColumnIndex(cursor, "trashed");
            int explicitlyTrashedIndex = CursorColumns.getColumnIndex(cursor, "explicitlyTrashed");
            int trackNumberIndex = CursorColumns.getColumnIndex(cursor, "track_number");
            int startPositionIndex = CursorColumns.getColumnIndex(cursor, "start_position");
            int endPositionIndex = CursorColumns.getColumnIndex(cursor, "end_position");
            int mainLinkIndex = CursorColumns.getColumnIndex(cursor, "main_link");
            int deviceMediaIdIndex = CursorColumns.getColumnIndex(cursor, "deviceMediaId");
            int deviceFileIdIndex = CursorColumns.getColumnIndex(cursor, "deviceFileId");
            int directoryTypeIndex = CursorColumns.getColumnIndex(cursor, "directory_type");
            int lastSeenIndex = CursorColumns.getColumnIndex(cursor, "last_seen_timestamp");
            int sampleRateIntIndex = CursorColumns.getColumnIndex(cursor, "sampleRateInt");
            int bitrateIntIndex = CursorColumns.getColumnIndex(cursor, "bitrateInt");
            int formatIndex = CursorColumns.getColumnIndex(cursor, "format");
            int subDirCountIndex = CursorColumns.getColumnIndex(cursor, "sub_dir_count");
            int audioFileCountIndex = CursorColumns.getColumnIndex(cursor, "audio_file_count");
            int lastModifiedIndex = CursorColumns.getColumnIndex(cursor, "mLastModifiedDate");
            // Sized from the row count, as in readIdNamePairs.
            ArrayList<FileViewModel> models = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileViewModel model = new FileViewModel();
                // fId is read straight into an int with no isNull check, so the query is expected
                // to always return this column filled.
                model.internalId = cursor.getInt(fIdIndex);
                Long _tmp;
                // dt1 is kept as a raw Long timestamp, while dt2 and time are passed through the
                // DateConverter.
                _tmp = cursor.isNull(dt1Index) ? null : cursor.getLong(dt1Index);
                model.timestamp = _tmp;
                Long _tmp_1;
                _tmp_1 = cursor.isNull(dt2Index) ? null : cursor.getLong(dt2Index);
                // A null dt2 is passed to the converter as is; the converter decides what the date
                // becomes then.
                model.date = dateConverter.fromLong(_tmp_1);
                model.dateText = cursor.isNull(dt3Index) ? null : cursor.getString(dt3Index);
                model.setKind(cursor.isNull(fileKindIndex) ? null : cursor.getString(fileKindIndex));
                model.link = cursor.isNull(fileLinkIndex) ? null : cursor.getString(fileLinkIndex);
                model.driveName = cursor.isNull(driveNameIndex) ? null : cursor.getString(driveNameIndex);
                model.driveDisplayName = cursor.isNull(driveDisplayNameIndex) ? null : cursor.getString(driveDisplayNameIndex);
                model.setFileId(cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex));
                model.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                model.setMimeType(cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex));
                model.setTypeName(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                model.parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                model.playUrl = cursor.isNull(playUrlIndex) ? null : cursor.getString(playUrlIndex);
                model.setFileExtension(cursor.isNull(fileExtIndex) ? null : cursor.getString(fileExtIndex));
                Integer _tmp_2;
                _tmp_2 = cursor.isNull(rootIndex) ? null : cursor.getInt(rootIndex);

                // Booleans are stored as integers: null stays null, 0 becomes false and any other
                // value becomes true, so 2 maps to true. The same rule is applied to downloaded,
                // folder, updated, expanded, trashed and explicitlyTrashed.
                model.setRoot(_tmp_2 == null ? null : (_tmp_2 != 0));
                Long _tmp_3;
                _tmp_3 = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);
                model.setSize(_tmp_3);
                Long _tmp_4;
                _tmp_4 = cursor.isNull(timeIndex) ? null : cursor.getLong(timeIndex);
                // time goes through the same converter as dt2 before reaching the model.
                model.setCreatedTime(dateConverter.fromLong(_tmp_4));
                model.album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                model.albumId = cursor.isNull(albumIdIndex) ? null : cursor.getInt(albumIdIndex);
                model.albumArtist = cursor.isNull(albumArtistIndex) ? null : cursor.getString(albumArtistIndex);
                model.albumArtistId = cursor.isNull(albumArtistIdIndex) ? null : cursor.getInt(albumArtistIdIndex);
                model.author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                model.composer = cursor.isNull(composerIndex) ? null : cursor.getString(composerIndex);
                model.writer = cursor.isNull(writerIndex) ? null : cursor.getString(writerIndex);
                model.artist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                model.artistId = cursor.isNull(artistIdIndex) ? null : cursor.getInt(artistIdIndex);
                model.cloudId = cursor.isNull(cloudIdIndex) ? null : cursor.getInt(cloudIdIndex);
                model.cloudName = cursor.isNull(cloudNameIndex) ? null : cursor.getString(cloudNameIndex);
                model.bitrate = cursor.isNull(bitrateIndex) ? null : cursor.getString(bitrateIndex);
                model.sampleRate = cursor.isNull(samplerateIndex) ? null : cursor.getString(samplerateIndex);
                model.driveId = cursor.isNull(driveIdIndex) ? null : cursor.getInt(driveIdIndex);
                model.durationMs = cursor.isNull(durationMsIndex) ? null : cursor.getLong(durationMsIndex);
                model.durationString = cursor.isNull(durationStringIndex) ? null : cursor.getString(durationStringIndex);
                model.genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                model.colorId = cursor.isNull(colorIdIndex) ? null : cursor.getInt(colorIdIndex);
                Integer _tmp_6;
                _tmp_6 = cursor.isNull(isDownloadedIndex) ? null : cursor.getInt(isDownloadedIndex);
                // Same 0 / non-zero / null mapping as root.
                model.downloaded = _tmp_6 == null ? null : (_tmp_6 != 0);
                Integer _tmp_7;
                _tmp_7 = cursor.isNull(isFolderIndex) ? null : cursor.getInt(isFolderIndex);
                model.folder = _tmp_7 == null ? null : (_tmp_7 != 0);
                Integer _tmp_8;
                _tmp_8 = cursor.isNull(isUpdatedIndex) ? null : cursor.getInt(isUpdatedIndex);
                model.updated = _tmp_8 == null ? null : (_tmp_8 != 0);
                model.parentFolderId = cursor.isNull(mParentIdIndex) ? null : cursor.getLong(mParentIdIndex);
                model.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                model.detectedFilesCount = cursor.isNull(detectedFilesIndex) ? null : cursor.getInt(detectedFilesIndex);
                model.totalAudioFiles = cursor.isNull(totalAudioFilesIndex) ? null : cursor.getInt(totalAudioFilesIndex);
                String _tmp_9;
                _tmp_9 = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                model.username = _tmp_9;
                String _tmp_10;
                _tmp_10 = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                model.password = _tmp_10;
                String _tmp_11;
                _tmp_11 = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                model.thumbnailLink = _tmp_11;
                Integer _tmp_12;
                _tmp_12 = cursor.isNull(expandedIndex) ? null : cursor.getInt(expandedIndex);
                model.expanded = _tmp_12 == null ? null : (_tmp_12 != 0);
                model.trackDeezerId = cursor.isNull(trackDeezerIdIndex) ? null : cursor.getLong(trackDeezerIdIndex);
                model.albumDeezerId = cursor.isNull(albumDeezerIdIndex) ? null : cursor.getInt(albumDeezerIdIndex);
                model.artistDeezerId = cursor.isNull(artistDeezerIdIndex) ? null : cursor.getInt(artistDeezerIdIndex);
                model.year = cursor.isNull(yearIndex) ? null : cursor.getInt(yearIndex);
                Integer _tmp_13;
                _tmp_13 = cursor.isNull(trashedIndex) ? null : cursor.getInt(trashedIndex);
                model.setTrashed(_tmp_13 == null ? null : (_tmp_13 != 0));
                Integer _tmp_14;
                _tmp_14 = cursor.isNull(explicitlyTrashedIndex) ? null : cursor.getInt(explicitlyTrashedIndex);
                model.setExplicitlyTrashed(_tmp_14 == null ? null : (_tmp_14 != 0));
                model.trackNumber = cursor.isNull(trackNumberIndex) ? null : cursor.getInt(trackNumberIndex);
                model.startPosition = cursor.isNull(startPositionIndex) ? null : cursor.getLong(startPositionIndex);
                model.endPosition = cursor.isNull(endPositionIndex) ? null : cursor.getLong(endPositionIndex);
                String _tmp_15;
                _tmp_15 = cursor.isNull(mainLinkIndex) ? null : cursor.getString(mainLinkIndex);
                model.mainLink = _tmp_15;
                Long _tmp_16;
                _tmp_16 = cursor.isNull(deviceMediaIdIndex) ? null : cursor.getLong(deviceMediaIdIndex);
                model.deviceMediaId = _tmp_16;
                Long _tmp_17;
                _tmp_17 = cursor.isNull(deviceFileIdIndex) ? null : cursor.getLong(deviceFileIdIndex);
                model.deviceFileId = _tmp_17;
                String _tmp_18;
                // No isNull check here: the raw string, null included, is handed to
                // FileDao.stringToDirectoryType, which decides what a missing value becomes.
                _tmp_18 = cursor.getString(directoryTypeIndex);
                // Whatever stringToDirectoryType returns is stored directly on the model.
                model.directoryType = FileDao.stringToDirectoryType(_tmp_18);
                long _tmp_19;
                // No isNull check either; the value goes into a primitive long, so
                // lastSeenTimestamp has no null state in the model, unlike the boxed fields around
                // it.
                _tmp_19 = cursor.getLong(lastSeenIndex);
                model.lastSeenTimestamp = _tmp_19;
                Integer _tmp_20;
                _tmp_20 = cursor.isNull(sampleRateIntIndex) ? null : cursor.getInt(sampleRateIntIndex);
                model.sampleRateInt = _tmp_20;
                model.bitrateInt = cursor.isNull(bitrateIntIndex) ? null : cursor.getInt(bitrateIntIndex);
                model.format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                model.subDirCount = cursor.isNull(subDirCountIndex) ? null : cursor.getInt(subDirCountIndex);
                model.audioFileCount = cursor.isNull(audioFileCountIndex) ? null : cursor.getInt(audioFileCountIndex);
                model.lastModifiedDate = cursor.isNull(lastModifiedIndex) ? null : cursor.getLong(lastModifiedIndex);
                models.add(model);
            }
            return models;
        } finally {
            // Runs whether mapping succeeds or throws, closing the cursor before releasing the
            // query, as in readIdNamePairs.
            cursor.close();
            query.release();
        }
    }

}
