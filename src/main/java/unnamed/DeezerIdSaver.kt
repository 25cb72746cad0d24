/*
 * Logs the Deezer id held in the fragment's view model, then writes it to the artist row for the
 * fragment's artistId through the DAO's database, returning early without a database or DAO.
 */
package unnamed

class DeezerIdSaver(private val viewModel: AlbumArtistFragment) {
    suspend fun save() {
        LogHolder.logger.tag("AlbumArtistInternet:")
        LogHolder.logger.info("onDestroy deezer_id update" + viewModel.getViewModel().deezerId.value)
        val artistId = viewModel.artistId
        val database = viewModel.database ?: return
        val dao = database.getAlbumDao() ?: return
        val realDeezer = viewModel.getViewModel().deezerId.value
        val updateArtistDeezerId = (realDeezer!! as Number).toInt()
        CoroutineRoom.execute(dao.database, ArtistDeezerIdUpdate(dao, updateArtistDeezerId, artistId))
    }
}
