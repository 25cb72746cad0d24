package unnamed

import android.widget.SeekBar

/**
 * The seek bar shows the played percentage. While it is dragged the progress timer leaves it alone
 * (playingFlag); on release the player seeks to that percentage of the track's duration.
 */
class SeekBarListener(private val fragment: PlayerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        fragment.playingFlag = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration = PlayerFragment.currentTrack?.mDurationMs
        if (duration != null) fragment.playerService?.player?.seekTo(seekBar.progress * duration / 100)
        fragment.playingFlag = false
    }
}
