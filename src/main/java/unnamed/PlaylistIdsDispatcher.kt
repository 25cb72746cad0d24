/*
 * Converts the ids in the genres fragment's album selection from Long to Int and sends them to the
 * main activity's delete confirmation.
 */
package unnamed

import app.beer.MainActivity

class PlaylistIdsDispatcher(
    private val fragment: GenresFragment
) {
    suspend fun run() {
        fragment.albumSelection?.a?.iterator()
        // If the selection or its key collection is null, the safe calls yield null and this cast
        // throws.
        val playlistIds = fragment.albumSelection?.a?.map { (it as Long).toInt() } as List<Int>

        (fragment.n() as? MainActivity)?.showDeleteConfirmation(
            playlistIds,
            null,
            ApiFactory(0)
        )
    }
}
