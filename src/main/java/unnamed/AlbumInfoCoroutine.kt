package unnamed

import app.beer.MainActivity
import app.beer.model.Album
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Opens the album screen through the host listener, passing the current track's drive name, but
 * only when the album, the main view pager and the host are all non-null.
 */
suspend fun albumInfoCoroutine(
    album : Album?,
    fragment : PlayerFragment
) {
    album?.also {
        (fragment.activity as MainActivity).getMainViewPager()?.also { viewpager ->
            (fragment.activityListener as MainActivity?)?.also { host ->
                host.openAlbumInfo(
                    album,
                    "AlbumInfo",
                    null,
                    viewpager,
                    null,
                    PlayerFragment.currentTrack?.drive_name, null, null
                )
            }
        }
    }
    // The bottom sheet collapses and the album container fades in even when album is null.
    fragment.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
    (fragment.activityListener as MainActivity?)?.fadeInAlbumContainer()
}
