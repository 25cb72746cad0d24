/*
 * Loads one row of the Files table into a FileViewModel, or gives null when no row matches.
 * loadFileById prepares a parameterized SELECT on the caller's connection and binds the id. It
 * then finds each column's position by name and steps the statement once. Each column is copied
 * into the model through its setter: NULL becomes null, stored integers become Booleans where the
 * model wants them, and two long columns become dates through the DAO's shared DateConverter. The
 * DAO instance is passed in as an explicit argument rather than used as this, and the statement is
 * closed before the method returns or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * All fields are final, so each instance keeps the same collaborators for its whole life; of them,
 * loadFileById reads only dateConverter.
 */
public final class FileDao {
    public final MediaEntityInsertionAdapter cacheDatabase;

    public final DbHelper executor;

    public final MediaEntityInsertionAdapter fileQueries;

    /**
     * Created once with the DAO, this converter serves every loadFileById call on the instance and
     * turns the long values of the dt2 and time columns into date objects.
     */
    public final DateConverter dateConverter = new DateConverter();

    /** Reads the row of Files with the given fId, or returns null when there is none. */
    public static final FileViewModel loadFileById(int fid, FileDao this$0, DatabaseConnection _connection) throws Exception {
        // The method is static, so the converter comes from the explicitly passed DAO instance; a
        // null this$0 throws NullPointerException here, before any SQL runs.
        DateConverter dateConverter = this$0.dateConverter;
        // The single ? is filled by bindLong below, so fid stays a bound value rather than part of
        // the SQL text; with SELECT * the returned column set follows the table's schema, which is
        // why every index is then looked up by name.
        final String _sql = "SELECT * FROM Files WHERE Files.fId = ?";
        // Preparing before the try means the finally block only ever closes a statement that
        // exists; if prepare itself throws, there is nothing to close.
        final QueryCursor _stmt = _connection.prepare(_sql);
        try {
            // Index 1 addresses the only placeholder in _sql; the int fid widens to long
            // unchanged, so 42 binds as 42L.
            _stmt.bindLong(1, fid);
            // Positions are resolved by name once, before stepping, so the mapping does not depend
            // on column order in the table; each index is reused for both the isNull test and the
            // typed read.
            final int _columnIndexOfFId = CursorColumns.getColumnIndex(_stmt, "fId");
            final int _columnIndexOfDt1 = CursorColumns.getColumnIndex(_stmt, "dt1");
            final int _columnIndexOfDt2 = CursorColumns.getColumnIndex(_stmt, "dt2");
            final int _columnIndexOfDt3 = CursorColumns.getColumnIndex(_stmt, "dt3");
            final int _columnIndexOfFileKind = CursorColumns.getColumnIndex(_stmt, "file_kind");
            final int _columnIndexOfFileLink = CursorColumns.getColumnIndex(_stmt, "file_link");
            final int _columnIndexOfDriveName = CursorColumns.getColumnIndex(_stmt, "drive_name");
            final int _columnIndexOfDriveDisplayName = CursorColumns.getColumnIndex(_stmt, "drive_display_name");
            final int _columnIndexOfFileId = CursorColumns.getColumnIndex(_stmt, "file_id");
            final int _columnIndexOfFileName = CursorColumns.getColumnIndex(_stmt, "file_name");
            final int _columnIndexOfFileMimeType = CursorColumns.getColumnIndex(_stmt, "file_mimeType");
            final int _columnIndexOfType = CursorColumns.getColumnIndex(_stmt, "type");
            final int _columnIndexOfParentId = CursorColumns.getColumnIndex(_stmt, "parent_id");
            final int _columnIndexOfPlayUrl = CursorColumns.getColumnIndex(_stmt, "play_url");
            final int _columnIndexOfFileExt = CursorColumns.getColumnIndex(_stmt, "file_ext");
            final int _columnIndexOfRoot = CursorColumns.getColumnIndex(_stmt, "root");
            final int _columnIndexOfSize = CursorColumns.getColumnIndex(_stmt, "size");
            final int _columnIndexOfTime = CursorColumns.getColumnIndex(_stmt, "time");
            final int _columnIndexOfMAlbum = CursorColumns.getColumnIndex(_stmt, "mAlbum");
            final int _columnIndexOfMAlbumID = CursorColumns.getColumnIndex(_stmt, "mAlbumID");
            final int _columnIndexOfMAlbumArtist = CursorColumns.getColumnIndex(_stmt, "mAlbumArtist");
            final int _columnIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(_stmt, "mAlbumArtistID");
            final int _columnIndexOfMAuthor = CursorColumns.getColumnIndex(_stmt, "mAuthor");
            final int _columnIndexOfMComposer = CursorColumns.getColumnIndex(_stmt, "mComposer");
            final int _columnIndexOfMWriter = CursorColumns.getColumnIndex(_stmt, "mWriter");
            final int _columnIndexOfMArtist = CursorColumns.getColumnIndex(_stmt, "mArtist");
            final int _columnIndexOfMArtistID = CursorColumns.getColumnIndex(_stmt, "mArtistID");
            final int _columnIndexOfMCloudId = CursorColumns.getColumnIndex(_stmt, "mCloudId");
            final int _columnIndexOfMCloudName = CursorColumns.getColumnIndex(_stmt, "mCloudName");
            final int _columnIndexOfBitrate = CursorColumns.getColumnIndex(_stmt, "bitrate");
            final int _columnIndexOfSamplerate = CursorColumns.getColumnIndex(_stmt, "samplerate");
            final int _columnIndexOfDriveId = CursorColumns.getColumnIndex(_stmt, "driveId");
            final int _columnIndexOfMDurationMs = CursorColumns.getColumnIndex(_stmt, "mDurationMs");
            final int _columnIndexOfMDurationString = CursorColumns.getColumnIndex(_stmt, "mDurationString");
            final int _columnIndexOfMGenre = CursorColumns.getColumnIndex(_stmt, "mGenre");
            final int _columnIndexOfColorId = CursorColumns.getColumnIndex(_stmt, "color_id");
            final int _columnIndexOfMIsDownloaded = CursorColumns.getColumnIndex(_stmt, "mIsDownloaded");
            final int _columnIndexOfMIsFolder = CursorColumns.getColumnIndex(_stmt, "mIsFolder");
            final int _columnIndexOfMIsUpdated = CursorColumns.getColumnIndex(_stmt, "mIsUpdated");
            final int _columnIndexOfMParentId = CursorColumns.getColumnIndex(_stmt, "mParentId");
            final int _columnIndexOfMTitle = CursorColumns.getColumnIndex(_stmt, "mTitle");
            final int _columnIndexOfDetectedfilesNumber = CursorColumns.getColumnIndex(_stmt, "detectedfilesNumber");
            final int _columnIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndex(_stmt, "totalAudioFilesAmount");
            final int _columnIndexOfUsername = CursorColumns.getColumnIndex(_stmt, "username");
            final int _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
            final int _columnIndexOfThumbnailimageLink = CursorColumns.getColumnIndex(_stmt, "thumbnailimage_link");
            final int _columnIndexOfExpanded = CursorColumns.getColumnIndex(_stmt, "expanded");
            final int _columnIndexOfTrackDeezerId = CursorColumns.getColumnIndex(_stmt, "track_deezer_id");
            final int _columnIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(_stmt, "album_deezer_id");
            final int _columnIndexOfArtistDeezerId = CursorColumns.getColumnIndex(_stmt, "artist_deezer_id");
            final int _columnIndexOfMYear = CursorColumns.getColumnIndex(_stmt, "mYear");
            final int _columnIndexOfTrashed = CursorColumns.getColumnIndex(_stmt, "trashed");
            final int _columnIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(_stmt, "explicitlyTrashed");
            final int _columnIndexOfTrackNumber = CursorColumns.getColumnIndex(_stmt, "track_number");
            final int _columnIndexOfStartPosition = CursorColumns.getColumnIndex(_stmt, "start_position");
            final int _columnIndexOfEndPosition = CursorColumns.getColumnIndex(_stmt, "end_position");
            final int _columnIndexOfMainLink = CursorColumns.getColumnIndex(_stmt, "main_link");
            final int _columnIndexOfDeviceMediaId = CursorColumns.getColumnIndex(_stmt, "deviceMediaId");
            final int _columnIndexOfDeviceFileId = CursorColumns.getColumnIndex(_stmt, "deviceFileId");
            final int _columnIndexOfDirectoryType = CursorColumns.getColumnIndex(_stmt, "directory_type");
            final int _columnIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(_stmt, "last_seen_timestamp");
            final int _columnIndexOfSampleRateInt = CursorColumns.getColumnIndex(_stmt, "sampleRateInt");
            final int _columnIndexOfBitrateInt = CursorColumns.getColumnIndex(_stmt, "bitrateInt");
            final int _columnIndexOfFormat = CursorColumns.getColumnIndex(_stmt, "format");
            final int _columnIndexOfSubDirCount = CursorColumns.getColumnIndex(_stmt, "sub_dir_count");
            final int _columnIndexOfAudioFileCount = CursorColumns.getColumnIndex(_stmt, "audio_file_count");
            final int _columnIndexOfRating = CursorColumns.getColumnIndex(_stmt, "rating");
            // This is the last lookup; all of them run even when no row matches, because the
            // statement is stepped only afterwards.
            final int _columnIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(_stmt, "mLastModifiedDate");
            // Declared final and left unassigned so that each branch of the if must set it exactly
            // once, either to a mapped model or to null.
            final FileViewModel _result;
            // step is called only once, so at most the first returned row is mapped; any further
            // rows with the same fId would be ignored.
            if (_stmt.step()) {
                _result = new FileViewModel();
                // fId is read without an isNull check and narrowed from long to int; narrowing
                // keeps the low 32 bits, so a stored 4294967297 would come back as 1.
                _result.setFId((int)_stmt.getLong(_columnIndexOfFId));
                // Nullable columns follow one pattern: SQL NULL becomes Java null, otherwise the
                // typed value is read, so a missing value is never turned into 0 or an empty
                // string.
                if (_stmt.isNull(_columnIndexOfDt1)) {
                    _result.setDt1(null);
                } else {
                    // dt1 keeps the raw long, while dt2 goes through the converter; the same
                    // stored number 1000 ends up here as the Long 1000, but for dt2 as whatever
                    // toDate makes of 1000.
                    _result.setDt1(_stmt.getLong(_columnIndexOfDt1));
                }
                // _tmp holds the nullable long, so the converter receives null for a NULL dt2
                // rather than the value getLong would give.
                final Long _tmp;
                if (_stmt.isNull(_columnIndexOfDt2)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfDt2);
                }
                // Whatever toDate returns for a null input becomes dt2 for rows that have no
                // value.
                _result.setDt2(dateConverter.toDate(_tmp));
                if (_stmt.isNull(_columnIndexOfDt3)) {
                    _result.setDt3(null);
                } else {
                    // dt3 is stored and returned as text with no conversion, a third form
                    // alongside the raw long of dt1 and the converted dt2.
                    _result.setDt3(_stmt.getText(_columnIndexOfDt3));
                }
                if (_stmt.isNull(_columnIndexOfFileKind)) {
                    _result.setFile_kind(null);
                } else {
                    _result.setFile_kind(_stmt.getText(_columnIndexOfFileKind));
                }
                if (_stmt.isNull(_columnIndexOfFileLink)) {
                    _result.setFile_link(null);
                } else {
                    _result.setFile_link(_stmt.getText(_columnIndexOfFileLink));
                }
                if (_stmt.isNull(_columnIndexOfDriveName)) {
                    _result.setDrive_name(null);
                } else {
                    _result.setDrive_name(_stmt.getText(_columnIndexOfDriveName));
                }
                if (_stmt.isNull(_columnIndexOfDriveDisplayName)) {
                    _result.setDrive_display_name(null);
                } else {
                    _result.setDrive_display_name(_stmt.getText(_columnIndexOfDriveDisplayName));
                }
                if (_stmt.isNull(_columnIndexOfFileId)) {
                    _result.setFile_id(null);
                } else {
                    // file_id is read as text and is separate from the integer fId; the query
                    // filters on fId only.
                    _result.setFile_id(_stmt.getText(_columnIndexOfFileId));
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _result.setFile_name(null);
                } else {
                    _result.setFile_name(_stmt.getText(_columnIndexOfFileName));
                }
                if (_stmt.isNull(_columnIndexOfFileMimeType)) {
                    _result.setFile_mimeType(null);
                } else {
                    _result.setFile_mimeType(_stmt.getText(_columnIndexOfFileMimeType));
                }
                if (_stmt.isNull(_columnIndexOfType)) {
                    _result.setType(null);
                } else {
                    _result.setType(_stmt.getText(_columnIndexOfType));
                }
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _result.setParent_id(null);
                } else {
                    _result.setParent_id(_stmt.getText(_columnIndexOfParentId));
                }
                if (_stmt.isNull(_columnIndexOfPlayUrl)) {
                    _result.setPlay_url(null);
                } else {
                    _result.setPlay_url(_stmt.getText(_columnIndexOfPlayUrl));
                }
                if (_stmt.isNull(_columnIndexOfFileExt)) {
                    _result.setFile_ext(null);
                } else {
                    _result.setFile_ext(_stmt.getText(_columnIndexOfFileExt));
                }
                // Booleans are stored as integers and decoded in two steps: NULL stays null, and
                // otherwise any non-zero value is true, so 1 gives true, 0 gives false and 2 also
                // gives true.
                final Boolean _tmpRoot;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfRoot)) {
                    _tmp_1 = null;
                } else {
                    // The long is narrowed to int before the zero test, so a stored 4294967296
                    // narrows to 0 and reads as false.
                    _tmp_1 = (int)_stmt.getLong(_columnIndexOfRoot);
                }
                if (_tmp_1 == null) {
                    _tmpRoot = null;
                } else {
                    _tmpRoot = _tmp_1 != 0;
                }
                _result.setRoot(_tmpRoot);
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _result.setSize(null);
                } else {
                    // size keeps the full long width, so no narrowing applies here, unlike the
                    // int-typed id columns.
                    _result.setSize(_stmt.getLong(_columnIndexOfSize));
                }
                final Long _tmp_2;
                if (_stmt.isNull(_columnIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfTime);
                }
                // time is the second column routed through the DateConverter; _tmp_2 plays the
                // same nullable-holder role that _tmp plays for dt2.
                _result.setTime(dateConverter.toDate(_tmp_2));
                if (_stmt.isNull(_columnIndexOfMAlbum)) {
                    _result.setMAlbum(null);
                } else {
                    _result.setMAlbum(_stmt.getText(_columnIndexOfMAlbum));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                    _result.setMAlbumID(null);
                } else {
                    // Integer-typed ids are narrowed from the stored long with (int); values
                    // outside the int range wrap instead of failing.
                    _result.setMAlbumID((int)_stmt.getLong(_columnIndexOfMAlbumID));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                    _result.setMAlbumArtist(null);
                } else {
                    _result.setMAlbumArtist(_stmt.getText(_columnIndexOfMAlbumArtist));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                    _result.setMAlbumArtistID(null);
                } else {
                    _result.setMAlbumArtistID((int)_stmt.getLong(_columnIndexOfMAlbumArtistID));
                }
                if (_stmt.isNull(_columnIndexOfMAuthor)) {
                    _result.setMAuthor(null);
                } else {
                    _result.setMAuthor(_stmt.getText(_columnIndexOfMAuthor));
                }
                if (_stmt.isNull(_columnIndexOfMComposer)) {
                    _result.setMComposer(null);
                } else {
                    _result.setMComposer(_stmt.getText(_columnIndexOfMComposer));
                }
                if (_stmt.isNull(_columnIndexOfMWriter)) {
                    _result.setMWriter(null);
                } else {
                    _result.setMWriter(_stmt.getText(_columnIndexOfMWriter));
                }
                if (_stmt.isNull(_columnIndexOfMArtist)) {
                    _result.setMArtist(null);
                } else {
                    _result.setMArtist(_stmt.getText(_columnIndexOfMArtist));
                }
                if (_stmt.isNull(_columnIndexOfMArtistID)) {
                    _result.setMArtistID(null);
                } else {
                    _result.setMArtistID((int)_stmt.getLong(_columnIndexOfMArtistID));
                }
                if (_stmt.isNull(_columnIndexOfMCloudId)) {
                    _result.setMCloudId(null);
                } else {
                    _result.setMCloudId((int)_stmt.getLong(_columnIndexOfMCloudId));
                }
                if (_stmt.isNull(_columnIndexOfMCloudName)) {
                    _result.setMCloudName(null);
                } else {
                    _result.setMCloudName(_stmt.getText(_columnIndexOfMCloudName));
                }
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _result.setBitrate(null);
                } else {
                    // bitrate and samplerate are read as text; the separate bitrateInt and
                    // sampleRateInt columns further down are read as ints.
                    _result.setBitrate(_stmt.getText(_columnIndexOfBitrate));
                }
                if (_stmt.isNull(_columnIndexOfSamplerate)) {
                    _result.setSamplerate(null);
                } else {
                    _result.setSamplerate(_stmt.getText(_columnIndexOfSamplerate));
                }
                if (_stmt.isNull(_columnIndexOfDriveId)) {
                    _result.setDriveId(null);
                } else {
                    // driveId is an int column, separate from the text drive_name and
                    // drive_display_name read earlier.
                    _result.setDriveId((int)_stmt.getLong(_columnIndexOfDriveId));
                }
                if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                    _result.setMDurationMs(null);
                } else {
                    // mDurationMs stays a long; mDurationString below is a separate text column,
                    // and neither is derived from the other here.
                    _result.setMDurationMs(_stmt.getLong(_columnIndexOfMDurationMs));
                }
                if (_stmt.isNull(_columnIndexOfMDurationString)) {
                    _result.setMDurationString(null);
                } else {
                    _result.setMDurationString(_stmt.getText(_columnIndexOfMDurationString));
                }
                if (_stmt.isNull(_columnIndexOfMGenre)) {
                    _result.setMGenre(null);
                } else {
                    _result.setMGenre(_stmt.getText(_columnIndexOfMGenre));
                }
                if (_stmt.isNull(_columnIndexOfColorId)) {
                    _result.setColor_id(null);
                } else {
                    _result.setColor_id((int)_stmt.getLong(_columnIndexOfColorId));
                }
                // The same two-step Boolean decoding as for root is repeated for mIsDownloaded,
                // mIsFolder and mIsUpdated, each with its own temporary so that every final local
                // is assigned exactly once.
                final Boolean _tmpMIsDownloaded;
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int)_stmt.getLong(_columnIndexOfMIsDownloaded);
                }
                if (_tmp_3 == null) {
                    _tmpMIsDownloaded = null;
                } else {
                    _tmpMIsDownloaded = _tmp_3 != 0;
                }
                _result.setMIsDownloaded(_tmpMIsDownloaded);
                final Boolean _tmpMIsFolder;
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int)_stmt.getLong(_columnIndexOfMIsFolder);
                }
                if (_tmp_4 == null) {
                    _tmpMIsFolder = null;
                } else {
                    _tmpMIsFolder = _tmp_4 != 0;
                }
                _result.setMIsFolder(_tmpMIsFolder);
                final Boolean _tmpMIsUpdated;
                final Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int)_stmt.getLong(_columnIndexOfMIsUpdated);
                }
                if (_tmp_5 == null) {
                    _tmpMIsUpdated = null;
                } else {
                    _tmpMIsUpdated = _tmp_5 != 0;
                }
                _result.setMIsUpdated(_tmpMIsUpdated);
                if (_stmt.isNull(_columnIndexOfMParentId)) {
                    _result.setMParentId(null);
                } else {
                    // mParentId is read as a long, while parent_id above is text; the two are read
                    // independently.
                    _result.setMParentId(_stmt.getLong(_columnIndexOfMParentId));
                }
                if (_stmt.isNull(_columnIndexOfMTitle)) {
                    _result.setMTitle(null);
                } else {
                    _result.setMTitle(_stmt.getText(_columnIndexOfMTitle));
                }
                if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                    _result.setDetectedfilesNumber(null);
                } else {
                    // detectedfilesNumber and totalAudioFilesAmount are separate nullable counts,
                    // each narrowed to int.
                    _result.setDetectedfilesNumber((int)_stmt.getLong(_columnIndexOfDetectedfilesNumber));
                }
                if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                    _result.setTotalAudioFilesAmount(null);
                } else {
                    _result.setTotalAudioFilesAmount((int)_stmt.getLong(_columnIndexOfTotalAudioFilesAmount));
                }
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _result.setUsername(null);
                } else {
                    _result.setUsername(_stmt.getText(_columnIndexOfUsername));
                }
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _result.setPassword(null);
                } else {
                    _result.setPassword(_stmt.getText(_columnIndexOfPassword));
                }
                if (_stmt.isNull(_columnIndexOfThumbnailimageLink)) {
                    _result.setThumbnailimage_link(null);
                } else {
                    _result.setThumbnailimage_link(_stmt.getText(_columnIndexOfThumbnailimageLink));
                }
                // expanded uses the Boolean decoding again; a stored 0 gives false rather than
                // null, so only a NULL column leaves it unset.
                final Boolean _tmpExpanded;
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfExpanded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int)_stmt.getLong(_columnIndexOfExpanded);
                }
                if (_tmp_6 == null) {
                    _tmpExpanded = null;
                } else {
                    _tmpExpanded = _tmp_6 != 0;
                }
                _result.setExpanded(_tmpExpanded);
                if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                    _result.setTrack_deezer_id(null);
                } else {
                    _result.setTrack_deezer_id(_stmt.getLong(_columnIndexOfTrackDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                    _result.setAlbum_deezer_id(null);
                } else {
                    _result.setAlbum_deezer_id((int)_stmt.getLong(_columnIndexOfAlbumDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                    _result.setArtist_deezer_id(null);
                } else {
                    _result.setArtist_deezer_id((int)_stmt.getLong(_columnIndexOfArtistDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfMYear)) {
                    _result.setMYear(null);
                } else {
                    // mYear is narrowed to int, and a NULL keeps the year null rather than 0.
                    _result.setMYear((int)_stmt.getLong(_columnIndexOfMYear));
                }
                // trashed and explicitlyTrashed are decoded separately, so a row can hold any
                // combination of the two, including one null and one set.
                final Boolean _tmpTrashed;
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfTrashed)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int)_stmt.getLong(_columnIndexOfTrashed);
                }
                if (_tmp_7 == null) {
                    _tmpTrashed = null;
                } else {
                    _tmpTrashed = _tmp_7 != 0;
                }
                _result.setTrashed(_tmpTrashed);
                final Boolean _tmpExplicitlyTrashed;
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int)_stmt.getLong(_columnIndexOfExplicitlyTrashed);
                }
                if (_tmp_8 == null) {
                    _tmpExplicitlyTrashed = null;
                } else {
                    _tmpExplicitlyTrashed = _tmp_8 != 0;
                }
                _result.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                    _result.setTrack_number(null);
                } else {
                    _result.setTrack_number((int)_stmt.getLong(_columnIndexOfTrackNumber));
                }
                // start_position and end_position are read as independent longs; nothing here
                // relates one to the other.
                if (_stmt.isNull(_columnIndexOfStartPosition)) {
                    _result.setStart_position(null);
                } else {
                    _result.setStart_position(_stmt.getLong(_columnIndexOfStartPosition));
                }
                if (_stmt.isNull(_columnIndexOfEndPosition)) {
                    _result.setEnd_position(null);
                } else {
                    _result.setEnd_position(_stmt.getLong(_columnIndexOfEndPosition));
                }
                if (_stmt.isNull(_columnIndexOfMainLink)) {
                    _result.setMain_link(null);
                } else {
                    _result.setMain_link(_stmt.getText(_columnIndexOfMainLink));
                }
                if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                    _result.setDeviceMediaId(null);
                } else {
                    // deviceMediaId and deviceFileId keep their full long width.
                    _result.setDeviceMediaId(_stmt.getLong(_columnIndexOfDeviceMediaId));
                }
                if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                    _result.setDeviceFileId(null);
                } else {
                    _result.setDeviceFileId(_stmt.getLong(_columnIndexOfDeviceFileId));
                }
                final DirectoryType _tmpDirectoryType;
                final String _tmp_9;
                // Unlike the columns above, directory_type has no isNull check, so its text goes
                // straight to toDirectoryType, and that method decides the result for every stored
                // value.
                _tmp_9 = _stmt.getText(_columnIndexOfDirectoryType);
                _tmpDirectoryType = toDirectoryType(_tmp_9);
                _result.setDirectoryType(_tmpDirectoryType);
                // last_seen_timestamp is also read without an isNull check, so the long from
                // getLong is passed straight to the setter.
                _result.setLastSeenTimestamp(_stmt.getLong(_columnIndexOfLastSeenTimestamp));
                if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                    _result.setSampleRateInt(null);
                } else {
                    // sampleRateInt and bitrateInt are narrowed to int in the same way as the
                    // integer ids.
                    _result.setSampleRateInt((int)_stmt.getLong(_columnIndexOfSampleRateInt));
                }
                if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                    _result.setBitrateInt(null);
                } else {
                    _result.setBitrateInt((int)_stmt.getLong(_columnIndexOfBitrateInt));
                }
                if (_stmt.isNull(_columnIndexOfFormat)) {
                    _result.setFormat(null);
                } else {
                    _result.setFormat(_stmt.getText(_columnIndexOfFormat));
                }
                if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                    // sub_dir_count and audio_file_count stay null when NULL is stored, so a
                    // caller can tell a missing count from a count of 0.
                    _result.setSubDirCount(null);
                } else {
                    _result.setSubDirCount((int)_stmt.getLong(_columnIndexOfSubDirCount));
                }
                if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                    _result.setAudioFileCount(null);
                } else {
                    _result.setAudioFileCount((int)_stmt.getLong(_columnIndexOfAudioFileCount));
                }
                // rating also skips the isNull check and is narrowed to int, so the setter always
                // receives a plain int.
                _result.setRating((int)_stmt.getLong(_columnIndexOfRating));
                if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                    _result.setMLastModifiedDate(null);
                } else {
                    // mLastModifiedDate stays a raw long and, unlike time and dt2, is not passed
                    // through the DateConverter.
                    _result.setMLastModifiedDate(_stmt.getLong(_columnIndexOfMLastModifiedDate));
                }
            } else {
                // When no row matches, the result is null rather than an exception, so callers
                // must check for null.
                _result = null;
            }
            // The returned model is complete before finally runs, and its values have already been
            // copied out, so closing the statement afterwards does not affect it.
            return _result;
        } finally {
            // This runs on the normal path and also when any read or setter throws, releasing the
            // prepared statement; the connection is left open for the caller.
            _stmt.close();
        }
    }

}
