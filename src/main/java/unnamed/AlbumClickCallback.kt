/*
 * Routes a generic click callback by kind. Kinds 0 and 1 forward to GenresFragment.onAlbumClick
 * and differ only in passing p6 or p5. Any other kind opens album info through AlbumListFragment's
 * activity listener.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.model.Album
import timber.log.Timber

class AlbumClickCallback(private val kind: Int, private val owner: Fragment) : Function9<Any?, Any?, String?, String?, String?, Int?, Int?, Int?, Any?, Any?> {
   override fun invoke(p0: Any?, p1: Any?, p2: String?, p3: String?, p4: String?, p5: Int?, p6: Int?, p7: Int?, p8: Any?): Any? {
        when (kind) {
            0 -> {
                // The owner cast throws ClassCastException when kind does not match the owner's
                // actual type.
                val f = owner as GenresFragment

                f.onAlbumClick(p0, p1 as View, p6, p8 as View?)
            }
            1 -> {
                val f = owner as GenresFragment

                f.onAlbumClick(p0, p1 as View, p5, p8 as View?)
            }
            else -> {
               val f = owner as AlbumGridFragment
                val image = p1 as View

                val album: Album = p0 as Album

                Timber.tag("Album click: ")
                Timber.d(album.album_name!!)

                // A fragment columnCount of -1 sends null instead of p6.
               val columnCount = if (f.scrollPosition == -1) null else p6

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
                        p8 as View?
                    )
                }
            }

        }

        // Always returns Unit, whatever the branch.
        return Unit
    }

}
