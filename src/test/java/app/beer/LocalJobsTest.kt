/*
 * Robolectric tests that start the main activity, make device tracks as silent WAV files stored in
 * the app database, and drive the UI with the shared helpers start, tapDrawerRow and runUntil,
 * which keeps stepping until a condition holds or the tries run out. Each test changes the screen
 * by clicks, seek-bar callbacks, popup-menu callbacks or a notification intent, then waits on the
 * visible result. The tests share the application's files directory and database, and the lyrics
 * test sets a system property before the activity starts.
 */
package app.beer

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.Player
import app.beer.PlayerScreenTest.Companion.runUntil
import app.beer.PlayerScreenTest.Companion.start
import app.beer.PlayerScreenTest.Companion.tapDrawerRow
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import androidx.recyclerview.widget.RecyclerView
import server.LyricsStandIn
import unnamed.CloudIds
import unnamed.FileInfoDialogFragment
import unnamed.PlayerFragment
import unnamed.QueueBottomSheetFragment

/** Jobs of the running app on device tracks: back on the Liked page, the player's timer and lyrics, a track's info. */
@RunWith(RobolectricTestRunner::class)
// A tall window, so the drawer shows all its rows.
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class LocalJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A device track as the scan stores it: ms of 8 kHz mono 16-bit PCM in name.wav. */
    private fun track(name: String, ms: Int): FileViewModel = Executors.newSingleThreadExecutor().submit<FileViewModel> {
        // The body runs on a one-off thread and get() waits for it, so the database calls stay off
        // the test's main thread. 8000 samples a second of 2 bytes is 16000 bytes a second, or 16
        // per ms, after the 44-byte header: 3000 ms gives 48044 bytes.
        val b = ByteBuffer.allocate(44 + ms * 16).order(ByteOrder.LITTLE_ENDIAN)
        // The header gives the RIFF size as 36 plus the data length, a 16-byte fmt chunk with
        // format 1, one channel, 8000 Hz, 16000 bytes a second, 2-byte blocks and 16 bits. The
        // samples are left as the buffer's zero fill.
        b.put("RIFF".toByteArray()).putInt(36 + ms * 16).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(ms * 16)
        val file = File(app.filesDir, "$name.wav").apply { writeBytes(b.array()) }
        // The device entry's driveId is taken so the track belongs to the device drive, which the
        // info test expects to read as DEVICE.
        val drive = MyApplication.database.fileDao().deviceFile.driveId
        // The duration text is minutes and zero-padded seconds: 61000 ms gives 1:01 and 3000 ms
        // gives 0:03.
        FileViewModel(file_id = file.path, file_link = file.path, file_name = file.name, mTitle = name, mArtist = "Nina", file_kind = "FILE", file_mimeType = "FILE",
            mCloudId = CloudIds.DEVICE, driveId = drive, size = file.length(), mDurationMs = ms.toLong(), mDurationString = "%d:%02d".format(ms / 60000, ms / 1000 % 60)).apply {
            // The row id the insert returns becomes fId. A null return fails here.
            fId = MyApplication.database.fileDao().insertFile(this)!!.toInt()
        }
    }.get()

    private fun screen(activity: MainActivity): PlayerFragment {
        val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        // The fragment can exist before its view does, so the wait is on the view.
        runUntil("player screen") { screen()?.view != null }
        return screen()!!
    }

    @Test
    fun backOnTheLikedPageLeavesIt() {
        val activity = start()
        // Row 7 opens the page the next wait finds by the PlayListTracks tag.
        tapDrawerRow(activity, 7)
        runUntil("Liked page") { activity.supportFragmentManager.findFragmentByTag("PlayListTracks")?.view != null }
        activity.onBackPressed()
        runUntil("Liked page gone") { activity.supportFragmentManager.findFragmentByTag("PlayListTracks") == null }
    }

    @Test
    fun theElapsedTimeFollowsThePlayedTrack() {
        val activity = start()
        val player = activity.playerService!!.player!!
        activity.playerService!!.play(arrayListOf(track("Long", 61000)))
        // At 10 ms a try, 61 s needs at least 6100 tries, so 18000 leaves room.
        runUntil("end of track", tries = 18000) { player.playbackState == Player.STATE_ENDED } // 61 s of track, in 10 ms steps
        val view = screen(activity).requireView()
        // The ended track shows as not playing: the first tap asks to play, the second pauses.
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        runUntil("paused") { !player.playWhenReady }
        val bar = view.findViewById<SeekBar>(R.id.songProgressBar)!!
        // The expected label below, 0:06, is 10 percent of the 61 s track.
        bar.progress = 10
        // Setting progress does not end a drag, so the test calls the listener the fragment
        // registered, as a finger lifting off would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        runUntil("elapsed time") { view.findViewById<TextView>(R.id.songCurrentDurationLabel)!!.text.toString() == "0:06" }
        assertEquals("1:01", view.findViewById<TextView>(R.id.songTotalDurationLabel)!!.text.toString())
    }

    @Test
    fun aTrackWithoutLyricsAfterOneWithLyricsSaysSo() {
        // Plain lyrics alone: they show as text (synced lines would show alone).
        val lyrics = LyricsStandIn().lyrics("Song", "Nina", "Night", "one\ntwo", null)
        // The property is set before start() so it is in place when the app runs.
        System.setProperty("beer.stubs.lyrics", lyrics.start())
        val activity = start()
        val service = activity.playerService!!
        service.play(arrayListOf(track("Song", 3000), track("Other", 3000)))
        // Pausing keeps the 3-second tracks from ending and moving on during the waits.
        service.player!!.pause()
        val screen = screen(activity)
        runUntil("first track") { PlayerFragment.currentTrack?.mTitle == "Song" }
        screen.lyricsButton.performClick()
        runUntil("the lyrics") { screen.lyricsView.text.toString() == "one\ntwo" }
        service.player!!.seekToNextMediaItem()
        runUntil("second track") { PlayerFragment.currentTrack?.mTitle == "Other" }
        screen.lyricsButton.performClick()
        runUntil("no lyrics") { screen.lyricsNotFound!!.visibility == View.VISIBLE }
        lyrics.stop()
    }

    @Test
    fun theInfoOfADeviceTrackShowsItsDriveLengthAndSize() {
        val activity = start()
        activity.playerService!!.play(arrayListOf(track("Song", 3000)))
        tapDrawerRow(activity, 2)
        val list = (activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment).requireView().findViewById<RecyclerView>(R.id.playlistRVpopup)!!
        // The list is given a size and laid out on each try, so childCount counts the bound queue
        // row.
        runUntil("queue row") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.textViewOptions)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The test calls the popup's listener directly with the about item instead of tapping the
        // menu.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.about))
        val info = { activity.supportFragmentManager.fragments.filterIsInstance<FileInfoDialogFragment>().firstOrNull()?.binding }
        // The progress view turning invisible marks the info as loaded.
        runUntil("info") { info()?.progressView?.visibility == View.INVISIBLE }
        // The folder text ends with a space after DEVICE.
        assertEquals(listOf("DEVICE ", "0:03", View.VISIBLE), info()!!.let { listOf(it.folderText.text.toString(), it.durationText.text.toString(), it.sizeText.visibility) })
    }

    /** The texts the Playlists tab shows. */
    private fun playlists(activity: MainActivity): List<String> {
        // The walk is depth-first, so the texts come in the order the views are nested. Views that
        // are not TextViews add nothing.
        fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        // The list is empty when the tab's fragment or its view is missing.
        return activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f3")?.view?.let { texts(it) }.orEmpty()
    }

    /** The notification's Like (LikeReciever, PlaylistStore.addItem): the Playlists tab's live query counts the track in Liked. */
    @Test
    fun aTrackLikedFromTheNotificationCountsOnThePlaylistsTab() {
        val activity = start()
        // Selecting tab 3 brings up the page that playlists() reads.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsbar)!!.getTabAt(3)!!.select()
        runUntil("Playlists tab") { "Liked" in playlists(activity) }
        // The count is the text straight after the Liked label in walk order.
        val liked = { playlists(activity).let { it[it.indexOf("Liked") + 1] } }
        assertEquals("0 tracks", liked())
        val service = activity.playerService!!
        service.play(arrayListOf(track("Song", 3000)))
        service.player!!.pause()
        runUntil("track") { PlayerService.currentTrack?.mTitle == "Song" }
        service.restoreMediaSession()
        // The test takes the newest notification and fires its Like action's PendingIntent.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last().actions.first { it.title == "Like" }.actionIntent.send()
        // The live query updates the tab, so the wait goes on until the count reads 1.
        runUntil("Liked 1") { liked() == "1 tracks" }
    }
}
