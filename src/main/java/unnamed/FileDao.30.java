/*
 * Reads the rows of the Files table that belong to one album on one drive, leaving out directory
 * rows, and turns each row into a FileViewModel. The static query takes the dao only to borrow its
 * DateConverter. It prepares a statement on a connection the caller supplies, binds the album and
 * drive id, and looks up every column's position once by name. It then steps through the rows,
 * copying each column into a new model; nullable columns stay null, integer flags become Boolean,
 * and two timestamp columns pass through the converter. The statement is always closed before the
 * method returns or throws, but the connection is left open for the caller.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Holds the converter and database handles for this table. The row mapping in queryFilesByAlbum
 * reads only the converter from an instance; it gets the connection from its caller.
 */
public final class FileDao {
    /**
     * One converter per dao. Every row mapped by queryFilesByAlbum through this dao uses it for
     * the dt2 and time columns.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final AppDatabase __db;
    public final MediaEntityInsertionAdapter fileQueries;
    public final AppDatabase cacheDatabase;

    /**
     * Returns a new raw ArrayList of FileViewModel, in the order the statement yields the rows.
     * When nothing matches, the list is empty rather than null. The dao must be non-null because
     * its converter is read before anything else. The connection must already be open, and this
     * method never closes it. For example, driveId 3 and album "Blue" return every row whose
     * mAlbum is "Blue" and whose driveId is 3, unless its file_kind is DIR.
     */
    public static final ArrayList queryFilesByAlbum(int driveId, FileDao dao, SQLiteConnection connection, final String album) {
        try {
            // The converter is read into a local once, before the loop, so each row reuses the
            // same instance and does not go back through the dao.
            final DateConverter dateConverter = dao.__dateConverter;
            // The NOCASE collation is attached to the "DIR" operand, so it governs only the
            // file_kind comparison: "dir" and "Dir" are excluded just like "DIR". mAlbum is
            // compared with the column's own collation. A row whose file_kind is NULL is also left
            // out, because NULL <> 'DIR' is not true in SQL.
            final String sql = "SELECT * FROM Files WHERE mAlbum=? and driveId=? and file_kind <> \"DIR\" COLLATE NOCASE";
            // Preparing happens outside the inner try, so a failure here skips the finally block,
            // because there is no statement to close yet. The outer catch still receives that
            // failure.
            final SQLiteStatement statement = connection.prepare(sql);

            // Everything from binding to building the list sits in this try, so the statement is
            // closed on a normal return and on any exception thrown while stepping or mapping.
            try {
                // Binding indexes are 1-based and follow the order of the placeholders: the first
                // ? is mAlbum and the second is driveId. Swapping them would compare the album
                // text against driveId and return nothing useful.
                statement.bindText(1, album);
                statement.bindLong(2, driveId);
                // Each column position is looked up once, before the loop, and reused for every
                // row. The value returned for each name is what the getters below receive as their
                // index, so a name here must match the table's column name exactly.
                final int cursorColumnOrZero = H61.q(statement, "fId");
                final int cursorColumnOrZero1 = H61.q(statement, "dt1");
                final int cursorColumnOrZero2 = H61.q(statement, "dt2");
                final int cursorColumnOrZero3 = H61.q(statement, "dt3");
                final int cursorColumnOrZero4 = H61.q(statement, "file_kind");
                final int cursorColumnOrZero5 = H61.q(statement, "file_link");
                final int cursorColumnOrZero6 = H61.q(statement, "drive_name");
                final int cursorColumnOrZero7 = H61.q(statement, "drive_display_name");
                final int cursorColumnOrZero8 = H61.q(statement, "file_id");
                final int cursorColumnOrZero9 = H61.q(statement, "file_name");
                final int cursorColumnOrZero10 = H61.q(statement, "file_mimeType");
                final int cursorColumnOrZero11 = H61.q(statement, "type");
                final int cursorColumnOrZero12 = H61.q(statement, "parent_id");
                final int cursorColumnOrZero13 = H61.q(statement, "play_url");
                final int cursorColumnOrZero14 = H61.q(statement, "file_ext");
                final int cursorColumnOrZero15 = H61.q(statement, "root");
                final int cursorColumnOrZero16 = H61.q(statement, "size");
                final int cursorColumnOrZero17 = H61.q(statement, "time");
                final int cursorColumnOrZero18 = H61.q(statement, "mAlbum");
                final int cursorColumnOrZero19 = H61.q(statement, "mAlbumID");
                final int cursorColumnOrZero20 = H61.q(statement, "mAlbumArtist");
                final int cursorColumnOrZero21 = H61.q(statement, "mAlbumArtistID");
                final int cursorColumnOrZero22 = H61.q(statement, "mAuthor");
                final int cursorColumnOrZero23 = H61.q(statement, "mComposer");
                final int cursorColumnOrZero24 = H61.q(statement, "mWriter");
                final int cursorColumnOrZero25 = H61.q(statement, "mArtist");
                final int cursorColumnOrZero26 = H61.q(statement, "mArtistID");
                final int cursorColumnOrZero27 = H61.q(statement, "mCloudId");
                final int cursorColumnOrZero28 = H61.q(statement, "mCloudName");
                final int cursorColumnOrZero29 = H61.q(statement, "bitrate");
                final int cursorColumnOrZero30 = H61.q(statement, "samplerate");
                final int cursorColumnOrZero31 = H61.q(statement, "driveId");
                final int cursorColumnOrZero32 = H61.q(statement, "mDurationMs");
                final int cursorColumnOrZero33 = H61.q(statement, "mDurationString");
                final int cursorColumnOrZero34 = H61.q(statement, "mGenre");
                final int cursorColumnOrZero35 = H61.q(statement, "color_id");
                final int cursorColumnOrZero36 = H61.q(statement, "mIsDownloaded");
                final int cursorColumnOrZero37 = H61.q(statement, "mIsFolder");
                final int cursorColumnOrZero38 = H61.q(statement, "mIsUpdated");
                final int cursorColumnOrZero39 = H61.q(statement, "mParentId");
                final int cursorColumnOrZero40 = H61.q(statement, "mTitle");
                final int cursorColumnOrZero41 = H61.q(statement, "detectedfilesNumber");
                final int cursorColumnOrZero42 = H61.q(statement, "totalAudioFilesAmount");
                final int cursorColumnOrZero43 = H61.q(statement, "username");
                final int cursorColumnOrZero44 = H61.q(statement, "password");
                final int cursorColumnOrZero45 = H61.q(statement, "thumbnailimage_link");
                final int cursorColumnOrZero46 = H61.q(statement, "expanded");
                final int cursorColumnOrZero47 = H61.q(statement, "track_deezer_id");
                final int cursorColumnOrZero48 = H61.q(statement, "album_deezer_id");
                final int cursorColumnOrZero49 = H61.q(statement, "artist_deezer_id");
                final int cursorColumnOrZero50 = H61.q(statement, "mYear");
                final int cursorColumnOrZero51 = H61.q(statement, "trashed");
                final int cursorColumnOrZero52 = H61.q(statement, "explicitlyTrashed");
                final int cursorColumnOrZero53 = H61.q(statement, "track_number");
                final int cursorColumnOrZero54 = H61.q(statement, "start_position");
                final int cursorColumnOrZero55 = H61.q(statement, "end_position");
                final int cursorColumnOrZero56 = H61.q(statement, "main_link");
                final int cursorColumnOrZero57 = H61.q(statement, "deviceMediaId");
                final int cursorColumnOrZero58 = H61.q(statement, "deviceFileId");
                final int cursorColumnOrZero59 = H61.q(statement, "directory_type");
                final int cursorColumnOrZero60 = H61.q(statement, "last_seen_timestamp");
                final int cursorColumnOrZero61 = H61.q(statement, "sampleRateInt");
                final int cursorColumnOrZero62 = H61.q(statement, "bitrateInt");
                final int cursorColumnOrZero63 = H61.q(statement, "format");
                final int cursorColumnOrZero64 = H61.q(statement, "sub_dir_count");
                final int cursorColumnOrZero65 = H61.q(statement, "audio_file_count");
                final int cursorColumnOrZero66 = H61.q(statement, "rating");
                final int cursorColumnOrZero67 = H61.q(statement, "mLastModifiedDate");
                // The list is created only after all column positions are known, and is filled one
                // model per stepped row.
                final ArrayList list = new ArrayList();

                // step() moves to the next row and returns false once the rows are exhausted. The
                // loop body therefore runs once per matching row, and the first call positions the
                // statement on the first row.
                while (statement.step()) {
                    // A fresh model is built for every row, so no field carries over from the
                    // previous row even where a setter receives null.
                    final FileViewModel dto = new FileViewModel();
                    // fId is read with no null branch, and the long is narrowed to int. The
                    // narrowing keeps the low 32 bits, so a value above Integer.MAX_VALUE would
                    // wrap.
                    dto.setFId((int) statement.getLong(cursorColumnOrZero));
                    // Nullable numeric columns follow this pattern. isNull is checked first so
                    // that a SQL NULL reaches the model as null instead of as the primitive value
                    // a getter would produce.
                    if (statement.isNull(cursorColumnOrZero1)) {
                        dto.setDt1(null);
                    } else {
                        dto.setDt1(statement.getLong(cursorColumnOrZero1));
                    }

                    // dt2 is read as a nullable epoch-style long and handed to the converter. The
                    // model stores whatever the converter returns, including for the null case.
                    final Long _tmp_toDate = statement.isNull(cursorColumnOrZero2) ? null : statement.getLong(cursorColumnOrZero2);
                    dto.setDt2(dateConverter.toDate(_tmp_toDate));
                    // Unlike dt1 and dt2, dt3 is read as text, so the three dt columns are not
                    // interchangeable.
                    if (statement.isNull(cursorColumnOrZero3)) {
                        dto.setDt3(null);
                    } else {
                        dto.setDt3(statement.getText(cursorColumnOrZero3));
                    }

                    if (statement.isNull(cursorColumnOrZero4)) {
                        dto.setFile_kind(null);
                    } else {
                        dto.setFile_kind(statement.getText(cursorColumnOrZero4));
                    }

                    if (statement.isNull(cursorColumnOrZero5)) {
                        dto.setFile_link(null);
                    } else {
                        dto.setFile_link(statement.getText(cursorColumnOrZero5));
                    }

                    if (statement.isNull(cursorColumnOrZero6)) {
                        dto.setDrive_name(null);
                    } else {
                        dto.setDrive_name(statement.getText(cursorColumnOrZero6));
                    }

                    if (statement.isNull(cursorColumnOrZero7)) {
                        dto.setDrive_display_name(null);
                    } else {
                        dto.setDrive_display_name(statement.getText(cursorColumnOrZero7));
                    }

                    if (statement.isNull(cursorColumnOrZero8)) {
                        dto.setFile_id(null);
                    } else {
                        dto.setFile_id(statement.getText(cursorColumnOrZero8));
                    }

                    if (statement.isNull(cursorColumnOrZero9)) {
                        dto.setFile_name(null);
                    } else {
                        dto.setFile_name(statement.getText(cursorColumnOrZero9));
                    }

                    if (statement.isNull(cursorColumnOrZero10)) {
                        dto.setFile_mimeType(null);
                    } else {
                        dto.setFile_mimeType(statement.getText(cursorColumnOrZero10));
                    }

                    if (statement.isNull(cursorColumnOrZero11)) {
                        dto.setType(null);
                    } else {
                        dto.setType(statement.getText(cursorColumnOrZero11));
                    }

                    if (statement.isNull(cursorColumnOrZero12)) {
                        dto.setParent_id(null);
                    } else {
                        dto.setParent_id(statement.getText(cursorColumnOrZero12));
                    }

                    if (statement.isNull(cursorColumnOrZero13)) {
                        dto.setPlay_url(null);
                    } else {
                        dto.setPlay_url(statement.getText(cursorColumnOrZero13));
                    }

                    if (statement.isNull(cursorColumnOrZero14)) {
                        dto.setFile_ext(null);
                    } else {
                        dto.setFile_ext(statement.getText(cursorColumnOrZero14));
                    }

                    // Flag columns are stored as integers. A NULL stays null, 0 becomes false, and
                    // any other value becomes true; for example, 1 and 2 both map to true.
                    final Integer _tmp106 = statement.isNull(cursorColumnOrZero15) ? null : (int) statement.getLong(cursorColumnOrZero15);
                    // The ternary yields a Boolean, not a primitive, so the null branch reaches
                    // setRoot unchanged and is never unboxed.
                    dto.setRoot(_tmp106 != null ? _tmp106 != 0 : null);
                    if (statement.isNull(cursorColumnOrZero16)) {
                        dto.setSize(null);
                    } else {
                        dto.setSize(statement.getLong(cursorColumnOrZero16));
                    }

                    // time goes through the same converter as dt2, so both columns must hold
                    // values in the form the converter expects.
                    final Long _tmp_toDate2 = statement.isNull(cursorColumnOrZero17) ? null : statement.getLong(cursorColumnOrZero17);
                    dto.setTime(dateConverter.toDate(_tmp_toDate2));
                    if (statement.isNull(cursorColumnOrZero18)) {
                        dto.setMAlbum(null);
                    } else {
                        dto.setMAlbum(statement.getText(cursorColumnOrZero18));
                    }

                    if (statement.isNull(cursorColumnOrZero19)) {
                        dto.setMAlbumID(null);
                    } else {
                        // ID-like integer columns are narrowed from long to int. A stored value
                        // outside int range wraps, which only matters if the table ever holds such
                        // a value.
                        dto.setMAlbumID((int) statement.getLong(cursorColumnOrZero19));
                    }

                    if (statement.isNull(cursorColumnOrZero20)) {
                        dto.setMAlbumArtist(null);
                    } else {
                        dto.setMAlbumArtist(statement.getText(cursorColumnOrZero20));
                    }

                    if (statement.isNull(cursorColumnOrZero21)) {
                        dto.setMAlbumArtistID(null);
                    } else {
                        dto.setMAlbumArtistID((int) statement.getLong(cursorColumnOrZero21));
                    }

                    if (statement.isNull(cursorColumnOrZero22)) {
                        dto.setMAuthor(null);
                    } else {
                        dto.setMAuthor(statement.getText(cursorColumnOrZero22));
                    }

                    if (statement.isNull(cursorColumnOrZero23)) {
                        dto.setMComposer(null);
                    } else {
                        dto.setMComposer(statement.getText(cursorColumnOrZero23));
                    }

                    if (statement.isNull(cursorColumnOrZero24)) {
                        dto.setMWriter(null);
                    } else {
                        dto.setMWriter(statement.getText(cursorColumnOrZero24));
                    }

                    if (statement.isNull(cursorColumnOrZero25)) {
                        dto.setMArtist(null);
                    } else {
                        dto.setMArtist(statement.getText(cursorColumnOrZero25));
                    }

                    if (statement.isNull(cursorColumnOrZero26)) {
                        dto.setMArtistID(null);
                    } else {
                        dto.setMArtistID((int) statement.getLong(cursorColumnOrZero26));
                    }

                    if (statement.isNull(cursorColumnOrZero27)) {
                        dto.setMCloudId(null);
                    } else {
                        dto.setMCloudId((int) statement.getLong(cursorColumnOrZero27));
                    }

                    if (statement.isNull(cursorColumnOrZero28)) {
                        dto.setMCloudName(null);
                    } else {
                        dto.setMCloudName(statement.getText(cursorColumnOrZero28));
                    }

                    if (statement.isNull(cursorColumnOrZero29)) {
                        dto.setBitrate(null);
                    } else {
                        dto.setBitrate(statement.getText(cursorColumnOrZero29));
                    }

                    if (statement.isNull(cursorColumnOrZero30)) {
                        dto.setSamplerate(null);
                    } else {
                        dto.setSamplerate(statement.getText(cursorColumnOrZero30));
                    }

                    // driveId is read back from the row even though it was bound as a filter.
                    // Every returned model therefore carries the same driveId the caller passed.
                    if (statement.isNull(cursorColumnOrZero31)) {
                        dto.setDriveId(null);
                    } else {
                        dto.setDriveId((int) statement.getLong(cursorColumnOrZero31));
                    }

                    if (statement.isNull(cursorColumnOrZero32)) {
                        dto.setMDurationMs(null);
                    } else {
                        dto.setMDurationMs(statement.getLong(cursorColumnOrZero32));
                    }

                    if (statement.isNull(cursorColumnOrZero33)) {
                        dto.setMDurationString(null);
                    } else {
                        dto.setMDurationString(statement.getText(cursorColumnOrZero33));
                    }

                    if (statement.isNull(cursorColumnOrZero34)) {
                        dto.setMGenre(null);
                    } else {
                        dto.setMGenre(statement.getText(cursorColumnOrZero34));
                    }

                    if (statement.isNull(cursorColumnOrZero35)) {
                        dto.setColor_id(null);
                    } else {
                        dto.setColor_id((int) statement.getLong(cursorColumnOrZero35));
                    }

                    // mIsDownloaded, mIsFolder and mIsUpdated use the same integer-to-Boolean
                    // mapping as root. Each keeps its own temporary so a NULL in one column cannot
                    // affect another.
                    final Integer _tmp26 = statement.isNull(cursorColumnOrZero36) ? null : (int) statement.getLong(cursorColumnOrZero36);
                    dto.setMIsDownloaded(_tmp26 != null ? _tmp26 != 0 : null);
                    final Integer _tmp27 = statement.isNull(cursorColumnOrZero37) ? null : (int) statement.getLong(cursorColumnOrZero37);
                    dto.setMIsFolder(_tmp27 != null ? _tmp27 != 0 : null);
                    final Integer _tmp28 = statement.isNull(cursorColumnOrZero38) ? null : (int) statement.getLong(cursorColumnOrZero38);
                    dto.setMIsUpdated(_tmp28 != null ? _tmp28 != 0 : null);
                    // mParentId keeps the full long, unlike the int-narrowed ID columns above,
                    // while parent_id is read separately as text.
                    if (statement.isNull(cursorColumnOrZero39)) {
                        dto.setMParentId(null);
                    } else {
                        dto.setMParentId(statement.getLong(cursorColumnOrZero39));
                    }

                    if (statement.isNull(cursorColumnOrZero40)) {
                        dto.setMTitle(null);
                    } else {
                        dto.setMTitle(statement.getText(cursorColumnOrZero40));
                    }

                    if (statement.isNull(cursorColumnOrZero41)) {
                        dto.setDetectedfilesNumber(null);
                    } else {
                        dto.setDetectedfilesNumber((int) statement.getLong(cursorColumnOrZero41));
                    }

                    if (statement.isNull(cursorColumnOrZero42)) {
                        dto.setTotalAudioFilesAmount(null);
                    } else {
                        dto.setTotalAudioFilesAmount((int) statement.getLong(cursorColumnOrZero42));
                    }

                    if (statement.isNull(cursorColumnOrZero43)) {
                        dto.setUsername(null);
                    } else {
                        dto.setUsername(statement.getText(cursorColumnOrZero43));
                    }

                    if (statement.isNull(cursorColumnOrZero44)) {
                        dto.setPassword(null);
                    } else {
                        dto.setPassword(statement.getText(cursorColumnOrZero44));
                    }

                    if (statement.isNull(cursorColumnOrZero45)) {
                        dto.setThumbnailimage_link(null);
                    } else {
                        dto.setThumbnailimage_link(statement.getText(cursorColumnOrZero45));
                    }

                    // expanded follows the same nullable flag mapping: NULL gives null, 0 gives
                    // false, and anything else gives true.
                    final Integer _tmp20 = statement.isNull(cursorColumnOrZero46) ? null : (int) statement.getLong(cursorColumnOrZero46);
                    dto.setExpanded(_tmp20 != null ? _tmp20 != 0 : null);
                    // This track id keeps the full long width, while the album and artist ids on
                    // the next columns are narrowed to int.
                    if (statement.isNull(cursorColumnOrZero47)) {
                        dto.setTrack_deezer_id(null);
                    } else {
                        dto.setTrack_deezer_id(statement.getLong(cursorColumnOrZero47));
                    }

                    if (statement.isNull(cursorColumnOrZero48)) {
                        dto.setAlbum_deezer_id(null);
                    } else {
                        dto.setAlbum_deezer_id((int) statement.getLong(cursorColumnOrZero48));
                    }

                    if (statement.isNull(cursorColumnOrZero49)) {
                        dto.setArtist_deezer_id(null);
                    } else {
                        dto.setArtist_deezer_id((int) statement.getLong(cursorColumnOrZero49));
                    }

                    if (statement.isNull(cursorColumnOrZero50)) {
                        dto.setMYear(null);
                    } else {
                        dto.setMYear((int) statement.getLong(cursorColumnOrZero50));
                    }

                    // trashed and explicitlyTrashed are mapped independently, so a row can report
                    // either one without the other.
                    final Integer _tmp21 = statement.isNull(cursorColumnOrZero51) ? null : (int) statement.getLong(cursorColumnOrZero51);
                    dto.setTrashed(_tmp21 != null ? _tmp21 != 0 : null);
                    final Integer _tmp22 = statement.isNull(cursorColumnOrZero52) ? null : (int) statement.getLong(cursorColumnOrZero52);
                    dto.setExplicitlyTrashed(_tmp22 != null ? _tmp22 != 0 : null);
                    if (statement.isNull(cursorColumnOrZero53)) {
                        dto.setTrack_number(null);
                    } else {
                        dto.setTrack_number((int) statement.getLong(cursorColumnOrZero53));
                    }

                    // start_position and end_position are kept as full longs with their own null
                    // checks. The model may hold a start with no end, or the reverse.
                    if (statement.isNull(cursorColumnOrZero54)) {
                        dto.setStart_position(null);
                    } else {
                        dto.setStart_position(statement.getLong(cursorColumnOrZero54));
                    }

                    if (statement.isNull(cursorColumnOrZero55)) {
                        dto.setEnd_position(null);
                    } else {
                        dto.setEnd_position(statement.getLong(cursorColumnOrZero55));
                    }

                    if (statement.isNull(cursorColumnOrZero56)) {
                        dto.setMain_link(null);
                    } else {
                        dto.setMain_link(statement.getText(cursorColumnOrZero56));
                    }

                    if (statement.isNull(cursorColumnOrZero57)) {
                        dto.setDeviceMediaId(null);
                    } else {
                        dto.setDeviceMediaId(statement.getLong(cursorColumnOrZero57));
                    }

                    if (statement.isNull(cursorColumnOrZero58)) {
                        dto.setDeviceFileId(null);
                    } else {
                        dto.setDeviceFileId(statement.getLong(cursorColumnOrZero58));
                    }

                    // directory_type is read as text with no isNull check and passed through
                    // toDirectoryType. Whatever that call returns is set on the model.
                    dto.setDirectoryType(toDirectoryType(statement.getText(cursorColumnOrZero59)));
                    // last_seen_timestamp is also read with no null branch, so
                    // setLastSeenTimestamp always receives a primitive long, never null.
                    dto.setLastSeenTimestamp(statement.getLong(cursorColumnOrZero60));
                    // sampleRateInt and bitrateInt are the integer counterparts of the text
                    // columns samplerate and bitrate read earlier. Each pair is filled separately
                    // and nothing here keeps them in agreement.
                    if (statement.isNull(cursorColumnOrZero61)) {
                        dto.setSampleRateInt(null);
                    } else {
                        dto.setSampleRateInt((int) statement.getLong(cursorColumnOrZero61));
                    }

                    if (statement.isNull(cursorColumnOrZero62)) {
                        dto.setBitrateInt(null);
                    } else {
                        dto.setBitrateInt((int) statement.getLong(cursorColumnOrZero62));
                    }

                    if (statement.isNull(cursorColumnOrZero63)) {
                        dto.setFormat(null);
                    } else {
                        dto.setFormat(statement.getText(cursorColumnOrZero63));
                    }

                    if (statement.isNull(cursorColumnOrZero64)) {
                        dto.setSubDirCount(null);
                    } else {
                        dto.setSubDirCount((int) statement.getLong(cursorColumnOrZero64));
                    }

                    if (statement.isNull(cursorColumnOrZero65)) {
                        dto.setAudioFileCount(null);
                    } else {
                        dto.setAudioFileCount((int) statement.getLong(cursorColumnOrZero65));
                    }

                    // rating is read with no null branch and narrowed to int, so the model always
                    // receives a primitive rating.
                    dto.setRating((int) statement.getLong(cursorColumnOrZero66));
                    // mLastModifiedDate stays a raw nullable long. It is not passed through the
                    // DateConverter, unlike dt2 and time.
                    if (statement.isNull(cursorColumnOrZero67)) {
                        dto.setMLastModifiedDate(null);
                    } else {
                        dto.setMLastModifiedDate(statement.getLong(cursorColumnOrZero67));
                    }

                    // The model is added only after every column is copied. If an exception is
                    // thrown partway through a row, that row never reaches the list, and the list
                    // is discarded along with it.
                    list.add(dto);
                }

                // Returning from inside the try still runs the finally block, so the statement is
                // closed before the caller receives the list.
                return list;
            } finally {
                // Only the statement is closed here; the connection belongs to the caller and
                // remains usable afterwards.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any Throwable from preparing, binding, stepping or mapping, including errors, is
            // passed to rethrow$, and whatever that call returns is thrown from here. No exception
            // escapes this method without going through this path.
            throw rethrow$(thrown);
        }
    }
}
