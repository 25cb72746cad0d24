package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import java.util.ArrayList

/**
 * Opens AddTracksToPlaylistDialog for the list under tag "about_file"; host.context must be a MainActivity
 * or the cast throws.
 */
fun aboutFileListCoroutine(
    onEvent: ArrayList<FileViewModel>,
    host: SearchSectionsAdapter
) {
    AddTracksToPlaylistDialog.newInstance(onEvent)
        .show(
            (host.context as MainActivity).supportFragmentManager,
            "about_file"
        )
}
