/*
 * Turns the rows of one query into a list of FileViewModel objects, one per row. The static method
 * gets the SQL text, a list of string arguments, the owning FileDao and a connection. It binds the
 * arguments by position and looks up every column's index once by name. Then it walks the cursor
 * row by row, copying each column into a new FileViewModel, with a null check for most columns.
 * The only FileDao state it reads is dateConverter, used for two date columns. The cursor is
 * closed in a finally block whether mapping finishes or fails, and any Throwable is rethrown
 * through sneakyThrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Being final, the class cannot be subclassed. The static mapper below reaches instance state only
 * through the FileDao passed in as this$0, so the caller chooses which DAO's converter is used.
 */
public final class FileDao {
    /**
     * One converter per DAO instance. The mapper uses it only for dt2 and time, so those two come
     * back as whatever toDate returns. dt1, size, mLastModifiedDate and the other numeric columns
     * keep the raw stored number.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final MediaEntityInsertionAdapter fileQueries, cacheDatabase;
    public final DbHelper __db;

    // Binds each id to the query in turn and maps every row of the result to a FileViewModel.
    public static final ArrayList queryFileViewModels(String str, ArrayList args, FileDao this$0, QM0 _connection) {
        // The outer try covers everything, including the two calls before the cursor exists. Any
        // Throwable from binding, casting, column lookup or row mapping ends up in the single
        // catch at the bottom.
        try {
            // These two calls run before the connection is used. Anything they throw goes straight
            // to the outer catch without a cursor having been opened, so the inner finally is
            // never involved on that path.
            q10.l(this$0, "this$0");
            q10.l(_connection, "_connection");
            // The cursor is obtained outside the inner try, so if this call throws there is
            // nothing to close. Once it returns, the inner finally takes over closing it on every
            // later path.
            QueryCursor _stmt0 = _connection.A0(str);
            try {
                // Placeholders are numbered from 1 here. With args [a, b], the first placeholder
                // gets a at index 1 and the second gets b at index 2.
                int _argIndex = 1;
                // Arguments are bound strictly in list order, so the list must line up with the
                // placeholders in str. An empty list binds nothing and runs the text as written.
                // No check here compares the list size with the number of placeholders.
                for (final Object _item : args) {
                    // Each element is cast to String. A non-String element fails with
                    // ClassCastException, which closes the cursor through the finally and then
                    // reaches the outer catch. A null element passes the cast and is handed to
                    // bindString unchanged.
                    _stmt0.bindString(_argIndex, (String) _item);
                    _argIndex++;
                }
                // All column positions are resolved by name once, before the first step, so the
                // row loop only does indexed reads. The order of these lookups does not need to
                // match the column order in the query. Each index is whatever position columnIndex
                // reports for that name.
                final int _cursorIndexOfFIdxxx = CursorColumns.columnIndex(_stmt0, "fId");
                final int _cursorIndexOfDt1xx_ = CursorColumns.columnIndex(_stmt0, "dt1");
                final int _cursorIndexOfDt2xx_ = CursorColumns.columnIndex(_stmt0, "dt2");
                final int _cursorIndexOfDt3xx_ = CursorColumns.columnIndex(_stmt0, "dt3");
                final int _cursorIndexOfFileKindxx = CursorColumns.columnIndex(_stmt0, "file_kind");
                final int _cursorIndexOfFileLinkxx = CursorColumns.columnIndex(_stmt0, "file_link");
                final int _cursorIndexOfDriveNamexx = CursorColumns.columnIndex(_stmt0, "drive_name");
                final int _cursorIndexOfDriveDisplayNamexx = CursorColumns.columnIndex(_stmt0, "drive_display_name");
                final int _cursorIndexOfFileIdxxxxx = CursorColumns.columnIndex(_stmt0, "file_id");
                final int _cursorIndexOfFileNamexxx = CursorColumns.columnIndex(_stmt0, "file_name");
                final int _cursorIndexOfFileMimeTypeString = CursorColumns.columnIndex(_stmt0, "file_mimeType");
                final int _cursorIndexOfTypexxxxxxxx = CursorColumns.columnIndex(_stmt0, "type");
                final int _cursorIndexOfParentIdxxxx = CursorColumns.columnIndex(_stmt0, "parent_id");
                final int _cursorIndexOfPlayUrlxxxxx = CursorColumns.columnIndex(_stmt0, "play_url");
                final int _cursorIndexOfFileExtxxxxx = CursorColumns.columnIndex(_stmt0, "file_ext");
                final int _cursorIndexOfRootxxxxxxxx = CursorColumns.columnIndex(_stmt0, "root");
                final int _cursorIndexOfSizexxxxxxxx = CursorColumns.columnIndex(_stmt0, "size");
                final int _cursorIndexOfTimexxxxxxxx = CursorColumns.columnIndex(_stmt0, "time");
                final int _cursorIndexOfMAlbumxxxxxx = CursorColumns.columnIndex(_stmt0, "mAlbum");
                final int _cursorIndexOfMAlbumIDxxxx = CursorColumns.columnIndex(_stmt0, "mAlbumID");
                final int _cursorIndexOfMAlbumArtistxx = CursorColumns.columnIndex(_stmt0, "mAlbumArtist");
                final int _cursorIndexOfMAlbumArtistID = CursorColumns.columnIndex(_stmt0, "mAlbumArtistID");
                final int _cursorIndexOfMAuthorxxxxxxx = CursorColumns.columnIndex(_stmt0, "mAuthor");
                final int _cursorIndexOfMComposerxxxxx = CursorColumns.columnIndex(_stmt0, "mComposer");
                final int _cursorIndexOfMWriterxxxxxxx = CursorColumns.columnIndex(_stmt0, "mWriter");
                final int _cursorIndexOfMArtistxxxxxxx = CursorColumns.columnIndex(_stmt0, "mArtist");
                final int _cursorIndexOfMArtistIDxxxxx = CursorColumns.columnIndex(_stmt0, "mArtistID");
                final int _cursorIndexOfMCloudIdxxxxxx = CursorColumns.columnIndex(_stmt0, "mCloudId");
                final int _cursorIndexOfMCloudNamexxxx = CursorColumns.columnIndex(_stmt0, "mCloudName");
                // bitrate and samplerate are separate columns from bitrateInt and sampleRateInt
                // further down. The first pair is read as text and the second as integers, and
                // nothing here derives one from the other.
                final int _cursorIndexOfBitrateString = CursorColumns.columnIndex(_stmt0, "bitrate");
                final int _cursorIndexOfSampleRate = CursorColumns.columnIndex(_stmt0, "samplerate");
                final int _cursorIndexOfDriveIdxxxxxx = CursorColumns.columnIndex(_stmt0, "driveId");
                final int _cursorIndexOfMDurationMsxxx = CursorColumns.columnIndex(_stmt0, "mDurationMs");
                final int _cursorIndexOfMDurationStrin = CursorColumns.columnIndex(_stmt0, "mDurationString");
                final int _cursorIndexOfMGenrexxxxxxxx = CursorColumns.columnIndex(_stmt0, "mGenre");
                final int _cursorIndexOfColorIdxxxxxxx = CursorColumns.columnIndex(_stmt0, "color_id");
                final int _cursorIndexOfMIsDownloadedx = CursorColumns.columnIndex(_stmt0, "mIsDownloaded");
                final int _cursorIndexOfMIsFolderxxxxx = CursorColumns.columnIndex(_stmt0, "mIsFolder");
                final int _cursorIndexOfMIsUpdatedxxxx = CursorColumns.columnIndex(_stmt0, "mIsUpdated");
                final int _cursorIndexOfMParentIdxxxxx = CursorColumns.columnIndex(_stmt0, "mParentId");
                final int _cursorIndexOfMTitlexxxxxxxx = CursorColumns.columnIndex(_stmt0, "mTitle");
                final int _cursorIndexOfDetectedfilesN = CursorColumns.columnIndex(_stmt0, "detectedfilesNumber");
                final int _cursorIndexOfTotalAudioFile = CursorColumns.columnIndex(_stmt0, "totalAudioFilesAmount");
                final int _cursorIndexOfUsernameString = CursorColumns.columnIndex(_stmt0, "username");
                final int _cursorIndexOfPasswordString = CursorColumns.columnIndex(_stmt0, "password");
                final int _cursorIndexOfThumbnailimage = CursorColumns.columnIndex(_stmt0, "thumbnailimage_link");
                final int _cursorIndexOfExpanded = CursorColumns.columnIndex(_stmt0, "expanded");
                final int _cursorIndexOfTrackDeezerId = CursorColumns.columnIndex(_stmt0, "track_deezer_id");
                final int _cursorIndexOfAlbumDeezerId = CursorColumns.columnIndex(_stmt0, "album_deezer_id");
                final int _cursorIndexOfArtistDeezerI = CursorColumns.columnIndex(_stmt0, "artist_deezer_id");
                final int _cursorIndexOfMYear = CursorColumns.columnIndex(_stmt0, "mYear");
                final int _cursorIndexOfTrashed = CursorColumns.columnIndex(_stmt0, "trashed");
                final int _cursorIndexOfExplicitlyTras = CursorColumns.columnIndex(_stmt0, "explicitlyTrashed");
                final int _cursorIndexOfTrackNumber = CursorColumns.columnIndex(_stmt0, "track_number");
                final int _cursorIndexOfStartPosition = CursorColumns.columnIndex(_stmt0, "start_position");
                final int _cursorIndexOfEndPosition = CursorColumns.columnIndex(_stmt0, "end_position");
                final int _cursorIndexOfMainLink = CursorColumns.columnIndex(_stmt0, "main_link");
                final int _cursorIndexOfDeviceMediaId = CursorColumns.columnIndex(_stmt0, "deviceMediaId");
                final int _cursorIndexOfDeviceFileId = CursorColumns.columnIndex(_stmt0, "deviceFileId");
                // directory_type, last_seen_timestamp and rating are looked up like the rest.
                // Later they are read without the isNull guard that most other columns get.
                final int _cursorIndexOfDirectoryType = CursorColumns.columnIndex(_stmt0, "directory_type");
                final int _cursorIndexOfLastSeenTimest = CursorColumns.columnIndex(_stmt0, "last_seen_timestamp");
                final int _cursorIndexOfSampleRateInt = CursorColumns.columnIndex(_stmt0, "sampleRateInt");
                final int _cursorIndexOfBitrateInt = CursorColumns.columnIndex(_stmt0, "bitrateInt");
                final int _cursorIndexOfFormat = CursorColumns.columnIndex(_stmt0, "format");
                final int _cursorIndexOfSubDirCount = CursorColumns.columnIndex(_stmt0, "sub_dir_count");
                final int _cursorIndexOfAudioFileCount = CursorColumns.columnIndex(_stmt0, "audio_file_count");
                final int _cursorIndexOfRating = CursorColumns.columnIndex(_stmt0, "rating");
                final int _cursorIndexOfMLastModifiedD = CursorColumns.columnIndex(_stmt0, "mLastModifiedDate");
                // Rows are appended in the order the cursor yields them. A query with no rows
                // returns this list empty, never null.
                final ArrayList _result = new ArrayList();
                // Each step moves to the next row and the loop ends when step returns false. Each
                // pass builds its own FileViewModel, so no object is shared between list entries.
                while (_stmt0.step()) {
                    final FileViewModel _item_1;
                    _item_1 = new FileViewModel();
                    final int _tmpFId;
                    // fId is read with no isNull check, straight into a primitive. The long is
                    // narrowed to int, so only the low 32 bits survive: a stored 4294967297
                    // becomes 1.
                    _tmpFId = (int) (_stmt0.getLong(_cursorIndexOfFIdxxx));
                    _item_1.setFId(_tmpFId);
                    final Long _tmpDt1;
                    // Most columns follow this pattern. isNull is tested first, so a SQL NULL
                    // becomes a Java null and the typed getter is only called for present values.
                    if (_stmt0.isNull(_cursorIndexOfDt1xx_)) {
                        _tmpDt1 = null;
                    } else {
                        // dt1 keeps the raw stored number as a Long. Unlike dt2 and time, it is
                        // never passed through the date converter.
                        _tmpDt1 = (_stmt0.getLong(_cursorIndexOfDt1xx_));
                    }
                    _item_1.setDt1(_tmpDt1);
                    final Long _tmp;
                    if (_stmt0.isNull(_cursorIndexOfDt2xx_)) {
                        _tmp = null;
                    } else {
                        _tmp = (_stmt0.getLong(_cursorIndexOfDt2xx_));
                    }
                    // dt2 goes through dateConverter.toDate, and a NULL column reaches that method
                    // as null. So toDate alone decides what a missing dt2 becomes on the model.
                    _item_1.setDt2(this$0.dateConverter.toDate(_tmp));
                    final String _tmpDt3;
                    if (_stmt0.isNull(_cursorIndexOfDt3xx_)) {
                        _tmpDt3 = null;
                    } else {
                        _tmpDt3 = _stmt0.getText(_cursorIndexOfDt3xx_);
                    }
                    // dt3 is read as text, not as a number like dt1 and dt2, so it is stored on
                    // the model exactly as the column holds it.
                    _item_1.setDt3(_tmpDt3);
                    final String _tmpFile_kind;
                    if (_stmt0.isNull(_cursorIndexOfFileKindxx)) {
                        _tmpFile_kind = null;
                    } else {
                        _tmpFile_kind = _stmt0.getText(_cursorIndexOfFileKindxx);
                    }
                    _item_1.setFile_kind(_tmpFile_kind);
                    final String _tmpFile_link;
                    if (_stmt0.isNull(_cursorIndexOfFileLinkxx)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = _stmt0.getText(_cursorIndexOfFileLinkxx);
                    }
                    _item_1.setFile_link(_tmpFile_link);
                    final String _tmpDrive_name;
                    if (_stmt0.isNull(_cursorIndexOfDriveNamexx)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = _stmt0.getText(_cursorIndexOfDriveNamexx);
                    }
                    _item_1.setDrive_name(_tmpDrive_name);
                    final String _tmpDrive_display_name;
                    if (_stmt0.isNull(_cursorIndexOfDriveDisplayNamexx)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = _stmt0.getText(_cursorIndexOfDriveDisplayNamexx);
                    }
                    _item_1.setDrive_display_name(_tmpDrive_display_name);
                    final String _tmpFile_id;
                    if (_stmt0.isNull(_cursorIndexOfFileIdxxxxx)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = _stmt0.getText(_cursorIndexOfFileIdxxxxx);
                    }
                    _item_1.setFile_id(_tmpFile_id);
                    final String _tmpFile_name;
                    if (_stmt0.isNull(_cursorIndexOfFileNamexxx)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = _stmt0.getText(_cursorIndexOfFileNamexxx);
                    }
                    _item_1.setFile_name(_tmpFile_name);
                    final String _tmpFile_mimeType;
                    if (_stmt0.isNull(_cursorIndexOfFileMimeTypeString)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = _stmt0.getText(_cursorIndexOfFileMimeTypeString);
                    }
                    _item_1.setFile_mimeType(_tmpFile_mimeType);
                    final String _tmpType;
                    if (_stmt0.isNull(_cursorIndexOfTypexxxxxxxx)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt0.getText(_cursorIndexOfTypexxxxxxxx);
                    }
                    _item_1.setType(_tmpType);
                    final String _tmpParent_id;
                    if (_stmt0.isNull(_cursorIndexOfParentIdxxxx)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = _stmt0.getText(_cursorIndexOfParentIdxxxx);
                    }
                    // parent_id is read here as text. mParentId further down is a separate column
                    // read as a Long, and the two are set independently.
                    _item_1.setParent_id(_tmpParent_id);
                    final String _tmpPlay_url;
                    if (_stmt0.isNull(_cursorIndexOfPlayUrlxxxxx)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = _stmt0.getText(_cursorIndexOfPlayUrlxxxxx);
                    }
                    _item_1.setPlay_url(_tmpPlay_url);
                    final String _tmpFile_ext;
                    if (_stmt0.isNull(_cursorIndexOfFileExtxxxxx)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = _stmt0.getText(_cursorIndexOfFileExtxxxxx);
                    }
                    _item_1.setFile_ext(_tmpFile_ext);
                    // root is stored as an integer and decoded in two steps. The nullable read
                    // gives an Integer, then zero maps to false and any other value to true, while
                    // NULL stays null. For example, 1 gives true, 0 gives false and -1 gives true.
                    final Integer _tmp_1;
                    if (_stmt0.isNull(_cursorIndexOfRootxxxxxxxx)) {
                        _tmp_1 = null;
                    } else {
                        // Narrowing to int happens before the zero test, so only the low 32 bits
                        // count. A stored 4294967296 truncates to 0 and decodes as false.
                        _tmp_1 = (int) (_stmt0.getLong(_cursorIndexOfRootxxxxxxxx));
                    }
                    final Boolean _tmpRoot;
                    if (_tmp_1 == null) {
                        _tmpRoot = null;
                    } else {
                        _tmpRoot = _tmp_1 != 0;
                    }
                    // The model receives a boxed Boolean, so it can tell an unset flag (null) from
                    // an explicit false.
                    _item_1.setRoot(_tmpRoot);
                    final Long _tmpSize;
                    if (_stmt0.isNull(_cursorIndexOfSizexxxxxxxx)) {
                        _tmpSize = null;
                    } else {
                        // size stays a full 64-bit Long with no narrowing, so a value such as
                        // 5000000000 is kept exactly, unlike the int columns.
                        _tmpSize = (_stmt0.getLong(_cursorIndexOfSizexxxxxxxx));
                    }
                    _item_1.setSize(_tmpSize);
                    final Long _tmp_2;
                    if (_stmt0.isNull(_cursorIndexOfTimexxxxxxxx)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (_stmt0.getLong(_cursorIndexOfTimexxxxxxxx));
                    }
                    // time, like dt2, passes through dateConverter.toDate, so NULL and non-NULL
                    // values are both interpreted by that method.
                    _item_1.setTime(this$0.dateConverter.toDate(_tmp_2));
                    final String _tmpMAlbum;
                    if (_stmt0.isNull(_cursorIndexOfMAlbumxxxxxx)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = _stmt0.getText(_cursorIndexOfMAlbumxxxxxx);
                    }
                    _item_1.setMAlbum(_tmpMAlbum);
                    final Integer _tmpMAlbumID;
                    if (_stmt0.isNull(_cursorIndexOfMAlbumIDxxxx)) {
                        _tmpMAlbumID = null;
                    } else {
                        // Album, artist, cloud, drive and color ids, year and the count columns
                        // are narrowed to int. Any stored value above 2147483647 wraps rather than
                        // failing.
                        _tmpMAlbumID = (int) (_stmt0.getLong(_cursorIndexOfMAlbumIDxxxx));
                    }
                    _item_1.setMAlbumID(_tmpMAlbumID);
                    final String _tmpMAlbumArtist;
                    if (_stmt0.isNull(_cursorIndexOfMAlbumArtistxx)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = _stmt0.getText(_cursorIndexOfMAlbumArtistxx);
                    }
                    _item_1.setMAlbumArtist(_tmpMAlbumArtist);
                    final Integer _tmpMAlbumArtistID;
                    if (_stmt0.isNull(_cursorIndexOfMAlbumArtistID)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (_stmt0.getLong(_cursorIndexOfMAlbumArtistID));
                    }
                    _item_1.setMAlbumArtistID(_tmpMAlbumArtistID);
                    final String _tmpMAuthor;
                    if (_stmt0.isNull(_cursorIndexOfMAuthorxxxxxxx)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = _stmt0.getText(_cursorIndexOfMAuthorxxxxxxx);
                    }
                    _item_1.setMAuthor(_tmpMAuthor);
                    final String _tmpMComposer;
                    if (_stmt0.isNull(_cursorIndexOfMComposerxxxxx)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = _stmt0.getText(_cursorIndexOfMComposerxxxxx);
                    }
                    _item_1.setMComposer(_tmpMComposer);
                    final String _tmpMWriter;
                    if (_stmt0.isNull(_cursorIndexOfMWriterxxxxxxx)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = _stmt0.getText(_cursorIndexOfMWriterxxxxxxx);
                    }
                    _item_1.setMWriter(_tmpMWriter);
                    final String _tmpMArtist;
                    if (_stmt0.isNull(_cursorIndexOfMArtistxxxxxxx)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = _stmt0.getText(_cursorIndexOfMArtistxxxxxxx);
                    }
                    _item_1.setMArtist(_tmpMArtist);
                    final Integer _tmpMArtistID;
                    if (_stmt0.isNull(_cursorIndexOfMArtistIDxxxxx)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (_stmt0.getLong(_cursorIndexOfMArtistIDxxxxx));
                    }
                    _item_1.setMArtistID(_tmpMArtistID);
                    final Integer _tmpMCloudId;
                    if (_stmt0.isNull(_cursorIndexOfMCloudIdxxxxxx)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (_stmt0.getLong(_cursorIndexOfMCloudIdxxxxxx));
                    }
                    _item_1.setMCloudId(_tmpMCloudId);
                    final String _tmpMCloudName;
                    if (_stmt0.isNull(_cursorIndexOfMCloudNamexxxx)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = _stmt0.getText(_cursorIndexOfMCloudNamexxxx);
                    }
                    _item_1.setMCloudName(_tmpMCloudName);
                    // bitrate is copied as text with no parsing, so whatever string is stored
                    // reaches the model unchanged.
                    final String _tmpBitrate;
                    if (_stmt0.isNull(_cursorIndexOfBitrateString)) {
                        _tmpBitrate = null;
                    } else {
                        _tmpBitrate = _stmt0.getText(_cursorIndexOfBitrateString);
                    }
                    _item_1.setBitrate(_tmpBitrate);
                    final String _tmpSamplerate;
                    if (_stmt0.isNull(_cursorIndexOfSampleRate)) {
                        _tmpSamplerate = null;
                    } else {
                        _tmpSamplerate = _stmt0.getText(_cursorIndexOfSampleRate);
                    }
                    _item_1.setSamplerate(_tmpSamplerate);
                    final Integer _tmpDriveId;
                    if (_stmt0.isNull(_cursorIndexOfDriveIdxxxxxx)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (_stmt0.getLong(_cursorIndexOfDriveIdxxxxxx));
                    }
                    _item_1.setDriveId(_tmpDriveId);
                    // mDurationMs and mDurationString are two independent columns. Neither is
                    // computed from the other here, so they can disagree if the stored data does.
                    final Long _tmpMDurationMs;
                    if (_stmt0.isNull(_cursorIndexOfMDurationMsxxx)) {
                        _tmpMDurationMs = null;
                    } else {
                        _tmpMDurationMs = (_stmt0.getLong(_cursorIndexOfMDurationMsxxx));
                    }
                    _item_1.setMDurationMs(_tmpMDurationMs);
                    final String _tmpMDurationString;
                    if (_stmt0.isNull(_cursorIndexOfMDurationStrin)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = _stmt0.getText(_cursorIndexOfMDurationStrin);
                    }
                    _item_1.setMDurationString(_tmpMDurationString);
                    final String _tmpMGenre;
                    if (_stmt0.isNull(_cursorIndexOfMGenrexxxxxxxx)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = _stmt0.getText(_cursorIndexOfMGenrexxxxxxxx);
                    }
                    _item_1.setMGenre(_tmpMGenre);
                    final Integer _tmpColor_id;
                    if (_stmt0.isNull(_cursorIndexOfColorIdxxxxxxx)) {
                        _tmpColor_id = null;
                    } else {
                        _tmpColor_id = (int) (_stmt0.getLong(_cursorIndexOfColorIdxxxxxxx));
                    }
                    _item_1.setColor_id(_tmpColor_id);
                    // mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and
                    // explicitlyTrashed all use the same decoding as root: NULL stays null, 0
                    // gives false and any other int gives true.
                    final Integer _tmp_3;
                    if (_stmt0.isNull(_cursorIndexOfMIsDownloadedx)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = (int) (_stmt0.getLong(_cursorIndexOfMIsDownloadedx));
                    }
                    final Boolean _tmpMIsDownloaded;
                    if (_tmp_3 == null) {
                        _tmpMIsDownloaded = null;
                    } else {
                        _tmpMIsDownloaded = _tmp_3 != 0;
                    }
                    _item_1.setMIsDownloaded(_tmpMIsDownloaded);
                    final Integer _tmp_4;
                    if (_stmt0.isNull(_cursorIndexOfMIsFolderxxxxx)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = (int) (_stmt0.getLong(_cursorIndexOfMIsFolderxxxxx));
                    }
                    final Boolean _tmpMIsFolder;
                    if (_tmp_4 == null) {
                        _tmpMIsFolder = null;
                    } else {
                        _tmpMIsFolder = _tmp_4 != 0;
                    }
                    _item_1.setMIsFolder(_tmpMIsFolder);
                    final Integer _tmp_5;
                    if (_stmt0.isNull(_cursorIndexOfMIsUpdatedxxxx)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = (int) (_stmt0.getLong(_cursorIndexOfMIsUpdatedxxxx));
                    }
                    final Boolean _tmpMIsUpdated;
                    if (_tmp_5 == null) {
                        _tmpMIsUpdated = null;
                    } else {
                        _tmpMIsUpdated = _tmp_5 != 0;
                    }
                    _item_1.setMIsUpdated(_tmpMIsUpdated);
                    // mParentId keeps all 64 bits as a Long. That differs from the int-narrowed id
                    // columns and from the text parent_id read earlier.
                    final Long _tmpMParentId;
                    if (_stmt0.isNull(_cursorIndexOfMParentIdxxxxx)) {
                        _tmpMParentId = null;
                    } else {
                        _tmpMParentId = (_stmt0.getLong(_cursorIndexOfMParentIdxxxxx));
                    }
                    _item_1.setMParentId(_tmpMParentId);
                    final String _tmpMTitle;
                    if (_stmt0.isNull(_cursorIndexOfMTitlexxxxxxxx)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = _stmt0.getText(_cursorIndexOfMTitlexxxxxxxx);
                    }
                    _item_1.setMTitle(_tmpMTitle);
                    // detectedfilesNumber and totalAudioFilesAmount are copied as read. No
                    // relation between them, or with sub_dir_count and audio_file_count later, is
                    // checked here.
                    final Integer _tmpDetectedfilesNumber;
                    if (_stmt0.isNull(_cursorIndexOfDetectedfilesN)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        _tmpDetectedfilesNumber = (int) (_stmt0.getLong(_cursorIndexOfDetectedfilesN));
                    }
                    _item_1.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                    final Integer _tmpTotalAudioFilesAmount;
                    if (_stmt0.isNull(_cursorIndexOfTotalAudioFile)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (_stmt0.getLong(_cursorIndexOfTotalAudioFile));
                    }
                    _item_1.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                    final String _tmpUsername;
                    if (_stmt0.isNull(_cursorIndexOfUsernameString)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _stmt0.getText(_cursorIndexOfUsernameString);
                    }
                    _item_1.setUsername(_tmpUsername);
                    final String _tmpPassword;
                    if (_stmt0.isNull(_cursorIndexOfPasswordString)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = _stmt0.getText(_cursorIndexOfPasswordString);
                    }
                    _item_1.setPassword(_tmpPassword);
                    final String _tmpThumbnailimage_link;
                    if (_stmt0.isNull(_cursorIndexOfThumbnailimage)) {
                        _tmpThumbnailimage_link = null;
                    } else {
                        _tmpThumbnailimage_link = _stmt0.getText(_cursorIndexOfThumbnailimage);
                    }
                    _item_1.setThumbnailimage_link(_tmpThumbnailimage_link);
                    final Integer _tmp_6;
                    if (_stmt0.isNull(_cursorIndexOfExpanded)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = (int) (_stmt0.getLong(_cursorIndexOfExpanded));
                    }
                    final Boolean _tmpExpanded;
                    if (_tmp_6 == null) {
                        _tmpExpanded = null;
                    } else {
                        _tmpExpanded = _tmp_6 != 0;
                    }
                    _item_1.setExpanded(_tmpExpanded);
                    // The track id at this step is kept as a Long. The album and artist ids right
                    // after it are narrowed to int, so only the track id keeps values above
                    // 2147483647.
                    final Long _tmpTrack_deezer_id;
                    if (_stmt0.isNull(_cursorIndexOfTrackDeezerId)) {
                        _tmpTrack_deezer_id = null;
                    } else {
                        _tmpTrack_deezer_id = (_stmt0.getLong(_cursorIndexOfTrackDeezerId));
                    }
                    _item_1.setTrack_deezer_id(_tmpTrack_deezer_id);
                    final Integer _tmpAlbum_deezer_id;
                    if (_stmt0.isNull(_cursorIndexOfAlbumDeezerId)) {
                        _tmpAlbum_deezer_id = null;
                    } else {
                        _tmpAlbum_deezer_id = (int) (_stmt0.getLong(_cursorIndexOfAlbumDeezerId));
                    }
                    _item_1.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                    final Integer _tmpArtist_deezer_id;
                    if (_stmt0.isNull(_cursorIndexOfArtistDeezerI)) {
                        _tmpArtist_deezer_id = null;
                    } else {
                        _tmpArtist_deezer_id = (int) (_stmt0.getLong(_cursorIndexOfArtistDeezerI));
                    }
                    _item_1.setArtist_deezer_id(_tmpArtist_deezer_id);
                    final Integer _tmpMYear;
                    if (_stmt0.isNull(_cursorIndexOfMYear)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (_stmt0.getLong(_cursorIndexOfMYear));
                    }
                    _item_1.setMYear(_tmpMYear);
                    // trashed and explicitlyTrashed are decoded separately. Any combination,
                    // including explicitlyTrashed true with trashed false or null, is copied to
                    // the model as stored.
                    final Integer _tmp_7;
                    if (_stmt0.isNull(_cursorIndexOfTrashed)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = (int) (_stmt0.getLong(_cursorIndexOfTrashed));
                    }
                    final Boolean _tmpTrashed;
                    if (_tmp_7 == null) {
                        _tmpTrashed = null;
                    } else {
                        _tmpTrashed = _tmp_7 != 0;
                    }
                    _item_1.setTrashed(_tmpTrashed);
                    final Integer _tmp_8;
                    if (_stmt0.isNull(_cursorIndexOfExplicitlyTras)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = (int) (_stmt0.getLong(_cursorIndexOfExplicitlyTras));
                    }
                    final Boolean _tmpExplicitlyTrashed;
                    if (_tmp_8 == null) {
                        _tmpExplicitlyTrashed = null;
                    } else {
                        _tmpExplicitlyTrashed = _tmp_8 != 0;
                    }
                    _item_1.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    final Integer _tmpTrack_number;
                    if (_stmt0.isNull(_cursorIndexOfTrackNumber)) {
                        _tmpTrack_number = null;
                    } else {
                        _tmpTrack_number = (int) (_stmt0.getLong(_cursorIndexOfTrackNumber));
                    }
                    _item_1.setTrack_number(_tmpTrack_number);
                    // start_position and end_position are both nullable Longs. No order between
                    // them is enforced, so a row may carry only one, or an end before its start.
                    final Long _tmpStart_position;
                    if (_stmt0.isNull(_cursorIndexOfStartPosition)) {
                        _tmpStart_position = null;
                    } else {
                        _tmpStart_position = (_stmt0.getLong(_cursorIndexOfStartPosition));
                    }
                    _item_1.setStart_position(_tmpStart_position);
                    final Long _tmpEnd_position;
                    if (_stmt0.isNull(_cursorIndexOfEndPosition)) {
                        _tmpEnd_position = null;
                    } else {
                        _tmpEnd_position = (_stmt0.getLong(_cursorIndexOfEndPosition));
                    }
                    _item_1.setEnd_position(_tmpEnd_position);
                    final String _tmpMain_link;
                    if (_stmt0.isNull(_cursorIndexOfMainLink)) {
                        _tmpMain_link = null;
                    } else {
                        _tmpMain_link = _stmt0.getText(_cursorIndexOfMainLink);
                    }
                    _item_1.setMain_link(_tmpMain_link);
                    // deviceMediaId and deviceFileId keep full 64-bit values and are nullable on
                    // their own, so either may be present without the other.
                    final Long _tmpDeviceMediaId;
                    if (_stmt0.isNull(_cursorIndexOfDeviceMediaId)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        _tmpDeviceMediaId = (_stmt0.getLong(_cursorIndexOfDeviceMediaId));
                    }
                    _item_1.setDeviceMediaId(_tmpDeviceMediaId);
                    final Long _tmpDeviceFileId;
                    if (_stmt0.isNull(_cursorIndexOfDeviceFileId)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = (_stmt0.getLong(_cursorIndexOfDeviceFileId));
                    }
                    _item_1.setDeviceFileId(_tmpDeviceFileId);
                    // directory_type has no isNull guard. getText is called even on a NULL column,
                    // and the result is passed to toDirectoryType, which alone decides how every
                    // text value, missing or not, becomes the model's directory type.
                    String tmp = _stmt0.getText(_cursorIndexOfDirectoryType);
                    _item_1.setDirectoryType(toDirectoryType(tmp));
                    final long _tmpLastSeenTimestamp;
                    // last_seen_timestamp is read into a primitive long with no null check, so
                    // every row yields some number here. The model can never hold null for this
                    // field.
                    _tmpLastSeenTimestamp = _stmt0.getLong(_cursorIndexOfLastSeenTimest);
                    _item_1.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                    // sampleRateInt and bitrateInt are nullable ints read separately from the text
                    // bitrate and samplerate. A row may have one form and not the other.
                    final Integer _tmpSampleRateInt;
                    if (_stmt0.isNull(_cursorIndexOfSampleRateInt)) {
                        _tmpSampleRateInt = null;
                    } else {
                        _tmpSampleRateInt = (int) (_stmt0.getLong(_cursorIndexOfSampleRateInt));
                    }
                    _item_1.setSampleRateInt(_tmpSampleRateInt);
                    final Integer _tmpBitrateInt;
                    if (_stmt0.isNull(_cursorIndexOfBitrateInt)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (_stmt0.getLong(_cursorIndexOfBitrateInt));
                    }
                    _item_1.setBitrateInt(_tmpBitrateInt);
                    final String _tmpFormat;
                    if (_stmt0.isNull(_cursorIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _stmt0.getText(_cursorIndexOfFormat);
                    }
                    _item_1.setFormat(_tmpFormat);
                    final Integer _tmpSubDirCount;
                    if (_stmt0.isNull(_cursorIndexOfSubDirCount)) {
                        _tmpSubDirCount = null;
                    } else {
                        _tmpSubDirCount = (int) (_stmt0.getLong(_cursorIndexOfSubDirCount));
                    }
                    _item_1.setSubDirCount(_tmpSubDirCount);
                    final Integer _tmpAudioFileCount;
                    if (_stmt0.isNull(_cursorIndexOfAudioFileCount)) {
                        _tmpAudioFileCount = null;
                    } else {
                        _tmpAudioFileCount = (int) (_stmt0.getLong(_cursorIndexOfAudioFileCount));
                    }
                    _item_1.setAudioFileCount(_tmpAudioFileCount);
                    final int _tmpRating;
                    // rating, like fId, is read without an isNull check and narrowed to a
                    // primitive int. The model always receives a number for it.
                    _tmpRating = (int) (_stmt0.getLong(_cursorIndexOfRating));
                    _item_1.setRating(_tmpRating);
                    // mLastModifiedDate stays a raw Long. Unlike time, it is not passed through
                    // dateConverter, so callers see the stored number.
                    final Long _tmpMLastModifiedDate;
                    if (_stmt0.isNull(_cursorIndexOfMLastModifiedD)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        _tmpMLastModifiedDate = (_stmt0.getLong(_cursorIndexOfMLastModifiedD));
                    }
                    _item_1.setMLastModifiedDate(_tmpMLastModifiedDate);
                    // A row is added only after all of its setters have run. If any column read
                    // throws partway, that row is never added, and the whole list is discarded
                    // because the exception leaves the method.
                    _result.add(_item_1);
                }
                // Returning from inside the try still runs the finally, so the cursor is closed
                // before the caller receives the list.
                return _result;
            } finally {
                // This close runs on the normal return and on every exception after the cursor was
                // opened. The returned models hold only values already read, so none of them
                // depends on the cursor staying open.
                _stmt0.close();
            }
        } catch (Throwable thrown) {
            // Every failure from the calls, bindings, casts or row mapping above arrives here,
            // after the inner finally has run. Writing throw in front of sneakyThrow makes this
            // the method's exit for the compiler, so no return is needed after the catch, and the
            // caller gets whatever sneakyThrow hands back.
            throw sneakyThrow(thrown);
        }
    }
}
