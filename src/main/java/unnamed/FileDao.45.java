/*
 * Maps rows of the Files table into FileViewModel objects for one filtered query. The static
 * loader takes a DAO instance only to reach its DateConverter, prepares a statement on the
 * caller's connection, binds the cutoff time, resolves every column index once, then walks the
 * cursor building one model per row. Nullable columns pass through an isNull check so SQL NULL
 * becomes Java null, integer flag columns become Boolean, and the dt2 and time columns go through
 * the converter. The caller owns the connection; this code only opens and closes the statement,
 * always in a finally block.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the converter and helper references for the loader; of these, loadUpdatedFiles2 reads only
 * __dateConverter, through the dao argument it is given.
 */
public final class FileDao {
    /**
     * One converter per DAO instance; the static loader copies it into a local before the loop, so
     * every row of one call uses the same converter object.
     */
    public final DateConverter __dateConverter = new DateConverter();
    
    public final DbHelper __adapter_beer_AppCacheDataBase;
    
    public final FileEntityAdapter __insertAdapterOfFileViewModel;

    public final DbHelper __dbHelper;

    // Reads every updated FILE row whose dt1 is after the given time, highest color_id first.
    public static final ArrayList<FileViewModel> loadUpdatedFiles2(Long timeIndex, FileDao dao, DbConnection _connection) {
        // The method is static and has no this, so it reaches the converter through the passed-in
        // dao; a null dao throws NullPointerException here, before any statement is prepared.
        final DateConverter dateConverter = dao.__dateConverter;
        // Assigned only inside the try, so it is definitely set when control reaches the return;
        // if anything throws, the exception propagates after the statement is closed and nothing
        // is returned.
        final ArrayList<FileViewModel> _result_1;
        // Three filters: dt1 strictly greater than the bound value, kind exactly 'FILE', and the
        // updated flag equal to 1. SQL comparisons with NULL are not true, so rows whose dt1 is
        // NULL never match. In SQLite, NULL sorts as the smallest value, so with DESC rows without
        // a color_id come last: ids 7, 3 and NULL arrive in that order.
        final String _sql = "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY color_id DESC";
        // The statement is created outside the try; if prepareQuery throws, there is nothing to
        // close and the finally block never runs.
        final var _stmt = _connection.prepareQuery(_sql);
        try {
            // Parameter positions are 1-based, so index 1 matches the single ? in the SQL.
            var _argIndex = 1;
            // The cutoff is the only bound parameter; with a cutoff of 1000, a row with dt1 equal
            // to 1000 is left out and one with 1001 is returned.
            _stmt.bindLong(_argIndex, timeIndex);
            // Column positions are resolved by name once, before the loop, so each row reads by
            // index instead of searching names again. Because the query uses SELECT *, the
            // positions follow the table's column order, and the lookup by name is what absorbs
            // that order.
            final var _columnIndexOfFId = CursorColumns.getColumnIndex(_stmt, "fId");
            final var _columnIndexOfDt1 = CursorColumns.getColumnIndex(_stmt, "dt1");
            final var _columnIndexOfDt2 = CursorColumns.getColumnIndex(_stmt, "dt2");
            final var _columnIndexOfDt3 = CursorColumns.getColumnIndex(_stmt, "dt3");
            final var _columnIndexOfFileKind = CursorColumns.getColumnIndex(_stmt, "file_kind");
            final var _columnIndexOfFileLink = CursorColumns.getColumnIndex(_stmt, "file_link");
            final var _columnIndexOfDriveName = CursorColumns.getColumnIndex(_stmt, "drive_name");
            final var _columnIndexOfDriveDisplayName = CursorColumns.getColumnIndex(_stmt, "drive_display_name");
            final var _columnIndexOfFileId = CursorColumns.getColumnIndex(_stmt, "file_id");
            final var _columnIndexOfFileName = CursorColumns.getColumnIndex(_stmt, "file_name");
            final var _columnIndexOfFileMimeType = CursorColumns.getColumnIndex(_stmt, "file_mimeType");
            final var _columnIndexOfType = CursorColumns.getColumnIndex(_stmt, "type");
            final var _columnIndexOfParentId = CursorColumns.getColumnIndex(_stmt, "parent_id");
            final var _columnIndexOfPlayUrl = CursorColumns.getColumnIndex(_stmt, "play_url");
            final var _columnIndexOfFileExt = CursorColumns.getColumnIndex(_stmt, "file_ext");
            final var _columnIndexOfRoot = CursorColumns.getColumnIndex(_stmt, "root");
            final var _columnIndexOfSize = CursorColumns.getColumnIndex(_stmt, "size");
            final var _columnIndexOfTime = CursorColumns.getColumnIndex(_stmt, "time");
            final var _columnIndexOfMAlbum = CursorColumns.getColumnIndex(_stmt, "mAlbum");
            final var _columnIndexOfMAlbumID = CursorColumns.getColumnIndex(_stmt, "mAlbumID");
            final var _columnIndexOfMAlbumArtist = CursorColumns.getColumnIndex(_stmt, "mAlbumArtist");
            final var _columnIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(_stmt, "mAlbumArtistID");
            final var _columnIndexOfMAuthor = CursorColumns.getColumnIndex(_stmt, "mAuthor");
            final var _columnIndexOfMComposer = CursorColumns.getColumnIndex(_stmt, "mComposer");
            final var _columnIndexOfMWriter = CursorColumns.getColumnIndex(_stmt, "mWriter");
            final var _columnIndexOfMArtist = CursorColumns.getColumnIndex(_stmt, "mArtist");
            final var _columnIndexOfMArtistID = CursorColumns.getColumnIndex(_stmt, "mArtistID");
            final var _columnIndexOfMCloudId = CursorColumns.getColumnIndex(_stmt, "mCloudId");
            final var _columnIndexOfMCloudName = CursorColumns.getColumnIndex(_stmt, "mCloudName");
            final var _columnIndexOfBitrate = CursorColumns.getColumnIndex(_stmt, "bitrate");
            final var _columnIndexOfSamplerate = CursorColumns.getColumnIndex(_stmt, "samplerate");
            final var _columnIndexOfDriveId = CursorColumns.getColumnIndex(_stmt, "driveId");
            final var _columnIndexOfMDurationMs = CursorColumns.getColumnIndex(_stmt, "mDurationMs");
            final var _columnIndexOfMDurationString = CursorColumns.getColumnIndex(_stmt, "mDurationString");
            final var _columnIndexOfMGenre = CursorColumns.getColumnIndex(_stmt, "mGenre");
            // color_id is both the sort key of the query and a field copied onto each model.
            final var _columnIndexOfColorId = CursorColumns.getColumnIndex(_stmt, "color_id");
            final var _columnIndexOfMIsDownloaded = CursorColumns.getColumnIndex(_stmt, "mIsDownloaded");
            final var _columnIndexOfMIsFolder = CursorColumns.getColumnIndex(_stmt, "mIsFolder");
            final var _columnIndexOfMIsUpdated = CursorColumns.getColumnIndex(_stmt, "mIsUpdated");
            final var _columnIndexOfMParentId = CursorColumns.getColumnIndex(_stmt, "mParentId");
            final var _columnIndexOfMTitle = CursorColumns.getColumnIndex(_stmt, "mTitle");
            final var _columnIndexOfDetectedfilesNumber = CursorColumns.getColumnIndex(_stmt, "detectedfilesNumber");
            final var _columnIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndex(_stmt, "totalAudioFilesAmount");
            final var _columnIndexOfUsername = CursorColumns.getColumnIndex(_stmt, "username");
            final var _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
            final var _columnIndexOfThumbnailimageLink = CursorColumns.getColumnIndex(_stmt, "thumbnailimage_link");
            final var _columnIndexOfExpanded = CursorColumns.getColumnIndex(_stmt, "expanded");
            final var _columnIndexOfTrackDeezerId = CursorColumns.getColumnIndex(_stmt, "track_deezer_id");
            final var _columnIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(_stmt, "album_deezer_id");
            final var _columnIndexOfArtistDeezerId = CursorColumns.getColumnIndex(_stmt, "artist_deezer_id");
            final var _columnIndexOfMYear = CursorColumns.getColumnIndex(_stmt, "mYear");
            final var _columnIndexOfTrashed = CursorColumns.getColumnIndex(_stmt, "trashed");
            final var _columnIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(_stmt, "explicitlyTrashed");
            final var _columnIndexOfTrackNumber = CursorColumns.getColumnIndex(_stmt, "track_number");
            final var _columnIndexOfStartPosition = CursorColumns.getColumnIndex(_stmt, "start_position");
            final var _columnIndexOfEndPosition = CursorColumns.getColumnIndex(_stmt, "end_position");
            final var _columnIndexOfMainLink = CursorColumns.getColumnIndex(_stmt, "main_link");
            final var _columnIndexOfDeviceMediaId = CursorColumns.getColumnIndex(_stmt, "deviceMediaId");
            final var _columnIndexOfDeviceFileId = CursorColumns.getColumnIndex(_stmt, "deviceFileId");
            final var _columnIndexOfDirectoryType = CursorColumns.getColumnIndex(_stmt, "directory_type");
            final var _columnIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(_stmt, "last_seen_timestamp");
            final var _columnIndexOfSampleRateInt = CursorColumns.getColumnIndex(_stmt, "sampleRateInt");
            final var _columnIndexOfBitrateInt = CursorColumns.getColumnIndex(_stmt, "bitrateInt");
            final var _columnIndexOfFormat = CursorColumns.getColumnIndex(_stmt, "format");
            final var _columnIndexOfSubDirCount = CursorColumns.getColumnIndex(_stmt, "sub_dir_count");
            final var _columnIndexOfAudioFileCount = CursorColumns.getColumnIndex(_stmt, "audio_file_count");
            final var _columnIndexOfRating = CursorColumns.getColumnIndex(_stmt, "rating");
            final var _columnIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(_stmt, "mLastModifiedDate");
            // A query with no matching rows leaves this list empty rather than null, so callers
            // can iterate the result without a null check.
            final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
            // Each moveToNext advances one row; the loop ends when it returns false, after the
            // last row or at once when nothing matched.
            while (_stmt.moveToNext()) {
                final FileViewModel _item;
                // A fresh model for every row; nothing is reused between rows, so each list entry
                // is independent.
                _item = new FileViewModel();
                // fId has no isNull branch: it is read as a long and narrowed with (int), which
                // keeps only the low 32 bits.
                _item.setFId((int) (_stmt.getLong(_columnIndexOfFId)));
                // Nullable columns follow one pattern: isNull first, then the typed getter, so SQL
                // NULL becomes Java null instead of a default such as 0 or an empty string.
                if (_stmt.isNull(_columnIndexOfDt1)) {
                    _item.setDt1(null);
                } else {
                    // dt1 is kept as its raw long, unlike dt2 and time, which go through the
                    // converter.
                    _item.setDt1(_stmt.getLong(_columnIndexOfDt1));
                }
                // dt2 is read into a temporary Long first, so NULL reaches dateConverter.toDate as
                // null and the converter alone decides what a missing value becomes.
                final Long _tmp;
                if (_stmt.isNull(_columnIndexOfDt2)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfDt2);
                }
                _item.setDt2(dateConverter.toDate(_tmp));
                // dt3 is text, not a number, despite sharing the dt prefix; it is copied as
                // stored.
                if (_stmt.isNull(_columnIndexOfDt3)) {
                    _item.setDt3(null);
                } else {
                    _item.setDt3(_stmt.getText(_columnIndexOfDt3));
                }
                // For rows from this query file_kind always reads 'FILE', since the WHERE clause
                // matches no other value, but it is still mapped with the same null-checked
                // pattern.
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
                // Flag columns are decoded in two steps: the integer goes into a nullable Integer,
                // then becomes a Boolean where 0 gives false, any other value gives true, and NULL
                // stays null. Stored values 0, 1 and 5 yield false, true and true.
                final Boolean _tmpRoot;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfRoot)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRoot));
                }
                // The Boolean is decided by testing the Integer, not the column again; the two
                // agree, because _tmp_1 is null exactly when the column is NULL.
                if (_tmp_1 == null) {
                    _tmpRoot = null;
                } else {
                    _tmpRoot = _tmp_1 != 0;
                }
                _item.setRoot(_tmpRoot);
                // size keeps the full long without narrowing, so values above the int range arrive
                // unchanged.
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _item.setSize(null);
                } else {
                    _item.setSize(_stmt.getLong(_columnIndexOfSize));
                }
                // time follows the same converter path as dt2: a NULL column reaches toDate as
                // null.
                final Long _tmp_2;
                if (_stmt.isNull(_columnIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfTime);
                }
                _item.setTime(dateConverter.toDate(_tmp_2));
                if (_stmt.isNull(_columnIndexOfMAlbum)) {
                    _item.setMAlbum(null);
                } else {
                    _item.setMAlbum(_stmt.getText(_columnIndexOfMAlbum));
                }
                // Integer id columns such as mAlbumID are read as long and narrowed with (int), so
                // they rely on the stored values fitting in 32 bits.
                if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                    _item.setMAlbumID(null);
                } else {
                    _item.setMAlbumID((int) (_stmt.getLong(_columnIndexOfMAlbumID)));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                    _item.setMAlbumArtist(null);
                } else {
                    _item.setMAlbumArtist(_stmt.getText(_columnIndexOfMAlbumArtist));
                }
                if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                    _item.setMAlbumArtistID(null);
                } else {
                    _item.setMAlbumArtistID((int) (_stmt.getLong(_columnIndexOfMAlbumArtistID)));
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
                    _item.setMArtistID((int) (_stmt.getLong(_columnIndexOfMArtistID)));
                }
                if (_stmt.isNull(_columnIndexOfMCloudId)) {
                    _item.setMCloudId(null);
                } else {
                    _item.setMCloudId((int) (_stmt.getLong(_columnIndexOfMCloudId)));
                }
                if (_stmt.isNull(_columnIndexOfMCloudName)) {
                    _item.setMCloudName(null);
                } else {
                    _item.setMCloudName(_stmt.getText(_columnIndexOfMCloudName));
                }
                // bitrate and samplerate are read as text here; the separate integer columns
                // bitrateInt and sampleRateInt are mapped further down onto the same model.
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _item.setBitrate(null);
                } else {
                    _item.setBitrate(_stmt.getText(_columnIndexOfBitrate));
                }
                if (_stmt.isNull(_columnIndexOfSamplerate)) {
                    _item.setSamplerate(null);
                } else {
                    _item.setSamplerate(_stmt.getText(_columnIndexOfSamplerate));
                }
                if (_stmt.isNull(_columnIndexOfDriveId)) {
                    _item.setDriveId(null);
                } else {
                    _item.setDriveId((int) (_stmt.getLong(_columnIndexOfDriveId)));
                }
                // mDurationMs keeps its full long width, while mDurationString below is copied
                // separately as text; the two are not compared.
                if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                    _item.setMDurationMs(null);
                } else {
                    _item.setMDurationMs(_stmt.getLong(_columnIndexOfMDurationMs));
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
                    _item.setColor_id((int) (_stmt.getLong(_columnIndexOfColorId)));
                }
                // mIsDownloaded uses the same 0 or non-zero decoding as root.
                final Boolean _tmpMIsDownloaded;
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
                }
                if (_tmp_3 == null) {
                    _tmpMIsDownloaded = null;
                } else {
                    _tmpMIsDownloaded = _tmp_3 != 0;
                }
                _item.setMIsDownloaded(_tmpMIsDownloaded);
                final Boolean _tmpMIsFolder;
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
                }
                if (_tmp_4 == null) {
                    _tmpMIsFolder = null;
                } else {
                    _tmpMIsFolder = _tmp_4 != 0;
                }
                _item.setMIsFolder(_tmpMIsFolder);
                // For this query mIsUpdated always comes out true, because the WHERE clause only
                // matches rows where the column equals 1.
                final Boolean _tmpMIsUpdated;
                final Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
                }
                if (_tmp_5 == null) {
                    _tmpMIsUpdated = null;
                } else {
                    _tmpMIsUpdated = _tmp_5 != 0;
                }
                _item.setMIsUpdated(_tmpMIsUpdated);
                // mParentId is kept as a long while parent_id above is text; both are copied
                // independently with no check between them.
                if (_stmt.isNull(_columnIndexOfMParentId)) {
                    _item.setMParentId(null);
                } else {
                    _item.setMParentId(_stmt.getLong(_columnIndexOfMParentId));
                }
                if (_stmt.isNull(_columnIndexOfMTitle)) {
                    _item.setMTitle(null);
                } else {
                    _item.setMTitle(_stmt.getText(_columnIndexOfMTitle));
                }
                if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                    _item.setDetectedfilesNumber(null);
                } else {
                    _item.setDetectedfilesNumber((int) (_stmt.getLong(_columnIndexOfDetectedfilesNumber)));
                }
                if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                    _item.setTotalAudioFilesAmount(null);
                } else {
                    _item.setTotalAudioFilesAmount((int) (_stmt.getLong(_columnIndexOfTotalAudioFilesAmount)));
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
                // expanded uses the same three-way decoding: NULL to null, 0 to false, anything
                // else to true.
                final Boolean _tmpExpanded;
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfExpanded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_stmt.getLong(_columnIndexOfExpanded));
                }
                if (_tmp_6 == null) {
                    _tmpExpanded = null;
                } else {
                    _tmpExpanded = _tmp_6 != 0;
                }
                _item.setExpanded(_tmpExpanded);
                // The three external id columns differ in width: the track id keeps a long, while
                // the album and artist ids below are narrowed to int.
                if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                    _item.setTrack_deezer_id(null);
                } else {
                    _item.setTrack_deezer_id(_stmt.getLong(_columnIndexOfTrackDeezerId));
                }
                if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                    _item.setAlbum_deezer_id(null);
                } else {
                    _item.setAlbum_deezer_id((int) (_stmt.getLong(_columnIndexOfAlbumDeezerId)));
                }
                if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                    _item.setArtist_deezer_id(null);
                } else {
                    _item.setArtist_deezer_id((int) (_stmt.getLong(_columnIndexOfArtistDeezerId)));
                }
                if (_stmt.isNull(_columnIndexOfMYear)) {
                    _item.setMYear(null);
                } else {
                    _item.setMYear((int) (_stmt.getLong(_columnIndexOfMYear)));
                }
                // trashed and explicitlyTrashed are decoded independently, so a row can read
                // trashed false and explicitlyTrashed true, or any other pairing the table holds.
                final Boolean _tmpTrashed;
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfTrashed)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (_stmt.getLong(_columnIndexOfTrashed));
                }
                if (_tmp_7 == null) {
                    _tmpTrashed = null;
                } else {
                    _tmpTrashed = _tmp_7 != 0;
                }
                _item.setTrashed(_tmpTrashed);
                final Boolean _tmpExplicitlyTrashed;
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
                }
                if (_tmp_8 == null) {
                    _tmpExplicitlyTrashed = null;
                } else {
                    _tmpExplicitlyTrashed = _tmp_8 != 0;
                }
                _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                    _item.setTrack_number(null);
                } else {
                    _item.setTrack_number((int) (_stmt.getLong(_columnIndexOfTrackNumber)));
                }
                // start_position and end_position are copied as separate longs; nothing here
                // checks that start comes before end.
                if (_stmt.isNull(_columnIndexOfStartPosition)) {
                    _item.setStart_position(null);
                } else {
                    _item.setStart_position(_stmt.getLong(_columnIndexOfStartPosition));
                }
                if (_stmt.isNull(_columnIndexOfEndPosition)) {
                    _item.setEnd_position(null);
                } else {
                    _item.setEnd_position(_stmt.getLong(_columnIndexOfEndPosition));
                }
                if (_stmt.isNull(_columnIndexOfMainLink)) {
                    _item.setMain_link(null);
                } else {
                    _item.setMain_link(_stmt.getText(_columnIndexOfMainLink));
                }
                if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                    // deviceMediaId and deviceFileId both keep full long width, unlike the
                    // narrowed integer ids above.
                    _item.setDeviceMediaId(null);
                } else {
                    _item.setDeviceMediaId(_stmt.getLong(_columnIndexOfDeviceMediaId));
                }
                if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                    _item.setDeviceFileId(null);
                } else {
                    _item.setDeviceFileId(_stmt.getLong(_columnIndexOfDeviceFileId));
                }
                // directory_type skips the isNull check and hands the text straight to
                // __DirectoryType_stringToEnum, so that helper decides the enum value for every
                // stored value.
                _item.setDirectoryType(__DirectoryType_stringToEnum(_stmt.getText(_columnIndexOfDirectoryType)));
                // last_seen_timestamp is held in a primitive long with no null branch, so the
                // model always receives a plain number from getLong.
                final long _tmpLastSeenTimestamp;
                _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp);
                _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                    _item.setSampleRateInt(null);
                } else {
                    _item.setSampleRateInt((int) (_stmt.getLong(_columnIndexOfSampleRateInt)));
                }
                if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                    _item.setBitrateInt(null);
                } else {
                    _item.setBitrateInt((int) (_stmt.getLong(_columnIndexOfBitrateInt)));
                }
                if (_stmt.isNull(_columnIndexOfFormat)) {
                    _item.setFormat(null);
                } else {
                    _item.setFormat(_stmt.getText(_columnIndexOfFormat));
                }
                // sub_dir_count and audio_file_count are nullable and narrowed to int, the same as
                // the other integer counts.
                if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                    _item.setSubDirCount(null);
                } else {
                    _item.setSubDirCount((int) (_stmt.getLong(_columnIndexOfSubDirCount)));
                }
                if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                    _item.setAudioFileCount(null);
                } else {
                    _item.setAudioFileCount((int) (_stmt.getLong(_columnIndexOfAudioFileCount)));
                }
                // rating has no null check either; it is read as a long and narrowed to int before
                // being set.
                _item.setRating((int) (_stmt.getLong(_columnIndexOfRating)));
                // mLastModifiedDate stays a raw long and is not passed through the converter as
                // dt2 and time are.
                if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                    _item.setMLastModifiedDate(null);
                } else {
                    _item.setMLastModifiedDate(_stmt.getLong(_columnIndexOfMLastModifiedDate));
                }
                // Rows are appended in cursor order, so the list keeps the ORDER BY color_id DESC
                // order.
                _result.add(_item);
            }
            // Handing the list to the outer variable inside the try lets the method return it
            // after the finally block has closed the statement.
            _result_1 = _result;
        } finally {
            // Closing in finally releases the statement whether the loop finishes or a getter or
            // setter throws; the connection itself is left open for the caller.
            _stmt.close();
        }
        // Each call returns a new ArrayList, so callers can change it without affecting any other
        // call's result.
        return _result_1;
    }

}
