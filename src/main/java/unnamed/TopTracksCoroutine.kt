/*
 * Loads the artist's Deezer id from its name. Once an id is present, it requests six top tracks
 * and collects the artist's online albums into this fragment.
 */
package unnamed

public suspend fun ArtistFragment.topTracksCoroutine() {
    val name = artistName
    if (name != null) {
        viewModel.loadDeezerId(name)
        LogHolder.logger.tag("deezer_id.value = ")
        LogHolder.logger.debug(viewModel.deezerId.value.toString())
    }
    val deezerId = viewModel.deezerId.value
    if (deezerId != null) {
        LogHolder.logger.tag("top tracks deezer_id.value = ")
        LogHolder.logger.debug(viewModel.deezerId.value.toString())
        val model = viewModel
        val call = model.api.getTopTracks(deezerId, 6)
        call?.enqueue(ArtistTopTracksCallback(3, model))
    }
    // Each later step rereads deezerId.value instead of reusing the local value. Both steps
    // therefore rely on loadDeezerId having run above when artistName is set.
    if (viewModel.deezerId.value != null) {
        val model = viewModel
        model.currentArtistId = viewModel.deezerId.value!!.toLong()
        LogHolder.logger.tag("getOnlineAlbums deezer_id.value = ")
        LogHolder.logger.debug(viewModel.deezerId.value.toString())
        val albums = viewModel.onlineAlbums()
        (albums as ReadOnlyValueStream).delegate.collect(FragmentCollector(this, 1))
    }
}
