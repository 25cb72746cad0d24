/*
 * Runs one file query against a database connection and turns each result row into a
 * FileViewModel, returning them in row order. The static queryFiles method takes the connection
 * and the DAO instance as arguments; from the DAO it uses only the shared dateConverter, for the
 * two date columns. Control goes prepare, bind the ids, bind the filter twice, resolve column
 * indices, step through the rows mapping each one, then close the statement. The statement is
 * closed on every path, and any failure leaves through a single catch.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Date;

import static unnamed.DbStatementUtil.getColumnIndexOrThrow;

public final class FileDao {

    /**
     * The only DAO state queryFiles reads. It is shared by every call made with this instance and
     * turns the nullable epoch-style long columns dt2 and time into Date values. It is never
     * reassigned because it is final.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final DbHelper fileCache;

    public final MediaEntityInsertionAdapter fileQueries;

    public final DbHelper executor;

    public final MediaEntityInsertionAdapter cacheDatabase;

    /**
     * Runs the prepared query and maps every row to a {@link FileViewModel}.
     * The ids in {@code _bindList} fill the first placeholders; {@code filterValue}
     * is bound to both placeholders that follow them.
     */
    public static final ArrayList queryFiles(final String _sql, final ArrayList _bindList, final int _argCount, final Integer filterValue, final FileDao dao, final DbConnection _connection) {
        // Every failure in the body lands in the catch below, from prepare, binding, column
        // lookup, stepping or close. That includes a ClassCastException from a bind element that
        // is not a Number.
        try {
            // Read once before the row loop, so each row uses the same converter without going
            // back to the DAO.
            final DateConverter dateConverter = dao.dateConverter;
            // The statement belongs to this call alone. The finally block closes it once the rows
            // are mapped or an exception escapes.
            final DbStatement _stmt = _connection.prepare(_sql);
            try {
                // Placeholder numbering starts at 1. The loop walks the ids in list order, so the
                // first list element fills placeholder 1.
                int _argIndex = 1;
                for (final Object _bindItem : _bindList) {
                    // Each element must be a Number or the cast throws. intValue() narrows it to
                    // an int before it is widened back for bindLong, so only values in int range
                    // keep their exact value.
                    _stmt.bindLong(_argIndex, ((Number) _bindItem).intValue());
                    _argIndex++;
                }
                // The filter position comes from _argCount, not from the loop counter. _argCount
                // must therefore equal _bindList.size(). With three ids, the ids fill placeholders
                // 1 to 3 and the filter goes to 4 and 5. If _argCount were 2, the filter would
                // overwrite placeholder 3 and leave placeholder 5 unbound.
                _argIndex = _argCount + 1;
                // A null filter is bound as SQL NULL rather than being skipped, so both trailing
                // placeholders always receive a value.
                if (filterValue == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, filterValue);
                }
                // The second trailing placeholder gets the same value as the first, or NULL in
                // both when filterValue is null. The two are never bound to different values.
                _argIndex = _argCount + 2;
                if (filterValue == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, filterValue);
                }
                // All column indices are looked up by name once, before any row is read. The
                // per-row loop then uses plain integer indices. The names must match the column
                // labels the SQL produces.
                final int _columnIndexOfFId = getColumnIndexOrThrow(_stmt, "fId");
                final int _columnIndexOfDt1 = getColumnIndexOrThrow(_stmt, "dt1");
                final int _columnIndexOfDt2 = getColumnIndexOrThrow(_stmt, "dt2");
                final int _columnIndexOfDt3 = getColumnIndexOrThrow(_stmt, "dt3");
                final int _columnIndexOfFileKind = getColumnIndexOrThrow(_stmt, "file_kind");
                final int _columnIndexOfFileLink = getColumnIndexOrThrow(_stmt, "file_link");
                final int _columnIndexOfDriveName = getColumnIndexOrThrow(_stmt, "drive_name");
                final int _columnIndexOfDriveDisplayName = getColumnIndexOrThrow(_stmt, "drive_display_name");
                final int _columnIndexOfFileId = getColumnIndexOrThrow(_stmt, "file_id");
                final int _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "file_name");
                final int _columnIndexOfFileMimeType = getColumnIndexOrThrow(_stmt, "file_mimeType");
                // The type column is read as text further down. It is separate from
                // directory_type, which goes through its own conversion.
                final int _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfParentId = getColumnIndexOrThrow(_stmt, "parent_id");
                final int _columnIndexOfPlayUrl = getColumnIndexOrThrow(_stmt, "play_url");
                final int _columnIndexOfFileExt = getColumnIndexOrThrow(_stmt, "file_ext");
                final int _columnIndexOfRoot = getColumnIndexOrThrow(_stmt, "root");
                final int _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size");
                final int _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfMAlbum = getColumnIndexOrThrow(_stmt, "mAlbum");
                final int _columnIndexOfMAlbumID = getColumnIndexOrThrow(_stmt, "mAlbumID");
                final int _columnIndexOfMAlbumArtist = getColumnIndexOrThrow(_stmt, "mAlbumArtist");
                final int _columnIndexOfMAlbumArtistID = getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
                final int _columnIndexOfMAuthor = getColumnIndexOrThrow(_stmt, "mAuthor");
                final int _columnIndexOfMComposer = getColumnIndexOrThrow(_stmt, "mComposer");
                final int _columnIndexOfMWriter = getColumnIndexOrThrow(_stmt, "mWriter");
                final int _columnIndexOfMArtist = getColumnIndexOrThrow(_stmt, "mArtist");
                final int _columnIndexOfMArtistID = getColumnIndexOrThrow(_stmt, "mArtistID");
                final int _columnIndexOfMCloudId = getColumnIndexOrThrow(_stmt, "mCloudId");
                final int _columnIndexOfMCloudName = getColumnIndexOrThrow(_stmt, "mCloudName");
                final int _columnIndexOfBitrate = getColumnIndexOrThrow(_stmt, "bitrate");
                final int _columnIndexOfSamplerate = getColumnIndexOrThrow(_stmt, "samplerate");
                final int _columnIndexOfDriveId = getColumnIndexOrThrow(_stmt, "driveId");
                final int _columnIndexOfMDurationMs = getColumnIndexOrThrow(_stmt, "mDurationMs");
                final int _columnIndexOfMDurationString = getColumnIndexOrThrow(_stmt, "mDurationString");
                final int _columnIndexOfMGenre = getColumnIndexOrThrow(_stmt, "mGenre");
                final int _columnIndexOfColorId = getColumnIndexOrThrow(_stmt, "color_id");
                final int _columnIndexOfMIsDownloaded = getColumnIndexOrThrow(_stmt, "mIsDownloaded");
                final int _columnIndexOfMIsFolder = getColumnIndexOrThrow(_stmt, "mIsFolder");
                final int _columnIndexOfMIsUpdated = getColumnIndexOrThrow(_stmt, "mIsUpdated");
                final int _columnIndexOfMParentId = getColumnIndexOrThrow(_stmt, "mParentId");
                final int _columnIndexOfMTitle = getColumnIndexOrThrow(_stmt, "mTitle");
                // These two count columns and the later sub_dir_count and audio_file_count are all
                // read as nullable ints. Each one is mapped on its own, with no check that they
                // agree with one another.
                final int _columnIndexOfDetectedfilesNumber = getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
                final int _columnIndexOfTotalAudioFilesAmount = getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
                final int _columnIndexOfUsername = getColumnIndexOrThrow(_stmt, "username");
                final int _columnIndexOfPassword = getColumnIndexOrThrow(_stmt, "password");
                final int _columnIndexOfThumbnailimageLink = getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
                final int _columnIndexOfExpanded = getColumnIndexOrThrow(_stmt, "expanded");
                final int _columnIndexOfTrackDeezerId = getColumnIndexOrThrow(_stmt, "track_deezer_id");
                final int _columnIndexOfAlbumDeezerId = getColumnIndexOrThrow(_stmt, "album_deezer_id");
                final int _columnIndexOfArtistDeezerId = getColumnIndexOrThrow(_stmt, "artist_deezer_id");
                final int _columnIndexOfMYear = getColumnIndexOrThrow(_stmt, "mYear");
                final int _columnIndexOfTrashed = getColumnIndexOrThrow(_stmt, "trashed");
                final int _columnIndexOfExplicitlyTrashed = getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
                final int _columnIndexOfTrackNumber = getColumnIndexOrThrow(_stmt, "track_number");
                final int _columnIndexOfStartPosition = getColumnIndexOrThrow(_stmt, "start_position");
                final int _columnIndexOfEndPosition = getColumnIndexOrThrow(_stmt, "end_position");
                final int _columnIndexOfMainLink = getColumnIndexOrThrow(_stmt, "main_link");
                final int _columnIndexOfDeviceMediaId = getColumnIndexOrThrow(_stmt, "deviceMediaId");
                final int _columnIndexOfDeviceFileId = getColumnIndexOrThrow(_stmt, "deviceFileId");
                final int _columnIndexOfDirectoryType = getColumnIndexOrThrow(_stmt, "directory_type");
                final int _columnIndexOfLastSeenTimestamp = getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
                final int _columnIndexOfSampleRateInt = getColumnIndexOrThrow(_stmt, "sampleRateInt");
                final int _columnIndexOfBitrateInt = getColumnIndexOrThrow(_stmt, "bitrateInt");
                final int _columnIndexOfFormat = getColumnIndexOrThrow(_stmt, "format");
                final int _columnIndexOfSubDirCount = getColumnIndexOrThrow(_stmt, "sub_dir_count");
                final int _columnIndexOfAudioFileCount = getColumnIndexOrThrow(_stmt, "audio_file_count");
                final int _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating");
                // This is the last lookup. Adding a column to the mapping needs both an index
                // lookup here and a matching read inside the loop.
                final int _columnIndexOfMLastModifiedDate = getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
                // A fresh list is built on each call. An empty result set returns this list empty,
                // never null.
                final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
                // step() moves to the next row and returns false once the rows run out. Each loop
                // pass builds one model from the current row.
                while (_stmt.step()) {
                    final FileViewModel _item;
                    _item = new FileViewModel();
                    // fId is read with no null check and narrowed to int. It is treated as always
                    // present, unlike most columns below.
                    _item.setFId((int) (_stmt.getLong(_columnIndexOfFId)));
                    // This is the nullable pattern used throughout the loop. SQL NULL becomes a
                    // Java null through the setter, and otherwise the typed value is read. Without
                    // the isNull test, a NULL would come back as whatever getLong returns for NULL
                    // instead of null.
                    if (_stmt.isNull(_columnIndexOfDt1)) {
                        _item.setDt1(null);
                    } else {
                        _item.setDt1((long) (_stmt.getLong(_columnIndexOfDt1)));
                    }
                    // dt2 goes through the same null-to-null path as time below, but written
                    // inline. NULL passes null into toDate, and otherwise the long value is
                    // converted to a Date.
                    _item.setDt2(dateConverter.toDate(_stmt.isNull(_columnIndexOfDt2) ? null : ((long) (_stmt.getLong(_columnIndexOfDt2)))));
                    if (_stmt.isNull(_columnIndexOfDt3)) {
                        _item.setDt3(null);
                    } else {
                        // dt3 sits beside two numeric date-like columns but is kept as raw text,
                        // with no conversion.
                        _item.setDt3(_stmt.getText(_columnIndexOfDt3));
                    }
                    // Text columns from here down follow the same rule. NULL stays null, and
                    // otherwise getText supplies the string unchanged.
                    if (_stmt.isNull(_columnIndexOfFileKind)) {
                        _item.setFile_kind(null);
                    } else {
                        _item.setFile_kind(_stmt.getText(_columnIndexOfFileKind));
                    }
                    if (_stmt.isNull(_columnIndexOfFileLink)) {
                        _item.setFile_link(null);
                    } else {
                        _item.setFile_link(_stmt.getText(_columnIndexOfFileLink));
                    }
                    if (_stmt.isNull(_columnIndexOfDriveName)) {
                        _item.setDrive_name(null);
                    } else {
                        _item.setDrive_name(_stmt.getText(_columnIndexOfDriveName));
                    }
                    if (_stmt.isNull(_columnIndexOfDriveDisplayName)) {
                        _item.setDrive_display_name(null);
                    } else {
                        _item.setDrive_display_name(_stmt.getText(_columnIndexOfDriveDisplayName));
                    }
                    if (_stmt.isNull(_columnIndexOfFileId)) {
                        _item.setFile_id(null);
                    } else {
                        _item.setFile_id(_stmt.getText(_columnIndexOfFileId));
                    }
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _item.setFile_name(null);
                    } else {
                        _item.setFile_name(_stmt.getText(_columnIndexOfFileName));
                    }
                    if (_stmt.isNull(_columnIndexOfFileMimeType)) {
                        _item.setFile_mimeType(null);
                    } else {
                        _item.setFile_mimeType(_stmt.getText(_columnIndexOfFileMimeType));
                    }
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _item.setType(null);
                    } else {
                        _item.setType(_stmt.getText(_columnIndexOfType));
                    }
                    if (_stmt.isNull(_columnIndexOfParentId)) {
                        _item.setParent_id(null);
                    } else {
                        // parent_id is text. The separate mParentId column further down is read as
                        // a nullable long, so the two are kept as different fields with different
                        // types.
                        _item.setParent_id(_stmt.getText(_columnIndexOfParentId));
                    }
                    if (_stmt.isNull(_columnIndexOfPlayUrl)) {
                        _item.setPlay_url(null);
                    } else {
                        _item.setPlay_url(_stmt.getText(_columnIndexOfPlayUrl));
                    }
                    if (_stmt.isNull(_columnIndexOfFileExt)) {
                        _item.setFile_ext(null);
                    } else {
                        _item.setFile_ext(_stmt.getText(_columnIndexOfFileExt));
                    }
                    // Boolean columns are stored as integers and decoded in two steps. First the
                    // column is read into a nullable Integer, then that Integer is mapped to a
                    // nullable Boolean.
                    final Boolean _tmpRoot;
                    final Integer _tmp;
                    if (_stmt.isNull(_columnIndexOfRoot)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(_columnIndexOfRoot));
                    }
                    // The result has three states: NULL gives null, 0 gives false, and any other
                    // value gives true. For example, 1 or 2 both give true. The long is narrowed
                    // to int before this test.
                    _tmpRoot = _tmp == null ? null : _tmp != 0;
                    _item.setRoot(_tmpRoot);
                    if (_stmt.isNull(_columnIndexOfSize)) {
                        _item.setSize(null);
                    } else {
                        _item.setSize((long) (_stmt.getLong(_columnIndexOfSize)));
                    }
                    // time is decoded like dt2. It is first held as a nullable Long so that SQL
                    // NULL reaches toDate as null rather than as 0.
                    final Date _tmpTime;
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfTime);
                    }
                    // The conversion happens on every row, including NULL rows. What toDate
                    // returns for a null input is what the model receives.
                    _tmpTime = dateConverter.toDate(_tmp_1);
                    _item.setTime(_tmpTime);
                    if (_stmt.isNull(_columnIndexOfMAlbum)) {
                        _item.setMAlbum(null);
                    } else {
                        _item.setMAlbum(_stmt.getText(_columnIndexOfMAlbum));
                    }
                    if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                        _item.setMAlbumID(null);
                    } else {
                        // Album, album-artist, artist, cloud and drive ids are all narrowed from
                        // the stored long to int. Any value outside int range would wrap.
                        _item.setMAlbumID((int) (_stmt.getLong(_columnIndexOfMAlbumID)));
                    }
                    if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                        _item.setMAlbumArtist(null);
                    } else {
                        _item.setMAlbumArtist(_stmt.getText(_columnIndexOfMAlbumArtist));
                    }
                    if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                        _item.setMAlbumArtistID(null);
                    } else {
                        _item.setMAlbumArtistID((int) (_stmt.getLong(_columnIndexOfMAlbumArtistID)));
                    }
                    if (_stmt.isNull(_columnIndexOfMAuthor)) {
                        _item.setMAuthor(null);
                    } else {
                        _item.setMAuthor(_stmt.getText(_columnIndexOfMAuthor));
                    }
                    if (_stmt.isNull(_columnIndexOfMComposer)) {
                        _item.setMComposer(null);
                    } else {
                        _item.setMComposer(_stmt.getText(_columnIndexOfMComposer));
                    }
                    if (_stmt.isNull(_columnIndexOfMWriter)) {
                        _item.setMWriter(null);
                    } else {
                        _item.setMWriter(_stmt.getText(_columnIndexOfMWriter));
                    }
                    if (_stmt.isNull(_columnIndexOfMArtist)) {
                        _item.setMArtist(null);
                    } else {
                        _item.setMArtist(_stmt.getText(_columnIndexOfMArtist));
                    }
                    if (_stmt.isNull(_columnIndexOfMArtistID)) {
                        _item.setMArtistID(null);
                    } else {
                        _item.setMArtistID((int) (_stmt.getLong(_columnIndexOfMArtistID)));
                    }
                    if (_stmt.isNull(_columnIndexOfMCloudId)) {
                        _item.setMCloudId(null);
                    } else {
                        _item.setMCloudId((int) (_stmt.getLong(_columnIndexOfMCloudId)));
                    }
                    if (_stmt.isNull(_columnIndexOfMCloudName)) {
                        _item.setMCloudName(null);
                    } else {
                        _item.setMCloudName(_stmt.getText(_columnIndexOfMCloudName));
                    }
                    if (_stmt.isNull(_columnIndexOfBitrate)) {
                        _item.setBitrate(null);
                    } else {
                        // bitrate and samplerate are kept as text here. The numeric forms are read
                        // separately from bitrateInt and sampleRateInt near the end of the row.
                        _item.setBitrate(_stmt.getText(_columnIndexOfBitrate));
                    }
                    if (_stmt.isNull(_columnIndexOfSamplerate)) {
                        _item.setSamplerate(null);
                    } else {
                        _item.setSamplerate(_stmt.getText(_columnIndexOfSamplerate));
                    }
                    if (_stmt.isNull(_columnIndexOfDriveId)) {
                        _item.setDriveId(null);
                    } else {
                        _item.setDriveId((int) (_stmt.getLong(_columnIndexOfDriveId)));
                    }
                    if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                        _item.setMDurationMs(null);
                    } else {
                        // Duration in milliseconds keeps the full long width. mDurationString is
                        // read separately as text and is not derived from it.
                        _item.setMDurationMs((long) (_stmt.getLong(_columnIndexOfMDurationMs)));
                    }
                    if (_stmt.isNull(_columnIndexOfMDurationString)) {
                        _item.setMDurationString(null);
                    } else {
                        _item.setMDurationString(_stmt.getText(_columnIndexOfMDurationString));
                    }
                    if (_stmt.isNull(_columnIndexOfMGenre)) {
                        _item.setMGenre(null);
                    } else {
                        _item.setMGenre(_stmt.getText(_columnIndexOfMGenre));
                    }
                    if (_stmt.isNull(_columnIndexOfColorId)) {
                        _item.setColor_id(null);
                    } else {
                        // color_id is a nullable int. A NULL colour stays null rather than
                        // defaulting to 0.
                        _item.setColor_id((int) (_stmt.getLong(_columnIndexOfColorId)));
                    }
                    final Boolean _tmpMIsDownloaded;
                    final Integer _tmp_2;
                    if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
                    }
                    // The same three-state decoding as root. The model can tell an unknown
                    // download state (null) apart from a definite false.
                    _tmpMIsDownloaded = _tmp_2 == null ? null : _tmp_2 != 0;
                    _item.setMIsDownloaded(_tmpMIsDownloaded);
                    final Boolean _tmpMIsFolder;
                    final Integer _tmp_3;
                    if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
                    }
                    // The folder flag follows the same three-state decoding as the download flag,
                    // so NULL stays null instead of reading as false.
                    _tmpMIsFolder = _tmp_3 == null ? null : _tmp_3 != 0;
                    _item.setMIsFolder(_tmpMIsFolder);
                    final Boolean _tmpMIsUpdated;
                    final Integer _tmp_4;
                    if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
                    }
                    _tmpMIsUpdated = _tmp_4 == null ? null : _tmp_4 != 0;
                    _item.setMIsUpdated(_tmpMIsUpdated);
                    if (_stmt.isNull(_columnIndexOfMParentId)) {
                        _item.setMParentId(null);
                    } else {
                        // mParentId keeps the full long width, unlike the text parent_id column
                        // read earlier.
                        _item.setMParentId((long) (_stmt.getLong(_columnIndexOfMParentId)));
                    }
                    if (_stmt.isNull(_columnIndexOfMTitle)) {
                        _item.setMTitle(null);
                    } else {
                        _item.setMTitle(_stmt.getText(_columnIndexOfMTitle));
                    }
                    if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                        _item.setDetectedfilesNumber(null);
                    } else {
                        _item.setDetectedfilesNumber((int) (_stmt.getLong(_columnIndexOfDetectedfilesNumber)));
                    }
                    if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                        _item.setTotalAudioFilesAmount(null);
                    } else {
                        _item.setTotalAudioFilesAmount((int) (_stmt.getLong(_columnIndexOfTotalAudioFilesAmount)));
                    }
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _item.setUsername(null);
                    } else {
                        _item.setUsername(_stmt.getText(_columnIndexOfUsername));
                    }
                    if (_stmt.isNull(_columnIndexOfPassword)) {
                        _item.setPassword(null);
                    } else {
                        // The password column is copied as text into the model, with no
                        // transformation, like the other text columns.
                        _item.setPassword(_stmt.getText(_columnIndexOfPassword));
                    }
                    if (_stmt.isNull(_columnIndexOfThumbnailimageLink)) {
                        _item.setThumbnailimage_link(null);
                    } else {
                        _item.setThumbnailimage_link(_stmt.getText(_columnIndexOfThumbnailimageLink));
                    }
                    final Boolean _tmpExpanded;
                    final Integer _tmp_5;
                    if (_stmt.isNull(_columnIndexOfExpanded)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfExpanded));
                    }
                    // expanded follows the same decoding. An int 0 gives false, and an absent
                    // value stays null rather than false.
                    _tmpExpanded = _tmp_5 == null ? null : _tmp_5 != 0;
                    _item.setExpanded(_tmpExpanded);
                    if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                        _item.setTrack_deezer_id(null);
                    } else {
                        // The track id keeps the full long width, while the album and artist ids
                        // below are narrowed to int.
                        _item.setTrack_deezer_id((long) (_stmt.getLong(_columnIndexOfTrackDeezerId)));
                    }
                    if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                        _item.setAlbum_deezer_id(null);
                    } else {
                        _item.setAlbum_deezer_id((int) (_stmt.getLong(_columnIndexOfAlbumDeezerId)));
                    }
                    if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                        _item.setArtist_deezer_id(null);
                    } else {
                        _item.setArtist_deezer_id((int) (_stmt.getLong(_columnIndexOfArtistDeezerId)));
                    }
                    if (_stmt.isNull(_columnIndexOfMYear)) {
                        _item.setMYear(null);
                    } else {
                        _item.setMYear((int) (_stmt.getLong(_columnIndexOfMYear)));
                    }
                    final Boolean _tmpTrashed;
                    final Integer _tmp_6;
                    if (_stmt.isNull(_columnIndexOfTrashed)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfTrashed));
                    }
                    // trashed and explicitlyTrashed are decoded on their own. Neither value is
                    // derived from or checked against the other.
                    _tmpTrashed = _tmp_6 == null ? null : _tmp_6 != 0;
                    _item.setTrashed(_tmpTrashed);
                    final Boolean _tmpExplicitlyTrashed;
                    final Integer _tmp_7;
                    if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
                    }
                    _tmpExplicitlyTrashed = _tmp_7 == null ? null : _tmp_7 != 0;
                    _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                        _item.setTrack_number(null);
                    } else {
                        _item.setTrack_number((int) (_stmt.getLong(_columnIndexOfTrackNumber)));
                    }
                    if (_stmt.isNull(_columnIndexOfStartPosition)) {
                        _item.setStart_position(null);
                    } else {
                        // Start and end positions are nullable longs. No ordering between them is
                        // enforced here.
                        _item.setStart_position((long) (_stmt.getLong(_columnIndexOfStartPosition)));
                    }
                    if (_stmt.isNull(_columnIndexOfEndPosition)) {
                        _item.setEnd_position(null);
                    } else {
                        _item.setEnd_position((long) (_stmt.getLong(_columnIndexOfEndPosition)));
                    }
                    if (_stmt.isNull(_columnIndexOfMainLink)) {
                        _item.setMain_link(null);
                    } else {
                        _item.setMain_link(_stmt.getText(_columnIndexOfMainLink));
                    }
                    if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                        _item.setDeviceMediaId(null);
                    } else {
                        // The device media and file ids are nullable longs read at full width.
                        _item.setDeviceMediaId((long) (_stmt.getLong(_columnIndexOfDeviceMediaId)));
                    }
                    if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                        _item.setDeviceFileId(null);
                    } else {
                        _item.setDeviceFileId((long) (_stmt.getLong(_columnIndexOfDeviceFileId)));
                    }
                    // directory_type has no isNull guard. The text goes straight to
                    // toDirectoryType, so that conversion alone decides what a NULL or an
                    // unexpected value becomes.
                    _item.setDirectoryType(toDirectoryType(_stmt.getText(_columnIndexOfDirectoryType)));
                    // lastSeenTimestamp is mapped as a required long with no null check, unlike
                    // the other long columns in this row.
                    _item.setLastSeenTimestamp((long) (_stmt.getLong(_columnIndexOfLastSeenTimestamp)));
                    if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                        _item.setSampleRateInt(null);
                    } else {
                        // The integer sample rate and bitrate come from their own columns and are
                        // not parsed from the text samplerate and bitrate fields.
                        _item.setSampleRateInt((int) (_stmt.getLong(_columnIndexOfSampleRateInt)));
                    }
                    if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                        _item.setBitrateInt(null);
                    } else {
                        _item.setBitrateInt((int) (_stmt.getLong(_columnIndexOfBitrateInt)));
                    }
                    if (_stmt.isNull(_columnIndexOfFormat)) {
                        _item.setFormat(null);
                    } else {
                        _item.setFormat(_stmt.getText(_columnIndexOfFormat));
                    }
                    if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                        _item.setSubDirCount(null);
                    } else {
                        // The directory counts are nullable ints. NULL means no count is recorded,
                        // which is different from a count of 0.
                        _item.setSubDirCount((int) (_stmt.getLong(_columnIndexOfSubDirCount)));
                    }
                    if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                        _item.setAudioFileCount(null);
                    } else {
                        _item.setAudioFileCount((int) (_stmt.getLong(_columnIndexOfAudioFileCount)));
                    }
                    // rating is read with no null check and narrowed to int. It is one of only
                    // four columns treated as always present.
                    _item.setRating((int) (_stmt.getLong(_columnIndexOfRating)));
                    if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                        _item.setMLastModifiedDate(null);
                    } else {
                        // mLastModifiedDate keeps the raw long from getLong with no cast and no
                        // date conversion, unlike dt2 and time.
                        _item.setMLastModifiedDate(_stmt.getLong(_columnIndexOfMLastModifiedDate));
                    }
                    // Items are added as rows are stepped, so the list follows the order the query
                    // returns.
                    _result.add(_item);
                }
                // Returning here still runs the finally block, so the statement is closed before
                // the caller gets the list.
                return _result;
            } finally {
                // The statement is closed after success and after failure, so no prepared
                // statement outlives the call. An exception from close itself reaches the catch
                // below.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked exceptions from the statement calls, is passed to
            // sneakyRethrow. The throw keyword ensures this path never falls through to a normal
            // return.
            throw sneakyRethrow(thrown);
        }
    }
}
