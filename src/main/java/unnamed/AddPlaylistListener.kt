package unnamed

/** Gets the name typed into AddPlaylistDialogFragment for a new playlist. */
interface AddPlaylistListener {
    fun onAddPlaylist(name: String)
}
