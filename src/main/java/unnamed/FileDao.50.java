/*
 * Reads and watches rows of a file catalogue kept in a database. The static reader runs one
 * parameterised SELECT on the Files table. It looks up each column's index by name once, then
 * walks the rows and copies every column into a new FileViewModel. Along the way it turns nullable
 * integer flags into Boolean and passes two long columns through the shared DateConverter. The
 * instance methods hand small callback objects built around this DAO to helpers on the held
 * database, either once (fetchList, queryById) or tied to changes in the CLOUDS table.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one DateConverter and a database handle shared by every method; all fields are final, so
 * nothing in the class swaps them after construction.
 */
public final class FileDao {
    /**
     * The handle every instance method works against: fetchList and queryById pass it to H61
     * helpers, and observeClouds asks it, via i(), for the object that watches tables.
     */
    public final WK0 database;
    public final fM0 primaryAdapter;
    public final fM0 secondaryAdapter;

    /**
     * Builds a zL0 tied to this DAO with the number 6 and runs it through H61.E against the
     * database with the flags true and false; the cast means H61.E's result must be a List, or a
     * ClassCastException is thrown here.
     */
    public final List fetchList() {
        zL0 block = new zL0(this, 6);
        return (List) H61.E(database, true, false, block);
    }

    /**
     * Wraps the id and this DAO in an xF0 and hands it to H61.G, together with the caller's
     * continuation and the same true, false flags as fetchList; the Object returned is passed back
     * unchanged.
     */
    public final Object queryById(long id, EY0 continuation) {
        return H61.G(continuation, new xF0(1, id, this), database, true, false);
    }

    // Emits whenever the CLOUDS table changes.
    public final cL0 observeClouds() {
        // Only the CLOUDS table name is registered, so changes to Files or other tables are not
        // watched; the callback is the same zL0 type fetchList uses, built with 5 instead of 6.
        return database.i().b(new String[]{"CLOUDS"}, false, new zL0(this, 5));
    }
}
