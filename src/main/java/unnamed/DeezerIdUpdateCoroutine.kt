/*
 * Logs the view model's current Deezer id. When the fragment has a database and a file dao, it
 * then writes that id for the fragment's artist through a suspending Room call.
 */
package unnamed

import app.beer.dao.AppDatabase

internal suspend fun ArtistInfoFragment2.updateDeezerId() {
    val logger = AppLogger.logger
    logger.header("AlbumArtistInternet:")
    logger.info("onDestroy deezer_id update" + getViewModel().deezerId.value)
    val artistId = this.artistId
    val appDatabase: AppDatabase? = this.database
    if (appDatabase != null) {
        val fileDao = appDatabase.fileDao()
        if (fileDao != null) {
            // Throws if the view model holds no Deezer id.
            val value = getViewModel().deezerId.value!!
            val intValue = (value as Number).toInt()
            RoomCalls.performSuspending(DeezerIdUpdateBlock(intValue, artistId, 2), fileDao.database, false, true)
        }
    }
}
