package unnamed

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager

import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem
import app.beer.service.PlayerService
import app.beer.utils.RandomButton
import app.beer.utils.RepeatButton
import app.beer.widgets.PlayPauseButton

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PlayerFragment : mS() {

    lateinit var lyricsView: TextView
    var lyricsNotFound: TextView? = null
    lateinit var closeLyrics: ImageButton
    lateinit var lyricsButton: ImageButton
    var lyricsActive = false
    var lyricsJob: XU0? = null
    lateinit var songThumbnail: ShapeableImageView
    val ioScope = Nl0(JX.w, 16)
    var frameCount: Int = 0
    lateinit var repeatButton: RepeatButton
    var playPauseButton: PlayPauseButton? = null
    var albumArtView: ShapeableImageView? = null
    var albumArtBitmap: Bitmap? = null

    /**
     * The action runs only when every guard passes. An IllegalStateException it throws is logged
     * and swallowed; any other exception still propagates to the caller.
     */
    fun runIfResumed(action: () -> Unit) {
        if (!y()) return
        if (b0 == null) return
        if (k0.d < G80.CREATED) return
        if (U) return

        try {
            action()
        } catch (e: IllegalStateException) {
            val log = Timber.Forest
            log.tag("PlayerFrag")
            log.e(e, "Failed to execute view action safely")
        }
    }

    override fun B(savedInstanceState: Bundle?) {
        this.Z = true
        if (savedInstanceState != null) {
            currentTrack = savedInstanceState.getSerializable("track") as FileViewModel?
            val position = savedInstanceState.getLong("position")
            val log = Timber.Forest
            log.tag("PLayerFrag: ")
            log.d("onActivityCreated")
            log.tag("PLayerFrag: ")
            log.d(currentTrack?.internalId.toString() + currentTrack?.title)
            log.tag("PLayerFrag: ")
            log.d(position.toString())
        }
    }

    fun updateBitrate(trackId: Int, bitrate: String) {
        // Reports for a track that is no longer current are ignored.
        if (currentTrack?.internalId != trackId) return
        bitrateView?.visibility = View.VISIBLE
        bitrateView?.text = bitrate
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("setBitRate - ${currentTrack?.title}  $bitrate")
    }

    /**
     * Returns before touching any view when the guard fails, so the button can be left in its
     * previous state.
     */
    fun setLyricsState(state: LyricsState) {
        if (!y() || n() == null) return
        when (state) {
            LyricsState.LOADING -> {
                val animator = alphaAnimator
                // One animator is reused across LOADING calls: alpha 1 to 0.3 to 1 over 800 ms,
                // reversing forever. It is only restarted when it has stopped.
                if (animator == null) {
                    val alphaAnim = ObjectAnimator.ofFloat(lyricsButton, "alpha", 1.0f, 0.3f, 1.0f)
                    alphaAnim.duration = 800
                    alphaAnim.repeatCount = ValueAnimator.INFINITE
                    alphaAnim.repeatMode = ValueAnimator.REVERSE
                    alphaAnim.start()
                    alphaAnimator = alphaAnim
                } else if (!animator.isRunning) {
                    alphaAnimator!!.start()
                }
                lyricsButton.clearColorFilter()
                // The button stays disabled for as long as lyrics are loading.
                lyricsButton.isEnabled = false
            }

            LyricsState.ACTIVE -> {
                // Cancelling and nulling the animator makes the next LOADING build a fresh one.
                // Alpha is reset because the cancel can stop it mid-fade.
                alphaAnimator?.cancel()
                alphaAnimator = null
                lyricsButton.alpha = 1.0f
                val activeColor = g0().getColor(R.color.lightblue)
                lyricsButton.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
                lyricsButton.alpha = 1.0f
                lyricsButton.isEnabled = true
                lyricsActive = true
            }

            LyricsState.INACTIVE -> {
                alphaAnimator?.cancel()
                alphaAnimator = null
                lyricsButton.alpha = 1.0f
                lyricsButton.clearColorFilter()
                lyricsButton.alpha = 1.0f
                lyricsButton.isEnabled = true
                lyricsActive = false
            }
        }
    }

    lateinit var prevAnimation: LottieAnimationView
    lateinit var smallNextButton: ImageView
    lateinit var smallPreviousButton: ImageView


    @SuppressLint("SetTextI18n", "DefaultLocale", "WrongThread")
    fun setTrackMeta(n: Bitmap? = null) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("settrackmeta - ${currentTrack?.fileName}  ${currentTrack?.title}")
        if (!y()) return

        val restoredFlag = lastTrackId == null
        val isLyricsClose: Boolean = currentTrack?.fileId == lastTrackId

        // lastTrackId is null only on the first call or after a reset, and an equal fileId means
        // the same track is being shown again. In both cases the loaded lyrics are kept; only a
        // real track change clears the text, cancels lyricsJob and hides the mask.
        if (!restoredFlag && !isLyricsClose) {
            setLyricsState(LyricsState.INACTIVE)
            lyricsView.text = ""
            lyricsActive = false
            lastTrackId = null
            lyricsJob?.e(null)
            maskLayout?.post(HideViewRunnable(this, 0))
        }

        val combinedTransition = C31()
        combinedTransition.O(Kn())
        combinedTransition.R(0)
        combinedTransition.n()
        combinedTransition.Q(300L)
        Kn().v = 300L
        AT0(3).v = 500L
        val transitionSet = C31()
        transitionSet.O(combinedTransition)

        val spinnerGroup: ViewGroup? = this.b0?.findViewById(R.id.spinner_container)
        if (spinnerGroup != null) {
            z31.a(spinnerGroup, transitionSet)
            val thumbnailParent = songThumbnail.parent as ViewGroup
        }

        // This must run after the comparison above. Otherwise the next call would always see the
        // same fileId and never clear lyrics from a previous track.
        lastTrackId = currentTrack?.fileId
        val trackUrl = currentTrack?.playUrl
        val cloudId = currentTrack?.cloudId
        val trackArt = currentTrack?.thumbnailLink
        val DEVICE_TYPE = FileBrowserFragment.DEVICE_TYPE
        val ioScope = ioScope

        if (cloudId == null || cloudId != DEVICE_TYPE) {
            val track = currentTrack
            if (track?.durationMs != null && track.durationMs != 0L) {
                bitrateView?.visibility = View.VISIBLE
                // Tracks with mimeType "RANGE" already carry a bitrate string; the others derive
                // it from file size and duration.
                if (currentTrack?.mimeType == "RANGE") {
                    bitrateView?.text = currentTrack?.bitrate
                } else if (currentTrack?.size != null && currentTrack?.size != 0L) {
                    bitrateView?.let { view ->
                        val bits = currentTrack?.size?.let { it * 8 } ?: 0L
                        // Whole-second integer division, so durations under 1000 ms give 0 and
                        // hide the label instead of dividing by zero. Example: 5,000,000 bytes
                        // over 200,000 ms is 40,000,000 bits / 1024 / 200 = 195 kb/s.
                        val durationSeconds = currentTrack?.durationMs!! / 1000L
                        if (durationSeconds != 0L) {
                            view.text = (bits / 1024L / durationSeconds).toString() + " kb/s"
                        } else {
                            view.visibility = View.GONE
                        }
                    }
                } else {
                    bitrateView?.visibility = View.GONE
                }
            } else {
                bitrateView?.visibility = View.GONE
            }

            sharedViewModel.formatText?.let { formatView?.text = it }
            sharedViewModel.sampleRateText?.let { sampleRateView?.text = it }
        } else {
            formatView?.text = ""
            bitrateView?.text = ""
            sampleRateView?.text = ""
            formatView?.visibility = View.VISIBLE
            bitrateView?.visibility = View.VISIBLE
            sampleRateView?.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch(ioScope, block = SongFileReaderCoroutine(this, null))
        }

        val bitmapRef = cI0(0)

        // The runnable runs 300 ms later, the same length as the thumbnail transition set up
        // above.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPlayerRunnable(this, 1), 300L)
        val colors = DiskCacheStrategy.NONE
        if (n == null) {
            val track = currentTrack
            if (track?.thumbnailLink != null) {
                val trackCloudId = track.cloudId
                if (trackCloudId != null && trackCloudId == FileBrowserFragment.MATCH_TOKEN) {
                    val baseContext = l()?.baseContext
                    if (baseContext != null) {
                        val request = (RequestOutlines.withCacheFlag(
                            Glide.with(baseContext)
                                .asBitmap()
                                .load(trackArt)
                                .error(R.drawable.alb3),
                            false
                        ) as RequestBuilder<*>)
                            .diskCacheStrategy(colors)
                            .transition(lj.b(300))
                            .listener(ArtLoadListener(3, this))
                        request.D(songThumbnail)
                    }
                } else {
                    val baseContext = l()?.baseContext
                    StringUtils.bitmapRequest(baseContext, baseContext, baseContext)
                        .H(currentTrack!!.thumbnailLink)
                        .g(R.drawable.alb3)
                        .r(false)
                        .I(lj.b(300))
                        .e(colors)
                        .E(ThumbnailLoadListener(bitmapRef, this, 1))
                        .D(songThumbnail)
                }
            } else if (cloudId == null || cloudId != DEVICE_TYPE) {
                val baseContext = l()?.baseContext
                StringUtils.bitmapRequest(baseContext, baseContext, baseContext)
                    .G(R.drawable.alb3)
                    .g(R.drawable.alb3)
                    .r(false)
                    .I(lj.b(200))
                    .e(colors)
                    .E(ThumbnailLoadListener(bitmapRef, this, 3))
                    .D(songThumbnail)
            } else {
                // Tracks from the device read art from the MediaStore album-art URI, with trackUrl
                // appended as the last path segment.
                val album_art_uri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), trackUrl)
                val baseContext = l()?.baseContext!!
                Glide.with(baseContext)
                    .asBitmap()
                    .placeholder(R.drawable.alb3)
                    .load(album_art_uri)
                    .error(R.drawable.alb3)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(colors)
                    .listener(ThumbnailLoadListener(bitmapRef, this, 2))
                    .transition(lj.b(300))
                    .into(songThumbnail)
            }
        } else {
            bitmapRef.n = n
            // When a bitmap is passed in, it is shown directly. The exception is MATCH_TOKEN
            // tracks, for which no request is made here at all.
            if (cloudId == null || cloudId != FileBrowserFragment.MATCH_TOKEN) {
                val baseContext = l()?.baseContext
                StringUtils.bitmapRequest(baseContext, baseContext, baseContext)
                    .H(bitmapRef.n as Bitmap)
                    .a(dK0().e(DiskCacheStrategy.DATA))
                    .g(R.drawable.alb3)
                    .r(false)
                    .I(lj.b(200))
                    .e(colors)
                    .E(ThumbnailLoadListener(bitmapRef, this, 0))
                    .D(songThumbnail)
            }
        }

        val outlineProvider = albumArtView?.shapeAppearanceModel
        val handle = if (outlineProvider != null) {
            val background = Ne0(outlineProvider)
            val outValue = TypedValue()
            g0().theme.resolveAttribute(R.attr.colorSurface, outValue, true)
            background.r(ColorStateList.valueOf(outValue.data))
            background
        } else {
            null
        }

        albumArtView?.background = handle
        // MULTIPLY by grey 123 scales each channel by 123/255, about 0.48, so white 255 becomes
        // 123. This darkens the background art under the text.
        albumArtView?.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY)
        albumArtView?.drawable?.let { DrawableUtils.toBitmap(it) }?.let { bitmap ->
            applyPaletteColors(bitmap)
        }

        // The previous Files-row subscription is disposed before a new one is made, so only the
        // current track's row keeps delivering updates.
        val previousSubscription = artSubscription
        if (previousSubscription != null && !previousSubscription.a()) {
            dX0.a(previousSubscription)
        }
        CoroutineScope(Dispatchers.IO).launch(ioScope, block = LoadTrackFilesCoroutine(this, null))

        // While isUpdated is false, the row is observed from the database and the method returns
        // early. The title, artist, album and duration fields below are not set on this path.
        if (currentTrack?.isUpdated == false) {
            val album1 = this.appDatabase!!.albumDao()

            if (album1 != null) {
                val trackId = currentTrack!!.internalId

                // Observes the Files row of the current track and delivers it on the main thread
                val _statement = iL0.a(1, "SELECT * FROM Files WHERE Files.fId = ?")
                _statement.N(1, trackId.toLong())

                val _tableNames: Array<String> = arrayOf("Files")

                val _callable = FileQueryCallable(album1, _statement, 8)
                val _db = album1.db
                val _executor = _db.j()
                val _scheduler = aK(_executor)
                val _maybe = We0(_callable)
                val _source = sc1(_tableNames, _db, false)
                val _created = WQ(0, _source)
                // The query is subscribed and unsubscribed on the database's own executor. Results
                // are moved to the Q8.a scheduler before the subscriber sees them.
                val _subscribedOn = mR(_created, _scheduler, false)
                val _unsubscribedOn = gR(_subscribedOn, _scheduler)
                val bufferSize = UQ.n
                zo0.c(bufferSize, "bufferSize")
                val _observedOn = ZQ(_unsubscribedOn, _scheduler, bufferSize)
                val _mapper = gM0(0, _maybe)
                zo0.c(Int.MAX_VALUE, "maxConcurrency")
                val _flatMapped = ZQ(_observedOn, _mapper)
                val mainScheduler = Q8.a ?: throw NullPointerException("scheduler == null")
                zo0.c(bufferSize, "bufferSize")
                val _getObservable: UQ = ZQ(_flatMapped, mainScheduler, bufferSize)

                val subscriber = r70(ActionDispatcher(14, PlayerBindingLambda(this, 1)))
                _getObservable.a(subscriber)
                artSubscription = subscriber
            } else {
                artSubscription = null
            }
            return
        }

        val currentSubscription = artSubscription
        if (currentSubscription != null && !currentSubscription.a()) {
            dX0.a(currentSubscription)
        }
        artistTitleView?.text = currentTrack?.artist
        artistTitle1?.text = currentTrack?.artist
        albumTitle?.text = currentTrack?.album
        totalDurationLabel?.text = currentTrack?.durationString
        val title = currentTrack?.title
        // A null title falls back to the file name in both title views.
        if (title == null) {
            songTitle?.text = currentTrack?.fileName
            onlineAlbumsTitle?.text = currentTrack?.fileName
        } else {
            songTitle?.text = currentTrack?.title
            onlineAlbumsTitle?.text = currentTrack?.title
        }
    }

    override fun H(savedInstanceState: Bundle?) {
        super.H(savedInstanceState)
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onSaveInstanceState")
    }

    var likeAnimation: LottieAnimationView? = null
    lateinit var sharedViewModel: MenuActivityViewModel
    lateinit var mainView: View
    var artSubscription: r70? = null
    lateinit var alternView: LottieAnimationView
    lateinit var playlistButton: ImageView
    lateinit var nextAnimation: LottieAnimationView

    /**
     * There are three fallbacks. The primary target's body colour is tried first. If that is
     * missing, the fallback target's title colour and then its body colour are applied; the body
     * colour overwrites the format, sample-rate and bitrate views. If both are missing, the
     * dominant swatch is used and the titles are forced to white.
     */
    fun applyPaletteColors(bmp: Bitmap) {
        Palette.Builder(bmp).generate().let { dw ->
            dw.getDominantColor(0)
            val primaryTarget = Target.DARK_MUTED
            dw.getSwatchForTarget(primaryTarget)?.let { cw ->
                cw.titleTextColor
                val bodyTextColor = cw.bodyTextColor
                artistTitle1?.setTextColor(bodyTextColor)
                onlineAlbumsTitle?.setTextColor(bodyTextColor)
                formatView?.setTextColor(bodyTextColor)
                sampleRateView?.setTextColor(bodyTextColor)
                bitrateView?.setTextColor(bodyTextColor)
                albumTitle?.setTextColor(bodyTextColor)
            }

            if (dw.getSwatchForTarget(primaryTarget) == null) {
                val fallbackTarget = Target.MUTED
                dw.getSwatchForTarget(fallbackTarget)?.let { cw ->
                    cw.titleTextColor
                    val titleTextColor = cw.titleTextColor
                    onlineAlbumsTitle?.setTextColor(titleTextColor)
                    formatView?.setTextColor(titleTextColor)
                    sampleRateView?.setTextColor(titleTextColor)
                    bitrateView?.setTextColor(titleTextColor)
                }

                dw.getSwatchForTarget(fallbackTarget)?.let { cw ->
                    cw.titleTextColor
                    val bodyTextColor = cw.bodyTextColor
                    artistTitle1?.setTextColor(bodyTextColor)
                    albumTitle?.setTextColor(bodyTextColor)
                    formatView?.setTextColor(bodyTextColor)
                    sampleRateView?.setTextColor(bodyTextColor)
                    bitrateView?.setTextColor(bodyTextColor)
                }
            }


            if (dw.getSwatchForTarget(Target.MUTED) == null && dw.getSwatchForTarget(primaryTarget) == null) {
                val dominant = dw.dominantSwatch
                dominant?.let { cw ->
                    cw.titleTextColor
                    val titleTextColor = cw.titleTextColor
                    onlineAlbumsTitle?.setTextColor(Color.WHITE)
                    formatView?.setTextColor(titleTextColor)
                    sampleRateView?.setTextColor(titleTextColor)
                    bitrateView?.setTextColor(titleTextColor)
                }
                dominant?.let { cw1 ->
                    cw1.a()
                    artistTitle1?.setTextColor(Color.WHITE)
                    albumTitle?.setTextColor(Color.WHITE)
                }
            }
        }

        // Second palette pass over the top 100 px strip of the artwork
        val bw = Bw0(bmp)
        bw.c = 3
        bw.f.clear()
        val width = bmp.width
        val scaled = bw.a
        if (scaled != null) {
            if (bw.g == null) {
                bw.g = Rect()
            }
            bw.g.set(0, 0, scaled.width, scaled.height)
            if (!bw.g.intersect(0, 0, width, 100)) {
                throw IllegalArgumentException("The given region must intersect with the Bitmap's dimensions.")
            }
        }
        val listener = ActionDispatcher(15, this)
        Aw0(bw, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, scaled)
    }

    var activityListener: ActivityCallbacks2? = null
    var alphaAnimator: ObjectAnimator? = null

    override fun E(context: Context) {
        super.E(context)
        // The host context must implement ActivityCallbacks2. Otherwise attaching fails with a
        // ClassCastException naming the context.
        activityListener = try {
            context as ActivityCallbacks2
        } catch (e: ClassCastException) {
            throw ClassCastException(
                StringUtils.concat(
                    context,
                    " must implement onSomeEventListener"
                )
            )
        }
    }

    var timerObservable: Co0? = null

    /**
     * Only one timer is ever created; later calls do nothing while timerObservable is set. It
     * ticks once per second and delivers on the Q8.a scheduler. The three counters start at 0 and
     * are shared by the tick consumer.
     */
    fun startProgressTimer() {
        if (timerObservable == null) {
            val intervalTimer = Co0.interval(1L, TimeUnit.SECONDS)
            val scheduler = Q8.a ?: throw NullPointerException("scheduler == null")
            val receiveOn = intervalTimer.observeOn(scheduler)
            val map = receiveOn.map(ActionDispatcher(10, PlayerBindingLambda(this, 0)))
            timerObservable = map
            val counterRef = cI0(0)
            val previousRef = cI0(0)
            val valueRef = cI0(0)
            map?.observeOn(scheduler)
                ?.doOnError(ActionDispatcher(11, SwitchFunction(5)))
                ?.subscribe(
                    ActionDispatcher(12, ProgressTickConsumer(this, previousRef, valueRef, counterRef)),
                    ActionDispatcher(13, SwitchFunction(6))
                )
        }
    }

    var wasPlaying = false

    fun setTrackImage(bitmap: Bitmap?) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("setTrackImage - ${currentTrack?.fileName}  ${currentTrack?.title}")
        songThumbnail.setImageBitmap(bitmap)
    }

    override fun G(childFragment: mS) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onAttach")
    }

    fun updatePlayingState() {
        val isPlaying = playerService?.player?.G1() ?: false
        // The bias is -2.1 while playing and 1.8 otherwise, and it is applied on the UI thread.
        val offset = if (isPlaying) -2.1f else 1.8f
        l()?.runOnUiThread(BiasUpdateRunnable(this, isPlaying, offset))
    }

    var spinnerContainer: MotionLayout? = null
    var bottomSheet: BottomSheetBehavior<*>? = null
    var playSlideAnimation: LottieAnimationView? = null
    var panelJob: XU0? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun J(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Portrait and landscape inflate different layouts, so views looked up with nullable types
        // may be absent in one of them.
        val layoutId =
            if (r().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                R.layout.panel_slide_motion
            } else {
                R.layout.player_slide_panel_land
            }

        mainView = inflater.inflate(layoutId, container, false)
        spinnerContainer = mainView.findViewById(R.id.spinner_container)

        songThumbnail = mainView.findViewById(R.id.songThumbnailImage)
        formatView = mainView.findViewById(R.id.format)
        bitrateView = mainView.findViewById(R.id.bitrate)
        sampleRateView = mainView.findViewById(R.id.sample_rate)
        lyricsView = mainView.findViewById(R.id.lyricsView)
        lyricsNotFound = mainView.findViewById(R.id.lyricsNotFound)
        lyricsButton = mainView.findViewById(R.id.lyricsButton)
        closeLyrics = mainView.findViewById(R.id.close_lyrics)
        playSlideAnimation = mainView.findViewById(R.id.btnPlaySlide1)
        alternView = mainView.findViewById(R.id.altern)
        albumArtView = mainView.findViewById<View>(R.id.imageView) as ShapeableImageView
        maskLayout = mainView.findViewById(R.id.mask)
        maskLayout?.isClickable = true
        maskLayout?.isFocusable = true

        alternView.setOnClickListener(PlayerClickListener(this, 0))

        val activity = l()
        val viewModel = if (activity != null) ViewModelProvider(activity).get(MenuActivityViewModel::class.java) else null
        // Requires an attached activity. Without one, the !! throws before any listener is set.
        sharedViewModel = viewModel!!
        lyricsView.movementMethod = ScrollingMovementMethod()
        closeLyrics.background = null
        closeLyrics.setOnClickListener(PlayerClickListener(this, 13))
        lyricsButton.setOnClickListener(PlayerClickListener(this, 14))
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("track from sharedviewmodel " + currentTrack?.title)
        // Restores the keys written in W. Bringing back last_track_id lets setTrackMeta keep
        // lyrics across recreation.
        if (savedInstanceState != null) {
            currentTrack = savedInstanceState.getSerializable("track") as FileViewModel?
            sharedViewModel.playerState = savedInstanceState.getInt("player_state")
            lastTrackId = savedInstanceState.getString("last_track_id")

            log.tag("PLayerFrag: ")
            log.d("track from savedInstanceState " + (savedInstanceState.getSerializable("track") as FileViewModel?))
        }
        if (sharedViewModel.wasPlaying != null) {
            wasPlaying = sharedViewModel.wasPlaying!!
        }

        if (sharedViewModel.playerService != null) {
            playerService = sharedViewModel.playerService
        }

        appDatabase = n()?.let { DatabaseProvider.getDatabase(it) }
        if (sharedViewModel.panelCallback != null) {
            panelCallback = sharedViewModel.panelCallback
        }

        log.tag("PLayerFrag: ")
        log.d("onCreateView")

        headerBackground = mainView.findViewById(R.id.player_header_bg)

        val playerHeader = mainView.findViewById<View>(R.id.player_head) as FrameLayout
        headerBackground?.setOnClickListener(ChangeToPlayActivity(this, 1))
        playerHeader.setOnClickListener(ChangeToPlayActivity(this, 2))


        val aboveContainer = mainView.findViewById<FrameLayout?>(R.id.abovecontainer)
        val addplaylist1 = mainView.findViewById<ImageView?>(R.id.add_playlist)
        addplaylist1?.setOnClickListener(PlayerClickListener(this, 1))
        val aboutButton = mainView.findViewById<ImageButton?>(R.id.about)
        aboutButton?.setOnClickListener(PlayerClickListener(this, 2))

        LinearLayoutManager(1)
        repeatButton = mainView.findViewById(R.id.repeatOne)

        randomButton = mainView.findViewById(R.id.randomButton)

        playerService?.player?.let { player1 ->
            player1.b2()
            if (player1.b0) {
                randomButton.setState(RandomState.ON)
                randomButton.invalidate()
            }
        }
        val shuffleRef = cI0(0)
        // The shuffle order is sized to the queue length at view creation; later queue changes do
        // not resize it here.
        shuffleRef.n = ShuffleOrder(PlayerService.trackQueue.size)

        randomButton.setOnClickListener(
            ViewClickHandler2(
                this,
                16,
                shuffleRef
            )
        )

        // a0 values 0, 1 and 2 map to OFF, REPEAT_ONE and ON. Any other value, or no player,
        // leaves the button's default state.
        if (playerService?.player?.let { it.b2(); it.a0 == 0 } == true) {
            repeatButton.setState(RepeatState.OFF)
        } else if (playerService?.player?.let { it.b2(); it.a0 == 1 } == true) {
            repeatButton.setState(RepeatState.REPEAT_ONE)
        } else if (playerService?.player?.let { it.b2(); it.a0 == 2 } == true) {
            repeatButton.setState(RepeatState.ON)
        }

        repeatButton.setFlashListener(RepeatFlashListener(this))
        repeatButton.setOnClickListener(RepeatClickListener())

        playPauseButton = mainView.findViewById<View>(R.id.small_playpause) as PlayPauseButton
        // Only frames 36 to 60 are played. A negative speed plays that range backward, showing the
        // opposite icon state.
        playSlideAnimation?.setMinAndMaxFrame(36, 60)

        playSlideAnimation?.setOnTouchListener(TouchFeedbackListener(2))

        playPauseButton?.setColor(Color.parseColor("#FFFF4081"))
        if (playerService?.player?.Y0() == true) {
            playPauseButton?.setPlayed(true)

            playPauseButton?.refreshState()
            playSlideAnimation?.setSpeed(-3.0f)
            playSlideAnimation?.playAnimation()
        } else {
            playPauseButton?.setPlayed(false)

            playPauseButton?.refreshState()
            playSlideAnimation?.setSpeed(3.0f)

            playSlideAnimation?.playAnimation()
        }
        playPauseButton?.setOnClickListener(PlayerClickListener(this, 3))
        playSlideAnimation?.setOnClickListener(PlayerClickListener(this, 4))

        playlistButton = mainView.findViewById(R.id.playlist_button)
        playlistButton.isClickable = true
        playlistButton.isFocusable = true
        playlistButton.translationZ = 100f
        playlistButton.setOnClickListener(PlayerClickListener(this, 5))
        nextAnimation = mainView.findViewById(R.id.nxtanim)
        prevAnimation = mainView.findViewById(R.id.prevAnim)
        smallNextButton = mainView.findViewById(R.id.btnSmallnext)
        smallPreviousButton = mainView.findViewById(R.id.btnSmallPrev)
        progressSeekBar = mainView.findViewById(R.id.songProgressBar)
        loadProgress = mainView.findViewById(R.id.loadprogress1)

        progressSeekBar?.setOnSeekBarChangeListener(SeekBarListener(this))
        songThumbnail.alpha = 0.0f

        songTitle = mainView.findViewById(R.id.songTitle)
        // A marquee only scrolls while the view is selected; a repeat limit of -1 repeats forever.
        songTitle?.ellipsize = TextUtils.TruncateAt.MARQUEE
        songTitle?.setHorizontallyScrolling(true)
        songTitle?.marqueeRepeatLimit = -1
        songTitle?.isFocusable = true
        songTitle?.isFocusableInTouchMode = true
        songTitle?.isSelected = true
        artistTitleView = mainView.findViewById(R.id.artistTitle)
        artistTitle1 = mainView.findViewById(R.id.artistTitle1)
        albumTitle = mainView.findViewById(R.id.albumTitle1)
        artistTitle1?.isSelected = true
        artistTitle1?.setOnClickListener(PlayerClickListener(this, 6))
        albumTitle?.isSelected = true
        albumTitle?.setOnClickListener(PlayerClickListener(this, 7))
        onlineAlbumsTitle = mainView.findViewById(R.id.title_online_albums)
        onlineAlbumsTitle?.isSelected = true
        totalDurationLabel = mainView.findViewById(R.id.songTotalDurationLabel)
        currentDurationLabel = mainView.findViewById(R.id.songCurrentDurationLabel)
        likeAnimation = mainView.findViewById(R.id.likeAnimationView)
        likeAnimation?.setMaxFrame(0)
        likeAnimation?.setOnClickListener(ChangeToPlayActivity(this, 0))
        val dislikeButton = mainView.findViewById<ImageButton?>(R.id.dislike)
        dislikeButton?.setOnClickListener(PlayerClickListener(this, 8))
        mainView.findViewById<View?>(R.id.bottom_sheet)?.let {
            bottomSheet = BottomSheetBehavior.from(it)
        }
        bottomSheet?.G(true)
        bottomSheet?.H(false)
        bottomSheet?.J = true
        bottomSheet?.let { sheet ->
            val sheetCallback = PanelSheetCallback(1, this)
            val callbacks = sheet.Y
            if (!callbacks.contains(sheetCallback)) {
                callbacks.add(sheetCallback)
            }
        }

        // BottomSheetBehavior state 5 is hidden and 3 is expanded.
        bottomSheet?.state = 5
        nextAnimation.setOnClickListener(PlayerClickListener(this, 9))
        smallNextButton.setOnClickListener(PlayerClickListener(this, 10))
        prevAnimation.setOnClickListener(PlayerClickListener(this, 11))
        smallPreviousButton.setOnClickListener(PlayerClickListener(this, 12))
        smallPreviousButton.isEnabled = true

        // Metadata is applied before the sheet state below, so the expanded branch shows a filled
        // thumbnail at alpha 1.
        setTrackMeta(null)
        log.tag("PlayerFrag: ")
        log.d("setting bottomsheetstate player_state = " + sharedViewModel.playerState)
        // A non-zero playerState expands the sheet once and is then reset to 0, so the next
        // recreation starts hidden unless W saves a new value.
        if (sharedViewModel.playerState == 0) {
            bottomSheet?.state = 5
            playlistButton.isEnabled = true

            smallNextButton.isClickable = false
            smallPreviousButton.isClickable = false
        } else {
            bottomSheet?.state = 3
            log.tag("Bottom half expand")
            log.d("")
            sharedViewModel.playerState = 0

            headerBackground?.visibility = View.VISIBLE
            headerBackground?.bringToFront()

            smallNextButton.isClickable = true
            smallPreviousButton.isClickable = true

            headerBackground?.alpha = 0.0f

            songThumbnail.alpha = 1.0f
        }
        // The fragment registers itself with the service only after every view is bound.
        playerService?.uiController = this

        return mainView
    }

    override fun K() {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onDestroy")
    }

    override fun M() {
        this.Z = true
        artSubscription?.let { dX0.a(it) }
        // The cached default-art bitmap is recycled here and cleared so applyAlbumArt builds it
        // again.
        albumArtBitmap?.recycle()
        albumArtBitmap = null
    }

    override fun O() {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onDetach")
    }

    override fun S() {
        this.Z = true
        sharedViewModel.wasPlaying = wasPlaying
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onPause")
    }

    override fun V() {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onResume")
        Handler(Looper.getMainLooper()).postDelayed(DelayedPlayerRunnable(this, 0), 300L)
    }

    override fun W(outState: Bundle) {
        outState.putSerializable("track", currentTrack)
        // Position is written only when the service reports one. B reads it back with getLong,
        // which yields 0 when the key is missing.
        playerService?.currentPosition?.let { outState.putLong("position", it.toLong()) }
        outState.putInt("player_state", sharedViewModel.playerState)
        outState.putString("last_track_id", lastTrackId)
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onSaveInstanceState")
        log.tag("PLayerFrag: ")
        log.d(currentTrack?.internalId.toString() + currentTrack?.title)
        log.tag("PLayerFrag: ")
        log.d(playerService?.currentPosition.toString())
    }

    override fun X() {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onStart")
    }

    override fun Y() {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onStop")
    }


    override fun Z(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onViewCreated")
    }

    override fun a0(savedInstanceState: Bundle?) {
        this.Z = true
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onViewStateRestored")
        // Keeps the MotionLayout progress in step with the sheet: collapsed (4) maps to 0 and
        // expanded (3) maps to 1.
        if (bottomSheet?.state == 4) {
            spinnerContainer?.setProgress(0.0f)
        }

        if (bottomSheet?.state == 3) {
            spinnerContainer?.setProgress(1.0f)
        }
    }

    fun toggleLikeState() {
        if (!likeToggled) {
            playerService?.isLiked = true
            likeAnimation!!.setMinAndMaxFrame(0, 30)
            likeAnimation!!.setSpeed(2.0f)
            likeAnimation!!.playAnimation()
            likeToggled = true
            // A negative internalId is handled on ioScope by LoadFileIdLambda instead of adding a
            // playlist item directly.
            if (currentTrack!!.internalId < 0) {
                CoroutineScope(Dispatchers.IO).launch(
                    ioScope,
                    block = LoadFileIdLambda(
                        this, null
                    )
                )
            } else {
                PlaylistStore.addItem(
                    PlayListitem(
                        2L, currentTrack!!.internalId,
                        currentTrack!!.link,
                        currentTrack!!.artist,
                        currentTrack!!.title
                    )
                )
                playerService?.restoreMediaSession()
            }
        } else {
            playerService?.isLiked = false
            likeAnimation!!.setMinAndMaxFrame(0, 30)

            // Unliking plays the same 0–30 frame range backward and faster than the like
            // animation.
            likeAnimation!!.setSpeed(-3.0f)
            likeAnimation!!.playAnimation()

            likeToggled = false
            val trackId = currentTrack!!.internalId
            val link = currentTrack?.link
            CoroutineScope(Dispatchers.IO).launch(
                FileBrowserFragment.dbContext,
                block = RemoveLikedTrackCoroutine(trackId, link, null)
            )
            playerService?.restoreMediaSession()
        }
    }

    fun hideLyrics() {
        lyricsActive = false
        lyricsView.text = ""
        maskLayout?.let { setViewVisibility(it, View.GONE) }
        setLyricsState(LyricsState.INACTIVE)
    }

    // Applies the visibility to the view in every constraint set of its MotionLayout parent
    fun setViewVisibility(view: View, visibility: Int) {
        val parent = view.parent as MotionLayout?
        if (parent != null) {
            val ids = parent.constraintSetIds
            if (ids != null) {
                for (id in ids) {
                    val set = parent.t(id)
                    if (set != null) {
                        set.i(view.id).c.b = visibility
                        set.b(parent)
                    }
                }
            }
        }
    }

    var likeToggled = false
    var headerBackground: LinearLayout? = null
    var songTitle: TextView? = null
    lateinit var currentDurationLabel: TextView
    var totalDurationLabel: TextView? = null
    var loadProgress: ProgressBar? = null
    var artistTitleView: TextView? = null
    var onlineAlbumsTitle: TextView? = null
    var artistTitle1: TextView? = null
    var albumTitle: TextView? = null
    var maskLayout: FrameLayout? = null

    var playerService: PlayerService? = null
    var progressSeekBar: SeekBar? = null
    var bitrateView: MaterialTextView? = null
    var sampleRateView: MaterialTextView? = null
    var formatView: MaterialTextView? = null
    var lastTrackId: String? = null
    var appDatabase: AppDatabase? = null
    var panelCallback: sc1? = null
    var stateFlag = false
    val intervalMs = 1000L

    companion object {

        @JvmField
        var currentTrack: FileViewModel? = null
        lateinit var randomButton: RandomButton


        @JvmStatic
        fun applyAlbumArt(pa: PlayerFragment, bitmap: Bitmap?) {
            if (!pa.y()) return
            if (bitmap == null) return
            pa.applyPaletteColors(bitmap)
            try {
                // Any artwork other than the default is blurred on every call. The default artwork
                // is blurred once and cached as a mutable ARGB_8888 copy, and later calls reuse
                // it.
                if (bitmap != PlayerService.defaultArtwork) {
                    val context = pa.l()?.applicationContext
                    // Blurs the artwork into the background image view
                    View(context!!).tag = "Ms"
                    val factor = Hj()
                    factor.c = 8
                    factor.d = 6
                    val view = pa.albumArtView
                    factor.a = bitmap.width
                    factor.b = bitmap.height
                    view!!.setImageDrawable(BitmapDrawable(context.resources, zm1.b0(view.context, bitmap, factor)))
                } else if (pa.albumArtBitmap == null) {
                    val context = pa.l()?.applicationContext
                    View(context!!).tag = "Ms"
                    val factor = Hj()
                    factor.c = 8
                    factor.d = 6
                    val view = pa.albumArtView
                    factor.a = bitmap.width
                    factor.b = bitmap.height
                    view!!.setImageDrawable(BitmapDrawable(context.resources, zm1.b0(view.context, bitmap, factor)))
                    pa.albumArtBitmap = pa.albumArtView?.drawable
                        ?.let { DrawableUtils.toBitmap(it) }
                        ?.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    pa.albumArtView?.setImageBitmap(pa.albumArtBitmap)
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun setViewBias(view: View, d: Float) {

            // The parent must be a MotionLayout; any other parent throws ClassCastException.
            val parent = view.parent as MotionLayout
            val ids = parent.constraintSetIds
            for (id in ids) {

                val set = parent.t(id)
                if (set != null) {
                    set.i(view.id).c.d = d
                    set.b(parent)
                }
            }
        }

    }

}
