package unnamed

/**
 * One page of the Playlists tab: the playlist list (id -1) or an opened playlist, whose id, type,
 * name, transition name and colour go to its PlayListTracksFragment.
 */
class PlaylistPage {
    @JvmField var id: Long? = null
    @JvmField var type: Int = 0
    @JvmField var name: String? = null
    @JvmField var transitionName: String? = null
    @JvmField var color: Int? = null
    @JvmField var sortOrder: Int = 0
}
