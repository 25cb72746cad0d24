/*
 * Suspend wrapper that passes the items and optional limit to IdMappingQueries.persistList.
 */
package unnamed

class PersistListSuspendLambda(
    val dao: FileDao,
    val items: List<*>,
    val limit: Int?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        IdMappingQueries.persistList(dao, items, limit)
}
