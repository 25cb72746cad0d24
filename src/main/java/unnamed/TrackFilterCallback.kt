package unnamed

import app.beer.model.FileViewModel

/**
 * Hands the shared view model's streams to PlayListTracksFragment. Kind 0: the rating filter, a
 * set of ratings. Kind 1: the search text; tracks whose title, file name or artist contain it
 * (any case) are shown, all tracks when it is empty.
 */
class TrackFilterCallback(private val fragment: PlayListTracksFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            PlayListTracksFragment.filterByRatings(fragment, value as Set<Any?>)
            return null
        }
        val query = value as String?
        fragment.lastSearchQuery = query
        val items = fragment.viewModel.currentTracks() ?: return null
        fragment.trackListAdapter?.submitList(if (query.isNullOrEmpty()) items else items.filter { it.matches(query) })
        return null
    }

    private fun FileViewModel.matches(query: String) =
        listOf(mTitle, file_name, mArtist).any { it?.contains(query, ignoreCase = true) == true }
}
