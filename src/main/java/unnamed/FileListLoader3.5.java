package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query against the source DAO's database and maps the result. One method reads a list of
 * SearchResults by column position, the other reads a single FileViewModel by column name. Each
 * method runs the query itself and closes its own cursor.
 */
public final class FileListLoader3 implements Callable {
    public final FileDao source;
    public final SqlQuery query;

    // Maps every row of the query, by column position, to a SearchResults entry.
    private final Object loadSearchResults() {
        // The cursor is opened before the try block, so a failure while opening it has nothing to
        // close. Once it is open, the finally block always closes it.
        final Cursor _cursor = DbUtil.query(source.__db, query, false);
        try {
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            final List<SearchResults> _result = new ArrayList<SearchResults>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchResults _item;
                // Columns are matched to constructor parameters by position only, so the select
                // list must keep this exact column order. The twenty-first argument reads column
                // 25, ahead of columns 20 to 24. Moving that line would shift every later value
                // into the wrong parameter. The last argument is always null. Positions 0, 13, 14
                // and 16 are read without a null check, so those columns are expected never to be
                // null.
                _item = new SearchResults(
                        _cursor.getInt(0),
                        _cursor.isNull(1) ? null : _cursor.getString(1),
                        _cursor.isNull(2) ? null : _cursor.getString(2),
                        _cursor.isNull(3) ? null : _cursor.getString(3),
                        _cursor.isNull(4) ? null : _cursor.getString(4),
                        _cursor.isNull(5) ? null : _cursor.getString(5),
                        _cursor.isNull(6) ? null : _cursor.getInt(6),
                        _cursor.isNull(7) ? null : _cursor.getString(7),
                        _cursor.isNull(8) ? null : _cursor.getString(8),
                        _cursor.isNull(9) ? null : _cursor.getString(9),
                        _cursor.isNull(10) ? null : _cursor.getInt(10),
                        _cursor.isNull(11) ? null : _cursor.getInt(11),
                        _cursor.isNull(12) ? null : _cursor.getLong(12),
                        _cursor.getInt(13),
                        _cursor.getInt(14),
                        _cursor.isNull(15) ? null : _cursor.getInt(15) != 0,
                        _cursor.getInt(16) != 0,
                        _cursor.isNull(17) ? null : _cursor.getLong(17),
                        _cursor.isNull(18) ? null : _cursor.getString(18),
                        _cursor.isNull(19) ? null : _cursor.getInt(19),
                        _cursor.isNull(25) ? null : _cursor.getString(25),
                        _cursor.isNull(20) ? null : _cursor.getLong(20),
                        _cursor.isNull(21) ? null : _cursor.getLong(21),
                        _cursor.isNull(22) ? null : _cursor.getString(22),
                        _cursor.isNull(23) ? null : _cursor.getString(23),
                        _cursor.isNull(24) ? null : _cursor.getLong(24),
                        null
                );
                // Rows are appended in cursor order, so the query's ordering carries straight
                // through to the list.
                _result.add(_item);
            }
            // This is only reached after every row has been mapped. An exception part way through
            // leaves no partial list.
            return _result;
        } finally {
            // Closing here also covers a mapping failure, so a bad row does not leave the cursor
            // open.
            _cursor.close();
        }
    }

    // Reads the first row, if there is one, into a FileViewModel; null otherwise.
    private final Object loadFileViewModel() {
        // The converter is taken from the DAO once and used for both date columns below.
        final DateConverter _dateConverter = source.__dateConverter;
        final Cursor _cursor = DbUtil.query(source.__db, query, false);
        try {
            // Indexes are resolved by name before the cursor is moved, so the select list may put
            // these columns in any order. The names are database column names, not field names.
            // Several differ from the field they fill.
            final int _cursorIndexOfFId = CursorHelper.getColumnIndexOrThrow(_cursor, "fId");
            final int _cursorIndexOfDt1 = CursorHelper.getColumnIndexOrThrow(_cursor, "dt1");
            final int _cursorIndexOfDt2 = CursorHelper.getColumnIndexOrThrow(_cursor, "dt2");
            final int _cursorIndexOfDt3 = CursorHelper.getColumnIndexOrThrow(_cursor, "dt3");
            final int _cursorIndexOfKind = CursorHelper.getColumnIndexOrThrow(_cursor, "file_kind");
            final int _cursorIndexOfLink = CursorHelper.getColumnIndexOrThrow(_cursor, "file_link");
            final int _cursorIndexOfDriveName = CursorHelper.getColumnIndexOrThrow(_cursor, "drive_name");
            final int _cursorIndexOfDriveDisplayName = CursorHelper.getColumnIndexOrThrow(_cursor, "drive_display_name");
            final int _cursorIndexOfFileId = CursorHelper.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFileName = CursorHelper.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfMimeType = CursorHelper.getColumnIndexOrThrow(_cursor, "file_mimeType");
            // The column named type fills typeName.
            final int _cursorIndexOfTypeName = CursorHelper.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfParentId = CursorHelper.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfPlayUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "play_url");
            final int _cursorIndexOfFileExtension = CursorHelper.getColumnIndexOrThrow(_cursor, "file_ext");
            final int _cursorIndexOfRoot = CursorHelper.getColumnIndexOrThrow(_cursor, "root");
            final int _cursorIndexOfSize = CursorHelper.getColumnIndexOrThrow(_cursor, "size");
            // The column named time fills createdTime after date conversion.
            final int _cursorIndexOfCreatedTime = CursorHelper.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfAlbum = CursorHelper.getColumnIndexOrThrow(_cursor, "mAlbum");
            final int _cursorIndexOfAlbumId = CursorHelper.getColumnIndexOrThrow(_cursor, "mAlbumID");
            final int _cursorIndexOfAlbumArtist = CursorHelper.getColumnIndexOrThrow(_cursor, "mAlbumArtist");
            final int _cursorIndexOfAlbumArtistID = CursorHelper.getColumnIndexOrThrow(_cursor, "mAlbumArtistID");
            final int _cursorIndexOfAuthor = CursorHelper.getColumnIndexOrThrow(_cursor, "mAuthor");
            final int _cursorIndexOfComposer = CursorHelper.getColumnIndexOrThrow(_cursor, "mComposer");
            final int _cursorIndexOfWriter = CursorHelper.getColumnIndexOrThrow(_cursor, "mWriter");
            final int _cursorIndexOfArtist = CursorHelper.getColumnIndexOrThrow(_cursor, "mArtist");
            final int _cursorIndexOfArtistID = CursorHelper.getColumnIndexOrThrow(_cursor, "mArtistID");
            final int _cursorIndexOfCloudId = CursorHelper.getColumnIndexOrThrow(_cursor, "mCloudId");
            final int _cursorIndexOfCloudName = CursorHelper.getColumnIndexOrThrow(_cursor, "mCloudName");
            final int _cursorIndexOfBitrate = CursorHelper.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfSampleRate = CursorHelper.getColumnIndexOrThrow(_cursor, "samplerate");
            final int _cursorIndexOfDriveId = CursorHelper.getColumnIndexOrThrow(_cursor, "driveId");
            final int _cursorIndexOfDurationMs = CursorHelper.getColumnIndexOrThrow(_cursor, "mDurationMs");
            final int _cursorIndexOfDurationString = CursorHelper.getColumnIndexOrThrow(_cursor, "mDurationString");
            final int _cursorIndexOfGenre = CursorHelper.getColumnIndexOrThrow(_cursor, "mGenre");
            final int _cursorIndexOfColorId = CursorHelper.getColumnIndexOrThrow(_cursor, "color_id");
            final int _cursorIndexOfIsDownloaded = CursorHelper.getColumnIndexOrThrow(_cursor, "mIsDownloaded");
            final int _cursorIndexOfIsFolder = CursorHelper.getColumnIndexOrThrow(_cursor, "mIsFolder");
            final int _cursorIndexOfIsUpdated = CursorHelper.getColumnIndexOrThrow(_cursor, "mIsUpdated");
            // The mParentId column is read as a Long into parentFolderId. It is separate from
            // parent_id, which is read as a String into parentId.
            final int _cursorIndexOfParentFolderId = CursorHelper.getColumnIndexOrThrow(_cursor, "mParentId");
            final int _cursorIndexOfTitle = CursorHelper.getColumnIndexOrThrow(_cursor, "mTitle");
            final int _cursorIndexOfDetectedFilesCount = CursorHelper.getColumnIndexOrThrow(_cursor, "detectedfilesNumber");
            final int _cursorIndexOfTotalAudioFiles = CursorHelper.getColumnIndexOrThrow(_cursor, "totalAudioFilesAmount");
            final int _cursorIndexOfUsername = CursorHelper.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorHelper.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfThumbnailLink = CursorHelper.getColumnIndexOrThrow(_cursor, "thumbnailimage_link");
            final int _cursorIndexOfExpanded = CursorHelper.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfTrackDeezerId = CursorHelper.getColumnIndexOrThrow(_cursor, "track_deezer_id");
            final int _cursorIndexOfAlbumDeezerId = CursorHelper.getColumnIndexOrThrow(_cursor, "album_deezer_id");
            final int _cursorIndexOfArtistDeezerId = CursorHelper.getColumnIndexOrThrow(_cursor, "artist_deezer_id");
            final int _cursorIndexOfYear = CursorHelper.getColumnIndexOrThrow(_cursor, "mYear");
            final int _cursorIndexOfTrashed = CursorHelper.getColumnIndexOrThrow(_cursor, "trashed");
            final int _cursorIndexOfExplicitlyTrashed = CursorHelper.getColumnIndexOrThrow(_cursor, "explicitlyTrashed");
            final int _cursorIndexOfTrackNumber = CursorHelper.getColumnIndexOrThrow(_cursor, "track_number");
            final int _cursorIndexOfStartPosition = CursorHelper.getColumnIndexOrThrow(_cursor, "start_position");
            final int _cursorIndexOfEndPosition = CursorHelper.getColumnIndexOrThrow(_cursor, "end_position");
            final int _cursorIndexOfMainLink = CursorHelper.getColumnIndexOrThrow(_cursor, "main_link");
            final int _cursorIndexOfDeviceMediaId = CursorHelper.getColumnIndexOrThrow(_cursor, "deviceMediaId");
            final int _cursorIndexOfDeviceFileId = CursorHelper.getColumnIndexOrThrow(_cursor, "deviceFileId");
            final int _cursorIndexOfDirectoryType = CursorHelper.getColumnIndexOrThrow(_cursor, "directory_type");
            final int _cursorIndexOfLastSeenTimestamp = CursorHelper.getColumnIndexOrThrow(_cursor, "last_seen_timestamp");
            final int _cursorIndexOfSampleRateInt = CursorHelper.getColumnIndexOrThrow(_cursor, "sampleRateInt");
            final int _cursorIndexOfBitrateInt = CursorHelper.getColumnIndexOrThrow(_cursor, "bitrateInt");
            final int _cursorIndexOfFormat = CursorHelper.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfSubDirCount = CursorHelper.getColumnIndexOrThrow(_cursor, "sub_dir_count");
            final int _cursorIndexOfAudioFileCount = CursorHelper.getColumnIndexOrThrow(_cursor, "audio_file_count");
            // The mLastModifiedDate column fills sortKey.
            final int _cursorIndexOfSortKey = CursorHelper.getColumnIndexOrThrow(_cursor, "mLastModifiedDate");
            final FileViewModel _result;
            // Only the first row is mapped and any further rows are ignored. With no rows the
            // method returns null rather than an empty model.
            if (_cursor.moveToFirst()) {
                _result = new FileViewModel();
                // fId is read without a null check, so the query is expected to always return it.
                _result.internalId = _cursor.getInt(_cursorIndexOfFId);
                // dt1 is kept as a raw Long, while dt2 on the next lines goes through the date
                // converter. Changing one does not change the other.
                _result.timestamp = _cursor.isNull(_cursorIndexOfDt1) ? null : _cursor.getLong(_cursorIndexOfDt1);
                final Long _tmp = _cursor.isNull(_cursorIndexOfDt2) ? null : _cursor.getLong(_cursorIndexOfDt2);
                // A null column is passed to the converter as a null Long. What comes back in that
                // case is up to the converter.
                _result.date = _dateConverter.fromLong(_tmp);
                _result.dateText = _cursor.isNull(_cursorIndexOfDt3) ? null : _cursor.getString(_cursorIndexOfDt3);
                // Some columns go through setters and others are assigned straight to fields. Any
                // logic inside those setters runs here, in this field order.
                _result.setKind(_cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getString(_cursorIndexOfKind));
                _result.link = _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink);
                _result.driveName = _cursor.isNull(_cursorIndexOfDriveName) ? null : _cursor.getString(_cursorIndexOfDriveName);
                _result.driveDisplayName = _cursor.isNull(_cursorIndexOfDriveDisplayName) ? null : _cursor.getString(_cursorIndexOfDriveDisplayName);
                _result.setFileId(_cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getString(_cursorIndexOfFileId));
                _result.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                _result.setMimeType(_cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType));
                _result.setTypeName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
                _result.parentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                _result.playUrl = _cursor.isNull(_cursorIndexOfPlayUrl) ? null : _cursor.getString(_cursorIndexOfPlayUrl);
                _result.setFileExtension(_cursor.isNull(_cursorIndexOfFileExtension) ? null : _cursor.getString(_cursorIndexOfFileExtension));
                // Integer flags become a three-state Boolean. Null stays null, 0 becomes false and
                // any other value becomes true, so 2 also reads as true. The same rule applies to
                // downloaded, folder, updated, expanded, trashed and explicitlyTrashed.
                final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfRoot) ? null : _cursor.getInt(_cursorIndexOfRoot);
                _result.setRoot(_tmp_1 == null ? null : _tmp_1 != 0);
                _result.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getLong(_cursorIndexOfSize));
                final Long _tmp_2 = _cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getLong(_cursorIndexOfCreatedTime);
                _result.setCreatedTime(_dateConverter.fromLong(_tmp_2));
                _result.album = _cursor.isNull(_cursorIndexOfAlbum) ? null : _cursor.getString(_cursorIndexOfAlbum);
                _result.albumId = _cursor.isNull(_cursorIndexOfAlbumId) ? null : _cursor.getInt(_cursorIndexOfAlbumId);
                _result.albumArtist = _cursor.isNull(_cursorIndexOfAlbumArtist) ? null : _cursor.getString(_cursorIndexOfAlbumArtist);
                _result.albumArtistId = _cursor.isNull(_cursorIndexOfAlbumArtistID) ? null : _cursor.getInt(_cursorIndexOfAlbumArtistID);
                _result.author = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                _result.composer = _cursor.isNull(_cursorIndexOfComposer) ? null : _cursor.getString(_cursorIndexOfComposer);
                _result.writer = _cursor.isNull(_cursorIndexOfWriter) ? null : _cursor.getString(_cursorIndexOfWriter);
                _result.artist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                _result.artistId = _cursor.isNull(_cursorIndexOfArtistID) ? null : _cursor.getInt(_cursorIndexOfArtistID);
                _result.cloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getInt(_cursorIndexOfCloudId);
                _result.cloudName = _cursor.isNull(_cursorIndexOfCloudName) ? null : _cursor.getString(_cursorIndexOfCloudName);
                // bitrate and sampleRate are read as Strings here. The separate bitrateInt and
                // sampleRateInt columns further down are read as Integers.
                _result.bitrate = _cursor.isNull(_cursorIndexOfBitrate) ? null : _cursor.getString(_cursorIndexOfBitrate);
                _result.sampleRate = _cursor.isNull(_cursorIndexOfSampleRate) ? null : _cursor.getString(_cursorIndexOfSampleRate);
                _result.driveId = _cursor.isNull(_cursorIndexOfDriveId) ? null : _cursor.getInt(_cursorIndexOfDriveId);
                _result.durationMs = _cursor.isNull(_cursorIndexOfDurationMs) ? null : _cursor.getLong(_cursorIndexOfDurationMs);
                _result.durationString = _cursor.isNull(_cursorIndexOfDurationString) ? null : _cursor.getString(_cursorIndexOfDurationString);
                _result.genre = _cursor.isNull(_cursorIndexOfGenre) ? null : _cursor.getString(_cursorIndexOfGenre);
                _result.colorId = _cursor.isNull(_cursorIndexOfColorId) ? null : _cursor.getInt(_cursorIndexOfColorId);
                final Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsDownloaded) ? null : _cursor.getInt(_cursorIndexOfIsDownloaded);
                _result.downloaded = _tmp_3 == null ? null : _tmp_3 != 0;
                final Integer _tmp_4 = _cursor.isNull(_cursorIndexOfIsFolder) ? null : _cursor.getInt(_cursorIndexOfIsFolder);
                _result.folder = _tmp_4 == null ? null : _tmp_4 != 0;
                final Integer _tmp_5 = _cursor.isNull(_cursorIndexOfIsUpdated) ? null : _cursor.getInt(_cursorIndexOfIsUpdated);
                _result.updated = _tmp_5 == null ? null : _tmp_5 != 0;
                _result.parentFolderId = _cursor.isNull(_cursorIndexOfParentFolderId) ? null : _cursor.getLong(_cursorIndexOfParentFolderId);
                _result.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _result.detectedFilesCount = _cursor.isNull(_cursorIndexOfDetectedFilesCount) ? null : _cursor.getInt(_cursorIndexOfDetectedFilesCount);
                _result.totalAudioFiles = _cursor.isNull(_cursorIndexOfTotalAudioFiles) ? null : _cursor.getInt(_cursorIndexOfTotalAudioFiles);
                _result.username = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                _result.password = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                _result.thumbnailLink = _cursor.isNull(_cursorIndexOfThumbnailLink) ? null : _cursor.getString(_cursorIndexOfThumbnailLink);
                final Integer _tmp_6 = _cursor.isNull(_cursorIndexOfExpanded) ? null : _cursor.getInt(_cursorIndexOfExpanded);
                _result.expanded = _tmp_6 == null ? null : _tmp_6 != 0;
                // trackDeezerId is read as a Long, but the album and artist ids on the next lines
                // are read as Integers.
                _result.trackDeezerId = _cursor.isNull(_cursorIndexOfTrackDeezerId) ? null : _cursor.getLong(_cursorIndexOfTrackDeezerId);
                _result.albumDeezerId = _cursor.isNull(_cursorIndexOfAlbumDeezerId) ? null : _cursor.getInt(_cursorIndexOfAlbumDeezerId);
                _result.artistDeezerId = _cursor.isNull(_cursorIndexOfArtistDeezerId) ? null : _cursor.getInt(_cursorIndexOfArtistDeezerId);
                _result.year = _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear);
                final Integer _tmp_7 = _cursor.isNull(_cursorIndexOfTrashed) ? null : _cursor.getInt(_cursorIndexOfTrashed);
                _result.setTrashed(_tmp_7 == null ? null : _tmp_7 != 0);
                final Integer _tmp_8 = _cursor.isNull(_cursorIndexOfExplicitlyTrashed) ? null : _cursor.getInt(_cursorIndexOfExplicitlyTrashed);
                _result.setExplicitlyTrashed(_tmp_8 == null ? null : _tmp_8 != 0);
                _result.trackNumber = _cursor.isNull(_cursorIndexOfTrackNumber) ? null : _cursor.getInt(_cursorIndexOfTrackNumber);
                _result.startPosition = _cursor.isNull(_cursorIndexOfStartPosition) ? null : _cursor.getLong(_cursorIndexOfStartPosition);
                _result.endPosition = _cursor.isNull(_cursorIndexOfEndPosition) ? null : _cursor.getLong(_cursorIndexOfEndPosition);
                _result.mainLink = _cursor.isNull(_cursorIndexOfMainLink) ? null : _cursor.getString(_cursorIndexOfMainLink);
                _result.deviceMediaId = _cursor.isNull(_cursorIndexOfDeviceMediaId) ? null : _cursor.getLong(_cursorIndexOfDeviceMediaId);
                _result.deviceFileId = _cursor.isNull(_cursorIndexOfDeviceFileId) ? null : _cursor.getLong(_cursorIndexOfDeviceFileId);
                // directory_type has no null check and its string is passed as-is to
                // FileDao.stringToDirectoryType. Handling a null column is left to that method.
                _result.directoryType = FileDao.stringToDirectoryType(_cursor.getString(_cursorIndexOfDirectoryType));
                // last_seen_timestamp is read as a primitive long without a null check, so the
                // column is expected to always hold a value.
                _result.lastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                _result.sampleRateInt = _cursor.isNull(_cursorIndexOfSampleRateInt) ? null : _cursor.getInt(_cursorIndexOfSampleRateInt);
                _result.bitrateInt = _cursor.isNull(_cursorIndexOfBitrateInt) ? null : _cursor.getInt(_cursorIndexOfBitrateInt);
                _result.format = _cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat);
                _result.subDirCount = _cursor.isNull(_cursorIndexOfSubDirCount) ? null : _cursor.getInt(_cursorIndexOfSubDirCount);
                _result.audioFileCount = _cursor.isNull(_cursorIndexOfAudioFileCount) ? null : _cursor.getInt(_cursorIndexOfAudioFileCount);
                _result.sortKey = _cursor.isNull(_cursorIndexOfSortKey) ? null : _cursor.getLong(_cursorIndexOfSortKey);
            } else {
                _result = null;
            }
            // Returns either a fully populated model or null. A model is never returned with only
            // some of its fields set.
            return _result;
        } finally {
            // Closed on every path, including the no-row case and any failure in a setter or
            // converter above.
            _cursor.close();
        }
    }
}
