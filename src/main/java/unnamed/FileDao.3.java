/*
 * Loads the files of one playlist from the database and maps each row into a FileViewModel. The
 * static loadPlaylistFiles joins Files to PlayListitem, binds the playlist id and a creation
 * cutoff, and looks up every column position by name once. It then steps through the rows and
 * copies each column into a fresh model object. Nullable columns are checked first so that NULL
 * reaches the model as null. Two date columns go through the DateConverter held by the FileDao
 * instance passed in, and the statement is closed in a finally block on every path.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Reads playlist files and builds view models. The only state the query path touches is
 * dateConverter, which the static loader reaches through the instance it is given.
 */
public final class FileDao {
    /**
     * Turns the stored long values of the dt2 and time columns into the date values the model
     * expects. Each FileDao creates its own converter, and loadPlaylistFiles uses the converter of
     * the instance passed to it.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileEntityAdapter fileQueries;
    public final DatabaseHandle executor;
    public final FileEntityAdapter cacheDatabase;

    /**
     * Reads the files linked from the given playlist that were added after the given time,
     * most recently added first.
     */
    public static final ArrayList loadPlaylistFiles(long playlistId, Long createdAfter, FileDao this$0, DbConnection connection) throws Exception {
        // The method is static, so the dao arrives as this$0. Only its converter is used, and only
        // for the dt2 and time columns.
        DateConverter converter = this$0.dateConverter;
        // Each playlist item is matched to a file by Files.file_link = PlayListitem.link. The
        // WHERE filter runs before grouping, so a file added several times appears once. Its rank
        // is its newest qualifying addition. For example, with cutoff 150, file A added at 100 and
        // 300 and file B at 200 give A (300) then B (200). An item created exactly at the cutoff
        // is excluded, because the comparison is strict.
        QueryStatement _stmt = connection.prepare("SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and PlayListitem.created>? GROUP BY Files.file_link  ORDER BY MAX(PlayListitem.created) DESC");
        ArrayList _result;
        // The finally block releases the statement even when a column lookup or a row read throws
        // partway. The exception still propagates, and no partial list is returned.
        try {
            // Parameters are numbered from 1, in the order the placeholders appear in the SQL. The
            // first placeholder is the playlist id.
            _stmt.bindLong(1, playlistId);
            // createdAfter is a boxed Long that is unboxed here. It must be non-null, or the call
            // fails with a NullPointerException before any row is read.
            _stmt.bindLong(2, createdAfter);
            // Column positions are resolved by name once, before the loop, so each row is read by
            // position rather than by repeated name lookups. The names must match the columns
            // produced by Files.*.
            int _columnIndexOfFId = StatementColumns.indexOrThrow(_stmt, "fId");
            int _columnIndexOfDt1 = StatementColumns.indexOrThrow(_stmt, "dt1");
            int _columnIndexOfDt2 = StatementColumns.indexOrThrow(_stmt, "dt2");
            int _columnIndexOfDt3 = StatementColumns.indexOrThrow(_stmt, "dt3");
            int _columnIndexOfFileKind = StatementColumns.indexOrThrow(_stmt, "file_kind");
            int _columnIndexOfFileLink = StatementColumns.indexOrThrow(_stmt, "file_link");
            int _columnIndexOfDriveName = StatementColumns.indexOrThrow(_stmt, "drive_name");
            int _columnIndexOfDriveDisplayName = StatementColumns.indexOrThrow(_stmt, "drive_display_name");
            int _columnIndexOfFileId = StatementColumns.indexOrThrow(_stmt, "file_id");
            int _columnIndexOfFileName = StatementColumns.indexOrThrow(_stmt, "file_name");
            int _columnIndexOfFileMimeType = StatementColumns.indexOrThrow(_stmt, "file_mimeType");
            int _columnIndexOfType = StatementColumns.indexOrThrow(_stmt, "type");
            int _columnIndexOfParentId = StatementColumns.indexOrThrow(_stmt, "parent_id");
            int _columnIndexOfPlayUrl = StatementColumns.indexOrThrow(_stmt, "play_url");
            int _columnIndexOfFileExt = StatementColumns.indexOrThrow(_stmt, "file_ext");
            int _columnIndexOfRoot = StatementColumns.indexOrThrow(_stmt, "root");
            int _columnIndexOfSize = StatementColumns.indexOrThrow(_stmt, "size");
            int _columnIndexOfTime = StatementColumns.indexOrThrow(_stmt, "time");
            int _columnIndexOfMAlbum = StatementColumns.indexOrThrow(_stmt, "mAlbum");
            int _columnIndexOfMAlbumID = StatementColumns.indexOrThrow(_stmt, "mAlbumID");
            int _columnIndexOfMAlbumArtist = StatementColumns.indexOrThrow(_stmt, "mAlbumArtist");
            int _columnIndexOfMAlbumArtistID = StatementColumns.indexOrThrow(_stmt, "mAlbumArtistID");
            int _columnIndexOfMAuthor = StatementColumns.indexOrThrow(_stmt, "mAuthor");
            int _columnIndexOfMComposer = StatementColumns.indexOrThrow(_stmt, "mComposer");
            int _columnIndexOfMWriter = StatementColumns.indexOrThrow(_stmt, "mWriter");
            int _columnIndexOfMArtist = StatementColumns.indexOrThrow(_stmt, "mArtist");
            int _columnIndexOfMArtistID = StatementColumns.indexOrThrow(_stmt, "mArtistID");
            int _columnIndexOfMCloudId = StatementColumns.indexOrThrow(_stmt, "mCloudId");
            int _columnIndexOfMCloudName = StatementColumns.indexOrThrow(_stmt, "mCloudName");
            int _columnIndexOfBitrate = StatementColumns.indexOrThrow(_stmt, "bitrate");
            int _columnIndexOfSamplerate = StatementColumns.indexOrThrow(_stmt, "samplerate");
            int _columnIndexOfDriveId = StatementColumns.indexOrThrow(_stmt, "driveId");
            int _columnIndexOfMDurationMs = StatementColumns.indexOrThrow(_stmt, "mDurationMs");
            int _columnIndexOfMDurationString = StatementColumns.indexOrThrow(_stmt, "mDurationString");
            int _columnIndexOfMGenre = StatementColumns.indexOrThrow(_stmt, "mGenre");
            int _columnIndexOfColorId = StatementColumns.indexOrThrow(_stmt, "color_id");
            int _columnIndexOfMIsDownloaded = StatementColumns.indexOrThrow(_stmt, "mIsDownloaded");
            int _columnIndexOfMIsFolder = StatementColumns.indexOrThrow(_stmt, "mIsFolder");
            int _columnIndexOfMIsUpdated = StatementColumns.indexOrThrow(_stmt, "mIsUpdated");
            int _columnIndexOfMParentId = StatementColumns.indexOrThrow(_stmt, "mParentId");
            int _columnIndexOfMTitle = StatementColumns.indexOrThrow(_stmt, "mTitle");
            int _columnIndexOfDetectedfilesNumber = StatementColumns.indexOrThrow(_stmt, "detectedfilesNumber");
            int _columnIndexOfTotalAudioFilesAmount = StatementColumns.indexOrThrow(_stmt, "totalAudioFilesAmount");
            int _columnIndexOfUsername = StatementColumns.indexOrThrow(_stmt, "username");
            int _columnIndexOfPassword = StatementColumns.indexOrThrow(_stmt, "password");
            int _columnIndexOfThumbnailimageLink = StatementColumns.indexOrThrow(_stmt, "thumbnailimage_link");
            int _columnIndexOfExpanded = StatementColumns.indexOrThrow(_stmt, "expanded");
            int _columnIndexOfTrackDeezerId = StatementColumns.indexOrThrow(_stmt, "track_deezer_id");
            int _columnIndexOfAlbumDeezerId = StatementColumns.indexOrThrow(_stmt, "album_deezer_id");
            int _columnIndexOfArtistDeezerId = StatementColumns.indexOrThrow(_stmt, "artist_deezer_id");
            int _columnIndexOfMYear = StatementColumns.indexOrThrow(_stmt, "mYear");
            int _columnIndexOfTrashed = StatementColumns.indexOrThrow(_stmt, "trashed");
            int _columnIndexOfExplicitlyTrashed = StatementColumns.indexOrThrow(_stmt, "explicitlyTrashed");
            int _columnIndexOfTrackNumber = StatementColumns.indexOrThrow(_stmt, "track_number");
            int _columnIndexOfStartPosition = StatementColumns.indexOrThrow(_stmt, "start_position");
            int _columnIndexOfEndPosition = StatementColumns.indexOrThrow(_stmt, "end_position");
            int _columnIndexOfMainLink = StatementColumns.indexOrThrow(_stmt, "main_link");
            int _columnIndexOfDeviceMediaId = StatementColumns.indexOrThrow(_stmt, "deviceMediaId");
            int _columnIndexOfDeviceFileId = StatementColumns.indexOrThrow(_stmt, "deviceFileId");
            int _columnIndexOfDirectoryType = StatementColumns.indexOrThrow(_stmt, "directory_type");
            int _columnIndexOfLastSeenTimestamp = StatementColumns.indexOrThrow(_stmt, "last_seen_timestamp");
            int _columnIndexOfSampleRateInt = StatementColumns.indexOrThrow(_stmt, "sampleRateInt");
            int _columnIndexOfBitrateInt = StatementColumns.indexOrThrow(_stmt, "bitrateInt");
            int _columnIndexOfFormat = StatementColumns.indexOrThrow(_stmt, "format");
            int _columnIndexOfSubDirCount = StatementColumns.indexOrThrow(_stmt, "sub_dir_count");
            int _columnIndexOfAudioFileCount = StatementColumns.indexOrThrow(_stmt, "audio_file_count");
            int _columnIndexOfRating = StatementColumns.indexOrThrow(_stmt, "rating");
            int _columnIndexOfMLastModifiedDate = StatementColumns.indexOrThrow(_stmt, "mLastModifiedDate");
            // The list is created only after every column lookup has succeeded. When no item
            // passes the filter, the caller gets an empty list, never null.
            _result = new ArrayList<>();
            // step moves to the next row and returns false once the rows run out. Rows are
            // consumed in the ORDER BY order, newest addition first.
            while (_stmt.step()) {
                FileViewModel _item = new FileViewModel();
                // fId is read with no NULL check and narrowed from long to int. A value outside
                // int range would wrap rather than fail.
                _item.setFId((int) _stmt.getLong(_columnIndexOfFId));
                // NULL is checked before reading so that a missing value stays null in the model.
                // Otherwise it could not be told apart from a zero or empty value. Every nullable
                // column below follows this pattern.
                if (_stmt.isNull(_columnIndexOfDt1)) {
                    _item.setDt1(null);
                } else {
                    // dt1 is kept as the raw stored long. Unlike dt2 and time, it is not passed
                    // through the converter.
                    _item.setDt1(Long.valueOf(_stmt.getLong(_columnIndexOfDt1)));
                }
                // When dt2 is NULL the converter is handed null, so the converter alone decides
                // what the model receives in that case.
                _item.setDt2(converter.toDate(_stmt.isNull(_columnIndexOfDt2) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfDt2))));
                if (_stmt.isNull(_columnIndexOfDt3)) {
                    _item.setDt3(null);
                } else {
                    // dt3 is stored as text and copied unchanged. No date conversion is applied to
                    // it.
                    _item.setDt3(_stmt.getText(_columnIndexOfDt3));
                }
                if (_stmt.isNull(_columnIndexOfFileKind)) {
                    _item.setFile_kind(null);
                } else {
                    _item.setFile_kind(_stmt.getText(_columnIndexOfFileKind));
                }
                if (_stmt.isNull(_columnIndexOfFileLink)) {
                    _item.setFile_link(null);
                } else {
                    _item.setFile_link(_stmt.getText(_columnIndexOfFileLink));
                }
                if (_stmt.isNull(_columnIndexOfDriveName)) {
                    _item.setDrive_name(null);
                } else {
                    _item.setDrive_name(_stmt.getText(_columnIndexOfDriveName));
                }
                if (_stmt.isNull(_columnIndexOfDriveDisplayName)) {
                    _item.setDrive_display_name(null);
                } else {
                    _item.setDrive_display_name(_stmt.getText(_columnIndexOfDriveDisplayName));
                }
                if (_stmt.isNull(_columnIndexOfFileId)) {
                    _item.setFile_id(null);
                } else {
                    _item.setFile_id(_stmt.getText(_columnIndexOfFileId));
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _item.setFile_name(null);
                } else {
                    _item.setFile_name(_stmt.getText(_columnIndexOfFileName));
                }
                if (_stmt.isNull(_columnIndexOfFileMimeType)) {
                    _item.setFile_mimeType(null);
                } else {
                    _item.setFile_mimeType(_stmt.getText(_columnIndexOfFileMimeType));
                }
                if (_stmt.isNull(_columnIndexOfType)) {
                    _item.setType(null);
                } else {
                    _item.setType(_stmt.getText(_columnIndexOfType));
                }
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _item.setParent_id(null);
                } else {
                    _item.setParent_id(_stmt.getText(_columnIndexOfParentId));
                }
                if (_stmt.isNull(_columnIndexOfPlayUrl)) {
                    _item.setPlay_url(null);
                } else {
                    _item.setPlay_url(_stmt.getText(_columnIndexOfPlayUrl));
                }
                if (_stmt.isNull(_columnIndexOfFileExt)) {
                    _item.setFile_ext(null);
                } else {
                    _item.setFile_ext(_stmt.getText(_columnIndexOfFileExt));
                }
                // root is stored as an integer and mapped to a three-state Boolean. NULL stays
                // null, 0 becomes false, and any other value becomes true, so 2 also reads as
                // true.
                Integer _tmp = _stmt.isNull(_columnIndexOfRoot) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRoot));
                _item.setRoot(_tmp != null ? Boolean.valueOf(_tmp.intValue() != 0) : null);
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _item.setSize(null);
                } else {
                    _item.setSize(Long.valueOf(_stmt.getLong(_columnIndexOfSize)));
                }
                // time goes through the same converter as dt2, including the null pass-through
                // when the column is NULL.
                _item.setTime(converter.toDate(_stmt.isNull(_columnIndexOfTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTime))));
                if (_stmt.isNull(_columnIndexOfMAlbum)) {
                    _item.setMAlbum(null);
                } else {
                    _item.setMAlbum(_stmt.getText(_columnIndexOfMAlbum));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                    _item.setMAlbumID(null);
                } else {
                    // The album id is narrowed to int. The artist, cloud, drive and color ids
                    // below are narrowed the same way.
                    _item.setMAlbumID((int) _stmt.getLong(_columnIndexOfMAlbumID));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                    _item.setMAlbumArtist(null);
                } else {
                    _item.setMAlbumArtist(_stmt.getText(_columnIndexOfMAlbumArtist));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                    _item.setMAlbumArtistID(null);
                } else {
                    _item.setMAlbumArtistID((int) _stmt.getLong(_columnIndexOfMAlbumArtistID));
                }
                if (_stmt.isNull(_columnIndexOfMAuthor)) {
                    _item.setMAuthor(null);
                } else {
                    _item.setMAuthor(_stmt.getText(_columnIndexOfMAuthor));
                }
                if (_stmt.isNull(_columnIndexOfMComposer)) {
                    _item.setMComposer(null);
                } else {
                    _item.setMComposer(_stmt.getText(_columnIndexOfMComposer));
                }
                if (_stmt.isNull(_columnIndexOfMWriter)) {
                    _item.setMWriter(null);
                } else {
                    _item.setMWriter(_stmt.getText(_columnIndexOfMWriter));
                }
                if (_stmt.isNull(_columnIndexOfMArtist)) {
                    _item.setMArtist(null);
                } else {
                    _item.setMArtist(_stmt.getText(_columnIndexOfMArtist));
                }
                if (_stmt.isNull(_columnIndexOfMArtistID)) {
                    _item.setMArtistID(null);
                } else {
                    _item.setMArtistID((int) _stmt.getLong(_columnIndexOfMArtistID));
                }
                if (_stmt.isNull(_columnIndexOfMCloudId)) {
                    _item.setMCloudId(null);
                } else {
                    _item.setMCloudId((int) _stmt.getLong(_columnIndexOfMCloudId));
                }
                if (_stmt.isNull(_columnIndexOfMCloudName)) {
                    _item.setMCloudName(null);
                } else {
                    _item.setMCloudName(_stmt.getText(_columnIndexOfMCloudName));
                }
                // bitrate is copied as text here. The integer form is read separately from
                // bitrateInt further down, and the two are not reconciled.
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _item.setBitrate(null);
                } else {
                    _item.setBitrate(_stmt.getText(_columnIndexOfBitrate));
                }
                // samplerate is likewise kept as text, independent of sampleRateInt.
                if (_stmt.isNull(_columnIndexOfSamplerate)) {
                    _item.setSamplerate(null);
                } else {
                    _item.setSamplerate(_stmt.getText(_columnIndexOfSamplerate));
                }
                if (_stmt.isNull(_columnIndexOfDriveId)) {
                    _item.setDriveId(null);
                } else {
                    _item.setDriveId((int) _stmt.getLong(_columnIndexOfDriveId));
                }
                if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                    _item.setMDurationMs(null);
                } else {
                    // The duration in milliseconds keeps full long range. mDurationString is read
                    // separately and not derived from it.
                    _item.setMDurationMs(Long.valueOf(_stmt.getLong(_columnIndexOfMDurationMs)));
                }
                if (_stmt.isNull(_columnIndexOfMDurationString)) {
                    _item.setMDurationString(null);
                } else {
                    _item.setMDurationString(_stmt.getText(_columnIndexOfMDurationString));
                }
                if (_stmt.isNull(_columnIndexOfMGenre)) {
                    _item.setMGenre(null);
                } else {
                    _item.setMGenre(_stmt.getText(_columnIndexOfMGenre));
                }
                if (_stmt.isNull(_columnIndexOfColorId)) {
                    _item.setColor_id(null);
                } else {
                    _item.setColor_id((int) _stmt.getLong(_columnIndexOfColorId));
                }
                // mIsDownloaded uses the same integer-to-Boolean rule as root: NULL gives null, 0
                // gives false, anything else gives true. mIsFolder and mIsUpdated follow.
                Integer _tmp2 = _stmt.isNull(_columnIndexOfMIsDownloaded) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsDownloaded));
                _item.setMIsDownloaded(_tmp2 != null ? Boolean.valueOf(_tmp2.intValue() != 0) : null);
                Integer _tmp3 = _stmt.isNull(_columnIndexOfMIsFolder) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsFolder));
                _item.setMIsFolder(_tmp3 != null ? Boolean.valueOf(_tmp3.intValue() != 0) : null);
                Integer _tmp4 = _stmt.isNull(_columnIndexOfMIsUpdated) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsUpdated));
                _item.setMIsUpdated(_tmp4 != null ? Boolean.valueOf(_tmp4.intValue() != 0) : null);
                if (_stmt.isNull(_columnIndexOfMParentId)) {
                    _item.setMParentId(null);
                } else {
                    // mParentId is kept as a Long. parent_id above is a separate text column, and
                    // the two are not compared.
                    _item.setMParentId(Long.valueOf(_stmt.getLong(_columnIndexOfMParentId)));
                }
                if (_stmt.isNull(_columnIndexOfMTitle)) {
                    _item.setMTitle(null);
                } else {
                    _item.setMTitle(_stmt.getText(_columnIndexOfMTitle));
                }
                if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                    _item.setDetectedfilesNumber(null);
                } else {
                    _item.setDetectedfilesNumber((int) _stmt.getLong(_columnIndexOfDetectedfilesNumber));
                }
                if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                    _item.setTotalAudioFilesAmount(null);
                } else {
                    _item.setTotalAudioFilesAmount((int) _stmt.getLong(_columnIndexOfTotalAudioFilesAmount));
                }
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _item.setUsername(null);
                } else {
                    _item.setUsername(_stmt.getText(_columnIndexOfUsername));
                }
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _item.setPassword(null);
                } else {
                    _item.setPassword(_stmt.getText(_columnIndexOfPassword));
                }
                if (_stmt.isNull(_columnIndexOfThumbnailimageLink)) {
                    _item.setThumbnailimage_link(null);
                } else {
                    _item.setThumbnailimage_link(_stmt.getText(_columnIndexOfThumbnailimageLink));
                }
                // expanded is another integer flag, mapped with the same three-state rule.
                Integer _tmp5 = _stmt.isNull(_columnIndexOfExpanded) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfExpanded));
                _item.setExpanded(_tmp5 != null ? Boolean.valueOf(_tmp5.intValue() != 0) : null);
                if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                    _item.setTrack_deezer_id(null);
                } else {
                    // This id is kept as a full Long. The two ids after it are narrowed to int.
                    _item.setTrack_deezer_id(Long.valueOf(_stmt.getLong(_columnIndexOfTrackDeezerId)));
                }
                if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                    _item.setAlbum_deezer_id(null);
                } else {
                    _item.setAlbum_deezer_id((int) _stmt.getLong(_columnIndexOfAlbumDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                    _item.setArtist_deezer_id(null);
                } else {
                    _item.setArtist_deezer_id((int) _stmt.getLong(_columnIndexOfArtistDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfMYear)) {
                    _item.setMYear(null);
                } else {
                    _item.setMYear((int) _stmt.getLong(_columnIndexOfMYear));
                }
                // trashed and explicitlyTrashed are read independently with the same flag rule.
                // Neither one is inferred from the other.
                Integer _tmp6 = _stmt.isNull(_columnIndexOfTrashed) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTrashed));
                _item.setTrashed(_tmp6 != null ? Boolean.valueOf(_tmp6.intValue() != 0) : null);
                Integer _tmp7 = _stmt.isNull(_columnIndexOfExplicitlyTrashed) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfExplicitlyTrashed));
                _item.setExplicitlyTrashed(_tmp7 != null ? Boolean.valueOf(_tmp7.intValue() != 0) : null);
                if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                    _item.setTrack_number(null);
                } else {
                    _item.setTrack_number((int) _stmt.getLong(_columnIndexOfTrackNumber));
                }
                // start_position and end_position are read as separate nullable Longs. No ordering
                // between them is checked.
                if (_stmt.isNull(_columnIndexOfStartPosition)) {
                    _item.setStart_position(null);
                } else {
                    _item.setStart_position(Long.valueOf(_stmt.getLong(_columnIndexOfStartPosition)));
                }
                if (_stmt.isNull(_columnIndexOfEndPosition)) {
                    _item.setEnd_position(null);
                } else {
                    _item.setEnd_position(Long.valueOf(_stmt.getLong(_columnIndexOfEndPosition)));
                }
                if (_stmt.isNull(_columnIndexOfMainLink)) {
                    _item.setMain_link(null);
                } else {
                    _item.setMain_link(_stmt.getText(_columnIndexOfMainLink));
                }
                if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                    _item.setDeviceMediaId(null);
                } else {
                    _item.setDeviceMediaId(Long.valueOf(_stmt.getLong(_columnIndexOfDeviceMediaId)));
                }
                if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                    _item.setDeviceFileId(null);
                } else {
                    _item.setDeviceFileId(Long.valueOf(_stmt.getLong(_columnIndexOfDeviceFileId)));
                }
                // directory_type is read with no NULL check. The text goes straight to
                // toDirectoryType, so whatever that method returns for a NULL column is what the
                // model gets.
                _item.setDirectoryType(toDirectoryType(_stmt.getText(_columnIndexOfDirectoryType)));
                // last_seen_timestamp is read as a primitive long with no NULL check. A NULL
                // column reaches the model as whatever getLong yields for it, not as null.
                _item.setLastSeenTimestamp(_stmt.getLong(_columnIndexOfLastSeenTimestamp));
                if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                    _item.setSampleRateInt(null);
                } else {
                    _item.setSampleRateInt((int) _stmt.getLong(_columnIndexOfSampleRateInt));
                }
                if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                    _item.setBitrateInt(null);
                } else {
                    _item.setBitrateInt((int) _stmt.getLong(_columnIndexOfBitrateInt));
                }
                if (_stmt.isNull(_columnIndexOfFormat)) {
                    _item.setFormat(null);
                } else {
                    _item.setFormat(_stmt.getText(_columnIndexOfFormat));
                }
                if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                    _item.setSubDirCount(null);
                } else {
                    _item.setSubDirCount((int) _stmt.getLong(_columnIndexOfSubDirCount));
                }
                if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                    _item.setAudioFileCount(null);
                } else {
                    _item.setAudioFileCount((int) _stmt.getLong(_columnIndexOfAudioFileCount));
                }
                // rating is also read without a NULL check and narrowed to int.
                _item.setRating((int) _stmt.getLong(_columnIndexOfRating));
                if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                    _item.setMLastModifiedDate(null);
                } else {
                    _item.setMLastModifiedDate(Long.valueOf(_stmt.getLong(_columnIndexOfMLastModifiedDate)));
                }
                // Items are appended in step order, so the list keeps the newest-addition-first
                // ordering from the query.
                _result.add(_item);
            }
        } finally {
            // Closing here runs on both the normal and the exceptional path, after the last row
            // has been read.
            _stmt.close();
        }
        // The list holds FileViewModel items, although it is declared as a raw ArrayList.
        return _result;
    }

}
