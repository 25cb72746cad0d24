/*
 * Runs one store query on the calling thread. It makes the repository's manager ready, checks that
 * the store is initialised, then passes arg1 to arg3 in order to the query that queryType selects.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {

    public final int queryType;

    public final String arg1;

    public final String arg2;

    public final String arg3;

    public final ServiceBinder repository;

    public DatabaseQueryTask(final ServiceBinder repository, final String arg1, final String arg2, final String arg3, final int queryType) {
        this.queryType = queryType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        // Types 0 and 2 run queryRecords; type 1 and any other value run queryEntries.
        switch (this.queryType) {
            default:
                // The store is fetched only after ensureReady, so each call sees the store as the
                // manager holds it at that point.
                this.repository.manager.ensureReady();
                final DataStore s = this.repository.manager.store;
                Checks.checkInitialized(s);
                return s.queryEntries(this.arg1, this.arg2, this.arg3);
            case 2:
                this.repository.manager.ensureReady();
                final DataStore s2 = this.repository.manager.store;
                Checks.checkInitialized(s2);
                return s2.queryRecords(this.arg1, this.arg2, this.arg3);
            case 1:
                this.repository.manager.ensureReady();
                final DataStore s3 = this.repository.manager.store;
                Checks.checkInitialized(s3);
                return s3.queryEntries(this.arg1, this.arg2, this.arg3);
            case 0:
                this.repository.manager.ensureReady();
                final DataStore s4 = this.repository.manager.store;
                Checks.checkInitialized(s4);
                return s4.queryRecords(this.arg1, this.arg2, this.arg3);
        }
    }
}
