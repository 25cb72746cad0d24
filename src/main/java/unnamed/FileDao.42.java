/*
 * Loads rows of the Files table for one album and turns each into a FileViewModel, converting
 * SQLite column values into the model's nullable Java fields. The static reader prepares a single
 * parameterized query on the caller's connection, resolves every column position by name once,
 * then steps through the result, filling one new model per row. The only per-instance state it
 * touches is the DateConverter held by the FileDao it is given, which turns two epoch-style
 * integer columns into date values. The prepared statement is owned and closed by the reader,
 * while the connection stays open and belongs to the caller.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds a date converter shared by every query run through this instance, plus three adapter
 * fields whose behaviour is defined by their own types.
 */
public final class FileDao {
    /**
     * A single converter instance is reused across all rows and calls; the static reader gets it
     * through the dao argument because a static method has no this.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final fM0 __deleteAdapterOfFileViewModel;
    public final KC __insertAdapterOfFileViewModel;
    public final fM0 __updateAdapterOfFileViewModel;

    // Reads every file row that belongs to the given album.
    public static final ArrayList<FileViewModel> readFilesByAlbumId(int albumId, FileDao dao, SQLiteConnection __connection) throws Exception {
        final DateConverter __dateConverter = dao.__dateConverter;
        // SELECT * makes the column set follow the table, which is why positions are looked up by
        // name below rather than hard-coded.
        final String _sql = "SELECT * FROM Files WHERE Files.mAlbumID=?";
        final SQLiteStatement _stmt = __connection.prepare(_sql);
        try {
            // SQLite parameter indices start at 1, so the single placeholder is index 1; the int
            // album id is widened to a long for binding.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, albumId);
            // All column positions are resolved once, before the first step, so the per-row code
            // below only does integer lookups; adding a column to the model means adding a lookup
            // here and a read in the loop.
            final int _columnIndexOfFId = H61.q(_stmt, "fId");
            final int _columnIndexOfDt1 = H61.q(_stmt, "dt1");
            final int _columnIndexOfDt2 = H61.q(_stmt, "dt2");
            final int _columnIndexOfDt3 = H61.q(_stmt, "dt3");
            final int _columnIndexOfFileKind = H61.q(_stmt, "file_kind");
            final int _columnIndexOfFileLink = H61.q(_stmt, "file_link");
            final int _columnIndexOfDriveName = H61.q(_stmt, "drive_name");
            final int _columnIndexOfDriveDisplayName = H61.q(_stmt, "drive_display_name");
            final int _columnIndexOfFileId = H61.q(_stmt, "file_id");
            final int _columnIndexOfFileName = H61.q(_stmt, "file_name");
            final int _columnIndexOfFileMimeType = H61.q(_stmt, "file_mimeType");
            final int _columnIndexOfType = H61.q(_stmt, "type");
            final int _columnIndexOfParentId = H61.q(_stmt, "parent_id");
            final int _columnIndexOfPlayUrl = H61.q(_stmt, "play_url");
            final int _columnIndexOfFileExt = H61.q(_stmt, "file_ext");
            final int _columnIndexOfRoot = H61.q(_stmt, "root");
            final int _columnIndexOfSize = H61.q(_stmt, "size");
            final int _columnIndexOfTime = H61.q(_stmt, "time");
            final int _columnIndexOfMAlbum = H61.q(_stmt, "mAlbum");
            final int _columnIndexOfMAlbumID = H61.q(_stmt, "mAlbumID");
            final int _columnIndexOfMAlbumArtist = H61.q(_stmt, "mAlbumArtist");
            final int _columnIndexOfMAlbumArtistID = H61.q(_stmt, "mAlbumArtistID");
            final int _columnIndexOfMAuthor = H61.q(_stmt, "mAuthor");
            final int _columnIndexOfMComposer = H61.q(_stmt, "mComposer");
            final int _columnIndexOfMWriter = H61.q(_stmt, "mWriter");
            final int _columnIndexOfMArtist = H61.q(_stmt, "mArtist");
            final int _columnIndexOfMArtistID = H61.q(_stmt, "mArtistID");
            final int _columnIndexOfMCloudId = H61.q(_stmt, "mCloudId");
            final int _columnIndexOfMCloudName = H61.q(_stmt, "mCloudName");
            final int _columnIndexOfBitrate = H61.q(_stmt, "bitrate");
            final int _columnIndexOfSamplerate = H61.q(_stmt, "samplerate");
            final int _columnIndexOfDriveId = H61.q(_stmt, "driveId");
            final int _columnIndexOfMDurationMs = H61.q(_stmt, "mDurationMs");
            final int _columnIndexOfMDurationString = H61.q(_stmt, "mDurationString");
            final int _columnIndexOfMGenre = H61.q(_stmt, "mGenre");
            final int _columnIndexOfColorId = H61.q(_stmt, "color_id");
            final int _columnIndexOfMIsDownloaded = H61.q(_stmt, "mIsDownloaded");
            final int _columnIndexOfMIsFolder = H61.q(_stmt, "mIsFolder");
            final int _columnIndexOfMIsUpdated = H61.q(_stmt, "mIsUpdated");
            final int _columnIndexOfMParentId = H61.q(_stmt, "mParentId");
            final int _columnIndexOfMTitle = H61.q(_stmt, "mTitle");
            final int _columnIndexOfDetectedfilesNumber = H61.q(_stmt, "detectedfilesNumber");
            final int _columnIndexOfTotalAudioFilesAmount = H61.q(_stmt, "totalAudioFilesAmount");
            final int _columnIndexOfUsername = H61.q(_stmt, "username");
            final int _columnIndexOfPassword = H61.q(_stmt, "password");
            final int _columnIndexOfThumbnailImageLink = H61.q(_stmt, "thumbnailimage_link");
            final int _columnIndexOfExpanded = H61.q(_stmt, "expanded");
            final int _columnIndexOfTrackDeezerId = H61.q(_stmt, "track_deezer_id");
            final int _columnIndexOfAlbumDeezerId = H61.q(_stmt, "album_deezer_id");
            final int _columnIndexOfArtistDeezerId = H61.q(_stmt, "artist_deezer_id");
            final int _columnIndexOfMYear = H61.q(_stmt, "mYear");
            final int _columnIndexOfTrashed = H61.q(_stmt, "trashed");
            final int _columnIndexOfExplicitlyTrashed = H61.q(_stmt, "explicitlyTrashed");
            final int _columnIndexOfTrackNumber = H61.q(_stmt, "track_number");
            final int _columnIndexOfStartPosition = H61.q(_stmt, "start_position");
            final int _columnIndexOfEndPosition = H61.q(_stmt, "end_position");
            final int _columnIndexOfMainLink = H61.q(_stmt, "main_link");
            final int _columnIndexOfDeviceMediaId = H61.q(_stmt, "deviceMediaId");
            final int _columnIndexOfDeviceFileId = H61.q(_stmt, "deviceFileId");
            final int _columnIndexOfDirectoryType = H61.q(_stmt, "directory_type");
            final int _columnIndexOfLastSeenTimestamp = H61.q(_stmt, "last_seen_timestamp");
            final int _columnIndexOfSampleRateInt = H61.q(_stmt, "sampleRateInt");
            final int _columnIndexOfBitrateInt = H61.q(_stmt, "bitrateInt");
            final int _columnIndexOfFormat = H61.q(_stmt, "format");
            final int _columnIndexOfSubDirCount = H61.q(_stmt, "sub_dir_count");
            final int _columnIndexOfAudioFileCount = H61.q(_stmt, "audio_file_count");
            final int _columnIndexOfRating = H61.q(_stmt, "rating");
            final int _columnIndexOfMLastModifiedDate = H61.q(_stmt, "mLastModifiedDate");
            // Built before stepping so that a query matching no rows still yields an empty list.
            final ArrayList<FileViewModel> _result = new ArrayList<FileViewModel>();
            // step() advances to the next row and returns false after the last one, ending the
            // loop; each iteration builds a fresh model, so no row shares an object with another.
            while (_stmt.step()) {
                final FileViewModel _item;
                _item = new FileViewModel();
                // fId is read with no NULL check; SQLite reports NULL as 0 through getLong, and
                // the int cast keeps only the low 32 bits of a larger value.
                _item.setFId((int) (_stmt.getLong(_columnIndexOfFId)));
                // Every nullable column follows this shape: test isNull first so a NULL stays null
                // in the model instead of becoming 0 or an empty value from the typed getter.
                if (_stmt.isNull(_columnIndexOfDt1)) {
                    _item.setDt1(null);
                } else {
                    // dt1 keeps the raw stored number as a Long, unlike dt2, which goes through
                    // the converter.
                    _item.setDt1(_stmt.getLong(_columnIndexOfDt1));
                }
                // dt2 is read into a temporary Long so the converter receives exactly what was
                // stored, null included; how a null becomes a date field is decided by toDate.
                final Long _tmp;
                if (_stmt.isNull(_columnIndexOfDt2)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfDt2);
                }
                _item.setDt2(__dateConverter.toDate(_tmp));
                if (_stmt.isNull(_columnIndexOfDt3)) {
                    _item.setDt3(null);
                } else {
                    // dt3 is stored as text, so it is copied as a string with no date conversion.
                    _item.setDt3(_stmt.getText(_columnIndexOfDt3));
                }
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
                    // parent_id is read as text; the separate mParentId column further down is
                    // read as a Long.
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
                // Booleans are stored as integers: NULL gives null, 0 gives false and any other
                // value gives true, so a stored 1 or 2 both read back as true. The three-state
                // result keeps "unknown" distinct from false.
                final Boolean _tmpRoot;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfRoot)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRoot));
                }
                _tmpRoot = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setRoot(_tmpRoot);
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _item.setSize(null);
                } else {
                    _item.setSize(_stmt.getLong(_columnIndexOfSize));
                }
                // time goes through the same date conversion as dt2, with NULL passed on to the
                // converter as null.
                final Long _tmp_2;
                if (_stmt.isNull(_columnIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfTime);
                }
                _item.setTime(__dateConverter.toDate(_tmp_2));
                if (_stmt.isNull(_columnIndexOfMAlbum)) {
                    _item.setMAlbum(null);
                } else {
                    _item.setMAlbum(_stmt.getText(_columnIndexOfMAlbum));
                }
                // Because the WHERE clause compares mAlbumID with =, rows where it is NULL never
                // match, so for every returned row this branch reads the stored album id.
                if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                    _item.setMAlbumID(null);
                } else {
                    // Narrowed to int to match the model, so values outside the int range would
                    // wrap.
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
                // bitrate and samplerate are text columns; the numeric counterparts bitrateInt and
                // sampleRateInt are read separately near the end of the row.
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _item.setBitrate(null);
                } else {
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
                // The duration in milliseconds is kept as a full Long, while mDurationString holds
                // its own text form and is not derived from it here.
                if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                    _item.setMDurationMs(null);
                } else {
                    _item.setMDurationMs(_stmt.getLong(_columnIndexOfMDurationMs));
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
                    _item.setColor_id((int) (_stmt.getLong(_columnIndexOfColorId)));
                }
                // Same integer-to-Boolean rule as root: NULL to null, 0 to false, anything else to
                // true.
                final Boolean _tmpMIsDownloaded;
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfMIsDownloaded)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfMIsDownloaded));
                }
                _tmpMIsDownloaded = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setMIsDownloaded(_tmpMIsDownloaded);
                final Boolean _tmpMIsFolder;
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfMIsFolder)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMIsFolder));
                }
                _tmpMIsFolder = _tmp_4 == null ? null : _tmp_4 != 0;
                _item.setMIsFolder(_tmpMIsFolder);
                final Boolean _tmpMIsUpdated;
                final Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfMIsUpdated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfMIsUpdated));
                }
                _tmpMIsUpdated = _tmp_5 == null ? null : _tmp_5 != 0;
                _item.setMIsUpdated(_tmpMIsUpdated);
                if (_stmt.isNull(_columnIndexOfMParentId)) {
                    _item.setMParentId(null);
                } else {
                    // mParentId is a Long, unlike the text parent_id above; both are filled
                    // independently from their own columns.
                    _item.setMParentId(_stmt.getLong(_columnIndexOfMParentId));
                }
                if (_stmt.isNull(_columnIndexOfMTitle)) {
                    _item.setMTitle(null);
                } else {
                    _item.setMTitle(_stmt.getText(_columnIndexOfMTitle));
                }
                // The two count columns are narrowed to int and left null when absent, so a caller
                // can tell "not counted" from zero.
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
                    _item.setPassword(_stmt.getText(_columnIndexOfPassword));
                }
                if (_stmt.isNull(_columnIndexOfThumbnailImageLink)) {
                    _item.setThumbnailimage_link(null);
                } else {
                    _item.setThumbnailimage_link(_stmt.getText(_columnIndexOfThumbnailImageLink));
                }
                // expanded uses the same three-state integer-to-Boolean mapping.
                final Boolean _tmpExpanded;
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfExpanded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_stmt.getLong(_columnIndexOfExpanded));
                }
                _tmpExpanded = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.setExpanded(_tmpExpanded);
                // The track external id keeps its full 64-bit value, while the album and artist
                // ids below are narrowed to int.
                if (_stmt.isNull(_columnIndexOfTrackDeezerId)) {
                    _item.setTrack_deezer_id(null);
                } else {
                    _item.setTrack_deezer_id(_stmt.getLong(_columnIndexOfTrackDeezerId));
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
                // trashed and explicitlyTrashed are mapped independently with the three-state
                // rule; this code does not tie one to the other.
                final Boolean _tmpTrashed;
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfTrashed)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (_stmt.getLong(_columnIndexOfTrashed));
                }
                _tmpTrashed = _tmp_7 == null ? null : _tmp_7 != 0;
                _item.setTrashed(_tmpTrashed);
                final Boolean _tmpExplicitlyTrashed;
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfExplicitlyTrashed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) (_stmt.getLong(_columnIndexOfExplicitlyTrashed));
                }
                _tmpExplicitlyTrashed = _tmp_8 == null ? null : _tmp_8 != 0;
                _item.setExplicitlyTrashed(_tmpExplicitlyTrashed);
                if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                    _item.setTrack_number(null);
                } else {
                    _item.setTrack_number((int) (_stmt.getLong(_columnIndexOfTrackNumber)));
                }
                // Start and end positions are independent nullable Longs; nothing here checks that
                // end is after start.
                if (_stmt.isNull(_columnIndexOfStartPosition)) {
                    _item.setStart_position(null);
                } else {
                    _item.setStart_position(_stmt.getLong(_columnIndexOfStartPosition));
                }
                if (_stmt.isNull(_columnIndexOfEndPosition)) {
                    _item.setEnd_position(null);
                } else {
                    _item.setEnd_position(_stmt.getLong(_columnIndexOfEndPosition));
                }
                if (_stmt.isNull(_columnIndexOfMainLink)) {
                    _item.setMain_link(null);
                } else {
                    _item.setMain_link(_stmt.getText(_columnIndexOfMainLink));
                }
                // Device media and file ids stay as Longs, with NULL kept as null.
                if (_stmt.isNull(_columnIndexOfDeviceMediaId)) {
                    _item.setDeviceMediaId(null);
                } else {
                    _item.setDeviceMediaId(_stmt.getLong(_columnIndexOfDeviceMediaId));
                }
                if (_stmt.isNull(_columnIndexOfDeviceFileId)) {
                    _item.setDeviceFileId(null);
                } else {
                    _item.setDeviceFileId(_stmt.getLong(_columnIndexOfDeviceFileId));
                }
                // directory_type is read with no isNull check, so whatever getText yields for the
                // column goes straight to __DirectoryType_stringToEnum, which decides the enum
                // value.
                _item.setDirectoryType(__DirectoryType_stringToEnum(_stmt.getText(_columnIndexOfDirectoryType)));
                // last_seen_timestamp is read into a primitive with no NULL check; SQLite reports
                // a NULL here as 0.
                _item.setLastSeenTimestamp(_stmt.getLong(_columnIndexOfLastSeenTimestamp));
                // Integer forms of sample rate and bitrate, kept alongside the text forms read
                // earlier; NULL stays null.
                if (_stmt.isNull(_columnIndexOfSampleRateInt)) {
                    _item.setSampleRateInt(null);
                } else {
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
                // Directory counts are narrowed to int and kept null when the column is NULL.
                if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                    _item.setSubDirCount(null);
                } else {
                    _item.setSubDirCount((int) (_stmt.getLong(_columnIndexOfSubDirCount)));
                }
                if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                    _item.setAudioFileCount(null);
                } else {
                    _item.setAudioFileCount((int) (_stmt.getLong(_columnIndexOfAudioFileCount)));
                }
                // rating is read with no NULL check, so a NULL rating becomes 0 after the int
                // cast.
                _item.setRating((int) (_stmt.getLong(_columnIndexOfRating)));
                // The last-modified value is kept as a raw Long, not passed through the date
                // converter.
                if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                    _item.setMLastModifiedDate(null);
                } else {
                    _item.setMLastModifiedDate(_stmt.getLong(_columnIndexOfMLastModifiedDate));
                }
                // Rows are appended in the order step() returns them; the query has no ORDER BY,
                // so that order is whatever SQLite produces.
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, and every value was already
            // copied out of the statement, so the list stays usable after close.
            return _result;
        } finally {
            // Closing here releases the prepared statement on both normal return and any exception
            // thrown while binding, resolving columns or reading rows.
            _stmt.close();
        }
    }
}
