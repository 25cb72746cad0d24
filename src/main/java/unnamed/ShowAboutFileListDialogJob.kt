/*
 * Copies the file list into a new ArrayList, builds the about-file dialog from it and shows it on
 * the host's MainActivity. Any other context fails the cast.
 */
package unnamed

import android.content.Context
import app.beer.MainActivity
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class ShowAboutFileListDialogJob(
    val files: List<*>,
    val host: AlbumListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = CommonUtils.aboutFileDialog(ArrayList(files))
        val context: Context? = host.currentContext()
        val manager = (context as MainActivity).supportFragmentManager
        dialog.show(manager, "about_file")
    }
}
