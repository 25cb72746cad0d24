/*
 * Loads the artists from the fragment's current layout mode, pending id, database and selection,
 * builds a summary with AppUtils.joinDistinctTitles, and passes both to updateSummary on the main
 * thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaySelectedArtistsTask (
        private val owner: ArtistGridFragment
) {
    suspend operator fun invoke() {
        val fragment = owner
        val layout      = fragment.loadArtists(fragment.isListLayout, fragment.pendingId, fragment.database, fragment.selectionHolder)
        val summary     = AppUtils.joinDistinctTitles(3, layout)
        // Only the UI update is switched to Main; the load and the summary run on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            fragment.updateSummary(layout, fragment, summary)
        }
    }
}
