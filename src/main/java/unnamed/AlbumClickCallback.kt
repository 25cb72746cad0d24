/*
 * Routes a generic click callback by kind. Kinds 0 and 1 forward to GenresFragment.onAlbumClick
 * and differ only in passing driveId or cloudId. Any other kind opens album info through AlbumListFragment's
 * activity listener.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.model.Album
import timber.log.Timber

class AlbumClickCallback(private val kind: Int, private val owner: Fragment) : Function9<Any?, Any?, String?, String?, String?, Int?, Int?, Int?, Any?, Any?> {
   override fun invoke(item: Any?, card: Any?, albumName: String?, artistName: String?, imageLink: String?, cloudId: Int?, driveId: Int?, deezerId: Int?, albumLayout: Any?): Any? {
        when (kind) {
            0 -> {
                // The owner cast throws ClassCastException when kind does not match the owner's
                // actual type.
                val f = owner as GenresFragment

                f.onAlbumClick(item, card as View, driveId, albumLayout as View?)
            }
            1 -> {
                val f = owner as GenresFragment

                f.onAlbumClick(item, card as View, cloudId, albumLayout as View?)
            }
            else -> {
               val f = owner as AlbumGridFragment
                val image = card as View

                val album: Album = item as Album

                Timber.tag("Album click: ")
                Timber.d(album.album_name!!)

                // A fragment columnCount of -1 sends null instead of driveId.
               val columnCount = if (f.scrollPosition == -1) null else driveId

                val mainCtivity = f.activity as MainActivity

               val viewpager = mainCtivity.mainViewpager

                // Nothing opens when the activity has no main view pager.
                if (viewpager != null) {
                   mainCtivity.openAlbumInfo(
                        album,
                        "AlbumInfo",
                        image,
                        viewpager,
                        columnCount,
                        null,
                        null,
                        albumLayout as View?
                    )
                }
            }

        }

        // Always returns Unit, whatever the branch.
        return Unit
    }

}
