/*
 * Collects the view model's combined flow into an AlbumArtistStateCollector bound to the fragment.
 */
package unnamed

suspend fun collectAlbumArtistState(owner: AlbumArtistFragment) {
    val flow = owner.viewModel.combinedFlow()
    val collector = AlbumArtistStateCollector(owner, 0)
    flow.collect(collector)
}
