/*
 * Runs one prepared SQL statement and turns every result row into a FileViewModel, returning them
 * in the order the rows are produced. The static loader is given the dao instance as an argument
 * and uses only its DateConverter, for the two columns that go through toDate. Integer arguments
 * from the list fill the leading parameter positions, and the optional Integer fills the two
 * positions right after them. Column positions are looked up by name once, then reused for every
 * row. Flag columns become Booleans, and the statement is always closed before the list is
 * returned or an error leaves.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is public and final, so other code reads them directly; the loader is static and
 * reaches this state through its fileDao parameter instead of this.
 */
public final class FileDao {
    /**
     * Created once with the dao, so every call that maps rows for this dao shares the same
     * converter instance.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final KC __insertAdapterOfFile;
    public final fM0 __updateAdapterOfFile;
    public final KC __secondInsertAdapter;
    public final fM0 __secondUpdateAdapter;

    // Runs the query with the given id arguments and maps each row to a FileViewModel.
    public static final ArrayList loadFileViewModels(String str, List list, int i, Integer num, FileDao fileDao, QM0 sQLiteConnection) {
        // Every Throwable raised inside, checked or not, is caught below and passed to rethrow$,
        // and its result is thrown, which is why the method declares no throws clause.
        try {
            // Copied to a local once so the per-row code for dt2 and time does not reach through
            // fileDao on every row.
            DateConverter dateConverter = fileDao.__dateConverter;
            q10.l(sQLiteConnection, "_connection");
            // The statement for the query text str is what every later step binds to, reads from
            // and finally closes; nothing past this point uses the connection again.
            WM0 _stmt = sQLiteConnection.A0(str);
            // Declared outside the inner try so it is still in scope after the finally block,
            // where it is returned.
            ArrayList arrayList;
            try {
                Iterator it = list.iterator();
                // Parameter positions start at 1, and each list element takes the next one, so a
                // list [5, 7] fills positions 1 and 2 in list order.
                int _argIndex = 1;
                while (it.hasNext()) {
                    // Each element is cast to Number and narrowed with intValue, so a Long 9
                    // becomes 9. A null element throws NullPointerException, and a non-Number
                    // element throws ClassCastException.
                    _stmt.h(_argIndex, ((Number) it.next()).intValue());
                    _argIndex++;
                }
                // The positions for num are placed right after the list values, which assumes i
                // equals the list size. With list [5, 7] and i = 2, num goes to positions 3 and 4;
                // a different i would overwrite a list value or leave a gap.
                int i2 = i + 1;
                // The same null test runs for both positions, so they always get the same
                // treatment: both take the d branch when num is null, and both take h with num's
                // int value otherwise.
                if (num == null) {
                    _stmt.d(i2);
                } else {
                    _stmt.h(i2, num.intValue());
                }
                // Second copy of num, at i + 2; with i = 2 that is position 4.
                int i3 = i + 2;
                if (num == null) {
                    _stmt.d(i3);
                } else {
                    _stmt.h(i3, num.intValue());
                }
                // All sixty-eight column positions are found by name before any row is read, so
                // the loop below only uses the stored ints and repeats no name lookups.
                int _colIndex = H61.q(_stmt, "fId");
                int _colIndex2 = H61.q(_stmt, "dt1");
                int _colIndex3 = H61.q(_stmt, "dt2");
                int _colIndex4 = H61.q(_stmt, "dt3");
                int _colIndex5 = H61.q(_stmt, "file_kind");
                int _colIndex6 = H61.q(_stmt, "file_link");
                int _colIndex7 = H61.q(_stmt, "drive_name");
                int _colIndex8 = H61.q(_stmt, "drive_display_name");
                int _colIndex9 = H61.q(_stmt, "file_id");
                int _colIndex10 = H61.q(_stmt, "file_name");
                int _cursorIndexOfFileMimeType = H61.q(_stmt, "file_mimeType");
                int _colIndex11 = H61.q(_stmt, "type");
                int _colIndex12 = H61.q(_stmt, "parent_id");
                int _colIndex13 = H61.q(_stmt, "play_url");
                int _colIndex14 = H61.q(_stmt, "file_ext");
                int _colIndex15 = H61.q(_stmt, "root");
                int _colIndex16 = H61.q(_stmt, "size");
                int _colIndex17 = H61.q(_stmt, "time");
                int _colIndex18 = H61.q(_stmt, "mAlbum");
                int _colIndex19 = H61.q(_stmt, "mAlbumID");
                int _colIndex20 = H61.q(_stmt, "mAlbumArtist");
                int _colIndex21 = H61.q(_stmt, "mAlbumArtistID");
                int _colIndex22 = H61.q(_stmt, "mAuthor");
                int _colIndex23 = H61.q(_stmt, "mComposer");
                int _colIndex24 = H61.q(_stmt, "mWriter");
                int _colIndex25 = H61.q(_stmt, "mArtist");
                int _colIndex26 = H61.q(_stmt, "mArtistID");
                int _colIndex27 = H61.q(_stmt, "mCloudId");
                int _colIndex28 = H61.q(_stmt, "mCloudName");
                int _colIndex29 = H61.q(_stmt, "bitrate");
                int _colIndex30 = H61.q(_stmt, "samplerate");
                int _colIndex31 = H61.q(_stmt, "driveId");
                int _colIndex32 = H61.q(_stmt, "mDurationMs");
                int _colIndex33 = H61.q(_stmt, "mDurationString");
                int _colIndex34 = H61.q(_stmt, "mGenre");
                int _colIndex35 = H61.q(_stmt, "color_id");
                int _colIndex36 = H61.q(_stmt, "mIsDownloaded");
                int _colIndex37 = H61.q(_stmt, "mIsFolder");
                int _colIndex38 = H61.q(_stmt, "mIsUpdated");
                int _colIndex39 = H61.q(_stmt, "mParentId");
                int _colIndex40 = H61.q(_stmt, "mTitle");
                int _colIndex41 = H61.q(_stmt, "detectedfilesNumber");
                int _colIndex42 = H61.q(_stmt, "totalAudioFilesAmount");
                int _colIndex43 = H61.q(_stmt, "username");
                int _colIndex44 = H61.q(_stmt, "password");
                int _colIndex45 = H61.q(_stmt, "thumbnailimage_link");
                int _colIndex46 = H61.q(_stmt, "expanded");
                int _colIndex47 = H61.q(_stmt, "track_deezer_id");
                int _colIndex48 = H61.q(_stmt, "album_deezer_id");
                int _colIndex49 = H61.q(_stmt, "artist_deezer_id");
                int _colIndex50 = H61.q(_stmt, "mYear");
                int _colIndex51 = H61.q(_stmt, "trashed");
                int _colIndex52 = H61.q(_stmt, "explicitlyTrashed");
                int _colIndex53 = H61.q(_stmt, "track_number");
                int _colIndex54 = H61.q(_stmt, "start_position");
                int _colIndex55 = H61.q(_stmt, "end_position");
                int _colIndex56 = H61.q(_stmt, "main_link");
                int _colIndex57 = H61.q(_stmt, "deviceMediaId");
                int _colIndex58 = H61.q(_stmt, "deviceFileId");
                int _colIndex59 = H61.q(_stmt, "directory_type");
                int _colIndex60 = H61.q(_stmt, "last_seen_timestamp");
                int _colIndex61 = H61.q(_stmt, "sampleRateInt");
                int _colIndex62 = H61.q(_stmt, "bitrateInt");
                int _colIndex63 = H61.q(_stmt, "format");
                int _colIndex64 = H61.q(_stmt, "sub_dir_count");
                int _colIndex65 = H61.q(_stmt, "audio_file_count");
                int _colIndex66 = H61.q(_stmt, "rating");
                int _colIndex67 = H61.q(_stmt, "mLastModifiedDate");
                // The list is created only after all lookups succeed; a failure before this point
                // propagates with no partial list.
                arrayList = new ArrayList<>();
                // One pass per row while o0 returns true; if it returns false at once, the loop
                // body never runs and an empty list is returned.
                while (_stmt.o0()) {
                    // A new item per row, so no two list entries share a FileViewModel instance.
                    FileViewModel _item = new FileViewModel();
                    // fId has no null branch and is narrowed with an int cast, so whatever Y
                    // returns for that column is set directly.
                    _item.setFId((int) _stmt.Y(_colIndex));
                    // When l0 is true for a column the setter gets null, otherwise the value read
                    // from that column; this two-way branch is repeated for most columns below.
                    if (_stmt.l0(_colIndex2)) {
                        _item.setDt1(null);
                    } else {
                        // dt1 keeps the raw numeric value, while dt2 and time just below go
                        // through the DateConverter.
                        _item.setDt1(_stmt.Y(_colIndex2));
                    }
                    // dt2 always reaches toDate, with null when l0 is true and a boxed Long
                    // otherwise, so the converter alone decides what the item receives for a
                    // missing value.
                    _item.setDt2(dateConverter.toDate(_stmt.l0(_colIndex3) ? null : Long.valueOf(_stmt.Y(_colIndex3))));
                    if (_stmt.l0(_colIndex4)) {
                        _item.setDt3(null);
                    } else {
                        // dt3 is filled with s rather than Y, unlike dt1 and dt2.
                        _item.setDt3(_stmt.s(_colIndex4));
                    }
                    // From file_kind through file_ext, each column is read with s under the same
                    // null-or-value branch.
                    if (_stmt.l0(_colIndex5)) {
                        _item.setFile_kind(null);
                    } else {
                        _item.setFile_kind(_stmt.s(_colIndex5));
                    }
                    if (_stmt.l0(_colIndex6)) {
                        _item.setFile_link(null);
                    } else {
                        _item.setFile_link(_stmt.s(_colIndex6));
                    }
                    if (_stmt.l0(_colIndex7)) {
                        _item.setDrive_name(null);
                    } else {
                        _item.setDrive_name(_stmt.s(_colIndex7));
                    }
                    if (_stmt.l0(_colIndex8)) {
                        _item.setDrive_display_name(null);
                    } else {
                        _item.setDrive_display_name(_stmt.s(_colIndex8));
                    }
                    if (_stmt.l0(_colIndex9)) {
                        _item.setFile_id(null);
                    } else {
                        _item.setFile_id(_stmt.s(_colIndex9));
                    }
                    if (_stmt.l0(_colIndex10)) {
                        _item.setFile_name(null);
                    } else {
                        _item.setFile_name(_stmt.s(_colIndex10));
                    }
                    if (_stmt.l0(_cursorIndexOfFileMimeType)) {
                        _item.setFile_mimeType(null);
                    } else {
                        _item.setFile_mimeType(_stmt.s(_cursorIndexOfFileMimeType));
                    }
                    if (_stmt.l0(_colIndex11)) {
                        _item.setType(null);
                    } else {
                        _item.setType(_stmt.s(_colIndex11));
                    }
                    if (_stmt.l0(_colIndex12)) {
                        _item.setParent_id(null);
                    } else {
                        _item.setParent_id(_stmt.s(_colIndex12));
                    }
                    if (_stmt.l0(_colIndex13)) {
                        _item.setPlay_url(null);
                    } else {
                        _item.setPlay_url(_stmt.s(_colIndex13));
                    }
                    if (_stmt.l0(_colIndex14)) {
                        _item.setFile_ext(null);
                    } else {
                        _item.setFile_ext(_stmt.s(_colIndex14));
                    }
                    // Integer columns stored as flags map to Boolean, null staying null
                    Number rootFlag;
                    // A flag is first read as an int or left null, then turned into a Boolean: 0
                    // gives FALSE, 2 or any other nonzero value gives TRUE, and the l0 case gives
                    // null.
                    if (_stmt.l0(_colIndex15)) {
                        rootFlag = null;
                    } else {
                        rootFlag = (int) _stmt.Y(_colIndex15);
                    }
                    _item.setRoot(rootFlag != null ? Boolean.valueOf(rootFlag.intValue() != 0) : null);
                    if (_stmt.l0(_colIndex16)) {
                        _item.setSize(null);
                    } else {
                        // size is passed on as read, without the int cast used for mAlbumID and
                        // the other id columns.
                        _item.setSize(_stmt.Y(_colIndex16));
                    }
                    // time is handled exactly like dt2: null or a boxed Long is always handed to
                    // toDate.
                    _item.setTime(dateConverter.toDate(_stmt.l0(_colIndex17) ? null : Long.valueOf(_stmt.Y(_colIndex17))));
                    if (_stmt.l0(_colIndex18)) {
                        _item.setMAlbum(null);
                    } else {
                        _item.setMAlbum(_stmt.s(_colIndex18));
                    }
                    if (_stmt.l0(_colIndex19)) {
                        _item.setMAlbumID(null);
                    } else {
                        // The int cast narrows the value read, so only values inside the int range
                        // arrive unchanged.
                        _item.setMAlbumID((int) _stmt.Y(_colIndex19));
                    }
                    if (_stmt.l0(_colIndex20)) {
                        _item.setMAlbumArtist(null);
                    } else {
                        _item.setMAlbumArtist(_stmt.s(_colIndex20));
                    }
                    if (_stmt.l0(_colIndex21)) {
                        _item.setMAlbumArtistID(null);
                    } else {
                        _item.setMAlbumArtistID((int) _stmt.Y(_colIndex21));
                    }
                    if (_stmt.l0(_colIndex22)) {
                        _item.setMAuthor(null);
                    } else {
                        _item.setMAuthor(_stmt.s(_colIndex22));
                    }
                    if (_stmt.l0(_colIndex23)) {
                        _item.setMComposer(null);
                    } else {
                        _item.setMComposer(_stmt.s(_colIndex23));
                    }
                    if (_stmt.l0(_colIndex24)) {
                        _item.setMWriter(null);
                    } else {
                        _item.setMWriter(_stmt.s(_colIndex24));
                    }
                    if (_stmt.l0(_colIndex25)) {
                        _item.setMArtist(null);
                    } else {
                        _item.setMArtist(_stmt.s(_colIndex25));
                    }
                    if (_stmt.l0(_colIndex26)) {
                        _item.setMArtistID(null);
                    } else {
                        // mArtistID and mCloudId are narrowed to int, like mAlbumID and
                        // mAlbumArtistID.
                        _item.setMArtistID((int) _stmt.Y(_colIndex26));
                    }
                    if (_stmt.l0(_colIndex27)) {
                        _item.setMCloudId(null);
                    } else {
                        _item.setMCloudId((int) _stmt.Y(_colIndex27));
                    }
                    if (_stmt.l0(_colIndex28)) {
                        _item.setMCloudName(null);
                    } else {
                        _item.setMCloudName(_stmt.s(_colIndex28));
                    }
                    if (_stmt.l0(_colIndex29)) {
                        _item.setBitrate(null);
                    } else {
                        _item.setBitrate(_stmt.s(_colIndex29));
                    }
                    if (_stmt.l0(_colIndex30)) {
                        _item.setSamplerate(null);
                    } else {
                        _item.setSamplerate(_stmt.s(_colIndex30));
                    }
                    if (_stmt.l0(_colIndex31)) {
                        _item.setDriveId(null);
                    } else {
                        // driveId is narrowed to int; the related drive_name and
                        // drive_display_name above are read with s.
                        _item.setDriveId((int) _stmt.Y(_colIndex31));
                    }
                    if (_stmt.l0(_colIndex32)) {
                        _item.setMDurationMs(null);
                    } else {
                        // mDurationMs is not narrowed, so long durations keep their full value;
                        // mDurationString below is read separately, and the two are not reconciled
                        // here.
                        _item.setMDurationMs(_stmt.Y(_colIndex32));
                    }
                    if (_stmt.l0(_colIndex33)) {
                        _item.setMDurationString(null);
                    } else {
                        _item.setMDurationString(_stmt.s(_colIndex33));
                    }
                    if (_stmt.l0(_colIndex34)) {
                        _item.setMGenre(null);
                    } else {
                        _item.setMGenre(_stmt.s(_colIndex34));
                    }
                    if (_stmt.l0(_colIndex35)) {
                        _item.setColor_id(null);
                    } else {
                        _item.setColor_id((int) _stmt.Y(_colIndex35));
                    }
                    Number downloadedFlag;
                    if (_stmt.l0(_colIndex36)) {
                        downloadedFlag = null;
                    } else {
                        downloadedFlag = (int) _stmt.Y(_colIndex36);
                    }
                    // Same rule as root: zero gives FALSE, nonzero gives TRUE, and the l0 case
                    // gives null.
                    _item.setMIsDownloaded(downloadedFlag != null ? Boolean.valueOf(downloadedFlag.intValue() != 0) : null);
                    Number folderFlag;
                    if (_stmt.l0(_colIndex37)) {
                        folderFlag = null;
                    } else {
                        folderFlag = (int) _stmt.Y(_colIndex37);
                    }
                    // mIsFolder uses the same flag rule, independent of the type and file_kind
                    // strings read earlier.
                    _item.setMIsFolder(folderFlag != null ? Boolean.valueOf(folderFlag.intValue() != 0) : null);
                    Number updatedFlag;
                    if (_stmt.l0(_colIndex38)) {
                        updatedFlag = null;
                    } else {
                        updatedFlag = (int) _stmt.Y(_colIndex38);
                    }
                    // mIsUpdated follows the same three-way flag mapping.
                    _item.setMIsUpdated(updatedFlag != null ? Boolean.valueOf(updatedFlag.intValue() != 0) : null);
                    if (_stmt.l0(_colIndex39)) {
                        _item.setMParentId(null);
                    } else {
                        // mParentId keeps the numeric value unnarrowed, while parent_id earlier is
                        // read with s; both end up on the item.
                        _item.setMParentId(_stmt.Y(_colIndex39));
                    }
                    if (_stmt.l0(_colIndex40)) {
                        _item.setMTitle(null);
                    } else {
                        _item.setMTitle(_stmt.s(_colIndex40));
                    }
                    if (_stmt.l0(_colIndex41)) {
                        _item.setDetectedfilesNumber(null);
                    } else {
                        // The two count columns are narrowed to int, each with its own null
                        // branch.
                        _item.setDetectedfilesNumber((int) _stmt.Y(_colIndex41));
                    }
                    if (_stmt.l0(_colIndex42)) {
                        _item.setTotalAudioFilesAmount(null);
                    } else {
                        _item.setTotalAudioFilesAmount((int) _stmt.Y(_colIndex42));
                    }
                    if (_stmt.l0(_colIndex43)) {
                        _item.setUsername(null);
                    } else {
                        _item.setUsername(_stmt.s(_colIndex43));
                    }
                    if (_stmt.l0(_colIndex44)) {
                        _item.setPassword(null);
                    } else {
                        _item.setPassword(_stmt.s(_colIndex44));
                    }
                    if (_stmt.l0(_colIndex45)) {
                        _item.setThumbnailimage_link(null);
                    } else {
                        _item.setThumbnailimage_link(_stmt.s(_colIndex45));
                    }
                    Number expandedFlag;
                    if (_stmt.l0(_colIndex46)) {
                        expandedFlag = null;
                    } else {
                        expandedFlag = (int) _stmt.Y(_colIndex46);
                    }
                    // expanded uses the same flag mapping, so a row with 1 gives TRUE.
                    _item.setExpanded(expandedFlag != null ? Boolean.valueOf(expandedFlag.intValue() != 0) : null);
                    if (_stmt.l0(_colIndex47)) {
                        _item.setTrack_deezer_id(null);
                    } else {
                        // track_deezer_id is not narrowed, while the album and artist ids below
                        // are cast to int.
                        _item.setTrack_deezer_id(_stmt.Y(_colIndex47));
                    }
                    if (_stmt.l0(_colIndex48)) {
                        _item.setAlbum_deezer_id(null);
                    } else {
                        _item.setAlbum_deezer_id((int) _stmt.Y(_colIndex48));
                    }
                    if (_stmt.l0(_colIndex49)) {
                        _item.setArtist_deezer_id(null);
                    } else {
                        _item.setArtist_deezer_id((int) _stmt.Y(_colIndex49));
                    }
                    if (_stmt.l0(_colIndex50)) {
                        _item.setMYear(null);
                    } else {
                        _item.setMYear((int) _stmt.Y(_colIndex50));
                    }
                    Number trashedFlag;
                    if (_stmt.l0(_colIndex51)) {
                        trashedFlag = null;
                    } else {
                        trashedFlag = (int) _stmt.Y(_colIndex51);
                    }
                    // trashed and explicitlyTrashed are read independently, so a row can give any
                    // combination of TRUE, FALSE and null for the two.
                    _item.setTrashed(trashedFlag != null ? Boolean.valueOf(trashedFlag.intValue() != 0) : null);
                    Number explicitlyTrashedFlag;
                    if (_stmt.l0(_colIndex52)) {
                        explicitlyTrashedFlag = null;
                    } else {
                        explicitlyTrashedFlag = (int) _stmt.Y(_colIndex52);
                    }
                    _item.setExplicitlyTrashed(explicitlyTrashedFlag != null ? Boolean.valueOf(explicitlyTrashedFlag.intValue() != 0) : null);
                    if (_stmt.l0(_colIndex53)) {
                        _item.setTrack_number(null);
                    } else {
                        _item.setTrack_number((int) _stmt.Y(_colIndex53));
                    }
                    if (_stmt.l0(_colIndex54)) {
                        _item.setStart_position(null);
                    } else {
                        // start_position and end_position are passed on as read, with no check
                        // that start comes before end.
                        _item.setStart_position(_stmt.Y(_colIndex54));
                    }
                    if (_stmt.l0(_colIndex55)) {
                        _item.setEnd_position(null);
                    } else {
                        _item.setEnd_position(_stmt.Y(_colIndex55));
                    }
                    if (_stmt.l0(_colIndex56)) {
                        _item.setMain_link(null);
                    } else {
                        _item.setMain_link(_stmt.s(_colIndex56));
                    }
                    if (_stmt.l0(_colIndex57)) {
                        _item.setDeviceMediaId(null);
                    } else {
                        // deviceMediaId and deviceFileId both keep the unnarrowed numeric value.
                        _item.setDeviceMediaId(_stmt.Y(_colIndex57));
                    }
                    if (_stmt.l0(_colIndex58)) {
                        _item.setDeviceFileId(null);
                    } else {
                        _item.setDeviceFileId(_stmt.Y(_colIndex58));
                    }
                    // directory_type has no null branch: whatever s returns goes straight to
                    // toDirectoryType, and its result is set on the item.
                    _item.setDirectoryType(toDirectoryType(_stmt.s(_colIndex59)));
                    // last_seen_timestamp is also read with no null branch and set unnarrowed.
                    _item.setLastSeenTimestamp(_stmt.Y(_colIndex60));
                    if (_stmt.l0(_colIndex61)) {
                        _item.setSampleRateInt(null);
                    } else {
                        // The two numeric audio columns are narrowed to int, separate from the
                        // bitrate and samplerate values read with s earlier.
                        _item.setSampleRateInt((int) _stmt.Y(_colIndex61));
                    }
                    if (_stmt.l0(_colIndex62)) {
                        _item.setBitrateInt(null);
                    } else {
                        _item.setBitrateInt((int) _stmt.Y(_colIndex62));
                    }
                    if (_stmt.l0(_colIndex63)) {
                        _item.setFormat(null);
                    } else {
                        _item.setFormat(_stmt.s(_colIndex63));
                    }
                    if (_stmt.l0(_colIndex64)) {
                        _item.setSubDirCount(null);
                    } else {
                        // Both count columns are narrowed to int and may be null independently.
                        _item.setSubDirCount((int) _stmt.Y(_colIndex64));
                    }
                    if (_stmt.l0(_colIndex65)) {
                        _item.setAudioFileCount(null);
                    } else {
                        _item.setAudioFileCount((int) _stmt.Y(_colIndex65));
                    }
                    // rating is read with no null branch and narrowed to int.
                    _item.setRating((int) _stmt.Y(_colIndex66));
                    if (_stmt.l0(_colIndex67)) {
                        _item.setMLastModifiedDate(null);
                    } else {
                        // mLastModifiedDate keeps the raw numeric value and does not go through
                        // the DateConverter.
                        _item.setMLastModifiedDate(_stmt.Y(_colIndex67));
                    }
                    // Items are appended as rows are produced, so list order follows the
                    // statement's row order.
                    arrayList.add(_item);
                }
            } finally {
                // Runs on both normal and failing paths, so the statement is closed before the
                // return below or before the error reaches the outer catch.
                _stmt.close();
            }
            // The list holds one entry per row read; with no rows it is empty, never null.
            return arrayList;
        } catch (Throwable undeclared$) {
            // The exception from any step, including a failure from close, ends here and is thrown
            // as whatever rethrow$ returns.
            throw rethrow$(undeclared$);
        }
    }
}
