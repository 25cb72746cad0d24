package app.beer

import android.app.AppOpsManager
import android.content.ComponentName
import android.os.Process
import android.content.Intent
import android.media.AudioTrack
import android.media.session.MediaSession
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import unnamed.PlayerFragment
import unnamed.CloudIds
import app.beer.model.Album
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.robolectric.shadows.ShadowPopupMenu
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performBlocking
import unnamed.QueueBottomSheetFragment
import unnamed.QueueChoiceDialog
import unnamed.QueueTouchCallback
import unnamed.LibraryAlbumFragment
import unnamed.TrackQueueDao

/** From the app's start: three made WAV tracks play, and the player screen's controls act on the real ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule val dir = TemporaryFolder()

    /** 0.3 s (or ms milliseconds) of 8 kHz mono 16-bit PCM. */
    private fun wav(name: String, ms: Int = 300): File {
        val data = ms * 16
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return dir.newFile(name).apply { writeBytes(b.array()) }
    }

    /** Three tracks of one album, "Made", in the library. */
    private fun threeTracks(ms: Int = 300): List<FileViewModel> = Executors.newSingleThreadExecutor().submit<List<FileViewModel>> {
        val drive = MyApplication.database.fileDao().getDriveFiles().filterIsInstance<FileViewModel>().first().driveId
        val album = MyApplication.database.fileDao().insertAlbum(Album(album_name = "Made", artist_name = "Test", album_artist_name = "Test", cloud_id = CloudIds.CLOUD_DEVICE, drive_id = drive))!!.toInt()
        (1..3).map { i ->
            FileViewModel(file_link = wav("t$i.wav", ms).path, mTitle = "Track $i", mArtist = "Test", file_kind = "FILE", mAlbumID = album, mAlbum = "Made", mCloudId = CloudIds.CLOUD_DEVICE, driveId = drive).apply {
                mDurationMs = ms.toLong()
                fId = MyApplication.database.fileDao().insertFile(this)!!.toInt()
            }
        }
    }.get()

    @Test
    fun playedTracksFollowThePlayerScreensControls() {
        val activity = start()
        threeTracks()
        val service = activity.playerService!!
        val player = service.player!!
        val seeks = ArrayList<Int>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) seeks.add(player.currentMediaItemIndex)
            }
        })
        // The Albums tab: the album's menu, Play. Robolectric's audio output takes the samples at once: the queue plays
        // through to its end.
        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val albums = { activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f1")!!.requireView() }
        runUntil("album shown") { albums().findViewById<View>(R.id.textViewOptions) != null }
        albums().findViewById<View>(R.id.textViewOptions)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.play, 0)
        runUntil("end of queue") { player.playbackState == Player.STATE_ENDED }
        val screen = activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment
        runUntil("player screen") { screen.view != null }
        val view = screen.requireView()

        // Repeat one keeps each track that a skip reaches playing.
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        screen.repeatButton.performClick()
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        view.findViewById<View>(R.id.prevAnim)!!.performClick()
        runUntil("previous") { seeks == listOf(1) }
        view.findViewById<View>(R.id.prevAnim)!!.performClick()
        runUntil("previous again") { seeks == listOf(1, 0) }
        view.findViewById<View>(R.id.nxtanim)!!.performClick()
        runUntil("next") { seeks == listOf(1, 0, 1) }
        assertEquals("Track 2", PlayerFragment.currentTrack?.mTitle)
        assertTrue(player.playWhenReady)

        // The screen's play/pause follows the player (PlayerServiceListener): it shows playing once the track plays on.
        runUntil("playing shown") { screen.wasPlaying }
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        runUntil("paused") { !player.playWhenReady }
        val bar = view.findViewById<SeekBar>(R.id.songProgressBar)!!
        bar.progress = 50
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        runUntil("seek") { player.currentPosition == 150L }
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        runUntil("playing again") { player.playWhenReady }

        assertFalse(player.shuffleModeEnabled)
        view.findViewById<View>(R.id.randomButton)!!.performClick()
        assertTrue(player.shuffleModeEnabled)
    }

    @Test
    fun aTappedAlbumTrackRowPlaysTheAlbumFromItAndThePlayerScreenFollowsTheTracks() {
        val activity = start()
        threeTracks()
        val info = openAlbum(activity)
        val player = activity.playerService!!.player!!
        val played = ArrayList<String>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { played.add(player.currentMediaItemIndex.toString()) }
        })
        info()!!.recyclerView.getChildAt(1).performClick()
        // The queue plays from the second track through to its end; the player screen follows it to the third.
        runUntil("end of queue") { player.playbackState == Player.STATE_ENDED }
        assertEquals(listOf("1", "2"), played)
        val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        runUntil("player screen") { screen()?.view != null }
        assertEquals("Track 3", screen()!!.requireView().findViewById<TextView>(R.id.songTitle)!!.text.toString())
    }

    @Test
    fun queueDialogListsTheQueuePlaysATappedRowAndSavesTheQueue() {
        val activity = start()
        val tracks = threeTracks()
        val player = activity.playerService!!.player!!
        activity.playerService!!.play(ArrayList(tracks))
        runUntil("end of queue") { player.playbackState == Player.STATE_ENDED }

        tapDrawerRow(activity, 2)
        val dialog = activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment
        val view = dialog.requireView()
        val list = view.findViewById<RecyclerView>(R.id.playlistRVpopup)!!
        fun titles(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.track_title1)!!.text.toString() }
        }
        runUntil("queue rows") { titles() == listOf("Track 1", "Track 2", "Track 3") }
        // No saved queue is playing, so no position shows: the count and the total time do.
        assertEquals("- / 3\n00:00", view.findViewById<TextView>(R.id.queue_time_text)!!.text.toString())

        list.getChildAt(1).performClick()
        runUntil("tapped row") { player.currentMediaItemIndex == 1 }

        view.findViewById<View>(R.id.queue_save_button)!!.performClick()
        runUntil("queue saved") { dialog.queueViewModel.currentQueueId.value != null }
        val db = MyApplication.database
        val id = dialog.queueViewModel.currentQueueId.value!!
        val saved = Executors.newSingleThreadExecutor().submit<List<*>> { performBlocking(db, true, false) { TrackQueueDao.loadQueueTracks(id, db.getTrackDao(), it) } }.get()
        assertEquals(3, saved.size)
    }

    /** A track queued twice: a tap on its later row plays the queue from that row, not from the earlier copy. */
    @Test
    fun aTapOnTheLaterCopyOfATrackQueuedTwicePlaysFromThatRow() {
        val activity = start()
        val tracks = threeTracks()
        val player = activity.playerService!!.player!!
        activity.playerService!!.play(arrayListOf(tracks[0], tracks[1], tracks[0], tracks[2]))
        runUntil("end of queue") { player.playbackState == Player.STATE_ENDED }
        val seeks = ArrayList<Int>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) seeks.add(player.currentMediaItemIndex) }
        })
        tapDrawerRow(activity, 2)
        val list = (activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment).requireView().findViewById<RecyclerView>(R.id.playlistRVpopup)!!
        val rows = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.track_title1)!!.text.toString() } }
        runUntil("queue rows") { rows() == listOf("Track 1", "Track 2", "Track 1", "Track 3") }
        list.getChildAt(2).performClick()
        runUntil("tapped row") { seeks.isNotEmpty() }
        assertEquals(2, seeks.first())
    }

    /** The selector holding the queue's title lists the saved queues; the chosen one's name shows as the title. */
    @Test
    fun queueDialogsSelectorListsTheSavedQueuesAndShowsTheChosenOne() {
        val activity = start()
        val saving = queueDialog(activity).first
        saving.requireView().findViewById<View>(R.id.queue_save_button)!!.performClick()
        runUntil("queue saved") { saving.queueViewModel.currentQueueId.value != null }
        saving.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // so the drawer's next tap is no double tap
        tapDrawerRow(activity, 2)
        val dialog = activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment
        val title = dialog.requireView().findViewById<TextView>(R.id.queue_title_text)!!
        val selector = title.parent as View
        assertTrue(selector.id == R.id.queue_selector_layout && selector.isShown)
        selector.performClick()
        val list = { (dialog.queueChoiceDialog.dialog as androidx.appcompat.app.AlertDialog?)?.listView }
        runUntil("saved queues") { list()?.adapter?.count == 1 }
        val row = list()!!.adapter.getItem(0).toString()
        assertTrue(row, row.endsWith(" (3)"))
        list()!!.performItemClick(null, 0, 0)
        runUntil("chosen queue's title") { title.text.toString() == row.removeSuffix(" (3)") }
    }

    /** The selector's list of saved queues comes back after a rotation, and the queue chosen in it is the restored sheet's. */
    @Test
    fun theQueueSelectorsListComesBackAfterARotationAndItsChoiceIsShown() {
        val controller = startController()
        val saving = queueDialog(controller.get()).first
        saving.requireView().findViewById<View>(R.id.queue_save_button)!!.performClick()
        runUntil("queue saved") { saving.queueViewModel.currentQueueId.value != null }
        val saved = saving.queueViewModel.currentQueueId.value
        saving.requireView().findViewById<View>(R.id.queue_selector_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment
        val list = { ((sheet.childFragmentManager.findFragmentByTag("TagFilterDialog") as QueueChoiceDialog?)?.dialog as androidx.appcompat.app.AlertDialog?)?.listView }
        runUntil("saved queues again") { list()?.adapter?.count == 1 }
        sheet.queueViewModel.currentQueueId.value = null
        list()!!.performItemClick(null, 0, 0)
        assertEquals(saved, sheet.queueViewModel.currentQueueId.value)
    }

    /** A chosen saved queue lists its tracks; a tap on one plays that queue from it as the playing queue, also after a restart. */
    @Test
    fun aChosenSavedQueueListsItsTracksAndATapPlaysItFromThatRow() {
        val first = startController()
        var dialog = queueDialog(first.get()).first
        val service = first.get().playerService!!
        fun open(activity: MainActivity) { tapDrawerRow(activity, 2); dialog = activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment }
        fun reopen() { dialog.dismiss(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); open(first.get()) }
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id)!!.text.toString()
        fun rows() = dialog.recyclerView!!.run { measure(0, 0); layout(0, 0, 1080, 1920); (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.track_title1)!!.text.toString() } }
        // The older queue holds the three tracks, the newer one the third and the first, which the player then plays.
        dialog.requireView().findViewById<View>(R.id.queue_save_button)!!.performClick()
        runUntil("older queue saved") { dialog.queueViewModel.currentQueueId.value != null }
        service.play(arrayListOf(PlayerService.playQueue[2], PlayerService.playQueue[0]))
        service.player!!.pause()
        reopen()
        dialog.requireView().findViewById<View>(R.id.queue_save_button)!!.performClick()
        runUntil("newer queue saved") { dialog.queueViewModel.queues?.value?.size == 2 }
        dialog.requireView().findViewById<View>(R.id.queue_selector_layout)!!.performClick()
        val queues = { (dialog.queueChoiceDialog.dialog as androidx.appcompat.app.AlertDialog?)?.listView }
        runUntil("saved queues") { queues()?.adapter?.count == 2 }
        val name = queues()!!.adapter.getItem(1).toString().removeSuffix(" (3)")
        queues()!!.performItemClick(null, 1, 1)
        runUntil("older queue's tracks") { text(R.id.queue_title_text) == name && rows() == listOf("Track 1", "Track 2", "Track 3") && text(R.id.queue_time_text) == "- / 3\n00:00" }
        dialog.recyclerView!!.getChildAt(1).performClick()
        service.player!!.pause()
        assertEquals(listOf("Track 1", "Track 2", "Track 3"), PlayerService.playQueue.map { it.mTitle })
        assertEquals(1, service.player!!.currentMediaItemIndex)
        reopen()
        runUntil("playing queue's name and row") { text(R.id.queue_title_text) == name && text(R.id.queue_time_text) == "2 / 3\n00:00" }
        dialog.dismiss()
        first.pause().stop().destroy()
        service.onDestroy()
        open(start())
        runUntil("playing queue after a restart") { text(R.id.queue_title_text) == name }
    }

    /** The queue dialog over the three tracks, once its rows show; rows() lays the list out and gives its rows' titles. */
    private fun queueDialog(activity: MainActivity): Pair<QueueBottomSheetFragment, () -> List<String>> {
        activity.playerService!!.play(ArrayList(threeTracks()))
        runUntil("end of queue") { activity.playerService!!.player!!.playbackState == Player.STATE_ENDED }
        tapDrawerRow(activity, 2)
        val dialog = activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.playlistRVpopup)!!
        val rows = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.track_title1)!!.text.toString() } }
        runUntil("queue rows") { rows() == listOf("Track 1", "Track 2", "Track 3") }
        return dialog to rows
    }

    /** A row's remove button takes the track out of the dialog and the queue, and is clickable again shortly after. */
    @Test
    fun queueDialogsRemoveButtonTakesTheRowOut() {
        val activity = start()
        val (dialog, rows) = queueDialog(activity)
        val remove = dialog.recyclerView!!.getChildAt(0).findViewById<View>(R.id.delete)!!
        remove.performClick()
        runUntil("row removed") { rows() == listOf("Track 2", "Track 3") }
        assertEquals(listOf("Track 2", "Track 3"), PlayerService.playQueue.map { it.mTitle })
        runUntil("remove button clickable again") { remove.isClickable }
    }

    /** Dragging a row to another place reorders the queue, and the dialog shows the new order. */
    @Test
    fun queueDialogsDragMovesATrack() {
        val activity = start()
        val (dialog, rows) = queueDialog(activity)
        val list = dialog.recyclerView!!
        // What ItemTouchHelper calls when the first row is dragged over the third.
        QueueTouchCallback(dialog).onMove(list, list.getChildViewHolder(list.getChildAt(0)), list.getChildViewHolder(list.getChildAt(2)))
        runUntil("rows reordered") { rows() == listOf("Track 2", "Track 3", "Track 1") }
        assertEquals(listOf("Track 2", "Track 3", "Track 1"), PlayerService.playQueue.map { it.mTitle })
    }

    /** The queue dialog's first row's popup menu, over a queue of the three tracks. */
    private fun queueRowMenu(activity: MainActivity): android.widget.PopupMenu {
        activity.playerService!!.play(ArrayList(threeTracks()))
        runUntil("end of queue") { activity.playerService!!.player!!.playbackState == Player.STATE_ENDED }
        tapDrawerRow(activity, 2)
        val list = (activity.supportFragmentManager.findFragmentByTag("queueDialog") as QueueBottomSheetFragment).requireView().findViewById<RecyclerView>(R.id.playlistRVpopup)!!
        runUntil("queue rows") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 3 }
        list.getChildAt(0).findViewById<View>(R.id.textViewOptions)!!.performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    @Test
    fun aQueueRowsGoToAlbumOpensTheAlbumPage() {
        val activity = start()
        val menu = queueRowMenu(activity)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.album))
        runUntil("album page") { (activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment?)?.album?.album_name == "Made" }
    }

    @Test
    fun aQueueRowsInfoShowsTheTracksDetails() {
        val activity = start()
        val menu = queueRowMenu(activity)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.about))
        runUntil("info dialog") { activity.supportFragmentManager.fragments.any { it is unnamed.FileInfoDialogFragment && it.isAdded } }
    }

    /** A track's info shows its path as stored when the path holds a bare '%', which is no escape ("100% Hits"). */
    @Test
    fun aTracksInfoShowsAPathWithABarePercentSign() {
        val activity = start()
        val path = "/storage/emulated/0/Music/100% Hits.wav"
        val id = Executors.newSingleThreadExecutor().submit<Int> {
            val drive = MyApplication.database.fileDao().getDriveFiles().filterIsInstance<FileViewModel>().first().driveId
            MyApplication.database.fileDao().insertFile(FileViewModel(file_link = path, mTitle = "Hits", mArtist = "Test", file_kind = "FILE", mCloudId = CloudIds.CLOUD_DEVICE, driveId = drive))!!.toInt()
        }.get()
        val info = unnamed.FileInfoDialogFragment().apply { arguments = android.os.Bundle().apply { putInt("track_id", id) } }
        info.show(activity.supportFragmentManager, "about_file")
        // The title row is filled right after the path row.
        runUntil("info filled") { runCatching { info.binding.titleText.text.toString() }.getOrNull() == "Hits" }
        assertEquals(path, info.binding.pathText.text.toString())
    }

    /** The played queue and its track, saved through the app's database, come back when the app starts again. */
    @Test
    fun aPlayedQueueComesBackAtTheNextStart() {
        val first = startController()
        val tracks = threeTracks()
        val service = first.get().playerService!!
        service.play(ArrayList(tracks), tracks[1].fId)
        service.player!!.pause()
        runUntil("queue saved") { Executors.newSingleThreadExecutor().submit<Int> { MyApplication.database.fileDao().queuedFiles().size }.get() == 3 }
        first.pause().stop().destroy()
        service.onDestroy()
        val activity = start()
        val again = activity.playerService!!
        runUntil("queue restored") { again.player!!.mediaItemCount == 3 && again.player!!.currentMediaItemIndex == 1 }
        assertEquals(tracks.map { it.fId }, PlayerService.playQueue.map { it.fId })
        // The restored track shows in the mini player.
        runUntil("mini player") { (activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment?)?.bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED }
    }

    /** Remembered positions come back, and stay stored, when the app and its service start again in the same process. */
    @Test
    fun rememberedPositionsComeBackWhenTheAppStartsAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("rememberposition", "true").commit()
        val first = startController()
        // Two long tracks; the first was left at 20 s before.
        val tracks = Executors.newSingleThreadExecutor().submit<List<FileViewModel>> {
            (1..2).map { i ->
                FileViewModel(file_link = wav("long$i.wav", 61000).path, mTitle = "Long $i", file_kind = "FILE").apply {
                    mDurationMs = 61000L
                    if (i == 1) mLastModifiedDate = 20000L
                    fId = MyApplication.database.fileDao().insertFile(this)!!.toInt()
                }
            }
        }.get()
        val stored = { Executors.newSingleThreadExecutor().submit<List<Long?>> { tracks.map { MyApplication.database.fileDao().getFileById(it.fId).mLastModifiedDate } }.get() }
        val service = first.get().playerService!!
        service.play(ArrayList(tracks), tracks[1].fId)
        service.player!!.pause()
        service.player!!.seekTo(30000L)
        runUntil("seek") { service.player!!.playbackState == Player.STATE_READY && service.player!!.currentPosition == 30000L }
        first.pause().stop().destroy()
        service.onDestroy()
        runUntil("position saved") { stored() == listOf(20000L, 30000L) }
        val again = start().playerService!!
        // The activity's restore (MyApplication.playerService set at its end) prepares the restored queue again.
        runUntil("position restored") { MyApplication.playerService === again && again.player!!.playbackState == Player.STATE_READY && again.player!!.currentMediaItemIndex == 1 && again.player!!.currentPosition == 30000L }
        assertEquals(listOf(20000L, 30000L), stored())
    }

    @Test
    fun rememberedPositionIsSavedWhenTheAppCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("rememberposition", "true").commit()
        val app = startController()
        val track = Executors.newSingleThreadExecutor().submit<FileViewModel> {
            FileViewModel(file_link = wav("long.wav", 61000).path, mTitle = "Long", file_kind = "FILE").apply {
                mDurationMs = 61000L
                fId = MyApplication.database.fileDao().insertFile(this)!!.toInt()
            }
        }.get()
        val service = app.get().playerService!!
        service.play(arrayListOf(track))
        runUntil("end of track") { service.player!!.playbackState == Player.STATE_ENDED }
        val view = (app.get().supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment).requireView()
        // The ended track shows as not playing: the first tap asks to play, the second pauses.
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        view.findViewById<View>(R.id.small_playpause)!!.performClick()
        runUntil("paused") { !service.player!!.playWhenReady }
        val bar = view.findViewById<SeekBar>(R.id.songProgressBar)!!
        bar.progress = 10
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        runUntil("seek") { service.player!!.currentPosition == 6100L }

        app.pause().stop().destroy()
        runUntil("position saved") { Executors.newSingleThreadExecutor().submit<Long?> { MyApplication.database.fileDao().getFileById(track.fId).mLastModifiedDate }.get() == 6100L }
    }

    @Test
    fun aRememberedPositionIsWhereTheTrackStartsAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("rememberposition", "true").commit()
        val service = start().playerService!!
        val track = FileViewModel(file_link = wav("long.wav", 61000).path, mTitle = "Long", file_kind = "FILE").apply { mLastModifiedDate = 30500L }
        val seeks = ArrayList<Long>()
        service.player!!.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(new.positionMs)
            }
        })
        service.play(arrayListOf(track))
        runUntil("end of track") { service.player!!.playbackState == Player.STATE_ENDED }
        assertEquals(listOf(30500L), seeks)
    }

    /** The player screen's one-second timer stops when its view goes with the activity. */
    @Test
    fun thePlayerScreensTimerStopsWithItsView() {
        val app = startController()
        app.get().playerService!!.play(ArrayList(threeTracks()))
        val screen = { app.get().supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        runUntil("player screen") { screen()?.view != null }
        // The ended queue shows as not playing: the first tap asks to play, the second pauses, and the timer runs.
        repeat(2) { screen()!!.requireView().findViewById<View>(R.id.small_playpause)!!.performClick() }
        runUntil("timer running") { screen()?.timerObservable != null }
        val old = screen()!!
        app.pause().stop().destroy()
        assertEquals(null, old.timerObservable)
    }

    /** Opens the album "Made" from the Albums tab, once its page lists the three tracks; gives the page. */
    private fun openAlbum(activity: MainActivity): () -> LibraryAlbumFragment? {
        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val albums = { activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f1")!!.requireView() }
        runUntil("album shown") { albums().findViewById<View>(R.id.textViewOptions) != null }
        var card = albums().findViewById<View>(R.id.textViewOptions)!!
        while (!card.hasOnClickListeners() || card.id == R.id.textViewOptions) card = card.parent as View
        card.performClick()
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment? }
        runUntil("album tracks") { info()?.view != null && info()!!.recyclerView.childCount == 3 }
        return info
    }

    /** The first track tapped after the start runs the player screen's timer: its elapsed label advances and the track goes into History. */
    @Test
    @Config(shadows = [ClockAudioTrack::class])
    fun theFirstTrackTappedAfterTheStartRunsThePlayerScreensTimer() {
        val activity = start()
        val tracks = threeTracks(61000)
        val info = openAlbum(activity)
        val player = activity.playerService!!.player!!
        info()!!.recyclerView.getChildAt(0).performClick()
        val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        val label = { screen()?.view?.findViewById<TextView>(R.id.songCurrentDurationLabel)?.text.toString() }
        // The track's position follows the test's clock (ClockAudioTrack); the timer ticks each second of real time, so
        // the clock is held at 1 s and at 2 s of play until a tick has read it.
        for (s in 1..2) {
            runUntil("$s s played") { player.currentPosition > s * 1000L }
            repeat(500) { if (label() != "0:0$s") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            assertEquals("0:0$s", label())
        }
        runUntil("in History") { Executors.newSingleThreadExecutor().submit<List<Int>> { MyApplication.database.fileDao().getPlaylistItemsSince(3L, 0L).map { it.track_id } }.get() == listOf(tracks[0].fId) }
    }

    /** Robolectric's audio output counts every written sample as played; this one plays the test's 8 kHz samples as the clock runs. */
    @Implements(AudioTrack::class)
    class ClockAudioTrack : ShadowAudioTrack() {
        private var started = -1L
        @Implementation override fun play() { super.play(); if (started < 0) started = SystemClock.uptimeMillis() }
        @Implementation override fun getPlaybackHeadPosition() = if (started < 0) 0 else minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.uptimeMillis() - started) * 8).toInt()
    }

    /** A started track shows the mini player; a tap opens the player, Back collapses it, a new track brings it back. */
    @Test
    fun aStartedTrackShowsTheMiniPlayerWhichATapOpensAndBackCollapses() {
        val activity = start()
        val track = threeTracks()[0]
        activity.playerService!!.play(arrayListOf(track))
        val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        runUntil("player screen") { screen()?.view != null }
        val view = screen()!!.requireView()
        val sheet = screen()!!.bottomSheet!!
        runUntil("mini player") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED && view.findViewById<View>(R.id.bottom_sheet)!!.top > 0 }
        // Its 64dp head shows at the window's bottom with the track's title and artist.
        val peek = (64 * activity.resources.displayMetrics.density).toInt()
        assertEquals(view.height - peek, view.findViewById<View>(R.id.bottom_sheet)!!.top)
        assertEquals("Track 1", view.findViewById<TextView>(R.id.songTitle)!!.text.toString())
        assertEquals("Test", view.findViewById<TextView>(R.id.artistTitle)!!.text.toString())
        view.findViewById<View>(R.id.player_head)!!.performClick()
        runUntil("player open") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        activity.onBackPressed()
        runUntil("collapsed by Back") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PlayerFrag") != null)
        // Swiped away, the mini player comes back with the next started track.
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        runUntil("hidden") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
        activity.playerService!!.play(arrayListOf(track))
        runUntil("mini player again") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
    }

    /** Home and Library in the drawer bring back the library and leave the playing track's mini player. */
    @Test
    fun theDrawersHomeAndLibraryKeepTheMiniPlayer() {
        val activity = start()
        activity.playerService!!.play(arrayListOf(threeTracks()[0]))
        val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        runUntil("mini player") { screen()?.bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED }
        for (row in listOf(0, 1)) {
            tapDrawerRow(activity, row)
            runUntil("library") { activity.mainViewpager?.isResumed == true }
            assertTrue(screen()?.isAdded == true)
        }
    }

    /** The open player stays open through a rotation, and Back still collapses it. */
    @Test
    fun anOpenPlayerIsCollapsedByBackAfterARotation() {
        val controller = startController()
        controller.get().playerService!!.play(arrayListOf(threeTracks()[0]))
        val screen = { controller.get().supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
        runUntil("player screen") { screen()?.view != null }
        screen()!!.requireView().findViewById<View>(R.id.player_head)!!.performClick()
        runUntil("player open") { screen()!!.bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED }
        controller.recreate()
        runUntil("player open again") { screen()?.bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED }
        controller.get().onBackPressed()
        runUntil("collapsed by Back") { screen()!!.bottomSheet!!.state == BottomSheetBehavior.STATE_COLLAPSED }
    }

    /** Over the placeholder art of a track without cover, in Dark and Light, the mini player's title and artist and the open player's format line and times read as drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    fun theMiniPlayerAndThePlayerScreenReadOverThePlaceholderInEachTheme() {
        for (theme in listOf("2", "1")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("choosed_theme", theme).commit()
            val activity = start()
            // A device track as the scan stores it, without cover.
            activity.playerService!!.play(arrayListOf(FileViewModel(file_link = wav("$theme.wav").path, mTitle = "Track 1", mArtist = "Test", file_kind = "FILE", mCloudId = CloudIds.DEVICE, mDurationMs = 300L, mDurationString = "0:00", mIsUpdated = true)))
            val screen = { activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment? }
            runUntil("player screen") { screen()?.view != null }
            val view = screen()!!.requireView()
            // Played and paused from the mini player, the times show; the head takes the placeholder's colour once its palette is made.
            repeat(2) { view.findViewById<View>(R.id.small_playpause)!!.performClick() }
            runUntil("mini player") { screen()!!.bottomSheet!!.state == BottomSheetBehavior.STATE_COLLAPSED && view.findViewById<View>(R.id.player_header_bg)!!.background != null && view.findViewById<TextView>(R.id.songCurrentDurationLabel)!!.text.isNotEmpty() && listOf(R.id.artistTitle, R.id.format).all { view.findViewById<View>(it)!!.width > 0 } }
            for (id in listOf(R.id.songTitle, R.id.artistTitle)) ThemeTest().readsAsDrawn(view.findViewById(id)!!)
            view.findViewById<View>(R.id.player_head)!!.performClick()
            runUntil("player open") { screen()!!.bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED }
            for (id in listOf(R.id.format, R.id.songCurrentDurationLabel, R.id.songTotalDurationLabel)) ThemeTest().readsAsDrawn(view.findViewById(id)!!)
        }
    }

    companion object {
        internal fun runUntil(what: String, tries: Int = 6000, done: () -> Boolean) {
            repeat(tries) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(1)
            }
            throw AssertionError("timed out: $what")
        }

        /**
         * Robolectric, the host, gives a media session a controller binder that drops every command; on a device the
         * system hands a controller's transport commands to the session. This does that for the commands the player
         * screen and a car send: its session token's binder passes them to the session's own callback stub.
         */
        internal fun routeTransportControls(session: MediaSession) {
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
            val callback = Class.forName("android.media.session.ISessionCallback")
            val controller = Class.forName("android.media.session.ISessionController")
            val from = arrayOf<Any>(RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
            val binder = Proxy.newProxyInstance(controller.classLoader, arrayOf(controller)) { _, method, args ->
                val name = "on" + method.name.replaceFirstChar { it.uppercase() }
                when (method.name) {
                    "play", "pause", "next", "previous" -> callback.getMethod(name, String::class.java, Int::class.java, Int::class.java).invoke(stub, *from)
                    "seekTo" -> callback.getMethod(name, String::class.java, Int::class.java, Int::class.java, Long::class.java).invoke(stub, *from, args[1])
                    "playFromMediaId" -> callback.getMethod(name, String::class.java, Int::class.java, Int::class.java, String::class.java, android.os.Bundle::class.java).invoke(stub, *from, args[1], args[2])
                }
                when (method.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; else -> null }
            }
            MediaSession.Token::class.java.getDeclaredField("mBinder").apply { isAccessible = true }.set(session.sessionToken, binder)
        }

        /** The app's start as StartTest makes it, with the player service bound and the first start done. */
        internal fun start(): MainActivity = startController().get()

        internal fun startController(): ActivityController<MainActivity> {
            val app = RuntimeEnvironment.getApplication()
            ShadowEnvironment.addExternalDir("sdcard")
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
            val service = Robolectric.buildService(PlayerService::class.java).create().get()
            routeTransportControls(PlayerService.mediaSession!!.mediaSession as MediaSession)
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // A first start empties the library and adds the device drive: the test's tracks come after it.
            runUntil("first start") { Executors.newSingleThreadExecutor().submit<Boolean> { MyApplication.database.fileDao().getDriveFiles().isNotEmpty() }.get() }
            return controller
        }

        /** A tap on a row of the drawer's navigation list. */
        internal fun tapDrawerRow(activity: MainActivity, position: Int) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idle()
            val rows = activity.findViewById<RecyclerView>(R.id.navigation_rv)!!
            val row = rows.getChildAt(position)
            val x = row.left + row.width / 2f
            val y = row.top + row.height / 2f
            val time = SystemClock.uptimeMillis()
            rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
