/*
 * Reads the rows of a join between the Files and CurrentQueue tables and turns each one into a
 * FileViewModel, keeping the order of the queue. The static loadCurrentQueue takes a dao only to
 * borrow its shared dateConverter, plus an open DbConnection that it does not close. It prepares
 * one statement and looks up every column index by name once. It then steps through the rows,
 * copying each column into the matching setter behind a null guard, and closes the statement in a
 * finally block. The result is a new list that the caller owns, holding one item per joined row.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
  /**
   * One converter per dao instance. loadCurrentQueue reads it once and uses it for exactly two
   * columns, dt2 and time, turning the stored long into the type that setDt2 and setTime take.
   */
  public final DateConverter dateConverter = new DateConverter();

  public final FileEntityAdapter __deleteAdapterOfFileEntity;

  public final FileEntityAdapter __updateAdapterOfFileEntity;

  // Reads every file of the current queue, joined with its queue entry and ordered by queue position.
  public static final ArrayList<FileViewModel> loadCurrentQueue(FileDao dao, DbConnection connection) throws Exception {
    // The converter is copied into a local before the statement is prepared, so every row in this
    // call goes through the same instance and the loop never reads the dao again.
    final DateConverter __dateConverter = dao.dateConverter;
    // The inner join keeps only files that have a queue entry whose track_id equals their fId, and
    // queue entries with no matching file. A file queued twice yields two rows and so two separate
    // FileViewModel objects. The order follows CurrentQueue.id ascending, not the file id.
    final String _sql = "SELECT * FROM Files INNER JOIN CurrentQueue on fId=track_id ORDER BY CurrentQueue.id";
    // The statement is prepared before the try, so if prepare throws there is nothing to close
    // yet. The connection passed in is only used here, never closed; the caller keeps ownership of
    // it.
    final DbStatement _stmt = connection.prepare(_sql);
    // Everything after prepare runs inside this try, so the finally block closes the statement
    // whether the method returns normally or a column lookup, row read or setter throws partway
    // through the rows.
    try {
      // Every index is resolved by column name before the first row is read. The row loop
      // therefore depends only on these names and not on the column order that SELECT * produces.
      // Columns of the join that are never looked up here, such as the queue's own id and
      // track_id, are ignored.
      final int _columnIndexOfFId = StatementUtil.getColumnIndexOrThrow(_stmt, "fId");
      final int _columnIndexOfDt1 = StatementUtil.getColumnIndexOrThrow(_stmt, "dt1");
      final int _columnIndexOfDt2 = StatementUtil.getColumnIndexOrThrow(_stmt, "dt2");
      final int _columnIndexOfDt3 = StatementUtil.getColumnIndexOrThrow(_stmt, "dt3");
      final int _columnIndexOfFileKind = StatementUtil.getColumnIndexOrThrow(_stmt, "file_kind");
      final int _columnIndexOfFileLink = StatementUtil.getColumnIndexOrThrow(_stmt, "file_link");
      final int _columnIndexOfDriveName = StatementUtil.getColumnIndexOrThrow(_stmt, "drive_name");
      final int _columnIndexOfDriveDisplayName = StatementUtil.getColumnIndexOrThrow(_stmt, "drive_display_name");
      final int _columnIndexOfFileId = StatementUtil.getColumnIndexOrThrow(_stmt, "file_id");
      final int _columnIndexOfFileName = StatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
      final int _columnIndexOfFileMimeType = StatementUtil.getColumnIndexOrThrow(_stmt, "file_mimeType");
      final int _columnIndexOfType = StatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfParentId = StatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
      final int _columnIndexOfPlayUrl = StatementUtil.getColumnIndexOrThrow(_stmt, "play_url");
      final int _columnIndexOfFileExt = StatementUtil.getColumnIndexOrThrow(_stmt, "file_ext");
      final int _columnIndexOfRoot = StatementUtil.getColumnIndexOrThrow(_stmt, "root");
      final int _columnIndexOfSize = StatementUtil.getColumnIndexOrThrow(_stmt, "size");
      final int _columnIndexOfTime = StatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfMAlbum = StatementUtil.getColumnIndexOrThrow(_stmt, "mAlbum");
      final int _columnIndexOfMAlbumID = StatementUtil.getColumnIndexOrThrow(_stmt, "mAlbumID");
      final int _columnIndexOfMAlbumArtist = StatementUtil.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
      final int _columnIndexOfMAlbumArtistID = StatementUtil.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
      final int _columnIndexOfMAuthor = StatementUtil.getColumnIndexOrThrow(_stmt, "mAuthor");
      final int _columnIndexOfMComposer = StatementUtil.getColumnIndexOrThrow(_stmt, "mComposer");
      final int _columnIndexOfMWriter = StatementUtil.getColumnIndexOrThrow(_stmt, "mWriter");
      final int _columnIndexOfMArtist = StatementUtil.getColumnIndexOrThrow(_stmt, "mArtist");
      final int _columnIndexOfMArtistID = StatementUtil.getColumnIndexOrThrow(_stmt, "mArtistID");
      final int _columnIndexOfMCloudId = StatementUtil.getColumnIndexOrThrow(_stmt, "mCloudId");
      final int _columnIndexOfMCloudName = StatementUtil.getColumnIndexOrThrow(_stmt, "mCloudName");
      final int _columnIndexOfBitrate = StatementUtil.getColumnIndexOrThrow(_stmt, "bitrate");
      final int _columnIndexOfSamplerate = StatementUtil.getColumnIndexOrThrow(_stmt, "samplerate");
      final int _columnIndexOfDriveId = StatementUtil.getColumnIndexOrThrow(_stmt, "driveId");
      final int _columnIndexOfMDurationMs = StatementUtil.getColumnIndexOrThrow(_stmt, "mDurationMs");
      final int _columnIndexOfMDurationString = StatementUtil.getColumnIndexOrThrow(_stmt, "mDurationString");
      final int _columnIndexOfMGenre = StatementUtil.getColumnIndexOrThrow(_stmt, "mGenre");
      final int _columnIndexOfColorId = StatementUtil.getColumnIndexOrThrow(_stmt, "color_id");
      final int _columnIndexOfMIsDownloaded = StatementUtil.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
      final int _columnIndexOfMIsFolder = StatementUtil.getColumnIndexOrThrow(_stmt, "mIsFolder");
      final int _columnIndexOfMIsUpdated = StatementUtil.getColumnIndexOrThrow(_stmt, "mIsUpdated");
      final int _columnIndexOfMParentId = StatementUtil.getColumnIndexOrThrow(_stmt, "mParentId");
      final int _columnIndexOfMTitle = StatementUtil.getColumnIndexOrThrow(_stmt, "mTitle");
      final int _columnIndexOfDetectedfilesNumber = StatementUtil.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
      final int _columnIndexOfTotalAudioFilesAmount = StatementUtil.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
      final int _columnIndexOfUsername = StatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfPassword = StatementUtil.getColumnIndexOrThrow(_stmt, "password");
      final int _columnIndexOfThumbnailimageLink = StatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
      final int _columnIndexOfExpanded = StatementUtil.getColumnIndexOrThrow(_stmt, "expanded");
      final int _columnIndexOfTrackDeezerId = StatementUtil.getColumnIndexOrThrow(_stmt, "track_deezer_id");
      final int _columnIndexOfAlbumDeezerId = StatementUtil.getColumnIndexOrThrow(_stmt, "album_deezer_id");
      final int _columnIndexOfArtistDeezerId = StatementUtil.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
      final int _columnIndexOfMYear = StatementUtil.getColumnIndexOrThrow(_stmt, "mYear");
      final int _columnIndexOfTrashed = StatementUtil.getColumnIndexOrThrow(_stmt, "trashed");
      final int _columnIndexOfExplicitlyTrashed = StatementUtil.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
      final int _columnIndexOfTrackNumber = StatementUtil.getColumnIndexOrThrow(_stmt, "track_number");
      final int _columnIndexOfStartPosition = StatementUtil.getColumnIndexOrThrow(_stmt, "start_position");
      final int _columnIndexOfEndPosition = StatementUtil.getColumnIndexOrThrow(_stmt, "end_position");
      final int _columnIndexOfMainLink = StatementUtil.getColumnIndexOrThrow(_stmt, "main_link");
      final int _columnIndexOfDeviceMediaId = StatementUtil.getColumnIndexOrThrow(_stmt, "deviceMediaId");
      final int _columnIndexOfDeviceFileId = StatementUtil.getColumnIndexOrThrow(_stmt, "deviceFileId");
      final int _columnIndexOfDirectoryType = StatementUtil.getColumnIndexOrThrow(_stmt, "directory_type");
      final int _columnIndexOfLastSeenTimestamp = StatementUtil.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
      final int _columnIndexOfSampleRateInt = StatementUtil.getColumnIndexOrThrow(_stmt, "sampleRateInt");
      final int _columnIndexOfBitrateInt = StatementUtil.getColumnIndexOrThrow(_stmt, "bitrateInt");
      final int _columnIndexOfFormat = StatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfSubDirCount = StatementUtil.getColumnIndexOrThrow(_stmt, "sub_dir_count");
      final int _columnIndexOfAudioFileCount = StatementUtil.getColumnIndexOrThrow(_stmt, "audio_file_count");
      final int _columnIndexOfRating = StatementUtil.getColumnIndexOrThrow(_stmt, "rating");
      final int _columnIndexOfMLastModifiedDate = StatementUtil.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
      // The list starts empty and only grows inside the loop, so a queue with no joined rows
      // returns an empty list, never null.
      final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
      // Each call to step moves to the next row and returns false once rows run out. A fresh
      // FileViewModel is built per row, so items never share state with one another.
      while (_stmt.step()) {
        final FileViewModel _item;
        _item = new FileViewModel();
        final int _tmpFId;
        // fId is read with no null guard and narrowed from long to int, keeping only the low 32
        // bits; for example, a stored 4294967297 would become 1.
        _tmpFId = (int) (_stmt.getLong(_columnIndexOfFId));
        _item.setFId(_tmpFId);
        final Long _tmpDt1;
        // The isNull check must come before the read because getLong hands back a primitive long,
        // which cannot carry SQL NULL. Checking first lets the boxed Long stay null rather than
        // turning an absent value into a number. Almost every nullable column below repeats this
        // guard.
        if (_stmt.isNull(_columnIndexOfDt1)) {
          _tmpDt1 = null;
        } else {
          _tmpDt1 = _stmt.getLong(_columnIndexOfDt1);
        }
        // dt1 goes to its setter as the raw Long. Only dt2 and time are passed through the date
        // converter.
        _item.setDt1(_tmpDt1);
        final Long _tmp;
        if (_stmt.isNull(_columnIndexOfDt2)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_columnIndexOfDt2);
        }
        // The possibly-null Long is handed to toDate unchanged, so whatever DateConverter does
        // with null decides what setDt2 receives for a NULL column.
        _item.setDt2(__dateConverter.toDate(_tmp));
        final String _tmpDt3;
        if (_stmt.isNull(_columnIndexOfDt3)) {
          _tmpDt3 = null;
        } else {
          // Text columns use the same guard with getText, so a NULL column gives a null String and
          // is kept apart from an empty one.
          _tmpDt3 = _stmt.getText(_columnIndexOfDt3);
        }
        _item.setDt3(_tmpDt3);
        final String _tmpFile_kind;
        if (_stmt.isNull(_columnIndexOfFileKind)) {
          _tmpFile_kind = null;
        } else {
          _tmpFile_kind = _stmt.getText(_columnIndexOfFileKind);
        }
        // Each column is copied as soon as it is read, so if a setter throws, the item being built
        // is dropped and the list built so far is never returned.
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
        final Integer _tmp_1;
        // Boolean columns are stored as integers and decoded in two steps: first to a nullable
        // Integer, then to a nullable Boolean.
        if (_stmt.isNull(_columnIndexOfRoot)) {
          _tmp_1 = null;
        } else {
          // The narrowing cast happens before the zero test, so a stored 4294967296 would narrow
          // to 0 and decode as false.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRoot));
        }
        final Boolean _tmpRoot;
        if (_tmp_1 == null) {
          _tmpRoot = null;
        } else {
          // Any nonzero value counts as true, so 1, 2 and -1 all give true and only 0 gives false.
          // A NULL column stays null, which gives three states instead of two.
          _tmpRoot = _tmp_1 != 0;
        }
        _item.setRoot(_tmpRoot);
        final Long _tmpSize;
        if (_stmt.isNull(_columnIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _stmt.getLong(_columnIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final Long _tmp_2;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfTime);
        }
        // time is decoded the same way as dt2: a nullable Long passed straight to toDate.
        _item.setTime(__dateConverter.toDate(_tmp_2));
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
          // Integer-typed columns are read as long and narrowed to int, so values outside the int
          // range wrap instead of failing.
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
          // bitrate and samplerate are read as text here. The separate bitrateInt and
          // sampleRateInt columns further down are read as integers, and the two forms are set
          // independently, with nothing converting one into the other.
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
        final Integer _tmpColor_id;
        if (_stmt.isNull(_columnIndexOfColorId)) {
          _tmpColor_id = null;
        } else {
          _tmpColor_id = (int) (_stmt.getLong(_columnIndexOfColorId));
        }
        _item.setColor_id(_tmpColor_id);
        final Integer _tmp_3;
        // mIsDownloaded, and after it mIsFolder, mIsUpdated, expanded, trashed and
        // explicitlyTrashed, all use the same two-step decode: NULL stays null, 0 gives false and
        // any other value gives true.
        if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
        }
        final Boolean _tmpMIsDownloaded;
        if (_tmp_3 == null) {
          _tmpMIsDownloaded = null;
        } else {
          _tmpMIsDownloaded = _tmp_3 != 0;
        }
        _item.setMIsDownloaded(_tmpMIsDownloaded);
        final Integer _tmp_4;
        if (_stmt.isNull(_columnIndexOfMIsFolder)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
        }
        final Boolean _tmpMIsFolder;
        if (_tmp_4 == null) {
          _tmpMIsFolder = null;
        } else {
          _tmpMIsFolder = _tmp_4 != 0;
        }
        _item.setMIsFolder(_tmpMIsFolder);
        final Integer _tmp_5;
        if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
        }
        final Boolean _tmpMIsUpdated;
        if (_tmp_5 == null) {
          _tmpMIsUpdated = null;
        } else {
          _tmpMIsUpdated = _tmp_5 != 0;
        }
        _item.setMIsUpdated(_tmpMIsUpdated);
        final Long _tmpMParentId;
        if (_stmt.isNull(_columnIndexOfMParentId)) {
          _tmpMParentId = null;
        } else {
          // mParentId is kept as a full Long, while the text parent_id column read earlier is set
          // separately; both are copied without being compared.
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
          // Count columns such as detectedfilesNumber and totalAudioFilesAmount keep NULL as null
          // rather than defaulting to zero, so callers have to allow for a missing count.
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
        final Integer _tmp_6;
        if (_stmt.isNull(_columnIndexOfExpanded)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfExpanded));
        }
        final Boolean _tmpExpanded;
        if (_tmp_6 == null) {
          _tmpExpanded = null;
        } else {
          _tmpExpanded = _tmp_6 != 0;
        }
        _item.setExpanded(_tmpExpanded);
        final Long _tmpTrack_deezer_id;
        if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
          _tmpTrack_deezer_id = null;
        } else {
          // The track id column is kept as a full Long, whereas the album and artist id columns
          // that follow are narrowed to Integer.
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
        final Integer _tmp_7;
        if (_stmt.isNull(_columnIndexOfTrashed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfTrashed));
        }
        final Boolean _tmpTrashed;
        if (_tmp_7 == null) {
          _tmpTrashed = null;
        } else {
          _tmpTrashed = _tmp_7 != 0;
        }
        _item.setTrashed(_tmpTrashed);
        final Integer _tmp_8;
        if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
        }
        final Boolean _tmpExplicitlyTrashed;
        if (_tmp_8 == null) {
          _tmpExplicitlyTrashed = null;
        } else {
          _tmpExplicitlyTrashed = _tmp_8 != 0;
        }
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
          // start_position and end_position are copied independently as nullable Longs. Nothing
          // here checks that start comes before end, or that either one is present.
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
        final String _tmp_9;
        // directory_type is read with no isNull check, and the raw text goes straight to
        // __DirectoryType_stringToEnum. How a NULL or unknown value turns into an enum constant is
        // decided entirely by that helper.
        _tmp_9 = _stmt.getText(_columnIndexOfDirectoryType);
        _item.setDirectoryType(__DirectoryType_stringToEnum(_tmp_9));
        final long _tmp_10;
        // last_seen_timestamp is read as a primitive long with no null guard, so
        // setLastSeenTimestamp always gets a plain number and never null.
        _tmp_10 = _stmt.getLong(_columnIndexOfLastSeenTimestamp);
        _item.setLastSeenTimestamp(_tmp_10);
        final Integer _tmpSampleRateInt;
        if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
          _tmpSampleRateInt = null;
        } else {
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
        // rating has no null guard either and is narrowed straight to int, so the item's rating is
        // always set to some int value.
        _item.setRating((int) (_stmt.getLong(_columnIndexOfRating)));
        final Long _tmpMLastModifiedDate;
        if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
          _tmpMLastModifiedDate = null;
        } else {
          // mLastModifiedDate stays a raw nullable Long and is not passed through the date
          // converter, unlike dt2 and time.
          _tmpMLastModifiedDate = _stmt.getLong(_columnIndexOfMLastModifiedDate);
        }
        _item.setMLastModifiedDate(_tmpMLastModifiedDate);
        // Items are appended in step order, so index 0 is the row with the lowest CurrentQueue.id,
        // and the list position follows the queue order given by the SQL.
        _result.add(_item);
      }
      // The return happens inside the try, so the list is built completely before the finally
      // block runs and closes the statement.
      return _result;
    } finally {
      // close runs on every exit path. If close itself throws, Java lets that exception replace
      // the pending return value or any exception already thrown in the try.
      _stmt.close();
    }
  }
}
