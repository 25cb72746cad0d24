package unnamed

/** Posted once the player screen resumes (kind 0) or shows a new track (kind 1): its controls catch up with the player. */
class DelayedPlayerRunnable(private val fragment: PlayerFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.updatePlayingState()
        // A track asked to play before the screen was attached (the first one after the start) gets its timer here.
        if (kind == 0 && fragment.view != null && fragment.playerService?.player?.playWhenReady == true) fragment.startProgressTimer()
    }
}
