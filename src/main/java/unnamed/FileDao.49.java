/*
 * Loads every row of the Files table whose kind is 'FILE', whose mIsUpdated flag is 0 and whose
 * driveId matches, and turns each one into a FileViewModel. The single static method gets the
 * owning instance passed in explicitly, to borrow its date converter, plus a connection from the
 * caller. It prepares the query, binds the drive id, and looks up every column position once. It
 * then steps through the rows, copying each column into a fresh model, and closes the statement on
 * every exit path. The other fields of the class are not read by this code.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Final class holding the date converter used when rows are mapped, plus three collaborator
 * references that the shown method never touches.
 */
public final class FileDao {
    /**
     * Created once per instance and shared by every call that passes this instance as dao. Only
     * the dt2 and time columns go through it.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final MediaEntityInsertionAdapter cacheDatabase;
    public final DbHelper executor;
    public final MediaEntityInsertionAdapter fileQueries;

    /**
     * Returns an ArrayList of FileViewModel, one per matching row, in the order the statement
     * yields them. With no matching row the list is empty, not null. Any exception from preparing,
     * binding or stepping propagates to the caller after the statement is closed, and no partial
     * list is returned.
     */
    public static final ArrayList loadNotUpdatedFiles(int driveId, FileDao dao, DatabaseConnection connection) throws Exception {
        // The dao must be checked before its converter is read on the next line, otherwise a null
        // dao would fail with a less descriptive error there.
        ParameterChecks.checkNotNull(dao, "this$0");
        DateConverter dateConverter = dao.dateConverter;
        // The connection is checked only after the converter is fetched. Both checks still run
        // before any SQL is prepared, so a null argument never leaves a statement open.
        ParameterChecks.checkNotNull(connection, "_connection");
        // All three filter values are fixed in the SQL except the drive, which stays a placeholder
        // so the caller's value is bound rather than spliced into the text. SELECT * means the set
        // of columns returned depends on the table schema, which is why every column is looked up
        // by name below.
        SQLStatement _stmt = connection.prepare("SELECT * FROM Files WHERE Files.mIsUpdated=0 and Files.file_kind='FILE' and Files.driveId=?");
        // Widening int to long is lossless, so drive 7 binds as 7L. The long is needed because the
        // binder takes a long.
        long _driveId = driveId;
        ArrayList _result;
        try {
            // Placeholder positions are 1-based, so the only ? in the query is index 1. Binding
            // happens inside the try so that a bind failure still reaches the finally and closes
            // the statement.
            _stmt.bindLong(1, _driveId);
            // Each column position is resolved once before the loop and reused for every row,
            // instead of searching by name per row. If a name is absent from the result, this
            // lookup is where the method stops, before any row is read.
            int _columnIndexOfFId = CursorColumns.getColumnIndexOrThrow(_stmt, "fId");
            int _columnIndexOfDt1 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt1");
            int _columnIndexOfDt2 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt2");
            int _columnIndexOfDt3 = CursorColumns.getColumnIndexOrThrow(_stmt, "dt3");
            int _columnIndexOfFileKind = CursorColumns.getColumnIndexOrThrow(_stmt, "file_kind");
            int _columnIndexOfFileLink = CursorColumns.getColumnIndexOrThrow(_stmt, "file_link");
            int _columnIndexOfDriveName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_name");
            int _columnIndexOfDriveDisplayName = CursorColumns.getColumnIndexOrThrow(_stmt, "drive_display_name");
            int _columnIndexOfFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "file_id");
            int _columnIndexOfFileName = CursorColumns.getColumnIndexOrThrow(_stmt, "file_name");
            int _columnIndexOfFileMimeType = CursorColumns.getColumnIndexOrThrow(_stmt, "file_mimeType");
            int _columnIndexOfType = CursorColumns.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "parent_id");
            int _columnIndexOfPlayUrl = CursorColumns.getColumnIndexOrThrow(_stmt, "play_url");
            int _columnIndexOfFileExt = CursorColumns.getColumnIndexOrThrow(_stmt, "file_ext");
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
            int _columnIndexOfColorId = CursorColumns.getColumnIndexOrThrow(_stmt, "color_id");
            int _columnIndexOfMIsDownloaded = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsDownloaded");
            int _columnIndexOfMIsFolder = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsFolder");
            int _columnIndexOfMIsUpdated = CursorColumns.getColumnIndexOrThrow(_stmt, "mIsUpdated");
            int _columnIndexOfMParentId = CursorColumns.getColumnIndexOrThrow(_stmt, "mParentId");
            int _columnIndexOfMTitle = CursorColumns.getColumnIndexOrThrow(_stmt, "mTitle");
            int _columnIndexOfDetectedfilesNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "detectedfilesNumber");
            int _columnIndexOfTotalAudioFilesAmount = CursorColumns.getColumnIndexOrThrow(_stmt, "totalAudioFilesAmount");
            int _columnIndexOfUserName = CursorColumns.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfPassword = CursorColumns.getColumnIndexOrThrow(_stmt, "password");
            int _columnIndexOfThumbnailImageLink = CursorColumns.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
            int _columnIndexOfExpanded = CursorColumns.getColumnIndexOrThrow(_stmt, "expanded");
            int _columnIndexOfTrackDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "track_deezer_id");
            int _columnIndexOfAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "album_deezer_id");
            int _columnIndexOfArtistDeezerId = CursorColumns.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
            int _columnIndexOfMYear = CursorColumns.getColumnIndexOrThrow(_stmt, "mYear");
            int _columnIndexOfTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "trashed");
            int _columnIndexOfExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(_stmt, "explicitlyTrashed");
            int _columnIndexOfTrackNumber = CursorColumns.getColumnIndexOrThrow(_stmt, "track_number");
            int _columnIndexOfStartPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "start_position");
            int _columnIndexOfEndPosition = CursorColumns.getColumnIndexOrThrow(_stmt, "end_position");
            int _columnIndexOfMainLink = CursorColumns.getColumnIndexOrThrow(_stmt, "main_link");
            int _columnIndexOfDeviceMediaId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceMediaId");
            int _columnIndexOfDeviceFileId = CursorColumns.getColumnIndexOrThrow(_stmt, "deviceFileId");
            int _columnIndexOfDirectoryType = CursorColumns.getColumnIndexOrThrow(_stmt, "directory_type");
            int _columnIndexOfLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(_stmt, "last_seen_timestamp");
            int _columnIndexOfSampleRateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "sampleRateInt");
            int _columnIndexOfBitrateInt = CursorColumns.getColumnIndexOrThrow(_stmt, "bitrateInt");
            int _columnIndexOfFormat = CursorColumns.getColumnIndexOrThrow(_stmt, "format");
            int _columnIndexOfSubDirCount = CursorColumns.getColumnIndexOrThrow(_stmt, "sub_dir_count");
            int _columnIndexOfAudioFileCount = CursorColumns.getColumnIndexOrThrow(_stmt, "audio_file_count");
            int _columnIndexOfRating = CursorColumns.getColumnIndexOrThrow(_stmt, "rating");
            int _columnIndexOfMLastModifiedDate = CursorColumns.getColumnIndexOrThrow(_stmt, "mLastModifiedDate");
            // The list is created only after every column position is resolved, so a lookup
            // failure never leaves a half-built result.
            _result = new ArrayList<>();
            // step() advances to the next row and returns false when the rows run out. The loop
            // therefore runs zero times for an empty result.
            while (_stmt.step()) {
                Long lValueOf;
                // A fresh model per row, so no field value can carry over from the previous row.
                FileViewModel _item = new FileViewModel();
                // fId is read without a null check. The long is cast to int, which keeps only the
                // low 32 bits, so a stored 4294967297 would arrive as 1.
                _item.setFId((int) _stmt.getLong(_columnIndexOfFId));
                // dt1 is kept as a raw Long, unlike dt2 and time, which are converted to dates. A
                // NULL column gives null rather than 0.
                _item.setDt1(_stmt.isNull(_columnIndexOfDt1) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfDt1)));
                // lValueOf is assigned on both branches before each use, so the value from dt2
                // cannot leak into the later time conversion.
                if (_stmt.isNull(_columnIndexOfDt2)) {
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(_stmt.getLong(_columnIndexOfDt2));
                }
                // The possibly null Long is handed to the shared converter, so whatever date
                // handling it applies to null or to a value is what the model receives.
                _item.setDt2(dateConverter.toDate(lValueOf));
                // Text columns follow one pattern: isNull is checked first, so SQL NULL becomes a
                // Java null rather than whatever getText would return for a NULL cell.
                _item.setDt3(_stmt.isNull(_columnIndexOfDt3) ? null : _stmt.getText(_columnIndexOfDt3));
                _item.setFile_kind(_stmt.isNull(_columnIndexOfFileKind) ? null : _stmt.getText(_columnIndexOfFileKind));
                _item.setFile_link(_stmt.isNull(_columnIndexOfFileLink) ? null : _stmt.getText(_columnIndexOfFileLink));
                _item.setDrive_name(_stmt.isNull(_columnIndexOfDriveName) ? null : _stmt.getText(_columnIndexOfDriveName));
                _item.setDrive_display_name(_stmt.isNull(_columnIndexOfDriveDisplayName) ? null : _stmt.getText(_columnIndexOfDriveDisplayName));
                _item.setFile_id(_stmt.isNull(_columnIndexOfFileId) ? null : _stmt.getText(_columnIndexOfFileId));
                _item.setFile_name(_stmt.isNull(_columnIndexOfFileName) ? null : _stmt.getText(_columnIndexOfFileName));
                _item.setFile_mimeType(_stmt.isNull(_columnIndexOfFileMimeType) ? null : _stmt.getText(_columnIndexOfFileMimeType));
                _item.setType(_stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType));
                _item.setParent_id(_stmt.isNull(_columnIndexOfParentId) ? null : _stmt.getText(_columnIndexOfParentId));
                _item.setPlay_url(_stmt.isNull(_columnIndexOfPlayUrl) ? null : _stmt.getText(_columnIndexOfPlayUrl));
                _item.setFile_ext(_stmt.isNull(_columnIndexOfFileExt) ? null : _stmt.getText(_columnIndexOfFileExt));
                // Booleans are stored as integers; a NULL column stays null
                Integer num = _stmt.isNull(_columnIndexOfRoot) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRoot));
                _item.setRoot(num != null ? Boolean.valueOf(num.intValue() != 0) : null);
                _item.setSize(_stmt.isNull(_columnIndexOfSize) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfSize)));
                // Same null-then-convert shape as dt2, reusing lValueOf, which is freshly assigned
                // here.
                if (_stmt.isNull(_columnIndexOfTime)) {
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(_stmt.getLong(_columnIndexOfTime));
                }
                _item.setTime(dateConverter.toDate(lValueOf));
                _item.setMAlbum(_stmt.isNull(_columnIndexOfMAlbum) ? null : _stmt.getText(_columnIndexOfMAlbum));
                // Integer-typed id columns are read as long and narrowed to int. NULL stays null,
                // while a stored 0 becomes Integer 0, so the two remain distinguishable.
                _item.setMAlbumID(_stmt.isNull(_columnIndexOfMAlbumID) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMAlbumID)));
                _item.setMAlbumArtist(_stmt.isNull(_columnIndexOfMAlbumArtist) ? null : _stmt.getText(_columnIndexOfMAlbumArtist));
                _item.setMAlbumArtistID(_stmt.isNull(_columnIndexOfMAlbumArtistID) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMAlbumArtistID)));
                _item.setMAuthor(_stmt.isNull(_columnIndexOfMAuthor) ? null : _stmt.getText(_columnIndexOfMAuthor));
                _item.setMComposer(_stmt.isNull(_columnIndexOfMComposer) ? null : _stmt.getText(_columnIndexOfMComposer));
                _item.setMWriter(_stmt.isNull(_columnIndexOfMWriter) ? null : _stmt.getText(_columnIndexOfMWriter));
                _item.setMArtist(_stmt.isNull(_columnIndexOfMArtist) ? null : _stmt.getText(_columnIndexOfMArtist));
                _item.setMArtistID(_stmt.isNull(_columnIndexOfMArtistID) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMArtistID)));
                _item.setMCloudId(_stmt.isNull(_columnIndexOfMCloudId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMCloudId)));
                _item.setMCloudName(_stmt.isNull(_columnIndexOfMCloudName) ? null : _stmt.getText(_columnIndexOfMCloudName));
                // bitrate and samplerate are read as text here, while the separate bitrateInt and
                // sampleRateInt columns further down are read as numbers. Both forms are copied
                // independently.
                _item.setBitrate(_stmt.isNull(_columnIndexOfBitrate) ? null : _stmt.getText(_columnIndexOfBitrate));
                _item.setSamplerate(_stmt.isNull(_columnIndexOfSamplerate) ? null : _stmt.getText(_columnIndexOfSamplerate));
                _item.setDriveId(_stmt.isNull(_columnIndexOfDriveId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfDriveId)));
                // Duration in milliseconds stays a full Long, with no int narrowing, unlike most
                // numeric columns here.
                _item.setMDurationMs(_stmt.isNull(_columnIndexOfMDurationMs) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfMDurationMs)));
                _item.setMDurationString(_stmt.isNull(_columnIndexOfMDurationString) ? null : _stmt.getText(_columnIndexOfMDurationString));
                _item.setMGenre(_stmt.isNull(_columnIndexOfMGenre) ? null : _stmt.getText(_columnIndexOfMGenre));
                _item.setColor_id(_stmt.isNull(_columnIndexOfColorId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfColorId)));
                // Same rule as the root flag: any nonzero value gives TRUE, so 2 or -1 read as
                // TRUE, 0 reads as FALSE, and NULL stays null. The same mapping repeats for the
                // folder, updated, expanded, trashed and explicitly-trashed flags.
                Integer num2 = _stmt.isNull(_columnIndexOfMIsDownloaded) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsDownloaded));
                _item.setMIsDownloaded(num2 != null ? Boolean.valueOf(num2.intValue() != 0) : null);
                Integer num3 = _stmt.isNull(_columnIndexOfMIsFolder) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsFolder));
                _item.setMIsFolder(num3 != null ? Boolean.valueOf(num3.intValue() != 0) : null);
                // Every row returned has mIsUpdated equal to 0 by the WHERE clause, so this
                // normally yields FALSE. The column is still mapped like any other.
                Integer num4 = _stmt.isNull(_columnIndexOfMIsUpdated) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMIsUpdated));
                _item.setMIsUpdated(num4 != null ? Boolean.valueOf(num4.intValue() != 0) : null);
                _item.setMParentId(_stmt.isNull(_columnIndexOfMParentId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfMParentId)));
                _item.setMTitle(_stmt.isNull(_columnIndexOfMTitle) ? null : _stmt.getText(_columnIndexOfMTitle));
                _item.setDetectedfilesNumber(_stmt.isNull(_columnIndexOfDetectedfilesNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfDetectedfilesNumber)));
                _item.setTotalAudioFilesAmount(_stmt.isNull(_columnIndexOfTotalAudioFilesAmount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTotalAudioFilesAmount)));
                _item.setUsername(_stmt.isNull(_columnIndexOfUserName) ? null : _stmt.getText(_columnIndexOfUserName));
                _item.setPassword(_stmt.isNull(_columnIndexOfPassword) ? null : _stmt.getText(_columnIndexOfPassword));
                _item.setThumbnailimage_link(_stmt.isNull(_columnIndexOfThumbnailImageLink) ? null : _stmt.getText(_columnIndexOfThumbnailImageLink));
                Integer num5 = _stmt.isNull(_columnIndexOfExpanded) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfExpanded));
                _item.setExpanded(num5 != null ? Boolean.valueOf(num5.intValue() != 0) : null);
                // track_deezer_id keeps a full Long, whereas the album and artist ids on the next
                // lines are narrowed to int.
                _item.setTrack_deezer_id(_stmt.isNull(_columnIndexOfTrackDeezerId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTrackDeezerId)));
                _item.setAlbum_deezer_id(_stmt.isNull(_columnIndexOfAlbumDeezerId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfAlbumDeezerId)));
                _item.setArtist_deezer_id(_stmt.isNull(_columnIndexOfArtistDeezerId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfArtistDeezerId)));
                _item.setMYear(_stmt.isNull(_columnIndexOfMYear) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfMYear)));
                Integer num6 = _stmt.isNull(_columnIndexOfTrashed) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTrashed));
                _item.setTrashed(num6 != null ? Boolean.valueOf(num6.intValue() != 0) : null);
                Integer num7 = _stmt.isNull(_columnIndexOfExplicitlyTrashed) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfExplicitlyTrashed));
                _item.setExplicitlyTrashed(num7 != null ? Boolean.valueOf(num7.intValue() != 0) : null);
                _item.setTrack_number(_stmt.isNull(_columnIndexOfTrackNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTrackNumber)));
                _item.setStart_position(_stmt.isNull(_columnIndexOfStartPosition) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfStartPosition)));
                _item.setEnd_position(_stmt.isNull(_columnIndexOfEndPosition) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfEndPosition)));
                _item.setMain_link(_stmt.isNull(_columnIndexOfMainLink) ? null : _stmt.getText(_columnIndexOfMainLink));
                _item.setDeviceMediaId(_stmt.isNull(_columnIndexOfDeviceMediaId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfDeviceMediaId)));
                _item.setDeviceFileId(_stmt.isNull(_columnIndexOfDeviceFileId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfDeviceFileId)));
                // directory_type is passed to toDirectoryType without an isNull check. A NULL
                // column is therefore handed over as whatever getText returns for it, and the
                // conversion decides the result.
                _item.setDirectoryType(toDirectoryType(_stmt.getText(_columnIndexOfDirectoryType)));
                // last_seen_timestamp is read with no null check and stored as a primitive long,
                // so the model never sees null for it.
                _item.setLastSeenTimestamp(_stmt.getLong(_columnIndexOfLastSeenTimestamp));
                _item.setSampleRateInt(_stmt.isNull(_columnIndexOfSampleRateInt) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSampleRateInt)));
                _item.setBitrateInt(_stmt.isNull(_columnIndexOfBitrateInt) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfBitrateInt)));
                _item.setFormat(_stmt.isNull(_columnIndexOfFormat) ? null : _stmt.getText(_columnIndexOfFormat));
                _item.setSubDirCount(_stmt.isNull(_columnIndexOfSubDirCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSubDirCount)));
                _item.setAudioFileCount(_stmt.isNull(_columnIndexOfAudioFileCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfAudioFileCount)));
                // rating is also read without a null check and narrowed to a primitive int, unlike
                // the nullable Integer columns around it.
                _item.setRating((int) _stmt.getLong(_columnIndexOfRating));
                // mLastModifiedDate stays a raw Long and is not passed through the converter.
                _item.setMLastModifiedDate(_stmt.isNull(_columnIndexOfMLastModifiedDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfMLastModifiedDate)));
                // Appending in step order preserves the order the statement returns rows in. The
                // query has no ORDER BY, so that order is not fixed by this code.
                _result.add(_item);
            }
        } finally {
            // Closing in finally releases the statement whether the loop finishes, a column lookup
            // fails, or a setter throws. Only a normal finish reaches the return below.
            _stmt.close();
        }
        // The list is returned only after the statement is closed, so callers receive plain model
        // objects with no link back to the database cursor.
        return _result;
    }
}
