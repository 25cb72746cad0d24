/*
 * Casts the host activity to MainActivity and hands it cachedFiles through updateFileIds.
 */
package unnamed

import app.beer.MainActivity

internal suspend fun ActivityProvider.dispatchToActivity() {
    (getHostActivity() as MainActivity).updateFileIds(cachedFiles)
}
