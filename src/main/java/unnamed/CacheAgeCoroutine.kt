/*
 * Runs the age query against fileDao and guards the store with a generation check, so a call that
 * started before currentGeneration changed drops its result instead of overwriting a newer cache.
 */
package unnamed

/**
 * Loads the files for the age derived from [cacheTimestampMs] and hands them to the cache
 * when [generation] is still the current one.
 */
internal suspend fun refreshCacheAge(
    cacheTimestampMs: Long?,
    cacheManager: CacheManager,
    generation: Int
) {
    // A timestamp 60000 ms before now gives ageMs 60000, and a null timestamp gives 0.
    val ageMs = if (cacheTimestampMs == null) 0L else System.currentTimeMillis() - cacheTimestampMs
    val files = cacheManager.database?.fileDao()?.loadFilesOlderThan(ageMs)

    // Store cache if generation matches and files are non-null
    if (generation == cacheManager.currentGeneration && files != null) {
        cacheManager.deezerCache?.store(files)
    }
}
