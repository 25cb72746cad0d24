/*
 * Room database implementation over fourteen tables. It empties them, watches them for changes,
 * opens the database through a RoomOpenHelper and lazily creates its two DAOs. Both DAO getters
 * use the same double-checked creation on this object's monitor. Room calls createOpenHelper and
 * the migration and converter methods while setting the database up.
 */
package app.beer.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.DbMigration;
import unnamed.FileDao;
import unnamed.TrackQueueDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until getAlbumDao first runs, and written only under this object's monitor.
     */
    public volatile FileDao primaryDao;
    /**
     * Same rules as primaryDao, but filled by getTrackDao.
     */
    public volatile TrackQueueDao secondaryDao;

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, since the work below
        // blocks.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign-key checks are deferred until commit, so the tables can be emptied in any
            // order without a delete failing partway through.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `Files`");
            db.execSQL("DELETE FROM `PlayList`");
            db.execSQL("DELETE FROM `PlayListitem`");
            db.execSQL("DELETE FROM `Albums`");
            db.execSQL("DELETE FROM `Clouds`");
            db.execSQL("DELETE FROM `Artists`");
            db.execSQL("DELETE FROM `AlbumArtists`");
            db.execSQL("DELETE FROM `CurrentQueue`");
            db.execSQL("DELETE FROM `Temporary`");
            db.execSQL("DELETE FROM `Genre`");
            db.execSQL("DELETE FROM `NotFound`");
            db.execSQL("DELETE FROM `search_history`");
            db.execSQL("DELETE FROM `queues`");
            db.execSQL("DELETE FROM `queue_tracks`");
            setTransactionSuccessful();
        }
        finally {
            // Runs even when a delete throws, so the transaction is always ended; the checkpoint
            // and vacuum follow either way.
            endTransaction();
            // A full checkpoint moves write-ahead log pages into the main file before VACUUM. The
            // returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one.
            if(!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap viewMap = new HashMap(0);
        HashMap tableMap = new HashMap(0);
        // These are the same fourteen tables that clearAllTables() clears. Keep both lists in step
        // when adding a table.
        return new InvalidationTracker(this, viewMap, tableMap, "Files", "PlayList", "PlayListitem", "Albums", "Clouds", "Artists", "AlbumArtists", "CurrentQueue", "Temporary", "Genre", "NotFound", "search_history", "queues", "queue_tracks");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room checks the two strings against the schema hashes stored in an existing database
        // when it opens.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "0a761e5bb2a41a3dcd144314edeca007", "6680a0a993d76d1537d352e0e8b9b6f7");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration wrapper = new SupportSQLiteOpenHelper.Configuration(context, config.name, delegate, false, false);
        // The configured factory builds the actual helper; this class supplies only the Room
        // delegate.
        return config.sqliteOpenHelperFactory.create(wrapper);
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        ArrayList migrations = new ArrayList();
        // A new list is built on each call, and Room applies these steps when upgrading.
        migrations.add(new DbMigration(31, 32, 21));
        migrations.add(new DbMigration(33, 34, 22));
        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so none of the auto-migrations needs a spec class.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so neither needs a type converter supplied when the
        // database is built.
        HashMap daoMap = new HashMap();
        daoMap.put(FileDao.class, Collections.emptyList());
        daoMap.put(TrackQueueDao.class, Collections.emptyList());
        return daoMap;
    }

    @Override
    public final TrackQueueDao getTrackDao() {
        // Double-checked lazy creation. volatile ensures the unlocked read sees a fully built
        // TrackQueueDao.
        if(this.secondaryDao != null) {
            return this.secondaryDao;
        }
        synchronized(this) {
            if(this.secondaryDao == null) {
                this.secondaryDao = new TrackQueueDao(this);
            }
            return this.secondaryDao;
        }
    }

    @Override
    public final FileDao getAlbumDao() {
        // Same double-checked creation as getTrackDao, here for the FileDao.
        if(this.primaryDao != null) {
            return this.primaryDao;
        }
        synchronized(this) {
            if(this.primaryDao == null) {
                this.primaryDao = new FileDao(this);
            }
            return this.primaryDao;
        }
    }

    /** AppDatabaseOpenDelegate.onOpen starts the tracker through this, as it is no RoomDatabase. */
    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
