/*
 * Runs one parameterised SELECT over the Files table and turns each matching row into a
 * FileViewModel, which it collects into a list. The caller supplies the artist name, a FileDao
 * whose DateConverter turns two epoch-style columns into Date objects, and an open DbConnection.
 * The method prepares a statement, binds the name and looks up every column position once. It then
 * steps through the rows, copying each column into the matching setter. NULL columns become null
 * fields, 0/1 integer columns become Boolean values, and the statement is closed in a finally
 * block whether mapping succeeds or throws.
 */
package unnamed;

import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Date;

public final class FileDao {
   /**
    * Shared converter for the two timestamp columns that are exposed as Date (dt2 and time); the
    * static query method reaches it through the FileDao argument rather than through this, so any
    * FileDao passed in supplies the conversion rules.
    */
   public final DateConverter dateConverter = new DateConverter();
   public final MediaEntityInsertionAdapter fileQueries;
   public final MediaEntityInsertionAdapter cacheDatabase;

   // Reads every file row whose album artist matches and maps each column onto a FileViewModel.
   public static final ArrayList queryFilesByAlbumArtist(String artistName, FileDao dao, DbConnection connection) {
      // Both arguments are checked before the statement is prepared, so a null name or connection
      // fails fast and no statement is left open; the dao argument itself is dereferenced on the
      // next line, so it must be non-null too.
      NullChecks.checkNotNullParameter(artistName, "$artist");
      // Captured once so every row uses the same converter instance for dt2 and time.
      DateConverter converter = dao.dateConverter;
      NullChecks.checkNotNullParameter(connection, "_connection");
      // The filter is an exact equality on mAlbumArtist with one positional placeholder, so rows
      // whose album artist is NULL or differs only in case or spacing are not returned by this
      // query; there is no ORDER BY, so the list follows whatever row order the database yields.
      DbStatement _stmt = connection.prepare("SELECT * FROM Files WHERE Files.mAlbumArtist=?");

      // Declared outside the try so it can be returned after the finally block has closed the
      // statement; it is only assigned once every row has been mapped.
      ArrayList resultList;
      try {
         // Placeholder indexes are 1-based, so index 1 is the single ? in the query above; binding
         // as text keeps the name out of the SQL string itself.
         _stmt.bindText(1, artistName);
         // Every column position is resolved once here, before any row is read, and the loop
         // reuses these ints for every row; adding a column to the mapping means adding a lookup
         // here and a matching read below, since the positions are never recomputed.
         int _cursorIndexOfFId = StatementUtils.getColumnIndexOrThrow(_stmt, "fId");
         int _cursorIndexOfDt1 = StatementUtils.getColumnIndexOrThrow(_stmt, "dt1");
         int _cursorIndexOfDt2 = StatementUtils.getColumnIndexOrThrow(_stmt, "dt2");
         int _cursorIndexOfDt3 = StatementUtils.getColumnIndexOrThrow(_stmt, "dt3");
         int _cursorIndexOfFileKind = StatementUtils.getColumnIndexOrThrow(_stmt, "file_kind");
         int _cursorIndexOfFileLink = StatementUtils.getColumnIndexOrThrow(_stmt, "file_link");
         int _cursorIndexOfDriveName = StatementUtils.getColumnIndexOrThrow(_stmt, "drive_name");
         int _cursorIndexOfDriveDisplayName = StatementUtils.getColumnIndexOrThrow(_stmt, "drive_display_name");
         int _cursorIndexOfFileId = StatementUtils.getColumnIndexOrThrow(_stmt, "file_id");
         int _cursorIndexOfFileName = StatementUtils.getColumnIndexOrThrow(_stmt, "file_name");
         int _cursorIndexOfFileMimeType = StatementUtils.getColumnIndexOrThrow(_stmt, "file_mimeType");
         int _cursorIndexOfType = StatementUtils.getColumnIndexOrThrow(_stmt, "type");
         int _cursorIndexOfParentId = StatementUtils.getColumnIndexOrThrow(_stmt, "parent_id");
         int _cursorIndexOfPlayUrl = StatementUtils.getColumnIndexOrThrow(_stmt, "play_url");
         int _cursorIndexOfFileExt = StatementUtils.getColumnIndexOrThrow(_stmt, "file_ext");
         int _cursorIndexOfRoot = StatementUtils.getColumnIndexOrThrow(_stmt, "root");
         int _cursorIndexOfSize = StatementUtils.getColumnIndexOrThrow(_stmt, "size");
         int _cursorIndexOfTime = StatementUtils.getColumnIndexOrThrow(_stmt, "time");
         int _cursorIndexOfMAlbum = StatementUtils.getColumnIndexOrThrow(_stmt, "mAlbum");
         int _cursorIndexOfMAlbumID = StatementUtils.getColumnIndexOrThrow(_stmt, "mAlbumID");
         int _cursorIndexOfMAlbumArtist = StatementUtils.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
         int _cursorIndexOfMAlbumArtistID = StatementUtils.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
         int _cursorIndexOfMAuthor = StatementUtils.getColumnIndexOrThrow(_stmt, "mAuthor");
         int _cursorIndexOfMComposer = StatementUtils.getColumnIndexOrThrow(_stmt, "mComposer");
         int _cursorIndexOfMWriter = StatementUtils.getColumnIndexOrThrow(_stmt, "mWriter");
         int _cursorIndexOfMArtist = StatementUtils.getColumnIndexOrThrow(_stmt, "mArtist");
         int _cursorIndexOfMArtistID = StatementUtils.getColumnIndexOrThrow(_stmt, "mArtistID");
         int _cursorIndexOfMCloudId = StatementUtils.getColumnIndexOrThrow(_stmt, "mCloudId");
         int _cursorIndexOfMCloudName = StatementUtils.getColumnIndexOrThrow(_stmt, "mCloudName");
         int _cursorIndexOfBitrate = StatementUtils.getColumnIndexOrThrow(_stmt, "bitrate");
         int _cursorIndexOfSamplerate = StatementUtils.getColumnIndexOrThrow(_stmt, "samplerate");
         int _cursorIndexOfDriveId = StatementUtils.getColumnIndexOrThrow(_stmt, "driveId");
         int _cursorIndexOfMDurationMs = StatementUtils.getColumnIndexOrThrow(_stmt, "mDurationMs");
         int _cursorIndexOfMDurationString = StatementUtils.getColumnIndexOrThrow(_stmt, "mDurationString");
         int _cursorIndexOfMGenre = StatementUtils.getColumnIndexOrThrow(_stmt, "mGenre");
         int _cursorIndexOfColorId = StatementUtils.getColumnIndexOrThrow(_stmt, "color_id");
         int _cursorIndexOfMIsDownloaded = StatementUtils.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
         int _cursorIndexOfMIsFolder = StatementUtils.getColumnIndexOrThrow(_stmt, "mIsFolder");
         int _cursorIndexOfMIsUpdated = StatementUtils.getColumnIndexOrThrow(_stmt, "mIsUpdated");
         int _cursorIndexOfMParentId = StatementUtils.getColumnIndexOrThrow(_stmt, "mParentId");
         int _cursorIndexOfMTitle = StatementUtils.getColumnIndexOrThrow(_stmt, "mTitle");
         int _cursorIndexOfDetectedfilesNumber = StatementUtils.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
         int _cursorIndexOfTotalAudioFilesAmount = StatementUtils.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
         int _cursorIndexOfUsername = StatementUtils.getColumnIndexOrThrow(_stmt, "username");
         int _cursorIndexOfPassword = StatementUtils.getColumnIndexOrThrow(_stmt, "password");
         int _cursorIndexOfThumbnailimageLink = StatementUtils.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
         int _cursorIndexOfExpanded = StatementUtils.getColumnIndexOrThrow(_stmt, "expanded");
         // The track, album and artist id columns are looked up together here, but below the track
         // id is read into a Long while the album and artist ids are narrowed to Integer.
         int _cursorIndexOfTrackDeezerId = StatementUtils.getColumnIndexOrThrow(_stmt, "track_deezer_id");
         int _cursorIndexOfAlbumDeezerId = StatementUtils.getColumnIndexOrThrow(_stmt, "album_deezer_id");
         int _cursorIndexOfArtistDeezerId = StatementUtils.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
         int _cursorIndexOfMYear = StatementUtils.getColumnIndexOrThrow(_stmt, "mYear");
         int _cursorIndexOfTrashed = StatementUtils.getColumnIndexOrThrow(_stmt, "trashed");
         int _cursorIndexOfExplicitlyTrashed = StatementUtils.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
         int _cursorIndexOfTrackNumber = StatementUtils.getColumnIndexOrThrow(_stmt, "track_number");
         int _cursorIndexOfStartPosition = StatementUtils.getColumnIndexOrThrow(_stmt, "start_position");
         int _cursorIndexOfEndPosition = StatementUtils.getColumnIndexOrThrow(_stmt, "end_position");
         int _cursorIndexOfMainLink = StatementUtils.getColumnIndexOrThrow(_stmt, "main_link");
         int _cursorIndexOfDeviceMediaId = StatementUtils.getColumnIndexOrThrow(_stmt, "deviceMediaId");
         int _cursorIndexOfDeviceFileId = StatementUtils.getColumnIndexOrThrow(_stmt, "deviceFileId");
         int _cursorIndexOfDirectoryType = StatementUtils.getColumnIndexOrThrow(_stmt, "directory_type");
         int _cursorIndexOfLastSeenTimestamp = StatementUtils.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
         int _cursorIndexOfSampleRateInt = StatementUtils.getColumnIndexOrThrow(_stmt, "sampleRateInt");
         int _cursorIndexOfBitrateInt = StatementUtils.getColumnIndexOrThrow(_stmt, "bitrateInt");
         int _cursorIndexOfFormat = StatementUtils.getColumnIndexOrThrow(_stmt, "format");
         int _cursorIndexOfSubDirCount = StatementUtils.getColumnIndexOrThrow(_stmt, "sub_dir_count");
         int _cursorIndexOfAudioFileCount = StatementUtils.getColumnIndexOrThrow(_stmt, "audio_file_count");
         int _cursorIndexOfRating = StatementUtils.getColumnIndexOrThrow(_stmt, "rating");
         int _cursorIndexOfMLastModifiedDate = StatementUtils.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
         // Starts empty, so a query that matches no rows returns an empty list rather than null.
         ArrayList _result = new ArrayList();

         // step() advances to the next result row and returns false once the rows are exhausted,
         // which ends the loop; each pass builds exactly one FileViewModel.
         while(_stmt.step()) {
            // These locals are declared at the top of the loop body instead of beside their reads;
            // _tmpDt2 in particular holds the converted dt2 and is later overwritten with the
            // converted time value, so each use must set it before reading it.
            Date _tmpDt2;
            String _tmpMain_link;
            Integer _tmpMArtistID;
            String _tmpMCloudName;
            Long _tmpMLastModifiedDate;
            Long _tmpDt1;
            // A fresh model per row, so no field carries over from the previous row; any column
            // not set below keeps whatever default FileViewModel gives it.
            FileViewModel _item = new FileViewModel();
            // fId is read without a NULL test and narrowed from long to int, so only its low 32
            // bits survive; for example a stored 4294967297 arrives as 1.
            _item.setFId((int) _stmt.getLong(_cursorIndexOfFId));
            // _tmp is a scratch copy of the current column index, reassigned before each column;
            // the NULL test reads the index field directly and the value read uses _tmp, which at
            // that moment holds the same number.
            int _tmp = _cursorIndexOfDt1;
            // The NULL test must come before the read, because the primitive getLong result cannot
            // express a NULL; testing first is what lets a NULL column reach the model as null
            // rather than as a number.
            if (_stmt.isNull(_cursorIndexOfDt1)) {
               _tmpDt1 = null;
            } else {
               _tmpDt1 = _stmt.getLong(_tmp);
            }

            // dt1 stays a raw Long, unlike dt2 and time, which go through the converter; changing
            // dt1 to a Date would mean changing both this read and the model setter.
            _item.setDt1(_tmpDt1);
            _tmp = _cursorIndexOfDt2;
            Long _tmpDt2Tmp;
            if (_stmt.isNull(_cursorIndexOfDt2)) {
               _tmpDt2Tmp = null;
            } else {
               _tmpDt2Tmp = _stmt.getLong(_tmp);
            }

            // The converter receives the possibly-null Long, so a NULL dt2 column is passed
            // straight to toDate and whatever it returns for null is what the model stores.
            _tmpDt2 = converter.toDate(_tmpDt2Tmp);
            _item.setDt2(_tmpDt2);
            _tmp = _cursorIndexOfDt3;
            String _tmpDt3;
            if (_stmt.isNull(_cursorIndexOfDt3)) {
               _tmpDt3 = null;
            } else {
               // dt3 is stored as text, so unlike dt1 and dt2 it reaches the model as the string
               // held in the column, with no conversion.
               _tmpDt3 = _stmt.getText(_tmp);
            }

            _item.setDt3(_tmpDt3);
            _tmp = _cursorIndexOfFileKind;
            String _tmpFile_kind;
            if (_stmt.isNull(_cursorIndexOfFileKind)) {
               _tmpFile_kind = null;
            } else {
               _tmpFile_kind = _stmt.getText(_tmp);
            }

            _item.setFile_kind(_tmpFile_kind);
            _tmp = _cursorIndexOfFileLink;
            String _tmpFile_link;
            if (_stmt.isNull(_cursorIndexOfFileLink)) {
               _tmpFile_link = null;
            } else {
               _tmpFile_link = _stmt.getText(_tmp);
            }

            _item.setFile_link(_tmpFile_link);
            _tmp = _cursorIndexOfDriveName;
            String _tmpDrive_name;
            if (_stmt.isNull(_cursorIndexOfDriveName)) {
               _tmpDrive_name = null;
            } else {
               _tmpDrive_name = _stmt.getText(_tmp);
            }

            _item.setDrive_name(_tmpDrive_name);
            _tmp = _cursorIndexOfDriveDisplayName;
            String _tmpDrive_display_name;
            if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
               _tmpDrive_display_name = null;
            } else {
               _tmpDrive_display_name = _stmt.getText(_tmp);
            }

            _item.setDrive_display_name(_tmpDrive_display_name);
            _tmp = _cursorIndexOfFileId;
            String _tmpFile_id;
            if (_stmt.isNull(_cursorIndexOfFileId)) {
               _tmpFile_id = null;
            } else {
               _tmpFile_id = _stmt.getText(_tmp);
            }

            _item.setFile_id(_tmpFile_id);
            _tmp = _cursorIndexOfFileName;
            String _tmpFile_name;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
               _tmpFile_name = null;
            } else {
               _tmpFile_name = _stmt.getText(_tmp);
            }

            _item.setFile_name(_tmpFile_name);
            _tmp = _cursorIndexOfFileMimeType;
            String _tmpFile_mimeType;
            if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
               _tmpFile_mimeType = null;
            } else {
               _tmpFile_mimeType = _stmt.getText(_tmp);
            }

            _item.setFile_mimeType(_tmpFile_mimeType);
            _tmp = _cursorIndexOfType;
            String _tmpType;
            if (_stmt.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _stmt.getText(_tmp);
            }

            _item.setType(_tmpType);
            _tmp = _cursorIndexOfParentId;
            String _tmpParent_id;
            if (_stmt.isNull(_cursorIndexOfParentId)) {
               _tmpParent_id = null;
            } else {
               _tmpParent_id = _stmt.getText(_tmp);
            }

            _item.setParent_id(_tmpParent_id);
            _tmp = _cursorIndexOfPlayUrl;
            String _tmpPlay_url;
            if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
               _tmpPlay_url = null;
            } else {
               _tmpPlay_url = _stmt.getText(_tmp);
            }

            _item.setPlay_url(_tmpPlay_url);
            _tmp = _cursorIndexOfFileExt;
            String _tmpFile_ext;
            if (_stmt.isNull(_cursorIndexOfFileExt)) {
               _tmpFile_ext = null;
            } else {
               _tmpFile_ext = _stmt.getText(_tmp);
            }

            _item.setFile_ext(_tmpFile_ext);
            _tmp = _cursorIndexOfRoot;
            Integer _tmpRoot;
            if (_stmt.isNull(_cursorIndexOfRoot)) {
               _tmpRoot = null;
            } else {
               // The root flag is first read as a nullable Integer; the narrowing to int happens
               // before the zero test below, so a stored value whose low 32 bits are all zero,
               // such as 4294967296, becomes 0 and therefore false.
               _tmpRoot = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpRoot_1;
            // Three-way mapping from the stored integer: NULL gives null, 0 gives false, and any
            // other value gives true, for example 1, 2 or -1 all become true.
            if (_tmpRoot == null) {
               _tmpRoot_1 = null;
            } else {
               _tmpRoot_1 = Boolean.valueOf(_tmpRoot != 0);
            }

            _item.setRoot(_tmpRoot_1);
            _tmp = _cursorIndexOfSize;
            Long _tmpSize;
            if (_stmt.isNull(_cursorIndexOfSize)) {
               _tmpSize = null;
            } else {
               _tmpSize = _stmt.getLong(_tmp);
            }

            // size is kept as a full Long with no narrowing, so byte counts above the int range
            // are preserved.
            _item.setSize(_tmpSize);
            _tmp = _cursorIndexOfTime;
            Long _tmpTime;
            if (_stmt.isNull(_cursorIndexOfTime)) {
               _tmpTime = null;
            } else {
               _tmpTime = _stmt.getLong(_tmp);
            }

            // The time column is converted exactly like dt2, and the result is stored in the
            // reused _tmpDt2 local before being handed to setTime.
            _tmpDt2 = converter.toDate(_tmpTime);
            _item.setTime(_tmpDt2);
            _tmp = _cursorIndexOfMAlbum;
            String _tmpMAlbum;
            if (_stmt.isNull(_cursorIndexOfMAlbum)) {
               _tmpMAlbum = null;
            } else {
               _tmpMAlbum = _stmt.getText(_tmp);
            }

            _item.setMAlbum(_tmpMAlbum);
            _tmp = _cursorIndexOfMAlbumID;
            Integer _tmpMAlbumID;
            if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
               _tmpMAlbumID = null;
            } else {
               // Nullable integer ids are read as long and cast to int, so a NULL stays null while
               // an out-of-range value wraps, for example 2147483648 becomes -2147483648.
               _tmpMAlbumID = (int) _stmt.getLong(_tmp);
            }

            _item.setMAlbumID(_tmpMAlbumID);
            _tmp = _cursorIndexOfMAlbumArtist;
            String _tmpMAlbumArtist;
            if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
               _tmpMAlbumArtist = null;
            } else {
               _tmpMAlbumArtist = _stmt.getText(_tmp);
            }

            _item.setMAlbumArtist(_tmpMAlbumArtist);
            _tmp = _cursorIndexOfMAlbumArtistID;
            Integer _tmpMAlbumArtistID;
            if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
               _tmpMAlbumArtistID = null;
            } else {
               _tmpMAlbumArtistID = (int) _stmt.getLong(_tmp);
            }

            _item.setMAlbumArtistID(_tmpMAlbumArtistID);
            _tmp = _cursorIndexOfMAuthor;
            String _tmpMAuthor;
            if (_stmt.isNull(_cursorIndexOfMAuthor)) {
               _tmpMAuthor = null;
            } else {
               _tmpMAuthor = _stmt.getText(_tmp);
            }

            _item.setMAuthor(_tmpMAuthor);
            _tmp = _cursorIndexOfMComposer;
            String _tmpMComposer;
            if (_stmt.isNull(_cursorIndexOfMComposer)) {
               _tmpMComposer = null;
            } else {
               _tmpMComposer = _stmt.getText(_tmp);
            }

            _item.setMComposer(_tmpMComposer);
            _tmp = _cursorIndexOfMWriter;
            String _tmpMWriter;
            if (_stmt.isNull(_cursorIndexOfMWriter)) {
               _tmpMWriter = null;
            } else {
               _tmpMWriter = _stmt.getText(_tmp);
            }

            _item.setMWriter(_tmpMWriter);
            _tmp = _cursorIndexOfMArtist;
            String _tmpMArtist;
            if (_stmt.isNull(_cursorIndexOfMArtist)) {
               _tmpMArtist = null;
            } else {
               _tmpMArtist = _stmt.getText(_tmp);
            }

            _item.setMArtist(_tmpMArtist);
            _tmp = _cursorIndexOfMArtistID;
            // mArtistID uses one of the locals declared at the top of the loop, so it is assigned
            // on both branches here before being read, just like the block-local variables used
            // for the other columns.
            if (_stmt.isNull(_cursorIndexOfMArtistID)) {
               _tmpMArtistID = null;
            } else {
               _tmpMArtistID = (int) _stmt.getLong(_tmp);
            }

            _item.setMArtistID(_tmpMArtistID);
            _tmp = _cursorIndexOfMCloudId;
            Integer _tmpMCloudId;
            if (_stmt.isNull(_cursorIndexOfMCloudId)) {
               _tmpMCloudId = null;
            } else {
               _tmpMCloudId = (int) _stmt.getLong(_tmp);
            }

            _item.setMCloudId(_tmpMCloudId);
            _tmp = _cursorIndexOfMCloudName;
            if (_stmt.isNull(_cursorIndexOfMCloudName)) {
               _tmpMCloudName = null;
            } else {
               _tmpMCloudName = _stmt.getText(_tmp);
            }

            _item.setMCloudName(_tmpMCloudName);
            _tmp = _cursorIndexOfBitrate;
            String _tmpBitrate;
            if (_stmt.isNull(_cursorIndexOfBitrate)) {
               _tmpBitrate = null;
            } else {
               // bitrate and samplerate are read as text here, while bitrateInt and sampleRateInt
               // further down are separate integer columns; the two forms are copied independently
               // and never derived from each other in this method.
               _tmpBitrate = _stmt.getText(_tmp);
            }

            _item.setBitrate(_tmpBitrate);
            _tmp = _cursorIndexOfSamplerate;
            String _tmpSamplerate;
            if (_stmt.isNull(_cursorIndexOfSamplerate)) {
               _tmpSamplerate = null;
            } else {
               _tmpSamplerate = _stmt.getText(_tmp);
            }

            _item.setSamplerate(_tmpSamplerate);
            _tmp = _cursorIndexOfDriveId;
            Integer _tmpDriveId;
            if (_stmt.isNull(_cursorIndexOfDriveId)) {
               _tmpDriveId = null;
            } else {
               _tmpDriveId = (int) _stmt.getLong(_tmp);
            }

            _item.setDriveId(_tmpDriveId);
            _tmp = _cursorIndexOfMDurationMs;
            Long _tmpMDurationMs;
            if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
               _tmpMDurationMs = null;
            } else {
               // mDurationMs is kept as a Long with no narrowing, alongside the separate text
               // column mDurationString; nothing here checks that the two agree.
               _tmpMDurationMs = _stmt.getLong(_tmp);
            }

            _item.setMDurationMs(_tmpMDurationMs);
            _tmp = _cursorIndexOfMDurationString;
            String _tmpMDurationString;
            if (_stmt.isNull(_cursorIndexOfMDurationString)) {
               _tmpMDurationString = null;
            } else {
               _tmpMDurationString = _stmt.getText(_tmp);
            }

            _item.setMDurationString(_tmpMDurationString);
            _tmp = _cursorIndexOfMGenre;
            String _tmpMGenre;
            if (_stmt.isNull(_cursorIndexOfMGenre)) {
               _tmpMGenre = null;
            } else {
               _tmpMGenre = _stmt.getText(_tmp);
            }

            _item.setMGenre(_tmpMGenre);
            _tmp = _cursorIndexOfColorId;
            Integer _tmpColor_id;
            if (_stmt.isNull(_cursorIndexOfColorId)) {
               _tmpColor_id = null;
            } else {
               _tmpColor_id = (int) _stmt.getLong(_tmp);
            }

            _item.setColor_id(_tmpColor_id);
            _tmp = _cursorIndexOfMIsDownloaded;
            Integer _tmpMIsDownloaded;
            if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
               _tmpMIsDownloaded = null;
            } else {
               // mIsDownloaded uses the same NULL, zero and non-zero mapping as root: NULL gives
               // null, 0 gives false and anything else gives true.
               _tmpMIsDownloaded = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpMIsDownloaded_1;
            if (_tmpMIsDownloaded == null) {
               _tmpMIsDownloaded_1 = null;
            } else {
               _tmpMIsDownloaded_1 = Boolean.valueOf(_tmpMIsDownloaded != 0);
            }

            _item.setMIsDownloaded(_tmpMIsDownloaded_1);
            _tmp = _cursorIndexOfMIsFolder;
            Integer _tmpMIsFolder;
            if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
               _tmpMIsFolder = null;
            } else {
               // mIsFolder follows the same two-step mapping, nullable Integer first and then
               // Boolean, so a folder row stored as 1 becomes true and a NULL leaves the flag
               // null.
               _tmpMIsFolder = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpMIsFolder_1;
            if (_tmpMIsFolder == null) {
               _tmpMIsFolder_1 = null;
            } else {
               _tmpMIsFolder_1 = Boolean.valueOf(_tmpMIsFolder != 0);
            }

            _item.setMIsFolder(_tmpMIsFolder_1);
            _tmp = _cursorIndexOfMIsUpdated;
            Integer _tmpMIsUpdated;
            if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
               _tmpMIsUpdated = null;
            } else {
               // mIsUpdated is mapped the same way; a NULL in this column leaves the model's flag
               // null rather than false, so callers that treat it as a plain boolean must handle
               // null.
               _tmpMIsUpdated = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpMIsUpdated_1;
            if (_tmpMIsUpdated == null) {
               _tmpMIsUpdated_1 = null;
            } else {
               _tmpMIsUpdated_1 = Boolean.valueOf(_tmpMIsUpdated != 0);
            }

            _item.setMIsUpdated(_tmpMIsUpdated_1);
            _tmp = _cursorIndexOfMParentId;
            Long _tmpMParentId;
            if (_stmt.isNull(_cursorIndexOfMParentId)) {
               _tmpMParentId = null;
            } else {
               // mParentId is read as a Long, separate from the text column parent_id mapped
               // earlier; the two parent columns are copied independently.
               _tmpMParentId = _stmt.getLong(_tmp);
            }

            _item.setMParentId(_tmpMParentId);
            _tmp = _cursorIndexOfMTitle;
            String _tmpMTitle;
            if (_stmt.isNull(_cursorIndexOfMTitle)) {
               _tmpMTitle = null;
            } else {
               _tmpMTitle = _stmt.getText(_tmp);
            }

            _item.setMTitle(_tmpMTitle);
            _tmp = _cursorIndexOfDetectedfilesNumber;
            Integer _tmpDetectedfilesNumber;
            if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
               _tmpDetectedfilesNumber = null;
            } else {
               // The two counters are narrowed to int after a NULL test, so a NULL counter stays
               // null rather than becoming zero.
               _tmpDetectedfilesNumber = (int) _stmt.getLong(_tmp);
            }

            _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
            _tmp = _cursorIndexOfTotalAudioFilesAmount;
            Integer _tmpTotalAudioFilesAmount;
            if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
               _tmpTotalAudioFilesAmount = null;
            } else {
               _tmpTotalAudioFilesAmount = (int) _stmt.getLong(_tmp);
            }

            _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
            _tmp = _cursorIndexOfUsername;
            String _tmpUsername;
            if (_stmt.isNull(_cursorIndexOfUsername)) {
               _tmpUsername = null;
            } else {
               _tmpUsername = _stmt.getText(_tmp);
            }

            _item.setUsername(_tmpUsername);
            _tmp = _cursorIndexOfPassword;
            String _tmpPassword;
            if (_stmt.isNull(_cursorIndexOfPassword)) {
               _tmpPassword = null;
            } else {
               _tmpPassword = _stmt.getText(_tmp);
            }

            _item.setPassword(_tmpPassword);
            _tmp = _cursorIndexOfThumbnailimageLink;
            String _tmpThumbnailimage_link;
            if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
               _tmpThumbnailimage_link = null;
            } else {
               _tmpThumbnailimage_link = _stmt.getText(_tmp);
            }

            _item.setThumbnailimage_link(_tmpThumbnailimage_link);
            _tmp = _cursorIndexOfExpanded;
            Integer _tmpExpanded;
            if (_stmt.isNull(_cursorIndexOfExpanded)) {
               _tmpExpanded = null;
            } else {
               // expanded gets the same Integer-then-Boolean treatment as the other flag columns:
               // NULL gives null, 0 gives false, other values give true.
               _tmpExpanded = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpExpanded_1;
            if (_tmpExpanded == null) {
               _tmpExpanded_1 = null;
            } else {
               _tmpExpanded_1 = Boolean.valueOf(_tmpExpanded != 0);
            }

            _item.setExpanded(_tmpExpanded_1);
            _tmp = _cursorIndexOfTrackDeezerId;
            Long _tmpTrack_deezer_id;
            if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
               _tmpTrack_deezer_id = null;
            } else {
               // The track id keeps the full 64-bit value, while the album and artist ids below
               // are cast to int and so keep only their low 32 bits.
               _tmpTrack_deezer_id = _stmt.getLong(_tmp);
            }

            _item.setTrack_deezer_id(_tmpTrack_deezer_id);
            _tmp = _cursorIndexOfAlbumDeezerId;
            Integer _tmpAlbum_deezer_id;
            if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
               _tmpAlbum_deezer_id = null;
            } else {
               _tmpAlbum_deezer_id = (int) _stmt.getLong(_tmp);
            }

            _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
            _tmp = _cursorIndexOfArtistDeezerId;
            Integer _tmpArtist_deezer_id;
            if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
               _tmpArtist_deezer_id = null;
            } else {
               _tmpArtist_deezer_id = (int) _stmt.getLong(_tmp);
            }

            _item.setArtist_deezer_id(_tmpArtist_deezer_id);
            _tmp = _cursorIndexOfMYear;
            Integer _tmpMYear;
            if (_stmt.isNull(_cursorIndexOfMYear)) {
               _tmpMYear = null;
            } else {
               _tmpMYear = (int) _stmt.getLong(_tmp);
            }

            _item.setMYear(_tmpMYear);
            _tmp = _cursorIndexOfTrashed;
            Integer _tmpTrashed;
            if (_stmt.isNull(_cursorIndexOfTrashed)) {
               _tmpTrashed = null;
            } else {
               // trashed and explicitlyTrashed are decoded independently with the same rule, so a
               // row can carry any mix of null, true and false in the two flags.
               _tmpTrashed = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpTrashed_1;
            if (_tmpTrashed == null) {
               _tmpTrashed_1 = null;
            } else {
               _tmpTrashed_1 = Boolean.valueOf(_tmpTrashed != 0);
            }

            _item.setTrashed(_tmpTrashed_1);
            _tmp = _cursorIndexOfExplicitlyTrashed;
            Integer _tmpExplicitlyTrashed;
            if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
               _tmpExplicitlyTrashed = null;
            } else {
               _tmpExplicitlyTrashed = (int) _stmt.getLong(_tmp);
            }

            Boolean _tmpExplicitlyTrashed_1;
            if (_tmpExplicitlyTrashed == null) {
               _tmpExplicitlyTrashed_1 = null;
            } else {
               _tmpExplicitlyTrashed_1 = Boolean.valueOf(_tmpExplicitlyTrashed != 0);
            }

            _item.setExplicitlyTrashed(_tmpExplicitlyTrashed_1);
            _tmp = _cursorIndexOfTrackNumber;
            Integer _tmpTrack_number;
            if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
               _tmpTrack_number = null;
            } else {
               _tmpTrack_number = (int) _stmt.getLong(_tmp);
            }

            _item.setTrack_number(_tmpTrack_number);
            _tmp = _cursorIndexOfStartPosition;
            Long _tmpStart_position;
            if (_stmt.isNull(_cursorIndexOfStartPosition)) {
               _tmpStart_position = null;
            } else {
               // start_position and end_position are copied as separate nullable Longs; nothing
               // here checks that the start comes before the end or that either is non-negative.
               _tmpStart_position = _stmt.getLong(_tmp);
            }

            _item.setStart_position(_tmpStart_position);
            _tmp = _cursorIndexOfEndPosition;
            Long _tmpEnd_position;
            if (_stmt.isNull(_cursorIndexOfEndPosition)) {
               _tmpEnd_position = null;
            } else {
               _tmpEnd_position = _stmt.getLong(_tmp);
            }

            _item.setEnd_position(_tmpEnd_position);
            _tmp = _cursorIndexOfMainLink;
            if (_stmt.isNull(_cursorIndexOfMainLink)) {
               _tmpMain_link = null;
            } else {
               _tmpMain_link = _stmt.getText(_tmp);
            }

            _item.setMain_link(_tmpMain_link);
            _tmp = _cursorIndexOfDeviceMediaId;
            Long _tmpDeviceMediaId;
            if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
               _tmpDeviceMediaId = null;
            } else {
               // The device media id and device file id stay as full Longs with the same
               // NULL-to-null rule as the other nullable numeric columns.
               _tmpDeviceMediaId = _stmt.getLong(_tmp);
            }

            _item.setDeviceMediaId(_tmpDeviceMediaId);
            _tmp = _cursorIndexOfDeviceFileId;
            Long _tmpDeviceFileId;
            if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
               _tmpDeviceFileId = null;
            } else {
               _tmpDeviceFileId = _stmt.getLong(_tmp);
            }

            _item.setDeviceFileId(_tmpDeviceFileId);
            _tmp = _cursorIndexOfDirectoryType;
            // Unlike its neighbours, directory_type has no NULL test; the column text is handed
            // directly to toDirectoryType, and its result is what the model stores.
            DirectoryType _tmpDirectoryType = toDirectoryType(_stmt.getText(_tmp));
            _item.setDirectoryType(_tmpDirectoryType);
            _tmp = _cursorIndexOfLastSeenTimestamp;
            // last_seen_timestamp is read into a primitive long with no NULL test, so the model
            // always receives a number for it rather than null.
            long _tmpLastSeenTimestamp = _stmt.getLong(_tmp);
            _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
            _tmp = _cursorIndexOfSampleRateInt;
            Integer _tmpSampleRateInt;
            if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
               _tmpSampleRateInt = null;
            } else {
               _tmpSampleRateInt = (int) _stmt.getLong(_tmp);
            }

            // sampleRateInt and bitrateInt are nullable integers narrowed from long, kept separate
            // from the text bitrate and samplerate columns read earlier.
            _item.setSampleRateInt(_tmpSampleRateInt);
            _tmp = _cursorIndexOfBitrateInt;
            Integer _tmpBitrateInt;
            if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
               _tmpBitrateInt = null;
            } else {
               _tmpBitrateInt = (int) _stmt.getLong(_tmp);
            }

            _item.setBitrateInt(_tmpBitrateInt);
            _tmp = _cursorIndexOfFormat;
            String _tmpFormat;
            if (_stmt.isNull(_cursorIndexOfFormat)) {
               _tmpFormat = null;
            } else {
               _tmpFormat = _stmt.getText(_tmp);
            }

            // format is stored as the raw column text with the usual NULL-to-null rule; no parsing
            // or validation takes place here.
            _item.setFormat(_tmpFormat);
            _tmp = _cursorIndexOfSubDirCount;
            Integer _tmpSubDirCount;
            if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
               _tmpSubDirCount = null;
            } else {
               // The sub-directory and audio-file counters follow the nullable Integer pattern, so
               // an unset count reaches the model as null and a stored 0 stays 0.
               _tmpSubDirCount = (int) _stmt.getLong(_tmp);
            }

            _item.setSubDirCount(_tmpSubDirCount);
            _tmp = _cursorIndexOfAudioFileCount;
            Integer _tmpAudioFileCount;
            if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
               _tmpAudioFileCount = null;
            } else {
               _tmpAudioFileCount = (int) _stmt.getLong(_tmp);
            }

            _item.setAudioFileCount(_tmpAudioFileCount);
            _tmp = _cursorIndexOfRating;
            // rating is read into a primitive int with no NULL test, and the long is narrowed to
            // int, so the model always receives an int for it.
            int _tmpRating = (int) _stmt.getLong(_tmp);
            _item.setRating(_tmpRating);
            _tmp = _cursorIndexOfMLastModifiedDate;
            if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
               _tmpMLastModifiedDate = null;
            } else {
               // mLastModifiedDate stays a raw nullable Long and, unlike dt2 and time, is not
               // passed through the DateConverter.
               _tmpMLastModifiedDate = _stmt.getLong(_tmp);
            }

            _item.setMLastModifiedDate(_tmpMLastModifiedDate);
            // Items are appended in the order step() returns rows, so the list order matches the
            // database's row order for this query.
            _result.add(_item);
         }

         // Assigned only after the loop finishes, so if any column read or conversion throws, the
         // method propagates the exception and no partial list is returned.
         resultList = _result;
      } finally {
         // Runs on both normal completion and exceptions, so the prepared statement is closed
         // whether or not every row was mapped.
         _stmt.close();
      }

      // Returns the list built inside the try; it holds one FileViewModel per matching row and is
      // empty when no row's mAlbumArtist equals the given name.
      return resultList;
   }
}
