/*
 * Reads rows of the Files table into FileViewModel objects for one query: kind FILE, the update
 * flag equal to 1, and dt1 strictly greater than a value the caller passes, sorted by dt1 from
 * largest to smallest. The static method prepares a statement on a connection the caller supplies
 * and binds the single parameter. It then looks up every column's position once and steps through
 * the rows, copying each column into a fresh model through its setter. Nullable columns keep null,
 * integer flags become Booleans, and two epoch-style columns go through the DateConverter held on
 * the FileDao instance. The statement is closed on every exit path, and any failure is rethrown
 * from one catch.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the converter that row mapping uses, plus three database-related references. The query
 * method is static but still reads dateConverter from the FileDao argument, so callers must pass a
 * real instance and not null.
 */
public final class FileDao {
    /**
     * Created when the field is initialized and never reassigned, so every query given the same
     * FileDao converts dt2 and time with this one converter instance.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileQueries cacheDatabase;
    public final DbHelper dbHelper;
    public final FileQueries fileQueries;

    // Loads the updated files whose dt1 is after the given timestamp, newest first.
    public static final ArrayList queryUpdatedFiles(Long timestamp, FileDao dao, DbConnection connection) {
        // This outer try covers statement preparation, binding and every row mapping, so a failure
        // at any of those steps reaches the single catch below.
        try {
            // Copies the converter into a local once, before any row is read, so each row's two
            // date conversions use this reference instead of reaching through dao again. A null
            // dao fails on this line, inside the try, and is rethrown by the catch.
            DateConverter dateConverter = dao.dateConverter;
            // All three conditions must hold. The comparison on dt1 is strict, so with a bound of
            // 1000 a row whose dt1 is 1000 is skipped and a row with 1001 is returned. file_kind
            // must equal the literal FILE. mIsUpdated must be exactly 1, so a row holding 2 is not
            // returned, even though the mapping below would read 2 as true. Under SQL comparison
            // rules a NULL dt1 never satisfies the greater-than test, so returned rows always
            // carry a dt1 value.
            final String sql = "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY dt1 DESC";
            // Prepared outside the inner try, so if preparation fails there is no statement to
            // close and the outer catch handles the failure directly.
            DbStatement stmt = connection.prepareStatement(sql);
            // This inner try exists only to pair with the finally that closes stmt, and it begins
            // only after prepareStatement has returned a statement.
            try {
                // Placeholder positions count from 1, which matches the single question mark in
                // the SQL.
                int _argIndex = 1;
                // Binds the lower bound for dt1. The database compares it as an integer against
                // stored dt1 values, so it has to use the same scale as those values. A bound in a
                // different unit shifts which rows pass the filter.
                stmt.bindLong(_argIndex, timestamp);
                // Every column position is resolved by name once, before the first step, so the
                // loop does no name lookups per row. Because the SQL selects all columns, these
                // positions follow the table's own column order and not the order of this list.
                // Each index must be paired with the matching getter and setter below, or one
                // field would receive another column's value.
                int _cursorIndexOfId = CursorColumns.getColumnIndex(stmt, "fId");
                int _cursorIndexOfDt1 = CursorColumns.getColumnIndex(stmt, "dt1");
                int _cursorIndexOfDt2 = CursorColumns.getColumnIndex(stmt, "dt2");
                int _cursorIndexOfDt3 = CursorColumns.getColumnIndex(stmt, "dt3");
                int _cursorIndexOfFileKind = CursorColumns.getColumnIndex(stmt, "file_kind");
                int _cursorIndexOfFileLink = CursorColumns.getColumnIndex(stmt, "file_link");
                int _cursorIndexOfDriveName = CursorColumns.getColumnIndex(stmt, "drive_name");
                int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndex(stmt, "drive_display_name");
                int _cursorIndexOfFileId = CursorColumns.getColumnIndex(stmt, "file_id");
                int _cursorIndexOfFileName = CursorColumns.getColumnIndex(stmt, "file_name");
                int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndex(stmt, "file_mimeType");
                int _cursorIndexOfType = CursorColumns.getColumnIndex(stmt, "type");
                int _cursorIndexOfParentId = CursorColumns.getColumnIndex(stmt, "parent_id");
                int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndex(stmt, "play_url");
                int _cursorIndexOfFileExt = CursorColumns.getColumnIndex(stmt, "file_ext");
                int _cursorIndexOfRoot = CursorColumns.getColumnIndex(stmt, "root");
                int _cursorIndexOfSize = CursorColumns.getColumnIndex(stmt, "size");
                int _cursorIndexOfTime = CursorColumns.getColumnIndex(stmt, "time");
                int _cursorIndexOfMAlbum = CursorColumns.getColumnIndex(stmt, "mAlbum");
                int _cursorIndexOfMAlbumID = CursorColumns.getColumnIndex(stmt, "mAlbumID");
                int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndex(stmt, "mAlbumArtist");
                int _cursorIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(stmt, "mAlbumArtistID");
                int _cursorIndexOfMAuthor = CursorColumns.getColumnIndex(stmt, "mAuthor");
                int _cursorIndexOfMComposer = CursorColumns.getColumnIndex(stmt, "mComposer");
                int _cursorIndexOfMWriter = CursorColumns.getColumnIndex(stmt, "mWriter");
                int _cursorIndexOfMArtist = CursorColumns.getColumnIndex(stmt, "mArtist");
                int _cursorIndexOfMArtistID = CursorColumns.getColumnIndex(stmt, "mArtistID");
                int _cursorIndexOfMCloudId = CursorColumns.getColumnIndex(stmt, "mCloudId");
                int _cursorIndexOfMCloudName = CursorColumns.getColumnIndex(stmt, "mCloudName");
                int _cursorIndexOfBitrate = CursorColumns.getColumnIndex(stmt, "bitrate");
                int _cursorIndexOfSamplerate = CursorColumns.getColumnIndex(stmt, "samplerate");
                int _cursorIndexOfDriveId = CursorColumns.getColumnIndex(stmt, "driveId");
                int _cursorIndexOfMDurationMs = CursorColumns.getColumnIndex(stmt, "mDurationMs");
                int _cursorIndexOfMDurationString = CursorColumns.getColumnIndex(stmt, "mDurationString");
                int _cursorIndexOfMGenre = CursorColumns.getColumnIndex(stmt, "mGenre");
                int _cursorIndexOfColorId = CursorColumns.getColumnIndex(stmt, "color_id");
                int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndex(stmt, "mIsDownloaded");
                int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndex(stmt, "mIsFolder");
                int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndex(stmt, "mIsUpdated");
                int _cursorIndexOfMParentId = CursorColumns.getColumnIndex(stmt, "mParentId");
                int _cursorIndexOfMTitle = CursorColumns.getColumnIndex(stmt, "mTitle");
                int _cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndex(stmt, "detectedfilesNumber");
                int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndex(stmt, "totalAudioFilesAmount");
                int _cursorIndexOfUsername = CursorColumns.getColumnIndex(stmt, "username");
                int _cursorIndexOfPassword = CursorColumns.getColumnIndex(stmt, "password");
                int _cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndex(stmt, "thumbnailimage_link");
                int _cursorIndexOfExpanded = CursorColumns.getColumnIndex(stmt, "expanded");
                int _cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndex(stmt, "track_deezer_id");
                int _cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(stmt, "album_deezer_id");
                int _cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndex(stmt, "artist_deezer_id");
                int _cursorIndexOfMYear = CursorColumns.getColumnIndex(stmt, "mYear");
                int _cursorIndexOfTrashed = CursorColumns.getColumnIndex(stmt, "trashed");
                int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(stmt, "explicitlyTrashed");
                int _cursorIndexOfTrackNumber = CursorColumns.getColumnIndex(stmt, "track_number");
                int _cursorIndexOfStartPosition = CursorColumns.getColumnIndex(stmt, "start_position");
                int _cursorIndexOfEndPosition = CursorColumns.getColumnIndex(stmt, "end_position");
                int _cursorIndexOfMainLink = CursorColumns.getColumnIndex(stmt, "main_link");
                int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndex(stmt, "deviceMediaId");
                int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndex(stmt, "deviceFileId");
                int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndex(stmt, "directory_type");
                int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(stmt, "last_seen_timestamp");
                int _cursorIndexOfSampleRateInt = CursorColumns.getColumnIndex(stmt, "sampleRateInt");
                int _cursorIndexOfBitrateInt = CursorColumns.getColumnIndex(stmt, "bitrateInt");
                int _cursorIndexOfFormat = CursorColumns.getColumnIndex(stmt, "format");
                int _cursorIndexOfSubDirCount = CursorColumns.getColumnIndex(stmt, "sub_dir_count");
                int _cursorIndexOfAudioFileCount = CursorColumns.getColumnIndex(stmt, "audio_file_count");
                int _cursorIndexOfRating = CursorColumns.getColumnIndex(stmt, "rating");
                int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(stmt, "mLastModifiedDate");
                // A raw ArrayList built before the loop and holding only FileViewModel objects.
                // Callers therefore get untyped elements and must cast each one.
                ArrayList _result = new ArrayList<>();
                // Each step advances to the next row and returns false once the rows run out. When
                // nothing matches, the body never runs and the empty list created above is
                // returned, never null.
                while (stmt.step()) {
                    final FileViewModel _item;
                    // A new model is created for every row, so no object appears in the list twice
                    // and no row's values leak into another row's model.
                    _item = new FileViewModel();
                    final int _tmpFId;
                    // fId is read with no null check and narrowed from long to int. The cast keeps
                    // only the low 32 bits, so 4294967297 becomes 1 and 2147483648 becomes
                    // -2147483648.
                    _tmpFId = (int) (stmt.getLong(_cursorIndexOfId));
                    _item.setFId(_tmpFId);
                    final Long _tmpTimestamp;
                    // Nullable columns all follow this pattern: test isNull first, then call the
                    // typed getter only on the other branch. That way a NULL cell reaches the
                    // model as null instead of a default such as 0 or an empty string. dt1 is
                    // stored as a raw Long, unlike dt2 just below.
                    if (stmt.isNull(_cursorIndexOfDt1)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = stmt.getLong(_cursorIndexOfDt1);
                    }
                    _item.setDt1(_tmpTimestamp);
                    final Long _tmp;
                    if (stmt.isNull(_cursorIndexOfDt2)) {
                        _tmp = null;
                    } else {
                        _tmp = stmt.getLong(_cursorIndexOfDt2);
                    }
                    final java.util.Date _tmpDate;
                    // dt2 is read as a nullable Long and then handed to the converter, so a NULL
                    // cell is passed on as null. Whatever toDate returns for that value is what
                    // the model stores.
                    _tmpDate = dateConverter.toDate(_tmp);
                    _item.setDt2(_tmpDate);
                    final String _tmpDateText;
                    if (stmt.isNull(_cursorIndexOfDt3)) {
                        _tmpDateText = null;
                    } else {
                        // dt3 is copied as text with no conversion, so unlike dt2 it never passes
                        // through the converter and is not turned into a Date here.
                        _tmpDateText = stmt.getText(_cursorIndexOfDt3);
                    }
                    _item.setDt3(_tmpDateText);
                    final String _tmpFile_kind;
                    if (stmt.isNull(_cursorIndexOfFileKind)) {
                        _tmpFile_kind = null;
                    } else {
                        // file_kind is still read from the row, even though the WHERE clause fixes
                        // it to FILE. As a result, every model this method returns carries that
                        // same value.
                        _tmpFile_kind = stmt.getText(_cursorIndexOfFileKind);
                    }
                    _item.setFile_kind(_tmpFile_kind);
                    final String _tmpFile_link;
                    if (stmt.isNull(_cursorIndexOfFileLink)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = stmt.getText(_cursorIndexOfFileLink);
                    }
                    // Link, drive, id, name and MIME type columns that follow are plain text
                    // copies. Each keeps null when the cell is NULL and is stored with no trimming
                    // or parsing.
                    _item.setFile_link(_tmpFile_link);
                    final String _tmpDrive_name;
                    if (stmt.isNull(_cursorIndexOfDriveName)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = stmt.getText(_cursorIndexOfDriveName);
                    }
                    _item.setDrive_name(_tmpDrive_name);
                    final String _tmpDrive_display_name;
                    if (stmt.isNull(_cursorIndexOfDriveDisplayName)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = stmt.getText(_cursorIndexOfDriveDisplayName);
                    }
                    _item.setDrive_display_name(_tmpDrive_display_name);
                    final String _tmpFile_id;
                    if (stmt.isNull(_cursorIndexOfFileId)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = stmt.getText(_cursorIndexOfFileId);
                    }
                    _item.setFile_id(_tmpFile_id);
                    final String _tmpFile_name;
                    if (stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = stmt.getText(_cursorIndexOfFileName);
                    }
                    _item.setFile_name(_tmpFile_name);
                    final String _tmpFile_mimeType;
                    if (stmt.isNull(_cursorIndexOfFileMimeType)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = stmt.getText(_cursorIndexOfFileMimeType);
                    }
                    _item.setFile_mimeType(_tmpFile_mimeType);
                    final String _tmpType;
                    if (stmt.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = stmt.getText(_cursorIndexOfType);
                    }
                    _item.setType(_tmpType);
                    final String _tmpParent_id;
                    if (stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = stmt.getText(_cursorIndexOfParentId);
                    }
                    // parent_id is read here as text. A separate numeric mParentId is read further
                    // down, and both are set on the model independently, with no check that they
                    // agree.
                    _item.setParent_id(_tmpParent_id);
                    final String _tmpPlay_url;
                    if (stmt.isNull(_cursorIndexOfPlayUrl)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = stmt.getText(_cursorIndexOfPlayUrl);
                    }
                    _item.setPlay_url(_tmpPlay_url);
                    final String _tmpFile_ext;
                    if (stmt.isNull(_cursorIndexOfFileExt)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = stmt.getText(_cursorIndexOfFileExt);
                    }
                    _item.setFile_ext(_tmpFile_ext);
                    final Integer _tmp_1;
                    if (stmt.isNull(_cursorIndexOfRoot)) {
                        _tmp_1 = null;
                    } else {
                        // Boolean columns take two steps. The cell is first read as a nullable
                        // Integer, then mapped: null stays null, 0 becomes false, and any other
                        // value becomes true, so 1 and -5 both give true. The same two-step
                        // mapping repeats for mIsDownloaded, mIsFolder, mIsUpdated, expanded,
                        // trashed and explicitlyTrashed.
                        _tmp_1 = (int) (stmt.getLong(_cursorIndexOfRoot));
                    }
                    final Boolean _tmpRoot;
                    if (_tmp_1 == null) {
                        _tmpRoot = null;
                    } else {
                        _tmpRoot = _tmp_1 != 0;
                    }
                    _item.setRoot(_tmpRoot);
                    final Long _tmpSize;
                    if (stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        // size keeps the full long range. It is not narrowed like the id columns,
                        // so a value above 2147483647 survives unchanged.
                        _tmpSize = stmt.getLong(_cursorIndexOfSize);
                    }
                    _item.setSize(_tmpSize);
                    final Long _tmp_2;
                    if (stmt.isNull(_cursorIndexOfTime)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = stmt.getLong(_cursorIndexOfTime);
                    }
                    final java.util.Date _tmpTime;
                    // time goes through the same converter as dt2, so both Date fields on the
                    // model are handled the same way when the cell is NULL.
                    _tmpTime = dateConverter.toDate(_tmp_2);
                    _item.setTime(_tmpTime);
                    final String _tmpMAlbum;
                    if (stmt.isNull(_cursorIndexOfMAlbum)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = stmt.getText(_cursorIndexOfMAlbum);
                    }
                    _item.setMAlbum(_tmpMAlbum);
                    final Integer _tmpMAlbumID;
                    if (stmt.isNull(_cursorIndexOfMAlbumID)) {
                        _tmpMAlbumID = null;
                    } else {
                        // Integer id columns are read as long and then cast to int, so values
                        // outside the int range wrap around; for example, 2147483648 becomes
                        // -2147483648. A NULL cell stays null, because the cast sits only on the
                        // non-null branch.
                        _tmpMAlbumID = (int) (stmt.getLong(_cursorIndexOfMAlbumID));
                    }
                    _item.setMAlbumID(_tmpMAlbumID);
                    final String _tmpMAlbumArtist;
                    if (stmt.isNull(_cursorIndexOfMAlbumArtist)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = stmt.getText(_cursorIndexOfMAlbumArtist);
                    }
                    _item.setMAlbumArtist(_tmpMAlbumArtist);
                    final Integer _tmpMAlbumArtistID;
                    if (stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (stmt.getLong(_cursorIndexOfMAlbumArtistID));
                    }
                    _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                    final String _tmpMAuthor;
                    if (stmt.isNull(_cursorIndexOfMAuthor)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = stmt.getText(_cursorIndexOfMAuthor);
                    }
                    _item.setMAuthor(_tmpMAuthor);
                    final String _tmpMComposer;
                    if (stmt.isNull(_cursorIndexOfMComposer)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = stmt.getText(_cursorIndexOfMComposer);
                    }
                    _item.setMComposer(_tmpMComposer);
                    final String _tmpMWriter;
                    if (stmt.isNull(_cursorIndexOfMWriter)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = stmt.getText(_cursorIndexOfMWriter);
                    }
                    _item.setMWriter(_tmpMWriter);
                    final String _tmpMArtist;
                    if (stmt.isNull(_cursorIndexOfMArtist)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = stmt.getText(_cursorIndexOfMArtist);
                    }
                    _item.setMArtist(_tmpMArtist);
                    final Integer _tmpMArtistID;
                    if (stmt.isNull(_cursorIndexOfMArtistID)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (stmt.getLong(_cursorIndexOfMArtistID));
                    }
                    _item.setMArtistID(_tmpMArtistID);
                    final Integer _tmpMCloudId;
                    if (stmt.isNull(_cursorIndexOfMCloudId)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (stmt.getLong(_cursorIndexOfMCloudId));
                    }
                    _item.setMCloudId(_tmpMCloudId);
                    final String _tmpMCloudName;
                    if (stmt.isNull(_cursorIndexOfMCloudName)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = stmt.getText(_cursorIndexOfMCloudName);
                    }
                    // The cloud id and cloud name are read from separate columns and set
                    // independently. This method does not look one up from the other.
                    _item.setMCloudName(_tmpMCloudName);
                    final String _tmpBitrate;
                    if (stmt.isNull(_cursorIndexOfBitrate)) {
                        _tmpBitrate = null;
                    } else {
                        // bitrate is read as text here. A numeric bitrateInt is read near the end
                        // of the row, and neither value is derived from the other in this method.
                        _tmpBitrate = stmt.getText(_cursorIndexOfBitrate);
                    }
                    _item.setBitrate(_tmpBitrate);
                    final String _tmpSamplerate;
                    if (stmt.isNull(_cursorIndexOfSamplerate)) {
                        _tmpSamplerate = null;
                    } else {
                        // samplerate is the text form. sampleRateInt is read separately later,
                        // with the same independence as the two bitrate columns.
                        _tmpSamplerate = stmt.getText(_cursorIndexOfSamplerate);
                    }
                    _item.setSamplerate(_tmpSamplerate);
                    final Integer _tmpDriveId;
                    if (stmt.isNull(_cursorIndexOfDriveId)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (stmt.getLong(_cursorIndexOfDriveId));
                    }
                    _item.setDriveId(_tmpDriveId);
                    final Long _tmpMDurationMs;
                    if (stmt.isNull(_cursorIndexOfMDurationMs)) {
                        _tmpMDurationMs = null;
                    } else {
                        // The duration in milliseconds stays a nullable Long. The text duration
                        // just below is copied as stored, with no check that the two describe the
                        // same length.
                        _tmpMDurationMs = stmt.getLong(_cursorIndexOfMDurationMs);
                    }
                    _item.setMDurationMs(_tmpMDurationMs);
                    final String _tmpMDurationString;
                    if (stmt.isNull(_cursorIndexOfMDurationString)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = stmt.getText(_cursorIndexOfMDurationString);
                    }
                    _item.setMDurationString(_tmpMDurationString);
                    final String _tmpMGenre;
                    if (stmt.isNull(_cursorIndexOfMGenre)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = stmt.getText(_cursorIndexOfMGenre);
                    }
                    _item.setMGenre(_tmpMGenre);
                    final Integer _tmpColor_id;
                    if (stmt.isNull(_cursorIndexOfColorId)) {
                        _tmpColor_id = null;
                    } else {
                        _tmpColor_id = (int) (stmt.getLong(_cursorIndexOfColorId));
                    }
                    _item.setColor_id(_tmpColor_id);
                    final Integer _tmp_3;
                    if (stmt.isNull(_cursorIndexOfMIsDownloaded)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = (int) (stmt.getLong(_cursorIndexOfMIsDownloaded));
                    }
                    final Boolean _tmpMIsDownloaded;
                    if (_tmp_3 == null) {
                        _tmpMIsDownloaded = null;
                    } else {
                        _tmpMIsDownloaded = _tmp_3 != 0;
                    }
                    _item.setMIsDownloaded(_tmpMIsDownloaded);
                    final Integer _tmp_4;
                    if (stmt.isNull(_cursorIndexOfMIsFolder)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = (int) (stmt.getLong(_cursorIndexOfMIsFolder));
                    }
                    final Boolean _tmpMIsFolder;
                    if (_tmp_4 == null) {
                        _tmpMIsFolder = null;
                    } else {
                        _tmpMIsFolder = _tmp_4 != 0;
                    }
                    _item.setMIsFolder(_tmpMIsFolder);
                    final Integer _tmp_5;
                    if (stmt.isNull(_cursorIndexOfMIsUpdated)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = (int) (stmt.getLong(_cursorIndexOfMIsUpdated));
                    }
                    final Boolean _tmpMIsUpdated;
                    if (_tmp_5 == null) {
                        _tmpMIsUpdated = null;
                    } else {
                        // Because the WHERE clause only matches rows with mIsUpdated equal to 1,
                        // every model this method returns has this field set to true.
                        _tmpMIsUpdated = _tmp_5 != 0;
                    }
                    _item.setMIsUpdated(_tmpMIsUpdated);
                    final Long _tmpMParentId;
                    if (stmt.isNull(_cursorIndexOfMParentId)) {
                        _tmpMParentId = null;
                    } else {
                        // The numeric parent id keeps the full long range and is set alongside the
                        // text parent_id read earlier in the row.
                        _tmpMParentId = stmt.getLong(_cursorIndexOfMParentId);
                    }
                    _item.setMParentId(_tmpMParentId);
                    final String _tmpMTitle;
                    if (stmt.isNull(_cursorIndexOfMTitle)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = stmt.getText(_cursorIndexOfMTitle);
                    }
                    _item.setMTitle(_tmpMTitle);
                    final Integer _tmpDetectedfilesNumber;
                    if (stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        // detectedfilesNumber and totalAudioFilesAmount are separate stored
                        // counts, narrowed to int like the other Integer columns. The later
                        // sub_dir_count and audio_file_count are further independent counts, and
                        // none of them is computed from the others here.
                        _tmpDetectedfilesNumber = (int) (stmt.getLong(_cursorIndexOfDetectedfilesNumber));
                    }
                    _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                    final Integer _tmpTotalAudioFilesAmount;
                    if (stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (stmt.getLong(_cursorIndexOfTotalAudioFilesAmount));
                    }
                    _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                    final String _tmpUsername;
                    if (stmt.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = stmt.getText(_cursorIndexOfUsername);
                    }
                    _item.setUsername(_tmpUsername);
                    final String _tmpPassword;
                    if (stmt.isNull(_cursorIndexOfPassword)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = stmt.getText(_cursorIndexOfPassword);
                    }
                    _item.setPassword(_tmpPassword);
                    final String _tmpThumbnailimage_link;
                    if (stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
                        _tmpThumbnailimage_link = null;
                    } else {
                        _tmpThumbnailimage_link = stmt.getText(_cursorIndexOfThumbnailimageLink);
                    }
                    _item.setThumbnailimage_link(_tmpThumbnailimage_link);
                    final Integer _tmp_6;
                    if (stmt.isNull(_cursorIndexOfExpanded)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = (int) (stmt.getLong(_cursorIndexOfExpanded));
                    }
                    final Boolean _tmpExpanded;
                    if (_tmp_6 == null) {
                        _tmpExpanded = null;
                    } else {
                        _tmpExpanded = _tmp_6 != 0;
                    }
                    // expanded follows the same flag mapping as the other Boolean columns, so a
                    // NULL cell leaves the model's value null rather than false.
                    _item.setExpanded(_tmpExpanded);
                    final Long _tmpTrack_deezer_id;
                    if (stmt.isNull(_cursorIndexOfTrackDeezerId)) {
                        _tmpTrack_deezer_id = null;
                    } else {
                        // This track id column stays a full Long, while the album and artist id
                        // columns beside it are narrowed to int and wrap if their values exceed
                        // the int range.
                        _tmpTrack_deezer_id = stmt.getLong(_cursorIndexOfTrackDeezerId);
                    }
                    _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                    final Integer _tmpAlbum_deezer_id;
                    if (stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
                        _tmpAlbum_deezer_id = null;
                    } else {
                        _tmpAlbum_deezer_id = (int) (stmt.getLong(_cursorIndexOfAlbumDeezerId));
                    }
                    _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                    final Integer _tmpArtist_deezer_id;
                    if (stmt.isNull(_cursorIndexOfArtistDeezerId)) {
                        _tmpArtist_deezer_id = null;
                    } else {
                        _tmpArtist_deezer_id = (int) (stmt.getLong(_cursorIndexOfArtistDeezerId));
                    }
                    _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                    final Integer _tmpMYear;
                    if (stmt.isNull(_cursorIndexOfMYear)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (stmt.getLong(_cursorIndexOfMYear));
                    }
                    _item.setMYear(_tmpMYear);
                    final Integer _tmp_7;
                    if (stmt.isNull(_cursorIndexOfTrashed)) {
                        _tmp_7 = null;
                    } else {
                        // trashed and explicitlyTrashed are two separate flags. The query filters
                        // on neither of them, so trashed rows that match on dt1, kind and update
                        // flag are returned too.
                        _tmp_7 = (int) (stmt.getLong(_cursorIndexOfTrashed));
                    }
                    final Boolean _tmpTrashed;
                    if (_tmp_7 == null) {
                        _tmpTrashed = null;
                    } else {
                        _tmpTrashed = _tmp_7 != 0;
                    }
                    _item.setTrashed(_tmpTrashed);
                    final Integer _tmp_8;
                    if (stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = (int) (stmt.getLong(_cursorIndexOfExplicitlyTrashed));
                    }
                    final Boolean _tmpExplicitlyTrashed;
                    if (_tmp_8 == null) {
                        _tmpExplicitlyTrashed = null;
                    } else {
                        _tmpExplicitlyTrashed = _tmp_8 != 0;
                    }
                    _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    final Integer _tmpTrack_number;
                    if (stmt.isNull(_cursorIndexOfTrackNumber)) {
                        _tmpTrack_number = null;
                    } else {
                        _tmpTrack_number = (int) (stmt.getLong(_cursorIndexOfTrackNumber));
                    }
                    _item.setTrack_number(_tmpTrack_number);
                    final Long _tmpStart_position;
                    if (stmt.isNull(_cursorIndexOfStartPosition)) {
                        _tmpStart_position = null;
                    } else {
                        // The start and end positions are nullable longs read independently.
                        // Nothing here checks that the end is at or after the start, or that both
                        // are present together.
                        _tmpStart_position = stmt.getLong(_cursorIndexOfStartPosition);
                    }
                    _item.setStart_position(_tmpStart_position);
                    final Long _tmpEnd_position;
                    if (stmt.isNull(_cursorIndexOfEndPosition)) {
                        _tmpEnd_position = null;
                    } else {
                        _tmpEnd_position = stmt.getLong(_cursorIndexOfEndPosition);
                    }
                    _item.setEnd_position(_tmpEnd_position);
                    final String _tmpMain_link;
                    if (stmt.isNull(_cursorIndexOfMainLink)) {
                        _tmpMain_link = null;
                    } else {
                        _tmpMain_link = stmt.getText(_cursorIndexOfMainLink);
                    }
                    _item.setMain_link(_tmpMain_link);
                    final Long _tmpDeviceMediaId;
                    if (stmt.isNull(_cursorIndexOfDeviceMediaId)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        // The two device ids keep the full long range and stay null when their
                        // cells are NULL, using the same isNull-first pattern.
                        _tmpDeviceMediaId = stmt.getLong(_cursorIndexOfDeviceMediaId);
                    }
                    _item.setDeviceMediaId(_tmpDeviceMediaId);
                    final Long _tmpDeviceFileId;
                    if (stmt.isNull(_cursorIndexOfDeviceFileId)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = stmt.getLong(_cursorIndexOfDeviceFileId);
                    }
                    _item.setDeviceFileId(_tmpDeviceFileId);
                    // directory_type is read with getText and no isNull check, and the result goes
                    // straight into toDirectoryType. Unlike the columns above, a NULL cell here is
                    // not short-circuited to null in this method; the conversion receives whatever
                    // getText returns.
                    _item.setDirectoryType(toDirectoryType(stmt.getText(_cursorIndexOfDirectoryType)));
                    final long _tmpLastSeenTimestamp;
                    // last_seen_timestamp is read into a primitive long with no isNull check, so
                    // this method never stores null for it. Whatever getLong yields for the cell
                    // becomes the model's value.
                    _tmpLastSeenTimestamp = stmt.getLong(_cursorIndexOfLastSeenTimestamp);
                    _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                    final Integer _tmpSampleRateInt;
                    if (stmt.isNull(_cursorIndexOfSampleRateInt)) {
                        _tmpSampleRateInt = null;
                    } else {
                        // sampleRateInt and bitrateInt are narrowed from long to int on the
                        // non-null branch only, so a NULL cell stays null and an out-of-range
                        // value wraps.
                        _tmpSampleRateInt = (int) (stmt.getLong(_cursorIndexOfSampleRateInt));
                    }
                    _item.setSampleRateInt(_tmpSampleRateInt);
                    final Integer _tmpBitrateInt;
                    if (stmt.isNull(_cursorIndexOfBitrateInt)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (stmt.getLong(_cursorIndexOfBitrateInt));
                    }
                    _item.setBitrateInt(_tmpBitrateInt);
                    final String _tmpFormat;
                    if (stmt.isNull(_cursorIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = stmt.getText(_cursorIndexOfFormat);
                    }
                    // format is copied as stored text, null when the cell is NULL. It is not
                    // derived from file_ext or the MIME type read earlier.
                    _item.setFormat(_tmpFormat);
                    final Integer _tmpSubDirCount;
                    if (stmt.isNull(_cursorIndexOfSubDirCount)) {
                        _tmpSubDirCount = null;
                    } else {
                        _tmpSubDirCount = (int) (stmt.getLong(_cursorIndexOfSubDirCount));
                    }
                    _item.setSubDirCount(_tmpSubDirCount);
                    final Integer _tmpAudioFileCount;
                    if (stmt.isNull(_cursorIndexOfAudioFileCount)) {
                        _tmpAudioFileCount = null;
                    } else {
                        _tmpAudioFileCount = (int) (stmt.getLong(_cursorIndexOfAudioFileCount));
                    }
                    _item.setAudioFileCount(_tmpAudioFileCount);
                    final int _tmpRating;
                    // rating is handled like fId and last_seen_timestamp: it has no isNull check,
                    // it is stored in a primitive, and it is narrowed from long to int.
                    _tmpRating = (int) (stmt.getLong(_cursorIndexOfRating));
                    _item.setRating(_tmpRating);
                    final Long _tmpMLastModifiedDate;
                    if (stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        _tmpMLastModifiedDate = stmt.getLong(_cursorIndexOfMLastModifiedDate);
                    }
                    // The last-modified value stays a raw nullable Long. Unlike dt2 and time, it
                    // is not passed through the converter.
                    _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                    // Rows are appended in step order, so the list keeps the descending dt1 order
                    // set by the ORDER BY clause.
                    _result.add(_item);
                }
                // Returning from inside the try still runs the finally below before the caller
                // receives the list.
                return _result;
            } finally {
                // Closing in finally releases the statement both on a normal return and on any
                // exception thrown while binding or mapping rows. The connection is not closed
                // here; it stays open and belongs to the caller.
                stmt.close();
            }
        } catch (Throwable thrown) {
            // Rethrows any exception unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }
}
