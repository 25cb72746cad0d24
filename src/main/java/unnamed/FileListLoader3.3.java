package unnamed;

import android.database.Cursor;

import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Turns the rows of one prepared SqlQuery into FileViewModel objects using the database held by a
 * FileDao. Each instance owns its query and releases it after a single read.
 */
public final class FileListLoader3 implements Callable {
    public final SqlQuery query;
    public final FileDao source;

    /**
     * Runs the stored query against the DAO's database and maps every returned row to a new
     * FileViewModel, keeping NULL cells as null fields. The cursor is closed and the query
     * released on both normal return and failure.
     */
    private final Object queryFiles() {
        // Both fields are copied into locals once, so the finally block releases the same query
        // object that was used to open the cursor.
        FileDao source = this.source;
        SqlQuery query = this.query;
        // The cursor is opened here, outside the try. If this call throws, there is no cursor to
        // close, and the finally block below does not run, so the query is not released on that
        // path.
        Cursor c = DbUtil.query(source.database, query, false);
        try {
            // Every column position is resolved once by name before the first row is read, so the
            // loop only does positional reads. The query's result must expose each of these names,
            // and a lookup that throws leaves the cursor and query to the finally block.
            int id = CursorColumns.getColumnIndexOrThrow(c, "fId");
            int col1 = CursorColumns.getColumnIndexOrThrow(c, "dt1");
            int col2 = CursorColumns.getColumnIndexOrThrow(c, "dt2");
            int col3 = CursorColumns.getColumnIndexOrThrow(c, "dt3");
            int kind = CursorColumns.getColumnIndexOrThrow(c, "file_kind");
            int etag = CursorColumns.getColumnIndexOrThrow(c, "file_link");
            int driveName = CursorColumns.getColumnIndexOrThrow(c, "drive_name");
            int driveDisplayName = CursorColumns.getColumnIndexOrThrow(c, "drive_display_name");
            int fileId = CursorColumns.getColumnIndexOrThrow(c, "file_id");
            int fileName = CursorColumns.getColumnIndexOrThrow(c, "file_name");
            int mimeType = CursorColumns.getColumnIndexOrThrow(c, "file_mimeType");
            int type = CursorColumns.getColumnIndexOrThrow(c, "type");
            int parentId = CursorColumns.getColumnIndexOrThrow(c, "parent_id");
            int mPlayUrl = CursorColumns.getColumnIndexOrThrow(c, "play_url");
            int mFileExtension = CursorColumns.getColumnIndexOrThrow(c, "file_ext");
            int mIsRoot = CursorColumns.getColumnIndexOrThrow(c, "root");
            int mSize = CursorColumns.getColumnIndexOrThrow(c, "size");
            int mCreatedTime = CursorColumns.getColumnIndexOrThrow(c, "time");
            int mAlbumName = CursorColumns.getColumnIndexOrThrow(c, "mAlbum");
            int mAlbumID = CursorColumns.getColumnIndexOrThrow(c, "mAlbumID");
            int mAlbumArtistName = CursorColumns.getColumnIndexOrThrow(c, "mAlbumArtist");
            int mAlbumArtistID = CursorColumns.getColumnIndexOrThrow(c, "mAlbumArtistID");
            int mAuthorName = CursorColumns.getColumnIndexOrThrow(c, "mAuthor");
            int mComposerName = CursorColumns.getColumnIndexOrThrow(c, "mComposer");
            int mWriterName = CursorColumns.getColumnIndexOrThrow(c, "mWriter");
            int mArtistName = CursorColumns.getColumnIndexOrThrow(c, "mArtist");
            int mArtistID = CursorColumns.getColumnIndexOrThrow(c, "mArtistID");
            int mCloudId = CursorColumns.getColumnIndexOrThrow(c, "mCloudId");
            int mCloudName = CursorColumns.getColumnIndexOrThrow(c, "mCloudName");
            int mBitrate = CursorColumns.getColumnIndexOrThrow(c, "bitrate");
            int mSampleRate = CursorColumns.getColumnIndexOrThrow(c, "samplerate");
            int mDriveId = CursorColumns.getColumnIndexOrThrow(c, "driveId");
            int mDurationMs = CursorColumns.getColumnIndexOrThrow(c, "mDurationMs");
            int mDurationString = CursorColumns.getColumnIndexOrThrow(c, "mDurationString");
            int mGenre = CursorColumns.getColumnIndexOrThrow(c, "mGenre");
            int mColorId = CursorColumns.getColumnIndexOrThrow(c, "color_id");
            int mIsDownloaded = CursorColumns.getColumnIndexOrThrow(c, "mIsDownloaded");
            int mIsFolder = CursorColumns.getColumnIndexOrThrow(c, "mIsFolder");
            int mIsUpdated = CursorColumns.getColumnIndexOrThrow(c, "mIsUpdated");
            int mParentId = CursorColumns.getColumnIndexOrThrow(c, "mParentId");
            int mTitle = CursorColumns.getColumnIndexOrThrow(c, "mTitle");
            int mDetectedFilesNumber = CursorColumns.getColumnIndexOrThrow(c, "detectedfilesNumber");
            int mTotalAudioFileAmount = CursorColumns.getColumnIndexOrThrow(c, "totalAudioFilesAmount");
            int mUsername = CursorColumns.getColumnIndexOrThrow(c, "username");
            int mPassword = CursorColumns.getColumnIndexOrThrow(c, "password");
            int mThumbnailImageLink = CursorColumns.getColumnIndexOrThrow(c, "thumbnailimage_link");
            int mExpanded = CursorColumns.getColumnIndexOrThrow(c, "expanded");
            int mTrackDeezerId = CursorColumns.getColumnIndexOrThrow(c, "track_deezer_id");
            int mAlbumDeezerId = CursorColumns.getColumnIndexOrThrow(c, "album_deezer_id");
            int mArtistDeezerId = CursorColumns.getColumnIndexOrThrow(c, "artist_deezer_id");
            int mYear = CursorColumns.getColumnIndexOrThrow(c, "mYear");
            int mTrashed = CursorColumns.getColumnIndexOrThrow(c, "trashed");
            int mExplicitlyTrashed = CursorColumns.getColumnIndexOrThrow(c, "explicitlyTrashed");
            int mTrackNumber = CursorColumns.getColumnIndexOrThrow(c, "track_number");
            int mStartPositionMs = CursorColumns.getColumnIndexOrThrow(c, "start_position");
            int mEndPositionMs = CursorColumns.getColumnIndexOrThrow(c, "end_position");
            int mMainLink = CursorColumns.getColumnIndexOrThrow(c, "main_link");
            int mDeviceMediaId = CursorColumns.getColumnIndexOrThrow(c, "deviceMediaId");
            int mDeviceFileId = CursorColumns.getColumnIndexOrThrow(c, "deviceFileId");
            int mDirectoryTypeString = CursorColumns.getColumnIndexOrThrow(c, "directory_type");
            int mLastSeenTimestamp = CursorColumns.getColumnIndexOrThrow(c, "last_seen_timestamp");
            int sampleRateIntCol = CursorColumns.getColumnIndexOrThrow(c, "sampleRateInt");
            int bitrateIntCol = CursorColumns.getColumnIndexOrThrow(c, "bitrateInt");
            int formatCol = CursorColumns.getColumnIndexOrThrow(c, "format");

            int subDirCountCol = CursorColumns.getColumnIndexOrThrow(c, "sub_dir_count");
            int audioFileCountCol = CursorColumns.getColumnIndexOrThrow(c, "audio_file_count");

            int lastModifiedDateCol = CursorColumns.getColumnIndexOrThrow(c, "mLastModifiedDate");
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList<FileViewModel> list = new ArrayList<>(c.getCount());
            // One item is built per row in cursor order, so the list keeps the ordering of the
            // query.
            while (c.moveToNext()) {
                FileViewModel item = new FileViewModel();
                // The row id is read without the null check every other nullable column gets, so a
                // NULL here is not kept as null on the item.
                item.fId = c.getInt(id);
                Long tmpCreatedDate;
                if (c.isNull(col1)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = c.getLong(col1);
                }
                // dt1 is kept as the raw stored Long, while dt2 on the next rows goes through
                // DateConverter.fromLong. The two columns are mapped differently on purpose of the
                // model's field types, so changing one does not change the other.
                item.dt1 = tmpCreatedDate;
                Long tmpExpireDate;
                if (c.isNull(col2)) {
                    tmpExpireDate = null;
                } else {
                    tmpExpireDate = c.getLong(col2);
                }
                // The converter is called even when the column was NULL, so it receives a null
                // Long and decides the result for that case.
                item.dt2 = DateConverter.fromLong(tmpExpireDate);
                String tmpBookmark;
                if (c.isNull(col3)) {
                    tmpBookmark = null;
                } else {
                    tmpBookmark = c.getString(col3);
                }
                item.dt3 = tmpBookmark;
                String tmpTu1;
                if (c.isNull(kind)) {
                    tmpTu1 = null;
                } else {
                    tmpTu1 = c.getString(kind);
                }
                // The kind, file id, name, mime type and type name values go through setters
                // rather than direct field writes. Whatever the setters do with a null happens
                // here for every NULL cell.
                item.setKind(tmpTu1);
                String tmpTu2;
                if (c.isNull(etag)) {
                    tmpTu2 = null;
                } else {
                    tmpTu2 = c.getString(etag);
                }
                item.fileLink = tmpTu2;
                String tmpTu32;
                if (c.isNull(driveName)) {
                    tmpTu32 = null;
                } else {
                    tmpTu32 = c.getString(driveName);
                }
                item.driveName = tmpTu32;
                String tmpTu33;
                if (c.isNull(driveDisplayName)) {
                    tmpTu33 = null;
                } else {
                    tmpTu33 = c.getString(driveDisplayName);
                }
                item.driveDisplayName = tmpTu33;
                String tmpMultiName;
                if (c.isNull(fileId)) {
                    tmpMultiName = null;
                } else {
                    tmpMultiName = c.getString(fileId);
                }
                item.setFileId(tmpMultiName);
                String tmpFilter;
                if (c.isNull(fileName)) {
                    tmpFilter = null;
                } else {
                    tmpFilter = c.getString(fileName);
                }
                item.setFileName(tmpFilter);
                String tmpSourceScanType;
                if (c.isNull(mimeType)) {
                    tmpSourceScanType = null;
                } else {
                    tmpSourceScanType = c.getString(mimeType);
                }
                item.setMimeType(tmpSourceScanType);
                String tmpSourceServer;
                if (c.isNull(type)) {
                    tmpSourceServer = null;
                } else {
                    tmpSourceServer = c.getString(type);
                }
                item.setTypeName(tmpSourceServer);
                String tmpDt;
                if (c.isNull(parentId)) {
                    tmpDt = null;
                } else {
                    tmpDt = c.getString(parentId);
                }
                item.parentId = tmpDt;
                String tmpSourceEndPoint;
                if (c.isNull(mPlayUrl)) {
                    tmpSourceEndPoint = null;
                } else {
                    tmpSourceEndPoint = c.getString(mPlayUrl);
                }
                item.playUrl = tmpSourceEndPoint;
                String tmpSourceStreamTitle;
                if (c.isNull(mFileExtension)) {
                    tmpSourceStreamTitle = null;
                } else {
                    tmpSourceStreamTitle = c.getString(mFileExtension);
                }
                item.setFileExtension(tmpSourceStreamTitle);
                Integer tmpIsRoot;

                if (c.isNull(mIsRoot)) {
                    tmpIsRoot = null;
                } else {
                    tmpIsRoot = c.getInt(mIsRoot);
                }
                Boolean tmpTu3;

                // NULL stays null and any other stored integer counts as true, so the item's root
                // flag has three states, e.g. NULL gives null, 0 gives false, and 1 or 2 give
                // true. The same rule is applied to mIsDownloaded, mIsFolder, mIsUpdated,
                // expanded, trashed and explicitlyTrashed.
                if (tmpIsRoot ==null){
                    tmpTu3 = null;
                }else {
                    // Only exact 0 maps to false, so a stored negative value reads as true as
                    // well.
                    tmpTu3 = tmpIsRoot != 0;
                }

                item.setRoot(tmpTu3);

                Long tmpSize;

                if (c.isNull(mSize)) {
                    tmpSize = null;
                } else {
                    tmpSize = c.getLong(mSize);
                }
                item.setSize(tmpSize);

                Long tmpCreatedTime;
                if (c.isNull(mCreatedTime)) {
                    tmpCreatedTime = null;
                } else {
                    tmpCreatedTime = c.getLong(mCreatedTime);
                }
                // Like dt2, the created time goes through DateConverter.fromLong with a possibly
                // null value instead of being stored as the raw number.
                item.setCreatedTime(DateConverter.fromLong(tmpCreatedTime));

                String tmpAlbumName;
                if (c.isNull(mAlbumName)) {
                    tmpAlbumName = null;
                } else {
                    tmpAlbumName = c.getString(mAlbumName);
                }
                item.mAlbum = tmpAlbumName;

                Integer mAlbumID1;

                if (c.isNull(mAlbumID)) {
                    mAlbumID1 = null;
                } else {
                    mAlbumID1 = c.getInt(mAlbumID);
                }
                item.mAlbumID = mAlbumID1;

                String tmpAlbumArtistName;
                if (c.isNull(mAlbumArtistName)) {
                    tmpAlbumArtistName = null;
                } else {
                    tmpAlbumArtistName = c.getString(mAlbumArtistName);
                }
                item.mAlbumArtist = tmpAlbumArtistName;

                Integer mAlbumArtistID1;

                if (c.isNull(mAlbumArtistID)) {
                    mAlbumArtistID1 = null;
                } else {
                    mAlbumArtistID1 = c.getInt(mAlbumArtistID);
                }
                item.mAlbumArtistID = mAlbumArtistID1;

                String tmpAuthorName;
                if (c.isNull(mAuthorName)) {
                    tmpAuthorName = null;
                } else {
                    tmpAuthorName = c.getString(mAuthorName);
                }
                item.mAuthor = tmpAuthorName;

                String tmpComposerName;
                if (c.isNull(mComposerName)) {
                    tmpComposerName = null;
                } else {
                    tmpComposerName = c.getString(mComposerName);
                }
                item.mComposer = tmpComposerName;

                String tmpWriterName;
                if (c.isNull(mWriterName)) {
                    tmpWriterName = null;
                } else {
                    tmpWriterName = c.getString(mWriterName);
                }
                item.mWriter = tmpWriterName;

                String tmpArtistName;
                if (c.isNull(mArtistName)) {
                    tmpArtistName = null;
                } else {
                    tmpArtistName = c.getString(mArtistName);
                }
                item.mArtist = tmpArtistName;

                Integer mArtistID1;

                if (c.isNull(mArtistID)) {
                    mArtistID1 = null;
                } else {
                    mArtistID1 = c.getInt(mArtistID);
                }
                item.mArtistID = mArtistID1;

                Integer mCloudId1;

                if (c.isNull(mCloudId)) {
                    mCloudId1 = null;
                } else {
                    mCloudId1 = c.getInt(mCloudId);
                }
                item.mCloudId = mCloudId1;

                String tmpCloudName;
                if (c.isNull(mCloudName)) {
                    tmpCloudName = null;
                } else {
                    tmpCloudName = c.getString(mCloudName);
                }
                item.mCloudName = tmpCloudName;

                String tmpBitRate;
                if (c.isNull(mBitrate)) {
                    tmpBitRate = null;
                } else {
                    // The bitrate and samplerate text columns are kept apart from the bitrateInt
                    // and sampleRateInt integer columns read further down. Both forms are set on
                    // the item independently.
                    tmpBitRate = c.getString(mBitrate);
                }
                item.bitrate = tmpBitRate;

                String tmpSampleRate;
                if (c.isNull(mSampleRate)) {
                    tmpSampleRate = null;
                } else {
                    tmpSampleRate = c.getString(mSampleRate);
                }
                item.sampleRate = tmpSampleRate;

                Integer mDriveId1;

                if (c.isNull(mDriveId)) {
                    mDriveId1 = null;
                } else {
                    mDriveId1 = c.getInt(mDriveId);
                }
                item.driveId = mDriveId1;

                Long tmpDurationMs;
                if (c.isNull(mDurationMs)) {
                    tmpDurationMs = null;
                } else {
                    tmpDurationMs = c.getLong(mDurationMs);
                }
                item.mDurationMs = tmpDurationMs;

                String tmpDurationString;
                if (c.isNull(mDurationString)) {
                    tmpDurationString = null;
                } else {
                    tmpDurationString = c.getString(mDurationString);
                }
                item.mDurationString = tmpDurationString;

                String tmpGenre;
                if (c.isNull(mGenre)) {
                    tmpGenre = null;
                } else {
                    tmpGenre = c.getString(mGenre);
                }
                item.mGenre = tmpGenre;

                Integer mColorId1;

                if (c.isNull(mColorId)) {
                    mColorId1 = null;
                } else {
                    mColorId1 = c.getInt(mColorId);
                }
                item.colorId = mColorId1;

                Integer tmpIsDownloaded;
                if (c.isNull(mIsDownloaded)) {
                    tmpIsDownloaded = null;
                } else {
                    tmpIsDownloaded = c.getInt(mIsDownloaded);
                }

                Boolean tmpTu4;

                if (tmpIsDownloaded ==null){
                    tmpTu4 = null;
                }else {
                    tmpTu4 = tmpIsDownloaded != 0;
                }

                item.mIsDownloaded = tmpTu4;

                Integer tmpIsFolder;

                if (c.isNull(mIsFolder)) {
                    tmpIsFolder = null;
                } else {
                    tmpIsFolder = c.getInt(mIsFolder);
                }

                Boolean tmpTu5;

                if (tmpIsFolder ==null){
                    tmpTu5 = null;
                }else {
                    tmpTu5 = tmpIsFolder != 0;
                }

                item.mIsFolder = tmpTu5;

                Integer tmpIsUpdated;

                if (c.isNull(mIsUpdated)) {
                    tmpIsUpdated = null;
                } else {
                    tmpIsUpdated = c.getInt(mIsUpdated);
                }

                Boolean tmpTu6;

                if (tmpIsUpdated ==null){
                    tmpTu6 = null;
                }else {
                    tmpTu6 = tmpIsUpdated != 0;
                }

                item.mIsUpdated = tmpTu6;

                Long tmpParentRemoteId;
                if (c.isNull(mParentId)) {
                    tmpParentRemoteId = null;
                } else {
                    // mParentId is a separate column from parent_id above. It is read as a Long,
                    // while parent_id is kept as a String, and each lands in its own field.
                    tmpParentRemoteId = c.getLong(mParentId);
                }
                item.mParentId = tmpParentRemoteId;

                String tmpTitle;
                if (c.isNull(mTitle)) {
                    tmpTitle = null;
                } else {
                    tmpTitle = c.getString(mTitle);
                }
                item.mTitle = tmpTitle;

                Integer mDetectedFilesNumber1;

                if (c.isNull(mDetectedFilesNumber)) {
                    mDetectedFilesNumber1 = null;
                } else {
                    mDetectedFilesNumber1 = c.getInt(mDetectedFilesNumber);
                }
                item.detectedFilesNumber = mDetectedFilesNumber1;

                Integer tmpTotalAudioFileAmount;
                if (c.isNull(mTotalAudioFileAmount)) {
                    tmpTotalAudioFileAmount = null;
                } else {
                    tmpTotalAudioFileAmount = c.getInt(mTotalAudioFileAmount);
                }
                item.totalAudioFilesAmount = tmpTotalAudioFileAmount;

                String tmpUsername;
                if (c.isNull(mUsername)) {
                    tmpUsername = null;
                } else {
                    tmpUsername = c.getString(mUsername);
                }
                item.username = tmpUsername;

                String tmpPassword;
                if (c.isNull(mPassword)) {
                    tmpPassword = null;
                } else {
                    tmpPassword = c.getString(mPassword);
                }
                item.password = tmpPassword;

                String tmpThumbnailLink;
                if (c.isNull(mThumbnailImageLink)) {
                    tmpThumbnailLink = null;
                } else {
                    tmpThumbnailLink = c.getString(mThumbnailImageLink);
                }
                item.thumbnailImageLink = tmpThumbnailLink;

                Integer tmpExpanded;
                if (c.isNull(mExpanded)) {
                    tmpExpanded = null;
                } else {
                    tmpExpanded = c.getInt(mExpanded);
                }
                Boolean tmpTu7;
                if (tmpExpanded ==null){
                    tmpTu7 = null;
                }else {
                    tmpTu7 = tmpExpanded != 0;
                }

                item.expanded = tmpTu7;

                Long tmpTrackDeezerId;
                if (c.isNull(mTrackDeezerId)) {
                    tmpTrackDeezerId = null;
                } else {
                    // The track id is read as a long, while the album and artist ids below are
                    // read with getInt, so those two columns are taken as 32-bit values.
                    tmpTrackDeezerId = c.getLong(mTrackDeezerId);
                }
                item.trackDeezerId = tmpTrackDeezerId;

                Integer mAlbumDeezerId1;

                if (c.isNull(mAlbumDeezerId)) {
                    mAlbumDeezerId1 = null;
                } else {
                    mAlbumDeezerId1 = c.getInt(mAlbumDeezerId);
                }
                item.albumDeezerId = mAlbumDeezerId1;

                Integer mArtistDeezerId1;

                if (c.isNull(mArtistDeezerId)) {
                    mArtistDeezerId1 = null;
                } else {
                    mArtistDeezerId1 = c.getInt(mArtistDeezerId);
                }
                item.artistDeezerId = mArtistDeezerId1;

                Integer mYear1;

                if (c.isNull(mYear)) {
                    mYear1 = null;
                } else {
                    mYear1 = c.getInt(mYear);
                }
                item.mYear = mYear1;

                Integer tmpTrashedInt;
                if (c.isNull(mTrashed)) {
                    tmpTrashedInt = null;
                } else {
                    tmpTrashedInt = c.getInt(mTrashed);
                }

                Boolean tmpTu8;

                if (tmpTrashedInt ==null){
                    tmpTu8 = null;
                }else {
                    tmpTu8 = tmpTrashedInt != 0;
                }

                item.setTrashed(tmpTu8);

                Integer tmpExplicitlyTrashedInt;
                if (c.isNull(mExplicitlyTrashed)) {
                    tmpExplicitlyTrashedInt = null;
                } else {
                    tmpExplicitlyTrashedInt = c.getInt(mExplicitlyTrashed);
                }

                Boolean tmpTu9;

                if (tmpExplicitlyTrashedInt ==null){
                    tmpTu9 = null;
                }else {
                    tmpTu9 = tmpExplicitlyTrashedInt != 0;
                }

                item.setExplicitlyTrashed(tmpTu9);

                Integer mTrackNumber1;

                if (c.isNull(mTrackNumber)) {
                    mTrackNumber1 = null;
                } else {
                    mTrackNumber1 = c.getInt(mTrackNumber);
                }
                item.trackNumber = mTrackNumber1;

                Long tmpStartPositionMs;
                if (c.isNull(mStartPositionMs)) {
                    tmpStartPositionMs = null;
                } else {
                    tmpStartPositionMs = c.getLong(mStartPositionMs);
                }
                item.startPosition = tmpStartPositionMs;

                Long tmpEndPositionMs;
                if (c.isNull(mEndPositionMs)) {
                    tmpEndPositionMs = null;
                } else {
                    tmpEndPositionMs = c.getLong(mEndPositionMs);
                }
                item.endPosition = tmpEndPositionMs;

                String tmpMainLink;
                if (c.isNull(mMainLink)) {
                    tmpMainLink = null;
                } else {
                    tmpMainLink = c.getString(mMainLink);
                }
                item.mainLink = tmpMainLink;

                Long tmpDeviceMediaId;
                if (c.isNull(mDeviceMediaId)) {
                    tmpDeviceMediaId = null;
                } else {
                    tmpDeviceMediaId = c.getLong(mDeviceMediaId);
                }
                item.deviceMediaId = tmpDeviceMediaId;

                Long tmpDeviceFileId;
                if (c.isNull(mDeviceFileId)) {
                    tmpDeviceFileId = null;
                } else {
                    // The device media and file ids are read as longs and stay null when absent,
                    // so a missing device reference is distinguishable from 0.
                    tmpDeviceFileId = c.getLong(mDeviceFileId);
                }
                item.deviceFileId = tmpDeviceFileId;

                // directory_type has no null check before it goes to FileDao.toDirectoryType, so
                // whatever getString yields for a NULL cell is what that method receives.
                item.directoryType = FileDao.toDirectoryType(c.getString(mDirectoryTypeString));
                // lastSeenTimestamp is read as a primitive long with no null check, so unlike the
                // other Long fields it cannot come out as null.
                item.lastSeenTimestamp = c.getLong(mLastSeenTimestamp);

                // These last columns follow the same rule as the blocks above in shorter form:
                // NULL becomes null, anything else is read as the typed value.
                item.sampleRateInt = c.isNull(sampleRateIntCol) ? null : c.getInt(sampleRateIntCol);
                item.bitrateInt = c.isNull(bitrateIntCol) ? null : c.getInt(bitrateIntCol);
                item.format = c.isNull(formatCol) ? null : c.getString(formatCol);
                item.subDirCount = c.isNull(subDirCountCol) ? null : c.getInt(subDirCountCol);
                item.audioFileCount = c.isNull(audioFileCountCol) ? null : c.getInt(audioFileCountCol);
                item.mLastModifiedDate = c.isNull(lastModifiedDateCol) ? null : c.getLong(lastModifiedDateCol);

                list.add(item);
            }
            // Items hold only Strings and boxed numbers copied out of the cursor, not the cursor
            // itself, so the list stays usable after the finally block closes it.
            return list;
        } finally {
            // the query is released together with its cursor, also when reading fails
            c.close();
            // This runs after the cursor is closed and on every exit path, including a thrown
            // column lookup or a failing row read. The query therefore must not be used once this
            // method has returned or thrown.
            query.release();
        }
    }
}
