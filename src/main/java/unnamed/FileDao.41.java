/*
 * Reads from the Files table every folder row that is the direct parent of at least one row of
 * kind FILE on a given drive, and turns each row into a FileViewModel. A single static method does
 * the work: it binds the drive id into a nested query, resolves every column position by name
 * once, then walks the cursor and copies each column into the matching setter. The DAO instance is
 * passed in only so its shared DateConverter can turn stored numbers into dates. The statement is
 * always closed before the method returns or throws.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the converter and adapters shared by its queries; loadParentFolders reads from this
 * instance only the dateConverter field, through its dao argument.
 */
public final class FileDao{
   /**
    * Created once per FileDao and reused for every row, so each date column in every result goes
    * through the same conversion from a nullable Long.
    */
   public final DateConverter dateConverter = new DateConverter();
   public final FileEntityAdapter fileEntityAdapter;
   public final AppDatabase database;
   public final FileEntityAdapter fileEntityChangeAdapter;

   // Loads the folders that directly contain files of the given drive.
   public static final ArrayList loadParentFolders(final int driveId, final FileDao dao, final DatabaseConnection _connection) throws Exception {
      // The inner select collects each distinct parent_id of FILE rows on the drive, and the outer
      // select returns the full rows whose file_id is in that set. A folder holding ten files
      // therefore appears once. Folders that hold only other folders, and files themselves, are
      // never returned.
      final String _sql = "select * from Files where file_id in (select distinct parent_id from files where driveId=? and file_kind='FILE')";
      // The statement is opened before the try block, so the finally clause can close it on every
      // exit path, including a failed column lookup.
      final QueryCursor _stmt = _connection.prepare(_sql);

      try {
         // Position 1 is the only placeholder, the driveId in the inner query; the outer query is
         // filtered only through that subquery.
         _stmt.bindLong(1, (long)driveId);
         // All column positions are resolved by name once, before any row is read, so the order of
         // columns produced by select * does not matter. A missing column throws here, and the
         // finally block still closes the statement.
         int _cursorIndexOffId = CursorColumns.getColumnIndexOrThrow(_stmt, "fId");
         int _cursorIndexOfdt1 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt1");
         int _cursorIndexOfdt2 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt2");
         int _cursorIndexOfdt3 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt3");
         int _cursorIndexOfFileKind = CursorColumns.getColumnIndexOrThrow(_stmt, "file_kind");
         int _cursorIndexOfFileLink = CursorColumns.getColumnIndexOrThrow(_stmt, "file_link");
         int _cursorIndexOfDriveName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_name");
         int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_display_name");
         int _cursorIndexOfFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "file_id");
         int _cursorIndexOfFileName = CursorColumns.getColumnIndexOrThrow(_stmt, "file_name");
         int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndexOrThrow(_stmt, "file_mimeType");
         int _cursorIndexOfType = CursorColumns.getColumnIndexOrThrow(_stmt, "type");
         int _cursorIndexOfParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "parent_id");
         int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndexOrThrow(_stmt, "play_url");
         int _cursorIndexOfFileExt = CursorColumns.getColumnIndexOrThrow(_stmt, "file_ext");
         int _cursorIndexOfRoot = CursorColumns.getColumnIndexOrThrow(_stmt, "root");
         int _cursorIndexOfSize = CursorColumns.getColumnIndexOrThrow(_stmt, "size");
         int _cursorIndexOfTime = CursorColumns.getColumnIndexOrThrow(_stmt, "time");
         int _cursorIndexOfMAlbum = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbum");
         int _cursorIndexOfMAlbumID = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumID");
         int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
         int _cursorIndexOfMAlbumArtistID = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
         int _cursorIndexOfMAuthor = CursorColumns.getColumnIndexOrThrow(_stmt, "mAuthor");
         int _cursorIndexOfMComposer = CursorColumns.getColumnIndexOrThrow(_stmt, "mComposer");
         int _cursorIndexOfMWriter = CursorColumns.getColumnIndexOrThrow(_stmt, "mWriter");
         int _cursorIndexOfMArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtist");
         int _cursorIndexOfMArtistID = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtistID");
         int _cursorIndexOfMCloudId = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudId");
         int _cursorIndexOfMCloudName = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudName");
         int _cursorIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrate");
         int _cursorIndexOfSamplerate = CursorColumns.getColumnIndexOrThrow(_stmt, "samplerate");
         int _cursorIndexOfDriveId = CursorColumns.getColumnIndexOrThrow(_stmt, "driveId");
         int _cursorIndexOfMDurationMs = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationMs");
         int _cursorIndexOfMDurationString = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationString");
         int _cursorIndexOfMGenre = CursorColumns.getColumnIndexOrThrow(_stmt, "mGenre");
         int _cursorIndexOfColorId = CursorColumns.getColumnIndexOrThrow(_stmt, "color_id");
         int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
         int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsFolder");
         int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsUpdated");
         int _cursorIndexOfMParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "mParentId");
         int _cursorIndexOfMTitle = CursorColumns.getColumnIndexOrThrow(_stmt, "mTitle");
         int _cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
         int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
         int _cursorIndexOfUsername = CursorColumns.getColumnIndexOrThrow(_stmt, "username");
         int _cursorIndexOfPassword = CursorColumns.getColumnIndexOrThrow(_stmt, "password");
         int _cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
         int _cursorIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(_stmt, "expanded");
         int _cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "track_deezer_id");
         int _cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "album_deezer_id");
         int _cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
         int _cursorIndexOfMYear = CursorColumns.getColumnIndexOrThrow(_stmt, "mYear");
         int _cursorIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "trashed");
         int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
         int _cursorIndexOfTrackNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "track_number");
         int _cursorIndexOfStartPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "start_position");
         int _cursorIndexOfEndPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "end_position");
         int _cursorIndexOfMainLink = CursorColumns.getColumnIndexOrThrow(_stmt, "main_link");
         int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceMediaId");
         int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceFileId");
         int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(_stmt, "directory_type");
         int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
         int _cursorIndexOfSampleRateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "sampleRateInt");
         int _cursorIndexOfBitrateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrateInt");
         int _cursorIndexOfFormat = CursorColumns.getColumnIndexOrThrow(_stmt, "format");
         int _cursorIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(_stmt, "sub_dir_count");
         int _cursorIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(_stmt, "audio_file_count");
         int _cursorIndexOfRating = CursorColumns.getColumnIndexOrThrow(_stmt, "rating");
         int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
         // Starts empty, so a drive with no matching folders yields an empty list rather than
         // null.
         ArrayList parentFolders = new ArrayList();

         // Each step moves the cursor to the next row until it returns false; every row gets a
         // fresh FileViewModel, and no object is reused between rows.
         while(_stmt.step()) {
            FileViewModel _item = new FileViewModel();
            // fId is read with no null check and narrowed from long to int; a stored value above
            // the int range wraps, so 4294967297 becomes 1.
            _item.setFId((int)_stmt.getLong(_cursorIndexOffId));
            // Nullable columns follow one pattern: a SQL NULL reaches the setter as a null wrapper
            // rather than the 0 or empty text that a plain read would produce.
            if (_stmt.isNull(_cursorIndexOfdt1)) {
               _item.setDt1((Long)null);
            } else {
               _item.setDt1(_stmt.getLong(_cursorIndexOfdt1));
            }

            // dt2 is not stored as a date: its nullable number goes through the shared
            // DateConverter, and a NULL column hands null to the converter.
            _item.setDt2(dao.dateConverter.toDate(_stmt.isNull(_cursorIndexOfdt2) ? (Long)null : Long.valueOf(_stmt.getLong(_cursorIndexOfdt2))));
            if (_stmt.isNull(_cursorIndexOfdt3)) {
               _item.setDt3((String)null);
            } else {
               _item.setDt3(_stmt.getText(_cursorIndexOfdt3));
            }

            if (_stmt.isNull(_cursorIndexOfFileKind)) {
               _item.setFile_kind((String)null);
            } else {
               _item.setFile_kind(_stmt.getText(_cursorIndexOfFileKind));
            }

            if (_stmt.isNull(_cursorIndexOfFileLink)) {
               _item.setFile_link((String)null);
            } else {
               _item.setFile_link(_stmt.getText(_cursorIndexOfFileLink));
            }

            if (_stmt.isNull(_cursorIndexOfDriveName)) {
               _item.setDrive_name((String)null);
            } else {
               _item.setDrive_name(_stmt.getText(_cursorIndexOfDriveName));
            }

            if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
               _item.setDrive_display_name((String)null);
            } else {
               _item.setDrive_display_name(_stmt.getText(_cursorIndexOfDriveDisplayName));
            }

            if (_stmt.isNull(_cursorIndexOfFileId)) {
               _item.setFile_id((String)null);
            } else {
               _item.setFile_id(_stmt.getText(_cursorIndexOfFileId));
            }

            if (_stmt.isNull(_cursorIndexOfFileName)) {
               _item.setFile_name((String)null);
            } else {
               _item.setFile_name(_stmt.getText(_cursorIndexOfFileName));
            }

            if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
               _item.setFile_mimeType((String)null);
            } else {
               _item.setFile_mimeType(_stmt.getText(_cursorIndexOfFileMimeType));
            }

            if (_stmt.isNull(_cursorIndexOfType)) {
               _item.setType((String)null);
            } else {
               _item.setType(_stmt.getText(_cursorIndexOfType));
            }

            if (_stmt.isNull(_cursorIndexOfParentId)) {
               _item.setParent_id((String)null);
            } else {
               _item.setParent_id(_stmt.getText(_cursorIndexOfParentId));
            }

            if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
               _item.setPlay_url((String)null);
            } else {
               _item.setPlay_url(_stmt.getText(_cursorIndexOfPlayUrl));
            }

            if (_stmt.isNull(_cursorIndexOfFileExt)) {
               _item.setFile_ext((String)null);
            } else {
               _item.setFile_ext(_stmt.getText(_cursorIndexOfFileExt));
            }

            // Boolean columns are stored as integers and read in two steps: first as a nullable
            // Integer, then mapped to a Boolean.
            Integer rootValue;
            if (_stmt.isNull(_cursorIndexOfRoot)) {
               rootValue = null;
            } else {
               rootValue = (int)_stmt.getLong(_cursorIndexOfRoot);
            }

            // Any non-zero value counts as true, so both 1 and 2 give true, 0 gives false, and
            // NULL stays null, so an unknown flag is kept apart from false.
            _item.setRoot(rootValue != null ? Boolean.valueOf(rootValue != 0) : null);
            if (_stmt.isNull(_cursorIndexOfSize)) {
               _item.setSize((Long)null);
            } else {
               _item.setSize(_stmt.getLong(_cursorIndexOfSize));
            }

            // time is read into a nullable Long first so that the converter, not this method,
            // decides how a missing value becomes a date.
            Long timeValue;
            if (_stmt.isNull(_cursorIndexOfTime)) {
               timeValue = null;
            } else {
               timeValue = _stmt.getLong(_cursorIndexOfTime);
            }

            // time and dt2 are the only columns passed through the converter; dt1 and the other
            // numeric timestamps are copied as raw numbers.
            _item.setTime(dao.dateConverter.toDate(timeValue));
            if (_stmt.isNull(_cursorIndexOfMAlbum)) {
               _item.setMAlbum((String)null);
            } else {
               _item.setMAlbum(_stmt.getText(_cursorIndexOfMAlbum));
            }

            if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
               _item.setMAlbumID((Integer)null);
            } else {
               // Id and count columns read through getLong are narrowed to int the same way as
               // fId, so values outside the int range wrap instead of failing.
               _item.setMAlbumID((int)_stmt.getLong(_cursorIndexOfMAlbumID));
            }

            if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
               _item.setMAlbumArtist((String)null);
            } else {
               _item.setMAlbumArtist(_stmt.getText(_cursorIndexOfMAlbumArtist));
            }

            if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
               _item.setMAlbumArtistID((Integer)null);
            } else {
               _item.setMAlbumArtistID((int)_stmt.getLong(_cursorIndexOfMAlbumArtistID));
            }

            if (_stmt.isNull(_cursorIndexOfMAuthor)) {
               _item.setMAuthor((String)null);
            } else {
               _item.setMAuthor(_stmt.getText(_cursorIndexOfMAuthor));
            }

            if (_stmt.isNull(_cursorIndexOfMComposer)) {
               _item.setMComposer((String)null);
            } else {
               _item.setMComposer(_stmt.getText(_cursorIndexOfMComposer));
            }

            if (_stmt.isNull(_cursorIndexOfMWriter)) {
               _item.setMWriter((String)null);
            } else {
               _item.setMWriter(_stmt.getText(_cursorIndexOfMWriter));
            }

            if (_stmt.isNull(_cursorIndexOfMArtist)) {
               _item.setMArtist((String)null);
            } else {
               _item.setMArtist(_stmt.getText(_cursorIndexOfMArtist));
            }

            if (_stmt.isNull(_cursorIndexOfMArtistID)) {
               _item.setMArtistID((Integer)null);
            } else {
               _item.setMArtistID((int)_stmt.getLong(_cursorIndexOfMArtistID));
            }

            if (_stmt.isNull(_cursorIndexOfMCloudId)) {
               _item.setMCloudId((Integer)null);
            } else {
               _item.setMCloudId((int)_stmt.getLong(_cursorIndexOfMCloudId));
            }

            if (_stmt.isNull(_cursorIndexOfMCloudName)) {
               _item.setMCloudName((String)null);
            } else {
               _item.setMCloudName(_stmt.getText(_cursorIndexOfMCloudName));
            }

            if (_stmt.isNull(_cursorIndexOfBitrate)) {
               _item.setBitrate((String)null);
            } else {
               _item.setBitrate(_stmt.getText(_cursorIndexOfBitrate));
            }

            if (_stmt.isNull(_cursorIndexOfSamplerate)) {
               _item.setSamplerate((String)null);
            } else {
               _item.setSamplerate(_stmt.getText(_cursorIndexOfSamplerate));
            }

            if (_stmt.isNull(_cursorIndexOfDriveId)) {
               _item.setDriveId((Integer)null);
            } else {
               _item.setDriveId((int)_stmt.getLong(_cursorIndexOfDriveId));
            }

            if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
               _item.setMDurationMs((Long)null);
            } else {
               _item.setMDurationMs(_stmt.getLong(_cursorIndexOfMDurationMs));
            }

            if (_stmt.isNull(_cursorIndexOfMDurationString)) {
               _item.setMDurationString((String)null);
            } else {
               _item.setMDurationString(_stmt.getText(_cursorIndexOfMDurationString));
            }

            if (_stmt.isNull(_cursorIndexOfMGenre)) {
               _item.setMGenre((String)null);
            } else {
               _item.setMGenre(_stmt.getText(_cursorIndexOfMGenre));
            }

            if (_stmt.isNull(_cursorIndexOfColorId)) {
               _item.setColor_id((Integer)null);
            } else {
               _item.setColor_id((int)_stmt.getLong(_cursorIndexOfColorId));
            }

            // The download, folder, updated, expanded, trashed and explicitly-trashed flags all
            // use the same three-state rule as root.
            Integer isDownloadedValue;
            if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
               isDownloadedValue = null;
            } else {
               isDownloadedValue = (int)_stmt.getLong(_cursorIndexOfMIsDownloaded);
            }

            // mIsDownloaded is decided only by this column's integer; the method does not check
            // whether a file exists locally.
            _item.setMIsDownloaded(isDownloadedValue != null ? Boolean.valueOf(isDownloadedValue != 0) : null);
            Integer isFolderValue;
            if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
               isFolderValue = null;
            } else {
               isFolderValue = (int)_stmt.getLong(_cursorIndexOfMIsFolder);
            }

            // The folder flag comes from the stored column; the query does not require it to be
            // true for the returned parent rows.
            _item.setMIsFolder(isFolderValue != null ? Boolean.valueOf(isFolderValue != 0) : null);
            Integer isUpdatedValue;
            if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
               isUpdatedValue = null;
            } else {
               isUpdatedValue = (int)_stmt.getLong(_cursorIndexOfMIsUpdated);
            }

            _item.setMIsUpdated(isUpdatedValue != null ? Boolean.valueOf(isUpdatedValue != 0) : null);
            // mParentId keeps the full long width, unlike the int-narrowed id columns above, so
            // large values pass through unchanged.
            if (_stmt.isNull(_cursorIndexOfMParentId)) {
               _item.setMParentId((Long)null);
            } else {
               _item.setMParentId(_stmt.getLong(_cursorIndexOfMParentId));
            }

            if (_stmt.isNull(_cursorIndexOfMTitle)) {
               _item.setMTitle((String)null);
            } else {
               _item.setMTitle(_stmt.getText(_cursorIndexOfMTitle));
            }

            if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
               _item.setDetectedfilesNumber((Integer)null);
            } else {
               _item.setDetectedfilesNumber((int)_stmt.getLong(_cursorIndexOfDetectedfilesNumber));
            }

            if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
               _item.setTotalAudioFilesAmount((Integer)null);
            } else {
               _item.setTotalAudioFilesAmount((int)_stmt.getLong(_cursorIndexOfTotalAudioFilesAmount));
            }

            if (_stmt.isNull(_cursorIndexOfUsername)) {
               _item.setUsername((String)null);
            } else {
               _item.setUsername(_stmt.getText(_cursorIndexOfUsername));
            }

            // The password column is copied as text into the model, with the same NULL handling as
            // the other string columns.
            if (_stmt.isNull(_cursorIndexOfPassword)) {
               _item.setPassword((String)null);
            } else {
               _item.setPassword(_stmt.getText(_cursorIndexOfPassword));
            }

            if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
               _item.setThumbnailimage_link((String)null);
            } else {
               _item.setThumbnailimage_link(_stmt.getText(_cursorIndexOfThumbnailimageLink));
            }

            Integer expandedValue;
            if (_stmt.isNull(_cursorIndexOfExpanded)) {
               expandedValue = null;
            } else {
               expandedValue = (int)_stmt.getLong(_cursorIndexOfExpanded);
            }

            _item.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue != 0) : null);
            // The track id in this group keeps its full long value, while the album and artist ids
            // just below are narrowed to int.
            if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
               _item.setTrack_deezer_id((Long)null);
            } else {
               _item.setTrack_deezer_id(_stmt.getLong(_cursorIndexOfTrackDeezerId));
            }

            if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
               _item.setAlbum_deezer_id((Integer)null);
            } else {
               _item.setAlbum_deezer_id((int)_stmt.getLong(_cursorIndexOfAlbumDeezerId));
            }

            if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
               _item.setArtist_deezer_id((Integer)null);
            } else {
               _item.setArtist_deezer_id((int)_stmt.getLong(_cursorIndexOfArtistDeezerId));
            }

            if (_stmt.isNull(_cursorIndexOfMYear)) {
               _item.setMYear((Integer)null);
            } else {
               _item.setMYear((int)_stmt.getLong(_cursorIndexOfMYear));
            }

            Integer trashedValue;
            if (_stmt.isNull(_cursorIndexOfTrashed)) {
               trashedValue = null;
            } else {
               trashedValue = (int)_stmt.getLong(_cursorIndexOfTrashed);
            }

            _item.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue != 0) : null);
            Integer explicitlyTrashedValue;
            if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
               explicitlyTrashedValue = null;
            } else {
               explicitlyTrashedValue = (int)_stmt.getLong(_cursorIndexOfExplicitlyTrashed);
            }

            _item.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue != 0) : null);
            if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
               _item.setTrack_number((Integer)null);
            } else {
               _item.setTrack_number((int)_stmt.getLong(_cursorIndexOfTrackNumber));
            }

            // start_position and end_position are both kept as nullable longs, so either bound can
            // be missing independently of the other.
            if (_stmt.isNull(_cursorIndexOfStartPosition)) {
               _item.setStart_position((Long)null);
            } else {
               _item.setStart_position(_stmt.getLong(_cursorIndexOfStartPosition));
            }

            if (_stmt.isNull(_cursorIndexOfEndPosition)) {
               _item.setEnd_position((Long)null);
            } else {
               _item.setEnd_position(_stmt.getLong(_cursorIndexOfEndPosition));
            }

            if (_stmt.isNull(_cursorIndexOfMainLink)) {
               _item.setMain_link((String)null);
            } else {
               _item.setMain_link(_stmt.getText(_cursorIndexOfMainLink));
            }

            if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
               _item.setDeviceMediaId((Long)null);
            } else {
               _item.setDeviceMediaId(_stmt.getLong(_cursorIndexOfDeviceMediaId));
            }

            if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
               _item.setDeviceFileId((Long)null);
            } else {
               _item.setDeviceFileId(_stmt.getLong(_cursorIndexOfDeviceFileId));
            }

            // directory_type is read as text with no null check and handed straight to
            // toDirectoryType, which decides how the raw text, null included, becomes a directory
            // type.
            _item.setDirectoryType(toDirectoryType(_stmt.getText(_cursorIndexOfDirectoryType)));
            // last_seen_timestamp is read with no null check, so the setter always gets a plain
            // long and never a null wrapper.
            _item.setLastSeenTimestamp(_stmt.getLong(_cursorIndexOfLastSeenTimestamp));
            // The numeric sample rate and bitrate are read separately from the text columns
            // samplerate and bitrate above; both forms are set on the same model.
            if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
               _item.setSampleRateInt((Integer)null);
            } else {
               _item.setSampleRateInt((int)_stmt.getLong(_cursorIndexOfSampleRateInt));
            }

            if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
               _item.setBitrateInt((Integer)null);
            } else {
               _item.setBitrateInt((int)_stmt.getLong(_cursorIndexOfBitrateInt));
            }

            if (_stmt.isNull(_cursorIndexOfFormat)) {
               _item.setFormat((String)null);
            } else {
               _item.setFormat(_stmt.getText(_cursorIndexOfFormat));
            }

            if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
               _item.setSubDirCount((Integer)null);
            } else {
               _item.setSubDirCount((int)_stmt.getLong(_cursorIndexOfSubDirCount));
            }

            if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
               _item.setAudioFileCount((Integer)null);
            } else {
               _item.setAudioFileCount((int)_stmt.getLong(_cursorIndexOfAudioFileCount));
            }

            // rating is likewise read with no null check and narrowed to int, so the model always
            // gets a plain number.
            _item.setRating((int)_stmt.getLong(_cursorIndexOfRating));
            // mLastModifiedDate stays a raw nullable long and does not go through the
            // DateConverter.
            if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
               _item.setMLastModifiedDate((Long)null);
            } else {
               _item.setMLastModifiedDate(_stmt.getLong(_cursorIndexOfMLastModifiedDate));
            }

            // Rows are appended in the order the cursor returns them; the query has no order by
            // clause, so callers must not rely on any ordering.
            parentFolders.add(_item);
         }

         // The list is returned before the finally block runs, so by the time the caller sees it
         // the statement is already closed and no model still reads from it.
         return parentFolders;
      } finally {
         // Runs after a normal return and after any exception from binding, column lookup,
         // stepping or a setter, so the statement is released on every path.
         _stmt.close();
      }
   }
}
