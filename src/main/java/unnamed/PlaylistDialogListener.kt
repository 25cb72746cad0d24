package unnamed

import app.beer.model.PlayList

/** Told which playlist was tapped in the add-to-playlist dialog's list. */
interface PlaylistDialogListener {
    fun onPlaylistClick(playlist: PlayList)
}
