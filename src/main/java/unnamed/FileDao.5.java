/*
 * Reads one row of the Files table by its fId and turns it into a FileViewModel, or yields null
 * when no row matches. The static findFileById takes a FileDao, whose dateConverter it borrows,
 * and a DatabaseConnection, which prepares the query and returns a QueryCursor. Control runs in a
 * fixed order: bind the id, find every column position by name, step to the first row, copy each
 * column through its setter with null handling, then close the cursor on every path. Integer flag
 * columns become Boolean values, and two time columns pass through DateConverter.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

/**
 * Holds the converter and helper objects that its data access code shares; every field is final,
 * so an instance keeps the same references for its whole lifetime.
 */
public final class FileDao {

    /**
     * Created once per FileDao and reused by every lookup; findFileById reads it through its
     * fileDao argument rather than through this, because the method is static.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final MediaEntityInsertionAdapter cacheDatabase;

    public final DbHelper fileQueries;

    public final MediaEntityInsertionAdapter executor;

    /**
     * Returns the FileViewModel for the row whose fId equals id, or null if the table holds no
     * such row. Because the method is static, the caller must pass a non-null fileDao, whose
     * dateConverter is read on the first line; connection supplies the cursor. Any failure from
     * query, binding or reading propagates as Exception, and the finally block still closes the
     * cursor.
     */
    public static final FileViewModel findFileById(int id, FileDao fileDao, DatabaseConnection connection) throws Exception {
        // Kept in a local so the conversions of dt2 and time need not reach through fileDao each
        // time.
        final DateConverter dateConverter = fileDao.dateConverter;
        // The single ? placeholder is filled by bindLong below, so the id is never concatenated
        // into the SQL text.
        final String query = "SELECT * FROM Files WHERE Files.fId = ?";
        // The cursor is obtained before the try, so if query itself throws there is nothing to
        // close and the finally block is never entered.
        QueryCursor cursor = connection.query(query);
        try {
            // Placeholders are numbered from 1, so index 1 targets the only ? in the query; the
            // binding must happen before any row is read.
            cursor.bindLong(1, id);
            // Positions are looked up by column name once, up front, so the reads below do not
            // depend on the column order that SELECT * returns; renaming a column in the table
            // means changing the matching string here.
            final int fIdColumnIndex = CursorColumns.getColumnIndex(cursor, "fId");
            final int dt1ColumnIndex = CursorColumns.getColumnIndex(cursor, "dt1");
            final int dt2ColumnIndex = CursorColumns.getColumnIndex(cursor, "dt2");
            final int dt3ColumnIndex = CursorColumns.getColumnIndex(cursor, "dt3");
            final int fileKindColumnIndex = CursorColumns.getColumnIndex(cursor, "file_kind");
            final int fileLinkColumnIndex = CursorColumns.getColumnIndex(cursor, "file_link");
            final int driveNameColumnIndex = CursorColumns.getColumnIndex(cursor, "drive_name");
            final int driveDisplayNameColumnIndex = CursorColumns.getColumnIndex(cursor, "drive_display_name");
            final int fileIdColumnIndex = CursorColumns.getColumnIndex(cursor, "file_id");
            final int fileNameColumnIndex = CursorColumns.getColumnIndex(cursor, "file_name");
            final int fileMimeTypeColumnIndex = CursorColumns.getColumnIndex(cursor, "file_mimeType");
            final int typeColumnIndex = CursorColumns.getColumnIndex(cursor, "type");
            final int parentIdColumnIndex = CursorColumns.getColumnIndex(cursor, "parent_id");
            final int playUrlColumnIndex = CursorColumns.getColumnIndex(cursor, "play_url");
            final int fileExtColumnIndex = CursorColumns.getColumnIndex(cursor, "file_ext");
            final int rootColumnIndex = CursorColumns.getColumnIndex(cursor, "root");
            final int sizeColumnIndex = CursorColumns.getColumnIndex(cursor, "size");
            final int timeColumnIndex = CursorColumns.getColumnIndex(cursor, "time");
            final int mAlbumColumnIndex = CursorColumns.getColumnIndex(cursor, "mAlbum");
            final int mAlbumIDColumnIndex = CursorColumns.getColumnIndex(cursor, "mAlbumID");
            final int mAlbumArtistColumnIndex = CursorColumns.getColumnIndex(cursor, "mAlbumArtist");
            final int mAlbumArtistIDColumnIndex = CursorColumns.getColumnIndex(cursor, "mAlbumArtistID");
            final int mAuthorColumnIndex = CursorColumns.getColumnIndex(cursor, "mAuthor");
            final int mComposerColumnIndex = CursorColumns.getColumnIndex(cursor, "mComposer");
            final int mWriterColumnIndex = CursorColumns.getColumnIndex(cursor, "mWriter");
            final int mArtistColumnIndex = CursorColumns.getColumnIndex(cursor, "mArtist");
            final int mArtistIDColumnIndex = CursorColumns.getColumnIndex(cursor, "mArtistID");
            final int mCloudIdColumnIndex = CursorColumns.getColumnIndex(cursor, "mCloudId");
            final int mCloudNameColumnIndex = CursorColumns.getColumnIndex(cursor, "mCloudName");
            final int bitrateColumnIndex = CursorColumns.getColumnIndex(cursor, "bitrate");
            final int samplerateColumnIndex = CursorColumns.getColumnIndex(cursor, "samplerate");
            final int driveIdColumnIndex = CursorColumns.getColumnIndex(cursor, "driveId");
            final int mDurationMsColumnIndex = CursorColumns.getColumnIndex(cursor, "mDurationMs");
            final int mDurationStringColumnIndex = CursorColumns.getColumnIndex(cursor, "mDurationString");
            final int mGenreColumnIndex = CursorColumns.getColumnIndex(cursor, "mGenre");
            final int color_idColumnIndex = CursorColumns.getColumnIndex(cursor, "color_id");
            final int mIsDownloadedColumnIndex = CursorColumns.getColumnIndex(cursor, "mIsDownloaded");
            final int mIsFolderColumnIndex = CursorColumns.getColumnIndex(cursor, "mIsFolder");
            final int mIsUpdatedColumnIndex = CursorColumns.getColumnIndex(cursor, "mIsUpdated");
            final int mParentIdColumnIndex = CursorColumns.getColumnIndex(cursor, "mParentId");
            final int mTitleColumnIndex = CursorColumns.getColumnIndex(cursor, "mTitle");
            final int detectedfilesNumberColumnIndex = CursorColumns.getColumnIndex(cursor, "detectedfilesNumber");
            final int totalAudioFilesAmountColumnIndex = CursorColumns.getColumnIndex(cursor, "totalAudioFilesAmount");
            final int usernameColumnIndex = CursorColumns.getColumnIndex(cursor, "username");
            final int passwordColumnIndex = CursorColumns.getColumnIndex(cursor, "password");
            final int thumbnailimageLinkColumnIndex = CursorColumns.getColumnIndex(cursor, "thumbnailimage_link");
            final int expandedColumnIndex = CursorColumns.getColumnIndex(cursor, "expanded");
            final int track_deezer_idColumnIndex = CursorColumns.getColumnIndex(cursor, "track_deezer_id");
            final int album_deezer_idColumnIndex = CursorColumns.getColumnIndex(cursor, "album_deezer_id");
            final int artist_deezer_idColumnIndex = CursorColumns.getColumnIndex(cursor, "artist_deezer_id");
            final int mYearColumnIndex = CursorColumns.getColumnIndex(cursor, "mYear");
            final int trashedColumnIndex = CursorColumns.getColumnIndex(cursor, "trashed");
            final int explicitlyTrashedColumnIndex = CursorColumns.getColumnIndex(cursor, "explicitlyTrashed");
            final int track_numberColumnIndex = CursorColumns.getColumnIndex(cursor, "track_number");
            final int start_positionColumnIndex = CursorColumns.getColumnIndex(cursor, "start_position");
            final int end_positionColumnIndex = CursorColumns.getColumnIndex(cursor, "end_position");
            final int main_linkColumnIndex = CursorColumns.getColumnIndex(cursor, "main_link");
            final int deviceMediaIdColumnIndex = CursorColumns.getColumnIndex(cursor, "deviceMediaId");
            final int deviceFileIdColumnIndex = CursorColumns.getColumnIndex(cursor, "deviceFileId");
            final int directory_typeColumnIndex = CursorColumns.getColumnIndex(cursor, "directory_type");
            final int last_seen_timestampColumnIndex = CursorColumns.getColumnIndex(cursor, "last_seen_timestamp");
            final int sampleRateIntColumnIndex = CursorColumns.getColumnIndex(cursor, "sampleRateInt");
            final int bitrateIntColumnIndex = CursorColumns.getColumnIndex(cursor, "bitrateInt");
            final int formatColumnIndex = CursorColumns.getColumnIndex(cursor, "format");
            final int sub_dir_countColumnIndex = CursorColumns.getColumnIndex(cursor, "sub_dir_count");
            final int audio_file_countColumnIndex = CursorColumns.getColumnIndex(cursor, "audio_file_count");
            final int ratingColumnIndex = CursorColumns.getColumnIndex(cursor, "rating");
            // This is the last lookup; every index has to be resolved before moveToFirst, because
            // the reads below use these positions directly.
            final int mLastModifiedDateColumnIndex = CursorColumns.getColumnIndex(cursor, "mLastModifiedDate");
            // Declared final, so each branch below must assign result exactly once.
            final FileViewModel result;
            // Only the first row is read; fId is the filter, so any further matching rows would be
            // ignored.
            if (cursor.moveToFirst()) {
                final FileViewModel _tmpEntity;
                // A fresh FileViewModel is filled field by field, and any property not set below
                // keeps its constructor default.
                _tmpEntity = new FileViewModel();
                // fId is read with no null check and narrowed from long to int, so a stored value
                // above Integer.MAX_VALUE wraps; for example, 2147483648 becomes -2147483648.
                _tmpEntity.setFId((int) (cursor.getLong(fIdColumnIndex)));
                // The same pattern repeats below: a SQL NULL sets the field to null, and otherwise
                // the typed value is read, so a missing value never turns into 0 or an empty
                // string.
                if (cursor.isNull(dt1ColumnIndex)) {
                    _tmpEntity.setDt1(null);
                } else {
                    // dt1 stays a raw long, unlike dt2, which is converted to a date.
                    _tmpEntity.setDt1(cursor.getLong(dt1ColumnIndex));
                }
                // dt2 is first gathered as a nullable Long and then handed to
                // dateConverter.toDate, so the converter, not this method, decides what a null
                // becomes.
                final Long _tmp = cursor.isNull(dt2ColumnIndex) ? null : cursor.getLong(dt2ColumnIndex);
                _tmpEntity.setDt2(dateConverter.toDate(_tmp));
                if (cursor.isNull(dt3ColumnIndex)) {
                    _tmpEntity.setDt3(null);
                } else {
                    // dt3 is kept as text, without conversion.
                    _tmpEntity.setDt3(cursor.getString(dt3ColumnIndex));
                }
                if (cursor.isNull(fileKindColumnIndex)) {
                    _tmpEntity.setFile_kind(null);
                } else {
                    _tmpEntity.setFile_kind(cursor.getString(fileKindColumnIndex));
                }
                if (cursor.isNull(fileLinkColumnIndex)) {
                    _tmpEntity.setFile_link(null);
                } else {
                    _tmpEntity.setFile_link(cursor.getString(fileLinkColumnIndex));
                }
                if (cursor.isNull(driveNameColumnIndex)) {
                    _tmpEntity.setDrive_name(null);
                } else {
                    _tmpEntity.setDrive_name(cursor.getString(driveNameColumnIndex));
                }
                if (cursor.isNull(driveDisplayNameColumnIndex)) {
                    _tmpEntity.setDrive_display_name(null);
                } else {
                    _tmpEntity.setDrive_display_name(cursor.getString(driveDisplayNameColumnIndex));
                }
                if (cursor.isNull(fileIdColumnIndex)) {
                    _tmpEntity.setFile_id(null);
                } else {
                    _tmpEntity.setFile_id(cursor.getString(fileIdColumnIndex));
                }
                if (cursor.isNull(fileNameColumnIndex)) {
                    _tmpEntity.setFile_name(null);
                } else {
                    _tmpEntity.setFile_name(cursor.getString(fileNameColumnIndex));
                }
                if (cursor.isNull(fileMimeTypeColumnIndex)) {
                    _tmpEntity.setFile_mimeType(null);
                } else {
                    _tmpEntity.setFile_mimeType(cursor.getString(fileMimeTypeColumnIndex));
                }
                if (cursor.isNull(typeColumnIndex)) {
                    _tmpEntity.setType(null);
                } else {
                    _tmpEntity.setType(cursor.getString(typeColumnIndex));
                }
                if (cursor.isNull(parentIdColumnIndex)) {
                    _tmpEntity.setParent_id(null);
                } else {
                    _tmpEntity.setParent_id(cursor.getString(parentIdColumnIndex));
                }
                if (cursor.isNull(playUrlColumnIndex)) {
                    _tmpEntity.setPlay_url(null);
                } else {
                    _tmpEntity.setPlay_url(cursor.getString(playUrlColumnIndex));
                }
                if (cursor.isNull(fileExtColumnIndex)) {
                    _tmpEntity.setFile_ext(null);
                } else {
                    _tmpEntity.setFile_ext(cursor.getString(fileExtColumnIndex));
                }
                // Integer flags become Boolean in three states: NULL gives null, 0 gives false,
                // and any other value gives true, so 1 and 5 both map to true.
                final Integer _tmp_1 = cursor.isNull(rootColumnIndex) ? null : (int) (cursor.getLong(rootColumnIndex));
                // The comparison runs only when _tmp_1 is non-null, which keeps the unboxing from
                // throwing NullPointerException on a NULL column.
                _tmpEntity.setRoot(_tmp_1 != null ? _tmp_1 != 0 : null);
                if (cursor.isNull(sizeColumnIndex)) {
                    _tmpEntity.setSize(null);
                } else {
                    _tmpEntity.setSize(cursor.getLong(sizeColumnIndex));
                }
                // Follows the same path as dt2: a nullable Long passed to dateConverter.toDate.
                final Long _tmp_2 = cursor.isNull(timeColumnIndex) ? null : cursor.getLong(timeColumnIndex);
                _tmpEntity.setTime(dateConverter.toDate(_tmp_2));
                if (cursor.isNull(mAlbumColumnIndex)) {
                    _tmpEntity.setMAlbum(null);
                } else {
                    _tmpEntity.setMAlbum(cursor.getString(mAlbumColumnIndex));
                }
                if (cursor.isNull(mAlbumIDColumnIndex)) {
                    _tmpEntity.setMAlbumID(null);
                } else {
                    // Numeric ids such as mAlbumID are read as long and cast to int, so only
                    // values within int range come through unchanged.
                    _tmpEntity.setMAlbumID((int) (cursor.getLong(mAlbumIDColumnIndex)));
                }
                if (cursor.isNull(mAlbumArtistColumnIndex)) {
                    _tmpEntity.setMAlbumArtist(null);
                } else {
                    _tmpEntity.setMAlbumArtist(cursor.getString(mAlbumArtistColumnIndex));
                }
                if (cursor.isNull(mAlbumArtistIDColumnIndex)) {
                    _tmpEntity.setMAlbumArtistID(null);
                } else {
                    _tmpEntity.setMAlbumArtistID((int) (cursor.getLong(mAlbumArtistIDColumnIndex)));
                }
                if (cursor.isNull(mAuthorColumnIndex)) {
                    _tmpEntity.setMAuthor(null);
                } else {
                    _tmpEntity.setMAuthor(cursor.getString(mAuthorColumnIndex));
                }
                if (cursor.isNull(mComposerColumnIndex)) {
                    _tmpEntity.setMComposer(null);
                } else {
                    _tmpEntity.setMComposer(cursor.getString(mComposerColumnIndex));
                }
                if (cursor.isNull(mWriterColumnIndex)) {
                    _tmpEntity.setMWriter(null);
                } else {
                    _tmpEntity.setMWriter(cursor.getString(mWriterColumnIndex));
                }
                if (cursor.isNull(mArtistColumnIndex)) {
                    _tmpEntity.setMArtist(null);
                } else {
                    _tmpEntity.setMArtist(cursor.getString(mArtistColumnIndex));
                }
                if (cursor.isNull(mArtistIDColumnIndex)) {
                    _tmpEntity.setMArtistID(null);
                } else {
                    _tmpEntity.setMArtistID((int) (cursor.getLong(mArtistIDColumnIndex)));
                }
                if (cursor.isNull(mCloudIdColumnIndex)) {
                    _tmpEntity.setMCloudId(null);
                } else {
                    _tmpEntity.setMCloudId((int) (cursor.getLong(mCloudIdColumnIndex)));
                }
                if (cursor.isNull(mCloudNameColumnIndex)) {
                    _tmpEntity.setMCloudName(null);
                } else {
                    _tmpEntity.setMCloudName(cursor.getString(mCloudNameColumnIndex));
                }
                if (cursor.isNull(bitrateColumnIndex)) {
                    _tmpEntity.setBitrate(null);
                } else {
                    // bitrate and samplerate are read here as strings; the separate bitrateInt and
                    // sampleRateInt columns further down are read as integers, and this method
                    // does not derive either one from the other.
                    _tmpEntity.setBitrate(cursor.getString(bitrateColumnIndex));
                }
                if (cursor.isNull(samplerateColumnIndex)) {
                    _tmpEntity.setSamplerate(null);
                } else {
                    _tmpEntity.setSamplerate(cursor.getString(samplerateColumnIndex));
                }
                if (cursor.isNull(driveIdColumnIndex)) {
                    _tmpEntity.setDriveId(null);
                } else {
                    _tmpEntity.setDriveId((int) (cursor.getLong(driveIdColumnIndex)));
                }
                // mDurationMs and mDurationString are read independently of each other; nothing
                // here checks that they agree.
                if (cursor.isNull(mDurationMsColumnIndex)) {
                    _tmpEntity.setMDurationMs(null);
                } else {
                    _tmpEntity.setMDurationMs(cursor.getLong(mDurationMsColumnIndex));
                }
                if (cursor.isNull(mDurationStringColumnIndex)) {
                    _tmpEntity.setMDurationString(null);
                } else {
                    _tmpEntity.setMDurationString(cursor.getString(mDurationStringColumnIndex));
                }
                if (cursor.isNull(mGenreColumnIndex)) {
                    _tmpEntity.setMGenre(null);
                } else {
                    _tmpEntity.setMGenre(cursor.getString(mGenreColumnIndex));
                }
                if (cursor.isNull(color_idColumnIndex)) {
                    _tmpEntity.setColor_id(null);
                } else {
                    _tmpEntity.setColor_id((int) (cursor.getLong(color_idColumnIndex)));
                }
                // mIsDownloaded, mIsFolder and mIsUpdated use the same three-state mapping as
                // root: NULL to null, 0 to false, anything else to true.
                final Integer _tmp_3 = cursor.isNull(mIsDownloadedColumnIndex) ? null : (int) (cursor.getLong(mIsDownloadedColumnIndex));
                _tmpEntity.setMIsDownloaded(_tmp_3 != null ? _tmp_3 != 0 : null);
                final Integer _tmp_4 = cursor.isNull(mIsFolderColumnIndex) ? null : (int) (cursor.getLong(mIsFolderColumnIndex));
                _tmpEntity.setMIsFolder(_tmp_4 != null ? _tmp_4 != 0 : null);
                final Integer _tmp_5 = cursor.isNull(mIsUpdatedColumnIndex) ? null : (int) (cursor.getLong(mIsUpdatedColumnIndex));
                _tmpEntity.setMIsUpdated(_tmp_5 != null ? _tmp_5 != 0 : null);
                if (cursor.isNull(mParentIdColumnIndex)) {
                    _tmpEntity.setMParentId(null);
                } else {
                    // mParentId is kept as a long and is distinct from the text parent_id column
                    // read earlier; each goes to its own setter.
                    _tmpEntity.setMParentId(cursor.getLong(mParentIdColumnIndex));
                }
                if (cursor.isNull(mTitleColumnIndex)) {
                    _tmpEntity.setMTitle(null);
                } else {
                    _tmpEntity.setMTitle(cursor.getString(mTitleColumnIndex));
                }
                if (cursor.isNull(detectedfilesNumberColumnIndex)) {
                    _tmpEntity.setDetectedfilesNumber(null);
                } else {
                    _tmpEntity.setDetectedfilesNumber((int) (cursor.getLong(detectedfilesNumberColumnIndex)));
                }
                // A NULL count gives null, which callers can tell apart from a stored 0.
                if (cursor.isNull(totalAudioFilesAmountColumnIndex)) {
                    _tmpEntity.setTotalAudioFilesAmount(null);
                } else {
                    _tmpEntity.setTotalAudioFilesAmount((int) (cursor.getLong(totalAudioFilesAmountColumnIndex)));
                }
                if (cursor.isNull(usernameColumnIndex)) {
                    _tmpEntity.setUsername(null);
                } else {
                    _tmpEntity.setUsername(cursor.getString(usernameColumnIndex));
                }
                if (cursor.isNull(passwordColumnIndex)) {
                    _tmpEntity.setPassword(null);
                } else {
                    _tmpEntity.setPassword(cursor.getString(passwordColumnIndex));
                }
                if (cursor.isNull(thumbnailimageLinkColumnIndex)) {
                    _tmpEntity.setThumbnailimage_link(null);
                } else {
                    _tmpEntity.setThumbnailimage_link(cursor.getString(thumbnailimageLinkColumnIndex));
                }
                // expanded uses the same integer-to-Boolean mapping as the other flags.
                final Integer _tmp_6 = cursor.isNull(expandedColumnIndex) ? null : (int) (cursor.getLong(expandedColumnIndex));
                _tmpEntity.setExpanded(_tmp_6 != null ? _tmp_6 != 0 : null);
                if (cursor.isNull(track_deezer_idColumnIndex)) {
                    _tmpEntity.setTrack_deezer_id(null);
                } else {
                    // track_deezer_id keeps the full long, while the album and artist ids below
                    // are narrowed to int.
                    _tmpEntity.setTrack_deezer_id(cursor.getLong(track_deezer_idColumnIndex));
                }
                if (cursor.isNull(album_deezer_idColumnIndex)) {
                    _tmpEntity.setAlbum_deezer_id(null);
                } else {
                    _tmpEntity.setAlbum_deezer_id((int) (cursor.getLong(album_deezer_idColumnIndex)));
                }
                if (cursor.isNull(artist_deezer_idColumnIndex)) {
                    _tmpEntity.setArtist_deezer_id(null);
                } else {
                    _tmpEntity.setArtist_deezer_id((int) (cursor.getLong(artist_deezer_idColumnIndex)));
                }
                if (cursor.isNull(mYearColumnIndex)) {
                    _tmpEntity.setMYear(null);
                } else {
                    _tmpEntity.setMYear((int) (cursor.getLong(mYearColumnIndex)));
                }
                // trashed and explicitlyTrashed are separate flags, each mapped independently from
                // NULL, 0 or nonzero.
                final Integer _tmp_7 = cursor.isNull(trashedColumnIndex) ? null : (int) (cursor.getLong(trashedColumnIndex));
                _tmpEntity.setTrashed(_tmp_7 != null ? _tmp_7 != 0 : null);
                final Integer _tmp_8 = cursor.isNull(explicitlyTrashedColumnIndex) ? null : (int) (cursor.getLong(explicitlyTrashedColumnIndex));
                _tmpEntity.setExplicitlyTrashed(_tmp_8 != null ? _tmp_8 != 0 : null);
                if (cursor.isNull(track_numberColumnIndex)) {
                    _tmpEntity.setTrack_number(null);
                } else {
                    _tmpEntity.setTrack_number((int) (cursor.getLong(track_numberColumnIndex)));
                }
                if (cursor.isNull(start_positionColumnIndex)) {
                    _tmpEntity.setStart_position(null);
                } else {
                    // start_position and end_position are read as longs with no conversion, so
                    // their units are whatever the table stores.
                    _tmpEntity.setStart_position(cursor.getLong(start_positionColumnIndex));
                }
                if (cursor.isNull(end_positionColumnIndex)) {
                    _tmpEntity.setEnd_position(null);
                } else {
                    _tmpEntity.setEnd_position(cursor.getLong(end_positionColumnIndex));
                }
                if (cursor.isNull(main_linkColumnIndex)) {
                    _tmpEntity.setMain_link(null);
                } else {
                    _tmpEntity.setMain_link(cursor.getString(main_linkColumnIndex));
                }
                if (cursor.isNull(deviceMediaIdColumnIndex)) {
                    _tmpEntity.setDeviceMediaId(null);
                } else {
                    _tmpEntity.setDeviceMediaId(cursor.getLong(deviceMediaIdColumnIndex));
                }
                if (cursor.isNull(deviceFileIdColumnIndex)) {
                    _tmpEntity.setDeviceFileId(null);
                } else {
                    _tmpEntity.setDeviceFileId(cursor.getLong(deviceFileIdColumnIndex));
                }
                // directory_type has no null branch; whatever getString returns for this column
                // goes straight to __DirectoryType_stringToEnum, and the enum that comes back is
                // stored.
                _tmpEntity.setDirectoryType(__DirectoryType_stringToEnum(cursor.getString(directory_typeColumnIndex)));
                // last_seen_timestamp is also read without a null check and passed as a primitive
                // long, not through dateConverter.
                _tmpEntity.setLastSeenTimestamp(cursor.getLong(last_seen_timestampColumnIndex));
                if (cursor.isNull(sampleRateIntColumnIndex)) {
                    _tmpEntity.setSampleRateInt(null);
                } else {
                    _tmpEntity.setSampleRateInt((int) (cursor.getLong(sampleRateIntColumnIndex)));
                }
                if (cursor.isNull(bitrateIntColumnIndex)) {
                    _tmpEntity.setBitrateInt(null);
                } else {
                    _tmpEntity.setBitrateInt((int) (cursor.getLong(bitrateIntColumnIndex)));
                }
                if (cursor.isNull(formatColumnIndex)) {
                    _tmpEntity.setFormat(null);
                } else {
                    _tmpEntity.setFormat(cursor.getString(formatColumnIndex));
                }
                if (cursor.isNull(sub_dir_countColumnIndex)) {
                    _tmpEntity.setSubDirCount(null);
                } else {
                    // sub_dir_count and audio_file_count keep NULL as null, so an unknown count
                    // stays distinct from zero.
                    _tmpEntity.setSubDirCount((int) (cursor.getLong(sub_dir_countColumnIndex)));
                }
                if (cursor.isNull(audio_file_countColumnIndex)) {
                    _tmpEntity.setAudioFileCount(null);
                } else {
                    _tmpEntity.setAudioFileCount((int) (cursor.getLong(audio_file_countColumnIndex)));
                }
                // rating has no null branch and is narrowed straight to int.
                _tmpEntity.setRating((int) (cursor.getLong(ratingColumnIndex)));
                if (cursor.isNull(mLastModifiedDateColumnIndex)) {
                    _tmpEntity.setMLastModifiedDate(null);
                } else {
                    // mLastModifiedDate stays a raw long and does not go through dateConverter,
                    // unlike dt2 and time.
                    _tmpEntity.setMLastModifiedDate(cursor.getLong(mLastModifiedDateColumnIndex));
                }
                result = _tmpEntity;
            } else {
                // When no row matches, the method returns null rather than an empty FileViewModel,
                // so callers must check the result before using it.
                result = null;
            }
            // The returned reference is fixed before the finally block runs, so closing the cursor
            // cannot change what the caller receives.
            return result;
        } finally {
            // Runs on both normal return and exception, so the cursor is closed exactly once per
            // call after a successful query.
            cursor.close();
        }
    }
}
