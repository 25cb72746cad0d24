/*
 * Drives PlayerService the way a car's media browser would. Rows are inserted on a worker thread,
 * and a MediaBrowserCompat is bound to the service through Robolectric's bindService shadow.
 * Subscriptions then walk from root_id down to an album's and a playlist's children, and a
 * MediaControllerCompat on the browser's session token plays a track by media id. The companion's
 * connect and children helpers are also called from DeviceScanWorkerTest, and each of them waits
 * with PlayerScreenTest.runUntil for its condition.
 */
package app.beer.service

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import app.beer.MyApplication
import app.beer.PlayerScreenTest
import app.beer.PlayerScreenTest.Companion.runUntil
import app.beer.model.Album
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.model.PlayListitem
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CloudIds

/** A car's media browser connects to PlayerService, walks the browse tree to an album's and a playlist's tracks and plays one. */
@RunWith(RobolectricTestRunner::class)
class BrowseTreeTest {
    /**
     * Gives each test a fresh folder, where the WAV files the tracks point to are written.
     */
    @get:Rule val dir = TemporaryFolder()

    /** 0.3 s of 8 kHz mono 16-bit PCM. */
    private fun wav(name: String): File {
        // There are 44 header bytes and 4800 data bytes. At 8000 samples a second and two bytes a
        // sample, 4800 bytes are 0.3 s.
        val b = ByteBuffer.allocate(44 + 4800).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length less 8, that is 36 + 4800. A 16-byte fmt chunk follows,
        // with format 1 (PCM) and one channel.
        b.put("RIFF".toByteArray()).putInt(36 + 4800).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(4800)
        return dir.newFile(name).apply { writeBytes(b.array()) }
    }

    @Test
    fun carBrowsesAlbumAndPlaylistAndPlaysATrack() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        PlayerScreenTest.routeTransportControls(PlayerService.mediaSession!!.mediaSession as MediaSession)
        // The album "Made" holds Track 1 and Track 2; the playlist "Mine" holds Track 2.
        Executors.newSingleThreadExecutor().submit {
            val files = MyApplication.database.fileDao()
            val album = files.insertAlbum(Album(album_name = "Made", artist_name = "Test", cloud_id = CloudIds.CLOUD_DEVICE))!!.toInt()
            val tracks = (1..2).map { i ->
                FileViewModel(file_link = wav("t$i.wav").path, mTitle = "Track $i", file_kind = "FILE", mAlbumID = album)
                    .apply { fId = files.insertFile(this)!!.toInt() }
            }
            val playlist = files.insertPlayList(PlayList("Mine", 5))
            // Only the second track goes into the playlist, so the playlist has exactly one child.
            files.insertPlaylistItems(listOf(PlayListitem(playlist, tracks[1].fId, tracks[1].file_link)))
        }.get()

        val browser = connect(service)
        fun children(parentId: String) = children(browser, parentId)
        val root = children("root_id")
        // The root is checked for four categories in this fixed order, by both media id and title.
        assertEquals(listOf("folders_id", "albums_id", "artists_id", "playlists_id"), root.map { it.mediaId })
        assertEquals(listOf("Folders", "Albums", "Artists", "Playlists"), root.map { it.description.title.toString() })
        val album = children("albums_id").single { it.description.title == "Made" }
        assertEquals(listOf("Track 1", "Track 2"), children(album.mediaId!!).map { it.description.title })
        val playlist = children("playlists_id").single { it.description.title == "Mine" }
        val track = children(playlist.mediaId!!).single()
        assertEquals("Track 2", track.description.title)

        // The item's extras are sent back unchanged along with its media id.
        MediaControllerCompat(app, browser.sessionToken).transportControls.playFromMediaId(track.mediaId, track.description.extras)
        // Both must hold: the current track is the chosen one and the player is set to play.
        runUntil("Track 2 plays") { PlayerService.currentTrack?.mTitle == "Track 2" && service.player!!.playWhenReady }
        // The queue holds only the chosen track, not the whole playlist.
        assertEquals(listOf("Track 2"), PlayerService.playQueue.map { it.mTitle })
    }

    companion object {
        /** A car's media browser, connected to the service as the system binds it. */
        internal fun connect(service: PlayerService): MediaBrowserCompat {
            val app = RuntimeEnvironment.getApplication()
            val component = ComponentName(app, PlayerService::class.java)
            // The intent carries MediaBrowserServiceCompat's service action, which is the intent
            // MediaBrowserCompat binds with. The shadow maps that exact intent to this service's
            // binder.
            val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
            // No root hints are passed, and the default callback is enough because the connection
            // state is polled.
            val browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
            browser.connect()
            // connect() completes asynchronously, so the helper waits until isConnected is true.
            runUntil("connected") { browser.isConnected }
            return browser
        }

        /** The children the browser is sent for parentId. */
        internal fun children(browser: MediaBrowserCompat, parentId: String): List<MediaBrowserCompat.MediaItem> {
            // Set by onChildrenLoaded; it stays null until the service has sent the children.
            var loaded: List<MediaBrowserCompat.MediaItem>? = null
            browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(id: String, children: List<MediaBrowserCompat.MediaItem>) { loaded = children }
            })
            runUntil(parentId) { loaded != null }
            // runUntil has returned, so loaded has been set.
            return loaded!!
        }
    }
}
