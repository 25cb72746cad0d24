/*
 * Coroutine body that runs one Room query against the Files table and maps the first matching row
 * into a FileViewModel. create copies the three captured values into a fresh task bound to a new
 * continuation. invoke calls create and then invokeSuspend, and invokeSuspend does all the work
 * without suspending. The DAO comes from the worker's tracksDaoHolder at run time, and once the
 * cursor is open, the cursor and query are released in a finally block on both normal return and
 * exception. The result is the mapped object, or null when no DAO is available or no row matches.
 */
package unnamed;

import android.database.Cursor;

import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.service.CueParsingWorker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Loads the single audio file with the given parent id and file name.
public final class FileLookupTask extends SuspendLambda implements Function2 {
    /**
     * Supplies the DAO holder. The holder is read only inside invokeSuspend, so the DAO is fetched
     * when the task runs, not when it is built.
     */
    public final CueParsingWorker worker;
    /**
     * Bound to the first placeholder and matched against the parent_id column.
     */
    public final String parentId;
    /**
     * Bound to the second placeholder and matched against the file_name column, not against
     * mTitle.
     */
    public final String title;

    public FileLookupTask(CueParsingWorker worker, String parentId, String title, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
        this.parentId = parentId;
        this.title = title;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileLookupTask(this.worker, this.parentId, this.title, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts a fresh copy with Unit as the resumed value and returns what invokeSuspend
        // returns: the FileViewModel or null. It never returns a suspension marker, because
        // invokeSuspend has no suspension point.
        return ((FileLookupTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the Unit value is
        // unused.
        ResultKt.throwOnFailure(result);
        FileDao fileDao = (FileDao) this.worker.tracksDaoHolder.getValue();
        // With no DAO, the lookup reports no match instead of throwing.
        if (fileDao == null) {
            return null;
        }
        // The mimeType filter is fixed text in the SQL, so only the two bound values vary between
        // runs.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.a(2, "SELECT * FROM Files WHERE Files.parent_id = ? and file_name=? and file_mimeType='FILE'");
        // Placeholder positions are 1-based, following SQLite binding.
        roomQuery.bindString(1, this.parentId);
        roomQuery.bindString(2, this.title);
        // Refuses to run this blocking query from a coroutine context inherited from a suspending
        // Room transaction.
        fileDao.__db.assertNotSuspendingTransaction();
        // From here on, the finally block closes this cursor and releases the query.
        final Cursor cursor = DBUtil.query(fileDao.__db, roomQuery, false);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent. A schema
            // missing any of these columns therefore fails before a row is read, even when no row
            // matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fId");
            int dt1Index = CursorUtil.getColumnIndexOrThrow(cursor, "dt1");
            int dt2Index = CursorUtil.getColumnIndexOrThrow(cursor, "dt2");
            int dt3Index = CursorUtil.getColumnIndexOrThrow(cursor, "dt3");
            int fileKindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_kind");
            int fileLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_link");
            int driveNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drive_name");
            int driveDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drive_display_name");
            int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int fileMimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_mimeType");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int playUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_url");
            int fileExtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_ext");
            int rootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mAlbum");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mAlbumID");
            int albumArtistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mAlbumArtist");
            int albumArtistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mAlbumArtistID");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mAuthor");
            int composerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mComposer");
            int writerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWriter");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mArtist");
            int artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mArtistID");
            int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCloudId");
            int cloudNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCloudName");
            int bitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
            int sampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "samplerate");
            int driveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driveId");
            int durationMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mDurationMs");
            int durationStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mDurationString");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mGenre");
            int colorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_id");
            int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mIsDownloaded");
            int isFolderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mIsFolder");
            int isUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mIsUpdated");
            int parentFolderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mParentId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTitle");
            int detectedFilesNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectedfilesNumber");
            int totalAudioFilesAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAudioFilesAmount");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int thumbnailLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link");
            int expandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expanded");
            int trackDeezerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "track_deezer_id");
            int albumDeezerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album_deezer_id");
            int artistDeezerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mYear");
            int trashedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
            int explicitlyTrashedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "explicitlyTrashed");
            int trackNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "track_number");
            int startPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_position");
            int endPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_position");
            int mainLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_link");
            int deviceMediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceMediaId");
            int deviceFileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceFileId");
            int directoryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directory_type");
            int lastSeenTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_seen_timestamp");
            int sampleRateIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sampleRateInt");
            int bitrateIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitrateInt");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int subDirCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_dir_count");
            int audioFileCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_file_count");
            int lastModifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mLastModifiedDate");
            // Only the first row is mapped. If several rows share the parent and name, the rest
            // are ignored, and an empty result skips straight to returning null.
            if (cursor.moveToFirst()) {
                FileViewModel fileViewModel = new FileViewModel();
                fileViewModel.internalId = cursor.getInt(idIndex);
                // Nullable columns follow this pattern: SQL NULL becomes Java null and any other
                // value is boxed, so a stored 0 stays distinct from a missing value.
                fileViewModel.timestamp = cursor.isNull(dt1Index) ? null : Long.valueOf(cursor.getLong(dt1Index));
                Long dateValue = cursor.isNull(dt2Index) ? null : Long.valueOf(cursor.getLong(dt2Index));
                // The result is discarded. The call throws NullPointerException if the converter
                // field is null, before the static DateConverter.fromLong runs.
                fileDao.converter.getClass();
                // fromLong receives the possibly null boxed value, so a NULL dt2 column reaches
                // the converter as null.
                fileViewModel.date = DateConverter.fromLong(dateValue);
                fileViewModel.dateText = cursor.isNull(dt3Index) ? null : cursor.getString(dt3Index);
                // Some values go through FileViewModel setters and others are assigned directly,
                // each following the member FileViewModel exposes for that value.
                fileViewModel.setKind(cursor.isNull(fileKindIndex) ? null : cursor.getString(fileKindIndex));
                fileViewModel.link = cursor.isNull(fileLinkIndex) ? null : cursor.getString(fileLinkIndex);
                fileViewModel.driveName = cursor.isNull(driveNameIndex) ? null : cursor.getString(driveNameIndex);
                fileViewModel.driveDisplayName = cursor.isNull(driveDisplayNameIndex) ? null : cursor.getString(driveDisplayNameIndex);
                fileViewModel.setFileId(cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex));
                fileViewModel.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                fileViewModel.setMimeType(cursor.isNull(fileMimeTypeIndex) ? null : cursor.getString(fileMimeTypeIndex));
                fileViewModel.setTypeName(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                fileViewModel.parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                fileViewModel.playUrl = cursor.isNull(playUrlIndex) ? null : cursor.getString(playUrlIndex);
                fileViewModel.setFileExtension(cursor.isNull(fileExtIndex) ? null : cursor.getString(fileExtIndex));
                Integer rootValue = cursor.isNull(rootIndex) ? null : Integer.valueOf(cursor.getInt(rootIndex));
                // Booleans are stored as integers: NULL maps to null, 0 to false, and any other
                // value to true, so a stored 2 reads as true.
                fileViewModel.setRoot(rootValue == null ? null : Boolean.valueOf(rootValue.intValue() != 0));
                fileViewModel.setSize(cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex)));
                // The time column goes through the same static DateConverter.fromLong as dt2, with
                // null passing through.
                fileViewModel.setCreatedTime(DateConverter.fromLong(cursor.isNull(timeIndex) ? null : Long.valueOf(cursor.getLong(timeIndex))));
                fileViewModel.album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                fileViewModel.albumId = cursor.isNull(albumIdIndex) ? null : Integer.valueOf(cursor.getInt(albumIdIndex));
                fileViewModel.albumArtist = cursor.isNull(albumArtistIndex) ? null : cursor.getString(albumArtistIndex);
                fileViewModel.albumArtistId = cursor.isNull(albumArtistIdIndex) ? null : Integer.valueOf(cursor.getInt(albumArtistIdIndex));
                fileViewModel.author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                fileViewModel.composer = cursor.isNull(composerIndex) ? null : cursor.getString(composerIndex);
                fileViewModel.writer = cursor.isNull(writerIndex) ? null : cursor.getString(writerIndex);
                fileViewModel.artist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                fileViewModel.artistId = cursor.isNull(artistIdIndex) ? null : Integer.valueOf(cursor.getInt(artistIdIndex));
                fileViewModel.cloudId = cursor.isNull(cloudIdIndex) ? null : Integer.valueOf(cursor.getInt(cloudIdIndex));
                fileViewModel.cloudName = cursor.isNull(cloudNameIndex) ? null : cursor.getString(cloudNameIndex);
                // bitrate and samplerate are read as text here. Their integer forms come from the
                // separate bitrateInt and sampleRateInt columns further down.
                fileViewModel.bitrate = cursor.isNull(bitrateIndex) ? null : cursor.getString(bitrateIndex);
                fileViewModel.sampleRate = cursor.isNull(sampleRateIndex) ? null : cursor.getString(sampleRateIndex);
                fileViewModel.driveId = cursor.isNull(driveIdIndex) ? null : Integer.valueOf(cursor.getInt(driveIdIndex));
                fileViewModel.durationMs = cursor.isNull(durationMsIndex) ? null : Long.valueOf(cursor.getLong(durationMsIndex));
                fileViewModel.durationString = cursor.isNull(durationStringIndex) ? null : cursor.getString(durationStringIndex);
                fileViewModel.genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                fileViewModel.colorId = cursor.isNull(colorIdIndex) ? null : Integer.valueOf(cursor.getInt(colorIdIndex));
                Integer downloadedValue = cursor.isNull(isDownloadedIndex) ? null : Integer.valueOf(cursor.getInt(isDownloadedIndex));
                fileViewModel.downloaded = downloadedValue == null ? null : Boolean.valueOf(downloadedValue.intValue() != 0);
                Integer folderValue = cursor.isNull(isFolderIndex) ? null : Integer.valueOf(cursor.getInt(isFolderIndex));
                fileViewModel.folder = folderValue == null ? null : Boolean.valueOf(folderValue.intValue() != 0);
                Integer updatedValue = cursor.isNull(isUpdatedIndex) ? null : Integer.valueOf(cursor.getInt(isUpdatedIndex));
                fileViewModel.updated = updatedValue == null ? null : Boolean.valueOf(updatedValue.intValue() != 0);
                // mParentId is read as a long, separately from the parent_id string read above,
                // and both are kept on the model.
                fileViewModel.parentFolderId = cursor.isNull(parentFolderIdIndex) ? null : Long.valueOf(cursor.getLong(parentFolderIdIndex));
                fileViewModel.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                fileViewModel.detectedFilesCount = cursor.isNull(detectedFilesNumberIndex) ? null : Integer.valueOf(cursor.getInt(detectedFilesNumberIndex));
                fileViewModel.totalAudioFiles = cursor.isNull(totalAudioFilesAmountIndex) ? null : Integer.valueOf(cursor.getInt(totalAudioFilesAmountIndex));
                fileViewModel.username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                fileViewModel.password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                fileViewModel.thumbnailLink = cursor.isNull(thumbnailLinkIndex) ? null : cursor.getString(thumbnailLinkIndex);
                Integer expandedValue = cursor.isNull(expandedIndex) ? null : Integer.valueOf(cursor.getInt(expandedIndex));
                fileViewModel.expanded = expandedValue == null ? null : Boolean.valueOf(expandedValue.intValue() != 0);
                // The track id is read as a long, while the album and artist ids on the next lines
                // are read as ints.
                fileViewModel.trackDeezerId = cursor.isNull(trackDeezerIdIndex) ? null : Long.valueOf(cursor.getLong(trackDeezerIdIndex));
                fileViewModel.albumDeezerId = cursor.isNull(albumDeezerIdIndex) ? null : Integer.valueOf(cursor.getInt(albumDeezerIdIndex));
                fileViewModel.artistDeezerId = cursor.isNull(artistDeezerIdIndex) ? null : Integer.valueOf(cursor.getInt(artistDeezerIdIndex));
                fileViewModel.year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                Integer trashedValue = cursor.isNull(trashedIndex) ? null : Integer.valueOf(cursor.getInt(trashedIndex));
                fileViewModel.setTrashed(trashedValue == null ? null : Boolean.valueOf(trashedValue.intValue() != 0));
                Integer explicitlyTrashedValue = cursor.isNull(explicitlyTrashedIndex) ? null : Integer.valueOf(cursor.getInt(explicitlyTrashedIndex));
                fileViewModel.setExplicitlyTrashed(explicitlyTrashedValue == null ? null : Boolean.valueOf(explicitlyTrashedValue.intValue() != 0));
                fileViewModel.trackNumber = cursor.isNull(trackNumberIndex) ? null : Integer.valueOf(cursor.getInt(trackNumberIndex));
                fileViewModel.startPosition = cursor.isNull(startPositionIndex) ? null : Long.valueOf(cursor.getLong(startPositionIndex));
                fileViewModel.endPosition = cursor.isNull(endPositionIndex) ? null : Long.valueOf(cursor.getLong(endPositionIndex));
                fileViewModel.mainLink = cursor.isNull(mainLinkIndex) ? null : cursor.getString(mainLinkIndex);
                fileViewModel.deviceMediaId = cursor.isNull(deviceMediaIdIndex) ? null : Long.valueOf(cursor.getLong(deviceMediaIdIndex));
                fileViewModel.deviceFileId = cursor.isNull(deviceFileIdIndex) ? null : Long.valueOf(cursor.getLong(deviceFileIdIndex));
                // directory_type is read without an isNull check and converted through
                // FileDao.stringToDirectoryType, so that method receives whatever getString
                // returns for the column.
                fileViewModel.directoryType = FileDao.stringToDirectoryType(cursor.getString(directoryTypeIndex));
                // last_seen_timestamp is read straight into a primitive long with no null check,
                // unlike the nullable columns around it.
                fileViewModel.lastSeenTimestamp = cursor.getLong(lastSeenTimestampIndex);
                fileViewModel.sampleRateInt = cursor.isNull(sampleRateIntIndex) ? null : Integer.valueOf(cursor.getInt(sampleRateIntIndex));
                fileViewModel.bitrateInt = cursor.isNull(bitrateIntIndex) ? null : Integer.valueOf(cursor.getInt(bitrateIntIndex));
                fileViewModel.format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                fileViewModel.subDirCount = cursor.isNull(subDirCountIndex) ? null : Integer.valueOf(cursor.getInt(subDirCountIndex));
                fileViewModel.audioFileCount = cursor.isNull(audioFileCountIndex) ? null : Integer.valueOf(cursor.getInt(audioFileCountIndex));
                fileViewModel.lastModifiedDate = cursor.isNull(lastModifiedDateIndex) ? null : Long.valueOf(cursor.getLong(lastModifiedDateIndex));
                // Returning inside the try still runs the finally block, so the cursor is closed
                // only after every field has been copied out.
                return fileViewModel;
            }
            // No matching row gives null, the same answer as a missing DAO.
            return null;
        } finally {
            // The cursor is closed before the query is released. Both steps run on normal return
            // and when any column read throws.
            cursor.close();
            roomQuery.release();
        }
    }

}
