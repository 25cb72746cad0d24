/*
 * Reads file records from the Files table into FileViewModel objects. The single static method
 * borrows only the DateConverter from the dao it is given. It prepares a recursive SQL query on
 * the supplied DbConnection, binds the start file id and drive id, and resolves every column index
 * by name once. It then steps the cursor row by row, copying each column into a new FileViewModel
 * through its setters. Nullable columns are checked before they are read, integer flags become
 * Booleans, and two time columns go through the converter. The statement is closed in a finally
 * block, and every failure is passed to rethrow$.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds one DateConverter and three handler fields. All four are final, so a FileDao keeps the
 * same objects for its whole life. queryAncestors is static and reaches an instance only through
 * its dao parameter, to read dateConverter.
 */
public final class FileDao {
    /**
     * Created when the FieldDao instance is built and shared by every query that receives this
     * dao. queryAncestors passes it the raw long values of the dt2 and time columns to get the
     * Date objects stored on each item.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Final with no initializer here, so it is assigned once during construction and cannot be
     * replaced afterwards.
     */
    public final InsertHandler insertHandler;
    public final UpdateHandler updateHandler;
    /**
     * Declared with the same InsertHandler type as insertHandler, not a type of its own. It is
     * final in the same way, and the query below does not read it.
     */
    public final InsertHandler replaceHandler;

    // Walks from the given file up through its parent folders on the same drive.
    public static final ArrayList<FileViewModel> queryAncestors(int driveId, FileDao dao, DbConnection _connection, String fileId) {
        // Returns a new list on every call. The list holds the row with the given fileId itself,
        // followed by the rows reached by following parent_id upward on driveId. It is empty when
        // no Files row has that file_id on that drive. The dao argument is read only for its
        // converter, so a caller needs a dao only to supply dateConverter.
        try {
            // Copied to a local once, so each row in the loop reuses the same converter without
            // going back through the dao.
            final DateConverter dateConverter = dao.dateConverter;
            // The anchor SELECT matches the starting row, so the result includes the given file
            // and not just the folders above it. The recursive SELECT joins each row already found
            // to the Files row whose file_id equals its parent_id and whose driveId is the same,
            // so the walk never leaves the drive. It stops when a row's parent_id matches no
            // file_id on that drive, for example a null parent_id. Example: C has parent B, B has
            // parent A, and A has a null parent_id; starting from C yields C, B and A. There is no
            // ORDER BY. UNION ALL keeps repeated rows, so the parent chain is expected to end.
            final String _sql = "\n"
                    + "    WITH RECURSIVE ancestors AS (\n"
                    + "        -- Начальная точка: папка, в которой лежит файл\n"
                    + "        SELECT * FROM Files WHERE file_id = ? AND driveId = ?\n"
                    + "        UNION ALL\n"
                    + "        -- Рекурсивно ищем родителя текущей папки\n"
                    + "        SELECT f.* FROM Files f\n"
                    + "        JOIN ancestors a ON f.file_id = a.parent_id AND f.driveId = a.driveId\n"
                    + "    )\n"
                    + "    SELECT * FROM ancestors\n";
            // Prepared outside the inner try, so a failure while preparing has no statement to
            // close and goes straight to the outer catch.
            final QueryCursor _stmt = _connection.prepare(_sql);
            try {
                // Placeholders are numbered from 1 in the order they appear in the SQL. Index 1 is
                // the file_id comparison in the anchor row, so fileId must go here.
                int _argIndex = 1;
                _stmt.bindText(_argIndex, fileId);
                // Index 2 is the driveId comparison in the anchor. The int driveId widens to long
                // for bindLong with no loss. Swapping the two binds would compare the file id
                // against driveId and match nothing.
                _argIndex = 2;
                _stmt.bindLong(_argIndex, driveId);
                // All indices are looked up by name once, before the loop, so each row is read by
                // plain index. SELECT * returns the Files columns, so every name here must match a
                // Files column exactly, including case-mixed names such as fId and mAlbumID.
                int fIdCol = CursorColumns.indexOf(_stmt, "fId");
                int dt1Col = CursorColumns.indexOf(_stmt, "dt1");
                int dt2Col = CursorColumns.indexOf(_stmt, "dt2");
                int dt3Col = CursorColumns.indexOf(_stmt, "dt3");
                int fileKindCol = CursorColumns.indexOf(_stmt, "file_kind");
                int fileLinkCol = CursorColumns.indexOf(_stmt, "file_link");
                int driveNameCol = CursorColumns.indexOf(_stmt, "drive_name");
                int driveDisplayNameCol = CursorColumns.indexOf(_stmt, "drive_display_name");
                int fileIdCol = CursorColumns.indexOf(_stmt, "file_id");
                int fileNameCol = CursorColumns.indexOf(_stmt, "file_name");
                int fileMimeTypeCol = CursorColumns.indexOf(_stmt, "file_mimeType");
                int typeCol = CursorColumns.indexOf(_stmt, "type");
                int parentIdCol = CursorColumns.indexOf(_stmt, "parent_id");
                int playUrlCol = CursorColumns.indexOf(_stmt, "play_url");
                int fileExtCol = CursorColumns.indexOf(_stmt, "file_ext");
                int rootCol = CursorColumns.indexOf(_stmt, "root");
                int sizeCol = CursorColumns.indexOf(_stmt, "size");
                int timeCol = CursorColumns.indexOf(_stmt, "time");
                int mAlbumCol = CursorColumns.indexOf(_stmt, "mAlbum");
                int mAlbumIDCol = CursorColumns.indexOf(_stmt, "mAlbumID");
                int mAlbumArtistCol = CursorColumns.indexOf(_stmt, "mAlbumArtist");
                int mAlbumArtistIDCol = CursorColumns.indexOf(_stmt, "mAlbumArtistID");
                int mAuthorCol = CursorColumns.indexOf(_stmt, "mAuthor");
                int mComposerCol = CursorColumns.indexOf(_stmt, "mComposer");
                int mWriterCol = CursorColumns.indexOf(_stmt, "mWriter");
                int mArtistCol = CursorColumns.indexOf(_stmt, "mArtist");
                int mArtistIDCol = CursorColumns.indexOf(_stmt, "mArtistID");
                int mCloudIdCol = CursorColumns.indexOf(_stmt, "mCloudId");
                int mCloudNameCol = CursorColumns.indexOf(_stmt, "mCloudName");
                int bitrateCol = CursorColumns.indexOf(_stmt, "bitrate");
                int samplerateCol = CursorColumns.indexOf(_stmt, "samplerate");
                int driveIdCol = CursorColumns.indexOf(_stmt, "driveId");
                int mDurationMsCol = CursorColumns.indexOf(_stmt, "mDurationMs");
                int mDurationStringCol = CursorColumns.indexOf(_stmt, "mDurationString");
                int mGenreCol = CursorColumns.indexOf(_stmt, "mGenre");
                int colorIdCol = CursorColumns.indexOf(_stmt, "color_id");
                int mIsDownloadedCol = CursorColumns.indexOf(_stmt, "mIsDownloaded");
                int mIsFolderCol = CursorColumns.indexOf(_stmt, "mIsFolder");
                int mIsUpdatedCol = CursorColumns.indexOf(_stmt, "mIsUpdated");
                int mParentIdCol = CursorColumns.indexOf(_stmt, "mParentId");
                int mTitleCol = CursorColumns.indexOf(_stmt, "mTitle");
                int detectedfilesNumberCol = CursorColumns.indexOf(_stmt, "detectedfilesNumber");
                int totalAudioFilesAmountCol = CursorColumns.indexOf(_stmt, "totalAudioFilesAmount");
                int usernameCol = CursorColumns.indexOf(_stmt, "username");
                int passwordCol = CursorColumns.indexOf(_stmt, "password");
                int thumbnailimageLinkCol = CursorColumns.indexOf(_stmt, "thumbnailimage_link");
                int expandedCol = CursorColumns.indexOf(_stmt, "expanded");
                int trackDeezerIdCol = CursorColumns.indexOf(_stmt, "track_deezer_id");
                int albumDeezerIdCol = CursorColumns.indexOf(_stmt, "album_deezer_id");
                int artistDeezerIdCol = CursorColumns.indexOf(_stmt, "artist_deezer_id");
                int mYearCol = CursorColumns.indexOf(_stmt, "mYear");
                int trashedCol = CursorColumns.indexOf(_stmt, "trashed");
                int explicitlyTrashedCol = CursorColumns.indexOf(_stmt, "explicitlyTrashed");
                int trackNumberCol = CursorColumns.indexOf(_stmt, "track_number");
                int startPositionCol = CursorColumns.indexOf(_stmt, "start_position");
                int endPositionCol = CursorColumns.indexOf(_stmt, "end_position");
                int mainLinkCol = CursorColumns.indexOf(_stmt, "main_link");
                int deviceMediaIdCol = CursorColumns.indexOf(_stmt, "deviceMediaId");
                int deviceFileIdCol = CursorColumns.indexOf(_stmt, "deviceFileId");
                int directoryTypeCol = CursorColumns.indexOf(_stmt, "directory_type");
                int lastSeenTimestampCol = CursorColumns.indexOf(_stmt, "last_seen_timestamp");
                int sampleRateIntCol = CursorColumns.indexOf(_stmt, "sampleRateInt");
                int bitrateIntCol = CursorColumns.indexOf(_stmt, "bitrateInt");
                int formatCol = CursorColumns.indexOf(_stmt, "format");
                int subDirCountCol = CursorColumns.indexOf(_stmt, "sub_dir_count");
                int audioFileCountCol = CursorColumns.indexOf(_stmt, "audio_file_count");
                int ratingCol = CursorColumns.indexOf(_stmt, "rating");
                int mLastModifiedDateCol = CursorColumns.indexOf(_stmt, "mLastModifiedDate");
                // Allocated per call. If the first step returns false, this empty list is what the
                // caller gets.
                final ArrayList<FileViewModel> _result_1 = new ArrayList<FileViewModel>();
                // Each successful step moves the cursor to the next row, and that row becomes
                // exactly one FileViewModel. The loop ends when step returns false.
                while (_stmt.step()) {
                    final FileViewModel _item;
                    final int _tmpFId;
                    // Read without an isNull check, so this column is treated as always present.
                    // The long is narrowed to int, which keeps only the low 32 bits; for example,
                    // 4294967301 becomes 5.
                    _tmpFId = (int) (_stmt.getLong(fIdCol));
                    // A fresh object per row, so no state carries over from one row's item to the
                    // next.
                    _item = new FileViewModel();
                    _item.setFId(_tmpFId);
                    final Long _tmpDt1;
                    // The pattern used for every nullable column: test isNull first, so a SQL NULL
                    // reaches the setter as Java null rather than as a value read from the cursor.
                    if (_stmt.isNull(dt1Col)) {
                        _tmpDt1 = null;
                    } else {
                        _tmpDt1 = _stmt.getLong(dt1Col);
                    }
                    // dt1 is kept as the raw Long, while dt2 goes through the converter and dt3 is
                    // read as text, so the three dt fields carry different types.
                    _item.setDt1(_tmpDt1);
                    final Date _tmpDt2;
                    final Long _tmp_2;
                    if (_stmt.isNull(dt2Col)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getLong(dt2Col);
                    }
                    // The value goes to toDate even when it is null, so what the item receives for
                    // a NULL dt2 depends on the converter.
                    _tmpDt2 = dateConverter.toDate(_tmp_2);
                    _item.setDt2(_tmpDt2);
                    final String _tmpDt3;
                    if (_stmt.isNull(dt3Col)) {
                        _tmpDt3 = null;
                    } else {
                        _tmpDt3 = _stmt.getText(dt3Col);
                    }
                    _item.setDt3(_tmpDt3);
                    final String _tmpFile_kind;
                    if (_stmt.isNull(fileKindCol)) {
                        _tmpFile_kind = null;
                    } else {
                        _tmpFile_kind = _stmt.getText(fileKindCol);
                    }
                    // Text columns from here on follow the same null check and are stored
                    // unchanged.
                    _item.setFile_kind(_tmpFile_kind);
                    final String _tmpFile_link;
                    if (_stmt.isNull(fileLinkCol)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = _stmt.getText(fileLinkCol);
                    }
                    _item.setFile_link(_tmpFile_link);
                    final String _tmpDrive_name;
                    if (_stmt.isNull(driveNameCol)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = _stmt.getText(driveNameCol);
                    }
                    _item.setDrive_name(_tmpDrive_name);
                    final String _tmpDrive_display_name;
                    if (_stmt.isNull(driveDisplayNameCol)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = _stmt.getText(driveDisplayNameCol);
                    }
                    _item.setDrive_display_name(_tmpDrive_display_name);
                    final String _tmpFile_id;
                    if (_stmt.isNull(fileIdCol)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = _stmt.getText(fileIdCol);
                    }
                    // file_id is the key the recursive join matches parent_id against, so each
                    // item's file_id identifies it within its drive for the walk.
                    _item.setFile_id(_tmpFile_id);
                    final String _tmpFile_name;
                    if (_stmt.isNull(fileNameCol)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = _stmt.getText(fileNameCol);
                    }
                    _item.setFile_name(_tmpFile_name);
                    final String _tmpFile_mimeType;
                    if (_stmt.isNull(fileMimeTypeCol)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = _stmt.getText(fileMimeTypeCol);
                    }
                    _item.setFile_mimeType(_tmpFile_mimeType);
                    final String _tmpType;
                    if (_stmt.isNull(typeCol)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(typeCol);
                    }
                    _item.setType(_tmpType);
                    final String _tmpParent_id;
                    if (_stmt.isNull(parentIdCol)) {
                        _tmpParent_id = null;
                    } else {
                        // This is the column that drives the recursion. On every item except the
                        // last, parent_id equals the file_id of another row in the result. On the
                        // last item, it is the value that matched nothing.
                        _tmpParent_id = _stmt.getText(parentIdCol);
                    }
                    _item.setParent_id(_tmpParent_id);
                    final String _tmpPlay_url;
                    if (_stmt.isNull(playUrlCol)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = _stmt.getText(playUrlCol);
                    }
                    _item.setPlay_url(_tmpPlay_url);
                    final String _tmpFile_ext;
                    if (_stmt.isNull(fileExtCol)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = _stmt.getText(fileExtCol);
                    }
                    _item.setFile_ext(_tmpFile_ext);
                    final Boolean _tmpRoot;
                    final Integer _tmp_5;
                    if (_stmt.isNull(rootCol)) {
                        _tmp_5 = null;
                    } else {
                        // Narrowed to int before the zero test. For example, 4294967296 narrows to
                        // 0 and therefore becomes false.
                        _tmp_5 = (int) (_stmt.getLong(rootCol));
                    }
                    // Three-way conversion shared by root, mIsDownloaded, mIsFolder, mIsUpdated,
                    // expanded, trashed and explicitlyTrashed. NULL stays null, 0 becomes false,
                    // and any other value becomes true; for example, 1 or -1 gives true.
                    _tmpRoot = _tmp_5 == null ? null : _tmp_5 != 0;
                    _item.setRoot(_tmpRoot);
                    final Long _tmpSize;
                    if (_stmt.isNull(sizeCol)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(sizeCol);
                    }
                    // size stays a Long, so large values are not narrowed the way the int-typed
                    // columns are.
                    _item.setSize(_tmpSize);
                    final Date _tmpTime;
                    final Long _tmp_7;
                    if (_stmt.isNull(timeCol)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _stmt.getLong(timeCol);
                    }
                    // Same conversion as dt2: the nullable long goes through dateConverter.toDate
                    // before being set as time.
                    _tmpTime = dateConverter.toDate(_tmp_7);
                    _item.setTime(_tmpTime);
                    final String _tmpMAlbum;
                    if (_stmt.isNull(mAlbumCol)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = _stmt.getText(mAlbumCol);
                    }
                    _item.setMAlbum(_tmpMAlbum);
                    final Integer _tmpMAlbumID;
                    if (_stmt.isNull(mAlbumIDCol)) {
                        _tmpMAlbumID = null;
                    } else {
                        // Narrowed to Integer with the same low-32-bit truncation as fId.
                        // mAlbumArtistID, mArtistID, mCloudId, color_id and the other int-typed
                        // ids below behave the same way.
                        _tmpMAlbumID = (int) (_stmt.getLong(mAlbumIDCol));
                    }
                    _item.setMAlbumID(_tmpMAlbumID);
                    final String _tmpMAlbumArtist;
                    if (_stmt.isNull(mAlbumArtistCol)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = _stmt.getText(mAlbumArtistCol);
                    }
                    _item.setMAlbumArtist(_tmpMAlbumArtist);
                    final Integer _tmpMAlbumArtistID;
                    if (_stmt.isNull(mAlbumArtistIDCol)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (_stmt.getLong(mAlbumArtistIDCol));
                    }
                    _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                    final String _tmpMAuthor;
                    if (_stmt.isNull(mAuthorCol)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = _stmt.getText(mAuthorCol);
                    }
                    _item.setMAuthor(_tmpMAuthor);
                    final String _tmpMComposer;
                    if (_stmt.isNull(mComposerCol)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = _stmt.getText(mComposerCol);
                    }
                    _item.setMComposer(_tmpMComposer);
                    final String _tmpMWriter;
                    if (_stmt.isNull(mWriterCol)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = _stmt.getText(mWriterCol);
                    }
                    _item.setMWriter(_tmpMWriter);
                    final String _tmpMArtist;
                    if (_stmt.isNull(mArtistCol)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = _stmt.getText(mArtistCol);
                    }
                    _item.setMArtist(_tmpMArtist);
                    final Integer _tmpMArtistID;
                    if (_stmt.isNull(mArtistIDCol)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (_stmt.getLong(mArtistIDCol));
                    }
                    _item.setMArtistID(_tmpMArtistID);
                    final Integer _tmpMCloudId;
                    if (_stmt.isNull(mCloudIdCol)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (_stmt.getLong(mCloudIdCol));
                    }
                    _item.setMCloudId(_tmpMCloudId);
                    final String _tmpMCloudName;
                    if (_stmt.isNull(mCloudNameCol)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = _stmt.getText(mCloudNameCol);
                    }
                    _item.setMCloudName(_tmpMCloudName);
                    final String _tmpBitrate;
                    if (_stmt.isNull(bitrateCol)) {
                        _tmpBitrate = null;
                    } else {
                        _tmpBitrate = _stmt.getText(bitrateCol);
                    }
                    // bitrate and samplerate are stored as text. The bitrateInt and sampleRateInt
                    // columns are read separately further down, and nothing here converts one form
                    // into the other.
                    _item.setBitrate(_tmpBitrate);
                    final String _tmpSamplerate;
                    if (_stmt.isNull(samplerateCol)) {
                        _tmpSamplerate = null;
                    } else {
                        _tmpSamplerate = _stmt.getText(samplerateCol);
                    }
                    _item.setSamplerate(_tmpSamplerate);
                    final Integer _tmpDriveId;
                    if (_stmt.isNull(driveIdCol)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (_stmt.getLong(driveIdCol));
                    }
                    // driveId on the item comes from each row. The join keeps it equal on every
                    // row, so every item carries the same value that was bound as the second
                    // argument.
                    _item.setDriveId(_tmpDriveId);
                    final Long _tmpMDurationMs;
                    if (_stmt.isNull(mDurationMsCol)) {
                        _tmpMDurationMs = null;
                    } else {
                        // Kept as Long, unlike the Integer ids, so millisecond durations are not
                        // narrowed.
                        _tmpMDurationMs = _stmt.getLong(mDurationMsCol);
                    }
                    _item.setMDurationMs(_tmpMDurationMs);
                    final String _tmpMDurationString;
                    if (_stmt.isNull(mDurationStringCol)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = _stmt.getText(mDurationStringCol);
                    }
                    _item.setMDurationString(_tmpMDurationString);
                    final String _tmpMGenre;
                    if (_stmt.isNull(mGenreCol)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = _stmt.getText(mGenreCol);
                    }
                    _item.setMGenre(_tmpMGenre);
                    final Integer _tmpColor_id;
                    if (_stmt.isNull(colorIdCol)) {
                        _tmpColor_id = null;
                    } else {
                        _tmpColor_id = (int) (_stmt.getLong(colorIdCol));
                    }
                    _item.setColor_id(_tmpColor_id);
                    final Boolean _tmpMIsDownloaded;
                    final Integer _tmp_21;
                    if (_stmt.isNull(mIsDownloadedCol)) {
                        _tmp_21 = null;
                    } else {
                        _tmp_21 = (int) (_stmt.getLong(mIsDownloadedCol));
                    }
                    // Same null, zero and nonzero rule as root.
                    _tmpMIsDownloaded = _tmp_21 == null ? null : _tmp_21 != 0;
                    _item.setMIsDownloaded(_tmpMIsDownloaded);
                    final Boolean _tmpMIsFolder;
                    final Integer _tmp_22;
                    if (_stmt.isNull(mIsFolderCol)) {
                        _tmp_22 = null;
                    } else {
                        _tmp_22 = (int) (_stmt.getLong(mIsFolderCol));
                    }
                    // Same rule again. A folder flag stored as 2 still reads as true.
                    _tmpMIsFolder = _tmp_22 == null ? null : _tmp_22 != 0;
                    _item.setMIsFolder(_tmpMIsFolder);
                    final Boolean _tmpMIsUpdated;
                    final Integer _tmp_23;
                    if (_stmt.isNull(mIsUpdatedCol)) {
                        _tmp_23 = null;
                    } else {
                        _tmp_23 = (int) (_stmt.getLong(mIsUpdatedCol));
                    }
                    _tmpMIsUpdated = _tmp_23 == null ? null : _tmp_23 != 0;
                    _item.setMIsUpdated(_tmpMIsUpdated);
                    final Long _tmpMParentId;
                    if (_stmt.isNull(mParentIdCol)) {
                        _tmpMParentId = null;
                    } else {
                        // mParentId is a numeric column separate from the text parent_id. The
                        // recursion uses only parent_id, so mParentId has no effect on which rows
                        // are returned.
                        _tmpMParentId = _stmt.getLong(mParentIdCol);
                    }
                    _item.setMParentId(_tmpMParentId);
                    final String _tmpMTitle;
                    if (_stmt.isNull(mTitleCol)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = _stmt.getText(mTitleCol);
                    }
                    _item.setMTitle(_tmpMTitle);
                    final Integer _tmpDetectedfilesNumber;
                    if (_stmt.isNull(detectedfilesNumberCol)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        _tmpDetectedfilesNumber = (int) (_stmt.getLong(detectedfilesNumberCol));
                    }
                    // Nullable Integer, so a NULL count stays null rather than becoming zero.
                    _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                    final Integer _tmpTotalAudioFilesAmount;
                    if (_stmt.isNull(totalAudioFilesAmountCol)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (_stmt.getLong(totalAudioFilesAmountCol));
                    }
                    _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                    final String _tmpUsername;
                    if (_stmt.isNull(usernameCol)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _stmt.getText(usernameCol);
                    }
                    _item.setUsername(_tmpUsername);
                    final String _tmpPassword;
                    if (_stmt.isNull(passwordCol)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = _stmt.getText(passwordCol);
                    }
                    _item.setPassword(_tmpPassword);
                    final String _tmpThumbnailimage_link;
                    if (_stmt.isNull(thumbnailimageLinkCol)) {
                        _tmpThumbnailimage_link = null;
                    } else {
                        _tmpThumbnailimage_link = _stmt.getText(thumbnailimageLinkCol);
                    }
                    _item.setThumbnailimage_link(_tmpThumbnailimage_link);
                    final Boolean _tmpExpanded;
                    final Integer _tmp_31;
                    if (_stmt.isNull(expandedCol)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = (int) (_stmt.getLong(expandedCol));
                    }
                    // Same Boolean rule as root.
                    _tmpExpanded = _tmp_31 == null ? null : _tmp_31 != 0;
                    _item.setExpanded(_tmpExpanded);
                    final Long _tmpTrack_deezer_id;
                    if (_stmt.isNull(trackDeezerIdCol)) {
                        _tmpTrack_deezer_id = null;
                    } else {
                        // Kept as Long, while the two related id columns that follow are narrowed
                        // to Integer.
                        _tmpTrack_deezer_id = _stmt.getLong(trackDeezerIdCol);
                    }
                    _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                    final Integer _tmpAlbum_deezer_id;
                    if (_stmt.isNull(albumDeezerIdCol)) {
                        _tmpAlbum_deezer_id = null;
                    } else {
                        _tmpAlbum_deezer_id = (int) (_stmt.getLong(albumDeezerIdCol));
                    }
                    _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                    final Integer _tmpArtist_deezer_id;
                    if (_stmt.isNull(artistDeezerIdCol)) {
                        _tmpArtist_deezer_id = null;
                    } else {
                        _tmpArtist_deezer_id = (int) (_stmt.getLong(artistDeezerIdCol));
                    }
                    _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                    final Integer _tmpMYear;
                    if (_stmt.isNull(mYearCol)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (_stmt.getLong(mYearCol));
                    }
                    _item.setMYear(_tmpMYear);
                    final Boolean _tmpTrashed;
                    final Integer _tmp_37;
                    if (_stmt.isNull(trashedCol)) {
                        _tmp_37 = null;
                    } else {
                        _tmp_37 = (int) (_stmt.getLong(trashedCol));
                    }
                    // trashed and explicitlyTrashed are read as independent flags. Nothing here
                    // derives one from the other, and trashed rows are not filtered out of the
                    // result.
                    _tmpTrashed = _tmp_37 == null ? null : _tmp_37 != 0;
                    _item.setTrashed(_tmpTrashed);
                    final Boolean _tmpExplicitlyTrashed;
                    final Integer _tmp_38;
                    if (_stmt.isNull(explicitlyTrashedCol)) {
                        _tmp_38 = null;
                    } else {
                        _tmp_38 = (int) (_stmt.getLong(explicitlyTrashedCol));
                    }
                    _tmpExplicitlyTrashed = _tmp_38 == null ? null : _tmp_38 != 0;
                    _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    final Integer _tmpTrack_number;
                    if (_stmt.isNull(trackNumberCol)) {
                        _tmpTrack_number = null;
                    } else {
                        _tmpTrack_number = (int) (_stmt.getLong(trackNumberCol));
                    }
                    _item.setTrack_number(_tmpTrack_number);
                    final Long _tmpStart_position;
                    if (_stmt.isNull(startPositionCol)) {
                        _tmpStart_position = null;
                    } else {
                        // start_position and end_position stay Long and are read independently. No
                        // ordering between them is checked here.
                        _tmpStart_position = _stmt.getLong(startPositionCol);
                    }
                    _item.setStart_position(_tmpStart_position);
                    final Long _tmpEnd_position;
                    if (_stmt.isNull(endPositionCol)) {
                        _tmpEnd_position = null;
                    } else {
                        _tmpEnd_position = _stmt.getLong(endPositionCol);
                    }
                    _item.setEnd_position(_tmpEnd_position);
                    final String _tmpMain_link;
                    if (_stmt.isNull(mainLinkCol)) {
                        _tmpMain_link = null;
                    } else {
                        _tmpMain_link = _stmt.getText(mainLinkCol);
                    }
                    _item.setMain_link(_tmpMain_link);
                    final Long _tmpDeviceMediaId;
                    if (_stmt.isNull(deviceMediaIdCol)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        // deviceMediaId and deviceFileId are both nullable Longs with the same
                        // null handling as the other numeric columns.
                        _tmpDeviceMediaId = _stmt.getLong(deviceMediaIdCol);
                    }
                    _item.setDeviceMediaId(_tmpDeviceMediaId);
                    final Long _tmpDeviceFileId;
                    if (_stmt.isNull(deviceFileIdCol)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = _stmt.getLong(deviceFileIdCol);
                    }
                    _item.setDeviceFileId(_tmpDeviceFileId);
                    final DirectoryType _tmpDirectory_type;
                    final String _tmp_45;
                    // Read with no isNull check and passed straight to
                    // __DirectoryType_stringToEnum, so directory_type is treated as required text.
                    // A NULL here reaches the mapper without being checked first.
                    _tmp_45 = _stmt.getText(directoryTypeCol);
                    _tmpDirectory_type = __DirectoryType_stringToEnum(_tmp_45);
                    _item.setDirectoryType(_tmpDirectory_type);
                    final long _tmpLast_seen_timestamp;
                    // A primitive long with no null check, so the item always gets a number for
                    // this field, never null.
                    _tmpLast_seen_timestamp = _stmt.getLong(lastSeenTimestampCol);
                    _item.setLastSeenTimestamp(_tmpLast_seen_timestamp);
                    final Integer _tmpSampleRateInt;
                    if (_stmt.isNull(sampleRateIntCol)) {
                        _tmpSampleRateInt = null;
                    } else {
                        _tmpSampleRateInt = (int) (_stmt.getLong(sampleRateIntCol));
                    }
                    _item.setSampleRateInt(_tmpSampleRateInt);
                    final Integer _tmpBitrateInt;
                    if (_stmt.isNull(bitrateIntCol)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (_stmt.getLong(bitrateIntCol));
                    }
                    _item.setBitrateInt(_tmpBitrateInt);
                    final String _tmpFormat;
                    if (_stmt.isNull(formatCol)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _stmt.getText(formatCol);
                    }
                    _item.setFormat(_tmpFormat);
                    final Integer _tmpSub_dir_count;
                    if (_stmt.isNull(subDirCountCol)) {
                        _tmpSub_dir_count = null;
                    } else {
                        _tmpSub_dir_count = (int) (_stmt.getLong(subDirCountCol));
                    }
                    // sub_dir_count and audio_file_count are read as stored. The query does not
                    // compute them from child rows.
                    _item.setSubDirCount(_tmpSub_dir_count);
                    final Integer _tmpAudio_file_count;
                    if (_stmt.isNull(audioFileCountCol)) {
                        _tmpAudio_file_count = null;
                    } else {
                        _tmpAudio_file_count = (int) (_stmt.getLong(audioFileCountCol));
                    }
                    _item.setAudioFileCount(_tmpAudio_file_count);
                    final int _tmpRating;
                    // A primitive int with no null check, narrowed from long like fId, so rating
                    // is always a number on the item.
                    _tmpRating = (int) (_stmt.getLong(ratingCol));
                    _item.setRating(_tmpRating);
                    final Long _tmpMLastModifiedDate;
                    if (_stmt.isNull(mLastModifiedDateCol)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        _tmpMLastModifiedDate = _stmt.getLong(mLastModifiedDateCol);
                    }
                    // The last column copied. Any column added to the Files table is not picked up
                    // unless it gets an index lookup above and a read here.
                    _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                    // Items are appended in the order the cursor yields them, so the list order is
                    // the query's row order.
                    _result_1.add(_item);
                }
                // Returned from inside the try, so the finally block still closes the statement
                // before the caller receives the list.
                return _result_1;
            } finally {
                // Runs on normal return and on any exception after prepare, so the statement is
                // closed on both paths. The cursor is not read after this point.
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            // Catches every Throwable from preparing, binding, stepping, the converter and the
            // setters alike. The throw keyword in front of rethrow$ tells the compiler the method
            // cannot fall through here, so no return is needed after the catch.
            throw rethrow$(undeclared$);
        }
    }
}
