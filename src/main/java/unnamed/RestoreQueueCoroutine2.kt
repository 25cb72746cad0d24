/*
 * Reloads the saved queue from the service's database, or the application one, maps the stored
 * playpos id to a list index, and passes both to RestoreQueueCoroutine on the main dispatcher.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RestoreQueueCoroutine2(service: PlayerService) {
    val db = service.database ?: MyApplication.getDatabase(service.applicationContext)
    var restoredItems: ArrayList<FileViewModel>? = db?.getAlbumDao()?.queuedFiles()
    restoredItems = restoredItems

    // An empty or null queue only logs and returns.
    if (restoredItems == null || restoredItems.isEmpty()) {
        LogHolder.logger.tag(service.logTag)
        LogHolder.logger.log("restoreQueue: Saved queue is empty or null")
        return
    }

    val prefs = service.getSharedPreferences("OAuthPrefs", 0)
    val savedPos = prefs.getInt("playpos", -1)
    // The index stays 0 when playpos is unset (-1) or matches no file.
    val targetIndex = Ref.IntRef()

    if (savedPos != -1) {
        val i = restoredItems.indexOfFirst { it.internalId == savedPos }
        if (i != -1) {
            targetIndex.element = i
        }
    }
    withContext(Dispatchers.Main) {
        RestoreQueueCoroutine(service, restoredItems, targetIndex, prefs)
    }
}
