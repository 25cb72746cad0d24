/*
 * Runs MainActivity.requestStoragePermission with the arguments true and false as a suspend invoke
 * on a CoroutineScope.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope

class SetActivityBusyCoroutine(val activity: MainActivity) {

    suspend operator fun CoroutineScope.invoke() {
        activity.requestStoragePermission(true, false)
    }
}
