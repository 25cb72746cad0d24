/*
 * Not built yet (listed in not-yet-built.txt): the cloud branches of AlbumImageScanner.scan, moved
 * here word for word. They wait for ChangeImageViewModel's Drive and Dropbox image loaders
 * (loadGoogleDriveFiles, loadDropboxFolder) and the WebDAV credentials (MyApplication.registry,
 * HttpClientFactory, WebDavClient).
 */
package unnamed

import app.beer.MyApplication
import timber.log.Timber

/**
 * Fills the image picker from a cloud folder, chosen by which type constant fileDir[0].c equals:
 * the Google Drive and Dropbox kinds hand a and b to the repository's loaders, and the WebDAV kind
 * lists the folder itself and sets the image entries on resultState. Only fileDir[0] is read, so
 * an empty list throws before any branch, and a null a or b skips the Drive and Dropbox loads
 * without a message.
 */
private suspend fun AlbumImageScanner.cloudBranches(fileDir: List<app.beer.model.AlbumFolder>, repository: ChangeImageViewModel) {
            if (fileDir[0].c == FileBrowserFragment.GOOGLE_TYPE) {
                if (fileDir[0].a != null && fileDir[0].b != null) repository.loadGoogleDriveFiles(
                    fileDir[0].a!!,
                    fileDir[0].b!!
                )
            } else if (fileDir[0].c == FileBrowserFragment.WEBDAV_TYPE) {
                // Both credentials come from the registry entry keyed WEBDAV plus b. b.toString()
                // turns a null b into the text null, so the lookup still runs, and the branch then
                // stops at the null driveFile.
                val userId = MyApplication.Companion.registry["WEBDAV" + fileDir[0].b.toString()]?.username
                val password = MyApplication.Companion.registry["WEBDAV" + fileDir[0].b.toString()]?.password
                val driveFile = fileDir[0].b?.let { repository.database?.fileDao()?.getDriveFileLink(it) }
                if (driveFile != null && userId != null && password != null) {
                    val path = fileDir[0].a
                    // A new client is built for each scan, and the credentials are set on it
                    // before the listing call.
                    val client = HttpClientFactory.builder().build()
                    val mWebdavCli = WebDavClient(client)
                    mWebdavCli.setCredentials(userId, password)
                    var found: List<WebDavResource>? = null
                    // The listed URL is the drive link with the path appended. A failed listing is
                    // logged and leaves found null, so nothing is set.
                    try {
                        found = mWebdavCli.list(driveFile + path)
                    } catch (e: Exception) {
                        val sfx = e.message
                        if (sfx != null) {
                            Timber.tag("Sardine")
                            Timber.i(sfx)
                        }
                        e.printStackTrace()
                    }
                    if (found != null) {
                        val entities: MutableList<ImageItem> = ArrayList()
                        // Index 0 is skipped, so the first listed resource never becomes an item;
                        // a listing of three resources yields at most two.
                        for (i in 1 until found.size) {
                            // A resource counts as an image by its content type, or by a .jpg or
                            // .png ending in either case; each item carries the full URL and both
                            // credentials.
                            if (found[i].properties.contentType
                                    .startsWith("image") || found[i].href.path.endsWith(".jpg", ignoreCase = true) || found[i].href.path.endsWith(".png", ignoreCase = true)
                            ) {
                                entities.add(
                                    ImageItem(
                                        driveFile + found[i].href.path,
                                        FileBrowserFragment.WEBDAV_TYPE, null, userId, password
                                    )
                                )
                            }
                        }
                        // An empty list is still set and replaces the previous value.
                        repository.resultState.setValue(entities)
                    }
                }
            } else if (fileDir[0].c == FileBrowserFragment.DROPBOX_TYPE) {
                if (fileDir[0].a != null && fileDir[0].b != null) repository.loadDropboxFolder(
                    fileDir[0].a!!,
                    fileDir[0].b!!
                )
            }
}
