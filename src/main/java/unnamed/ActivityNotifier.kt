package unnamed

import app.beer.MainActivity

/**
 * Передаёт MainActivity файлы из FileBrowserFragment.pendingFiles для удаления из БД.
 */
suspend fun notifyActivity(host: AlbumInfoFragment) {
    (host.activity as MainActivity).removeFilesFromDb(FileBrowserFragment.pendingFiles)
}
