/*
 * Loads on the caller's dispatcher, then switches to Dispatchers.Main only to pass the result to
 * screen.updateList.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Подгружает список файлов из базы данных и обновляет список
 * для отображения на экране.
 */
suspend fun refreshList(screen: FileScanScreen) {
    val files = FileScanScreen.loadFilesForScan(
        screen.forceRescan, screen.driveId, screen.database, screen.selectionTracker
    )
    withContext(Dispatchers.Main) {
        screen.updateList(files)
    }
}
