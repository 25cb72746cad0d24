/*
 * Builds a coroutine block that opens a file-info dialog for the given files on the main activity.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope

fun GenresFragment.showAboutFile(audiofile: ArrayList<AudioFile>): suspend CoroutineScope.() -> Unit = {
    val fragment = FileInfoDialog.create(audiofile)
    fragment.show((context as MainActivity).supportFragmentManager, "about_file")
}
