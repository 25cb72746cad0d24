/*
 * Maps one row of the Files table onto a FileViewModel. loadFileById prepares a SELECT * bound to
 * one file id, resolves every expected column to its index by name, steps once, and copies each
 * column into the model through its setter, closing the statement in a finally block. Most columns
 * turn SQL NULL into a Java null; integer flag columns become Boolean, and two timestamp columns
 * pass through the DAO's DateConverter. directory_type goes through parseDirectoryType. The only
 * state the method reads from the DAO instance is its dateConverter; the connection comes from the
 * caller.
 */
package unnamed;

import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * Instances carry the converter that the static loader reads through its dao argument, so a caller
 * must pass a non-null FileDao or loadFileById fails on its first statement.
 */
public final class FileDao {
   /**
    * Created once per DAO and shared by every call that passes this instance; loadFileById uses it
    * only for the dt2 and time columns, turning their stored long values into whatever toDate
    * returns.
    */
   public final DateConverter dateConverter = new DateConverter();
   public final DbHelper fileCache;
   public final MediaEntityInsertionAdapter fileQueries;
   public final MediaEntityInsertionAdapter cacheDatabase;

   // Reads the single row of Files with the given file_id; throws if there is none.
   public static final FileViewModel loadFileById(String fileId, FileDao dao, DatabaseConnection connection) {
      // Taken before the statement is prepared, so a null dao fails here with NullPointerException
      // before any database work starts and nothing needs closing.
      DateConverter c = dao.dateConverter;
      // SELECT * returns every column of Files; the single placeholder is bound below at index 1,
      // the first parameter.
      PreparedQuery statement = connection.prepare("SELECT * FROM Files WHERE Files.file_id = ?");
      FileViewModel _result;
      // The try starts before binding, so a failure while binding also reaches the finally block
      // and the statement is still closed.
      try {
         // A null id is bound as SQL NULL. Because file_id = NULL is never true in SQL, no row can
         // match, step returns false and the empty-result exception is thrown, so a null id gives
         // an exception, not a null model.
         if (fileId == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, fileId);
         }
         // Each name is resolved to a column position once, before stepping, so every read below
         // uses a fixed index and does not depend on the order in which SELECT * lists the table's
         // columns. These lookups sit inside the try, so the statement is closed even if one of
         // them fails.
         int _cursorIndexOffid = QueryColumns.columnIndexOrThrow(statement, "fId");
         int _cursorIndexOfdt1 = QueryColumns.columnIndexOrThrow(statement, "dt1");
         int _cursorIndexOfdt2 = QueryColumns.columnIndexOrThrow(statement, "dt2");
         int _cursorIndexOfdt3 = QueryColumns.columnIndexOrThrow(statement, "dt3");
         int _cursorIndexOffile_kind = QueryColumns.columnIndexOrThrow(statement, "file_kind");
         int _cursorIndexOffile_link = QueryColumns.columnIndexOrThrow(statement, "file_link");
         int _cursorIndexOfdrive_name = QueryColumns.columnIndexOrThrow(statement, "drive_name");
         int _cursorIndexOfdrive_display_name = QueryColumns.columnIndexOrThrow(statement, "drive_display_name");
         int _cursorIndexOffile_id = QueryColumns.columnIndexOrThrow(statement, "file_id");
         int _cursorIndexOffile_name = QueryColumns.columnIndexOrThrow(statement, "file_name");
         int _cursorIndexOffile_mimeType = QueryColumns.columnIndexOrThrow(statement, "file_mimeType");
         int _cursorIndexOftype = QueryColumns.columnIndexOrThrow(statement, "type");
         int _cursorIndexOfparent_id = QueryColumns.columnIndexOrThrow(statement, "parent_id");
         int _cursorIndexOfplay_url = QueryColumns.columnIndexOrThrow(statement, "play_url");
         int _cursorIndexOffile_ext = QueryColumns.columnIndexOrThrow(statement, "file_ext");
         int _cursorIndexOfroot = QueryColumns.columnIndexOrThrow(statement, "root");
         int _cursorIndexOfsize = QueryColumns.columnIndexOrThrow(statement, "size");
         int _cursorIndexOftime = QueryColumns.columnIndexOrThrow(statement, "time");
         int _cursorIndexOfalbum = QueryColumns.columnIndexOrThrow(statement, "mAlbum");
         int _cursorIndexOfalbumID = QueryColumns.columnIndexOrThrow(statement, "mAlbumID");
         int _cursorIndexOfalbumArtist = QueryColumns.columnIndexOrThrow(statement, "mAlbumArtist");
         int _cursorIndexOfalbumArtistID = QueryColumns.columnIndexOrThrow(statement, "mAlbumArtistID");
         int _cursorIndexOfauthor = QueryColumns.columnIndexOrThrow(statement, "mAuthor");
         int _cursorIndexOfcomposer = QueryColumns.columnIndexOrThrow(statement, "mComposer");
         int _cursorIndexOfwriter = QueryColumns.columnIndexOrThrow(statement, "mWriter");
         int _cursorIndexOfartist = QueryColumns.columnIndexOrThrow(statement, "mArtist");
         int _cursorIndexOfartistID = QueryColumns.columnIndexOrThrow(statement, "mArtistID");
         int _cursorIndexOfcloudId = QueryColumns.columnIndexOrThrow(statement, "mCloudId");
         int _cursorIndexOfcloudName = QueryColumns.columnIndexOrThrow(statement, "mCloudName");
         int _cursorIndexOfbitrate = QueryColumns.columnIndexOrThrow(statement, "bitrate");
         int _cursorIndexOfsamplerate = QueryColumns.columnIndexOrThrow(statement, "samplerate");
         int _cursorIndexOfdriveId = QueryColumns.columnIndexOrThrow(statement, "driveId");
         int _cursorIndexOfdurationMs = QueryColumns.columnIndexOrThrow(statement, "mDurationMs");
         int _cursorIndexOfdurationString = QueryColumns.columnIndexOrThrow(statement, "mDurationString");
         int _cursorIndexOfgenre = QueryColumns.columnIndexOrThrow(statement, "mGenre");
         int _cursorIndexOfcolorId = QueryColumns.columnIndexOrThrow(statement, "color_id");
         int _cursorIndexOfisDownloaded = QueryColumns.columnIndexOrThrow(statement, "mIsDownloaded");
         int _cursorIndexOfisFolder = QueryColumns.columnIndexOrThrow(statement, "mIsFolder");
         int _cursorIndexOfisUpdated = QueryColumns.columnIndexOrThrow(statement, "mIsUpdated");
         int _cursorIndexOfparentId = QueryColumns.columnIndexOrThrow(statement, "mParentId");
         int _cursorIndexOftitle = QueryColumns.columnIndexOrThrow(statement, "mTitle");
         int _cursorIndexOfdetectedfilesNumber = QueryColumns.columnIndexOrThrow(statement, "detectedfilesNumber");
         int _cursorIndexOftotalAudioFilesAmount = QueryColumns.columnIndexOrThrow(statement, "totalAudioFilesAmount");
         int _cursorIndexOfusername = QueryColumns.columnIndexOrThrow(statement, "username");
         int _cursorIndexOfpassword = QueryColumns.columnIndexOrThrow(statement, "password");
         int _cursorIndexOfthumbnailimageLink = QueryColumns.columnIndexOrThrow(statement, "thumbnailimage_link");
         int _cursorIndexOfexpanded = QueryColumns.columnIndexOrThrow(statement, "expanded");
         int _cursorIndexOftrackDeezerId = QueryColumns.columnIndexOrThrow(statement, "track_deezer_id");
         int _cursorIndexOfalbumDeezerId = QueryColumns.columnIndexOrThrow(statement, "album_deezer_id");
         int _cursorIndexOfartistDeezerId = QueryColumns.columnIndexOrThrow(statement, "artist_deezer_id");
         int _cursorIndexOfyear = QueryColumns.columnIndexOrThrow(statement, "mYear");
         int _cursorIndexOftrashed = QueryColumns.columnIndexOrThrow(statement, "trashed");
         int _cursorIndexOfexplicitlyTrashed = QueryColumns.columnIndexOrThrow(statement, "explicitlyTrashed");
         int _cursorIndexOftrackNumber = QueryColumns.columnIndexOrThrow(statement, "track_number");
         int _cursorIndexOfstartPosition = QueryColumns.columnIndexOrThrow(statement, "start_position");
         int _cursorIndexOfendPosition = QueryColumns.columnIndexOrThrow(statement, "end_position");
         int _cursorIndexOfmainLink = QueryColumns.columnIndexOrThrow(statement, "main_link");
         int _cursorIndexOfdeviceMediaId = QueryColumns.columnIndexOrThrow(statement, "deviceMediaId");
         int _cursorIndexOfdeviceFileId = QueryColumns.columnIndexOrThrow(statement, "deviceFileId");
         int _cursorIndexOfdirectoryType = QueryColumns.columnIndexOrThrow(statement, "directory_type");
         int _cursorIndexOflastSeenTimestamp = QueryColumns.columnIndexOrThrow(statement, "last_seen_timestamp");
         int _cursorIndexOfsampleRateInt = QueryColumns.columnIndexOrThrow(statement, "sampleRateInt");
         int _cursorIndexOfbitrateInt = QueryColumns.columnIndexOrThrow(statement, "bitrateInt");
         int _cursorIndexOfformat = QueryColumns.columnIndexOrThrow(statement, "format");
         int _cursorIndexOfsubDirCount = QueryColumns.columnIndexOrThrow(statement, "sub_dir_count");
         int _cursorIndexOfaudioFileCount = QueryColumns.columnIndexOrThrow(statement, "audio_file_count");
         int _cursorIndexOfrating = QueryColumns.columnIndexOrThrow(statement, "rating");
         int _cursorIndexOflastModifiedDate = QueryColumns.columnIndexOrThrow(statement, "mLastModifiedDate");
         // step moves to the first result row, and a false return means no row matched. Only this
         // first row is read; if several rows share the id, the rest are ignored when the
         // statement is closed.
         if (!statement.step()) {
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'app.beer.model.FileViewModel'.");
         }
         // _result is assigned only after a row is known to exist, so it is never null by the time
         // it is returned.
         _result = new FileViewModel();
         // fId is read without a null check and narrowed from long to int; narrowing keeps only
         // the low 32 bits, so a stored 4294967297 would arrive as 1.
         _result.setFId((int) statement.getLong(_cursorIndexOffid));
         // dt1 is stored as its raw long, while dt2 on the next line goes through the converter,
         // so the two columns reach the model in different forms.
         if (statement.isNull(_cursorIndexOfdt1)) {
            _result.setDt1(null);
         } else {
            _result.setDt1(statement.getLong(_cursorIndexOfdt1));
         }
         // The ternary gives toDate either a boxed Long or null for a SQL NULL, so the converter
         // decides what a missing value becomes, unlike the other columns where null is set
         // directly.
         _result.setDt2(c.toDate(statement.isNull(_cursorIndexOfdt2) ? null : Long.valueOf(statement.getLong(_cursorIndexOfdt2))));
         if (statement.isNull(_cursorIndexOfdt3)) {
            _result.setDt3(null);
         } else {
            // dt3 is read as text, unlike dt1 and dt2, which are read as numbers.
            _result.setDt3(statement.getText(_cursorIndexOfdt3));
         }
         // Each nullable text column follows this pattern: isNull is tested first, so a SQL NULL
         // is always stored as Java null instead of depending on what getText gives for a NULL
         // cell.
         if (statement.isNull(_cursorIndexOffile_kind)) {
            _result.setFile_kind(null);
         } else {
            _result.setFile_kind(statement.getText(_cursorIndexOffile_kind));
         }
         if (statement.isNull(_cursorIndexOffile_link)) {
            _result.setFile_link(null);
         } else {
            _result.setFile_link(statement.getText(_cursorIndexOffile_link));
         }
         if (statement.isNull(_cursorIndexOfdrive_name)) {
            _result.setDrive_name(null);
         } else {
            _result.setDrive_name(statement.getText(_cursorIndexOfdrive_name));
         }
         if (statement.isNull(_cursorIndexOfdrive_display_name)) {
            _result.setDrive_display_name(null);
         } else {
            _result.setDrive_display_name(statement.getText(_cursorIndexOfdrive_display_name));
         }
         if (statement.isNull(_cursorIndexOffile_id)) {
            _result.setFile_id(null);
         } else {
            _result.setFile_id(statement.getText(_cursorIndexOffile_id));
         }
         if (statement.isNull(_cursorIndexOffile_name)) {
            _result.setFile_name(null);
         } else {
            _result.setFile_name(statement.getText(_cursorIndexOffile_name));
         }
         if (statement.isNull(_cursorIndexOffile_mimeType)) {
            _result.setFile_mimeType(null);
         } else {
            _result.setFile_mimeType(statement.getText(_cursorIndexOffile_mimeType));
         }
         if (statement.isNull(_cursorIndexOftype)) {
            _result.setType(null);
         } else {
            _result.setType(statement.getText(_cursorIndexOftype));
         }
         if (statement.isNull(_cursorIndexOfparent_id)) {
            _result.setParent_id(null);
         } else {
            _result.setParent_id(statement.getText(_cursorIndexOfparent_id));
         }
         if (statement.isNull(_cursorIndexOfplay_url)) {
            _result.setPlay_url(null);
         } else {
            _result.setPlay_url(statement.getText(_cursorIndexOfplay_url));
         }
         if (statement.isNull(_cursorIndexOffile_ext)) {
            _result.setFile_ext(null);
         } else {
            _result.setFile_ext(statement.getText(_cursorIndexOffile_ext));
         }
         // Boolean columns are stored as integers. The value is first boxed into an Integer so a
         // NULL can stay null, then mapped: null stays null, 0 becomes false, and any other value
         // becomes true, so 1, 2 and -1 all give true.
         Integer root;
         if (statement.isNull(_cursorIndexOfroot)) {
            root = null;
         } else {
            root = (int) statement.getLong(_cursorIndexOfroot);
         }
         // Boolean.valueOf returns the shared TRUE or FALSE instances, so no new Boolean is
         // allocated for each flag.
         _result.setRoot(root != null ? Boolean.valueOf(root.intValue() != 0) : null);
         // size keeps the full long without narrowing, unlike the id columns that are cast to int.
         if (statement.isNull(_cursorIndexOfsize)) {
            _result.setSize(null);
         } else {
            _result.setSize(statement.getLong(_cursorIndexOfsize));
         }
         // time takes the same converter path as dt2, with null handed to toDate for a SQL NULL.
         _result.setTime(c.toDate(statement.isNull(_cursorIndexOftime) ? null : Long.valueOf(statement.getLong(_cursorIndexOftime))));
         if (statement.isNull(_cursorIndexOfalbum)) {
            _result.setMAlbum(null);
         } else {
            _result.setMAlbum(statement.getText(_cursorIndexOfalbum));
         }
         if (statement.isNull(_cursorIndexOfalbumID)) {
            _result.setMAlbumID(null);
         } else {
            // Id columns such as mAlbumID are narrowed to int after the null check, so a stored
            // 2147483648 would arrive as -2147483648.
            _result.setMAlbumID((int) statement.getLong(_cursorIndexOfalbumID));
         }
         if (statement.isNull(_cursorIndexOfalbumArtist)) {
            _result.setMAlbumArtist(null);
         } else {
            _result.setMAlbumArtist(statement.getText(_cursorIndexOfalbumArtist));
         }
         if (statement.isNull(_cursorIndexOfalbumArtistID)) {
            _result.setMAlbumArtistID(null);
         } else {
            _result.setMAlbumArtistID((int) statement.getLong(_cursorIndexOfalbumArtistID));
         }
         if (statement.isNull(_cursorIndexOfauthor)) {
            _result.setMAuthor(null);
         } else {
            _result.setMAuthor(statement.getText(_cursorIndexOfauthor));
         }
         if (statement.isNull(_cursorIndexOfcomposer)) {
            _result.setMComposer(null);
         } else {
            _result.setMComposer(statement.getText(_cursorIndexOfcomposer));
         }
         if (statement.isNull(_cursorIndexOfwriter)) {
            _result.setMWriter(null);
         } else {
            _result.setMWriter(statement.getText(_cursorIndexOfwriter));
         }
         if (statement.isNull(_cursorIndexOfartist)) {
            _result.setMArtist(null);
         } else {
            _result.setMArtist(statement.getText(_cursorIndexOfartist));
         }
         if (statement.isNull(_cursorIndexOfartistID)) {
            _result.setMArtistID(null);
         } else {
            _result.setMArtistID((int) statement.getLong(_cursorIndexOfartistID));
         }
         if (statement.isNull(_cursorIndexOfcloudId)) {
            _result.setMCloudId(null);
         } else {
            _result.setMCloudId((int) statement.getLong(_cursorIndexOfcloudId));
         }
         if (statement.isNull(_cursorIndexOfcloudName)) {
            _result.setMCloudName(null);
         } else {
            _result.setMCloudName(statement.getText(_cursorIndexOfcloudName));
         }
         // bitrate and samplerate are read here as text; the separate integer columns bitrateInt
         // and sampleRateInt are read near the end, and both forms are set on the model.
         if (statement.isNull(_cursorIndexOfbitrate)) {
            _result.setBitrate(null);
         } else {
            _result.setBitrate(statement.getText(_cursorIndexOfbitrate));
         }
         if (statement.isNull(_cursorIndexOfsamplerate)) {
            _result.setSamplerate(null);
         } else {
            _result.setSamplerate(statement.getText(_cursorIndexOfsamplerate));
         }
         if (statement.isNull(_cursorIndexOfdriveId)) {
            _result.setDriveId(null);
         } else {
            _result.setDriveId((int) statement.getLong(_cursorIndexOfdriveId));
         }
         if (statement.isNull(_cursorIndexOfdurationMs)) {
            _result.setMDurationMs(null);
         } else {
            // mDurationMs stays a long, so durations beyond int range are kept intact.
            _result.setMDurationMs(statement.getLong(_cursorIndexOfdurationMs));
         }
         if (statement.isNull(_cursorIndexOfdurationString)) {
            _result.setMDurationString(null);
         } else {
            _result.setMDurationString(statement.getText(_cursorIndexOfdurationString));
         }
         if (statement.isNull(_cursorIndexOfgenre)) {
            _result.setMGenre(null);
         } else {
            _result.setMGenre(statement.getText(_cursorIndexOfgenre));
         }
         if (statement.isNull(_cursorIndexOfcolorId)) {
            _result.setColor_id(null);
         } else {
            _result.setColor_id((int) statement.getLong(_cursorIndexOfcolorId));
         }
         // Same integer-to-Boolean mapping as root; it is repeated for mIsFolder, mIsUpdated,
         // expanded, trashed and explicitlyTrashed.
         Integer isDownloaded;
         if (statement.isNull(_cursorIndexOfisDownloaded)) {
            isDownloaded = null;
         } else {
            isDownloaded = (int) statement.getLong(_cursorIndexOfisDownloaded);
         }
         _result.setMIsDownloaded(isDownloaded != null ? Boolean.valueOf(isDownloaded.intValue() != 0) : null);
         Integer isFolder;
         if (statement.isNull(_cursorIndexOfisFolder)) {
            isFolder = null;
         } else {
            isFolder = (int) statement.getLong(_cursorIndexOfisFolder);
         }
         _result.setMIsFolder(isFolder != null ? Boolean.valueOf(isFolder.intValue() != 0) : null);
         Integer isUpdated;
         if (statement.isNull(_cursorIndexOfisUpdated)) {
            isUpdated = null;
         } else {
            isUpdated = (int) statement.getLong(_cursorIndexOfisUpdated);
         }
         _result.setMIsUpdated(isUpdated != null ? Boolean.valueOf(isUpdated.intValue() != 0) : null);
         if (statement.isNull(_cursorIndexOfparentId)) {
            _result.setMParentId(null);
         } else {
            // mParentId is read as a long and set on its own, independent of the text parent_id
            // column read earlier from the same row.
            _result.setMParentId(statement.getLong(_cursorIndexOfparentId));
         }
         if (statement.isNull(_cursorIndexOftitle)) {
            _result.setMTitle(null);
         } else {
            _result.setMTitle(statement.getText(_cursorIndexOftitle));
         }
         if (statement.isNull(_cursorIndexOfdetectedfilesNumber)) {
            _result.setDetectedfilesNumber(null);
         } else {
            // Counts such as detectedfilesNumber and totalAudioFilesAmount stay null on SQL NULL,
            // so a missing count stays distinguishable from 0.
            _result.setDetectedfilesNumber((int) statement.getLong(_cursorIndexOfdetectedfilesNumber));
         }
         if (statement.isNull(_cursorIndexOftotalAudioFilesAmount)) {
            _result.setTotalAudioFilesAmount(null);
         } else {
            _result.setTotalAudioFilesAmount((int) statement.getLong(_cursorIndexOftotalAudioFilesAmount));
         }
         if (statement.isNull(_cursorIndexOfusername)) {
            _result.setUsername(null);
         } else {
            _result.setUsername(statement.getText(_cursorIndexOfusername));
         }
         if (statement.isNull(_cursorIndexOfpassword)) {
            _result.setPassword(null);
         } else {
            _result.setPassword(statement.getText(_cursorIndexOfpassword));
         }
         if (statement.isNull(_cursorIndexOfthumbnailimageLink)) {
            _result.setThumbnailimage_link(null);
         } else {
            _result.setThumbnailimage_link(statement.getText(_cursorIndexOfthumbnailimageLink));
         }
         Integer expanded;
         if (statement.isNull(_cursorIndexOfexpanded)) {
            expanded = null;
         } else {
            expanded = (int) statement.getLong(_cursorIndexOfexpanded);
         }
         _result.setExpanded(expanded != null ? Boolean.valueOf(expanded.intValue() != 0) : null);
         if (statement.isNull(_cursorIndexOftrackDeezerId)) {
            _result.setTrack_deezer_id(null);
         } else {
            // This track id keeps its full long, while the album and artist ids just below are
            // narrowed to int.
            _result.setTrack_deezer_id(statement.getLong(_cursorIndexOftrackDeezerId));
         }
         if (statement.isNull(_cursorIndexOfalbumDeezerId)) {
            _result.setAlbum_deezer_id(null);
         } else {
            _result.setAlbum_deezer_id((int) statement.getLong(_cursorIndexOfalbumDeezerId));
         }
         if (statement.isNull(_cursorIndexOfartistDeezerId)) {
            _result.setArtist_deezer_id(null);
         } else {
            _result.setArtist_deezer_id((int) statement.getLong(_cursorIndexOfartistDeezerId));
         }
         if (statement.isNull(_cursorIndexOfyear)) {
            _result.setMYear(null);
         } else {
            _result.setMYear((int) statement.getLong(_cursorIndexOfyear));
         }
         Integer trashed;
         if (statement.isNull(_cursorIndexOftrashed)) {
            trashed = null;
         } else {
            trashed = (int) statement.getLong(_cursorIndexOftrashed);
         }
         _result.setTrashed(trashed != null ? Boolean.valueOf(trashed.intValue() != 0) : null);
         Integer explicitlyTrashed;
         if (statement.isNull(_cursorIndexOfexplicitlyTrashed)) {
            explicitlyTrashed = null;
         } else {
            explicitlyTrashed = (int) statement.getLong(_cursorIndexOfexplicitlyTrashed);
         }
         _result.setExplicitlyTrashed(explicitlyTrashed != null ? Boolean.valueOf(explicitlyTrashed.intValue() != 0) : null);
         if (statement.isNull(_cursorIndexOftrackNumber)) {
            _result.setTrack_number(null);
         } else {
            _result.setTrack_number((int) statement.getLong(_cursorIndexOftrackNumber));
         }
         // start_position and end_position are both kept as longs and are copied as stored; no
         // ordering between them is enforced here.
         if (statement.isNull(_cursorIndexOfstartPosition)) {
            _result.setStart_position(null);
         } else {
            _result.setStart_position(statement.getLong(_cursorIndexOfstartPosition));
         }
         if (statement.isNull(_cursorIndexOfendPosition)) {
            _result.setEnd_position(null);
         } else {
            _result.setEnd_position(statement.getLong(_cursorIndexOfendPosition));
         }
         if (statement.isNull(_cursorIndexOfmainLink)) {
            _result.setMain_link(null);
         } else {
            _result.setMain_link(statement.getText(_cursorIndexOfmainLink));
         }
         if (statement.isNull(_cursorIndexOfdeviceMediaId)) {
            _result.setDeviceMediaId(null);
         } else {
            _result.setDeviceMediaId(statement.getLong(_cursorIndexOfdeviceMediaId));
         }
         if (statement.isNull(_cursorIndexOfdeviceFileId)) {
            _result.setDeviceFileId(null);
         } else {
            _result.setDeviceFileId(statement.getLong(_cursorIndexOfdeviceFileId));
         }
         // directory_type has no isNull check before getText; its text goes straight to
         // parseDirectoryType, declared outside this method, and the result is stored.
         _result.setDirectoryType(parseDirectoryType(statement.getText(_cursorIndexOfdirectoryType)));
         // last_seen_timestamp, like rating further down, is read as a primitive without an isNull
         // check, so its setter always receives a number rather than null.
         _result.setLastSeenTimestamp(statement.getLong(_cursorIndexOflastSeenTimestamp));
         if (statement.isNull(_cursorIndexOfsampleRateInt)) {
            _result.setSampleRateInt(null);
         } else {
            // Each of these is null-checked and narrowed to int, so a NULL stays null rather than
            // becoming 0.
            _result.setSampleRateInt((int) statement.getLong(_cursorIndexOfsampleRateInt));
         }
         if (statement.isNull(_cursorIndexOfbitrateInt)) {
            _result.setBitrateInt(null);
         } else {
            _result.setBitrateInt((int) statement.getLong(_cursorIndexOfbitrateInt));
         }
         if (statement.isNull(_cursorIndexOfformat)) {
            _result.setFormat(null);
         } else {
            _result.setFormat(statement.getText(_cursorIndexOfformat));
         }
         if (statement.isNull(_cursorIndexOfsubDirCount)) {
            _result.setSubDirCount(null);
         } else {
            _result.setSubDirCount((int) statement.getLong(_cursorIndexOfsubDirCount));
         }
         if (statement.isNull(_cursorIndexOfaudioFileCount)) {
            _result.setAudioFileCount(null);
         } else {
            _result.setAudioFileCount((int) statement.getLong(_cursorIndexOfaudioFileCount));
         }
         // rating is narrowed to int like the id columns and, having no null check, always sets a
         // number.
         _result.setRating((int) statement.getLong(_cursorIndexOfrating));
         // mLastModifiedDate stays a raw long and does not pass through the converter used for dt2
         // and time.
         if (statement.isNull(_cursorIndexOflastModifiedDate)) {
            _result.setMLastModifiedDate(null);
         } else {
            _result.setMLastModifiedDate(statement.getLong(_cursorIndexOflastModifiedDate));
         }
      } finally {
         // Runs whether the method returns or throws, including the empty-result exception and any
         // failure in a column lookup or setter, so the prepared statement is always released.
         statement.close();
      }
      // Reaching this line means step found a row and every setter ran; the empty case has already
      // thrown, so the value returned is never null.
      return _result;
   }
}
