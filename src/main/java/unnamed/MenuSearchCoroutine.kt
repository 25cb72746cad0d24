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

/** The genre list's adapter, its row holder and a Files row, as this body names them. */
typealias GenresAdapter = GenreAdapter
typealias SearchHolder = GenreViewHolder
typealias File_Table = app.beer.model.FileViewModel

/** The query block that reads the playable files (file_kind FILE) of the genre named genre. */
@Suppress("UNCHECKED_CAST")
fun searchFilesQuery(fileDao: FileDao, genre: String): (androidx.sqlite.SQLiteConnection) -> List<File_Table> = { connection ->
    FileDao.queryFileViewModels("SELECT * FROM Files WHERE mGenre = ? AND file_kind = 'FILE'", arrayListOf(genre), fileDao, connection) as List<File_Table>
}

/** menuItemAction with its arguments in this body's order. */
private suspend fun menuItemAction(files: List<File_Table>?, adapter: GenresAdapter, menuItem: MenuItem, holder: SearchHolder) =
    menuItemAction(menuItem, files, adapter, holder)
