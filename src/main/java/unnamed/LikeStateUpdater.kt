package unnamed

/**
 * Shows the player's like state for the current track from the ids of the playlists that hold it:
 * playlist 2 holds the liked tracks.
 */
class LikeStateUpdater(private val playlistIds: List<*>?, private val fragment: PlayerFragment) {
    operator fun invoke() {
        fragment.likeToggled = playlistIds?.contains(2) == true
        fragment.playerService?.isLiked = fragment.likeToggled
        fragment.likeAnimation?.setMinAndMaxFrame(0, 30)
        fragment.likeAnimation?.setSpeed(if (fragment.likeToggled) 2.0f else -3.0f)
        fragment.likeAnimation?.playAnimation()
    }
}
