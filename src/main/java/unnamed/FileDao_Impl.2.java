/*
 * Reads one drive entry from the Files table and turns it into a FileViewModel. The static
 * loadByDriveId takes a FileDao_Impl only for its shared DateConverter, and a DbConnection on
 * which it prepares the query. It binds the drive id, looks up every column position by name,
 * steps to the first row and copies each column into the model through its setter. Nullable
 * columns are checked with isNull before they are read, integer flags become Boolean, and two
 * numeric columns pass through the converter. The prepared statement is closed on every exit,
 * including the exception thrown when no row matches.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * Holds a converter and three adapters as final fields; the loader in this class reads only
 * __dateConverter from the instance the caller passes in.
 */
public final class FileDao_Impl {
  /**
   * Created once per dao instance, so every call to loadByDriveId that passes the same dao shares
   * this one converter for the dt2 and time columns.
   */
  public final DateConverter __dateConverter = new DateConverter();

  public final MediaEntityDeletionOrUpdateAdapter __deletionAdapterOfFileViewModel;

  public final MediaEntityInsertionAdapter __insertionAdapterOfFileViewModel;

  public final MediaEntityDeletionOrUpdateAdapter __updateAdapterOfFileViewModel;

  // Loads the DRIVE entry with the given drive id; throws when no such row exists.
  public static final FileViewModel loadByDriveId(final int driveId, final FileDao_Impl dao, final DbConnection __connection) throws Exception {
    // The method is static, so it reaches the converter through the dao argument; a null dao
    // throws a NullPointerException here, before any SQL is prepared.
    final DateConverter _dateConverter = dao.__dateConverter;
    // The single placeholder takes the drive id. The second condition keeps only rows whose
    // file_mimeType is exactly the text DRIVE, so a row with a matching driveId but another mime
    // type is not found and ends in the empty-result exception below.
    final String _sql = "SELECT * FROM Files WHERE Files.driveId = ? and Files.file_mimeType='DRIVE'";
    // Prepared before the try, so a failure inside prepare leaves nothing to close; once prepare
    // returns, the finally block owns closing the statement.
    final PreparedStatementBinder statement = __connection.prepare(_sql);
    try {
      // Placeholder positions count from 1, so the lone ? in the query is index 1; the int drive
      // id is widened to long for bindLong, e.g. 42 binds as 42L.
      int _argIndex = 1;
      statement.bindLong(_argIndex, driveId);
      // Each column position is resolved by name once, before stepping, and reused by the reads
      // below. The reads therefore depend on these names matching the Files table's columns, not
      // on the order in which SELECT * returns them.
      final int _cursorIndexOfFId = CursorColumns.getColumnIndex(statement, "fId");
      final int _cursorIndexOfDt1 = CursorColumns.getColumnIndex(statement, "dt1");
      final int _cursorIndexOfDt2 = CursorColumns.getColumnIndex(statement, "dt2");
      final int _cursorIndexOfDt3 = CursorColumns.getColumnIndex(statement, "dt3");
      final int _cursorIndexOfFileKind = CursorColumns.getColumnIndex(statement, "file_kind");
      final int _cursorIndexOfFileLink = CursorColumns.getColumnIndex(statement, "file_link");
      final int _cursorIndexOfDriveName = CursorColumns.getColumnIndex(statement, "drive_name");
      final int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndex(statement, "drive_display_name");
      final int _cursorIndexOfFileId = CursorColumns.getColumnIndex(statement, "file_id");
      final int _cursorIndexOfFileName = CursorColumns.getColumnIndex(statement, "file_name");
      final int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndex(statement, "file_mimeType");
      final int _cursorIndexOfType = CursorColumns.getColumnIndex(statement, "type");
      final int _cursorIndexOfParentId = CursorColumns.getColumnIndex(statement, "parent_id");
      final int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndex(statement, "play_url");
      final int _cursorIndexOfFileExt = CursorColumns.getColumnIndex(statement, "file_ext");
      final int _cursorIndexOfRoot = CursorColumns.getColumnIndex(statement, "root");
      final int _cursorIndexOfSize = CursorColumns.getColumnIndex(statement, "size");
      final int _cursorIndexOfTime = CursorColumns.getColumnIndex(statement, "time");
      final int _cursorIndexOfMAlbum = CursorColumns.getColumnIndex(statement, "mAlbum");
      final int _cursorIndexOfMAlbumID = CursorColumns.getColumnIndex(statement, "mAlbumID");
      final int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndex(statement, "mAlbumArtist");
      final int _cursorIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(statement, "mAlbumArtistID");
      final int _cursorIndexOfMAuthor = CursorColumns.getColumnIndex(statement, "mAuthor");
      final int _cursorIndexOfMComposer = CursorColumns.getColumnIndex(statement, "mComposer");
      final int _cursorIndexOfMWriter = CursorColumns.getColumnIndex(statement, "mWriter");
      final int _cursorIndexOfMArtist = CursorColumns.getColumnIndex(statement, "mArtist");
      final int _cursorIndexOfMArtistID = CursorColumns.getColumnIndex(statement, "mArtistID");
      final int _cursorIndexOfMCloudId = CursorColumns.getColumnIndex(statement, "mCloudId");
      final int _cursorIndexOfMCloudName = CursorColumns.getColumnIndex(statement, "mCloudName");
      final int _cursorIndexOfBitrate = CursorColumns.getColumnIndex(statement, "bitrate");
      final int _cursorIndexOfSamplerate = CursorColumns.getColumnIndex(statement, "samplerate");
      final int _cursorIndexOfDriveId = CursorColumns.getColumnIndex(statement, "driveId");
      // Looked up under the name mDurationMs; the local name drops the Ms, but the column and the
      // setter used later both match mDurationMs.
      final int _cursorIndexOfMDuration = CursorColumns.getColumnIndex(statement, "mDurationMs");
      final int _cursorIndexOfMDurationString = CursorColumns.getColumnIndex(statement, "mDurationString");
      final int _cursorIndexOfMGenre = CursorColumns.getColumnIndex(statement, "mGenre");
      final int _cursorIndexOfColorId = CursorColumns.getColumnIndex(statement, "color_id");
      final int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndex(statement, "mIsDownloaded");
      final int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndex(statement, "mIsFolder");
      final int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndex(statement, "mIsUpdated");
      final int _cursorIndexOfMParentId = CursorColumns.getColumnIndex(statement, "mParentId");
      final int _cursorIndexOfMTitle = CursorColumns.getColumnIndex(statement, "mTitle");
      final int _cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndex(statement, "detectedfilesNumber");
      final int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndex(statement, "totalAudioFilesAmount");
      final int _cursorIndexOfUsername = CursorColumns.getColumnIndex(statement, "username");
      final int _cursorIndexOfPassword = CursorColumns.getColumnIndex(statement, "password");
      final int _cursorIndexOfThumbnailImageLink = CursorColumns.getColumnIndex(statement, "thumbnailimage_link");
      final int _cursorIndexOfExpanded = CursorColumns.getColumnIndex(statement, "expanded");
      final int _cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndex(statement, "track_deezer_id");
      final int _cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(statement, "album_deezer_id");
      final int _cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndex(statement, "artist_deezer_id");
      final int _cursorIndexOfMYear = CursorColumns.getColumnIndex(statement, "mYear");
      final int _cursorIndexOfTrashed = CursorColumns.getColumnIndex(statement, "trashed");
      final int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(statement, "explicitlyTrashed");
      final int _cursorIndexOfTrackNumber = CursorColumns.getColumnIndex(statement, "track_number");
      final int _cursorIndexOfStartPosition = CursorColumns.getColumnIndex(statement, "start_position");
      final int _cursorIndexOfEndPosition = CursorColumns.getColumnIndex(statement, "end_position");
      final int _cursorIndexOfMainLink = CursorColumns.getColumnIndex(statement, "main_link");
      final int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndex(statement, "deviceMediaId");
      final int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndex(statement, "deviceFileId");
      final int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndex(statement, "directory_type");
      final int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(statement, "last_seen_timestamp");
      final int _cursorIndexOfSampleRateInt = CursorColumns.getColumnIndex(statement, "sampleRateInt");
      final int _cursorIndexOfBitrateInt = CursorColumns.getColumnIndex(statement, "bitrateInt");
      final int _cursorIndexOfFormat = CursorColumns.getColumnIndex(statement, "format");
      final int _cursorIndexOfSubDirCount = CursorColumns.getColumnIndex(statement, "sub_dir_count");
      final int _cursorIndexOfAudioFileCount = CursorColumns.getColumnIndex(statement, "audio_file_count");
      final int _cursorIndexOfRating = CursorColumns.getColumnIndex(statement, "rating");
      final int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(statement, "mLastModifiedDate");
      // Declared final and assigned only in the row branch; the other branch throws, so _result is
      // definitely set when the return is reached.
      final FileViewModel _result;
      // step is called once, so only the first matching row is read. If several rows share the
      // drive id and the DRIVE type, the rest are ignored, and with no ORDER BY the database
      // decides which row comes first.
      if (statement.step()) {
        // A fresh model is filled one field at a time through setters, in the same order as the
        // column lookups above.
        _result = new FileViewModel();
        final int _tmpFId;
        // fId has no isNull check and is narrowed from long to int; a stored value above
        // Integer.MAX_VALUE would wrap, e.g. 2147483648 becomes -2147483648.
        _tmpFId = (int) (statement.getLong(_cursorIndexOfFId));
        _result.setFId(_tmpFId);
        final Long _tmpDt1;
        // Every nullable column follows this pattern: isNull is checked first, so a SQL NULL
        // becomes a Java null rather than whatever the typed getter would return for it.
        if (statement.isNull(_cursorIndexOfDt1)) {
          _tmpDt1 = null;
        } else {
          // dt1 stays a raw Long, unlike dt2 below, which goes through the converter.
          _tmpDt1 = statement.getLong(_cursorIndexOfDt1);
        }
        _result.setDt1(_tmpDt1);
        final Long _tmp;
        if (statement.isNull(_cursorIndexOfDt2)) {
          _tmp = null;
        } else {
          _tmp = statement.getLong(_cursorIndexOfDt2);
        }
        // The Long, possibly null, is handed to toDate unchanged, so how a NULL dt2 ends up in the
        // model depends on DateConverter.
        _result.setDt2(_dateConverter.toDate(_tmp));
        final String _tmpDt3;
        if (statement.isNull(_cursorIndexOfDt3)) {
          _tmpDt3 = null;
        } else {
          // dt3 is kept as text with no conversion, so the three dt columns arrive in three
          // shapes: a raw number, a converted number and a string.
          _tmpDt3 = statement.getText(_cursorIndexOfDt3);
        }
        _result.setDt3(_tmpDt3);
        final String _tmpFile_kind;
        if (statement.isNull(_cursorIndexOfFileKind)) {
          _tmpFile_kind = null;
        } else {
          _tmpFile_kind = statement.getText(_cursorIndexOfFileKind);
        }
        _result.setFile_kind(_tmpFile_kind);
        final String _tmpFile_link;
        if (statement.isNull(_cursorIndexOfFileLink)) {
          _tmpFile_link = null;
        } else {
          _tmpFile_link = statement.getText(_cursorIndexOfFileLink);
        }
        _result.setFile_link(_tmpFile_link);
        final String _tmpDrive_name;
        if (statement.isNull(_cursorIndexOfDriveName)) {
          _tmpDrive_name = null;
        } else {
          _tmpDrive_name = statement.getText(_cursorIndexOfDriveName);
        }
        _result.setDrive_name(_tmpDrive_name);
        final String _tmpDrive_display_name;
        if (statement.isNull(_cursorIndexOfDriveDisplayName)) {
          _tmpDrive_display_name = null;
        } else {
          _tmpDrive_display_name = statement.getText(_cursorIndexOfDriveDisplayName);
        }
        _result.setDrive_display_name(_tmpDrive_display_name);
        final String _tmpFile_id;
        if (statement.isNull(_cursorIndexOfFileId)) {
          _tmpFile_id = null;
        } else {
          _tmpFile_id = statement.getText(_cursorIndexOfFileId);
        }
        _result.setFile_id(_tmpFile_id);
        final String _tmpFile_name;
        if (statement.isNull(_cursorIndexOfFileName)) {
          _tmpFile_name = null;
        } else {
          _tmpFile_name = statement.getText(_cursorIndexOfFileName);
        }
        _result.setFile_name(_tmpFile_name);
        final String _tmpFile_mimeType;
        if (statement.isNull(_cursorIndexOfFileMimeType)) {
          _tmpFile_mimeType = null;
        } else {
          _tmpFile_mimeType = statement.getText(_cursorIndexOfFileMimeType);
        }
        // Because the query filters on this column, any row that reaches this point reads back the
        // text DRIVE here.
        _result.setFile_mimeType(_tmpFile_mimeType);
        final String _tmpType;
        if (statement.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = statement.getText(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpParent_id;
        if (statement.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = statement.getText(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final String _tmpPlay_url;
        if (statement.isNull(_cursorIndexOfPlayUrl)) {
          _tmpPlay_url = null;
        } else {
          _tmpPlay_url = statement.getText(_cursorIndexOfPlayUrl);
        }
        _result.setPlay_url(_tmpPlay_url);
        final String _tmpFile_ext;
        if (statement.isNull(_cursorIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = statement.getText(_cursorIndexOfFileExt);
        }
        _result.setFile_ext(_tmpFile_ext);
        final Integer _tmp_2;
        if (statement.isNull(_cursorIndexOfRoot)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) (statement.getLong(_cursorIndexOfRoot));
        }
        // Integer flags map to Boolean in three ways: NULL stays null, 0 becomes false and any
        // other value becomes true, so a stored 1 and a stored 2 both read as true. The narrowing
        // to int happens first, so a stored 4294967296 casts to 0 and reads as false.
        final Boolean _tmpRoot = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRoot(_tmpRoot);
        final Long _tmpSize;
        if (statement.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = statement.getLong(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final Long _tmp_1;
        if (statement.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = statement.getLong(_cursorIndexOfTime);
        }
        // time goes through the same converter as dt2, and a NULL here is likewise passed straight
        // to toDate.
        _result.setTime(_dateConverter.toDate(_tmp_1));
        final String _tmpMAlbum;
        if (statement.isNull(_cursorIndexOfMAlbum)) {
          _tmpMAlbum = null;
        } else {
          _tmpMAlbum = statement.getText(_cursorIndexOfMAlbum);
        }
        _result.setMAlbum(_tmpMAlbum);
        final Integer _tmpMAlbumID;
        if (statement.isNull(_cursorIndexOfMAlbumID)) {
          _tmpMAlbumID = null;
        } else {
          // Like the other Integer columns, the id is narrowed from long to int, so only values
          // within int range come back unchanged.
          _tmpMAlbumID = (int) (statement.getLong(_cursorIndexOfMAlbumID));
        }
        _result.setMAlbumID(_tmpMAlbumID);
        final String _tmpMAlbumArtist;
        if (statement.isNull(_cursorIndexOfMAlbumArtist)) {
          _tmpMAlbumArtist = null;
        } else {
          _tmpMAlbumArtist = statement.getText(_cursorIndexOfMAlbumArtist);
        }
        _result.setMAlbumArtist(_tmpMAlbumArtist);
        final Integer _tmpMAlbumArtistID;
        if (statement.isNull(_cursorIndexOfMAlbumArtistID)) {
          _tmpMAlbumArtistID = null;
        } else {
          _tmpMAlbumArtistID = (int) (statement.getLong(_cursorIndexOfMAlbumArtistID));
        }
        _result.setMAlbumArtistID(_tmpMAlbumArtistID);
        final String _tmpMAuthor;
        if (statement.isNull(_cursorIndexOfMAuthor)) {
          _tmpMAuthor = null;
        } else {
          _tmpMAuthor = statement.getText(_cursorIndexOfMAuthor);
        }
        _result.setMAuthor(_tmpMAuthor);
        final String _tmpMComposer;
        if (statement.isNull(_cursorIndexOfMComposer)) {
          _tmpMComposer = null;
        } else {
          _tmpMComposer = statement.getText(_cursorIndexOfMComposer);
        }
        _result.setMComposer(_tmpMComposer);
        final String _tmpMWriter;
        if (statement.isNull(_cursorIndexOfMWriter)) {
          _tmpMWriter = null;
        } else {
          _tmpMWriter = statement.getText(_cursorIndexOfMWriter);
        }
        _result.setMWriter(_tmpMWriter);
        final String _tmpMArtist;
        if (statement.isNull(_cursorIndexOfMArtist)) {
          _tmpMArtist = null;
        } else {
          _tmpMArtist = statement.getText(_cursorIndexOfMArtist);
        }
        _result.setMArtist(_tmpMArtist);
        final Integer _tmpMArtistID;
        if (statement.isNull(_cursorIndexOfMArtistID)) {
          _tmpMArtistID = null;
        } else {
          _tmpMArtistID = (int) (statement.getLong(_cursorIndexOfMArtistID));
        }
        _result.setMArtistID(_tmpMArtistID);
        final Integer _tmpMCloudId;
        if (statement.isNull(_cursorIndexOfMCloudId)) {
          _tmpMCloudId = null;
        } else {
          _tmpMCloudId = (int) (statement.getLong(_cursorIndexOfMCloudId));
        }
        _result.setMCloudId(_tmpMCloudId);
        final String _tmpMCloudName;
        if (statement.isNull(_cursorIndexOfMCloudName)) {
          _tmpMCloudName = null;
        } else {
          _tmpMCloudName = statement.getText(_cursorIndexOfMCloudName);
        }
        _result.setMCloudName(_tmpMCloudName);
        final String _tmpBitrate;
        if (statement.isNull(_cursorIndexOfBitrate)) {
          _tmpBitrate = null;
        } else {
          // bitrate and samplerate are read as text here, while bitrateInt and sampleRateInt
          // further down hold numbers. Each of the four is copied on its own, and nothing here
          // checks that the text and numeric forms agree.
          _tmpBitrate = statement.getText(_cursorIndexOfBitrate);
        }
        _result.setBitrate(_tmpBitrate);
        final String _tmpSamplerate;
        if (statement.isNull(_cursorIndexOfSamplerate)) {
          _tmpSamplerate = null;
        } else {
          _tmpSamplerate = statement.getText(_cursorIndexOfSamplerate);
        }
        _result.setSamplerate(_tmpSamplerate);
        final Integer _tmpDriveId;
        if (statement.isNull(_cursorIndexOfDriveId)) {
          _tmpDriveId = null;
        } else {
          // The row matched driveId = ?, so this normally reads back the value the caller bound,
          // e.g. 42 for a call with 42.
          _tmpDriveId = (int) (statement.getLong(_cursorIndexOfDriveId));
        }
        _result.setDriveId(_tmpDriveId);
        final Long _tmpMDuration;
        if (statement.isNull(_cursorIndexOfMDuration)) {
          _tmpMDuration = null;
        } else {
          // The duration, and the positions and device ids below, stay Long with no narrowing, so
          // values past int range survive intact.
          _tmpMDuration = statement.getLong(_cursorIndexOfMDuration);
        }
        _result.setMDurationMs(_tmpMDuration);
        final String _tmpMDurationString;
        if (statement.isNull(_cursorIndexOfMDurationString)) {
          _tmpMDurationString = null;
        } else {
          _tmpMDurationString = statement.getText(_cursorIndexOfMDurationString);
        }
        _result.setMDurationString(_tmpMDurationString);
        final String _tmpMGenre;
        if (statement.isNull(_cursorIndexOfMGenre)) {
          _tmpMGenre = null;
        } else {
          _tmpMGenre = statement.getText(_cursorIndexOfMGenre);
        }
        _result.setMGenre(_tmpMGenre);
        final Integer _tmpColor_id;
        if (statement.isNull(_cursorIndexOfColorId)) {
          _tmpColor_id = null;
        } else {
          _tmpColor_id = (int) (statement.getLong(_cursorIndexOfColorId));
        }
        _result.setColor_id(_tmpColor_id);
        final Integer _tmp_3;
        if (statement.isNull(_cursorIndexOfMIsDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (statement.getLong(_cursorIndexOfMIsDownloaded));
        }
        final Boolean _tmpMIsDownloaded;
        // mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed all use
        // the null, zero and non-zero mapping described at root.
        _tmpMIsDownloaded = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setMIsDownloaded(_tmpMIsDownloaded);
        final Integer _tmp_4;
        if (statement.isNull(_cursorIndexOfMIsFolder)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (statement.getLong(_cursorIndexOfMIsFolder));
        }
        final Boolean _tmpMIsFolder;
        _tmpMIsFolder = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setMIsFolder(_tmpMIsFolder);
        final Integer _tmp_5;
        if (statement.isNull(_cursorIndexOfMIsUpdated)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (statement.getLong(_cursorIndexOfMIsUpdated));
        }
        final Boolean _tmpMIsUpdated;
        _tmpMIsUpdated = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setMIsUpdated(_tmpMIsUpdated);
        final Long _tmpMParentId;
        if (statement.isNull(_cursorIndexOfMParentId)) {
          _tmpMParentId = null;
        } else {
          // mParentId is read as a Long, while parent_id above is text; the two are read and set
          // separately, and nothing here links them.
          _tmpMParentId = statement.getLong(_cursorIndexOfMParentId);
        }
        _result.setMParentId(_tmpMParentId);
        final String _tmpMTitle;
        if (statement.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = statement.getText(_cursorIndexOfMTitle);
        }
        _result.setMTitle(_tmpMTitle);
        final Integer _tmpDetectedfilesNumber;
        if (statement.isNull(_cursorIndexOfDetectedfilesNumber)) {
          _tmpDetectedfilesNumber = null;
        } else {
          // This count and totalAudioFilesAmount stay nullable Integers, so a NULL in the row
          // remains distinct from a stored 0.
          _tmpDetectedfilesNumber = (int) (statement.getLong(_cursorIndexOfDetectedfilesNumber));
        }
        _result.setDetectedfilesNumber(_tmpDetectedfilesNumber);
        final Integer _tmpTotalAudioFilesAmount;
        if (statement.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
          _tmpTotalAudioFilesAmount = null;
        } else {
          _tmpTotalAudioFilesAmount = (int) (statement.getLong(_cursorIndexOfTotalAudioFilesAmount));
        }
        _result.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
        final String _tmpUsername;
        if (statement.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = statement.getText(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (statement.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = statement.getText(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpThumbnailimage_link;
        if (statement.isNull(_cursorIndexOfThumbnailImageLink)) {
          _tmpThumbnailimage_link = null;
        } else {
          _tmpThumbnailimage_link = statement.getText(_cursorIndexOfThumbnailImageLink);
        }
        _result.setThumbnailimage_link(_tmpThumbnailimage_link);
        final Integer _tmp_6;
        if (statement.isNull(_cursorIndexOfExpanded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (statement.getLong(_cursorIndexOfExpanded));
        }
        final Boolean _tmpExpanded;
        _tmpExpanded = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setExpanded(_tmpExpanded);
        final Long _tmpTrack_deezer_id;
        if (statement.isNull(_cursorIndexOfTrackDeezerId)) {
          _tmpTrack_deezer_id = null;
        } else {
          // The track id keeps the full Long range, while the album and artist ids below are
          // narrowed to Integer and wrap past int range.
          _tmpTrack_deezer_id = statement.getLong(_cursorIndexOfTrackDeezerId);
        }
        _result.setTrack_deezer_id(_tmpTrack_deezer_id);
        final Integer _tmpAlbum_deezer_id;
        if (statement.isNull(_cursorIndexOfAlbumDeezerId)) {
          _tmpAlbum_deezer_id = null;
        } else {
          _tmpAlbum_deezer_id = (int) (statement.getLong(_cursorIndexOfAlbumDeezerId));
        }
        _result.setAlbum_deezer_id(_tmpAlbum_deezer_id);
        final Integer _tmpArtist_deezer_id;
        if (statement.isNull(_cursorIndexOfArtistDeezerId)) {
          _tmpArtist_deezer_id = null;
        } else {
          _tmpArtist_deezer_id = (int) (statement.getLong(_cursorIndexOfArtistDeezerId));
        }
        _result.setArtist_deezer_id(_tmpArtist_deezer_id);
        final Integer _tmpMYear;
        if (statement.isNull(_cursorIndexOfMYear)) {
          _tmpMYear = null;
        } else {
          _tmpMYear = (int) (statement.getLong(_cursorIndexOfMYear));
        }
        _result.setMYear(_tmpMYear);
        final Integer _tmp_7;
        if (statement.isNull(_cursorIndexOfTrashed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) (statement.getLong(_cursorIndexOfTrashed));
        }
        final Boolean _tmpTrashed;
        _tmpTrashed = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setTrashed(_tmpTrashed);
        final Integer _tmp_8;
        if (statement.isNull(_cursorIndexOfExplicitlyTrashed)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (int) (statement.getLong(_cursorIndexOfExplicitlyTrashed));
        }
        final Boolean _tmpExplicitlyTrashed;
        // explicitlyTrashed is read independently of trashed, so a row can yield any combination
        // of the two flags, including null for either.
        _tmpExplicitlyTrashed = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setExplicitlyTrashed(_tmpExplicitlyTrashed);
        final Integer _tmpTrack_number;
        if (statement.isNull(_cursorIndexOfTrackNumber)) {
          _tmpTrack_number = null;
        } else {
          _tmpTrack_number = (int) (statement.getLong(_cursorIndexOfTrackNumber));
        }
        _result.setTrack_number(_tmpTrack_number);
        final Long _tmpStart_position;
        if (statement.isNull(_cursorIndexOfStartPosition)) {
          _tmpStart_position = null;
        } else {
          _tmpStart_position = statement.getLong(_cursorIndexOfStartPosition);
        }
        _result.setStart_position(_tmpStart_position);
        final Long _tmpEnd_position;
        if (statement.isNull(_cursorIndexOfEndPosition)) {
          _tmpEnd_position = null;
        } else {
          _tmpEnd_position = statement.getLong(_cursorIndexOfEndPosition);
        }
        _result.setEnd_position(_tmpEnd_position);
        final String _tmpMain_link;
        if (statement.isNull(_cursorIndexOfMainLink)) {
          _tmpMain_link = null;
        } else {
          _tmpMain_link = statement.getText(_cursorIndexOfMainLink);
        }
        _result.setMain_link(_tmpMain_link);
        final Long _tmpDeviceMediaId;
        if (statement.isNull(_cursorIndexOfDeviceMediaId)) {
          _tmpDeviceMediaId = null;
        } else {
          _tmpDeviceMediaId = statement.getLong(_cursorIndexOfDeviceMediaId);
        }
        _result.setDeviceMediaId(_tmpDeviceMediaId);
        final Long _tmpDeviceFileId;
        if (statement.isNull(_cursorIndexOfDeviceFileId)) {
          _tmpDeviceFileId = null;
        } else {
          _tmpDeviceFileId = statement.getLong(_cursorIndexOfDeviceFileId);
        }
        _result.setDeviceFileId(_tmpDeviceFileId);
        // directory_type is the only text column read without an isNull check. The raw text goes
        // to toDirectoryType, and its result is what setDirectoryType receives, so the handling of
        // a NULL or unexpected value is left to that helper.
        _result.setDirectoryType(toDirectoryType(statement.getText(_cursorIndexOfDirectoryType)));
        final long _tmpLastSeenTimestamp;
        // Read as a primitive long with no isNull check, so the model always gets a number for
        // lastSeenTimestamp.
        _tmpLastSeenTimestamp = statement.getLong(_cursorIndexOfLastSeenTimestamp);
        _result.setLastSeenTimestamp(_tmpLastSeenTimestamp);
        final Integer _tmpSampleRateInt;
        if (statement.isNull(_cursorIndexOfSampleRateInt)) {
          _tmpSampleRateInt = null;
        } else {
          _tmpSampleRateInt = (int) (statement.getLong(_cursorIndexOfSampleRateInt));
        }
        _result.setSampleRateInt(_tmpSampleRateInt);
        final Integer _tmpBitrateInt;
        if (statement.isNull(_cursorIndexOfBitrateInt)) {
          _tmpBitrateInt = null;
        } else {
          _tmpBitrateInt = (int) (statement.getLong(_cursorIndexOfBitrateInt));
        }
        _result.setBitrateInt(_tmpBitrateInt);
        final String _tmpFormat;
        if (statement.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = statement.getText(_cursorIndexOfFormat);
        }
        _result.setFormat(_tmpFormat);
        final Integer _tmpSubDirCount;
        if (statement.isNull(_cursorIndexOfSubDirCount)) {
          _tmpSubDirCount = null;
        } else {
          // Like audioFileCount below, the count stays a nullable Integer, so a missing count is
          // not confused with an empty directory.
          _tmpSubDirCount = (int) (statement.getLong(_cursorIndexOfSubDirCount));
        }
        _result.setSubDirCount(_tmpSubDirCount);
        final Integer _tmpAudioFileCount;
        if (statement.isNull(_cursorIndexOfAudioFileCount)) {
          _tmpAudioFileCount = null;
        } else {
          _tmpAudioFileCount = (int) (statement.getLong(_cursorIndexOfAudioFileCount));
        }
        _result.setAudioFileCount(_tmpAudioFileCount);
        final int _tmpRating;
        // rating, like fId and lastSeenTimestamp, has no null branch and is narrowed to int before
        // setRating.
        _tmpRating = (int) (statement.getLong(_cursorIndexOfRating));
        _result.setRating(_tmpRating);
        final Long _tmpMLastModifiedDate;
        if (statement.isNull(_cursorIndexOfMLastModifiedDate)) {
          _tmpMLastModifiedDate = null;
        } else {
          _tmpMLastModifiedDate = statement.getLong(_cursorIndexOfMLastModifiedDate);
        }
        _result.setMLastModifiedDate(_tmpMLastModifiedDate);
      } else {
        // Thrown inside the try, so the finally block still closes the statement. Callers get this
        // both when no row has the given driveId and when such a row exists with a different
        // file_mimeType.
        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'app.beer.model.FileViewModel'.");
      }
      // The model is a new object built for this call and is not kept in the dao, so repeated
      // calls with the same id return distinct instances.
      return _result;
    } finally {
      // Runs on the normal return and on every exception from binding, column lookup, reading or
      // the empty-result throw, so no path leaves the statement open.
      statement.close();
    }
  }
}
