/*
 * Runs one parameterised query against the Files table and turns every matching row into a
 * FileViewModel, returned in a new ArrayList. The static loadUpdatedFiles takes three inputs: the
 * cutoff time, the FileDao whose dateConverter it borrows, and the connection to prepare on. The
 * caller keeps the connection, while the statement is opened and closed inside the call. Column
 * positions are resolved once by name before the row loop. Each row is then copied field by field,
 * with a null branch for most columns, int narrowing for integer fields, 0/1-to-Boolean mapping
 * for flags, and the converter for two time columns.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Queries on the Files table, mapping each row to a {@link FileViewModel}.
 */

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao {
  public final KC __db;

  public final fM0 __insertionAdapterOfFileViewModel;

  public final fM0 __insertionAdapterOfCacheData;

  // Created once per FileDao and shared by every load that receives this instance, since
  // loadUpdatedFiles is static and reaches the converter only through its dao argument.
  public final DateConverter dateConverter = new DateConverter();

  /**
   * Returns the updated files whose dt1 is later than the given value,
   * ordered by album and track number.
   */
  public static final ArrayList<FileViewModel> loadUpdatedFiles(
      Long passedTime, FileDao dao, QM0 connection) {
    try {
      // Copied into a local so the row loop does not go back through the dao for each of the two
      // converted columns per row.
      final DateConverter dateConverter = dao.dateConverter;
      // A row matches only when dt1 is strictly greater than the bound value, file_kind equals
      // exactly 'FILE' and mIsUpdated equals 1. With a cutoff of 100, a row with dt1 = 100 is
      // excluded and one with dt1 = 101 is included. Rows come out grouped by album and then in
      // ascending track order within an album.
      final String _sql = "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY mAlbum ASC,track_number ASC";
      // The statement is prepared on the caller's connection; this method owns only the statement,
      // which the finally block below releases.
      final WM0 _stmt = connection.A0(_sql);
      final ArrayList<FileViewModel> _result;
      try {
        // Placeholders in the SQL are numbered from 1, and there is exactly one, so the cutoff
        // goes to index 1.
        final int _argIndex = 1;
        _stmt.h(_argIndex, passedTime);
        // Every column index is looked up by name before any row is read, so the loop reuses these
        // ints instead of repeating the name lookup once per column per row.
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
        // The list is created only after all lookups succeed; a query that matches no rows returns
        // this empty list, never null.
        _result = new ArrayList<FileViewModel>();
        // Each pass builds one fresh FileViewModel from the current row and appends it, so list
        // order follows the ORDER BY clause.
        while(_stmt.o0()) {
          final FileViewModel _item;
          _item = new FileViewModel();
          // fId has no null branch and is narrowed straight from long to int, keeping the low 32
          // bits, so a stored 4294967297 would become 1.
          _item.setFId((int) (_stmt.Y(_cursorIndexOfFId)));
          // For rows this query returns, dt1 cannot be SQL NULL, because NULL > ? is never true in
          // the WHERE clause; the null branch here is therefore not taken for these rows.
          if (_stmt.l0(_cursorIndexOfDt1)) {
            _item.setDt1(null);
          } else {
            // dt1 is passed on as the raw number, unlike dt2 and time, which go through the
            // converter.
            _item.setDt1(_stmt.Y(_cursorIndexOfDt1));
          }
          final Long _tmp;
          if (_stmt.l0(_cursorIndexOfDt2)) {
            _tmp = null;
          } else {
            _tmp = _stmt.Y(_cursorIndexOfDt2);
          }
          // dt2 is gathered into a nullable Long first so that both the null case and the value
          // case reach the setter through the same converter call.
          _item.setDt2(dateConverter.toDate(_tmp));
          if (_stmt.l0(_cursorIndexOfDt3)) {
            _item.setDt3(null);
          } else {
            // dt3 is read with the string accessor, unlike dt1 and dt2, so the model receives it
            // as text.
            _item.setDt3(_stmt.s(_cursorIndexOfDt3));
          }
          if (_stmt.l0(_cursorIndexOfFileKind)) {
            _item.setFile_kind(null);
          } else {
            // Because the query filters on file_kind = 'FILE', every returned row carries that
            // exact value here.
            _item.setFile_kind(_stmt.s(_cursorIndexOfFileKind));
          }
          if (_stmt.l0(_cursorIndexOfFileLink)) {
            _item.setFile_link(null);
          } else {
            _item.setFile_link(_stmt.s(_cursorIndexOfFileLink));
          }
          if (_stmt.l0(_cursorIndexOfDriveName)) {
            _item.setDrive_name(null);
          } else {
            _item.setDrive_name(_stmt.s(_cursorIndexOfDriveName));
          }
          if (_stmt.l0(_cursorIndexOfDriveDisplayName)) {
            _item.setDrive_display_name(null);
          } else {
            _item.setDrive_display_name(_stmt.s(_cursorIndexOfDriveDisplayName));
          }
          if (_stmt.l0(_cursorIndexOfFileId)) {
            _item.setFile_id(null);
          } else {
            _item.setFile_id(_stmt.s(_cursorIndexOfFileId));
          }
          if (_stmt.l0(_cursorIndexOfFileName)) {
            _item.setFile_name(null);
          } else {
            _item.setFile_name(_stmt.s(_cursorIndexOfFileName));
          }
          if (_stmt.l0(_cursorIndexOfFileMimeType)) {
            _item.setFile_mimeType(null);
          } else {
            _item.setFile_mimeType(_stmt.s(_cursorIndexOfFileMimeType));
          }
          if (_stmt.l0(_cursorIndexOfType)) {
            _item.setType(null);
          } else {
            _item.setType(_stmt.s(_cursorIndexOfType));
          }
          if (_stmt.l0(_cursorIndexOfParentId)) {
            _item.setParent_id(null);
          } else {
            _item.setParent_id(_stmt.s(_cursorIndexOfParentId));
          }
          if (_stmt.l0(_cursorIndexOfPlayUrl)) {
            _item.setPlay_url(null);
          } else {
            _item.setPlay_url(_stmt.s(_cursorIndexOfPlayUrl));
          }
          if (_stmt.l0(_cursorIndexOfFileExt)) {
            _item.setFile_ext(null);
          } else {
            _item.setFile_ext(_stmt.s(_cursorIndexOfFileExt));
          }
          final Integer _tmp_1;
          if (_stmt.l0(_cursorIndexOfRoot)) {
            _tmp_1 = null;
          } else {
            // The flag is narrowed to int before the zero test below; only the low 32 bits take
            // part in that test.
            _tmp_1 = (int) (_stmt.Y(_cursorIndexOfRoot));
          }
          // Maps the integer flag to a three-state Boolean: null stays null, 0 becomes false, and
          // any other value, such as 1 or 2, becomes true. The same mapping is repeated for each
          // flag column below.
          _item.setRoot(_tmp_1 == null ? null : _tmp_1 != 0);
          if (_stmt.l0(_cursorIndexOfSize)) {
            _item.setSize(null);
          } else {
            _item.setSize(_stmt.Y(_cursorIndexOfSize));
          }
          final Long _tmp_2;
          if (_stmt.l0(_cursorIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.Y(_cursorIndexOfTime);
          }
          // time follows the same path as dt2, passing a nullable Long to the shared converter.
          _item.setTime(dateConverter.toDate(_tmp_2));
          if (_stmt.l0(_cursorIndexOfMAlbum)) {
            _item.setMAlbum(null);
          } else {
            _item.setMAlbum(_stmt.s(_cursorIndexOfMAlbum));
          }
          if (_stmt.l0(_cursorIndexOfMAlbumID)) {
            _item.setMAlbumID(null);
          } else {
            // Integer id columns like mAlbumID are narrowed from long to int, while size, duration
            // and device ids further down keep the full long.
            _item.setMAlbumID((int) (_stmt.Y(_cursorIndexOfMAlbumID)));
          }
          if (_stmt.l0(_cursorIndexOfMAlbumArtist)) {
            _item.setMAlbumArtist(null);
          } else {
            _item.setMAlbumArtist(_stmt.s(_cursorIndexOfMAlbumArtist));
          }
          if (_stmt.l0(_cursorIndexOfMAlbumArtistID)) {
            _item.setMAlbumArtistID(null);
          } else {
            _item.setMAlbumArtistID((int) (_stmt.Y(_cursorIndexOfMAlbumArtistID)));
          }
          if (_stmt.l0(_cursorIndexOfMAuthor)) {
            _item.setMAuthor(null);
          } else {
            _item.setMAuthor(_stmt.s(_cursorIndexOfMAuthor));
          }
          if (_stmt.l0(_cursorIndexOfMComposer)) {
            _item.setMComposer(null);
          } else {
            _item.setMComposer(_stmt.s(_cursorIndexOfMComposer));
          }
          if (_stmt.l0(_cursorIndexOfMWriter)) {
            _item.setMWriter(null);
          } else {
            _item.setMWriter(_stmt.s(_cursorIndexOfMWriter));
          }
          if (_stmt.l0(_cursorIndexOfMArtist)) {
            _item.setMArtist(null);
          } else {
            _item.setMArtist(_stmt.s(_cursorIndexOfMArtist));
          }
          if (_stmt.l0(_cursorIndexOfMArtistID)) {
            _item.setMArtistID(null);
          } else {
            _item.setMArtistID((int) (_stmt.Y(_cursorIndexOfMArtistID)));
          }
          if (_stmt.l0(_cursorIndexOfMCloudId)) {
            _item.setMCloudId(null);
          } else {
            _item.setMCloudId((int) (_stmt.Y(_cursorIndexOfMCloudId)));
          }
          if (_stmt.l0(_cursorIndexOfMCloudName)) {
            _item.setMCloudName(null);
          } else {
            _item.setMCloudName(_stmt.s(_cursorIndexOfMCloudName));
          }
          if (_stmt.l0(_cursorIndexOfBitrate)) {
            _item.setBitrate(null);
          } else {
            // bitrate and samplerate are read as text here; the numeric forms are filled
            // separately from bitrateInt and sampleRateInt.
            _item.setBitrate(_stmt.s(_cursorIndexOfBitrate));
          }
          if (_stmt.l0(_cursorIndexOfSamplerate)) {
            _item.setSamplerate(null);
          } else {
            _item.setSamplerate(_stmt.s(_cursorIndexOfSamplerate));
          }
          if (_stmt.l0(_cursorIndexOfDriveId)) {
            _item.setDriveId(null);
          } else {
            _item.setDriveId((int) (_stmt.Y(_cursorIndexOfDriveId)));
          }
          if (_stmt.l0(_cursorIndexOfMDurationMs)) {
            _item.setMDurationMs(null);
          } else {
            _item.setMDurationMs(_stmt.Y(_cursorIndexOfMDurationMs));
          }
          if (_stmt.l0(_cursorIndexOfMDurationString)) {
            _item.setMDurationString(null);
          } else {
            _item.setMDurationString(_stmt.s(_cursorIndexOfMDurationString));
          }
          if (_stmt.l0(_cursorIndexOfMGenre)) {
            _item.setMGenre(null);
          } else {
            _item.setMGenre(_stmt.s(_cursorIndexOfMGenre));
          }
          if (_stmt.l0(_cursorIndexOfColorId)) {
            _item.setColor_id(null);
          } else {
            _item.setColor_id((int) (_stmt.Y(_cursorIndexOfColorId)));
          }
          final Integer _tmp_3;
          if (_stmt.l0(_cursorIndexOfMIsDownloaded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.Y(_cursorIndexOfMIsDownloaded));
          }
          _item.setMIsDownloaded(_tmp_3 == null ? null : _tmp_3 != 0);
          final Integer _tmp_4;
          if (_stmt.l0(_cursorIndexOfMIsFolder)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.Y(_cursorIndexOfMIsFolder));
          }
          _item.setMIsFolder(_tmp_4 == null ? null : _tmp_4 != 0);
          final Integer _tmp_5;
          if (_stmt.l0(_cursorIndexOfMIsUpdated)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.Y(_cursorIndexOfMIsUpdated));
          }
          // With mIsUpdated = 1 required by the WHERE clause, this flag is always true for the
          // rows returned.
          _item.setMIsUpdated(_tmp_5 == null ? null : _tmp_5 != 0);
          if (_stmt.l0(_cursorIndexOfMParentId)) {
            _item.setMParentId(null);
          } else {
            // mParentId keeps the full long value, whereas parent_id above is read as text.
            _item.setMParentId(_stmt.Y(_cursorIndexOfMParentId));
          }
          if (_stmt.l0(_cursorIndexOfMTitle)) {
            _item.setMTitle(null);
          } else {
            _item.setMTitle(_stmt.s(_cursorIndexOfMTitle));
          }
          if (_stmt.l0(_cursorIndexOfDetectedfilesNumber)) {
            _item.setDetectedfilesNumber(null);
          } else {
            _item.setDetectedfilesNumber((int) (_stmt.Y(_cursorIndexOfDetectedfilesNumber)));
          }
          if (_stmt.l0(_cursorIndexOfTotalAudioFilesAmount)) {
            _item.setTotalAudioFilesAmount(null);
          } else {
            _item.setTotalAudioFilesAmount((int) (_stmt.Y(_cursorIndexOfTotalAudioFilesAmount)));
          }
          if (_stmt.l0(_cursorIndexOfUsername)) {
            _item.setUsername(null);
          } else {
            _item.setUsername(_stmt.s(_cursorIndexOfUsername));
          }
          if (_stmt.l0(_cursorIndexOfPassword)) {
            _item.setPassword(null);
          } else {
            // Read with the same null branch as the other text columns.
            _item.setPassword(_stmt.s(_cursorIndexOfPassword));
          }
          if (_stmt.l0(_cursorIndexOfThumbnailimageLink)) {
            _item.setThumbnailimage_link(null);
          } else {
            _item.setThumbnailimage_link(_stmt.s(_cursorIndexOfThumbnailimageLink));
          }
          final Integer _tmp_6;
          if (_stmt.l0(_cursorIndexOfExpanded)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.Y(_cursorIndexOfExpanded));
          }
          _item.setExpanded(_tmp_6 == null ? null : _tmp_6 != 0);
          if (_stmt.l0(_cursorIndexOfTrackDeezerId)) {
            _item.setTrack_deezer_id(null);
          } else {
            // The track id keeps the full long, but the album and artist ids just below are
            // narrowed to int.
            _item.setTrack_deezer_id(_stmt.Y(_cursorIndexOfTrackDeezerId));
          }
          if (_stmt.l0(_cursorIndexOfAlbumDeezerId)) {
            _item.setAlbum_deezer_id(null);
          } else {
            _item.setAlbum_deezer_id((int) (_stmt.Y(_cursorIndexOfAlbumDeezerId)));
          }
          if (_stmt.l0(_cursorIndexOfArtistDeezerId)) {
            _item.setArtist_deezer_id(null);
          } else {
            _item.setArtist_deezer_id((int) (_stmt.Y(_cursorIndexOfArtistDeezerId)));
          }
          if (_stmt.l0(_cursorIndexOfMYear)) {
            _item.setMYear(null);
          } else {
            _item.setMYear((int) (_stmt.Y(_cursorIndexOfMYear)));
          }
          final Integer _tmp_7;
          if (_stmt.l0(_cursorIndexOfTrashed)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.Y(_cursorIndexOfTrashed));
          }
          _item.setTrashed(_tmp_7 == null ? null : _tmp_7 != 0);
          final Integer _tmp_8;
          if (_stmt.l0(_cursorIndexOfExplicitlyTrashed)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.Y(_cursorIndexOfExplicitlyTrashed));
          }
          _item.setExplicitlyTrashed(_tmp_8 == null ? null : _tmp_8 != 0);
          if (_stmt.l0(_cursorIndexOfTrackNumber)) {
            _item.setTrack_number(null);
          } else {
            _item.setTrack_number((int) (_stmt.Y(_cursorIndexOfTrackNumber)));
          }
          if (_stmt.l0(_cursorIndexOfStartPosition)) {
            _item.setStart_position(null);
          } else {
            // Start and end positions are kept as long values and are not compared with each other
            // or with the duration in this method.
            _item.setStart_position(_stmt.Y(_cursorIndexOfStartPosition));
          }
          if (_stmt.l0(_cursorIndexOfEndPosition)) {
            _item.setEnd_position(null);
          } else {
            _item.setEnd_position(_stmt.Y(_cursorIndexOfEndPosition));
          }
          if (_stmt.l0(_cursorIndexOfMainLink)) {
            _item.setMain_link(null);
          } else {
            _item.setMain_link(_stmt.s(_cursorIndexOfMainLink));
          }
          if (_stmt.l0(_cursorIndexOfDeviceMediaId)) {
            _item.setDeviceMediaId(null);
          } else {
            _item.setDeviceMediaId(_stmt.Y(_cursorIndexOfDeviceMediaId));
          }
          if (_stmt.l0(_cursorIndexOfDeviceFileId)) {
            _item.setDeviceFileId(null);
          } else {
            _item.setDeviceFileId(_stmt.Y(_cursorIndexOfDeviceFileId));
          }
          // directory_type has no null branch; the string value is passed to __toDirectoryType,
          // and that result is what the model gets.
          _item.setDirectoryType(__toDirectoryType(_stmt.s(_cursorIndexOfDirectoryType)));
          // last_seen_timestamp has no null branch either, so its value goes to the setter
          // directly.
          _item.setLastSeenTimestamp(_stmt.Y(_cursorIndexOfLastSeenTimestamp));
          if (_stmt.l0(_cursorIndexOfSampleRateInt)) {
            _item.setSampleRateInt(null);
          } else {
            _item.setSampleRateInt((int) (_stmt.Y(_cursorIndexOfSampleRateInt)));
          }
          if (_stmt.l0(_cursorIndexOfBitrateInt)) {
            _item.setBitrateInt(null);
          } else {
            _item.setBitrateInt((int) (_stmt.Y(_cursorIndexOfBitrateInt)));
          }
          if (_stmt.l0(_cursorIndexOfFormat)) {
            _item.setFormat(null);
          } else {
            _item.setFormat(_stmt.s(_cursorIndexOfFormat));
          }
          if (_stmt.l0(_cursorIndexOfSubDirCount)) {
            _item.setSubDirCount(null);
          } else {
            _item.setSubDirCount((int) (_stmt.Y(_cursorIndexOfSubDirCount)));
          }
          if (_stmt.l0(_cursorIndexOfAudioFileCount)) {
            _item.setAudioFileCount(null);
          } else {
            _item.setAudioFileCount((int) (_stmt.Y(_cursorIndexOfAudioFileCount)));
          }
          // rating is read without a null check and narrowed from long to int before it is stored.
          _item.setRating((int) (_stmt.Y(_cursorIndexOfRating)));
          if (_stmt.l0(_cursorIndexOfMLastModifiedDate)) {
            _item.setMLastModifiedDate(null);
          } else {
            _item.setMLastModifiedDate(_stmt.Y(_cursorIndexOfMLastModifiedDate));
          }
          _result.add(_item);
        }
      } finally {
        // Runs whether the loop finishes or throws partway, so the statement is always closed. On
        // an exception the partly filled list is never returned.
        _stmt.close();
      }
      return _result;
    } catch (Throwable undeclared$) {
      // Catches every Throwable, checked or not, from preparing, binding or reading, and throws
      // whatever rethrow$ produces from it.
      throw rethrow$(undeclared$);
    }
  }
}
