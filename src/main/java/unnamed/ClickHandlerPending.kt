/*
 * Not built yet (listed in not-yet-built.txt): ClickHandler's album-row kind (mode 1), moved here
 * word for word from ClickHandler.kt: its AlbumFragment, ResultAdapter and album holder are in no
 * built screen.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.R
import timber.log.Timber

private class ClickHandlerPending(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int) {
    constructor(adapter: ResultAdapter, holder: AlbumViewHolder, fragment: AlbumFragment, itemView: View) {
        mode = 1
        first = adapter
        second = holder
        third = fragment
        fourth = itemView
    }

    fun onClick(view: View) {
        when (mode) {
            else -> {

                val adapter = first as ResultAdapter
                val holder = second as AlbumViewHolder
                val fragment = third as AlbumFragment
                val itemView = fourth as View

                Timber.tag("Album click: ")
                // album_name is forced non-null, so clicking a row with no name throws here.
                Timber.d(adapter.albums[holder.positionInAdapter()].album_name!!)

                // A null cloud_id, or any value other than FileBrowserFragment.PAGE_LIMIT, opens
                // openAlbumInfo. Only a match opens openAlbumInfoLastFm, which is also passed the
                // row's image view.
                if (adapter.albums[holder.positionInAdapter()].cloud_id == null || adapter.albums[holder.positionInAdapter()].cloud_id != FileBrowserFragment.PAGE_LIMIT) {

                    (fragment.activityListener!! as MainActivity).openAlbumInfo(
                        adapter.albums[holder.positionInAdapter()],
                        "AlbumInfo",
                      null,
                        fragment,
                      null,
                      null,
                      null,
                      null
                    )

                } else {

                    (fragment.activityListener!! as MainActivity).openAlbumInfoLastFm(
                        fragment,
                        itemView.findViewById(R.id.album_image),
                        adapter.albums[holder.positionInAdapter()].album_name,
                        adapter.albums[holder.positionInAdapter()].album_artist_name,
                        adapter.albums[holder.positionInAdapter()].coverBig,
                        adapter.albums[holder.positionInAdapter()].album_deezer_id
                    )
                }

            }
        }
    }
}
