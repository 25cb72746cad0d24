package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import java.util.ArrayList

/**
 * Opens AddTracksToPlaylistDialog on the activity's fragment manager with a copy of the items, and does
 * nothing for an empty collection.
 */
fun aboutFilesCoroutine(
    items: Collection<FileViewModel>,
    fragment: FileBrowserFragment
) {
    if (items.isNotEmpty()) {
        AddTracksToPlaylistDialog.newInstance(ArrayList(items))
            .show((fragment.context as MainActivity)
                .supportFragmentManager, "about_file"
            )
    }
}
