/*
 * Drives PlayerService under Robolectric with real audio decoding. setUp fills an in-memory Room
 * database with three short generated WAV tracks, start hands that database to the service before
 * its onCreate runs, and runUntil advances the main looper until a condition holds. The first test
 * follows the player's transitions through plain play, repeat-one and a set shuffle order. The
 * other two start the app through PlayerScreenTest and check that a like from the notification or
 * from the media session changes playlist 2.
 */
package app.beer.service

import android.app.NotificationManager
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.room.Room
import app.beer.MyApplication
import app.beer.PlayerScreenTest
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PlayerService plays made WAV tracks with the real ExoPlayer; index and order come from the player. */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {
    @get:Rule val dir = TemporaryFolder()
    private lateinit var db: AppDatabase
    private lateinit var tracks: ArrayList<FileViewModel>

    /** 0.3 s of 8 kHz mono 16-bit PCM. */
    private fun wav(name: String): File {
        // 0.3 s × 8000 samples/s × 2 bytes = 4800 bytes; ByteBuffer.allocate zero-fills them, so
        // the sound is silence.
        val data = 4800
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is 36 + data: the 44-byte header less the 8 bytes of "RIFF" and this
        // field. The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000
        // (8000 × 2), block align 2 and 16 bits.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return dir.newFile(name).apply { writeBytes(b.array()) }
    }

    /**
     * Up to 6000 rounds of 10 ms of looper time, about 60 s in all. The 1 ms real sleep gives the
     * player's own threads time to post back. It throws AssertionError naming what when the rounds
     * run out.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        repeat(6000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
        throw AssertionError("timed out: $what")
    }

    private fun start(): PlayerService {
        val controller = Robolectric.buildService(PlayerService::class.java)
        // Set on the instance from controller.get() before create(), so the service already holds
        // the in-memory database when its onCreate runs.
        controller.get().database = db
        return controller.create().get()
    }

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        tracks = arrayListOf()
        for (i in 1..3) {
            val t = FileViewModel(file_link = wav("t$i.wav").path, mTitle = "Track $i", file_kind = "FILE")
            // fId comes from the row id that insertFile returns, so each list entry matches its
            // database row.
            t.fId = db.fileDao().insertFile(t)!!.toInt()
            tracks.add(t)
        }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun queuePlaysThroughRepeatOneAndShuffleChangeWhatComesNext() {
        val service = start()
        val player = service.player!!
        val auto = ArrayList<Int>()
        val repeats = ArrayList<Int>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Counts only automatic and repeat transitions, each in its own list; seekTo's
                // transitions carry another reason and are left out.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) auto.add(player.currentMediaItemIndex)
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) repeats.add(player.currentMediaItemIndex)
            }
        })
        service.play(tracks)
        assertEquals(tracks[0], PlayerService.currentTrack)
        runUntil("end of queue") { player.playbackState == Player.STATE_ENDED }
        // Tracks 0, 1 and 2 play in order, which gives two automatic transitions, into 1 and then
        // 2.
        assertEquals(listOf(1, 2), auto)

        player.repeatMode = Player.REPEAT_MODE_ONE
        player.seekTo(1, 0L)
        runUntil("repeats") { repeats.size >= 2 }
        // With repeat-one on and track 1 playing, each end of track 1 restarts it as a repeat, so
        // index 1 is recorded twice.
        assertEquals(listOf(1, 1), repeats.take(2))

        player.repeatMode = Player.REPEAT_MODE_OFF
        // With shuffle off, index 2 is the last track, so nextMediaItemIndex is -1. After
        // toggleShuffle the order 2, 0, 1 applies, and 0 then 1 are expected to follow.
        player.setShuffleOrder(ShuffleOrder.DefaultShuffleOrder(intArrayOf(2, 0, 1), 0L))
        player.seekTo(2, 0L)
        assertEquals(-1, player.nextMediaItemIndex)
        service.toggleShuffle()
        auto.clear()
        runUntil("end of shuffled queue") { player.playbackState == Player.STATE_ENDED }
        assertEquals(listOf(0, 1), auto)
    }

    /** From the app's start: the notification's Like, through LikeReciever, puts the playing track in the Liked playlist. */
    @Test
    fun notificationsLikeAddsThePlayingTrackToLiked() {
        val service = PlayerScreenTest.start().playerService!!
        val files = MyApplication.database.fileDao()
        val io = Executors.newSingleThreadExecutor()
        val track = FileViewModel(file_link = wav("liked.wav").path, mTitle = "Liked", file_kind = "FILE")
        // The insert runs on the io executor, and its row id becomes the track's fId.
        track.fId = io.submit<Int> { files.insertFile(track)!!.toInt() }.get()
        service.play(arrayListOf(track))
        val shown = { shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(PlayerService.NOTIFICATION_ID) }
        runUntil("notification") { shown() != null }
        // Sends the Like action's PendingIntent, as a tap on the button would.
        shown().actions.first { it.title == "Like" }.actionIntent.send()
        runUntil("liked") { io.submit<List<Int>> { files.getFilesInPlaylist(2).map { it.fId } }.get() == listOf(track.fId) }
        // Robolectric records the receiver's start of PlayerService (ACTION=like); as the system would, hand it over.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Takes recorded start intents until one has ACTION "like". generateSequence ends at null,
        // so first throws if there is none. Passing it to onStartCommand directly stands in for
        // the system's delivery.
        service.onStartCommand(generateSequence { app.nextStartedService }.first { it.getStringExtra("ACTION") == "like" }, 0, 1)
        assertTrue(service.isLiked)
    }

    /** A controller's like sent twice to the media session: in the Liked playlist and marked on the player screen, then (UnlikeTrackCoroutine) out of it. */
    @Test
    fun sessionLikeSentTwiceTakesTheTrackOutOfLiked() {
        val activity = PlayerScreenTest.start()
        val service = activity.playerService!!
        val files = MyApplication.database.fileDao()
        val io = Executors.newSingleThreadExecutor()
        val track = FileViewModel(file_link = wav("unliked.wav").path, mTitle = "Unliked", file_kind = "FILE")
        track.fId = io.submit<Int> { files.insertFile(track)!!.toInt() }.get()
        // The "like" key carries the track's fId and the "link" key its file path.
        val like = android.os.Bundle().apply { putInt("like", track.fId); putString("link", track.file_link) }
        activity.openPlayerSlide(track, arrayListOf(track))
        runUntil("player screen") { service.uiController?.view != null }
        // As the system hands a controller's custom action to the session's callback.
        val session = unnamed.MediaSessionCallback(service)
        val liked = { io.submit<List<Int>> { files.getFilesInPlaylist(2).map { it.fId } }.get() }
        session.onCustomAction("like", like)
        runUntil("liked") { liked() == listOf(track.fId) }
        runUntil("the player screen's like mark") { service.uiController!!.likeToggled }
        // The same action a second time, after the like mark is shown, is expected to take the
        // track out again.
        session.onCustomAction("like", like)
        runUntil("unliked") { liked().isEmpty() }
        runUntil("the like mark cleared") { !service.uiController!!.likeToggled }
    }
}
