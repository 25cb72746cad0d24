/*
 * Collects the files tied to the artist at a holder's position and asks the activity to confirm
 * deleting them. showTitles picks between two pairs of queries, and within each pair a
 * cachedSelectedId of -1 queries by artist_name while any other value queries by fId.
 */
package unnamed

import app.beer.model.FileViewModel

suspend fun ArtistAdapter.loadArtistFiles(holder: ArtistGridViewHolder) {
    val files: ArrayList<FileViewModel>

    if (showTitles) {
        when (cachedSelectedId) {
            -1 -> {
                // adapterPosition indexes artistStore.items, so the holder must still be bound
                // when this runs.
                val artistName = artistStore.items[holder.adapterPosition].artist_name
                files = (if (artistName != null) {
                    database?.v()?.getFileByPathSuspend(artistName)
                } else {
                    null
                }) as ArrayList<FileViewModel>
            }

            else -> files = database?.v()?.getFileByIdSuspend(artistStore.items[holder.adapterPosition].fId) as ArrayList<FileViewModel>
        }
    } else {
        when (cachedSelectedId) {
            -1 -> files = database?.v()?.getFileByPathSuspend(artistStore.items[holder.adapterPosition].artist_name!!) as ArrayList<FileViewModel>
            else -> files = database?.v()?.getFileSuspend(artistStore.items[holder.adapterPosition].fId) as ArrayList<FileViewModel>
        }
    }

    // Only the fIds go to the confirmation, with no confirm action and an empty success callback.
    val ids = files.map(FileViewModel::fId)
    activity?.showDeleteConfirmation(
        ids,
        doOnConfirm = null,
        onSuccess = { _, _, _ -> })
}
