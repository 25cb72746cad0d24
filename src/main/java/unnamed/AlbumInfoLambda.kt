/*
 * Opens album info through the hosting MainActivity, only for a non-null album and only while the
 * view model holds an album id.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.Album
import app.beer.model.FileViewModel

val showAlbumInfo: (Album?, FileViewModel, QueueDialogFragment) -> Unit = { album, fileViewModel, parentFragment ->
            album?.let {
                if (fileViewModel.mAlbumID != null) {
                    (parentFragment.activity as MainActivity).openAlbumInfo(it, "AlbumInfo", null, parentFragment, it.drive_id, fileViewModel.drive_name, null, null)
                }
            }
        }
