package unnamed

import app.beer.MainActivity

suspend fun TrackIdSender(u: GenresFragment) {
    u.albumSelectionTracker?.selection?.iterator()

    // Selection keys are Long ids; the dialog expects Int ids
    val IDs = u.albumSelectionTracker?.selection?.map { it.toInt() } as List<Int>

    // The delete dialog opens only when the context is a MainActivity. Otherwise nothing happens.
    val activity = if (u.context is MainActivity) u.context as MainActivity else null
    activity?.showDeleteDialog(IDs, null, DeleteDialogCallback(0))
}
