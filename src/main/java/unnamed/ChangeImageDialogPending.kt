/*
 * Not built yet (listed in not-yet-built.txt): the loaders of ChangeImageDialog.onViewCreated that
 * wait for classes not in the build, moved here word for word. The cloud-folder branch waits for the
 * cloud loaders (loadRootFiles, loadCloudFolder, and loadAlbumIds of AlbumIdLoader.kt, which waits for
 * FileDao.getAlbumUid and deliverAlbumIds); the Deezer searches wait for
 * ObjectPairHolder (kind 6, artist) and the album search callback (kind 8) that no class holds;
 * loadAlbumCover for its loader.
 */
package unnamed

private fun ChangeImageDialog.pendingLoaders(isDirectory: Boolean, parentId: String?, drive: Int?, artistToSearch: String) {
        when {
        // ---- from the directory branch of onViewCreated (isDirectory && parentId != null && drive != null) ----
            isDirectory && parentId != null && drive != null -> {
               // lifecycleScope jobs are cancelled with the view. viewModelScope jobs keep running
               // across view recreation.
               viewLifecycleOwner.lifecycleScope.launch{ loadRootFiles(this@ChangeImageDialog) }
                changeImageViewModel?.viewModelScope?.launch(Dispatchers.IO) {
                    loadCloudFolder(changeImageViewModel!!, parentId, drive)
                }
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadAlbumIds(parentId, drive, this@ChangeImageDialog) }
            }
        // ---- from the albumId branch of onViewCreated ----
                changeImageViewModel?.viewModelScope?.launch(Dispatchers.IO) { loadAlbumCover(changeImageViewModel!!) }
                albumName?.let {
                    changeImageViewModel?.dropboxSession?.searchAlbum(
                        it,
                        "3"
                    )?.enqueue(
                     DonationBinding(
                            it,
                            8, changeImageViewModel!!
                        )
                    )
                }
        // ---- from the artist branch of onViewCreated, inside artistName?.let { artistToSearch -> ----
                    changeImageViewModel?.let { viewModel ->
                        viewModel.dropboxSession?.searchArtist(
                            artistToSearch,
                            "3"
                        )
                            ?.enqueue(
                                ObjectPairHolder(
                                    6,
                                    artistToSearch, viewModel, false
                                )
                            )
                    }
        }
}
