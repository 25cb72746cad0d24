/*
 * Passes the file browser's cached file list to the host MainActivity's updateFileIds.
 */
package unnamed

import app.beer.MainActivity

class ActivityListLauncher(private val fragment: FileBrowserFragment) {

    suspend fun launch() {
        val activity = fragment.requireActivity() as MainActivity

        activity.updateFileIds(FileBrowserFragment.cachedFiles)
    }
}
