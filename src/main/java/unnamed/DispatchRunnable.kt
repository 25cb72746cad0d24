/*
 * Runs one of eighteen small jobs, picked by kind in run, on three untyped captured values. Each
 * branch casts first, second and third to the types it expects, so a kind paired with the wrong
 * values fails with a ClassCastException. Kinds 0 to 5 tint cover overlays from a bitmap's
 * palette. Other kinds release an audio track, forward player events, handle file-browser menu
 * actions, or start and finish work items in a ListenerRegistry. The else branch attaches a new
 * kind 16 instance to the started work's future, so finishLoad runs after that work completes and
 * takes the same registry lock that the start path holds.
 */
package unnamed

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.model.WorkSpec

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.service.PlayerService

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that runs one of several small tasks, chosen by [kind], on the three captured values.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fetches a font-provider config for the loader's context and hands the thread pool to its
     * metadata loader under that loader's lock. It then registers a ShutdownObserver. Any failure,
     * including a missing provider, is reported to the holder and the pool is shut down.
     */
    private fun initEmojiCompat() {
        val loader = first as EmojiLoader
        val httpClientHolder = second as HttpClientHolder
        val threadPoolExecutor = third as ThreadPoolExecutor
        try {
            val config = FontRequestLoader.fetch(loader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val metadataLoader = config.provider as FontMetadataLoader
            // The executor is assigned inside the loader's lock, so code that reads it under the
            // same lock sees the new value.
            synchronized(metadataLoader.lock) {
                metadataLoader.executor = threadPoolExecutor
            }
            (config.provider as MetadataLoader).register(ShutdownObserver(httpClientHolder, threadPoolExecutor))
        } catch (th: Throwable) {
            httpClientHolder.onError(th)
            threadPoolExecutor.shutdown()
        }
    }

    /**
     * Runs after a work future completes. It reads the future's Boolean result, drops the holder
     * from the registry if that holder is still the one mapped to the work id, and passes the
     * result to every listener.
     */
    private fun finishLoad() {
        val registry = first as ListenerRegistry
        val result = second as LoadResult
        val holder = third as ResultHolder
        // Starts as true, so an interrupted or failed future is still reported to listeners, with
        // true as the result.
        var needsReschedule = true
        try {
            needsReschedule = result.deferred.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        synchronized(registry.lock) {
            val progress = IdMappingQueries.idOf(holder.spec)
            val workId = progress.workId
            // Identity check: if a different holder is now registered for the same id, that holder
            // is kept and only the listeners are notified.
            if (registry.lookup(workId) === holder) {
                registry.remove(workId)
            }
            Logger3.instance()
            // Listeners are called while the registry lock is still held.
            for (listener in registry.listeners) {
                listener.onExecuted(progress, needsReschedule)
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kinds 0 through 5 share one pattern. Each shows the bitmap in the cover view, takes
            // the palette's primary color with colorGray as the fallback, and paints the overlay
            // with it at 80 percent opacity. They differ only in holder and fragment types.
            0 -> {
                val holder = first as ArtistCoverHolder
                val resource = second as Bitmap
                val fragment = third as ArtistInfoFragment
                holder.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                // This getColor call passes no theme, unlike kinds 1, 3 and 5, which resolve the
                // color against the host activity's theme.
                val color = fragment.hostResources().getColor(R.color.colorGray)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = holder.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            1 -> {
                val holder = first as BaseViewHolder
                val resource = second as Bitmap
                val fragment = third as ArtistInfoFragment
                val itemHolder = holder as ArtistItemHolder
                itemHolder.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                val resources = fragment.hostResources()
                // The non-null assertion throws if hostActivity returns null when this branch
                // runs.
                val context = fragment.hostActivity()!!
                val color = resources.getColor(R.color.colorGray, context.theme)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = itemHolder.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            2 -> {
                val holder = first as AlbumArtistCoverHolder
                val resource = second as Bitmap
                val fragment = third as AlbumArtistFragment
                holder.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                val color = fragment.hostResources().getColor(R.color.colorGray)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = holder.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            3 -> {
                val holder = first as BaseViewHolder
                val resource = second as Bitmap
                val fragment = third as AlbumArtistFragment
                val viewHolder2 = holder as OnlineAlbumViewHolder
                viewHolder2.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                val resources = fragment.hostResources()
                val context = fragment.hostActivity()!!
                val color = resources.getColor(R.color.colorGray, context.theme)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = viewHolder2.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            4 -> {
                val holder = first as ArtistInfoCoverHolder
                val resource = second as Bitmap
                val fragment = third as ArtistInfoFragment2
                holder.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                val color = fragment.hostResources().getColor(R.color.colorGray)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = holder.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            5 -> {
                val holder = first as BaseViewHolder
                val resource = second as Bitmap
                val fragment = third as ArtistInfoFragment2
                val itemHolder = holder as ArtistInfoItemHolder
                itemHolder.cover.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).build()
                val resources = fragment.hostResources()
                val context = fragment.hostActivity()!!
                val color = resources.getColor(R.color.colorGray, context.theme)
                val background = palette.getColor(PaletteTarget.primary, color)
                val overlay = itemHolder.overlay
                overlay.setBackgroundColor(background)
                overlay.alpha = 0.8f
            }
            6 -> {
                val artistInfoBinding = first as ArtistInfoBinding
                val tag = PlayerConstants.tag
                // core!! throws if the player holder has no core at this point.
                val core = (artistInfoBinding.listener as PlayerHolder).core!!
                val collector = core.eventCollector
                // The stamp is read once and passed both to sendEvent and to the callback, so both
                // refer to the same event.
                val eventStamp = collector.currentEventStamp()
                val format = second as TrackFormat?
                val updater = third as ProgressUpdater?
                collector.sendEvent(eventStamp, 1009, ActionCallback(eventStamp, format, updater))
            }
            // The finally block runs even if flush or release throws, so the callback post and the
            // pending-count decrement always happen.
            7 -> {
                val audioTrack = first as AudioTrack
                val handler = second as Handler
                val callback = third as ReleaseCallback?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The callback is posted only while the handler's looper thread is alive, so
                    // nothing is queued for a thread that has already finished.
                    if (handler.looper.thread.isAlive) {
                        handler.post(TaskRunnable(9, callback))
                    }
                    synchronized(AndroidAudioPlayer.releaseLock) {
                        // The shared executor is shut down and cleared only when the last pending
                        // release finishes. For example, with two pending releases, the first
                        // brings the count to 1 and leaves the executor running; the second brings
                        // it to 0 and shuts it down.
                        if (--AndroidAudioPlayer.pendingReleaseCount == 0) {
                            val executor = AndroidAudioPlayer.releaseExecutor!!
                            executor.shutdown()
                            AndroidAudioPlayer.releaseExecutor = null
                        }
                    }
                }
            }
            // The image view and the adapter notifier may each be null, but applyCover is always
            // called, even with a null bitmap.
            8 -> {
                val bitmap = second as Bitmap?
                val fragment = third as AlbumFragment
                val imageView = first as ImageView?
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap)
                }
                fragment.applyCover(bitmap)
                val adapter = fragment.adapterNotifier
                if (adapter != null) {
                    adapter.notifyChanged()
                }
            }
            9 -> {
                val container = first as ViewGroup
                val effect = third as ViewTransitionFragment
                // The view transition is ended on the container before the effect is marked
                // complete on its operation.
                container.endViewTransition(second as View?)
                (effect.effectInfo.operation as Operation).completeEffect(effect)
            }
            10 -> {
                val inFragment = (first as Operation).fragment
                val outFragment = (second as Operation).fragment
                val transitionSupport = TransitionHelper.platformImpl
                inFragment!!
                outFragment!!
            }
            11 -> initEmojiCompat()
            // Handles a menu click on a file item. Nothing happens unless the fragment is in
            // selection mode.
            12 -> {
                val cached = FileBrowserFragment.cachedFiles
                val fragment = first as FileBrowserFragment
                val fileItem = third as FileItem
                if (fragment.isInSelection()) {
                    val itemId = (second as MenuItem).itemId
                    val file = fileItem.file
                    when (itemId) {
                        R.id.about -> {
                            val fileId = file.fId
                            val dialog = AboutFileDialog()
                            val bundle = Bundle()
                            bundle.putInt("track_id", fileId)
                            dialog.applyArguments(bundle)
                            // The dialog is shown only when a parent fragment manager exists;
                            // otherwise the click has no visible effect.
                            val fragmentManager = fragment.parentManager
                            if (fragmentManager != null) {
                                dialog.show(fragmentManager, "about_file")
                            }
                        }
                        R.id.add_playlist -> {
                            val pickerCompanion = PlaylistPickerDialog.Companion
                            val dialog = AppHelpers.playlistDialog(arrayListOf(file))
                            val fragmentManager = fragment.parentManager
                            if (fragmentManager != null) {
                                dialog.show(fragmentManager, "about_file")
                            }
                        }
                        R.id.add_to_quee -> fragment.getPlayerService().enqueue(file)
                        // Album lookup and delete both run as coroutines. Album uses a scope over
                        // the IO dispatcher, delete uses the global scope, and each gets its own
                        // job context from the fragment.
                        R.id.album -> {
                            val dispatchers = DispatcherSet.instance
                            val scope = ScopeBuilder.scopeOf(IoPool.dispatcher)
                            val block = AlbumSelectCoroutine(null, fragment, fileItem)
                            AppHelpers.launchDefault(scope, fragment.albumJobContext, null, block, 2)
                        }
                        R.id.artist -> {
                            // Nothing opens when the file has no artist id. Otherwise the id is
                            // converted to Int before the call.
                            val mArtistID = file.mArtistID
                            if (mArtistID != null) {
                                val intValue = mArtistID.toInt()
                                (FileBrowserFragment.apiRequest as MainActivity).openArtistInfo(
                                    file.artist_deezer_id, intValue, null, false, "ArtistInfo", null, fragment,
                                    file.mArtist, null, null, file.driveId
                                )
                            }
                        }
                        R.id.delete -> {
                            val globalScope = GlobalJobs.instance
                            val block = DeleteFileCoroutine(null, fragment, fileItem)
                            AppHelpers.launchDefault(globalScope, fragment.deleteJobContext, null, block, 2)
                        }
                        // Builds the authorization value from the file's cloud. Google and Dropbox
                        // use a Bearer token from MyApplication.cloudCredentials, WebDAV uses
                        // Basic auth from PlayerService.requestHeaders, and any other cloud leaves
                        // auth null.
                        R.id.download -> {
                            val fileName = file.file_name
                            // Credentials are keyed by drive name followed by drive id; for
                            // example, name "x" and id 5 give the key "x5".
                            val credentialsKey = file.drive_name + file.driveId
                            // The link sits in a Reference, and the Dropbox path passes that same
                            // Reference to DriveTokenFetch; the download step reads the link from
                            // it.
                            val reference = Reference(0)
                            reference.value = file.file_link
                            var auth: String? = null
                            val mCloudId = file.mCloudId
                            if (mCloudId == null || mCloudId != FileBrowserFragment.CLOUD_GOOGLE) {
                                val mCloudId1 = file.mCloudId
                                if (mCloudId1 == null || mCloudId1 != fragment.dropboxCloudId) {
                                    val mCloudId2 = file.mCloudId
                                    if (mCloudId2 != null && mCloudId2 == FileBrowserFragment.CLOUD_WEBDAV) {
                                        val credentials = PlayerService.requestHeaders[credentialsKey] as DriveCredentials?
                                        val userName = if (credentials != null) credentials.userName else null
                                        val credentials1 = PlayerService.requestHeaders[credentialsKey] as DriveCredentials?
                                        if (credentials1 != null) {
                                            auth = credentials1.password
                                        }
                                        // Joins user name and password as "user:password",
                                        // Base64-encodes the UTF bytes with NO_WRAP, and prefixes
                                        // the result with "Basic ".
                                        val bytes = "$userName:$auth".toByteArray(TextCharsets.standard)
                                        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
                                        auth = "Basic " + encoded
                                    }
                                } else {
                                    val map = MyApplication.cloudCredentials
                                    if (map != null) {
                                        val credentials = map[credentialsKey] as DriveCredentials?
                                        if (credentials != null) {
                                            auth = credentials.token
                                        }
                                    }
                                    auth = "Bearer $auth"
                                    // On the Dropbox path a DriveTokenFetch task is also started,
                                    // with the shared reference and the credentials key.
                                    AppHelpers.runTask(DriveTokenFetch(reference, fileItem, fragment, credentialsKey, null))
                                }
                            } else {
                                val map = MyApplication.cloudCredentials
                                if (map != null) {
                                    val credentials = map[credentialsKey] as DriveCredentials?
                                    if (credentials != null) {
                                        auth = credentials.token
                                    }
                                }
                                auth = "Bearer $auth"
                            }
                            val mCloudId3 = file.mCloudId
                            // Files on the device cloud are never downloaded. For other files the
                            // download starts only if the reference holds a link.
                            if (mCloudId3 == null || mCloudId3 != FileBrowserFragment.CLOUD_DEVICE) {
                                val link = reference.value
                                if (link != null) {
                                    ArtworkUtils.download(link as String, fileName, auth)
                                }
                            }
                        }
                        // Leaves selection mode, finishes the action mode, notifies the view pager
                        // and closes the panel, then opens the tag editor for this single file.
                        R.id.edit_tags -> {
                            fragment.selectionActive = false
                            val selectionMode = fragment.selectionMode
                            if (selectionMode != null) {
                                selectionMode.finish()
                            }
                            val viewPager = fragment.viewPager
                            if (viewPager != null) {
                                viewPager.onSelectionClosed()
                            }
                            val activity = fragment.hostActivity() as MainActivity
                            val mainCompanion = MainActivity.Companion
                            activity.openPanel(null)
                            (FileBrowserFragment.apiRequest as MainActivity).openTrackTagEditor(arrayListOf(file))
                        }
                        R.id.play -> fragment.getPlayerService().play(file)
                        else -> {
                        }
                    }
                }
            }
            // Rebuilds the period tracker from the worker's entries. The queue becomes a frozen
            // copy of the entries; when there are entries, the first becomes the playing period
            // and third becomes the reading period.
            13 -> {
                val updater = first as RequestUpdater
                val entries = (second as WorkerHolder).list()
                val collector = updater.collector
                val player = collector.player!!
                val tracker = collector.periodTracker!!
                tracker.queue = FrozenList.copyOf(entries)
                if (!entries.isEmpty()) {
                    tracker.playingPeriod = entries[0] as TrackEntry
                    val entry = third as TrackEntry
                    tracker.readingPeriod = entry
                }
                // The current period is computed only if it is not yet set, from the player, the
                // new queue, the playing period and the period info. The tracker is then updated
                // for the player's current timeline.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player, tracker.queue as FrozenList, tracker.playingPeriod as TrackEntry?, tracker.periodInfo as PeriodInfo?
                    )
                }
                tracker.update(player.currentTimeline())
            }
            14 -> {
                // Forwards a format change; the pair's Int and entry, like the load info, may each
                // be null.
                val collector = (first as EventForwarder).owner.listener as EventCollector
                val pair = second as Pair<*, *>
                collector.onFormatChanged(pair.first as Int?, pair.second as TrackEntry?, third as MediaLoadInfo?)
            }
            15 -> {
                val fragment = first as PlayListTracksFragment
                val selectedRatings = second as Set<*>
                val filteredList = third as List<*>
                val view = fragment.playlistInfoView
                if (view != null) {
                    // For example, 12 items show "12 Tracks" when no ratings are selected and "12
                    // Filtered" otherwise.
                    view.text = if (selectedRatings.isEmpty()) "${filteredList.size} Tracks" else "${filteredList.size} Filtered"
                }
            }
            16 -> finishLoad()
            // Calls the task and chains the completion of the returned pending task into the
            // completion source on the given executor. An exception thrown by call itself fails
            // the source directly.
            17 -> {
                val task = first as CallableTask
                val executor = second as Executor
                val completion = third as CompletionSource
                try {
                    (task.call() as PendingTask).onComplete(executor, CompletionForwarder(completion, 2))
                } catch (e: Exception) {
                    completion.task.fail(e)
                }
            }
            else -> {
                // Starts a work item unless it is unknown, already running or stale. The spec is
                // read inside a database transaction, and the same tags list is passed to the
                // query and later to the builder.
                val request = first as StartWorkRequest
                val token = second as WorkToken
                val extras = third as ExtraParams?
                val registry = request.processor as ListenerRegistry
                val progress = token.progress
                val workId = progress.workId
                val tags = ArrayList<String>()
                val database = registry.database
                val query = ListenerQuery(registry, tags, workId, 1)
                val spec = database.runInTransaction(ProviderDispatcher(25, query)) as WorkSpec?
                if (spec == null) {
                    Logger3.instance()
                    progress.toString()
                    registry.taskExecutor.executor.execute(CallbackRunnable(registry, 14, progress))
                } else {
                    synchronized(registry.lock) {
                        var running = 0
                        // The nested lock is on the same object, and JVM monitors are reentrant,
                        // so this does not deadlock.
                        synchronized(registry.lock) {
                            if (registry.lookup(workId) != null) {
                                running = 1
                            }
                        }
                        // If the id is already running, a token of the same generation joins the
                        // existing token set, and a different generation gets the kind 14
                        // callback. In both cases no second holder is created.
                        if (running != 0) {
                            val tokens = registry.tokens[workId] as MutableSet<WorkToken>
                            // Only the first token in the set is compared against the request's
                            // generation.
                            if (tokens.iterator().next().progress.generation == progress.generation) {
                                tokens.add(token)
                                Logger3.instance()
                                progress.toString()
                            } else {
                                registry.taskExecutor.executor.execute(CallbackRunnable(registry, 14, progress))
                            }
                            return
                        }
                        // A request whose generation differs from the stored spec is rejected the
                        // same way.
                        if (spec.generation != progress.generation) {
                            registry.taskExecutor.executor.execute(CallbackRunnable(registry, 14, progress))
                            return
                        }
                        val builder = HolderBuilder(
                            registry.context, registry.configuration, registry.taskExecutor, registry,
                            registry.database, spec, tags
                        )
                        // Extras replace the builder's value only when they are supplied.
                        if (extras != null) {
                            builder.extras = extras
                        }
                        val holder = ResultHolder(builder)
                        val dispatcher = holder.taskExecutor.dispatcher!!
                        val job = RuntimeHelpers.newJob()
                        val future = IdMappingQueries.launchFuture(
                            ContextUtils.plus(dispatcher, job), RunInTransactionCoroutine(holder, null)
                        )
                        // The kind 16 listener runs finishLoad on the task executor when the
                        // future completes. finishLoad takes the same registry lock, so when it
                        // runs on another thread it waits until the holder and token set below
                        // have been stored.
                        val listener = DispatchRunnable(registry, future, holder, 16)
                        val executor = registry.taskExecutor.executor
                        future.deferred.addListener(listener, executor)
                        registry.holders.put(workId, holder)
                        val newTokens = HashSet<WorkToken>()
                        newTokens.add(token)
                        registry.tokens.put(workId, newTokens)
                    }
                    Logger3.instance()
                    progress.toString()
                }
            }
        }
    }
}
