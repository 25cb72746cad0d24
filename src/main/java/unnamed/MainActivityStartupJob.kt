/*
 * Runs the activity's two startup steps in order: prepare, then complete.
 */
package unnamed

import app.beer.MainActivity

internal suspend fun MainActivityStartupJob(mainActivity: MainActivity) {
    mainActivity.prepareStartup()
    mainActivity.completeStartup()
}
