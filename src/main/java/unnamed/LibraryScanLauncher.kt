/*
 * Must run while the fragment is attached to a MainActivity, otherwise the cast throws.
 */
package unnamed

import app.beer.MainActivity

/**
 * Hands the file browser's shared list to the main activity's update.
 *
 * @param fragment The fragment whose activity is the MainActivity.
 */
class LibraryScanLauncher(private val fragment: ArtistInfoFragment2) {

    suspend operator fun invoke() {
        (fragment.activity as MainActivity).updateFileIds(FileBrowserFragment.fileIds)
    }
}
