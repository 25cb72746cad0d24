/*
 * Asks the hosting MainActivity to remove FileBrowserFragment.fileList from the database.
 */
package unnamed

import app.beer.MainActivity

private suspend fun FileBrowserFragment.startActivityLambda() {
    val mainApp = (activity as MainActivity)
    mainApp.removeFilesFromDb(FileBrowserFragment.fileList)
}
