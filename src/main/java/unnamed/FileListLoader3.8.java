package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Reads database cursor rows into file models and into name/count pairs.
public final class FileListLoader3 implements Callable {

    /**
     * DAO whose database the queries run against; only its database field and its directory-type
     * string conversion are used here.
     */
    public final FileDao source;
    /**
     * Query that every loader runs. Each loader releases it in its finally block, so one load call
     * uses it up.
     */
    public final SqlQuery query;

    /**
     * Maps every row of the query result to a FileViewModel, in cursor order. An empty result
     * gives an empty list, never null.
     */
    private final Object loadFiles() {
        Cursor cursor = DbUtil.query(source.database, query, false);
        ArrayList items = null;
        try {
            // Column positions are looked up by name once, before the loop, so the loop does no
            // name lookups and the SELECT may list columns in any order.
            int columnIndex = CursorColumns.indexOf(cursor, "fId");
            int columnIndex2 = CursorColumns.indexOf(cursor, "dt1");
            int columnIndex3 = CursorColumns.indexOf(cursor, "dt2");
            int columnIndex4 = CursorColumns.indexOf(cursor, "dt3");
            int columnIndex5 = CursorColumns.indexOf(cursor, "file_kind");
            int columnIndex6 = CursorColumns.indexOf(cursor, "file_link");
            int columnIndex7 = CursorColumns.indexOf(cursor, "drive_name");
            int columnIndex8 = CursorColumns.indexOf(cursor, "drive_display_name");
            int columnIndex9 = CursorColumns.indexOf(cursor, "file_id");
            int columnIndex10 = CursorColumns.indexOf(cursor, "file_name");
            int columnIndex11 = CursorColumns.indexOf(cursor, "file_mimeType");
            int typeColumnIndex = CursorColumns.indexOf(cursor, "type");
            int columnIndex12 = CursorColumns.indexOf(cursor, "parent_id");
            int columnIndex13 = CursorColumns.indexOf(cursor, "play_url");
            int columnIndex14 = CursorColumns.indexOf(cursor, "file_ext");
            int columnIndex15 = CursorColumns.indexOf(cursor, "root");
            int columnIndex16 = CursorColumns.indexOf(cursor, "size");
            int columnIndex17 = CursorColumns.indexOf(cursor, "time");
            int columnIndex18 = CursorColumns.indexOf(cursor, "mAlbum");
            int columnIndex19 = CursorColumns.indexOf(cursor, "mAlbumID");
            int columnIndex20 = CursorColumns.indexOf(cursor, "mAlbumArtist");
            int columnIndex21 = CursorColumns.indexOf(cursor, "mAlbumArtistID");
            int columnIndex22 = CursorColumns.indexOf(cursor, "mAuthor");
            int columnIndex23 = CursorColumns.indexOf(cursor, "mComposer");
            int columnIndex24 = CursorColumns.indexOf(cursor, "mWriter");
            int columnIndex25 = CursorColumns.indexOf(cursor, "mArtist");
            int columnIndex26 = CursorColumns.indexOf(cursor, "mArtistID");
            int columnIndex27 = CursorColumns.indexOf(cursor, "mCloudId");
            int columnIndex28 = CursorColumns.indexOf(cursor, "mCloudName");
            int columnIndex29 = CursorColumns.indexOf(cursor, "bitrate");
            int columnIndex30 = CursorColumns.indexOf(cursor, "samplerate");
            int columnIndex31 = CursorColumns.indexOf(cursor, "driveId");
            int columnIndex32 = CursorColumns.indexOf(cursor, "mDurationMs");
            int columnIndex33 = CursorColumns.indexOf(cursor, "mDurationString");
            int columnIndex34 = CursorColumns.indexOf(cursor, "mGenre");
            int columnIndex35 = CursorColumns.indexOf(cursor, "color_id");
            int columnIndex36 = CursorColumns.indexOf(cursor, "mIsDownloaded");
            int columnIndex37 = CursorColumns.indexOf(cursor, "mIsFolder");
            int columnIndex38 = CursorColumns.indexOf(cursor, "mIsUpdated");
            int columnIndex39 = CursorColumns.indexOf(cursor, "mParentId");
            int columnIndex40 = CursorColumns.indexOf(cursor, "mTitle");
            int columnIndex41 = CursorColumns.indexOf(cursor, "detectedfilesNumber");
            int columnIndex42 = CursorColumns.indexOf(cursor, "totalAudioFilesAmount");
            int columnIndex43 = CursorColumns.indexOf(cursor, "username");
            int columnIndex44 = CursorColumns.indexOf(cursor, "password");
            int columnIndex45 = CursorColumns.indexOf(cursor, "thumbnailimage_link");
            int columnIndex46 = CursorColumns.indexOf(cursor, "expanded");
            int columnIndex47 = CursorColumns.indexOf(cursor, "track_deezer_id");
            int columnIndex48 = CursorColumns.indexOf(cursor, "album_deezer_id");
            int columnIndex49 = CursorColumns.indexOf(cursor, "artist_deezer_id");
            int columnIndex50 = CursorColumns.indexOf(cursor, "mYear");
            int columnIndex51 = CursorColumns.indexOf(cursor, "trashed");
            int columnIndex52 = CursorColumns.indexOf(cursor, "explicitlyTrashed");
            int columnIndex53 = CursorColumns.indexOf(cursor, "track_number");
            int columnIndex54 = CursorColumns.indexOf(cursor, "start_position");
            int columnIndex55 = CursorColumns.indexOf(cursor, "end_position");
            int columnIndex56 = CursorColumns.indexOf(cursor, "main_link");
            int columnIndex57 = CursorColumns.indexOf(cursor, "deviceMediaId");
            int columnIndex58 = CursorColumns.indexOf(cursor, "deviceFileId");
            int columnIndex59 = CursorColumns.indexOf(cursor, "directory_type");
            int columnIndex60 = CursorColumns.indexOf(cursor, "last_seen_timestamp");
            int columnIndex61 = CursorColumns.indexOf(cursor, "sampleRateInt");
            int columnIndex62 = CursorColumns.indexOf(cursor, "bitrateInt");
            int columnIndex63 = CursorColumns.indexOf(cursor, "format");
            int columnIndex64 = CursorColumns.indexOf(cursor, "sub_dir_count");
            int columnIndex65 = CursorColumns.indexOf(cursor, "audio_file_count");
            int columnIndex66 = CursorColumns.indexOf(cursor, "mLastModifiedDate");
            // The list is sized to the row count up front, so it never has to grow while rows are
            // added.
            int count = cursor.getCount();
            items = new ArrayList(count);
            // The cursor starts before the first row, so moveToNext visits every row exactly once
            // and returns false after the last.
            while (cursor.moveToNext()) {
                FileViewModel obj = new FileViewModel();
                obj.internalId = cursor.getInt(columnIndex);
                // Each nullable column is tested with isNull first, so a NULL becomes a null field
                // instead of the 0 or empty value the typed getters would give.
                obj.timestamp = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                // The nullable Long, which may be null, goes to DateConverter to become the date
                // value.
                obj.date = DateConverter.fromLong(cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3)));
                obj.dateText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                obj.setKind(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
                obj.link = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                obj.driveName = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                obj.driveDisplayName = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                obj.setFileId(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
                obj.setFileName(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
                obj.setMimeType(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
                obj.setTypeName(cursor.isNull(typeColumnIndex) ? null : cursor.getString(typeColumnIndex));
                obj.parentId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                obj.playUrl = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                obj.setFileExtension(cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
                // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2
                // both give true, 0 gives false and NULL gives null.
                obj.setRoot(cursor.isNull(columnIndex15) ? null : Boolean.valueOf(cursor.getInt(columnIndex15) != 0));
                obj.setSize(cursor.isNull(columnIndex16) ? null : Long.valueOf(cursor.getLong(columnIndex16)));
                obj.setCreatedTime(DateConverter.fromLong(cursor.isNull(columnIndex17) ? null : Long.valueOf(cursor.getLong(columnIndex17))));
                obj.album = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                obj.albumId = cursor.isNull(columnIndex19) ? null : Integer.valueOf(cursor.getInt(columnIndex19));
                obj.albumArtist = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                obj.albumArtistId = cursor.isNull(columnIndex21) ? null : Integer.valueOf(cursor.getInt(columnIndex21));
                obj.author = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                obj.composer = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                obj.writer = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                obj.artist = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                obj.artistId = cursor.isNull(columnIndex26) ? null : Integer.valueOf(cursor.getInt(columnIndex26));
                obj.cloudId = cursor.isNull(columnIndex27) ? null : Integer.valueOf(cursor.getInt(columnIndex27));
                obj.cloudName = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                // Bitrate and sample rate come as text here. Their integer forms come from
                // separate columns further down.
                obj.bitrate = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                obj.sampleRate = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                obj.driveId = cursor.isNull(columnIndex31) ? null : Integer.valueOf(cursor.getInt(columnIndex31));
                obj.durationMs = cursor.isNull(columnIndex32) ? null : Long.valueOf(cursor.getLong(columnIndex32));
                obj.durationString = cursor.isNull(columnIndex33) ? null : cursor.getString(columnIndex33);
                obj.genre = cursor.isNull(columnIndex34) ? null : cursor.getString(columnIndex34);
                obj.colorId = cursor.isNull(columnIndex35) ? null : Integer.valueOf(cursor.getInt(columnIndex35));
                obj.downloaded = cursor.isNull(columnIndex36) ? null : Boolean.valueOf(cursor.getInt(columnIndex36) != 0);
                obj.folder = cursor.isNull(columnIndex37) ? null : Boolean.valueOf(cursor.getInt(columnIndex37) != 0);
                obj.updated = cursor.isNull(columnIndex38) ? null : Boolean.valueOf(cursor.getInt(columnIndex38) != 0);
                obj.parentFolderId = cursor.isNull(columnIndex39) ? null : Long.valueOf(cursor.getLong(columnIndex39));
                obj.title = cursor.isNull(columnIndex40) ? null : cursor.getString(columnIndex40);
                obj.detectedFilesCount = cursor.isNull(columnIndex41) ? null : Integer.valueOf(cursor.getInt(columnIndex41));
                obj.totalAudioFiles = cursor.isNull(columnIndex42) ? null : Integer.valueOf(cursor.getInt(columnIndex42));
                obj.username = cursor.isNull(columnIndex43) ? null : cursor.getString(columnIndex43);
                obj.password = cursor.isNull(columnIndex44) ? null : cursor.getString(columnIndex44);
                obj.thumbnailLink = cursor.isNull(columnIndex45) ? null : cursor.getString(columnIndex45);
                obj.expanded = cursor.isNull(columnIndex46) ? null : Boolean.valueOf(cursor.getInt(columnIndex46) != 0);
                obj.trackDeezerId = cursor.isNull(columnIndex47) ? null : Long.valueOf(cursor.getLong(columnIndex47));
                obj.albumDeezerId = cursor.isNull(columnIndex48) ? null : Integer.valueOf(cursor.getInt(columnIndex48));
                obj.artistDeezerId = cursor.isNull(columnIndex49) ? null : Integer.valueOf(cursor.getInt(columnIndex49));
                obj.year = cursor.isNull(columnIndex50) ? null : Integer.valueOf(cursor.getInt(columnIndex50));
                obj.setTrashed(cursor.isNull(columnIndex51) ? null : Boolean.valueOf(cursor.getInt(columnIndex51) != 0));
                obj.setExplicitlyTrashed(cursor.isNull(columnIndex52) ? null : Boolean.valueOf(cursor.getInt(columnIndex52) != 0));
                obj.trackNumber = cursor.isNull(columnIndex53) ? null : Integer.valueOf(cursor.getInt(columnIndex53));
                obj.startPosition = cursor.isNull(columnIndex54) ? null : Long.valueOf(cursor.getLong(columnIndex54));
                obj.endPosition = cursor.isNull(columnIndex55) ? null : Long.valueOf(cursor.getLong(columnIndex55));
                obj.mainLink = cursor.isNull(columnIndex56) ? null : cursor.getString(columnIndex56);
                obj.deviceMediaId = cursor.isNull(columnIndex57) ? null : Long.valueOf(cursor.getLong(columnIndex57));
                obj.deviceFileId = cursor.isNull(columnIndex58) ? null : Long.valueOf(cursor.getLong(columnIndex58));
                obj.directoryType = FileDao.stringToDirectoryType(cursor.getString(columnIndex59));
                obj.lastSeenTimestamp = cursor.getLong(columnIndex60);
                obj.sampleRateInt = cursor.isNull(columnIndex61) ? null : Integer.valueOf(cursor.getInt(columnIndex61));
                obj.bitrateInt = cursor.isNull(columnIndex62) ? null : Integer.valueOf(cursor.getInt(columnIndex62));
                obj.format = cursor.isNull(columnIndex63) ? null : cursor.getString(columnIndex63);
                obj.subDirCount = cursor.isNull(columnIndex64) ? null : Integer.valueOf(cursor.getInt(columnIndex64));
                obj.audioFileCount = cursor.isNull(columnIndex65) ? null : Integer.valueOf(cursor.getInt(columnIndex65));
                // sortKey takes the value of the mLastModifiedDate column.
                obj.sortKey = cursor.isNull(columnIndex66) ? null : Long.valueOf(cursor.getLong(columnIndex66));
                items.add(obj);
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the query before the list reaches the caller.
            return items;
        } finally {
            // The cursor is closed before the query is released. Both happen whether the loop
            // finishes or throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads two-column rows into NameCount pairs. Columns are taken by position, not name, so the
     * query must select the name first and the count second. Any extra columns are ignored.
     */
    private final Object loadNameCountsAlt() {
        Cursor cursor = DbUtil.query(source.database, query, false);
        ArrayList items = null;
        try {
            int count = cursor.getCount();
            items = new ArrayList(count);
            while (cursor.moveToNext()) {
                // The name comes from column 0 as a string and the count from column 1 as an int.
                items.add(new NameCount(cursor.getString(0), cursor.getInt(1)));
            }
            return items;
        } finally {
            // This runs on both normal return and exception, so the cursor is never left open and
            // the query is always released after one use.
            cursor.close();
            query.release();
        }
    }

    /**
     * Same row mapping as loadNameCountsAlt: column 0 is the name and column 1 is the count, one
     * NameCount per row, in cursor order.
     */
    private final Object loadNameCounts2() {
        Cursor cursor = DbUtil.query(source.database, query, false);
        ArrayList items = null;
        try {
            // Sizing the list to the row count means an empty result gives an empty list with no
            // growth.
            int count = cursor.getCount();
            items = new ArrayList(count);
            while (cursor.moveToNext()) {
                items.add(new NameCount(cursor.getString(0), cursor.getInt(1)));
            }
            return items;
        } finally {
            // Closing and releasing happen here on every exit path, so this loader also uses up
            // the query in a single call.
            cursor.close();
            query.release();
        }
    }
}
