/*
 * The schema of AppDatabase, version 41, for Room's open helper: the fourteen tables with the
 * columns that the DAOs' SQL reads and writes. A NOT NULL column has a DEFAULT, so that a migration
 * can add it to rows that are already stored.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.beer.dao.AppDatabase_Impl;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one SCHEMA list drives creating, dropping, upgrading and validating. A table or column added
 * there is created, added in place and checked with no other change.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Order matters here: the index statement follows queue_tracks, because CREATE INDEX fails on
     * a table that does not exist yet. The methods below treat only entries that start with CREATE
     * TABLE as tables.
     */
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS `Files` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dt1` INTEGER, `dt2` INTEGER, `dt3` TEXT, `file_kind` TEXT, `file_link` TEXT, `drive_name` TEXT, `drive_display_name` TEXT, `file_id` TEXT, `file_name` TEXT, `file_mimeType` TEXT, `type` TEXT, `parent_id` TEXT, `play_url` TEXT, `file_ext` TEXT, `root` INTEGER, `size` INTEGER, `time` INTEGER, `mAlbum` TEXT, `mAlbumID` INTEGER, `mAlbumArtist` TEXT, `mAlbumArtistID` INTEGER, `mAuthor` TEXT, `mComposer` TEXT, `mWriter` TEXT, `mArtist` TEXT, `mArtistID` INTEGER, `mCloudId` INTEGER, `mCloudName` TEXT, `bitrate` TEXT, `samplerate` TEXT, `driveId` INTEGER, `mDurationMs` INTEGER, `mDurationString` TEXT, `mGenre` TEXT, `color_id` INTEGER, `mIsDownloaded` INTEGER, `mIsFolder` INTEGER, `mIsUpdated` INTEGER, `mParentId` INTEGER, `mTitle` TEXT, `detectedfilesNumber` INTEGER, `totalAudioFilesAmount` INTEGER, `username` TEXT, `password` TEXT, `thumbnailimage_link` TEXT, `expanded` INTEGER, `track_deezer_id` INTEGER, `album_deezer_id` INTEGER, `artist_deezer_id` INTEGER, `mYear` INTEGER, `trashed` INTEGER, `explicitlyTrashed` INTEGER, `track_number` INTEGER, `start_position` INTEGER, `end_position` INTEGER, `main_link` TEXT, `deviceMediaId` INTEGER, `deviceFileId` INTEGER, `directory_type` TEXT NOT NULL DEFAULT 'UNKNOWN', `last_seen_timestamp` INTEGER NOT NULL DEFAULT 0, `sampleRateInt` INTEGER, `bitrateInt` INTEGER, `format` TEXT, `sub_dir_count` INTEGER, `audio_file_count` INTEGER, `rating` INTEGER NOT NULL DEFAULT 0, `mLastModifiedDate` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `PlayList` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL DEFAULT '', `playlist_type` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `PlayListitem` (`playlist_id` INTEGER NOT NULL DEFAULT 0, `track_id` INTEGER NOT NULL DEFAULT 0, `link` TEXT, `fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` INTEGER NOT NULL DEFAULT 0, `created_date` INTEGER NOT NULL DEFAULT 0, `created_str` TEXT NOT NULL DEFAULT '', `title` TEXT, `artist` TEXT)",
        "CREATE TABLE IF NOT EXISTS `Albums` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_name` TEXT, `album_name` TEXT, `album_artist_name` TEXT, `id_in_fileviewmodel` INTEGER NOT NULL DEFAULT 0, `cloud_id` INTEGER, `drive_id` INTEGER, `thumbnailimage_link` TEXT, `vibrant` INTEGER, `darkVibrant` INTEGER, `lightVibrant` INTEGER, `muted` INTEGER, `darkMuted` INTEGER, `lightMuted` INTEGER, `dominant` INTEGER, `titleTextColor` INTEGER, `bodyTextColor` INTEGER, `discogs_result` TEXT, `discogs_res` INTEGER, `album_deezer_id` INTEGER, `artist_deezer_id` INTEGER, `coverBig` TEXT)",
        "CREATE TABLE IF NOT EXISTS `Clouds` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloud_name` TEXT, `description` TEXT, `id_in_fileviewmodel` INTEGER, `thumbnailimage` BLOB, `totalDirAmount` INTEGER NOT NULL DEFAULT 0, `totalAudioDirAmount` INTEGER NOT NULL DEFAULT 0, `totalAudioFilesAmount` INTEGER NOT NULL DEFAULT 0, `detectedfilesNumber` INTEGER NOT NULL DEFAULT 0, `startToken` TEXT, `added` INTEGER NOT NULL DEFAULT 0, `dt2` INTEGER NOT NULL DEFAULT 0, `dt3` TEXT NOT NULL DEFAULT '', `updated` INTEGER NOT NULL DEFAULT 0, `uptd1` INTEGER NOT NULL DEFAULT 0, `uptd2` TEXT NOT NULL DEFAULT '')",
        "CREATE TABLE IF NOT EXISTS `Artists` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_name` TEXT, `id_in_fileviewmodel` INTEGER NOT NULL DEFAULT 0, `cloud_id` INTEGER, `drive_id` INTEGER, `thumbnailimage_link` TEXT, `picture_big` TEXT, `discogs_result` TEXT, `discogs_res` INTEGER, `vibrant` INTEGER, `darkVibrant` INTEGER, `lightVibrant` INTEGER, `muted` INTEGER, `darkMuted` INTEGER, `lightMuted` INTEGER, `dominant` INTEGER, `titleTextColor` INTEGER, `bodyTextColor` INTEGER, `artist_deezer_id` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `AlbumArtists` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_artist_name` TEXT, `id_in_fileviewmodel` INTEGER NOT NULL DEFAULT 0, `cloud_id` INTEGER, `drive_id` INTEGER, `thumbnailimage_link` TEXT, `discogs_result` TEXT, `discogs_res` INTEGER, `vibrant` INTEGER, `darkVibrant` INTEGER, `lightVibrant` INTEGER, `muted` INTEGER, `darkMuted` INTEGER, `lightMuted` INTEGER, `dominant` INTEGER, `titleTextColor` INTEGER, `bodyTextColor` INTEGER, `artist_deezer_id` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `CurrentQueue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `Temporary` (`track_id` INTEGER PRIMARY KEY NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `Genre` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genre_name` TEXT, `genre_picture_link` TEXT, `deezer_id` INTEGER, `deezer_name` TEXT, `picture` TEXT, `pictureSmall` TEXT, `pictureMedium` TEXT, `pictureBig` TEXT, `pictureXl` TEXT, `type` TEXT)",
        "CREATE TABLE IF NOT EXISTS `NotFound` (`fId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deezer_id` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `queues` (`queue_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_name` TEXT NOT NULL DEFAULT '', `created_at` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `queue_tracks` (`qt_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_owner_id` INTEGER NOT NULL DEFAULT 0, `track_fid` INTEGER NOT NULL DEFAULT 0, `file_link` TEXT, `track_order` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`queue_owner_id`) REFERENCES `queues`(`queue_id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
        "CREATE INDEX IF NOT EXISTS `index_queue_tracks_queue_owner_id` ON `queue_tracks` (`queue_owner_id`)"
    };
    // A column definition: `name` and the rest up to the next comma. A table constraint does not
    // match, as no space follows its backquoted names.
    static final Pattern COLUMN = Pattern.compile("`(\\w+)` ([^,)]+)");

    /**
     * Room's generated database. onOpen hands it the connection for its invalidation tracker.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        super(41);
        this.database = database;
    }

    static String tableName(String sql) {
        // Returns the text between the first two backquotes: for "CREATE TABLE IF NOT EXISTS
        // `Files` (...)" that is Files. On the index statement it would return the index name, so
        // callers pass it only CREATE TABLE entries.
        return sql.substring(sql.indexOf('`') + 1, sql.indexOf('`', sql.indexOf('`') + 1));
    }

    static Map<String, String> columns(String sql) {
        Map<String, String> columns = new LinkedHashMap<>();
        // Matching starts at the first parenthesis, so the backquoted table name before it is not
        // read as a column.
        Matcher m = COLUMN.matcher(sql.substring(sql.indexOf('(')));
        while (m.find()) {
            // The map keeps schema order, so missing columns are added in the order they are
            // declared. For "`rating` INTEGER NOT NULL DEFAULT 0," the key is rating and the value
            // is "INTEGER NOT NULL DEFAULT 0". The value stops at the next comma or closing
            // parenthesis.
            columns.put(m.group(1), m.group(2));
        }
        return columns;
    }

    static HashSet<String> storedColumns(SupportSQLiteDatabase db, String table) {
        HashSet<String> names = new HashSet<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    /**
     * Brings a database of an older version to this schema: creates the missing tables and index
     * and adds the missing columns; stored rows stay.
     */
    static void upgrade(SupportSQLiteDatabase db) {
        for (String sql : SCHEMA) {
            // On an existing table, IF NOT EXISTS makes this statement do nothing. A missing table
            // is created whole, so the loop below then finds no column to add.
            db.execSQL(sql);
            // The index statement is run, but it has no columns to compare.
            if (!sql.startsWith("CREATE TABLE")) continue;
            String table = tableName(sql);
            HashSet<String> stored = storedColumns(db, table);
            for (Map.Entry<String, String> column : columns(sql).entrySet()) {
                if (!stored.contains(column.getKey())) {
                    // The declaration is appended as written in SCHEMA. For an old Files table
                    // without rating this runs ALTER TABLE `Files` ADD COLUMN `rating` INTEGER NOT
                    // NULL DEFAULT 0, and SQLite gives rows already stored the value 0.
                    db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column.getKey() + "` " + column.getValue());
                }
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement runs in list order, the index after its table. IF NOT EXISTS leaves
        // tables that are already present as they are.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : SCHEMA) {
            // Only tables are dropped; SQLite drops the index together with queue_tracks.
            if (sql.startsWith("CREATE TABLE")) db.execSQL("DROP TABLE IF EXISTS `" + tableName(sql) + "`");
        }
    }

    /**
     * No starting rows are inserted when the database is created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // queue_tracks rows go with their queue.
        db.execSQL("PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(db);
    }

    /** After a migration every table must hold every column of this schema. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only names are checked: a column with another type or constraint passes, extra stored
        // columns pass, and the index is not checked.
        for (String sql : SCHEMA) {
            if (!sql.startsWith("CREATE TABLE")) continue;
            String table = tableName(sql);
            HashSet<String> stored = storedColumns(db, table);
            for (String column : columns(sql).keySet()) {
                if (!stored.contains(column)) {
                    // The first missing column ends the check. A Files table without rating
                    // reports "Files has no column rating".
                    return new RoomOpenHelper.ValidationResult(false, table + " has no column " + column);
                }
            }
        }
        // Reached only when every table has every declared column; the message is then null.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
