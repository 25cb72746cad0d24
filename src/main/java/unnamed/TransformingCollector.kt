/*
 * Passes each collected value through one of several fixed conversions picked by the selector i
 * and hands the result to the delegate's k. Some branches drop nulls instead of forwarding them.
 * The fallback branch unwraps a result wrapper: it forwards the payload or rethrows the error the
 * wrapper carries.
 */
package unnamed

// Applies the transformation selected by [i] to each value and forwards the result to [delegate].
class TransformingCollector(val delegate: TP<Any?>, val i: Int) : TP<Any?> {

    override suspend fun k(value: Any?) {

        when (i) {
            0 -> {
                val kl = value as kl0

                var coro = (kl.b.u as Ul)
                var fetch = il0(kl, null)
                var suspa = iQ(fetch, coro)

                var col1 = jl0(kl, null)
                var st = gQ(suspa, col1)

                var p = kl.a.b
                var p1 = kl.a.c
                var p2 = ProviderDispatcher(15, kl)

                delegate.k(zv0(st, p, p1, p2))
            }
            1 ->  {
                val albumId = (value as AlbumKey).albumId
                // A null album id is dropped, so the delegate only ever receives non-null ids.
                if (albumId != null) {
                    delegate.k(albumId)
                }
            }
            2 -> {
                if (value != null) {
                    delegate.k(value)
                }
            }

            // Indexes the list elements by their id, keeping the list order.
            3 -> delegate.k((value as List<*>).map { it as DriveCounts }.associate {
                // associate keeps the last element for a repeated id; two entries with driveId 3
                // leave only the later one.
                Integer.valueOf(it.driveId) to it
            })
            else -> {
                // Any selector other than 0 to 3 lands here. Only an Ly wrapper forwards a value,
                // and every other wrapper ends collection with an exception.
                val w = value as hW0<Any?>
                when {
                    w is Ly -> delegate.k(w.a)
                    w is TG0 -> throw w.a
                    w is pO -> throw w.a
                    w is O61 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
