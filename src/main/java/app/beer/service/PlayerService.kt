/*
 * The player: a media browser service holding one ExoPlayer, its media session and the play queue.
 * playQueue[i] is the player's item i (media id = the track's fId). A new queue is saved to the
 * CurrentQueue table and the started track's fId to "playpos" in OAuthPrefs; onCreate restores
 * both through QueueRestorer. Many callers reach one member under several names: those stand here
 * as aliases of the one member.
 */
package app.beer.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat
import androidx.media.VolumeProviderCompat
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.room.util.performBlocking
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import java.io.File
import java.lang.ref.Reference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.MusicQueryFunction
import unnamed.PlayerBinder
import unnamed.QueueRestorer

class PlayerService : MediaBrowserServiceCompat() {

    @JvmField var player: ExoPlayer? = null
    val exoPlayer get() = player
    /** The app's database, as MenuActivity3 handed it on connect: QueueRestorer reads the saved queue from it, saveQueue writes it. */
    @JvmField var database: AppDatabase? = app.beer.MyApplication.database
    @JvmField var playbackStateBuilder: PlaybackStateCompat.Builder? = null
    /** The queue index the UI and session callbacks work with; the player's own is getCurrentIndex(). */
    @JvmField var currentIndex: Int? = 0
    @JvmField var playPosition = 0
    @JvmField var lastTrackIndex = -1
    @JvmField var isLiked = false
    @JvmField var hasAudioFocus = false
    @JvmField var hasAndroidAuto = false
    @JvmField var audioManager: AudioManager? = null
    @JvmField var audioFocusRequest: AudioFocusRequest? = null
    @JvmField var volumeProvider: VolumeProviderCompat? = null
    @JvmField var activityRef: Reference<out Activity>? = null
    @JvmField var uiController: unnamed.PlayerFragment? = null
    var playerFragment get() = uiController; set(value) { uiController = value }
    val uiFragment get() = uiController
    /** The player screen's progress timer: PlayerServiceListener stops it when a queue has played to its end. */
    val stateHolder = ProgressTimer()
    inner class ProgressTimer { fun stop() { uiController?.stopProgressTimer() } }
    val logTag = "PlayerService: "
    val launchContext get() = Companion.launchContext
    val queueScope get() = launchContext
    val playerScope get() = launchContext
    @JvmField val taskScope: CoroutineContext = Companion.launchContext
    val audioSessionId get() = player?.audioSessionId
    private val notifications get() = getSystemService(NotificationManager::class.java)!!

    /** Headphones unplugged: pause through the session, as a transport command would. */
    @JvmField val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mediaSession?.controller?.transportControls?.pause()
        }
    }

    fun getCurrentIndex(): Int? = player?.currentMediaItemIndex
    fun getCurrentPosition(): Long? = player?.currentPosition
    fun currentPosition() = getCurrentPosition()
    val currentPosition: Long? @JvmName("currentPositionValue") get() = getCurrentPosition()

    override fun onCreate() {
        super.onCreate()
        instance = this
        player = ExoPlayer.Builder(this).setMediaSourceFactory(unnamed.DriveMediaSourceFactory(this, DefaultMediaSourceFactory(ResolvingDataSource.Factory(DefaultDataSource.Factory(this), unnamed.WebDavLogins)))).build()
        player!!.addListener(unnamed.PlayerServiceListener(this))
        val session = MediaSessionCompat(this, "PlayerService")
        mediaSession = session
        session.setCallback(unnamed.MediaSessionCallback(this))
        sessionToken = session.sessionToken
        playbackStateBuilder = createPlaybackState()
        session.setPlaybackState(playbackStateBuilder!!.build())
        volumeProvider = object : VolumeProviderCompat(VOLUME_CONTROL_ABSOLUTE, 100, 100) {
            override fun onSetVolumeTo(volume: Int) {
                player?.volume = volume / 100f
                currentVolume = volume
            }
        }
        notifications.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        // The new player is empty, so is the queue that mirrors it until the saved one is restored.
        playQueue.clear()
        CoroutineScope(Dispatchers.IO).launch(launchContext) { QueueRestorer(this@PlayerService).restoreQueue() }
    }

    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else PlayerBinder(this)

    /** Media buttons go to the session; LikeReciever's start with ACTION=like marks the track liked. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        if (intent?.getStringExtra("ACTION") == "like") {
            isLiked = true
            restoreMediaSession()
        }
        return START_NOT_STICKY
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot("root_id", null)

    /** The browse tree (root_id, its four folders and theirs) loads off the main thread in ChildrenLoadTask. */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.detach()
        CoroutineScope(Dispatchers.IO).launch(taskScope) { unnamed.ChildrenLoadTask(this@PlayerService, parentId, result).run() }
    }

    override fun onDestroy() {
        instance = null
        // savedPosition is the playing track's length: a next service in this process starts without it, as a fresh one does.
        savedPosition = null
        player?.release()
        player = null
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    /** Replaces the queue and prepares the player on the track with fId trackId (else the first). */
    fun prepareQueue(queue: List<*>, trackId: Int) {
        val tracks = queue.filterIsInstance<FileViewModel>()
        playQueue.clear()
        playQueue.addAll(tracks)
        val index = tracks.indexOfFirst { it.fId == trackId }.coerceAtLeast(0)
        currentIndex = index
        playPosition = index
        currentTrack = tracks.getOrNull(index)
        isQueueActive = tracks.isNotEmpty()
        player?.setMediaItems(tracks.map { mediaItemOf(it) }, index, 0L)
        player?.prepare()
        updateNowPlaying(currentTrack)
        saveQueue(currentTrack?.fId)
    }

    /** Publishes the queue to the session and to the queue screens. */
    fun updateQueue() {
        mediaSession?.setQueue(playQueue.mapIndexed { i, track ->
            MediaSessionCompat.QueueItem(describe(track).build(), i.toLong())
        })
        queueChangeTracker.postValue(playQueue)
    }

    @JvmOverloads
    fun play(tracks: ArrayList<FileViewModel>, trackId: Int = tracks.firstOrNull()?.fId ?: -1) {
        prepareQueue(tracks, trackId)
        updateQueue()
        player?.play()
        // The bound activity shows the player screen on the new queue.
        (activityRef?.get() as? app.beer.MainActivity)?.openPlayerSlide(currentTrack, playQueue)
    }

    fun addTracks(tracks: ArrayList<FileViewModel>) = play(tracks)
    fun play(track: FileViewModel) = play(arrayListOf(track))
    fun playPrepared(track: FileViewModel) = play(track)
    fun playTrack(track: FileViewModel) = play(track)

    /** Starts shuffledQueue, which the caller has just set, on the track with fId id. */
    fun playPrepared(id: Int, playWhenReady: Boolean) {
        prepareQueue(ArrayList(shuffledQueue), id)
        updateQueue()
        player?.playWhenReady = playWhenReady
    }

    fun playAt(index: Int) {
        currentIndex = index
        player?.seekTo(index, 0L)
        updateUi()
    }

    /** QueueRestorer hands the saved queue over one track at a time; the player waits on startIndex. */
    fun playNextInPlaylist(track: FileViewModel, startIndex: Int) {
        playQueue.add(track)
        player?.addMediaItem(mediaItemOf(track))
        isQueueActive = true
        if (playQueue.size - 1 == startIndex) {
            player?.seekTo(startIndex, 0L)
            player?.prepare()
            currentIndex = startIndex
            updateUi()
        }
        updateQueue()
    }

    fun enqueue(track: FileViewModel) = insertTracks(playQueue.size, listOf(track))
    fun addTrack(track: FileViewModel) = enqueue(track)
    fun addFromSearch(track: FileViewModel) = enqueue(track)
    fun addToQueue(track: FileViewModel) = enqueue(track)
    fun playNext(track: FileViewModel) = playNextAll(arrayListOf(track))
    fun insertTrackNext(track: FileViewModel) = playNext(track)
    fun insertTracksNext(tracks: List<FileViewModel>) = playNextAll(tracks)
    fun playNextAll(tracks: List<FileViewModel>) =
        insertTracks(if (playQueue.isEmpty()) 0 else (getCurrentIndex() ?: 0) + 1, tracks)

    private fun insertTracks(at: Int, tracks: List<FileViewModel>) {
        playQueue.addAll(at, tracks)
        player?.addMediaItems(at, tracks.map { mediaItemOf(it) })
        if (player?.playbackState == androidx.media3.common.Player.STATE_IDLE) player?.prepare()
        isQueueActive = true
        updateQueue()
        saveQueue(null)
    }

    fun removeFromQueue(pos: Int, title: String?) {
        if (pos !in playQueue.indices) return
        Timber.tag(logTag).d("removeFromQueue $pos $title")
        playQueue.removeAt(pos)
        player?.removeMediaItem(pos)
        updateQueue()
        saveQueue(null)
    }

    /** Puts the queue in the order given, moving the player's items along with it. */
    fun reorderQueue(tracks: List<FileViewModel>) {
        tracks.forEachIndexed { to, track ->
            val from = playQueue.indexOf(track)
            if (from > to) {
                playQueue.add(to, playQueue.removeAt(from))
                player?.moveMediaItem(from, to)
            }
        }
        updateQueue()
        saveQueue(null)
    }

    fun toggleShuffle() {
        player?.let { it.shuffleModeEnabled = !it.shuffleModeEnabled }
        restoreMediaSession()
    }

    /** The player moved to another item: it becomes the current track. */
    fun updateUi() {
        val index = getCurrentIndex() ?: return
        currentIndex = index
        currentTrack = playQueue.getOrNull(index) ?: return
        updateNowPlaying(currentTrack)
    }

    fun stopPlaybackInternal() = updateUi()
    fun updateMetadataFromTrack(track: FileViewModel?) = updateNowPlaying(track)

    fun updateDuration(duration: Long, track: FileViewModel) {
        track.mDurationMs = duration
        if (track === currentTrack) currentTrackDuration = duration
    }

    fun updateArtistState(liked: Boolean, albumId: Int?) {
        isLiked = liked
        restoreMediaSession()
    }

    /** Plays the stream url in place of the queue entry of the online track trackDeezerId. */
    fun playStream(url: String, trackDeezerId: Long, edited: Boolean, quality: Any?, name: String?) {
        val index = playQueue.indexOfFirst { it.track_deezer_id == trackDeezerId }
        if (index < 0) return
        playQueue[index].play_url = url
        player?.replaceMediaItem(index, mediaItemOf(playQueue[index]))
        player?.prepare()
    }

    fun enqueueTrack(url: String, trackDeezerId: Long, edited: Boolean, quality: Any?, name: String?) =
        playStream(url, trackDeezerId, edited, quality, name)

    /** The session's actions, with like and shuffle as custom actions showing their state. */
    fun createPlaybackState(): PlaybackStateCompat.Builder = PlaybackStateCompat.Builder()
        .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)
        .addCustomAction("like", "Like", if (isLiked) R.drawable.ic_like else R.drawable.dislike)
        .addCustomAction("shuffle", "Shuffle", R.drawable.ic_playlist_3_1)

    fun createPlaybackStateBuilder() = createPlaybackState()

    /** Republishes the session state (the like icon may have changed) and the notification. */
    fun restoreMediaSession() {
        val state = if (player?.isPlaying == true) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        playbackStateBuilder = createPlaybackState()
        mediaSession?.setPlaybackState(playbackStateBuilder!!.setState(state, getCurrentPosition() ?: 0L,
            if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f, SystemClock.elapsedRealtime()).build())
        refreshNotification(state)
    }

    fun refreshNotification(state: Int): Notification? {
        val session = mediaSession ?: return null
        val description = session.controller.metadata?.description
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.note1)
            .setContentTitle(description?.title)
            .setContentText(description?.subtitle)
            .setLargeIcon(currentArtwork ?: defaultArtwork)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(R.drawable.note1, "Previous", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
            .addAction(R.drawable.note1, if (state == PlaybackStateCompat.STATE_PLAYING) "Pause" else "Play",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE))
            .addAction(R.drawable.note1, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
            .addAction(if (isLiked) R.drawable.ic_like else R.drawable.dislike, "Like", likeIntent(1, "like"))
            .addAction(R.drawable.dislike, "Dislike", likeIntent(2, "dislike"))
            .addAction(R.drawable.ic_playlist_3_1, "Shuffle", likeIntent(3, "shuffle"))
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(session.sessionToken).setShowActionsInCompactView(0, 1, 2))
            .build()
        notifications.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /** The notification's like, dislike and shuffle: broadcasts to LikeReciever about the current track. */
    private fun likeIntent(code: Int, action: String): PendingIntent {
        val track = currentTrack
        val intent = Intent(this, LikeReciever::class.java).setAction(action).putExtra(action, track?.fId ?: -1)
            .putExtra("pos", getCurrentIndex() ?: -1).putExtra("title", track?.mTitle)
            .putExtra("artist", track?.mArtist).putExtra("link", track?.file_link)
        return PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /** Playing (3) keeps the service in the foreground with the notification; any other state lets it go. */
    fun refreshNotificationAndForeground(state: Int) {
        val notification = refreshNotification(state) ?: return
        if (state == PlaybackStateCompat.STATE_PLAYING) startForeground(NOTIFICATION_ID, notification)
        else stopForeground(STOP_FOREGROUND_DETACH)
    }

    /** A local path plays as a file, a WebDAV track by its link with the drive's login, anything else by its play_url or link. */
    private fun mediaItemOf(track: FileViewModel): MediaItem {
        if (track.mCloudId == unnamed.CloudIds.CLOUD_GOOGLE || track.mCloudId == unnamed.CloudIds.CLOUD_DROPBOX) return unnamed.DriveMediaSourceFactory.itemOf(track)
        val link = track.play_url ?: track.file_link ?: ""
        val uri = if (track.mCloudId == unnamed.CloudIds.CLOUD_WEBDAV) unnamed.WebDavLogins.uriOf(track) else if (link.startsWith("/")) Uri.fromFile(File(link)) else Uri.parse(link)
        return MediaItem.Builder().setMediaId(track.fId.toString()).setUri(uri).build()
    }

    /** Saves the queue as CurrentQueue rows, and playpos when a track starts. */
    private fun saveQueue(startId: Int?) {
        val tracks = ArrayList(playQueue)
        val db = database
        CoroutineScope(saveDispatcher).launch(launchContext) {
            if (db != null) performBlocking(db, false, true) { connection ->
                MusicQueryFunction(25).invoke(connection)
                connection.prepare("INSERT INTO CurrentQueue (track_id) VALUES (?)").use { statement ->
                    for (track in tracks) {
                        statement.bindLong(1, track.fId.toLong())
                        statement.step()
                        statement.reset()
                    }
                }
            }
            if (startId != null) getSharedPreferences("OAuthPrefs", MODE_PRIVATE).edit().putInt("playpos", startId).apply()
        }
    }

    companion object {
        const val CHANNEL_ID = "player_channel"
        const val NOTIFICATION_ID = 1
        var instance: PlayerService? = null

        @JvmField var currentTrack: FileViewModel? = null
        var currentFile get() = currentTrack; set(value) { currentTrack = value }
        @JvmField val playQueue = ArrayList<FileViewModel>()
        @JvmField val queue = playQueue
        @JvmField val playlist = playQueue
        @JvmField val trackQueue = playQueue
        @JvmField val queueTracks = playQueue
        @JvmField val originalQueue = playQueue
        /** Set by the restore paths just before playPrepared / prepareQueue take it over. */
        @JvmField var shuffledQueue: ArrayList<*> = playQueue
        @JvmField val queueChangeTracker = MutableLiveData<ArrayList<FileViewModel>>()
        @JvmField var isQueueActive = false

        @JvmField var mediaSession: MediaSessionCompat? = null
        @JvmField val metadataBuilder = MediaMetadataCompat.Builder()
        @JvmField val sessionMetadata = metadataBuilder
        @JvmField var mediaSessionCallback: MediaControllerCompat? = null
        @JvmField var playbackNotifier: MediaControllerCompat.Callback? = null
        var playbackCallbacks get() = playbackNotifier; set(value) { playbackNotifier = value }
        @JvmField var defaultArtwork: Bitmap? = null
        @JvmField var currentArtwork: Bitmap? = null
        /** The last state given to the notification: a PlaybackStateCompat / Player state number. */
        @JvmField var defaultPlaybackState = PlaybackStateCompat.STATE_NONE
        @JvmField var repeatMode = 1
        @JvmField var currentTrackDuration: Long? = null
        @JvmField var savedPosition: Long? = null
        /** Retries after a source error, counted by the player listeners. */
        @JvmField var playbackMode = 0
        @JvmField var bufferingState = 0

        /** freemp3cloud's form token and cookies, kept by WebTrackSearch. */
        @JvmField var currentArtist: String? = ""
        @JvmField var currentTitle: String? = ""
        @JvmField var isPlayingFlag = false
        @JvmField var lastPositionMs = 0L

        /** Cloud tokens, and WebDAV logins, by drive name + drive id. */
        @JvmField var mediaSourceCache = HashMap<String, Any?>()
        val accessTokens get() = mediaSourceCache
        @JvmField val driveCredentials = HashMap<String, Any?>()
        @JvmField val requestHeaders = driveCredentials
        @JvmField val credentialCache = driveCredentials
        @JvmField val accounts = driveCredentials
        @JvmField val sourceCredentials = driveCredentials

        @JvmField val launchContext: CoroutineContext = CoroutineExceptionHandler { _, e -> Timber.tag("PlayerService").e(e) }
        @JvmField val mainScope = launchContext
        @JvmField val ioContext: CoroutineContext = Dispatchers.IO
        /** Queue saves run one at a time, in the order they were made. */
        private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

        /** Makes sure the service holds an AudioManager and a focus request; losing focus pauses. */
        @JvmStatic
        fun requestAudioFocus(service: PlayerService): Boolean {
            service.audioManager = service.audioManager ?: service.getSystemService(AudioManager::class.java)
            service.audioFocusRequest = service.audioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener { change ->
                    if (change == AudioManager.AUDIOFOCUS_LOSS) {
                        service.hasAudioFocus = false
                        mediaSession?.controller?.transportControls?.pause()
                    }
                }.build()
            return service.audioManager != null
        }

        private fun describe(track: FileViewModel) = MediaDescriptionCompat.Builder()
            .setMediaId(track.fId.toString())
            .setTitle(track.mTitle ?: track.file_name)
            .setSubtitle(track.mArtist)
            .setDescription(track.mAlbum)

        @JvmStatic
        fun updateNowPlaying(track: FileViewModel?) {
            track ?: return
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.fId.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.mTitle ?: track.file_name)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.mArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.mAlbum)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, track.mDurationMs ?: 0L)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, currentArtwork ?: defaultArtwork)
            mediaSession?.setMetadata(metadataBuilder.build())
            // The pages that mark the playing row observe the activity's currentTrackId (MenuActivityViewModel.selectTrack).
            (app.beer.MyApplication.playerService?.activityRef?.get() as? app.beer.MainActivity)?.viewModel?.currentTrackId?.postValue(track.fId)
        }

        @JvmStatic fun updateMetadata(track: FileViewModel?) = updateNowPlaying(track)

        /** Browse tree rows (ChildrenLoadTask). */
        fun createFolderItem(service: PlayerService, id: String, title: String?, subtitle: String?, icon: Int) =
            service.createBrowsableItem(id, title, subtitle, icon, null)

        fun createTrackItem(service: PlayerService, track: FileViewModel, parentId: String) =
            MediaBrowserCompat.MediaItem(describe(track).setExtras(Bundle().apply { putString("PARENT_ID", parentId) }).build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)

        fun buildTrackItem(service: PlayerService, track: FileViewModel, parentId: String) = createTrackItem(service, track, parentId)

        /** A folder row's subtitle: "2 folders, 5 tracks". */
        fun countsSubtitle(service: PlayerService, stats: unnamed.FolderStats) = service.resources.run {
            getQuantityString(R.plurals.folders_count, stats.folderCount, stats.folderCount) + ", " +
                getQuantityString(R.plurals.tracks_count, stats.trackCount, stats.trackCount)
        }

        fun buildAlbumItem(service: PlayerService, id: String, row: unnamed.AlbumWithCount) = service.createBrowsableItem(id, row.album.album_name,
            row.album.artist_name, R.drawable.media3_icon_album, null)

        fun buildArtistItem(service: PlayerService, id: String, row: unnamed.ArtistWithCount) = service.createBrowsableItem(id, row.artist.artist_name,
            service.resources.getQuantityString(R.plurals.tracks_count, row.track_count, row.track_count), R.drawable.media3_icon_artist, null)

        fun playlistIconRes(service: PlayerService, type: Int?) = when (type) {
            1 -> R.drawable.new_1
            2 -> R.drawable.ic_like
            3 -> R.drawable.history_1
            4 -> R.drawable.dislike
            else -> R.drawable.ic_playlist_3_1
        }
    }

    fun createBrowsableItem(id: String, title: String?, subtitle: String?, icon: Int, iconUri: Uri?): MediaBrowserCompat.MediaItem {
        val description = MediaDescriptionCompat.Builder().setMediaId(id).setTitle(title).setSubtitle(subtitle)
        if (iconUri != null) description.setIconUri(iconUri)
        else description.setIconUri(Uri.parse("android.resource://$packageName/$icon"))
        return MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
    }

    fun buildBrowsableItem(id: String, title: String?, subtitle: String?, icon: Int, iconUri: Uri?) =
        createBrowsableItem(id, title, subtitle, icon, iconUri)
}
