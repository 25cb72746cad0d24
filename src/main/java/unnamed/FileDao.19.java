/*
 * Runs a prepared SQL query and turns each result row into a FileViewModel. The static loader
 * takes its converter from a FileDao instance, binds each id into the statement in order, and
 * looks up every column's position once. It then walks the rows and copies each column into the
 * matching setter. Most columns are nullable and are checked with isNull first; a few are read
 * directly. The statement is always closed before the list is returned, and any failure goes
 * through rethrow.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

public final class FileDao {
    /**
     * One converter per FileDao. loadFilesByIds is static, so it cannot read this field directly
     * and takes it from its dao argument. Callers must therefore pass a non-null FileDao, or the
     * first statement of the loader fails before any query runs.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;
    public final InsertAdapter replaceAdapter;

    // Runs the prepared query with every id bound in order and maps each row to a FileViewModel.
    public static final ArrayList loadFilesByIds(String sql, List ids, FileDao dao, DatabaseConnection connection) {
        // Everything from reading the converter to returning the list is inside this try. That
        // includes prepare, which is outside the inner finally, so its failures are caught here
        // too.
        try {
            // Copied to a local so the per-row conversions of dt2 and time below do not reach back
            // through dao on every row.
            DateConverter dateConverter = dao.dateConverter;
            // The statement is prepared before the inner try. If prepare itself throws, there is
            // nothing to close, and the outer catch handles the failure.
            final DatabaseStatement _stmt = connection.prepare(sql);
            // Assigned only inside the inner try. If that block throws, the method leaves through
            // the catch and never reaches the return that reads this variable.
            ArrayList<FileViewModel> _result;
            try {
                // Placeholder positions are 1-based. For ids [5, 9], position 1 gets 5 and
                // position 2 gets 9. The SQL must have one placeholder per id in the same order;
                // the loop only counts, so a mismatch surfaces from bindLong or from the query
                // itself.
                int _argIndex = 1;
                for (Object _id : ids) {
                    // Each element is cast to Number, so a non-numeric element raises
                    // ClassCastException, which reaches the outer catch. intValue keeps only the
                    // low 32 bits before widening back to long. A Long of 4294967301 is therefore
                    // bound as 5, and ids beyond the int range match different rows.
                    _stmt.bindLong(_argIndex, ((Number) _id).intValue());
                    _argIndex++;
                }
                // All column positions are resolved once, before the row loop, and reused for
                // every row. The order of these lookups does not matter. The names must match the
                // columns the SQL selects, because each getter below uses the returned position as
                // is.
                final int _columnIndexOfFId = StatementUtil.columnIndex(_stmt, "fId");
                final int _columnIndexOfDt1 = StatementUtil.columnIndex(_stmt, "dt1");
                final int _columnIndexOfDt2 = StatementUtil.columnIndex(_stmt, "dt2");
                final int _columnIndexOfDt3 = StatementUtil.columnIndex(_stmt, "dt3");
                final int _columnIndexOfFileKind = StatementUtil.columnIndex(_stmt, "file_kind");
                final int _columnIndexOfFileLink = StatementUtil.columnIndex(_stmt, "file_link");
                final int _columnIndexOfDriveName = StatementUtil.columnIndex(_stmt, "drive_name");
                final int _columnIndexOfDriveDisplayName = StatementUtil.columnIndex(_stmt, "drive_display_name");
                final int _columnIndexOfFileId = StatementUtil.columnIndex(_stmt, "file_id");
                final int _columnIndexOfFileName = StatementUtil.columnIndex(_stmt, "file_name");
                final int _columnIndexOfFileMimeType = StatementUtil.columnIndex(_stmt, "file_mimeType");
                final int _columnIndexOfType = StatementUtil.columnIndex(_stmt, "type");
                final int _columnIndexOfParentId = StatementUtil.columnIndex(_stmt, "parent_id");
                final int _columnIndexOfPlayUrl = StatementUtil.columnIndex(_stmt, "play_url");
                final int _columnIndexOfFileExt = StatementUtil.columnIndex(_stmt, "file_ext");
                final int _columnIndexOfRoot = StatementUtil.columnIndex(_stmt, "root");
                final int _columnIndexOfSize = StatementUtil.columnIndex(_stmt, "size");
                final int _columnIndexOfTime = StatementUtil.columnIndex(_stmt, "time");
                final int _columnIndexOfMAlbum = StatementUtil.columnIndex(_stmt, "mAlbum");
                final int _columnIndexOfMAlbumID = StatementUtil.columnIndex(_stmt, "mAlbumID");
                final int _columnIndexOfMAlbumArtist = StatementUtil.columnIndex(_stmt, "mAlbumArtist");
                final int _columnIndexOfMAlbumArtistID = StatementUtil.columnIndex(_stmt, "mAlbumArtistID");
                final int _columnIndexOfMAuthor = StatementUtil.columnIndex(_stmt, "mAuthor");
                final int _columnIndexOfMComposer = StatementUtil.columnIndex(_stmt, "mComposer");
                final int _columnIndexOfMWriter = StatementUtil.columnIndex(_stmt, "mWriter");
                final int _columnIndexOfMArtist = StatementUtil.columnIndex(_stmt, "mArtist");
                final int _columnIndexOfMArtistID = StatementUtil.columnIndex(_stmt, "mArtistID");
                final int _columnIndexOfMCloudId = StatementUtil.columnIndex(_stmt, "mCloudId");
                final int _columnIndexOfMCloudName = StatementUtil.columnIndex(_stmt, "mCloudName");
                final int _columnIndexOfBitrate = StatementUtil.columnIndex(_stmt, "bitrate");
                final int _columnIndexOfSamplerate = StatementUtil.columnIndex(_stmt, "samplerate");
                final int _columnIndexOfDriveId = StatementUtil.columnIndex(_stmt, "driveId");
                final int _columnIndexOfMDurationMs = StatementUtil.columnIndex(_stmt, "mDurationMs");
                final int _columnIndexOfMDurationString = StatementUtil.columnIndex(_stmt, "mDurationString");
                final int _columnIndexOfMGenre = StatementUtil.columnIndex(_stmt, "mGenre");
                final int _columnIndexOfColorId = StatementUtil.columnIndex(_stmt, "color_id");
                final int _columnIndexOfMIsDownloaded = StatementUtil.columnIndex(_stmt, "mIsDownloaded");
                final int _columnIndexOfMIsFolder = StatementUtil.columnIndex(_stmt, "mIsFolder");
                final int _columnIndexOfMIsUpdated = StatementUtil.columnIndex(_stmt, "mIsUpdated");
                final int _columnIndexOfMParentId = StatementUtil.columnIndex(_stmt, "mParentId");
                final int _columnIndexOfMTitle = StatementUtil.columnIndex(_stmt, "mTitle");
                final int _columnIndexOfDetectedfilesNumber = StatementUtil.columnIndex(_stmt, "detectedfilesNumber");
                final int _columnIndexOfTotalAudioFilesAmount = StatementUtil.columnIndex(_stmt, "totalAudioFilesAmount");
                final int _columnIndexOfUsername = StatementUtil.columnIndex(_stmt, "username");
                final int _columnIndexOfPassword = StatementUtil.columnIndex(_stmt, "password");
                final int _columnIndexOfThumbnailimageLink = StatementUtil.columnIndex(_stmt, "thumbnailimage_link");
                final int _columnIndexOfExpanded = StatementUtil.columnIndex(_stmt, "expanded");
                final int _columnIndexOfTrackDeezerId = StatementUtil.columnIndex(_stmt, "track_deezer_id");
                final int _columnIndexOfAlbumDeezerId = StatementUtil.columnIndex(_stmt, "album_deezer_id");
                final int _columnIndexOfArtistDeezerId = StatementUtil.columnIndex(_stmt, "artist_deezer_id");
                final int _columnIndexOfMYear = StatementUtil.columnIndex(_stmt, "mYear");
                final int _columnIndexOfTrashed = StatementUtil.columnIndex(_stmt, "trashed");
                final int _columnIndexOfExplicitlyTrashed = StatementUtil.columnIndex(_stmt, "explicitlyTrashed");
                final int _columnIndexOfTrackNumber = StatementUtil.columnIndex(_stmt, "track_number");
                final int _columnIndexOfStartPosition = StatementUtil.columnIndex(_stmt, "start_position");
                final int _columnIndexOfEndPosition = StatementUtil.columnIndex(_stmt, "end_position");
                final int _columnIndexOfMainLink = StatementUtil.columnIndex(_stmt, "main_link");
                final int _columnIndexOfDeviceMediaId = StatementUtil.columnIndex(_stmt, "deviceMediaId");
                final int _columnIndexOfDeviceFileId = StatementUtil.columnIndex(_stmt, "deviceFileId");
                final int _columnIndexOfDirectoryType = StatementUtil.columnIndex(_stmt, "directory_type");
                final int _columnIndexOfLastSeenTimestamp = StatementUtil.columnIndex(_stmt, "last_seen_timestamp");
                final int _columnIndexOfSampleRateInt = StatementUtil.columnIndex(_stmt, "sampleRateInt");
                final int _columnIndexOfBitrateInt = StatementUtil.columnIndex(_stmt, "bitrateInt");
                final int _columnIndexOfFormat = StatementUtil.columnIndex(_stmt, "format");
                final int _columnIndexOfSubDirCount = StatementUtil.columnIndex(_stmt, "sub_dir_count");
                final int _columnIndexOfAudioFileCount = StatementUtil.columnIndex(_stmt, "audio_file_count");
                final int _columnIndexOfRating = StatementUtil.columnIndex(_stmt, "rating");
                final int _columnIndexOfMLastModifiedDate = StatementUtil.columnIndex(_stmt, "mLastModifiedDate");
                // Built as a typed list but returned through the raw ArrayList signature. Callers
                // receive FileViewModel elements without compile-time typing. An empty result set
                // yields an empty list, not null.
                _result = new ArrayList<FileViewModel>();
                // Each step advances to the next row until it returns false. One FileViewModel is
                // built per row and appended in the order the query returns them, so ordering
                // depends entirely on the SQL.
                while (_stmt.step()) {
                    final FileViewModel _item;
                    // A fresh object per row. Every later setter writes only into this row's item,
                    // so no state leaks between rows.
                    _item = new FileViewModel();
                    final int _tmpFId;
                    // There is no isNull check here, so the code treats fId as always present and
                    // stores it in a primitive int. What a NULL would give depends on getLong. The
                    // cast keeps the low 32 bits, so 4294967298 becomes 2.
                    _tmpFId = (int) (_stmt.getLong(_columnIndexOfFId));
                    _item.setFId(_tmpFId);
                    final Long _tmpDt1;
                    // The pattern used for most columns: a SQL NULL becomes a Java null, otherwise
                    // the typed getter is called. Calling isNull first is what lets the boxed Long
                    // carry "absent" instead of a default number.
                    if (_stmt.isNull(_columnIndexOfDt1)) {
                        _tmpDt1 = null;
                    } else {
                        _tmpDt1 = _stmt.getLong(_columnIndexOfDt1);
                    }
                    // Unlike dt2 and time, dt1 is stored as the raw number without going through
                    // the converter.
                    _item.setDt1(_tmpDt1);
                    final Long _tmpDt2Value;
                    if (_stmt.isNull(_columnIndexOfDt2)) {
                        _tmpDt2Value = null;
                    } else {
                        _tmpDt2Value = _stmt.getLong(_columnIndexOfDt2);
                    }
                    // dt2 goes through the converter. When the column is NULL, toDate receives
                    // null, so the converter decides what a missing dt2 becomes.
                    _item.setDt2(dateConverter.toDate(_tmpDt2Value));
                    final String _tmpDt3;
                    if (_stmt.isNull(_columnIndexOfDt3)) {
                        _tmpDt3 = null;
                    } else {
                        _tmpDt3 = _stmt.getText(_columnIndexOfDt3);
                    }
                    _item.setDt3(_tmpDt3);
                    final String _tmpFile_kind;
                    if (_stmt.isNull(_columnIndexOfFileKind)) {
                        _tmpFile_kind = null;
                    } else {
                        _tmpFile_kind = _stmt.getText(_columnIndexOfFileKind);
                    }
                    _item.setFile_kind(_tmpFile_kind);
                    final String _tmpFile_link;
                    if (_stmt.isNull(_columnIndexOfFileLink)) {
                        _tmpFile_link = null;
                    } else {
                        _tmpFile_link = _stmt.getText(_columnIndexOfFileLink);
                    }
                    _item.setFile_link(_tmpFile_link);
                    final String _tmpDrive_name;
                    if (_stmt.isNull(_columnIndexOfDriveName)) {
                        _tmpDrive_name = null;
                    } else {
                        _tmpDrive_name = _stmt.getText(_columnIndexOfDriveName);
                    }
                    _item.setDrive_name(_tmpDrive_name);
                    final String _tmpDrive_display_name;
                    if (_stmt.isNull(_columnIndexOfDriveDisplayName)) {
                        _tmpDrive_display_name = null;
                    } else {
                        _tmpDrive_display_name = _stmt.getText(_columnIndexOfDriveDisplayName);
                    }
                    _item.setDrive_display_name(_tmpDrive_display_name);
                    final String _tmpFile_id;
                    if (_stmt.isNull(_columnIndexOfFileId)) {
                        _tmpFile_id = null;
                    } else {
                        _tmpFile_id = _stmt.getText(_columnIndexOfFileId);
                    }
                    _item.setFile_id(_tmpFile_id);
                    final String _tmpFile_name;
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFile_name = null;
                    } else {
                        _tmpFile_name = _stmt.getText(_columnIndexOfFileName);
                    }
                    _item.setFile_name(_tmpFile_name);
                    final String _tmpFile_mimeType;
                    if (_stmt.isNull(_columnIndexOfFileMimeType)) {
                        _tmpFile_mimeType = null;
                    } else {
                        _tmpFile_mimeType = _stmt.getText(_columnIndexOfFileMimeType);
                    }
                    _item.setFile_mimeType(_tmpFile_mimeType);
                    final String _tmpType;
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType);
                    }
                    _item.setType(_tmpType);
                    final String _tmpParent_id;
                    if (_stmt.isNull(_columnIndexOfParentId)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = _stmt.getText(_columnIndexOfParentId);
                    }
                    _item.setParent_id(_tmpParent_id);
                    final String _tmpPlay_url;
                    if (_stmt.isNull(_columnIndexOfPlayUrl)) {
                        _tmpPlay_url = null;
                    } else {
                        _tmpPlay_url = _stmt.getText(_columnIndexOfPlayUrl);
                    }
                    _item.setPlay_url(_tmpPlay_url);
                    final String _tmpFile_ext;
                    if (_stmt.isNull(_columnIndexOfFileExt)) {
                        _tmpFile_ext = null;
                    } else {
                        _tmpFile_ext = _stmt.getText(_columnIndexOfFileExt);
                    }
                    _item.setFile_ext(_tmpFile_ext);
                    // Boolean columns are stored as integers and decoded in two steps: first to a
                    // nullable Integer, then to a Boolean.
                    final Boolean _tmpRoot;
                    final Integer _tmpRootValue;
                    if (_stmt.isNull(_columnIndexOfRoot)) {
                        _tmpRootValue = null;
                    } else {
                        // The narrowing cast happens before the zero test. A stored value of
                        // 4294967296 has zero low bits, becomes 0, and decodes as false.
                        _tmpRootValue = (int) (_stmt.getLong(_columnIndexOfRoot));
                    }
                    // Any non-zero value counts as true. For example, 0 gives false, 1 or 2 gives
                    // true, and NULL stays null rather than defaulting to false. The same rule
                    // applies to mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and
                    // explicitlyTrashed.
                    _tmpRoot = _tmpRootValue == null ? null : _tmpRootValue != 0;
                    _item.setRoot(_tmpRoot);
                    final Long _tmpSize;
                    if (_stmt.isNull(_columnIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_columnIndexOfSize);
                    }
                    _item.setSize(_tmpSize);
                    final Long _tmpTimeValue;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmpTimeValue = null;
                    } else {
                        _tmpTimeValue = _stmt.getLong(_columnIndexOfTime);
                    }
                    // time is converted like dt2: the nullable Long, or null, goes to
                    // dateConverter.toDate.
                    _item.setTime(dateConverter.toDate(_tmpTimeValue));
                    final String _tmpMAlbum;
                    if (_stmt.isNull(_columnIndexOfMAlbum)) {
                        _tmpMAlbum = null;
                    } else {
                        _tmpMAlbum = _stmt.getText(_columnIndexOfMAlbum);
                    }
                    _item.setMAlbum(_tmpMAlbum);
                    final Integer _tmpMAlbumID;
                    if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                        _tmpMAlbumID = null;
                    } else {
                        // Integer-typed columns are read as long and narrowed with an int cast,
                        // keeping the low 32 bits. This holds for all the album, artist, cloud,
                        // drive, colour, count and year columns mapped this way below.
                        _tmpMAlbumID = (int) (_stmt.getLong(_columnIndexOfMAlbumID));
                    }
                    _item.setMAlbumID(_tmpMAlbumID);
                    final String _tmpMAlbumArtist;
                    if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                        _tmpMAlbumArtist = null;
                    } else {
                        _tmpMAlbumArtist = _stmt.getText(_columnIndexOfMAlbumArtist);
                    }
                    _item.setMAlbumArtist(_tmpMAlbumArtist);
                    final Integer _tmpMAlbumArtistID;
                    if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                        _tmpMAlbumArtistID = null;
                    } else {
                        _tmpMAlbumArtistID = (int) (_stmt.getLong(_columnIndexOfMAlbumArtistID));
                    }
                    _item.setMAlbumArtistID(_tmpMAlbumArtistID);
                    final String _tmpMAuthor;
                    if (_stmt.isNull(_columnIndexOfMAuthor)) {
                        _tmpMAuthor = null;
                    } else {
                        _tmpMAuthor = _stmt.getText(_columnIndexOfMAuthor);
                    }
                    _item.setMAuthor(_tmpMAuthor);
                    final String _tmpMComposer;
                    if (_stmt.isNull(_columnIndexOfMComposer)) {
                        _tmpMComposer = null;
                    } else {
                        _tmpMComposer = _stmt.getText(_columnIndexOfMComposer);
                    }
                    _item.setMComposer(_tmpMComposer);
                    final String _tmpMWriter;
                    if (_stmt.isNull(_columnIndexOfMWriter)) {
                        _tmpMWriter = null;
                    } else {
                        _tmpMWriter = _stmt.getText(_columnIndexOfMWriter);
                    }
                    _item.setMWriter(_tmpMWriter);
                    final String _tmpMArtist;
                    if (_stmt.isNull(_columnIndexOfMArtist)) {
                        _tmpMArtist = null;
                    } else {
                        _tmpMArtist = _stmt.getText(_columnIndexOfMArtist);
                    }
                    _item.setMArtist(_tmpMArtist);
                    final Integer _tmpMArtistID;
                    if (_stmt.isNull(_columnIndexOfMArtistID)) {
                        _tmpMArtistID = null;
                    } else {
                        _tmpMArtistID = (int) (_stmt.getLong(_columnIndexOfMArtistID));
                    }
                    _item.setMArtistID(_tmpMArtistID);
                    final Integer _tmpMCloudId;
                    if (_stmt.isNull(_columnIndexOfMCloudId)) {
                        _tmpMCloudId = null;
                    } else {
                        _tmpMCloudId = (int) (_stmt.getLong(_columnIndexOfMCloudId));
                    }
                    _item.setMCloudId(_tmpMCloudId);
                    final String _tmpMCloudName;
                    if (_stmt.isNull(_columnIndexOfMCloudName)) {
                        _tmpMCloudName = null;
                    } else {
                        _tmpMCloudName = _stmt.getText(_columnIndexOfMCloudName);
                    }
                    _item.setMCloudName(_tmpMCloudName);
                    // bitrate and samplerate are read as text here. The separate bitrateInt and
                    // sampleRateInt columns further down are read as numbers and set through their
                    // own setters, so the two forms stay independent.
                    final String _tmpBitrate;
                    if (_stmt.isNull(_columnIndexOfBitrate)) {
                        _tmpBitrate = null;
                    } else {
                        _tmpBitrate = _stmt.getText(_columnIndexOfBitrate);
                    }
                    _item.setBitrate(_tmpBitrate);
                    final String _tmpSamplerate;
                    if (_stmt.isNull(_columnIndexOfSamplerate)) {
                        _tmpSamplerate = null;
                    } else {
                        _tmpSamplerate = _stmt.getText(_columnIndexOfSamplerate);
                    }
                    _item.setSamplerate(_tmpSamplerate);
                    final Integer _tmpDriveId;
                    if (_stmt.isNull(_columnIndexOfDriveId)) {
                        _tmpDriveId = null;
                    } else {
                        _tmpDriveId = (int) (_stmt.getLong(_columnIndexOfDriveId));
                    }
                    _item.setDriveId(_tmpDriveId);
                    // Durations, parent id, positions, device ids and the last-modified value are
                    // kept as full 64-bit Longs with no narrowing, unlike the Integer columns.
                    final Long _tmpMDurationMs;
                    if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                        _tmpMDurationMs = null;
                    } else {
                        _tmpMDurationMs = _stmt.getLong(_columnIndexOfMDurationMs);
                    }
                    _item.setMDurationMs(_tmpMDurationMs);
                    final String _tmpMDurationString;
                    if (_stmt.isNull(_columnIndexOfMDurationString)) {
                        _tmpMDurationString = null;
                    } else {
                        _tmpMDurationString = _stmt.getText(_columnIndexOfMDurationString);
                    }
                    _item.setMDurationString(_tmpMDurationString);
                    final String _tmpMGenre;
                    if (_stmt.isNull(_columnIndexOfMGenre)) {
                        _tmpMGenre = null;
                    } else {
                        _tmpMGenre = _stmt.getText(_columnIndexOfMGenre);
                    }
                    _item.setMGenre(_tmpMGenre);
                    final Integer _tmpColorId;
                    if (_stmt.isNull(_columnIndexOfColorId)) {
                        _tmpColorId = null;
                    } else {
                        _tmpColorId = (int) (_stmt.getLong(_columnIndexOfColorId));
                    }
                    _item.setColor_id(_tmpColorId);
                    final Boolean _tmpMIsDownloaded;
                    final Integer _tmpMIsDownloadedValue;
                    if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                        _tmpMIsDownloadedValue = null;
                    } else {
                        _tmpMIsDownloadedValue = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
                    }
                    // Same non-zero rule as root: a stored 1 gives true, 0 gives false, and NULL
                    // gives null.
                    _tmpMIsDownloaded = _tmpMIsDownloadedValue == null ? null : _tmpMIsDownloadedValue != 0;
                    _item.setMIsDownloaded(_tmpMIsDownloaded);
                    final Boolean _tmpMIsFolder;
                    final Integer _tmpMIsFolderValue;
                    if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                        _tmpMIsFolderValue = null;
                    } else {
                        _tmpMIsFolderValue = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
                    }
                    _tmpMIsFolder = _tmpMIsFolderValue == null ? null : _tmpMIsFolderValue != 0;
                    _item.setMIsFolder(_tmpMIsFolder);
                    final Boolean _tmpMIsUpdated;
                    final Integer _tmpMIsUpdatedValue;
                    if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                        _tmpMIsUpdatedValue = null;
                    } else {
                        _tmpMIsUpdatedValue = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
                    }
                    _tmpMIsUpdated = _tmpMIsUpdatedValue == null ? null : _tmpMIsUpdatedValue != 0;
                    _item.setMIsUpdated(_tmpMIsUpdated);
                    // mParentId is a Long, while parent_id above is text. The two columns are read
                    // and set separately, with no check that they agree.
                    final Long _tmpMParentId;
                    if (_stmt.isNull(_columnIndexOfMParentId)) {
                        _tmpMParentId = null;
                    } else {
                        _tmpMParentId = _stmt.getLong(_columnIndexOfMParentId);
                    }
                    _item.setMParentId(_tmpMParentId);
                    final String _tmpMTitle;
                    if (_stmt.isNull(_columnIndexOfMTitle)) {
                        _tmpMTitle = null;
                    } else {
                        _tmpMTitle = _stmt.getText(_columnIndexOfMTitle);
                    }
                    _item.setMTitle(_tmpMTitle);
                    final Integer _tmpDetectedfilesNumber;
                    if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                        _tmpDetectedfilesNumber = null;
                    } else {
                        _tmpDetectedfilesNumber = (int) (_stmt.getLong(_columnIndexOfDetectedfilesNumber));
                    }
                    _item.setDetectedfilesNumber(_tmpDetectedfilesNumber);
                    final Integer _tmpTotalAudioFilesAmount;
                    if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                        _tmpTotalAudioFilesAmount = null;
                    } else {
                        _tmpTotalAudioFilesAmount = (int) (_stmt.getLong(_columnIndexOfTotalAudioFilesAmount));
                    }
                    _item.setTotalAudioFilesAmount(_tmpTotalAudioFilesAmount);
                    final String _tmpUsername;
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                    }
                    _item.setUsername(_tmpUsername);
                    final String _tmpPassword;
                    if (_stmt.isNull(_columnIndexOfPassword)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = _stmt.getText(_columnIndexOfPassword);
                    }
                    _item.setPassword(_tmpPassword);
                    final String _tmpThumbnailimageLink;
                    if (_stmt.isNull(_columnIndexOfThumbnailimageLink)) {
                        _tmpThumbnailimageLink = null;
                    } else {
                        _tmpThumbnailimageLink = _stmt.getText(_columnIndexOfThumbnailimageLink);
                    }
                    _item.setThumbnailimage_link(_tmpThumbnailimageLink);
                    final Boolean _tmpExpanded;
                    final Integer _tmpExpandedValue;
                    if (_stmt.isNull(_columnIndexOfExpanded)) {
                        _tmpExpandedValue = null;
                    } else {
                        _tmpExpandedValue = (int) (_stmt.getLong(_columnIndexOfExpanded));
                    }
                    _tmpExpanded = _tmpExpandedValue == null ? null : _tmpExpandedValue != 0;
                    _item.setExpanded(_tmpExpanded);
                    final Long _tmpTrack_deezer_id;
                    if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                        _tmpTrack_deezer_id = null;
                    } else {
                        _tmpTrack_deezer_id = _stmt.getLong(_columnIndexOfTrackDeezerId);
                    }
                    _item.setTrack_deezer_id(_tmpTrack_deezer_id);
                    // The album and artist ids in this group are narrowed to int, while the track
                    // id just above is kept as a full Long.
                    final Integer _tmpAlbum_deezer_id;
                    if (_stmt.isNull(_columnIndexOfAlbumDeezerId)) {
                        _tmpAlbum_deezer_id = null;
                    } else {
                        _tmpAlbum_deezer_id = (int) (_stmt.getLong(_columnIndexOfAlbumDeezerId));
                    }
                    _item.setAlbum_deezer_id(_tmpAlbum_deezer_id);
                    final Integer _tmpArtist_deezer_id;
                    if (_stmt.isNull(_columnIndexOfArtistDeezerId)) {
                        _tmpArtist_deezer_id = null;
                    } else {
                        _tmpArtist_deezer_id = (int) (_stmt.getLong(_columnIndexOfArtistDeezerId));
                    }
                    _item.setArtist_deezer_id(_tmpArtist_deezer_id);
                    final Integer _tmpMYear;
                    if (_stmt.isNull(_columnIndexOfMYear)) {
                        _tmpMYear = null;
                    } else {
                        _tmpMYear = (int) (_stmt.getLong(_columnIndexOfMYear));
                    }
                    _item.setMYear(_tmpMYear);
                    final Boolean _tmpTrashed;
                    final Integer _tmpTrashedValue;
                    if (_stmt.isNull(_columnIndexOfTrashed)) {
                        _tmpTrashedValue = null;
                    } else {
                        _tmpTrashedValue = (int) (_stmt.getLong(_columnIndexOfTrashed));
                    }
                    _tmpTrashed = _tmpTrashedValue == null ? null : _tmpTrashedValue != 0;
                    _item.setTrashed(_tmpTrashed);
                    final Boolean _tmpExplicitlyTrashed;
                    final Integer _tmpExplicitlyTrashedValue;
                    if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                        _tmpExplicitlyTrashedValue = null;
                    } else {
                        _tmpExplicitlyTrashedValue = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
                    }
                    _tmpExplicitlyTrashed = _tmpExplicitlyTrashedValue == null ? null : _tmpExplicitlyTrashedValue != 0;
                    _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                    final Integer _tmpTrack_number;
                    if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                        _tmpTrack_number = null;
                    } else {
                        _tmpTrack_number = (int) (_stmt.getLong(_columnIndexOfTrackNumber));
                    }
                    _item.setTrack_number(_tmpTrack_number);
                    final Long _tmpStart_position;
                    if (_stmt.isNull(_columnIndexOfStartPosition)) {
                        _tmpStart_position = null;
                    } else {
                        _tmpStart_position = _stmt.getLong(_columnIndexOfStartPosition);
                    }
                    _item.setStart_position(_tmpStart_position);
                    final Long _tmpEnd_position;
                    if (_stmt.isNull(_columnIndexOfEndPosition)) {
                        _tmpEnd_position = null;
                    } else {
                        _tmpEnd_position = _stmt.getLong(_columnIndexOfEndPosition);
                    }
                    _item.setEnd_position(_tmpEnd_position);
                    final String _tmpMain_link;
                    if (_stmt.isNull(_columnIndexOfMainLink)) {
                        _tmpMain_link = null;
                    } else {
                        _tmpMain_link = _stmt.getText(_columnIndexOfMainLink);
                    }
                    _item.setMain_link(_tmpMain_link);
                    final Long _tmpDeviceMediaId;
                    if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                        _tmpDeviceMediaId = null;
                    } else {
                        _tmpDeviceMediaId = _stmt.getLong(_columnIndexOfDeviceMediaId);
                    }
                    _item.setDeviceMediaId(_tmpDeviceMediaId);
                    final Long _tmpDeviceFileId;
                    if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                        _tmpDeviceFileId = null;
                    } else {
                        _tmpDeviceFileId = _stmt.getLong(_columnIndexOfDeviceFileId);
                    }
                    _item.setDeviceFileId(_tmpDeviceFileId);
                    final DirectoryType _tmpDirectoryType;
                    final String _tmpDirectoryTypeValue;
                    // directory_type has no isNull check. Whatever getText returns, including for
                    // NULL, goes straight to stringToDirectoryType, so the handling of missing or
                    // unknown text rests entirely on that method.
                    _tmpDirectoryTypeValue = _stmt.getText(_columnIndexOfDirectoryType);
                    _tmpDirectoryType = stringToDirectoryType(_tmpDirectoryTypeValue);
                    _item.setDirectoryType(_tmpDirectoryType);
                    final long _tmpLastSeenTimestamp;
                    // Stored in a primitive long with no null check, so every row gets a number. A
                    // NULL here becomes whatever getLong gives for it, never a Java null.
                    _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp);
                    _item.setLastSeenTimestamp(_tmpLastSeenTimestamp);
                    final Integer _tmpSampleRateInt;
                    if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                        _tmpSampleRateInt = null;
                    } else {
                        _tmpSampleRateInt = (int) (_stmt.getLong(_columnIndexOfSampleRateInt));
                    }
                    _item.setSampleRateInt(_tmpSampleRateInt);
                    final Integer _tmpBitrateInt;
                    if (_stmt.isNull(_columnIndexOfBitrateInt)) {
                        _tmpBitrateInt = null;
                    } else {
                        _tmpBitrateInt = (int) (_stmt.getLong(_columnIndexOfBitrateInt));
                    }
                    _item.setBitrateInt(_tmpBitrateInt);
                    final String _tmpFormat;
                    if (_stmt.isNull(_columnIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat);
                    }
                    _item.setFormat(_tmpFormat);
                    final Integer _tmpSubDirCount;
                    if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                        _tmpSubDirCount = null;
                    } else {
                        _tmpSubDirCount = (int) (_stmt.getLong(_columnIndexOfSubDirCount));
                    }
                    _item.setSubDirCount(_tmpSubDirCount);
                    final Integer _tmpAudioFileCount;
                    if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                        _tmpAudioFileCount = null;
                    } else {
                        _tmpAudioFileCount = (int) (_stmt.getLong(_columnIndexOfAudioFileCount));
                    }
                    _item.setAudioFileCount(_tmpAudioFileCount);
                    final int _tmpRating;
                    // rating is another column read without isNull and held in a primitive int,
                    // narrowed by the cast like the other int columns.
                    _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    _item.setRating(_tmpRating);
                    final Long _tmpMLastModifiedDate;
                    if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                        _tmpMLastModifiedDate = null;
                    } else {
                        _tmpMLastModifiedDate = _stmt.getLong(_columnIndexOfMLastModifiedDate);
                    }
                    _item.setMLastModifiedDate(_tmpMLastModifiedDate);
                    // The item is appended only after every column is set. If any getter or
                    // conversion throws midway, the partly filled item is dropped and the whole
                    // call fails.
                    _result.add(_item);
                }
            } finally {
                // Runs whether the loop finishes or throws, so the statement is released before
                // the method returns or the error leaves. Nothing returned holds a reference to
                // it.
                _stmt.close();
            }
            // Reached only when binding and every row mapped without error. Any failure skips this
            // line and goes to the catch.
            return _result;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, is handed to rethrow. The throw keyword in front
            // lets the compiler accept that this path ends without a return. Whatever rethrow
            // returns is what leaves this method.
            throw rethrow(undeclared);
        }
    }
}
