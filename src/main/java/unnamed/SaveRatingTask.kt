/*
 * Saves a new star rating for the player's current track to the database; any exception is logged
 * here and not rethrown.
 */
package unnamed

import timber.log.Timber

suspend fun saveRatingTask(fragment: PlayerFragment, newRating: Int) {
    val trackId: Int = PlayerFragment.currentTrack?.fId ?: 0
    // With no current track, or an fId of 0, nothing is written or logged.
    if (trackId == 0) return
    try {
        val dao: FileDao? = fragment.appDatabase?.fileDao()
        if (dao != null) {
            dao.updateRating(newRating, trackId)
        }
        Timber.tag("PlayerFrag")
        Timber.d("Rating updated in DB: Track " + trackId + " -> " + newRating + " stars")
    } catch (e: Exception) {
        Timber.tag("PlayerFrag")
        Timber.e(e, "Failed to save rating to DB")
    }
}
