/*
 * Loads every row of the Files table whose mAlbum equals a given album name and turns each row
 * into a FileViewModel. The static query method takes the DAO's shared DateConverter and runs the
 * query on a connection the caller supplies. It binds the album name, resolves all column
 * positions once, and then steps through the result, copying each column into the matching setter.
 * SQL NULLs become null for boxed fields, and integer flags become Booleans. Two timestamp columns
 * pass through the DateConverter, and directory_type passes through toDirectoryType. The statement
 * is closed on every exit path, and any failure goes through rethrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
    /**
     * One converter per DAO instance. queryFilesByAlbum reads it through the dao argument rather
     * than creating its own, so every row of a query is converted by the same object.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileChangeAdapter __deletionAdapterOfFile;
    public final FileChangeAdapter __updateAdapterOfFile;

    /** Reads every row of the Files table whose album matches the given name. */
    public static final ArrayList<FileViewModel> queryFilesByAlbum(final String albumName, final FileDao dao, final QueryConnection _connection) {
        // The outer try wraps everything, including prepare, so a failure while compiling the SQL
        // also goes through rethrow. The inner try only begins once a statement exists, so close
        // is never called on a statement that was never created.
        try {
            // Copied into a local once so the row loop does not dereference dao for every
            // timestamp column. The dao argument must be non-null, or this line fails before any
            // SQL runs.
            final DateConverter dateConverter = dao.dateConverter;
            // SELECT * returns every column of Files, so the column positions below are looked up
            // by name instead of assumed from a fixed order. Adding or reordering columns in the
            // table does not change which value reaches which setter.
            final String _sql = "SELECT * FROM Files WHERE Files.mAlbum=?";
            // The statement is owned by this method from here on and is released only in the
            // finally block below. The connection itself is never closed here and stays with the
            // caller.
            final QueryStatement _stmt = _connection.prepare(_sql);
            try {
                // Placeholder positions in the SQL are counted from 1, and this query has a single
                // ? for the album name, so the only bind uses index 1.
                int _argIndex = 1;
                // The comparison is plain equality on mAlbum, so only rows whose stored album text
                // matches the argument exactly are returned. For example, "Live" matches "Live"
                // but not "Live 2010".
                _stmt.bindText(_argIndex, albumName);
                // Every column position is resolved once here, before the first row is read. The
                // loop then uses plain integers for each of its many reads per row instead of
                // looking up names on every row.
                final int _columnIndexOfFId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "fId");
                final int _columnIndexOfDt1 = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "dt1");
                final int _columnIndexOfDt2 = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "dt2");
                final int _columnIndexOfDt3 = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "dt3");
                final int _columnIndexOfFileKind = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_kind");
                final int _columnIndexOfFileLink = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_link");
                final int _columnIndexOfDriveName = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "drive_name");
                final int _columnIndexOfDriveDisplayName = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "drive_display_name");
                final int _columnIndexOfFileId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_id");
                final int _columnIndexOfFileName = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_name");
                final int _columnIndexOfFileMimeType = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_mimeType");
                final int _columnIndexOfType = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfParentId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "parent_id");
                final int _columnIndexOfPlayUrl = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "play_url");
                final int _columnIndexOfFileExt = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "file_ext");
                final int _columnIndexOfRoot = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "root");
                final int _columnIndexOfSize = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "size");
                final int _columnIndexOfTime = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfMAlbum = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mAlbum");
                final int _columnIndexOfMAlbumID = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mAlbumID");
                final int _columnIndexOfMAlbumArtist = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
                final int _columnIndexOfMAlbumArtistID = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
                final int _columnIndexOfMAuthor = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mAuthor");
                final int _columnIndexOfMComposer = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mComposer");
                final int _columnIndexOfMWriter = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mWriter");
                final int _columnIndexOfMArtist = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mArtist");
                final int _columnIndexOfMArtistID = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mArtistID");
                final int _columnIndexOfMCloudId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mCloudId");
                final int _columnIndexOfMCloudName = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mCloudName");
                final int _columnIndexOfBitrate = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "bitrate");
                final int _columnIndexOfSamplerate = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "samplerate");
                final int _columnIndexOfDriveId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "driveId");
                final int _columnIndexOfMDurationMs = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mDurationMs");
                final int _columnIndexOfMDurationString = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mDurationString");
                final int _columnIndexOfMGenre = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mGenre");
                final int _columnIndexOfColorId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "color_id");
                final int _columnIndexOfMIsDownloaded = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
                final int _columnIndexOfMIsFolder = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mIsFolder");
                final int _columnIndexOfMIsUpdated = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mIsUpdated");
                final int _columnIndexOfMParentId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mParentId");
                final int _columnIndexOfMTitle = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mTitle");
                final int _columnIndexOfDetectedfilesNumber = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
                final int _columnIndexOfTotalAudioFilesAmount = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
                final int _columnIndexOfUsername = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "username");
                final int _columnIndexOfPassword = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "password");
                final int _columnIndexOfThumbnailimageLink = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
                final int _columnIndexOfExpanded = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "expanded");
                final int _columnIndexOfTrackDeezerId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "track_deezer_id");
                final int _columnIndexOfAlbumDeezerId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "album_deezer_id");
                final int _columnIndexOfArtistDeezerId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
                final int _columnIndexOfMYear = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mYear");
                final int _columnIndexOfTrashed = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "trashed");
                final int _columnIndexOfExplicitlyTrashed = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
                final int _columnIndexOfTrackNumber = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "track_number");
                final int _columnIndexOfStartPosition = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "start_position");
                final int _columnIndexOfEndPosition = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "end_position");
                final int _columnIndexOfMainLink = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "main_link");
                final int _columnIndexOfDeviceMediaId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "deviceMediaId");
                final int _columnIndexOfDeviceFileId = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "deviceFileId");
                final int _columnIndexOfDirectoryType = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "directory_type");
                final int _columnIndexOfLastSeenTimestamp = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
                final int _columnIndexOfSampleRateInt = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "sampleRateInt");
                final int _columnIndexOfBitrateInt = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "bitrateInt");
                final int _columnIndexOfFormat = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "format");
                final int _columnIndexOfSubDirCount = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "sub_dir_count");
                final int _columnIndexOfAudioFileCount = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "audio_file_count");
                final int _columnIndexOfRating = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "rating");
                // The 68 lookups cover every column the loop reads; any column the loop does not
                // ask for is simply ignored by the mapping.
                final int _columnIndexOfMLastModifiedDate = MediaEntityThreads.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
                // The list starts empty and is returned as is when no row matches, so callers get
                // an empty list rather than null for an unknown album.
                final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
                // step advances to the next row and returns false once the rows are exhausted, so
                // the body runs once per matching row. Rows arrive in whatever order the database
                // yields, since the SQL has no ORDER BY.
                while (_stmt.step()) {
                    final FileViewModel _item;
                    // A new model is created for every row, so items in the result never share
                    // state with each other.
                    _item = new FileViewModel();
                    final int _tmpFId;
                    // fId is read straight into a primitive with no isNull check, unlike most
                    // columns. The long from the driver is narrowed to int, and values beyond the
                    // int range wrap; for example, 2147483648 becomes -2147483648.
                    _tmpFId = (int) (_stmt.getLong(_columnIndexOfFId));
                    _item.setFId(_tmpFId);
                    final Long _tmpDt1;
                    // This check-then-read pattern repeats for every nullable column. isNull is
                    // tested first so a SQL NULL reaches the model as a Java null, instead of the
                    // 0 or empty value a primitive read would give.
                    if (_stmt.isNull(_columnIndexOfDt1)) {
                        _tmpDt1 = null;
                    } else {
                        _tmpDt1 = _stmt.getLong(_columnIndexOfDt1);
                    }
                    // dt1 is handed to the model as the raw Long read from the column, with no
                    // DateConverter step, unlike dt2 and time.
                    _item.setDt1(_tmpDt1);
                    final Long _tmpDt2;
                    if (_stmt.isNull(_columnIndexOfDt2)) {
                        _tmpDt2 = null;
                    } else {
                        _tmpDt2 = _stmt.getLong(_columnIndexOfDt2);
                    }
                    // dt2 is read as a Long and then converted by the shared DateConverter before
                    // being set. A NULL column gives a null Long, which is what toDate receives.
                    _item.setDt2(dateConverter.toDate(_tmpDt2));
                    final String _tmpDt3;
                    if (_stmt.isNull(_columnIndexOfDt3)) {
                        _tmpDt3 = null;
                    } else {
                        // dt3 is read as text, so whatever string was stored is passed through
                        // unchanged, with no date parsing here.
                        _tmpDt3 = _stmt.getText(_columnIndexOfDt3);
                    }
                    _item.setDt3(_tmpDt3);
                    final String _tmpFile_kind;
                    if (_stmt.isNull(_columnIndexOfFileKind)) {
                        _tmpFile_kind = null;
                    } else {
                        // From file_kind through file_ext the columns are plain text. Each one
                        // keeps NULL as null and otherwise passes the stored string through
                        // unchanged.
                        _tmpFile_kind = _stmt.getText(_columnIndexOfFileKind);
                    }
                    _item.setFile_kind(_tmpFile_kind);
                    final String _tmpFile_link;
                    if (_stmt.isNull(_columnIndexOfFileLink)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = _stmt.getText(_columnIndexOfFileLink);
                    }
                    _item.setFile_link(_tmpFile_link);
                    final String _tmpDrive_name;
                    if (_stmt.isNull(_columnIndexOfDriveName)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = _stmt.getText(_columnIndexOfDriveName);
                    }
                    _item.setDrive_name(_tmpDrive_name);
                    final String _tmpDrive_display_name;
                    if (_stmt.isNull(_columnIndexOfDriveDisplayName)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = _stmt.getText(_columnIndexOfDriveDisplayName);
                    }
                    _item.setDrive_display_name(_tmpDrive_display_name);
                    final String _tmpFile_id;
                    if (_stmt.isNull(_columnIndexOfFileId)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = _stmt.getText(_columnIndexOfFileId);
                    }
                    _item.setFile_id(_tmpFile_id);
                    final String _tmpFile_name;
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = _stmt.getText(_columnIndexOfFileName);
                    }
                    _item.setFile_name(_tmpFile_name);
                    final String _tmpFile_mimeType;
                    if (_stmt.isNull(_columnIndexOfFileMimeType)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = _stmt.getText(_columnIndexOfFileMimeType);
                    }
                    _item.setFile_mimeType(_tmpFile_mimeType);
                    final String _tmpType;
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType);
                    }
                    _item.setType(_tmpType);
                    final String _tmpParent_id;
                    if (_stmt.isNull(_columnIndexOfParentId)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = _stmt.getText(_columnIndexOfParentId);
                    }
                    _item.setParent_id(_tmpParent_id);
                    final String _tmpPlay_url;
                    if (_stmt.isNull(_columnIndexOfPlayUrl)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = _stmt.getText(_columnIndexOfPlayUrl);
                    }
                    _item.setPlay_url(_tmpPlay_url);
                    final String _tmpFile_ext;
                    if (_stmt.isNull(_columnIndexOfFileExt)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = _stmt.getText(_columnIndexOfFileExt);
                    }
                    _item.setFile_ext(_tmpFile_ext);
                    final Boolean _tmpRoot;
                    // SQLite has no boolean type, so flags are stored as integers. The value is
                    // read into a nullable Integer first so that NULL can be told apart from 0.
                    final Integer _tmp;
                    if (_stmt.isNull(_columnIndexOfRoot)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(_columnIndexOfRoot));
                    }
                    // Three-way mapping: NULL gives null, 0 gives false, and any other value gives
                    // true. For example, a stored 1 or 2 both become true and 0 becomes false. The
                    // same rule is used for mIsDownloaded, mIsFolder, mIsUpdated, expanded,
                    // trashed and explicitlyTrashed.
                    _tmpRoot = _tmp == null ? null : _tmp != 0;
                    _item.setRoot(_tmpRoot);
                    final Long _tmpSize;
                    if (_stmt.isNull(_columnIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        // size stays a Long, so the full 64-bit value is kept with no narrowing.
                        _tmpSize = _stmt.getLong(_columnIndexOfSize);
                    }
                    _item.setSize(_tmpSize);
                    final Long _tmpTime;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmpTime = null;
                    } else {
                        _tmpTime = _stmt.getLong(_columnIndexOfTime);
                    }
                    // time is the second column routed through the DateConverter; the model
                    // receives the converted value, not the stored number.
                    _item.setTime(dateConverter.toDate(_tmpTime));
                    final String _tmpMAlbum;
                    if (_stmt.isNull(_columnIndexOfMAlbum)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = _stmt.getText(_columnIndexOfMAlbum);
                    }
                    _item.setMAlbum(_tmpMAlbum);
                    final Integer _tmpMAlbumID;
                    if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                        _tmpMAlbumID = null;
                    } else {
                        // Integer-typed columns such as mAlbumID are read as long and cast to int
                        // before boxing, so they share the wrapping range limit of fId. A NULL
                        // still reaches the model as null, because the cast only runs in the
                        // non-null branch.
                        _tmpMAlbumID = (int) (_stmt.getLong(_columnIndexOfMAlbumID));
                    }
                    _item.setMAlbumID(_tmpMAlbumID);
                    final String _tmpMAlbumArtist;
                    if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = _stmt.getText(_columnIndexOfMAlbumArtist);
                    }
                    _item.setMAlbumArtist(_tmpMAlbumArtist);
                    final Integer _tmpMAlbumArtistID;
                    if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (_stmt.getLong(_columnIndexOfMAlbumArtistID));
                    }
                    _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                    final String _tmpMAuthor;
                    if (_stmt.isNull(_columnIndexOfMAuthor)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = _stmt.getText(_columnIndexOfMAuthor);
                    }
                    _item.setMAuthor(_tmpMAuthor);
                    final String _tmpMComposer;
                    if (_stmt.isNull(_columnIndexOfMComposer)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = _stmt.getText(_columnIndexOfMComposer);
                    }
                    _item.setMComposer(_tmpMComposer);
                    final String _tmpMWriter;
                    if (_stmt.isNull(_columnIndexOfMWriter)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = _stmt.getText(_columnIndexOfMWriter);
                    }
                    _item.setMWriter(_tmpMWriter);
                    final String _tmpMArtist;
                    if (_stmt.isNull(_columnIndexOfMArtist)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = _stmt.getText(_columnIndexOfMArtist);
                    }
                    _item.setMArtist(_tmpMArtist);
                    final Integer _tmpMArtistID;
                    if (_stmt.isNull(_columnIndexOfMArtistID)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (_stmt.getLong(_columnIndexOfMArtistID));
                    }
                    _item.setMArtistID(_tmpMArtistID);
                    final Integer _tmpMCloudId;
                    if (_stmt.isNull(_columnIndexOfMCloudId)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (_stmt.getLong(_columnIndexOfMCloudId));
                    }
                    // mCloudId is numeric while the next column, mCloudName, is text; each is read
                    // with the getter matching its model field's type.
                    _item.setMCloudId(_tmpMCloudId);
                    final String _tmpMCloudName;
                    if (_stmt.isNull(_columnIndexOfMCloudName)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = _stmt.getText(_columnIndexOfMCloudName);
                    }
                    _item.setMCloudName(_tmpMCloudName);
                    final String _tmpBitrate;
                    if (_stmt.isNull(_columnIndexOfBitrate)) {
                        _tmpBitrate = null;
                    } else {
                        // bitrate and samplerate are read as text here, separately from the
                        // numeric bitrateInt and sampleRateInt columns read near the end of the
                        // row. The two forms are stored independently and neither is derived from
                        // the other in this method.
                        _tmpBitrate = _stmt.getText(_columnIndexOfBitrate);
                    }
                    _item.setBitrate(_tmpBitrate);
                    final String _tmpSamplerate;
                    if (_stmt.isNull(_columnIndexOfSamplerate)) {
                        _tmpSamplerate = null;
                    } else {
                        _tmpSamplerate = _stmt.getText(_columnIndexOfSamplerate);
                    }
                    _item.setSamplerate(_tmpSamplerate);
                    final Integer _tmpDriveId;
                    if (_stmt.isNull(_columnIndexOfDriveId)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (_stmt.getLong(_columnIndexOfDriveId));
                    }
                    _item.setDriveId(_tmpDriveId);
                    final Long _tmpMDurationMs;
                    if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                        _tmpMDurationMs = null;
                    } else {
                        // mDurationMs keeps the full Long, and mDurationString is a separate text
                        // column copied as stored. No conversion between the two happens here.
                        _tmpMDurationMs = _stmt.getLong(_columnIndexOfMDurationMs);
                    }
                    _item.setMDurationMs(_tmpMDurationMs);
                    final String _tmpMDurationString;
                    if (_stmt.isNull(_columnIndexOfMDurationString)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = _stmt.getText(_columnIndexOfMDurationString);
                    }
                    _item.setMDurationString(_tmpMDurationString);
                    final String _tmpMGenre;
                    if (_stmt.isNull(_columnIndexOfMGenre)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = _stmt.getText(_columnIndexOfMGenre);
                    }
                    _item.setMGenre(_tmpMGenre);
                    final Integer _tmpColorId;
                    if (_stmt.isNull(_columnIndexOfColorId)) {
                        _tmpColorId = null;
                    } else {
                        _tmpColorId = (int) (_stmt.getLong(_columnIndexOfColorId));
                    }
                    _item.setColor_id(_tmpColorId);
                    final Boolean _tmpMIsDownloaded;
                    final Integer _tmp_1;
                    if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
                    }
                    // Same NULL, 0 and non-zero rule as root. Each flag uses its own temporary
                    // (_tmp_1, _tmp_2, …) because every temporary is final and assigned once per
                    // row.
                    _tmpMIsDownloaded = _tmp_1 == null ? null : _tmp_1 != 0;
                    _item.setMIsDownloaded(_tmpMIsDownloaded);
                    final Boolean _tmpMIsFolder;
                    final Integer _tmp_2;
                    if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
                    }
                    _tmpMIsFolder = _tmp_2 == null ? null : _tmp_2 != 0;
                    _item.setMIsFolder(_tmpMIsFolder);
                    final Boolean _tmpMIsUpdated;
                    final Integer _tmp_3;
                    if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
                    }
                    _tmpMIsUpdated = _tmp_3 == null ? null : _tmp_3 != 0;
                    _item.setMIsUpdated(_tmpMIsUpdated);
                    final Long _tmpMParentId;
                    if (_stmt.isNull(_columnIndexOfMParentId)) {
                        _tmpMParentId = null;
                    } else {
                        // mParentId is a Long, while parent_id above is text; the two columns are
                        // read independently with different getters.
                        _tmpMParentId = _stmt.getLong(_columnIndexOfMParentId);
                    }
                    _item.setMParentId(_tmpMParentId);
                    final String _tmpMTitle;
                    if (_stmt.isNull(_columnIndexOfMTitle)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = _stmt.getText(_columnIndexOfMTitle);
                    }
                    _item.setMTitle(_tmpMTitle);
                    final Integer _tmpDetectedfilesNumber;
                    if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        _tmpDetectedfilesNumber = (int) (_stmt.getLong(_columnIndexOfDetectedfilesNumber));
                    }
                    _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                    final Integer _tmpTotalAudioFilesAmount;
                    if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (_stmt.getLong(_columnIndexOfTotalAudioFilesAmount));
                    }
                    _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                    final String _tmpUsername;
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                    }
                    _item.setUsername(_tmpUsername);
                    final String _tmpPassword;
                    if (_stmt.isNull(_columnIndexOfPassword)) {
                        _tmpPassword = null;
                    } else {
                        // Copied into the model exactly as stored, with no transformation in this
                        // method.
                        _tmpPassword = _stmt.getText(_columnIndexOfPassword);
                    }
                    _item.setPassword(_tmpPassword);
                    final String _tmpThumbnailimage_link;
                    if (_stmt.isNull(_columnIndexOfThumbnailimageLink)) {
                        _tmpThumbnailimage_link = null;
                    } else {
                        _tmpThumbnailimage_link = _stmt.getText(_columnIndexOfThumbnailimageLink);
                    }
                    _item.setThumbnailimage_link(_tmpThumbnailimage_link);
                    final Boolean _tmpExpanded;
                    final Integer _tmp_4;
                    if (_stmt.isNull(_columnIndexOfExpanded)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfExpanded));
                    }
                    // expanded follows the same flag rule: NULL gives null, 0 gives false, and
                    // anything else gives true.
                    _tmpExpanded = _tmp_4 == null ? null : _tmp_4 != 0;
                    _item.setExpanded(_tmpExpanded);
                    final Long _tmpTrack_deezer_id;
                    if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                        _tmpTrack_deezer_id = null;
                    } else {
                        // The track-level id keeps the full 64-bit Long, while the album and
                        // artist ids that follow are narrowed to int.
                        _tmpTrack_deezer_id = _stmt.getLong(_columnIndexOfTrackDeezerId);
                    }
                    _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                    final Integer _tmpAlbum_deezer_id;
                    if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                        _tmpAlbum_deezer_id = null;
                    } else {
                        _tmpAlbum_deezer_id = (int) (_stmt.getLong(_columnIndexOfAlbumDeezerId));
                    }
                    _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                    final Integer _tmpArtist_deezer_id;
                    if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                        _tmpArtist_deezer_id = null;
                    } else {
                        _tmpArtist_deezer_id = (int) (_stmt.getLong(_columnIndexOfArtistDeezerId));
                    }
                    _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                    final Integer _tmpMYear;
                    if (_stmt.isNull(_columnIndexOfMYear)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (_stmt.getLong(_columnIndexOfMYear));
                    }
                    _item.setMYear(_tmpMYear);
                    final Boolean _tmpTrashed;
                    final Integer _tmp_5;
                    if (_stmt.isNull(_columnIndexOfTrashed)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfTrashed));
                    }
                    // trashed and explicitlyTrashed are two independent columns, each mapped by
                    // the same three-way rule. Neither value is derived from the other here.
                    _tmpTrashed = _tmp_5 == null ? null : _tmp_5 != 0;
                    _item.setTrashed(_tmpTrashed);
                    final Boolean _tmpExplicitlyTrashed;
                    final Integer _tmp_6;
                    if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
                    }
                    _tmpExplicitlyTrashed = _tmp_6 == null ? null : _tmp_6 != 0;
                    _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    final Integer _tmpTrack_number;
                    if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                        _tmpTrack_number = null;
                    } else {
                        _tmpTrack_number = (int) (_stmt.getLong(_columnIndexOfTrackNumber));
                    }
                    _item.setTrack_number(_tmpTrack_number);
                    final Long _tmpStart_position;
                    if (_stmt.isNull(_columnIndexOfStartPosition)) {
                        _tmpStart_position = null;
                    } else {
                        // start_position and end_position stay Longs with no narrowing and no
                        // conversion. No check is made here that start is below end.
                        _tmpStart_position = _stmt.getLong(_columnIndexOfStartPosition);
                    }
                    _item.setStart_position(_tmpStart_position);
                    final Long _tmpEnd_position;
                    if (_stmt.isNull(_columnIndexOfEndPosition)) {
                        _tmpEnd_position = null;
                    } else {
                        _tmpEnd_position = _stmt.getLong(_columnIndexOfEndPosition);
                    }
                    _item.setEnd_position(_tmpEnd_position);
                    final String _tmpMain_link;
                    if (_stmt.isNull(_columnIndexOfMainLink)) {
                        _tmpMain_link = null;
                    } else {
                        _tmpMain_link = _stmt.getText(_columnIndexOfMainLink);
                    }
                    _item.setMain_link(_tmpMain_link);
                    final Long _tmpDeviceMediaId;
                    if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        _tmpDeviceMediaId = _stmt.getLong(_columnIndexOfDeviceMediaId);
                    }
                    _item.setDeviceMediaId(_tmpDeviceMediaId);
                    final Long _tmpDeviceFileId;
                    if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = _stmt.getLong(_columnIndexOfDeviceFileId);
                    }
                    _item.setDeviceFileId(_tmpDeviceFileId);
                    final String _tmp_7;
                    // directory_type is read as text with no isNull check, and the value goes
                    // straight into toDirectoryType. Its mapping to the model's directory type
                    // comes entirely from that helper.
                    _tmp_7 = _stmt.getText(_columnIndexOfDirectoryType);
                    _item.setDirectoryType(toDirectoryType(_tmp_7));
                    final long _tmpLastSeenTimestamp;
                    // last_seen_timestamp is read into a primitive long with no null check and set
                    // as a plain number. It does not go through the DateConverter the way dt2 and
                    // time do.
                    _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp);
                    _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                    final Integer _tmpSampleRateInt;
                    if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                        _tmpSampleRateInt = null;
                    } else {
                        // sampleRateInt and bitrateInt are the numeric counterparts of the text
                        // samplerate and bitrate columns. They are narrowed to int and keep NULL
                        // as null.
                        _tmpSampleRateInt = (int) (_stmt.getLong(_columnIndexOfSampleRateInt));
                    }
                    _item.setSampleRateInt(_tmpSampleRateInt);
                    final Integer _tmpBitrateInt;
                    if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (_stmt.getLong(_columnIndexOfBitrateInt));
                    }
                    _item.setBitrateInt(_tmpBitrateInt);
                    final String _tmpFormat;
                    if (_stmt.isNull(_columnIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat);
                    }
                    _item.setFormat(_tmpFormat);
                    final Integer _tmpSubDirCount;
                    if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                        _tmpSubDirCount = null;
                    } else {
                        // sub_dir_count and audio_file_count are nullable counts narrowed to int.
                        // A NULL count is kept as null rather than turned into 0.
                        _tmpSubDirCount = (int) (_stmt.getLong(_columnIndexOfSubDirCount));
                    }
                    _item.setSubDirCount(_tmpSubDirCount);
                    final Integer _tmpAudioFileCount;
                    if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                        _tmpAudioFileCount = null;
                    } else {
                        _tmpAudioFileCount = (int) (_stmt.getLong(_columnIndexOfAudioFileCount));
                    }
                    _item.setAudioFileCount(_tmpAudioFileCount);
                    final int _tmpRating;
                    // rating is read into a primitive int with no isNull branch, so the model
                    // always receives a plain int rather than a nullable value.
                    _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    _item.setRating(_tmpRating);
                    final Long _tmpMLastModifiedDate;
                    if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        // mLastModifiedDate stays a raw Long; unlike dt2 and time, it does not go
                        // through the DateConverter.
                        _tmpMLastModifiedDate = _stmt.getLong(_columnIndexOfMLastModifiedDate);
                    }
                    _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                    // Items are added in the order step yields rows, so the list order follows the
                    // database's row order for this query.
                    _result.add(_item);
                }
                // The list is returned from inside the inner try, so the finally block still
                // closes the statement before control reaches the caller.
                return _result;
            } finally {
                // This runs on every exit from the inner try: after the normal return, when a
                // getter throws mid-row, or when a column lookup fails. The statement is released
                // in all of these cases, while the exception, if any, continues to the outer
                // catch.
                _stmt.close();
            }
        } catch (Throwable e) {
            // passes checked exceptions on without declaring them
            throw rethrow(e);
        }
    }
}
