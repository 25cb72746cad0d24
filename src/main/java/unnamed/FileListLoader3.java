/*
 * Runs one prepared SqlQuery against the database held by a FileDao and turns the cursor rows into
 * Java objects, with the int kind given at construction choosing the mapping. call() switches on
 * kind and hands off to one reader. Most readers build an ArrayList of FileViewModel or
 * SearchResults entries, some read one or two columns into lists of integers, strings or
 * name/count pairs, and two return only the first row as a FileViewModel or null. Every reader
 * closes its cursor in a finally block; the SqlQuery is released either there or later in
 * finalize(), and the two switch statements must agree so that this class releases each query
 * once. The constructor stores the same FileDao in source and fileDao and the same int in kind and
 * queryType, so readers written against either name see identical values.
 */
package unnamed;

import android.database.Cursor;
import app.beer.dao.AppDatabase_Impl;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchHistory;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() is typed to return Object and each caller must cast the
 * result to the shape its kind produces. All five fields are final and set once in the
 * constructor, so an instance carries no state that changes between construction and call(). What
 * changes from one kind to another is which columns are read, how they are looked up, which
 * FileViewModel members receive them, and who releases the query.
 */
public final class FileListLoader3 implements Callable {
    /**
     * The FileDao whose database member most readers query. Several readers also take its
     * dateConverter for the dt2 and time columns, while a few read through other members of it,
     * such as __db, _db or __dateConverter, instead of database and dateConverter.
     */
    public final FileDao source;
    /**
     * The prepared query that every reader runs. For kinds 3, 4, 9, 11, 13 to 21 and the default
     * branch it is released in the reader's finally block; for the remaining kinds it is released
     * in finalize(). No kind releases it in both places, which is why the two lists must be kept
     * in step.
     */
    public final SqlQuery query;
    // Selects which mapping the query result goes through
    public final int kind;

    /**
     * Stores the arguments twice over: source and fileDao receive the same FileDao, and kind and
     * queryType the same int, so a reader written against either name reads identical values. kind
     * is not range-checked here; a value outside 0 to 21, for example 22 or -1, is accepted and
     * later falls through to the default branch of call(), which reads a single FileViewModel.
     */
    public FileListLoader3(FileDao source, SqlQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
        // Mirrors source, so loadFileModels, loadIntegerIds, loadSearchHistory, loadStrings,
        // loadNameCounts and loadKindCounts, which read through fileDao, query the same database
        // as the readers that read through source.
        this.fileDao = source;
        this.queryType = kind;
    }

    /*
     * The kinds that call() dispatches, in the order the pieces held them: kinds 0, 1, 2, 5, 6, 7,
     * 8, 10 and 12 leave the query to finalize() and are the readers that do not release it.
     */
    private Object runKind0() { return loadFiles(); }
    /**
     * Each runKind helper forwards to exactly one reader and returns its result unchanged, so the
     * Object that call() hands back is whatever list, single model or null that reader builds; no
     * wrapping, copying or type check happens at this level.
     */
    private Object runKind1() { return loadSearchResults(); }
    /**
     * Kind 2 produces the same SearchResults list shape as kinds 1, 6 and 7, all read by column
     * position rather than by name.
     */
    private Object runKind2() { return readSearchResults(); }
    /**
     * Kind 3 reads its columns by name through getColumnIndexOrThrow and releases the query in its
     * own finally block, which is why 3 is absent from finalize()'s list.
     */
    private Object runKind3() { return readFileModels(); }
    /**
     * Kind 4 yields the same FileViewModel list shape as kind 3, but converts directory_type
     * through FileDao.toDirectoryType rather than stringToDirectoryType.
     */
    private Object runKind4() { return queryFiles(); }
    private Object runKind5() { return loadFiles2(); }
    private Object runKind6() { return loadSearchResults2(); }
    /**
     * Kind 8 yields a single FileViewModel or null, unlike the list readers around it, so callers
     * of this kind must not cast the result to a list and must handle null for an empty result.
     */
    private Object runKind8() { return loadFileViewModel(); }
    private Object runKind10() { return loadFileModels(); }
    /**
     * Kind 11 returns a list of Integer taken from the first column of each row, and releases its
     * query itself.
     */
    private Object runKind11() { return loadIntegerIds(); }
    /**
     * Kind 12 returns SearchHistory entries built from named columns and leaves its query for
     * finalize() to release.
     */
    private Object runKind12() { return loadSearchHistory(); }
    private Object runKind13() { return loadStrings(); }
    private Object runKind14() { return loadNameCounts(); }
    private Object runKind15() { return loadKindCounts(); }
    /**
     * Kind 16 builds FileIdName entries whose constructor takes the third column first, then the
     * first two.
     */
    private Object runKind16() { return readIdNamePairs(); }
    private Object runKind17() { return readFileModels2(); }
    /**
     * Kinds 19 and 20 run readers with identical bodies that both build NameCount pairs from the
     * first two columns, while kind 14 builds NameCount2 and kind 15 builds KindCount from the
     * same two-column shape.
     */
    private Object runKind19() { return loadNameCountsAlt(); }
    private Object runKind20() { return loadNameCounts2(); }
    /**
     * Kind 21 is the only reader that opens its cursor through QueryRunner.query, and it reads
     * source._db rather than source.database.
     */
    private Object runKind21() { return readFileModels3(); }

    /**
     * Kind 0: maps every row to a FileViewModel by column name. It opens the cursor with
     * DbUtil.runQuery, which only this reader and loadSearchResults use, and resolves names with
     * CursorColumns.getColumnIndex. The cursor is closed on the way out, but the query is left for
     * finalize(), since kind 0 is in that method's list. An empty result yields an empty list, not
     * null.
     */
    private final Object loadFiles() {
        FileDao fileDao = this.source;
        // The converter is fetched once from the DAO before the query runs and reused for both dt2
        // and time on every row, so all rows in one result follow the same conversion.
        DateConverter converter = fileDao.dateConverter;
        SqlQuery databaseQuery = this.query;
        // The cursor is opened before the try, so a failure inside runQuery leaves nothing to
        // close, skips the finally block, and propagates out of call() directly.
        Cursor _cursor = DbUtil.runQuery( fileDao.database, databaseQuery, false);
        try {
            // All column positions are resolved once, before the loop, so each row costs only
            // positional reads. Because lookup is by name, the order in which the SQL selects
            // these columns does not matter; a name the result lacks gets whatever index
            // getColumnIndex reports for it, and that index is then used as is.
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
            // Pre-sized to the row count so the list does not grow while filling. With zero rows
            // the capacity is 0, the loop body never runs and the caller receives an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());
            // moveToNext advances from before the first row, so the first call lands on row 0 and
            // the loop ends after the last row, visiting each row once in cursor order.
            while (_cursor.moveToNext()) {
                FileViewModel _item = new FileViewModel();
                // fId is read as a primitive int with no isNull check, unlike nearly every other
                // column, so the id member always receives a number whatever the column holds.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // dt1 is stored as the raw Long, while dt2 on the next lines passes through the
                // converter. A NULL dt1 stays null rather than becoming 0, because the isNull test
                // comes before getLong.
                Long _tmpDt1 = _cursor.isNull(_cursorIndexOfDt1) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDt1));
                _item.dt1 = _tmpDt1;
                Long _tmpDt2 = _cursor.isNull(_cursorIndexOfDt2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDt2));
                // fromLong receives null for a NULL dt2 and a boxed value otherwise; what it turns
                // either case into is decided by the converter, not here.
                _item.dt2 = converter.fromLong(_tmpDt2);
                // Declared inside the loop so each row starts from null. It is only overwritten
                // near the end of the row when mLastModifiedDate holds a value, so a NULL there
                // leaves the member null instead of carrying over the previous row's date.
                Long _tmpMLastModifiedDate = null;
                String _tmpDt3 = _cursor.isNull(_cursorIndexOfDt3) ? null : _cursor.getString(_cursorIndexOfDt3);
                _item.dt3 = _tmpDt3;
                // file_kind, file_id, file_name, file_mimeType, type and file_ext go through
                // setters, while the neighbouring columns are assigned to members directly;
                // whatever those setters do runs once per row for every row read.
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
                // root becomes a three-state Boolean: a NULL column stays null, a stored 0 gives
                // FALSE, and any other integer, for example 1 or 7, gives TRUE.
                _item.setRoot(_tmpRoot == null ? null : Boolean.valueOf(_tmpRoot.intValue() != 0));
                Long _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSize));
                _item.setSize(_tmpSize);
                Long _tmpCreatedTime = _cursor.isNull(_cursorIndexOfCreatedTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedTime));
                // The time column feeds setCreatedTime through the same converter instance as dt2,
                // so both date columns follow one conversion rule within this reader.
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
                // bitrate and samplerate are read as strings here, while the separate bitrateInt
                // and sampleRateInt columns further down are read as integers; both pairs are kept
                // on the model.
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
                // The Integer step keeps NULL distinct from 0: a NULL mIsDownloaded leaves the
                // member null, 0 sets FALSE, and 1 sets TRUE. The same pattern is applied to
                // mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed.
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
                // directory_type is read without an isNull check, so stringToDirectoryType
                // receives whatever getString returns for the row, including for a NULL column,
                // and is the only place that value can be handled.
                String _tmpDbFileRootType = _cursor.getString(_cursorIndexOfDirectoryType);
                _item.directoryType = FileDao.stringToDirectoryType(_tmpDbFileRootType);
                // last_seen_timestamp lands in a primitive long with no null check, so the member
                // always holds a number; for a NULL column it is whatever getLong returns.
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
                // The test is written the other way round from the ternaries above, but the effect
                // matches them: the value is set only when the column is non-NULL, and the row's
                // fresh null is kept otherwise.
                if (!_cursor.isNull(_cursorIndexOfMLastModifiedDate)) {
                    _tmpMLastModifiedDate = Long.valueOf(_cursor.getLong(_cursorIndexOfMLastModifiedDate));
                }
                _item.mLastModifiedDate = _tmpMLastModifiedDate;
                // Rows are appended in cursor order, so any ordering the query imposes is
                // preserved in the returned list.
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally block before control reaches
            // the caller, so by then the list is complete and the cursor closed.
            return _result;
        } finally {
            // Only the cursor is closed; the SqlQuery stays unreleased until finalize() releases
            // it for kind 0.
            _cursor.close();
        }
    }

    /**
     * Kind 1: maps each row to SearchResults purely by column position, so the query must select
     * its columns in exactly the order 0 to 25 that the constructor call expects. Adding, removing
     * or moving a column in the SQL shifts every later argument with no error from a name lookup,
     * and the resulting values may land in the wrong constructor parameters.
     */
    private final Object loadSearchResults() {
        FileDao fileDao = this.source;
        SqlQuery databaseQuery = this.query;
        // Opened through DbUtil.runQuery, like loadFiles; the other positional search readers open
        // their cursor with DbUtil.query.
        Cursor _cursor = DbUtil.runQuery( fileDao.database, databaseQuery, false);
        try {
            // Sized from getCount; an empty result returns an empty list rather than null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Columns 13 and 14 are read as plain ints and column 16 as a plain boolean, so a
                // NULL in any of them is not kept as null; column 15 alone becomes a nullable
                // Boolean, so NULL gives null, 0 gives FALSE and 2 gives TRUE. Column 25 is passed
                // right after column 19, and the last argument is always null.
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
            // The list is returned with the cursor already closed by the finally block; the query
            // itself is released later by finalize().
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // ---- from the piece FileListLoader3.10 ----
    /**
     * Runs one of several queries against source.database, chosen by kind, and returns its result as
     * Object. Callers cast it to the shape their kind produces: an ArrayList<IdNameRow> for kind 9, or
     * a FileViewModel or null for the default branch.
     */
    // selects which query call() runs



    @Override
    public final Object call() {
        // Every case returns directly, so there is no fall-through between cases. Kinds 0 to 21
        // each have an entry, and any other value, including a negative one, goes to
        // loadSingleFile.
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
            // Kind 9 is read inline rather than through a helper, and builds IdNameRow pairs from
            // the first two columns.
            case 9: {
                // The cursor is opened before the try, so if DbUtil.query throws, neither the
                // close nor the release in the finally below runs.
                Cursor _cursor = DbUtil.query(this.source.database, this.query, false);
                try {
                    // Sized from the row count; a result with no rows gives an empty list.
                    ArrayList<IdNameRow> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 becomes the int and column 1 the string. Neither is checked
                        // with isNull, so a NULL in column 1 passes whatever getString returns
                        // into the IdNameRow.
                        _result.add(new IdNameRow(_cursor.getInt(0), _cursor.getString(1)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, and both happen even if
                    // mapping a row throws; kind 9 is therefore left out of finalize()'s list.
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
                // The fallback for any kind not matched above, such as 22 or -1: it reads at most
                // one FileViewModel.
                return loadSingleFile();
        }
    }

    /**
     * Default branch: resolves every column by name with CursorUtil.getColumnIndexOrThrow, then
     * reads at most the first row into a FileViewModel, converting dates with the static
     * DateConverter.fromLong. It releases the query itself, so the default branch of finalize()
     * does not release it again.
     */
    private FileViewModel loadSingleFile() {
        FileViewModel lstResult;
        // If DbUtil.query throws, the try is never entered, so neither the close nor the release
        // below runs for this call.
        Cursor _cursor = DbUtil.query(this.source.database, this.query, false);
        try {
            // The name lookups run before moveToFirst, so they happen even when the result has no
            // rows at all.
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
            // moveToFirst picks only the first row. A result with three rows yields the model for
            // the first and ignores the other two, and an empty result goes to the else branch.
            if (_cursor.moveToFirst()) {
                FileViewModel _item = new FileViewModel();
                // This reader fills internalId, timestamp, date and dateText from fId and dt1 to
                // dt3. Other readers put the same columns into id or fId and dt1 to dt3, so which
                // FileViewModel member receives a column depends on the reader that built it.
                _item.internalId = _cursor.getInt(_cursorIndexOfId);
                _item.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                // dt2 is converted by the static DateConverter.fromLong, not by the DAO's
                // converter instance that some other readers use.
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
                // root goes through a nullable Integer, so a NULL becomes null rather than FALSE;
                // a stored 0 becomes FALSE and any other integer TRUE.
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
                // The three flag columns go into isDownloaded, isFolder and isUpdated here, while
                // other readers use mIsDownloaded or downloaded and the matching names for the
                // other two.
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
                // directory_type is passed unchecked to stringToDirectoryType, so the converter
                // decides what a NULL column maps to.
                _item.directoryType = FileDao.stringToDirectoryType(_cursor.getString(_cursorIndexOfDirectoryType));
                // last_seen_timestamp is read into a primitive long, so this member always holds a
                // number.
                _item.lastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                _item.sampleRateInt = _cursor.isNull(_cursorIndexOfSampleRateInt) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSampleRateInt));
                _item.bitrateInt = _cursor.isNull(_cursorIndexOfBitrateInt) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBitrateInt));
                _item.format = _cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat);
                _item.subDirCount = _cursor.isNull(_cursorIndexOfSubDirCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSubDirCount));
                _item.audioFileCount = _cursor.isNull(_cursorIndexOfAudioFileCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAudioFileCount));
                // sortKey is filled from mLastModifiedDate, as in loadFileViewModel and runKind18;
                // other readers put that column into mLastModifiedDate or lastModifiedDate
                // instead.
                _item.sortKey = _cursor.isNull(_cursorIndexOfSortKey) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSortKey));
                lstResult = _item;
            } else {
                // No row: the method returns null, which callers of the default branch must handle
                // instead of an empty list.
                lstResult = null;
            }
            return lstResult;
        } finally {
            // Closing the cursor first and releasing the query second matches the order used by
            // every reader that releases its own query.
            _cursor.close();
            this.query.release();
        }
    }

    // kinds whose query is not released at the end of call() release it here
    @Override
    public void finalize() throws Throwable {
        // Mirrors call()'s dispatch: the listed kinds are exactly those whose readers close only
        // their cursor, and every other kind has already released the query inside its reader.
        // Changing which readers release must be matched here, or this class releases a query
        // twice or never. finalize() runs only when the garbage collector reclaims the object, so
        // for the listed kinds the query stays unreleased until then.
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
                // Returns after the release without calling super.finalize(); for the listed kinds
                // the release is the only work done.
                this.query.release();
                return;
            default:
                // All other kinds, including 9 and the default branch, only defer to the inherited
                // finalize, because their query was already released during call().
                super.finalize();
                return;
        }
    }

    // ---- from the piece FileListLoader3.2 ----


    // Maps each row of the positional search query to a SearchResults entry.
    private final Object readSearchResults() {
        FileDao source = this.source;
        SqlQuery query = this.query;
        // Opened with DbUtil.query before the try; list is assigned inside the try, so it is
        // certain to be set when the return after the finally runs, or an exception has already
        // left the method.
        Cursor cursor = DbUtil.query(source.database, query, false);

        ArrayList list;
        try {
            // Sized from the row count, so zero rows yield an empty list.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Column 0 is read as a primitive int; unlike columns 1 to 12 it is not checked
                // for NULL.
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
                // Column 15 goes through two steps, a nullable Integer and then a nullable
                // Boolean: NULL gives null, 0 gives FALSE and 3 gives TRUE. It is the only column
                // in this row treated as a three-state flag.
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

                // Column 16 is a primitive boolean from getInt(16) != 0, so a NULL is not kept as
                // null here.
                boolean col16 = cursor.getInt(16) != 0;
                Long col17 = cursor.isNull(17) ? null : Long.valueOf(cursor.getLong(17));
                String col18 = cursor.isNull(18) ? null : cursor.getString(18);
                Integer col19 = cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19));
                Long col20 = cursor.isNull(20) ? null : Long.valueOf(cursor.getLong(20));
                Long col21 = cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21));
                String col22 = cursor.isNull(22) ? null : cursor.getString(22);
                String col23 = cursor.isNull(23) ? null : cursor.getString(23);
                Long col24 = cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24));
                // Column 25 is read last but passed as the twenty-first constructor argument,
                // right after col19 and before col20, matching the order in the other positional
                // readers.
                String col25 = cursor.isNull(25) ? null : cursor.getString(25);

                // The final constructor argument is a literal null in every positional
                // SearchResults reader in this class.
                list.add(new SearchResults(id, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12,
                        col13, col14, col15, col16, col17, col18, col19, col25, col20, col21, col22, col23, col24, null));
            }
        } finally {
            // Only the cursor is closed; kind 2's query is released by finalize().
            cursor.close();
        }
        return list;
    }

    // Maps each row to a FileViewModel, looking the columns up by name.
    private final Object readFileModels() {
        // Kind 3: maps every row to a FileViewModel by column name, with all lookups through
        // CursorColumns.getColumnIndexOrThrow and nullable columns unpacked into explicit if/else
        // temporaries. It converts dates with the static DateConverter.fromLong and releases the
        // query itself.
        FileDao source = this.source;
        AppDatabase_Impl database = source.database;
        SqlQuery query = this.query;
        // DbUtil.query runs before the try, so the finally below covers only failures that happen
        // after the cursor exists.
        Cursor cursor = DbUtil.query(database, query, false);

        ArrayList list;
        try {
            // All 67 names are resolved once before iterating. Because lookup is by name, the
            // column order in the SQL does not matter here, unlike in the positional SearchResults
            // readers.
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
            // Capacity equals the row count; zero rows return an empty list.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                FileViewModel model = new FileViewModel();

                // fId is stored as a primitive int read without a NULL check.
                model.fId = cursor.getInt(fIdIndex);
                Long dt1;
                // The if/else form behaves the same as the ternaries in other readers: NULL gives
                // null and anything else the boxed long.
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

                // dt2 goes through the static converter, while dt1 above is kept as its raw Long.
                model.dt2 = DateConverter.fromLong(dt2);

                String dt3;
                if (cursor.isNull(dt3Index)) {
                    dt3 = null;
                } else {
                    dt3 = cursor.getString(dt3Index);
                }

                model.dt3 = dt3;
                // This reader sets file_kind through setFileKind, and below uses setFileMimeType,
                // setType, setFileExt and setTime, where several other readers call setKind,
                // setMimeType, setTypeName, setFileExtension and setCreatedTime for the same
                // columns.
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
                // root takes the two-step route that keeps NULL distinct: a stored 0 becomes FALSE
                // through rootRaw, a stored 1 becomes TRUE, and a NULL skips both conversions and
                // stays null.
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

                // time feeds setTime, converted by the same static fromLong as dt2.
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
                // Each flag column here, namely mIsDownloaded, mIsFolder, mIsUpdated, expanded,
                // trashed and explicitlyTrashed, repeats this raw Integer then Boolean pattern, so
                // a NULL flag is reported as null rather than false.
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
                // directory_type and last_seen_timestamp are the two columns in this reader read
                // with no isNull test: the string goes straight to stringToDirectoryType and the
                // long into a primitive member.
                model.directoryType = FileDao.stringToDirectoryType(cursor.getString(directoryTypeIndex));
                model.lastSeenTimestamp = cursor.getLong(lastSeenTimestampIndex);
                // The last six columns switch back to one-line ternaries; their NULL handling is
                // the same as the if/else blocks above.
                model.sampleRateInt = cursor.isNull(sampleRateIntIndex) ? null : Integer.valueOf(cursor.getInt(sampleRateIntIndex));
                model.bitrateInt = cursor.isNull(bitrateIntIndex) ? null : Integer.valueOf(cursor.getInt(bitrateIntIndex));
                model.format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                model.subDirCount = cursor.isNull(subDirCountIndex) ? null : Integer.valueOf(cursor.getInt(subDirCountIndex));
                model.audioFileCount = cursor.isNull(audioFileCountIndex) ? null : Integer.valueOf(cursor.getInt(audioFileCountIndex));
                model.mLastModifiedDate = cursor.isNull(lastModifiedDateIndex) ? null : Long.valueOf(cursor.getLong(lastModifiedDateIndex));
                list.add(model);
            }
        } finally {
            // Cursor closed, then query released, both even when a row fails to map; kind 3
            // therefore stays out of finalize()'s list.
            cursor.close();
            query.release();
        }

        // list is certain to be assigned here, because any exception before its creation leaves
        // the method through the finally block without reaching this line.
        return list;
    }

    // ---- from the piece FileListLoader3.3 ----

    private final Object queryFiles() {
        // Kind 4: name-based FileViewModel mapping like kind 3, but it returns from inside the
        // try, uses the setKind, setMimeType, setTypeName, setFileExtension and setCreatedTime
        // setters, and converts directory_type with FileDao.toDirectoryType.
        FileDao source = this.source;
        SqlQuery query = this.query;
        // The cursor is opened before the try, so a failing DbUtil.query skips both the close and
        // the release in the finally below.
        Cursor c = DbUtil.query(source.database, query, false);
        try {
            // Index variables carry names that do not always match their columns; for example col1
            // holds the index of dt1 and etag the index of file_link. Go by the string passed to
            // getColumnIndexOrThrow, not by the variable name.
            int id = CursorColumns.getColumnIndexOrThrow(c, "fId");
            int col1 = CursorColumns.getColumnIndexOrThrow(c, "dt1");
            int col2 = CursorColumns.getColumnIndexOrThrow(c, "dt2");
            int col3 = CursorColumns.getColumnIndexOrThrow(c, "dt3");
            // This local int kind shadows the kind field for the rest of the try block, so kind in
            // c.getString(kind) below is the file_kind column index, not the dispatch value; code
            // added here that needs the field must write this.kind.
            int kind = CursorColumns.getColumnIndexOrThrow(c, "file_kind");
            int etag = CursorColumns.getColumnIndexOrThrow(c, "file_link");
            int driveName = CursorColumns.getColumnIndexOrThrow(c, "drive_name");
            int driveDisplayName = CursorColumns.getColumnIndexOrThrow(c, "drive_display_name");
            int fileId = CursorColumns.getColumnIndexOrThrow(c, "file_id");
            int fileName = CursorColumns.getColumnIndexOrThrow(c, "file_name");
            int mimeType = CursorColumns.getColumnIndexOrThrow(c, "file_mimeType");
            int type = CursorColumns.getColumnIndexOrThrow(c, "type");
            int parentId = CursorColumns.getColumnIndexOrThrow(c, "parent_id");
            int mPlayUrl = CursorColumns.getColumnIndexOrThrow(c, "play_url");
            int mFileExtension = CursorColumns.getColumnIndexOrThrow(c, "file_ext");
            int mIsRoot = CursorColumns.getColumnIndexOrThrow(c, "root");
            int mSize = CursorColumns.getColumnIndexOrThrow(c, "size");
            int mCreatedTime = CursorColumns.getColumnIndexOrThrow(c, "time");
            int mAlbumName = CursorColumns.getColumnIndexOrThrow(c, "mAlbum");
            int mAlbumID = CursorColumns.getColumnIndexOrThrow(c, "mAlbumID");
            int mAlbumArtistName = CursorColumns.getColumnIndexOrThrow(c, "mAlbumArtist");
            int mAlbumArtistID = CursorColumns.getColumnIndexOrThrow(c, "mAlbumArtistID");
            int mAuthorName = CursorColumns.getColumnIndexOrThrow(c, "mAuthor");
            int mComposerName = CursorColumns.getColumnIndexOrThrow(c, "mComposer");
            int mWriterName = CursorColumns.getColumnIndexOrThrow(c, "mWriter");
            int mArtistName = CursorColumns.getColumnIndexOrThrow(c, "mArtist");
            int mArtistID = CursorColumns.getColumnIndexOrThrow(c, "mArtistID");
            int mCloudId = CursorColumns.getColumnIndexOrThrow(c, "mCloudId");
            int mCloudName = CursorColumns.getColumnIndexOrThrow(c, "mCloudName");
            int mBitrate = CursorColumns.getColumnIndexOrThrow(c, "bitrate");
            int mSampleRate = CursorColumns.getColumnIndexOrThrow(c, "samplerate");
            int mDriveId = CursorColumns.getColumnIndexOrThrow(c, "driveId");
            int mDurationMs = CursorColumns.getColumnIndexOrThrow(c, "mDurationMs");
            int mDurationString = CursorColumns.getColumnIndexOrThrow(c, "mDurationString");
            int mGenre = CursorColumns.getColumnIndexOrThrow(c, "mGenre");
            int mColorId = CursorColumns.getColumnIndexOrThrow(c, "color_id");
            int mIsDownloaded = CursorColumns.getColumnIndexOrThrow(c, "mIsDownloaded");
            int mIsFolder = CursorColumns.getColumnIndexOrThrow(c, "mIsFolder");
            int mIsUpdated = CursorColumns.getColumnIndexOrThrow(c, "mIsUpdated");
            int mParentId = CursorColumns.getColumnIndexOrThrow(c, "mParentId");
            int mTitle = CursorColumns.getColumnIndexOrThrow(c, "mTitle");
            int mDetectedFilesNumber = CursorColumns.getColumnIndexOrThrow(c, "detectedfilesNumber");
            int mTotalAudioFileAmount = CursorColumns.getColumnIndexOrThrow(c, "totalAudioFilesAmount");
            int mUsername = CursorColumns.getColumnIndexOrThrow(c, "username");
            int mPassword = CursorColumns.getColumnIndexOrThrow(c, "password");
            int mThumbnailImageLink = CursorColumns.getColumnIndexOrThrow(c, "thumbnailimage_link");
            int mExpanded = CursorColumns.getColumnIndexOrThrow(c, "expanded");
            int mTrackDeezerId = CursorColumns.getColumnIndexOrThrow(c, "track_deezer_id");
            int mAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(c, "album_deezer_id");
            int mArtistDeezerId = CursorColumns.getColumnIndexOrThrow(c, "artist_deezer_id");
            int mYear = CursorColumns.getColumnIndexOrThrow(c, "mYear");
            int mTrashed = CursorColumns.getColumnIndexOrThrow(c, "trashed");
            int mExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(c, "explicitlyTrashed");
            int mTrackNumber = CursorColumns.getColumnIndexOrThrow(c, "track_number");
            int mStartPositionMs = CursorColumns.getColumnIndexOrThrow(c, "start_position");
            int mEndPositionMs = CursorColumns.getColumnIndexOrThrow(c, "end_position");
            int mMainLink = CursorColumns.getColumnIndexOrThrow(c, "main_link");
            int mDeviceMediaId = CursorColumns.getColumnIndexOrThrow(c, "deviceMediaId");
            int mDeviceFileId = CursorColumns.getColumnIndexOrThrow(c, "deviceFileId");
            int mDirectoryTypeString = CursorColumns.getColumnIndexOrThrow(c, "directory_type");
            int mLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(c, "last_seen_timestamp");
            int sampleRateIntCol = CursorColumns.getColumnIndexOrThrow(c, "sampleRateInt");
            int bitrateIntCol = CursorColumns.getColumnIndexOrThrow(c, "bitrateInt");
            int formatCol = CursorColumns.getColumnIndexOrThrow(c, "format");

            int subDirCountCol = CursorColumns.getColumnIndexOrThrow(c, "sub_dir_count");
            int audioFileCountCol = CursorColumns.getColumnIndexOrThrow(c, "audio_file_count");

            int lastModifiedDateCol = CursorColumns.getColumnIndexOrThrow(c, "mLastModifiedDate");
            // Typed as ArrayList of FileViewModel and sized to the row count; an empty result
            // returns an empty list.
            ArrayList<FileViewModel> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                FileViewModel item = new FileViewModel();
                // fId is read as a plain int, with no NULL check.
                item.fId = c.getInt(id);
                // The temporary names here, such as tmpCreatedDate, tmpExpireDate and tmpBookmark,
                // do not describe the columns; each holds only the value of the column whose index
                // it reads, dt1 in this case.
                Long tmpCreatedDate;
                if (c.isNull(col1)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = c.getLong(col1);
                }
                item.dt1 = tmpCreatedDate;
                Long tmpExpireDate;
                if (c.isNull(col2)) {
                    tmpExpireDate = null;
                } else {
                    tmpExpireDate = c.getLong(col2);
                }
                // dt2 is converted by the static DateConverter.fromLong, while dt1 above is kept
                // as its raw Long.
                item.dt2 = DateConverter.fromLong(tmpExpireDate);
                String tmpBookmark;
                if (c.isNull(col3)) {
                    tmpBookmark = null;
                } else {
                    tmpBookmark = c.getString(col3);
                }
                item.dt3 = tmpBookmark;
                String tmpTu1;
                if (c.isNull(kind)) {
                    tmpTu1 = null;
                } else {
                    tmpTu1 = c.getString(kind);
                }
                // setKind receives the file_kind string, read through the shadowing local index
                // named kind.
                item.setKind(tmpTu1);
                String tmpTu2;
                if (c.isNull(etag)) {
                    tmpTu2 = null;
                } else {
                    tmpTu2 = c.getString(etag);
                }
                // The value read with the etag index is the file_link column, and it goes into
                // fileLink.
                item.fileLink = tmpTu2;
                String tmpTu32;
                if (c.isNull(driveName)) {
                    tmpTu32 = null;
                } else {
                    tmpTu32 = c.getString(driveName);
                }
                item.driveName = tmpTu32;
                String tmpTu33;
                if (c.isNull(driveDisplayName)) {
                    tmpTu33 = null;
                } else {
                    tmpTu33 = c.getString(driveDisplayName);
                }
                item.driveDisplayName = tmpTu33;
                String tmpMultiName;
                if (c.isNull(fileId)) {
                    tmpMultiName = null;
                } else {
                    tmpMultiName = c.getString(fileId);
                }
                item.setFileId(tmpMultiName);
                String tmpFilter;
                if (c.isNull(fileName)) {
                    tmpFilter = null;
                } else {
                    tmpFilter = c.getString(fileName);
                }
                item.setFileName(tmpFilter);
                String tmpSourceScanType;
                if (c.isNull(mimeType)) {
                    tmpSourceScanType = null;
                } else {
                    tmpSourceScanType = c.getString(mimeType);
                }
                item.setMimeType(tmpSourceScanType);
                String tmpSourceServer;
                if (c.isNull(type)) {
                    tmpSourceServer = null;
                } else {
                    tmpSourceServer = c.getString(type);
                }
                item.setTypeName(tmpSourceServer);
                String tmpDt;
                if (c.isNull(parentId)) {
                    tmpDt = null;
                } else {
                    tmpDt = c.getString(parentId);
                }
                item.parentId = tmpDt;
                String tmpSourceEndPoint;
                if (c.isNull(mPlayUrl)) {
                    tmpSourceEndPoint = null;
                } else {
                    tmpSourceEndPoint = c.getString(mPlayUrl);
                }
                item.playUrl = tmpSourceEndPoint;
                String tmpSourceStreamTitle;
                if (c.isNull(mFileExtension)) {
                    tmpSourceStreamTitle = null;
                } else {
                    tmpSourceStreamTitle = c.getString(mFileExtension);
                }
                item.setFileExtension(tmpSourceStreamTitle);
                Integer tmpIsRoot;

                if (c.isNull(mIsRoot)) {
                    tmpIsRoot = null;
                } else {
                    tmpIsRoot = c.getInt(mIsRoot);
                }
                Boolean tmpTu3;

                // A NULL root leaves tmpTu3 null; otherwise 0 maps to FALSE and any other value,
                // such as 1, to TRUE.
                if (tmpIsRoot ==null){
                    tmpTu3 = null;
                }else {
                    tmpTu3 = tmpIsRoot != 0;
                }

                item.setRoot(tmpTu3);

                Long tmpSize;

                if (c.isNull(mSize)) {
                    tmpSize = null;
                } else {
                    tmpSize = c.getLong(mSize);
                }
                item.setSize(tmpSize);

                Long tmpCreatedTime;
                if (c.isNull(mCreatedTime)) {
                    tmpCreatedTime = null;
                } else {
                    tmpCreatedTime = c.getLong(mCreatedTime);
                }
                item.setCreatedTime(DateConverter.fromLong(tmpCreatedTime));

                String tmpAlbumName;
                if (c.isNull(mAlbumName)) {
                    tmpAlbumName = null;
                } else {
                    tmpAlbumName = c.getString(mAlbumName);
                }
                item.mAlbum = tmpAlbumName;

                Integer mAlbumID1;

                if (c.isNull(mAlbumID)) {
                    mAlbumID1 = null;
                } else {
                    mAlbumID1 = c.getInt(mAlbumID);
                }
                item.mAlbumID = mAlbumID1;

                String tmpAlbumArtistName;
                if (c.isNull(mAlbumArtistName)) {
                    tmpAlbumArtistName = null;
                } else {
                    tmpAlbumArtistName = c.getString(mAlbumArtistName);
                }
                item.mAlbumArtist = tmpAlbumArtistName;

                Integer mAlbumArtistID1;

                if (c.isNull(mAlbumArtistID)) {
                    mAlbumArtistID1 = null;
                } else {
                    mAlbumArtistID1 = c.getInt(mAlbumArtistID);
                }
                item.mAlbumArtistID = mAlbumArtistID1;

                String tmpAuthorName;
                if (c.isNull(mAuthorName)) {
                    tmpAuthorName = null;
                } else {
                    tmpAuthorName = c.getString(mAuthorName);
                }
                item.mAuthor = tmpAuthorName;

                String tmpComposerName;
                if (c.isNull(mComposerName)) {
                    tmpComposerName = null;
                } else {
                    tmpComposerName = c.getString(mComposerName);
                }
                item.mComposer = tmpComposerName;

                String tmpWriterName;
                if (c.isNull(mWriterName)) {
                    tmpWriterName = null;
                } else {
                    tmpWriterName = c.getString(mWriterName);
                }
                item.mWriter = tmpWriterName;

                String tmpArtistName;
                if (c.isNull(mArtistName)) {
                    tmpArtistName = null;
                } else {
                    tmpArtistName = c.getString(mArtistName);
                }
                item.mArtist = tmpArtistName;

                Integer mArtistID1;

                if (c.isNull(mArtistID)) {
                    mArtistID1 = null;
                } else {
                    mArtistID1 = c.getInt(mArtistID);
                }
                item.mArtistID = mArtistID1;

                Integer mCloudId1;

                if (c.isNull(mCloudId)) {
                    mCloudId1 = null;
                } else {
                    mCloudId1 = c.getInt(mCloudId);
                }
                item.mCloudId = mCloudId1;

                String tmpCloudName;
                if (c.isNull(mCloudName)) {
                    tmpCloudName = null;
                } else {
                    tmpCloudName = c.getString(mCloudName);
                }
                item.mCloudName = tmpCloudName;

                String tmpBitRate;
                if (c.isNull(mBitrate)) {
                    tmpBitRate = null;
                } else {
                    tmpBitRate = c.getString(mBitrate);
                }
                item.bitrate = tmpBitRate;

                String tmpSampleRate;
                if (c.isNull(mSampleRate)) {
                    tmpSampleRate = null;
                } else {
                    tmpSampleRate = c.getString(mSampleRate);
                }
                // Stored into sampleRate, where kinds 0, 3, 5 and 21 use samplerate; the column
                // read is samplerate either way.
                item.sampleRate = tmpSampleRate;

                Integer mDriveId1;

                if (c.isNull(mDriveId)) {
                    mDriveId1 = null;
                } else {
                    mDriveId1 = c.getInt(mDriveId);
                }
                item.driveId = mDriveId1;

                Long tmpDurationMs;
                if (c.isNull(mDurationMs)) {
                    tmpDurationMs = null;
                } else {
                    tmpDurationMs = c.getLong(mDurationMs);
                }
                item.mDurationMs = tmpDurationMs;

                String tmpDurationString;
                if (c.isNull(mDurationString)) {
                    tmpDurationString = null;
                } else {
                    tmpDurationString = c.getString(mDurationString);
                }
                item.mDurationString = tmpDurationString;

                String tmpGenre;
                if (c.isNull(mGenre)) {
                    tmpGenre = null;
                } else {
                    tmpGenre = c.getString(mGenre);
                }
                item.mGenre = tmpGenre;

                Integer mColorId1;

                if (c.isNull(mColorId)) {
                    mColorId1 = null;
                } else {
                    mColorId1 = c.getInt(mColorId);
                }
                item.colorId = mColorId1;

                Integer tmpIsDownloaded;
                if (c.isNull(mIsDownloaded)) {
                    tmpIsDownloaded = null;
                } else {
                    tmpIsDownloaded = c.getInt(mIsDownloaded);
                }

                Boolean tmpTu4;

                if (tmpIsDownloaded ==null){
                    tmpTu4 = null;
                }else {
                    tmpTu4 = tmpIsDownloaded != 0;
                }

                // The flags follow the same rule as root: NULL stays null, 0 becomes FALSE and any
                // other integer becomes TRUE.
                item.mIsDownloaded = tmpTu4;

                Integer tmpIsFolder;

                if (c.isNull(mIsFolder)) {
                    tmpIsFolder = null;
                } else {
                    tmpIsFolder = c.getInt(mIsFolder);
                }

                Boolean tmpTu5;

                if (tmpIsFolder ==null){
                    tmpTu5 = null;
                }else {
                    tmpTu5 = tmpIsFolder != 0;
                }

                item.mIsFolder = tmpTu5;

                Integer tmpIsUpdated;

                if (c.isNull(mIsUpdated)) {
                    tmpIsUpdated = null;
                } else {
                    tmpIsUpdated = c.getInt(mIsUpdated);
                }

                Boolean tmpTu6;

                if (tmpIsUpdated ==null){
                    tmpTu6 = null;
                }else {
                    tmpTu6 = tmpIsUpdated != 0;
                }

                item.mIsUpdated = tmpTu6;

                Long tmpParentRemoteId;
                if (c.isNull(mParentId)) {
                    tmpParentRemoteId = null;
                } else {
                    tmpParentRemoteId = c.getLong(mParentId);
                }
                item.mParentId = tmpParentRemoteId;

                String tmpTitle;
                if (c.isNull(mTitle)) {
                    tmpTitle = null;
                } else {
                    tmpTitle = c.getString(mTitle);
                }
                item.mTitle = tmpTitle;

                Integer mDetectedFilesNumber1;

                if (c.isNull(mDetectedFilesNumber)) {
                    mDetectedFilesNumber1 = null;
                } else {
                    mDetectedFilesNumber1 = c.getInt(mDetectedFilesNumber);
                }
                item.detectedFilesNumber = mDetectedFilesNumber1;

                Integer tmpTotalAudioFileAmount;
                if (c.isNull(mTotalAudioFileAmount)) {
                    tmpTotalAudioFileAmount = null;
                } else {
                    tmpTotalAudioFileAmount = c.getInt(mTotalAudioFileAmount);
                }
                item.totalAudioFilesAmount = tmpTotalAudioFileAmount;

                String tmpUsername;
                if (c.isNull(mUsername)) {
                    tmpUsername = null;
                } else {
                    tmpUsername = c.getString(mUsername);
                }
                item.username = tmpUsername;

                String tmpPassword;
                if (c.isNull(mPassword)) {
                    tmpPassword = null;
                } else {
                    tmpPassword = c.getString(mPassword);
                }
                item.password = tmpPassword;

                String tmpThumbnailLink;
                if (c.isNull(mThumbnailImageLink)) {
                    tmpThumbnailLink = null;
                } else {
                    tmpThumbnailLink = c.getString(mThumbnailImageLink);
                }
                item.thumbnailImageLink = tmpThumbnailLink;

                Integer tmpExpanded;
                if (c.isNull(mExpanded)) {
                    tmpExpanded = null;
                } else {
                    tmpExpanded = c.getInt(mExpanded);
                }
                Boolean tmpTu7;
                if (tmpExpanded ==null){
                    tmpTu7 = null;
                }else {
                    tmpTu7 = tmpExpanded != 0;
                }

                item.expanded = tmpTu7;

                Long tmpTrackDeezerId;
                if (c.isNull(mTrackDeezerId)) {
                    tmpTrackDeezerId = null;
                } else {
                    tmpTrackDeezerId = c.getLong(mTrackDeezerId);
                }
                item.trackDeezerId = tmpTrackDeezerId;

                Integer mAlbumDeezerId1;

                if (c.isNull(mAlbumDeezerId)) {
                    mAlbumDeezerId1 = null;
                } else {
                    mAlbumDeezerId1 = c.getInt(mAlbumDeezerId);
                }
                item.albumDeezerId = mAlbumDeezerId1;

                Integer mArtistDeezerId1;

                if (c.isNull(mArtistDeezerId)) {
                    mArtistDeezerId1 = null;
                } else {
                    mArtistDeezerId1 = c.getInt(mArtistDeezerId);
                }
                item.artistDeezerId = mArtistDeezerId1;

                Integer mYear1;

                if (c.isNull(mYear)) {
                    mYear1 = null;
                } else {
                    mYear1 = c.getInt(mYear);
                }
                item.mYear = mYear1;

                Integer tmpTrashedInt;
                if (c.isNull(mTrashed)) {
                    tmpTrashedInt = null;
                } else {
                    tmpTrashedInt = c.getInt(mTrashed);
                }

                Boolean tmpTu8;

                if (tmpTrashedInt ==null){
                    tmpTu8 = null;
                }else {
                    tmpTu8 = tmpTrashedInt != 0;
                }

                item.setTrashed(tmpTu8);

                Integer tmpExplicitlyTrashedInt;
                if (c.isNull(mExplicitlyTrashed)) {
                    tmpExplicitlyTrashedInt = null;
                } else {
                    tmpExplicitlyTrashedInt = c.getInt(mExplicitlyTrashed);
                }

                Boolean tmpTu9;

                if (tmpExplicitlyTrashedInt ==null){
                    tmpTu9 = null;
                }else {
                    tmpTu9 = tmpExplicitlyTrashedInt != 0;
                }

                item.setExplicitlyTrashed(tmpTu9);

                Integer mTrackNumber1;

                if (c.isNull(mTrackNumber)) {
                    mTrackNumber1 = null;
                } else {
                    mTrackNumber1 = c.getInt(mTrackNumber);
                }
                item.trackNumber = mTrackNumber1;

                Long tmpStartPositionMs;
                if (c.isNull(mStartPositionMs)) {
                    tmpStartPositionMs = null;
                } else {
                    tmpStartPositionMs = c.getLong(mStartPositionMs);
                }
                item.startPosition = tmpStartPositionMs;

                Long tmpEndPositionMs;
                if (c.isNull(mEndPositionMs)) {
                    tmpEndPositionMs = null;
                } else {
                    tmpEndPositionMs = c.getLong(mEndPositionMs);
                }
                item.endPosition = tmpEndPositionMs;

                String tmpMainLink;
                if (c.isNull(mMainLink)) {
                    tmpMainLink = null;
                } else {
                    tmpMainLink = c.getString(mMainLink);
                }
                item.mainLink = tmpMainLink;

                Long tmpDeviceMediaId;
                if (c.isNull(mDeviceMediaId)) {
                    tmpDeviceMediaId = null;
                } else {
                    tmpDeviceMediaId = c.getLong(mDeviceMediaId);
                }
                item.deviceMediaId = tmpDeviceMediaId;

                Long tmpDeviceFileId;
                if (c.isNull(mDeviceFileId)) {
                    tmpDeviceFileId = null;
                } else {
                    tmpDeviceFileId = c.getLong(mDeviceFileId);
                }
                item.deviceFileId = tmpDeviceFileId;

                // Unlike every other FileViewModel reader in this class, directory_type is
                // converted with FileDao.toDirectoryType here; the column is read with no isNull
                // check.
                item.directoryType = FileDao.toDirectoryType(c.getString(mDirectoryTypeString));
                // last_seen_timestamp is read into a primitive long, so this member always holds a
                // number.
                item.lastSeenTimestamp = c.getLong(mLastSeenTimestamp);

                // In these ternaries one branch is null and the other a primitive, so the
                // expression's type is the boxed Integer or Long and a NULL column yields null
                // without any unboxing.
                item.sampleRateInt = c.isNull(sampleRateIntCol) ? null : c.getInt(sampleRateIntCol);
                item.bitrateInt = c.isNull(bitrateIntCol) ? null : c.getInt(bitrateIntCol);
                item.format = c.isNull(formatCol) ? null : c.getString(formatCol);
                item.subDirCount = c.isNull(subDirCountCol) ? null : c.getInt(subDirCountCol);
                item.audioFileCount = c.isNull(audioFileCountCol) ? null : c.getInt(audioFileCountCol);
                item.mLastModifiedDate = c.isNull(lastModifiedDateCol) ? null : c.getLong(lastModifiedDateCol);

                list.add(item);
            }
            // Returned from inside the try; the finally below still closes the cursor and releases
            // the query before the caller receives the list.
            return list;
        } finally {
            // the query is released together with its cursor, also when reading fails
            c.close();
            query.release();
        }
    }

    // ---- from the piece FileListLoader3.4 ----
    private final Object loadFiles2() {
        // Kind 5: name-based FileViewModel mapping through CursorColumns.columnIndex, using the
        // DAO's converter instance for dt2 and time. The result is returned as a List, and only
        // the cursor is closed, leaving the query to finalize().
        final FileDao _dao_this = this.source;
        // Fetched once before the query and reused on every row.
        final DateConverter dateConverter = _dao_this.dateConverter;
        final SqlQuery _sql_sqlQuery = this.query;
        // Opened before the try with DbUtil.query; listFiles is assigned inside the try and read
        // only after the finally.
        final Cursor cursorAllAudioFiles = DbUtil.query(_dao_this.database, _sql_sqlQuery, false);
        List<FileViewModel> listFiles;
        try {
            // Positions are looked up with CursorColumns.columnIndex, one of several lookup
            // helpers used across these readers; what it yields for an absent name is up to that
            // helper, and the index is then used as is.
            final int _sql_fId = CursorColumns.columnIndex(cursorAllAudioFiles, "fId");
            final int _sql_dt1 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt1");
            final int _sql_dt2 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt2");
            final int _sql_dt3 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt3");
            final int _sql_file_kind = CursorColumns.columnIndex(cursorAllAudioFiles, "file_kind");
            final int _sql_file_link = CursorColumns.columnIndex(cursorAllAudioFiles, "file_link");
            final int _sql_drive_name = CursorColumns.columnIndex(cursorAllAudioFiles, "drive_name");
            final int _sql_drive_display_name = CursorColumns.columnIndex(cursorAllAudioFiles, "drive_display_name");
            final int _sql_file_id = CursorColumns.columnIndex(cursorAllAudioFiles, "file_id");
            final int _sql_file_name = CursorColumns.columnIndex(cursorAllAudioFiles, "file_name");
            final int _sql_file_mimeType = CursorColumns.columnIndex(cursorAllAudioFiles, "file_mimeType");
            final int _sql_type = CursorColumns.columnIndex(cursorAllAudioFiles, "type");
            final int _sql_parent_id = CursorColumns.columnIndex(cursorAllAudioFiles, "parent_id");
            final int _sql_play_url = CursorColumns.columnIndex(cursorAllAudioFiles, "play_url");
            final int _sql_file_ext = CursorColumns.columnIndex(cursorAllAudioFiles, "file_ext");
            final int _sql_root = CursorColumns.columnIndex(cursorAllAudioFiles, "root");
            final int _sql_size = CursorColumns.columnIndex(cursorAllAudioFiles, "size");
            final int _sql_time = CursorColumns.columnIndex(cursorAllAudioFiles, "time");
            final int _sql_mAlbum = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbum");
            final int _sql_mAlbumID = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumID");
            final int _sql_mAlbumArtist = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumArtist");
            final int _sql_mAlbumArtistID = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumArtistID");
            final int _sql_mAuthor = CursorColumns.columnIndex(cursorAllAudioFiles, "mAuthor");
            final int _sql_mComposer = CursorColumns.columnIndex(cursorAllAudioFiles, "mComposer");
            final int _sql_mWriter = CursorColumns.columnIndex(cursorAllAudioFiles, "mWriter");
            final int _sql_mArtist = CursorColumns.columnIndex(cursorAllAudioFiles, "mArtist");
            final int _sql_mArtistID = CursorColumns.columnIndex(cursorAllAudioFiles, "mArtistID");
            final int _sql_mCloudId = CursorColumns.columnIndex(cursorAllAudioFiles, "mCloudId");
            final int _sql_mCloudName = CursorColumns.columnIndex(cursorAllAudioFiles, "mCloudName");
            final int _sql_bitrate = CursorColumns.columnIndex(cursorAllAudioFiles, "bitrate");
            final int _sql_samplerate = CursorColumns.columnIndex(cursorAllAudioFiles, "samplerate");
            final int _sql_driveId = CursorColumns.columnIndex(cursorAllAudioFiles, "driveId");
            final int _sql_mDurationMs = CursorColumns.columnIndex(cursorAllAudioFiles, "mDurationMs");
            final int _sql_mDurationString = CursorColumns.columnIndex(cursorAllAudioFiles, "mDurationString");
            final int _sql_mGenre = CursorColumns.columnIndex(cursorAllAudioFiles, "mGenre");
            final int _sql_color_id = CursorColumns.columnIndex(cursorAllAudioFiles, "color_id");
            final int _sql_mIsDownloaded = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsDownloaded");
            final int _sql_mIsFolder = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsFolder");
            final int _sql_mIsUpdated = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsUpdated");
            final int _sql_mParentId = CursorColumns.columnIndex(cursorAllAudioFiles, "mParentId");
            final int _sql_mTitle = CursorColumns.columnIndex(cursorAllAudioFiles, "mTitle");
            final int _sql_detectedfilesNumber = CursorColumns.columnIndex(cursorAllAudioFiles, "detectedfilesNumber");
            final int _sql_totalAudioFilesAmount = CursorColumns.columnIndex(cursorAllAudioFiles, "totalAudioFilesAmount");
            final int _sql_username = CursorColumns.columnIndex(cursorAllAudioFiles, "username");
            final int _sql_password = CursorColumns.columnIndex(cursorAllAudioFiles, "password");
            final int _sql_thumbnailimage_link = CursorColumns.columnIndex(cursorAllAudioFiles, "thumbnailimage_link");
            final int _sql_expanded = CursorColumns.columnIndex(cursorAllAudioFiles, "expanded");
            final int _sql_track_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "track_deezer_id");
            final int _sql_album_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "album_deezer_id");
            final int _sql_artist_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "artist_deezer_id");
            final int _sql_mYear = CursorColumns.columnIndex(cursorAllAudioFiles, "mYear");
            final int _sql_trashed = CursorColumns.columnIndex(cursorAllAudioFiles, "trashed");
            final int _sql_explicitly_trashed = CursorColumns.columnIndex(cursorAllAudioFiles, "explicitlyTrashed");
            final int _sql_track_number = CursorColumns.columnIndex(cursorAllAudioFiles, "track_number");
            final int _sql_start_position = CursorColumns.columnIndex(cursorAllAudioFiles, "start_position");
            final int _sql_end_position = CursorColumns.columnIndex(cursorAllAudioFiles, "end_position");
            final int _sql_main_link = CursorColumns.columnIndex(cursorAllAudioFiles, "main_link");
            final int _sql_deviceMediaId = CursorColumns.columnIndex(cursorAllAudioFiles, "deviceMediaId");
            final int _sql_deviceFileId = CursorColumns.columnIndex(cursorAllAudioFiles, "deviceFileId");
            final int _sql_directory_type = CursorColumns.columnIndex(cursorAllAudioFiles, "directory_type");
            final int _sql_last_seen_timestamp = CursorColumns.columnIndex(cursorAllAudioFiles, "last_seen_timestamp");
            final int _sql_sampleRateInt = CursorColumns.columnIndex(cursorAllAudioFiles, "sampleRateInt");
            final int _sql_bitrateInt = CursorColumns.columnIndex(cursorAllAudioFiles, "bitrateInt");
            final int _sql_format = CursorColumns.columnIndex(cursorAllAudioFiles, "format");
            final int _sql_sub_dir_count = CursorColumns.columnIndex(cursorAllAudioFiles, "sub_dir_count");
            final int _sql_audio_file_count = CursorColumns.columnIndex(cursorAllAudioFiles, "audio_file_count");
            final int _sql_mLastModifiedDate = CursorColumns.columnIndex(cursorAllAudioFiles, "mLastModifiedDate");
            // A raw List backed by an ArrayList sized to the row count; it is cast to List of
            // FileViewModel only at the end.
            final List result = new ArrayList(cursorAllAudioFiles.getCount());

            // The loop runs until moveToNext returns false, the same row-by-row pass as while
            // (moveToNext()) in the other readers.
            while(true) {
                if (!cursorAllAudioFiles.moveToNext()) {
                    break;
                }

                final FileViewModel item;
                // fv is filled and then assigned to item before being added, so both names refer
                // to the same object.
                final FileViewModel fv = new FileViewModel();
                fv.fId = cursorAllAudioFiles.getInt(_sql_fId);
                final Long dt1;
                if (cursorAllAudioFiles.isNull(_sql_dt1)) {
                    dt1 = null;
                } else {
                    dt1 = cursorAllAudioFiles.getLong(_sql_dt1);
                }
                fv.dt1 = dt1;
                final Long dt2;
                if (cursorAllAudioFiles.isNull(_sql_dt2)) {
                    dt2 = null;
                } else {
                    dt2 = cursorAllAudioFiles.getLong(_sql_dt2);
                }
                // dt2 and time are converted by the instance method of the DAO's converter here,
                // rather than the static call some readers use.
                fv.dt2 = dateConverter.fromLong(dt2);
                final String dt3;
                if (cursorAllAudioFiles.isNull(_sql_dt3)) {
                    dt3 = null;
                } else {
                    dt3 = cursorAllAudioFiles.getString(_sql_dt3);
                }
                fv.dt3 = dt3;
                final String fileKind;
                if (cursorAllAudioFiles.isNull(_sql_file_kind)) {
                    fileKind = null;
                } else {
                    fileKind = cursorAllAudioFiles.getString(_sql_file_kind);
                }
                // setFileKind, setFileMimeType, setType, setFileExt and setTime are the setter
                // family this reader shares with kind 3.
                fv.setFileKind(fileKind);
                final String fileLink;
                if (cursorAllAudioFiles.isNull(_sql_file_link)) {
                    fileLink = null;
                } else {
                    fileLink = cursorAllAudioFiles.getString(_sql_file_link);
                }
                fv.fileLink = fileLink;
                final String driveName;
                if (cursorAllAudioFiles.isNull(_sql_drive_name)) {
                    driveName = null;
                } else {
                    driveName = cursorAllAudioFiles.getString(_sql_drive_name);
                }
                fv.driveName = driveName;
                final String driveDisplayName;
                if (cursorAllAudioFiles.isNull(_sql_drive_display_name)) {
                    driveDisplayName = null;
                } else {
                    driveDisplayName = cursorAllAudioFiles.getString(_sql_drive_display_name);
                }
                fv.driveDisplayName = driveDisplayName;
                final String fileId;
                if (cursorAllAudioFiles.isNull(_sql_file_id)) {
                    fileId = null;
                } else {
                    fileId = cursorAllAudioFiles.getString(_sql_file_id);
                }
                fv.setFileId(fileId);
                final String fileName;
                if (cursorAllAudioFiles.isNull(_sql_file_name)) {
                    fileName = null;
                } else {
                    fileName = cursorAllAudioFiles.getString(_sql_file_name);
                }
                fv.setFileName(fileName);
                final String fileMimeType;
                if (cursorAllAudioFiles.isNull(_sql_file_mimeType)) {
                    fileMimeType = null;
                } else {
                    fileMimeType = cursorAllAudioFiles.getString(_sql_file_mimeType);
                }
                fv.setFileMimeType(fileMimeType);
                final String type;
                if (cursorAllAudioFiles.isNull(_sql_type)) {
                    type = null;
                } else {
                    type = cursorAllAudioFiles.getString(_sql_type);
                }
                fv.setType(type);
                final String parentId;
                if (cursorAllAudioFiles.isNull(_sql_parent_id)) {
                    parentId = null;
                } else {
                    parentId = cursorAllAudioFiles.getString(_sql_parent_id);
                }
                fv.parentId = parentId;
                final String playUrl;
                if (cursorAllAudioFiles.isNull(_sql_play_url)) {
                    playUrl = null;
                } else {
                    playUrl = cursorAllAudioFiles.getString(_sql_play_url);
                }
                fv.playUrl = playUrl;
                final String fileExt;
                if (cursorAllAudioFiles.isNull(_sql_file_ext)) {
                    fileExt = null;
                } else {
                    fileExt = cursorAllAudioFiles.getString(_sql_file_ext);
                }
                fv.setFileExt(fileExt);
                final Integer rootInt;
                if (cursorAllAudioFiles.isNull(_sql_root)) {
                    rootInt = null;
                } else {
                    rootInt = cursorAllAudioFiles.getInt(_sql_root);
                }
                Boolean root;
                if (rootInt == null) {
                    root = null;
                } else {
                    // The nested test produces the same result as rootInt != 0: for example 4
                    // gives true and 0 gives false.
                    final boolean isRoot;
                    if (rootInt != 0) {
                        isRoot = true;
                    } else {
                        isRoot = false;
                    }

                    root = isRoot;
                }

                fv.setRoot(root);
                final Long size;
                if (cursorAllAudioFiles.isNull(_sql_size)) {
                    size = null;
                } else {
                    size = cursorAllAudioFiles.getLong(_sql_size);
                }
                fv.setSize(size);
                final Long time;
                if (cursorAllAudioFiles.isNull(_sql_time)) {
                    time = null;
                } else {
                    time = cursorAllAudioFiles.getLong(_sql_time);
                }
                fv.setTime(dateConverter.fromLong(time));
                final String mAlbum;
                if (cursorAllAudioFiles.isNull(_sql_mAlbum)) {
                    mAlbum = null;
                } else {
                    mAlbum = cursorAllAudioFiles.getString(_sql_mAlbum);
                }
                fv.mAlbum = mAlbum;
                final Integer mAlbumID;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumID)) {
                    mAlbumID = null;
                } else {
                    mAlbumID = cursorAllAudioFiles.getInt(_sql_mAlbumID);
                }
                fv.mAlbumID = mAlbumID;
                final String mAlbumArtist;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumArtist)) {
                    mAlbumArtist = null;
                } else {
                    mAlbumArtist = cursorAllAudioFiles.getString(_sql_mAlbumArtist);
                }
                fv.mAlbumArtist = mAlbumArtist;
                final Integer mAlbumArtistID;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumArtistID)) {
                    mAlbumArtistID = null;
                } else {
                    mAlbumArtistID = cursorAllAudioFiles.getInt(_sql_mAlbumArtistID);
                }
                fv.mAlbumArtistID = mAlbumArtistID;
                final String mAuthor;
                if (cursorAllAudioFiles.isNull(_sql_mAuthor)) {
                    mAuthor = null;
                } else {
                    mAuthor = cursorAllAudioFiles.getString(_sql_mAuthor);
                }
                fv.mAuthor = mAuthor;
                final String mComposer;
                if (cursorAllAudioFiles.isNull(_sql_mComposer)) {
                    mComposer = null;
                } else {
                    mComposer = cursorAllAudioFiles.getString(_sql_mComposer);
                }
                fv.mComposer = mComposer;
                final String mWriter;
                if (cursorAllAudioFiles.isNull(_sql_mWriter)) {
                    mWriter = null;
                } else {
                    mWriter = cursorAllAudioFiles.getString(_sql_mWriter);
                }
                fv.mWriter = mWriter;
                final String mArtist;
                if (cursorAllAudioFiles.isNull(_sql_mArtist)) {
                    mArtist = null;
                } else {
                    mArtist = cursorAllAudioFiles.getString(_sql_mArtist);
                }
                fv.mArtist = mArtist;
                final Integer mArtistID;
                if (cursorAllAudioFiles.isNull(_sql_mArtistID)) {
                    mArtistID = null;
                } else {
                    mArtistID = cursorAllAudioFiles.getInt(_sql_mArtistID);
                }
                fv.mArtistID = mArtistID;
                final Integer mCloudId;
                if (cursorAllAudioFiles.isNull(_sql_mCloudId)) {
                    mCloudId = null;
                } else {
                    mCloudId = cursorAllAudioFiles.getInt(_sql_mCloudId);
                }
                fv.mCloudId = mCloudId;
                final String mCloudName;
                if (cursorAllAudioFiles.isNull(_sql_mCloudName)) {
                    mCloudName = null;
                } else {
                    mCloudName = cursorAllAudioFiles.getString(_sql_mCloudName);
                }
                fv.mCloudName = mCloudName;
                final String bitrate;
                if (cursorAllAudioFiles.isNull(_sql_bitrate)) {
                    bitrate = null;
                } else {
                    bitrate = cursorAllAudioFiles.getString(_sql_bitrate);
                }
                fv.bitrate = bitrate;
                final String samplerate;
                if (cursorAllAudioFiles.isNull(_sql_samplerate)) {
                    samplerate = null;
                } else {
                    samplerate = cursorAllAudioFiles.getString(_sql_samplerate);
                }
                fv.samplerate = samplerate;
                final Integer driveId;
                if (cursorAllAudioFiles.isNull(_sql_driveId)) {
                    driveId = null;
                } else {
                    driveId = cursorAllAudioFiles.getInt(_sql_driveId);
                }
                fv.driveId = driveId;
                final Long mDurationMs;
                if (cursorAllAudioFiles.isNull(_sql_mDurationMs)) {
                    mDurationMs = null;
                } else {
                    mDurationMs = cursorAllAudioFiles.getLong(_sql_mDurationMs);
                }
                fv.mDurationMs = mDurationMs;
                final String mDurationString;
                if (cursorAllAudioFiles.isNull(_sql_mDurationString)) {
                    mDurationString = null;
                } else {
                    mDurationString = cursorAllAudioFiles.getString(_sql_mDurationString);
                }
                fv.mDurationString = mDurationString;
                final String mGenre;
                if (cursorAllAudioFiles.isNull(_sql_mGenre)) {
                    mGenre = null;
                } else {
                    mGenre = cursorAllAudioFiles.getString(_sql_mGenre);
                }
                fv.mGenre = mGenre;
                final Integer colorId;
                if (cursorAllAudioFiles.isNull(_sql_color_id)) {
                    colorId = null;
                } else {
                    colorId = cursorAllAudioFiles.getInt(_sql_color_id);
                }
                fv.colorId = colorId;
                final Integer isDownloadedInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsDownloaded)) {
                    isDownloadedInt = null;
                } else {
                    isDownloadedInt = cursorAllAudioFiles.getInt(_sql_mIsDownloaded);
                }
                Boolean mIsDownloaded;
                if (isDownloadedInt == null) {
                    mIsDownloaded = null;
                } else {
                    mIsDownloaded = isDownloadedInt != 0;
                }

                fv.mIsDownloaded = mIsDownloaded;
                final Integer isFolderInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsFolder)) {
                    isFolderInt = null;
                } else {
                    isFolderInt = cursorAllAudioFiles.getInt(_sql_mIsFolder);
                }
                Boolean mIsFolder;
                if (isFolderInt == null) {
                    mIsFolder = null;
                } else {
                    mIsFolder = isFolderInt != 0;
                }

                fv.mIsFolder = mIsFolder;
                final Integer isUpdatedInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsUpdated)) {
                    isUpdatedInt = null;
                } else {
                    isUpdatedInt = cursorAllAudioFiles.getInt(_sql_mIsUpdated);
                }
                Boolean mIsUpdated;
                if (isUpdatedInt == null) {
                    mIsUpdated = null;
                } else {
                    mIsUpdated = isUpdatedInt != 0;
                }

                fv.mIsUpdated = mIsUpdated;
                final Long mParentId;
                if (cursorAllAudioFiles.isNull(_sql_mParentId)) {
                    mParentId = null;
                } else {
                    mParentId = cursorAllAudioFiles.getLong(_sql_mParentId);
                }
                fv.mParentId = mParentId;
                final String mTitle;
                if (cursorAllAudioFiles.isNull(_sql_mTitle)) {
                    mTitle = null;
                } else {
                    mTitle = cursorAllAudioFiles.getString(_sql_mTitle);
                }
                fv.mTitle = mTitle;
                final Integer detectedfilesNumber;
                if (cursorAllAudioFiles.isNull(_sql_detectedfilesNumber)) {
                    detectedfilesNumber = null;
                } else {
                    detectedfilesNumber = cursorAllAudioFiles.getInt(_sql_detectedfilesNumber);
                }
                // Stored into detectedfilesNumber with a lower-case f, a different member name
                // from the detectedFilesNumber used by kinds 0, 3, 4 and 21.
                fv.detectedfilesNumber = detectedfilesNumber;
                final Integer totalAudioFilesAmount;
                if (cursorAllAudioFiles.isNull(_sql_totalAudioFilesAmount)) {
                    totalAudioFilesAmount = null;
                } else {
                    totalAudioFilesAmount = cursorAllAudioFiles.getInt(_sql_totalAudioFilesAmount);
                }
                fv.totalAudioFilesAmount = totalAudioFilesAmount;
                final String username;
                if (cursorAllAudioFiles.isNull(_sql_username)) {
                    username = null;
                } else {
                    username = cursorAllAudioFiles.getString(_sql_username);
                }
                fv.username = username;
                final String password;
                if (cursorAllAudioFiles.isNull(_sql_password)) {
                    password = null;
                } else {
                    password = cursorAllAudioFiles.getString(_sql_password);
                }
                fv.password = password;
                final String thumbnailImageLink;
                if (cursorAllAudioFiles.isNull(_sql_thumbnailimage_link)) {
                    thumbnailImageLink = null;
                } else {
                    thumbnailImageLink = cursorAllAudioFiles.getString(_sql_thumbnailimage_link);
                }
                fv.thumbnailImageLink = thumbnailImageLink;
                final Integer expandedInt;
                if (cursorAllAudioFiles.isNull(_sql_expanded)) {
                    expandedInt = null;
                } else {
                    expandedInt = cursorAllAudioFiles.getInt(_sql_expanded);
                }
                Boolean expanded;
                if (expandedInt == null) {
                    expanded = null;
                } else {
                    expanded = expandedInt != 0;
                }

                fv.expanded = expanded;
                final Long trackDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_track_deezer_id)) {
                    trackDeezerId = null;
                } else {
                    trackDeezerId = cursorAllAudioFiles.getLong(_sql_track_deezer_id);
                }
                fv.trackDeezerId = trackDeezerId;
                final Integer albumDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_album_deezer_id)) {
                    albumDeezerId = null;
                } else {
                    albumDeezerId = cursorAllAudioFiles.getInt(_sql_album_deezer_id);
                }
                fv.albumDeezerId = albumDeezerId;
                final Integer artistDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_artist_deezer_id)) {
                    artistDeezerId = null;
                } else {
                    artistDeezerId = cursorAllAudioFiles.getInt(_sql_artist_deezer_id);
                }
                fv.artistDeezerId = artistDeezerId;
                final Integer mYear;
                if (cursorAllAudioFiles.isNull(_sql_mYear)) {
                    mYear = null;
                } else {
                    mYear = cursorAllAudioFiles.getInt(_sql_mYear);
                }
                fv.mYear = mYear;
                final Integer trashedInt;
                if (cursorAllAudioFiles.isNull(_sql_trashed)) {
                    trashedInt = null;
                } else {
                    trashedInt = cursorAllAudioFiles.getInt(_sql_trashed);
                }
                Boolean trashed;
                if (trashedInt == null) {
                    trashed = null;
                } else {
                    trashed = trashedInt != 0;
                }

                fv.setTrashed(trashed);
                final Integer explicitlyTrashedInt;
                if (cursorAllAudioFiles.isNull(_sql_explicitly_trashed)) {
                    explicitlyTrashedInt = null;
                } else {
                    explicitlyTrashedInt = cursorAllAudioFiles.getInt(_sql_explicitly_trashed);
                }
                Boolean explicitlyTrashed;
                if (explicitlyTrashedInt == null) {
                    explicitlyTrashed = null;
                } else {
                    final boolean isExplicitlyTrashed;
                    if (explicitlyTrashedInt != 0) {
                        isExplicitlyTrashed = true;
                    } else {
                        isExplicitlyTrashed = false;
                    }

                    explicitlyTrashed = isExplicitlyTrashed;
                }

                fv.setExplicitlyTrashed(explicitlyTrashed);
                final Integer trackNumber;
                if (cursorAllAudioFiles.isNull(_sql_track_number)) {
                    trackNumber = null;
                } else {
                    trackNumber = cursorAllAudioFiles.getInt(_sql_track_number);
                }
                fv.trackNumber = trackNumber;
                final Long startPosition;
                if (cursorAllAudioFiles.isNull(_sql_start_position)) {
                    startPosition = null;
                } else {
                    startPosition = cursorAllAudioFiles.getLong(_sql_start_position);
                }
                fv.startPosition = startPosition;
                final Long endPosition;
                if (cursorAllAudioFiles.isNull(_sql_end_position)) {
                    endPosition = null;
                } else {
                    endPosition = cursorAllAudioFiles.getLong(_sql_end_position);
                }
                fv.endPosition = endPosition;
                final String mainLink;
                if (cursorAllAudioFiles.isNull(_sql_main_link)) {
                    mainLink = null;
                } else {
                    mainLink = cursorAllAudioFiles.getString(_sql_main_link);
                }
                fv.mainLink = mainLink;
                final Long deviceMediaId;
                if (cursorAllAudioFiles.isNull(_sql_deviceMediaId)) {
                    deviceMediaId = null;
                } else {
                    deviceMediaId = cursorAllAudioFiles.getLong(_sql_deviceMediaId);
                }
                fv.deviceMediaId = deviceMediaId;
                final Long deviceFileId;
                if (cursorAllAudioFiles.isNull(_sql_deviceFileId)) {
                    deviceFileId = null;
                } else {
                    deviceFileId = cursorAllAudioFiles.getLong(_sql_deviceFileId);
                }
                fv.deviceFileId = deviceFileId;
                // directory_type is read without an isNull check and converted with
                // stringToDirectoryType.
                fv.directoryType = FileDao.stringToDirectoryType(cursorAllAudioFiles.getString(_sql_directory_type));
                // last_seen_timestamp is read into a primitive long with no NULL check.
                fv.lastSeenTimestamp = cursorAllAudioFiles.getLong(_sql_last_seen_timestamp);
                final Integer sampleRateInt;
                if (cursorAllAudioFiles.isNull(_sql_sampleRateInt)) {
                    sampleRateInt = null;
                } else {
                    sampleRateInt = cursorAllAudioFiles.getInt(_sql_sampleRateInt);
                }

                fv.sampleRateInt = sampleRateInt;
                final Integer bitrateInt;
                if (cursorAllAudioFiles.isNull(_sql_bitrateInt)) {
                    bitrateInt = null;
                } else {
                    bitrateInt = cursorAllAudioFiles.getInt(_sql_bitrateInt);
                }
                fv.bitrateInt = bitrateInt;
                final String format;
                if (cursorAllAudioFiles.isNull(_sql_format)) {
                    format = null;
                } else {
                    format = cursorAllAudioFiles.getString(_sql_format);
                }
                fv.format = format;
                final Integer subDirCount;
                if (cursorAllAudioFiles.isNull(_sql_sub_dir_count)) {
                    subDirCount = null;
                } else {
                    subDirCount = cursorAllAudioFiles.getInt(_sql_sub_dir_count);
                }
                fv.subDirCount = subDirCount;
                final Integer audioFileCount;
                if (cursorAllAudioFiles.isNull(_sql_audio_file_count)) {
                    audioFileCount = null;
                } else {
                    audioFileCount = cursorAllAudioFiles.getInt(_sql_audio_file_count);
                }
                fv.audioFileCount = audioFileCount;
                final Long mLastModifiedDate;
                if (cursorAllAudioFiles.isNull(_sql_mLastModifiedDate)) {
                    mLastModifiedDate = null;
                } else {
                    mLastModifiedDate = cursorAllAudioFiles.getLong(_sql_mLastModifiedDate);
                }
                fv.mLastModifiedDate = mLastModifiedDate;
                item = fv;

                result.add(item);
            }

            // The unchecked cast changes only the static type; the object is the same ArrayList
            // built above.
            listFiles = (List) result;
        } finally {
            // No release here: kind 5's query waits for finalize().
            cursorAllAudioFiles.close();
        }
        // listFiles is always assigned when this line runs, since reaching it means the try
        // finished normally.
        return listFiles;
    }

    /**
     * Kind 6: positional SearchResults mapping with the same column handling as kinds 1, 2 and 7,
     * written as ternaries that box through the conditional's type. It closes only the cursor,
     * leaving the query to finalize().
     */
    private final Object loadSearchResults2(){
        final FileDao _dao_this = this.source;
        final SqlQuery _sql_sqlQuery = this.query;

        // Opened before the try, so a failing DbUtil.query skips the close in the finally.
        Cursor cursorGetSearchedFiles = DbUtil.query(_dao_this.database, _sql_sqlQuery, false);

        List<SearchResults> result;
        try{
            // Sized from the row count; zero rows give an empty list.
            result = new ArrayList<>(cursorGetSearchedFiles.getCount());

            // Columns are read by position; the constructor takes column 25 before columns 20 to 24.
            while(cursorGetSearchedFiles.moveToNext()){
                final SearchResults item;
                // Here isNull(6) ? null : getInt(6) has type Integer, and isNull(15) ? null :
                // getInt(15) != 0 has type Boolean, so NULLs reach the constructor as null; for
                // example a 0 in column 15 arrives as FALSE and a 4 as TRUE.
                final SearchResults sr_obj = new SearchResults(
                        cursorGetSearchedFiles.getInt(0),
                        cursorGetSearchedFiles.isNull(1) ? null : cursorGetSearchedFiles.getString(1) ,
                        cursorGetSearchedFiles.isNull(2) ? null : cursorGetSearchedFiles.getString(2),
                        cursorGetSearchedFiles.isNull(3) ? null : cursorGetSearchedFiles.getString(3),
                        cursorGetSearchedFiles.isNull(4) ? null : cursorGetSearchedFiles.getString(4),
                        cursorGetSearchedFiles.isNull(5) ? null : cursorGetSearchedFiles.getString(5),
                        cursorGetSearchedFiles.isNull(6) ? null : cursorGetSearchedFiles.getInt(6),
                        cursorGetSearchedFiles.isNull(7) ? null : cursorGetSearchedFiles.getString(7),
                        cursorGetSearchedFiles.isNull(8) ? null : cursorGetSearchedFiles.getString(8),
                        cursorGetSearchedFiles.isNull(9) ? null : cursorGetSearchedFiles.getString(9),
                        cursorGetSearchedFiles.isNull(10) ? null : cursorGetSearchedFiles.getInt(10),
                        cursorGetSearchedFiles.isNull(11) ? null : cursorGetSearchedFiles.getInt(11),
                        cursorGetSearchedFiles.isNull(12) ? null : cursorGetSearchedFiles.getLong(12),
                        cursorGetSearchedFiles.getInt(13),
                        cursorGetSearchedFiles.getInt(14),
                        cursorGetSearchedFiles.isNull(15) ? null : cursorGetSearchedFiles.getInt(15) != 0,
                        cursorGetSearchedFiles.getInt(16) != 0,
                        cursorGetSearchedFiles.isNull(17) ? null : cursorGetSearchedFiles.getLong(17),
                        cursorGetSearchedFiles.isNull(18) ? null : cursorGetSearchedFiles.getString(18),
                        cursorGetSearchedFiles.isNull(19) ? null : cursorGetSearchedFiles.getInt(19),
                        cursorGetSearchedFiles.isNull(25) ? null : cursorGetSearchedFiles.getString(25),
                        cursorGetSearchedFiles.isNull(20) ? null : cursorGetSearchedFiles.getLong(20),
                        cursorGetSearchedFiles.isNull(21) ? null : cursorGetSearchedFiles.getLong(21),
                        cursorGetSearchedFiles.isNull(22) ? null : cursorGetSearchedFiles.getString(22),
                        cursorGetSearchedFiles.isNull(23) ? null : cursorGetSearchedFiles.getString(23),
                        cursorGetSearchedFiles.isNull(24) ? null : cursorGetSearchedFiles.getLong(24),
                        null
                );item = sr_obj; result.add(item);
            }
        }finally {
            // Only the cursor is closed; the query stays for finalize(), which lists kind 6.
            cursorGetSearchedFiles.close();
        }

        return result;
    }


    // ---- from the piece FileListLoader3.5 ----

    // Maps every row of the query, by column position, to a SearchResults entry.
    private final Object runKind7() {
        // Opens the cursor on source.__db rather than source.database, and closes only the cursor;
        // kind 7's query is released by finalize().
        final Cursor _cursor = DbUtil.query(source.__db, query, false);
        try {
            // Sized from getCount; an empty result returns an empty list.
            final List<SearchResults> _result = new ArrayList<SearchResults>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchResults _item;
                // Argument order matches the other positional readers: column 25 sits between
                // columns 19 and 20 and the last argument is null. Columns 13, 14 and 16 are read
                // as primitives, so a NULL in them is not kept as null.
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
                _result.add(_item);
            }
            // Returned from the try; the finally closes the cursor before the caller gets the
            // list.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Reads the first row, if there is one, into a FileViewModel; null otherwise.
    private final Object loadFileViewModel() {
        // Uses source.__dateConverter and source.__db rather than dateConverter and database; the
        // date columns go through this converter instance.
        final DateConverter _dateConverter = source.__dateConverter;
        final Cursor _cursor = DbUtil.query(source.__db, query, false);
        try {
            // Lookups go through CursorHelper.getColumnIndexOrThrow and run before moveToFirst, so
            // they happen even when there is no row.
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
            final int _cursorIndexOfTypeName = CursorHelper.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfParentId = CursorHelper.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfPlayUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "play_url");
            final int _cursorIndexOfFileExtension = CursorHelper.getColumnIndexOrThrow(_cursor, "file_ext");
            final int _cursorIndexOfRoot = CursorHelper.getColumnIndexOrThrow(_cursor, "root");
            final int _cursorIndexOfSize = CursorHelper.getColumnIndexOrThrow(_cursor, "size");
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
            final int _cursorIndexOfSortKey = CursorHelper.getColumnIndexOrThrow(_cursor, "mLastModifiedDate");
            final FileViewModel _result;
            // Only the first row is read; any later rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new FileViewModel();
                _result.internalId = _cursor.getInt(_cursorIndexOfFId);
                // Members here follow the naming of loadSingleFile, such as internalId, timestamp,
                // date, dateText, link and album, except that the three flags go into downloaded,
                // folder and updated rather than isDownloaded, isFolder and isUpdated.
                _result.timestamp = _cursor.isNull(_cursorIndexOfDt1) ? null : _cursor.getLong(_cursorIndexOfDt1);
                final Long _tmp = _cursor.isNull(_cursorIndexOfDt2) ? null : _cursor.getLong(_cursorIndexOfDt2);
                // dt2 goes through the converter's instance fromLong, unlike loadSingleFile, which
                // uses the static call.
                _result.date = _dateConverter.fromLong(_tmp);
                _result.dateText = _cursor.isNull(_cursorIndexOfDt3) ? null : _cursor.getString(_cursorIndexOfDt3);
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
                final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfRoot) ? null : _cursor.getInt(_cursorIndexOfRoot);
                // A NULL root reaches setRoot as null, 0 as FALSE and any other integer as TRUE.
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
                // directory_type is converted by stringToDirectoryType without a NULL check.
                _result.directoryType = FileDao.stringToDirectoryType(_cursor.getString(_cursorIndexOfDirectoryType));
                _result.lastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                _result.sampleRateInt = _cursor.isNull(_cursorIndexOfSampleRateInt) ? null : _cursor.getInt(_cursorIndexOfSampleRateInt);
                _result.bitrateInt = _cursor.isNull(_cursorIndexOfBitrateInt) ? null : _cursor.getInt(_cursorIndexOfBitrateInt);
                _result.format = _cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat);
                _result.subDirCount = _cursor.isNull(_cursorIndexOfSubDirCount) ? null : _cursor.getInt(_cursorIndexOfSubDirCount);
                _result.audioFileCount = _cursor.isNull(_cursorIndexOfAudioFileCount) ? null : _cursor.getInt(_cursorIndexOfAudioFileCount);
                // mLastModifiedDate is stored as sortKey, as in loadSingleFile.
                _result.sortKey = _cursor.isNull(_cursorIndexOfSortKey) ? null : _cursor.getLong(_cursorIndexOfSortKey);
            } else {
                // With no rows the method returns null, not an empty value.
                _result = null;
            }
            return _result;
        } finally {
            // The query is not released here; finalize() does that for kind 8.
            _cursor.close();
        }
    }

    // ---- from the piece FileListLoader3.6 ----
   public final int queryType;
   /**
    * Set by the constructor to the same FileDao as source, so the readers below that go through
    * fileDao query source's database and read its converter.
    */
   public final FileDao fileDao;

   // Reads every row of the query into a FileViewModel.
   private final Object loadFileModels() {
      // Reads through fileDao, the same FileDao as source. It closes only the cursor, so kind 10's
      // query is released by finalize().
      SqlQuery query = this.query;
      DateConverter dateConverter = fileDao.dateConverter;
      AppDatabase_Impl database = fileDao.database;
      // Opened before the try; if DbUtil.query throws, no finally runs here.
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<FileViewModel> arrayList;
      try {
         // Lookups use CursorColumns.getColumnIndexOrThrow, once for each name before iterating.
         int cursorIndexOfFId = CursorColumns.getColumnIndexOrThrow(useLocks, "fId");
         int cursorIndexOfDt1 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt1");
         int cursorIndexOfDt2 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt2");
         int cursorIndexOfDt3 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt3");
         int cursorIndexOfFileKind = CursorColumns.getColumnIndexOrThrow(useLocks, "file_kind");
         int cursorIndexOfFileLink = CursorColumns.getColumnIndexOrThrow(useLocks, "file_link");
         int cursorIndexOfDriveName = CursorColumns.getColumnIndexOrThrow(useLocks, "drive_name");
         int cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndexOrThrow(useLocks, "drive_display_name");
         int cursorIndexOfFileId = CursorColumns.getColumnIndexOrThrow(useLocks, "file_id");
         int cursorIndexOfFileName = CursorColumns.getColumnIndexOrThrow(useLocks, "file_name");
         int cursorIndexOfFileMimeType = CursorColumns.getColumnIndexOrThrow(useLocks, "file_mimeType");
         int cursorIndexOfType = CursorColumns.getColumnIndexOrThrow(useLocks, "type");
         int cursorIndexOfParentId = CursorColumns.getColumnIndexOrThrow(useLocks, "parent_id");
         int cursorIndexOfPlayUrl = CursorColumns.getColumnIndexOrThrow(useLocks, "play_url");
         int cursorIndexOfFileExt = CursorColumns.getColumnIndexOrThrow(useLocks, "file_ext");
         int cursorIndexOfRoot = CursorColumns.getColumnIndexOrThrow(useLocks, "root");
         int cursorIndexOfSize = CursorColumns.getColumnIndexOrThrow(useLocks, "size");
         int cursorIndexOfTime = CursorColumns.getColumnIndexOrThrow(useLocks, "time");
         int cursorIndexOfAlbum = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbum");
         int cursorIndexOfAlbumId = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumID");
         int cursorIndexOfAlbumArtist = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumArtist");
         int cursorIndexOfAlbumArtistId = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumArtistID");
         int cursorIndexOfAuthor = CursorColumns.getColumnIndexOrThrow(useLocks, "mAuthor");
         int cursorIndexOfComposer = CursorColumns.getColumnIndexOrThrow(useLocks, "mComposer");
         int cursorIndexOfWriter = CursorColumns.getColumnIndexOrThrow(useLocks, "mWriter");
         int cursorIndexOfArtist = CursorColumns.getColumnIndexOrThrow(useLocks, "mArtist");
         int cursorIndexOfArtistId = CursorColumns.getColumnIndexOrThrow(useLocks, "mArtistID");
         int cursorIndexOfCloudId = CursorColumns.getColumnIndexOrThrow(useLocks, "mCloudId");
         int cursorIndexOfCloudName = CursorColumns.getColumnIndexOrThrow(useLocks, "mCloudName");
         int cursorIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(useLocks, "bitrate");
         int cursorIndexOfSampleRate = CursorColumns.getColumnIndexOrThrow(useLocks, "samplerate");
         int cursorIndexOfDriveId = CursorColumns.getColumnIndexOrThrow(useLocks, "driveId");
         int cursorIndexOfDurationMs = CursorColumns.getColumnIndexOrThrow(useLocks, "mDurationMs");
         int cursorIndexOfDurationString = CursorColumns.getColumnIndexOrThrow(useLocks, "mDurationString");
         int cursorIndexOfGenre = CursorColumns.getColumnIndexOrThrow(useLocks, "mGenre");
         int cursorIndexOfColorId = CursorColumns.getColumnIndexOrThrow(useLocks, "color_id");
         int cursorIndexOfIsDownloaded = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsDownloaded");
         int cursorIndexOfIsFolder = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsFolder");
         int cursorIndexOfIsUpdated = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsUpdated");
         int cursorIndexOfParentId2 = CursorColumns.getColumnIndexOrThrow(useLocks, "mParentId");
         int cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(useLocks, "mTitle");
         int cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(useLocks, "detectedfilesNumber");
         int cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(useLocks, "totalAudioFilesAmount");
         int cursorIndexOfUsername = CursorColumns.getColumnIndexOrThrow(useLocks, "username");
         int cursorIndexOfPassword = CursorColumns.getColumnIndexOrThrow(useLocks, "password");
         int cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndexOrThrow(useLocks, "thumbnailimage_link");
         int cursorIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(useLocks, "expanded");
         int cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "track_deezer_id");
         int cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "album_deezer_id");
         int cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "artist_deezer_id");
         int cursorIndexOfMYear = CursorColumns.getColumnIndexOrThrow(useLocks, "mYear");
         int cursorIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(useLocks, "trashed");
         int cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(useLocks, "explicitlyTrashed");
         int cursorIndexOfTrackNumber = CursorColumns.getColumnIndexOrThrow(useLocks, "track_number");
         int cursorIndexOfStartPosition = CursorColumns.getColumnIndexOrThrow(useLocks, "start_position");
         int cursorIndexOfEndPosition = CursorColumns.getColumnIndexOrThrow(useLocks, "end_position");
         int cursorIndexOfMainLink = CursorColumns.getColumnIndexOrThrow(useLocks, "main_link");
         int cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndexOrThrow(useLocks, "deviceMediaId");
         int cursorIndexOfDeviceFileId = CursorColumns.getColumnIndexOrThrow(useLocks, "deviceFileId");
         int cursorIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(useLocks, "directory_type");
         int cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(useLocks, "last_seen_timestamp");
         int cursorIndexOfSampleRateInt = CursorColumns.getColumnIndexOrThrow(useLocks, "sampleRateInt");
         int cursorIndexOfBitrateInt = CursorColumns.getColumnIndexOrThrow(useLocks, "bitrateInt");
         int cursorIndexOfFormat = CursorColumns.getColumnIndexOrThrow(useLocks, "format");
         int cursorIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(useLocks, "sub_dir_count");
         int cursorIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(useLocks, "audio_file_count");
         int cursorIndexOfLastModifiedDate = CursorColumns.getColumnIndexOrThrow(useLocks, "mLastModifiedDate");
         // Sized to the row count; an empty result returns an empty list.
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            FileViewModel fileViewModel = new FileViewModel();
            fileViewModel.internalId = useLocks.getInt(cursorIndexOfFId);
            fileViewModel.timestamp = useLocks.isNull(cursorIndexOfDt1) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDt1));
            Long l10 = useLocks.isNull(cursorIndexOfDt2) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDt2));
            // getClass() on the converter is called only for its side effect: it throws
            // NullPointerException when fileDao.dateConverter is null, even though the conversion
            // that follows is the static DateConverter.fromLong.
            dateConverter.getClass();
            fileViewModel.date = DateConverter.fromLong(l10);
            fileViewModel.dateText = useLocks.isNull(cursorIndexOfDt3) ? null : useLocks.getString(cursorIndexOfDt3);
            fileViewModel.setKind(useLocks.isNull(cursorIndexOfFileKind) ? null : useLocks.getString(cursorIndexOfFileKind));
            fileViewModel.link = useLocks.isNull(cursorIndexOfFileLink) ? null : useLocks.getString(cursorIndexOfFileLink);
            fileViewModel.driveName = useLocks.isNull(cursorIndexOfDriveName) ? null : useLocks.getString(cursorIndexOfDriveName);
            fileViewModel.driveDisplayName = useLocks.isNull(cursorIndexOfDriveDisplayName) ? null : useLocks.getString(cursorIndexOfDriveDisplayName);
            fileViewModel.setFileId(useLocks.isNull(cursorIndexOfFileId) ? null : useLocks.getString(cursorIndexOfFileId));
            fileViewModel.setFileName(useLocks.isNull(cursorIndexOfFileName) ? null : useLocks.getString(cursorIndexOfFileName));
            fileViewModel.setMimeType(useLocks.isNull(cursorIndexOfFileMimeType) ? null : useLocks.getString(cursorIndexOfFileMimeType));
            fileViewModel.setTypeName(useLocks.isNull(cursorIndexOfType) ? null : useLocks.getString(cursorIndexOfType));
            fileViewModel.parentId = useLocks.isNull(cursorIndexOfParentId) ? null : useLocks.getString(cursorIndexOfParentId);
            fileViewModel.playUrl = useLocks.isNull(cursorIndexOfPlayUrl) ? null : useLocks.getString(cursorIndexOfPlayUrl);
            fileViewModel.setFileExtension(useLocks.isNull(cursorIndexOfFileExt) ? null : useLocks.getString(cursorIndexOfFileExt));
            Integer valueOf = useLocks.isNull(cursorIndexOfRoot) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfRoot));
            // The parenthesised comparison gives a boolean that is boxed to Boolean, so the
            // conditional still yields null for a NULL root.
            fileViewModel.setRoot(valueOf == null ? null : (valueOf.intValue() != 0));
            fileViewModel.setSize(useLocks.isNull(cursorIndexOfSize) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfSize)));
            Long l11 = useLocks.isNull(cursorIndexOfTime) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfTime));
            dateConverter.getClass();
            fileViewModel.setCreatedTime(DateConverter.fromLong(l11));
            fileViewModel.album = useLocks.isNull(cursorIndexOfAlbum) ? null : useLocks.getString(cursorIndexOfAlbum);
            fileViewModel.albumId = useLocks.isNull(cursorIndexOfAlbumId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumId));
            fileViewModel.albumArtist = useLocks.isNull(cursorIndexOfAlbumArtist) ? null : useLocks.getString(cursorIndexOfAlbumArtist);
            fileViewModel.albumArtistId = useLocks.isNull(cursorIndexOfAlbumArtistId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumArtistId));
            fileViewModel.author = useLocks.isNull(cursorIndexOfAuthor) ? null : useLocks.getString(cursorIndexOfAuthor);
            fileViewModel.composer = useLocks.isNull(cursorIndexOfComposer) ? null : useLocks.getString(cursorIndexOfComposer);
            fileViewModel.writer = useLocks.isNull(cursorIndexOfWriter) ? null : useLocks.getString(cursorIndexOfWriter);
            fileViewModel.artist = useLocks.isNull(cursorIndexOfArtist) ? null : useLocks.getString(cursorIndexOfArtist);
            fileViewModel.artistId = useLocks.isNull(cursorIndexOfArtistId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfArtistId));
            fileViewModel.cloudId = useLocks.isNull(cursorIndexOfCloudId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfCloudId));
            fileViewModel.cloudName = useLocks.isNull(cursorIndexOfCloudName) ? null : useLocks.getString(cursorIndexOfCloudName);
            fileViewModel.bitrate = useLocks.isNull(cursorIndexOfBitrate) ? null : useLocks.getString(cursorIndexOfBitrate);
            fileViewModel.sampleRate = useLocks.isNull(cursorIndexOfSampleRate) ? null : useLocks.getString(cursorIndexOfSampleRate);
            fileViewModel.driveId = useLocks.isNull(cursorIndexOfDriveId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfDriveId));
            fileViewModel.durationMs = useLocks.isNull(cursorIndexOfDurationMs) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDurationMs));
            fileViewModel.durationString = useLocks.isNull(cursorIndexOfDurationString) ? null : useLocks.getString(cursorIndexOfDurationString);
            fileViewModel.genre = useLocks.isNull(cursorIndexOfGenre) ? null : useLocks.getString(cursorIndexOfGenre);
            fileViewModel.colorId = useLocks.isNull(cursorIndexOfColorId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfColorId));
            Integer valueOf2 = useLocks.isNull(cursorIndexOfIsDownloaded) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsDownloaded));
            // The three flags land in downloaded, folder and updated, with NULL kept as null and
            // any non-zero value read as TRUE.
            fileViewModel.downloaded = valueOf2 == null ? null : (valueOf2.intValue() != 0);
            Integer valueOf3 = useLocks.isNull(cursorIndexOfIsFolder) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsFolder));
            fileViewModel.folder = valueOf3 == null ? null : (valueOf3.intValue() != 0);
            Integer valueOf4 = useLocks.isNull(cursorIndexOfIsUpdated) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsUpdated));
            fileViewModel.updated = valueOf4 == null ? null : (valueOf4.intValue() != 0);
            fileViewModel.parentFolderId = useLocks.isNull(cursorIndexOfParentId2) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfParentId2));
            fileViewModel.title = useLocks.isNull(cursorIndexOfTitle) ? null : useLocks.getString(cursorIndexOfTitle);
            fileViewModel.detectedFilesCount = useLocks.isNull(cursorIndexOfDetectedfilesNumber) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfDetectedfilesNumber));
            fileViewModel.totalAudioFiles = useLocks.isNull(cursorIndexOfTotalAudioFilesAmount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTotalAudioFilesAmount));
            fileViewModel.username = useLocks.isNull(cursorIndexOfUsername) ? null : useLocks.getString(cursorIndexOfUsername);
            fileViewModel.password = useLocks.isNull(cursorIndexOfPassword) ? null : useLocks.getString(cursorIndexOfPassword);
            fileViewModel.thumbnailLink = useLocks.isNull(cursorIndexOfThumbnailimageLink) ? null : useLocks.getString(cursorIndexOfThumbnailimageLink);
            Integer valueOf5 = useLocks.isNull(cursorIndexOfExpanded) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfExpanded));
            fileViewModel.expanded = valueOf5 == null ? null : (valueOf5.intValue() != 0);
            fileViewModel.trackDeezerId = useLocks.isNull(cursorIndexOfTrackDeezerId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfTrackDeezerId));
            fileViewModel.albumDeezerId = useLocks.isNull(cursorIndexOfAlbumDeezerId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumDeezerId));
            fileViewModel.artistDeezerId = useLocks.isNull(cursorIndexOfArtistDeezerId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfArtistDeezerId));
            fileViewModel.year = useLocks.isNull(cursorIndexOfMYear) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfMYear));
            Integer valueOf6 = useLocks.isNull(cursorIndexOfTrashed) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTrashed));
            fileViewModel.setTrashed(valueOf6 == null ? null : (valueOf6.intValue() != 0));
            Integer valueOf7 = useLocks.isNull(cursorIndexOfExplicitlyTrashed) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfExplicitlyTrashed));
            fileViewModel.setExplicitlyTrashed(valueOf7 == null ? null : (valueOf7.intValue() != 0));
            fileViewModel.trackNumber = useLocks.isNull(cursorIndexOfTrackNumber) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTrackNumber));
            fileViewModel.startPosition = useLocks.isNull(cursorIndexOfStartPosition) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfStartPosition));
            fileViewModel.endPosition = useLocks.isNull(cursorIndexOfEndPosition) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfEndPosition));
            fileViewModel.mainLink = useLocks.isNull(cursorIndexOfMainLink) ? null : useLocks.getString(cursorIndexOfMainLink);
            fileViewModel.deviceMediaId = useLocks.isNull(cursorIndexOfDeviceMediaId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDeviceMediaId));
            fileViewModel.deviceFileId = useLocks.isNull(cursorIndexOfDeviceFileId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDeviceFileId));
            // directory_type is read with no isNull check and converted by stringToDirectoryType;
            // last_seen_timestamp on the next line is a primitive long.
            fileViewModel.directoryType = FileDao.stringToDirectoryType(useLocks.getString(cursorIndexOfDirectoryType));
            fileViewModel.lastSeenTimestamp = useLocks.getLong(cursorIndexOfLastSeenTimestamp);
            fileViewModel.sampleRateInt = useLocks.isNull(cursorIndexOfSampleRateInt) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfSampleRateInt));
            fileViewModel.bitrateInt = useLocks.isNull(cursorIndexOfBitrateInt) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfBitrateInt));
            fileViewModel.format = useLocks.isNull(cursorIndexOfFormat) ? null : useLocks.getString(cursorIndexOfFormat);
            fileViewModel.subDirCount = useLocks.isNull(cursorIndexOfSubDirCount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfSubDirCount));
            fileViewModel.audioFileCount = useLocks.isNull(cursorIndexOfAudioFileCount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAudioFileCount));
            // mLastModifiedDate lands in lastModifiedDate in this reader.
            fileViewModel.lastModifiedDate = useLocks.isNull(cursorIndexOfLastModifiedDate) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfLastModifiedDate));
            arrayList.add(fileViewModel);
         }
      } finally {
         // Only the cursor is closed; finalize() lists kind 10.
         useLocks.close();
      }
      return arrayList;
   }

   // Reads the first column of each row as an integer.
   private final Object loadIntegerIds() {
      // Kind 11 releases the query in its own finally block, which is why kind 11 is missing from
      // finalize()'s list.
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<Integer> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // getInt(0) is autoboxed with no isNull test, so a NULL in the first column becomes
            // whatever getInt returns for it rather than a null element.
            arrayList.add(useLocks.getInt(0));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

   /**
    * Kind 12: builds one SearchHistory per row from the id, query and timestamp columns, found by
    * name. It closes only the cursor, leaving the query to finalize().
    */
   private final Object loadSearchHistory() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<SearchHistory> arrayList;
      try {
         // The three names are resolved once before the loop.
         int searchHistoryIdIndex = CursorColumns.getColumnIndexOrThrow(useLocks, "id");
         int cursorIndexOfQuery = CursorColumns.getColumnIndexOrThrow(useLocks, "query");
         int cursorIndexOfTimestamp = CursorColumns.getColumnIndexOrThrow(useLocks, "timestamp");
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // None of the three columns is checked with isNull: id and timestamp are primitives,
            // and the query text is passed on exactly as getString returns it.
            int searchHistoryId = useLocks.getInt(searchHistoryIdIndex);
            String searchQuery = useLocks.getString(cursorIndexOfQuery);
            long timestamp = useLocks.getLong(cursorIndexOfTimestamp);
            // The constructor receives id, query text and timestamp in that order.
            arrayList.add(new SearchHistory(searchHistoryId, searchQuery, timestamp));
         }
      } finally {
         useLocks.close();
      }
      return arrayList;
   }

   // Reads the first column of each row as a string.
   private final Object loadStrings() {
      // Kind 13 releases the query in its own finally, so it is not in finalize()'s list; a NULL
      // first column is added as whatever getString returns.
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<String> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            arrayList.add(useLocks.getString(0));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

   /**
    * Kind 14: pairs the first column as a string with the second as an int in NameCount2 entries;
    * both the cursor and the query are released in the finally.
    */
   private final Object loadNameCounts() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<NameCount2> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            String name = useLocks.getString(0);
            // count is a primitive int, so a NULL second column is not kept as null.
            int count = useLocks.getInt(1);
            arrayList.add(new NameCount2(name, count));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

   /**
    * Kind 15: the same two-column read as kind 14, but into KindCount entries; both the cursor and
    * the query are released in the finally.
    */
   private final Object loadKindCounts() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<KindCount> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // This local kind shadows the dispatch field for the rest of the loop body; it holds
            // the first column's string.
            String kind = useLocks.getString(0);
            int count = useLocks.getInt(1);
            arrayList.add(new KindCount(kind, count));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

    // ---- from the piece FileListLoader3.7 ----

    private Object readIdNamePairs() {
        // Kind 16: builds a FileIdName per row and releases both the cursor and the query in the
        // finally.
        AppDatabase_Impl database = source.database;
        Cursor cursor = DbUtil.query(database, query, false);
        try {
            // Sized from getCount; no rows means an empty list.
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
            cursor.close();
            query.release();
        }
    }

    /**
     * Kind 17: name-based FileViewModel mapping through CursorColumns.getColumnIndex, using the
     * DAO's converter instance and the internalId, timestamp and date member names. It releases
     * the query itself.
     */
    private Object readFileModels2() {
        SqlQuery query = this.query;
        DateConverter dateConverter = source.dateConverter;
        Cursor cursor = DbUtil.query(source.database, query, false);
        try {
            // getColumnIndex, not the OrThrow variant, resolves each name; what it yields for a
            // name the result lacks is decided by that helper, and the reads below use the index
            // as given.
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
            // Sized to the row count; an empty result gives an empty list.
            ArrayList<FileViewModel> models = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileViewModel model = new FileViewModel();
                model.internalId = cursor.getInt(fIdIndex);
                Long _tmp;
                // The split declaration and assignment are equivalent to the one-line ternary used
                // elsewhere; a NULL dt1 leaves timestamp null.
                _tmp = cursor.isNull(dt1Index) ? null : cursor.getLong(dt1Index);
                model.timestamp = _tmp;
                Long _tmp_1;
                _tmp_1 = cursor.isNull(dt2Index) ? null : cursor.getLong(dt2Index);
                // Both date columns go through dateConverter's instance fromLong.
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

                // NULL root gives null, 0 gives FALSE and any other value TRUE.
                model.setRoot(_tmp_2 == null ? null : (_tmp_2 != 0));
                Long _tmp_3;
                _tmp_3 = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);
                model.setSize(_tmp_3);
                Long _tmp_4;
                _tmp_4 = cursor.isNull(timeIndex) ? null : cursor.getLong(timeIndex);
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
                // No isNull test for directory_type; the converter gets getString's value as is.
                _tmp_18 = cursor.getString(directoryTypeIndex);
                model.directoryType = FileDao.stringToDirectoryType(_tmp_18);
                long _tmp_19;
                // last_seen_timestamp is read into a primitive long, so the member always holds a
                // number.
                _tmp_19 = cursor.getLong(lastSeenIndex);
                model.lastSeenTimestamp = _tmp_19;
                Integer _tmp_20;
                _tmp_20 = cursor.isNull(sampleRateIntIndex) ? null : cursor.getInt(sampleRateIntIndex);
                model.sampleRateInt = _tmp_20;
                model.bitrateInt = cursor.isNull(bitrateIntIndex) ? null : cursor.getInt(bitrateIntIndex);
                model.format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                model.subDirCount = cursor.isNull(subDirCountIndex) ? null : cursor.getInt(subDirCountIndex);
                model.audioFileCount = cursor.isNull(audioFileCountIndex) ? null : cursor.getInt(audioFileCountIndex);
                // mLastModifiedDate is stored as lastModifiedDate, as in kind 10.
                model.lastModifiedDate = cursor.isNull(lastModifiedIndex) ? null : cursor.getLong(lastModifiedIndex);
                models.add(model);
            }
            return models;
        } finally {
            // Closing and then releasing in the finally keeps kind 17 out of finalize()'s list.
            cursor.close();
            query.release();
        }
    }


    // ---- from the piece FileListLoader3.8 ----
    // Reads database cursor rows into file models and into name/count pairs.


    private final Object runKind18() {
        // Kind 18: name-based FileViewModel mapping through CursorColumns.indexOf and the static
        // DateConverter.fromLong; both the cursor and the query are released in the finally.
        Cursor cursor = DbUtil.query(source.database, query, false);
        // items starts as null so it is assigned before the try; it is replaced by the sized list
        // before any row is read.
        ArrayList items = null;
        try {
            // indexOf resolves each name once before iterating; the numbered variable names follow
            // lookup order, not column positions, and typeColumnIndex sits between columnIndex11
            // and columnIndex12.
            int columnIndex = CursorColumns.indexOf(cursor, "fId");
            int columnIndex2 = CursorColumns.indexOf(cursor, "dt1");
            int columnIndex3 = CursorColumns.indexOf(cursor, "dt2");
            int columnIndex4 = CursorColumns.indexOf(cursor, "dt3");
            int columnIndex5 = CursorColumns.indexOf(cursor, "file_kind");
            int columnIndex6 = CursorColumns.indexOf(cursor, "file_link");
            int columnIndex7 = CursorColumns.indexOf(cursor, "drive_name");
            int columnIndex8 = CursorColumns.indexOf(cursor, "drive_display_name");
            int columnIndex9 = CursorColumns.indexOf(cursor, "file_id");
            int columnIndex10 = CursorColumns.indexOf(cursor, "file_name");
            int columnIndex11 = CursorColumns.indexOf(cursor, "file_mimeType");
            int typeColumnIndex = CursorColumns.indexOf(cursor, "type");
            int columnIndex12 = CursorColumns.indexOf(cursor, "parent_id");
            int columnIndex13 = CursorColumns.indexOf(cursor, "play_url");
            int columnIndex14 = CursorColumns.indexOf(cursor, "file_ext");
            int columnIndex15 = CursorColumns.indexOf(cursor, "root");
            int columnIndex16 = CursorColumns.indexOf(cursor, "size");
            int columnIndex17 = CursorColumns.indexOf(cursor, "time");
            int columnIndex18 = CursorColumns.indexOf(cursor, "mAlbum");
            int columnIndex19 = CursorColumns.indexOf(cursor, "mAlbumID");
            int columnIndex20 = CursorColumns.indexOf(cursor, "mAlbumArtist");
            int columnIndex21 = CursorColumns.indexOf(cursor, "mAlbumArtistID");
            int columnIndex22 = CursorColumns.indexOf(cursor, "mAuthor");
            int columnIndex23 = CursorColumns.indexOf(cursor, "mComposer");
            int columnIndex24 = CursorColumns.indexOf(cursor, "mWriter");
            int columnIndex25 = CursorColumns.indexOf(cursor, "mArtist");
            int columnIndex26 = CursorColumns.indexOf(cursor, "mArtistID");
            int columnIndex27 = CursorColumns.indexOf(cursor, "mCloudId");
            int columnIndex28 = CursorColumns.indexOf(cursor, "mCloudName");
            int columnIndex29 = CursorColumns.indexOf(cursor, "bitrate");
            int columnIndex30 = CursorColumns.indexOf(cursor, "samplerate");
            int columnIndex31 = CursorColumns.indexOf(cursor, "driveId");
            int columnIndex32 = CursorColumns.indexOf(cursor, "mDurationMs");
            int columnIndex33 = CursorColumns.indexOf(cursor, "mDurationString");
            int columnIndex34 = CursorColumns.indexOf(cursor, "mGenre");
            int columnIndex35 = CursorColumns.indexOf(cursor, "color_id");
            int columnIndex36 = CursorColumns.indexOf(cursor, "mIsDownloaded");
            int columnIndex37 = CursorColumns.indexOf(cursor, "mIsFolder");
            int columnIndex38 = CursorColumns.indexOf(cursor, "mIsUpdated");
            int columnIndex39 = CursorColumns.indexOf(cursor, "mParentId");
            int columnIndex40 = CursorColumns.indexOf(cursor, "mTitle");
            int columnIndex41 = CursorColumns.indexOf(cursor, "detectedfilesNumber");
            int columnIndex42 = CursorColumns.indexOf(cursor, "totalAudioFilesAmount");
            int columnIndex43 = CursorColumns.indexOf(cursor, "username");
            int columnIndex44 = CursorColumns.indexOf(cursor, "password");
            int columnIndex45 = CursorColumns.indexOf(cursor, "thumbnailimage_link");
            int columnIndex46 = CursorColumns.indexOf(cursor, "expanded");
            int columnIndex47 = CursorColumns.indexOf(cursor, "track_deezer_id");
            int columnIndex48 = CursorColumns.indexOf(cursor, "album_deezer_id");
            int columnIndex49 = CursorColumns.indexOf(cursor, "artist_deezer_id");
            int columnIndex50 = CursorColumns.indexOf(cursor, "mYear");
            int columnIndex51 = CursorColumns.indexOf(cursor, "trashed");
            int columnIndex52 = CursorColumns.indexOf(cursor, "explicitlyTrashed");
            int columnIndex53 = CursorColumns.indexOf(cursor, "track_number");
            int columnIndex54 = CursorColumns.indexOf(cursor, "start_position");
            int columnIndex55 = CursorColumns.indexOf(cursor, "end_position");
            int columnIndex56 = CursorColumns.indexOf(cursor, "main_link");
            int columnIndex57 = CursorColumns.indexOf(cursor, "deviceMediaId");
            int columnIndex58 = CursorColumns.indexOf(cursor, "deviceFileId");
            int columnIndex59 = CursorColumns.indexOf(cursor, "directory_type");
            int columnIndex60 = CursorColumns.indexOf(cursor, "last_seen_timestamp");
            int columnIndex61 = CursorColumns.indexOf(cursor, "sampleRateInt");
            int columnIndex62 = CursorColumns.indexOf(cursor, "bitrateInt");
            int columnIndex63 = CursorColumns.indexOf(cursor, "format");
            int columnIndex64 = CursorColumns.indexOf(cursor, "sub_dir_count");
            int columnIndex65 = CursorColumns.indexOf(cursor, "audio_file_count");
            int columnIndex66 = CursorColumns.indexOf(cursor, "mLastModifiedDate");
            // The row count is taken once to size the list; zero rows give an empty list.
            int count = cursor.getCount();
            items = new ArrayList(count);
            while (cursor.moveToNext()) {
                FileViewModel obj = new FileViewModel();
                obj.internalId = cursor.getInt(columnIndex);
                obj.timestamp = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                obj.date = DateConverter.fromLong(cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3)));
                obj.dateText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                obj.setKind(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
                obj.link = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                obj.driveName = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                obj.driveDisplayName = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                obj.setFileId(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
                obj.setFileName(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
                obj.setMimeType(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
                obj.setTypeName(cursor.isNull(typeColumnIndex) ? null : cursor.getString(typeColumnIndex));
                obj.parentId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                obj.playUrl = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                obj.setFileExtension(cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
                // Flags are converted inline: NULL gives null, 0 gives FALSE and other values
                // TRUE, the same result the temporaries give in other readers.
                obj.setRoot(cursor.isNull(columnIndex15) ? null : Boolean.valueOf(cursor.getInt(columnIndex15) != 0));
                obj.setSize(cursor.isNull(columnIndex16) ? null : Long.valueOf(cursor.getLong(columnIndex16)));
                obj.setCreatedTime(DateConverter.fromLong(cursor.isNull(columnIndex17) ? null : Long.valueOf(cursor.getLong(columnIndex17))));
                obj.album = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                obj.albumId = cursor.isNull(columnIndex19) ? null : Integer.valueOf(cursor.getInt(columnIndex19));
                obj.albumArtist = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                obj.albumArtistId = cursor.isNull(columnIndex21) ? null : Integer.valueOf(cursor.getInt(columnIndex21));
                obj.author = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                obj.composer = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                obj.writer = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                obj.artist = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                obj.artistId = cursor.isNull(columnIndex26) ? null : Integer.valueOf(cursor.getInt(columnIndex26));
                obj.cloudId = cursor.isNull(columnIndex27) ? null : Integer.valueOf(cursor.getInt(columnIndex27));
                obj.cloudName = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                obj.bitrate = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                obj.sampleRate = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                obj.driveId = cursor.isNull(columnIndex31) ? null : Integer.valueOf(cursor.getInt(columnIndex31));
                obj.durationMs = cursor.isNull(columnIndex32) ? null : Long.valueOf(cursor.getLong(columnIndex32));
                obj.durationString = cursor.isNull(columnIndex33) ? null : cursor.getString(columnIndex33);
                obj.genre = cursor.isNull(columnIndex34) ? null : cursor.getString(columnIndex34);
                obj.colorId = cursor.isNull(columnIndex35) ? null : Integer.valueOf(cursor.getInt(columnIndex35));
                obj.downloaded = cursor.isNull(columnIndex36) ? null : Boolean.valueOf(cursor.getInt(columnIndex36) != 0);
                obj.folder = cursor.isNull(columnIndex37) ? null : Boolean.valueOf(cursor.getInt(columnIndex37) != 0);
                obj.updated = cursor.isNull(columnIndex38) ? null : Boolean.valueOf(cursor.getInt(columnIndex38) != 0);
                obj.parentFolderId = cursor.isNull(columnIndex39) ? null : Long.valueOf(cursor.getLong(columnIndex39));
                obj.title = cursor.isNull(columnIndex40) ? null : cursor.getString(columnIndex40);
                obj.detectedFilesCount = cursor.isNull(columnIndex41) ? null : Integer.valueOf(cursor.getInt(columnIndex41));
                obj.totalAudioFiles = cursor.isNull(columnIndex42) ? null : Integer.valueOf(cursor.getInt(columnIndex42));
                obj.username = cursor.isNull(columnIndex43) ? null : cursor.getString(columnIndex43);
                obj.password = cursor.isNull(columnIndex44) ? null : cursor.getString(columnIndex44);
                obj.thumbnailLink = cursor.isNull(columnIndex45) ? null : cursor.getString(columnIndex45);
                obj.expanded = cursor.isNull(columnIndex46) ? null : Boolean.valueOf(cursor.getInt(columnIndex46) != 0);
                obj.trackDeezerId = cursor.isNull(columnIndex47) ? null : Long.valueOf(cursor.getLong(columnIndex47));
                obj.albumDeezerId = cursor.isNull(columnIndex48) ? null : Integer.valueOf(cursor.getInt(columnIndex48));
                obj.artistDeezerId = cursor.isNull(columnIndex49) ? null : Integer.valueOf(cursor.getInt(columnIndex49));
                obj.year = cursor.isNull(columnIndex50) ? null : Integer.valueOf(cursor.getInt(columnIndex50));
                obj.setTrashed(cursor.isNull(columnIndex51) ? null : Boolean.valueOf(cursor.getInt(columnIndex51) != 0));
                obj.setExplicitlyTrashed(cursor.isNull(columnIndex52) ? null : Boolean.valueOf(cursor.getInt(columnIndex52) != 0));
                obj.trackNumber = cursor.isNull(columnIndex53) ? null : Integer.valueOf(cursor.getInt(columnIndex53));
                obj.startPosition = cursor.isNull(columnIndex54) ? null : Long.valueOf(cursor.getLong(columnIndex54));
                obj.endPosition = cursor.isNull(columnIndex55) ? null : Long.valueOf(cursor.getLong(columnIndex55));
                obj.mainLink = cursor.isNull(columnIndex56) ? null : cursor.getString(columnIndex56);
                obj.deviceMediaId = cursor.isNull(columnIndex57) ? null : Long.valueOf(cursor.getLong(columnIndex57));
                obj.deviceFileId = cursor.isNull(columnIndex58) ? null : Long.valueOf(cursor.getLong(columnIndex58));
                // directory_type is passed to stringToDirectoryType without a NULL check, and
                // last_seen_timestamp is read into a primitive.
                obj.directoryType = FileDao.stringToDirectoryType(cursor.getString(columnIndex59));
                obj.lastSeenTimestamp = cursor.getLong(columnIndex60);
                obj.sampleRateInt = cursor.isNull(columnIndex61) ? null : Integer.valueOf(cursor.getInt(columnIndex61));
                obj.bitrateInt = cursor.isNull(columnIndex62) ? null : Integer.valueOf(cursor.getInt(columnIndex62));
                obj.format = cursor.isNull(columnIndex63) ? null : cursor.getString(columnIndex63);
                obj.subDirCount = cursor.isNull(columnIndex64) ? null : Integer.valueOf(cursor.getInt(columnIndex64));
                obj.audioFileCount = cursor.isNull(columnIndex65) ? null : Integer.valueOf(cursor.getInt(columnIndex65));
                // mLastModifiedDate is stored as sortKey, as in loadSingleFile and
                // loadFileViewModel.
                obj.sortKey = cursor.isNull(columnIndex66) ? null : Long.valueOf(cursor.getLong(columnIndex66));
                items.add(obj);
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Kind 19: first column as a string, second as an int, into NameCount. The body is the same as
     * loadNameCounts2 for kind 20, so both kinds build equal lists from equal queries.
     */
    private final Object loadNameCountsAlt() {
        Cursor cursor = DbUtil.query(source.database, query, false);
        ArrayList items = null;
        try {
            int count = cursor.getCount();
            items = new ArrayList(count);
            while (cursor.moveToNext()) {
                // Neither column is checked with isNull; the count is a primitive int.
                items.add(new NameCount(cursor.getString(0), cursor.getInt(1)));
            }
            return items;
        } finally {
            cursor.close();
            // Releasing in the finally keeps kind 19 out of finalize()'s list.
            query.release();
        }
    }

    /**
     * Kind 20: the same NameCount mapping as kind 19, with the same close-then-release cleanup.
     */
    private final Object loadNameCounts2() {
        Cursor cursor = DbUtil.query(source.database, query, false);
        ArrayList items = null;
        try {
            int count = cursor.getCount();
            items = new ArrayList(count);
            while (cursor.moveToNext()) {
                items.add(new NameCount(cursor.getString(0), cursor.getInt(1)));
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // ---- from the piece FileListLoader3.9 ----
  
  
  // Runs the query and maps every result row to a FileViewModel; the query is released afterwards.
  private Object readFileModels3() {
    // The cursor comes from QueryRunner.query on source._db, unlike the DbUtil calls in the other
    // readers; the if/else layout below treats NULLs the same way as their ternaries.
    final Cursor cursord = QueryRunner.query(source._db, query, false);
    ArrayList lst;
    try {
      // Names are resolved with CursorColumns.indexOf once before the loop.
      final int indexfId = CursorColumns.indexOf(cursord, "fId");
      final int indexdt1 = CursorColumns.indexOf(cursord, "dt1");
      final int indexdt2 = CursorColumns.indexOf(cursord, "dt2");
      final int indexdt3 = CursorColumns.indexOf(cursord, "dt3");
      final int indexfile_kind = CursorColumns.indexOf(cursord, "file_kind");
      final int indexfile_link = CursorColumns.indexOf(cursord, "file_link");
      final int indexdrive_name = CursorColumns.indexOf(cursord, "drive_name");
      final int indexdrive_display_name = CursorColumns.indexOf(cursord, "drive_display_name");
      final int indexfile_id = CursorColumns.indexOf(cursord, "file_id");
      final int indexfile_name = CursorColumns.indexOf(cursord, "file_name");
      final int indexfile_mimeType = CursorColumns.indexOf(cursord, "file_mimeType");
      final int indextype = CursorColumns.indexOf(cursord, "type");
      final int indexparent_id = CursorColumns.indexOf(cursord, "parent_id");
      final int indexplay_url = CursorColumns.indexOf(cursord, "play_url");
      final int indexfile_ext = CursorColumns.indexOf(cursord, "file_ext");
      final int indexroot = CursorColumns.indexOf(cursord, "root");
      final int indexsize = CursorColumns.indexOf(cursord, "size");
      final int indextime = CursorColumns.indexOf(cursord, "time");
      final int indexmAlbum = CursorColumns.indexOf(cursord, "mAlbum");
      final int indexmAlbumID = CursorColumns.indexOf(cursord, "mAlbumID");
      final int indexmAlbumArtist = CursorColumns.indexOf(cursord, "mAlbumArtist");
      final int indexmAlbumArtistID = CursorColumns.indexOf(cursord, "mAlbumArtistID");
      final int indexmAuthor = CursorColumns.indexOf(cursord, "mAuthor");
      final int indexmComposer = CursorColumns.indexOf(cursord, "mComposer");
      final int indexmWriter = CursorColumns.indexOf(cursord, "mWriter");
      final int indexmArtist = CursorColumns.indexOf(cursord, "mArtist");
      final int indexmArtistID = CursorColumns.indexOf(cursord, "mArtistID");
      final int indexmCloudId = CursorColumns.indexOf(cursord, "mCloudId");
      final int indexmCloudName = CursorColumns.indexOf(cursord, "mCloudName");
      final int indexbitrate = CursorColumns.indexOf(cursord, "bitrate");
      final int indexsamplerate = CursorColumns.indexOf(cursord, "samplerate");
      final int indexdriveId = CursorColumns.indexOf(cursord, "driveId");
      final int indexmDurationMs = CursorColumns.indexOf(cursord, "mDurationMs");
      final int indexmDurationString = CursorColumns.indexOf(cursord, "mDurationString");
      final int indexmGenre = CursorColumns.indexOf(cursord, "mGenre");
      final int indexcolor_id = CursorColumns.indexOf(cursord, "color_id");
      final int indexmIsDownloaded = CursorColumns.indexOf(cursord, "mIsDownloaded");
      final int indexmIsFolder = CursorColumns.indexOf(cursord, "mIsFolder");
      final int indexmIsUpdated = CursorColumns.indexOf(cursord, "mIsUpdated");
      final int indexmParentId = CursorColumns.indexOf(cursord, "mParentId");
      final int indexmTitle = CursorColumns.indexOf(cursord, "mTitle");
      final int indexdetectedfilesNumber = CursorColumns.indexOf(cursord, "detectedfilesNumber");
      final int indextotalAudioFilesAmount = CursorColumns.indexOf(cursord, "totalAudioFilesAmount");
      final int indexusername = CursorColumns.indexOf(cursord, "username");
      final int indexpassword = CursorColumns.indexOf(cursord, "password");
      final int indexthumbnailimage_link = CursorColumns.indexOf(cursord, "thumbnailimage_link");
      final int indexexpanded = CursorColumns.indexOf(cursord, "expanded");
      final int indextrack_deezer_id = CursorColumns.indexOf(cursord, "track_deezer_id");
      final int indexalbum_deezer_id = CursorColumns.indexOf(cursord, "album_deezer_id");
      final int indexartist_deezer_id = CursorColumns.indexOf(cursord, "artist_deezer_id");
      final int indexmYear = CursorColumns.indexOf(cursord, "mYear");
      final int indextrashed = CursorColumns.indexOf(cursord, "trashed");
      final int indexexplicitlyTrashed = CursorColumns.indexOf(cursord, "explicitlyTrashed");
      final int indextrack_number = CursorColumns.indexOf(cursord, "track_number");
      final int indexstart_position = CursorColumns.indexOf(cursord, "start_position");
      final int indexend_position = CursorColumns.indexOf(cursord, "end_position");
      final int indexmain_link = CursorColumns.indexOf(cursord, "main_link");
      final int indexdeviceMediaId = CursorColumns.indexOf(cursord, "deviceMediaId");
      final int indexdeviceFileId = CursorColumns.indexOf(cursord, "deviceFileId");
      final int indexdirectory_type = CursorColumns.indexOf(cursord, "directory_type");
      final int indexlast_seen_timestamp = CursorColumns.indexOf(cursord, "last_seen_timestamp");
      final int indexsampleRateInt = CursorColumns.indexOf(cursord, "sampleRateInt");
      final int indexbitrateInt = CursorColumns.indexOf(cursord, "bitrateInt");
      final int indexformat = CursorColumns.indexOf(cursord, "format");
      final int indexsub_dir_count = CursorColumns.indexOf(cursord, "sub_dir_count");
      final int indexaudio_file_count = CursorColumns.indexOf(cursord, "audio_file_count");
      final int indexmLastModifiedDate = CursorColumns.indexOf(cursord, "mLastModifiedDate");
      // A raw ArrayList sized to the row count; zero rows leave it empty.
      lst = new ArrayList(cursord.getCount());
      // Loops until moveToNext reports no further row.
      while (true) {
        if (!cursord.moveToNext()) {
          break;
        }
        final FileViewModel item = new FileViewModel();
        // fId is read as a primitive int; the nullable columns below are checked with isNull
        // first.
        item.fId = cursord.getInt(indexfId);
        // dt1 is assigned directly in each branch, with no temporary; the boxed long or null lands
        // in item.dt1.
        if (cursord.isNull(indexdt1)) {
          item.dt1 = null;
        } else {
          item.dt1 = cursord.getLong(indexdt1);
        }
        Long _t2;
        if (cursord.isNull(indexdt2)) {
          _t2 = null;
        } else {
          _t2 = cursord.getLong(indexdt2);
        }
        // dt2 and time use the static DateConverter.fromLong.
        item.dt2 = DateConverter.fromLong(_t2);
        String _t3;
        if (cursord.isNull(indexdt3)) {
          _t3 = null;
        } else {
          _t3 = cursord.getString(indexdt3);
        }
        item.dt3 = _t3;
        String _t4;
        if (cursord.isNull(indexfile_kind)) {
          _t4 = null;
        } else {
          _t4 = cursord.getString(indexfile_kind);
        }
        item.setKind(_t4);
        String _t5;
        if (cursord.isNull(indexfile_link)) {
          _t5 = null;
        } else {
          _t5 = cursord.getString(indexfile_link);
        }
        item.fileLink = _t5;
        String _t6;
        if (cursord.isNull(indexdrive_name)) {
          _t6 = null;
        } else {
          _t6 = cursord.getString(indexdrive_name);
        }
        item.driveName = _t6;
        String _t7;
        if (cursord.isNull(indexdrive_display_name)) {
          _t7 = null;
        } else {
          _t7 = cursord.getString(indexdrive_display_name);
        }
        item.driveDisplayName = _t7;
        String _t8;
        if (cursord.isNull(indexfile_id)) {
          _t8 = null;
        } else {
          _t8 = cursord.getString(indexfile_id);
        }
        item.setFileId(_t8);
        String _t9;
        if (cursord.isNull(indexfile_name)) {
          _t9 = null;
        } else {
          _t9 = cursord.getString(indexfile_name);
        }
        item.setFileName(_t9);
        String _t10;
        if (cursord.isNull(indexfile_mimeType)) {
          _t10 = null;
        } else {
          _t10 = cursord.getString(indexfile_mimeType);
        }
        item.setMimeType(_t10);
        String _t11;
        if (cursord.isNull(indextype)) {
          _t11 = null;
        } else {
          _t11 = cursord.getString(indextype);
        }
        item.setTypeName(_t11);
        String _t12;
        if (cursord.isNull(indexparent_id)) {
          _t12 = null;
        } else {
          _t12 = cursord.getString(indexparent_id);
        }
        item.parentId = _t12;
        String _t13;
        if (cursord.isNull(indexplay_url)) {
          _t13 = null;
        } else {
          _t13 = cursord.getString(indexplay_url);
        }
        item.playUrl = _t13;
        String _t14;
        if (cursord.isNull(indexfile_ext)) {
          _t14 = null;
        } else {
          _t14 = cursord.getString(indexfile_ext);
        }
        item.setFileExtension(_t14);
        Integer _tmp;
        if (cursord.isNull(indexroot)) {
          _tmp = null;
        } else {
          _tmp = cursord.getInt(indexroot);
        }
        Boolean _t15;
        if (_tmp == null) {
          _t15 = null;
        } else {
          // The nested test turns any non-zero root into TRUE and 0 into FALSE; for example 2
          // gives TRUE.
          if (_tmp != 0) {
            _t15 = true;
          } else {
            _t15 = false;
          }
        }
        item.setRoot(_t15);
        Long _t16;
        if (cursord.isNull(indexsize)) {
          _t16 = null;
        } else {
          _t16 = cursord.getLong(indexsize);
        }
        item.setSize(_t16);
        Long _t17;
        if (cursord.isNull(indextime)) {
          _t17 = null;
        } else {
          _t17 = cursord.getLong(indextime);
        }
        item.setCreatedTime(DateConverter.fromLong(_t17));
        String _t18;
        if (cursord.isNull(indexmAlbum)) {
          _t18 = null;
        } else {
          _t18 = cursord.getString(indexmAlbum);
        }
        item.mAlbum = _t18;
        Integer _t19;
        if (cursord.isNull(indexmAlbumID)) {
          _t19 = null;
        } else {
          _t19 = cursord.getInt(indexmAlbumID);
        }
        item.mAlbumID = _t19;
        String _t20;
        if (cursord.isNull(indexmAlbumArtist)) {
          _t20 = null;
        } else {
          _t20 = cursord.getString(indexmAlbumArtist);
        }
        item.mAlbumArtist = _t20;
        Integer _t21;
        if (cursord.isNull(indexmAlbumArtistID)) {
          _t21 = null;
        } else {
          _t21 = cursord.getInt(indexmAlbumArtistID);
        }
        item.mAlbumArtistID = _t21;
        String _t22;
        if (cursord.isNull(indexmAuthor)) {
          _t22 = null;
        } else {
          _t22 = cursord.getString(indexmAuthor);
        }
        item.mAuthor = _t22;
        String _t23;
        if (cursord.isNull(indexmComposer)) {
          _t23 = null;
        } else {
          _t23 = cursord.getString(indexmComposer);
        }
        item.mComposer = _t23;
        String _t24;
        if (cursord.isNull(indexmWriter)) {
          _t24 = null;
        } else {
          _t24 = cursord.getString(indexmWriter);
        }
        item.mWriter = _t24;
        String _t25;
        if (cursord.isNull(indexmArtist)) {
          _t25 = null;
        } else {
          _t25 = cursord.getString(indexmArtist);
        }
        item.mArtist = _t25;
        Integer _t26;
        if (cursord.isNull(indexmArtistID)) {
          _t26 = null;
        } else {
          _t26 = cursord.getInt(indexmArtistID);
        }
        item.mArtistID = _t26;
        Integer _t27;
        if (cursord.isNull(indexmCloudId)) {
          _t27 = null;
        } else {
          _t27 = cursord.getInt(indexmCloudId);
        }
        item.mCloudId = _t27;
        String _t28;
        if (cursord.isNull(indexmCloudName)) {
          _t28 = null;
        } else {
          _t28 = cursord.getString(indexmCloudName);
        }
        item.mCloudName = _t28;
        String _t29;
        if (cursord.isNull(indexbitrate)) {
          _t29 = null;
        } else {
          _t29 = cursord.getString(indexbitrate);
        }
        item.bitrate = _t29;
        String _t30;
        if (cursord.isNull(indexsamplerate)) {
          _t30 = null;
        } else {
          _t30 = cursord.getString(indexsamplerate);
        }
        item.samplerate = _t30;
        Integer _t31;
        if (cursord.isNull(indexdriveId)) {
          _t31 = null;
        } else {
          _t31 = cursord.getInt(indexdriveId);
        }
        item.driveId = _t31;
        Long _t32;
        if (cursord.isNull(indexmDurationMs)) {
          _t32 = null;
        } else {
          _t32 = cursord.getLong(indexmDurationMs);
        }
        item.mDurationMs = _t32;
        String _t33;
        if (cursord.isNull(indexmDurationString)) {
          _t33 = null;
        } else {
          _t33 = cursord.getString(indexmDurationString);
        }
        item.mDurationString = _t33;
        String _t34;
        if (cursord.isNull(indexmGenre)) {
          _t34 = null;
        } else {
          _t34 = cursord.getString(indexmGenre);
        }
        item.mGenre = _t34;
        Integer _t35;
        if (cursord.isNull(indexcolor_id)) {
          _t35 = null;
        } else {
          _t35 = cursord.getInt(indexcolor_id);
        }
        item.colorId = _t35;
        Integer _tmp_1;
        if (cursord.isNull(indexmIsDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursord.getInt(indexmIsDownloaded);
        }
        Boolean _t36;
        if (_tmp_1 == null) {
          _t36 = null;
        } else {
          if (_tmp_1 != 0) {
            _t36 = true;
          } else {
            _t36 = false;
          }
        }
        item.mIsDownloaded = _t36;
        Integer _tmp_2;
        if (cursord.isNull(indexmIsFolder)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursord.getInt(indexmIsFolder);
        }
        Boolean _t37;
        if (_tmp_2 == null) {
          _t37 = null;
        } else {
          if (_tmp_2 != 0) {
            _t37 = true;
          } else {
            _t37 = false;
          }
        }
        item.mIsFolder = _t37;
        Integer _tmp_3;
        if (cursord.isNull(indexmIsUpdated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursord.getInt(indexmIsUpdated);
        }
        Boolean _t38;
        if (_tmp_3 == null) {
          _t38 = null;
        } else {
          if (_tmp_3 != 0) {
            _t38 = true;
          } else {
            _t38 = false;
          }
        }
        item.mIsUpdated = _t38;
        Long _t39;
        if (cursord.isNull(indexmParentId)) {
          _t39 = null;
        } else {
          _t39 = cursord.getLong(indexmParentId);
        }
        item.mParentId = _t39;
        String _t40;
        if (cursord.isNull(indexmTitle)) {
          _t40 = null;
        } else {
          _t40 = cursord.getString(indexmTitle);
        }
        item.mTitle = _t40;
        Integer _t41;
        if (cursord.isNull(indexdetectedfilesNumber)) {
          _t41 = null;
        } else {
          _t41 = cursord.getInt(indexdetectedfilesNumber);
        }
        item.detectedFilesNumber = _t41;
        Integer _t42;
        if (cursord.isNull(indextotalAudioFilesAmount)) {
          _t42 = null;
        } else {
          _t42 = cursord.getInt(indextotalAudioFilesAmount);
        }
        item.totalAudioFilesAmount = _t42;
        String _t43;
        if (cursord.isNull(indexusername)) {
          _t43 = null;
        } else {
          _t43 = cursord.getString(indexusername);
        }
        item.username = _t43;
        String _t44;
        if (cursord.isNull(indexpassword)) {
          _t44 = null;
        } else {
          _t44 = cursord.getString(indexpassword);
        }
        item.password = _t44;
        String _t45;
        if (cursord.isNull(indexthumbnailimage_link)) {
          _t45 = null;
        } else {
          _t45 = cursord.getString(indexthumbnailimage_link);
        }
        item.thumbnailImageLink = _t45;
        Integer _tmp_4;
        if (cursord.isNull(indexexpanded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursord.getInt(indexexpanded);
        }
        Boolean _t46;
        if (_tmp_4 == null) {
          _t46 = null;
        } else {
          if (_tmp_4 != 0) {
            _t46 = true;
          } else {
            _t46 = false;
          }
        }
        item.expanded = _t46;
        Long _t47;
        if (cursord.isNull(indextrack_deezer_id)) {
          _t47 = null;
        } else {
          _t47 = cursord.getLong(indextrack_deezer_id);
        }
        item.trackDeezerId = _t47;
        Integer _t48;
        if (cursord.isNull(indexalbum_deezer_id)) {
          _t48 = null;
        } else {
          _t48 = cursord.getInt(indexalbum_deezer_id);
        }
        item.albumDeezerId = _t48;
        Integer _t49;
        if (cursord.isNull(indexartist_deezer_id)) {
          _t49 = null;
        } else {
          _t49 = cursord.getInt(indexartist_deezer_id);
        }
        item.artistDeezerId = _t49;
        Integer _t50;
        if (cursord.isNull(indexmYear)) {
          _t50 = null;
        } else {
          _t50 = cursord.getInt(indexmYear);
        }
        item.mYear = _t50;
        Integer _tmp_5;
        if (cursord.isNull(indextrashed)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursord.getInt(indextrashed);
        }
        Boolean _t51;
        if (_tmp_5 == null) {
          _t51 = null;
        } else {
          if (_tmp_5 != 0) {
            _t51 = true;
          } else {
            _t51 = false;
          }
        }
        item.setTrashed(_t51);
        Integer _tmp_6;
        if (cursord.isNull(indexexplicitlyTrashed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursord.getInt(indexexplicitlyTrashed);
        }
        Boolean _t52;
        if (_tmp_6 == null) {
          _t52 = null;
        } else {
          if (_tmp_6 != 0) {
            _t52 = true;
          } else {
            _t52 = false;
          }
        }
        item.setExplicitlyTrashed(_t52);
        Integer _t53;
        if (cursord.isNull(indextrack_number)) {
          _t53 = null;
        } else {
          _t53 = cursord.getInt(indextrack_number);
        }
        item.trackNumber = _t53;
        Long _t54;
        if (cursord.isNull(indexstart_position)) {
          _t54 = null;
        } else {
          _t54 = cursord.getLong(indexstart_position);
        }
        item.startPosition = _t54;
        Long _t55;
        if (cursord.isNull(indexend_position)) {
          _t55 = null;
        } else {
          _t55 = cursord.getLong(indexend_position);
        }
        item.endPosition = _t55;
        String _t56;
        if (cursord.isNull(indexmain_link)) {
          _t56 = null;
        } else {
          _t56 = cursord.getString(indexmain_link);
        }
        item.mainLink = _t56;
        Long _t57;
        if (cursord.isNull(indexdeviceMediaId)) {
          _t57 = null;
        } else {
          _t57 = cursord.getLong(indexdeviceMediaId);
        }
        item.deviceMediaId = _t57;
        Long _t58;
        if (cursord.isNull(indexdeviceFileId)) {
          _t58 = null;
        } else {
          _t58 = cursord.getLong(indexdeviceFileId);
        }
        item.deviceFileId = _t58;
        // directory_type and last_seen_timestamp are read without isNull checks, as in every
        // FileViewModel reader in this class.
        item.directoryType = FileDao.stringToDirectoryType(cursord.getString(indexdirectory_type));
        item.lastSeenTimestamp = cursord.getLong(indexlast_seen_timestamp);
        Integer _t59;
        if (cursord.isNull(indexsampleRateInt)) {
          _t59 = null;
        } else {
          _t59 = cursord.getInt(indexsampleRateInt);
        }
        item.sampleRateInt = _t59;
        Integer _t60;
        if (cursord.isNull(indexbitrateInt)) {
          _t60 = null;
        } else {
          _t60 = cursord.getInt(indexbitrateInt);
        }
        item.bitrateInt = _t60;
        String _t61;
        if (cursord.isNull(indexformat)) {
          _t61 = null;
        } else {
          _t61 = cursord.getString(indexformat);
        }
        item.format = _t61;
        Integer _t62;
        if (cursord.isNull(indexsub_dir_count)) {
          _t62 = null;
        } else {
          _t62 = cursord.getInt(indexsub_dir_count);
        }
        item.subDirCount = _t62;
        Integer _t63;
        if (cursord.isNull(indexaudio_file_count)) {
          _t63 = null;
        } else {
          _t63 = cursord.getInt(indexaudio_file_count);
        }
        item.audioFileCount = _t63;
        Long _t64;
        if (cursord.isNull(indexmLastModifiedDate)) {
          _t64 = null;
        } else {
          _t64 = cursord.getLong(indexmLastModifiedDate);
        }
        item.mLastModifiedDate = _t64;
        lst.add(item);
      }
    } finally {
      // Close, then release, even when a row fails to map; the method returns only after both have
      // run.
      cursord.close();
      query.release();
    }
    // lst is assigned once the try completes normally; an exception leaves the method before this
    // line.
    return lst;
  }
}
