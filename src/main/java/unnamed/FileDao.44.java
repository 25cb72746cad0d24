/*
 * Loads the rows of the Files table that belong to one album and turns each into a FileViewModel.
 * The static query method takes a FileDao only to reach its shared DateConverter. It prepares a
 * statement on the given DatabaseConnection, binds the album id and looks up every column index by
 * name. It then steps through the result and passes each column's value to the matching setter.
 * Nullable columns are checked with isNull first, integer flags become three-state Booleans, two
 * time columns go through the converter, and the statement is closed in a finally block on every
 * path.
 */
package unnamed;

import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Of the four fields, the shown query uses only the converter, and it reads it through the dao
 * argument because the query method is static and has no this.
 */
public final class FileDao {
    /**
     * One converter is created per FileDao and shared by every query call that is given this dao.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileInsertAdapter insertAdapter;
    public final FileChangeAdapter changeAdapter;
    public final FileInsertAdapter replaceAdapter;

    // Reads at most one row of the given album and maps it to a FileViewModel.
    public static final ArrayList findFilesByAlbumId(final int albumId, final FileDao dao, final DatabaseConnection connection) throws Exception {
        // The converter is copied into a local once, so every row in the loop uses the same
        // instance.
        final DateConverter converter = dao.dateConverter;
        // The single placeholder is filled below. SELECT * takes column positions from the table
        // layout, which is why each column index is looked up by name instead of being hard-coded.
        final DatabaseStatement _stmt = connection.prepare("SELECT * FROM Files WHERE Files.mAlbumID=? LIMIT 1");
        try {
            // Placeholder indexes start at 1, so the only ? in the query is bound at index 1.
            int _argIndex = 1;
            // The int album id widens to long without loss; an id of 42 is bound as 42L.
            _stmt.bindLong(_argIndex, (long) albumId);
            // Each index is looked up once, before any row is read, and every row reuses it.
            // Renaming a column in the table means changing its string here and in the matching
            // read below.
            final int _cursorIndexOfFId = CursorColumns.columnIndex(_stmt, "fId");
            final int _cursorIndexOfDt1 = CursorColumns.columnIndex(_stmt, "dt1");
            final int _cursorIndexOfDt2 = CursorColumns.columnIndex(_stmt, "dt2");
            final int _cursorIndexOfDt3 = CursorColumns.columnIndex(_stmt, "dt3");
            final int _cursorIndexOfFileKind = CursorColumns.columnIndex(_stmt, "file_kind");
            final int _cursorIndexOfFileLink = CursorColumns.columnIndex(_stmt, "file_link");
            final int _cursorIndexOfDriveName = CursorColumns.columnIndex(_stmt, "drive_name");
            final int _cursorIndexOfDriveDisplayName = CursorColumns.columnIndex(_stmt, "drive_display_name");
            final int _cursorIndexOfFileId = CursorColumns.columnIndex(_stmt, "file_id");
            final int _cursorIndexOfFileName = CursorColumns.columnIndex(_stmt, "file_name");
            final int _cursorIndexOfFileMimeType = CursorColumns.columnIndex(_stmt, "file_mimeType");
            final int _cursorIndexOfType = CursorColumns.columnIndex(_stmt, "type");
            final int _cursorIndexOfParentId = CursorColumns.columnIndex(_stmt, "parent_id");
            final int _cursorIndexOfPlayUrl = CursorColumns.columnIndex(_stmt, "play_url");
            final int _cursorIndexOfFileExt = CursorColumns.columnIndex(_stmt, "file_ext");
            final int _cursorIndexOfRoot = CursorColumns.columnIndex(_stmt, "root");
            final int _cursorIndexOfSize = CursorColumns.columnIndex(_stmt, "size");
            final int _cursorIndexOfTime = CursorColumns.columnIndex(_stmt, "time");
            final int _cursorIndexOfMAlbum = CursorColumns.columnIndex(_stmt, "mAlbum");
            // mAlbumID is the column in the WHERE clause, so its index also serves the read that
            // copies the filter value back into the model.
            final int _cursorIndexOfMAlbumID = CursorColumns.columnIndex(_stmt, "mAlbumID");
            final int _cursorIndexOfMAlbumArtist = CursorColumns.columnIndex(_stmt, "mAlbumArtist");
            final int _cursorIndexOfMAlbumArtistID = CursorColumns.columnIndex(_stmt, "mAlbumArtistID");
            final int _cursorIndexOfMAuthor = CursorColumns.columnIndex(_stmt, "mAuthor");
            final int _cursorIndexOfMComposer = CursorColumns.columnIndex(_stmt, "mComposer");
            final int _cursorIndexOfMWriter = CursorColumns.columnIndex(_stmt, "mWriter");
            final int _cursorIndexOfMArtist = CursorColumns.columnIndex(_stmt, "mArtist");
            final int _cursorIndexOfMArtistID = CursorColumns.columnIndex(_stmt, "mArtistID");
            final int _cursorIndexOfMCloudId = CursorColumns.columnIndex(_stmt, "mCloudId");
            final int _cursorIndexOfMCloudName = CursorColumns.columnIndex(_stmt, "mCloudName");
            final int _cursorIndexOfBitrate = CursorColumns.columnIndex(_stmt, "bitrate");
            final int _cursorIndexOfSamplerate = CursorColumns.columnIndex(_stmt, "samplerate");
            final int _cursorIndexOfDriveId = CursorColumns.columnIndex(_stmt, "driveId");
            final int _cursorIndexOfMDurationMs = CursorColumns.columnIndex(_stmt, "mDurationMs");
            final int _cursorIndexOfMDurationString = CursorColumns.columnIndex(_stmt, "mDurationString");
            final int _cursorIndexOfMGenre = CursorColumns.columnIndex(_stmt, "mGenre");
            final int _cursorIndexOfColorId = CursorColumns.columnIndex(_stmt, "color_id");
            final int _cursorIndexOfMIsDownloaded = CursorColumns.columnIndex(_stmt, "mIsDownloaded");
            final int _cursorIndexOfMIsFolder = CursorColumns.columnIndex(_stmt, "mIsFolder");
            final int _cursorIndexOfMIsUpdated = CursorColumns.columnIndex(_stmt, "mIsUpdated");
            final int _cursorIndexOfMParentId = CursorColumns.columnIndex(_stmt, "mParentId");
            final int _cursorIndexOfMTitle = CursorColumns.columnIndex(_stmt, "mTitle");
            final int _cursorIndexOfDetectedfilesNumber = CursorColumns.columnIndex(_stmt, "detectedfilesNumber");
            final int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.columnIndex(_stmt, "totalAudioFilesAmount");
            final int _cursorIndexOfUsername = CursorColumns.columnIndex(_stmt, "username");
            final int _cursorIndexOfPassword = CursorColumns.columnIndex(_stmt, "password");
            final int _cursorIndexOfThumbnailimageLink = CursorColumns.columnIndex(_stmt, "thumbnailimage_link");
            final int _cursorIndexOfExpanded = CursorColumns.columnIndex(_stmt, "expanded");
            final int _cursorIndexOfTrackDeezerId = CursorColumns.columnIndex(_stmt, "track_deezer_id");
            final int _cursorIndexOfAlbumDeezerId = CursorColumns.columnIndex(_stmt, "album_deezer_id");
            final int _cursorIndexOfArtistDeezerId = CursorColumns.columnIndex(_stmt, "artist_deezer_id");
            final int _cursorIndexOfMYear = CursorColumns.columnIndex(_stmt, "mYear");
            final int _cursorIndexOfTrashed = CursorColumns.columnIndex(_stmt, "trashed");
            final int _cursorIndexOfExplicitlyTrashed = CursorColumns.columnIndex(_stmt, "explicitlyTrashed");
            final int _cursorIndexOfTrackNumber = CursorColumns.columnIndex(_stmt, "track_number");
            final int _cursorIndexOfStartPosition = CursorColumns.columnIndex(_stmt, "start_position");
            final int _cursorIndexOfEndPosition = CursorColumns.columnIndex(_stmt, "end_position");
            final int _cursorIndexOfMainLink = CursorColumns.columnIndex(_stmt, "main_link");
            final int _cursorIndexOfDeviceMediaId = CursorColumns.columnIndex(_stmt, "deviceMediaId");
            final int _cursorIndexOfDeviceFileId = CursorColumns.columnIndex(_stmt, "deviceFileId");
            final int _cursorIndexOfDirectoryType = CursorColumns.columnIndex(_stmt, "directory_type");
            final int _cursorIndexOfLastSeenTimestamp = CursorColumns.columnIndex(_stmt, "last_seen_timestamp");
            final int _cursorIndexOfSampleRateInt = CursorColumns.columnIndex(_stmt, "sampleRateInt");
            final int _cursorIndexOfBitrateInt = CursorColumns.columnIndex(_stmt, "bitrateInt");
            final int _cursorIndexOfFormat = CursorColumns.columnIndex(_stmt, "format");
            final int _cursorIndexOfSubDirCount = CursorColumns.columnIndex(_stmt, "sub_dir_count");
            final int _cursorIndexOfAudioFileCount = CursorColumns.columnIndex(_stmt, "audio_file_count");
            final int _cursorIndexOfRating = CursorColumns.columnIndex(_stmt, "rating");
            // This is the last lookup. All of them run even when no row matches, because they
            // happen before the first step.
            final int _cursorIndexOfMLastModifiedDate = CursorColumns.columnIndex(_stmt, "mLastModifiedDate");
            // Starts empty. If no row has this album id, the loop body never runs and this empty
            // list is returned.
            final ArrayList _result = new ArrayList();
            // step moves to the next row and returns false when there are no more rows. With LIMIT
            // 1 the body runs at most once.
            while(_stmt.step()) {
                final FileViewModel _item;
                // Each row gets a fresh object, filled only through setters in the order the
                // columns are read.
                _item = new FileViewModel();
                final int _tmpFId;
                // fId has no null check and is narrowed to a primitive int, which keeps the low 32
                // bits of the stored long; a stored 4294967297 becomes 1.
                _tmpFId = (int) _stmt.getLong(_cursorIndexOfFId);
                _item.setFId(_tmpFId);
                final Long _tmpDt1;
                // Nullable columns are tested with isNull before they are read, so an empty cell
                // reaches the model as Java null rather than as a number.
                if (_stmt.isNull(_cursorIndexOfDt1)) {
                    _tmpDt1 = null;
                } else {
                    // The primitive long from getLong is autoboxed into the Long.
                    _tmpDt1 = _stmt.getLong(_cursorIndexOfDt1);
                }
                _item.setDt1(_tmpDt1);
                final Long _tmp;
                if (_stmt.isNull(_cursorIndexOfDt2)) {
                    _tmp = null;
                } else {
                    _tmp = (long) _stmt.getLong(_cursorIndexOfDt2);
                }
                // dt2 reaches the model only after converter.toDate. A NULL column passes null
                // into toDate, so the converter decides what the model receives in that case.
                _item.setDt2(converter.toDate(_tmp));
                final String _tmpDt3;
                if (_stmt.isNull(_cursorIndexOfDt3)) {
                    _tmpDt3 = null;
                } else {
                    // Text columns follow the same isNull-then-read pattern, using getText.
                    _tmpDt3 = _stmt.getText(_cursorIndexOfDt3);
                }
                _item.setDt3(_tmpDt3);
                final String _tmpFile_kind;
                if (_stmt.isNull(_cursorIndexOfFileKind)) {
                    _tmpFile_kind = null;
                } else {
                    _tmpFile_kind = _stmt.getText(_cursorIndexOfFileKind);
                }
                _item.setFile_kind(_tmpFile_kind);
                final String _tmpFile_link;
                if (_stmt.isNull(_cursorIndexOfFileLink)) {
                    _tmpFile_link = null;
                } else {
                    _tmpFile_link = _stmt.getText(_cursorIndexOfFileLink);
                }
                _item.setFile_link(_tmpFile_link);
                final String _tmpDrive_name;
                if (_stmt.isNull(_cursorIndexOfDriveName)) {
                    _tmpDrive_name = null;
                } else {
                    _tmpDrive_name = _stmt.getText(_cursorIndexOfDriveName);
                }
                _item.setDrive_name(_tmpDrive_name);
                final String _tmpDrive_display_name;
                if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
                    _tmpDrive_display_name = null;
                } else {
                    _tmpDrive_display_name = _stmt.getText(_cursorIndexOfDriveDisplayName);
                }
                _item.setDrive_display_name(_tmpDrive_display_name);
                final String _tmpFile_id;
                if (_stmt.isNull(_cursorIndexOfFileId)) {
                    _tmpFile_id = null;
                } else {
                    _tmpFile_id = _stmt.getText(_cursorIndexOfFileId);
                }
                _item.setFile_id(_tmpFile_id);
                final String _tmpFile_name;
                if (_stmt.isNull(_cursorIndexOfFileName)) {
                    _tmpFile_name = null;
                } else {
                    _tmpFile_name = _stmt.getText(_cursorIndexOfFileName);
                }
                _item.setFile_name(_tmpFile_name);
                final String _tmpFile_mimeType;
                if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
                    _tmpFile_mimeType = null;
                } else {
                    _tmpFile_mimeType = _stmt.getText(_cursorIndexOfFileMimeType);
                }
                _item.setFile_mimeType(_tmpFile_mimeType);
                final String _tmpType;
                if (_stmt.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _stmt.getText(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpParent_id;
                if (_stmt.isNull(_cursorIndexOfParentId)) {
                    _tmpParent_id = null;
                } else {
                    _tmpParent_id = _stmt.getText(_cursorIndexOfParentId);
                }
                _item.setParent_id(_tmpParent_id);
                final String _tmpPlay_url;
                if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
                    _tmpPlay_url = null;
                } else {
                    _tmpPlay_url = _stmt.getText(_cursorIndexOfPlayUrl);
                }
                _item.setPlay_url(_tmpPlay_url);
                final String _tmpFile_ext;
                if (_stmt.isNull(_cursorIndexOfFileExt)) {
                    _tmpFile_ext = null;
                } else {
                    _tmpFile_ext = _stmt.getText(_cursorIndexOfFileExt);
                }
                _item.setFile_ext(_tmpFile_ext);
                final Boolean _tmpRoot;
                final Integer _tmp_1;
                // root is stored as an integer flag. It is read into an Integer first so that the
                // NULL case survives until the Boolean is built.
                if (_stmt.isNull(_cursorIndexOfRoot)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_cursorIndexOfRoot);
                }
                // Any nonzero value counts as true: 0 gives false, 1 or 5 give true, and NULL
                // stays null instead of defaulting to false.
                _tmpRoot = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setRoot(_tmpRoot);
                final Long _tmpSize;
                if (_stmt.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    // size is copied as a full Long with no narrowing or unit change.
                    _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                }
                _item.setSize(_tmpSize);
                final Long _tmp_2;
                if (_stmt.isNull(_cursorIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (long) _stmt.getLong(_cursorIndexOfTime);
                }
                // time takes the same converter path as dt2, including passing null into toDate
                // when the cell is empty.
                _item.setTime(converter.toDate(_tmp_2));
                final String _tmpMAlbum;
                if (_stmt.isNull(_cursorIndexOfMAlbum)) {
                    _tmpMAlbum = null;
                } else {
                    _tmpMAlbum = _stmt.getText(_cursorIndexOfMAlbum);
                }
                _item.setMAlbum(_tmpMAlbum);
                final Integer _tmpMAlbumID;
                if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
                    _tmpMAlbumID = null;
                } else {
                    // This column is the WHERE filter, so for any row returned here it is non-null
                    // and equal to the bound albumId; a stored 42 matches an albumId of 42.
                    _tmpMAlbumID = (int) _stmt.getLong(_cursorIndexOfMAlbumID);
                }
                _item.setMAlbumID(_tmpMAlbumID);
                final String _tmpMAlbumArtist;
                if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
                    _tmpMAlbumArtist = null;
                } else {
                    _tmpMAlbumArtist = _stmt.getText(_cursorIndexOfMAlbumArtist);
                }
                _item.setMAlbumArtist(_tmpMAlbumArtist);
                final Integer _tmpMAlbumArtistID;
                if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
                    _tmpMAlbumArtistID = null;
                } else {
                    // Integer id columns are narrowed from long to int in the same way as fId, but
                    // they keep null when the cell is empty.
                    _tmpMAlbumArtistID = (int) _stmt.getLong(_cursorIndexOfMAlbumArtistID);
                }
                _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                final String _tmpMAuthor;
                if (_stmt.isNull(_cursorIndexOfMAuthor)) {
                    _tmpMAuthor = null;
                } else {
                    _tmpMAuthor = _stmt.getText(_cursorIndexOfMAuthor);
                }
                _item.setMAuthor(_tmpMAuthor);
                final String _tmpMComposer;
                if (_stmt.isNull(_cursorIndexOfMComposer)) {
                    _tmpMComposer = null;
                } else {
                    _tmpMComposer = _stmt.getText(_cursorIndexOfMComposer);
                }
                _item.setMComposer(_tmpMComposer);
                final String _tmpMWriter;
                if (_stmt.isNull(_cursorIndexOfMWriter)) {
                    _tmpMWriter = null;
                } else {
                    _tmpMWriter = _stmt.getText(_cursorIndexOfMWriter);
                }
                _item.setMWriter(_tmpMWriter);
                final String _tmpMArtist;
                if (_stmt.isNull(_cursorIndexOfMArtist)) {
                    _tmpMArtist = null;
                } else {
                    _tmpMArtist = _stmt.getText(_cursorIndexOfMArtist);
                }
                _item.setMArtist(_tmpMArtist);
                final Integer _tmpMArtistID;
                if (_stmt.isNull(_cursorIndexOfMArtistID)) {
                    _tmpMArtistID = null;
                } else {
                    _tmpMArtistID = (int) _stmt.getLong(_cursorIndexOfMArtistID);
                }
                _item.setMArtistID(_tmpMArtistID);
                final Integer _tmpMCloudId;
                if (_stmt.isNull(_cursorIndexOfMCloudId)) {
                    _tmpMCloudId = null;
                } else {
                    _tmpMCloudId = (int) _stmt.getLong(_cursorIndexOfMCloudId);
                }
                _item.setMCloudId(_tmpMCloudId);
                final String _tmpMCloudName;
                if (_stmt.isNull(_cursorIndexOfMCloudName)) {
                    _tmpMCloudName = null;
                } else {
                    _tmpMCloudName = _stmt.getText(_cursorIndexOfMCloudName);
                }
                _item.setMCloudName(_tmpMCloudName);
                final String _tmpBitrate;
                if (_stmt.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    // bitrate and samplerate are text columns. They are separate from the integer
                    // columns bitrateInt and sampleRateInt read further down, and both forms are
                    // copied independently with no conversion between them.
                    _tmpBitrate = _stmt.getText(_cursorIndexOfBitrate);
                }
                _item.setBitrate(_tmpBitrate);
                final String _tmpSamplerate;
                if (_stmt.isNull(_cursorIndexOfSamplerate)) {
                    _tmpSamplerate = null;
                } else {
                    _tmpSamplerate = _stmt.getText(_cursorIndexOfSamplerate);
                }
                _item.setSamplerate(_tmpSamplerate);
                final Integer _tmpDriveId;
                if (_stmt.isNull(_cursorIndexOfDriveId)) {
                    _tmpDriveId = null;
                } else {
                    _tmpDriveId = (int) _stmt.getLong(_cursorIndexOfDriveId);
                }
                _item.setDriveId(_tmpDriveId);
                final Long _tmpMDurationMs;
                if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
                    _tmpMDurationMs = null;
                } else {
                    // The duration in milliseconds stays a full Long. Narrowing it to int would
                    // cap it at 2147483647 ms, about 24.8 days.
                    _tmpMDurationMs = _stmt.getLong(_cursorIndexOfMDurationMs);
                }
                _item.setMDurationMs(_tmpMDurationMs);
                final String _tmpMDurationString;
                if (_stmt.isNull(_cursorIndexOfMDurationString)) {
                    _tmpMDurationString = null;
                } else {
                    // The text duration is copied as stored. Nothing here derives it from
                    // mDurationMs or checks that the two agree.
                    _tmpMDurationString = _stmt.getText(_cursorIndexOfMDurationString);
                }
                _item.setMDurationString(_tmpMDurationString);
                final String _tmpMGenre;
                if (_stmt.isNull(_cursorIndexOfMGenre)) {
                    _tmpMGenre = null;
                } else {
                    _tmpMGenre = _stmt.getText(_cursorIndexOfMGenre);
                }
                _item.setMGenre(_tmpMGenre);
                final Integer _tmpColor_id;
                if (_stmt.isNull(_cursorIndexOfColorId)) {
                    _tmpColor_id = null;
                } else {
                    _tmpColor_id = (int) _stmt.getLong(_cursorIndexOfColorId);
                }
                _item.setColor_id(_tmpColor_id);
                final Boolean _tmpMIsDownloaded;
                final Integer _tmp_3;
                if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_cursorIndexOfMIsDownloaded);
                }
                // Same flag rule as root: 0 gives false, any other number gives true, NULL gives
                // null.
                _tmpMIsDownloaded = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setMIsDownloaded(_tmpMIsDownloaded);
                final Boolean _tmpMIsFolder;
                final Integer _tmp_4;
                if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_cursorIndexOfMIsFolder);
                }
                // mIsFolder follows the same three-state flag conversion.
                _tmpMIsFolder = _tmp_4 == null ? null : _tmp_4 != 0;
                _item.setMIsFolder(_tmpMIsFolder);
                final Boolean _tmpMIsUpdated;
                final Integer _tmp_5;
                if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_cursorIndexOfMIsUpdated);
                }
                // mIsUpdated follows the same three-state flag conversion.
                _tmpMIsUpdated = _tmp_5 == null ? null : _tmp_5 != 0;
                _item.setMIsUpdated(_tmpMIsUpdated);
                final Long _tmpMParentId;
                if (_stmt.isNull(_cursorIndexOfMParentId)) {
                    _tmpMParentId = null;
                } else {
                    // mParentId is a numeric Long, while parent_id above is read as text. Both are
                    // copied, and neither is checked against the other.
                    _tmpMParentId = _stmt.getLong(_cursorIndexOfMParentId);
                }
                _item.setMParentId(_tmpMParentId);
                final String _tmpMTitle;
                if (_stmt.isNull(_cursorIndexOfMTitle)) {
                    _tmpMTitle = null;
                } else {
                    _tmpMTitle = _stmt.getText(_cursorIndexOfMTitle);
                }
                _item.setMTitle(_tmpMTitle);
                final Integer _tmpDetectedfilesNumber;
                if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
                    _tmpDetectedfilesNumber = null;
                } else {
                    // Both file counts are narrowed to Integer and keep null for an empty cell.
                    // Nothing checks them against each other or against zero.
                    _tmpDetectedfilesNumber = (int) _stmt.getLong(_cursorIndexOfDetectedfilesNumber);
                }
                _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                final Integer _tmpTotalAudioFilesAmount;
                if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                    _tmpTotalAudioFilesAmount = null;
                } else {
                    _tmpTotalAudioFilesAmount = (int) _stmt.getLong(_cursorIndexOfTotalAudioFilesAmount);
                }
                _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                final String _tmpUsername;
                if (_stmt.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    // username and password are copied as stored text with the same null check as
                    // the other text columns.
                    _tmpUsername = _stmt.getText(_cursorIndexOfUsername);
                }
                _item.setUsername(_tmpUsername);
                final String _tmpPassword;
                if (_stmt.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _stmt.getText(_cursorIndexOfPassword);
                }
                _item.setPassword(_tmpPassword);
                final String _tmpThumbnailimage_link;
                if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
                    _tmpThumbnailimage_link = null;
                } else {
                    _tmpThumbnailimage_link = _stmt.getText(_cursorIndexOfThumbnailimageLink);
                }
                _item.setThumbnailimage_link(_tmpThumbnailimage_link);
                final Boolean _tmpExpanded;
                final Integer _tmp_6;
                if (_stmt.isNull(_cursorIndexOfExpanded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_cursorIndexOfExpanded);
                }
                // expanded is another integer flag mapped to a three-state Boolean.
                _tmpExpanded = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.setExpanded(_tmpExpanded);
                final Long _tmpTrack_deezer_id;
                if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
                    _tmpTrack_deezer_id = null;
                } else {
                    // The track id is kept as a Long, while the album and artist ids just below
                    // are narrowed to Integer.
                    _tmpTrack_deezer_id = _stmt.getLong(_cursorIndexOfTrackDeezerId);
                }
                _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                final Integer _tmpAlbum_deezer_id;
                if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
                    _tmpAlbum_deezer_id = null;
                } else {
                    // A stored value above 2147483647 would wrap when cast to int; 2147483648
                    // becomes -2147483648.
                    _tmpAlbum_deezer_id = (int) _stmt.getLong(_cursorIndexOfAlbumDeezerId);
                }
                _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                final Integer _tmpArtist_deezer_id;
                if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
                    _tmpArtist_deezer_id = null;
                } else {
                    _tmpArtist_deezer_id = (int) _stmt.getLong(_cursorIndexOfArtistDeezerId);
                }
                _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                final Integer _tmpMYear;
                if (_stmt.isNull(_cursorIndexOfMYear)) {
                    _tmpMYear = null;
                } else {
                    // mYear is copied as an Integer with no range check.
                    _tmpMYear = (int) _stmt.getLong(_cursorIndexOfMYear);
                }
                _item.setMYear(_tmpMYear);
                final Boolean _tmpTrashed;
                final Integer _tmp_7;
                if (_stmt.isNull(_cursorIndexOfTrashed)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_cursorIndexOfTrashed);
                }
                // trashed and explicitlyTrashed are converted separately, so a row can carry any
                // combination of true, false and null for the two.
                _tmpTrashed = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setTrashed(_tmpTrashed);
                final Boolean _tmpExplicitlyTrashed;
                final Integer _tmp_8;
                if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_cursorIndexOfExplicitlyTrashed);
                }
                _tmpExplicitlyTrashed = _tmp_8 == null ? null : _tmp_8 != 0;
                _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                final Integer _tmpTrack_number;
                if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
                    _tmpTrack_number = null;
                } else {
                    _tmpTrack_number = (int) _stmt.getLong(_cursorIndexOfTrackNumber);
                }
                _item.setTrack_number(_tmpTrack_number);
                final Long _tmpStart_position;
                if (_stmt.isNull(_cursorIndexOfStartPosition)) {
                    _tmpStart_position = null;
                } else {
                    // Start and end positions are copied as Long values. Nothing checks that start
                    // comes before end or that either is non-negative.
                    _tmpStart_position = _stmt.getLong(_cursorIndexOfStartPosition);
                }
                _item.setStart_position(_tmpStart_position);
                final Long _tmpEnd_position;
                if (_stmt.isNull(_cursorIndexOfEndPosition)) {
                    _tmpEnd_position = null;
                } else {
                    _tmpEnd_position = _stmt.getLong(_cursorIndexOfEndPosition);
                }
                _item.setEnd_position(_tmpEnd_position);
                final String _tmpMain_link;
                if (_stmt.isNull(_cursorIndexOfMainLink)) {
                    _tmpMain_link = null;
                } else {
                    // main_link is copied as text, separate from file_link, play_url and
                    // thumbnailimage_link.
                    _tmpMain_link = _stmt.getText(_cursorIndexOfMainLink);
                }
                _item.setMain_link(_tmpMain_link);
                final Long _tmpDeviceMediaId;
                if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
                    _tmpDeviceMediaId = null;
                } else {
                    // The two device ids are kept as Long and keep null for an empty cell.
                    _tmpDeviceMediaId = _stmt.getLong(_cursorIndexOfDeviceMediaId);
                }
                _item.setDeviceMediaId(_tmpDeviceMediaId);
                final Long _tmpDeviceFileId;
                if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
                    _tmpDeviceFileId = null;
                } else {
                    _tmpDeviceFileId = _stmt.getLong(_cursorIndexOfDeviceFileId);
                }
                _item.setDeviceFileId(_tmpDeviceFileId);
                final String _tmp_9;
                // directory_type has no isNull check. getText's result for this cell goes straight
                // to toDirectoryType, so that method decides how an empty cell is handled.
                _tmp_9 = _stmt.getText(_cursorIndexOfDirectoryType);
                final DirectoryType _tmpDirectoryType;
                // The enum-like DirectoryType comes from toDirectoryType, whose mapping from text
                // is not in this method.
                _tmpDirectoryType = toDirectoryType(_tmp_9);
                _item.setDirectoryType(_tmpDirectoryType);
                final long _tmpLastSeenTimestamp;
                // last_seen_timestamp is read into a primitive long with no null check and without
                // the converter, so unlike dt2 and time it reaches the model as a raw number.
                _tmpLastSeenTimestamp = _stmt.getLong(_cursorIndexOfLastSeenTimestamp);
                _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                final Integer _tmpSampleRateInt;
                if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
                    _tmpSampleRateInt = null;
                } else {
                    // sampleRateInt and bitrateInt are narrowed to Integer and keep null for an
                    // empty cell, unlike rating below.
                    _tmpSampleRateInt = (int) _stmt.getLong(_cursorIndexOfSampleRateInt);
                }
                _item.setSampleRateInt(_tmpSampleRateInt);
                final Integer _tmpBitrateInt;
                if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
                    _tmpBitrateInt = null;
                } else {
                    _tmpBitrateInt = (int) _stmt.getLong(_cursorIndexOfBitrateInt);
                }
                _item.setBitrateInt(_tmpBitrateInt);
                final String _tmpFormat;
                if (_stmt.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _stmt.getText(_cursorIndexOfFormat);
                }
                // format is copied as text and is not derived from file_ext or file_mimeType.
                _item.setFormat(_tmpFormat);
                final Integer _tmpSubDirCount;
                if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
                    _tmpSubDirCount = null;
                } else {
                    // The directory and audio-file counts are nullable Integers, narrowed like the
                    // other id columns.
                    _tmpSubDirCount = (int) _stmt.getLong(_cursorIndexOfSubDirCount);
                }
                _item.setSubDirCount(_tmpSubDirCount);
                final Integer _tmpAudioFileCount;
                if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
                    _tmpAudioFileCount = null;
                } else {
                    _tmpAudioFileCount = (int) _stmt.getLong(_cursorIndexOfAudioFileCount);
                }
                _item.setAudioFileCount(_tmpAudioFileCount);
                final int _tmpRating;
                // rating is narrowed to a primitive int with no null check, so the model always
                // receives a number for it.
                _tmpRating = (int) _stmt.getLong(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final Long _tmpMLastModifiedDate;
                if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
                    _tmpMLastModifiedDate = null;
                } else {
                    // mLastModifiedDate stays a raw Long and does not go through the converter.
                    _tmpMLastModifiedDate = _stmt.getLong(_cursorIndexOfMLastModifiedDate);
                }
                _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                // Rows are appended in the order step returns them. Nothing here sorts or removes
                // duplicates.
                _result.add(_item);
            }
            // The list is complete before the finally block runs, so closing the statement does
            // not affect the returned list.
            return _result;
        } finally {
            // Runs on success, when no row matched, and when any lookup, read or setter throws, so
            // the prepared statement is released on every path. The connection is left open for
            // the caller.
            _stmt.close();
        }
    }
}
