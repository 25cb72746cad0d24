/*
 * The kinds of MultiTaskRunnable2.run that nothing built creates, moved out word for word: copies of
 * library code (playback metrics, network type, player events, typefaces, locks) and app kinds
 * whose classes are missing or not built.
 * It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Runs one action chosen by kind, with target as the receiver and arg as its input. Each branch
 * casts both to the types it needs, so a task built with mismatched objects fails with
 * ClassCastException when it runs, not when it is built. No kind is 13, so 13 falls to the else
 * branch with the unlisted kinds.
 */
class MultiTaskRunnable2Pending(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 forward a metrics record or a state event to the holder's reporter.
            // The android.media.metrics classes exist only from API 31, so these kinds can run
            // only on such devices.
            0 -> (target as PlaybackReporterHolder).reporter.reportPlaybackMetrics(arg as PlaybackMetrics)
            1 -> (target as PlaybackReporterHolder).reporter.reportPlaybackStateEvent(arg as PlaybackStateEvent)
            2 -> (target as ValueConsumer).accept(arg)
            // Registers a NetworkChangeReceiver of kind 3, with the VersionNotifier target as its
            // owner, for the connectivity-change broadcast on the Context passed in arg.
            3 -> {
                val the = target as VersionNotifier
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                (arg as Context).registerReceiver(NetworkChangeReceiver(3, the), filter)
            }

            4 -> {
                val the = (target as NetworkChangeReceiver).owner as VersionNotifier
                val context = arg as Context
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active connection to a network type code; 0 means unknown
                var networkType = 0
                if (connectivityManager != null) {
                    try {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        // No active network, or one that is not connected, gives 1. Otherwise the
                        // connection type picks the code, and mobile types 0, 4 and 5 go on to the
                        // subtype. For example, type 1 gives 2, and type 0 with subtype 13 gives
                        // 5. Subtype 20 gives 9 from API 29 and 0 below it. Any unlisted type
                        // gives 8.
                        networkType = if (networkInfo == null || !networkInfo.isConnected) {
                            1
                        } else {
                            when (networkInfo.type) {
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                0, 4, 5 -> when (networkInfo.subtype) {
                                    1, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                    else -> 6
                                }
                                else -> 8
                            }
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException while reading the active network leaves the code at
                        // 0.
                        networkType = 0
                    }
                }
                // On API 31 and above a code of 5 is not reported here. Instead a
                // TelephonyCallbackListener is registered on the notifier's runner and
                // unregistered right away, and 5 is reported directly only when that throws. Every
                // other case reports the code at once.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val telephonyCallbackListener = TelephonyCallbackListener(the)
                        telephonyManager.registerTelephonyCallback(the.runner as Executor, telephonyCallbackListener)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallbackListener)
                    } catch (e: RuntimeException) {
                        the.notifyVersionChanged(5)
                    }
                } else {
                    the.notifyVersionChanged(networkType)
                }
            }

            // Opens the row at the holder's position in the browser, doing nothing when the
            // adapter has no repository. An open search view is cleared and collapsed first. The
            // tab is renamed to "storage" for the device, to the row's username for Google,
            // Dropbox and WebDAV, and left blank otherwise. Then the scroll state is pushed on the
            // back stack, BrowserTask kind 5 is posted, and a BackStackEntry for the new path is
            // pushed as the source.
            5 -> {
                val the = target as FileAdapter
                val holder = arg as FileViewHolder
                val fragment = the.repository
                if (fragment != null) {
                    val item = the.getItem(holder.bindingAdapterPosition) as FileListItem
                    val searchView = fragment.searchView
                    if (searchView != null && !searchView.isIconified) {
                        searchView.setQuery("", false)
                        fragment.searchView?.setIconified(true)
                        fragment.searchView?.clearFocus()
                    }
                    // The hosting activity is expected to be MainActivity
                    fragment.activity as MainActivity
                    val model = item.model
                    val path = model.getPath()
                    val cloudId = model.cloudId
                    val driveId = model.driveId
                    val link = model.link
                    val driveName = model.driveName
                    val webdavType = FileBrowserFragment.WEBDAV_TYPE
                    val tabName = if (cloudId == FileBrowserFragment.DEVICE_TYPE) {
                        "storage"
                    } else if (cloudId == FileBrowserFragment.GOOGLE_TYPE ||
                        cloudId == fragment.DROPBOX_PROVIDER_TYPE ||
                        cloudId == webdavType
                    ) {
                        model.username
                    } else {
                        ""
                    }
                    fragment.tabController?.updateTab(cloudId, tabName)
                    fragment.getBrowserModel().backStack.push(fragment.layoutManager?.onSaveInstanceState())
                    fragment.contentView?.post(BrowserTask(fragment, 5))
                    fragment.getBrowserModel().queueIdEvent = model.driveId
                    fragment.getBrowserModel().pushSource(BackStackEntry(path, driveName, driveId))
                    // Only WebDAV rows, and only while webdavEnabled is set, launch a
                    // CueFileUpdater on an IO scope with the row's drive, link, path and drive
                    // name.
                    if (cloudId != null && cloudId == webdavType && fragment.webdavEnabled) {
                        DispatcherRegistry.defaultDispatcher
                        val scope = ScopeFactory.createScope(BackgroundDispatchers.io)
                        val updater = CueFileUpdater(driveId, link, path, fragment, driveName, null)
                        ScopeFactory.launchWithDefaults(scope, fragment.loadScope, null, updater, 2)
                    }
                }
            }

            // Moves the playing mark to the id in arg. A row matches when its internalId, or its
            // trackDeezerId as an Int, equals the id. When the id changes, the old and new rows
            // are redrawn, once if they are the same row, and the list scrolls. An unchanged id
            // only scrolls, and only when it is not null. The scroll-to-playing button is
            // refreshed even when there is no adapter.
            6 -> {
                val the = target as HostContext
                val adapter = the.adapter
                if (adapter != null) {
                    val adapterHost = adapter.host as HostContext
                    val previousId = adapterHost.playingId
                    val newId = arg as Int?
                    if (previousId != newId) {
                        adapterHost.playingId = newId
                        val prevplayingPos = adapter.currentList.indexOfFirst { item ->
                            item.internalId == previousId || item.trackDeezerId?.toInt() == previousId
                        }
                        val playingPos = adapter.currentList.indexOfFirst { item ->
                            item.internalId == newId || item.trackDeezerId?.toInt() == newId
                        }
                        if (prevplayingPos != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(prevplayingPos)
                        }
                        if (playingPos != RecyclerView.NO_POSITION && playingPos != prevplayingPos) {
                            adapter.notifyItemChanged(playingPos)
                        }
                        adapter.scrollToPosition(playingPos)
                    } else if (newId != null) adapter.scrollToPosition(adapter.currentList.indexOfFirst { item ->
                        item.internalId == newId || item.trackDeezerId?.toInt() == newId
                    })
                }
                the.updateScrollToPlayingButton()
            }

            // Puts the list from arg into the adapter. When a track is playing and found, it adds
            // a GlobalLayoutListener of kind 0 for that position and requests a layout, so the
            // scroll waits for the next layout pass. The list is then shown (0) and the progress
            // bar hidden (8). The info text counts groups, so 5 tracks by 2 artists on 3 albums
            // read "5 Tracks|2 Artists|3 Albums", and rows with a null artist count as one artist.
            7 -> {
                val the = target as HostContext
                val adapter1 = the.adapter
                val data = arg as List<FileViewModel>
                adapter1?.items = data
                if (the.playingId != null) {
                    val posAdapter: Int? = adapter1?.currentList?.indexOfFirst { item ->
                        item.internalId == the.playingId || item.trackDeezerId?.toInt() == the.playingId
                    }
                    val logger = Timber.Forest
                    logger.tag("ScrollDebug")
                    logger.d("submitList колбэк: Позиция для ID ${the.playingId}: $posAdapter")
                    if (posAdapter != null && posAdapter != -1) {
                        the.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            GlobalLayoutListener(
                                posAdapter,
                                the, 0
                            )
                        )
                        the.recyclerView?.requestLayout()
                        logger.tag("ScrollDebug")
                        logger.d("OnGlobalLayoutListener добавлен для позиции $posAdapter")
                    }
                }
                the.recyclerView?.let { the.setConstraintVisibility(it, 0) }
                the.progressBar?.let { the.setConstraintVisibility(it, 8) }
                val textPlaylist = the.playlistInfoText
                textPlaylist?.text = "${data.size} Tracks|${data.groupBy { it.artist }.size} Artists|${data.groupBy { it.album }.size} Albums"
            }
            8 -> {
                val the = target as HostContext
                val f = arg as ColorHolder
                the.recyclerView?.layoutManager?.v0(f.value)
            }
            // Does the same as kind 6 for a PlayListTracksFragment, with selectedColor holding the
            // marked id. Unlike kind 6, it refreshes no scroll button.
            9 -> {
                val the = target as PlayListTracksFragment
                val adapter = the.adapter
                if (adapter != null) {
                    val adapterPlayListTracksFragmentAdapter = adapter.host as PlayListTracksFragment
                    val previousId = adapterPlayListTracksFragmentAdapter.selectedColor
                    val newId = arg as Int?
                    if (previousId != newId) {
                        adapterPlayListTracksFragmentAdapter.selectedColor = newId
                        val selectedColorPos = adapter.currentList.indexOfFirst { item ->
                            item.internalId == previousId || item.trackDeezerId?.toInt() == previousId
                        }
                        val playingPos = adapter.currentList.indexOfFirst { item ->
                            item.internalId == newId || item.trackDeezerId?.toInt() == newId
                        }
                        if (selectedColorPos != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(selectedColorPos)
                        }
                        if (playingPos != RecyclerView.NO_POSITION && playingPos != selectedColorPos) {
                            adapter.notifyItemChanged(playingPos)
                        }
                        adapter.scrollToPosition(playingPos)
                    } else if (newId != null) adapter.scrollToPosition(adapter.currentList.indexOfFirst { item ->
                        item.internalId == newId || item.trackDeezerId?.toInt() == newId
                    })
                }
            }

            // Works like kind 7, but the id to scroll to is the current value of the view model's
            // queueIdEvent, the listener is GlobalLayoutListener kind 1, and the counts go to
            // playlistNameView.
            10 -> {
                val the = target as PlayListTracksFragment
                val adapterFileAdapter = the.adapter
                val data = arg as List<FileViewModel>
                adapterFileAdapter?.items = data
                val currentQueueId = (the.mainViewModelLazy.value as MenuActivityViewModel).queueIdEvent.d() as Int?
                val logger = Timber.Forest
                logger.tag("ScrollDebug")
                logger.d("submitList колбэк: Текущий ID для скролла: $currentQueueId")
                if (currentQueueId != null) {
                    val targetPos: Int? = the.adapter?.currentList?.indexOfFirst {
                        it.internalId == currentQueueId ||
                                it.trackDeezerId?.toInt() == currentQueueId
                    }
                    logger.tag("ScrollDebug")
                    logger.d("submitList колбэк: Позиция для ID $currentQueueId: $targetPos")
                    if (targetPos != null && targetPos != -1) {
                        the.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            GlobalLayoutListener(
                                targetPos,
                                the, 1
                            )
                        )
                        the.recyclerView?.requestLayout()
                        logger.tag("ScrollDebug")
                        logger.d("OnGlobalLayoutListener добавлен для позиции $targetPos")
                    }
                }
                the.recyclerView?.setVisibility(0)
                the.progressBar?.setVisibility(8)
                val textView = the.playlistNameView
                textView?.setText("${data.size} Tracks|${data.groupBy { it.artist }.size} Artists|${data.groupBy { it.album }.size} Albums")
            }

            // Scrolls the playlist's layout manager to the position held in the ColorHolder.
            11 -> {
                val the = target as PlayListTracksFragment
                val f = arg as ColorHolder
                the.recyclerView?.layoutManager?.scrollToPosition(f.value)
            }
            12 -> (target as EventSink).publish(arg as PlaybackSpeedConfig)
            // Sends the event to each listener while holding the registry's lock, so other code
            // that takes the same lock cannot change the list during the loop. Each dispatch gets
            // false as its second argument.
            14 -> {
                val the = target as ListenerRegistry
                val f = arg as PlayerEvent
                synchronized(the.lock) {
                    for (listener in the.listeners as ArrayList<PlayerListener>) {
                        listener.dispatch(f, false)
                    }
                }
            }
            15 -> (target as PlayerController).onPlaybackState(arg as PlaybackState2)
            16 -> {
                // Scrolls the queue to the current track first, then refreshes the dialog's time
                // text.
                val the = target as QueueAdapter
                val f = arg as QueueDialogFragment
                the.scrollToCurrentTrack()
                f.updateTimeText()
            }
            17 -> (target as EventDispatcher).dispatch(arg as Event)
            18 -> {
                // Loads the source at TaskPriority.HIGHEST and schedules it. Any exception is
                // caught and dropped, so the latch from arg is counted down in every case and a
                // thread waiting on it is released.
                val the = target as ExecutorTask
                try {
                    val source = (the.sourceHolder.value as PrioritySource).load(TaskPriority.HIGHEST)
                    WorkScheduler.getInstance().scheduler.schedule(source, 1)
                } catch (e: Exception) {
                }
                (arg as CountDownLatch).countDown()
            }

            19 -> (target as CoroutineRoom).onTypefaceLoaded(arg as Typeface)
            20 -> {
                // Hands the TaskConfig to every observer through that observer's own executor, one
                // TaskRunnable2 of kind 16 each. Iterating a CopyOnWriteArraySet walks a snapshot,
                // so observers added or removed meanwhile do not disturb the loop.
                val the = (target as ObserverWrapper3).holder as ObserverHolder
                for (entry in the.registry.observers as CopyOnWriteArraySet<ObserverEntry>) {
                    val bus = entry.bus
                    entry.executor.execute(TaskRunnable2(entry, bus, arg as TaskConfig, 16))
                }
            }

            21 -> {
                val the = (target as ManagerWrapper).manager as TaskBridge
                the.enqueueWork(arg as Token, 3)
            }

            22 -> {
                // Runs the Runnable target, then asks the CommandCallback to schedule the next
                // command even if the run throws.
                val the2 = target as Runnable
                val the = arg as CommandCallback
                try {
                    the2.run()
                } finally {
                    the.scheduleNext()
                }
            }

            23 -> {
                val the = target as PlayerLockBridge
                LogTags.tag
                // Posts the ResultCallback2 to the player's listener set through
                // ToolbarAdapter.post.
                ToolbarAdapter.post(((the.holder as PlayerHolder) as PlayerWrapper).player.listeners, arg as ResultCallback2)
            }
            24 -> {
                val the = target as PlayerLockBridge
                LogTags.tag
                val g = ((the.holder as PlayerHolder) as PlayerWrapper).player
                // Sends event 25 through the player's events, carrying the speed config wrapped in
                // a DispatchTask.
                g.events.send(25, DispatchTask(arg as PlaybackSpeedConfig))
            }

            25 -> {
                val the = target as PlayerLockBridge
                val player = arg as LockHolder2
                synchronized(player) {}
                val holder = the.holder as PlayerHolder
                LogTags.tag
                // Creates an event time for the queue tracker's reading period and sends event
                // 1020 with a SwitchDelegate of kind 17 holding the lock holder from arg.
                val playerGlobal = (holder as PlayerWrapper).player.analyticsCollector
                val eventTime = playerGlobal.createEventTime(playerGlobal.queueTracker.readingPeriod as PeriodId)
                playerGlobal.sendEvent(eventTime, 1020, SwitchDelegate(eventTime, player, 17))
            }

            26 -> {
                // Stamps each view in arg with System.nanoTime() under timeKey, then clears the
                // tag under clearKey. A key of -1 skips its step, and when both keys are set both
                // steps run on the same views.
                val the = target as ViewTagger
                val the2 = arg as Array<View>
                if (the.timeKey != -1) {
                    for (view in the2) {
                        view.setTag(the.timeKey, System.nanoTime())
                    }
                }
                if (the.clearKey != -1) {
                    for (view in the2) {
                        view.setTag(the.clearKey, null)
                    }
                }
            }

            27 -> {
                val the2 = (target as HolderWrapper).delegate as TaskBridge
                val the = arg as AtomicBoolean
                // Starts a thread named ExoPlayer:WakeLockManager running a MultiTaskRunnable2 of
                // kind 28 with the same flag, and only while the flag is still true.
                if (the.get()) {
                    Thread(MultiTaskRunnable2(the2, 28, the), "ExoPlayer:WakeLockManager").start()
                }
            }

            28 -> {
                val the2 = target as TaskBridge
                val the = arg as AtomicBoolean
                // Checks the flag and releases the bridge's wake lock, if there is one, while
                // holding the bridge's monitor. So other code that synchronizes on the bridge sees
                // the check and release as one step.
                synchronized(the2) {
                    if (the.get()) {
                        (the2.second as PowerManager.WakeLock?)?.release()
                    }
                }
            }

            else -> {
                // Every other kind starts an ExoPlayer:WifiLockManager thread running a
                // WifiLockTask, again only while the flag is true.
                val the2 = (target as HolderWrapper).delegate as PlayerLockBridge
                val the = arg as AtomicBoolean
                if (the.get()) {
                    Thread(WifiLockTask(the2, 0, the), "ExoPlayer:WifiLockManager").start()
                }
            }
        }
    }
}
