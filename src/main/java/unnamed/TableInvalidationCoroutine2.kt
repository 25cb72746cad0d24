/*
 * Turns the table names into a set and passes it to database.h.k. It then copies the tracker's
 * observers under its lock and tells each matching observer which watched tables were hit.
 */
package unnamed

suspend fun tableInvalidationCoroutine2(tables: Array<String>, database: cl0) {
    val tableSet: Set<String> = ec.a0(tables.copyOf())
    database.h.k(tableSet)

    val tracker = database.b
    val lock = tracker.e
    lock.lock()
    val observers: List<Qs0>
    // Copying under the lock lets the callbacks below run without the lock held.
    try {
        observers = Wr.O0(tracker.d.values)
    } finally {
        lock.unlock()
    }

    for (observer in observers) {
        if (observer.a !is bl0) {
            val tableNames = observer.c
            var invalidatedTables: Set<String> = XH.n
            // An observer with a single watched name reports its whole set d when any given table
            // matches that name.
            if (tableNames.size == 1) {
                if (tableSet.isNotEmpty() && tableSet.any { oX0.f1(it, tableNames[0], true) }) {
                    invalidatedTables = observer.d
                }
            } else if (tableNames.size != 0) {
                // For several watched names, each given table adds at most its first matching
                // name; tables {a} and watched [a, b] give {a}.
                val invalidatedTablesBuilder = pR0<String>()
                for (table in tableSet) {
                    for (s in tableNames) {
                        if (oX0.f1(s, table, true)) {
                            invalidatedTablesBuilder.add(s)
                            break
                        }
                    }
                }
                invalidatedTables = Eh.e(invalidatedTablesBuilder)
            }

            if (!invalidatedTables.isEmpty()) {
                observer.a.a(invalidatedTables)
            }
        }
    }
}
