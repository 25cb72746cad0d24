/*
 * Reads the rows of the Files table that sit under one parent_id within one drive and turns each
 * row into a FileViewModel. The static loadFiles prepares one statement on the given connection
 * and binds the parent id and drive id. It works out every column index once, then walks the rows
 * and copies each column into a new view model. Flag columns stored as integers become three-state
 * Booleans, and the dt2 and time columns go through the dao's DateConverter. The statement is
 * closed in a finally block, so it is released whether the read succeeds or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds one DateConverter and three adapter fields. loadFiles is static and takes the FileDao as
 * an argument, so a caller must pass a built instance for its converter to be reached.
 */
public final class FileDao {
    /**
     * One converter per dao, shared by every loadFiles call that receives this dao. loadFiles only
     * uses it for the dt2 and time columns; every other column is copied without conversion.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final fM0 entityAdapter;
    public final KC changeAdapter;
    public final fM0 secondEntityAdapter;

    /**
     * Returns one FileViewModel per matching row, in the order the rows come back from the
     * statement. The argument order is driveId, dao, connection, parent_id, which is the reverse
     * of the order the two values are bound into the SQL. Callers must not mix up the int and
     * String parameters. No rows gives an empty list, never null.
     */
    public static final ArrayList<FileViewModel> loadFiles(int driveId, FileDao dao,
            QM0 _connection, String parent_id) {
        // The method is static, so the converter is read from the dao argument. A null dao throws
        // a NullPointerException here, before any statement is prepared, so nothing needs closing
        // in that case.
        final DateConverter __dateConverter = dao.__dateConverter;
        // Index variables are declared ahead of the try and assigned inside it. Each is then read
        // once per row in the loop below.
        int _cursorIndexOfFId;
        int _cursorIndexOfTimestamp;
        int _cursorIndexOfDate;
        int _cursorIndexOfDateText;
        int _cursorIndexOfFileKind;
        int _cursorIndexOfFileLink;
        int _cursorIndexOfDriveName;
        int _cursorIndexOfDriveDisplayName;
        int _cursorIndexOfFileId;
        int _cursorIndexOfFileName;
        int _cursorIndexOfFileMimeType;
        int _cursorIndexOfType;
        int _cursorIndexOfParentId;
        int _cursorIndexOfPlayUrl;
        int _cursorIndexOfFileExt;
        int _cursorIndexOfRoot;
        int _cursorIndexOfSize;
        int _cursorIndexOfTime;
        int _cursorIndexOfMAlbum;
        int _cursorIndexOfMAlbumID;
        int _cursorIndexOfMAlbumArtist;
        int _cursorIndexOfMAlbumArtistID;
        int _cursorIndexOfMAuthor;
        int _cursorIndexOfMComposer;
        int _cursorIndexOfMWriter;
        int _cursorIndexOfMArtist;
        int _cursorIndexOfMArtistID;
        int _cursorIndexOfMCloudId;
        int _cursorIndexOfMCloudName;
        int _cursorIndexOfBitrate;
        int _cursorIndexOfSamplerate;
        int _cursorIndexOfDriveId;
        int _cursorIndexOfMDurationMs;
        int _cursorIndexOfMDurationString;
        int _cursorIndexOfMGenre;
        int _cursorIndexOfColorId;
        int _cursorIndexOfMIsDownloaded;
        int _cursorIndexOfMIsFolder;
        int _cursorIndexOfMIsUpdated;
        int _cursorIndexOfMParentId;
        int _cursorIndexOfMTitle;
        int _cursorIndexOfDetectedfilesNumber;
        int _cursorIndexOfTotalAudioFilesAmount;
        int _cursorIndexOfUsername;
        int _cursorIndexOfPassword;
        int _cursorIndexOfThumbnailimageLink;
        int _cursorIndexOfExpanded;
        int _cursorIndexOfTrackDeezerId;
        int _cursorIndexOfAlbumDeezerId;
        int _cursorIndexOfArtistDeezerId;
        int _cursorIndexOfMYear;
        int _cursorIndexOfTrashed;
        int _cursorIndexOfExplicitlyTrashed;
        int _cursorIndexOfTrackNumber;
        int _cursorIndexOfStartPosition;
        int _cursorIndexOfEndPosition;
        int _cursorIndexOfMainLink;
        int _cursorIndexOfDeviceMediaId;
        int _cursorIndexOfDeviceFileId;
        int _cursorIndexOfDirectoryType;
        int _cursorIndexOfLastSeenTimestamp;
        int _cursorIndexOfSampleRateInt;
        int _cursorIndexOfBitrateInt;
        int _cursorIndexOfFormat;
        int _cursorIndexOfSubDirCount;
        int _cursorIndexOfAudioFileCount;
        int _cursorIndexOfRating;
        int _cursorIndexOfMLastModifiedDate;
        // Both conditions must hold, so a row is returned only when parent_id equals the given
        // string exactly and driveId equals the given int. SELECT * fetches every Files column,
        // and each is used by name below rather than by position.
        final String _sql = "SELECT * FROM Files WHERE Files.parent_id = ? and Files.driveId=?";
        // The statement is created before the try, so if this call throws there is nothing to
        // close. Once it succeeds, the finally block always closes it, on normal return and on any
        // exception raised while reading.
        final WM0 _stmt = _connection.A0(_sql);
        try {
            // Placeholders are numbered from 1 in the order they appear in _sql: position 1 is
            // parent_id and position 2 is driveId. Swapping these would compare the drive id
            // against parent_id, and the query would quietly return the wrong rows.
            int _argIndex = 1;
            _stmt.b0(_argIndex, parent_id);
            _argIndex = 2;
            _stmt.h(_argIndex, driveId);
            // All column indices are set once, before the row loop, so the per-row code only uses
            // stored ints. A column added to the Files table needs both an index line here and a
            // read-and-set block in the loop.
            _cursorIndexOfFId = H61.q(_stmt, "fId");
            _cursorIndexOfTimestamp = H61.q(_stmt, "dt1");
            _cursorIndexOfDate = H61.q(_stmt, "dt2");
            _cursorIndexOfDateText = H61.q(_stmt, "dt3");
            _cursorIndexOfFileKind = H61.q(_stmt, "file_kind");
            _cursorIndexOfFileLink = H61.q(_stmt, "file_link");
            _cursorIndexOfDriveName = H61.q(_stmt, "drive_name");
            _cursorIndexOfDriveDisplayName = H61.q(_stmt, "drive_display_name");
            _cursorIndexOfFileId = H61.q(_stmt, "file_id");
            _cursorIndexOfFileName = H61.q(_stmt, "file_name");
            _cursorIndexOfFileMimeType = H61.q(_stmt, "file_mimeType");
            _cursorIndexOfType = H61.q(_stmt, "type");
            _cursorIndexOfParentId = H61.q(_stmt, "parent_id");
            _cursorIndexOfPlayUrl = H61.q(_stmt, "play_url");
            _cursorIndexOfFileExt = H61.q(_stmt, "file_ext");
            _cursorIndexOfRoot = H61.q(_stmt, "root");
            _cursorIndexOfSize = H61.q(_stmt, "size");
            _cursorIndexOfTime = H61.q(_stmt, "time");
            _cursorIndexOfMAlbum = H61.q(_stmt, "mAlbum");
            _cursorIndexOfMAlbumID = H61.q(_stmt, "mAlbumID");
            _cursorIndexOfMAlbumArtist = H61.q(_stmt, "mAlbumArtist");
            _cursorIndexOfMAlbumArtistID = H61.q(_stmt, "mAlbumArtistID");
            _cursorIndexOfMAuthor = H61.q(_stmt, "mAuthor");
            _cursorIndexOfMComposer = H61.q(_stmt, "mComposer");
            _cursorIndexOfMWriter = H61.q(_stmt, "mWriter");
            _cursorIndexOfMArtist = H61.q(_stmt, "mArtist");
            _cursorIndexOfMArtistID = H61.q(_stmt, "mArtistID");
            _cursorIndexOfMCloudId = H61.q(_stmt, "mCloudId");
            _cursorIndexOfMCloudName = H61.q(_stmt, "mCloudName");
            _cursorIndexOfBitrate = H61.q(_stmt, "bitrate");
            _cursorIndexOfSamplerate = H61.q(_stmt, "samplerate");
            _cursorIndexOfDriveId = H61.q(_stmt, "driveId");
            _cursorIndexOfMDurationMs = H61.q(_stmt, "mDurationMs");
            _cursorIndexOfMDurationString = H61.q(_stmt, "mDurationString");
            _cursorIndexOfMGenre = H61.q(_stmt, "mGenre");
            _cursorIndexOfColorId = H61.q(_stmt, "color_id");
            _cursorIndexOfMIsDownloaded = H61.q(_stmt, "mIsDownloaded");
            _cursorIndexOfMIsFolder = H61.q(_stmt, "mIsFolder");
            _cursorIndexOfMIsUpdated = H61.q(_stmt, "mIsUpdated");
            _cursorIndexOfMParentId = H61.q(_stmt, "mParentId");
            _cursorIndexOfMTitle = H61.q(_stmt, "mTitle");
            _cursorIndexOfDetectedfilesNumber = H61.q(_stmt, "detectedfilesNumber");
            _cursorIndexOfTotalAudioFilesAmount = H61.q(_stmt, "totalAudioFilesAmount");
            _cursorIndexOfUsername = H61.q(_stmt, "username");
            _cursorIndexOfPassword = H61.q(_stmt, "password");
            _cursorIndexOfThumbnailimageLink = H61.q(_stmt, "thumbnailimage_link");
            _cursorIndexOfExpanded = H61.q(_stmt, "expanded");
            _cursorIndexOfTrackDeezerId = H61.q(_stmt, "track_deezer_id");
            _cursorIndexOfAlbumDeezerId = H61.q(_stmt, "album_deezer_id");
            _cursorIndexOfArtistDeezerId = H61.q(_stmt, "artist_deezer_id");
            _cursorIndexOfMYear = H61.q(_stmt, "mYear");
            _cursorIndexOfTrashed = H61.q(_stmt, "trashed");
            _cursorIndexOfExplicitlyTrashed = H61.q(_stmt, "explicitlyTrashed");
            _cursorIndexOfTrackNumber = H61.q(_stmt, "track_number");
            _cursorIndexOfStartPosition = H61.q(_stmt, "start_position");
            _cursorIndexOfEndPosition = H61.q(_stmt, "end_position");
            _cursorIndexOfMainLink = H61.q(_stmt, "main_link");
            _cursorIndexOfDeviceMediaId = H61.q(_stmt, "deviceMediaId");
            _cursorIndexOfDeviceFileId = H61.q(_stmt, "deviceFileId");
            _cursorIndexOfDirectoryType = H61.q(_stmt, "directory_type");
            _cursorIndexOfLastSeenTimestamp = H61.q(_stmt, "last_seen_timestamp");
            _cursorIndexOfSampleRateInt = H61.q(_stmt, "sampleRateInt");
            _cursorIndexOfBitrateInt = H61.q(_stmt, "bitrateInt");
            _cursorIndexOfFormat = H61.q(_stmt, "format");
            _cursorIndexOfSubDirCount = H61.q(_stmt, "sub_dir_count");
            _cursorIndexOfAudioFileCount = H61.q(_stmt, "audio_file_count");
            _cursorIndexOfRating = H61.q(_stmt, "rating");
            _cursorIndexOfMLastModifiedDate = H61.q(_stmt, "mLastModifiedDate");
            // The list is built only after the indices are set. If nothing matches, the loop never
            // runs and this empty list is returned.
            final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
            // Each pass handles one row and builds a fresh FileViewModel, so no item shares state
            // with another. The loop ends when o0 returns false.
            while (_stmt.o0()) {
                final FileViewModel _item;
                _item = new FileViewModel();
                final int _tmpFId;
                // fId is read with no l0 branch and narrowed to a primitive int. It always gets a
                // value, and a stored number above the int range keeps only its low 32 bits:
                // 4294967297 becomes 1.
                _tmpFId = (int) (_stmt.Y(_cursorIndexOfFId));
                _item.setFId(_tmpFId);
                final Long _tmpTimestamp;
                // Typed as Long so the l0 branch can hand null to setDt1. dt1 is stored as the raw
                // number, unlike dt2 just below, which goes through the converter.
                if (_stmt.l0(_cursorIndexOfTimestamp)) {
                  _tmpTimestamp = null;
                } else {
                  _tmpTimestamp = _stmt.Y(_cursorIndexOfTimestamp);
                }
                _item.setDt1(_tmpTimestamp);
                final Long _tmp;
                if (_stmt.l0(_cursorIndexOfDate)) {
                  _tmp = null;
                } else {
                  _tmp = _stmt.Y(_cursorIndexOfDate);
                }
                // The converter gets the Long even when it is null. So what ends up in dt2 for an
                // empty column depends on DateConverter.toDate, not on this method.
                _item.setDt2(__dateConverter.toDate(_tmp));
                final String _tmpDateText;
                if (_stmt.l0(_cursorIndexOfDateText)) {
                  _tmpDateText = null;
                } else {
                  // Text columns all follow this same pattern: null when l0 is true, otherwise the
                  // column's string value.
                  _tmpDateText = _stmt.s(_cursorIndexOfDateText);
                }
                _item.setDt3(_tmpDateText);
                final String _tmpFile_kind;
                if (_stmt.l0(_cursorIndexOfFileKind)) {
                  _tmpFile_kind = null;
                } else {
                  _tmpFile_kind = _stmt.s(_cursorIndexOfFileKind);
                }
                _item.setFile_kind(_tmpFile_kind);
                final String _tmpFile_link;
                if (_stmt.l0(_cursorIndexOfFileLink)) {
                  _tmpFile_link = null;
                } else {
                  _tmpFile_link = _stmt.s(_cursorIndexOfFileLink);
                }
                _item.setFile_link(_tmpFile_link);
                final String _tmpDrive_name;
                if (_stmt.l0(_cursorIndexOfDriveName)) {
                  _tmpDrive_name = null;
                } else {
                  _tmpDrive_name = _stmt.s(_cursorIndexOfDriveName);
                }
                _item.setDrive_name(_tmpDrive_name);
                final String _tmpDrive_display_name;
                if (_stmt.l0(_cursorIndexOfDriveDisplayName)) {
                  _tmpDrive_display_name = null;
                } else {
                  _tmpDrive_display_name = _stmt.s(_cursorIndexOfDriveDisplayName);
                }
                _item.setDrive_display_name(_tmpDrive_display_name);
                final String _tmpFile_id;
                if (_stmt.l0(_cursorIndexOfFileId)) {
                  _tmpFile_id = null;
                } else {
                  _tmpFile_id = _stmt.s(_cursorIndexOfFileId);
                }
                _item.setFile_id(_tmpFile_id);
                final String _tmpFile_name;
                if (_stmt.l0(_cursorIndexOfFileName)) {
                  _tmpFile_name = null;
                } else {
                  _tmpFile_name = _stmt.s(_cursorIndexOfFileName);
                }
                _item.setFile_name(_tmpFile_name);
                final String _tmpFile_mimeType;
                if (_stmt.l0(_cursorIndexOfFileMimeType)) {
                  _tmpFile_mimeType = null;
                } else {
                  _tmpFile_mimeType = _stmt.s(_cursorIndexOfFileMimeType);
                }
                _item.setFile_mimeType(_tmpFile_mimeType);
                final String _tmpType;
                if (_stmt.l0(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _stmt.s(_cursorIndexOfType);
                }
                // The type column is copied as plain text with no mapping, unlike directory_type
                // further down, which goes through stringToDirectoryType.
                _item.setType(_tmpType);
                final String _tmpParent_id;
                if (_stmt.l0(_cursorIndexOfParentId)) {
                  _tmpParent_id = null;
                } else {
                  _tmpParent_id = _stmt.s(_cursorIndexOfParentId);
                }
                _item.setParent_id(_tmpParent_id);
                final String _tmpPlay_url;
                if (_stmt.l0(_cursorIndexOfPlayUrl)) {
                  _tmpPlay_url = null;
                } else {
                  _tmpPlay_url = _stmt.s(_cursorIndexOfPlayUrl);
                }
                _item.setPlay_url(_tmpPlay_url);
                final String _tmpFile_ext;
                if (_stmt.l0(_cursorIndexOfFileExt)) {
                  _tmpFile_ext = null;
                } else {
                  _tmpFile_ext = _stmt.s(_cursorIndexOfFileExt);
                }
                _item.setFile_ext(_tmpFile_ext);
                final Integer _tmpRoot;
                if (_stmt.l0(_cursorIndexOfRoot)) {
                  _tmpRoot = null;
                } else {
                  // root is read as an integer first and becomes a Boolean on the next statement.
                  // The int cast narrows the stored number the same way as for fId.
                  _tmpRoot = (int) (_stmt.Y(_cursorIndexOfRoot));
                }
                final Boolean _tmp_1;
                // Keeps three states. A null column stays null, 0 becomes false, and any other
                // value, such as 1, 2 or -1, becomes true. The flags below use the same mapping,
                // so a caller must treat null as unknown rather than false.
                _tmp_1 = _tmpRoot == null ? null : _tmpRoot != 0;
                _item.setRoot(_tmp_1);
                final Long _tmpSize;
                if (_stmt.l0(_cursorIndexOfSize)) {
                  _tmpSize = null;
                } else {
                  _tmpSize = _stmt.Y(_cursorIndexOfSize);
                }
                // size keeps the full Long with no narrowing, unlike the int-typed columns, so
                // large byte counts are not cut.
                _item.setSize(_tmpSize);
                final Long _tmp_2;
                if (_stmt.l0(_cursorIndexOfTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _stmt.Y(_cursorIndexOfTime);
                }
                // time takes the same converter path as dt2, null case included.
                _item.setTime(__dateConverter.toDate(_tmp_2));
                final String _tmpMAlbum;
                if (_stmt.l0(_cursorIndexOfMAlbum)) {
                  _tmpMAlbum = null;
                } else {
                  _tmpMAlbum = _stmt.s(_cursorIndexOfMAlbum);
                }
                _item.setMAlbum(_tmpMAlbum);
                final Integer _tmpMAlbumID;
                if (_stmt.l0(_cursorIndexOfMAlbumID)) {
                  _tmpMAlbumID = null;
                } else {
                  // ID columns typed as Integer are narrowed from the read value with a cast. That
                  // keeps the low 32 bits, so a stored 2147483648 would arrive as -2147483648.
                  _tmpMAlbumID = (int) (_stmt.Y(_cursorIndexOfMAlbumID));
                }
                _item.setMAlbumID(_tmpMAlbumID);
                final String _tmpMAlbumArtist;
                if (_stmt.l0(_cursorIndexOfMAlbumArtist)) {
                  _tmpMAlbumArtist = null;
                } else {
                  _tmpMAlbumArtist = _stmt.s(_cursorIndexOfMAlbumArtist);
                }
                _item.setMAlbumArtist(_tmpMAlbumArtist);
                final Integer _tmpMAlbumArtistID;
                if (_stmt.l0(_cursorIndexOfMAlbumArtistID)) {
                  _tmpMAlbumArtistID = null;
                } else {
                  _tmpMAlbumArtistID = (int) (_stmt.Y(_cursorIndexOfMAlbumArtistID));
                }
                _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                final String _tmpMAuthor;
                if (_stmt.l0(_cursorIndexOfMAuthor)) {
                  _tmpMAuthor = null;
                } else {
                  _tmpMAuthor = _stmt.s(_cursorIndexOfMAuthor);
                }
                _item.setMAuthor(_tmpMAuthor);
                final String _tmpMComposer;
                if (_stmt.l0(_cursorIndexOfMComposer)) {
                  _tmpMComposer = null;
                } else {
                  _tmpMComposer = _stmt.s(_cursorIndexOfMComposer);
                }
                _item.setMComposer(_tmpMComposer);
                final String _tmpMWriter;
                if (_stmt.l0(_cursorIndexOfMWriter)) {
                  _tmpMWriter = null;
                } else {
                  _tmpMWriter = _stmt.s(_cursorIndexOfMWriter);
                }
                _item.setMWriter(_tmpMWriter);
                final String _tmpMArtist;
                if (_stmt.l0(_cursorIndexOfMArtist)) {
                  _tmpMArtist = null;
                } else {
                  _tmpMArtist = _stmt.s(_cursorIndexOfMArtist);
                }
                _item.setMArtist(_tmpMArtist);
                final Integer _tmpMArtistID;
                if (_stmt.l0(_cursorIndexOfMArtistID)) {
                  _tmpMArtistID = null;
                } else {
                  _tmpMArtistID = (int) (_stmt.Y(_cursorIndexOfMArtistID));
                }
                _item.setMArtistID(_tmpMArtistID);
                final Integer _tmpMCloudId;
                if (_stmt.l0(_cursorIndexOfMCloudId)) {
                  _tmpMCloudId = null;
                } else {
                  _tmpMCloudId = (int) (_stmt.Y(_cursorIndexOfMCloudId));
                }
                _item.setMCloudId(_tmpMCloudId);
                final String _tmpMCloudName;
                if (_stmt.l0(_cursorIndexOfMCloudName)) {
                  _tmpMCloudName = null;
                } else {
                  _tmpMCloudName = _stmt.s(_cursorIndexOfMCloudName);
                }
                _item.setMCloudName(_tmpMCloudName);
                // bitrate and samplerate are copied as text here. The separate bitrateInt and
                // sampleRateInt columns are read on their own later, and neither value is worked
                // out from the other.
                final String _tmpBitrate;
                if (_stmt.l0(_cursorIndexOfBitrate)) {
                  _tmpBitrate = null;
                } else {
                  _tmpBitrate = _stmt.s(_cursorIndexOfBitrate);
                }
                _item.setBitrate(_tmpBitrate);
                final String _tmpSamplerate;
                if (_stmt.l0(_cursorIndexOfSamplerate)) {
                  _tmpSamplerate = null;
                } else {
                  _tmpSamplerate = _stmt.s(_cursorIndexOfSamplerate);
                }
                _item.setSamplerate(_tmpSamplerate);
                final Integer _tmpDriveId;
                if (_stmt.l0(_cursorIndexOfDriveId)) {
                  _tmpDriveId = null;
                } else {
                  // This column is read back even though the query already filters on it. Every
                  // returned item therefore carries the same driveId the caller passed in.
                  _tmpDriveId = (int) (_stmt.Y(_cursorIndexOfDriveId));
                }
                _item.setDriveId(_tmpDriveId);
                final Long _tmpMDurationMs;
                if (_stmt.l0(_cursorIndexOfMDurationMs)) {
                  _tmpMDurationMs = null;
                } else {
                  _tmpMDurationMs = _stmt.Y(_cursorIndexOfMDurationMs);
                }
                // The duration in milliseconds is kept as a Long. mDurationString is read from its
                // own column on the next lines and is not derived from this value.
                _item.setMDurationMs(_tmpMDurationMs);
                final String _tmpMDurationString;
                if (_stmt.l0(_cursorIndexOfMDurationString)) {
                  _tmpMDurationString = null;
                } else {
                  _tmpMDurationString = _stmt.s(_cursorIndexOfMDurationString);
                }
                _item.setMDurationString(_tmpMDurationString);
                final String _tmpMGenre;
                if (_stmt.l0(_cursorIndexOfMGenre)) {
                  _tmpMGenre = null;
                } else {
                  _tmpMGenre = _stmt.s(_cursorIndexOfMGenre);
                }
                _item.setMGenre(_tmpMGenre);
                final Integer _tmpColor_id;
                if (_stmt.l0(_cursorIndexOfColorId)) {
                  _tmpColor_id = null;
                } else {
                  _tmpColor_id = (int) (_stmt.Y(_cursorIndexOfColorId));
                }
                _item.setColor_id(_tmpColor_id);
                final Integer _tmpMIsDownloaded;
                if (_stmt.l0(_cursorIndexOfMIsDownloaded)) {
                  _tmpMIsDownloaded = null;
                } else {
                  _tmpMIsDownloaded = (int) (_stmt.Y(_cursorIndexOfMIsDownloaded));
                }
                final Boolean _tmp_3;
                // Same three-state mapping as root: null stays null, zero is false, anything else
                // is true.
                _tmp_3 = _tmpMIsDownloaded == null ? null : _tmpMIsDownloaded != 0;
                _item.setMIsDownloaded(_tmp_3);
                final Integer _tmpMIsFolder;
                if (_stmt.l0(_cursorIndexOfMIsFolder)) {
                  _tmpMIsFolder = null;
                } else {
                  _tmpMIsFolder = (int) (_stmt.Y(_cursorIndexOfMIsFolder));
                }
                final Boolean _tmp_4;
                // mIsFolder uses the same null, zero, nonzero rule.
                _tmp_4 = _tmpMIsFolder == null ? null : _tmpMIsFolder != 0;
                _item.setMIsFolder(_tmp_4);
                final Integer _tmpMIsUpdated;
                if (_stmt.l0(_cursorIndexOfMIsUpdated)) {
                  _tmpMIsUpdated = null;
                } else {
                  _tmpMIsUpdated = (int) (_stmt.Y(_cursorIndexOfMIsUpdated));
                }
                final Boolean _tmp_5;
                // mIsUpdated uses the same three-state mapping.
                _tmp_5 = _tmpMIsUpdated == null ? null : _tmpMIsUpdated != 0;
                _item.setMIsUpdated(_tmp_5);
                final Long _tmpMParentId;
                if (_stmt.l0(_cursorIndexOfMParentId)) {
                  _tmpMParentId = null;
                } else {
                  // mParentId is a numeric column separate from the text parent_id the query
                  // filters on. Both are copied, and no check ties one to the other.
                  _tmpMParentId = _stmt.Y(_cursorIndexOfMParentId);
                }
                _item.setMParentId(_tmpMParentId);
                final String _tmpMTitle;
                if (_stmt.l0(_cursorIndexOfMTitle)) {
                  _tmpMTitle = null;
                } else {
                  _tmpMTitle = _stmt.s(_cursorIndexOfMTitle);
                }
                _item.setMTitle(_tmpMTitle);
                final Integer _tmpDetectedfilesNumber;
                if (_stmt.l0(_cursorIndexOfDetectedfilesNumber)) {
                  _tmpDetectedfilesNumber = null;
                } else {
                  // Count columns are narrowed to int and passed on as Integer, so an empty column
                  // stays null and does not become zero.
                  _tmpDetectedfilesNumber = (int) (_stmt.Y(_cursorIndexOfDetectedfilesNumber));
                }
                _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                final Integer _tmpTotalAudioFilesAmount;
                if (_stmt.l0(_cursorIndexOfTotalAudioFilesAmount)) {
                  _tmpTotalAudioFilesAmount = null;
                } else {
                  _tmpTotalAudioFilesAmount = (int) (_stmt.Y(_cursorIndexOfTotalAudioFilesAmount));
                }
                _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                final String _tmpUsername;
                if (_stmt.l0(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _stmt.s(_cursorIndexOfUsername);
                }
                _item.setUsername(_tmpUsername);
                final String _tmpPassword;
                if (_stmt.l0(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _stmt.s(_cursorIndexOfPassword);
                }
                _item.setPassword(_tmpPassword);
                final String _tmpThumbnailimage_link;
                if (_stmt.l0(_cursorIndexOfThumbnailimageLink)) {
                  _tmpThumbnailimage_link = null;
                } else {
                  _tmpThumbnailimage_link = _stmt.s(_cursorIndexOfThumbnailimageLink);
                }
                _item.setThumbnailimage_link(_tmpThumbnailimage_link);
                final Integer _tmpExpanded;
                if (_stmt.l0(_cursorIndexOfExpanded)) {
                  _tmpExpanded = null;
                } else {
                  _tmpExpanded = (int) (_stmt.Y(_cursorIndexOfExpanded));
                }
                final Boolean _tmp_6;
                // expanded is stored as an integer and mapped to a three-state Boolean the same
                // way as the other flags.
                _tmp_6 = _tmpExpanded == null ? null : _tmpExpanded != 0;
                _item.setExpanded(_tmp_6);
                final Long _tmpTrack_deezer_id;
                if (_stmt.l0(_cursorIndexOfTrackDeezerId)) {
                  _tmpTrack_deezer_id = null;
                } else {
                  // The track id column is kept as a full Long. The album and artist id columns
                  // that follow are narrowed to Integer with a cast.
                  _tmpTrack_deezer_id = _stmt.Y(_cursorIndexOfTrackDeezerId);
                }
                _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                final Integer _tmpAlbum_deezer_id;
                if (_stmt.l0(_cursorIndexOfAlbumDeezerId)) {
                  _tmpAlbum_deezer_id = null;
                } else {
                  _tmpAlbum_deezer_id = (int) (_stmt.Y(_cursorIndexOfAlbumDeezerId));
                }
                _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                final Integer _tmpArtist_deezer_id;
                if (_stmt.l0(_cursorIndexOfArtistDeezerId)) {
                  _tmpArtist_deezer_id = null;
                } else {
                  _tmpArtist_deezer_id = (int) (_stmt.Y(_cursorIndexOfArtistDeezerId));
                }
                _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                final Integer _tmpMYear;
                if (_stmt.l0(_cursorIndexOfMYear)) {
                  _tmpMYear = null;
                } else {
                  _tmpMYear = (int) (_stmt.Y(_cursorIndexOfMYear));
                }
                _item.setMYear(_tmpMYear);
                final Integer _tmpTrashed;
                if (_stmt.l0(_cursorIndexOfTrashed)) {
                  _tmpTrashed = null;
                } else {
                  _tmpTrashed = (int) (_stmt.Y(_cursorIndexOfTrashed));
                }
                final Boolean _tmp_7;
                // trashed uses the null, zero, nonzero mapping. The item sets trashed and
                // explicitlyTrashed separately, and neither is derived from the other.
                _tmp_7 = _tmpTrashed == null ? null : _tmpTrashed != 0;
                _item.setTrashed(_tmp_7);
                final Integer _tmpExplicitlyTrashed;
                if (_stmt.l0(_cursorIndexOfExplicitlyTrashed)) {
                  _tmpExplicitlyTrashed = null;
                } else {
                  _tmpExplicitlyTrashed = (int) (_stmt.Y(_cursorIndexOfExplicitlyTrashed));
                }
                final Boolean _tmp_8;
                // explicitlyTrashed is read from its own column and mapped the same way.
                _tmp_8 = _tmpExplicitlyTrashed == null ? null : _tmpExplicitlyTrashed != 0;
                _item.setExplicitlyTrashed(_tmp_8);
                final Integer _tmpTrack_number;
                if (_stmt.l0(_cursorIndexOfTrackNumber)) {
                  _tmpTrack_number = null;
                } else {
                  _tmpTrack_number = (int) (_stmt.Y(_cursorIndexOfTrackNumber));
                }
                _item.setTrack_number(_tmpTrack_number);
                final Long _tmpStart_position;
                if (_stmt.l0(_cursorIndexOfStartPosition)) {
                  _tmpStart_position = null;
                } else {
                  // Start and end positions are copied as raw Long values. No check here requires
                  // the start to come before the end.
                  _tmpStart_position = _stmt.Y(_cursorIndexOfStartPosition);
                }
                _item.setStart_position(_tmpStart_position);
                final Long _tmpEnd_position;
                if (_stmt.l0(_cursorIndexOfEndPosition)) {
                  _tmpEnd_position = null;
                } else {
                  _tmpEnd_position = _stmt.Y(_cursorIndexOfEndPosition);
                }
                _item.setEnd_position(_tmpEnd_position);
                final String _tmpMain_link;
                if (_stmt.l0(_cursorIndexOfMainLink)) {
                  _tmpMain_link = null;
                } else {
                  _tmpMain_link = _stmt.s(_cursorIndexOfMainLink);
                }
                _item.setMain_link(_tmpMain_link);
                final Long _tmpDeviceMediaId;
                if (_stmt.l0(_cursorIndexOfDeviceMediaId)) {
                  _tmpDeviceMediaId = null;
                } else {
                  _tmpDeviceMediaId = _stmt.Y(_cursorIndexOfDeviceMediaId);
                }
                _item.setDeviceMediaId(_tmpDeviceMediaId);
                final Long _tmpDeviceFileId;
                if (_stmt.l0(_cursorIndexOfDeviceFileId)) {
                  _tmpDeviceFileId = null;
                } else {
                  _tmpDeviceFileId = _stmt.Y(_cursorIndexOfDeviceFileId);
                }
                _item.setDeviceFileId(_tmpDeviceFileId);
                final String _tmp_9;
                // directory_type has no l0 branch. Whatever the column yields goes straight to
                // stringToDirectoryType, and the result of that call is what setDirectoryType
                // receives.
                _tmp_9 = _stmt.s(_cursorIndexOfDirectoryType);
                _item.setDirectoryType(stringToDirectoryType(_tmp_9));
                final long _tmpLastSeenTimestamp;
                // Read into a primitive long with no l0 branch, so the item always gets a number
                // for this field.
                _tmpLastSeenTimestamp = _stmt.Y(_cursorIndexOfLastSeenTimestamp);
                _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                final Integer _tmpSampleRateInt;
                if (_stmt.l0(_cursorIndexOfSampleRateInt)) {
                  _tmpSampleRateInt = null;
                } else {
                  // sampleRateInt and bitrateInt are nullable ints, read independently of the text
                  // bitrate and samplerate columns.
                  _tmpSampleRateInt = (int) (_stmt.Y(_cursorIndexOfSampleRateInt));
                }
                _item.setSampleRateInt(_tmpSampleRateInt);
                final Integer _tmpBitrateInt;
                if (_stmt.l0(_cursorIndexOfBitrateInt)) {
                  _tmpBitrateInt = null;
                } else {
                  _tmpBitrateInt = (int) (_stmt.Y(_cursorIndexOfBitrateInt));
                }
                _item.setBitrateInt(_tmpBitrateInt);
                final String _tmpFormat;
                if (_stmt.l0(_cursorIndexOfFormat)) {
                  _tmpFormat = null;
                } else {
                  _tmpFormat = _stmt.s(_cursorIndexOfFormat);
                }
                _item.setFormat(_tmpFormat);
                final Integer _tmpSubDirCount;
                if (_stmt.l0(_cursorIndexOfSubDirCount)) {
                  _tmpSubDirCount = null;
                } else {
                  // The directory and audio file counts come straight from their own columns. They
                  // are not worked out from the rows this query returns.
                  _tmpSubDirCount = (int) (_stmt.Y(_cursorIndexOfSubDirCount));
                }
                _item.setSubDirCount(_tmpSubDirCount);
                final Integer _tmpAudioFileCount;
                if (_stmt.l0(_cursorIndexOfAudioFileCount)) {
                  _tmpAudioFileCount = null;
                } else {
                  _tmpAudioFileCount = (int) (_stmt.Y(_cursorIndexOfAudioFileCount));
                }
                _item.setAudioFileCount(_tmpAudioFileCount);
                final int _tmpRating;
                // rating has no l0 branch and is narrowed to a primitive int, so it always gets a
                // number and is never null.
                _tmpRating = (int) (_stmt.Y(_cursorIndexOfRating));
                _item.setRating(_tmpRating);
                final Long _tmpMLastModifiedDate;
                if (_stmt.l0(_cursorIndexOfMLastModifiedDate)) {
                  _tmpMLastModifiedDate = null;
                } else {
                  _tmpMLastModifiedDate = _stmt.Y(_cursorIndexOfMLastModifiedDate);
                }
                // The last column is copied before the item is added. Every setter has run by the
                // time the item goes into the list.
                _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                // Items are added in row order, so the list follows the order in which the
                // statement hands back rows.
                _result.add(_item);
            }
            // Returning inside the try still runs the finally block. The statement is closed
            // before the caller gets the list, and every value has already been copied into the
            // view models.
            return _result;
        } finally {
            // This runs on every exit from the try, including an exception thrown by a read or a
            // setter. The statement is never left open once preparation has succeeded.
            _stmt.close();
        }
    }
}
