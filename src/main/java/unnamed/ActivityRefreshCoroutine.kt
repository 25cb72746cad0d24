/*
 * Passes FileBrowserFragment's node list to the host's MainActivity for removal from its database.
 */
package unnamed

import app.beer.MainActivity

suspend fun refreshActivityFiles(host: AlbumArtistInfoFragment) {
    (host.activity as MainActivity).removeFilesFromDb(nodeList = FileBrowserFragment.nodeList)
}
