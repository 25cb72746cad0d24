/*
 * Turns the genre fragment's selected album ids into Ints and asks MainActivity to confirm
 * deleting them; nothing is shown when the context is not a MainActivity.
 */
package unnamed

import app.beer.MainActivity

class SelectionApplier(private val fragment: GenresFragment) {

    suspend fun apply() {
        fragment.albumSelection?.ids?.iterator()
        val ids = fragment.albumSelection?.ids
            ?.map { it.toInt() } as List<Int>

        val context = fragment.appContext()
        (context as? MainActivity)?.let { mainActivity ->
            mainActivity.showDeleteConfirmation(ids, null, DeleteResultCallback(0))
        }
    }
}
