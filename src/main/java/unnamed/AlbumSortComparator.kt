package unnamed

import app.beer.model.Album

/** Orders albums by name, ignoring case: kind 0 from A to Z, kind 1 from Z to A. */
class AlbumSortComparator(private val owner: AlbumGridFragment, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val order = ((a as Album).album_name ?: "").compareTo((b as Album).album_name ?: "", ignoreCase = true)
        return if (kind == 0) order else -order
    }
}
