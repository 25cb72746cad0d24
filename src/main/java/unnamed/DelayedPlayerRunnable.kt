package unnamed

/** Posted once the player screen resumes (kind 0) or shows a new track (kind 1): its controls catch up with the player. */
class DelayedPlayerRunnable(private val fragment: PlayerFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.updatePlayingState()
    }
}
