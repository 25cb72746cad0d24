package unnamed

/** Shows the playing state on the play/pause controls; speed plays the Lottie button forward (paused) or backward (playing). */
class BiasUpdateRunnable(private val fragment: PlayerFragment, private val isPlaying: Boolean, private val speed: Float) : Runnable {
    override fun run() {
        fragment.playPauseButton?.played = isPlaying
        fragment.playPauseButton?.animateToggle()
        fragment.playSlideAnimation?.speed = speed
        fragment.playSlideAnimation?.playAnimation()
    }
}
