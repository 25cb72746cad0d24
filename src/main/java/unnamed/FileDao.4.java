/*
 * Reads the directory rows of one drive from the Files table and turns each row into a
 * FileViewModel. The static loadDirectories uses the FileDao only for its DateConverter. It
 * prepares a parameterised query on the caller's connection and looks up every column position
 * once. It then steps through the rows, copying each column into a fresh view model, and closes
 * the statement whatever the outcome. Nullable integer flags become Boolean values, two long
 * columns pass through the converter, and the directory type text goes through toDirectoryType.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Data-access class whose shown query turns Files rows into view models; its final fields are set
 * once and read by the static loader below.
 */
public final class FileDao {

    /**
     * One converter per FileDao instance; loadDirectories reads it from the instance it is given,
     * so the dt2 and time conversions follow whatever this object holds.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final MediaEntityInsertionAdapter fileQueries;

    public final DbHelper executor;

    public final MediaEntityInsertionAdapter cacheDatabase;

    /**
     * Static loader that needs a FileDao only for its converter and a caller-supplied connection.
     * It returns a raw ArrayList of FileViewModel, one per matching row, in the order the rows
     * come back. No ORDER BY is given, so callers must not rely on any sort. When no row matches,
     * the loop never runs and an empty list, not null, is returned. The connection itself is not
     * closed here; only the prepared statement is.
     */
    public static final ArrayList loadDirectories(final int driveId, final FileDao fileDao, DatabaseConnection _connection) throws Exception {
        // The converter is taken from fileDao before anything else, so a null fileDao stops the
        // call here, before the connection is checked or any SQL is prepared.
        DateConverter dateConverter = fileDao.dateConverter;
        // The connection is checked before prepare is called on it, so a missing connection is
        // reported by name rather than surfacing later inside the query step.
        NullChecks.checkParameter(_connection, "_connection");
        // The file kind filter is a literal in the SQL text, and only the drive id is bound. Both
        // conditions must hold, so directories of other drives and non-directory rows of this
        // drive are both excluded.
        String sql = "SELECT * FROM Files WHERE file_kind = 'DIR' AND driveId = ?";
        // Preparing the statement happens outside the try, so if prepare itself fails there is no
        // statement to close and the finally block is never entered.
        QueryCursor _stmt = _connection.prepare(sql);

        // A second name for the same statement object; all binding, reading and the final close go
        // through this alias.
        QueryCursor _stmt2 = _stmt;
        // Everything after preparation sits in this try so that the statement is closed on the
        // normal return and on any exception thrown while binding, resolving columns or reading
        // rows.
        try {
            // Parameter positions start at 1, matching the single placeholder in the SQL text;
            // binding at 0 would not address the driveId placeholder.
            int _argIndex = 1;
            // The int drive id is widened to long for binding, so for example driveId 7 is bound
            // as 7L and compared against the driveId column.
            _stmt2.bindLong(_argIndex, (long) driveId);

            // All column positions are resolved once here, before the loop, so each row reads by
            // position instead of searching for column names again. SELECT * means these names
            // must all exist in the Files table schema.
            int __fId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("fId"));
            int __dt1_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("dt1"));
            int __dt2_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("dt2"));
            int __dt3_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("dt3"));
            int __file_kind_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_kind"));
            int __file_link_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_link"));
            int __drive_name_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("drive_name"));
            int __drive_display_name_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("drive_display_name"));
            int __file_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_id"));
            int __file_name_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_name"));
            int __file_mime_type_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_mimeType"));
            int __type_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("type"));
            int __parent_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("parent_id"));
            int __play_url_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("play_url"));
            int __file_ext_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("file_ext"));
            int __root_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("root"));
            int __size_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("size"));
            int __time_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("time"));
            int __m_album_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mAlbum"));
            int __m_album_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mAlbumID"));
            int __m_album_artist_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mAlbumArtist"));
            int __m_album_artist_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mAlbumArtistID"));
            int __m_author_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mAuthor"));
            int __m_composer_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mComposer"));
            int __m_writer_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mWriter"));
            int __m_artist_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mArtist"));
            int __m_artist_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mArtistID"));
            int __m_cloudId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mCloudId"));
            int __m_cloudName_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mCloudName"));
            int __bitrate_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("bitrate"));
            int __samplerate_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("samplerate"));
            int __driveId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("driveId"));
            int __m_duration_ms_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mDurationMs"));
            int __m_duration_string_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mDurationString"));
            int __m_genre_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mGenre"));
            int __color_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("color_id"));
            int __m_isDownloaded_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mIsDownloaded"));
            int __m_isFolder_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mIsFolder"));
            int __m_isUpdated_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mIsUpdated"));
            int __m_parentId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mParentId"));
            int __m_title_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mTitle"));
            int __detectedfilesNumber_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("detectedfilesNumber"));
            int __totalAudioFilesAmount_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("totalAudioFilesAmount"));
            int __username_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("username"));
            int __password_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("password"));
            int __thumbnailimage_link_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("thumbnailimage_link"));
            int __expanded_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("expanded"));
            int __track_deezer_id_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("track_deezer_id"));
            // The index variables for the last several columns use a different naming style, but
            // they are resolved exactly like the others and used the same way in the loop.
            int __albumDeezerIdColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("album_deezer_id"));
            int __artistDeezerIdColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("artist_deezer_id"));
            int __m_year_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mYear"));
            int __trashed_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("trashed"));
            int __explicitlyTrashed_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("explicitlyTrashed"));
            int __trackNumberColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("track_number"));
            int __start_position_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("start_position"));
            int __end_position_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("end_position"));
            int __main_link_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("main_link"));
            int __deviceMediaId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("deviceMediaId"));
            int __deviceFileId_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("deviceFileId"));
            int __directoryTypeColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("directory_type"));
            int __lastSeenTimestampColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("last_seen_timestamp"));
            int __sampleRateIntColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("sampleRateInt"));
            int __bitrateIntColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("bitrateInt"));
            int __format_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("format"));
            int __subDirCountColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("sub_dir_count"));
            int __audioFilesCountColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("audio_file_count"));
            int __ratingColIdx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("rating"));
            int __m_lastModifiedDate_idx = CursorColumns.getColumnIndexOrThrow(_stmt2, ("mLastModifiedDate"));

            // Raw list filled in row order and returned as is; each row adds exactly one item, so
            // the list size equals the number of matching rows.
            ArrayList _collection = new ArrayList();
            // Each step advances to the next row; the loop ends when step returns false, which
            // with zero matching rows happens on the first call.
            while (_stmt2.step()) {
                // A new view model per row, so items in the returned list never share state with
                // one another.
                FileViewModel _item = new FileViewModel();
                // Holder used only for the integer columns that end up as Boolean flags; it is
                // reassigned in both branches before every use, so no value from a previous column
                // carries over.
                Number tmp;

                // The id is read without a null check and narrowed to int; a stored 42 becomes fId
                // 42.
                long _tmp = _stmt2.getLong(__fId_idx);
                _item.setFId((int) _tmp);

                // Shared holder reused for every nullable column below. Each if/else assigns it on
                // both paths before the matching setter casts it, so a null in one column never
                // leaks into the next. The cast in each setter must match the branch type: Long
                // for getLong, String for getText, Integer for the narrowed ints.
                Object value = null;
                if (_stmt2.isNull(__dt1_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__dt1_idx);
                }
                // dt1 keeps the raw Long, including null, with no date conversion, unlike dt2 and
                // time.
                _item.setDt1((Long) value);

                if (_stmt2.isNull(__dt2_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__dt2_idx);
                }

                // dt2 is handed to the converter as a possibly null Long, so a NULL column reaches
                // toDate as null rather than as zero.
                _item.setDt2(dateConverter.toDate((Long) value));

                // dt3 is stored as text, not as a number, so it is read with getText and passed on
                // unchanged.
                if (_stmt2.isNull(__dt3_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__dt3_idx);
                }

                _item.setDt3((String) value);

                if (_stmt2.isNull(__file_kind_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_kind_idx);
                }

                _item.setFile_kind((String) value);

                if (_stmt2.isNull(__file_link_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_link_idx);
                }

                _item.setFile_link((String) value);

                if (_stmt2.isNull(__drive_name_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__drive_name_idx);
                }

                _item.setDrive_name((String) value);

                if (_stmt2.isNull(__drive_display_name_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__drive_display_name_idx);
                }

                _item.setDrive_display_name((String) value);

                if (_stmt2.isNull(__file_id_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_id_idx);
                }

                _item.setFile_id((String) value);

                if (_stmt2.isNull(__file_name_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_name_idx);
                }

                _item.setFile_name((String) value);

                if (_stmt2.isNull(__file_mime_type_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_mime_type_idx);
                }

                _item.setFile_mimeType((String) value);

                if (_stmt2.isNull(__type_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__type_idx);
                }

                _item.setType((String) value);

                if (_stmt2.isNull(__parent_id_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__parent_id_idx);
                }

                _item.setParent_id((String) value);

                if (_stmt2.isNull(__play_url_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__play_url_idx);
                }

                _item.setPlay_url((String) value);

                if (_stmt2.isNull(__file_ext_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__file_ext_idx);
                }

                _item.setFile_ext((String) value);

                // Integer flags are read as long, narrowed to int and kept in tmp so the setter
                // can tell NULL apart from a stored number.
                if (_stmt2.isNull(__root_idx)) {
                    tmp = null;
                } else {
                    long _tmp_1 = _stmt2.getLong(__root_idx);
                    tmp = (int) _tmp_1;
                }
                // The flag is three-state: NULL stays null, 0 becomes false, and any other number
                // is true. For example, a stored 1 or 2 gives true, and a stored 0 gives false.
                _item.setRoot(tmp != null ? tmp.intValue() != 0 : null);

                if (_stmt2.isNull(__size_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__size_idx);
                }

                _item.setSize((Long) value);

                if (_stmt2.isNull(__time_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__time_idx);
                }

                // time goes through the same converter as dt2, so both date fields share one
                // conversion rule and one null path.
                _item.setTime(dateConverter.toDate((Long) value));

                if (_stmt2.isNull(__m_album_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_album_idx);
                }

                _item.setMAlbum((String) value);

                // Integer id columns are read as long and cast to int before boxing. The cast
                // keeps only the low 32 bits, so these columns are expected to hold values in int
                // range; a stored 15 becomes Integer 15.
                if (_stmt2.isNull(__m_album_id_idx)) {
                    value = null;
                } else {
                    long _tmp_2 = _stmt2.getLong(__m_album_id_idx);
                    value = (int) _tmp_2;
                }

                // The Integer cast matches the boxed int produced above; a NULL column passes null
                // to the setter.
                _item.setMAlbumID((Integer) value);

                if (_stmt2.isNull(__m_album_artist_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_album_artist_idx);
                }

                _item.setMAlbumArtist((String) value);

                if (_stmt2.isNull(__m_album_artist_id_idx)) {
                    value = null;
                } else {
                    long _tmp_3 = _stmt2.getLong(__m_album_artist_id_idx);
                    value = (int) _tmp_3;
                }

                _item.setMAlbumArtistID((Integer) value);

                if (_stmt2.isNull(__m_author_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_author_idx);
                }

                _item.setMAuthor((String) value);

                if (_stmt2.isNull(__m_composer_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_composer_idx);
                }

                _item.setMComposer((String) value);

                if (_stmt2.isNull(__m_writer_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_writer_idx);
                }

                _item.setMWriter((String) value);

                if (_stmt2.isNull(__m_artist_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_artist_idx);
                }

                _item.setMArtist((String) value);

                if (_stmt2.isNull(__m_artist_id_idx)) {
                    value = null;
                } else {
                    long _tmp_4 = _stmt2.getLong(__m_artist_id_idx);
                    value = (int) _tmp_4;
                }

                _item.setMArtistID((Integer) value);

                if (_stmt2.isNull(__m_cloudId_idx)) {
                    value = null;
                } else {
                    long _tmp_5 = _stmt2.getLong(__m_cloudId_idx);
                    value = (int) _tmp_5;
                }

                _item.setMCloudId((Integer) value);

                if (_stmt2.isNull(__m_cloudName_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_cloudName_idx);
                }

                _item.setMCloudName((String) value);

                // bitrate and samplerate are kept as text here; the separate bitrateInt and
                // sampleRateInt columns further down carry numeric forms and are read
                // independently.
                if (_stmt2.isNull(__bitrate_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__bitrate_idx);
                }

                _item.setBitrate((String) value);

                if (_stmt2.isNull(__samplerate_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__samplerate_idx);
                }

                _item.setSamplerate((String) value);

                if (_stmt2.isNull(__driveId_idx)) {
                    value = null;
                } else {
                    long _tmp_6 = _stmt2.getLong(__driveId_idx);
                    value = (int) _tmp_6;
                }

                _item.setDriveId((Integer) value);

                // The duration in milliseconds stays a full long with no narrowing, so long
                // durations are not cut down to int range.
                if (_stmt2.isNull(__m_duration_ms_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__m_duration_ms_idx);
                }

                _item.setMDurationMs((Long) value);

                if (_stmt2.isNull(__m_duration_string_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_duration_string_idx);
                }

                _item.setMDurationString((String) value);

                if (_stmt2.isNull(__m_genre_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_genre_idx);
                }

                _item.setMGenre((String) value);

                if (_stmt2.isNull(__color_id_idx)) {
                    value = null;
                } else {
                    long _tmp_7 = _stmt2.getLong(__color_id_idx);
                    value = (int) _tmp_7;
                }

                _item.setColor_id((Integer) value);

                // Same three-state conversion as root: NULL gives null, 0 gives false, anything
                // else true.
                if (_stmt2.isNull(__m_isDownloaded_idx)) {
                    tmp = null;
                } else {
                    long _tmp_8 = _stmt2.getLong(__m_isDownloaded_idx);
                    tmp = (int) _tmp_8;
                }

                _item.setMIsDownloaded(tmp != null ? tmp.intValue() != 0 : null);

                if (_stmt2.isNull(__m_isFolder_idx)) {
                    tmp = null;
                } else {
                    long _tmp_9 = _stmt2.getLong(__m_isFolder_idx);
                    tmp = (int) _tmp_9;
                }

                _item.setMIsFolder(tmp != null ? tmp.intValue() != 0 : null);

                if (_stmt2.isNull(__m_isUpdated_idx)) {
                    tmp = null;
                } else {
                    long _tmp_10 = _stmt2.getLong(__m_isUpdated_idx);
                    tmp = (int) _tmp_10;
                }

                _item.setMIsUpdated(tmp != null ? tmp.intValue() != 0 : null);

                // mParentId is kept as a nullable Long, while parent_id above is read as text; the
                // two columns are filled independently and neither is derived from the other.
                if (_stmt2.isNull(__m_parentId_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__m_parentId_idx);
                }

                _item.setMParentId((Long) value);

                if (_stmt2.isNull(__m_title_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__m_title_idx);
                }

                _item.setMTitle((String) value);

                if (_stmt2.isNull(__detectedfilesNumber_idx)) {
                    value = null;
                } else {
                    long _tmp_11 = _stmt2.getLong(__detectedfilesNumber_idx);
                    value = (int) _tmp_11;
                }

                _item.setDetectedfilesNumber((Integer) value);

                if (_stmt2.isNull(__totalAudioFilesAmount_idx)) {
                    value = null;
                } else {
                    long _tmp_12 = _stmt2.getLong(__totalAudioFilesAmount_idx);
                    value = (int) _tmp_12;
                }

                _item.setTotalAudioFilesAmount((Integer) value);

                if (_stmt2.isNull(__username_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__username_idx);
                }

                _item.setUsername((String) value);

                if (_stmt2.isNull(__password_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__password_idx);
                }

                _item.setPassword((String) value);

                if (_stmt2.isNull(__thumbnailimage_link_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__thumbnailimage_link_idx);
                }

                _item.setThumbnailimage_link((String) value);

                // expanded follows the same flag path, so a row with NULL in this column yields a
                // null expanded value, not false.
                if (_stmt2.isNull(__expanded_idx)) {
                    tmp = null;
                } else {
                    long _tmp_13 = _stmt2.getLong(__expanded_idx);
                    tmp = (int) _tmp_13;
                }

                _item.setExpanded(tmp != null ? tmp.intValue() != 0 : null);

                // This track id stays a Long, while the album and artist ids that follow are
                // narrowed to Integer.
                if (_stmt2.isNull(__track_deezer_id_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__track_deezer_id_idx);
                }

                _item.setTrack_deezer_id((Long) value);

                // Album and artist ids use the int cast, so their stored values are expected to
                // fit in int range to come through unchanged.
                if (_stmt2.isNull(__albumDeezerIdColIdx)) {
                    value = null;
                } else {
                    long _tmp_14 = _stmt2.getLong(__albumDeezerIdColIdx);
                    value = (int) _tmp_14;
                }

                _item.setAlbum_deezer_id((Integer) value);

                if (_stmt2.isNull(__artistDeezerIdColIdx)) {
                    value = null;
                } else {
                    long _tmp_15 = _stmt2.getLong(__artistDeezerIdColIdx);
                    value = (int) _tmp_15;
                }

                _item.setArtist_deezer_id((Integer) value);

                if (_stmt2.isNull(__m_year_idx)) {
                    value = null;
                } else {
                    long _tmp_16 = _stmt2.getLong(__m_year_idx);
                    value = (int) _tmp_16;
                }

                _item.setMYear((Integer) value);

                if (_stmt2.isNull(__trashed_idx)) {
                    tmp = null;
                } else {
                    long _tmp_17 = _stmt2.getLong(__trashed_idx);
                    tmp = (int) _tmp_17;
                }

                // trashed and explicitlyTrashed are decoded separately with the same null, zero
                // and non-zero rule; one is never inferred from the other.
                _item.setTrashed(tmp != null ? tmp.intValue() != 0 : null);

                if (_stmt2.isNull(__explicitlyTrashed_idx)) {
                    tmp = null;
                } else {
                    long _tmp_18 = _stmt2.getLong(__explicitlyTrashed_idx);
                    tmp = (int) _tmp_18;
                }

                _item.setExplicitlyTrashed(tmp != null ? tmp.intValue() != 0 : null);

                if (_stmt2.isNull(__trackNumberColIdx)) {
                    value = null;
                } else {
                    long _tmp_19 = _stmt2.getLong(__trackNumberColIdx);
                    value = (int) _tmp_19;
                }

                _item.setTrack_number((Integer) value);

                // The start and end positions are kept as nullable Longs with no unit conversion,
                // and the end is not checked against the start.
                if (_stmt2.isNull(__start_position_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__start_position_idx);
                }

                _item.setStart_position((Long) value);

                if (_stmt2.isNull(__end_position_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__end_position_idx);
                }

                _item.setEnd_position((Long) value);

                if (_stmt2.isNull(__main_link_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__main_link_idx);
                }

                _item.setMain_link((String) value);

                // The device media and file ids are both long, so large identifiers pass through
                // without narrowing.
                if (_stmt2.isNull(__deviceMediaId_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__deviceMediaId_idx);
                }

                _item.setDeviceMediaId((Long) value);

                if (_stmt2.isNull(__deviceFileId_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__deviceFileId_idx);
                }

                _item.setDeviceFileId((Long) value);
                // The directory type text is read without a NULL test and handed straight to
                // toDirectoryType, which decides the value stored on the item.
                _item.setDirectoryType(FileDao.toDirectoryType(_stmt2.getText(__directoryTypeColIdx)));
                // The last-seen timestamp is read as a primitive long without a NULL test and
                // stored as is.
                long _tmp_20 = _stmt2.getLong(__lastSeenTimestampColIdx);
                _item.setLastSeenTimestamp(_tmp_20);

                // These numeric forms are nullable and narrowed to Integer, for example a stored
                // 44100 becomes Integer 44100.
                if (_stmt2.isNull(__sampleRateIntColIdx)) {
                    value = null;
                } else {
                    long _tmp_21 = _stmt2.getLong(__sampleRateIntColIdx);
                    value = (int) _tmp_21;
                }

                _item.setSampleRateInt((Integer) value);

                if (_stmt2.isNull(__bitrateIntColIdx)) {
                    value = null;
                } else {
                    long _tmp_22 = _stmt2.getLong(__bitrateIntColIdx);
                    value = (int) _tmp_22;
                }

                _item.setBitrateInt((Integer) value);

                if (_stmt2.isNull(__format_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getText(__format_idx);
                }

                _item.setFormat((String) value);

                // The sub-directory and audio file counts keep NULL as null, so a count of 0 and
                // an unknown count stay distinguishable.
                if (_stmt2.isNull(__subDirCountColIdx)) {
                    value = null;
                } else {
                    long _tmp_23 = _stmt2.getLong(__subDirCountColIdx);
                    value = (int) _tmp_23;
                }

                _item.setSubDirCount((Integer) value);

                if (_stmt2.isNull(__audioFilesCountColIdx)) {
                    value = null;
                } else {
                    long _tmp_24 = _stmt2.getLong(__audioFilesCountColIdx);
                    value = (int) _tmp_24;
                }

                _item.setAudioFileCount((Integer) value);

                // The rating is read without a NULL test and narrowed to int, so the item always
                // gets a plain number; a stored 3 gives rating 3.
                long _tmp_25 = _stmt2.getLong(__ratingColIdx);
                _item.setRating((int) _tmp_25);

                // mLastModifiedDate stays a raw nullable Long and is not passed through the
                // converter, unlike dt2 and time.
                if (_stmt2.isNull(__m_lastModifiedDate_idx)) {
                    value = null;
                } else {
                    value = _stmt2.getLong(__m_lastModifiedDate_idx);
                }

                _item.setMLastModifiedDate((Long) value);

                // The item is added only after every column has been copied, so the list never
                // holds a partly filled row.
                _collection.add(_item);
            }
            // The list is returned from inside the try; the finally block still runs and closes
            // the statement before the caller receives it, and the items are already fully built
            // by then.
            return _collection;
        } finally {
            // Closing here releases the prepared statement on every path out of the try, including
            // exceptions thrown by a setter or the converter partway through a row.
            _stmt2.close();
        }
    }

}
