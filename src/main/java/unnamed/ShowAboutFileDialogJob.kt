/*
 * Coroutine job that shows the about-file dialog for the list in listHolder, attached to the
 * MainActivity returned by the context provider. A null list shows nothing, and a context that is
 * not a MainActivity fails the cast.
 */
package unnamed

import android.content.Context
import app.beer.MainActivity
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class ShowAboutFileDialogJob(
    val listHolder: ColorHolder,
    val contextProvider: ContextProvider2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val files = listHolder.items as ArrayList<*>?
        val dialog = files?.let { CommonUtils.aboutFileDialog(it) }
        val context: Context? = contextProvider.currentContext()
        val manager = (context as MainActivity).supportFragmentManager
        dialog?.show(manager, "about_file")
    }
}
