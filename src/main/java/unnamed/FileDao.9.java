/*
 * Reads the Files rows whose mAlbumArtistID matches an artist id and turns each row into a
 * FileViewModel. The one static method prepares a statement on the given connection and binds the
 * id. It then resolves every column index once and steps through the rows. Each column is copied
 * into the model with a null check; flag columns go through a 0/1-to-Boolean conversion, and the
 * two date columns go through the DAO's DateConverter. The statement is closed in a finally block,
 * and because the SQL ends in LIMIT 1 the returned list never holds more than one model.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

public final class FileDao {
    /**
     * The DateConverter that filesByAlbumArtist uses to turn the stored dt2 and time numbers into
     * date values. The method is static, so a caller passes the DAO in just so the converter can
     * be reached.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final FileChangeAdapter deleteAdapter;
    public final FileInsertAdapter insertAdapter;
    public final FileChangeAdapter updateAdapter;

    /**
     * Static, so the caller supplies both the DAO, used only for its dateConverter, and an open
     * DatabaseConnection. The result is a raw ArrayList of FileViewModel, and an artist id with no
     * matching row gives an empty list rather than null. A failure inside prepare leaves nothing
     * to close. Any later failure while binding, looking up columns or mapping a row is passed up
     * only after the statement has been closed.
     */
    public static final ArrayList filesByAlbumArtist(int artistId, FileDao dao, DatabaseConnection __connection) throws Exception {
        // Read into a local once, so the row loop does not go back to the field for every dt2 and
        // time conversion.
        DateConverter converter = dao.dateConverter;
        // With SELECT * the lookups below must find every column name they ask for. LIMIT 1 caps
        // the result at one row even when several files share the album artist id, and with no
        // ORDER BY the database decides which of them comes back.
        String sql = "SELECT * FROM Files WHERE Files.mAlbumArtistID=? LIMIT 1";
        // Prepared before the try, so the finally block only ever closes a statement that was
        // really created.
        DbStatement _stmt = __connection.prepare(sql);

        ArrayList files;
        try {
            // Placeholder positions start at 1, so this fills the only ? in the WHERE clause. The
            // int id is widened to long with no change in value, so 42 stays 42.
            _stmt.bindLong(1, (long)artistId);
            // All column indices are looked up once, before any row is stepped, and reused for
            // every row. They are positions in the SELECT * result, found by name, so a change in
            // the table's column order changes the numbers but not this code.
            int _columnIndexOfFId = CursorColumns.getColumnIndexOrThrow(_stmt, "fId");
            int _columnIndexOfDt1 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt1");
            int _columnIndexOfDt2 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt2");
            int _columnIndexOfDt3 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt3");
            int _columnIndexOffile_kind = CursorColumns.getColumnIndexOrThrow(_stmt, "file_kind");
            int _columnIndexOffile_link = CursorColumns.getColumnIndexOrThrow(_stmt, "file_link");
            int _columnIndexOfdrive_name = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_name");
            int _columnIndexOfdrive_display_name = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_display_name");
            int _columnIndexOffile_id = CursorColumns.getColumnIndexOrThrow(_stmt, "file_id");
            int _columnIndexOffile_name = CursorColumns.getColumnIndexOrThrow(_stmt, "file_name");
            int _columnIndexOffile_mimeType = CursorColumns.getColumnIndexOrThrow(_stmt, "file_mimeType");
            int _columnIndexOftype = CursorColumns.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfparent_id = CursorColumns.getColumnIndexOrThrow(_stmt, "parent_id");
            int _columnIndexOfplay_url = CursorColumns.getColumnIndexOrThrow(_stmt, "play_url");
            // file_ext, like the other text columns, takes the same isNull-then-getText path, so a
            // NULL reaches the model as null.
            int _columnIndexOffile_ext = CursorColumns.getColumnIndexOrThrow(_stmt, "file_ext");
            int _columnIndexOfRoot = CursorColumns.getColumnIndexOrThrow(_stmt, "root");
            int _columnIndexOfSize = CursorColumns.getColumnIndexOrThrow(_stmt, "size");
            int _columnIndexOfTime = CursorColumns.getColumnIndexOrThrow(_stmt, "time");
            int _columnIndexOfMAlbum = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbum");
            int _columnIndexOfMAlbumID = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumID");
            int _columnIndexOfMAlbumArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtist");
            int _columnIndexOfMAlbumArtistID = CursorColumns.getColumnIndexOrThrow(_stmt, "mAlbumArtistID");
            int _columnIndexOfMAuthor = CursorColumns.getColumnIndexOrThrow(_stmt, "mAuthor");
            int _columnIndexOfMComposer = CursorColumns.getColumnIndexOrThrow(_stmt, "mComposer");
            int _columnIndexOfMWriter = CursorColumns.getColumnIndexOrThrow(_stmt, "mWriter");
            int _columnIndexOfMArtist = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtist");
            int _columnIndexOfMArtistID = CursorColumns.getColumnIndexOrThrow(_stmt, "mArtistID");
            int _columnIndexOfMCloudId = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudId");
            int _columnIndexOfMCloudName = CursorColumns.getColumnIndexOrThrow(_stmt, "mCloudName");
            int _columnIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrate");
            int _columnIndexOfSamplerate = CursorColumns.getColumnIndexOrThrow(_stmt, "samplerate");
            int _columnIndexOfDriveId = CursorColumns.getColumnIndexOrThrow(_stmt, "driveId");
            int _columnIndexOfMDurationMs = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationMs");
            int _columnIndexOfMDurationString = CursorColumns.getColumnIndexOrThrow(_stmt, "mDurationString");
            int _columnIndexOfMGenre = CursorColumns.getColumnIndexOrThrow(_stmt, "mGenre");
            int _columnIndexOfColor = CursorColumns.getColumnIndexOrThrow(_stmt, "color_id");
            int _columnIndexOfMIsDownloaded = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
            int _columnIndexOfMIsFolder = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsFolder");
            int _columnIndexOfMIsUpdated = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsUpdated");
            int _columnIndexOfMParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "mParentId");
            int _columnIndexOfMTitle = CursorColumns.getColumnIndexOrThrow(_stmt, "mTitle");
            int _columnIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
            int _columnIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
            int _columnIndexOfUsername = CursorColumns.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfPassword = CursorColumns.getColumnIndexOrThrow(_stmt, "password");
            int _columnIndexOfThumbnalImageLink = CursorColumns.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
            int _columnIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(_stmt, "expanded");
            int _columnIndexOftrackDeezerID = CursorColumns.getColumnIndexOrThrow(_stmt, "track_deezer_id");
            int _columnIndexOfalbumDeezerID = CursorColumns.getColumnIndexOrThrow(_stmt, "album_deezer_id");
            int _columnIndexOfartistDeezerID = CursorColumns.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
            int _columnIndexOfMYear = CursorColumns.getColumnIndexOrThrow(_stmt, "mYear");
            int _columnIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "trashed");
            int _columnIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
            int _columnIndexOftrackNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "track_number");
            int _columnIndexOfstartPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "start_position");
            int _columnIndexOfendTPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "end_position");
            int _columnIndexOfLink = CursorColumns.getColumnIndexOrThrow(_stmt, "main_link");
            int _columnIndexOfdeviceMediaId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceMediaId");
            int _columnIndexOfdeviceFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceFileId");
            int _columnIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(_stmt, "directory_type");
            int _columnIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
            int _columnIndexOfSampleRate = CursorColumns.getColumnIndexOrThrow(_stmt, "sampleRateInt");
            int _columnIndexOfbitratev = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrateInt");
            int _columnIndexOfformat = CursorColumns.getColumnIndexOrThrow(_stmt, "format");
            int _columnIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(_stmt, "sub_dir_count");
            int _columnIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(_stmt, "audio_file_count");
            int _columnIndexOfRating = CursorColumns.getColumnIndexOrThrow(_stmt, "rating");
            int _columnIndexOfMLastModifiedDate = CursorColumns.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
            // Filled in row order by the loop, and left empty when no row matches.
            ArrayList _result = new ArrayList();

            // The loop ends when step returns false; with LIMIT 1 the body runs at most once.
            while(_stmt.step()) {
                // One Object slot is reused for most columns. Each branch stores either null or a
                // boxed value of the getter's type, and the setter call after it casts the value
                // back. That cast must always match the getter used just above it: a Long stored
                // and then cast to Integer would throw ClassCastException.
                Object _item;
                // A fresh model is made for every row, so no values carry over from one row to the
                // next.
                FileViewModel model = new FileViewModel();
                // fId is read with no null check and narrowed from long to int. Narrowing keeps
                // only the low 32 bits, so a stored 4294967297 would become 1.
                model.setFId((int)_stmt.getLong(_columnIndexOfFId));
                // From here on, isNull is tested before reading. A SQL NULL then reaches the
                // setter as Java null, rather than as whatever getLong or getText would return for
                // that column.
                if (_stmt.isNull(_columnIndexOfDt1)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfDt1);
                }

                // dt1 is kept as the raw stored number, while dt2 and time pass through the
                // converter.
                model.setDt1((Long)_item);
                // dt2 gets its own Long local instead of the shared slot, because it goes to
                // converter.toDate rather than straight to a setter.
                Long dt2Value;
                if (_stmt.isNull(_columnIndexOfDt2)) {
                    dt2Value = null;
                } else {
                    dt2Value = _stmt.getLong(_columnIndexOfDt2);
                }

                // The converter receives null when the column is NULL, so toDate decides what the
                // model gets in that case.
                model.setDt2(converter.toDate(dt2Value));
                if (_stmt.isNull(_columnIndexOfDt3)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfDt3);
                }

                // dt3 is read as text, not as a number like dt1 and dt2.
                model.setDt3((String)_item);
                if (_stmt.isNull(_columnIndexOffile_kind)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_kind);
                }

                model.setFile_kind((String)_item);
                if (_stmt.isNull(_columnIndexOffile_link)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_link);
                }

                model.setFile_link((String)_item);
                if (_stmt.isNull(_columnIndexOfdrive_name)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfdrive_name);
                }

                model.setDrive_name((String)_item);
                if (_stmt.isNull(_columnIndexOfdrive_display_name)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfdrive_display_name);
                }

                model.setDrive_display_name((String)_item);
                // file_id is a text column of its own, separate from the integer fId read at the
                // top of the row.
                if (_stmt.isNull(_columnIndexOffile_id)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_id);
                }

                model.setFile_id((String)_item);
                if (_stmt.isNull(_columnIndexOffile_name)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_name);
                }

                model.setFile_name((String)_item);
                if (_stmt.isNull(_columnIndexOffile_mimeType)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_mimeType);
                }

                model.setFile_mimeType((String)_item);
                if (_stmt.isNull(_columnIndexOftype)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOftype);
                }

                model.setType((String)_item);
                if (_stmt.isNull(_columnIndexOfparent_id)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfparent_id);
                }

                model.setParent_id((String)_item);
                if (_stmt.isNull(_columnIndexOfplay_url)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfplay_url);
                }

                model.setPlay_url((String)_item);
                if (_stmt.isNull(_columnIndexOffile_ext)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOffile_ext);
                }

                model.setFile_ext((String)_item);
                // Boolean columns are stored as 0/1 integers
                Integer _tmp = _stmt.isNull(_columnIndexOfRoot) ? null : (int)_stmt.getLong(_columnIndexOfRoot);
                // Holds the converted value of each 0/1 flag column in turn: root, mIsDownloaded,
                // mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed. It is
                // overwritten before every setter call that uses it.
                Boolean flag;
                // Any nonzero value counts as true, not just 1. A stored 0 gives false, 1 or 2
                // gives true, and NULL gives null, so each model flag has three possible states.
                if (_tmp != null) {
                    boolean _tmp_1 = _tmp != 0;
                    flag = _tmp_1;
                } else {
                    flag = null;
                }

                model.setRoot(flag);
                // size stays a Long, so large values are not narrowed the way the int columns are.
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfSize);
                }

                model.setSize((Long)_item);
                // time goes through the same local-then-converter path as dt2, with NULL passed on
                // to toDate as null.
                Long timeValue;
                if (_stmt.isNull(_columnIndexOfTime)) {
                    timeValue = null;
                } else {
                    timeValue = _stmt.getLong(_columnIndexOfTime);
                }

                model.setTime(converter.toDate(timeValue));
                if (_stmt.isNull(_columnIndexOfMAlbum)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMAlbum);
                }

                model.setMAlbum((String)_item);
                // Integer-typed columns such as mAlbumID are read with getLong and narrowed to int
                // before boxing, so the slot holds an Integer that matches the cast in the setter
                // call. A stored value past the int range wraps: 2147483648 becomes -2147483648.
                if (_stmt.isNull(_columnIndexOfMAlbumID)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfMAlbumID);
                }

                model.setMAlbumID((Integer)_item);
                if (_stmt.isNull(_columnIndexOfMAlbumArtist)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMAlbumArtist);
                }

                model.setMAlbumArtist((String)_item);
                // mAlbumArtistID is the column the WHERE clause compared, so in every returned row
                // it holds the value bound above.
                if (_stmt.isNull(_columnIndexOfMAlbumArtistID)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfMAlbumArtistID);
                }

                model.setMAlbumArtistID((Integer)_item);
                if (_stmt.isNull(_columnIndexOfMAuthor)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMAuthor);
                }

                model.setMAuthor((String)_item);
                if (_stmt.isNull(_columnIndexOfMComposer)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMComposer);
                }

                model.setMComposer((String)_item);
                if (_stmt.isNull(_columnIndexOfMWriter)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMWriter);
                }

                model.setMWriter((String)_item);
                if (_stmt.isNull(_columnIndexOfMArtist)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMArtist);
                }

                model.setMArtist((String)_item);
                if (_stmt.isNull(_columnIndexOfMArtistID)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfMArtistID);
                }

                model.setMArtistID((Integer)_item);
                // mCloudId and driveId are nullable Integers read the same way, narrowed from
                // long.
                if (_stmt.isNull(_columnIndexOfMCloudId)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfMCloudId);
                }

                model.setMCloudId((Integer)_item);
                if (_stmt.isNull(_columnIndexOfMCloudName)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMCloudName);
                }

                model.setMCloudName((String)_item);
                // bitrate and samplerate are read as text here. Their numeric forms come from the
                // separate bitrateInt and sampleRateInt columns further down.
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfBitrate);
                }

                model.setBitrate((String)_item);
                if (_stmt.isNull(_columnIndexOfSamplerate)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfSamplerate);
                }

                model.setSamplerate((String)_item);
                if (_stmt.isNull(_columnIndexOfDriveId)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfDriveId);
                }

                model.setDriveId((Integer)_item);
                // mDurationMs stays a Long, while mDurationString just below is a separate text
                // column.
                if (_stmt.isNull(_columnIndexOfMDurationMs)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfMDurationMs);
                }

                model.setMDurationMs((Long)_item);
                if (_stmt.isNull(_columnIndexOfMDurationString)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMDurationString);
                }

                model.setMDurationString((String)_item);
                if (_stmt.isNull(_columnIndexOfMGenre)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMGenre);
                }

                model.setMGenre((String)_item);
                if (_stmt.isNull(_columnIndexOfColor)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfColor);
                }

                model.setColor_id((Integer)_item);
                // Uses the same three-state conversion as root. The value goes through its own
                // local before being written to the shared flag variable.
                Integer downloadedValue = _stmt.isNull(_columnIndexOfMIsDownloaded) ? null : (int)_stmt.getLong(_columnIndexOfMIsDownloaded);
                if (downloadedValue != null) {
                    boolean isDownloaded = downloadedValue != 0;
                    flag = isDownloaded;
                } else {
                    flag = null;
                }

                model.setMIsDownloaded(flag);
                Integer folderValue = _stmt.isNull(_columnIndexOfMIsFolder) ? null : (int)_stmt.getLong(_columnIndexOfMIsFolder);
                if (folderValue != null) {
                    boolean isFolder = folderValue != 0;
                    flag = isFolder;
                } else {
                    flag = null;
                }

                model.setMIsFolder(flag);
                Integer updatedValue = _stmt.isNull(_columnIndexOfMIsUpdated) ? null : (int)_stmt.getLong(_columnIndexOfMIsUpdated);
                if (updatedValue != null) {
                    boolean isUpdated = updatedValue != 0;
                    flag = isUpdated;
                } else {
                    flag = null;
                }

                model.setMIsUpdated(flag);
                // mParentId is a Long, while parent_id above is text; the two are separate columns
                // and both are set.
                if (_stmt.isNull(_columnIndexOfMParentId)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfMParentId);
                }

                model.setMParentId((Long)_item);
                if (_stmt.isNull(_columnIndexOfMTitle)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfMTitle);
                }

                model.setMTitle((String)_item);
                // The counts detectedfilesNumber and totalAudioFilesAmount take the same nullable,
                // narrowed-Integer path as the ids above.
                if (_stmt.isNull(_columnIndexOfDetectedfilesNumber)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfDetectedfilesNumber);
                }

                model.setDetectedfilesNumber((Integer)_item);
                if (_stmt.isNull(_columnIndexOfTotalAudioFilesAmount)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfTotalAudioFilesAmount);
                }

                model.setTotalAudioFilesAmount((Integer)_item);
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfUsername);
                }

                model.setUsername((String)_item);
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfPassword);
                }

                model.setPassword((String)_item);
                if (_stmt.isNull(_columnIndexOfThumbnalImageLink)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfThumbnalImageLink);
                }

                model.setThumbnailimage_link((String)_item);
                // expanded follows the same rule: nonzero gives true, 0 gives false and NULL gives
                // null.
                Integer expandedValue = _stmt.isNull(_columnIndexOfExpanded) ? null : (int)_stmt.getLong(_columnIndexOfExpanded);
                if (expandedValue != null) {
                    boolean isExpanded = expandedValue != 0;
                    flag = isExpanded;
                } else {
                    flag = null;
                }

                model.setExpanded(flag);
                // track_deezer_id is read as a Long, while the album and artist ids below are
                // narrowed to Integer. Only the track id keeps the full 64-bit range.
                if (_stmt.isNull(_columnIndexOftrackDeezerID)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOftrackDeezerID);
                }

                model.setTrack_deezer_id((Long)_item);
                if (_stmt.isNull(_columnIndexOfalbumDeezerID)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfalbumDeezerID);
                }

                model.setAlbum_deezer_id((Integer)_item);
                if (_stmt.isNull(_columnIndexOfartistDeezerID)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfartistDeezerID);
                }

                model.setArtist_deezer_id((Integer)_item);
                if (_stmt.isNull(_columnIndexOfMYear)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfMYear);
                }

                model.setMYear((Integer)_item);
                // trashedValue is reused for explicitlyTrashed next. Each value is converted and
                // set before the local is overwritten, so the two flags stay independent.
                Integer trashedValue = _stmt.isNull(_columnIndexOfTrashed) ? null : (int)_stmt.getLong(_columnIndexOfTrashed);
                if (trashedValue != null) {
                    boolean isTrashed = trashedValue != 0;
                    flag = isTrashed;
                } else {
                    flag = null;
                }

                model.setTrashed(flag);
                trashedValue = _stmt.isNull(_columnIndexOfExplicitlyTrashed) ? null : (int)_stmt.getLong(_columnIndexOfExplicitlyTrashed);
                if (trashedValue != null) {
                    boolean isExplicitlyTrashed = trashedValue != 0;
                    flag = isExplicitlyTrashed;
                } else {
                    flag = null;
                }

                model.setExplicitlyTrashed(flag);
                // track_number is narrowed to a nullable Integer in the same way as mYear above.
                if (_stmt.isNull(_columnIndexOftrackNumber)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOftrackNumber);
                }

                model.setTrack_number((Integer)_item);
                // start_position and end_position stay Long values, with NULL mapped to null.
                if (_stmt.isNull(_columnIndexOfstartPosition)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfstartPosition);
                }

                model.setStart_position((Long)_item);
                if (_stmt.isNull(_columnIndexOfendTPosition)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfendTPosition);
                }

                model.setEnd_position((Long)_item);
                if (_stmt.isNull(_columnIndexOfLink)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfLink);
                }

                model.setMain_link((String)_item);
                if (_stmt.isNull(_columnIndexOfdeviceMediaId)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfdeviceMediaId);
                }

                model.setDeviceMediaId((Long)_item);
                if (_stmt.isNull(_columnIndexOfdeviceFileId)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfdeviceFileId);
                }

                model.setDeviceFileId((Long)_item);
                // directory_type text goes straight to toDirectoryType with no isNull branch.
                // Whatever getText returns for a NULL column is therefore what that method
                // receives.
                model.setDirectoryType(toDirectoryType(_stmt.getText(_columnIndexOfDirectoryType)));
                // last_seen_timestamp is also read with no isNull branch. It is passed as a plain
                // long, not through the converter.
                model.setLastSeenTimestamp(_stmt.getLong(_columnIndexOfLastSeenTimestamp));
                // sampleRateInt and bitrateInt are the numeric counterparts of the text samplerate
                // and bitrate columns. They are narrowed to nullable Integers like the other int
                // fields.
                if (_stmt.isNull(_columnIndexOfSampleRate)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfSampleRate);
                }

                model.setSampleRateInt((Integer)_item);
                if (_stmt.isNull(_columnIndexOfbitratev)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfbitratev);
                }

                model.setBitrateInt((Integer)_item);
                if (_stmt.isNull(_columnIndexOfformat)) {
                    _item = null;
                } else {
                    _item = _stmt.getText(_columnIndexOfformat);
                }

                model.setFormat((String)_item);
                // sub_dir_count and audio_file_count are nullable Integers; a NULL count reaches
                // the model as null, not as 0.
                if (_stmt.isNull(_columnIndexOfSubDirCount)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfSubDirCount);
                }

                model.setSubDirCount((Integer)_item);
                if (_stmt.isNull(_columnIndexOfAudioFileCount)) {
                    _item = null;
                } else {
                    _item = (int)_stmt.getLong(_columnIndexOfAudioFileCount);
                }

                model.setAudioFileCount((Integer)_item);
                // rating is read with no null check and narrowed to int directly, so the setter
                // always receives a primitive int.
                model.setRating((int)_stmt.getLong(_columnIndexOfRating));
                // mLastModifiedDate stays a raw nullable Long and does not pass through the
                // converter, unlike dt2 and time.
                if (_stmt.isNull(_columnIndexOfMLastModifiedDate)) {
                    _item = null;
                } else {
                    _item = _stmt.getLong(_columnIndexOfMLastModifiedDate);
                }

                model.setMLastModifiedDate((Long)_item);
                // Each finished model is added once, so the list follows the order in which step
                // returns rows.
                _result.add(model);
            }

            // Assigned only after the loop finishes. If any row throws, the method leaves through
            // the finally block and no partial list is returned.
            files = _result;
        } finally {
            // Runs both on normal exit and when anything after prepare throws, so the statement is
            // released even if a column lookup or a cast fails.
            _stmt.close();
        }

        // Returned after the statement has been closed, so the caller gets only the list of built
        // models.
        return files;
    }

}
