package unnamed;

import android.database.Cursor;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchHistory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds one query and the DAO it runs against. Each loader opens a cursor through DbUtil, copies
 * every row into a new list, and closes the cursor in finally.
 */
public final class FileListLoader3 implements Callable {
   public final int queryType;
   public final FileDao fileDao;
   public final SqlQuery query;

   // Reads every row of the query into a FileViewModel.
   private final Object loadFileModels() {
      SqlQuery query = this.query;
      DateConverter dateConverter = fileDao.dateConverter;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<FileViewModel> arrayList;
      try {
         // All column indexes are looked up by name once, before the loop. The per-row reads then
         // use fixed positions, and the SELECT may list the columns in any order.
         int cursorIndexOfFId = CursorColumns.getColumnIndexOrThrow(useLocks, "fId");
         int cursorIndexOfDt1 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt1");
         int cursorIndexOfDt2 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt2");
         int cursorIndexOfDt3 = CursorColumns.getColumnIndexOrThrow(useLocks, "dt3");
         int cursorIndexOfFileKind = CursorColumns.getColumnIndexOrThrow(useLocks, "file_kind");
         int cursorIndexOfFileLink = CursorColumns.getColumnIndexOrThrow(useLocks, "file_link");
         int cursorIndexOfDriveName = CursorColumns.getColumnIndexOrThrow(useLocks, "drive_name");
         int cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndexOrThrow(useLocks, "drive_display_name");
         int cursorIndexOfFileId = CursorColumns.getColumnIndexOrThrow(useLocks, "file_id");
         int cursorIndexOfFileName = CursorColumns.getColumnIndexOrThrow(useLocks, "file_name");
         int cursorIndexOfFileMimeType = CursorColumns.getColumnIndexOrThrow(useLocks, "file_mimeType");
         int cursorIndexOfType = CursorColumns.getColumnIndexOrThrow(useLocks, "type");
         int cursorIndexOfParentId = CursorColumns.getColumnIndexOrThrow(useLocks, "parent_id");
         int cursorIndexOfPlayUrl = CursorColumns.getColumnIndexOrThrow(useLocks, "play_url");
         int cursorIndexOfFileExt = CursorColumns.getColumnIndexOrThrow(useLocks, "file_ext");
         int cursorIndexOfRoot = CursorColumns.getColumnIndexOrThrow(useLocks, "root");
         int cursorIndexOfSize = CursorColumns.getColumnIndexOrThrow(useLocks, "size");
         int cursorIndexOfTime = CursorColumns.getColumnIndexOrThrow(useLocks, "time");
         int cursorIndexOfAlbum = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbum");
         int cursorIndexOfAlbumId = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumID");
         int cursorIndexOfAlbumArtist = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumArtist");
         int cursorIndexOfAlbumArtistId = CursorColumns.getColumnIndexOrThrow(useLocks, "mAlbumArtistID");
         int cursorIndexOfAuthor = CursorColumns.getColumnIndexOrThrow(useLocks, "mAuthor");
         int cursorIndexOfComposer = CursorColumns.getColumnIndexOrThrow(useLocks, "mComposer");
         int cursorIndexOfWriter = CursorColumns.getColumnIndexOrThrow(useLocks, "mWriter");
         int cursorIndexOfArtist = CursorColumns.getColumnIndexOrThrow(useLocks, "mArtist");
         int cursorIndexOfArtistId = CursorColumns.getColumnIndexOrThrow(useLocks, "mArtistID");
         int cursorIndexOfCloudId = CursorColumns.getColumnIndexOrThrow(useLocks, "mCloudId");
         int cursorIndexOfCloudName = CursorColumns.getColumnIndexOrThrow(useLocks, "mCloudName");
         int cursorIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(useLocks, "bitrate");
         int cursorIndexOfSampleRate = CursorColumns.getColumnIndexOrThrow(useLocks, "samplerate");
         int cursorIndexOfDriveId = CursorColumns.getColumnIndexOrThrow(useLocks, "driveId");
         int cursorIndexOfDurationMs = CursorColumns.getColumnIndexOrThrow(useLocks, "mDurationMs");
         int cursorIndexOfDurationString = CursorColumns.getColumnIndexOrThrow(useLocks, "mDurationString");
         int cursorIndexOfGenre = CursorColumns.getColumnIndexOrThrow(useLocks, "mGenre");
         int cursorIndexOfColorId = CursorColumns.getColumnIndexOrThrow(useLocks, "color_id");
         int cursorIndexOfIsDownloaded = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsDownloaded");
         int cursorIndexOfIsFolder = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsFolder");
         int cursorIndexOfIsUpdated = CursorColumns.getColumnIndexOrThrow(useLocks, "mIsUpdated");
         int cursorIndexOfParentId2 = CursorColumns.getColumnIndexOrThrow(useLocks, "mParentId");
         int cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(useLocks, "mTitle");
         int cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(useLocks, "detectedfilesNumber");
         int cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(useLocks, "totalAudioFilesAmount");
         int cursorIndexOfUsername = CursorColumns.getColumnIndexOrThrow(useLocks, "username");
         int cursorIndexOfPassword = CursorColumns.getColumnIndexOrThrow(useLocks, "password");
         int cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndexOrThrow(useLocks, "thumbnailimage_link");
         int cursorIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(useLocks, "expanded");
         int cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "track_deezer_id");
         int cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "album_deezer_id");
         int cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndexOrThrow(useLocks, "artist_deezer_id");
         int cursorIndexOfMYear = CursorColumns.getColumnIndexOrThrow(useLocks, "mYear");
         int cursorIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(useLocks, "trashed");
         int cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(useLocks, "explicitlyTrashed");
         int cursorIndexOfTrackNumber = CursorColumns.getColumnIndexOrThrow(useLocks, "track_number");
         int cursorIndexOfStartPosition = CursorColumns.getColumnIndexOrThrow(useLocks, "start_position");
         int cursorIndexOfEndPosition = CursorColumns.getColumnIndexOrThrow(useLocks, "end_position");
         int cursorIndexOfMainLink = CursorColumns.getColumnIndexOrThrow(useLocks, "main_link");
         int cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndexOrThrow(useLocks, "deviceMediaId");
         int cursorIndexOfDeviceFileId = CursorColumns.getColumnIndexOrThrow(useLocks, "deviceFileId");
         int cursorIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(useLocks, "directory_type");
         int cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(useLocks, "last_seen_timestamp");
         int cursorIndexOfSampleRateInt = CursorColumns.getColumnIndexOrThrow(useLocks, "sampleRateInt");
         int cursorIndexOfBitrateInt = CursorColumns.getColumnIndexOrThrow(useLocks, "bitrateInt");
         int cursorIndexOfFormat = CursorColumns.getColumnIndexOrThrow(useLocks, "format");
         int cursorIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(useLocks, "sub_dir_count");
         int cursorIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(useLocks, "audio_file_count");
         int cursorIndexOfLastModifiedDate = CursorColumns.getColumnIndexOrThrow(useLocks, "mLastModifiedDate");
         // The list is presized to the row count. An empty result gives an empty list, never null.
         // If any read throws, the finally block still closes the cursor and the exception
         // propagates, so the return is skipped.
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            FileViewModel fileViewModel = new FileViewModel();
            // fId is read as a primitive int with no null check, because every row is expected to
            // carry an internal id.
            fileViewModel.internalId = useLocks.getInt(cursorIndexOfFId);
            // Each nullable column is checked with isNull first. Cursor getters are not required
            // to return anything particular for SQL NULL, so this is what keeps NULL distinct from
            // 0 or an empty value. dt1 is kept as a raw Long, while dt2 and time go through
            // DateConverter.
            fileViewModel.timestamp = useLocks.isNull(cursorIndexOfDt1) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDt1));
            Long l10 = useLocks.isNull(cursorIndexOfDt2) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDt2));
            // Calling getClass() on the converter makes a missing date converter fail with a
            // NullPointerException before each conversion, even though fromLong is called
            // statically.
            dateConverter.getClass();
            fileViewModel.date = DateConverter.fromLong(l10);
            fileViewModel.dateText = useLocks.isNull(cursorIndexOfDt3) ? null : useLocks.getString(cursorIndexOfDt3);
            fileViewModel.setKind(useLocks.isNull(cursorIndexOfFileKind) ? null : useLocks.getString(cursorIndexOfFileKind));
            fileViewModel.link = useLocks.isNull(cursorIndexOfFileLink) ? null : useLocks.getString(cursorIndexOfFileLink);
            fileViewModel.driveName = useLocks.isNull(cursorIndexOfDriveName) ? null : useLocks.getString(cursorIndexOfDriveName);
            fileViewModel.driveDisplayName = useLocks.isNull(cursorIndexOfDriveDisplayName) ? null : useLocks.getString(cursorIndexOfDriveDisplayName);
            fileViewModel.setFileId(useLocks.isNull(cursorIndexOfFileId) ? null : useLocks.getString(cursorIndexOfFileId));
            fileViewModel.setFileName(useLocks.isNull(cursorIndexOfFileName) ? null : useLocks.getString(cursorIndexOfFileName));
            fileViewModel.setMimeType(useLocks.isNull(cursorIndexOfFileMimeType) ? null : useLocks.getString(cursorIndexOfFileMimeType));
            fileViewModel.setTypeName(useLocks.isNull(cursorIndexOfType) ? null : useLocks.getString(cursorIndexOfType));
            fileViewModel.parentId = useLocks.isNull(cursorIndexOfParentId) ? null : useLocks.getString(cursorIndexOfParentId);
            fileViewModel.playUrl = useLocks.isNull(cursorIndexOfPlayUrl) ? null : useLocks.getString(cursorIndexOfPlayUrl);
            fileViewModel.setFileExtension(useLocks.isNull(cursorIndexOfFileExt) ? null : useLocks.getString(cursorIndexOfFileExt));
            Integer valueOf = useLocks.isNull(cursorIndexOfRoot) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfRoot));
            // A NULL root stays null rather than becoming false. Any nonzero integer counts as
            // true, so a stored 2 becomes true and a stored 0 becomes false.
            fileViewModel.setRoot(valueOf == null ? null : (valueOf.intValue() != 0));
            fileViewModel.setSize(useLocks.isNull(cursorIndexOfSize) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfSize)));
            Long l11 = useLocks.isNull(cursorIndexOfTime) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfTime));
            dateConverter.getClass();
            fileViewModel.setCreatedTime(DateConverter.fromLong(l11));
            fileViewModel.album = useLocks.isNull(cursorIndexOfAlbum) ? null : useLocks.getString(cursorIndexOfAlbum);
            fileViewModel.albumId = useLocks.isNull(cursorIndexOfAlbumId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumId));
            fileViewModel.albumArtist = useLocks.isNull(cursorIndexOfAlbumArtist) ? null : useLocks.getString(cursorIndexOfAlbumArtist);
            fileViewModel.albumArtistId = useLocks.isNull(cursorIndexOfAlbumArtistId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumArtistId));
            fileViewModel.author = useLocks.isNull(cursorIndexOfAuthor) ? null : useLocks.getString(cursorIndexOfAuthor);
            fileViewModel.composer = useLocks.isNull(cursorIndexOfComposer) ? null : useLocks.getString(cursorIndexOfComposer);
            fileViewModel.writer = useLocks.isNull(cursorIndexOfWriter) ? null : useLocks.getString(cursorIndexOfWriter);
            fileViewModel.artist = useLocks.isNull(cursorIndexOfArtist) ? null : useLocks.getString(cursorIndexOfArtist);
            fileViewModel.artistId = useLocks.isNull(cursorIndexOfArtistId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfArtistId));
            fileViewModel.cloudId = useLocks.isNull(cursorIndexOfCloudId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfCloudId));
            fileViewModel.cloudName = useLocks.isNull(cursorIndexOfCloudName) ? null : useLocks.getString(cursorIndexOfCloudName);
            // bitrate and samplerate are kept as strings. The integer forms are read from
            // bitrateInt and sampleRateInt further down.
            fileViewModel.bitrate = useLocks.isNull(cursorIndexOfBitrate) ? null : useLocks.getString(cursorIndexOfBitrate);
            fileViewModel.sampleRate = useLocks.isNull(cursorIndexOfSampleRate) ? null : useLocks.getString(cursorIndexOfSampleRate);
            fileViewModel.driveId = useLocks.isNull(cursorIndexOfDriveId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfDriveId));
            fileViewModel.durationMs = useLocks.isNull(cursorIndexOfDurationMs) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDurationMs));
            fileViewModel.durationString = useLocks.isNull(cursorIndexOfDurationString) ? null : useLocks.getString(cursorIndexOfDurationString);
            fileViewModel.genre = useLocks.isNull(cursorIndexOfGenre) ? null : useLocks.getString(cursorIndexOfGenre);
            fileViewModel.colorId = useLocks.isNull(cursorIndexOfColorId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfColorId));
            Integer valueOf2 = useLocks.isNull(cursorIndexOfIsDownloaded) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsDownloaded));
            // The same nullable-integer-to-Boolean rule applies here: NULL stays null, and zero
            // versus nonzero maps to false versus true.
            fileViewModel.downloaded = valueOf2 == null ? null : (valueOf2.intValue() != 0);
            Integer valueOf3 = useLocks.isNull(cursorIndexOfIsFolder) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsFolder));
            fileViewModel.folder = valueOf3 == null ? null : (valueOf3.intValue() != 0);
            Integer valueOf4 = useLocks.isNull(cursorIndexOfIsUpdated) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfIsUpdated));
            fileViewModel.updated = valueOf4 == null ? null : (valueOf4.intValue() != 0);
            // mParentId is a separate column from parent_id. It is read as a Long into
            // parentFolderId, while parent_id stays a String in parentId.
            fileViewModel.parentFolderId = useLocks.isNull(cursorIndexOfParentId2) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfParentId2));
            fileViewModel.title = useLocks.isNull(cursorIndexOfTitle) ? null : useLocks.getString(cursorIndexOfTitle);
            fileViewModel.detectedFilesCount = useLocks.isNull(cursorIndexOfDetectedfilesNumber) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfDetectedfilesNumber));
            fileViewModel.totalAudioFiles = useLocks.isNull(cursorIndexOfTotalAudioFilesAmount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTotalAudioFilesAmount));
            fileViewModel.username = useLocks.isNull(cursorIndexOfUsername) ? null : useLocks.getString(cursorIndexOfUsername);
            fileViewModel.password = useLocks.isNull(cursorIndexOfPassword) ? null : useLocks.getString(cursorIndexOfPassword);
            fileViewModel.thumbnailLink = useLocks.isNull(cursorIndexOfThumbnailimageLink) ? null : useLocks.getString(cursorIndexOfThumbnailimageLink);
            Integer valueOf5 = useLocks.isNull(cursorIndexOfExpanded) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfExpanded));
            fileViewModel.expanded = valueOf5 == null ? null : (valueOf5.intValue() != 0);
            fileViewModel.trackDeezerId = useLocks.isNull(cursorIndexOfTrackDeezerId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfTrackDeezerId));
            fileViewModel.albumDeezerId = useLocks.isNull(cursorIndexOfAlbumDeezerId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAlbumDeezerId));
            fileViewModel.artistDeezerId = useLocks.isNull(cursorIndexOfArtistDeezerId) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfArtistDeezerId));
            fileViewModel.year = useLocks.isNull(cursorIndexOfMYear) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfMYear));
            Integer valueOf6 = useLocks.isNull(cursorIndexOfTrashed) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTrashed));
            fileViewModel.setTrashed(valueOf6 == null ? null : (valueOf6.intValue() != 0));
            Integer valueOf7 = useLocks.isNull(cursorIndexOfExplicitlyTrashed) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfExplicitlyTrashed));
            fileViewModel.setExplicitlyTrashed(valueOf7 == null ? null : (valueOf7.intValue() != 0));
            fileViewModel.trackNumber = useLocks.isNull(cursorIndexOfTrackNumber) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfTrackNumber));
            fileViewModel.startPosition = useLocks.isNull(cursorIndexOfStartPosition) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfStartPosition));
            fileViewModel.endPosition = useLocks.isNull(cursorIndexOfEndPosition) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfEndPosition));
            fileViewModel.mainLink = useLocks.isNull(cursorIndexOfMainLink) ? null : useLocks.getString(cursorIndexOfMainLink);
            fileViewModel.deviceMediaId = useLocks.isNull(cursorIndexOfDeviceMediaId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDeviceMediaId));
            fileViewModel.deviceFileId = useLocks.isNull(cursorIndexOfDeviceFileId) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfDeviceFileId));
            // directory_type and last_seen_timestamp are the only columns besides fId read without
            // an isNull check. Whatever getString returns is passed straight to
            // stringToDirectoryType, and lastSeenTimestamp gets a primitive long.
            fileViewModel.directoryType = FileDao.stringToDirectoryType(useLocks.getString(cursorIndexOfDirectoryType));
            fileViewModel.lastSeenTimestamp = useLocks.getLong(cursorIndexOfLastSeenTimestamp);
            fileViewModel.sampleRateInt = useLocks.isNull(cursorIndexOfSampleRateInt) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfSampleRateInt));
            fileViewModel.bitrateInt = useLocks.isNull(cursorIndexOfBitrateInt) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfBitrateInt));
            fileViewModel.format = useLocks.isNull(cursorIndexOfFormat) ? null : useLocks.getString(cursorIndexOfFormat);
            fileViewModel.subDirCount = useLocks.isNull(cursorIndexOfSubDirCount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfSubDirCount));
            fileViewModel.audioFileCount = useLocks.isNull(cursorIndexOfAudioFileCount) ? null : Integer.valueOf(useLocks.getInt(cursorIndexOfAudioFileCount));
            fileViewModel.lastModifiedDate = useLocks.isNull(cursorIndexOfLastModifiedDate) ? null : Long.valueOf(useLocks.getLong(cursorIndexOfLastModifiedDate));
            // Rows are added in cursor order, so the list keeps whatever ordering the SQL applied.
            arrayList.add(fileViewModel);
         }
      } finally {
         useLocks.close();
      }
      return arrayList;
   }

   // Reads the first column of each row as an integer.
   private final Object loadIntegerIds() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<Integer> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // Only position 0 is read. The query's first selected column must be the integer, and
            // its name is ignored.
            arrayList.add(useLocks.getInt(0));
         }
      } finally {
         useLocks.close();
         // The query is released only after the cursor is closed. Both happen in finally, so they
         // run whether the loop completes or throws.
         query.release();
      }
      return arrayList;
   }

   /**
    * Builds one SearchHistory per row from the id, query and timestamp columns, which are resolved
    * by name.
    */
   private final Object loadSearchHistory() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<SearchHistory> arrayList;
      try {
         int searchHistoryIdIndex = CursorColumns.getColumnIndexOrThrow(useLocks, "id");
         int cursorIndexOfQuery = CursorColumns.getColumnIndexOrThrow(useLocks, "query");
         int cursorIndexOfTimestamp = CursorColumns.getColumnIndexOrThrow(useLocks, "timestamp");
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            int searchHistoryId = useLocks.getInt(searchHistoryIdIndex);
            // No isNull checks are made here, so a NULL query or timestamp goes through whatever
            // the cursor getter returns.
            String searchQuery = useLocks.getString(cursorIndexOfQuery);
            long timestamp = useLocks.getLong(cursorIndexOfTimestamp);
            arrayList.add(new SearchHistory(searchHistoryId, searchQuery, timestamp));
         }
      } finally {
         useLocks.close();
      }
      return arrayList;
   }

   // Reads the first column of each row as a string.
   private final Object loadStrings() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<String> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // Only position 0 is read. The query's first selected column must hold the string, and
            // a SQL NULL there is added as whatever getString returns.
            arrayList.add(useLocks.getString(0));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

   /**
    * Builds one NameCount2 per row, pairing the first column as a string with the second as an
    * int.
    */
   private final Object loadNameCounts() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<NameCount2> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // The columns are read by position, so the query must select the name first and the
            // count second. Swapping them in the SQL would mismatch the pair.
            String name = useLocks.getString(0);
            int count = useLocks.getInt(1);
            arrayList.add(new NameCount2(name, count));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }

   /**
    * Builds one KindCount per row, pairing the first column as a string with the second as an int.
    */
   private final Object loadKindCounts() {
      SqlQuery query = this.query;
      AppDatabase_Impl database = fileDao.database;
      Cursor useLocks = DbUtil.query(database, query, false);
      ArrayList<KindCount> arrayList;
      try {
         arrayList = new ArrayList<>(useLocks.getCount());
         while (useLocks.moveToNext()) {
            // The columns are read by position, so the query must select the kind first and the
            // count second.
            String kind = useLocks.getString(0);
            int count = useLocks.getInt(1);
            arrayList.add(new KindCount(kind, count));
         }
      } finally {
         useLocks.close();
         query.release();
      }
      return arrayList;
   }
}
