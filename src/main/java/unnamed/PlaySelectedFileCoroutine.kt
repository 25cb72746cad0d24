/*
 * Plays the selected item's file through the fragment's MainActivity.
 */
package unnamed

import app.beer.MainActivity

suspend fun playSelectedFileCoroutine(viewModel: FileBrowserFragment, selection: FileListItem) {
    (viewModel.activity as MainActivity).playFiles(arrayListOf(selection.file))
}
