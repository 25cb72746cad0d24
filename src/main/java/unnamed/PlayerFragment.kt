/*
 * Drives the player screen: onCreateView inflates a portrait or landscape layout, binds its views,
 * hands their clicks to numbered PlayerControlsClickListener and related listeners, and sets the
 * shuffle, repeat and play/pause controls from the PlayerService player taken from the activity's
 * MenuActivityViewModel. setTrackMeta is the central refresh for the companion's currentTrack. It
 * resets lyrics when the file id differs from lastTrackId, fills the format and bit-rate labels,
 * and loads artwork through Glide into songThumbnail. It then either watches the track's Files row
 * through Room or writes title, artist and album itself. Lyrics go from startLyricsTimer through
 * setLyricsState(LOADING) to showLyrics or showNoLyrics, which end in ACTIVE or INACTIVE. A
 * one-second Rx timer is started by refreshLyricsView and ended by stopProgressTimer;
 * onDestroyView ends it together with the Room subscription.
 */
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
import app.beer.lrc.view.FLrcView
import app.beer.lrc.view.LrcLineView
import app.beer.model.Lyrics
import org.jaudiotagger.audio.AudioHeader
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
import android.support.v4.media.session.MediaControllerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.common.Player
import androidx.room.rxjava3.RxRoom
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.MaterialShapeDrawable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.Disposable
import jp.wasabeef.blurry.Blurry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * The host activity must implement ActivityListener, or onAttach throws. Most state crosses
 * recreation through MenuActivityViewModel, the saved Bundle and the companion's currentTrack, not
 * through the instance.
 */
class PlayerFragment : Fragment() {

    lateinit var lyricsView: TextView
    /**
     * Nullable, unlike the lateinit views beside it, because it is looked up with findViewById.
     * The other three use requireViewById and fail at once if the layout lacks them.
     */
    @JvmField var lyricsNotFound: TextView? = null
    lateinit var closeLyrics: ImageButton
    lateinit var lyricsButton: ImageButton
    /**
     * The lyrics panel is open (PlayerControlsClickListener) or loading; the progress timer then scrolls lrcView.
     * lyricsActive is its other name: a track change and "no lyrics" close it, so the next tap opens it again.
     */
    @JvmField var lyricsShown = false
    var lyricsActive get() = lyricsShown; set(value) { lyricsShown = value }
    /** Set while the seek bar is dragged, so the progress timer leaves it alone. */
    @JvmField var playingFlag = false
    /** The queue panel is open. */
    @JvmField var transitionDone = false
    /**
     * Draws the parsed synced lines. showLyrics sets its lines, and setTrackMeta clears them when
     * the file id changes.
     */
    lateinit var lrcView: FLrcView
    /**
     * Gets the same parsed lyrics as lrcView in showLyrics. On a track change setTrackMeta nulls
     * them and calls rebuild and invalidate.
     */
    lateinit var lrcLineView: LrcLineView
    /**
     * The running lyrics load from startLyricsTimer. setTrackMeta cancels it when the track
     * changes, and showLyrics also drops an answer whose key no longer matches.
     */
    var lyricsJob: Job? = null
    lateinit var songThumbnail: ShapeableImageView
    /**
     * Exception handler handed to each launch in this class, so an exception thrown inside an IO
     * coroutine is logged under the PlayerFrag tag instead of reaching the thread's default
     * handler.
     */
    val ioScope = CoroutineExceptionHandler { _, e -> Timber.tag("PlayerFrag").e(e) }
    var frameCount: Int = 0
    lateinit var repeatButton: RepeatButton
    @JvmField var playPauseButton: PlayPauseButton? = null
    @JvmField var albumArtView: ShapeableImageView? = null
    /**
     * Mutable copy of the blurred default artwork, made once by applyAlbumArt and reused for later
     * tracks that also use the default. onDestroyView recycles it and sets it back to null.
     */
    var albumArtBitmap: Bitmap? = null

    /**
     * Runs action only while the fragment is added, has a view, is at least CREATED and is not
     * detached; any failed check returns silently. An IllegalStateException from action is logged
     * and swallowed, while other exceptions still propagate to the caller.
     */
    fun runIfResumed(action: () -> Unit) {
        if (!isAdded) return
        if (view == null) return
        if (lifecycle.currentState < Lifecycle.State.CREATED) return
        if (isDetached) return

        try {
            action()
        } catch (e: IllegalStateException) {
            // Timber's tag applies to the next log call only, so the tag is set just before e.
            val log = Timber.Forest
            log.tag("PlayerFrag")
            log.e(e, "Failed to execute view action safely")
        }
    }

    /**
     * Runs after onCreateView, which has already read the same track key. The saved position is
     * only logged here and is never sent to the player.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            currentTrack = savedInstanceState.getSerializable("track") as FileViewModel?
            val position = savedInstanceState.getLong("position")
            val log = Timber.Forest
            log.tag("PLayerFrag: ")
            log.d("onActivityCreated")
            log.tag("PLayerFrag: ")
            log.d(currentTrack?.fId.toString() + currentTrack?.mTitle)
            log.tag("PLayerFrag: ")
            log.d(position.toString())
        }
    }

    /**
     * Drops a bit rate computed for a track that is no longer current. With a currentTrack fId of
     * 7, a late call with trackId 5 changes nothing.
     */
    fun updateBitrate(trackId: Int, bitrate: String) {
        if (currentTrack?.fId != trackId) return
        bitrateView?.visibility = View.VISIBLE
        bitrateView?.text = bitrate
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("setBitRate - ${currentTrack?.mTitle}  $bitrate")
    }

    /**
     * Sets the lyrics button's three looks. LOADING pulses its alpha from 1 to 0.3 to 1 every 800
     * ms, reversing forever, and disables it so a second tap can't start another load. ACTIVE
     * tints it lightblue and INACTIVE clears the tint; both stop the pulse, restore full alpha,
     * re-enable the button and set lyricsActive. Returns early when detached, since ACTIVE calls
     * requireContext.
     */
    fun setLyricsState(state: LyricsState) {
        if (!isAdded || context == null) return
        when (state) {
            LyricsState.LOADING -> {
                val animator = alphaAnimator
                // One animator is built and kept in alphaAnimator. Repeated LOADING calls restart
                // it only if it has stopped, so pulses never stack.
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
                lyricsButton.isEnabled = false
            }

            LyricsState.ACTIVE -> {
                alphaAnimator?.cancel()
                // Nulled after cancel, so the next LOADING builds a fresh animator.
                alphaAnimator = null
                lyricsButton.alpha = 1.0f
                val activeColor = requireContext().getColor(R.color.lightblue)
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


    /**
     * Refreshes the screen for currentTrack. n is artwork already in hand; when it is null, the
     * art is chosen from the track's link, cloud id or MediaStore. Order matters: the lyrics reset
     * compares against lastTrackId before it is overwritten, and the Room branch returns before
     * the direct title writes at the end.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale", "WrongThread")
    fun setTrackMeta(n: Bitmap? = null) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("settrackmeta - ${currentTrack?.file_name}  ${currentTrack?.mTitle}")
        if (!isAdded) return

        // Lyrics are reset only when a previous id exists and differs. With lastTrackId "a" and
        // current "b" they are reset. A null lastTrackId (first call, or after a reset) keeps
        // them, as does the same id again, so a recreated fragment with lastTrackId restored from
        // the bundle does not clear them.
        val restoredFlag = lastTrackId == null
        val isLyricsClose: Boolean = currentTrack?.file_id == lastTrackId

        if (!restoredFlag && !isLyricsClose) {
            setLyricsState(LyricsState.INACTIVE)
            lyricsView.text = ""
            // Every lyrics surface is cleared and the pending load cancelled, so nothing from the
            // old track stays on screen or arrives late.
            lrcView.lines = null
            lrcLineView.lyrics = null
            lrcLineView.rebuild()
            lrcLineView.invalidate()
            lyricsActive = false
            lastTrackId = null
            lyricsJob?.cancel(null)
            maskLayout?.post(HideViewRunnable(this, 0))
        }

        // A 300 ms ChangeBounds begun on spinner_container animates the size and position changes
        // caused by the text and visibility updates below.
        val combinedTransition = TransitionSet()
        combinedTransition.addTransition(ChangeBounds())
        combinedTransition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        combinedTransition.setDuration(300L)
        ChangeBounds().duration = 300L
        Fade(Fade.IN or Fade.OUT).duration = 500L
        val transitionSet = TransitionSet()
        transitionSet.addTransition(combinedTransition)

        val spinnerGroup: ViewGroup? = this.view?.findViewById(R.id.spinner_container)
        if (spinnerGroup != null) {
            TransitionManager.beginDelayedTransition(spinnerGroup, transitionSet)
            val thumbnailParent = songThumbnail.parent as ViewGroup
        }

        // Recorded before any early return, so the next call compares against this track even when
        // the Room branch below is taken.
        lastTrackId = currentTrack?.file_id
        val trackUrl = currentTrack?.play_url
        val cloudId = currentTrack?.mCloudId
        val trackArt = currentTrack?.thumbnailimage_link
        val DEVICE_TYPE = CloudIds.DEVICE
        val ioScope = ioScope

        // Tracks not marked DEVICE, including those with no cloud id, get their bit rate from
        // stored values. DEVICE tracks blank the three labels, keep them visible, and read the
        // file on the IO dispatcher.
        if (cloudId == null || cloudId != DEVICE_TYPE) {
            val track = currentTrack
            // A missing or zero duration hides the bit rate, since the duration is the divisor
            // below.
            if (track?.mDurationMs != null && track.mDurationMs != 0L) {
                bitrateView?.visibility = View.VISIBLE
                // "RANGE" tracks carry a ready bitrate string, which is shown as is.
                if (currentTrack?.file_mimeType == "RANGE") {
                    bitrateView?.text = currentTrack?.bitrate
                } else if (currentTrack?.size != null && currentTrack?.size != 0L) {
                    bitrateView?.let { view ->
                        val bits = currentTrack?.size?.let { it * 8 } ?: 0L
                        val durationSeconds = currentTrack?.mDurationMs!! / 1000L
                        // A duration under 1000 ms passes the zero check above but truncates to 0
                        // seconds, so the label is hidden instead of dividing by zero.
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

            // Format and sample rate come from the shared view model only when it has text;
            // otherwise the labels keep whatever they last showed.
            sharedViewModel.formatText?.let { formatView?.text = it }
            sharedViewModel.sampleRateText?.let { sampleRateView?.text = it }
        } else {
            formatView?.text = ""
            bitrateView?.text = ""
            sampleRateView?.text = ""
            formatView?.visibility = View.VISIBLE
            bitrateView?.visibility = View.VISIBLE
            sampleRateView?.visibility = View.VISIBLE
            // readSongFile runs off the main thread. The labels are already blank and visible when
            // it starts.
            CoroutineScope(Dispatchers.IO).launch(ioScope) { readSongFile() }
        }

        // Holder shared with the ThumbnailLoadListeners below. It holds n when artwork was passed
        // in and starts empty otherwise.
        val bitmapRef = Ref.ObjectRef<Any?>()

        // Posted on the main looper to run 300 ms later, the same length as the bounds transition
        // begun above.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPlayerRunnable(this, 1), 300L)
        // DiskCacheStrategy.NONE, used for every artwork request below.
        val colors = DiskCacheStrategy.NONE
        // Source order when n is null: first the track's thumbnail link, with ArtLoadListener for
        // ONLINE tracks and ThumbnailLoadListener otherwise. Next comes the bundled alb3 drawable
        // for non-DEVICE tracks without a link, and last MediaStore album art for DEVICE tracks.
        // Each request loads into songThumbnail and falls back to alb3 on error.
        if (n == null) {
            val track = currentTrack
            if (track?.thumbnailimage_link != null) {
                val trackCloudId = track.mCloudId
                if (trackCloudId != null && trackCloudId == CloudIds.ONLINE) {
                    val baseContext = activity?.baseContext
                    if (baseContext != null) {
                        val request = Glide.with(baseContext)
                                .asBitmap()
                                .load(trackArt)
                                .error(R.drawable.alb3)
                                .skipMemoryCache(false)
                            .diskCacheStrategy(colors)
                            .transition(BitmapTransitionOptions.withCrossFade(300))
                            .listener(ArtLoadListener(3, this))
                        request.into(songThumbnail)
                    }
                } else {
                    val baseContext = activity?.baseContext
                    Glide.with(baseContext!!).asBitmap()
                        .load(currentTrack!!.thumbnailimage_link)
                        .error(R.drawable.alb3)
                        .skipMemoryCache(false)
                        .transition(BitmapTransitionOptions.withCrossFade(300))
                        .diskCacheStrategy(colors)
                        .listener(ThumbnailLoadListener(bitmapRef, this, 1))
                        .into(songThumbnail)
                }
            } else if (cloudId == null || cloudId != DEVICE_TYPE) {
                val baseContext = activity?.baseContext
                Glide.with(baseContext!!).asBitmap()
                    .load(R.drawable.alb3)
                    .error(R.drawable.alb3)
                    .skipMemoryCache(false)
                    .transition(BitmapTransitionOptions.withCrossFade(200))
                    .diskCacheStrategy(colors)
                    .listener(ThumbnailLoadListener(bitmapRef, this, 3))
                    .into(songThumbnail)
            } else {
                val album_art_uri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), trackUrl)
                val baseContext = activity?.baseContext!!
                Glide.with(baseContext)
                    .asBitmap()
                    .placeholder(R.drawable.alb3)
                    .load(album_art_uri)
                    .error(R.drawable.alb3)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(colors)
                    .listener(ThumbnailLoadListener(bitmapRef, this, 2))
                    .transition(BitmapTransitionOptions.withCrossFade(300))
                    .into(songThumbnail)
            }
        } else {
            // The given bitmap is loaded only for tracks not marked ONLINE. For ONLINE tracks
            // bitmapRef holds it, but songThumbnail is not touched here.
            bitmapRef.element = n
            if (cloudId == null || cloudId != CloudIds.ONLINE) {
                val baseContext = activity?.baseContext
                Glide.with(baseContext!!).asBitmap()
                    .load(bitmapRef.element as Bitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .error(R.drawable.alb3)
                    .skipMemoryCache(false)
                    .transition(BitmapTransitionOptions.withCrossFade(200))
                    .diskCacheStrategy(colors)
                    .listener(ThumbnailLoadListener(bitmapRef, this, 0))
                    .into(songThumbnail)
            }
        }

        // Gives albumArtView a background in its own shape, filled with the theme's colorSurface,
        // so any area its image leaves uncovered shows that colour inside the same outline.
        // Without a shape model the background is removed.
        val outlineProvider = albumArtView?.shapeAppearanceModel
        val handle = if (outlineProvider != null) {
            val background = MaterialShapeDrawable(outlineProvider)
            val outValue = TypedValue()
            requireContext().theme.resolveAttribute(com.google.android.material.R.attr.colorSurface, outValue, true)
            background.fillColor = ColorStateList.valueOf(outValue.data)
            background
        } else {
            null
        }

        albumArtView?.background = handle
        // MULTIPLY by grey 123 scales each channel to 123/255, about 48%, so white art draws as
        // (123,123,123), darkening the art behind the text.
        albumArtView?.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY)
        // The palette runs on whatever albumArtView draws now. The Glide requests above load into
        // songThumbnail, not this view, and applyAlbumArt runs the palette again for the bitmap it
        // is given.
        albumArtView?.drawable?.let { it.toBitmap() }?.let { bitmap ->
            applyPaletteColors(bitmap)
        }

        // The previous Files-row subscription is ended before new loads start, so an earlier
        // track's row can't rebind the screen.
        val previousSubscription = artSubscription
        if (previousSubscription != null && !previousSubscription.isDisposed) {
            previousSubscription.dispose()
        }
        CoroutineScope(Dispatchers.IO).launch(ioScope) { loadTrackFiles(this@PlayerFragment) }

        // A track with mIsUpdated false is watched in Room and the method returns, so the direct
        // text writes at the end never run on this path. A null or true value falls through to
        // them.
        if (currentTrack?.mIsUpdated == false) {
            // Throws if appDatabase is still null. onCreateView sets it from the context before
            // its own setTrackMeta call.
            val album1 = this.appDatabase!!.albumDao()

            if (album1 != null) {
                val trackId = currentTrack!!.fId

                // Observes the Files row of the current track and delivers it on the main thread
                val _statement = "SELECT * FROM Files WHERE Files.fId = ?"

                val _tableNames: Array<String> = arrayOf("Files")

                val _callable = { album1.getFileById(trackId) }
                val _db = album1.database
                // The query is subscribed and unsubscribed on the database's own executor. Results
                // are moved to the main-thread scheduler before the subscriber sees them.
                val mainScheduler = AndroidSchedulers.mainThread()
                // RxRoom's Flowable queries on subscribe and again whenever the Files table
                // changes, so any write to Files delivers the row anew.
                val _getObservable = RxRoom.createFlowable(_db, false, _tableNames, _callable).observeOn(mainScheduler)

                val subscriber = _getObservable.subscribe { PlayerBindingLambda(this, 1).invoke(it) }
                // Kept so that the next setTrackMeta, or onDestroyView, disposes it.
                artSubscription = subscriber
            } else {
                artSubscription = null
            }
            return
        }

        // Disposed here too, so a track that no longer needs watching stops getting row updates.
        val currentSubscription = artSubscription
        if (currentSubscription != null && !currentSubscription.isDisposed) {
            currentSubscription.dispose()
        }
        artistTitleView?.text = currentTrack?.mArtist
        artistTitle1?.text = currentTrack?.mArtist
        albumTitle?.text = currentTrack?.mAlbum
        totalDurationLabel?.text = currentTrack?.mDurationString
        val title = currentTrack?.mTitle
        // A track without a title shows its file name in both title views.
        if (title == null) {
            songTitle?.text = currentTrack?.file_name
            onlineAlbumsTitle?.text = currentTrack?.file_name
        } else {
            songTitle?.text = currentTrack?.mTitle
            onlineAlbumsTitle?.text = currentTrack?.mTitle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onSaveInstanceState")
    }

    var likeAnimation: LottieAnimationView? = null
    /**
     * Activity-scoped, so it outlives this fragment. It carries wasPlaying, playerService,
     * panelCallback, playerState and the format and sample-rate texts across recreation.
     */
    lateinit var sharedViewModel: MenuActivityViewModel
    lateinit var mainView: View
    var artSubscription: Disposable? = null
    lateinit var alternView: LottieAnimationView
    lateinit var playlistButton: ImageView
    lateinit var nextAnimation: LottieAnimationView

    /**
     * Colours the text over the artwork in one synchronous pass with a fallback chain. It uses the
     * DARK_MUTED swatch's body colour, else the MUTED title and body colours, else the dominant
     * swatch with white for the artist, album and online-albums titles. The format, bit-rate and
     * sample-rate labels are then set to black, whatever the chain chose. A second, asynchronous
     * palette over the top strip colours the mini-player header.
     */
    fun applyPaletteColors(bmp: Bitmap) {
        Palette.Builder(bmp).generate().let { dw ->
            dw.getDominantColor(0)
            // With a DARK_MUTED swatch only its body text colour is used. The MUTED and dominant
            // branches below are skipped, because each checks that this swatch is missing.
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

            // MUTED fallback: the title colour goes to onlineAlbumsTitle and the body colour to
            // artist and album. The format labels receive both in turn and end on the body colour
            // before being set to black.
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


            // When neither swatch is found, the titles turn white and the format labels take the
            // dominant swatch's title colour.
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
                    cw1.titleTextColor
                    artistTitle1?.setTextColor(Color.WHITE)
                    albumTitle?.setTextColor(Color.WHITE)
                }
            }
        }
        // The format line lies on the layout's light strip (#80FFFFFF over the darkened art), where black reads on any art.
        listOf(formatView, bitrateView, sampleRateView).forEach { it?.setTextColor(Color.BLACK) }

        // Second palette pass over the top 100 px strip of the artwork
        val bw = Palette.Builder(bmp)
        // Limits the strip's palette to 3 colours. clearFilters drops Palette's default filter,
        // which would otherwise exclude near-black and near-white colours.
        bw.maximumColorCount(3)
        bw.clearFilters()
        val width = bmp.width
        // Only the top 100 px rows are sampled; for 500 by 500 art that is the top fifth.
        bw.setRegion(0, 0, width, 100)
        // The mini player's head takes the strip's dominant colour; its title and artist take that swatch's body text
        // colour made opaque (at the swatch's alpha the drawn text falls just short of 4.5:1).
        val listener = Palette.PaletteAsyncListener { p ->
            p?.let { headerBackground?.setBackgroundColor(it.getDominantColor(0)) }
            p?.dominantSwatch?.let { val text = ColorUtils.setAlphaComponent(it.bodyTextColor, 255); songTitle?.setTextColor(text); artistTitleView?.setTextColor(text) }
        }
        // Generates in the background and calls the listener when done, so the header colours
        // change after this method has returned.
        bw.generate(listener)
    }

    @JvmField var activityListener: ActivityListener? = null
    var alphaAnimator: ObjectAnimator? = null

    /**
     * Fails fast with a ClassCastException when the host context does not implement
     * ActivityListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() +
                    " must implement onSomeEventListener"

            )
        }
    }

    /**
     * Non-null while a timer chain exists. startProgressTimer uses it as the guard, and
     * stopProgressTimer nulls it.
     */
    var timerObservable: Observable<Long>? = null

    /**
     * Only one timer is ever created; later calls do nothing while timerObservable is set. It
     * ticks once per second and delivers on the AndroidSchedulers.mainThread() scheduler. The three
     * counters start at 0 and are shared by the tick consumer.
     */
    fun startProgressTimer() {
        if (timerObservable == null) {
            // takeUntil ends the interval as soon as timerStop emits. That emission is the only
            // way the chain ends, since the Disposable returned by subscribe is not kept.
            val intervalTimer = Observable.interval(1L, TimeUnit.SECONDS).takeUntil(timerStop)
            val scheduler = AndroidSchedulers.mainThread()
            val receiveOn = intervalTimer.observeOn(scheduler)
            // Each tick passes through ActionDispatcher(10, PlayerBindingLambda) before it reaches
            // the subscriber.
            val map = receiveOn.map(ActionDispatcher(10, PlayerBindingLambda(this, 0)))
            timerObservable = map
            // The three holders are created once per timer and handed to PlaybackProgressUpdater,
            // so their values carry from one tick to the next.
            val counterRef = Ref.ObjectRef<Any?>()
            val previousRef = Ref.ObjectRef<Any?>()
            val valueRef = Ref.ObjectRef<Any?>()
            // doOnError and the error consumer both go through ActionDispatcher, so a failing tick
            // ends this timer without an unhandled Rx error. A new timer needs timerObservable to
            // be null again.
            map?.observeOn(scheduler)
                ?.doOnError(ActionDispatcher(11, SwitchFunction(5)))
                ?.subscribe(
                    ActionDispatcher(12, PlaybackProgressUpdater(this, previousRef, valueRef, counterRef)),
                    ActionDispatcher(13, SwitchFunction(6))
                )
        }
    }

    /**
     * Copied into the shared view model in onPause and read back in onCreateView, so the value
     * survives recreation.
     */
    @JvmField var wasPlaying = false
    /** PlayerServiceListener's name for wasPlaying: it follows the player's isPlaying. */
    var autoScrollEnabled get() = wasPlaying; set(value) { wasPlaying = value }
    fun showTrackProgress() { loadProgress?.visibility = View.VISIBLE }
    /**
     * INVISIBLE keeps the bar's layout space, so hiding it doesn't shift neighbouring views.
     */
    fun hideTrackProgress() { loadProgress?.visibility = View.INVISIBLE }

    /**
     * When play is asked for or stopped, and after the player moved to another item: the screen shows the service's
     * current track (setTrackMeta resets the lyrics), and its progress timer runs.
     */
    fun refreshLyricsView() {
        // Keeps the fragment's own track when the service has none.
        currentTrack = PlayerService.currentTrack ?: currentTrack
        setTrackMeta()
        // Skipped while there is no view; startProgressTimer itself ignores the call while a timer
        // exists.
        if (view != null) startProgressTimer()
    }

    /** Ends the progress timer (PlayerService.stateHolder); the next refreshLyricsView starts a new one. */
    private val timerStop = PublishSubject.create<Unit>()
    /**
     * timerObservable is cleared before the emission, so the next startProgressTimer builds a new
     * chain; onNext ends the running one through takeUntil. With no timer running, the emission
     * has no effect.
     */
    fun stopProgressTimer() { timerObservable = null; timerStop.onNext(Unit) }

    /**
     * Sets the bitmap directly, without Glide's cross-fade or any listener.
     */
    fun setTrackImage(bitmap: Bitmap?) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("setTrackImage - ${currentTrack?.file_name}  ${currentTrack?.mTitle}")
        songThumbnail.setImageBitmap(bitmap)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onAttach")
    }

    /**
     * No service or player counts as paused. The offset is -2.1 while playing and 1.8 otherwise.
     * BiasUpdateRunnable gets both on the UI thread, and nothing runs when there is no activity.
     */
    fun updatePlayingState() {
        val isPlaying = playerService?.player?.isPlaying ?: false
        val offset = if (isPlaying) -2.1f else 1.8f
        activity?.runOnUiThread(BiasUpdateRunnable(this, isPlaying, offset))
    }

    @JvmField var spinnerContainer: MotionLayout? = null
    @JvmField var bottomSheet: BottomSheetBehavior<*>? = null
    @JvmField var playSlideAnimation: LottieAnimationView? = null
    var panelJob: Job? = null

    /**
     * Binds the view in a fixed order. Views come first, then shared view-model state, then bundle
     * values that override it, then the controls that read playerService. setTrackMeta comes last,
     * since it writes into views bound above. playerState then decides whether the sheet starts
     * collapsed or expanded.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Portrait and landscape use different layouts, so every lookup below must find its id in
        // both. requireViewById and the non-null casts throw when one is missing.
        val layoutId =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                R.layout.panel_slide_motion
            } else {
                R.layout.player_slide_panel_land
            }

        mainView = inflater.inflate(layoutId, container, false)
        spinnerContainer = mainView.findViewById(R.id.spinner_container)

        songThumbnail = mainView.requireViewById(R.id.songThumbnailImage)
        formatView = mainView.findViewById(R.id.format)
        bitrateView = mainView.findViewById(R.id.bitrate)
        sampleRateView = mainView.findViewById(R.id.sample_rate)
        lyricsView = mainView.requireViewById(R.id.lyricsView)
        lrcView = mainView.requireViewById(R.id.lrcView)
        lrcLineView = mainView.requireViewById(R.id.lrcLineView)
        lyricsNotFound = mainView.findViewById(R.id.lyricsNotFound)
        lyricsButton = mainView.requireViewById(R.id.lyricsButton)
        closeLyrics = mainView.requireViewById(R.id.close_lyrics)
        playSlideAnimation = mainView.findViewById(R.id.btnPlaySlide1)
        alternView = mainView.requireViewById(R.id.altern)
        albumArtView = mainView.findViewById<View>(R.id.imageView) as ShapeableImageView
        maskLayout = mainView.findViewById(R.id.mask)
        // A clickable mask consumes taps, so touches on the lyrics overlay don't reach the
        // controls beneath it.
        maskLayout?.isClickable = true
        maskLayout?.isFocusable = true

        alternView.setOnClickListener(PlayerControlsClickListener(this, 15))

        val activity = activity
        val viewModel = if (activity != null) ViewModelProvider(activity).get(MenuActivityViewModel::class.java) else null
        // Throws if there is no activity; everything below reads from this view model.
        sharedViewModel = viewModel!!
        lyricsView.movementMethod = ScrollingMovementMethod()
        closeLyrics.background = null
        closeLyrics.setOnClickListener(PlayerControlsClickListener(this, 0))
        lyricsButton.setOnClickListener(PlayerControlsClickListener(this, 1))
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("track from sharedviewmodel " + currentTrack?.mTitle)
        // Bundle values override the shared ones: currentTrack, playerState and lastTrackId.
        // Restoring lastTrackId means setTrackMeta below sees the same file id and skips its
        // lyrics reset.
        if (savedInstanceState != null) {
            currentTrack = savedInstanceState.getSerializable("track") as FileViewModel?
            sharedViewModel.playerState = savedInstanceState.getInt("player_state")
            lastTrackId = savedInstanceState.getString("last_track_id")

            log.tag("PLayerFrag: ")
            log.d("track from savedInstanceState " + (savedInstanceState.getSerializable("track") as FileViewModel?))
        }
        // Only a stored value overrides the field; with none, wasPlaying keeps its current value.
        if (sharedViewModel.wasPlaying != null) {
            wasPlaying = sharedViewModel.wasPlaying!!
        }

        // With no service in the view model, playerService stays as it was, and the player-based
        // setup below is skipped through safe calls.
        if (sharedViewModel.playerService != null) {
            playerService = sharedViewModel.playerService
        }

        // appDatabase must be set before setTrackMeta, whose Room branch dereferences it.
        appDatabase = context?.let { DatabaseProvider.getDatabase(it) }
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
        addplaylist1?.setOnClickListener(PlayerControlsClickListener(this, 2))
        val aboutButton = mainView.findViewById<ImageButton?>(R.id.about)
        aboutButton?.setOnClickListener(PlayerControlsClickListener(this, 3))

        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        repeatButton = mainView.requireViewById(R.id.repeatOne)

        randomButton = mainView.requireViewById(R.id.randomButton)

        // Only shuffle-on is pushed to the button; with shuffle off it keeps its default look.
        playerService?.player?.let { player1 ->
            if (player1.shuffleModeEnabled) {
                randomButton.setState(RandomPlay.ON)
                randomButton.invalidate()
            }
        }
        val shuffleRef = Ref.ObjectRef<Any?>()
        shuffleRef.element = ShuffleOrder.DefaultShuffleOrder(PlayerService.trackQueue.size)

        // The click only asks the service to toggle shuffle; the button's look is not changed
        // here.
        randomButton.setOnClickListener(
            View.OnClickListener { playerService?.toggleShuffle() }
        )

        // Repeat modes off, one and all map to OFF, ON and INIT. Any other value, or no player,
        // leaves the button's default state.
        if (playerService?.player?.let { it.repeatMode == Player.REPEAT_MODE_OFF } == true) {
            repeatButton.setState(RepeatState.OFF)
        } else if (playerService?.player?.let { it.repeatMode == Player.REPEAT_MODE_ONE } == true) {
            repeatButton.setState(RepeatState.ON)
        } else if (playerService?.player?.let { it.repeatMode == Player.REPEAT_MODE_ALL } == true) {
            repeatButton.setState(RepeatState.INIT)
        }

        repeatButton.setFlashListener(RepeatFlashListener(this))
        repeatButton.setOnClickListener(RepeatClickListener())

        playPauseButton = mainView.findViewById<View>(R.id.small_playpause) as PlayPauseButton
        // The slide animation is limited to frames 36 to 60. A negative speed plays that range
        // backwards, so -3 and 3 run the same frames in opposite directions at three times normal
        // speed.
        playSlideAnimation?.setMinAndMaxFrame(36, 60)

        playSlideAnimation?.setOnTouchListener(TouchFeedbackListener(2))

        playPauseButton?.color = Color.parseColor("#FFFF4081")
        // Uses playWhenReady rather than isPlaying, so a track still buffering with play requested
        // starts in the playing state.
        if (playerService?.player?.playWhenReady == true) {
            // The play/pause toggle starts from the player's state (PlayerEventHandler keeps it in step later).
            wasPlaying = true
            playPauseButton?.played = true

            playPauseButton?.animateToggle()
            playSlideAnimation?.setSpeed(-3.0f)
            playSlideAnimation?.playAnimation()
        } else {
            playPauseButton?.played = false

            playPauseButton?.animateToggle()
            playSlideAnimation?.setSpeed(3.0f)

            playSlideAnimation?.playAnimation()
        }
        playPauseButton?.setOnClickListener(PlayerControlsClickListener(this, 4))
        playSlideAnimation?.setOnClickListener(PlayerControlsClickListener(this, 5))

        playlistButton = mainView.requireViewById(R.id.playlist_button)
        playlistButton.isClickable = true
        playlistButton.isFocusable = true
        // translationZ 100 draws the button above its siblings.
        playlistButton.translationZ = 100f
        playlistButton.setOnClickListener(PlayerControlsClickListener(this, 7))
        nextAnimation = mainView.requireViewById(R.id.nxtanim)
        prevAnimation = mainView.requireViewById(R.id.prevAnim)
        smallNextButton = mainView.requireViewById(R.id.btnSmallnext)
        smallPreviousButton = mainView.requireViewById(R.id.btnSmallPrev)
        progressSeekBar = mainView.findViewById(R.id.songProgressBar)
        loadProgress = mainView.findViewById(R.id.loadprogress1)

        progressSeekBar?.setOnSeekBarChangeListener(SeekBarListener(this))
        // Starts invisible. Only the expanded branch below sets alpha to 1, so a collapsed start
        // leaves it at 0.
        songThumbnail.alpha = 0.0f

        songTitle = mainView.findViewById(R.id.songTitle)
        songTitle?.ellipsize = TextUtils.TruncateAt.MARQUEE
        songTitle?.setHorizontallyScrolling(true)
        songTitle?.marqueeRepeatLimit = -1
        songTitle?.isFocusable = true
        songTitle?.isFocusableInTouchMode = true
        // isSelected lets the marquee scroll without focus, and the repeat limit of -1 makes it
        // loop without end.
        songTitle?.isSelected = true
        artistTitleView = mainView.findViewById(R.id.artistTitle)
        artistTitle1 = mainView.findViewById(R.id.artistTitle1)
        albumTitle = mainView.findViewById(R.id.albumTitle1)
        artistTitle1?.isSelected = true
        artistTitle1?.setOnClickListener(PlayerControlsClickListener(this, 8))
        albumTitle?.isSelected = true
        albumTitle?.setOnClickListener(PlayerControlsClickListener(this, 9))
        onlineAlbumsTitle = mainView.findViewById(R.id.title_online_albums)
        onlineAlbumsTitle?.isSelected = true
        totalDurationLabel = mainView.findViewById(R.id.songTotalDurationLabel)
        currentDurationLabel = mainView.requireViewById(R.id.songCurrentDurationLabel)
        likeAnimation = mainView.findViewById(R.id.likeAnimationView)
        // Held on frame 0 until toggleLikeState widens the range to frames 0 to 30.
        likeAnimation?.setMaxFrame(0)
        likeAnimation?.setOnClickListener(ChangeToPlayActivity(this, 0))
        val dislikeButton = mainView.findViewById<ImageButton?>(R.id.dislike)
        dislikeButton?.setOnClickListener(PlayerControlsClickListener(this, 10))
        // The sheet is made hideable, not fit-to-contents and collapse-skipping. It is then forced
        // hidden until the playerState check below picks collapsed or expanded.
        mainView.findViewById<View?>(R.id.bottom_sheet)?.let {
            bottomSheet = BottomSheetBehavior.from(it)
        }
        bottomSheet?.isHideable = true
        bottomSheet?.isFitToContents = false
        bottomSheet?.skipCollapsed = true
        bottomSheet?.let { sheet ->
            val sheetCallback = PanelSheetCallback(1, this)
            sheet.addBottomSheetCallback(sheetCallback)
        }

        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        nextAnimation.setOnClickListener(PlayerControlsClickListener(this, 11))
        smallNextButton.setOnClickListener(PlayerControlsClickListener(this, 12))
        prevAnimation.setOnClickListener(PlayerControlsClickListener(this, 13))
        smallPreviousButton.setOnClickListener(PlayerControlsClickListener(this, 14))
        smallPreviousButton.isEnabled = true

        // Runs after every view it writes is bound, and after lastTrackId has come from the
        // bundle.
        setTrackMeta(null)
        log.tag("PlayerFrag: ")
        log.d("setting bottomsheetstate player_state = " + sharedViewModel.playerState)
        // A non-zero playerState expands the sheet once and is then reset to 0, so the next
        // recreation starts as the mini player (collapsed) unless W saves a new value.
        if (sharedViewModel.playerState == 0) {
            // A collapsed start leaves the small next and previous buttons unclickable and the
            // playlist button enabled.
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            playlistButton.isEnabled = true

            smallNextButton.isClickable = false
            smallPreviousButton.isClickable = false
        } else {
            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            log.tag("Bottom half expand")
            log.d("")
            sharedViewModel.playerState = 0

            headerBackground?.visibility = View.VISIBLE
            headerBackground?.bringToFront()

            smallNextButton.isClickable = true
            smallPreviousButton.isClickable = true

            // The header is visible and in front but fully transparent, while the thumbnail
            // becomes fully opaque.
            headerBackground?.alpha = 0.0f

            songThumbnail.alpha = 1.0f
        }
        // Registers with the service. onDestroyView clears this only if the service still points
        // at this instance.
        playerService?.playerFragment = this

        return mainView
    }

    override fun onDestroy() {
        super.onDestroy()
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onDestroy")
    }

    /**
     * Releases in order: the Room subscription, the progress timer, the service's back reference,
     * then the kept artwork copy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        artSubscription?.let { it.dispose() }
        stopProgressTimer()
        // Identity check, so a newer fragment that has already registered keeps its registration.
        if (playerService?.playerFragment === this) playerService?.playerFragment = null
        // recycle frees the copy's pixels, and the field is nulled so applyAlbumArt builds a fresh
        // copy next time.
        albumArtBitmap?.recycle()
        albumArtBitmap = null
    }

    override fun onDetach() {
        super.onDetach()
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onDetach")
    }

    override fun onPause() {
        super.onPause()
        // Saves wasPlaying to the activity-scoped model, which the next onCreateView reads back.
        sharedViewModel.wasPlaying = wasPlaying
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onResume")
        // Posts the same delayed runnable as setTrackMeta, with number 0, 300 ms after each
        // resume.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPlayerRunnable(this, 0), 300L)
    }

    /**
     * The keys written here are read in onCreateView (track, player_state, last_track_id) and in
     * onActivityCreated (track, position); position is only logged there. A null lastTrackId is
     * stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("track", currentTrack)
        playerService?.currentPosition?.let { outState.putLong("position", it.toLong()) }
        outState.putInt("player_state", sharedViewModel.playerState)
        outState.putString("last_track_id", lastTrackId)
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onSaveInstanceState")
        log.tag("PLayerFrag: ")
        log.d(currentTrack?.fId.toString() + currentTrack?.mTitle)
        log.tag("PLayerFrag: ")
        log.d(playerService?.currentPosition.toString())
    }

    override fun onStart() {
        super.onStart()
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onStop")
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onViewCreated")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val log = Timber.Forest
        log.tag("PLayerFrag: ")
        log.d("onViewStateRestored")
        // Keeps the MotionLayout progress in step with the sheet: collapsed maps to 0 and
        // expanded maps to 1.
        if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            spinnerContainer?.setProgress(0.0f)
        }

        if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            spinnerContainer?.setProgress(1.0f)
        }
    }

    /**
     * Flips likeToggled and the service's isLiked together. Liking plays frames 0 to 30 forward at
     * speed 2; unliking plays the same range backwards at speed -3.
     */
    fun toggleLikeState() {
        if (!likeToggled) {
            playerService?.isLiked = true
            likeAnimation!!.setMinAndMaxFrame(0, 30)
            likeAnimation!!.setSpeed(2.0f)
            likeAnimation!!.playAnimation()
            likeToggled = true
            // A negative fId takes the IO path through loadFileIdLambda instead of adding a
            // PlayListitem, and restoreMediaSession isn't called on that path.
            if (currentTrack!!.fId < 0) {
                CoroutineScope(Dispatchers.IO).launch(
                    ioScope,
                    block = { loadFileIdLambda() }
                )
            } else {
                PlaylistStore.addItem(
                    PlayListitem(
                        2L, currentTrack!!.fId,
                        currentTrack!!.file_link,
                        currentTrack!!.mArtist,
                        currentTrack!!.mTitle
                    )
                )
                playerService?.restoreMediaSession()
            }
        } else {
            playerService?.isLiked = false
            likeAnimation!!.setMinAndMaxFrame(0, 30)

            likeAnimation!!.setSpeed(-3.0f)
            likeAnimation!!.playAnimation()

            likeToggled = false
            // fId and file_link are read before the launch, so the coroutine works on the track
            // that was current at the tap even if currentTrack changes meanwhile.
            val trackId = currentTrack!!.fId
            val link = currentTrack?.file_link
            CoroutineScope(Dispatchers.IO).launch(
                ioScope,
                block = { UnlikeTrackCoroutine(trackId, link, null).invoke(this, null) }
            )
            playerService?.restoreMediaSession()
        }
    }

    /** Shows a device file's format, bit rate and sample rate read from its audio header. */
    fun fetchMetadata(header: AudioHeader) {
        // Units are appended to the header values: a bitRate of "320" shows as "320 kb/s" and a
        // sampleRate of "44100" as "44100 Hz".
        formatView?.text = header.format
        bitrateView?.text = header.bitRate + " kb/s"
        sampleRateView?.text = header.sampleRate + " Hz"
    }

    /**
     * Closes the panel by clearing the flag, the plain text and the mask in every constraint set,
     * then resetting the button look. lrcView keeps its lines until setTrackMeta clears them on a
     * track change.
     */
    fun hideLyrics() {
        lyricsActive = false
        lyricsView.text = ""
        maskLayout?.let { setViewVisibility(it, View.GONE) }
        setLyricsState(LyricsState.INACTIVE)
    }

    /** Loads the current track's lyrics (LyricsLoader) in lyricsJob; the button pulses meanwhile. */
    fun startLyricsTimer() {
        setLyricsState(LyricsState.LOADING)
        // The key is fixed before the launch. A missing track uses the empty string, which
        // showLyrics compares the same way.
        val key = currentTrack?.file_id ?: ""
        lyricsJob = CoroutineScope(Dispatchers.IO).launch(ioScope) { loadLyrics1(key) }
    }

    fun showNoLyrics() {
        // The notice shows at once, and HideViewRunnable(this, 1) is posted on it to run 3000 ms
        // later. INACTIVE re-enables the button for another try.
        lyricsNotFound?.let { setViewVisibility(it, View.VISIBLE) }
        lyricsNotFound?.postDelayed(HideViewRunnable(this, 1), 3000L)
        setLyricsState(LyricsState.INACTIVE)
    }

    /** key is the file id the lyrics were asked for: an answer for a track no longer shown is dropped. */
    fun showLyrics(key: String, lyrics: Lyrics) {
        if (key != (currentTrack?.file_id ?: "")) return
        val synced = lyrics.syncedLyrics
        // Without synced lyrics lrcView gets null lines, and the plain text is shown instead.
        lrcView.lines = if (synced != null) LyricsData.parse(synced) else null
        lrcLineView.lyrics = lrcView.lines
        lrcView.invalidate()
        // The synced lines, where there are any, show alone: the plain text would lie over them.
        lyricsView.text = if (lrcView.lines?.lines.isNullOrEmpty()) lyrics.plainLyrics else ""
        maskLayout?.let { setViewVisibility(it, View.VISIBLE) }
        setLyricsState(LyricsState.ACTIVE)
    }

    fun showLyricsError(e: Exception) {
        // Logs the error, then shows the same notice as when no lyrics exist.
        Timber.tag("PlayerFrag").e(e, "lyrics")
        showNoLyrics()
    }

    // Applies the visibility to the view in every constraint set of its MotionLayout parent
    fun setViewVisibility(view: View, visibility: Int) {
        // A parent that is not a MotionLayout throws ClassCastException, while a null parent does
        // nothing. A plain view.visibility change would be replaced whenever MotionLayout applies
        // a constraint set, so each set is edited and applied.
        val parent = view.parent as MotionLayout?
        if (parent != null) {
            val ids = parent.constraintSetIds
            if (ids != null) {
                for (id in ids) {
                    val set = parent.getConstraintSet(id)
                    if (set != null) {
                        set.getConstraint(view.id).propertySet.visibility = visibility
                        set.applyTo(parent)
                    }
                }
            }
        }
    }

    /**
     * Local like state flipped by toggleLikeState; it starts false for every new instance.
     */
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
    @JvmField var maskLayout: FrameLayout? = null

    @JvmField var playerService: PlayerService? = null
    @JvmField var progressSeekBar: SeekBar? = null
    var bitrateView: MaterialTextView? = null
    var sampleRateView: MaterialTextView? = null
    var formatView: MaterialTextView? = null
    /**
     * File id last handled by setTrackMeta; null makes the next call skip the lyrics reset. It is
     * saved and restored through the bundle.
     */
    var lastTrackId: String? = null
    @JvmField var appDatabase: AppDatabase? = null
    @JvmField var panelCallback: MediaControllerCompat? = null
    var stateFlag = false
    val intervalMs = 1000L

    companion object {

        /**
         * A companion field, so it outlives fragment instances. onActivityCreated and onCreateView
         * may replace it from the bundle, and refreshLyricsView from the service.
         */
        @JvmField
        var currentTrack: FileViewModel? = null
        /**
         * Companion lateinit, rebound by each onCreateView; touching it before the first view
         * exists throws.
         */
        lateinit var randomButton: RandomButton
        /** Off once the current device file can't be read for its header. */
        @JvmStatic var isMediaController = true
        @JvmStatic fun setIsMediaController(on: Boolean) { isMediaController = on }


        /**
         * Runs the palette on bitmap, then blurs it into albumArtView with Blurry at radius 8 and
         * sampling 6. Sampling shrinks the image sixfold first, so 600 by 600 art blurs at 100 by
         * 100. The service's default artwork is blurred only the first time; a mutable ARGB_8888
         * copy of the result is kept and shown directly afterwards. Errors are logged, not thrown.
         */
        @JvmStatic
        fun applyAlbumArt(pa: PlayerFragment, bitmap: Bitmap?) {
            if (!pa.isAdded) return
            // With no fragment or no bitmap nothing changes, including the text colours.
            if (bitmap == null) return
            pa.applyPaletteColors(bitmap)
            try {
                if (bitmap != PlayerService.defaultArtwork) {
                    val context = pa.activity?.applicationContext
                    // Blurs the artwork into the background image view
                    val view = pa.albumArtView
                    Blurry.with(context!!).radius(8).sampling(6).from(bitmap).into(view!!)
                } else if (pa.albumArtBitmap == null) {
                    val context = pa.activity?.applicationContext
                    val view = pa.albumArtView
                    Blurry.with(context!!).radius(8).sampling(6).from(bitmap).into(view!!)
                    // Copies what the view draws right after the blur. copy() makes a separate
                    // mutable bitmap, which onDestroyView can recycle.
                    pa.albumArtBitmap = pa.albumArtView?.drawable
                        ?.let { it.toBitmap() }
                        ?.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    pa.albumArtView?.setImageBitmap(pa.albumArtBitmap)
                }
            } catch (e: Exception) {
                Timber.tag("PlayerFrag").e(e, "Failed to apply album art")
            }
        }

        /**
         * Sets d as the view's alpha in every constraint set of its MotionLayout parent and
         * applies each one. Unlike setViewVisibility, a null or non-MotionLayout parent throws.
         */
        @JvmStatic
        fun setViewBias(view: View, d: Float) {

            val parent = view.parent as MotionLayout
            val ids = parent.constraintSetIds
            for (id in ids) {

                val set = parent.getConstraintSet(id)
                if (set != null) {
                    set.getConstraint(view.id).propertySet.alpha = d
                    set.applyTo(parent)
                }
            }
        }

    }

}
