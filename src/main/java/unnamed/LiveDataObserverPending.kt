/*
 * The branches of LiveDataObserver.onChanged that nothing built reaches, moved out word for word.
 * 2 waits for AlbumInfoFragment's album, binding.artistText and ReverseComparator; 5 for
 * ChangeListener (ResultsLoadCoroutine, not built); 6 for PlaylistWithTracks; the last for
 * CloudSearchFragment's SearchSectionsAdapter (its dataSet). It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.view.View
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.FileViewModel

/**
 * Routes each delivered LiveData value by kind to one screen. Kind 2 orders an album's tracks,
 * shows them and wires the artist name's tap. Kind 5 hands the value to a ChangeListener. Kind 6
 * shows playlists, installing a PlaylistAdapter on the first delivery. Any other kind replaces the
 * search results.
 */
class LiveDataObserverPending(val kind: Int, val target: Any) {
    fun b(value: Any?) {
        when (kind) {
            2 -> {
                val list = value as ArrayList<FileViewModel>?
                val fragment = target as AlbumInfoFragment
                if (list != null) {
                    // sortWith reorders the list in place, so submitList below receives the sorted
                    // list.
                    list.sortWith(ReverseComparator(3))
                }
                fragment.adapter?.submitList(list)
                if (list!!.size > 0) {
                    // Only tracks whose album artist matches the album's count. The first match's
                    // albumArtistId goes to the tap handler, or null when none match.
                    val filtered = list.filter { it.albumArtist == fragment.album?.albumArtist }
                    fragment.binding!!.artistText.setOnClickListener((ViewClickHandler2(filtered.getOrNull(0)?.albumArtistId, 4, fragment)))
                }
            }
            5 -> {
                val openFileAlbumId = value
                val fragment = target as ChangeListener
                fragment.onChange(openFileAlbumId)
            }
            6 -> {
                val items = value as List<PlaylistWithTracks>?
                val fragment = target as PlayListFrag
                fragment.progressBar?.visibility = View.INVISIBLE
                // The adapter is created and attached only while the list has none. Later
                // deliveries just submit.
                if(fragment.recyclerView?.adapter == null) {
                    if(fragment.adapter == null) {
                        c01.a.h("PlayListFrag: ")
                        c01.a.a("adapter NULL")
                    }
                    fragment.adapter = PlaylistAdapter(
                        fragment
                    )
                    fragment.recyclerView?.adapter = fragment.adapter
                }
                c01.a.h("PlayListFrag: ")
                c01.a.a("submitList ${items!!.size}")
                fragment.adapter?.submitList(items)
            }
            else -> {
                val list = value as ArrayList<FileViewModel>?
                val fragment = target as CloudSearchFragment
                // The whole dataSet is swapped for the new list.
                fragment.searchAdapter?.dataSet = list!!
            }
        }
    }
}
