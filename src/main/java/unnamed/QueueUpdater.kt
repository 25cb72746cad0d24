/*
 * Deletes artists for the drive id and name, posts the id to the loading event, then runs
 * QueueSaveAction on the main thread.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueUpdater(
    private val id: Int,
    private val name: String,
    private val owner: MenuActivityViewModel?,
    private val callback: ChangeImageDialog
) {

    suspend fun update() {
        MyApplication.database?.albumDao?.deleteArtistsByDrive(id, name)
        owner?.loadingEvent?.setValue(id)
        withContext(Dispatchers.Main) {
            QueueSaveAction(callback).invoke(this)
        }
    }
}
