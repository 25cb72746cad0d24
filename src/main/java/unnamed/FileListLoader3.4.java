package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one SqlQuery against the database of a FileDao and turns every row of the resulting cursor
 * into a list entry. The query text and the mapping must agree on columns: loadFiles2 finds
 * columns by name, loadSearchResults2 by position. Both fields are final, so each instance always
 * runs the same query on the same DAO.
 */
public final class FileListLoader3 implements Callable {
    public final FileDao source;
    public final SqlQuery query;
    /**
     * Maps each row of the query into a FileViewModel and returns them in cursor order. Nearly
     * every column keeps SQL NULL as Java null instead of a default such as 0, false or an empty
     * string. An empty result gives an empty list, never null. The cursor is closed before the
     * method returns or throws.
     */
    private final Object loadFiles2() {
        final FileDao _dao_this = this.source;
        // The converter is fetched once and reused for every row. It only handles the dt2 and time
        // columns; dt1 is stored as a raw Long.
        final DateConverter dateConverter = _dao_this.dateConverter;
        final SqlQuery _sql_sqlQuery = this.query;
        // The query runs outside the try block. If it throws, there is no cursor to close, and the
        // exception goes straight to the caller.
        final Cursor cursorAllAudioFiles = DbUtil.query(_dao_this.database, _sql_sqlQuery, false);
        // Assigned only at the end of the try block. If mapping any row throws, the return below
        // is never reached and no partial list escapes.
        List<FileViewModel> listFiles;
        try {
            // Column indexes are looked up by name once per query, not once per row. Each string
            // must match a column name the query returns. Most are snake_case or the field name,
            // but "explicitlyTrashed" is camelCase even though its local variable is not. Renaming
            // a column in the query without updating it here breaks that lookup.
            final int _sql_fId = CursorColumns.columnIndex(cursorAllAudioFiles, "fId");
            final int _sql_dt1 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt1");
            final int _sql_dt2 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt2");
            final int _sql_dt3 = CursorColumns.columnIndex(cursorAllAudioFiles, "dt3");
            final int _sql_file_kind = CursorColumns.columnIndex(cursorAllAudioFiles, "file_kind");
            final int _sql_file_link = CursorColumns.columnIndex(cursorAllAudioFiles, "file_link");
            final int _sql_drive_name = CursorColumns.columnIndex(cursorAllAudioFiles, "drive_name");
            final int _sql_drive_display_name = CursorColumns.columnIndex(cursorAllAudioFiles, "drive_display_name");
            final int _sql_file_id = CursorColumns.columnIndex(cursorAllAudioFiles, "file_id");
            final int _sql_file_name = CursorColumns.columnIndex(cursorAllAudioFiles, "file_name");
            final int _sql_file_mimeType = CursorColumns.columnIndex(cursorAllAudioFiles, "file_mimeType");
            final int _sql_type = CursorColumns.columnIndex(cursorAllAudioFiles, "type");
            final int _sql_parent_id = CursorColumns.columnIndex(cursorAllAudioFiles, "parent_id");
            final int _sql_play_url = CursorColumns.columnIndex(cursorAllAudioFiles, "play_url");
            final int _sql_file_ext = CursorColumns.columnIndex(cursorAllAudioFiles, "file_ext");
            final int _sql_root = CursorColumns.columnIndex(cursorAllAudioFiles, "root");
            final int _sql_size = CursorColumns.columnIndex(cursorAllAudioFiles, "size");
            final int _sql_time = CursorColumns.columnIndex(cursorAllAudioFiles, "time");
            final int _sql_mAlbum = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbum");
            final int _sql_mAlbumID = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumID");
            final int _sql_mAlbumArtist = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumArtist");
            final int _sql_mAlbumArtistID = CursorColumns.columnIndex(cursorAllAudioFiles, "mAlbumArtistID");
            final int _sql_mAuthor = CursorColumns.columnIndex(cursorAllAudioFiles, "mAuthor");
            final int _sql_mComposer = CursorColumns.columnIndex(cursorAllAudioFiles, "mComposer");
            final int _sql_mWriter = CursorColumns.columnIndex(cursorAllAudioFiles, "mWriter");
            final int _sql_mArtist = CursorColumns.columnIndex(cursorAllAudioFiles, "mArtist");
            final int _sql_mArtistID = CursorColumns.columnIndex(cursorAllAudioFiles, "mArtistID");
            final int _sql_mCloudId = CursorColumns.columnIndex(cursorAllAudioFiles, "mCloudId");
            final int _sql_mCloudName = CursorColumns.columnIndex(cursorAllAudioFiles, "mCloudName");
            final int _sql_bitrate = CursorColumns.columnIndex(cursorAllAudioFiles, "bitrate");
            final int _sql_samplerate = CursorColumns.columnIndex(cursorAllAudioFiles, "samplerate");
            final int _sql_driveId = CursorColumns.columnIndex(cursorAllAudioFiles, "driveId");
            final int _sql_mDurationMs = CursorColumns.columnIndex(cursorAllAudioFiles, "mDurationMs");
            final int _sql_mDurationString = CursorColumns.columnIndex(cursorAllAudioFiles, "mDurationString");
            final int _sql_mGenre = CursorColumns.columnIndex(cursorAllAudioFiles, "mGenre");
            final int _sql_color_id = CursorColumns.columnIndex(cursorAllAudioFiles, "color_id");
            final int _sql_mIsDownloaded = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsDownloaded");
            final int _sql_mIsFolder = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsFolder");
            final int _sql_mIsUpdated = CursorColumns.columnIndex(cursorAllAudioFiles, "mIsUpdated");
            final int _sql_mParentId = CursorColumns.columnIndex(cursorAllAudioFiles, "mParentId");
            final int _sql_mTitle = CursorColumns.columnIndex(cursorAllAudioFiles, "mTitle");
            final int _sql_detectedfilesNumber = CursorColumns.columnIndex(cursorAllAudioFiles, "detectedfilesNumber");
            final int _sql_totalAudioFilesAmount = CursorColumns.columnIndex(cursorAllAudioFiles, "totalAudioFilesAmount");
            final int _sql_username = CursorColumns.columnIndex(cursorAllAudioFiles, "username");
            final int _sql_password = CursorColumns.columnIndex(cursorAllAudioFiles, "password");
            final int _sql_thumbnailimage_link = CursorColumns.columnIndex(cursorAllAudioFiles, "thumbnailimage_link");
            final int _sql_expanded = CursorColumns.columnIndex(cursorAllAudioFiles, "expanded");
            final int _sql_track_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "track_deezer_id");
            final int _sql_album_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "album_deezer_id");
            final int _sql_artist_deezer_id = CursorColumns.columnIndex(cursorAllAudioFiles, "artist_deezer_id");
            final int _sql_mYear = CursorColumns.columnIndex(cursorAllAudioFiles, "mYear");
            final int _sql_trashed = CursorColumns.columnIndex(cursorAllAudioFiles, "trashed");
            final int _sql_explicitly_trashed = CursorColumns.columnIndex(cursorAllAudioFiles, "explicitlyTrashed");
            final int _sql_track_number = CursorColumns.columnIndex(cursorAllAudioFiles, "track_number");
            final int _sql_start_position = CursorColumns.columnIndex(cursorAllAudioFiles, "start_position");
            final int _sql_end_position = CursorColumns.columnIndex(cursorAllAudioFiles, "end_position");
            final int _sql_main_link = CursorColumns.columnIndex(cursorAllAudioFiles, "main_link");
            final int _sql_deviceMediaId = CursorColumns.columnIndex(cursorAllAudioFiles, "deviceMediaId");
            final int _sql_deviceFileId = CursorColumns.columnIndex(cursorAllAudioFiles, "deviceFileId");
            final int _sql_directory_type = CursorColumns.columnIndex(cursorAllAudioFiles, "directory_type");
            final int _sql_last_seen_timestamp = CursorColumns.columnIndex(cursorAllAudioFiles, "last_seen_timestamp");
            final int _sql_sampleRateInt = CursorColumns.columnIndex(cursorAllAudioFiles, "sampleRateInt");
            final int _sql_bitrateInt = CursorColumns.columnIndex(cursorAllAudioFiles, "bitrateInt");
            final int _sql_format = CursorColumns.columnIndex(cursorAllAudioFiles, "format");
            final int _sql_sub_dir_count = CursorColumns.columnIndex(cursorAllAudioFiles, "sub_dir_count");
            final int _sql_audio_file_count = CursorColumns.columnIndex(cursorAllAudioFiles, "audio_file_count");
            final int _sql_mLastModifiedDate = CursorColumns.columnIndex(cursorAllAudioFiles, "mLastModifiedDate");
            // The capacity is the row count, so the list never grows during the loop. With zero
            // rows the capacity is 0, the loop body never runs, and an empty list is returned.
            final List result = new ArrayList(cursorAllAudioFiles.getCount());

            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false after the last row.
            while(true) {
                if (!cursorAllAudioFiles.moveToNext()) {
                    break;
                }

                final FileViewModel item;
                final FileViewModel fv = new FileViewModel();
                // fId is read without an isNull check, unlike the nullable columns. The field
                // always receives a primitive int, so a NULL here cannot be told apart from
                // whatever value the cursor returns for NULL.
                fv.fId = cursorAllAudioFiles.getInt(_sql_fId);
                // dt1 keeps the raw stored number. dt2 and time pass through dateConverter
                // instead, so a new date column must pick one of these two forms on purpose.
                final Long dt1;
                if (cursorAllAudioFiles.isNull(_sql_dt1)) {
                    dt1 = null;
                } else {
                    dt1 = cursorAllAudioFiles.getLong(_sql_dt1);
                }
                fv.dt1 = dt1;
                final Long dt2;
                if (cursorAllAudioFiles.isNull(_sql_dt2)) {
                    dt2 = null;
                } else {
                    dt2 = cursorAllAudioFiles.getLong(_sql_dt2);
                }
                // fromLong gets null whenever dt2 is NULL in the row, so it must accept a null
                // argument.
                fv.dt2 = dateConverter.fromLong(dt2);
                final String dt3;
                if (cursorAllAudioFiles.isNull(_sql_dt3)) {
                    dt3 = null;
                } else {
                    dt3 = cursorAllAudioFiles.getString(_sql_dt3);
                }
                fv.dt3 = dt3;
                final String fileKind;
                if (cursorAllAudioFiles.isNull(_sql_file_kind)) {
                    fileKind = null;
                } else {
                    fileKind = cursorAllAudioFiles.getString(_sql_file_kind);
                }
                fv.setFileKind(fileKind);
                final String fileLink;
                if (cursorAllAudioFiles.isNull(_sql_file_link)) {
                    fileLink = null;
                } else {
                    fileLink = cursorAllAudioFiles.getString(_sql_file_link);
                }
                fv.fileLink = fileLink;
                final String driveName;
                if (cursorAllAudioFiles.isNull(_sql_drive_name)) {
                    driveName = null;
                } else {
                    driveName = cursorAllAudioFiles.getString(_sql_drive_name);
                }
                fv.driveName = driveName;
                final String driveDisplayName;
                if (cursorAllAudioFiles.isNull(_sql_drive_display_name)) {
                    driveDisplayName = null;
                } else {
                    driveDisplayName = cursorAllAudioFiles.getString(_sql_drive_display_name);
                }
                fv.driveDisplayName = driveDisplayName;
                final String fileId;
                if (cursorAllAudioFiles.isNull(_sql_file_id)) {
                    fileId = null;
                } else {
                    fileId = cursorAllAudioFiles.getString(_sql_file_id);
                }
                fv.setFileId(fileId);
                final String fileName;
                if (cursorAllAudioFiles.isNull(_sql_file_name)) {
                    fileName = null;
                } else {
                    fileName = cursorAllAudioFiles.getString(_sql_file_name);
                }
                fv.setFileName(fileName);
                final String fileMimeType;
                if (cursorAllAudioFiles.isNull(_sql_file_mimeType)) {
                    fileMimeType = null;
                } else {
                    fileMimeType = cursorAllAudioFiles.getString(_sql_file_mimeType);
                }
                fv.setFileMimeType(fileMimeType);
                final String type;
                if (cursorAllAudioFiles.isNull(_sql_type)) {
                    type = null;
                } else {
                    type = cursorAllAudioFiles.getString(_sql_type);
                }
                fv.setType(type);
                final String parentId;
                if (cursorAllAudioFiles.isNull(_sql_parent_id)) {
                    parentId = null;
                } else {
                    parentId = cursorAllAudioFiles.getString(_sql_parent_id);
                }
                fv.parentId = parentId;
                final String playUrl;
                if (cursorAllAudioFiles.isNull(_sql_play_url)) {
                    playUrl = null;
                } else {
                    playUrl = cursorAllAudioFiles.getString(_sql_play_url);
                }
                fv.playUrl = playUrl;
                final String fileExt;
                if (cursorAllAudioFiles.isNull(_sql_file_ext)) {
                    fileExt = null;
                } else {
                    fileExt = cursorAllAudioFiles.getString(_sql_file_ext);
                }
                fv.setFileExt(fileExt);
                // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
                // value, such as 1 or -1, becomes true. That keeps three states, so "unknown"
                // stays distinct from false.
                final Integer rootInt;
                if (cursorAllAudioFiles.isNull(_sql_root)) {
                    rootInt = null;
                } else {
                    rootInt = cursorAllAudioFiles.getInt(_sql_root);
                }
                Boolean root;
                if (rootInt == null) {
                    root = null;
                } else {
                    final boolean isRoot;
                    if (rootInt != 0) {
                        isRoot = true;
                    } else {
                        isRoot = false;
                    }

                    root = isRoot;
                }

                // root, fileKind, fileId, fileName, fileMimeType, type, fileExt, size, time,
                // trashed and explicitlyTrashed go through setters. The other fields are assigned
                // directly. Keep the same route when adding to a group, so any setter logic still
                // runs.
                fv.setRoot(root);
                final Long size;
                if (cursorAllAudioFiles.isNull(_sql_size)) {
                    size = null;
                } else {
                    size = cursorAllAudioFiles.getLong(_sql_size);
                }
                fv.setSize(size);
                final Long time;
                if (cursorAllAudioFiles.isNull(_sql_time)) {
                    time = null;
                } else {
                    time = cursorAllAudioFiles.getLong(_sql_time);
                }
                // time is converted the same way as dt2, and fromLong receives null for a NULL
                // column.
                fv.setTime(dateConverter.fromLong(time));
                final String mAlbum;
                if (cursorAllAudioFiles.isNull(_sql_mAlbum)) {
                    mAlbum = null;
                } else {
                    mAlbum = cursorAllAudioFiles.getString(_sql_mAlbum);
                }
                fv.mAlbum = mAlbum;
                final Integer mAlbumID;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumID)) {
                    mAlbumID = null;
                } else {
                    mAlbumID = cursorAllAudioFiles.getInt(_sql_mAlbumID);
                }
                fv.mAlbumID = mAlbumID;
                final String mAlbumArtist;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumArtist)) {
                    mAlbumArtist = null;
                } else {
                    mAlbumArtist = cursorAllAudioFiles.getString(_sql_mAlbumArtist);
                }
                fv.mAlbumArtist = mAlbumArtist;
                final Integer mAlbumArtistID;
                if (cursorAllAudioFiles.isNull(_sql_mAlbumArtistID)) {
                    mAlbumArtistID = null;
                } else {
                    mAlbumArtistID = cursorAllAudioFiles.getInt(_sql_mAlbumArtistID);
                }
                fv.mAlbumArtistID = mAlbumArtistID;
                final String mAuthor;
                if (cursorAllAudioFiles.isNull(_sql_mAuthor)) {
                    mAuthor = null;
                } else {
                    mAuthor = cursorAllAudioFiles.getString(_sql_mAuthor);
                }
                fv.mAuthor = mAuthor;
                final String mComposer;
                if (cursorAllAudioFiles.isNull(_sql_mComposer)) {
                    mComposer = null;
                } else {
                    mComposer = cursorAllAudioFiles.getString(_sql_mComposer);
                }
                fv.mComposer = mComposer;
                final String mWriter;
                if (cursorAllAudioFiles.isNull(_sql_mWriter)) {
                    mWriter = null;
                } else {
                    mWriter = cursorAllAudioFiles.getString(_sql_mWriter);
                }
                fv.mWriter = mWriter;
                final String mArtist;
                if (cursorAllAudioFiles.isNull(_sql_mArtist)) {
                    mArtist = null;
                } else {
                    mArtist = cursorAllAudioFiles.getString(_sql_mArtist);
                }
                fv.mArtist = mArtist;
                final Integer mArtistID;
                if (cursorAllAudioFiles.isNull(_sql_mArtistID)) {
                    mArtistID = null;
                } else {
                    mArtistID = cursorAllAudioFiles.getInt(_sql_mArtistID);
                }
                fv.mArtistID = mArtistID;
                final Integer mCloudId;
                if (cursorAllAudioFiles.isNull(_sql_mCloudId)) {
                    mCloudId = null;
                } else {
                    mCloudId = cursorAllAudioFiles.getInt(_sql_mCloudId);
                }
                fv.mCloudId = mCloudId;
                final String mCloudName;
                if (cursorAllAudioFiles.isNull(_sql_mCloudName)) {
                    mCloudName = null;
                } else {
                    mCloudName = cursorAllAudioFiles.getString(_sql_mCloudName);
                }
                fv.mCloudName = mCloudName;
                final String bitrate;
                if (cursorAllAudioFiles.isNull(_sql_bitrate)) {
                    bitrate = null;
                } else {
                    bitrate = cursorAllAudioFiles.getString(_sql_bitrate);
                }
                fv.bitrate = bitrate;
                final String samplerate;
                if (cursorAllAudioFiles.isNull(_sql_samplerate)) {
                    samplerate = null;
                } else {
                    samplerate = cursorAllAudioFiles.getString(_sql_samplerate);
                }
                fv.samplerate = samplerate;
                final Integer driveId;
                if (cursorAllAudioFiles.isNull(_sql_driveId)) {
                    driveId = null;
                } else {
                    driveId = cursorAllAudioFiles.getInt(_sql_driveId);
                }
                fv.driveId = driveId;
                final Long mDurationMs;
                if (cursorAllAudioFiles.isNull(_sql_mDurationMs)) {
                    mDurationMs = null;
                } else {
                    mDurationMs = cursorAllAudioFiles.getLong(_sql_mDurationMs);
                }
                fv.mDurationMs = mDurationMs;
                final String mDurationString;
                if (cursorAllAudioFiles.isNull(_sql_mDurationString)) {
                    mDurationString = null;
                } else {
                    mDurationString = cursorAllAudioFiles.getString(_sql_mDurationString);
                }
                fv.mDurationString = mDurationString;
                final String mGenre;
                if (cursorAllAudioFiles.isNull(_sql_mGenre)) {
                    mGenre = null;
                } else {
                    mGenre = cursorAllAudioFiles.getString(_sql_mGenre);
                }
                fv.mGenre = mGenre;
                final Integer colorId;
                if (cursorAllAudioFiles.isNull(_sql_color_id)) {
                    colorId = null;
                } else {
                    colorId = cursorAllAudioFiles.getInt(_sql_color_id);
                }
                fv.colorId = colorId;
                final Integer isDownloadedInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsDownloaded)) {
                    isDownloadedInt = null;
                } else {
                    isDownloadedInt = cursorAllAudioFiles.getInt(_sql_mIsDownloaded);
                }
                // Same integer-to-Boolean rule as root. For example, a stored 5 gives true, a
                // stored 0 gives false, and NULL gives null.
                Boolean mIsDownloaded;
                if (isDownloadedInt == null) {
                    mIsDownloaded = null;
                } else {
                    mIsDownloaded = isDownloadedInt != 0;
                }

                fv.mIsDownloaded = mIsDownloaded;
                final Integer isFolderInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsFolder)) {
                    isFolderInt = null;
                } else {
                    isFolderInt = cursorAllAudioFiles.getInt(_sql_mIsFolder);
                }
                Boolean mIsFolder;
                if (isFolderInt == null) {
                    mIsFolder = null;
                } else {
                    mIsFolder = isFolderInt != 0;
                }

                fv.mIsFolder = mIsFolder;
                final Integer isUpdatedInt;
                if (cursorAllAudioFiles.isNull(_sql_mIsUpdated)) {
                    isUpdatedInt = null;
                } else {
                    isUpdatedInt = cursorAllAudioFiles.getInt(_sql_mIsUpdated);
                }
                Boolean mIsUpdated;
                if (isUpdatedInt == null) {
                    mIsUpdated = null;
                } else {
                    mIsUpdated = isUpdatedInt != 0;
                }

                fv.mIsUpdated = mIsUpdated;
                final Long mParentId;
                if (cursorAllAudioFiles.isNull(_sql_mParentId)) {
                    mParentId = null;
                } else {
                    mParentId = cursorAllAudioFiles.getLong(_sql_mParentId);
                }
                fv.mParentId = mParentId;
                final String mTitle;
                if (cursorAllAudioFiles.isNull(_sql_mTitle)) {
                    mTitle = null;
                } else {
                    mTitle = cursorAllAudioFiles.getString(_sql_mTitle);
                }
                fv.mTitle = mTitle;
                final Integer detectedfilesNumber;
                if (cursorAllAudioFiles.isNull(_sql_detectedfilesNumber)) {
                    detectedfilesNumber = null;
                } else {
                    detectedfilesNumber = cursorAllAudioFiles.getInt(_sql_detectedfilesNumber);
                }
                fv.detectedfilesNumber = detectedfilesNumber;
                final Integer totalAudioFilesAmount;
                if (cursorAllAudioFiles.isNull(_sql_totalAudioFilesAmount)) {
                    totalAudioFilesAmount = null;
                } else {
                    totalAudioFilesAmount = cursorAllAudioFiles.getInt(_sql_totalAudioFilesAmount);
                }
                fv.totalAudioFilesAmount = totalAudioFilesAmount;
                final String username;
                if (cursorAllAudioFiles.isNull(_sql_username)) {
                    username = null;
                } else {
                    username = cursorAllAudioFiles.getString(_sql_username);
                }
                fv.username = username;
                final String password;
                if (cursorAllAudioFiles.isNull(_sql_password)) {
                    password = null;
                } else {
                    password = cursorAllAudioFiles.getString(_sql_password);
                }
                fv.password = password;
                final String thumbnailImageLink;
                if (cursorAllAudioFiles.isNull(_sql_thumbnailimage_link)) {
                    thumbnailImageLink = null;
                } else {
                    thumbnailImageLink = cursorAllAudioFiles.getString(_sql_thumbnailimage_link);
                }
                fv.thumbnailImageLink = thumbnailImageLink;
                final Integer expandedInt;
                if (cursorAllAudioFiles.isNull(_sql_expanded)) {
                    expandedInt = null;
                } else {
                    expandedInt = cursorAllAudioFiles.getInt(_sql_expanded);
                }
                Boolean expanded;
                if (expandedInt == null) {
                    expanded = null;
                } else {
                    expanded = expandedInt != 0;
                }

                fv.expanded = expanded;
                final Long trackDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_track_deezer_id)) {
                    trackDeezerId = null;
                } else {
                    trackDeezerId = cursorAllAudioFiles.getLong(_sql_track_deezer_id);
                }
                fv.trackDeezerId = trackDeezerId;
                final Integer albumDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_album_deezer_id)) {
                    albumDeezerId = null;
                } else {
                    albumDeezerId = cursorAllAudioFiles.getInt(_sql_album_deezer_id);
                }
                fv.albumDeezerId = albumDeezerId;
                final Integer artistDeezerId;
                if (cursorAllAudioFiles.isNull(_sql_artist_deezer_id)) {
                    artistDeezerId = null;
                } else {
                    artistDeezerId = cursorAllAudioFiles.getInt(_sql_artist_deezer_id);
                }
                fv.artistDeezerId = artistDeezerId;
                final Integer mYear;
                if (cursorAllAudioFiles.isNull(_sql_mYear)) {
                    mYear = null;
                } else {
                    mYear = cursorAllAudioFiles.getInt(_sql_mYear);
                }
                fv.mYear = mYear;
                final Integer trashedInt;
                if (cursorAllAudioFiles.isNull(_sql_trashed)) {
                    trashedInt = null;
                } else {
                    trashedInt = cursorAllAudioFiles.getInt(_sql_trashed);
                }
                Boolean trashed;
                if (trashedInt == null) {
                    trashed = null;
                } else {
                    trashed = trashedInt != 0;
                }

                fv.setTrashed(trashed);
                final Integer explicitlyTrashedInt;
                if (cursorAllAudioFiles.isNull(_sql_explicitly_trashed)) {
                    explicitlyTrashedInt = null;
                } else {
                    explicitlyTrashedInt = cursorAllAudioFiles.getInt(_sql_explicitly_trashed);
                }
                Boolean explicitlyTrashed;
                if (explicitlyTrashedInt == null) {
                    explicitlyTrashed = null;
                } else {
                    final boolean isExplicitlyTrashed;
                    if (explicitlyTrashedInt != 0) {
                        isExplicitlyTrashed = true;
                    } else {
                        isExplicitlyTrashed = false;
                    }

                    explicitlyTrashed = isExplicitlyTrashed;
                }

                fv.setExplicitlyTrashed(explicitlyTrashed);
                final Integer trackNumber;
                if (cursorAllAudioFiles.isNull(_sql_track_number)) {
                    trackNumber = null;
                } else {
                    trackNumber = cursorAllAudioFiles.getInt(_sql_track_number);
                }
                fv.trackNumber = trackNumber;
                final Long startPosition;
                if (cursorAllAudioFiles.isNull(_sql_start_position)) {
                    startPosition = null;
                } else {
                    startPosition = cursorAllAudioFiles.getLong(_sql_start_position);
                }
                fv.startPosition = startPosition;
                final Long endPosition;
                if (cursorAllAudioFiles.isNull(_sql_end_position)) {
                    endPosition = null;
                } else {
                    endPosition = cursorAllAudioFiles.getLong(_sql_end_position);
                }
                fv.endPosition = endPosition;
                final String mainLink;
                if (cursorAllAudioFiles.isNull(_sql_main_link)) {
                    mainLink = null;
                } else {
                    mainLink = cursorAllAudioFiles.getString(_sql_main_link);
                }
                fv.mainLink = mainLink;
                final Long deviceMediaId;
                if (cursorAllAudioFiles.isNull(_sql_deviceMediaId)) {
                    deviceMediaId = null;
                } else {
                    deviceMediaId = cursorAllAudioFiles.getLong(_sql_deviceMediaId);
                }
                fv.deviceMediaId = deviceMediaId;
                final Long deviceFileId;
                if (cursorAllAudioFiles.isNull(_sql_deviceFileId)) {
                    deviceFileId = null;
                } else {
                    deviceFileId = cursorAllAudioFiles.getLong(_sql_deviceFileId);
                }
                fv.deviceFileId = deviceFileId;
                // directory_type and last_seen_timestamp are the only columns after fId read
                // without an isNull check. stringToDirectoryType receives whatever getString
                // returns for a NULL, and lastSeenTimestamp is a primitive long that can never be
                // null. Adding a null guard here would change what these fields hold for NULL
                // rows.
                fv.directoryType = FileDao.stringToDirectoryType(cursorAllAudioFiles.getString(_sql_directory_type));
                fv.lastSeenTimestamp = cursorAllAudioFiles.getLong(_sql_last_seen_timestamp);
                final Integer sampleRateInt;
                if (cursorAllAudioFiles.isNull(_sql_sampleRateInt)) {
                    sampleRateInt = null;
                } else {
                    sampleRateInt = cursorAllAudioFiles.getInt(_sql_sampleRateInt);
                }

                fv.sampleRateInt = sampleRateInt;
                final Integer bitrateInt;
                if (cursorAllAudioFiles.isNull(_sql_bitrateInt)) {
                    bitrateInt = null;
                } else {
                    bitrateInt = cursorAllAudioFiles.getInt(_sql_bitrateInt);
                }
                fv.bitrateInt = bitrateInt;
                final String format;
                if (cursorAllAudioFiles.isNull(_sql_format)) {
                    format = null;
                } else {
                    format = cursorAllAudioFiles.getString(_sql_format);
                }
                fv.format = format;
                final Integer subDirCount;
                if (cursorAllAudioFiles.isNull(_sql_sub_dir_count)) {
                    subDirCount = null;
                } else {
                    subDirCount = cursorAllAudioFiles.getInt(_sql_sub_dir_count);
                }
                fv.subDirCount = subDirCount;
                final Integer audioFileCount;
                if (cursorAllAudioFiles.isNull(_sql_audio_file_count)) {
                    audioFileCount = null;
                } else {
                    audioFileCount = cursorAllAudioFiles.getInt(_sql_audio_file_count);
                }
                fv.audioFileCount = audioFileCount;
                final Long mLastModifiedDate;
                if (cursorAllAudioFiles.isNull(_sql_mLastModifiedDate)) {
                    mLastModifiedDate = null;
                } else {
                    mLastModifiedDate = cursorAllAudioFiles.getLong(_sql_mLastModifiedDate);
                }
                fv.mLastModifiedDate = mLastModifiedDate;
                // Each row gets a new FileViewModel, so list entries never share state across
                // rows.
                item = fv;

                result.add(item);
            }

            // Unchecked cast from the raw ArrayList. The list only ever receives FileViewModel
            // instances from the loop above.
            listFiles = (List) result;
        } finally {
            // Runs on both success and failure, so the cursor is closed exactly once whether
            // mapping finishes or throws.
            cursorAllAudioFiles.close();
        }
        // Reached only when the try block completed, so listFiles is always the full mapped list
        // here.
        return listFiles;
    }

    /**
     * Maps each row of the search query into a SearchResults, in cursor order. Columns are read by
     * fixed position, not by name. The query must return at least 26 columns (indexes 0 to 25),
     * and their order and types must line up with the constructor arguments below. Reordering the
     * SELECT list silently shifts values into the wrong parameters, or fails where the getter
     * types no longer fit.
     */
    private final Object loadSearchResults2(){
        final FileDao _dao_this = this.source;
        final SqlQuery _sql_sqlQuery = this.query;

        // As in loadFiles2, the query runs outside the try block, so a failing query leaves no
        // cursor to close.
        Cursor cursorGetSearchedFiles = DbUtil.query(_dao_this.database, _sql_sqlQuery, false);

        // Assigned inside the try block. If anything throws, the exception propagates after the
        // cursor is closed and this list is never returned.
        List<SearchResults> result;
        try{
            // Pre-sized to the row count. Zero rows give an empty list, never null.
            result = new ArrayList<>(cursorGetSearchedFiles.getCount());

            // Columns are read by position; the constructor takes column 25 before columns 20 to 24.
            while(cursorGetSearchedFiles.moveToNext()){
                final SearchResults item;
                // Columns 0, 13, 14 and 16 are read without an isNull check, so they always yield
                // primitives. The other columns keep NULL as null. Column 15 becomes a three-state
                // Boolean (NULL gives null, 0 gives false, anything else gives true). Column 16
                // becomes a plain boolean, where only 0 is false. Columns 12, 17, 20, 21 and 24
                // are read as long, and 6, 10, 11 and 19 as int. A type change in the query must
                // be mirrored here. The last constructor argument is always null for every row
                // built by this method.
                final SearchResults sr_obj = new SearchResults(
                        cursorGetSearchedFiles.getInt(0),
                        cursorGetSearchedFiles.isNull(1) ? null : cursorGetSearchedFiles.getString(1) ,
                        cursorGetSearchedFiles.isNull(2) ? null : cursorGetSearchedFiles.getString(2),
                        cursorGetSearchedFiles.isNull(3) ? null : cursorGetSearchedFiles.getString(3),
                        cursorGetSearchedFiles.isNull(4) ? null : cursorGetSearchedFiles.getString(4),
                        cursorGetSearchedFiles.isNull(5) ? null : cursorGetSearchedFiles.getString(5),
                        cursorGetSearchedFiles.isNull(6) ? null : cursorGetSearchedFiles.getInt(6),
                        cursorGetSearchedFiles.isNull(7) ? null : cursorGetSearchedFiles.getString(7),
                        cursorGetSearchedFiles.isNull(8) ? null : cursorGetSearchedFiles.getString(8),
                        cursorGetSearchedFiles.isNull(9) ? null : cursorGetSearchedFiles.getString(9),
                        cursorGetSearchedFiles.isNull(10) ? null : cursorGetSearchedFiles.getInt(10),
                        cursorGetSearchedFiles.isNull(11) ? null : cursorGetSearchedFiles.getInt(11),
                        cursorGetSearchedFiles.isNull(12) ? null : cursorGetSearchedFiles.getLong(12),
                        cursorGetSearchedFiles.getInt(13),
                        cursorGetSearchedFiles.getInt(14),
                        cursorGetSearchedFiles.isNull(15) ? null : cursorGetSearchedFiles.getInt(15) != 0,
                        cursorGetSearchedFiles.getInt(16) != 0,
                        cursorGetSearchedFiles.isNull(17) ? null : cursorGetSearchedFiles.getLong(17),
                        cursorGetSearchedFiles.isNull(18) ? null : cursorGetSearchedFiles.getString(18),
                        cursorGetSearchedFiles.isNull(19) ? null : cursorGetSearchedFiles.getInt(19),
                        cursorGetSearchedFiles.isNull(25) ? null : cursorGetSearchedFiles.getString(25),
                        cursorGetSearchedFiles.isNull(20) ? null : cursorGetSearchedFiles.getLong(20),
                        cursorGetSearchedFiles.isNull(21) ? null : cursorGetSearchedFiles.getLong(21),
                        cursorGetSearchedFiles.isNull(22) ? null : cursorGetSearchedFiles.getString(22),
                        cursorGetSearchedFiles.isNull(23) ? null : cursorGetSearchedFiles.getString(23),
                        cursorGetSearchedFiles.isNull(24) ? null : cursorGetSearchedFiles.getLong(24),
                        null
                );item = sr_obj; result.add(item);
            }
        }finally {
            // Closes the cursor in finally, on success and on failure alike.
            cursorGetSearchedFiles.close();
        }

        // Holds one SearchResults per row, in the order the query returned them.
        return result;
    }

}
