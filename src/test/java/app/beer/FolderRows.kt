package app.beer

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The titles of the Folders page's rows as FileListAdapter draws them (the back row has none). */
fun RecyclerView.rowTitles(): List<String> =
    (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.track_title1)?.text?.toString() }

/** The row titled title: a drive row's card, which takes its taps and long presses, else the row. */
fun RecyclerView.row(title: String): View =
    (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.track_title1)?.text?.toString() == title }
        .let { it.findViewById(R.id.cardView3) ?: it }

/** Taps the row titled title; a drive opens 150 ms after the tap. */
fun RecyclerView.tapRow(title: String) {
    row(title).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}
