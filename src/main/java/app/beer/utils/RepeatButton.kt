/*
 * An image button that steps through RepeatState values on each click and shows a matching icon.
 * After each click it logs the new state. When a flash listener is set, it also pushes the
 * matching repeat mode to the player reached through that listener. setState only stores the state
 * and changes the icon. A state set that way does not reach the player until the next click.
 */
package app.beer.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import app.beer.R
import unnamed.RepeatFlashListener
import unnamed.RepeatState
import timber.log.Timber

class RepeatButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    private var state: RepeatState? = null

    private var flashListener: RepeatFlashListener? = null

    init {
        setState(RepeatState.OFF)
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Cycles by ordinal and wraps after the last value; setState runs first, so the player
        // update below sees the new state.
        setState(RepeatState.values()[(state!!.ordinal + 1) % RepeatState.values().size])

        val log = Timber.Forest
        // A Timber tag applies only to the next log call, which is why each branch sets it again.
        log.tag("RepeatButton: ")
        log.d("performClick - ${getState()}")

        // Передаём новый режим повтора плееру
        if (flashListener != null ) {
            // The state maps to a repeat mode as OFF→off, ON→one, INIT→all, set on the player of the
            // listener's PlayerFragment. A missing service or player leaves the mode unchanged.
            when (state) {
                RepeatState.OFF -> {
                    log.tag("RepeatButton: ")
                    log.d(" flashListener ${flashListener!!.playerFragment.repeatButton.getState()}")
                    flashListener!!.playerFragment.playerService?.player?.setRepeatMode(Player.REPEAT_MODE_OFF)
                }
                RepeatState.ON -> {
                    log.tag("RepeatButton: ")
                    log.d(" flashListener ${flashListener!!.playerFragment.repeatButton.getState()}")
                    flashListener!!.playerFragment.playerService?.player?.setRepeatMode(Player.REPEAT_MODE_ONE)
                }
                RepeatState.INIT -> {
                    log.tag("RepeatButton: ")
                    log.d(" flashListener ${flashListener!!.playerFragment.repeatButton.getState()}")
                    flashListener!!.playerFragment.playerService?.player?.setRepeatMode(Player.REPEAT_MODE_ALL)
                }
                else -> {}
            }
        }
        return true
    }

    /**
     * Null is ignored and leaves the current state and icon in place.
     */
    fun setState(state: RepeatState?) {
        if (state == null) return
        this.state = state
        when(state) {
            RepeatState.OFF -> {
                setImageResource(R.drawable.ic_repeat_off)
            }
            RepeatState.ON -> {
                setImageResource(R.drawable.ic_repeat)
            }
            RepeatState.INIT -> {
                setImageResource(R.drawable.ic_repeat_init)
            }
        }
    }

    fun getState() = state

    fun getFlashListener() = flashListener

    /**
     * Passing null stops clicks from updating the player.
     */
    fun setFlashListener(listener: RepeatFlashListener?) {
        this.flashListener = listener
    }
}
