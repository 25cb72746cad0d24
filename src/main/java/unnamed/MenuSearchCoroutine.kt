/*
 * Searches files for the holder's title text, which must be a String, through performBlocking on
 * the DAO's database. It then launches menuItemAction on the main dispatcher, and with no DAO,
 * files stays null but the action still runs.
 */
package unnamed

import android.view.MenuItem
import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun menuSearch(
    adapter: GenresAdapter,
    fragment: SearchHolder,
    menuItem: MenuItem,
) {
    var files: List<File_Table>? = null
    val database = adapter.database
    val fileDao = database?.fileDao()
    if (fileDao != null) {
        val query = fragment.titleView.text as String
        val block = searchFilesQuery(fileDao, query)
        files = performBlocking(fileDao.database, true, false, block)
    }
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    coroutineScope.launch { menuItemAction(files, adapter, menuItem, fragment) }
}
