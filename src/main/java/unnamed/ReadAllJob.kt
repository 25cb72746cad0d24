/*
 * Suspends on the holder's source load and returns its result unchanged.
 */
package unnamed

internal suspend fun readAllJob(holder: ArtistSourceHolder): Any? {
    return holder.source.load()
}
