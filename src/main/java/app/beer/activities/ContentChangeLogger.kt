/*
 * Writes each content-change flag to the debug log as text.
 */
package app.beer.activities

import android.util.Log

object ContentChangeLogger : Function1<Boolean, Unit> {
    override fun invoke(changed: Boolean) {
        Log.d("ContentObserver: ", changed.toString())
    }
}
