/*
 * Queries items through `TimedQuery` using the time elapsed since `lastUpdated` (0 when null). For
 * example, an update 5,000 ms ago gives 5000. The items reach the adapter only if the owner's
 * `currentType` still equals `type`, so results for a type the owner no longer shows are dropped.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TimedCacheLoader(
    private val lastUpdated: Long?,
    private val repository: DriveCacheOwner,
    private val id: Long,
    private val type: Int,
) {
    suspend operator fun invoke() {
        val owner = repository
        val duration = lastUpdated?.let { System.currentTimeMillis() - it } ?: 0L
        val cachedItems = owner.database?.dao()?.let { dao ->
            suspendCoroutineUninterceptedOrReturn<List<*>> { continuation ->
                H61.G(continuation, TimedQuery(id, duration, dao, 3), dao.db, true, false)
            }
        }
        if (owner.currentType == type && cachedItems != null) {
            owner.adapter?.i(cachedItems)
        }
    }
}
