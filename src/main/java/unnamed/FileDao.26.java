/*
 * Reads file records through a statement obtained from a connection and turns each result row into
 * a FileViewModel, and also maps DirectoryType constants to their names. queryFileRows uses the
 * dao it is given only for the dao's shared dateConverter. It obtains a statement for sql, binds
 * the string arguments and then the limit, and looks up every column index once by name. It then
 * walks the rows, copying each column into the matching setter, with an l0 test per column
 * deciding whether the setter receives null. The statement is always closed in a finally block
 * before the list is returned, and any Throwable is passed through rethrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Final class whose query method is static and takes the instance as a parameter, so one call can
 * serve any FileDao without being bound to it.
 */
public final class FileDao {
   /**
    * One converter per dao instance; queryFileRows reads it from the dao argument and applies it
    * to the dt2 and time columns of every row.
    */
   public final DateConverter dateConverter = new DateConverter();
   public final fM0 insertAdapter;
   public final fM0 replaceAdapter;
   public final KC updateAdapter;
   public final fM0 upsertAdapter;

   /**
    * Returns a new list with one FileViewModel per result row, in the order the rows are produced,
    * or an empty list when there are none. The args elements must be Strings, because each is cast
    * before binding, so any other element type fails with a ClassCastException. The limit goes at
    * position argCount + 1. With args ["a", "b"] and argCount 2, the list values take positions 1
    * and 2 and the limit takes 3, so argCount has to match the list's size for the limit to land
    * right after them.
    */
   public static final ArrayList queryFileRows(String sql, List args, int argCount, int limit, FileDao dao, QM0 connection) {
      try {
         // The converter is taken once, before the loop, so every row uses the same instance.
         DateConverter converter = dao.dateConverter;
         q10.l(connection, "_connection");
         // The statement is created outside the inner try. If this call throws, there is nothing
         // yet to close, and the exception reaches the outer catch directly.
         WM0 statement = connection.A0(sql);

         ArrayList testCases;
         try {
            Iterator iterator = args.iterator();

            // Bind the list arguments first, then the trailing limit value.
            for(int index = 1; iterator.hasNext(); ++index) {
               String value = (String) iterator.next();
               // Positions are 1-based and follow the list's iteration order. An empty list binds
               // nothing here, and the limit then goes to argCount + 1.
               statement.b0(index, value);
            }

            // The limit is bound last and before any row is read, so its position depends only on
            // argCount and not on how many list values were actually bound.
            statement.h(argCount + 1, limit);
            // Every column index is resolved by name once, ahead of the loop, so each row reuses
            // the same integer positions instead of repeating about seventy name lookups.
            int fIdColumn = H61.q(statement, "fId");
            int dt1Column = H61.q(statement, "dt1");
            int dt2Column = H61.q(statement, "dt2");
            int dt3Column = H61.q(statement, "dt3");
            int fileKindColumn = H61.q(statement, "file_kind");
            int fileLinkColumn = H61.q(statement, "file_link");
            int driveNameColumn = H61.q(statement, "drive_name");
            int driveDisplayNameColumn = H61.q(statement, "drive_display_name");
            int fileIdColumn = H61.q(statement, "file_id");
            int fileNameColumn = H61.q(statement, "file_name");
            int fileMimeTypeColumn = H61.q(statement, "file_mimeType");
            int typeColumn = H61.q(statement, "type");
            int parentIdColumn = H61.q(statement, "parent_id");
            int playUrlColumn = H61.q(statement, "play_url");
            int fileExtColumn = H61.q(statement, "file_ext");
            int rootColumn = H61.q(statement, "root");
            int sizeColumn = H61.q(statement, "size");
            int timeColumn = H61.q(statement, "time");
            int albumColumn = H61.q(statement, "mAlbum");
            int albumIdColumn = H61.q(statement, "mAlbumID");
            int albumArtistColumn = H61.q(statement, "mAlbumArtist");
            int albumArtistIdColumn = H61.q(statement, "mAlbumArtistID");
            int authorColumn = H61.q(statement, "mAuthor");
            int composerColumn = H61.q(statement, "mComposer");
            int writerColumn = H61.q(statement, "mWriter");
            int artistColumn = H61.q(statement, "mArtist");
            int artistIdColumn = H61.q(statement, "mArtistID");
            int cloudIdColumn = H61.q(statement, "mCloudId");
            int cloudNameColumn = H61.q(statement, "mCloudName");
            int bitrateColumn = H61.q(statement, "bitrate");
            int samplerateColumn = H61.q(statement, "samplerate");
            int driveIdColumn = H61.q(statement, "driveId");
            int durationMsColumn = H61.q(statement, "mDurationMs");
            int durationStringColumn = H61.q(statement, "mDurationString");
            int genreColumn = H61.q(statement, "mGenre");
            int colorIdColumn = H61.q(statement, "color_id");
            int isDownloadedColumn = H61.q(statement, "mIsDownloaded");
            int isFolderColumn = H61.q(statement, "mIsFolder");
            int isUpdatedColumn = H61.q(statement, "mIsUpdated");
            int mParentIdColumn = H61.q(statement, "mParentId");
            int titleColumn = H61.q(statement, "mTitle");
            int detectedFilesNumberColumn = H61.q(statement, "detectedfilesNumber");
            int totalAudioFilesAmountColumn = H61.q(statement, "totalAudioFilesAmount");
            int usernameColumn = H61.q(statement, "username");
            int passwordColumn = H61.q(statement, "password");
            int thumbnailLinkColumn = H61.q(statement, "thumbnailimage_link");
            int expandedColumn = H61.q(statement, "expanded");
            int trackDeezerIdColumn = H61.q(statement, "track_deezer_id");
            int albumDeezerIdColumn = H61.q(statement, "album_deezer_id");
            int artistDeezerIdColumn = H61.q(statement, "artist_deezer_id");
            int yearColumn = H61.q(statement, "mYear");
            int trashedColumn = H61.q(statement, "trashed");
            int explicitlyTrashedColumn = H61.q(statement, "explicitlyTrashed");
            int trackNumberColumn = H61.q(statement, "track_number");
            int startPositionColumn = H61.q(statement, "start_position");
            int endPositionColumn = H61.q(statement, "end_position");
            int mainLinkColumn = H61.q(statement, "main_link");
            int deviceMediaIdColumn = H61.q(statement, "deviceMediaId");
            int deviceFileIdColumn = H61.q(statement, "deviceFileId");
            int directoryTypeColumn = H61.q(statement, "directory_type");
            int lastSeenTimestampColumn = H61.q(statement, "last_seen_timestamp");
            int sampleRateIntColumn = H61.q(statement, "sampleRateInt");
            int bitrateIntColumn = H61.q(statement, "bitrateInt");
            int formatColumn = H61.q(statement, "format");
            int subDirCountColumn = H61.q(statement, "sub_dir_count");
            int audioFileCountColumn = H61.q(statement, "audio_file_count");
            int ratingColumn = H61.q(statement, "rating");
            int lastModifiedDateColumn = H61.q(statement, "mLastModifiedDate");
            // The list is built locally and only handed to testCases after the loop completes. If
            // reading any row throws, nothing partial is returned.
            ArrayList rows = new ArrayList();

            // Each pass of the loop handles one row. The columns are copied in a fixed order, but
            // each setter depends only on its own column index, so reordering the blocks does not
            // change the result.
            while(statement.o0()) {
               FileViewModel viewModel = new FileViewModel();
               // fId has no l0 test here: its value is always narrowed to int and stored.
               viewModel.setFId((int) statement.Y(fIdColumn));
               if (statement.l0(dt1Column)) {
                  viewModel.setDt1(null);
               } else {
                  // dt1 is stored as the raw numeric value, while dt2 and time below go through
                  // the converter. A change to the date format therefore affects only those two
                  // fields.
                  viewModel.setDt1(statement.Y(dt1Column));
               }

               Long dt2Value;
               if (statement.l0(dt2Column)) {
                  dt2Value = null;
               } else {
                  dt2Value = statement.Y(dt2Column);
               }

               // dt2 is read into a nullable Long first, so the converter receives either null or
               // the column value and decides the Date itself.
               viewModel.setDt2(converter.toDate(dt2Value));
               if (statement.l0(dt3Column)) {
                  viewModel.setDt3(null);
               } else {
                  // dt3 is read as a string, unlike dt1 and dt2, which are read as numbers.
                  viewModel.setDt3(statement.s(dt3Column));
               }

               if (statement.l0(fileKindColumn)) {
                  viewModel.setFile_kind(null);
               } else {
                  viewModel.setFile_kind(statement.s(fileKindColumn));
               }

               if (statement.l0(fileLinkColumn)) {
                  viewModel.setFile_link(null);
               } else {
                  viewModel.setFile_link(statement.s(fileLinkColumn));
               }

               if (statement.l0(driveNameColumn)) {
                  viewModel.setDrive_name(null);
               } else {
                  viewModel.setDrive_name(statement.s(driveNameColumn));
               }

               if (statement.l0(driveDisplayNameColumn)) {
                  viewModel.setDrive_display_name(null);
               } else {
                  viewModel.setDrive_display_name(statement.s(driveDisplayNameColumn));
               }

               if (statement.l0(fileIdColumn)) {
                  viewModel.setFile_id(null);
               } else {
                  viewModel.setFile_id(statement.s(fileIdColumn));
               }

               if (statement.l0(fileNameColumn)) {
                  viewModel.setFile_name(null);
               } else {
                  viewModel.setFile_name(statement.s(fileNameColumn));
               }

               if (statement.l0(fileMimeTypeColumn)) {
                  viewModel.setFile_mimeType(null);
               } else {
                  viewModel.setFile_mimeType(statement.s(fileMimeTypeColumn));
               }

               if (statement.l0(typeColumn)) {
                  viewModel.setType(null);
               } else {
                  viewModel.setType(statement.s(typeColumn));
               }

               if (statement.l0(parentIdColumn)) {
                  viewModel.setParent_id(null);
               } else {
                  viewModel.setParent_id(statement.s(parentIdColumn));
               }

               if (statement.l0(playUrlColumn)) {
                  viewModel.setPlay_url(null);
               } else {
                  viewModel.setPlay_url(statement.s(playUrlColumn));
               }

               if (statement.l0(fileExtColumn)) {
                  viewModel.setFile_ext(null);
               } else {
                  viewModel.setFile_ext(statement.s(fileExtColumn));
               }

               Number integerRoot;
               if (statement.l0(rootColumn)) {
                  integerRoot = null;
               } else {
                  // The column value is narrowed to int before the zero test. Narrowing a long
                  // keeps only the low 32 bits, so 4294967296 becomes 0.
                  integerRoot = (int) statement.Y(rootColumn);
               }

               // An integer flag becomes a three-state Boolean: null stays null, 0 gives false,
               // and any other value gives true. For example, 1 and 2 both give true. Because the
               // ternary's type is Boolean, the null branch stores null rather than failing.
               viewModel.setRoot(integerRoot != null?integerRoot.intValue() != 0:null);
               if (statement.l0(sizeColumn)) {
                  viewModel.setSize(null);
               } else {
                  // size keeps the full numeric value with no int narrowing, unlike the ID
                  // columns.
                  viewModel.setSize(statement.Y(sizeColumn));
               }

               Long timeValue;
               if (statement.l0(timeColumn)) {
                  timeValue = null;
               } else {
                  timeValue = statement.Y(timeColumn);
               }

               // The time column follows the same nullable-Long-then-converter path as dt2.
               viewModel.setTime(converter.toDate(timeValue));
               if (statement.l0(albumColumn)) {
                  viewModel.setMAlbum(null);
               } else {
                  viewModel.setMAlbum(statement.s(albumColumn));
               }

               if (statement.l0(albumIdColumn)) {
                  viewModel.setMAlbumID(null);
               } else {
                  // ID columns such as mAlbumID are narrowed to int. A stored value above the int
                  // range would wrap, since only the low 32 bits survive the cast.
                  viewModel.setMAlbumID((int) statement.Y(albumIdColumn));
               }

               if (statement.l0(albumArtistColumn)) {
                  viewModel.setMAlbumArtist(null);
               } else {
                  viewModel.setMAlbumArtist(statement.s(albumArtistColumn));
               }

               if (statement.l0(albumArtistIdColumn)) {
                  viewModel.setMAlbumArtistID(null);
               } else {
                  viewModel.setMAlbumArtistID((int) statement.Y(albumArtistIdColumn));
               }

               if (statement.l0(authorColumn)) {
                  viewModel.setMAuthor(null);
               } else {
                  viewModel.setMAuthor(statement.s(authorColumn));
               }

               if (statement.l0(composerColumn)) {
                  viewModel.setMComposer(null);
               } else {
                  viewModel.setMComposer(statement.s(composerColumn));
               }

               if (statement.l0(writerColumn)) {
                  viewModel.setMWriter(null);
               } else {
                  viewModel.setMWriter(statement.s(writerColumn));
               }

               if (statement.l0(artistColumn)) {
                  viewModel.setMArtist(null);
               } else {
                  viewModel.setMArtist(statement.s(artistColumn));
               }

               if (statement.l0(artistIdColumn)) {
                  viewModel.setMArtistID(null);
               } else {
                  viewModel.setMArtistID((int) statement.Y(artistIdColumn));
               }

               if (statement.l0(cloudIdColumn)) {
                  viewModel.setMCloudId(null);
               } else {
                  viewModel.setMCloudId((int) statement.Y(cloudIdColumn));
               }

               if (statement.l0(cloudNameColumn)) {
                  viewModel.setMCloudName(null);
               } else {
                  viewModel.setMCloudName(statement.s(cloudNameColumn));
               }

               if (statement.l0(bitrateColumn)) {
                  viewModel.setBitrate(null);
               } else {
                  // bitrate and samplerate are read as strings, and the separate sampleRateInt and
                  // bitrateInt columns further down carry the numeric forms. The two sets are
                  // filled independently.
                  viewModel.setBitrate(statement.s(bitrateColumn));
               }

               if (statement.l0(samplerateColumn)) {
                  viewModel.setSamplerate(null);
               } else {
                  viewModel.setSamplerate(statement.s(samplerateColumn));
               }

               if (statement.l0(driveIdColumn)) {
                  viewModel.setDriveId(null);
               } else {
                  viewModel.setDriveId((int) statement.Y(driveIdColumn));
               }

               if (statement.l0(durationMsColumn)) {
                  viewModel.setMDurationMs(null);
               } else {
                  // The duration in milliseconds stays a long, and the formatted duration is read
                  // as a separate string column.
                  viewModel.setMDurationMs(statement.Y(durationMsColumn));
               }

               if (statement.l0(durationStringColumn)) {
                  viewModel.setMDurationString(null);
               } else {
                  viewModel.setMDurationString(statement.s(durationStringColumn));
               }

               if (statement.l0(genreColumn)) {
                  viewModel.setMGenre(null);
               } else {
                  viewModel.setMGenre(statement.s(genreColumn));
               }

               if (statement.l0(colorIdColumn)) {
                  viewModel.setColor_id(null);
               } else {
                  viewModel.setColor_id((int) statement.Y(colorIdColumn));
               }

               // The downloaded, folder and updated flags repeat the root pattern: read as int,
               // with null kept and any non-zero value meaning true.
               Number integerDownloaded;
               if (statement.l0(isDownloadedColumn)) {
                  integerDownloaded = null;
               } else {
                  integerDownloaded = (int) statement.Y(isDownloadedColumn);
               }

               viewModel.setMIsDownloaded(integerDownloaded != null?integerDownloaded.intValue() != 0:null);
               Number integerFolder;
               if (statement.l0(isFolderColumn)) {
                  integerFolder = null;
               } else {
                  integerFolder = (int) statement.Y(isFolderColumn);
               }

               viewModel.setMIsFolder(integerFolder != null?integerFolder.intValue() != 0:null);
               Number integerUpdated;
               if (statement.l0(isUpdatedColumn)) {
                  integerUpdated = null;
               } else {
                  integerUpdated = (int) statement.Y(isUpdatedColumn);
               }

               viewModel.setMIsUpdated(integerUpdated != null?integerUpdated.intValue() != 0:null);
               if (statement.l0(mParentIdColumn)) {
                  viewModel.setMParentId(null);
               } else {
                  // mParentId is kept as a numeric value without int narrowing, while parent_id
                  // above is read as a string. The two are separate fields.
                  viewModel.setMParentId(statement.Y(mParentIdColumn));
               }

               if (statement.l0(titleColumn)) {
                  viewModel.setMTitle(null);
               } else {
                  viewModel.setMTitle(statement.s(titleColumn));
               }

               if (statement.l0(detectedFilesNumberColumn)) {
                  viewModel.setDetectedfilesNumber(null);
               } else {
                  viewModel.setDetectedfilesNumber((int) statement.Y(detectedFilesNumberColumn));
               }

               if (statement.l0(totalAudioFilesAmountColumn)) {
                  viewModel.setTotalAudioFilesAmount(null);
               } else {
                  viewModel.setTotalAudioFilesAmount((int) statement.Y(totalAudioFilesAmountColumn));
               }

               if (statement.l0(usernameColumn)) {
                  viewModel.setUsername(null);
               } else {
                  viewModel.setUsername(statement.s(usernameColumn));
               }

               if (statement.l0(passwordColumn)) {
                  viewModel.setPassword(null);
               } else {
                  // The password column is copied as read, like every other string column.
                  viewModel.setPassword(statement.s(passwordColumn));
               }

               if (statement.l0(thumbnailLinkColumn)) {
                  viewModel.setThumbnailimage_link(null);
               } else {
                  viewModel.setThumbnailimage_link(statement.s(thumbnailLinkColumn));
               }

               Number integerExpanded;
               if (statement.l0(expandedColumn)) {
                  integerExpanded = null;
               } else {
                  integerExpanded = (int) statement.Y(expandedColumn);
               }

               // expanded follows the same three-state int-to-Boolean mapping as root.
               viewModel.setExpanded(integerExpanded != null?integerExpanded.intValue() != 0:null);
               if (statement.l0(trackDeezerIdColumn)) {
                  viewModel.setTrack_deezer_id(null);
               } else {
                  // The track ID keeps the full numeric value, while the album and artist IDs
                  // below are narrowed to int.
                  viewModel.setTrack_deezer_id(statement.Y(trackDeezerIdColumn));
               }

               if (statement.l0(albumDeezerIdColumn)) {
                  viewModel.setAlbum_deezer_id(null);
               } else {
                  viewModel.setAlbum_deezer_id((int) statement.Y(albumDeezerIdColumn));
               }

               if (statement.l0(artistDeezerIdColumn)) {
                  viewModel.setArtist_deezer_id(null);
               } else {
                  viewModel.setArtist_deezer_id((int) statement.Y(artistDeezerIdColumn));
               }

               if (statement.l0(yearColumn)) {
                  viewModel.setMYear(null);
               } else {
                  viewModel.setMYear((int) statement.Y(yearColumn));
               }

               Number integerTrashed;
               if (statement.l0(trashedColumn)) {
                  integerTrashed = null;
               } else {
                  integerTrashed = (int) statement.Y(trashedColumn);
               }

               // trashed and explicitlyTrashed are two separate flags, each mapped on its own from
               // int to Boolean.
               viewModel.setTrashed(integerTrashed != null?integerTrashed.intValue() != 0:null);
               Number integerExplicitly;
               if (statement.l0(explicitlyTrashedColumn)) {
                  integerExplicitly = null;
               } else {
                  integerExplicitly = (int) statement.Y(explicitlyTrashedColumn);
               }

               viewModel.setExplicitlyTrashed(integerExplicitly != null?integerExplicitly.intValue() != 0:null);
               if (statement.l0(trackNumberColumn)) {
                  viewModel.setTrack_number(null);
               } else {
                  viewModel.setTrack_number((int) statement.Y(trackNumberColumn));
               }

               if (statement.l0(startPositionColumn)) {
                  viewModel.setStart_position(null);
               } else {
                  // The start and end positions keep the full numeric value and are read without
                  // narrowing.
                  viewModel.setStart_position(statement.Y(startPositionColumn));
               }

               if (statement.l0(endPositionColumn)) {
                  viewModel.setEnd_position(null);
               } else {
                  viewModel.setEnd_position(statement.Y(endPositionColumn));
               }

               if (statement.l0(mainLinkColumn)) {
                  viewModel.setMain_link(null);
               } else {
                  viewModel.setMain_link(statement.s(mainLinkColumn));
               }

               if (statement.l0(deviceMediaIdColumn)) {
                  viewModel.setDeviceMediaId(null);
               } else {
                  viewModel.setDeviceMediaId(statement.Y(deviceMediaIdColumn));
               }

               if (statement.l0(deviceFileIdColumn)) {
                  viewModel.setDeviceFileId(null);
               } else {
                  viewModel.setDeviceFileId(statement.Y(deviceFileIdColumn));
               }

               // directory_type has no l0 test: its string is always passed to toDirectoryType,
               // whatever the column holds.
               viewModel.setDirectoryType(toDirectoryType(statement.s(directoryTypeColumn)));
               // last_seen_timestamp is likewise stored with no l0 test.
               viewModel.setLastSeenTimestamp(statement.Y(lastSeenTimestampColumn));
               if (statement.l0(sampleRateIntColumn)) {
                  viewModel.setSampleRateInt(null);
               } else {
                  // sampleRateInt and bitrateInt are the numeric counterparts of the string
                  // bitrate and samplerate columns and are narrowed to int.
                  viewModel.setSampleRateInt((int) statement.Y(sampleRateIntColumn));
               }

               if (statement.l0(bitrateIntColumn)) {
                  viewModel.setBitrateInt(null);
               } else {
                  viewModel.setBitrateInt((int) statement.Y(bitrateIntColumn));
               }

               if (statement.l0(formatColumn)) {
                  viewModel.setFormat(null);
               } else {
                  viewModel.setFormat(statement.s(formatColumn));
               }

               if (statement.l0(subDirCountColumn)) {
                  viewModel.setSubDirCount(null);
               } else {
                  viewModel.setSubDirCount((int) statement.Y(subDirCountColumn));
               }

               if (statement.l0(audioFileCountColumn)) {
                  viewModel.setAudioFileCount(null);
               } else {
                  viewModel.setAudioFileCount((int) statement.Y(audioFileCountColumn));
               }

               // rating is narrowed to int and stored with no l0 test, the same way as fId.
               viewModel.setRating((int) statement.Y(ratingColumn));
               if (statement.l0(lastModifiedDateColumn)) {
                  viewModel.setMLastModifiedDate(null);
               } else {
                  viewModel.setMLastModifiedDate(statement.Y(lastModifiedDateColumn));
               }

               // The model is added only after every column has been copied, so each list entry is
               // a fully filled row.
               rows.add(viewModel);
            }

            // testCases receives the finished list inside the try, so the value returned after the
            // finally block is exactly the list built by the loop.
            testCases = rows;
         } finally {
            // Closing here runs on both normal completion and on exceptions from binding or
            // reading rows, so the statement is never left open by this method.
            statement.close();
         }

         // The return happens only after the finally block has closed the statement.
         return testCases;
      } catch (Throwable thrown) {
         // Every Throwable, whether checked, unchecked or an Error, goes to rethrow, and whatever
         // it returns is thrown. The method itself therefore declares no checked exceptions.
         throw rethrow(thrown);
      }
   }

   /**
    * Each of the six listed constants maps to a string spelled exactly like the constant's name. A
    * null argument fails with a NullPointerException before any case is chosen, because switching
    * on a null enum throws.
    */
   public static String directoryTypeToString(DirectoryType value) {
      switch(value) {
      case UNKNOWN: return "UNKNOWN";
      case ALBUM: return "ALBUM";
      case YEAR: return "YEAR";
      case FOLDER: return "FOLDER";
      case MIXED: return "MIXED";
      case EMPTY: return "EMPTY";
          default:
              // This branch is reached only by a DirectoryType constant that is not listed above,
              // so adding a constant to the enum without adding a case here makes this method
              // throw for it.
              throw new UnreachableException(9);
      }
   }
}
