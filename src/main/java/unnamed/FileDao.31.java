/*
 * Maps the rows of the SQLite table Files that belong to one album into FileViewModel objects.
 * loadFilesByAlbumId prepares a SELECT * query, binds the album id, and looks up each column's
 * position by name once. It then steps through the result rows, copying every column into a new
 * FileViewModel through its setter and adding each item to a list. Nullable columns are checked
 * with isNull first, integer flags become Boolean values, and two time columns go through the
 * DateConverter of the FileDao passed in. The caller supplies both the connection and that
 * FileDao, and the statement is closed in a finally block on every path.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the DateConverter that the static loader reaches through the dao parameter; the loader
 * keeps no state of its own between calls, so everything a call needs arrives through its
 * parameters.
 */
public final class FileDao {
    /**
     * Converts the raw long values of the dt2 and time columns; the loader reaches it as
     * dao.dateConverter, so a null dao throws NullPointerException once the first row is mapped,
     * while a query with no rows never touches it.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final EntityAdapter entityAdapter;
    public final DatabaseHandle databaseHandle;
    public final EntityAdapter otherEntityAdapter;

    // Reads every row of Files that belongs to the given album.
    public static final ArrayList loadFilesByAlbumId(final int albumId, FileDao dao, DatabaseConnection _connection) throws Exception {
        // SELECT * returns every column of Files, so the query text does not fix their order; that
        // is why each column position is looked up by name below rather than assumed. The single ?
        // placeholder is the only input, so the album id never becomes part of the SQL string.
        final String _sql = "SELECT * FROM Files WHERE Files.mAlbumID=?";
        // The statement is created before the try, so if prepareStatement itself throws there is
        // nothing to close; once it exists, the finally block at the end is responsible for
        // closing it.
        final PreparedStatement _stmt = _connection.prepareStatement(_sql);
        // Position of the one placeholder; statement parameters are numbered from 1, not 0.
        int i = 1;

        try {
            // Widened from int to long for bindLong; every int fits, so the bound value equals
            // albumId exactly, for example 42 binds as 42L.
            _stmt.bindLong(i, (long)albumId);
            // Column positions are found once, before any row is read, and reused for every row,
            // so the name lookups cost the same for one row as for thousands. The position of fId
            // is kept in _columnIndexOffset.
            final int _columnIndexOffset = SQLite.getColumnIndex(_stmt, "fId");

            final int _cursorIndexOfDate1;
            // dt1, dt2 and dt3 are read three different ways below: dt1 as a nullable Long, dt2 as
            // a number run through the DateConverter, and dt3 as text.
            _cursorIndexOfDate1 = SQLite.getColumnIndex(_stmt, "dt1");

            final int _cursorIndexOfDate2;
            _cursorIndexOfDate2 = SQLite.getColumnIndex(_stmt, "dt2");

            final int _cursorIndexOfDate3;
            _cursorIndexOfDate3 = SQLite.getColumnIndex(_stmt, "dt3");

            final int _cursorIndexOfFileKind;
            _cursorIndexOfFileKind = SQLite.getColumnIndex(_stmt, "file_kind");

            final int _cursorIndexOfFileLink;
            _cursorIndexOfFileLink = SQLite.getColumnIndex(_stmt, "file_link");

            final int _cursorIndexOfDriveName;
            _cursorIndexOfDriveName = SQLite.getColumnIndex(_stmt, "drive_name");

            final int _cursorIndexOfDriveDisplayName;
            _cursorIndexOfDriveDisplayName = SQLite.getColumnIndex(_stmt, "drive_display_name");

            final int _cursorIndexOfFileId;
            _cursorIndexOfFileId = SQLite.getColumnIndex(_stmt, "file_id");

            final int _cursorIndexOfFileName;
            _cursorIndexOfFileName = SQLite.getColumnIndex(_stmt, "file_name");

            final int _cursorIndexOfFileMimeType;
            _cursorIndexOfFileMimeType = SQLite.getColumnIndex(_stmt, "file_mimeType");

            final int _cursorIndexOfType;
            _cursorIndexOfType = SQLite.getColumnIndex(_stmt, "type");

            final int _cursorIndexOfParentId;
            _cursorIndexOfParentId = SQLite.getColumnIndex(_stmt, "parent_id");

            final int _cursorIndexOfPlayUrl;
            _cursorIndexOfPlayUrl = SQLite.getColumnIndex(_stmt, "play_url");

            final int _cursorIndexOfFileExt;
            _cursorIndexOfFileExt = SQLite.getColumnIndex(_stmt, "file_ext");

            final int _cursorIndexOfRoot;
            _cursorIndexOfRoot = SQLite.getColumnIndex(_stmt, "root");

            final int _cursorIndexOfSize;
            _cursorIndexOfSize = SQLite.getColumnIndex(_stmt, "size");

            final int _cursorIndexOfDate;
            // Position of the time column; like dt2, its value goes through the DateConverter
            // rather than being stored raw.
            _cursorIndexOfDate = SQLite.getColumnIndex(_stmt, "time");

            final int _cursorIndexOfMAlbum;
            _cursorIndexOfMAlbum = SQLite.getColumnIndex(_stmt, "mAlbum");

            final int _cursorIndexOfMAlbumID;
            _cursorIndexOfMAlbumID = SQLite.getColumnIndex(_stmt, "mAlbumID");

            final int _cursorIndexOfMAlbumArtist;
            _cursorIndexOfMAlbumArtist = SQLite.getColumnIndex(_stmt, "mAlbumArtist");

            final int _cursorIndexOfMAlbumArtistID;
            _cursorIndexOfMAlbumArtistID = SQLite.getColumnIndex(_stmt, "mAlbumArtistID");

            final int _cursorIndexOfMAuthor;
            _cursorIndexOfMAuthor = SQLite.getColumnIndex(_stmt, "mAuthor");

            final int _cursorIndexOfMComposer;
            _cursorIndexOfMComposer = SQLite.getColumnIndex(_stmt, "mComposer");

            final int _cursorIndexOfMWriter;
            _cursorIndexOfMWriter = SQLite.getColumnIndex(_stmt, "mWriter");

            final int _cursorIndexOfMArtist;
            _cursorIndexOfMArtist = SQLite.getColumnIndex(_stmt, "mArtist");

            final int _cursorIndexOfMArtistID;
            _cursorIndexOfMArtistID = SQLite.getColumnIndex(_stmt, "mArtistID");

            final int _cursorIndexOfMCloudId;
            _cursorIndexOfMCloudId = SQLite.getColumnIndex(_stmt, "mCloudId");

            final int _cursorIndexOfMCloudName;
            _cursorIndexOfMCloudName = SQLite.getColumnIndex(_stmt, "mCloudName");

            final int _cursorIndexOfBitrate;
            _cursorIndexOfBitrate = SQLite.getColumnIndex(_stmt, "bitrate");

            final int _cursorIndexOfSamplerate;
            _cursorIndexOfSamplerate = SQLite.getColumnIndex(_stmt, "samplerate");

            final int _cursorIndexOfDriveId;
            _cursorIndexOfDriveId = SQLite.getColumnIndex(_stmt, "driveId");

            final int _cursorIndexOfMDurationMs;
            _cursorIndexOfMDurationMs = SQLite.getColumnIndex(_stmt, "mDurationMs");

            final int _cursorIndexOfMDurationString;
            _cursorIndexOfMDurationString = SQLite.getColumnIndex(_stmt, "mDurationString");

            final int _cursorIndexOfMGenre;
            _cursorIndexOfMGenre = SQLite.getColumnIndex(_stmt, "mGenre");

            final int _cursorIndexOfColorId;
            _cursorIndexOfColorId = SQLite.getColumnIndex(_stmt, "color_id");

            final int _cursorIndexOfMIsDownloaded;
            _cursorIndexOfMIsDownloaded = SQLite.getColumnIndex(_stmt, "mIsDownloaded");

            final int _cursorIndexOfMIsFolder;
            _cursorIndexOfMIsFolder = SQLite.getColumnIndex(_stmt, "mIsFolder");

            final int _cursorIndexOfMIsUpdated;
            _cursorIndexOfMIsUpdated = SQLite.getColumnIndex(_stmt, "mIsUpdated");

            final int _cursorIndexOfMParentId;
            _cursorIndexOfMParentId = SQLite.getColumnIndex(_stmt, "mParentId");

            final int _cursorIndexOfMTitle;
            _cursorIndexOfMTitle = SQLite.getColumnIndex(_stmt, "mTitle");

            final int _cursorIndexOfDetectedFilesNumber;
            // Lookup is by name, so each name string here must match the table column's spelling
            // exactly, including the lower-case f in detectedfilesNumber.
            _cursorIndexOfDetectedFilesNumber = SQLite.getColumnIndex(_stmt, "detectedfilesNumber");

            final int _cursorIndexOfTotalAudioFilesAmount;
            _cursorIndexOfTotalAudioFilesAmount = SQLite.getColumnIndex(_stmt, "totalAudioFilesAmount");

            final int _cursorIndexOfUsername;
            _cursorIndexOfUsername = SQLite.getColumnIndex(_stmt, "username");

            final int _cursorIndexOfPassword;
            _cursorIndexOfPassword = SQLite.getColumnIndex(_stmt, "password");

            final int _cursorIndexOfThumbnailimageLink;
            _cursorIndexOfThumbnailimageLink = SQLite.getColumnIndex(_stmt, "thumbnailimage_link");

            final int _cursorIndexOfExpanded;
            _cursorIndexOfExpanded = SQLite.getColumnIndex(_stmt, "expanded");

            final int _cursorIndexOfTrackDeezerId;
            _cursorIndexOfTrackDeezerId = SQLite.getColumnIndex(_stmt, "track_deezer_id");

            final int _cursorIndexOfAlbumDeezerId;
            _cursorIndexOfAlbumDeezerId = SQLite.getColumnIndex(_stmt, "album_deezer_id");

            final int _cursorIndexOfArtistDeezerId;
            _cursorIndexOfArtistDeezerId = SQLite.getColumnIndex(_stmt, "artist_deezer_id");

            final int _cursorIndexOfMYear;
            _cursorIndexOfMYear = SQLite.getColumnIndex(_stmt, "mYear");

            final int _cursorIndexOfTrashed;
            _cursorIndexOfTrashed = SQLite.getColumnIndex(_stmt, "trashed");

            final int _cursorIndexOfExplicitlyTrashed;
            _cursorIndexOfExplicitlyTrashed = SQLite.getColumnIndex(_stmt, "explicitlyTrashed");

            final int _cursorIndexOfTrackNumber;
            _cursorIndexOfTrackNumber = SQLite.getColumnIndex(_stmt, "track_number");

            final int _cursorIndexOfStartPosition;
            _cursorIndexOfStartPosition = SQLite.getColumnIndex(_stmt, "start_position");

            final int _cursorIndexOfEndPosition;
            _cursorIndexOfEndPosition = SQLite.getColumnIndex(_stmt, "end_position");

            final int _cursorIndexOfMainLink;
            _cursorIndexOfMainLink = SQLite.getColumnIndex(_stmt, "main_link");

            final int _cursorIndexOfDeviceMediaId;
            _cursorIndexOfDeviceMediaId = SQLite.getColumnIndex(_stmt, "deviceMediaId");

            final int _cursorIndexOfDeviceFileId;
            _cursorIndexOfDeviceFileId = SQLite.getColumnIndex(_stmt, "deviceFileId");

            final int _cursorIndexOfFIdDirectoryType;
            // directory_type is the one text column whose value is handed to a conversion method
            // instead of going straight to a setter.
            _cursorIndexOfFIdDirectoryType = SQLite.getColumnIndex(_stmt, "directory_type");

            final int _cursorIndexOfLastSeenTimestamp;
            _cursorIndexOfLastSeenTimestamp = SQLite.getColumnIndex(_stmt, "last_seen_timestamp");

            final int _cursorIndexOfSampleRateInt;
            _cursorIndexOfSampleRateInt = SQLite.getColumnIndex(_stmt, "sampleRateInt");

            final int _cursorIndexOfBitrateInt;
            _cursorIndexOfBitrateInt = SQLite.getColumnIndex(_stmt, "bitrateInt");

            final int _cursorIndexOfFormat;
            _cursorIndexOfFormat = SQLite.getColumnIndex(_stmt, "format");

            final int _cursorIndexOfSubDirCount;
            _cursorIndexOfSubDirCount = SQLite.getColumnIndex(_stmt, "sub_dir_count");

            final int _cursorIndexOfAudioFileCount;
            _cursorIndexOfAudioFileCount = SQLite.getColumnIndex(_stmt, "audio_file_count");

            final int _cursorIndexOfRating;
            _cursorIndexOfRating = SQLite.getColumnIndex(_stmt, "rating");

            final int _cursorIndexOfMLastModifiedDate;
            _cursorIndexOfMLastModifiedDate = SQLite.getColumnIndex(_stmt, "mLastModifiedDate");

            // Raw ArrayList filled in row order; if no row matches, the loop body never runs and
            // the list comes back empty rather than null.
            final ArrayList res = new ArrayList();

            // step moves to the next result row and its false result ends the loop; each pass
            // builds exactly one FileViewModel.
            while (_stmt.step()) {
               // A fresh object for each row, so no field value carries over from the previous
               // row.
               final FileViewModel _item = new FileViewModel();
               final int tmpFId;
               // fId is read with no isNull branch and narrowed to int; the cast keeps only the
               // low 32 bits, so a stored 4294967297 would arrive as 1.
               tmpFId = (int)_stmt.getColumnLong(_columnIndexOffset);
               _item.setFId(tmpFId);
               // tmp is shared by the two converter-backed columns, dt2 and time; each use assigns
               // it fully before reading it, so this row's dt2 value never reaches time.
               Long tmp = null;
               // dt1 stays a raw number: NULL becomes a null Long, and anything else is stored as
               // the long unchanged.
               if (_stmt.isNull(_cursorIndexOfDate1)) {
                  _item.setDt1(null);
               } else {
                  _item.setDt1(_stmt.getColumnLong(_cursorIndexOfDate1));
               }

               // NULL becomes a null Long before the conversion, so toDate receives either null or
               // the stored number and decides what each one becomes.
               tmp = _stmt.isNull(_cursorIndexOfDate2) ? null : _stmt.getColumnLong(_cursorIndexOfDate2);
               _item.setDt2(dao.dateConverter.toDate(tmp));
               if (_stmt.isNull(_cursorIndexOfDate3)) {
                  _item.setDt3(null);
               } else {
                  // dt3 is read as text, not as a number.
                  _item.setDt3(_stmt.getColumnText(_cursorIndexOfDate3));
               }

               // The same pattern repeats for every nullable column: isNull is checked first, so a
               // NULL reaches the setter as a Java null rather than whatever the getter would
               // return for it.
               if (_stmt.isNull(_cursorIndexOfFileKind)) {
                  _item.setFile_kind(null);
               } else {
                  _item.setFile_kind(_stmt.getColumnText(_cursorIndexOfFileKind));
               }

               if (_stmt.isNull(_cursorIndexOfFileLink)) {
                  _item.setFile_link(null);
               } else {
                  _item.setFile_link(_stmt.getColumnText(_cursorIndexOfFileLink));
               }

               if (_stmt.isNull(_cursorIndexOfDriveName)) {
                  _item.setDrive_name(null);
               } else {
                  _item.setDrive_name(_stmt.getColumnText(_cursorIndexOfDriveName));
               }

               if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
                  _item.setDrive_display_name(null);
               } else {
                  _item.setDrive_display_name(_stmt.getColumnText(_cursorIndexOfDriveDisplayName));
               }

               if (_stmt.isNull(_cursorIndexOfFileId)) {
                  _item.setFile_id(null);
               } else {
                  _item.setFile_id(_stmt.getColumnText(_cursorIndexOfFileId));
               }

               if (_stmt.isNull(_cursorIndexOfFileName)) {
                  _item.setFile_name(null);
               } else {
                  _item.setFile_name(_stmt.getColumnText(_cursorIndexOfFileName));
               }

               if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
                  _item.setFile_mimeType(null);
               } else {
                  _item.setFile_mimeType(_stmt.getColumnText(_cursorIndexOfFileMimeType));
               }

               if (_stmt.isNull(_cursorIndexOfType)) {
                  _item.setType(null);
               } else {
                  _item.setType(_stmt.getColumnText(_cursorIndexOfType));
               }

               if (_stmt.isNull(_cursorIndexOfParentId)) {
                  _item.setParent_id(null);
               } else {
                  _item.setParent_id(_stmt.getColumnText(_cursorIndexOfParentId));
               }

               if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
                  _item.setPlay_url(null);
               } else {
                  _item.setPlay_url(_stmt.getColumnText(_cursorIndexOfPlayUrl));
               }

               if (_stmt.isNull(_cursorIndexOfFileExt)) {
                  _item.setFile_ext(null);
               } else {
                  _item.setFile_ext(_stmt.getColumnText(_cursorIndexOfFileExt));
               }

               // Integer flags take two steps, first a nullable Integer and then a nullable
               // Boolean, so the three states NULL, zero and non-zero stay distinct.
               Integer tmpRoot = null;
               if (_stmt.isNull(_cursorIndexOfRoot)) {
                  tmpRoot = null;
               } else {
                  tmpRoot = (int)_stmt.getColumnLong(_cursorIndexOfRoot);
               }

               // tmpBoolean is reused for every flag column below; both branches of each flag's
               // check assign it before its setter runs, so one flag's value never carries into
               // the next.
               Boolean tmpBoolean;
               if (tmpRoot == null) {
                  tmpBoolean = null;
               } else {
                  // Any non-zero value counts as true, not just 1: a stored 2 or -1 also becomes
                  // true, while 0 becomes false.
                  tmpBoolean = tmpRoot != 0;
               }

               _item.setRoot(tmpBoolean);
               if (_stmt.isNull(_cursorIndexOfSize)) {
                  _item.setSize(null);
               } else {
                  // size keeps the full long with no narrowing, so values beyond the int range
                  // survive.
                  _item.setSize(_stmt.getColumnLong(_cursorIndexOfSize));
               }

               // Reuses tmp after dt2; it is reassigned from this row's time column before toDate
               // sees it.
               tmp = _stmt.isNull(_cursorIndexOfDate) ? null : _stmt.getColumnLong(_cursorIndexOfDate);
               _item.setTime(dao.dateConverter.toDate(tmp));
               if (_stmt.isNull(_cursorIndexOfMAlbum)) {
                  _item.setMAlbum(null);
               } else {
                  _item.setMAlbum(_stmt.getColumnText(_cursorIndexOfMAlbum));
               }

               if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
                  _item.setMAlbumID(null);
               } else {
                  // mAlbumID is the column the WHERE clause filtered on, so every row mapped here
                  // matched the bound albumId; it still goes through the nullable branch like the
                  // other id columns.
                  _item.setMAlbumID((int)_stmt.getColumnLong(_cursorIndexOfMAlbumID));
               }

               if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
                  _item.setMAlbumArtist(null);
               } else {
                  _item.setMAlbumArtist(_stmt.getColumnText(_cursorIndexOfMAlbumArtist));
               }

               if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
                  _item.setMAlbumArtistID(null);
               } else {
                  _item.setMAlbumArtistID((int)_stmt.getColumnLong(_cursorIndexOfMAlbumArtistID));
               }

               if (_stmt.isNull(_cursorIndexOfMAuthor)) {
                  _item.setMAuthor(null);
               } else {
                  _item.setMAuthor(_stmt.getColumnText(_cursorIndexOfMAuthor));
               }

               if (_stmt.isNull(_cursorIndexOfMComposer)) {
                  _item.setMComposer(null);
               } else {
                  _item.setMComposer(_stmt.getColumnText(_cursorIndexOfMComposer));
               }

               if (_stmt.isNull(_cursorIndexOfMWriter)) {
                  _item.setMWriter(null);
               } else {
                  _item.setMWriter(_stmt.getColumnText(_cursorIndexOfMWriter));
               }

               if (_stmt.isNull(_cursorIndexOfMArtist)) {
                  _item.setMArtist(null);
               } else {
                  _item.setMArtist(_stmt.getColumnText(_cursorIndexOfMArtist));
               }

               if (_stmt.isNull(_cursorIndexOfMArtistID)) {
                  _item.setMArtistID(null);
               } else {
                  // Several id columns, among them mAlbumID, mAlbumArtistID, mArtistID, mCloudId
                  // and driveId, are narrowed from long to int, so only their low 32 bits are
                  // kept.
                  _item.setMArtistID((int)_stmt.getColumnLong(_cursorIndexOfMArtistID));
               }

               if (_stmt.isNull(_cursorIndexOfMCloudId)) {
                  _item.setMCloudId(null);
               } else {
                  _item.setMCloudId((int)_stmt.getColumnLong(_cursorIndexOfMCloudId));
               }

               if (_stmt.isNull(_cursorIndexOfMCloudName)) {
                  _item.setMCloudName(null);
               } else {
                  _item.setMCloudName(_stmt.getColumnText(_cursorIndexOfMCloudName));
               }

               if (_stmt.isNull(_cursorIndexOfBitrate)) {
                  _item.setBitrate(null);
               } else {
                  // bitrate and samplerate are read as text here; the sampleRateInt and bitrateInt
                  // columns further down carry separate integer values.
                  _item.setBitrate(_stmt.getColumnText(_cursorIndexOfBitrate));
               }

               if (_stmt.isNull(_cursorIndexOfSamplerate)) {
                  _item.setSamplerate(null);
               } else {
                  _item.setSamplerate(_stmt.getColumnText(_cursorIndexOfSamplerate));
               }

               if (_stmt.isNull(_cursorIndexOfDriveId)) {
                  _item.setDriveId(null);
               } else {
                  _item.setDriveId((int)_stmt.getColumnLong(_cursorIndexOfDriveId));
               }

               if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
                  _item.setMDurationMs(null);
               } else {
                  // mDurationMs keeps the full long with no cast, so a long duration such as
                  // 3600000 milliseconds arrives unchanged.
                  _item.setMDurationMs(_stmt.getColumnLong(_cursorIndexOfMDurationMs));
               }

               if (_stmt.isNull(_cursorIndexOfMDurationString)) {
                  _item.setMDurationString(null);
               } else {
                  _item.setMDurationString(_stmt.getColumnText(_cursorIndexOfMDurationString));
               }

               if (_stmt.isNull(_cursorIndexOfMGenre)) {
                  _item.setMGenre(null);
               } else {
                  _item.setMGenre(_stmt.getColumnText(_cursorIndexOfMGenre));
               }

               if (_stmt.isNull(_cursorIndexOfColorId)) {
                  _item.setColor_id(null);
               } else {
                  _item.setColor_id((int)_stmt.getColumnLong(_cursorIndexOfColorId));
               }

               // Same flag conversion as root: NULL to null, 0 to false, anything else to true.
               Integer tmpMIsDownloaded = null;
               if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
                  tmpMIsDownloaded = null;
               } else {
                  tmpMIsDownloaded = (int)_stmt.getColumnLong(_cursorIndexOfMIsDownloaded);
               }

               if (tmpMIsDownloaded == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpMIsDownloaded != 0;
               }

               _item.setMIsDownloaded(tmpBoolean);
               Integer tmpMIsFolder = null;
               if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
                  tmpMIsFolder = null;
               } else {
                  tmpMIsFolder = (int)_stmt.getColumnLong(_cursorIndexOfMIsFolder);
               }

               if (tmpMIsFolder == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpMIsFolder != 0;
               }

               _item.setMIsFolder(tmpBoolean);
               Integer tmpMIsUpdated = null;
               if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
                  tmpMIsUpdated = null;
               } else {
                  tmpMIsUpdated = (int)_stmt.getColumnLong(_cursorIndexOfMIsUpdated);
               }

               if (tmpMIsUpdated == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpMIsUpdated != 0;
               }

               _item.setMIsUpdated(tmpBoolean);
               if (_stmt.isNull(_cursorIndexOfMParentId)) {
                  _item.setMParentId(null);
               } else {
                  // mParentId is read as a long, whereas parent_id above is read as text; the two
                  // are separate columns mapped independently.
                  _item.setMParentId(_stmt.getColumnLong(_cursorIndexOfMParentId));
               }

               if (_stmt.isNull(_cursorIndexOfMTitle)) {
                  _item.setMTitle(null);
               } else {
                  _item.setMTitle(_stmt.getColumnText(_cursorIndexOfMTitle));
               }

               if (_stmt.isNull(_cursorIndexOfDetectedFilesNumber)) {
                  _item.setDetectedfilesNumber(null);
               } else {
                  _item.setDetectedfilesNumber((int)_stmt.getColumnLong(_cursorIndexOfDetectedFilesNumber));
               }

               if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                  _item.setTotalAudioFilesAmount(null);
               } else {
                  _item.setTotalAudioFilesAmount((int)_stmt.getColumnLong(_cursorIndexOfTotalAudioFilesAmount));
               }

               if (_stmt.isNull(_cursorIndexOfUsername)) {
                  _item.setUsername(null);
               } else {
                  _item.setUsername(_stmt.getColumnText(_cursorIndexOfUsername));
               }

               if (_stmt.isNull(_cursorIndexOfPassword)) {
                  _item.setPassword(null);
               } else {
                  _item.setPassword(_stmt.getColumnText(_cursorIndexOfPassword));
               }

               if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
                  _item.setThumbnailimage_link(null);
               } else {
                  _item.setThumbnailimage_link(_stmt.getColumnText(_cursorIndexOfThumbnailimageLink));
               }

               Integer tmpExpanded = null;
               if (_stmt.isNull(_cursorIndexOfExpanded)) {
                  tmpExpanded = null;
               } else {
                  tmpExpanded = (int)_stmt.getColumnLong(_cursorIndexOfExpanded);
               }

               if (tmpExpanded == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpExpanded != 0;
               }

               _item.setExpanded(tmpBoolean);
               if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
                  _item.setTrack_deezer_id(null);
               } else {
                  // The track id in this column keeps the full long, while the album and artist id
                  // columns just below are narrowed to int.
                  _item.setTrack_deezer_id(_stmt.getColumnLong(_cursorIndexOfTrackDeezerId));
               }

               if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
                  _item.setAlbum_deezer_id(null);
               } else {
                  _item.setAlbum_deezer_id((int)_stmt.getColumnLong(_cursorIndexOfAlbumDeezerId));
               }

               if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
                  _item.setArtist_deezer_id(null);
               } else {
                  _item.setArtist_deezer_id((int)_stmt.getColumnLong(_cursorIndexOfArtistDeezerId));
               }

               if (_stmt.isNull(_cursorIndexOfMYear)) {
                  _item.setMYear(null);
               } else {
                  _item.setMYear((int)_stmt.getColumnLong(_cursorIndexOfMYear));
               }

               // trashed and explicitlyTrashed are independent flags, each converted separately
               // with the same NULL, zero and non-zero rule.
               Integer tmpTrashed = null;
               if (_stmt.isNull(_cursorIndexOfTrashed)) {
                  tmpTrashed = null;
               } else {
                  tmpTrashed = (int)_stmt.getColumnLong(_cursorIndexOfTrashed);
               }

               if (tmpTrashed == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpTrashed != 0;
               }

               _item.setTrashed(tmpBoolean);
               Integer tmpExplicitlyTrashed = null;
               if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
                  tmpExplicitlyTrashed = null;
               } else {
                  tmpExplicitlyTrashed = (int)_stmt.getColumnLong(_cursorIndexOfExplicitlyTrashed);
               }

               if (tmpExplicitlyTrashed == null) {
                  tmpBoolean = null;
               } else {
                  tmpBoolean = tmpExplicitlyTrashed != 0;
               }

               _item.setExplicitlyTrashed(tmpBoolean);
               if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
                  _item.setTrack_number(null);
               } else {
                  // Of track_number, start_position and end_position, only the track number is
                  // narrowed to int; both positions keep their full long values.
                  _item.setTrack_number((int)_stmt.getColumnLong(_cursorIndexOfTrackNumber));
               }

               if (_stmt.isNull(_cursorIndexOfStartPosition)) {
                  _item.setStart_position(null);
               } else {
                  _item.setStart_position(_stmt.getColumnLong(_cursorIndexOfStartPosition));
               }

               if (_stmt.isNull(_cursorIndexOfEndPosition)) {
                  _item.setEnd_position(null);
               } else {
                  _item.setEnd_position(_stmt.getColumnLong(_cursorIndexOfEndPosition));
               }

               if (_stmt.isNull(_cursorIndexOfMainLink)) {
                  _item.setMain_link(null);
               } else {
                  _item.setMain_link(_stmt.getColumnText(_cursorIndexOfMainLink));
               }

               if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
                  _item.setDeviceMediaId(null);
               } else {
                  _item.setDeviceMediaId(_stmt.getColumnLong(_cursorIndexOfDeviceMediaId));
               }

               if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
                  _item.setDeviceFileId(null);
               } else {
                  _item.setDeviceFileId(_stmt.getColumnLong(_cursorIndexOfDeviceFileId));
               }

               // directory_type is read without an isNull check, and its text, which may be null,
               // goes straight to toDirectoryType; whatever that method returns is what the item
               // stores.
               _item.setDirectoryType(toDirectoryType(_stmt.getColumnText(_cursorIndexOfFIdDirectoryType)));
               final long tmpLastSeenTimestamp;
               // last_seen_timestamp is read into a primitive long with no isNull branch, so the
               // item always receives a number for it.
               tmpLastSeenTimestamp = _stmt.getColumnLong(_cursorIndexOfLastSeenTimestamp);
               _item.setLastSeenTimestamp(tmpLastSeenTimestamp);
               Integer tmpSampleRateInt = null;
               if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
                  tmpSampleRateInt = null;
               } else {
                  tmpSampleRateInt = (int)_stmt.getColumnLong(_cursorIndexOfSampleRateInt);
               }

               // sampleRateInt and bitrateInt are built in a local Integer and set once, with NULL
               // kept as null; a stored 44100 arrives as 44100.
               _item.setSampleRateInt(tmpSampleRateInt);
               Integer tmpBitrateInt = null;
               if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
                  tmpBitrateInt = null;
               } else {
                  tmpBitrateInt = (int)_stmt.getColumnLong(_cursorIndexOfBitrateInt);
               }

               _item.setBitrateInt(tmpBitrateInt);
               if (_stmt.isNull(_cursorIndexOfFormat)) {
                  _item.setFormat(null);
               } else {
                  _item.setFormat(_stmt.getColumnText(_cursorIndexOfFormat));
               }

               if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
                  // sub_dir_count and audio_file_count are nullable counts narrowed to int like
                  // the other counts.
                  _item.setSubDirCount(null);
               } else {
                  _item.setSubDirCount((int)_stmt.getColumnLong(_cursorIndexOfSubDirCount));
               }

               if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
                  _item.setAudioFileCount(null);
               } else {
                  _item.setAudioFileCount((int)_stmt.getColumnLong(_cursorIndexOfAudioFileCount));
               }

               // rating is read without an isNull branch and narrowed to int, so the item always
               // gets a number here.
               _item.setRating((int)_stmt.getColumnLong(_cursorIndexOfRating));
               if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
                  _item.setMLastModifiedDate(null);
               } else {
                  // mLastModifiedDate keeps the raw long and does not go through the
                  // DateConverter, unlike dt2 and time.
                  _item.setMLastModifiedDate(_stmt.getColumnLong(_cursorIndexOfMLastModifiedDate));
               }

               // Items are appended in the order step returns rows; the query has no ORDER BY, so
               // that order is whatever the database produces.
               res.add(_item);
            }

            // A return inside try still runs the finally block, so the statement is closed before
            // the caller receives the list.
            return res;
         } finally {
            // Runs both on normal return and when any bind, read or setter throws, so the
            // statement is closed on every path; any exception still propagates to the caller, as
            // the method declares throws Exception.
            _stmt.close();
         }
   }
}
