/*
 * Reads every row of the Files table whose mAlbumArtistID equals a given id and turns each row
 * into a FileViewModel. The single static method prepares the query on a DatabaseConnection the
 * caller supplies, binds the id, looks up every column index once, then steps through the cursor
 * and copies each column into the model through its setter. Nullable columns are checked with
 * isNull before reading, integer flags become tri-state Booleans, and the dt2 and time columns go
 * through the DateConverter of the FileDao passed in. The cursor is closed in a finally block
 * whether mapping finishes or throws, and the fully built list is returned.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * The shown loader reads only the dateConverter field from a FileDao instance, and it reaches that
 * field through a parameter because the method is static.
 */
public final class FileDao {
    /**
     * Created once per FileDao and shared by every row the loader maps; the dt2 and time columns
     * both pass through its toDate, which is handed null when the stored value is NULL.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final MediaEntityInsertionAdapter cacheDatabase;
    public final MediaEntityInsertionAdapter fileQueries;
    public final DbHelper executor;

    /**
     * Returns a new list with one FileViewModel per matching row, in the order the cursor yields
     * them; an id with no matching rows gives an empty list, not null. Nothing is caught here, so
     * any exception from prepare, binding or reading reaches the caller. fileDao must be non-null,
     * because its converter is dereferenced on the first line before the query runs.
     */
    public static final ArrayList loadFilesByAlbumArtistId(int albumArtistId, final FileDao fileDao, DatabaseConnection _connection) throws Exception {
        // Copied to a local once so the loop does not re-read the field for every row; the same
        // converter instance serves both date columns of every row.
        DateConverter dateConverter = fileDao.dateConverter;
        // The id is bound as a parameter instead of joined into the text, so the statement text is
        // the same for every id and the value never becomes SQL. SELECT * means the column set is
        // whatever the Files table holds, which is why every index is looked up by name below.
        String sql = "SELECT * FROM Files WHERE Files.mAlbumArtistID=?";
        // Prepared before the try, so if prepare throws there is nothing to close; once it
        // succeeds, the finally block takes over closing it.
        QueryCursor wm = _connection.prepare(sql);
        try {
            // The int id is widened to long because the binding call takes a long; widening never
            // changes the value, so id 42 is bound as 42L.
            long _tmpInt = albumArtistId;
            // Placeholder positions count from 1, so index 1 targets the only ? in the query.
            wm.bindLong(1, _tmpInt);
            // Every column index is resolved by name once, before stepping, so the per-row code
            // only does positional reads. Adding a field to the mapping means adding both a lookup
            // here and a read in the loop. The first variable, as written, holds the index of the
            // fId column.
            int _cursorIndexOffffId = CursorColumns.columnIndex(wm, "fId");
            int _cursorIndexOfDt1 = CursorColumns.columnIndex(wm, "dt1");
            int _cursorIndexOfDt2 = CursorColumns.columnIndex(wm, "dt2");
            int _cursorIndexOfDt3 = CursorColumns.columnIndex(wm, "dt3");
            int _cursorIndexOfFileKind = CursorColumns.columnIndex(wm, "file_kind");
            int _cursorIndexOfFileLink = CursorColumns.columnIndex(wm, "file_link");
            int _cursorIndexOfDriveName = CursorColumns.columnIndex(wm, "drive_name");
            int _cursorIndexOfDriveDisplayName = CursorColumns.columnIndex(wm, "drive_display_name");
            int _cursorIndexOfFileId = CursorColumns.columnIndex(wm, "file_id");
            int _cursorIndexOfFileName = CursorColumns.columnIndex(wm, "file_name");
            int _cursorIndexOfFileMimeType = CursorColumns.columnIndex(wm, "file_mimeType");
            int _cursorIndexOfType = CursorColumns.columnIndex(wm, "type");
            int _cursorIndexOfParentId = CursorColumns.columnIndex(wm, "parent_id");
            int _cursorIndexOfPlayUrl = CursorColumns.columnIndex(wm, "play_url");
            int _cursorIndexOfFileExt = CursorColumns.columnIndex(wm, "file_ext");
            int _cursorIndexOfRoot = CursorColumns.columnIndex(wm, "root");
            int _cursorIndexOfSize = CursorColumns.columnIndex(wm, "size");
            int _cursorIndexOfTime = CursorColumns.columnIndex(wm, "time");
            int _cursorIndexOfMAlbum = CursorColumns.columnIndex(wm, "mAlbum");
            int _cursorIndexOfMAlbumID = CursorColumns.columnIndex(wm, "mAlbumID");
            int _cursorIndexOfMAlbumArtist = CursorColumns.columnIndex(wm, "mAlbumArtist");
            int _cursorIndexOfMAlbumArtistID = CursorColumns.columnIndex(wm, "mAlbumArtistID");
            int _cursorIndexOfMAuthor = CursorColumns.columnIndex(wm, "mAuthor");
            int _cursorIndexOfMComposer = CursorColumns.columnIndex(wm, "mComposer");
            int _cursorIndexOfMWriter = CursorColumns.columnIndex(wm, "mWriter");
            int _cursorIndexOfMArtist = CursorColumns.columnIndex(wm, "mArtist");
            int _cursorIndexOfMArtistID = CursorColumns.columnIndex(wm, "mArtistID");
            int _cursorIndexOfMCloudId = CursorColumns.columnIndex(wm, "mCloudId");
            int _cursorIndexOfMCloudName = CursorColumns.columnIndex(wm, "mCloudName");
            int _cursorIndexOfBitrate = CursorColumns.columnIndex(wm, "bitrate");
            int _cursorIndexOfSamplerate = CursorColumns.columnIndex(wm, "samplerate");
            int _cursorIndexOfDriveId = CursorColumns.columnIndex(wm, "driveId");
            int _cursorIndexOfMDurationMs = CursorColumns.columnIndex(wm, "mDurationMs");
            int _cursorIndexOfMDurationString = CursorColumns.columnIndex(wm, "mDurationString");
            int _cursorIndexOfMGenre = CursorColumns.columnIndex(wm, "mGenre");
            int _cursorIndexOfColorId = CursorColumns.columnIndex(wm, "color_id");
            int _cursorIndexOfMIsDownloaded = CursorColumns.columnIndex(wm, "mIsDownloaded");
            int _cursorIndexOfMIsFolder = CursorColumns.columnIndex(wm, "mIsFolder");
            int _cursorIndexOfMIsUpdated = CursorColumns.columnIndex(wm, "mIsUpdated");
            int _cursorIndexOfMParentId = CursorColumns.columnIndex(wm, "mParentId");
            int _cursorIndexOfMTitle = CursorColumns.columnIndex(wm, "mTitle");
            int _cursorIndexOfDetectedfilesNumber = CursorColumns.columnIndex(wm, "detectedfilesNumber");
            int _cursorIndexOfTotalAudioFilesAmount = CursorColumns.columnIndex(wm, "totalAudioFilesAmount");
            int _cursorIndexOfUsername = CursorColumns.columnIndex(wm, "username");
            int _cursorIndexOfPassword = CursorColumns.columnIndex(wm, "password");
            int _cursorIndexOfThumbnailimageLink = CursorColumns.columnIndex(wm, "thumbnailimage_link");
            int _cursorIndexOfExpanded = CursorColumns.columnIndex(wm, "expanded");
            int _cursorIndexOfTrackDeezerId = CursorColumns.columnIndex(wm, "track_deezer_id");
            int _cursorIndexOfAlbumDeezerId = CursorColumns.columnIndex(wm, "album_deezer_id");
            int _cursorIndexOfArtistDeezerId = CursorColumns.columnIndex(wm, "artist_deezer_id");
            int _cursorIndexOfMYear = CursorColumns.columnIndex(wm, "mYear");
            int _cursorIndexOfTrashed = CursorColumns.columnIndex(wm, "trashed");
            int _cursorIndexOfExplicitlyTrashed = CursorColumns.columnIndex(wm, "explicitlyTrashed");
            int _cursorIndexOfTrackNumber = CursorColumns.columnIndex(wm, "track_number");
            int _cursorIndexOfStartPosition = CursorColumns.columnIndex(wm, "start_position");
            int _cursorIndexOfEndPosition = CursorColumns.columnIndex(wm, "end_position");
            int _cursorIndexOfMainLink = CursorColumns.columnIndex(wm, "main_link");
            int _cursorIndexOfDeviceMediaId = CursorColumns.columnIndex(wm, "deviceMediaId");
            int _cursorIndexOfDeviceFileId = CursorColumns.columnIndex(wm, "deviceFileId");
            int _cursorIndexOfDirectoryType = CursorColumns.columnIndex(wm, "directory_type");
            int _cursorIndexOfLastSeenTimestamp = CursorColumns.columnIndex(wm, "last_seen_timestamp");
            int _cursorIndexOfSampleRateInt = CursorColumns.columnIndex(wm, "sampleRateInt");
            int _cursorIndexOfBitrateInt = CursorColumns.columnIndex(wm, "bitrateInt");
            int _cursorIndexOfFormat = CursorColumns.columnIndex(wm, "format");
            int _cursorIndexOfSubDirCount = CursorColumns.columnIndex(wm, "sub_dir_count");
            int _cursorIndexOfAudioFileCount = CursorColumns.columnIndex(wm, "audio_file_count");
            int _cursorIndexOfRating = CursorColumns.columnIndex(wm, "rating");
            int _cursorIndexOfMLastModifiedDate = CursorColumns.columnIndex(wm, "mLastModifiedDate");
            // Raw list; each element is a FileViewModel appended at the end of the loop body.
            ArrayList _result = new ArrayList();
            // step moves to the next row and ends the loop when none are left; a query with zero
            // matches skips the body entirely and returns the empty list.
            while (wm.step()) {
                // A fresh model per row, so rows never share state; each column's setter is called
                // on it exactly once per row.
                FileViewModel _item = new FileViewModel();

                int _tmp;
                // fId is read with no null check and narrowed from long to int; the cast keeps
                // only the low 32 bits, so a stored 4294967297 would arrive as 1.
                _tmp = (int) wm.getLong(_cursorIndexOffffId);
                _item.setFId(_tmp);
                // Nullable columns follow one pattern: isNull decides first, because a plain
                // numeric read of NULL cannot be told apart from a stored zero, then the boxed
                // value or null goes to the setter. Both branches of the second if pass the same
                // value, so the setter always receives exactly what the first if produced.
                Long _tmp_1;
                if (wm.isNull(_cursorIndexOfDt1)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = wm.getLong(_cursorIndexOfDt1);
                }
                if (_tmp_1 == null) {
                    _item.setDt1(null);
                } else {
                    _item.setDt1(_tmp_1);
                }
                // dt2 is handed to the converter as a nullable Long, with NULL mapped to null
                // before boxing, so toDate decides what a missing date becomes and never sees a
                // stray zero.
                _item.setDt2(dateConverter.toDate(wm.isNull(_cursorIndexOfDt2) ? null : wm.getLong(_cursorIndexOfDt2)));
                // Text columns use getText after the same null guard; dt3 keeps its stored string
                // unchanged and, unlike dt2, goes through no date conversion.
                String _tmp_2;
                if (wm.isNull(_cursorIndexOfDt3)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = wm.getText(_cursorIndexOfDt3);
                }
                if (_tmp_2 == null) {
                    _item.setDt3(null);
                } else {
                    _item.setDt3(_tmp_2);
                }
                // file_kind, file_link, drive_name and the text columns after them are copied
                // verbatim; an empty string stays an empty string and only a NULL becomes null.
                String _tmp_3;
                if (wm.isNull(_cursorIndexOfFileKind)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = wm.getText(_cursorIndexOfFileKind);
                }
                if (_tmp_3 == null) {
                    _item.setFile_kind(null);
                } else {
                    _item.setFile_kind(_tmp_3);
                }
                String _tmp_4;
                if (wm.isNull(_cursorIndexOfFileLink)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = wm.getText(_cursorIndexOfFileLink);
                }
                if (_tmp_4 == null) {
                    _item.setFile_link(null);
                } else {
                    _item.setFile_link(_tmp_4);
                }
                String _tmp_5;
                if (wm.isNull(_cursorIndexOfDriveName)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = wm.getText(_cursorIndexOfDriveName);
                }
                if (_tmp_5 == null) {
                    _item.setDrive_name(null);
                } else {
                    _item.setDrive_name(_tmp_5);
                }
                String _tmp_6;
                if (wm.isNull(_cursorIndexOfDriveDisplayName)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = wm.getText(_cursorIndexOfDriveDisplayName);
                }
                if (_tmp_6 == null) {
                    _item.setDrive_display_name(null);
                } else {
                    _item.setDrive_display_name(_tmp_6);
                }
                // file_id is read as text, so whatever string is stored, digits included, reaches
                // the model unchanged and is never parsed as a number.
                String _tmp_7;
                if (wm.isNull(_cursorIndexOfFileId)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = wm.getText(_cursorIndexOfFileId);
                }
                if (_tmp_7 == null) {
                    _item.setFile_id(null);
                } else {
                    _item.setFile_id(_tmp_7);
                }
                String _tmp_8;
                if (wm.isNull(_cursorIndexOfFileName)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = wm.getText(_cursorIndexOfFileName);
                }
                if (_tmp_8 == null) {
                    _item.setFile_name(null);
                } else {
                    _item.setFile_name(_tmp_8);
                }
                // The MIME type is copied as stored; nothing here checks or normalises its form.
                String _tmp_9;
                if (wm.isNull(_cursorIndexOfFileMimeType)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = wm.getText(_cursorIndexOfFileMimeType);
                }
                if (_tmp_9 == null) {
                    _item.setFile_mimeType(null);
                } else {
                    _item.setFile_mimeType(_tmp_9);
                }
                String _tmp_10;
                if (wm.isNull(_cursorIndexOfType)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = wm.getText(_cursorIndexOfType);
                }
                if (_tmp_10 == null) {
                    _item.setType(null);
                } else {
                    _item.setType(_tmp_10);
                }
                String _tmp_11;
                // parent_id is the text column; the numeric mParentId is read separately further
                // down, and each is set on the model independently of the other.
                if (wm.isNull(_cursorIndexOfParentId)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = wm.getText(_cursorIndexOfParentId);
                }
                if (_tmp_11 == null) {
                    _item.setParent_id(null);
                } else {
                    _item.setParent_id(_tmp_11);
                }
                String _tmp_12;
                if (wm.isNull(_cursorIndexOfPlayUrl)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = wm.getText(_cursorIndexOfPlayUrl);
                }
                if (_tmp_12 == null) {
                    _item.setPlay_url(null);
                } else {
                    _item.setPlay_url(_tmp_12);
                }
                // file_ext is taken as stored and is not derived from file_name here.
                String _tmp_13;
                if (wm.isNull(_cursorIndexOfFileExt)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = wm.getText(_cursorIndexOfFileExt);
                }
                if (_tmp_13 == null) {
                    _item.setFile_ext(null);
                } else {
                    _item.setFile_ext(_tmp_13);
                }
                // root is stored as an integer and exposed as a tri-state Boolean: NULL gives
                // null, 0 gives false, and any other value gives true, so 1 and 2 both become
                // true.
                Integer _tmp_14;
                if (wm.isNull(_cursorIndexOfRoot)) {
                    _tmp_14 = null;
                } else {
                    // The long is narrowed to int before the zero test, so a stored 4294967296,
                    // whose low 32 bits are all zero, would come out as false.
                    _tmp_14 = (int) wm.getLong(_cursorIndexOfRoot);
                }
                Boolean _tmp_15;
                if (_tmp_14 == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _tmp_14 != 0;
                }
                _item.setRoot(_tmp_15);
                // size keeps the full 64-bit range because it is read with getLong and never cast,
                // so a value such as 5000000000 survives intact.
                Long _tmp_16;
                if (wm.isNull(_cursorIndexOfSize)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = wm.getLong(_cursorIndexOfSize);
                }
                if (_tmp_16 == null) {
                    _item.setSize(null);
                } else {
                    _item.setSize(_tmp_16);
                }
                // time goes through the same converter as dt2; the ternary maps NULL to null
                // before the call, so missing times and stored zero times reach toDate as
                // different inputs.
                _item.setTime(dateConverter.toDate(wm.isNull(_cursorIndexOfTime) ? null : wm.getLong(_cursorIndexOfTime)));
                String _tmp_17;
                if (wm.isNull(_cursorIndexOfMAlbum)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = wm.getText(_cursorIndexOfMAlbum);
                }
                if (_tmp_17 == null) {
                    _item.setMAlbum(null);
                } else {
                    _item.setMAlbum(_tmp_17);
                }
                // Integer columns are narrowed with an int cast after the null check, so NULL
                // becomes null and in-range values such as 17 stay 17.
                Integer _tmp_18;
                if (wm.isNull(_cursorIndexOfMAlbumID)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = (int) wm.getLong(_cursorIndexOfMAlbumID);
                }
                if (_tmp_18 == null) {
                    _item.setMAlbumID(null);
                } else {
                    _item.setMAlbumID(_tmp_18);
                }
                String _tmp_19;
                if (wm.isNull(_cursorIndexOfMAlbumArtist)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = wm.getText(_cursorIndexOfMAlbumArtist);
                }
                if (_tmp_19 == null) {
                    _item.setMAlbumArtist(null);
                } else {
                    _item.setMAlbumArtist(_tmp_19);
                }
                // This is the column the WHERE clause matched against the bound id, and NULL never
                // compares equal to a value in SQL, so for returned rows this branch always takes
                // the non-null path.
                Integer _tmp_20;
                if (wm.isNull(_cursorIndexOfMAlbumArtistID)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = (int) wm.getLong(_cursorIndexOfMAlbumArtistID);
                }
                if (_tmp_20 == null) {
                    _item.setMAlbumArtistID(null);
                } else {
                    _item.setMAlbumArtistID(_tmp_20);
                }
                String _tmp_21;
                if (wm.isNull(_cursorIndexOfMAuthor)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = wm.getText(_cursorIndexOfMAuthor);
                }
                if (_tmp_21 == null) {
                    _item.setMAuthor(null);
                } else {
                    _item.setMAuthor(_tmp_21);
                }
                String _tmp_22;
                if (wm.isNull(_cursorIndexOfMComposer)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = wm.getText(_cursorIndexOfMComposer);
                }
                if (_tmp_22 == null) {
                    _item.setMComposer(null);
                } else {
                    _item.setMComposer(_tmp_22);
                }
                String _tmp_23;
                if (wm.isNull(_cursorIndexOfMWriter)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = wm.getText(_cursorIndexOfMWriter);
                }
                if (_tmp_23 == null) {
                    _item.setMWriter(null);
                } else {
                    _item.setMWriter(_tmp_23);
                }
                String _tmp_24;
                if (wm.isNull(_cursorIndexOfMArtist)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = wm.getText(_cursorIndexOfMArtist);
                }
                if (_tmp_24 == null) {
                    _item.setMArtist(null);
                } else {
                    _item.setMArtist(_tmp_24);
                }
                Integer _tmp_25;
                if (wm.isNull(_cursorIndexOfMArtistID)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = (int) wm.getLong(_cursorIndexOfMArtistID);
                }
                if (_tmp_25 == null) {
                    _item.setMArtistID(null);
                } else {
                    _item.setMArtistID(_tmp_25);
                }
                Integer _tmp_26;
                if (wm.isNull(_cursorIndexOfMCloudId)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = (int) wm.getLong(_cursorIndexOfMCloudId);
                }
                if (_tmp_26 == null) {
                    _item.setMCloudId(null);
                } else {
                    _item.setMCloudId(_tmp_26);
                }
                String _tmp_27;
                if (wm.isNull(_cursorIndexOfMCloudName)) {
                    _tmp_27 = null;
                } else {
                    _tmp_27 = wm.getText(_cursorIndexOfMCloudName);
                }
                if (_tmp_27 == null) {
                    _item.setMCloudName(null);
                } else {
                    _item.setMCloudName(_tmp_27);
                }
                // bitrate and samplerate are read as text here; the numeric sampleRateInt and
                // bitrateInt columns are read separately near the end and set on the model
                // independently.
                String _tmp_28;
                if (wm.isNull(_cursorIndexOfBitrate)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = wm.getText(_cursorIndexOfBitrate);
                }
                if (_tmp_28 == null) {
                    _item.setBitrate(null);
                } else {
                    _item.setBitrate(_tmp_28);
                }
                String _tmp_29;
                if (wm.isNull(_cursorIndexOfSamplerate)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = wm.getText(_cursorIndexOfSamplerate);
                }
                if (_tmp_29 == null) {
                    _item.setSamplerate(null);
                } else {
                    _item.setSamplerate(_tmp_29);
                }
                Integer _tmp_30;
                if (wm.isNull(_cursorIndexOfDriveId)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = (int) wm.getLong(_cursorIndexOfDriveId);
                }
                if (_tmp_30 == null) {
                    _item.setDriveId(null);
                } else {
                    _item.setDriveId(_tmp_30);
                }
                // mDurationMs is a Long with no cast, so long durations keep their full value;
                // mDurationString below is a separate text column and is not computed from it.
                Long _tmp_31;
                if (wm.isNull(_cursorIndexOfMDurationMs)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = wm.getLong(_cursorIndexOfMDurationMs);
                }
                if (_tmp_31 == null) {
                    _item.setMDurationMs(null);
                } else {
                    _item.setMDurationMs(_tmp_31);
                }
                String _tmp_32;
                if (wm.isNull(_cursorIndexOfMDurationString)) {
                    _tmp_32 = null;
                } else {
                    _tmp_32 = wm.getText(_cursorIndexOfMDurationString);
                }
                if (_tmp_32 == null) {
                    _item.setMDurationString(null);
                } else {
                    _item.setMDurationString(_tmp_32);
                }
                // mGenre is a single text value copied as stored; any splitting of several genres
                // would happen elsewhere, not in this mapping.
                String _tmp_33;
                if (wm.isNull(_cursorIndexOfMGenre)) {
                    _tmp_33 = null;
                } else {
                    _tmp_33 = wm.getText(_cursorIndexOfMGenre);
                }
                if (_tmp_33 == null) {
                    _item.setMGenre(null);
                } else {
                    _item.setMGenre(_tmp_33);
                }
                Integer _tmp_34;
                if (wm.isNull(_cursorIndexOfColorId)) {
                    _tmp_34 = null;
                } else {
                    _tmp_34 = (int) wm.getLong(_cursorIndexOfColorId);
                }
                if (_tmp_34 == null) {
                    _item.setColor_id(null);
                } else {
                    _item.setColor_id(_tmp_34);
                }
                // Same tri-state flag mapping as root: NULL stays null rather than defaulting to
                // false, so code reading mIsDownloaded, mIsFolder or mIsUpdated must handle three
                // states.
                Integer _tmp_35;
                if (wm.isNull(_cursorIndexOfMIsDownloaded)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = (int) wm.getLong(_cursorIndexOfMIsDownloaded);
                }
                Boolean _tmp_36;
                if (_tmp_35 == null) {
                    _tmp_36 = null;
                } else {
                    _tmp_36 = _tmp_35 != 0;
                }
                _item.setMIsDownloaded(_tmp_36);
                Integer _tmp_37;
                if (wm.isNull(_cursorIndexOfMIsFolder)) {
                    _tmp_37 = null;
                } else {
                    _tmp_37 = (int) wm.getLong(_cursorIndexOfMIsFolder);
                }
                Boolean _tmp_38;
                if (_tmp_37 == null) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _tmp_37 != 0;
                }
                _item.setMIsFolder(_tmp_38);
                Integer _tmp_39;
                if (wm.isNull(_cursorIndexOfMIsUpdated)) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = (int) wm.getLong(_cursorIndexOfMIsUpdated);
                }
                Boolean _tmp_40;
                if (_tmp_39 == null) {
                    _tmp_40 = null;
                } else {
                    _tmp_40 = _tmp_39 != 0;
                }
                _item.setMIsUpdated(_tmp_40);
                // mParentId keeps the full 64-bit value, unlike the int-cast id columns such as
                // mAlbumID and mArtistID.
                Long _tmp_41;
                if (wm.isNull(_cursorIndexOfMParentId)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = wm.getLong(_cursorIndexOfMParentId);
                }
                if (_tmp_41 == null) {
                    _item.setMParentId(null);
                } else {
                    _item.setMParentId(_tmp_41);
                }
                String _tmp_42;
                if (wm.isNull(_cursorIndexOfMTitle)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = wm.getText(_cursorIndexOfMTitle);
                }
                if (_tmp_42 == null) {
                    _item.setMTitle(null);
                } else {
                    _item.setMTitle(_tmp_42);
                }

                // detectedfilesNumber and totalAudioFilesAmount are read as nullable counts; NULL
                // is kept as null instead of being turned into 0.
                Integer _tmp_43;
                if (wm.isNull(_cursorIndexOfDetectedfilesNumber)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = (int) wm.getLong(_cursorIndexOfDetectedfilesNumber);
                }
                if (_tmp_43 == null) {
                    _item.setDetectedfilesNumber(null);
                } else {
                    _item.setDetectedfilesNumber(_tmp_43);
                }
                Integer _tmp_44;
                if (wm.isNull(_cursorIndexOfTotalAudioFilesAmount)) {
                    _tmp_44 = null;
                } else {
                    _tmp_44 = (int) wm.getLong(_cursorIndexOfTotalAudioFilesAmount);
                }
                if (_tmp_44 == null) {
                    _item.setTotalAudioFilesAmount(null);
                } else {
                    _item.setTotalAudioFilesAmount(_tmp_44);
                }

                // username and password are text columns copied exactly as stored, with the same
                // null guard as the other text fields and no transformation applied here.
                String _tmp_45;
                if (wm.isNull(_cursorIndexOfUsername)) {
                    _tmp_45 = null;
                } else {
                    _tmp_45 = wm.getText(_cursorIndexOfUsername);
                }
                if (_tmp_45 == null) {
                    _item.setUsername(null);
                } else {
                    _item.setUsername(_tmp_45);
                }
                String _tmp_46;
                if (wm.isNull(_cursorIndexOfPassword)) {
                    _tmp_46 = null;
                } else {
                    _tmp_46 = wm.getText(_cursorIndexOfPassword);
                }
                if (_tmp_46 == null) {
                    _item.setPassword(null);
                } else {
                    _item.setPassword(_tmp_46);
                }
                String _tmp_47;
                if (wm.isNull(_cursorIndexOfThumbnailimageLink)) {
                    _tmp_47 = null;
                } else {
                    _tmp_47 = wm.getText(_cursorIndexOfThumbnailimageLink);
                }
                if (_tmp_47 == null) {
                    _item.setThumbnailimage_link(null);
                } else {
                    _item.setThumbnailimage_link(_tmp_47);
                }
                // expanded uses the same integer-to-Boolean mapping, so 0 gives false, any nonzero
                // value gives true, and NULL gives null.
                Integer _tmp_48;
                if (wm.isNull(_cursorIndexOfExpanded)) {
                    _tmp_48 = null;
                } else {
                    _tmp_48 = (int) wm.getLong(_cursorIndexOfExpanded);
                }
                Boolean _tmp_49;
                if (_tmp_48 == null) {
                    _tmp_49 = null;
                } else {
                    _tmp_49 = _tmp_48 != 0;
                }
                _item.setExpanded(_tmp_49);
                // track_deezer_id is read as a Long with no cast, while album_deezer_id and
                // artist_deezer_id below are narrowed to int, so only the track id keeps values
                // beyond the int range.
                Long _tmp_50;
                if (wm.isNull(_cursorIndexOfTrackDeezerId)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = wm.getLong(_cursorIndexOfTrackDeezerId);
                }
                if (_tmp_50 == null) {
                    _item.setTrack_deezer_id(null);
                } else {
                    _item.setTrack_deezer_id(_tmp_50);
                }
                Integer _tmp_51;
                if (wm.isNull(_cursorIndexOfAlbumDeezerId)) {
                    _tmp_51 = null;
                } else {
                    _tmp_51 = (int) wm.getLong(_cursorIndexOfAlbumDeezerId);
                }
                if (_tmp_51 == null) {
                    _item.setAlbum_deezer_id(null);
                } else {
                    _item.setAlbum_deezer_id(_tmp_51);
                }
                Integer _tmp_52;
                if (wm.isNull(_cursorIndexOfArtistDeezerId)) {
                    _tmp_52 = null;
                } else {
                    _tmp_52 = (int) wm.getLong(_cursorIndexOfArtistDeezerId);
                }
                if (_tmp_52 == null) {
                    _item.setArtist_deezer_id(null);
                } else {
                    _item.setArtist_deezer_id(_tmp_52);
                }
                Integer _tmp_53;
                if (wm.isNull(_cursorIndexOfMYear)) {
                    _tmp_53 = null;
                } else {
                    _tmp_53 = (int) wm.getLong(_cursorIndexOfMYear);
                }
                if (_tmp_53 == null) {
                    _item.setMYear(null);
                } else {
                    _item.setMYear(_tmp_53);
                }
                // trashed and explicitlyTrashed are mapped independently, each as its own
                // tri-state flag; nothing here makes one depend on the other.
                Integer _tmp_54;
                if (wm.isNull(_cursorIndexOfTrashed)) {
                    _tmp_54 = null;
                } else {
                    _tmp_54 = (int) wm.getLong(_cursorIndexOfTrashed);
                }
                Boolean _tmp_55;
                if (_tmp_54 == null) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = _tmp_54 != 0;
                }
                _item.setTrashed(_tmp_55);
                Integer _tmp_56;
                if (wm.isNull(_cursorIndexOfExplicitlyTrashed)) {
                    _tmp_56 = null;
                } else {
                    _tmp_56 = (int) wm.getLong(_cursorIndexOfExplicitlyTrashed);
                }
                Boolean _tmp_57;
                if (_tmp_56 == null) {
                    _tmp_57 = null;
                } else {
                    _tmp_57 = _tmp_56 != 0;
                }
                _item.setExplicitlyTrashed(_tmp_57);
                // track_number is a nullable Integer, so a row with no stored number reaches the
                // model as null rather than 0.
                Integer _tmp_58;
                if (wm.isNull(_cursorIndexOfTrackNumber)) {
                    _tmp_58 = null;
                } else {
                    _tmp_58 = (int) wm.getLong(_cursorIndexOfTrackNumber);
                }
                if (_tmp_58 == null) {
                    _item.setTrack_number(null);
                } else {
                    _item.setTrack_number(_tmp_58);
                }
                // start_position and end_position are independent nullable Longs; no ordering
                // between them is checked here, and either may be null while the other is set.
                Long _tmp_59;
                if (wm.isNull(_cursorIndexOfStartPosition)) {
                    _tmp_59 = null;
                } else {
                    _tmp_59 = wm.getLong(_cursorIndexOfStartPosition);
                }
                if (_tmp_59 == null) {
                    _item.setStart_position(null);
                } else {
                    _item.setStart_position(_tmp_59);
                }
                Long _tmp_60;
                if (wm.isNull(_cursorIndexOfEndPosition)) {
                    _tmp_60 = null;
                } else {
                    _tmp_60 = wm.getLong(_cursorIndexOfEndPosition);
                }
                if (_tmp_60 == null) {
                    _item.setEnd_position(null);
                } else {
                    _item.setEnd_position(_tmp_60);
                }

                // main_link is copied as stored text under the usual null guard.
                String _tmp_62;
                if (wm.isNull(_cursorIndexOfMainLink)) {
                    _tmp_62 = null;
                } else {
                    _tmp_62 = wm.getText(_cursorIndexOfMainLink);
                }
                if (_tmp_62 == null) {
                    _item.setMain_link(null);
                } else {
                    _item.setMain_link(_tmp_62);
                }
                // deviceMediaId and deviceFileId are nullable Longs read without a cast, so their
                // full 64-bit values are kept.
                Long _tmp_63;
                if (wm.isNull(_cursorIndexOfDeviceMediaId)) {
                    _tmp_63 = null;
                } else {
                    _tmp_63 = wm.getLong(_cursorIndexOfDeviceMediaId);
                }
                if (_tmp_63 == null) {
                    _item.setDeviceMediaId(null);
                } else {
                    _item.setDeviceMediaId(_tmp_63);
                }
                Long _tmp_64;
                if (wm.isNull(_cursorIndexOfDeviceFileId)) {
                    _tmp_64 = null;
                } else {
                    _tmp_64 = wm.getLong(_cursorIndexOfDeviceFileId);
                }
                if (_tmp_64 == null) {
                    _item.setDeviceFileId(null);
                } else {
                    _item.setDeviceFileId(_tmp_64);
                }
                // directory_type is read with no isNull check, and its raw text goes straight to
                // toDirectoryType, so that function receives whatever getText yields for this
                // column, including on a NULL row.
                String _tmp_65;
                _tmp_65 = wm.getText(_cursorIndexOfDirectoryType);
                _item.setDirectoryType(toDirectoryType(_tmp_65));
                // last_seen_timestamp is read into a primitive long with no null check, so the
                // model always receives a number rather than null for this field and it goes
                // through no date conversion.
                long _tmp_67;
                _tmp_67 = wm.getLong(_cursorIndexOfLastSeenTimestamp);
                _item.setLastSeenTimestamp(_tmp_67);
                Integer _tmp_68;
                if (wm.isNull(_cursorIndexOfSampleRateInt)) {
                    _tmp_68 = null;
                } else {
                    _tmp_68 = (int) wm.getLong(_cursorIndexOfSampleRateInt);
                }
                if (_tmp_68 == null) {
                    _item.setSampleRateInt(null);
                } else {
                    _item.setSampleRateInt(_tmp_68);
                }
                // bitrateInt follows the same nullable int pattern as sampleRateInt; both are
                // separate from the text bitrate and samplerate columns read earlier.
                Integer _tmp_69;
                if (wm.isNull(_cursorIndexOfBitrateInt)) {
                    _tmp_69 = null;
                } else {
                    _tmp_69 = (int) wm.getLong(_cursorIndexOfBitrateInt);
                }
                if (_tmp_69 == null) {
                    _item.setBitrateInt(null);
                } else {
                    _item.setBitrateInt(_tmp_69);
                }
                String _tmp_70;
                if (wm.isNull(_cursorIndexOfFormat)) {
                    _tmp_70 = null;
                } else {
                    _tmp_70 = wm.getText(_cursorIndexOfFormat);
                }
                if (_tmp_70 == null) {
                    _item.setFormat(null);
                } else {
                    _item.setFormat(_tmp_70);
                }
                // sub_dir_count and audio_file_count are nullable counts, kept as null when
                // missing rather than defaulted to 0.
                Integer _tmp_71;
                if (wm.isNull(_cursorIndexOfSubDirCount)) {
                    _tmp_71 = null;
                } else {
                    _tmp_71 = (int) wm.getLong(_cursorIndexOfSubDirCount);
                }
                if (_tmp_71 == null) {
                    _item.setSubDirCount(null);
                } else {
                    _item.setSubDirCount(_tmp_71);
                }
                Integer _tmp_72;
                if (wm.isNull(_cursorIndexOfAudioFileCount)) {
                    _tmp_72 = null;
                } else {
                    _tmp_72 = (int) wm.getLong(_cursorIndexOfAudioFileCount);
                }
                if (_tmp_72 == null) {
                    _item.setAudioFileCount(null);
                } else {
                    _item.setAudioFileCount(_tmp_72);
                }

                // rating reuses the _tmp local from fId, which is harmless because fId was already
                // handed to its setter; like fId it is read without a null check and narrowed to
                // int.
                _tmp = (int) wm.getLong(_cursorIndexOfRating);
                _item.setRating(_tmp);
                // mLastModifiedDate stays a raw nullable Long and does not pass through the
                // converter, unlike time and dt2.
                Long _tmp_74;
                if (wm.isNull(_cursorIndexOfMLastModifiedDate)) {
                    _tmp_74 = null;
                } else {
                    _tmp_74 = wm.getLong(_cursorIndexOfMLastModifiedDate);
                }
                if (_tmp_74 == null) {
                    _item.setMLastModifiedDate(null);
                } else {
                    _item.setMLastModifiedDate(_tmp_74);
                }
                // The row is appended only after every column has been copied, so a read that
                // throws mid-row never leaves a partly filled model in the list; the exception
                // leaves through the finally block instead.
                _result.add(_item);
            }
            // Returned from inside the try, so the finally below still runs and closes the cursor
            // before the caller gets the list; every element was fully built from its row before
            // that close.
            return _result;
        } finally {
            // Runs on every exit path after a successful prepare, normal return or exception, so
            // the prepared statement is closed exactly once per call.
            wm.close();
        }
    }
}
