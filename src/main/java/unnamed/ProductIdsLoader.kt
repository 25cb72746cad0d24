/*
 * Turns the fragment's tracker selection into Int ids, narrowing each Long with toInt, loads those
 * tracks from the track DAO, then switches to the main dispatcher to pass them to onTracksLoaded.
 */
package unnamed

suspend fun loadProductIds(viewModel: GenresFragment) {
    val tracker = viewModel.albumSelectionTracker
    val selection = if (tracker != null && tracker.selection != null) {
        val selectedIds = tracker.selection!!
        selectedIds.map { (it as Long).toInt() }
    } else null
    val ids = selection as List<Int>
    val dao = viewModel.database!!.getTrackDao()!!
    val tracks = dao.findByIds(ids)
    CoroutineHelpers.withContext(MainDispatcherHolder.dispatcher) {
        viewModel.onTracksLoaded(tracks)
    }
}
