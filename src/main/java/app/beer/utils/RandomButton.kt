/*
 * An image button that cycles through RandomPlay values on each click and shows a drawable for
 * each value. The init block sets OFF, so state is non-null before any click. The flash listener
 * accessors store nothing: the getter returns null and the setter discards its argument.
 */
package app.beer.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.beer.R
import unnamed.RandomFlashListener
import unnamed.RandomPlay

class RandomButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {


    private var state: RandomPlay? = null

    init {
        setState(RandomPlay.OFF)
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Advances by ordinal and wraps from the last value back to the first.
        setState(RandomPlay.values()[(state!!.ordinal + 1) % RandomPlay.values().size])
        return true
    }

    /**
     * Null is ignored, and the previous state and icon stay.
     */
    fun setState(state: RandomPlay?) {
        if (state == null) return
        this.state = state
        when(state) {
            RandomPlay.OFF -> {
                setImageResource(R.drawable.ic_random)
            }
            RandomPlay.ON -> {
                setImageResource(R.drawable.ic_random1)
            }
        }
    }

    fun getState() = state

    fun getFlashListener(): RandomFlashListener? = null

    fun setFlashListener(listener: RandomFlashListener?) {
    }
}
