/*
 * Turns the Files rows whose mArtistID equals one artist id into a list of FileViewModel objects.
 * The static loader binds the id into a one-parameter SELECT, resolves every column name to an
 * index once, then walks the result row by row, building a fresh model per row and filling it
 * through its setters. Nullable columns go through a check-then-read pair that yields null or a
 * value, integer flag columns become Boolean, and the dt2 and time columns pass through the DAO's
 * DateConverter. The statement is closed in a finally block whether the loop finishes or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the date converter the loader relies on plus three final fields. The loader is static and
 * reaches instance state only through the dao argument passed to it.
 */
public final class FileDao {
  /**
   * There is one converter per DAO instance. The loader copies it into a local before reading any
   * row, so dt2 and time in every row are converted by the same object.
   */
  public final DateConverter dateConverter = new DateConverter();

  public final fM0 insertAdapter;

  public final KC database;

  public final fM0 updateAdapter;

  /**
   * Reads every row of the Files table that belongs to the given artist.
   */
  public static final ArrayList<FileViewModel> loadFilesByArtistId(int artistID, FileDao dao,
      QM0 _connection) throws Exception {
    // Because the method is static, instance state such as the converter comes from the dao
    // argument rather than from this.
    q10.l(dao, "this$0");
    // Captured once, before the statement is prepared, so converting rows never re-reads the
    // field.
    final DateConverter dateConverter = dao.dateConverter;
    q10.l(_connection, "_connection");
    // Every column is selected. Rows whose mArtistID is NULL never match, because SQL equality
    // against NULL is not true. There is no ORDER BY, so the list order is whatever order the
    // database yields.
    final WM0 _stmt = _connection.A0("SELECT * FROM Files WHERE Files.mArtistID=?");
    // Everything after preparing the statement sits inside try, so the finally block closes it on
    // a normal return, on an exception while resolving columns, and on a failure halfway through
    // the rows.
    try {
      // The query has a single ? placeholder and SQL parameters are numbered from 1, so the artist
      // id is bound at position 1.
      int _argIndex = 1;
      _stmt.h(_argIndex, artistID);
      // Each column name is resolved to an index once, before the loop, so per-row work only uses
      // stored indexes. These strings are the table's column names and must be kept in step with
      // the Files schema when it changes.
      final int _columnIndexOfFId = H61.q(_stmt, "fId");
      final int _columnIndexOfDt1 = H61.q(_stmt, "dt1");
      final int _columnIndexOfDt2 = H61.q(_stmt, "dt2");
      final int _columnIndexOfDt3 = H61.q(_stmt, "dt3");
      final int _columnIndexOfFileKind = H61.q(_stmt, "file_kind");
      final int _columnIndexOfFileLink = H61.q(_stmt, "file_link");
      final int _columnIndexOfDriveName = H61.q(_stmt, "drive_name");
      final int _columnIndexOfDriveDisplayName = H61.q(_stmt, "drive_display_name");
      final int _columnIndexOfFileId = H61.q(_stmt, "file_id");
      final int _columnIndexOfFileName = H61.q(_stmt, "file_name");
      final int _columnIndexOfFileMimeType = H61.q(_stmt, "file_mimeType");
      final int _columnIndexOfType = H61.q(_stmt, "type");
      final int _columnIndexOfParentId = H61.q(_stmt, "parent_id");
      final int _columnIndexOfPlayUrl = H61.q(_stmt, "play_url");
      final int _columnIndexOfFileExt = H61.q(_stmt, "file_ext");
      final int _columnIndexOfRoot = H61.q(_stmt, "root");
      final int _columnIndexOfSize = H61.q(_stmt, "size");
      final int _columnIndexOfTime = H61.q(_stmt, "time");
      final int _columnIndexOfMAlbum = H61.q(_stmt, "mAlbum");
      final int _columnIndexOfMAlbumID = H61.q(_stmt, "mAlbumID");
      final int _columnIndexOfMAlbumArtist = H61.q(_stmt, "mAlbumArtist");
      final int _columnIndexOfMAlbumArtistID = H61.q(_stmt, "mAlbumArtistID");
      final int _columnIndexOfMAuthor = H61.q(_stmt, "mAuthor");
      final int _columnIndexOfMComposer = H61.q(_stmt, "mComposer");
      final int _columnIndexOfMWriter = H61.q(_stmt, "mWriter");
      final int _columnIndexOfMArtist = H61.q(_stmt, "mArtist");
      final int _columnIndexOfMArtistID = H61.q(_stmt, "mArtistID");
      final int _columnIndexOfMCloudId = H61.q(_stmt, "mCloudId");
      final int _columnIndexOfMCloudName = H61.q(_stmt, "mCloudName");
      final int _columnIndexOfBitrate = H61.q(_stmt, "bitrate");
      final int _columnIndexOfSamplerate = H61.q(_stmt, "samplerate");
      final int _columnIndexOfDriveId = H61.q(_stmt, "driveId");
      final int _columnIndexOfMDurationMs = H61.q(_stmt, "mDurationMs");
      final int _columnIndexOfMDurationString = H61.q(_stmt, "mDurationString");
      final int _columnIndexOfMGenre = H61.q(_stmt, "mGenre");
      final int _columnIndexOfColorId = H61.q(_stmt, "color_id");
      final int _columnIndexOfMIsDownloaded = H61.q(_stmt, "mIsDownloaded");
      final int _columnIndexOfMIsFolder = H61.q(_stmt, "mIsFolder");
      final int _columnIndexOfMIsUpdated = H61.q(_stmt, "mIsUpdated");
      final int _columnIndexOfMParentId = H61.q(_stmt, "mParentId");
      final int _columnIndexOfMTitle = H61.q(_stmt, "mTitle");
      final int _columnIndexOfDetectedfilesNumber = H61.q(_stmt, "detectedfilesNumber");
      final int _columnIndexOfTotalAudioFilesAmount = H61.q(_stmt, "totalAudioFilesAmount");
      final int _columnIndexOfUsername = H61.q(_stmt, "username");
      final int _columnIndexOfPassword = H61.q(_stmt, "password");
      final int _columnIndexOfThumbnailimageLink = H61.q(_stmt, "thumbnailimage_link");
      final int _columnIndexOfExpanded = H61.q(_stmt, "expanded");
      final int _columnIndexOfTrackDeezerId = H61.q(_stmt, "track_deezer_id");
      final int _columnIndexOfAlbumDeezerId = H61.q(_stmt, "album_deezer_id");
      final int _columnIndexOfArtistDeezerId = H61.q(_stmt, "artist_deezer_id");
      final int _columnIndexOfMYear = H61.q(_stmt, "mYear");
      final int _columnIndexOfTrashed = H61.q(_stmt, "trashed");
      final int _columnIndexOfExplicitlyTrashed = H61.q(_stmt, "explicitlyTrashed");
      final int _columnIndexOfTrackNumber = H61.q(_stmt, "track_number");
      final int _columnIndexOfStartPosition = H61.q(_stmt, "start_position");
      final int _columnIndexOfEndPosition = H61.q(_stmt, "end_position");
      final int _columnIndexOfMainLink = H61.q(_stmt, "main_link");
      final int _columnIndexOfDeviceMediaId = H61.q(_stmt, "deviceMediaId");
      final int _columnIndexOfDeviceFileId = H61.q(_stmt, "deviceFileId");
      final int _columnIndexOfDirectoryType = H61.q(_stmt, "directory_type");
      final int _columnIndexOfLastSeenTimestamp = H61.q(_stmt, "last_seen_timestamp");
      final int _columnIndexOfSampleRateInt = H61.q(_stmt, "sampleRateInt");
      final int _columnIndexOfBitrateInt = H61.q(_stmt, "bitrateInt");
      final int _columnIndexOfFormat = H61.q(_stmt, "format");
      final int _columnIndexOfSubDirCount = H61.q(_stmt, "sub_dir_count");
      final int _columnIndexOfAudioFileCount = H61.q(_stmt, "audio_file_count");
      final int _columnIndexOfRating = H61.q(_stmt, "rating");
      final int _columnIndexOfMLastModifiedDate = H61.q(_stmt, "mLastModifiedDate");
      // Starts empty, so a query that matches no rows returns an empty list rather than null.
      final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
      // The loop makes one pass per result row. Each pass creates a new model, so rows never share
      // an object.
      while (_stmt.o0()) {
        final FileViewModel _item;
        _item = new FileViewModel();
        final int _tmpFId;
        // fId is read with no null check and narrowed from long to int. A stored value above
        // Integer.MAX_VALUE wraps, e.g. 2147483648 becomes -2147483648.
        _tmpFId = (int) (_stmt.Y(_columnIndexOfFId));
        _item.setFId(_tmpFId);
        final Long _tmpDt1;
        // This is the pattern for every nullable column from here on. When the check on the
        // column's index is true the temporary is null; otherwise the column is read. The setter
        // therefore receives null exactly when that check reports it.
        if (_stmt.l0(_columnIndexOfDt1)) {
          _tmpDt1 = null;
        } else {
          _tmpDt1 = _stmt.Y(_columnIndexOfDt1);
        }
        // dt1 is stored as the raw Long, unlike dt2 directly below, which goes through the
        // converter.
        _item.setDt1(_tmpDt1);
        final Long _tmp_1;
        if (_stmt.l0(_columnIndexOfDt2)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.Y(_columnIndexOfDt2);
        }
        // The nullable long from dt2 is handed to DateConverter.toDate. What a null input turns
        // into is decided inside the converter, not here.
        _item.setDt2(dateConverter.toDate(_tmp_1));
        final String _tmpDt3;
        if (_stmt.l0(_columnIndexOfDt3)) {
          _tmpDt3 = null;
        } else {
          _tmpDt3 = _stmt.s(_columnIndexOfDt3);
        }
        // dt3 is kept as text, so the three dt columns reach the model as a Long, a converted date
        // and a String respectively.
        _item.setDt3(_tmpDt3);
        final String _tmpFile_kind;
        if (_stmt.l0(_columnIndexOfFileKind)) {
          _tmpFile_kind = null;
        } else {
          _tmpFile_kind = _stmt.s(_columnIndexOfFileKind);
        }
        _item.setFile_kind(_tmpFile_kind);
        final String _tmpFile_link;
        if (_stmt.l0(_columnIndexOfFileLink)) {
          _tmpFile_link = null;
        } else {
          _tmpFile_link = _stmt.s(_columnIndexOfFileLink);
        }
        _item.setFile_link(_tmpFile_link);
        final String _tmpDrive_name;
        if (_stmt.l0(_columnIndexOfDriveName)) {
          _tmpDrive_name = null;
        } else {
          _tmpDrive_name = _stmt.s(_columnIndexOfDriveName);
        }
        _item.setDrive_name(_tmpDrive_name);
        final String _tmpDrive_display_name;
        if (_stmt.l0(_columnIndexOfDriveDisplayName)) {
          _tmpDrive_display_name = null;
        } else {
          _tmpDrive_display_name = _stmt.s(_columnIndexOfDriveDisplayName);
        }
        _item.setDrive_display_name(_tmpDrive_display_name);
        // file_id is text and is separate from the integer fId read at the top of the row.
        final String _tmpFile_id;
        if (_stmt.l0(_columnIndexOfFileId)) {
          _tmpFile_id = null;
        } else {
          _tmpFile_id = _stmt.s(_columnIndexOfFileId);
        }
        _item.setFile_id(_tmpFile_id);
        final String _tmpFile_name;
        if (_stmt.l0(_columnIndexOfFileName)) {
          _tmpFile_name = null;
        } else {
          _tmpFile_name = _stmt.s(_columnIndexOfFileName);
        }
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_mimeType;
        if (_stmt.l0(_columnIndexOfFileMimeType)) {
          _tmpFile_mimeType = null;
        } else {
          _tmpFile_mimeType = _stmt.s(_columnIndexOfFileMimeType);
        }
        _item.setFile_mimeType(_tmpFile_mimeType);
        final String _tmpType;
        if (_stmt.l0(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.s(_columnIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpParent_id;
        if (_stmt.l0(_columnIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _stmt.s(_columnIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final String _tmpPlay_url;
        if (_stmt.l0(_columnIndexOfPlayUrl)) {
          _tmpPlay_url = null;
        } else {
          _tmpPlay_url = _stmt.s(_columnIndexOfPlayUrl);
        }
        _item.setPlay_url(_tmpPlay_url);
        final String _tmpFile_ext;
        if (_stmt.l0(_columnIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = _stmt.s(_columnIndexOfFileExt);
        }
        _item.setFile_ext(_tmpFile_ext);
        // root is one of the Boolean columns. The value is first read as a nullable Integer; then
        // any non-zero number becomes true and 0 becomes false. So 1 or 5 give true, 0 gives
        // false, and a NULL column gives null.
        final Boolean _tmpRoot;
        final Integer _tmp_2;
        if (_stmt.l0(_columnIndexOfRoot)) {
          _tmp_2 = null;
        } else {
          // Narrowing to int happens before the zero test. A stored value whose low 32 bits are
          // all zero, such as 4294967296, becomes 0 and therefore false.
          _tmp_2 = (int) (_stmt.Y(_columnIndexOfRoot));
        }
        if (_tmp_2 == null) {
          _tmpRoot = null;
        } else {
          _tmpRoot = _tmp_2 != 0;
        }
        _item.setRoot(_tmpRoot);
        final Long _tmpSize;
        if (_stmt.l0(_columnIndexOfSize)) {
          _tmpSize = null;
        } else {
          // size is kept as a full 64-bit Long, so no narrowing applies.
          _tmpSize = _stmt.Y(_columnIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final Long _tmp_4;
        if (_stmt.l0(_columnIndexOfTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.Y(_columnIndexOfTime);
        }
        // time follows the same converter path as dt2, turning the stored long into the model's
        // date type.
        _item.setTime(dateConverter.toDate(_tmp_4));
        final String _tmpMAlbum;
        if (_stmt.l0(_columnIndexOfMAlbum)) {
          _tmpMAlbum = null;
        } else {
          _tmpMAlbum = _stmt.s(_columnIndexOfMAlbum);
        }
        _item.setMAlbum(_tmpMAlbum);
        final Integer _tmpMAlbumID;
        if (_stmt.l0(_columnIndexOfMAlbumID)) {
          _tmpMAlbumID = null;
        } else {
          // ID columns typed Integer are narrowed from long with (int). Values outside the int
          // range wrap instead of failing, e.g. 4294967297 becomes 1.
          _tmpMAlbumID = (int) (_stmt.Y(_columnIndexOfMAlbumID));
        }
        _item.setMAlbumID(_tmpMAlbumID);
        final String _tmpMAlbumArtist;
        if (_stmt.l0(_columnIndexOfMAlbumArtist)) {
          _tmpMAlbumArtist = null;
        } else {
          _tmpMAlbumArtist = _stmt.s(_columnIndexOfMAlbumArtist);
        }
        _item.setMAlbumArtist(_tmpMAlbumArtist);
        final Integer _tmpMAlbumArtistID;
        if (_stmt.l0(_columnIndexOfMAlbumArtistID)) {
          _tmpMAlbumArtistID = null;
        } else {
          _tmpMAlbumArtistID = (int) (_stmt.Y(_columnIndexOfMAlbumArtistID));
        }
        _item.setMAlbumArtistID(_tmpMAlbumArtistID);
        final String _tmpMAuthor;
        if (_stmt.l0(_columnIndexOfMAuthor)) {
          _tmpMAuthor = null;
        } else {
          _tmpMAuthor = _stmt.s(_columnIndexOfMAuthor);
        }
        _item.setMAuthor(_tmpMAuthor);
        final String _tmpMComposer;
        if (_stmt.l0(_columnIndexOfMComposer)) {
          _tmpMComposer = null;
        } else {
          _tmpMComposer = _stmt.s(_columnIndexOfMComposer);
        }
        _item.setMComposer(_tmpMComposer);
        final String _tmpMWriter;
        if (_stmt.l0(_columnIndexOfMWriter)) {
          _tmpMWriter = null;
        } else {
          _tmpMWriter = _stmt.s(_columnIndexOfMWriter);
        }
        _item.setMWriter(_tmpMWriter);
        final String _tmpMArtist;
        if (_stmt.l0(_columnIndexOfMArtist)) {
          _tmpMArtist = null;
        } else {
          _tmpMArtist = _stmt.s(_columnIndexOfMArtist);
        }
        _item.setMArtist(_tmpMArtist);
        final Integer _tmpMArtistID;
        if (_stmt.l0(_columnIndexOfMArtistID)) {
          _tmpMArtistID = null;
        } else {
          _tmpMArtistID = (int) (_stmt.Y(_columnIndexOfMArtistID));
        }
        _item.setMArtistID(_tmpMArtistID);
        final Integer _tmpMCloudId;
        if (_stmt.l0(_columnIndexOfMCloudId)) {
          _tmpMCloudId = null;
        } else {
          _tmpMCloudId = (int) (_stmt.Y(_columnIndexOfMCloudId));
        }
        _item.setMCloudId(_tmpMCloudId);
        final String _tmpMCloudName;
        if (_stmt.l0(_columnIndexOfMCloudName)) {
          _tmpMCloudName = null;
        } else {
          _tmpMCloudName = _stmt.s(_columnIndexOfMCloudName);
        }
        _item.setMCloudName(_tmpMCloudName);
        // bitrate and samplerate are read as text. Their numeric counterparts, bitrateInt and
        // sampleRateInt, are separate columns read near the end of the row.
        final String _tmpBitrate;
        if (_stmt.l0(_columnIndexOfBitrate)) {
          _tmpBitrate = null;
        } else {
          _tmpBitrate = _stmt.s(_columnIndexOfBitrate);
        }
        _item.setBitrate(_tmpBitrate);
        final String _tmpSamplerate;
        if (_stmt.l0(_columnIndexOfSamplerate)) {
          _tmpSamplerate = null;
        } else {
          _tmpSamplerate = _stmt.s(_columnIndexOfSamplerate);
        }
        _item.setSamplerate(_tmpSamplerate);
        final Integer _tmpDriveId;
        if (_stmt.l0(_columnIndexOfDriveId)) {
          _tmpDriveId = null;
        } else {
          _tmpDriveId = (int) (_stmt.Y(_columnIndexOfDriveId));
        }
        _item.setDriveId(_tmpDriveId);
        final Long _tmpMDurationMs;
        if (_stmt.l0(_columnIndexOfMDurationMs)) {
          _tmpMDurationMs = null;
        } else {
          // mDurationMs stays a Long with no conversion, so the text in mDurationString below is
          // not derived from it here.
          _tmpMDurationMs = _stmt.Y(_columnIndexOfMDurationMs);
        }
        _item.setMDurationMs(_tmpMDurationMs);
        final String _tmpMDurationString;
        if (_stmt.l0(_columnIndexOfMDurationString)) {
          _tmpMDurationString = null;
        } else {
          _tmpMDurationString = _stmt.s(_columnIndexOfMDurationString);
        }
        _item.setMDurationString(_tmpMDurationString);
        final String _tmpMGenre;
        if (_stmt.l0(_columnIndexOfMGenre)) {
          _tmpMGenre = null;
        } else {
          _tmpMGenre = _stmt.s(_columnIndexOfMGenre);
        }
        _item.setMGenre(_tmpMGenre);
        // color_id is a nullable Integer narrowed from the stored long, like the other Integer
        // columns.
        final Integer _tmpColor_id;
        if (_stmt.l0(_columnIndexOfColorId)) {
          _tmpColor_id = null;
        } else {
          _tmpColor_id = (int) (_stmt.Y(_columnIndexOfColorId));
        }
        _item.setColor_id(_tmpColor_id);
        // mIsDownloaded, mIsFolder and mIsUpdated repeat the root pattern: a nullable Integer
        // first, then non-zero to true, zero to false, and null kept as null.
        final Boolean _tmpMIsDownloaded;
        final Integer _tmp_5;
        if (_stmt.l0(_columnIndexOfMIsDownloaded)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.Y(_columnIndexOfMIsDownloaded));
        }
        if (_tmp_5 == null) {
          _tmpMIsDownloaded = null;
        } else {
          _tmpMIsDownloaded = _tmp_5 != 0;
        }
        _item.setMIsDownloaded(_tmpMIsDownloaded);
        final Boolean _tmpMIsFolder;
        final Integer _tmp_6;
        if (_stmt.l0(_columnIndexOfMIsFolder)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.Y(_columnIndexOfMIsFolder));
        }
        if (_tmp_6 == null) {
          _tmpMIsFolder = null;
        } else {
          _tmpMIsFolder = _tmp_6 != 0;
        }
        _item.setMIsFolder(_tmpMIsFolder);
        final Boolean _tmpMIsUpdated;
        final Integer _tmp_7;
        if (_stmt.l0(_columnIndexOfMIsUpdated)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) (_stmt.Y(_columnIndexOfMIsUpdated));
        }
        if (_tmp_7 == null) {
          _tmpMIsUpdated = null;
        } else {
          _tmpMIsUpdated = _tmp_7 != 0;
        }
        _item.setMIsUpdated(_tmpMIsUpdated);
        final Long _tmpMParentId;
        if (_stmt.l0(_columnIndexOfMParentId)) {
          _tmpMParentId = null;
        } else {
          // mParentId is a Long, unlike the text parent_id column read earlier. Both are set
          // independently on the model.
          _tmpMParentId = _stmt.Y(_columnIndexOfMParentId);
        }
        _item.setMParentId(_tmpMParentId);
        final String _tmpMTitle;
        if (_stmt.l0(_columnIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _stmt.s(_columnIndexOfMTitle);
        }
        _item.setMTitle(_tmpMTitle);
        // detectedfilesNumber and totalAudioFilesAmount are nullable Integer counts, separate from
        // sub_dir_count and audio_file_count read near the end.
        final Integer _tmpDetectedfilesNumber;
        if (_stmt.l0(_columnIndexOfDetectedfilesNumber)) {
          _tmpDetectedfilesNumber = null;
        } else {
          _tmpDetectedfilesNumber = (int) (_stmt.Y(_columnIndexOfDetectedfilesNumber));
        }
        _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
        final Integer _tmpTotalAudioFilesAmount;
        if (_stmt.l0(_columnIndexOfTotalAudioFilesAmount)) {
          _tmpTotalAudioFilesAmount = null;
        } else {
          _tmpTotalAudioFilesAmount = (int) (_stmt.Y(_columnIndexOfTotalAudioFilesAmount));
        }
        _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
        final String _tmpUsername;
        if (_stmt.l0(_columnIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _stmt.s(_columnIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_stmt.l0(_columnIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _stmt.s(_columnIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpThumbnailimage_link;
        if (_stmt.l0(_columnIndexOfThumbnailimageLink)) {
          _tmpThumbnailimage_link = null;
        } else {
          _tmpThumbnailimage_link = _stmt.s(_columnIndexOfThumbnailimageLink);
        }
        _item.setThumbnailimage_link(_tmpThumbnailimage_link);
        // expanded, trashed and explicitlyTrashed use the same three-way Boolean conversion, so
        // callers must handle null as well as true and false.
        final Boolean _tmpExpanded;
        final Integer _tmp_8;
        if (_stmt.l0(_columnIndexOfExpanded)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (int) (_stmt.Y(_columnIndexOfExpanded));
        }
        if (_tmp_8 == null) {
          _tmpExpanded = null;
        } else {
          _tmpExpanded = _tmp_8 != 0;
        }
        _item.setExpanded(_tmpExpanded);
        // track_deezer_id is the one Long among the three external id columns. The album and
        // artist ids that follow are narrowed to Integer and can wrap as described above.
        final Long _tmpTrack_deezer_id;
        if (_stmt.l0(_columnIndexOfTrackDeezerId)) {
          _tmpTrack_deezer_id = null;
        } else {
          _tmpTrack_deezer_id = _stmt.Y(_columnIndexOfTrackDeezerId);
        }
        _item.setTrack_deezer_id(_tmpTrack_deezer_id);
        final Integer _tmpAlbum_deezer_id;
        if (_stmt.l0(_columnIndexOfAlbumDeezerId)) {
          _tmpAlbum_deezer_id = null;
        } else {
          _tmpAlbum_deezer_id = (int) (_stmt.Y(_columnIndexOfAlbumDeezerId));
        }
        _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
        final Integer _tmpArtist_deezer_id;
        if (_stmt.l0(_columnIndexOfArtistDeezerId)) {
          _tmpArtist_deezer_id = null;
        } else {
          _tmpArtist_deezer_id = (int) (_stmt.Y(_columnIndexOfArtistDeezerId));
        }
        _item.setArtist_deezer_id(_tmpArtist_deezer_id);
        final Integer _tmpMYear;
        if (_stmt.l0(_columnIndexOfMYear)) {
          _tmpMYear = null;
        } else {
          _tmpMYear = (int) (_stmt.Y(_columnIndexOfMYear));
        }
        _item.setMYear(_tmpMYear);
        final Boolean _tmpTrashed;
        final Integer _tmp_9;
        if (_stmt.l0(_columnIndexOfTrashed)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (int) (_stmt.Y(_columnIndexOfTrashed));
        }
        if (_tmp_9 == null) {
          _tmpTrashed = null;
        } else {
          _tmpTrashed = _tmp_9 != 0;
        }
        _item.setTrashed(_tmpTrashed);
        final Boolean _tmpExplicitlyTrashed;
        final Integer _tmp_10;
        if (_stmt.l0(_columnIndexOfExplicitlyTrashed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (int) (_stmt.Y(_columnIndexOfExplicitlyTrashed));
        }
        if (_tmp_10 == null) {
          _tmpExplicitlyTrashed = null;
        } else {
          _tmpExplicitlyTrashed = _tmp_10 != 0;
        }
        _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
        final Integer _tmpTrack_number;
        if (_stmt.l0(_columnIndexOfTrackNumber)) {
          _tmpTrack_number = null;
        } else {
          _tmpTrack_number = (int) (_stmt.Y(_columnIndexOfTrackNumber));
        }
        _item.setTrack_number(_tmpTrack_number);
        // start_position and end_position are copied as stored Longs. No check here relates one to
        // the other.
        final Long _tmpStart_position;
        if (_stmt.l0(_columnIndexOfStartPosition)) {
          _tmpStart_position = null;
        } else {
          _tmpStart_position = _stmt.Y(_columnIndexOfStartPosition);
        }
        _item.setStart_position(_tmpStart_position);
        final Long _tmpEnd_position;
        if (_stmt.l0(_columnIndexOfEndPosition)) {
          _tmpEnd_position = null;
        } else {
          _tmpEnd_position = _stmt.Y(_columnIndexOfEndPosition);
        }
        _item.setEnd_position(_tmpEnd_position);
        final String _tmpMain_link;
        if (_stmt.l0(_columnIndexOfMainLink)) {
          _tmpMain_link = null;
        } else {
          _tmpMain_link = _stmt.s(_columnIndexOfMainLink);
        }
        _item.setMain_link(_tmpMain_link);
        final Long _tmpDeviceMediaId;
        if (_stmt.l0(_columnIndexOfDeviceMediaId)) {
          _tmpDeviceMediaId = null;
        } else {
          _tmpDeviceMediaId = _stmt.Y(_columnIndexOfDeviceMediaId);
        }
        _item.setDeviceMediaId(_tmpDeviceMediaId);
        final Long _tmpDeviceFileId;
        if (_stmt.l0(_columnIndexOfDeviceFileId)) {
          _tmpDeviceFileId = null;
        } else {
          _tmpDeviceFileId = _stmt.Y(_columnIndexOfDeviceFileId);
        }
        _item.setDeviceFileId(_tmpDeviceFileId);
        // Unlike the nullable columns, directory_type is read directly with no preceding check.
        // Its text is handed to toDirectoryType, whose result is set on the model.
        final DirectoryType _tmpDirectoryType;
        final String _tmp_11;
        _tmp_11 = _stmt.s(_columnIndexOfDirectoryType);
        _tmpDirectoryType = toDirectoryType(_tmp_11);
        _item.setDirectoryType(_tmpDirectoryType);
        // last_seen_timestamp goes into a primitive long with no null check, so the model always
        // receives a number for it.
        final long _tmpLastSeenTimestamp;
        _tmpLastSeenTimestamp = _stmt.Y(_columnIndexOfLastSeenTimestamp);
        _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
        // sampleRateInt and bitrateInt are the integer companions to the text samplerate and
        // bitrate columns. Each is narrowed from long to Integer.
        final Integer _tmpSampleRateInt;
        if (_stmt.l0(_columnIndexOfSampleRateInt)) {
          _tmpSampleRateInt = null;
        } else {
          _tmpSampleRateInt = (int) (_stmt.Y(_columnIndexOfSampleRateInt));
        }
        _item.setSampleRateInt(_tmpSampleRateInt);
        final Integer _tmpBitrateInt;
        if (_stmt.l0(_columnIndexOfBitrateInt)) {
          _tmpBitrateInt = null;
        } else {
          _tmpBitrateInt = (int) (_stmt.Y(_columnIndexOfBitrateInt));
        }
        _item.setBitrateInt(_tmpBitrateInt);
        // format is plain nullable text.
        final String _tmpFormat;
        if (_stmt.l0(_columnIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _stmt.s(_columnIndexOfFormat);
        }
        _item.setFormat(_tmpFormat);
        // sub_dir_count and audio_file_count are nullable Integer counts, read the same way as the
        // earlier count columns.
        final Integer _tmpSubDirCount;
        if (_stmt.l0(_columnIndexOfSubDirCount)) {
          _tmpSubDirCount = null;
        } else {
          _tmpSubDirCount = (int) (_stmt.Y(_columnIndexOfSubDirCount));
        }
        _item.setSubDirCount(_tmpSubDirCount);
        final Integer _tmpAudioFileCount;
        if (_stmt.l0(_columnIndexOfAudioFileCount)) {
          _tmpAudioFileCount = null;
        } else {
          _tmpAudioFileCount = (int) (_stmt.Y(_columnIndexOfAudioFileCount));
        }
        _item.setAudioFileCount(_tmpAudioFileCount);
        // rating is read into a primitive int without a null check, so every model gets an int
        // rating narrowed from the stored long.
        final int _tmpRating;
        _tmpRating = (int) (_stmt.Y(_columnIndexOfRating));
        _item.setRating(_tmpRating);
        final Long _tmpMLastModifiedDate;
        if (_stmt.l0(_columnIndexOfMLastModifiedDate)) {
          _tmpMLastModifiedDate = null;
        } else {
          _tmpMLastModifiedDate = _stmt.Y(_columnIndexOfMLastModifiedDate);
        }
        _item.setMLastModifiedDate(_tmpMLastModifiedDate);
        // The model is appended only after all its columns are set. An exception while filling any
        // row means no list is returned at all, and the finally block still closes the statement.
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the caller receives the
      // filled list after the statement has been closed.
      return _result;
    } finally {
      // Closing here releases the prepared statement on every exit path, including exceptions
      // thrown while resolving columns or reading rows.
      _stmt.close();
    }
  }
}
