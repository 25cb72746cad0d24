/*
 * Resolves deezerId via searchArtist when artistName is set, then, only if deezerId.value is
 * non-null, enqueues getTopTracks with ApiCallback and collects getOnlineAlbums into
 * AlbumFlowCollector.
 */
package unnamed

suspend fun loadDeezerAlbums(owner: ArtistFragment) {
    owner.artistName?.let {
        owner.viewModel.searchArtist(it)
        Logger.log.prefix("deezer_id.value = ")
        Logger.log.write(owner.viewModel.deezerId.value.toString())
    }

    owner.viewModel.deezerId.value?.let { deezerId ->
        Logger.log.prefix("top tracks deezer_id.value = ")
        Logger.log.write(owner.viewModel.deezerId.value.toString())
        owner.viewModel.api.getTopTracks(deezerId, 6)?.enqueue(ApiCallback(3, owner.viewModel))
    }

    if (owner.viewModel.deezerId.value != null) {
        // Set before collect, which suspends until the album flow completes.
        owner.viewModel.currentArtistId = owner.viewModel.deezerId.value!!.toLong()
        Logger.log.prefix("getOnlineAlbums deezer_id.value = ")
        Logger.log.write(owner.viewModel.deezerId.value.toString())
        owner.viewModel.getOnlineAlbums().collect(AlbumFlowCollector(owner, 1))
    }
}
