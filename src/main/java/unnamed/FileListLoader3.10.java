package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several queries against source.database, chosen by kind, and returns its result as
 * Object. Callers cast it to the shape their kind produces: an ArrayList<IdNameRow> for kind 9, or
 * a FileViewModel or null for the default branch.
 */
public final class FileListLoader3 implements Callable {
    // selects which query call() runs
    public final int kind;

    /**
     * Only its database is read here, as the target of every query this loader runs.
     */
    public final FileDao source;

    /**
     * Released either at the end of call() or in finalize(), depending on kind.
     */
    public final SqlQuery query;

    @Override
    public final Object call() {
        // Any kind outside 0 to 21, including a negative one, falls through to loadSingleFile().
        switch (kind) {
            case 0:
                return runKind0();
            case 1:
                return runKind1();
            case 2:
                return runKind2();
            case 3:
                return runKind3();
            case 4:
                return runKind4();
            case 5:
                return runKind5();
            case 6:
                return runKind6();
            case 7:
                return runKind7();
            case 8:
                return runKind8();
            case 9: {
                // This branch reads the cursor itself, so it closes the cursor and releases the
                // query itself. That is why finalize() leaves kind 9 out.
                Cursor _cursor = DbUtil.query(this.source.database, this.query, false);
                try {
                    // Pre-sized from the row count. An empty result gives an empty list, never
                    // null.
                    ArrayList<IdNameRow> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, not by name, so the query must select the
                        // id first and the name second.
                        _result.add(new IdNameRow(_cursor.getInt(0), _cursor.getString(1)));
                    }
                    return _result;
                } finally {
                    // Both steps run even if reading a row throws, so the cursor never outlives
                    // the call.
                    _cursor.close();
                    this.query.release();
                }
            }
            case 10:
                return runKind10();
            case 11:
                return runKind11();
            case 12:
                return runKind12();
            case 13:
                return runKind13();
            case 14:
                return runKind14();
            case 15:
                return runKind15();
            case 16:
                return runKind16();
            case 17:
                return runKind17();
            case 18:
                return runKind18();
            case 19:
                return runKind19();
            case 20:
                return runKind20();
            case 21:
                return runKind21();
            default:
                return loadSingleFile();
        }
    }

    /**
     * Maps the first row of the result to a FileViewModel and returns null when there are no rows.
     * Any rows after the first are ignored. The cursor is closed and the query is released before
     * returning.
     */
    private FileViewModel loadSingleFile() {
        FileViewModel lstResult;
        Cursor _cursor = DbUtil.query(this.source.database, this.query, false);
        try {
            // Columns are looked up by name, so the query may select them in any order, unlike
            // kind 9. Column names such as dt1 or mLastModifiedDate stay as the schema has them,
            // even where the field name differs.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dt1");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt2");
            int _cursorIndexOfDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "dt3");
            int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "file_kind");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
            int _cursorIndexOfDriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_name");
            int _cursorIndexOfDriveDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_display_name");
            int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_mimeType");
            int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
            int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
            int _cursorIndexOfRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "root");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlbum");
            int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlbumID");
            int _cursorIndexOfAlbumArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlbumArtist");
            int _cursorIndexOfAlbumArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlbumArtistID");
            int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "mAuthor");
            int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "mComposer");
            int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "mWriter");
            int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "mArtist");
            int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mArtistID");
            int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCloudId");
            int _cursorIndexOfCloudName = CursorUtil.getColumnIndexOrThrow(_cursor, "mCloudName");
            int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "samplerate");
            int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "driveId");
            int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "mDurationMs");
            int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "mDurationString");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "mGenre");
            int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsDownloaded");
            int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsFolder");
            int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsUpdated");
            int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mParentId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
            int _cursorIndexOfDetectedFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detectedfilesNumber");
            int _cursorIndexOfTotalAudioFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAudioFilesAmount");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailimage_link");
            int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            int _cursorIndexOfTrackDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_deezer_id");
            int _cursorIndexOfAlbumDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_deezer_id");
            int _cursorIndexOfArtistDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_deezer_id");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "mYear");
            int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
            int _cursorIndexOfExplicitlyTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "explicitlyTrashed");
            int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
            int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "start_position");
            int _cursorIndexOfEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "end_position");
            int _cursorIndexOfMainLink = CursorUtil.getColumnIndexOrThrow(_cursor, "main_link");
            int _cursorIndexOfDeviceMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMediaId");
            int _cursorIndexOfDeviceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFileId");
            int _cursorIndexOfDirectoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_type");
            int _cursorIndexOfLastSeenTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_timestamp");
            int _cursorIndexOfSampleRateInt = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRateInt");
            int _cursorIndexOfBitrateInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrateInt");
            int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            int _cursorIndexOfSubDirCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_dir_count");
            int _cursorIndexOfAudioFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_file_count");
            int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastModifiedDate");
            // moveToFirst() is false only for an empty result, which is what turns "no match" into
            // a null return.
            if (_cursor.moveToFirst()) {
                FileViewModel _item = new FileViewModel();
                _item.internalId = _cursor.getInt(_cursorIndexOfId);
                // Nullable columns are checked with isNull() first because SQLite cursors read a
                // NULL as 0 through getInt() and getLong(). Without the check, a missing value
                // could not be told apart from a real 0.
                _item.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                // The boxed value, possibly null, is handed to DateConverter as it is. The same
                // holds for createdTime.
                _item.date = DateConverter.fromLong(_cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate)));
                _item.dateText = _cursor.isNull(_cursorIndexOfDateText) ? null : _cursor.getString(_cursorIndexOfDateText);
                _item.setKind(_cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getString(_cursorIndexOfKind));
                _item.link = _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink);
                _item.driveName = _cursor.isNull(_cursorIndexOfDriveName) ? null : _cursor.getString(_cursorIndexOfDriveName);
                _item.driveDisplayName = _cursor.isNull(_cursorIndexOfDriveDisplayName) ? null : _cursor.getString(_cursorIndexOfDriveDisplayName);
                _item.setFileId(_cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getString(_cursorIndexOfFileId));
                _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                _item.setMimeType(_cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType));
                _item.setTypeName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
                _item.parentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                _item.playUrl = _cursor.isNull(_cursorIndexOfPlayUrl) ? null : _cursor.getString(_cursorIndexOfPlayUrl);
                _item.setFileExtension(_cursor.isNull(_cursorIndexOfFileExtension) ? null : _cursor.getString(_cursorIndexOfFileExtension));
                // Booleans are stored as integers and any non-zero value counts as true. For
                // example, 1 or 2 become TRUE, 0 becomes FALSE, and NULL stays null. The same
                // pattern repeats for isDownloaded, isFolder, isUpdated, expanded, trashed and
                // explicitlyTrashed.
                Integer _tmp = _cursor.isNull(_cursorIndexOfRoot) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoot));
                _item.setRoot(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSize)));
                _item.setCreatedTime(DateConverter.fromLong(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedTime))));
                _item.album = _cursor.isNull(_cursorIndexOfAlbum) ? null : _cursor.getString(_cursorIndexOfAlbum);
                _item.albumId = _cursor.isNull(_cursorIndexOfAlbumId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAlbumId));
                _item.albumArtist = _cursor.isNull(_cursorIndexOfAlbumArtist) ? null : _cursor.getString(_cursorIndexOfAlbumArtist);
                _item.albumArtistId = _cursor.isNull(_cursorIndexOfAlbumArtistId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAlbumArtistId));
                _item.author = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                _item.composer = _cursor.isNull(_cursorIndexOfComposer) ? null : _cursor.getString(_cursorIndexOfComposer);
                _item.writer = _cursor.isNull(_cursorIndexOfWriter) ? null : _cursor.getString(_cursorIndexOfWriter);
                _item.artist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                _item.artistId = _cursor.isNull(_cursorIndexOfArtistId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfArtistId));
                _item.cloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCloudId));
                _item.cloudName = _cursor.isNull(_cursorIndexOfCloudName) ? null : _cursor.getString(_cursorIndexOfCloudName);
                _item.bitrate = _cursor.isNull(_cursorIndexOfBitrate) ? null : _cursor.getString(_cursorIndexOfBitrate);
                _item.sampleRate = _cursor.isNull(_cursorIndexOfSampleRate) ? null : _cursor.getString(_cursorIndexOfSampleRate);
                _item.driveId = _cursor.isNull(_cursorIndexOfDriveId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDriveId));
                _item.durationMs = _cursor.isNull(_cursorIndexOfDurationMs) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationMs));
                _item.durationString = _cursor.isNull(_cursorIndexOfDurationString) ? null : _cursor.getString(_cursorIndexOfDurationString);
                _item.genre = _cursor.isNull(_cursorIndexOfGenre) ? null : _cursor.getString(_cursorIndexOfGenre);
                _item.colorId = _cursor.isNull(_cursorIndexOfColorId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfColorId));
                Integer _tmp_1 = _cursor.isNull(_cursorIndexOfIsDownloaded) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDownloaded));
                _item.isDownloaded = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                Integer _tmp_2 = _cursor.isNull(_cursorIndexOfIsFolder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFolder));
                _item.isFolder = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsUpdated) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsUpdated));
                _item.isUpdated = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                _item.parentFolderId = _cursor.isNull(_cursorIndexOfParentFolderId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfParentFolderId));
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.detectedFilesCount = _cursor.isNull(_cursorIndexOfDetectedFilesCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDetectedFilesCount));
                _item.totalAudioFiles = _cursor.isNull(_cursorIndexOfTotalAudioFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalAudioFiles));
                _item.username = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                _item.password = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                _item.thumbnailLink = _cursor.isNull(_cursorIndexOfThumbnailLink) ? null : _cursor.getString(_cursorIndexOfThumbnailLink);
                Integer _tmp_4 = _cursor.isNull(_cursorIndexOfExpanded) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExpanded));
                _item.expanded = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                _item.trackDeezerId = _cursor.isNull(_cursorIndexOfTrackDeezerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackDeezerId));
                _item.albumDeezerId = _cursor.isNull(_cursorIndexOfAlbumDeezerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAlbumDeezerId));
                _item.artistDeezerId = _cursor.isNull(_cursorIndexOfArtistDeezerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfArtistDeezerId));
                _item.year = _cursor.isNull(_cursorIndexOfYear) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfYear));
                Integer _tmp_5 = _cursor.isNull(_cursorIndexOfTrashed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrashed));
                _item.setTrashed(_tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0));
                Integer _tmp_6 = _cursor.isNull(_cursorIndexOfExplicitlyTrashed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExplicitlyTrashed));
                _item.setExplicitlyTrashed(_tmp_6 == null ? null : Boolean.valueOf(_tmp_6.intValue() != 0));
                _item.trackNumber = _cursor.isNull(_cursorIndexOfTrackNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrackNumber));
                _item.startPosition = _cursor.isNull(_cursorIndexOfStartPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartPosition));
                _item.endPosition = _cursor.isNull(_cursorIndexOfEndPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndPosition));
                _item.mainLink = _cursor.isNull(_cursorIndexOfMainLink) ? null : _cursor.getString(_cursorIndexOfMainLink);
                _item.deviceMediaId = _cursor.isNull(_cursorIndexOfDeviceMediaId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceMediaId));
                _item.deviceFileId = _cursor.isNull(_cursorIndexOfDeviceFileId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDeviceFileId));
                // Unlike the other columns, this value goes to stringToDirectoryType without an
                // isNull() check, so whatever getString returns for the stored value is passed
                // straight through.
                _item.directoryType = FileDao.stringToDirectoryType(_cursor.getString(_cursorIndexOfDirectoryType));
                // Stored in a primitive long without an isNull() check, so a NULL in this column
                // arrives as 0.
                _item.lastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                _item.sampleRateInt = _cursor.isNull(_cursorIndexOfSampleRateInt) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSampleRateInt));
                _item.bitrateInt = _cursor.isNull(_cursorIndexOfBitrateInt) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBitrateInt));
                _item.format = _cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat);
                _item.subDirCount = _cursor.isNull(_cursorIndexOfSubDirCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSubDirCount));
                _item.audioFileCount = _cursor.isNull(_cursorIndexOfAudioFileCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAudioFileCount));
                _item.sortKey = _cursor.isNull(_cursorIndexOfSortKey) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSortKey));
                lstResult = _item;
            } else {
                lstResult = null;
            }
            return lstResult;
        } finally {
            _cursor.close();
            // Runs after the return value is computed and also when mapping throws. Because the
            // query is released here, finalize() does not release it again for default kinds.
            this.query.release();
        }
    }

    // kinds whose query is not released at the end of call() release it here
    @Override
    public void finalize() throws Throwable {
        // These are the kinds that do not release their query at the end of call(). Kind 9 and the
        // default kind release it in call() and must stay out of this list, or the query would be
        // released twice.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
