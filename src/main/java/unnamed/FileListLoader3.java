package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one SQL query against the DAO's database and maps every row into a list. loadFiles builds
 * FileViewModel items and loadSearchResults builds SearchResults items. Each load opens its own
 * cursor and closes it before returning.
 */
public final class FileListLoader3 implements Callable {
    public final FileDao source;
    public final SqlQuery query;
    // Selects which mapping the query result goes through
    public final int kind;

    public FileListLoader3(FileDao source, SqlQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    /**
     * Returns an ArrayList with one FileViewModel per row, in cursor order, and an empty list when
     * the query matches nothing. Columns are located by name, so their position in the query does
     * not matter here.
     */
    private final Object loadFiles() {
        FileDao fileDao = this.source;
        // Taken once per load and reused for every row, so all date columns in one result share
        // the same converter.
        DateConverter converter = fileDao.dateConverter;
        SqlQuery databaseQuery = this.query;
        Cursor _cursor = DbUtil.runQuery( fileDao.database, databaseQuery, false);
        try {
            int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "fId");
            int _cursorIndexOfDt1 = CursorColumns.getColumnIndex(_cursor, "dt1");
            int _cursorIndexOfDt2 = CursorColumns.getColumnIndex(_cursor, "dt2");
            int _cursorIndexOfDt3 = CursorColumns.getColumnIndex(_cursor, "dt3");
            int _cursorIndexOfKind = CursorColumns.getColumnIndex(_cursor, "file_kind");
            int _cursorIndexOfFileLink = CursorColumns.getColumnIndex(_cursor, "file_link");
            int _cursorIndexOfDriveName = CursorColumns.getColumnIndex(_cursor, "drive_name");
            int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndex(_cursor, "drive_display_name");
            int _cursorIndexOfFileId = CursorColumns.getColumnIndex(_cursor, "file_id");
            int _cursorIndexOfFileName = CursorColumns.getColumnIndex(_cursor, "file_name");
            int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndex(_cursor, "file_mimeType");
            int _cursorIndexOfTypeName = CursorColumns.getColumnIndex(_cursor, "type");
            int _cursorIndexOfParentId = CursorColumns.getColumnIndex(_cursor, "parent_id");
            int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndex(_cursor, "play_url");
            int _cursorIndexOfFileExt = CursorColumns.getColumnIndex(_cursor, "file_ext");
            int _cursorIndexOfRoot = CursorColumns.getColumnIndex(_cursor, "root");
            int _cursorIndexOfSize = CursorColumns.getColumnIndex(_cursor, "size");
            int _cursorIndexOfCreatedTime = CursorColumns.getColumnIndex(_cursor, "time");
            int _cursorIndexOfMAlbum = CursorColumns.getColumnIndex(_cursor, "mAlbum");
            int _cursorIndexOfMAlbumID = CursorColumns.getColumnIndex(_cursor, "mAlbumID");
            int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndex(_cursor, "mAlbumArtist");
            int _cursorIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(_cursor, "mAlbumArtistID");
            int _cursorIndexOfMAuthor = CursorColumns.getColumnIndex(_cursor, "mAuthor");
            int _cursorIndexOfMComposer = CursorColumns.getColumnIndex(_cursor, "mComposer");
            int _cursorIndexOfMWriter = CursorColumns.getColumnIndex(_cursor, "mWriter");
            int _cursorIndexOfMArtist = CursorColumns.getColumnIndex(_cursor, "mArtist");
            int _cursorIndexOfMArtistID = CursorColumns.getColumnIndex(_cursor, "mArtistID");
            int _cursorIndexOfMCloudId = CursorColumns.getColumnIndex(_cursor, "mCloudId");
            int _cursorIndexOfMCloudName = CursorColumns.getColumnIndex(_cursor, "mCloudName");
            int _cursorIndexOfMBitRate = CursorColumns.getColumnIndex(_cursor, "bitrate");
            int _cursorIndexOfMSamplerate = CursorColumns.getColumnIndex(_cursor, "samplerate");
            int _cursorIndexOfDriveId = CursorColumns.getColumnIndex(_cursor, "driveId");
            int _cursorIndexOfMDurationMs = CursorColumns.getColumnIndex(_cursor, "mDurationMs");
            int _cursorIndexOfMDurationString = CursorColumns.getColumnIndex(_cursor, "mDurationString");
            int _cursorIndexOfMGenre = CursorColumns.getColumnIndex(_cursor, "mGenre");
            int _cursorIndexOfColorId = CursorColumns.getColumnIndex(_cursor, "color_id");
            int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndex(_cursor, "mIsDownloaded");
            int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndex(_cursor, "mIsFolder");
            int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndex(_cursor, "mIsUpdated");
            int _cursorIndexOfMParentId = CursorColumns.getColumnIndex(_cursor, "mParentId");
            int _cursorIndexOfMTitle = CursorColumns.getColumnIndex(_cursor, "mTitle");
            int _cursorIndexOfMDetectedMediaFiles = CursorColumns.getColumnIndex(_cursor, "detectedfilesNumber");
            int _cursorIndexOfMTotalAudioFiles = CursorColumns.getColumnIndex(_cursor, "totalAudioFilesAmount");
            int _cursorIndexOfMUsername = CursorColumns.getColumnIndex(_cursor, "username");
            int _cursorIndexOfMPassword = CursorColumns.getColumnIndex(_cursor, "password");
            int _cursorIndexOfMThumbnailLink = CursorColumns.getColumnIndex(_cursor, "thumbnailimage_link");
            int _cursorIndexOfMIsExpanded = CursorColumns.getColumnIndex(_cursor, "expanded");
            int _cursorIndexOfMDeezerTrackId = CursorColumns.getColumnIndex(_cursor, "track_deezer_id");
            int _cursorIndexOfMDeezerAlbumId = CursorColumns.getColumnIndex(_cursor, "album_deezer_id");
            int _cursorIndexOfMDeezerArtistId = CursorColumns.getColumnIndex(_cursor, "artist_deezer_id");
            int _cursorIndexOfMYear = CursorColumns.getColumnIndex(_cursor, "mYear");
            int _cursorIndexOfTrashed = CursorColumns.getColumnIndex(_cursor, "trashed");
            int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(_cursor, "explicitlyTrashed");
            int _cursorIndexOfMTrackNumber = CursorColumns.getColumnIndex(_cursor, "track_number");
            int _cursorIndexOfMStartPosition = CursorColumns.getColumnIndex(_cursor, "start_position");
            int _cursorIndexOfMEndPosition = CursorColumns.getColumnIndex(_cursor, "end_position");
            int _cursorIndexOfMMainLink = CursorColumns.getColumnIndex(_cursor, "main_link");
            int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndex(_cursor, "deviceMediaId");
            int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndex(_cursor, "deviceFileId");
            int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndex(_cursor, "directory_type");
            int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(_cursor, "last_seen_timestamp");
            int _cursorIndexOfMSampleRate = CursorColumns.getColumnIndex(_cursor, "sampleRateInt");
            int _cursorIndexOfMBitRateInt = CursorColumns.getColumnIndex(_cursor, "bitrateInt");
            int _cursorIndexOfMFileFormat = CursorColumns.getColumnIndex(_cursor, "format");
            int _cursorIndexOfMSubDirectoriesCount = CursorColumns.getColumnIndex(_cursor, "sub_dir_count");
            int _cursorIndexOfMAudioFilesInDirectoryCount = CursorColumns.getColumnIndex(_cursor, "audio_file_count");
            int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(_cursor, "mLastModifiedDate");
            // Presized to the row count, so the list does not grow while rows are added.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FileViewModel _item = new FileViewModel();
                // The id column is read without a null check into an int field. Every other
                // nullable column keeps NULL as a Java null instead of a default value.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                Long _tmpDt1 = _cursor.isNull(_cursorIndexOfDt1) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDt1));
                _item.dt1 = _tmpDt1;
                Long _tmpDt2 = _cursor.isNull(_cursorIndexOfDt2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDt2));
                // Unlike dt1 just above, dt2 passes through the DAO's DateConverter rather than
                // being stored as the raw Long. A NULL column reaches fromLong as null.
                _item.dt2 = converter.fromLong(_tmpDt2);
                // Declared inside the loop, so each row starts with null here. It is filled near
                // the end of the row, once the last-modified column has been checked.
                Long _tmpMLastModifiedDate = null;
                String _tmpDt3 = _cursor.isNull(_cursorIndexOfDt3) ? null : _cursor.getString(_cursorIndexOfDt3);
                _item.dt3 = _tmpDt3;
                _item.setKind(_cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getString(_cursorIndexOfKind));
                _item.fileLink = _cursor.isNull(_cursorIndexOfFileLink) ? null : _cursor.getString(_cursorIndexOfFileLink);
                _item.driveName = _cursor.isNull(_cursorIndexOfDriveName) ? null : _cursor.getString(_cursorIndexOfDriveName);
                _item.driveDisplayName = _cursor.isNull(_cursorIndexOfDriveDisplayName) ? null : _cursor.getString(_cursorIndexOfDriveDisplayName);
                _item.setFileId(_cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getString(_cursorIndexOfFileId));
                _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                _item.setMimeType(_cursor.isNull(_cursorIndexOfFileMimeType) ? null : _cursor.getString(_cursorIndexOfFileMimeType));
                _item.setTypeName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
                _item.parentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                _item.playUrl = _cursor.isNull(_cursorIndexOfPlayUrl) ? null : _cursor.getString(_cursorIndexOfPlayUrl);
                _item.setFileExtension(_cursor.isNull(_cursorIndexOfFileExt) ? null : _cursor.getString(_cursorIndexOfFileExt));
                Integer _tmpRoot = _cursor.isNull(_cursorIndexOfRoot) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoot));
                // SQLite keeps booleans as integers. Any nonzero value maps to true, for example 2
                // gives true and 0 gives false, while NULL stays null instead of defaulting to
                // false. The same rule applies to every flag below.
                _item.setRoot(_tmpRoot == null ? null : Boolean.valueOf(_tmpRoot.intValue() != 0));
                Long _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSize));
                _item.setSize(_tmpSize);
                Long _tmpCreatedTime = _cursor.isNull(_cursorIndexOfCreatedTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedTime));
                // The created time, like dt2, is converted from the stored Long by the shared
                // converter.
                _item.setCreatedTime(converter.fromLong(_tmpCreatedTime));
                _item.mAlbum = _cursor.isNull(_cursorIndexOfMAlbum) ? null : _cursor.getString(_cursorIndexOfMAlbum);
                _item.mAlbumID = _cursor.isNull(_cursorIndexOfMAlbumID) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMAlbumID));
                _item.mAlbumArtist = _cursor.isNull(_cursorIndexOfMAlbumArtist) ? null : _cursor.getString(_cursorIndexOfMAlbumArtist);
                _item.mAlbumArtistID = _cursor.isNull(_cursorIndexOfMAlbumArtistID) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMAlbumArtistID));
                _item.mAuthor = _cursor.isNull(_cursorIndexOfMAuthor) ? null : _cursor.getString(_cursorIndexOfMAuthor);
                _item.mComposer = _cursor.isNull(_cursorIndexOfMComposer) ? null : _cursor.getString(_cursorIndexOfMComposer);
                _item.mWriter = _cursor.isNull(_cursorIndexOfMWriter) ? null : _cursor.getString(_cursorIndexOfMWriter);
                _item.mArtist = _cursor.isNull(_cursorIndexOfMArtist) ? null : _cursor.getString(_cursorIndexOfMArtist);
                _item.mArtistID = _cursor.isNull(_cursorIndexOfMArtistID) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMArtistID));
                _item.mCloudId = _cursor.isNull(_cursorIndexOfMCloudId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMCloudId));
                _item.mCloudName = _cursor.isNull(_cursorIndexOfMCloudName) ? null : _cursor.getString(_cursorIndexOfMCloudName);
                _item.bitrate = _cursor.isNull(_cursorIndexOfMBitRate) ? null : _cursor.getString(_cursorIndexOfMBitRate);
                _item.samplerate = _cursor.isNull(_cursorIndexOfMSamplerate) ? null : _cursor.getString(_cursorIndexOfMSamplerate);
                Integer _tmpDriveId = _cursor.isNull(_cursorIndexOfDriveId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDriveId));
                _item.driveId = _tmpDriveId;
                Long _tmpMDurationMs = _cursor.isNull(_cursorIndexOfMDurationMs) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMDurationMs));
                _item.mDurationMs = _tmpMDurationMs;
                _item.mDurationString = _cursor.isNull(_cursorIndexOfMDurationString) ? null : _cursor.getString(_cursorIndexOfMDurationString);
                _item.mGenre = _cursor.isNull(_cursorIndexOfMGenre) ? null : _cursor.getString(_cursorIndexOfMGenre);
                Integer _tmpColorId = _cursor.isNull(_cursorIndexOfColorId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfColorId));
                _item.colorId = _tmpColorId;
                Integer _tmpIsDownloaded = _cursor.isNull(_cursorIndexOfMIsDownloaded) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMIsDownloaded));
                _item.mIsDownloaded = _tmpIsDownloaded == null ? null : Boolean.valueOf(_tmpIsDownloaded.intValue() != 0);
                Integer _tmpIsFolder = _cursor.isNull(_cursorIndexOfMIsFolder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMIsFolder));
                _item.mIsFolder = _tmpIsFolder == null ? null : Boolean.valueOf(_tmpIsFolder.intValue() != 0);
                Integer _tmpIsUpdated = _cursor.isNull(_cursorIndexOfMIsUpdated) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMIsUpdated));
                _item.mIsUpdated = _tmpIsUpdated == null ? null : Boolean.valueOf(_tmpIsUpdated.intValue() != 0);
                Long _tmpMParentId = _cursor.isNull(_cursorIndexOfMParentId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMParentId));
                _item.mParentId = _tmpMParentId;
                _item.mTitle = _cursor.isNull(_cursorIndexOfMTitle) ? null : _cursor.getString(_cursorIndexOfMTitle);
                Integer _tmpMDetectedMediaFiles = _cursor.isNull(_cursorIndexOfMDetectedMediaFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMDetectedMediaFiles));
                _item.detectedFilesNumber = _tmpMDetectedMediaFiles;
                Integer _tmpMTotalAudioFiles = _cursor.isNull(_cursorIndexOfMTotalAudioFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMTotalAudioFiles));
                _item.totalAudioFilesAmount = _tmpMTotalAudioFiles;
                _item.username = _cursor.isNull(_cursorIndexOfMUsername) ? null : _cursor.getString(_cursorIndexOfMUsername);
                _item.password = _cursor.isNull(_cursorIndexOfMPassword) ? null : _cursor.getString(_cursorIndexOfMPassword);
                _item.thumbnailImageLink = _cursor.isNull(_cursorIndexOfMThumbnailLink) ? null : _cursor.getString(_cursorIndexOfMThumbnailLink);
                Integer _tmpMIsExpanded = _cursor.isNull(_cursorIndexOfMIsExpanded) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMIsExpanded));
                _item.expanded = _tmpMIsExpanded == null ? null : Boolean.valueOf(_tmpMIsExpanded.intValue() != 0);
                Long _tmpMDeezerTrackId = _cursor.isNull(_cursorIndexOfMDeezerTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMDeezerTrackId));
                _item.trackDeezerId = _tmpMDeezerTrackId;
                Integer _tmpMDeezerAlbumId = _cursor.isNull(_cursorIndexOfMDeezerAlbumId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMDeezerAlbumId));
                _item.albumDeezerId = _tmpMDeezerAlbumId;
                Integer _tmpMDeezerArtistId = _cursor.isNull(_cursorIndexOfMDeezerArtistId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMDeezerArtistId));
                _item.artistDeezerId = _tmpMDeezerArtistId;
                Integer _tmpMYear = _cursor.isNull(_cursorIndexOfMYear) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMYear));
                _item.mYear = _tmpMYear;
                Integer _tmpTrashed = _cursor.isNull(_cursorIndexOfTrashed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrashed));
                _item.setTrashed(_tmpTrashed == null ? null : Boolean.valueOf(_tmpTrashed.intValue() != 0));
                Integer _tmpExplicitlyTrashed = _cursor.isNull(_cursorIndexOfExplicitlyTrashed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExplicitlyTrashed));
                _item.setExplicitlyTrashed(_tmpExplicitlyTrashed == null ? null : Boolean.valueOf(_tmpExplicitlyTrashed.intValue() != 0));
                Integer _tmpMTrackNumber = _cursor.isNull(_cursorIndexOfMTrackNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMTrackNumber));
                _item.trackNumber = _tmpMTrackNumber;
                Long _tmpMStartPosition = _cursor.isNull(_cursorIndexOfMStartPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMStartPosition));
                _item.startPosition = _tmpMStartPosition;
                Long _tmpMEndPosition = _cursor.isNull(_cursorIndexOfMEndPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMEndPosition));
                _item.endPosition = _tmpMEndPosition;
                _item.mainLink = _cursor.isNull(_cursorIndexOfMMainLink) ? null : _cursor.getString(_cursorIndexOfMMainLink);
                Long _tmpDeviceMediaId = _cursor.isNull(_cursorIndexOfDeviceMediaId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceMediaId));
                _item.deviceMediaId = _tmpDeviceMediaId;
                Long _tmpDeviceFileId = _cursor.isNull(_cursorIndexOfDeviceFileId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceFileId));
                _item.deviceFileId = _tmpDeviceFileId;
                // Read without an isNull check, unlike most columns. The raw string goes straight
                // to FileDao.stringToDirectoryType, so that method receives whatever the cursor
                // returns for a NULL value.
                String _tmpDbFileRootType = _cursor.getString(_cursorIndexOfDirectoryType);
                _item.directoryType = FileDao.stringToDirectoryType(_tmpDbFileRootType);
                // Stored as a primitive long with no null check, so this column has no null state
                // in the model, unlike the other numeric columns.
                _item.lastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                _item.sampleRateInt = _cursor.isNull(_cursorIndexOfMSampleRate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMSampleRate));
                Integer _tmpBitRate = _cursor.isNull(_cursorIndexOfMBitRateInt) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMBitRateInt));
                _item.bitrateInt = _tmpBitRate;
                String _tmpFormat = _cursor.isNull(_cursorIndexOfMFileFormat) ? null : _cursor.getString(_cursorIndexOfMFileFormat);
                _item.format = _tmpFormat;
                Integer _tmpMSubDirectoriesCount = _cursor.isNull(_cursorIndexOfMSubDirectoriesCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMSubDirectoriesCount));
                _item.subDirCount = _tmpMSubDirectoriesCount;
                Integer _tmpMAudioFilesInDirectoryCount = _cursor.isNull(_cursorIndexOfMAudioFilesInDirectoryCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMAudioFilesInDirectoryCount));
                _item.audioFileCount = _tmpMAudioFilesInDirectoryCount;
                // The variable declared before the row is read starts as null on every pass of the
                // loop. A NULL mLastModifiedDate therefore yields null, never the previous row's
                // value.
                if (!_cursor.isNull(_cursorIndexOfMLastModifiedDate)) {
                    _tmpMLastModifiedDate = Long.valueOf(_cursor.getLong(_cursorIndexOfMLastModifiedDate));
                }
                _item.mLastModifiedDate = _tmpMLastModifiedDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an ArrayList with one SearchResults per row, and an empty list when nothing matches.
     * This depends on the query returning at least 26 columns in the fixed order the constructor
     * call reads them.
     */
    private final Object loadSearchResults() {
        FileDao fileDao = this.source;
        SqlQuery databaseQuery = this.query;
        Cursor _cursor = DbUtil.runQuery( fileDao.database, databaseQuery, false);
        try {
            // Presized to the row count, just as in loadFiles.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments are read by column position, not by name, so they follow the
                // SearchResults constructor's parameter order rather than the column order. Column
                // 25 is passed between columns 19 and 20. Columns 13, 14 and 16 are read without a
                // null check into primitive values, and the last argument is always null. Any
                // change to the query's select list must keep this exact position mapping, or
                // values land in the wrong fields with no error.
                SearchResults _item = new SearchResults(
                        _cursor.getInt(0),
                        _cursor.isNull(1) ? null : _cursor.getString(1),
                        _cursor.isNull(2) ? null : _cursor.getString(2),
                        _cursor.isNull(3) ? null : _cursor.getString(3),
                        _cursor.isNull(4) ? null : _cursor.getString(4),
                        _cursor.isNull(5) ? null : _cursor.getString(5),
                        _cursor.isNull(6) ? null : Integer.valueOf(_cursor.getInt(6)),
                        _cursor.isNull(7) ? null : _cursor.getString(7),
                        _cursor.isNull(8) ? null : _cursor.getString(8),
                        _cursor.isNull(9) ? null : _cursor.getString(9),
                        _cursor.isNull(10) ? null : Integer.valueOf(_cursor.getInt(10)),
                        _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11)),
                        _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12)),
                        _cursor.getInt(13),
                        _cursor.getInt(14),
                        _cursor.isNull(15) ? null : Boolean.valueOf(_cursor.getInt(15) != 0),
                        _cursor.getInt(16) != 0,
                        _cursor.isNull(17) ? null : Long.valueOf(_cursor.getLong(17)),
                        _cursor.isNull(18) ? null : _cursor.getString(18),
                        _cursor.isNull(19) ? null : Integer.valueOf(_cursor.getInt(19)),
                        _cursor.isNull(25) ? null : _cursor.getString(25),
                        _cursor.isNull(20) ? null : Long.valueOf(_cursor.getLong(20)),
                        _cursor.isNull(21) ? null : Long.valueOf(_cursor.getLong(21)),
                        _cursor.isNull(22) ? null : _cursor.getString(22),
                        _cursor.isNull(23) ? null : _cursor.getString(23),
                        _cursor.isNull(24) ? null : Long.valueOf(_cursor.getLong(24)),
                        null);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
