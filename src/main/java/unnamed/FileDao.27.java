/*
 * Maps rows of the Files table to FileViewModel objects for one parent folder within one drive.
 * loadFilesByParent binds the parent id and drive id into a parameterised SELECT and looks up
 * every column's position once. It then walks the rows, copying each column into a fresh
 * FileViewModel through its setter and collecting the items in an ArrayList. Empty SQL values
 * become null in boxed fields, integer flags become Booleans, and two timestamp columns go through
 * the DAO's shared DateConverter. The directory_type text becomes a DirectoryType through
 * toDirectoryType, which rejects any unknown name, and the statement is closed on every exit path.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * The annotation only silences unchecked warnings at build time across the class; it changes
 * nothing about what the query returns.
 */
@SuppressWarnings("unchecked")
public final class FileDao {
   public final fM0 fileInsertAdapter;

   public final KC database;

   public final fM0 fileUpdateAdapter;

   /**
    * There is one converter per DAO instance, and loadFilesByParent reads it through its dao
    * argument. So dao must be non-null, or the method fails on its first statement with a
    * NullPointerException before any SQL is prepared.
    */
   public final DateConverter dateConverter = new DateConverter();

   // Loads every file of one drive that sits directly below the given parent.
   public static final ArrayList<FileViewModel> loadFilesByParent(int driveId, FileDao dao, QM0 _connection, String parentId) {
      // The converter is copied into a local once, so every row reuses the same instance. That
      // instance turns the dt2 and time columns into the values handed to setDt2 and setTime.
      final DateConverter dateConverter = dao.dateConverter;
      // The placeholders are positional: the first takes the parent id and the second the drive
      // id, the reverse of the method's parameter order, so any change to the WHERE clause means
      // re-checking both binds below. SELECT * returns every column, and the by-name lookups below
      // keep the mapping independent of column order.
      final String _sql = "SELECT * FROM Files WHERE Files.parent_id = ? and Files.driveId=?";
      // The statement is created outside the try block, so if creating it throws, there is nothing
      // to close yet. Once it exists, the finally block below always closes it.
      final WM0 _stmt = _connection.A0(_sql);
      try {
         int _argIndex = 1;
         // Binds parentId as text to placeholder 1, the parent_id condition; placeholder numbering
         // starts at 1, not 0.
         _stmt.b0(_argIndex, parentId);
         _argIndex = 2;
         // Binds driveId to placeholder 2. With driveId 3 and parentId "abc", only rows whose
         // parent_id is abc and whose driveId is 3 come back, so the same parent id on another
         // drive is excluded.
         _stmt.h(_argIndex, driveId);
         // Every column position is looked up by name once, before the first row, and reused in
         // every pass of the loop. Adding a column to FileViewModel means adding a lookup here and
         // a read below, with the name matching the table's column exactly.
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
         // The list is created before the loop, so a query with no matching rows returns an empty
         // list, never null.
         final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
         // Each pass builds exactly one FileViewModel and appends it, so the list keeps the order
         // in which rows come back. The SQL has no ORDER BY, so this query does not fix that
         // order.
         while (_stmt.o0()) {
            final FileViewModel _item ;
            final int _tmpFId;
            // fId is read without a null branch into a primitive int. The cast keeps only the low
            // 32 bits of the 64-bit value, so 4294967297 would become 1.
            _tmpFId = (int) _stmt.Y(_cursorIndexOfFId);
            // The object is created per row and every column reaches it through a setter, so each
            // item reflects one row only and no state is shared between items.
            _item = new FileViewModel();
            _item.setFId(_tmpFId);
            // Nullable columns all follow this shape: a test on the column index picks between
            // null and the read value. An empty column therefore reaches the model as null rather
            // than 0 or an empty string.
            final Long _tmpDt1;
            if (_stmt.l0(_cursorIndexOfDt1)) {
               _tmpDt1 = null;
            } else {
               _tmpDt1 = _stmt.Y(_cursorIndexOfDt1);
            }
            // dt1 is stored as the raw Long, unlike dt2 below, which first goes through the
            // converter.
            _item.setDt1(_tmpDt1);
            final Long _tmp;
            if (_stmt.l0(_cursorIndexOfDt2)) {
               _tmp = null;
            } else {
               _tmp = _stmt.Y(_cursorIndexOfDt2);
            }
            // Unlike dt1, this Long passes through the shared DateConverter before reaching
            // setDt2. When the column is empty, the converter receives the null as is.
            _item.setDt2(dateConverter.toDate(_tmp));
            // dt3 is read as text, so the three dt columns are stored three different ways: raw
            // Long, converted value and String.
            final String _tmpDt3;
            if (_stmt.l0(_cursorIndexOfDt3)) {
               _tmpDt3 = null;
            } else {
               _tmpDt3 = _stmt.s(_cursorIndexOfDt3);
            }
            _item.setDt3(_tmpDt3);
            final String _tmpFile_kind;
            if (_stmt.l0(_cursorIndexOfFileKind)) {
               _tmpFile_kind = null;
            } else {
               _tmpFile_kind = _stmt.s(_cursorIndexOfFileKind);
            }
            _item.setFile_kind(_tmpFile_kind);
            final String _tmpFile_link;
            if (_stmt.l0(_cursorIndexOfFileLink)) {
               _tmpFile_link = null;
            } else {
               _tmpFile_link = _stmt.s(_cursorIndexOfFileLink);
            }
            _item.setFile_link(_tmpFile_link);
            final String _tmpDrive_name;
            if (_stmt.l0(_cursorIndexOfDriveName)) {
               _tmpDrive_name = null;
            } else {
               _tmpDrive_name = _stmt.s(_cursorIndexOfDriveName);
            }
            _item.setDrive_name(_tmpDrive_name);
            final String _tmpDrive_display_name;
            if (_stmt.l0(_cursorIndexOfDriveDisplayName)) {
               _tmpDrive_display_name = null;
            } else {
               _tmpDrive_display_name = _stmt.s(_cursorIndexOfDriveDisplayName);
            }
            _item.setDrive_display_name(_tmpDrive_display_name);
            final String _tmpFile_id;
            if (_stmt.l0(_cursorIndexOfFileId)) {
               _tmpFile_id = null;
            } else {
               _tmpFile_id = _stmt.s(_cursorIndexOfFileId);
            }
            _item.setFile_id(_tmpFile_id);
            final String _tmpFile_name;
            if (_stmt.l0(_cursorIndexOfFileName)) {
               _tmpFile_name = null;
            } else {
               _tmpFile_name = _stmt.s(_cursorIndexOfFileName);
            }
            _item.setFile_name(_tmpFile_name);
            final String _tmpFile_mimeType;
            if (_stmt.l0(_cursorIndexOfFileMimeType)) {
               _tmpFile_mimeType = null;
            } else {
               _tmpFile_mimeType = _stmt.s(_cursorIndexOfFileMimeType);
            }
            _item.setFile_mimeType(_tmpFile_mimeType);
            final String _tmpType;
            if (_stmt.l0(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _stmt.s(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpParent_id;
            if (_stmt.l0(_cursorIndexOfParentId)) {
               _tmpParent_id = null;
            } else {
               _tmpParent_id = _stmt.s(_cursorIndexOfParentId);
            }
            // Every item's parent_id equals the parentId argument, since the query matched on that
            // column.
            _item.setParent_id(_tmpParent_id);
            final String _tmpPlay_url;
            if (_stmt.l0(_cursorIndexOfPlayUrl)) {
               _tmpPlay_url = null;
            } else {
               _tmpPlay_url = _stmt.s(_cursorIndexOfPlayUrl);
            }
            _item.setPlay_url(_tmpPlay_url);
            final String _tmpFile_ext;
            if (_stmt.l0(_cursorIndexOfFileExt)) {
               _tmpFile_ext = null;
            } else {
               _tmpFile_ext = _stmt.s(_cursorIndexOfFileExt);
            }
            _item.setFile_ext(_tmpFile_ext);
            // Boolean columns are held as integers and read into an Integer first. The mapping
            // then keeps null as null, turns 0 into false and any other number into true, so 1 and
            // 5 both give true.
            final Boolean _tmpRoot;
            final Integer _tmp_1;
            if (_stmt.l0(_cursorIndexOfRoot)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int) (_stmt.Y(_cursorIndexOfRoot));
            }
            _tmpRoot = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setRoot(_tmpRoot);
            final Long _tmpSize;
            if (_stmt.l0(_cursorIndexOfSize)) {
               _tmpSize = null;
            } else {
               _tmpSize = _stmt.Y(_cursorIndexOfSize);
            }
            _item.setSize(_tmpSize);
            final Long _tmp_2;
            if (_stmt.l0(_cursorIndexOfTime)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _stmt.Y(_cursorIndexOfTime);
            }
            // time goes through the shared DateConverter the same way as dt2, and a null column
            // reaches the converter as null.
            _item.setTime(dateConverter.toDate(_tmp_2));
            final String _tmpMAlbum;
            if (_stmt.l0(_cursorIndexOfMAlbum)) {
               _tmpMAlbum = null;
            } else {
               _tmpMAlbum = _stmt.s(_cursorIndexOfMAlbum);
            }
            _item.setMAlbum(_tmpMAlbum);
            final Integer _tmpMAlbumID;
            if (_stmt.l0(_cursorIndexOfMAlbumID)) {
               _tmpMAlbumID = null;
            } else {
               // Integer columns such as mAlbumID are narrowed from the 64-bit read by the cast,
               // following the same low-32-bit rule as fId, but they stay null when the column is
               // empty.
               _tmpMAlbumID = (int) (_stmt.Y(_cursorIndexOfMAlbumID));
            }
            _item.setMAlbumID(_tmpMAlbumID);
            final String _tmpMAlbumArtist;
            if (_stmt.l0(_cursorIndexOfMAlbumArtist)) {
               _tmpMAlbumArtist = null;
            } else {
               _tmpMAlbumArtist = _stmt.s(_cursorIndexOfMAlbumArtist);
            }
            _item.setMAlbumArtist(_tmpMAlbumArtist);
            final Integer _tmpMAlbumArtistID;
            if (_stmt.l0(_cursorIndexOfMAlbumArtistID)) {
               _tmpMAlbumArtistID = null;
            } else {
               _tmpMAlbumArtistID = (int) (_stmt.Y(_cursorIndexOfMAlbumArtistID));
            }
            _item.setMAlbumArtistID(_tmpMAlbumArtistID);
            final String _tmpMAuthor;
            if (_stmt.l0(_cursorIndexOfMAuthor)) {
               _tmpMAuthor = null;
            } else {
               _tmpMAuthor = _stmt.s(_cursorIndexOfMAuthor);
            }
            _item.setMAuthor(_tmpMAuthor);
            final String _tmpMComposer;
            if (_stmt.l0(_cursorIndexOfMComposer)) {
               _tmpMComposer = null;
            } else {
               _tmpMComposer = _stmt.s(_cursorIndexOfMComposer);
            }
            _item.setMComposer(_tmpMComposer);
            final String _tmpMWriter;
            if (_stmt.l0(_cursorIndexOfMWriter)) {
               _tmpMWriter = null;
            } else {
               _tmpMWriter = _stmt.s(_cursorIndexOfMWriter);
            }
            _item.setMWriter(_tmpMWriter);
            final String _tmpMArtist;
            if (_stmt.l0(_cursorIndexOfMArtist)) {
               _tmpMArtist = null;
            } else {
               _tmpMArtist = _stmt.s(_cursorIndexOfMArtist);
            }
            _item.setMArtist(_tmpMArtist);
            final Integer _tmpMArtistID;
            if (_stmt.l0(_cursorIndexOfMArtistID)) {
               _tmpMArtistID = null;
            } else {
               _tmpMArtistID = (int) (_stmt.Y(_cursorIndexOfMArtistID));
            }
            _item.setMArtistID(_tmpMArtistID);
            final Integer _tmpMCloudId;
            if (_stmt.l0(_cursorIndexOfMCloudId)) {
               _tmpMCloudId = null;
            } else {
               _tmpMCloudId = (int) (_stmt.Y(_cursorIndexOfMCloudId));
            }
            _item.setMCloudId(_tmpMCloudId);
            final String _tmpMCloudName;
            if (_stmt.l0(_cursorIndexOfMCloudName)) {
               _tmpMCloudName = null;
            } else {
               _tmpMCloudName = _stmt.s(_cursorIndexOfMCloudName);
            }
            _item.setMCloudName(_tmpMCloudName);
            // bitrate and samplerate are read as text. The numeric bitrateInt and sampleRateInt
            // further down are separate columns and are not derived from these.
            final String _tmpBitrate;
            if (_stmt.l0(_cursorIndexOfBitrate)) {
               _tmpBitrate = null;
            } else {
               _tmpBitrate = _stmt.s(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpSamplerate;
            if (_stmt.l0(_cursorIndexOfSamplerate)) {
               _tmpSamplerate = null;
            } else {
               _tmpSamplerate = _stmt.s(_cursorIndexOfSamplerate);
            }
            _item.setSamplerate(_tmpSamplerate);
            // driveId is read back from the row even though the WHERE clause already fixed it, so
            // every item carries the drive id that was passed in, boxed as an Integer.
            final Integer _tmpDriveId;
            if (_stmt.l0(_cursorIndexOfDriveId)) {
               _tmpDriveId = null;
            } else {
               _tmpDriveId = (int) (_stmt.Y(_cursorIndexOfDriveId));
            }
            _item.setDriveId(_tmpDriveId);
            // mDurationMs stays a Long and mDurationString is text; the two are read
            // independently, and nothing here keeps them in agreement.
            final Long _tmpMDurationMs;
            if (_stmt.l0(_cursorIndexOfMDurationMs)) {
               _tmpMDurationMs = null;
            } else {
               _tmpMDurationMs = _stmt.Y(_cursorIndexOfMDurationMs);
            }
            _item.setMDurationMs(_tmpMDurationMs);
            final String _tmpMDurationString;
            if (_stmt.l0(_cursorIndexOfMDurationString)) {
               _tmpMDurationString = null;
            } else {
               _tmpMDurationString = _stmt.s(_cursorIndexOfMDurationString);
            }
            _item.setMDurationString(_tmpMDurationString);
            final String _tmpMGenre;
            if (_stmt.l0(_cursorIndexOfMGenre)) {
               _tmpMGenre = null;
            } else {
               _tmpMGenre = _stmt.s(_cursorIndexOfMGenre);
            }
            _item.setMGenre(_tmpMGenre);
            final Integer _tmpColor_id;
            if (_stmt.l0(_cursorIndexOfColorId)) {
               _tmpColor_id = null;
            } else {
               _tmpColor_id = (int) (_stmt.Y(_cursorIndexOfColorId));
            }
            _item.setColor_id(_tmpColor_id);
            final Boolean _tmpMIsDownloaded;
            final Integer _tmp_3;
            if (_stmt.l0(_cursorIndexOfMIsDownloaded)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = (int) (_stmt.Y(_cursorIndexOfMIsDownloaded));
            }
            _tmpMIsDownloaded = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setMIsDownloaded(_tmpMIsDownloaded);
            final Boolean _tmpMIsFolder;
            final Integer _tmp_4;
            if (_stmt.l0(_cursorIndexOfMIsFolder)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = (int) (_stmt.Y(_cursorIndexOfMIsFolder));
            }
            _tmpMIsFolder = _tmp_4 == null ? null : _tmp_4 != 0;
            _item.setMIsFolder(_tmpMIsFolder);
            final Boolean _tmpMIsUpdated;
            final Integer _tmp_5;
            if (_stmt.l0(_cursorIndexOfMIsUpdated)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = (int) (_stmt.Y(_cursorIndexOfMIsUpdated));
            }
            _tmpMIsUpdated = _tmp_5 == null ? null : _tmp_5 != 0;
            _item.setMIsUpdated(_tmpMIsUpdated);
            // mParentId is a nullable Long, separate from the text parent_id above; only parent_id
            // takes part in the query.
            final Long _tmpMParentId;
            if (_stmt.l0(_cursorIndexOfMParentId)) {
               _tmpMParentId = null;
            } else {
               _tmpMParentId = _stmt.Y(_cursorIndexOfMParentId);
            }
            _item.setMParentId(_tmpMParentId);
            final String _tmpMTitle;
            if (_stmt.l0(_cursorIndexOfMTitle)) {
               _tmpMTitle = null;
            } else {
               _tmpMTitle = _stmt.s(_cursorIndexOfMTitle);
            }
            _item.setMTitle(_tmpMTitle);
            // The count columns are nullable Integers, so a row with no count stored yields null
            // rather than 0.
            final Integer _tmpDetectedfilesNumber;
            if (_stmt.l0(_cursorIndexOfDetectedfilesNumber)) {
               _tmpDetectedfilesNumber = null;
            } else {
               _tmpDetectedfilesNumber = (int) (_stmt.Y(_cursorIndexOfDetectedfilesNumber));
            }
            _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
            final Integer _tmpTotalAudioFilesAmount;
            if (_stmt.l0(_cursorIndexOfTotalAudioFilesAmount)) {
               _tmpTotalAudioFilesAmount = null;
            } else {
               _tmpTotalAudioFilesAmount = (int) (_stmt.Y(_cursorIndexOfTotalAudioFilesAmount));
            }
            _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
            final String _tmpUsername;
            if (_stmt.l0(_cursorIndexOfUsername)) {
               _tmpUsername = null;
            } else {
               _tmpUsername = _stmt.s(_cursorIndexOfUsername);
            }
            _item.setUsername(_tmpUsername);
            final String _tmpPassword;
            if (_stmt.l0(_cursorIndexOfPassword)) {
               _tmpPassword = null;
            } else {
               _tmpPassword = _stmt.s(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final String _tmpThumbnailimage_link;
            if (_stmt.l0(_cursorIndexOfThumbnailimageLink)) {
               _tmpThumbnailimage_link = null;
            } else {
               _tmpThumbnailimage_link = _stmt.s(_cursorIndexOfThumbnailimageLink);
            }
            _item.setThumbnailimage_link(_tmpThumbnailimage_link);
            final Boolean _tmpExpanded;
            final Integer _tmp_6;
            if (_stmt.l0(_cursorIndexOfExpanded)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = (int) (_stmt.Y(_cursorIndexOfExpanded));
            }
            _tmpExpanded = _tmp_6 == null ? null : _tmp_6 != 0;
            _item.setExpanded(_tmpExpanded);
            // track_deezer_id keeps the full 64-bit value, whereas the album and artist ids just
            // below are cast to int.
            final Long _tmpTrack_deezer_id;
            if (_stmt.l0(_cursorIndexOfTrackDeezerId)) {
               _tmpTrack_deezer_id = null;
            } else {
               _tmpTrack_deezer_id = _stmt.Y(_cursorIndexOfTrackDeezerId);
            }
            _item.setTrack_deezer_id(_tmpTrack_deezer_id);
            final Integer _tmpAlbum_deezer_id;
            if (_stmt.l0(_cursorIndexOfAlbumDeezerId)) {
               _tmpAlbum_deezer_id = null;
            } else {
               _tmpAlbum_deezer_id = (int) (_stmt.Y(_cursorIndexOfAlbumDeezerId));
            }
            _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
            final Integer _tmpArtist_deezer_id;
            if (_stmt.l0(_cursorIndexOfArtistDeezerId)) {
               _tmpArtist_deezer_id = null;
            } else {
               _tmpArtist_deezer_id = (int) (_stmt.Y(_cursorIndexOfArtistDeezerId));
            }
            _item.setArtist_deezer_id(_tmpArtist_deezer_id);
            final Integer _tmpMYear;
            if (_stmt.l0(_cursorIndexOfMYear)) {
               _tmpMYear = null;
            } else {
               _tmpMYear = (int) (_stmt.Y(_cursorIndexOfMYear));
            }
            _item.setMYear(_tmpMYear);
            final Boolean _tmpTrashed;
            final Integer _tmp_7;
            if (_stmt.l0(_cursorIndexOfTrashed)) {
               _tmp_7 = null;
            } else {
               _tmp_7 = (int) (_stmt.Y(_cursorIndexOfTrashed));
            }
            _tmpTrashed = _tmp_7 == null ? null : _tmp_7 != 0;
            _item.setTrashed(_tmpTrashed);
            final Boolean _tmpExplicitlyTrashed;
            final Integer _tmp_8;
            if (_stmt.l0(_cursorIndexOfExplicitlyTrashed)) {
               _tmp_8 = null;
            } else {
               _tmp_8 = (int) (_stmt.Y(_cursorIndexOfExplicitlyTrashed));
            }
            // This uses the same null, 0 and non-zero mapping as the other flags, so trashed and
            // explicitlyTrashed can each be true, false or null independently.
            _tmpExplicitlyTrashed = _tmp_8 == null ? null :
               _tmp_8 != 0;
            _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
            final Integer _tmpTrack_number;
            if (_stmt.l0(_cursorIndexOfTrackNumber)) {
               _tmpTrack_number = null;
            } else {
               _tmpTrack_number = (int) (_stmt.Y(_cursorIndexOfTrackNumber));
            }
            _item.setTrack_number(_tmpTrack_number);
            // start_position and end_position are kept as Longs with no conversion, and nothing
            // here checks that start comes before end.
            final Long _tmpStart_position;
            if (_stmt.l0(_cursorIndexOfStartPosition)) {
               _tmpStart_position = null;
            } else {
               _tmpStart_position = _stmt.Y(_cursorIndexOfStartPosition);
            }
            _item.setStart_position(_tmpStart_position);
            final Long _tmpEnd_position;
            if (_stmt.l0(_cursorIndexOfEndPosition)) {
               _tmpEnd_position = null;
            } else {
               _tmpEnd_position = _stmt.Y(_cursorIndexOfEndPosition);
            }
            _item.setEnd_position(_tmpEnd_position);
            final String _tmpMain_link;
            if (_stmt.l0(_cursorIndexOfMainLink)) {
               _tmpMain_link = null;
            } else {
               _tmpMain_link = _stmt.s(_cursorIndexOfMainLink);
            }
            _item.setMain_link(_tmpMain_link);
            final Long _tmpDeviceMediaId;
            if (_stmt.l0(_cursorIndexOfDeviceMediaId)) {
               _tmpDeviceMediaId = null;
            } else {
               _tmpDeviceMediaId = _stmt.Y(_cursorIndexOfDeviceMediaId);
            }
            _item.setDeviceMediaId(_tmpDeviceMediaId);
            final Long _tmpDeviceFileId;
            if (_stmt.l0(_cursorIndexOfDeviceFileId)) {
               _tmpDeviceFileId = null;
            } else {
               _tmpDeviceFileId = _stmt.Y(_cursorIndexOfDeviceFileId);
            }
            _item.setDeviceFileId(_tmpDeviceFileId);
            final DirectoryType _tmpDirectoryType;
            final String _tmp_9;
            // directory_type has no null branch, and its text goes straight to toDirectoryType. A
            // row holding any name outside the six known ones throws IllegalArgumentException out
            // of the loop. The finally block then closes the statement, and the items built so far
            // are lost with the list.
            _tmp_9 = _stmt.s(_cursorIndexOfDirectoryType);
            _tmpDirectoryType = toDirectoryType(_tmp_9);

            _item.setDirectoryType(_tmpDirectoryType);
            // last_seen_timestamp is read into a primitive long with no null branch, like fId and
            // rating, so the model always gets a number here.
            final long _tmpLastSeenTimestamp;
            _tmpLastSeenTimestamp = _stmt.Y(_cursorIndexOfLastSeenTimestamp);
            _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
            final Integer _tmpSampleRateInt;
            if (_stmt.l0(_cursorIndexOfSampleRateInt)) {
               _tmpSampleRateInt = null;
            } else {
               _tmpSampleRateInt = (int) (_stmt.Y(_cursorIndexOfSampleRateInt));
            }
            _item.setSampleRateInt(_tmpSampleRateInt);
            // bitrateInt is a nullable Integer column, separate from the text bitrate read
            // earlier.
            final Integer _tmpBitrateInt;
            if (_stmt.l0(_cursorIndexOfBitrateInt)) {
               _tmpBitrateInt = null;
            } else {
               _tmpBitrateInt = (int) (_stmt.Y(_cursorIndexOfBitrateInt));
            }
            _item.setBitrateInt(_tmpBitrateInt);
            final String _tmpFormat;
            if (_stmt.l0(_cursorIndexOfFormat)) {
               _tmpFormat = null;
            } else {
               _tmpFormat = _stmt.s(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            final Integer _tmpSubDirCount;
            if (_stmt.l0(_cursorIndexOfSubDirCount)) {
               _tmpSubDirCount = null;
            } else {
               _tmpSubDirCount = (int) (_stmt.Y(_cursorIndexOfSubDirCount));
            }
            _item.setSubDirCount(_tmpSubDirCount);
            final Integer _tmpAudioFileCount;
            if (_stmt.l0(_cursorIndexOfAudioFileCount)) {
               _tmpAudioFileCount = null;
            } else {
               _tmpAudioFileCount = (int) (_stmt.Y(_cursorIndexOfAudioFileCount));
            }
            _item.setAudioFileCount(_tmpAudioFileCount);
            // rating is read as a primitive int with no null branch, and the cast narrows the
            // 64-bit read the same way as for fId.
            final int _tmpRating;
            _tmpRating = (int) (_stmt.Y(_cursorIndexOfRating));
            _item.setRating(_tmpRating);
            final Long _tmpMLastModifiedDate;
            if (_stmt.l0(_cursorIndexOfMLastModifiedDate)) {
               _tmpMLastModifiedDate = null;
            } else {
               _tmpMLastModifiedDate = _stmt.Y(_cursorIndexOfMLastModifiedDate);
            }
            _item.setMLastModifiedDate(_tmpMLastModifiedDate);
            // The item is appended only after every column has been set, so the list never holds a
            // partly filled item.
            _result.add(_item);
         }
         // The return runs inside try, so the finally block still closes the statement after the
         // list is produced. The list holds only values copied out of the rows.
         return _result;
      } finally {
         // This runs on every exit path, normal return or exception, so the statement opened above
         // is closed once per call.
         _stmt.close();
      }
   }

   /**
    * Maps a stored directory type name back to DirectoryType by exact, case-sensitive match on six
    * names. "ALBUM" gives DirectoryType.ALBUM, while "album" or "Album" falls to the default
    * branch and throws.
    */
   public static DirectoryType toDirectoryType(String value) {
      // A switch on a String throws NullPointerException when value is null, before any case is
      // tested, so callers must pass non-null text.
      switch(value) {
         case "FOLDER": {
            return DirectoryType.FOLDER;
         }
         case "ALBUM": {
            return DirectoryType.ALBUM;
         }
         case "YEAR": {
            return DirectoryType.YEAR;
         }
         case "MIXED": {
            return DirectoryType.MIXED;
         }
         case "UNKNOWN": {
            return DirectoryType.UNKNOWN;
         }
         case "EMPTY": {
            return DirectoryType.EMPTY;
         }
         // Any name not listed ends up here, including an empty string. A DirectoryType constant
         // without a matching case here cannot be read back either, because its stored name also
         // lands in this branch.
         default: {
            // The message carries the value that failed, so the row with an unexpected
            // directory_type can be identified.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
         }
      }
   }

}
