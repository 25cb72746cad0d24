/*
 * Opens the album info page through the activity's view pager and listener when the album, pager
 * and listener all exist, then collapses the player's bottom sheet and calls fadeInFragment, even
 * when the album is null.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.Album

import com.google.android.material.bottomsheet.BottomSheetBehavior

class AlbumInfoSheetCoroutine(private val album: Album?, private val fragment: PlayerFragment) {
    operator fun invoke() {
        album?.let {
            val viewpager = (fragment.activity as MainActivity).mainViewpager
            if (viewpager != null) {
                val listener = fragment.activityListener
                if (listener != null) {
                    LibraryNavigation.showAlbumInfo(listener, it, "AlbumInfo", null, viewpager, null,
                        PlayerFragment.currentTrack?.driveName)
                }
            }
        }

        fragment.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED

        (fragment.activityListener as MainActivity?)?.fadeInFragment()
    }
}
