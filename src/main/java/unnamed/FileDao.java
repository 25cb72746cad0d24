/*
 * Reads file rows for one drive out of the Files table and turns each row into a FileViewModel. A
 * FileDao instance holds the shared DateConverter and a set of helper and adapter objects built
 * once in its constructor. The static loadFilesForDrive takes that instance so it can use the same
 * converter. It then opens a statement on the connection it is given, binds the drive id, and
 * finds every column's position once. Finally it walks the cursor row by row, copying each column
 * into a new model, and closes the statement whether or not the walk succeeds.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Final class whose fields are all public and final, so every collaborator is fixed at
 * construction and can be read by other code but never swapped afterwards.
 */
public final class FileDao {
    /**
     * Connection-level configuration handed in by the caller; the constructor stores it unchanged
     * and nothing else in this class reads it.
     */
    public final ServiceConfig __db;
    /**
     * One of four MediaEntityInsertionAdapter instances, each built with this DAO and its own int
     * (1, 2, 3 and 0), so every adapter can reach the DAO's fields.
     */
    public final MediaEntityInsertionAdapter __insertionAdapterOfFileViewModel_1;
    /**
     * Created once per DAO and shared by every row that loadFilesForDrive maps, so date conversion
     * behaves the same for the dt2 and time columns.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final MediaEntityInsertionAdapter __insertionAdapterOfFileViewModel_2;
    public final MediaEntityInsertionAdapter __insertionAdapterOfFileViewModel_3;
    /**
     * The six DbHelper fields each get a distinct int from 4 to 9 in the constructor; no two share
     * a value.
     */
    public final DbHelper fileCache;
    public final DbHelper albumRefreshTable;
    public final DbHelper albumCache;
    public final DbHelper artistRefreshTable;
    public final DbHelper lazyLoaderFive;
    public final MediaEntityInsertionAdapter cacheDatabase;
    public final DbHelper executor;

    /**
     * Each helper and adapter is built exactly once here; because the fields are final, a new DAO
     * must be created to get different ones.
     */
    public FileDao(ServiceConfig __db) {
        this.__db = __db;
        // Passing this before the constructor returns gives the adapter a reference to a DAO whose
        // later fields, such as cacheDatabase, are not yet assigned at this point.
        this.__insertionAdapterOfFileViewModel_1 = new MediaEntityInsertionAdapter(this, 1);
        // DbHelper values run 6, 7, 8, 9, 4, 5 across the fields in assignment order; the field
        // each value lands in is what matters, not the order of these lines.
        this.fileCache = new DbHelper(6);
        this.albumRefreshTable = new DbHelper(7);
        this.__insertionAdapterOfFileViewModel_2 = new MediaEntityInsertionAdapter(this, 2);
        this.__insertionAdapterOfFileViewModel_3 = new MediaEntityInsertionAdapter(this, 3);
        this.albumCache = new DbHelper(8);
        this.artistRefreshTable = new DbHelper(9);
        this.lazyLoaderFive = new DbHelper(4);
        this.executor = new DbHelper(5);
        // The last adapter takes the value 0, which completes the set 0 to 3 across the four
        // adapters.
        this.cacheDatabase = new MediaEntityInsertionAdapter(this, 0);
    }

    /**
     * Static rather than an instance method, so the caller supplies both the DAO (for its
     * converter) and an open connection; returns a raw ArrayList whose elements are FileViewModel
     * objects.
     */
    public static final ArrayList loadFilesForDrive(int driveUserId, FileDao __fileDao, DatabaseConnection _connection) throws Exception {
        // Copied into a local once so each row's date columns use the same converter without
        // re-reading the field in the loop.
        DateConverter __dateConverter = __fileDao.__dateConverter;
        // Keeps only rows whose parent_id holds a non-empty value and whose driveId matches the
        // bound argument. For example, with driveUserId 3, a row with driveId 3 and parent_id
        // 'abc' is returned, while rows with parent_id NULL or '' are dropped.
        final String _sql = "SELECT * FROM Files WHERE parent_id IS NOT NULL AND parent_id != '' AND driveId = ?";
        // The statement is compiled before the try block, so if compileStatement throws, there is
        // nothing to close and the exception leaves the method directly.
        final QueryCursor _stmt = _connection.compileStatement(_sql);
        final ArrayList<FileViewModel> _result;
        try {
            // Bind positions start at 1, matching the single ? placeholder in the query.
            int _argIndex = 1;
            // The int is widened to long for binding, so any driveUserId value is represented
            // exactly.
            _stmt.bindLong(_argIndex, driveUserId);
            // Every column position is looked up by name once, before the loop, so each row is
            // read by index. Because the query selects *, these lookups are what tie each setter
            // to its column. If any lookup throws, the finally block still closes the statement.
            int _cursorIndexOfFId = CursorColumns.getColumnIndexOrThrow(_stmt, "fId");
            // The variable names here do not match the column names: the dt1 column is read
            // through the Timestamp index, dt2 through Date and dt3 through DateText.
            int _cursorIndexOfTimestamp = CursorColumns.getColumnIndexOrThrow(_stmt, "dt1");
            int _cursorIndexOfDate = CursorColumns.getColumnIndexOrThrow(_stmt, "dt2");
            int _cursorIndexOfDateText = CursorColumns.getColumnIndexOrThrow(_stmt, "dt3");
            int _cursorIndexOfFileKind = CursorColumns.getColumnIndexOrThrow(_stmt, "file_kind");
            int _cursorIndexOfFileLink = CursorColumns.getColumnIndexOrThrow(_stmt, "file_link");
            int _cursorIndexOfDriveName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_name");
            int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_display_name");
            int _cursorIndexOfFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "file_id");
            int _cursorIndexOfFileName = CursorColumns.getColumnIndexOrThrow(_stmt, "file_name");
            int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndexOrThrow(_stmt, "file_mimeType");
            int _cursorIndexOfType = CursorColumns.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "parent_id");
            int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndexOrThrow(_stmt, "play_url");
            int _cursorIndexOfFileExt = CursorColumns.getColumnIndexOrThrow(_stmt, "file_ext");
            int _cursorIndexOfRoot = CursorColumns.getColumnIndexOrThrow(_stmt, "root");
            int _cursorIndexOfSize = CursorColumns.getColumnIndexOrThrow(_stmt, "size");
            int _cursorIndexOfTime = CursorColumns.getColumnIndexOrThrow(_stmt, "time");
            int _cursorIndexOfMAlbum = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbum");
            int _cursorIndexOfMAlbumId = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumID");
            int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
            int _cursorIndexOfMAlbumArtistId = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
            int _cursorIndexOfMAuthor = CursorColumns.getColumnIndexOrThrow(_stmt, "mAuthor");
            int _cursorIndexOfMComposer = CursorColumns.getColumnIndexOrThrow(_stmt, "mComposer");
            int _cursorIndexOfMWriter = CursorColumns.getColumnIndexOrThrow(_stmt, "mWriter");
            int _cursorIndexOfMArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtist");
            int _cursorIndexOfMArtistId = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtistID");
            int _cursorIndexOfMCloudId = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudId");
            int _cursorIndexOfMCloudName = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudName");
            int _cursorIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrate");
            int _cursorIndexOfSamplerate = CursorColumns.getColumnIndexOrThrow(_stmt, "samplerate");
            // This driveId column is the same one the WHERE clause filters on, so every returned
            // row carries driveUserId here.
            int _cursorIndexOfDriveUserId = CursorColumns.getColumnIndexOrThrow(_stmt, "driveId");
            int _cursorIndexOfMDurationMs = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationMs");
            int _cursorIndexOfMDurationString = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationString");
            int _cursorIndexOfMGenre = CursorColumns.getColumnIndexOrThrow(_stmt, "mGenre");
            int _cursorIndexOfColorId = CursorColumns.getColumnIndexOrThrow(_stmt, "color_id");
            int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
            int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsFolder");
            int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsUpdated");
            int _cursorIndexOfMParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "mParentId");
            int _cursorIndexOfMTitle = CursorColumns.getColumnIndexOrThrow(_stmt, "mTitle");
            int _cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
            int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
            int _cursorIndexOfUsername = CursorColumns.getColumnIndexOrThrow(_stmt, "username");
            int _cursorIndexOfPassword = CursorColumns.getColumnIndexOrThrow(_stmt, "password");
            int _cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
            int _cursorIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(_stmt, "expanded");
            int _cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "track_deezer_id");
            int _cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "album_deezer_id");
            int _cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
            int _cursorIndexOfMYear = CursorColumns.getColumnIndexOrThrow(_stmt, "mYear");
            int _cursorIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "trashed");
            int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
            int _cursorIndexOfTrackNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "track_number");
            int _cursorIndexOfStartPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "start_position");
            int _cursorIndexOfEndPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "end_position");
            int _cursorIndexOfMainLink = CursorColumns.getColumnIndexOrThrow(_stmt, "main_link");
            int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceMediaId");
            int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceFileId");
            int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(_stmt, "directory_type");
            int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
            int _cursorIndexOfSampleRateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "sampleRateInt");
            int _cursorIndexOfBitrateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrateInt");
            int _cursorIndexOfFormat = CursorColumns.getColumnIndexOrThrow(_stmt, "format");
            int _cursorIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(_stmt, "sub_dir_count");
            int _cursorIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(_stmt, "audio_file_count");
            int _cursorIndexOfRating = CursorColumns.getColumnIndexOrThrow(_stmt, "rating");
            int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
            // The list is created only after all column lookups succeed. A query that matches no
            // rows returns this empty list rather than null.
            _result = new ArrayList<FileViewModel>();
            // moveToNext advances one row per pass and ends the loop once it runs out of rows, so
            // rows are added in the order the statement yields them.
            while (_stmt.moveToNext()) {
                final FileViewModel _item;
                // These final locals are declared up front and assigned exactly once in one branch
                // of each null check. Java's definite-assignment rule then guarantees that each
                // one has a value before it is passed to its setter.
                final Integer _tmpRoot;
                final Long _tmpTime;
                final Integer _tmpMAlbumID;
                final Integer _tmpMAlbumArtistID;
                final Integer _tmpMArtistID;
                final Integer _tmpMCloudId;
                final Integer _tmpDriveId;
                final Integer _tmpColor_id;
                final Integer _tmpMIsDownloaded;
                final Boolean _tmpMIsDownloaded_1;
                final Integer _tmpMIsFolder;
                final Boolean _tmpMIsFolder_1;
                final Integer _tmpMIsUpdated;
                final Boolean _tmpMIsUpdated_1;
                final Long _tmpMParentId;
                final Integer _tmpDetectedfilesNumber;
                final Integer _tmpTotalAudioFilesAmount;
                final Integer _tmpExpanded;
                final Boolean _tmpExpanded_1;
                final Long _tmpTrack_deezer_id;
                final Integer _tmpAlbum_deezer_id;
                final Integer _tmpArtist_deezer_id;
                final Integer _tmpMYear;
                final Integer _tmpTrashed;
                final Boolean _tmpTrashed_1;
                final Integer _tmpExplicitlyTrashed;
                final Boolean _tmpExplicitlyTrashed_1;
                final Integer _tmpTrack_number;
                final Integer _tmpSampleRateInt;
                final Integer _tmpBitrateInt;
                final Integer _tmpSubDirCount;
                final Integer _tmpAudioFileCount;
                final Long _tmpMLastModifiedDate;
                // A fresh model per row, so no values carry over from the previous row.
                _item = new FileViewModel();
                // fId is read with no null check and narrowed from long to int. This assumes the
                // column is never NULL; a value above Integer.MAX_VALUE keeps only its low 32
                // bits.
                _item.setFId((int) _stmt.getLong(_cursorIndexOfFId));
                // Checking isNull before getLong keeps SQL NULL separate from a stored 0, so dt1
                // becomes null rather than 0 when the column is empty.
                if (_stmt.isNull(_cursorIndexOfTimestamp)) {
                    _item.setDt1(null);
                } else {
                    _item.setDt1(_stmt.getLong(_cursorIndexOfTimestamp));
                }
                // dt2 goes through a nullable Long, so the converter receives null for a NULL
                // column and the raw long otherwise.
                final Long _tmp_2;
                if (_stmt.isNull(_cursorIndexOfDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(_cursorIndexOfDate);
                }
                // Unlike dt1, which is stored as a plain Long, dt2 is turned into a date by the
                // shared converter.
                _item.setDt2(__dateConverter.toDate(_tmp_2));
                if (_stmt.isNull(_cursorIndexOfDateText)) {
                    _item.setDt3(null);
                } else {
                    _item.setDt3(_stmt.getString(_cursorIndexOfDateText));
                }
                // The string columns all follow one pattern: NULL maps to null, and any other
                // value, including an empty string, is copied as it is.
                if (_stmt.isNull(_cursorIndexOfFileKind)) {
                    _item.setFile_kind(null);
                } else {
                    _item.setFile_kind(_stmt.getString(_cursorIndexOfFileKind));
                }
                if (_stmt.isNull(_cursorIndexOfFileLink)) {
                    _item.setFile_link(null);
                } else {
                    _item.setFile_link(_stmt.getString(_cursorIndexOfFileLink));
                }
                if (_stmt.isNull(_cursorIndexOfDriveName)) {
                    _item.setDrive_name(null);
                } else {
                    _item.setDrive_name(_stmt.getString(_cursorIndexOfDriveName));
                }
                if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
                    _item.setDrive_display_name(null);
                } else {
                    _item.setDrive_display_name(_stmt.getString(_cursorIndexOfDriveDisplayName));
                }
                if (_stmt.isNull(_cursorIndexOfFileId)) {
                    _item.setFile_id(null);
                } else {
                    _item.setFile_id(_stmt.getString(_cursorIndexOfFileId));
                }
                if (_stmt.isNull(_cursorIndexOfFileName)) {
                    _item.setFile_name(null);
                } else {
                    _item.setFile_name(_stmt.getString(_cursorIndexOfFileName));
                }
                if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
                    _item.setFile_mimeType(null);
                } else {
                    _item.setFile_mimeType(_stmt.getString(_cursorIndexOfFileMimeType));
                }
                if (_stmt.isNull(_cursorIndexOfType)) {
                    _item.setType(null);
                } else {
                    _item.setType(_stmt.getString(_cursorIndexOfType));
                }
                // Every returned row has a non-empty parent_id because of the WHERE clause, so
                // this branch always takes the getString path for these results.
                if (_stmt.isNull(_cursorIndexOfParentId)) {
                    _item.setParent_id(null);
                } else {
                    _item.setParent_id(_stmt.getString(_cursorIndexOfParentId));
                }
                if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
                    _item.setPlay_url(null);
                } else {
                    _item.setPlay_url(_stmt.getString(_cursorIndexOfPlayUrl));
                }
                if (_stmt.isNull(_cursorIndexOfFileExt)) {
                    _item.setFile_ext(null);
                } else {
                    _item.setFile_ext(_stmt.getString(_cursorIndexOfFileExt));
                }
                // The integer is read first so NULL can be kept apart from 0 before it becomes a
                // Boolean.
                if (_stmt.isNull(_cursorIndexOfRoot)) {
                    _tmpRoot = null;
                } else {
                    _tmpRoot = (int) _stmt.getLong(_cursorIndexOfRoot);
                }
                // Three-valued mapping: NULL gives null, 0 gives false and any other number gives
                // true. For example, a stored 2 becomes true.
                final Boolean _tmp_3;
                if (_tmpRoot == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmpRoot != 0;
                }
                // setRoot receives a Boolean that may be null, so callers must handle the unknown
                // case as well as true and false.
                _item.setRoot(_tmp_3);
                // size stays a full Long with no narrowing, so values beyond the int range are
                // kept exactly.
                if (_stmt.isNull(_cursorIndexOfSize)) {
                    _item.setSize(null);
                } else {
                    _item.setSize(_stmt.getLong(_cursorIndexOfSize));
                }
                // time follows the same route as dt2: a nullable Long, then the shared converter.
                if (_stmt.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _stmt.getLong(_cursorIndexOfTime);
                }
                // The converter gets _tmpTime as is, including null; this method does no separate
                // null handling for the date.
                _item.setTime(__dateConverter.toDate(_tmpTime));
                if (_stmt.isNull(_cursorIndexOfMAlbum)) {
                    _item.setMAlbum(null);
                } else {
                    _item.setMAlbum(_stmt.getString(_cursorIndexOfMAlbum));
                }
                // The id-style columns are narrowed from long to int after the null check. For
                // example, a stored 4294967297 (2^32 + 1) becomes 1, because the cast keeps only
                // the low 32 bits.
                if (_stmt.isNull(_cursorIndexOfMAlbumId)) {
                    _tmpMAlbumID = null;
                } else {
                    _tmpMAlbumID = (int) _stmt.getLong(_cursorIndexOfMAlbumId);
                }
                _item.setMAlbumID(_tmpMAlbumID);
                if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
                    _item.setMAlbumArtist(null);
                } else {
                    _item.setMAlbumArtist(_stmt.getString(_cursorIndexOfMAlbumArtist));
                }
                if (_stmt.isNull(_cursorIndexOfMAlbumArtistId)) {
                    _tmpMAlbumArtistID = null;
                } else {
                    _tmpMAlbumArtistID = (int) _stmt.getLong(_cursorIndexOfMAlbumArtistId);
                }
                _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                if (_stmt.isNull(_cursorIndexOfMAuthor)) {
                    _item.setMAuthor(null);
                } else {
                    _item.setMAuthor(_stmt.getString(_cursorIndexOfMAuthor));
                }
                if (_stmt.isNull(_cursorIndexOfMComposer)) {
                    _item.setMComposer(null);
                } else {
                    _item.setMComposer(_stmt.getString(_cursorIndexOfMComposer));
                }
                if (_stmt.isNull(_cursorIndexOfMWriter)) {
                    _item.setMWriter(null);
                } else {
                    _item.setMWriter(_stmt.getString(_cursorIndexOfMWriter));
                }
                if (_stmt.isNull(_cursorIndexOfMArtist)) {
                    _item.setMArtist(null);
                } else {
                    _item.setMArtist(_stmt.getString(_cursorIndexOfMArtist));
                }
                // mArtistID uses the same nullable int narrowing as mAlbumID and mAlbumArtistID.
                if (_stmt.isNull(_cursorIndexOfMArtistId)) {
                    _tmpMArtistID = null;
                } else {
                    _tmpMArtistID = (int) _stmt.getLong(_cursorIndexOfMArtistId);
                }
                _item.setMArtistID(_tmpMArtistID);
                if (_stmt.isNull(_cursorIndexOfMCloudId)) {
                    _tmpMCloudId = null;
                } else {
                    _tmpMCloudId = (int) _stmt.getLong(_cursorIndexOfMCloudId);
                }
                _item.setMCloudId(_tmpMCloudId);
                if (_stmt.isNull(_cursorIndexOfMCloudName)) {
                    _item.setMCloudName(null);
                } else {
                    _item.setMCloudName(_stmt.getString(_cursorIndexOfMCloudName));
                }
                if (_stmt.isNull(_cursorIndexOfBitrate)) {
                    _item.setBitrate(null);
                } else {
                    _item.setBitrate(_stmt.getString(_cursorIndexOfBitrate));
                }
                if (_stmt.isNull(_cursorIndexOfSamplerate)) {
                    _item.setSamplerate(null);
                } else {
                    _item.setSamplerate(_stmt.getString(_cursorIndexOfSamplerate));
                }
                // The row's driveId is copied back into the model as an Integer, keeping null if
                // the column is NULL, even though the filter has already matched it to
                // driveUserId.
                if (_stmt.isNull(_cursorIndexOfDriveUserId)) {
                    _tmpDriveId = null;
                } else {
                    _tmpDriveId = (int) _stmt.getLong(_cursorIndexOfDriveUserId);
                }
                _item.setDriveId(_tmpDriveId);
                if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
                    _item.setMDurationMs(null);
                } else {
                    _item.setMDurationMs(_stmt.getLong(_cursorIndexOfMDurationMs));
                }
                if (_stmt.isNull(_cursorIndexOfMDurationString)) {
                    _item.setMDurationString(null);
                } else {
                    _item.setMDurationString(_stmt.getString(_cursorIndexOfMDurationString));
                }
                if (_stmt.isNull(_cursorIndexOfMGenre)) {
                    _item.setMGenre(null);
                } else {
                    _item.setMGenre(_stmt.getString(_cursorIndexOfMGenre));
                }
                if (_stmt.isNull(_cursorIndexOfColorId)) {
                    _tmpColor_id = null;
                } else {
                    _tmpColor_id = (int) _stmt.getLong(_cursorIndexOfColorId);
                }
                _item.setColor_id(_tmpColor_id);
                // mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed
                // all use the same NULL, zero and nonzero mapping to null, false and true as root.
                if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
                    _tmpMIsDownloaded = null;
                } else {
                    _tmpMIsDownloaded = (int) _stmt.getLong(_cursorIndexOfMIsDownloaded);
                }
                if (_tmpMIsDownloaded == null) {
                    _tmpMIsDownloaded_1 = null;
                } else {
                    _tmpMIsDownloaded_1 = _tmpMIsDownloaded != 0;
                }
                _item.setMIsDownloaded(_tmpMIsDownloaded_1);
                if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
                    _tmpMIsFolder = null;
                } else {
                    _tmpMIsFolder = (int) _stmt.getLong(_cursorIndexOfMIsFolder);
                }
                if (_tmpMIsFolder == null) {
                    _tmpMIsFolder_1 = null;
                } else {
                    _tmpMIsFolder_1 = _tmpMIsFolder != 0;
                }
                _item.setMIsFolder(_tmpMIsFolder_1);
                if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
                    _tmpMIsUpdated = null;
                } else {
                    _tmpMIsUpdated = (int) _stmt.getLong(_cursorIndexOfMIsUpdated);
                }
                if (_tmpMIsUpdated == null) {
                    _tmpMIsUpdated_1 = null;
                } else {
                    _tmpMIsUpdated_1 = _tmpMIsUpdated != 0;
                }
                _item.setMIsUpdated(_tmpMIsUpdated_1);
                // mParentId is kept as a Long rather than narrowed to int, unlike most of the
                // other numeric id columns here.
                if (_stmt.isNull(_cursorIndexOfMParentId)) {
                    _tmpMParentId = null;
                } else {
                    _tmpMParentId = _stmt.getLong(_cursorIndexOfMParentId);
                }
                _item.setMParentId(_tmpMParentId);
                if (_stmt.isNull(_cursorIndexOfMTitle)) {
                    _item.setMTitle(null);
                } else {
                    _item.setMTitle(_stmt.getString(_cursorIndexOfMTitle));
                }
                // The two count columns are nullable ints, so a NULL count stays null instead of
                // being read as 0.
                if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
                    _tmpDetectedfilesNumber = null;
                } else {
                    _tmpDetectedfilesNumber = (int) _stmt.getLong(_cursorIndexOfDetectedfilesNumber);
                }
                _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                    _tmpTotalAudioFilesAmount = null;
                } else {
                    _tmpTotalAudioFilesAmount = (int) _stmt.getLong(_cursorIndexOfTotalAudioFilesAmount);
                }
                _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                if (_stmt.isNull(_cursorIndexOfUsername)) {
                    _item.setUsername(null);
                } else {
                    _item.setUsername(_stmt.getString(_cursorIndexOfUsername));
                }
                if (_stmt.isNull(_cursorIndexOfPassword)) {
                    _item.setPassword(null);
                } else {
                    _item.setPassword(_stmt.getString(_cursorIndexOfPassword));
                }
                if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
                    _item.setThumbnailimage_link(null);
                } else {
                    _item.setThumbnailimage_link(_stmt.getString(_cursorIndexOfThumbnailimageLink));
                }
                // expanded is stored as a number and exposed as a nullable Boolean; for example,
                // stored 0 gives false and stored 1 gives true.
                if (_stmt.isNull(_cursorIndexOfExpanded)) {
                    _tmpExpanded = null;
                } else {
                    _tmpExpanded = (int) _stmt.getLong(_cursorIndexOfExpanded);
                }
                if (_tmpExpanded == null) {
                    _tmpExpanded_1 = null;
                } else {
                    _tmpExpanded_1 = _tmpExpanded != 0;
                }
                _item.setExpanded(_tmpExpanded_1);
                // The track id column is kept as a full Long, while the album and artist id
                // columns that follow are narrowed to int.
                if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
                    _tmpTrack_deezer_id = null;
                } else {
                    _tmpTrack_deezer_id = _stmt.getLong(_cursorIndexOfTrackDeezerId);
                }
                _item.setTrack_deezer_id((_tmpTrack_deezer_id));
                // album_deezer_id and artist_deezer_id are narrowed to int and so can lose high
                // bits on large stored values, which the track id above does not.
                if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
                    _tmpAlbum_deezer_id = null;
                } else {
                    _tmpAlbum_deezer_id = (int) _stmt.getLong(_cursorIndexOfAlbumDeezerId);
                }
                _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
                    _tmpArtist_deezer_id = null;
                } else {
                    _tmpArtist_deezer_id = (int) _stmt.getLong(_cursorIndexOfArtistDeezerId);
                }
                _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                if (_stmt.isNull(_cursorIndexOfMYear)) {
                    _tmpMYear = null;
                } else {
                    _tmpMYear = (int) _stmt.getLong(_cursorIndexOfMYear);
                }
                _item.setMYear(_tmpMYear);
                // trashed and explicitlyTrashed are mapped separately, so a row can have any
                // combination of the two, each of which may also be null.
                if (_stmt.isNull(_cursorIndexOfTrashed)) {
                    _tmpTrashed = null;
                } else {
                    _tmpTrashed = (int) _stmt.getLong(_cursorIndexOfTrashed);
                }
                if (_tmpTrashed == null) {
                    _tmpTrashed_1 = null;
                } else {
                    _tmpTrashed_1 = _tmpTrashed != 0;
                }
                _item.setTrashed(_tmpTrashed_1);
                if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
                    _tmpExplicitlyTrashed = null;
                } else {
                    _tmpExplicitlyTrashed = (int) _stmt.getLong(_cursorIndexOfExplicitlyTrashed);
                }
                if (_tmpExplicitlyTrashed == null) {
                    _tmpExplicitlyTrashed_1 = null;
                } else {
                    _tmpExplicitlyTrashed_1 = _tmpExplicitlyTrashed != 0;
                }
                _item.setExplicitlyTrashed(_tmpExplicitlyTrashed_1);
                // track_number is a nullable int; a NULL track number stays null instead of
                // becoming 0.
                if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
                    _tmpTrack_number = null;
                } else {
                    _tmpTrack_number = (int) _stmt.getLong(_cursorIndexOfTrackNumber);
                }
                _item.setTrack_number(_tmpTrack_number);
                // start_position and end_position stay full Longs with their own null checks;
                // nothing here compares them or requires one to be smaller than the other.
                if (_stmt.isNull(_cursorIndexOfStartPosition)) {
                    _item.setStart_position(null);
                } else {
                    _item.setStart_position(_stmt.getLong(_cursorIndexOfStartPosition));
                }
                if (_stmt.isNull(_cursorIndexOfEndPosition)) {
                    _item.setEnd_position(null);
                } else {
                    _item.setEnd_position(_stmt.getLong(_cursorIndexOfEndPosition));
                }
                if (_stmt.isNull(_cursorIndexOfMainLink)) {
                    _item.setMain_link(null);
                } else {
                    _item.setMain_link(_stmt.getString(_cursorIndexOfMainLink));
                }
                if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
                    _item.setDeviceMediaId(null);
                } else {
                    _item.setDeviceMediaId(_stmt.getLong(_cursorIndexOfDeviceMediaId));
                }
                if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
                    _item.setDeviceFileId(null);
                } else {
                    _item.setDeviceFileId(_stmt.getLong(_cursorIndexOfDeviceFileId));
                }
                // directory_type is read with getString and no isNull check, and the raw text is
                // passed to toDirectoryType. The model receives whatever toDirectoryType returns
                // for that text, including for a NULL column.
                _item.setDirectoryType(toDirectoryType(_stmt.getString(_cursorIndexOfDirectoryType)));
                // last_seen_timestamp is read with no null check and stored as a primitive long
                // value, so this assumes the column always holds a number.
                _item.setLastSeenTimestamp(_stmt.getLong(_cursorIndexOfLastSeenTimestamp));
                // sampleRateInt and bitrateInt are the integer forms held next to the string
                // columns samplerate and bitrate. Each pair is read on its own, and nothing here
                // checks that the two agree.
                if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
                    _tmpSampleRateInt = null;
                } else {
                    _tmpSampleRateInt = (int) _stmt.getLong(_cursorIndexOfSampleRateInt);
                }
                _item.setSampleRateInt(_tmpSampleRateInt);
                if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
                    _tmpBitrateInt = null;
                } else {
                    _tmpBitrateInt = (int) _stmt.getLong(_cursorIndexOfBitrateInt);
                }
                _item.setBitrateInt(_tmpBitrateInt);
                if (_stmt.isNull(_cursorIndexOfFormat)) {
                    _item.setFormat(null);
                } else {
                    _item.setFormat(_stmt.getString(_cursorIndexOfFormat));
                }
                // The sub-directory and audio-file counts are nullable ints, read the same way as
                // the other count columns.
                if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
                    _tmpSubDirCount = null;
                } else {
                    _tmpSubDirCount = (int) _stmt.getLong(_cursorIndexOfSubDirCount);
                }
                _item.setSubDirCount(_tmpSubDirCount);
                if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
                    _tmpAudioFileCount = null;
                } else {
                    _tmpAudioFileCount = (int) _stmt.getLong(_cursorIndexOfAudioFileCount);
                }
                _item.setAudioFileCount(_tmpAudioFileCount);
                // rating is read with no null check and narrowed to int, so a stored value beyond
                // the int range keeps only its low 32 bits.
                _item.setRating((int) (_stmt.getLong(_cursorIndexOfRating)));
                // mLastModifiedDate is kept as a raw nullable Long and, unlike dt2 and time, is
                // not passed through the date converter.
                if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
                    _tmpMLastModifiedDate = null;
                } else {
                    _tmpMLastModifiedDate = _stmt.getLong(_cursorIndexOfMLastModifiedDate);
                }
                _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                // A row is added only after all of its columns are mapped; an exception part-way
                // through a row leaves that row out and ends the method without returning a list.
                _result.add(_item);
            }
        } finally {
            // Closing in finally releases the statement on every exit path, including failed
            // column lookups and errors while mapping a row.
            _stmt.close();
        }
        // Reached only when the loop ends normally, so callers get either every matching row or an
        // exception, never a partial list.
        return _result;
    }
}
