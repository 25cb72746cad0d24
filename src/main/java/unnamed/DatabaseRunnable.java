/*
 * Holds a binding and an observer; running it unregisters that observer from the tracker of the
 * binding's database, cast to AppDatabase_Impl.
 */
package unnamed;

import app.beer.dao.AppDatabase_Impl;

public final class DatabaseRunnable implements RunAction {
    public final ArtistInfoPagerBinding dbHolder;
    public final DbObserver item;

    public DatabaseRunnable(ArtistInfoPagerBinding dbHolder, DbObserver item) {
        this.dbHolder = dbHolder;
        this.item = item;
    }

    @Override
    public final void run() {
        ((AppDatabase_Impl) this.dbHolder.database).tracker.removeObserver(this.item);
    }
}
