/*
 * Runs a caller-supplied SQL query on a prepared statement and turns each result row into a
 * FileViewModel. queryFiles2 binds a list of integer ids to the first placeholders, then binds one
 * optional filter value to the two placeholders after them. It looks up every result column's
 * index by name once, before stepping through the rows. Each row is mapped column by column: SQL
 * NULL becomes null, integer flag columns become Boolean, and the dt2 and time columns go through
 * the DateConverter of the FileDao passed in. The statement is closed in every case before the
 * list is returned or a failure leaves the method.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the DateConverter that queryFiles2 reads through its FileDao argument; the query method is
 * static, so it reaches this instance state only through that parameter.
 */
public final class FileDao {
  public final DbHelper executor;
  public final MediaEntityInsertionAdapter cacheDatabase;
  public final MediaEntityInsertionAdapter mDatabase;
  /**
   * Built once per FileDao, so every queryFiles2 call given the same instance shares this one
   * converter for the dt2 and time columns of every row.
   */
  public final DateConverter dateConverter = new DateConverter();

  public final DbHelper fileCache;

  /**
   * Preconditions: objects holds only Number elements, idCount equals objects.size(), and sql has
   * exactly idCount + 2 placeholders, ids first and then the two filter slots. Returns a new list
   * in cursor order, which is empty when the query yields no rows. Example: ids [10, 20] with
   * idCount 2 bind placeholders 1 and 2, and the filter goes to 3 and 4.
   */
  public static final ArrayList queryFiles2(String sql, ArrayList objects, int idCount, Integer filterValue, FileDao of, DatabaseConnection _connection) {
    try {
       // The converter is read before anything else, so a null `of` fails here, before the
       // connection is checked or a statement is prepared; that failure is caught at the bottom
       // and passed to rethrow.
       DateConverter dateConverter = of.dateConverter;
       // The connection is checked before prepare is called, so a null connection never reaches
       // statement creation.
       NullChecks.checkParameterNotNull(_connection, "_connection");
       // prepare runs outside the inner try, so if it fails there is no statement to close; from
       // the next try onward, the finally block closes the statement on every path.
       DbCursor _stmt = _connection.prepare(sql);
       ArrayList queryDao9_result;

       try {
          // Ids are bound in iteration order to placeholders 1..n, because SQL parameter indices
          // start at 1. An element that is not a Number throws ClassCastException, and the finally
          // block still closes the statement.
          Iterator objectIterator = objects.iterator();
          // Running placeholder index. After the loop it equals objects.size() + 1, which matches
          // the index the filter bindings below compute from idCount only when idCount is the list
          // size.
          int INTEGER = 1;

          while(objectIterator.hasNext()) {
             _stmt.bindInt(INTEGER, ((Number) objectIterator.next()).intValue());
             ++INTEGER;
          }

          // The same optional value is bound to the two placeholders that follow the id list.
          int sqlParamIteratorA0 = idCount + 1;

          // Example: with 3 ids and filterValue 7, placeholders 4 and 5 both receive 7; with
          // filterValue null, both receive SQL NULL instead.
          if (filterValue == null)
             _stmt.bindNull(sqlParamIteratorA0);
          else
             _stmt.bindInt(sqlParamIteratorA0, filterValue);


          // This index comes from idCount, not from the running index above. If idCount is smaller
          // than the list, the filter rebinds an id slot, and if it is larger, some placeholders
          // between the ids and the filter are left unbound.
          int sqlParamIteratorA1 = idCount + 2;

          if (filterValue == null)
             _stmt.bindNull(sqlParamIteratorA1);
          else
             _stmt.bindInt(sqlParamIteratorA1, filterValue);


          // Every column index is resolved by name once, before the row loop, so the per-row work
          // is only index-based reads. The query's result set must expose these exact column
          // names.
          int queryDao9_cursorIndexOfFId = CursorUtil.getColumnIndex(_stmt, "fId");
          int queryDao9_cursorIndexOfDt1 = CursorUtil.getColumnIndex(_stmt, "dt1");
          int queryDao9_cursorIndexOfDt2 = CursorUtil.getColumnIndex(_stmt, "dt2");
          int queryDao9_cursorIndexOfDt3 = CursorUtil.getColumnIndex(_stmt, "dt3");
          int queryDao9_cursorIndexOfFileKind = CursorUtil.getColumnIndex(_stmt, "file_kind");
          int queryDao9_cursorIndexOfFileLink = CursorUtil.getColumnIndex(_stmt, "file_link");

          int queryDao9_cursorIndexOfDriveName = CursorUtil.getColumnIndex(_stmt, "drive_name");
          int queryDao9_cursorIndexOfDriveDisplayName = CursorUtil.getColumnIndex(_stmt, "drive_display_name");
          int queryDao9_cursorIndexOfFileId = CursorUtil.getColumnIndex(_stmt, "file_id");
          int queryDao9_cursorIndexOfFileName = CursorUtil.getColumnIndex(_stmt, "file_name");
          int queryDao9_cursorIndexOfFileMimeType = CursorUtil.getColumnIndex(_stmt, "file_mimeType");
          int queryDao9_cursorIndexOfType = CursorUtil.getColumnIndex(_stmt, "type");

          int queryDao9_cursorIndexOfParentId = CursorUtil.getColumnIndex(_stmt, "parent_id");
          int queryDao9_cursorIndexOfPlayUrl = CursorUtil.getColumnIndex(_stmt, "play_url");
          int queryDao9_cursorIndexOfFileExt = CursorUtil.getColumnIndex(_stmt, "file_ext");
          int queryDao9_cursorIndexOfRoot = CursorUtil.getColumnIndex(_stmt, "root");
          int queryDao9_cursorIndexOfSize = CursorUtil.getColumnIndex(_stmt, "size");
          int queryDao9_cursorIndexOfTime = CursorUtil.getColumnIndex(_stmt, "time");

          int queryDao9_cursorIndexOfMAlbum = CursorUtil.getColumnIndex(_stmt, "mAlbum");
          int queryDao9_cursorIndexOfMAlbumID = CursorUtil.getColumnIndex(_stmt, "mAlbumID");
          int queryDao9_cursorIndexOfMAlbumArtist = CursorUtil.getColumnIndex(_stmt, "mAlbumArtist");
          int queryDao9_cursorIndexOfMAlbumArtistID = CursorUtil.getColumnIndex(_stmt, "mAlbumArtistID");
          int queryDao9_cursorIndexOfMAuthor = CursorUtil.getColumnIndex(_stmt, "mAuthor");
          int queryDao9_cursorIndexOfMComposer = CursorUtil.getColumnIndex(_stmt, "mComposer");

          int queryDao9_cursorIndexOfMWriter = CursorUtil.getColumnIndex(_stmt, "mWriter");
          int queryDao9_cursorIndexOfMArtist = CursorUtil.getColumnIndex(_stmt, "mArtist");
          int queryDao9_cursorIndexOfMArtistID = CursorUtil.getColumnIndex(_stmt, "mArtistID");
          int queryDao9_cursorIndexOfMCloudId = CursorUtil.getColumnIndex(_stmt, "mCloudId");
          int queryDao9_cursorIndexOfMCloudName = CursorUtil.getColumnIndex(_stmt, "mCloudName");
          int queryDao9_cursorIndexOfBitrate = CursorUtil.getColumnIndex(_stmt, "bitrate");
          int queryDao9_cursorIndexOfSamplerate = CursorUtil.getColumnIndex(_stmt, "samplerate");

          int queryDao9_cursorIndexOfDriveId = CursorUtil.getColumnIndex(_stmt, "driveId");
          int queryDao9_cursorIndexOfMDurationMs = CursorUtil.getColumnIndex(_stmt, "mDurationMs");
          int queryDao9_cursorIndexOfMDurationString = CursorUtil.getColumnIndex(_stmt, "mDurationString");
          int queryDao9_cursorIndexOfMGenre = CursorUtil.getColumnIndex(_stmt, "mGenre");
          int queryDao9_cursorIndexOfColorId = CursorUtil.getColumnIndex(_stmt, "color_id");
          int queryDao9_cursorIndexOfMIsDownloaded = CursorUtil.getColumnIndex(_stmt, "mIsDownloaded");

          int queryDao9_cursorIndexOfMIsFolder = CursorUtil.getColumnIndex(_stmt, "mIsFolder");
          int queryDao9_cursorIndexOfMIsUpdated = CursorUtil.getColumnIndex(_stmt, "mIsUpdated");
          int queryDao9_cursorIndexOfMParentId = CursorUtil.getColumnIndex(_stmt, "mParentId");
          int queryDao9_cursorIndexOfMTitle = CursorUtil.getColumnIndex(_stmt, "mTitle");
          int queryDao9_cursorIndexOfDetectedfilesNumber = CursorUtil.getColumnIndex(_stmt, "detectedfilesNumber");
          int queryDao9_cursorIndexOfTotalAudioFilesAmount = CursorUtil.getColumnIndex(_stmt, "totalAudioFilesAmount");

          int queryDao9_cursorIndexOfUsername = CursorUtil.getColumnIndex(_stmt, "username");
          int queryDao9_cursorIndexOfPassword = CursorUtil.getColumnIndex(_stmt, "password");
          int queryDao9_cursorIndexOfThumbnailimageLink = CursorUtil.getColumnIndex(_stmt, "thumbnailimage_link");
          int queryDao9_cursorIndexOfExpanded = CursorUtil.getColumnIndex(_stmt, "expanded");
          int queryDao9_cursorIndexOfTrackDeezerId = CursorUtil.getColumnIndex(_stmt, "track_deezer_id");
          int queryDao9_cursorIndexOfAlbumDeezerId = CursorUtil.getColumnIndex(_stmt, "album_deezer_id");

          int queryDao9_cursorIndexOfArtistDeezerId = CursorUtil.getColumnIndex(_stmt, "artist_deezer_id");
          int queryDao9_cursorIndexOfMYear = CursorUtil.getColumnIndex(_stmt, "mYear");
          int queryDao9_cursorIndexOfTrashed = CursorUtil.getColumnIndex(_stmt, "trashed");
          int queryDao9_cursorIndexOfExplicitlyTrashed = CursorUtil.getColumnIndex(_stmt, "explicitlyTrashed");
          int queryDao9_cursorIndexOfTrackNumber = CursorUtil.getColumnIndex(_stmt, "track_number");
          int queryDao9_cursorIndexOfStartPosition = CursorUtil.getColumnIndex(_stmt, "start_position");

          int queryDao9_cursorIndexOfEndPosition = CursorUtil.getColumnIndex(_stmt, "end_position");
          int queryDao9_cursorIndexOfMainLink = CursorUtil.getColumnIndex(_stmt, "main_link");
          int queryDao9_cursorIndexOfDeviceMediaId = CursorUtil.getColumnIndex(_stmt, "deviceMediaId");
          int queryDao9_cursorIndexOfDeviceFileId = CursorUtil.getColumnIndex(_stmt, "deviceFileId");
          int queryDao9_cursorIndexOfDirectoryType = CursorUtil.getColumnIndex(_stmt, "directory_type");
          int queryDao9_cursorIndexOfLastSeenTimestamp = CursorUtil.getColumnIndex(_stmt, "last_seen_timestamp");

          int queryDao9_cursorIndexOfSampleRateInt = CursorUtil.getColumnIndex(_stmt, "sampleRateInt");
          int queryDao9_cursorIndexOfBitrateInt = CursorUtil.getColumnIndex(_stmt, "bitrateInt");
          int queryDao9_cursorIndexOfFormat = CursorUtil.getColumnIndex(_stmt, "format");
          int queryDao9_cursorIndexOfSubDirCount = CursorUtil.getColumnIndex(_stmt, "sub_dir_count");
          int queryDao9_cursorIndexOfAudioFileCount = CursorUtil.getColumnIndex(_stmt, "audio_file_count");
          int queryDao9_cursorIndexOfRating = CursorUtil.getColumnIndex(_stmt, "rating");

          int queryDao9_cursorIndexOfMLastModifiedDate = CursorUtil.getColumnIndex(_stmt, "mLastModifiedDate");

          // The list is created only after binding and index lookup succeed. A query with no rows
          // returns it empty, never null.
          queryDao9_result = new ArrayList();
          // Each step advances the statement to the next row. One new FileViewModel is built per
          // row and appended, so the output order is the query's row order.
          while (_stmt.step()) {
             FileViewModel fileViewModelNew = new FileViewModel();


             // This flag is reused for the expanded column further down. It must start true on
             // every row because only a zero value sets it to false.
             boolean FML1 = true;

             // fId is read with no null check and narrowed from long to int, so only the low 32
             // bits of the stored value reach the model.
             int queryDao9_tmp2 = (int) _stmt.getLong(queryDao9_cursorIndexOfFId);
             fileViewModelNew.setFId(queryDao9_tmp2);

             // dt1 is kept as the raw long, unlike dt2 and time, which are passed through the
             // DateConverter.
             if (_stmt.isNull(queryDao9_cursorIndexOfDt1))
                fileViewModelNew.setDt1(null);
             else
                fileViewModelNew.setDt1(_stmt.getLong(queryDao9_cursorIndexOfDt1));

             // A NULL dt2 becomes a null Long that is handed to toDate as is, so the converter
             // decides what a missing date maps to.
             Long l = _stmt.isNull(queryDao9_cursorIndexOfDt2) ? null : _stmt.getLong(queryDao9_cursorIndexOfDt2);
             fileViewModelNew.setDt2(dateConverter.toDate(l));

             // dt3 is stored as text, with no conversion, unlike the other two dt columns.
             if (_stmt.isNull(queryDao9_cursorIndexOfDt3))
                fileViewModelNew.setDt3(null);
             else
                fileViewModelNew.setDt3(_stmt.getString(queryDao9_cursorIndexOfDt3));


             // The string columns from here on share one pattern: an SQL NULL is stored as null,
             // and any other value is stored as the column's text.
             if (_stmt.isNull(queryDao9_cursorIndexOfFileKind)) {
                fileViewModelNew.setFile_kind(null);
             } else {
                fileViewModelNew.setFile_kind(_stmt.getString(queryDao9_cursorIndexOfFileKind));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFileLink)) {
                fileViewModelNew.setFile_link(null);
             } else {
                fileViewModelNew.setFile_link(_stmt.getString(queryDao9_cursorIndexOfFileLink));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfDriveName)) {
                fileViewModelNew.setDrive_name(null);
             } else {
                fileViewModelNew.setDrive_name(_stmt.getString(queryDao9_cursorIndexOfDriveName));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfDriveDisplayName)) {
                fileViewModelNew.setDrive_display_name(null);
             } else {
                fileViewModelNew.setDrive_display_name(_stmt.getString(queryDao9_cursorIndexOfDriveDisplayName));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFileId)) {
                fileViewModelNew.setFile_id(null);
             } else {
                fileViewModelNew.setFile_id(_stmt.getString(queryDao9_cursorIndexOfFileId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFileName)) {
                fileViewModelNew.setFile_name(null);
             } else {
                fileViewModelNew.setFile_name(_stmt.getString(queryDao9_cursorIndexOfFileName));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFileMimeType)) {
                fileViewModelNew.setFile_mimeType(null);
             } else {
                fileViewModelNew.setFile_mimeType(_stmt.getString(queryDao9_cursorIndexOfFileMimeType));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfType)) {
                fileViewModelNew.setType(null);
             } else {
                fileViewModelNew.setType(_stmt.getString(queryDao9_cursorIndexOfType));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfParentId)) {
                fileViewModelNew.setParent_id(null);
             } else {
                fileViewModelNew.setParent_id(_stmt.getString(queryDao9_cursorIndexOfParentId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfPlayUrl)) {
                fileViewModelNew.setPlay_url(null);
             } else {
                fileViewModelNew.setPlay_url(_stmt.getString(queryDao9_cursorIndexOfPlayUrl));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFileExt)) {
                fileViewModelNew.setFile_ext(null);
             } else {
                fileViewModelNew.setFile_ext(_stmt.getString(queryDao9_cursorIndexOfFileExt));
             }


             // The root column is stored as an integer and mapped to a three-state Boolean: NULL
             // stays null, 0 becomes false, and any nonzero value becomes true. For example, 1 or
             // 2 both give true.
             Boolean bool1 = null;
             Integer i2 = _stmt.isNull(queryDao9_cursorIndexOfRoot) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfRoot);
             boolean z = true;
             if (i2 != null) {
                if (i2 == 0) {
                   z = false;
                }
                bool1 = z;
             }

             // bool1 is still null here when root was NULL, so the model can tell an unset flag
             // from an explicit false.
             fileViewModelNew.setRoot(bool1);

             // size is kept as a full long, with no narrowing, unlike the id-like integer columns
             // that are cast to int.
             if (_stmt.isNull(queryDao9_cursorIndexOfSize)) {
                fileViewModelNew.setSize(null);
             } else {
                fileViewModelNew.setSize(_stmt.getLong(queryDao9_cursorIndexOfSize));
             }


             // The Long l left over from dt2 is reassigned before use, so no dt2 value carries
             // over into time.
             l = _stmt.isNull(queryDao9_cursorIndexOfTime) ? null : _stmt.getLong(queryDao9_cursorIndexOfTime);
             fileViewModelNew.setTime(dateConverter.toDate(l));


             if (_stmt.isNull(queryDao9_cursorIndexOfMAlbum)) {
                fileViewModelNew.setMAlbum(null);
             } else {
                fileViewModelNew.setMAlbum(_stmt.getString(queryDao9_cursorIndexOfMAlbum));
             }


             // Integer id columns such as this one are read as long and narrowed to int before
             // they are stored.
             if (_stmt.isNull(queryDao9_cursorIndexOfMAlbumID)) {
                fileViewModelNew.setMAlbumID(null);
             } else {
                fileViewModelNew.setMAlbumID((int) _stmt.getLong(queryDao9_cursorIndexOfMAlbumID));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMAlbumArtist)) {
                fileViewModelNew.setMAlbumArtist(null);
             } else {
                fileViewModelNew.setMAlbumArtist(_stmt.getString(queryDao9_cursorIndexOfMAlbumArtist));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMAlbumArtistID)) {
                fileViewModelNew.setMAlbumArtistID(null);
             } else {
                fileViewModelNew.setMAlbumArtistID((int) _stmt.getLong(queryDao9_cursorIndexOfMAlbumArtistID));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMAuthor)) {
                fileViewModelNew.setMAuthor(null);
             } else {
                fileViewModelNew.setMAuthor(_stmt.getString(queryDao9_cursorIndexOfMAuthor));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMComposer)) {
                fileViewModelNew.setMComposer(null);
             } else {
                fileViewModelNew.setMComposer(_stmt.getString(queryDao9_cursorIndexOfMComposer));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMWriter)) {
                fileViewModelNew.setMWriter(null);
             } else {
                fileViewModelNew.setMWriter(_stmt.getString(queryDao9_cursorIndexOfMWriter));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMArtist)) {
                fileViewModelNew.setMArtist(null);
             } else {
                fileViewModelNew.setMArtist(_stmt.getString(queryDao9_cursorIndexOfMArtist));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMArtistID)) {
                fileViewModelNew.setMArtistID(null);
             } else {
                fileViewModelNew.setMArtistID((int) _stmt.getLong(queryDao9_cursorIndexOfMArtistID));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMCloudId)) {
                fileViewModelNew.setMCloudId(null);
             } else {
                fileViewModelNew.setMCloudId((int) _stmt.getLong(queryDao9_cursorIndexOfMCloudId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMCloudName)) {
                fileViewModelNew.setMCloudName(null);
             } else {
                fileViewModelNew.setMCloudName(_stmt.getString(queryDao9_cursorIndexOfMCloudName));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfBitrate)) {
                fileViewModelNew.setBitrate(null);
             } else {
                fileViewModelNew.setBitrate(_stmt.getString(queryDao9_cursorIndexOfBitrate));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfSamplerate)) {
                fileViewModelNew.setSamplerate(null);
             } else {
                fileViewModelNew.setSamplerate(_stmt.getString(queryDao9_cursorIndexOfSamplerate));
             }


             // driveId is narrowed to int like the other id columns, while mParentId and the
             // device ids below keep the full long.
             if (_stmt.isNull(queryDao9_cursorIndexOfDriveId)) {
                fileViewModelNew.setDriveId(null);
             } else {
                fileViewModelNew.setDriveId((int) _stmt.getLong(queryDao9_cursorIndexOfDriveId));
             }


             // The duration in milliseconds stays a long, and the matching display text is read
             // separately from mDurationString.
             if (_stmt.isNull(queryDao9_cursorIndexOfMDurationMs)) {
                fileViewModelNew.setMDurationMs(null);
             } else {
                fileViewModelNew.setMDurationMs(_stmt.getLong(queryDao9_cursorIndexOfMDurationMs));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMDurationString)) {
                fileViewModelNew.setMDurationString(null);
             } else {
                fileViewModelNew.setMDurationString(_stmt.getString(queryDao9_cursorIndexOfMDurationString));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMGenre)) {
                fileViewModelNew.setMGenre(null);
             } else {
                fileViewModelNew.setMGenre(_stmt.getString(queryDao9_cursorIndexOfMGenre));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfColorId)) {
                fileViewModelNew.setColor_id(null);
             } else {
                fileViewModelNew.setColor_id((int) _stmt.getLong(queryDao9_cursorIndexOfColorId));
             }


             // bool1 is reset to null so that a row whose mIsDownloaded is NULL does not inherit
             // the root value computed above.
             bool1 = null;
             Integer i4 = _stmt.isNull(queryDao9_cursorIndexOfMIsDownloaded) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfMIsDownloaded);
             boolean z3 = true;
             if (i4 != null) {
                if (i4.intValue() == 0)
                   z3 = false;
                bool1 = Boolean.valueOf(z3);
             }

             fileViewModelNew.setMIsDownloaded(bool1);
             // z3 must be reset to true before each flag, because the column before may have set
             // it false. Without the reset, a zero mIsDownloaded would make a nonzero mIsFolder
             // come out false.
             z3 = true;

             // A fresh holder for mIsFolder starts as null, so a NULL column stores null rather
             // than a stale Boolean.
             Boolean bool3 = null;


             Integer i5 = _stmt.isNull(queryDao9_cursorIndexOfMIsFolder) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfMIsFolder);
             if (i5 != null) {
                if (i5.intValue() == 0)
                   z3 = false;
                bool3 = Boolean.valueOf(z3);
             }

             fileViewModelNew.setMIsFolder(bool3);
             // The same reset applies again: mIsUpdated starts from true whatever mIsFolder held.
             z3 = true;

             bool3 = null;
             // i4 is reused from mIsDownloaded and bool3 was cleared above, so a NULL mIsUpdated
             // yields null and not the earlier flag.
             i4 = _stmt.isNull(queryDao9_cursorIndexOfMIsUpdated) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfMIsUpdated);
             if (i4 != null) {
                if (i4.intValue() == 0)
                   z3 = false;
                bool3 = Boolean.valueOf(z3);
             }

             fileViewModelNew.setMIsUpdated(bool3);


             if (_stmt.isNull(queryDao9_cursorIndexOfMParentId)) {
                fileViewModelNew.setMParentId(null);
             } else {
                fileViewModelNew.setMParentId(_stmt.getLong(queryDao9_cursorIndexOfMParentId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMTitle)) {
                fileViewModelNew.setMTitle(null);
             } else {
                fileViewModelNew.setMTitle(_stmt.getString(queryDao9_cursorIndexOfMTitle));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfDetectedfilesNumber)) {
                fileViewModelNew.setDetectedfilesNumber(null);
             } else {
                fileViewModelNew.setDetectedfilesNumber((int) _stmt.getLong(queryDao9_cursorIndexOfDetectedfilesNumber));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfTotalAudioFilesAmount)) {
                fileViewModelNew.setTotalAudioFilesAmount(null);
             } else {
                fileViewModelNew.setTotalAudioFilesAmount((int) _stmt.getLong(queryDao9_cursorIndexOfTotalAudioFilesAmount));
             }


             // username and password are copied through as text with the same null pattern as the
             // other string columns.
             if (_stmt.isNull(queryDao9_cursorIndexOfUsername)) {
                fileViewModelNew.setUsername(null);
             } else {
                fileViewModelNew.setUsername(_stmt.getString(queryDao9_cursorIndexOfUsername));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfPassword)) {
                fileViewModelNew.setPassword(null);
             } else {
                fileViewModelNew.setPassword(_stmt.getString(queryDao9_cursorIndexOfPassword));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfThumbnailimageLink)) {
                fileViewModelNew.setThumbnailimage_link(null);
             } else {
                fileViewModelNew.setThumbnailimage_link(_stmt.getString(queryDao9_cursorIndexOfThumbnailimageLink));
             }

             // expanded relies on FML1 having been set true at the start of the row, since nothing
             // between there and here changes it.
             bool3 = null;
             Integer i6 = _stmt.isNull(queryDao9_cursorIndexOfExpanded) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfExpanded);

             if (i6 != null) {
                if (i6 == 0)
                   FML1 = false;
                bool3 = FML1;
             }

             fileViewModelNew.setExpanded(bool3);

             // track_deezer_id is kept as a long, while album_deezer_id and artist_deezer_id below
             // are narrowed to int.
             if (_stmt.isNull(queryDao9_cursorIndexOfTrackDeezerId)) {
                fileViewModelNew.setTrack_deezer_id(null);
             } else {
                fileViewModelNew.setTrack_deezer_id(_stmt.getLong(queryDao9_cursorIndexOfTrackDeezerId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfAlbumDeezerId)) {
                fileViewModelNew.setAlbum_deezer_id(null);
             } else {
                fileViewModelNew.setAlbum_deezer_id((int) _stmt.getLong(queryDao9_cursorIndexOfAlbumDeezerId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfArtistDeezerId)) {
                fileViewModelNew.setArtist_deezer_id(null);
             } else {
                fileViewModelNew.setArtist_deezer_id((int) _stmt.getLong(queryDao9_cursorIndexOfArtistDeezerId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMYear)) {
                fileViewModelNew.setMYear(null);
             } else {
                fileViewModelNew.setMYear((int) _stmt.getLong(queryDao9_cursorIndexOfMYear));
             }


             // bool3 is cleared again so that a NULL trashed value does not reuse the expanded
             // result.
             bool3 = null;
             i6 = _stmt.isNull(queryDao9_cursorIndexOfTrashed) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfTrashed);
             // FML1 is set back to true here. Otherwise a row with expanded = 0 would report every
             // nonzero trashed value as false.
             FML1 = true;
             if (i6 != null) {
                if (i6 == 0)
                   FML1 = false;
                bool3 = FML1;
             }

             fileViewModelNew.setTrashed(bool3);

             // A separate flag for explicitlyTrashed starts true on each row, so the trashed
             // result cannot leak into it.
             boolean isOk = true;

             bool3 = null;
             i6 = _stmt.isNull(queryDao9_cursorIndexOfExplicitlyTrashed) ? null : (int) _stmt.getLong(queryDao9_cursorIndexOfExplicitlyTrashed);

             if (i6 != null) {
                if (i6 == 0)
                   isOk = false;

                bool3 = Boolean.valueOf(isOk);
             }

             fileViewModelNew.setExplicitlyTrashed(bool3);

             if (_stmt.isNull(queryDao9_cursorIndexOfTrackNumber)) {
                fileViewModelNew.setTrack_number(null);
             } else {
                fileViewModelNew.setTrack_number((int) _stmt.getLong(queryDao9_cursorIndexOfTrackNumber));
             }


             // start_position and end_position keep full long values, and each can be null
             // independently.
             if (_stmt.isNull(queryDao9_cursorIndexOfStartPosition)) {
                fileViewModelNew.setStart_position(null);
             } else {
                fileViewModelNew.setStart_position(_stmt.getLong(queryDao9_cursorIndexOfStartPosition));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfEndPosition)) {
                fileViewModelNew.setEnd_position(null);
             } else {
                fileViewModelNew.setEnd_position(_stmt.getLong(queryDao9_cursorIndexOfEndPosition));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfMainLink)) {
                fileViewModelNew.setMain_link(null);
             } else {
                fileViewModelNew.setMain_link(_stmt.getString(queryDao9_cursorIndexOfMainLink));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfDeviceMediaId)) {
                fileViewModelNew.setDeviceMediaId(null);
             } else {
                fileViewModelNew.setDeviceMediaId(_stmt.getLong(queryDao9_cursorIndexOfDeviceMediaId));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfDeviceFileId)) {
                fileViewModelNew.setDeviceFileId(null);
             } else {
                fileViewModelNew.setDeviceFileId(_stmt.getLong(queryDao9_cursorIndexOfDeviceFileId));
             }

             // directory_type is read with no isNull check and passed straight to toDirectoryType,
             // so how a NULL column is mapped rests entirely on that helper.
             String string = _stmt.getString(queryDao9_cursorIndexOfDirectoryType);
             fileViewModelNew.setDirectoryType(toDirectoryType(string));

             // last_seen_timestamp is read unconditionally, with no null branch, so every row gets
             // whatever getLong returns for that column.
             fileViewModelNew.setLastSeenTimestamp(_stmt.getLong(queryDao9_cursorIndexOfLastSeenTimestamp));

             // The numeric sample rate and bitrate are stored here as int, alongside the text
             // bitrate and samplerate columns read earlier.
             if (_stmt.isNull(queryDao9_cursorIndexOfSampleRateInt)) {
                fileViewModelNew.setSampleRateInt(null);
             } else {
                fileViewModelNew.setSampleRateInt((int) _stmt.getLong(queryDao9_cursorIndexOfSampleRateInt));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfBitrateInt)) {
                fileViewModelNew.setBitrateInt(null);
             } else {
                fileViewModelNew.setBitrateInt((int) _stmt.getLong(queryDao9_cursorIndexOfBitrateInt));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfFormat)) {
                fileViewModelNew.setFormat(null);
             } else {
                fileViewModelNew.setFormat(_stmt.getString(queryDao9_cursorIndexOfFormat));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfSubDirCount)) {
                fileViewModelNew.setSubDirCount(null);
             } else {
                fileViewModelNew.setSubDirCount((int) _stmt.getLong(queryDao9_cursorIndexOfSubDirCount));
             }


             if (_stmt.isNull(queryDao9_cursorIndexOfAudioFileCount)) {
                fileViewModelNew.setAudioFileCount(null);
             } else {
                fileViewModelNew.setAudioFileCount((int) _stmt.getLong(queryDao9_cursorIndexOfAudioFileCount));
             }


             // rating has no null branch either: it is always read, narrowed to int and stored.
             fileViewModelNew.setRating((int) _stmt.getLong(queryDao9_cursorIndexOfRating));


             // mLastModifiedDate is stored as a raw nullable long and does not pass through the
             // DateConverter.
             if (_stmt.isNull(queryDao9_cursorIndexOfMLastModifiedDate)) {
                fileViewModelNew.setMLastModifiedDate(null);
             } else {
                fileViewModelNew.setMLastModifiedDate(_stmt.getLong(queryDao9_cursorIndexOfMLastModifiedDate));
             }

             // The row is added only after every column is mapped, so a failure partway through a
             // row adds nothing for that row and ends the whole call.
             queryDao9_result.add(fileViewModelNew);
          }
       } finally {
          // The statement is closed whether the loop finishes or throws, so no cursor stays open
          // after this method leaves.
          _stmt.close();
       }
       // The return happens only after the finally block has closed the statement, so callers
       // never receive rows tied to an open cursor.
       return queryDao9_result;
    } catch (
       Throwable bg_throwable) {
       // Any Throwable from the null check, binding, reading or closing is passed to rethrow and
       // its result is thrown, so every failure leaves through this one path.
       throw rethrow(bg_throwable);
    }
  }
}
