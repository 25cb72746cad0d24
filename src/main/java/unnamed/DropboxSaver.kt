/*
 * Passes a stored Dropbox token and its driveId to the shared adapter pool to refresh the Dropbox
 * service; returns null if either is missing, Unit otherwise.
 */
package unnamed

import app.beer.MainActivity

class DropboxSaver(
    private val item: AccessToken?,
    private val viewModel: ChangeImageViewModel
) {
    suspend fun save(): Unit? {
        val token = item ?: return null
        val driveId = token.driveId ?: return null
        MainActivity.adapterPool.refreshAccessToken(viewModel.dropboxServiceLazy.value as DropboxService?, token.accessToken, "DROPBOX", driveId.toInt())
        return Unit
    }
}
