/*
 * Turns rows of the Files table whose parent_id is 'rootdrive' into a list of FileViewModel
 * objects. getRootFiles receives the owning FileDao_Impl only to reach its __dateConverter. It
 * prepares the query on the QM0 it is given, looks up each column position once by name, then
 * walks the rows and copies every column into a fresh FileViewModel through its setters. Nullable
 * columns keep SQL NULL as Java null, 0/1 integer columns become Boolean, and two long columns
 * become dates through the converter. The statement is closed in a finally block whether the walk
 * completes or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Instances carry the per-DAO state that the static getRootFiles reads through its dao parameter;
 * of that state, only __dateConverter is used by the row mapping below.
 */
public final class FileDao_Impl {
  /**
   * One converter per DAO instance, shared by every row that getRootFiles maps. It is used for the
   * dt2 and time columns, but not for dt1 or mLastModifiedDate, which stay raw Long values.
   */
  public final DateConverter __dateConverter = new DateConverter();

  public final fM0 __fileQueries;

  public final fM0 __cacheDatabase;

  /**
   * Reads every row of the Files table that sits directly under the root drive.
   */
  public static final ArrayList<FileViewModel> getRootFiles(FileDao_Impl dao, QM0 database) throws Exception {
    // The match is an exact string comparison, so rows whose parent_id is NULL or differs in any
    // character are not returned. SELECT * brings back every column, and the named lookups below
    // pick out the ones that are mapped.
    final String _sql = "SELECT * FROM Files WHERE parent_id = 'rootdrive'";
    // The statement is created before the try block, so the finally clause only runs once there is
    // a statement to close. If A0 itself throws, there is nothing to release and the exception
    // propagates directly to the caller.
    final WM0 _stmt = database.A0(_sql);
    try {
      // Every column position is resolved once, before the row loop, and the resulting ints are
      // reused for every row, so per-row reads never repeat a name lookup. Each string here must
      // match the table's column name exactly, so renaming a column means changing its string here
      // as well.
      final int _cursorIndexOfFId = H61.q(_stmt, "fId");
      final int _cursorIndexOfDt1 = H61.q(_stmt, "dt1");
      final int _cursorIndexOfDt2 = H61.q(_stmt, "dt2");
      final int _cursorIndexOfDt3 = H61.q(_stmt, "dt3");
      final int _cursorIndexOfFileKind = H61.q(_stmt, "file_kind");
      final int _cursorIndexOfFileLink = H61.q(_stmt, "file_link");
      final int _cursorIndexOfDriveName = H61.q(_stmt, "drive_name");
      final int _cursorIndexOfDriveDisplayName = H61.q(_stmt, "drive_display_name");
      final int _cursorIndexOfFileId = H61.q(_stmt, "file_id");
      final int _cursorIndexOfFileName = H61.q(_stmt, "file_name");
      final int _cursorIndexOfFileMimeType = H61.q(_stmt, "file_mimeType");
      final int _cursorIndexOfType = H61.q(_stmt, "type");
      final int _cursorIndexOfParentId = H61.q(_stmt, "parent_id");
      final int _cursorIndexOfPlayUrl = H61.q(_stmt, "play_url");
      final int _cursorIndexOfFileExt = H61.q(_stmt, "file_ext");
      final int _cursorIndexOfRoot = H61.q(_stmt, "root");
      final int _cursorIndexOfSize = H61.q(_stmt, "size");
      final int _cursorIndexOfTime = H61.q(_stmt, "time");
      final int _cursorIndexOfMAlbum = H61.q(_stmt, "mAlbum");
      final int _cursorIndexOfMAlbumID = H61.q(_stmt, "mAlbumID");
      final int _cursorIndexOfMAlbumArtist = H61.q(_stmt, "mAlbumArtist");
      final int _cursorIndexOfMAlbumArtistID = H61.q(_stmt, "mAlbumArtistID");
      final int _cursorIndexOfMAuthor = H61.q(_stmt, "mAuthor");
      final int _cursorIndexOfMComposer = H61.q(_stmt, "mComposer");
      final int _cursorIndexOfMWriter = H61.q(_stmt, "mWriter");
      final int _cursorIndexOfMArtist = H61.q(_stmt, "mArtist");
      final int _cursorIndexOfMArtistID = H61.q(_stmt, "mArtistID");
      final int _cursorIndexOfMCloudId = H61.q(_stmt, "mCloudId");
      final int _cursorIndexOfMCloudName = H61.q(_stmt, "mCloudName");
      final int _cursorIndexOfBitrate = H61.q(_stmt, "bitrate");
      final int _cursorIndexOfSamplerate = H61.q(_stmt, "samplerate");
      final int _cursorIndexOfDriveId = H61.q(_stmt, "driveId");
      final int _cursorIndexOfMDurationMs = H61.q(_stmt, "mDurationMs");
      final int _cursorIndexOfMDurationString = H61.q(_stmt, "mDurationString");
      final int _cursorIndexOfMGenre = H61.q(_stmt, "mGenre");
      final int _cursorIndexOfColorId = H61.q(_stmt, "color_id");
      final int _cursorIndexOfMIsDownloaded = H61.q(_stmt, "mIsDownloaded");
      final int _cursorIndexOfMIsFolder = H61.q(_stmt, "mIsFolder");
      final int _cursorIndexOfMIsUpdated = H61.q(_stmt, "mIsUpdated");
      final int _cursorIndexOfMParentId = H61.q(_stmt, "mParentId");
      final int _cursorIndexOfMTitle = H61.q(_stmt, "mTitle");
      final int _cursorIndexOfDetectedfilesNumber = H61.q(_stmt, "detectedfilesNumber");
      final int _cursorIndexOfTotalAudioFilesAmount = H61.q(_stmt, "totalAudioFilesAmount");
      final int _cursorIndexOfUsername = H61.q(_stmt, "username");
      final int _cursorIndexOfPassword = H61.q(_stmt, "password");
      final int _cursorIndexOfThumbnailimageLink = H61.q(_stmt, "thumbnailimage_link");
      final int _cursorIndexOfExpanded = H61.q(_stmt, "expanded");
      final int _cursorIndexOfTrackDeezerId = H61.q(_stmt, "track_deezer_id");
      final int _cursorIndexOfAlbumDeezerId = H61.q(_stmt, "album_deezer_id");
      final int _cursorIndexOfArtistDeezerId = H61.q(_stmt, "artist_deezer_id");
      final int _cursorIndexOfMYear = H61.q(_stmt, "mYear");
      final int _cursorIndexOfTrashed = H61.q(_stmt, "trashed");
      final int _cursorIndexOfExplicitlyTrashed = H61.q(_stmt, "explicitlyTrashed");
      final int _cursorIndexOfTrackNumber = H61.q(_stmt, "track_number");
      final int _cursorIndexOfStartPosition = H61.q(_stmt, "start_position");
      final int _cursorIndexOfEndPosition = H61.q(_stmt, "end_position");
      final int _cursorIndexOfMainLink = H61.q(_stmt, "main_link");
      final int _cursorIndexOfDeviceMediaId = H61.q(_stmt, "deviceMediaId");
      final int _cursorIndexOfDeviceFileId = H61.q(_stmt, "deviceFileId");
      final int _cursorIndexOfDirectoryType = H61.q(_stmt, "directory_type");
      final int _cursorIndexOfLastSeenTimestamp = H61.q(_stmt, "last_seen_timestamp");
      final int _cursorIndexOfSampleRateInt = H61.q(_stmt, "sampleRateInt");
      final int _cursorIndexOfBitrateInt = H61.q(_stmt, "bitrateInt");
      final int _cursorIndexOfFormat = H61.q(_stmt, "format");
      final int _cursorIndexOfSubDirCount = H61.q(_stmt, "sub_dir_count");
      final int _cursorIndexOfAudioFileCount = H61.q(_stmt, "audio_file_count");
      final int _cursorIndexOfRating = H61.q(_stmt, "rating");
      final int _cursorIndexOfMLastModifiedDate = H61.q(_stmt, "mLastModifiedDate");
      // The list is created before any row is read, so a query that matches no rows returns an
      // empty list, never null.
      final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
      // Each call to o0 moves to the next row, and the loop body maps exactly one row per pass.
      // The loop ends the first time o0 returns false.
      while (_stmt.o0()) {
        final FileViewModel _item;
        final int _tmpFId;
        // fId is read with no null branch and narrowed from the long that Y returns to an int. The
        // cast keeps only the low 32 bits, so a stored 4294967297 becomes 1.
        _tmpFId = (int) (_stmt.Y((int)_cursorIndexOfFId));
        final java.lang.Long _tmpDt1;
        // This is the pattern used for every nullable column below: when l0 reports true for the
        // column, the boxed temporary is set to null; otherwise the value is read. A SQL NULL
        // therefore reaches the model as Java null rather than 0 or an empty string.
        if ((_stmt.l0((int)_cursorIndexOfDt1))) {
          _tmpDt1 = null;
        } else {
          // dt1 is passed to setDt1 as the raw Long. Unlike dt2 and time, it is not routed through
          // the date converter.
          _tmpDt1 = _stmt.Y((int)_cursorIndexOfDt1);
        }
        final Long _tmpDt2;
        if (_stmt.l0((int)_cursorIndexOfDt2)) {
          _tmpDt2 = null;
        } else {
          _tmpDt2 = _stmt.Y((int)_cursorIndexOfDt2);
        }
        // The dt3 column is read as text into _tmpDateText and later handed unchanged to setDt3.
        final String _tmpDateText;
        if (_stmt.l0((int)_cursorIndexOfDt3)) {
          _tmpDateText = null;
        } else {
          _tmpDateText = _stmt.s((int)_cursorIndexOfDt3);
        }
        // The text columns from file_kind through file_ext all follow the same null-or-read
        // pattern with s. They are copied unchanged, with no trimming or validation.
        final String _tmpFile_kind;
        if (_stmt.l0((int)_cursorIndexOfFileKind)) {
          _tmpFile_kind = null;
        } else {
          _tmpFile_kind = _stmt.s((int)_cursorIndexOfFileKind);
        }
        final String _tmpFile_link;
        if (_stmt.l0((int)_cursorIndexOfFileLink)) {
          _tmpFile_link = null;
        } else {
          _tmpFile_link = _stmt.s((int)_cursorIndexOfFileLink);
        }
        final String _tmpDrive_name;
        if (_stmt.l0((int)_cursorIndexOfDriveName)) {
          _tmpDrive_name = null;
        } else {
          _tmpDrive_name = _stmt.s((int)_cursorIndexOfDriveName);
        }
        final String _tmpDrive_display_name;
        if (_stmt.l0((int)_cursorIndexOfDriveDisplayName)) {
          _tmpDrive_display_name = null;
        } else {
          _tmpDrive_display_name = _stmt.s((int)_cursorIndexOfDriveDisplayName);
        }
        final String _tmpFile_id;
        if (_stmt.l0((int)_cursorIndexOfFileId)) {
          _tmpFile_id = null;
        } else {
          _tmpFile_id = _stmt.s((int)_cursorIndexOfFileId);
        }
        final String _tmpFile_name;
        if (_stmt.l0((int)_cursorIndexOfFileName)) {
          _tmpFile_name = null;
        } else {
          _tmpFile_name = _stmt.s((int)_cursorIndexOfFileName);
        }
        final String _tmpFile_mimeType;
        if (_stmt.l0((int)_cursorIndexOfFileMimeType)) {
          _tmpFile_mimeType = null;
        } else {
          _tmpFile_mimeType = _stmt.s((int)_cursorIndexOfFileMimeType);
        }
        final String _tmpType;
        if (_stmt.l0((int)_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.s((int)_cursorIndexOfType);
        }
        final String _tmpParent_id;
        if (_stmt.l0((int)_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _stmt.s((int)_cursorIndexOfParentId);
        }
        final String _tmpPlay_url;
        if (_stmt.l0((int)_cursorIndexOfPlayUrl)) {
          _tmpPlay_url = null;
        } else {
          _tmpPlay_url = _stmt.s((int)_cursorIndexOfPlayUrl);
        }
        final String _tmpFile_ext;
        if (_stmt.l0((int)_cursorIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = _stmt.s((int)_cursorIndexOfFileExt);
        }
        final Boolean _tmpRoot;
        // root is stored as an integer and first lands in a nullable Integer, so that a missing
        // value can stay distinct from false when it is turned into a Boolean.
        final java.lang.Integer _tmp;
        if (_stmt.l0((int)_cursorIndexOfRoot)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.Y((int)_cursorIndexOfRoot));
        }
        // Any nonzero value maps to true and only 0 maps to false, while NULL stays null. For
        // example, a stored 2 gives true, 0 gives false, and NULL gives null.
        _tmpRoot = _tmp == null ? null : _tmp != 0;
        final java.lang.Long _tmpSize;
        if (_stmt.l0((int)_cursorIndexOfSize)) {
          // size is kept as a Long without narrowing, so values beyond the int range survive
          // intact.
          _tmpSize = null;
        } else {
          _tmpSize = _stmt.Y((int)_cursorIndexOfSize);
        }
        final Long _tmpTime;
        if (_stmt.l0((int)_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          // time is read as a raw Long here and only turned into a date when it is set on the
          // model, through the shared converter.
          _tmpTime = _stmt.Y((int)_cursorIndexOfTime);
        }
        final String _tmpMAlbum;
        if (_stmt.l0((int)_cursorIndexOfMAlbum)) {
          _tmpMAlbum = null;
        } else {
          _tmpMAlbum = _stmt.s((int)_cursorIndexOfMAlbum);
        }
        // The ID columns read through Y and cast to int (mAlbumID, mAlbumArtistID, mArtistID,
        // mCloudId, driveId, color_id and others) all truncate to the low 32 bits, the same as
        // fId.
        final java.lang.Integer _tmpMAlbumID;
        if (_stmt.l0((int)_cursorIndexOfMAlbumID)) {
          _tmpMAlbumID = null;
        } else {
          _tmpMAlbumID = (int) (_stmt.Y((int)_cursorIndexOfMAlbumID));
        }
        final String _tmpMAlbumArtist;
        if (_stmt.l0((int)_cursorIndexOfMAlbumArtist)) {
          _tmpMAlbumArtist = null;
        } else {
          _tmpMAlbumArtist = _stmt.s((int)_cursorIndexOfMAlbumArtist);
        }
        final java.lang.Integer _tmpMAlbumArtistID;
        if (_stmt.l0((int)_cursorIndexOfMAlbumArtistID)) {
          _tmpMAlbumArtistID = null;
        } else {
          _tmpMAlbumArtistID = (int) (_stmt.Y((int)_cursorIndexOfMAlbumArtistID));
        }
        final String _tmpMAuthor;
        if (_stmt.l0((int)_cursorIndexOfMAuthor)) {
          _tmpMAuthor = null;
        } else {
          _tmpMAuthor = _stmt.s((int)_cursorIndexOfMAuthor);
        }
        final String _tmpMComposer;
        if (_stmt.l0((int)_cursorIndexOfMComposer)) {
          _tmpMComposer = null;
        } else {
          _tmpMComposer = _stmt.s((int)_cursorIndexOfMComposer);
        }
        final String _tmpMWriter;
        if (_stmt.l0((int)_cursorIndexOfMWriter)) {
          _tmpMWriter = null;
        } else {
          _tmpMWriter = _stmt.s((int)_cursorIndexOfMWriter);
        }
        final String _tmpMArtist;
        if (_stmt.l0((int)_cursorIndexOfMArtist)) {
          _tmpMArtist = null;
        } else {
          _tmpMArtist = _stmt.s((int)_cursorIndexOfMArtist);
        }
        final java.lang.Integer _tmpMArtistID;
        if (_stmt.l0((int)_cursorIndexOfMArtistID)) {
          _tmpMArtistID = null;
        } else {
          _tmpMArtistID = (int) (_stmt.Y((int)_cursorIndexOfMArtistID));
        }
        final java.lang.Integer _tmpMCloudId;
        if (_stmt.l0((int)_cursorIndexOfMCloudId)) {
          _tmpMCloudId = null;
        } else {
          _tmpMCloudId = (int) (_stmt.Y((int)_cursorIndexOfMCloudId));
        }
        final String _tmpMCloudName;
        if (_stmt.l0((int)_cursorIndexOfMCloudName)) {
          _tmpMCloudName = null;
        } else {
          _tmpMCloudName = _stmt.s((int)_cursorIndexOfMCloudName);
        }
        // bitrate and samplerate are read as strings. Separate integer columns, bitrateInt and
        // sampleRateInt, are read further down, and both forms are set on the model independently.
        final String _tmpBitrate;
        if (_stmt.l0((int)_cursorIndexOfBitrate)) {
          _tmpBitrate = null;
        } else {
          _tmpBitrate = _stmt.s((int)_cursorIndexOfBitrate);
        }
        final String _tmpSamplerate;
        if (_stmt.l0((int)_cursorIndexOfSamplerate)) {
          _tmpSamplerate = null;
        } else {
          _tmpSamplerate = _stmt.s((int)_cursorIndexOfSamplerate);
        }
        final java.lang.Integer _tmpDriveId;
        if (_stmt.l0((int)_cursorIndexOfDriveId)) {
          _tmpDriveId = null;
        } else {
          _tmpDriveId = (int) (_stmt.Y((int)_cursorIndexOfDriveId));
        }
        // mDurationMs stays a Long without an int cast, so long durations are not truncated.
        // mDurationString is read separately as text.
        final java.lang.Long _tmpMDurationMs;
        if (_stmt.l0((int)_cursorIndexOfMDurationMs)) {
          _tmpMDurationMs = null;
        } else {
          _tmpMDurationMs = _stmt.Y((int)_cursorIndexOfMDurationMs);
        }
        final String _tmpMDurationString;
        if (_stmt.l0((int)_cursorIndexOfMDurationString)) {
          _tmpMDurationString = null;
        } else {
          _tmpMDurationString = _stmt.s((int)_cursorIndexOfMDurationString);
        }
        final String _tmpMGenre;
        if (_stmt.l0((int)_cursorIndexOfMGenre)) {
          _tmpMGenre = null;
        } else {
          _tmpMGenre = _stmt.s((int)_cursorIndexOfMGenre);
        }
        final java.lang.Integer _tmpColor_id;
        if (_stmt.l0((int)_cursorIndexOfColorId)) {
          _tmpColor_id = null;
        } else {
          _tmpColor_id = (int) (_stmt.Y((int)_cursorIndexOfColorId));
        }
        final Boolean _tmpMIsDownloaded;
        // mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed use the
        // same two-step conversion as root: a nullable Integer first, then a Boolean that is null,
        // false for 0, or true for anything else.
        final java.lang.Integer _tmp_1;
        if (_stmt.l0((int)_cursorIndexOfMIsDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) (_stmt.Y((int)_cursorIndexOfMIsDownloaded));
        }
        _tmpMIsDownloaded = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpMIsFolder;
        final java.lang.Integer _tmp_2;
        if (_stmt.l0((int)_cursorIndexOfMIsFolder)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) (_stmt.Y((int)_cursorIndexOfMIsFolder));
        }
        _tmpMIsFolder = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpMIsUpdated;
        final java.lang.Integer _tmp_3;
        if (_stmt.l0((int)_cursorIndexOfMIsUpdated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.Y((int)_cursorIndexOfMIsUpdated));
        }
        _tmpMIsUpdated = _tmp_3 == null ? null : _tmp_3 != 0;
        // mParentId is read as a Long. It is a separate column from the text parent_id that the
        // query filters on.
        final java.lang.Long _tmpMParentId;
        if (_stmt.l0((int)_cursorIndexOfMParentId)) {
          _tmpMParentId = null;
        } else {
          _tmpMParentId = _stmt.Y((int)_cursorIndexOfMParentId);
        }
        final String _tmpMTitle;
        if (_stmt.l0((int)_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _stmt.s((int)_cursorIndexOfMTitle);
        }
        final java.lang.Integer _tmpDetectedfilesNumber;
        if (_stmt.l0((int)_cursorIndexOfDetectedfilesNumber)) {
          _tmpDetectedfilesNumber = null;
        } else {
          _tmpDetectedfilesNumber = (int) (_stmt.Y((int)_cursorIndexOfDetectedfilesNumber));
        }
        final java.lang.Integer _tmpTotalAudioFilesAmount;
        if (_stmt.l0((int)_cursorIndexOfTotalAudioFilesAmount)) {
          _tmpTotalAudioFilesAmount = null;
        } else {
          _tmpTotalAudioFilesAmount = (int) (_stmt.Y((int)_cursorIndexOfTotalAudioFilesAmount));
        }
        final String _tmpUsername;
        if (_stmt.l0((int)_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _stmt.s((int)_cursorIndexOfUsername);
        }
        // The password column goes through the same null-or-read path as any other text column and
        // is copied to the model exactly as stored.
        final String _tmpPassword;
        if (_stmt.l0((int)_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _stmt.s((int)_cursorIndexOfPassword);
        }
        final String _tmpThumbnailimage_link;
        if (_stmt.l0((int)_cursorIndexOfThumbnailimageLink)) {
          _tmpThumbnailimage_link = null;
        } else {
          _tmpThumbnailimage_link = _stmt.s((int)_cursorIndexOfThumbnailimageLink);
        }
        final Boolean _tmpExpanded;
        final java.lang.Integer _tmp_4;
        if (_stmt.l0((int)_cursorIndexOfExpanded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.Y((int)_cursorIndexOfExpanded));
        }
        _tmpExpanded = _tmp_4 == null ? null : _tmp_4 != 0;
        // track_deezer_id is kept as a Long, while album_deezer_id and artist_deezer_id below are
        // cast to int, so only the track id keeps values above the 32-bit range.
        final java.lang.Long _tmpTrack_deezer_id;
        if (_stmt.l0((int)_cursorIndexOfTrackDeezerId)) {
          _tmpTrack_deezer_id = null;
        } else {
          _tmpTrack_deezer_id = _stmt.Y((int)_cursorIndexOfTrackDeezerId);
        }
        final java.lang.Integer _tmpAlbum_deezer_id;
        if (_stmt.l0((int)_cursorIndexOfAlbumDeezerId)) {
          _tmpAlbum_deezer_id = null;
        } else {
          _tmpAlbum_deezer_id = (int) (_stmt.Y((int)_cursorIndexOfAlbumDeezerId));
        }
        final java.lang.Integer _tmpArtist_deezer_id;
        if (_stmt.l0((int)_cursorIndexOfArtistDeezerId)) {
          _tmpArtist_deezer_id = null;
        } else {
          _tmpArtist_deezer_id = (int) (_stmt.Y((int)_cursorIndexOfArtistDeezerId));
        }
        final java.lang.Integer _tmpMYear;
        if (_stmt.l0((int)_cursorIndexOfMYear)) {
          _tmpMYear = null;
        } else {
          _tmpMYear = (int) (_stmt.Y((int)_cursorIndexOfMYear));
        }
        final Boolean _tmpTrashed;
        final java.lang.Integer _tmp_5;
        if (_stmt.l0((int)_cursorIndexOfTrashed)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.Y((int)_cursorIndexOfTrashed));
        }
        _tmpTrashed = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpExplicitlyTrashed;
        final java.lang.Integer _tmp_6;
        if (_stmt.l0((int)_cursorIndexOfExplicitlyTrashed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.Y((int)_cursorIndexOfExplicitlyTrashed));
        }
        _tmpExplicitlyTrashed = _tmp_6 == null ? null : _tmp_6 != 0;
        final java.lang.Integer _tmpTrack_number;
        if (_stmt.l0((int)_cursorIndexOfTrackNumber)) {
          _tmpTrack_number = null;
        } else {
          _tmpTrack_number = (int) (_stmt.Y((int)_cursorIndexOfTrackNumber));
        }
        // start_position and end_position are both kept as Long, with no cast. Nothing here
        // compares them to each other or checks their order.
        final java.lang.Long _tmpStart_position;
        if (_stmt.l0((int)_cursorIndexOfStartPosition)) {
          _tmpStart_position = null;
        } else {
          _tmpStart_position = _stmt.Y((int)_cursorIndexOfStartPosition);
        }
        final java.lang.Long _tmpEnd_position;
        if (_stmt.l0((int)_cursorIndexOfEndPosition)) {
          _tmpEnd_position = null;
        } else {
          _tmpEnd_position = _stmt.Y((int)_cursorIndexOfEndPosition);
        }
        final String _tmpMain_link;
        if (_stmt.l0((int)_cursorIndexOfMainLink)) {
          _tmpMain_link = null;
        } else {
          _tmpMain_link = _stmt.s((int)_cursorIndexOfMainLink);
        }
        // deviceMediaId and deviceFileId are kept as Long with the usual null check.
        final java.lang.Long _tmpDeviceMediaId;
        if (_stmt.l0((int)_cursorIndexOfDeviceMediaId)) {
          _tmpDeviceMediaId = null;
        } else {
          _tmpDeviceMediaId = _stmt.Y((int)_cursorIndexOfDeviceMediaId);
        }
        final java.lang.Long _tmpDeviceFileId;
        if (_stmt.l0((int)_cursorIndexOfDeviceFileId)) {
          _tmpDeviceFileId = null;
        } else {
          _tmpDeviceFileId = _stmt.Y((int)_cursorIndexOfDeviceFileId);
        }
        // directory_type is read with no l0 check. Whatever s returns for the column is passed
        // as-is to toDirectoryType when the item is filled in.
        final String _tmp_7;
        _tmp_7 = _stmt.s((int)_cursorIndexOfDirectoryType);
        final long _tmpLastSeenTimestamp;
        // last_seen_timestamp goes into a primitive long with no null branch, so the model always
        // receives a number here and never null.
        _tmpLastSeenTimestamp = _stmt.Y((int)_cursorIndexOfLastSeenTimestamp);
        final java.lang.Integer _tmpSampleRateInt;
        if (_stmt.l0((int)_cursorIndexOfSampleRateInt)) {
          _tmpSampleRateInt = null;
        } else {
          _tmpSampleRateInt = (int) (_stmt.Y((int)_cursorIndexOfSampleRateInt));
        }
        final java.lang.Integer _tmpBitrateInt;
        if (_stmt.l0((int)_cursorIndexOfBitrateInt)) {
          _tmpBitrateInt = null;
        } else {
          _tmpBitrateInt = (int) (_stmt.Y((int)_cursorIndexOfBitrateInt));
        }
        final String _tmpFormat;
        if (_stmt.l0((int)_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _stmt.s((int)_cursorIndexOfFormat);
        }
        final java.lang.Integer _tmpSubDirCount;
        if (_stmt.l0((int)_cursorIndexOfSubDirCount)) {
          _tmpSubDirCount = null;
        } else {
          _tmpSubDirCount = (int) (_stmt.Y((int)_cursorIndexOfSubDirCount));
        }
        final java.lang.Integer _tmpAudioFileCount;
        if (_stmt.l0((int)_cursorIndexOfAudioFileCount)) {
          _tmpAudioFileCount = null;
        } else {
          _tmpAudioFileCount = (int) (_stmt.Y((int)_cursorIndexOfAudioFileCount));
        }
        final int _tmpRating;
        // rating is read into a primitive int with no null branch, and like fId it is narrowed to
        // its low 32 bits.
        _tmpRating = (int) (_stmt.Y((int)_cursorIndexOfRating));
        final Long _tmpMLastModifiedDate;
        // mLastModifiedDate stays a raw Long and is passed to its setter without the date
        // converter.
        if (_stmt.l0((int)_cursorIndexOfMLastModifiedDate)) {
          _tmpMLastModifiedDate = null;
        } else {
          _tmpMLastModifiedDate = _stmt.Y((int)_cursorIndexOfMLastModifiedDate);
        }
        // A new FileViewModel is built for every row, so each entry in the result is a separate
        // object and changing one does not affect the others.
        _item = new FileViewModel();
        _item.setFId(_tmpFId);
        _item.setDt1(_tmpDt1);
        // dt2 is the first value routed through dao.__dateConverter. The same converter instance
        // serves every row and the time column as well.
        _item.setDt2(dao.__dateConverter.toDate(_tmpDt2));
        _item.setDt3(_tmpDateText);
        _item.setFile_kind(_tmpFile_kind);
        _item.setFile_link(_tmpFile_link);
        _item.setDrive_name(_tmpDrive_name);
        _item.setDrive_display_name(_tmpDrive_display_name);
        _item.setFile_id(_tmpFile_id);
        _item.setFile_name(_tmpFile_name);
        _item.setFile_mimeType(_tmpFile_mimeType);
        _item.setType(_tmpType);
        _item.setParent_id(_tmpParent_id);
        _item.setPlay_url(_tmpPlay_url);
        _item.setFile_ext(_tmpFile_ext);
        _item.setRoot(_tmpRoot);
        _item.setSize(_tmpSize);
        // time is converted through the same shared converter as dt2 before it is stored on the
        // model.
        _item.setTime(dao.__dateConverter.toDate(_tmpTime));
        _item.setMAlbum(_tmpMAlbum);
        _item.setMAlbumID(_tmpMAlbumID);
        _item.setMAlbumArtist(_tmpMAlbumArtist);
        _item.setMAlbumArtistID(_tmpMAlbumArtistID);
        _item.setMAuthor(_tmpMAuthor);
        _item.setMComposer(_tmpMComposer);
        _item.setMWriter(_tmpMWriter);
        _item.setMArtist(_tmpMArtist);
        _item.setMArtistID(_tmpMArtistID);
        _item.setMCloudId(_tmpMCloudId);
        _item.setMCloudName(_tmpMCloudName);
        _item.setBitrate(_tmpBitrate);
        _item.setSamplerate(_tmpSamplerate);
        _item.setDriveId(_tmpDriveId);
        _item.setMDurationMs(_tmpMDurationMs);
        _item.setMDurationString(_tmpMDurationString);
        _item.setMGenre(_tmpMGenre);
        _item.setColor_id(_tmpColor_id);
        _item.setMIsDownloaded(_tmpMIsDownloaded);
        _item.setMIsFolder(_tmpMIsFolder);
        _item.setMIsUpdated(_tmpMIsUpdated);
        _item.setMParentId(_tmpMParentId);
        _item.setMTitle(_tmpMTitle);
        _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
        _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
        _item.setUsername(_tmpUsername);
        _item.setPassword(_tmpPassword);
        _item.setThumbnailimage_link(_tmpThumbnailimage_link);
        _item.setExpanded(_tmpExpanded);
        _item.setTrack_deezer_id(_tmpTrack_deezer_id);
        _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
        _item.setArtist_deezer_id(_tmpArtist_deezer_id);
        _item.setMYear(_tmpMYear);
        _item.setTrashed(_tmpTrashed);
        _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
        _item.setTrack_number(_tmpTrack_number);
        _item.setStart_position(_tmpStart_position);
        _item.setEnd_position(_tmpEnd_position);
        _item.setMain_link(_tmpMain_link);
        _item.setDeviceMediaId(_tmpDeviceMediaId);
        _item.setDeviceFileId(_tmpDeviceFileId);
        // The directory_type text is converted by toDirectoryType, and the model stores that
        // result rather than the raw string.
        _item.setDirectoryType(toDirectoryType(_tmp_7));
        _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
        _item.setSampleRateInt(_tmpSampleRateInt);
        _item.setBitrateInt(_tmpBitrateInt);
        _item.setFormat(_tmpFormat);
        _item.setSubDirCount(_tmpSubDirCount);
        _item.setAudioFileCount(_tmpAudioFileCount);
        _item.setRating(_tmpRating);
        _item.setMLastModifiedDate(_tmpMLastModifiedDate);
        // Items are appended in the order the rows come back. The SQL has no ORDER BY, so the
        // query itself does not fix that order.
        _result.add(_item);
      }
      // The return happens inside the try block, so the finally clause still closes the statement
      // before the caller receives the list.
      return _result;
    } finally {
      // Closing runs on a normal return and also when any read or setter throws partway through
      // the loop. In that case the partly filled list is discarded and the exception reaches the
      // caller.
      _stmt.close();
    }
  }

}
