/*
 * Has two Robolectric tests. The first parses LRC text and has FLrcView pick a line for a position
 * and scroll it into place. The second calls PlaybackProgressUpdater with a position so it updates
 * the player fragment's LrcLineView.
 */
package app.beer.lrc

import android.os.Looper
import app.beer.lrc.view.FLrcView
import app.beer.lrc.view.LrcLineView
import kotlin.jvm.internal.Ref
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LyricsData
import unnamed.PlaybackProgressUpdater
import unnamed.PlayerFragment

/** Synced lyrics parse into timed lines, and the lyrics view scrolls the line playing at a position to its middle. */
@RunWith(RobolectricTestRunner::class)
class SyncedLyricsTest {
    @Test
    fun viewShowsLineForPosition() {
        // A tag such as [ar:W] gives no line, CRLF endings parse, and lines come out sorted by
        // time. A line with two stamps gives one entry per stamp: [01:02.25] is 62 * 1000 + 250 =
        // 62250 ms.
        val data = LyricsData.parse("[ar:W]\n[00:05.50]two\r\n[00:01.00]one\n[00:09.00][01:02.25]three")
        assertEquals(listOf(1000L to "one", 5500L to "two", 9000L to "three", 62250L to "three"), data.lines.map { it.time to it.text })
        val view = FLrcView(RuntimeEnvironment.getApplication(), null)
        view.layout(0, 0, 400, 800)
        view.lines = data
        // At 6000 ms the playing line is the one that starts at 5500 ms, index 1.
        view.updateLine(6000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.computeScroll()
        // With the view 800 px tall, y = 400 is its middle.
        assertEquals(1, view.lineIndexAt(400f))
    }

    @Test
    fun lineViewFollowsAWordTimedLine() {
        val fragment = PlayerFragment().apply { playingFlag = true; lrcLineView = LrcLineView(RuntimeEnvironment.getApplication(), null) }
        fragment.lrcLineView.lyrics = LyricsData.parse("[00:01.00]one").apply { lines[0].words.add("one") }
        // At 2000 ms the position is past the only line's start at 1000 ms, so index 0 is current.
        PlaybackProgressUpdater(fragment, Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>()).invoke(2000L)
        assertEquals(0, fragment.lrcLineView.currentIndex)
    }
}
