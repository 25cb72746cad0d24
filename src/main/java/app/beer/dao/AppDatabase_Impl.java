package app.beer.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseMigration;
import unnamed.AppDatabaseOpenDelegate;
import unnamed.DaoHolder;
import unnamed.FileDao;
import unnamed.I21;
import unnamed.KX0;
import unnamed.X10;
import unnamed.dS0;
import unnamed.oz;
import unnamed.vT;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FileDao primaryDao;
    public volatile DaoHolder secondaryDao;

    @Override
    public final void d() {
        a();
        vT db = i().W();
        try {
            c();
            // Deferring foreign key checks lets the tables be emptied in any order within the
            // transaction.
            db.r("PRAGMA defer_foreign_keys = TRUE");
            db.r("DELETE FROM `Files`");
            db.r("DELETE FROM `PlayList`");
            db.r("DELETE FROM `PlayListitem`");
            db.r("DELETE FROM `Albums`");
            db.r("DELETE FROM `Clouds`");
            db.r("DELETE FROM `Artists`");
            db.r("DELETE FROM `AlbumArtists`");
            db.r("DELETE FROM `CurrentQueue`");
            db.r("DELETE FROM `Temporary`");
            db.r("DELETE FROM `Genre`");
            db.r("DELETE FROM `NotFound`");
            db.r("DELETE FROM `search_history`");
            db.r("DELETE FROM `queues`");
            db.r("DELETE FROM `queue_tracks`");
            s();
        }
        finally {
            // Always ends the transaction, even if a DELETE throws.
            m();
            // A FULL checkpoint writes the WAL content back into the main file before the optional
            // VACUUM. Closing the cursor releases it.
            db.F("PRAGMA wal_checkpoint(FULL)").close();
            if(!db.x()) {
                db.r("VACUUM");
            }
        }
    }

    @Override
    public final X10 f() {
        HashMap viewMap = new HashMap(0);
        HashMap tableMap = new HashMap(0);
        // These are the same fourteen tables that d() clears. Keep both lists in step when adding
        // a table.
        return new X10(this, viewMap, tableMap, "Files", "PlayList", "PlayListitem", "Albums", "Clouds", "Artists", "AlbumArtists", "CurrentQueue", "Temporary", "Genre", "NotFound", "search_history", "queues", "queue_tracks");
    }

    @Override
    public final KX0 g(oz config) {
        I21 delegate = new I21(config, new AppDatabaseOpenDelegate(this), "0a761e5bb2a41a3dcd144314edeca007", "6680a0a993d76d1537d352e0e8b9b6f7");
        Context context = config.a;
        dS0 wrapper = new dS0(context, config.b, delegate, false, false);
        return config.c.b(wrapper);
    }

    @Override
    public final List h(LinkedHashMap specs) {
        ArrayList migrations = new ArrayList();
        // Only the steps 31→32 and 33→34 are registered here.
        migrations.add(new AppDatabaseMigration(31, 32, 21));
        migrations.add(new AppDatabaseMigration(33, 34, 22));
        return migrations;
    }

    @Override
    public final Set k() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap daoMap = new HashMap();
        daoMap.put(FileDao.class, Collections.emptyList());
        daoMap.put(DaoHolder.class, Collections.emptyList());
        return daoMap;
    }

    @Override
    public final DaoHolder getTrackDao() {
        // Double-checked lazy creation. volatile ensures the unlocked read sees a fully built
        // DaoHolder.
        if(this.secondaryDao != null) {
            return this.secondaryDao;
        }
        synchronized(this) {
            if(this.secondaryDao == null) {
                this.secondaryDao = new DaoHolder(this);
            }
            return this.secondaryDao;
        }
    }

    @Override
    public final FileDao getAlbumDao() {
        // Same pattern as getTrackDao. Note that this getter returns the FileDao.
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
}
