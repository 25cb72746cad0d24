package unnamed

import android.view.View
import app.beer.utils.RepeatButton
import timber.log.Timber

/** Makes the repeat button clickable; RepeatButton.performClick itself cycles the state and sets the player. */
class RepeatClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Timber.tag("RepeatButton: ")
        Timber.d("onClick - ${(v as RepeatButton).getState()}")
    }
}
