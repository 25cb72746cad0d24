/*
 * Reads the rows of a prepared SQL query into a list of FileViewModel objects, one per row.
 * loadFiles binds the integers in its list to the first placeholders and binds an optional filter
 * value to the two placeholders after them. It then looks up every column position by name once
 * and steps through the rows, copying each column into the model's setters. Nullable numeric
 * columns become nullable Integer, Long or Boolean values, and two timestamp columns pass through
 * the DAO's shared DateConverter. The statement is closed in every case, and any failure is handed
 * to sneakyThrow before the method exits.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

import static unnamed.StatementUtil.getColumnIndex;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao {
  public final DbHelper fileCache;

  public final MediaEntityInsertionAdapter fileQueries;

  public final DbHelper executor;

  public final DbHelper albumCache;

  public final MediaEntityInsertionAdapter cacheDatabase;

  // There is one converter per DAO instance. loadFiles reaches it through its _this argument and
  // applies it only to the dt2 and time columns, so changing its conversion changes both of those
  // fields on every row.
  public final DateConverter dateConverter = new DateConverter();

  // Static, so the DAO instance arrives as _this and is used only for its dateConverter. The SQL
  // must follow this placeholder layout: positions 1 through _rootCount take the elements of root
  // in iteration order, and positions _rootCount + 1 and _rootCount + 2 both take filter.
  // _rootCount must equal root.size(); otherwise the filter lands on the wrong position or
  // replaces a root value already bound there. The returned list holds one FileViewModel per row
  // in the order the statement yields them, and is empty, not null, when no row matches.
  public static final ArrayList loadFiles(String _sql, List root, int _rootCount, Integer filter, FileDao _this, DatabaseConnection _connection) {
    // Everything, including the prepare call, sits inside this try, so any Throwable, checked or
    // not, reaches the single catch at the end.
    try {
      // Read once before the loop; every row then uses this same converter instance.
      final DateConverter _dateConverter = _this.dateConverter;
      // Preparation happens outside the inner try, so if it fails there is no statement to close
      // and only the outer catch runs.
      final DatabaseStatement _stmt = _connection.prepare(_sql);
      // The inner try exists to guarantee close and has no catch of its own, so errors pass
      // outward to the outer catch after close has run.
      try {
        // Placeholder indexes are 1-based, so the first root value goes to position 1.
        int _argIndex = 1;
        // Iterates root in its own order. An empty list binds nothing here, and with _rootCount 0
        // the filter then occupies positions 1 and 2.
        for (final Object _item : root) {
          // Each element must be a Number; anything else fails this cast with ClassCastException,
          // which the outer catch receives. intValue keeps only the low 32 bits of a wider value,
          // so a Long of 4294967297 is bound as 1.
          _stmt.bindInt(_argIndex, ((Number) _item).intValue());
          _argIndex++;
        }
        // The same optional value is bound to both trailing placeholders
        _argIndex = _rootCount + 1;
        // The index is recomputed from _rootCount rather than taken from the loop counter. For
        // root = [4, 7] with _rootCount 2, the loop binds 4 and 7 to positions 1 and 2, and filter
        // goes to 3 here and to 4 below. A null filter is bound as SQL NULL instead of being
        // unboxed, so a null Integer never throws here.
        if (filter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindInt(_argIndex, filter.intValue());
        }
        // Must mirror the first filter binding. The null check is repeated because each position
        // is bound on its own.
        _argIndex = _rootCount + 2;
        if (filter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindInt(_argIndex, filter.intValue());
        }
        // Every column position is resolved once, before the first row, so the row loop only
        // indexes by number. These names are the result column names the SQL must produce.
        final int _cursorIndexOfFId = getColumnIndex(_stmt, "fId");
        final int _cursorIndexOfDt1 = getColumnIndex(_stmt, "dt1");
        final int _cursorIndexOfDt2 = getColumnIndex(_stmt, "dt2");
        final int _cursorIndexOfDt3 = getColumnIndex(_stmt, "dt3");
        final int _cursorIndexOfFileKind = getColumnIndex(_stmt, "file_kind");
        final int _cursorIndexOfFileLink = getColumnIndex(_stmt, "file_link");
        final int _cursorIndexOfDriveName = getColumnIndex(_stmt, "drive_name");
        final int _cursorIndexOfDriveDisplayName = getColumnIndex(_stmt, "drive_display_name");
        final int _cursorIndexOfFileId = getColumnIndex(_stmt, "file_id");
        final int _cursorIndexOfFileName = getColumnIndex(_stmt, "file_name");
        final int _cursorIndexOfFileMimeType = getColumnIndex(_stmt, "file_mimeType");
        final int _cursorIndexOfType = getColumnIndex(_stmt, "type");
        final int _cursorIndexOfParentId = getColumnIndex(_stmt, "parent_id");
        final int _cursorIndexOfPlayUrl = getColumnIndex(_stmt, "play_url");
        final int _cursorIndexOfFileExt = getColumnIndex(_stmt, "file_ext");
        final int _cursorIndexOfRoot = getColumnIndex(_stmt, "root");
        final int _cursorIndexOfSize = getColumnIndex(_stmt, "size");
        final int _cursorIndexOfTime = getColumnIndex(_stmt, "time");
        // Among these columns, the album, album artist, artist and cloud ids are narrowed to
        // Integer below, while the matching names are read as text.
        final int _cursorIndexOfMAlbum = getColumnIndex(_stmt, "mAlbum");
        final int _cursorIndexOfMAlbumID = getColumnIndex(_stmt, "mAlbumID");
        final int _cursorIndexOfMAlbumArtist = getColumnIndex(_stmt, "mAlbumArtist");
        final int _cursorIndexOfMAlbumArtistID = getColumnIndex(_stmt, "mAlbumArtistID");
        final int _cursorIndexOfMAuthor = getColumnIndex(_stmt, "mAuthor");
        final int _cursorIndexOfMComposer = getColumnIndex(_stmt, "mComposer");
        final int _cursorIndexOfMWriter = getColumnIndex(_stmt, "mWriter");
        final int _cursorIndexOfMArtist = getColumnIndex(_stmt, "mArtist");
        final int _cursorIndexOfMArtistID = getColumnIndex(_stmt, "mArtistID");
        final int _cursorIndexOfMCloudId = getColumnIndex(_stmt, "mCloudId");
        final int _cursorIndexOfMCloudName = getColumnIndex(_stmt, "mCloudName");
        final int _cursorIndexOfBitrate = getColumnIndex(_stmt, "bitrate");
        final int _cursorIndexOfSamplerate = getColumnIndex(_stmt, "samplerate");
        final int _cursorIndexOfDriveId = getColumnIndex(_stmt, "driveId");
        final int _cursorIndexOfMDurationMs = getColumnIndex(_stmt, "mDurationMs");
        final int _cursorIndexOfMDurationString = getColumnIndex(_stmt, "mDurationString");
        final int _cursorIndexOfMGenre = getColumnIndex(_stmt, "mGenre");
        final int _cursorIndexOfColorId = getColumnIndex(_stmt, "color_id");
        final int _cursorIndexOfMIsDownloaded = getColumnIndex(_stmt, "mIsDownloaded");
        final int _cursorIndexOfMIsFolder = getColumnIndex(_stmt, "mIsFolder");
        final int _cursorIndexOfMIsUpdated = getColumnIndex(_stmt, "mIsUpdated");
        final int _cursorIndexOfMParentId = getColumnIndex(_stmt, "mParentId");
        final int _cursorIndexOfMTitle = getColumnIndex(_stmt, "mTitle");
        final int _cursorIndexOfDetectedfilesNumber = getColumnIndex(_stmt, "detectedfilesNumber");
        final int _cursorIndexOfTotalAudioFilesAmount = getColumnIndex(_stmt, "totalAudioFilesAmount");
        final int _cursorIndexOfUsername = getColumnIndex(_stmt, "username");
        final int _cursorIndexOfPassword = getColumnIndex(_stmt, "password");
        final int _cursorIndexOfThumbnailimageLink = getColumnIndex(_stmt, "thumbnailimage_link");
        final int _cursorIndexOfExpanded = getColumnIndex(_stmt, "expanded");
        final int _cursorIndexOfTrackDeezerId = getColumnIndex(_stmt, "track_deezer_id");
        final int _cursorIndexOfAlbumDeezerId = getColumnIndex(_stmt, "album_deezer_id");
        final int _cursorIndexOfArtistDeezerId = getColumnIndex(_stmt, "artist_deezer_id");
        final int _cursorIndexOfMYear = getColumnIndex(_stmt, "mYear");
        final int _cursorIndexOfTrashed = getColumnIndex(_stmt, "trashed");
        final int _cursorIndexOfExplicitlyTrashed = getColumnIndex(_stmt, "explicitlyTrashed");
        final int _cursorIndexOfTrackNumber = getColumnIndex(_stmt, "track_number");
        final int _cursorIndexOfStartPosition = getColumnIndex(_stmt, "start_position");
        final int _cursorIndexOfEndPosition = getColumnIndex(_stmt, "end_position");
        final int _cursorIndexOfMainLink = getColumnIndex(_stmt, "main_link");
        final int _cursorIndexOfDeviceMediaId = getColumnIndex(_stmt, "deviceMediaId");
        final int _cursorIndexOfDeviceFileId = getColumnIndex(_stmt, "deviceFileId");
        final int _cursorIndexOfDirectoryType = getColumnIndex(_stmt, "directory_type");
        final int _cursorIndexOfLastSeenTimestamp = getColumnIndex(_stmt, "last_seen_timestamp");
        final int _cursorIndexOfSampleRateInt = getColumnIndex(_stmt, "sampleRateInt");
        final int _cursorIndexOfBitrateInt = getColumnIndex(_stmt, "bitrateInt");
        final int _cursorIndexOfFormat = getColumnIndex(_stmt, "format");
        final int _cursorIndexOfSubDirCount = getColumnIndex(_stmt, "sub_dir_count");
        final int _cursorIndexOfAudioFileCount = getColumnIndex(_stmt, "audio_file_count");
        final int _cursorIndexOfRating = getColumnIndex(_stmt, "rating");
        // This is the last lookup. The column order in the result set does not matter, because
        // each value is fetched by the index found here rather than by its place in this list.
        final int _cursorIndexOfMLastModifiedDate = getColumnIndex(_stmt, "mLastModifiedDate");
        // The list is typed as ArrayList<FileViewModel> here but returned through the raw
        // ArrayList return type, so callers see its elements as Object unless they cast.
        final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
        // step advances to the next row and ends the loop once the rows are exhausted; a query
        // with no rows skips the loop and returns the empty list.
        while (_stmt.step()) {
          // A fresh model is built per row, and every setter below is called on every row, so a
          // nullable field whose column is NULL is set to null explicitly rather than left at the
          // model's default.
          final FileViewModel _item_1 = new FileViewModel();
          final int _tmpFId;
          // fId is read with no null check and narrowed to int, so the query is expected to return
          // a value for it. A stored value above Integer.MAX_VALUE wraps; for example, 2147483648
          // becomes -2147483648.
          _tmpFId = (int) (_stmt.getLong(_cursorIndexOfFId));
          _item_1.setFId(_tmpFId);
          // This is the nullable column pattern used throughout: isNull is checked first, so a
          // NULL column yields a null wrapper instead of a number read from it. Text columns
          // follow the same pattern with getText.
          final Long _tmpDt1;
          if (_stmt.isNull(_cursorIndexOfDt1)) {
            _tmpDt1 = null;
          } else {
            _tmpDt1 = _stmt.getLong(_cursorIndexOfDt1);
          }
          _item_1.setDt1(_tmpDt1);
          // The value is held as an Object containing a Long and cast back for toDate. A NULL
          // column passes null into the converter, so toDate must accept null.
          final Object _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDt2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfDt2);
          }
          // dt2 is the first of two columns routed through the converter; dt1 just above stays a
          // raw Long.
          _item_1.setDt2(_dateConverter.toDate((Long) _tmp_1));
          final String _tmpDt3;
          if (_stmt.isNull(_cursorIndexOfDt3)) {
            _tmpDt3 = null;
          } else {
            _tmpDt3 = _stmt.getText(_cursorIndexOfDt3);
          }
          _item_1.setDt3(_tmpDt3);
          final String _tmpFile_kind;
          if (_stmt.isNull(_cursorIndexOfFileKind)) {
            _tmpFile_kind = null;
          } else {
            _tmpFile_kind = _stmt.getText(_cursorIndexOfFileKind);
          }
          _item_1.setFile_kind(_tmpFile_kind);
          final String _tmpFile_link;
          if (_stmt.isNull(_cursorIndexOfFileLink)) {
            _tmpFile_link = null;
          } else {
            _tmpFile_link = _stmt.getText(_cursorIndexOfFileLink);
          }
          _item_1.setFile_link(_tmpFile_link);
          final String _tmpDrive_name;
          if (_stmt.isNull(_cursorIndexOfDriveName)) {
            _tmpDrive_name = null;
          } else {
            _tmpDrive_name = _stmt.getText(_cursorIndexOfDriveName);
          }
          _item_1.setDrive_name(_tmpDrive_name);
          final String _tmpDrive_display_name;
          if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
            _tmpDrive_display_name = null;
          } else {
            _tmpDrive_display_name = _stmt.getText(_cursorIndexOfDriveDisplayName);
          }
          _item_1.setDrive_display_name(_tmpDrive_display_name);
          final String _tmpFile_id;
          if (_stmt.isNull(_cursorIndexOfFileId)) {
            _tmpFile_id = null;
          } else {
            _tmpFile_id = _stmt.getText(_cursorIndexOfFileId);
          }
          _item_1.setFile_id(_tmpFile_id);
          final String _tmpFile_name;
          if (_stmt.isNull(_cursorIndexOfFileName)) {
            _tmpFile_name = null;
          } else {
            _tmpFile_name = _stmt.getText(_cursorIndexOfFileName);
          }
          _item_1.setFile_name(_tmpFile_name);
          final String _tmpFile_mimeType;
          if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
            _tmpFile_mimeType = null;
          } else {
            _tmpFile_mimeType = _stmt.getText(_cursorIndexOfFileMimeType);
          }
          _item_1.setFile_mimeType(_tmpFile_mimeType);
          final String _tmpType_1;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _stmt.getText(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType_1);
          final String _tmpParent_id;
          if (_stmt.isNull(_cursorIndexOfParentId)) {
            _tmpParent_id = null;
          } else {
            _tmpParent_id = _stmt.getText(_cursorIndexOfParentId);
          }
          _item_1.setParent_id(_tmpParent_id);
          final String _tmpPlay_url;
          if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
            _tmpPlay_url = null;
          } else {
            _tmpPlay_url = _stmt.getText(_cursorIndexOfPlayUrl);
          }
          _item_1.setPlay_url(_tmpPlay_url);
          final String _tmpFile_ext;
          if (_stmt.isNull(_cursorIndexOfFileExt)) {
            _tmpFile_ext = null;
          } else {
            _tmpFile_ext = _stmt.getText(_cursorIndexOfFileExt);
          }
          _item_1.setFile_ext(_tmpFile_ext);
          // Boolean columns are read as integers first. NULL stays null, 0 becomes false, and any
          // other value becomes true; for example, 1 and 2 both give true.
          final Boolean _tmpRoot;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfRoot)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfRoot));
          }
          // The int narrowing happens before the != 0 test, so a stored 4294967296 narrows to 0
          // and gives false.
          _tmpRoot = _tmp_2 == null ? null : (_tmp_2 != 0);
          _item_1.setRoot(_tmpRoot);
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          _item_1.setSize(_tmpSize);
          // time is the second column routed through the converter and is handled exactly like
          // dt2.
          final Object _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getLong(_cursorIndexOfTime);
          }
          _item_1.setTime(_dateConverter.toDate((Long) _tmp_3));
          final String _tmpMAlbum;
          if (_stmt.isNull(_cursorIndexOfMAlbum)) {
            _tmpMAlbum = null;
          } else {
            _tmpMAlbum = _stmt.getText(_cursorIndexOfMAlbum);
          }
          _item_1.setMAlbum(_tmpMAlbum);
          // The Integer id columns here and below narrow a long with (int). Values within the int
          // range pass through unchanged; for example, 42 stays 42.
          final Integer _tmpMAlbumID;
          if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
            _tmpMAlbumID = null;
          } else {
            _tmpMAlbumID = (int) (_stmt.getLong(_cursorIndexOfMAlbumID));
          }
          _item_1.setMAlbumID(_tmpMAlbumID);
          final String _tmpMAlbumArtist;
          if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
            _tmpMAlbumArtist = null;
          } else {
            _tmpMAlbumArtist = _stmt.getText(_cursorIndexOfMAlbumArtist);
          }
          _item_1.setMAlbumArtist(_tmpMAlbumArtist);
          final Integer _tmpMAlbumArtistID;
          if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
            _tmpMAlbumArtistID = null;
          } else {
            _tmpMAlbumArtistID = (int) (_stmt.getLong(_cursorIndexOfMAlbumArtistID));
          }
          _item_1.setMAlbumArtistID(_tmpMAlbumArtistID);
          final String _tmpMAuthor;
          if (_stmt.isNull(_cursorIndexOfMAuthor)) {
            _tmpMAuthor = null;
          } else {
            _tmpMAuthor = _stmt.getText(_cursorIndexOfMAuthor);
          }
          _item_1.setMAuthor(_tmpMAuthor);
          final String _tmpMComposer;
          if (_stmt.isNull(_cursorIndexOfMComposer)) {
            _tmpMComposer = null;
          } else {
            _tmpMComposer = _stmt.getText(_cursorIndexOfMComposer);
          }
          _item_1.setMComposer(_tmpMComposer);
          final String _tmpMWriter;
          if (_stmt.isNull(_cursorIndexOfMWriter)) {
            _tmpMWriter = null;
          } else {
            _tmpMWriter = _stmt.getText(_cursorIndexOfMWriter);
          }
          _item_1.setMWriter(_tmpMWriter);
          final String _tmpMArtist;
          if (_stmt.isNull(_cursorIndexOfMArtist)) {
            _tmpMArtist = null;
          } else {
            _tmpMArtist = _stmt.getText(_cursorIndexOfMArtist);
          }
          _item_1.setMArtist(_tmpMArtist);
          final Integer _tmpMArtistID;
          if (_stmt.isNull(_cursorIndexOfMArtistID)) {
            _tmpMArtistID = null;
          } else {
            _tmpMArtistID = (int) (_stmt.getLong(_cursorIndexOfMArtistID));
          }
          _item_1.setMArtistID(_tmpMArtistID);
          final Integer _tmpMCloudId;
          if (_stmt.isNull(_cursorIndexOfMCloudId)) {
            _tmpMCloudId = null;
          } else {
            _tmpMCloudId = (int) (_stmt.getLong(_cursorIndexOfMCloudId));
          }
          _item_1.setMCloudId(_tmpMCloudId);
          final String _tmpMCloudName;
          if (_stmt.isNull(_cursorIndexOfMCloudName)) {
            _tmpMCloudName = null;
          } else {
            _tmpMCloudName = _stmt.getText(_cursorIndexOfMCloudName);
          }
          _item_1.setMCloudName(_tmpMCloudName);
          // bitrate and samplerate are read as text. Their numeric counterparts, bitrateInt and
          // sampleRateInt further down, are separate columns read as integers, and each of the two
          // pairs is filled independently.
          final String _tmpBitrate;
          if (_stmt.isNull(_cursorIndexOfBitrate)) {
            _tmpBitrate = null;
          } else {
            _tmpBitrate = _stmt.getText(_cursorIndexOfBitrate);
          }
          _item_1.setBitrate(_tmpBitrate);
          final String _tmpSamplerate;
          if (_stmt.isNull(_cursorIndexOfSamplerate)) {
            _tmpSamplerate = null;
          } else {
            _tmpSamplerate = _stmt.getText(_cursorIndexOfSamplerate);
          }
          _item_1.setSamplerate(_tmpSamplerate);
          final Integer _tmpDriveId;
          if (_stmt.isNull(_cursorIndexOfDriveId)) {
            _tmpDriveId = null;
          } else {
            _tmpDriveId = (int) (_stmt.getLong(_cursorIndexOfDriveId));
          }
          _item_1.setDriveId(_tmpDriveId);
          // The duration, both parent ids, the track id among the external ids, the start and end
          // positions, the device ids and the last modified date stay Long, so these columns keep
          // their full 64-bit range with no narrowing.
          final Long _tmpMDurationMs;
          if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
            _tmpMDurationMs = null;
          } else {
            _tmpMDurationMs = _stmt.getLong(_cursorIndexOfMDurationMs);
          }
          _item_1.setMDurationMs(_tmpMDurationMs);
          final String _tmpMDurationString;
          if (_stmt.isNull(_cursorIndexOfMDurationString)) {
            _tmpMDurationString = null;
          } else {
            _tmpMDurationString = _stmt.getText(_cursorIndexOfMDurationString);
          }
          _item_1.setMDurationString(_tmpMDurationString);
          final String _tmpMGenre;
          if (_stmt.isNull(_cursorIndexOfMGenre)) {
            _tmpMGenre = null;
          } else {
            _tmpMGenre = _stmt.getText(_cursorIndexOfMGenre);
          }
          _item_1.setMGenre(_tmpMGenre);
          final Integer _tmpColor_id;
          if (_stmt.isNull(_cursorIndexOfColorId)) {
            _tmpColor_id = null;
          } else {
            _tmpColor_id = (int) (_stmt.getLong(_cursorIndexOfColorId));
          }
          _item_1.setColor_id(_tmpColor_id);
          // mIsDownloaded, mIsFolder and mIsUpdated use the same three-state mapping as root, so a
          // caller can tell an unset flag (null) from a false one.
          final Boolean _tmpMIsDownloaded;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfMIsDownloaded));
          }
          _tmpMIsDownloaded = _tmp_4 == null ? null : (_tmp_4 != 0);
          _item_1.setMIsDownloaded(_tmpMIsDownloaded);
          final Boolean _tmpMIsFolder;
          final Integer _tmp_5;
          if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfMIsFolder));
          }
          _tmpMIsFolder = _tmp_5 == null ? null : (_tmp_5 != 0);
          _item_1.setMIsFolder(_tmpMIsFolder);
          final Boolean _tmpMIsUpdated;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfMIsUpdated));
          }
          _tmpMIsUpdated = _tmp_6 == null ? null : (_tmp_6 != 0);
          _item_1.setMIsUpdated(_tmpMIsUpdated);
          // mParentId is a Long while parent_id above is text; each is copied from its own column.
          final Long _tmpMParentId;
          if (_stmt.isNull(_cursorIndexOfMParentId)) {
            _tmpMParentId = null;
          } else {
            _tmpMParentId = _stmt.getLong(_cursorIndexOfMParentId);
          }
          _item_1.setMParentId(_tmpMParentId);
          final String _tmpMTitle;
          if (_stmt.isNull(_cursorIndexOfMTitle)) {
            _tmpMTitle = null;
          } else {
            _tmpMTitle = _stmt.getText(_cursorIndexOfMTitle);
          }
          _item_1.setMTitle(_tmpMTitle);
          final Integer _tmpDetectedfilesNumber;
          if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
            _tmpDetectedfilesNumber = null;
          } else {
            _tmpDetectedfilesNumber = (int) (_stmt.getLong(_cursorIndexOfDetectedfilesNumber));
          }
          _item_1.setDetectedfilesNumber(_tmpDetectedfilesNumber);
          final Integer _tmpTotalAudioFilesAmount;
          if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
            _tmpTotalAudioFilesAmount = null;
          } else {
            _tmpTotalAudioFilesAmount = (int) (_stmt.getLong(_cursorIndexOfTotalAudioFilesAmount));
          }
          _item_1.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
          // username and password are copied as text exactly as stored, with no transformation in
          // this method.
          final String _tmpUsername;
          if (_stmt.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _stmt.getText(_cursorIndexOfUsername);
          }
          _item_1.setUsername(_tmpUsername);
          final String _tmpPassword;
          if (_stmt.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_cursorIndexOfPassword);
          }
          _item_1.setPassword(_tmpPassword);
          final String _tmpThumbnailimage_link;
          if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
            _tmpThumbnailimage_link = null;
          } else {
            _tmpThumbnailimage_link = _stmt.getText(_cursorIndexOfThumbnailimageLink);
          }
          _item_1.setThumbnailimage_link(_tmpThumbnailimage_link);
          // expanded is a nullable Boolean with the same NULL, 0 and nonzero mapping.
          final Boolean _tmpExpanded;
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfExpanded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfExpanded));
          }
          _tmpExpanded = _tmp_7 == null ? null : (_tmp_7 != 0);
          _item_1.setExpanded(_tmpExpanded);
          // The track id in this group is kept as a Long, while the album and artist ids in the
          // next two columns are narrowed to Integer.
          final Long _tmpTrack_deezer_id;
          if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
            _tmpTrack_deezer_id = null;
          } else {
            _tmpTrack_deezer_id = _stmt.getLong(_cursorIndexOfTrackDeezerId);
          }
          _item_1.setTrack_deezer_id(_tmpTrack_deezer_id);
          // Narrowed to int like the other Integer ids; for example, a stored 12345 is set as
          // 12345.
          final Integer _tmpAlbum_deezer_id;
          if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
            _tmpAlbum_deezer_id = null;
          } else {
            _tmpAlbum_deezer_id = (int) (_stmt.getLong(_cursorIndexOfAlbumDeezerId));
          }
          _item_1.setAlbum_deezer_id(_tmpAlbum_deezer_id);
          final Integer _tmpArtist_deezer_id;
          if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
            _tmpArtist_deezer_id = null;
          } else {
            _tmpArtist_deezer_id = (int) (_stmt.getLong(_cursorIndexOfArtistDeezerId));
          }
          _item_1.setArtist_deezer_id(_tmpArtist_deezer_id);
          final Integer _tmpMYear;
          if (_stmt.isNull(_cursorIndexOfMYear)) {
            _tmpMYear = null;
          } else {
            _tmpMYear = (int) (_stmt.getLong(_cursorIndexOfMYear));
          }
          _item_1.setMYear(_tmpMYear);
          // trashed and explicitlyTrashed are independent flags; this method sets each from its
          // own column and never derives one from the other.
          final Boolean _tmpTrashed;
          final Integer _tmp_8;
          if (_stmt.isNull(_cursorIndexOfTrashed)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfTrashed));
          }
          _tmpTrashed = _tmp_8 == null ? null : (_tmp_8 != 0);
          _item_1.setTrashed(_tmpTrashed);
          final Boolean _tmpExplicitlyTrashed;
          final Integer _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfExplicitlyTrashed));
          }
          _tmpExplicitlyTrashed = _tmp_9 == null ? null : (_tmp_9 != 0);
          _item_1.setExplicitlyTrashed(_tmpExplicitlyTrashed);
          // track_number is nullable, so a NULL column leaves it null rather than zero.
          final Integer _tmpTrack_number;
          if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
            _tmpTrack_number = null;
          } else {
            _tmpTrack_number = (int) (_stmt.getLong(_cursorIndexOfTrackNumber));
          }
          _item_1.setTrack_number(_tmpTrack_number);
          final Long _tmpStart_position;
          if (_stmt.isNull(_cursorIndexOfStartPosition)) {
            _tmpStart_position = null;
          } else {
            _tmpStart_position = _stmt.getLong(_cursorIndexOfStartPosition);
          }
          _item_1.setStart_position(_tmpStart_position);
          final Long _tmpEnd_position;
          if (_stmt.isNull(_cursorIndexOfEndPosition)) {
            _tmpEnd_position = null;
          } else {
            _tmpEnd_position = _stmt.getLong(_cursorIndexOfEndPosition);
          }
          _item_1.setEnd_position(_tmpEnd_position);
          final String _tmpMain_link;
          if (_stmt.isNull(_cursorIndexOfMainLink)) {
            _tmpMain_link = null;
          } else {
            _tmpMain_link = _stmt.getText(_cursorIndexOfMainLink);
          }
          _item_1.setMain_link(_tmpMain_link);
          // deviceMediaId and deviceFileId are separate columns, each copied as a nullable Long.
          final Long _tmpDeviceMediaId;
          if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
            _tmpDeviceMediaId = null;
          } else {
            _tmpDeviceMediaId = _stmt.getLong(_cursorIndexOfDeviceMediaId);
          }
          _item_1.setDeviceMediaId(_tmpDeviceMediaId);
          final Long _tmpDeviceFileId;
          if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
            _tmpDeviceFileId = null;
          } else {
            _tmpDeviceFileId = _stmt.getLong(_cursorIndexOfDeviceFileId);
          }
          _item_1.setDeviceFileId(_tmpDeviceFileId);
          // Unlike the columns around it, directory_type has no isNull branch here; the text from
          // getText is passed straight to toDirectoryType, and its result is stored.
          _item_1.setDirectoryType(toDirectoryType(_stmt.getText(_cursorIndexOfDirectoryType)));
          // last_seen_timestamp goes into a primitive long with no null check, so the query is
          // expected to supply a value for every row.
          final long _tmpLastSeenTimestamp;
          _tmpLastSeenTimestamp = _stmt.getLong(_cursorIndexOfLastSeenTimestamp);
          _item_1.setLastSeenTimestamp(_tmpLastSeenTimestamp);
          // sampleRateInt and bitrateInt are narrowed to Integer; for example, a stored 44100 is
          // set unchanged as 44100.
          final Integer _tmpSampleRateInt;
          if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
            _tmpSampleRateInt = null;
          } else {
            _tmpSampleRateInt = (int) (_stmt.getLong(_cursorIndexOfSampleRateInt));
          }
          _item_1.setSampleRateInt(_tmpSampleRateInt);
          final Integer _tmpBitrateInt;
          if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
            _tmpBitrateInt = null;
          } else {
            _tmpBitrateInt = (int) (_stmt.getLong(_cursorIndexOfBitrateInt));
          }
          _item_1.setBitrateInt(_tmpBitrateInt);
          final String _tmpFormat;
          if (_stmt.isNull(_cursorIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_cursorIndexOfFormat);
          }
          _item_1.setFormat(_tmpFormat);
          // sub_dir_count and audio_file_count stay null when their columns are NULL, which keeps
          // them distinct from a count of 0.
          final Integer _tmpSubDirCount;
          if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
            _tmpSubDirCount = null;
          } else {
            _tmpSubDirCount = (int) (_stmt.getLong(_cursorIndexOfSubDirCount));
          }
          _item_1.setSubDirCount(_tmpSubDirCount);
          final Integer _tmpAudioFileCount;
          if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
            _tmpAudioFileCount = null;
          } else {
            _tmpAudioFileCount = (int) (_stmt.getLong(_cursorIndexOfAudioFileCount));
          }
          _item_1.setAudioFileCount(_tmpAudioFileCount);
          // rating, like fId and last_seen_timestamp, is read into a primitive without an isNull
          // check and narrowed to int.
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
          _item_1.setRating(_tmpRating);
          // mLastModifiedDate stays a raw Long and is not passed through the converter, unlike dt2
          // and time.
          final Long _tmpMLastModifiedDate;
          if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
            _tmpMLastModifiedDate = null;
          } else {
            _tmpMLastModifiedDate = _stmt.getLong(_cursorIndexOfMLastModifiedDate);
          }
          _item_1.setMLastModifiedDate(_tmpMLastModifiedDate);
          // Rows are appended in the order step yields them, so the list keeps whatever order the
          // query produces.
          _result.add(_item_1);
        }
        // The finally block still runs after this return and closes the statement before the
        // caller receives the list.
        return _result;
      } finally {
        // Closes the statement both on the normal return and on any exception from binding, column
        // lookup or row mapping. The list already built stays usable, because every value was
        // copied out of the statement into the models.
        _stmt.close();
      }
    } catch (Throwable thrown) {
      // Any Throwable, including a ClassCastException from the binding loop or an error from
      // close, is passed to sneakyThrow and its result is thrown, so the method declares no
      // checked exceptions.
      throw sneakyThrow(thrown);
    }
  }
}
