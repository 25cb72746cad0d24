/*
 * Sends one item's model, as a single-element list, to MainActivity.updateFileIds.
 */
package unnamed

import app.beer.MainActivity

suspend fun addFileToPlaylistTask(fragment: FileBrowserFragment, item: FileListItem) {
    (fragment.getActivity() as MainActivity).updateFileIds(arrayListOf(
        item.model
    ))
}
