/*
 * Runs a parameterised SQL query and turns each result row into a FileViewModel.
 * loadFileViewModels prepares the statement on a connection the caller supplies and binds every
 * argument as an integer. It looks up each column position by name once, then walks the cursor and
 * copies each column into the matching setter. Nullable integer columns become three-state Boolean
 * flags, and two timestamp columns go through the DateConverter held on the FileDao instance. The
 * statement is closed on every path, and any Throwable leaves through rethrowUnchecked.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the instance state that the static loader reads. The loader is static and takes its
 * FileDao as an explicit parameter, so a caller must pass a non-null instance.
 */
public final class FileDao {

    /**
     * One converter is created per FileDao and shared by every row mapped through
     * loadFileViewModels. Only the dt2 and time columns go through it; the other time-like columns
     * stay raw numbers.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final MediaEntityInsertionAdapter fileQueries;

    public final DbHelper executor;

    public final DbHelper albumCache;

    public final MediaEntityInsertionAdapter cacheDatabase;

    /**
     * Executes sql with args on _connection and returns one FileViewModel per row, in cursor
     * order. Preconditions: the ? placeholders in sql match args in count and order, every element
     * of args is a Number, and the projection exposes the column names looked up below. A query
     * with no rows returns an empty list, not null. Only the statement is closed here; the
     * connection stays open and remains the caller's to manage.
     */
    public static final ArrayList loadFileViewModels(String sql, List args, FileDao fileDao, DatabaseConnection _connection) {
        // The outer try catches every Throwable, whether it comes from preparing, binding, column
        // lookup, reading or a setter, and routes it through one exit. Because the catch ends in a
        // throw, the method either returns the complete list or returns nothing.
        try {
            // fileDao is checked before its field is read on the next line, so a null instance is
            // reported by NullChecks rather than reaching the field access. The label is passed as
            // it stands.
            NullChecks.checkNotNullParameter(fileDao, "this$0");
            // The converter is read into a local once, so every row in this call uses the same
            // instance without going back to the field.
            DateConverter dateConverter = fileDao.dateConverter;
            // The connection is only used to prepare the statement. It is not closed or otherwise
            // changed here, so the caller keeps ownership of it after the call.
            NullChecks.checkNotNullParameter(_connection, "_connection");
            // The statement is prepared before the inner try opens. If prepareStatement itself
            // throws, there is no statement to close and the finally block is never entered; the
            // exception goes straight to the outer catch.
            final QueryCursor _stmt = _connection.prepareStatement(sql);
            // This try/finally owns _stmt. It closes the statement after a normal return and also
            // when any bind, read or setter throws, before the outer catch sees the exception.
            try {
                // SQL parameter positions are 1-based, so binding starts at 1 and moves up by one
                // per element. With args [7, 42], the first ? receives 7 and the second receives
                // 42.
                int _argIndex = 1;
                // Arguments are consumed in the list's iteration order, which must match
                // placeholder order. An empty list binds nothing, which suits sql that has no
                // placeholders.
                for (Object _item : args) {
                    // Each element is cast to Number and narrowed with intValue, so Integer, Long,
                    // Double and similar types are all accepted. A Long of 4294967299 binds as 3,
                    // since only the low 32 bits survive, and a Double of 2.9 binds as 2. A
                    // non-Number element throws ClassCastException and a null element throws
                    // NullPointerException; both reach the outer catch.
                    int parameter = ((Number) _item).intValue();
                    // Every argument is bound as an integer, whatever its original numeric type,
                    // so the placeholders in sql receive integer values only.
                    _stmt.bindInt(_argIndex, parameter);
                    _argIndex++;
                }
                // Column positions are resolved by name once, before the loop, so each row only
                // uses precomputed indices. The projection in sql must expose these exact names.
                // What happens when a name is absent is decided by CursorColumns.getColumnIndex,
                // not here.
                final int _cursorIndexOfFId = CursorColumns.getColumnIndex(_stmt, "fId");
                final int _cursorIndexOfDt1 = CursorColumns.getColumnIndex(_stmt, "dt1");
                final int _cursorIndexOfDt2 = CursorColumns.getColumnIndex(_stmt, "dt2");
                final int _cursorIndexOfDt3 = CursorColumns.getColumnIndex(_stmt, "dt3");
                final int _cursorIndexOfFileKind = CursorColumns.getColumnIndex(_stmt, "file_kind");
                final int _cursorIndexOfFileLink = CursorColumns.getColumnIndex(_stmt, "file_link");
                final int _cursorIndexOfDriveName = CursorColumns.getColumnIndex(_stmt, "drive_name");
                final int _cursorIndexOfDriveDisplayName = CursorColumns.getColumnIndex(_stmt, "drive_display_name");
                final int _cursorIndexOfFileId = CursorColumns.getColumnIndex(_stmt, "file_id");
                final int _cursorIndexOfFileName = CursorColumns.getColumnIndex(_stmt, "file_name");
                final int _cursorIndexOfFileMimeType = CursorColumns.getColumnIndex(_stmt, "file_mimeType");
                final int _cursorIndexOfType = CursorColumns.getColumnIndex(_stmt, "type");
                final int _cursorIndexOfParentId = CursorColumns.getColumnIndex(_stmt, "parent_id");
                final int _cursorIndexOfPlayUrl = CursorColumns.getColumnIndex(_stmt, "play_url");
                final int _cursorIndexOfFileExt = CursorColumns.getColumnIndex(_stmt, "file_ext");
                final int _cursorIndexOfRoot = CursorColumns.getColumnIndex(_stmt, "root");
                final int _cursorIndexOfSize = CursorColumns.getColumnIndex(_stmt, "size");
                final int _cursorIndexOfTime = CursorColumns.getColumnIndex(_stmt, "time");
                final int _cursorIndexOfMAlbum = CursorColumns.getColumnIndex(_stmt, "mAlbum");
                final int _cursorIndexOfMAlbumID = CursorColumns.getColumnIndex(_stmt, "mAlbumID");
                final int _cursorIndexOfMAlbumArtist = CursorColumns.getColumnIndex(_stmt, "mAlbumArtist");
                final int _cursorIndexOfMAlbumArtistID = CursorColumns.getColumnIndex(_stmt, "mAlbumArtistID");
                final int _cursorIndexOfMAuthor = CursorColumns.getColumnIndex(_stmt, "mAuthor");
                final int _cursorIndexOfMComposer = CursorColumns.getColumnIndex(_stmt, "mComposer");
                final int _cursorIndexOfMWriter = CursorColumns.getColumnIndex(_stmt, "mWriter");
                final int _cursorIndexOfMArtist = CursorColumns.getColumnIndex(_stmt, "mArtist");
                final int _cursorIndexOfMArtistID = CursorColumns.getColumnIndex(_stmt, "mArtistID");
                final int _cursorIndexOfMCloudId = CursorColumns.getColumnIndex(_stmt, "mCloudId");
                final int _cursorIndexOfMCloudName = CursorColumns.getColumnIndex(_stmt, "mCloudName");
                final int _cursorIndexOfBitrate = CursorColumns.getColumnIndex(_stmt, "bitrate");
                final int _cursorIndexOfSamplerate = CursorColumns.getColumnIndex(_stmt, "samplerate");
                final int _cursorIndexOfDriveId = CursorColumns.getColumnIndex(_stmt, "driveId");
                final int _cursorIndexOfMDurationMs = CursorColumns.getColumnIndex(_stmt, "mDurationMs");
                final int _cursorIndexOfMDurationString = CursorColumns.getColumnIndex(_stmt, "mDurationString");
                final int _cursorIndexOfMGenre = CursorColumns.getColumnIndex(_stmt, "mGenre");
                final int _cursorIndexOfColorId = CursorColumns.getColumnIndex(_stmt, "color_id");
                final int _cursorIndexOfMIsDownloaded = CursorColumns.getColumnIndex(_stmt, "mIsDownloaded");
                final int _cursorIndexOfMIsFolder = CursorColumns.getColumnIndex(_stmt, "mIsFolder");
                final int _cursorIndexOfMIsUpdated = CursorColumns.getColumnIndex(_stmt, "mIsUpdated");
                final int _cursorIndexOfMParentId = CursorColumns.getColumnIndex(_stmt, "mParentId");
                final int _cursorIndexOfMTitle = CursorColumns.getColumnIndex(_stmt, "mTitle");
                final int _cursorIndexOfDetectedfilesNumber = CursorColumns.getColumnIndex(_stmt, "detectedfilesNumber");
                final int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndex(_stmt, "totalAudioFilesAmount");
                final int _cursorIndexOfUsername = CursorColumns.getColumnIndex(_stmt, "username");
                final int _cursorIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
                final int _cursorIndexOfThumbnailimageLink = CursorColumns.getColumnIndex(_stmt, "thumbnailimage_link");
                final int _cursorIndexOfExpanded = CursorColumns.getColumnIndex(_stmt, "expanded");
                final int _cursorIndexOfTrackDeezerId = CursorColumns.getColumnIndex(_stmt, "track_deezer_id");
                final int _cursorIndexOfAlbumDeezerId = CursorColumns.getColumnIndex(_stmt, "album_deezer_id");
                final int _cursorIndexOfArtistDeezerId = CursorColumns.getColumnIndex(_stmt, "artist_deezer_id");
                final int _cursorIndexOfMYear = CursorColumns.getColumnIndex(_stmt, "mYear");
                final int _cursorIndexOfTrashed = CursorColumns.getColumnIndex(_stmt, "trashed");
                final int _cursorIndexOfExplicitlyTrashed = CursorColumns.getColumnIndex(_stmt, "explicitlyTrashed");
                final int _cursorIndexOfTrackNumber = CursorColumns.getColumnIndex(_stmt, "track_number");
                final int _cursorIndexOfStartPosition = CursorColumns.getColumnIndex(_stmt, "start_position");
                final int _cursorIndexOfEndPosition = CursorColumns.getColumnIndex(_stmt, "end_position");
                final int _cursorIndexOfMainLink = CursorColumns.getColumnIndex(_stmt, "main_link");
                final int _cursorIndexOfDeviceMediaId = CursorColumns.getColumnIndex(_stmt, "deviceMediaId");
                final int _cursorIndexOfDeviceFileId = CursorColumns.getColumnIndex(_stmt, "deviceFileId");
                final int _cursorIndexOfDirectoryType = CursorColumns.getColumnIndex(_stmt, "directory_type");
                final int _cursorIndexOfLastSeenTimestamp = CursorColumns.getColumnIndex(_stmt, "last_seen_timestamp");
                final int _cursorIndexOfSampleRateInt = CursorColumns.getColumnIndex(_stmt, "sampleRateInt");
                final int _cursorIndexOfBitrateInt = CursorColumns.getColumnIndex(_stmt, "bitrateInt");
                final int _cursorIndexOfFormat = CursorColumns.getColumnIndex(_stmt, "format");
                final int _cursorIndexOfSubDirCount = CursorColumns.getColumnIndex(_stmt, "sub_dir_count");
                final int _cursorIndexOfAudioFileCount = CursorColumns.getColumnIndex(_stmt, "audio_file_count");
                final int _cursorIndexOfRating = CursorColumns.getColumnIndex(_stmt, "rating");
                final int _cursorIndexOfMLastModifiedDate = CursorColumns.getColumnIndex(_stmt, "mLastModifiedDate");
                // The list is typed here but leaves through the method's raw ArrayList return
                // type, so callers see an unparameterised list that holds only FileViewModel
                // instances.
                final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();

                // Each call to moveToNext advances one row and returns false once the rows run
                // out. If the query yields nothing, the loop body never runs and _result stays
                // empty.
                while (_stmt.moveToNext()) {
                    // A fresh model is built for every row, so no value carries over from the
                    // previous row. Each column below is read and set in turn before the model is
                    // added.
                    final FileViewModel _item_1 = new FileViewModel();
                    final int _tmpFId;
                    // fId is read with no null check and narrowed from long to int. A value beyond
                    // the int range keeps only its low 32 bits: 2147483648 becomes -2147483648.
                    _tmpFId = (int) (_stmt.getLong(_cursorIndexOfFId));
                    _item_1.setFId(_tmpFId);

                    // The nullable columns all follow one pattern. isNull is tested before
                    // reading, so SQL NULL becomes Java null instead of the 0 that a primitive
                    // read would give. dt1 itself stays a raw Long and does not go through the
                    // converter.
                    final Long _tmpDt1;
                    if (_stmt.isNull(_cursorIndexOfDt1)) {
                        _tmpDt1 = null;
                    } else {
                        _tmpDt1 = _stmt.getLong(_cursorIndexOfDt1);
                    }

                    _item_1.setDt1(_tmpDt1);

                    // dt2 is first read as a nullable Long and then handed to the shared
                    // converter. A NULL column passes null into toDate, and the converter alone
                    // decides what Date, if any, results.
                    Long _tmp;
                    if (_stmt.isNull(_cursorIndexOfDt2)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfDt2);
                    }

                    final java.util.Date _tmpDt2 = dateConverter.toDate(_tmp);
                    _item_1.setDt2(_tmpDt2);

                    // Text columns such as dt3 and the ones that follow are read with getString
                    // only when not NULL, so an empty string and NULL stay distinguishable in the
                    // model.
                    final String _tmpDt3;
                    if (_stmt.isNull(_cursorIndexOfDt3)) {
                        _tmpDt3 = null;
                    } else {
                        _tmpDt3 = _stmt.getString(_cursorIndexOfDt3);
                    }

                    _item_1.setDt3(_tmpDt3);

                    final String _tmpFile_kind;
                    if (_stmt.isNull(_cursorIndexOfFileKind)) {
                        _tmpFile_kind = null;
                    } else {
                        _tmpFile_kind = _stmt.getString(_cursorIndexOfFileKind);
                    }

                    _item_1.setFile_kind(_tmpFile_kind);

                    final String _tmpFile_link;
                    if (_stmt.isNull(_cursorIndexOfFileLink)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = _stmt.getString(_cursorIndexOfFileLink);
                    }

                    _item_1.setFile_link(_tmpFile_link);

                    final String _tmpDrive_name;
                    if (_stmt.isNull(_cursorIndexOfDriveName)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = _stmt.getString(_cursorIndexOfDriveName);
                    }

                    _item_1.setDrive_name(_tmpDrive_name);

                    final String _tmpDrive_display_name;
                    if (_stmt.isNull(_cursorIndexOfDriveDisplayName)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = _stmt.getString(_cursorIndexOfDriveDisplayName);
                    }

                    _item_1.setDrive_display_name(_tmpDrive_display_name);

                    final String _tmpFile_id;
                    if (_stmt.isNull(_cursorIndexOfFileId)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = _stmt.getString(_cursorIndexOfFileId);
                    }

                    _item_1.setFile_id(_tmpFile_id);

                    final String _tmpFile_name;
                    if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = _stmt.getString(_cursorIndexOfFileName);
                    }

                    _item_1.setFile_name(_tmpFile_name);

                    final String _tmpFile_mimeType;
                    if (_stmt.isNull(_cursorIndexOfFileMimeType)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = _stmt.getString(_cursorIndexOfFileMimeType);
                    }

                    _item_1.setFile_mimeType(_tmpFile_mimeType);

                    final String _tmpType;
                    if (_stmt.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getString(_cursorIndexOfType);
                    }

                    _item_1.setType(_tmpType);

                    // parent_id is read here as text, while mParentId further down is read as a
                    // Long. The two columns are copied independently and nothing here keeps them
                    // consistent.
                    final String _tmpParent_id;
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = _stmt.getString(_cursorIndexOfParentId);
                    }

                    _item_1.setParent_id(_tmpParent_id);

                    final String _tmpPlay_url;
                    if (_stmt.isNull(_cursorIndexOfPlayUrl)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = _stmt.getString(_cursorIndexOfPlayUrl);
                    }

                    _item_1.setPlay_url(_tmpPlay_url);

                    final String _tmpFile_ext;
                    if (_stmt.isNull(_cursorIndexOfFileExt)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = _stmt.getString(_cursorIndexOfFileExt);
                    }

                    _item_1.setFile_ext(_tmpFile_ext);

                    // root is turned into a three-state Boolean in two steps. First the column is
                    // read as a nullable Integer; then NULL stays null, 0 gives false, and any
                    // other value, for example 1 or 5, gives true.
                    final Integer _tmp_1;
                    if (_stmt.isNull(_cursorIndexOfRoot)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfRoot));
                    }

                    // The null case is split off first, so the comparison with 0 unboxes only a
                    // non-null Integer and can never throw on unboxing.
                    final Boolean _tmpRoot;
                    if (_tmp_1 == null) {
                        _tmpRoot = null;
                    } else {
                        _tmpRoot = _tmp_1 != 0;
                    }

                    _item_1.setRoot(_tmpRoot);

                    // size stays a full 64-bit Long and is never narrowed, so byte counts above
                    // 2147483647 survive intact.
                    final Long _tmpSize;
                    if (_stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                    }

                    _item_1.setSize(_tmpSize);

                    // time is converted the same way as dt2: it is read as a nullable Long and
                    // then passed to the shared converter, null included.
                    Long _tmp_2;
                    if (_stmt.isNull(_cursorIndexOfTime)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfTime);
                    }

                    final java.util.Date _tmpTime = dateConverter.toDate(_tmp_2);
                    _item_1.setTime(_tmpTime);

                    final String _tmpMAlbum;
                    if (_stmt.isNull(_cursorIndexOfMAlbum)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = _stmt.getString(_cursorIndexOfMAlbum);
                    }

                    _item_1.setMAlbum(_tmpMAlbum);

                    // The album, album-artist and artist id columns are narrowed from long to
                    // Integer. As with fId, a stored value outside the int range wraps instead of
                    // failing.
                    final Integer _tmpMAlbumID;
                    if (_stmt.isNull(_cursorIndexOfMAlbumID)) {
                        _tmpMAlbumID = null;
                    } else {
                        _tmpMAlbumID = (int) (_stmt.getLong(_cursorIndexOfMAlbumID));
                    }

                    _item_1.setMAlbumID(_tmpMAlbumID);

                    final String _tmpMAlbumArtist;
                    if (_stmt.isNull(_cursorIndexOfMAlbumArtist)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = _stmt.getString(_cursorIndexOfMAlbumArtist);
                    }

                    _item_1.setMAlbumArtist(_tmpMAlbumArtist);

                    final Integer _tmpMAlbumArtistID;
                    if (_stmt.isNull(_cursorIndexOfMAlbumArtistID)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (_stmt.getLong(_cursorIndexOfMAlbumArtistID));
                    }

                    _item_1.setMAlbumArtistID(_tmpMAlbumArtistID);

                    final String _tmpMAuthor;
                    if (_stmt.isNull(_cursorIndexOfMAuthor)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = _stmt.getString(_cursorIndexOfMAuthor);
                    }

                    _item_1.setMAuthor(_tmpMAuthor);

                    final String _tmpMComposer;
                    if (_stmt.isNull(_cursorIndexOfMComposer)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = _stmt.getString(_cursorIndexOfMComposer);
                    }

                    _item_1.setMComposer(_tmpMComposer);

                    final String _tmpMWriter;
                    if (_stmt.isNull(_cursorIndexOfMWriter)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = _stmt.getString(_cursorIndexOfMWriter);
                    }

                    _item_1.setMWriter(_tmpMWriter);

                    final String _tmpMArtist;
                    if (_stmt.isNull(_cursorIndexOfMArtist)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = _stmt.getString(_cursorIndexOfMArtist);
                    }

                    _item_1.setMArtist(_tmpMArtist);

                    final Integer _tmpMArtistID;
                    if (_stmt.isNull(_cursorIndexOfMArtistID)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (_stmt.getLong(_cursorIndexOfMArtistID));
                    }

                    _item_1.setMArtistID(_tmpMArtistID);

                    final Integer _tmpMCloudId;
                    if (_stmt.isNull(_cursorIndexOfMCloudId)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (_stmt.getLong(_cursorIndexOfMCloudId));
                    }

                    _item_1.setMCloudId(_tmpMCloudId);

                    final String _tmpMCloudName;
                    if (_stmt.isNull(_cursorIndexOfMCloudName)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = _stmt.getString(_cursorIndexOfMCloudName);
                    }

                    _item_1.setMCloudName(_tmpMCloudName);

                    // bitrate and samplerate are read as text here, and bitrateInt and
                    // sampleRateInt further down are read as integers. Both forms are copied as
                    // stored, without parsing or cross-checking.
                    final String _tmpBitrate;
                    if (_stmt.isNull(_cursorIndexOfBitrate)) {
                        _tmpBitrate = null;
                    } else {
                        _tmpBitrate = _stmt.getString(_cursorIndexOfBitrate);
                    }

                    _item_1.setBitrate(_tmpBitrate);

                    final String _tmpSamplerate;
                    if (_stmt.isNull(_cursorIndexOfSamplerate)) {
                        _tmpSamplerate = null;
                    } else {
                        _tmpSamplerate = _stmt.getString(_cursorIndexOfSamplerate);
                    }

                    _item_1.setSamplerate(_tmpSamplerate);

                    final Integer _tmpDriveId;
                    if (_stmt.isNull(_cursorIndexOfDriveId)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (_stmt.getLong(_cursorIndexOfDriveId));
                    }

                    _item_1.setDriveId(_tmpDriveId);

                    // The duration in milliseconds stays a Long, so durations longer than about
                    // 24.8 days, which would overflow an int, are kept exactly.
                    final Long _tmpMDurationMs;
                    if (_stmt.isNull(_cursorIndexOfMDurationMs)) {
                        _tmpMDurationMs = null;
                    } else {
                        _tmpMDurationMs = _stmt.getLong(_cursorIndexOfMDurationMs);
                    }

                    _item_1.setMDurationMs(_tmpMDurationMs);

                    final String _tmpMDurationString;
                    if (_stmt.isNull(_cursorIndexOfMDurationString)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = _stmt.getString(_cursorIndexOfMDurationString);
                    }

                    _item_1.setMDurationString(_tmpMDurationString);

                    final String _tmpMGenre;
                    if (_stmt.isNull(_cursorIndexOfMGenre)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = _stmt.getString(_cursorIndexOfMGenre);
                    }

                    _item_1.setMGenre(_tmpMGenre);

                    // color_id is narrowed to Integer. NULL stays null, so a row with no colour is
                    // distinct from a colour id of 0.
                    final Integer _tmpColorId;
                    if (_stmt.isNull(_cursorIndexOfColorId)) {
                        _tmpColorId = null;
                    } else {
                        _tmpColorId = (int) (_stmt.getLong(_cursorIndexOfColorId));
                    }

                    _item_1.setColor_id(_tmpColorId);

                    // mIsDownloaded uses the same two-step mapping as root, and so do mIsFolder,
                    // mIsUpdated, expanded, trashed and explicitlyTrashed. For each, NULL becomes
                    // null, 0 becomes false and any other integer becomes true.
                    final Integer _tmp_3;
                    if (_stmt.isNull(_cursorIndexOfMIsDownloaded)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfMIsDownloaded));
                    }

                    final Boolean _tmpMIsDownloaded;
                    if (_tmp_3 == null) {
                        _tmpMIsDownloaded = null;
                    } else {
                        _tmpMIsDownloaded = _tmp_3 != 0;
                    }

                    _item_1.setMIsDownloaded(_tmpMIsDownloaded);

                    final Integer _tmp_4;
                    if (_stmt.isNull(_cursorIndexOfMIsFolder)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfMIsFolder));
                    }

                    final Boolean _tmpMIsFolder;
                    if (_tmp_4 == null) {
                        _tmpMIsFolder = null;
                    } else {
                        _tmpMIsFolder = _tmp_4 != 0;
                    }

                    _item_1.setMIsFolder(_tmpMIsFolder);

                    final Integer _tmp_5;
                    if (_stmt.isNull(_cursorIndexOfMIsUpdated)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfMIsUpdated));
                    }

                    final Boolean _tmpMIsUpdated;
                    if (_tmp_5 == null) {
                        _tmpMIsUpdated = null;
                    } else {
                        _tmpMIsUpdated = _tmp_5 != 0;
                    }

                    _item_1.setMIsUpdated(_tmpMIsUpdated);

                    // mParentId is kept as a 64-bit Long, not narrowed like the other numeric ids.
                    final Long _tmpMParentId;
                    if (_stmt.isNull(_cursorIndexOfMParentId)) {
                        _tmpMParentId = null;
                    } else {
                        _tmpMParentId = _stmt.getLong(_cursorIndexOfMParentId);
                    }

                    _item_1.setMParentId(_tmpMParentId);

                    final String _tmpMTitle;
                    if (_stmt.isNull(_cursorIndexOfMTitle)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = _stmt.getString(_cursorIndexOfMTitle);
                    }

                    _item_1.setMTitle(_tmpMTitle);

                    // detectedfilesNumber and totalAudioFilesAmount are nullable Integers. A NULL
                    // count reaches the model as null, not 0, so an unknown count can be told
                    // apart from an empty one.
                    final Integer _tmpDetectedfilesNumber;
                    if (_stmt.isNull(_cursorIndexOfDetectedfilesNumber)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        _tmpDetectedfilesNumber = (int) (_stmt.getLong(_cursorIndexOfDetectedfilesNumber));
                    }

                    _item_1.setDetectedfilesNumber(_tmpDetectedfilesNumber);

                    final Integer _tmpTotalAudioFilesAmount;
                    if (_stmt.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (_stmt.getLong(_cursorIndexOfTotalAudioFilesAmount));
                    }

                    _item_1.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);

                    final String _tmpUsername;
                    if (_stmt.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _stmt.getString(_cursorIndexOfUsername);
                    }

                    _item_1.setUsername(_tmpUsername);

                    final String _tmpPassword;
                    if (_stmt.isNull(_cursorIndexOfPassword)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = _stmt.getString(_cursorIndexOfPassword);
                    }

                    _item_1.setPassword(_tmpPassword);

                    final String _tmpThumbnailimageLink;
                    if (_stmt.isNull(_cursorIndexOfThumbnailimageLink)) {
                        _tmpThumbnailimageLink = null;
                    } else {
                        _tmpThumbnailimageLink = _stmt.getString(_cursorIndexOfThumbnailimageLink);
                    }

                    _item_1.setThumbnailimage_link(_tmpThumbnailimageLink);

                    final Integer _tmp_6;
                    if (_stmt.isNull(_cursorIndexOfExpanded)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfExpanded));
                    }

                    final Boolean _tmpExpanded;
                    if (_tmp_6 == null) {
                        _tmpExpanded = null;
                    } else {
                        _tmpExpanded = _tmp_6 != 0;
                    }

                    _item_1.setExpanded(_tmpExpanded);

                    // The track id is kept as a 64-bit Long, while the album and artist ids on the
                    // next two columns are narrowed to Integer. Values that fit in a long can
                    // therefore still wrap for those two columns but not for this one.
                    final Long _tmpTrackDeezerId;
                    if (_stmt.isNull(_cursorIndexOfTrackDeezerId)) {
                        _tmpTrackDeezerId = null;
                    } else {
                        _tmpTrackDeezerId = _stmt.getLong(_cursorIndexOfTrackDeezerId);
                    }

                    _item_1.setTrack_deezer_id(_tmpTrackDeezerId);

                    final Integer _tmpAlbumDeezerId;
                    if (_stmt.isNull(_cursorIndexOfAlbumDeezerId)) {
                        _tmpAlbumDeezerId = null;
                    } else {
                        _tmpAlbumDeezerId = (int) (_stmt.getLong(_cursorIndexOfAlbumDeezerId));
                    }

                    _item_1.setAlbum_deezer_id(_tmpAlbumDeezerId);

                    final Integer _tmpArtistDeezerId;
                    if (_stmt.isNull(_cursorIndexOfArtistDeezerId)) {
                        _tmpArtistDeezerId = null;
                    } else {
                        _tmpArtistDeezerId = (int) (_stmt.getLong(_cursorIndexOfArtistDeezerId));
                    }

                    _item_1.setArtist_deezer_id(_tmpArtistDeezerId);

                    // mYear is narrowed to Integer. Ordinary year values such as 1999 fit easily,
                    // and NULL stays null rather than becoming year 0.
                    final Integer _tmpMYear;
                    if (_stmt.isNull(_cursorIndexOfMYear)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (_stmt.getLong(_cursorIndexOfMYear));
                    }

                    _item_1.setMYear(_tmpMYear);

                    final Integer _tmp_7;
                    if (_stmt.isNull(_cursorIndexOfTrashed)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfTrashed));
                    }

                    final Boolean _tmpTrashed;
                    if (_tmp_7 == null) {
                        _tmpTrashed = null;
                    } else {
                        _tmpTrashed = _tmp_7 != 0;
                    }

                    _item_1.setTrashed(_tmpTrashed);

                    final Integer _tmp_8;
                    if (_stmt.isNull(_cursorIndexOfExplicitlyTrashed)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfExplicitlyTrashed));
                    }

                    final Boolean _tmpExplicitlyTrashed;
                    if (_tmp_8 == null) {
                        _tmpExplicitlyTrashed = null;
                    } else {
                        _tmpExplicitlyTrashed = _tmp_8 != 0;
                    }

                    _item_1.setExplicitlyTrashed(_tmpExplicitlyTrashed);

                    // track_number is nullable, so a track with no stored number is left null
                    // instead of getting position 0.
                    final Integer _tmpTrackNumber;
                    if (_stmt.isNull(_cursorIndexOfTrackNumber)) {
                        _tmpTrackNumber = null;
                    } else {
                        _tmpTrackNumber = (int) (_stmt.getLong(_cursorIndexOfTrackNumber));
                    }

                    _item_1.setTrack_number(_tmpTrackNumber);

                    // start_position and end_position are both kept as Long and are null-checked
                    // separately. A row may carry one without the other, and no ordering between
                    // them is enforced here.
                    final Long _tmpStartPosition;
                    if (_stmt.isNull(_cursorIndexOfStartPosition)) {
                        _tmpStartPosition = null;
                    } else {
                        _tmpStartPosition = _stmt.getLong(_cursorIndexOfStartPosition);
                    }

                    _item_1.setStart_position(_tmpStartPosition);

                    final Long _tmpEndPosition;
                    if (_stmt.isNull(_cursorIndexOfEndPosition)) {
                        _tmpEndPosition = null;
                    } else {
                        _tmpEndPosition = _stmt.getLong(_cursorIndexOfEndPosition);
                    }

                    _item_1.setEnd_position(_tmpEndPosition);

                    final String _tmpMainLink;
                    if (_stmt.isNull(_cursorIndexOfMainLink)) {
                        _tmpMainLink = null;
                    } else {
                        _tmpMainLink = _stmt.getString(_cursorIndexOfMainLink);
                    }

                    _item_1.setMain_link(_tmpMainLink);

                    // deviceMediaId and deviceFileId are kept as 64-bit Longs, each independently
                    // nullable.
                    final Long _tmpDeviceMediaId;
                    if (_stmt.isNull(_cursorIndexOfDeviceMediaId)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        _tmpDeviceMediaId = _stmt.getLong(_cursorIndexOfDeviceMediaId);
                    }

                    _item_1.setDeviceMediaId(_tmpDeviceMediaId);

                    final Long _tmpDeviceFileId;
                    if (_stmt.isNull(_cursorIndexOfDeviceFileId)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = _stmt.getLong(_cursorIndexOfDeviceFileId);
                    }

                    _item_1.setDeviceFileId(_tmpDeviceFileId);

                    // directory_type is the only column mapped to an enumerated type. Its raw
                    // string is converted by toDirectoryType before being set.
                    final DirectoryType _tmpDirectoryType;

                    final String _tmp_9;
                    // This column has no isNull check. A NULL value reaches toDirectoryType as
                    // whatever getString returns for NULL, so null handling for this column rests
                    // entirely on toDirectoryType.
                    _tmp_9 = _stmt.getString(_cursorIndexOfDirectoryType);
                    _tmpDirectoryType = toDirectoryType(_tmp_9);
                    _item_1.setDirectoryType(_tmpDirectoryType);

                    // last_seen_timestamp is read as a primitive long with no null check, so the
                    // setter always receives a plain number. It stays raw and is not passed
                    // through the date converter.
                    final long _tmpLastSeenTimestamp;
                    _tmpLastSeenTimestamp = _stmt.getLong(_cursorIndexOfLastSeenTimestamp);
                    _item_1.setLastSeenTimestamp(_tmpLastSeenTimestamp);

                    // sampleRateInt and bitrateInt are the integer forms of the text columns read
                    // earlier. They are nullable and narrowed to Integer.
                    final Integer _tmpSampleRateInt;
                    if (_stmt.isNull(_cursorIndexOfSampleRateInt)) {
                        _tmpSampleRateInt = null;
                    } else {
                        _tmpSampleRateInt = (int) (_stmt.getLong(_cursorIndexOfSampleRateInt));
                    }

                    _item_1.setSampleRateInt(_tmpSampleRateInt);

                    final Integer _tmpBitrateInt;
                    if (_stmt.isNull(_cursorIndexOfBitrateInt)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (_stmt.getLong(_cursorIndexOfBitrateInt));
                    }

                    _item_1.setBitrateInt(_tmpBitrateInt);

                    // format is copied as text with no mapping or validation; NULL stays null.
                    final String _tmpFormat;
                    if (_stmt.isNull(_cursorIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _stmt.getString(_cursorIndexOfFormat);
                    }

                    _item_1.setFormat(_tmpFormat);

                    // sub_dir_count and audio_file_count follow the nullable-count rule: NULL
                    // reaches the model as null, never as 0.
                    final Integer _tmpSubDirCount;
                    if (_stmt.isNull(_cursorIndexOfSubDirCount)) {
                        _tmpSubDirCount = null;
                    } else {
                        _tmpSubDirCount = (int) (_stmt.getLong(_cursorIndexOfSubDirCount));
                    }

                    _item_1.setSubDirCount(_tmpSubDirCount);

                    final Integer _tmpAudioFileCount;
                    if (_stmt.isNull(_cursorIndexOfAudioFileCount)) {
                        _tmpAudioFileCount = null;
                    } else {
                        _tmpAudioFileCount = (int) (_stmt.getLong(_cursorIndexOfAudioFileCount));
                    }

                    _item_1.setAudioFileCount(_tmpAudioFileCount);

                    // rating is read as a non-nullable primitive, like fId and
                    // last_seen_timestamp, and narrowed from long to int.
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                    _item_1.setRating(_tmpRating);

                    // mLastModifiedDate stays a raw nullable Long and skips the converter that dt2
                    // and time go through.
                    final Long _tmpMLastModifiedDate;
                    if (_stmt.isNull(_cursorIndexOfMLastModifiedDate)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        _tmpMLastModifiedDate = _stmt.getLong(_cursorIndexOfMLastModifiedDate);
                    }

                    _item_1.setMLastModifiedDate(_tmpMLastModifiedDate);

                    // Rows are appended in the order the cursor returns them, so the list order
                    // matches any ORDER BY in sql and is otherwise whatever the database produces.
                    _result.add(_item_1);
                }

                // Returning from inside the try still runs the finally block, so the statement is
                // closed after the whole list is built and before the caller receives it. All
                // values were already read out of the cursor by then.
                return _result;

            } finally {
                // close runs on every path through the inner try. If close itself throws, that
                // exception replaces any exception still pending and is what reaches the outer
                // catch.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, leaves through this single throw.
            // rethrowUnchecked receives the caught Throwable, and the exception the caller finally
            // sees is whatever it produces.
            throw rethrowUnchecked(thrown);
        }
    }

}
