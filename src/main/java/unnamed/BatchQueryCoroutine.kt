/*
 * Loads album files for a list of ids through the album DAO, then runs a SaveBlock with the
 * results and host on the shared dispatcher.
 */
package unnamed

suspend fun batchQuery(items: ArrayList<Any?>, host: HostContext) {
    val found = AlbumItem(0)
    found.results = ArrayList<Any?>()
    val ids: List<Any?> = items
    val size = ids.size
    val owner = host
    // Exactly 800 ids still take the single-query path below.
    if (size > 800) {
        // query the ids in chunks of at most 800
        var start = 0
        var end = 800
        while (start != ids.size) {
            val subList = ids.subList(start, end)
            val dao = owner.database?.albumDao()
            if (dao != null) {
                val task = dao.getFilesByIds(subList)
                (found.results as ArrayList<Any?>?)?.addAll(task)
            }
            // For 2000 ids the chunks are [0,800), [800,1600) and [1600,2000); the last end is
            // clamped to the size, so start reaches it and the loop stops.
            var nextIndex = end + 800
            if (nextIndex > ids.size) {
                nextIndex = ids.size
            }
            start = end
            end = nextIndex
        }
    } else {
        val dao = owner.database?.albumDao()
        val list = if (dao != null) {
            dao.getFilesByIds(ids)
        } else null
        found.results = list
    }
    val dispatcher = CoroutineDispatchers.instance
    val block = SaveBlock(found, owner, null)
    CoroutineHelpers.withContext(dispatcher, block)
}
