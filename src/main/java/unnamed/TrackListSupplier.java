/*
 * Runs a track query when invoked. invoke finds a statement pool for the lookup's source context,
 * then runs either a distinct or a plain query with the stored filter, depending on fromRemote,
 * and copies the rows into a list.
 */
package unnamed;

import java.util.List;

public final class TrackListSupplier extends FunctionBase implements Supplier {
    public final TrackLookup owner;

    /**
     * When true the query uses queryDistinct; when false it uses queryAll.
     */
    public final boolean fromRemote;

    public final TrackFilter request;

    public TrackListSupplier(TrackLookup trackLookup, boolean remote, TrackFilter trackFilter) {
        super(0);
        owner = trackLookup;

        fromRemote = remote;
        request = trackFilter;
    }

    @Override
    public final Object invoke() {
        List list;
        TrackLookup trackLookup = owner;

        StatementPool2 statementPool = trackLookup.findPool((Candidate) trackLookup.source.context);
        if (statementPool != null) {
            Item3 source = trackLookup.source;
            boolean remote = fromRemote;

            TrackFilter supportSQLiteQuery = request;
            QueryEngine roomDatabase = (QueryEngine) source.database;

            if (remote) {
                list = CollectionUtils.toList((Iterable) roomDatabase.dao.queryDistinct(statementPool, supportSQLiteQuery));
            } else {
                list = CollectionUtils.toList((Iterable) roomDatabase.dao.queryAll(statementPool, supportSQLiteQuery));
            }
        } else {
            list = null;
        }
        // When no pool is found, CloudErrorMessage.items is returned instead of null.
        return (list == null ? CloudErrorMessage.items : list);
    }
}
