/*
 * The branches of DispatchRunnable3.run that nothing built creates, moved out word for word:
 * ExoPlayer copies (metrics, network type, listeners, wake and Wi-Fi locks) and app branches whose
 * classes are missing (PlaylistFragment, FileListAdapter, ValueConsumer) or not wired up yet.
 * It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.TouchDelegate
import android.view.View

import app.beer.MainActivity
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import timber.log.Timber

class DispatchRunnable3Pending(val target: Any, val type: Int, val arg: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as MetricsReporterHolder).session.reportPlaybackMetrics(arg as PlaybackMetrics)
            }

            1 -> {
                (target as MetricsReporterHolder).session.reportPlaybackStateEvent(arg as PlaybackStateEvent)
            }

            2 -> {
                (target as ValueConsumer).accept(arg)
            }

            3 -> {
                // A single receiver is created per run, tagged 3 and holding the monitor, so
                // running this branch twice registers two receivers for the same action.
                val ns = target as NetworkStateMonitor
                val intentFilter = IntentFilter().apply {
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }
                val br = AppBroadcastReceiver(3, ns)
                (arg as Context).registerReceiver(br, intentFilter)
            }

            4 -> {
                // The monitor is read from the receiver's target, which is the same wrapping that
                // case 3 builds, so the target here must be such a receiver.
                val ns = (target as AppBroadcastReceiver).target as NetworkStateMonitor
                val context = arg as Context
                // If the connectivity service is unavailable, the type falls back to 0 and is
                // reported as is.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkType = cm?.let { getNetworkType(it) } ?: 0
                // Only code 5 on API 31 and above goes through telephony. Every other code, or any
                // older platform, is reported directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The callback is registered on the monitor's executor and then
                        // unregistered right after. Any RuntimeException from either call reports
                        // code 5 unchanged.
                        val cb = TelephonyStateCallback(ns)
                        tm.registerTelephonyCallback(ns.executor, cb)
                        tm.unregisterTelephonyCallback(cb)
                    } catch (e: RuntimeException) {
                        ns.notifyState(5)
                    }
                } else {
                    ns.notifyState(networkType)
                }
            }

            5 -> {
                val listAdapter = target as FileListAdapter
                val holder = arg as CloudViewHolder
                // If the adapter has no browser attached, the click is ignored and nothing below
                // runs.
                val parentContext = (listAdapter.browser ?: return)
                val item = listAdapter.getItem(holder.bindingAdapterPosition)

                val searchView = parentContext.searchView
                // An open search view is collapsed before navigating, using u, setIconified(true)
                // and then f, in that order.
                if (searchView != null && !searchView.isIconified) {
                    searchView.setQuery("", false)
                    parentContext.searchView?.setIconified(true)
                    parentContext.searchView?.clearFocus()
                }

                val pager = parentContext.activity as MainActivity

                val fileModel = item.model
                val fileId = fileModel.file_id
                val cloudId = fileModel.mCloudId
                val driveId = fileModel.driveId
                val fileLink = fileModel.file_link
                val driveName = fileModel.drive_name
                fileModel.parent_id
                // The account label text is "storage" for device items and the username for
                // Google, Dropbox and WebDAV items. Any other cloud id, or a null one, keeps the
                // initial value.
                var queryString = ""
                if (cloudId != null) {
                    if (cloudId == FileBrowserFragment.CLOUD_DEVICE) {
                        queryString = "storage"
                    } else if (cloudId == FileBrowserFragment.CLOUD_GOOGLE) {
                        queryString = fileModel.username
                    } else if (cloudId == parentContext.dropboxCloudId) {
                        queryString = fileModel.username
                    } else if (cloudId == FileBrowserFragment.CLOUD_WEBDAV) {
                        queryString = fileModel.username
                    }
                }
                parentContext.accountView?.setAccount(cloudId, queryString)
                // The k0() result of the layout manager is pushed before navigate runs, so the
                // stack holds the entry of the folder being left, not the one being opened.
                parentContext.viewModel.backStack
                    .push(parentContext.layoutManager?.onSaveInstanceState())
                parentContext.scroller?.post(FileBrowserRunnable(parentContext, 5))
                // The drive id is stored in queueStateAlias before navigating, so it is already
                // set when the new NavigationEntry is handled.
                parentContext.viewModel.queueStateAlias = fileModel.driveId
                val bundle = NavigationEntry(fileId, driveName, driveId)
                parentContext.viewModel.navigate(bundle)
                // Only WebDAV items go further, and only while webdavBrowsable is true. A
                // DriveScanBlock carrying drive id, link, file id, fragment and drive name is
                // passed to launch with a scope built on the background context.
                if (cloudId != null) {
                    if (cloudId == FileBrowserFragment.CLOUD_WEBDAV) {
                        if (parentContext.webdavBrowsable) {
                            DispatcherRegistry.dispatcher
                            val scope = CoroutineScopes.scopeOf(CoroutineContexts.background)
                            scope.launch(
                                parentContext.dropboxContext,
                                block = DriveScanBlock(
                                    driveId,
                                    fileLink,
                                    fileId,
                                    parentContext,
                                    driveName,
                                    null
                                )
                            )
                        }
                    }
                }
            }

            6 -> {
                val fr = target as PlaylistFragment
                val adapter = fr.adapter

                if (adapter != null) {
                    val pfListener = adapter.host as PlaylistFragment
                    // The fragment stores the previously highlighted id, and arg carries the new
                    // one. Both may be null.
                    val oldId = pfListener.highlightedId
                    val newId = arg as Int?
                    if (oldId != newId) {
                        pfListener.highlightedId = newId
                        val currentList = adapter.currentList
                        var oldIndex = -1
                        var newIndex = -1
                        // The lookup matches fId first, then track_deezer_id converted to Int.
                        // When oldId is null, the first check is skipped, and the first item whose
                        // track_deezer_id is null matches the second.
                        for (i in currentList.indices) {
                            val fileViewModel: FileViewModel = (currentList[i])
                            if (oldId != null && fileViewModel.fId == oldId) {
                                oldIndex = i
                                break
                            }
                            if (fileViewModel.track_deezer_id?.toInt() == oldId) {
                                oldIndex = i
                                break
                            }
                        }
                        for (i in currentList.indices) {
                            val fileViewModel: FileViewModel = (currentList[i])
                            if (newId != null && fileViewModel.fId == newId) {
                                newIndex = i
                                break
                            }
                            if (newId != null && fileViewModel.track_deezer_id?.toInt() == newId) {
                                newIndex = i
                                break
                            }
                        }
                        // Only the rows that changed are passed to f. For example, moving from
                        // index 2 to index 5 calls f(2) and then f(5), and if both ids land on the
                        // same index, f runs once.
                        if (oldIndex != -1) {
                            adapter.notifyItemChanged(oldIndex)
                        }
                        if (newIndex != -1 && newIndex != oldIndex) {
                            adapter.notifyItemChanged(newIndex)
                        }
                        // The new index is passed even when not found, so -1 reaches
                        // setPlayingPosition when the id is not in the current list.
                        adapter.setPlayingPosition(newIndex)
                    } else if (newId != null) {
                        adapter.setPlayingPosition(adapter.currentList.indexOfFirst { it.fId == newId || it.track_deezer_id?.toInt() == newId })
                    }
                }
                // The selection refresh runs even when the adapter is null.
                fr.refreshSelection()
            }

            7 -> {
                val fSelf = target as PlaylistFragment
                val adapter = fSelf.adapter
                val list = arg as List<FileViewModel>
                if (adapter != null) {
                    // The new list is handed to the adapter first. The position search below reads
                    // currentList, so it sees whatever the adapter holds at this point.
                    adapter.items = list
                }
                if (fSelf.highlightedId != null) {
                    var position: Int? =
                        null
                    adapter?.let { nonNullAdapter ->
                        val currentList = nonNullAdapter.currentList
                        // The position stays null when there is no adapter and becomes -1 when the
                        // id is not found. Neither value adds a listener.
                        position = -1
                        for (i in currentList.indices) {
                            val fileViewModel: FileViewModel = (currentList[i])
                            if (fileViewModel.fId == fSelf.highlightedId ||
                                fileViewModel.track_deezer_id?.toInt() == fSelf.highlightedId
                            ) {
                                position = i
                                break
                            }
                        }
                    }
                    Timber.tag("ScrollDebug")
                    Timber.d("submitList колбэк: Позиция для ID " + fSelf.highlightedId + ": " + position)
                    if (position != null && position != -1) {
                        // The scroll is deferred to a global layout listener tagged 0, and
                        // requestLayout forces a layout pass so that listener gets a chance to
                        // fire once the rows exist.
                        fSelf.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            ScrollOnLayoutListener(
                                position,
                                fSelf,
                                0
                            )
                        )
                        fSelf.recyclerView?.requestLayout()
                        Timber.tag("ScrollDebug")
                        Timber.d("OnGlobalLayoutListener добавлен для позиции $position")
                    }
                }
                fSelf.recyclerView?.let {
                    fSelf.setVisibilityOf(
                        it,
                        View.VISIBLE
                    )
                }
                fSelf.progressBar?.let { fSelf.setVisibilityOf(it, View.GONE) }
                fSelf.footerView?.let {
                    // Counts use groupBy, so null artists or albums form one group. For example,
                    // artists A, A, B and albums X, Y, Y give "3 Tracks|2 Artists|2 Albums".
                    val totalTracks = list.size
                    val uniqueArtists = list.groupBy { it.mArtist }.size
                    val uniqueAlbums = list.groupBy { it.mAlbum }.size
                    val infoText = "$totalTracks Tracks|$uniqueArtists Artists|$uniqueAlbums Albums"
                    it.text = infoText
                }
            }

            8 -> {
                val p = target as PlaylistFragment
                val c = arg as Counter
                // Nothing happens if the recycler view or its layout manager is null. Otherwise
                // c.value is passed to v0.
                val lm = p.recyclerView?.getLayoutManager()
                lm?.v0(c.value)
            }

            9 -> {
                // This branch mirrors case 6, but it keeps the id in pendingPosition and does not
                // refresh the selection afterwards.
                val fr = target as PlayListTracksFragment
                val adapter = fr.adapter

                if (adapter != null) {
                    val pfListener = adapter.host as PlayListTracksFragment
                    val oldId = pfListener.pendingPosition
                    val newId = arg as Int?
                    if (oldId != newId) {
                        pfListener.pendingPosition = newId
                        val currentList = adapter.currentList
                        var oldIndex = -1
                        var newIndex = -1
                        for (i in currentList.indices) {
                            val fileViewModel: FileViewModel = (currentList[i])
                            if (oldId != null && fileViewModel.fId == oldId) {
                                oldIndex = i
                                break
                            }
                            if (fileViewModel.track_deezer_id?.toInt() == oldId) {
                                oldIndex = i
                                break
                            }
                        }
                        for (i in currentList.indices) {
                            val fileViewModel: FileViewModel = (currentList[i])
                            if (newId != null && fileViewModel.fId == newId) {
                                newIndex = i
                                break
                            }
                            if (newId != null && fileViewModel.track_deezer_id?.toInt() == newId) {
                                newIndex = i
                                break
                            }
                        }
                        if (oldIndex != -1) {
                            adapter.notifyItemChanged(oldIndex)
                        }
                        if (newIndex != -1 && newIndex != oldIndex) {
                            adapter.notifyItemChanged(newIndex)
                        }
                        adapter.setPlayingPosition(newIndex)
                    } else if (newId != null) {
                        adapter.setPlayingPosition(adapter.currentList.indexOfFirst { it.fId == newId || it.track_deezer_id?.toInt() == newId })
                    }
                }
            }

            10 -> {
                val fSelf = target as PlayListTracksFragment
                val adapter = fSelf.adapter
                val list = arg as List<FileViewModel>
                if (adapter != null) {
                    adapter.items = list
                }
                // The id to scroll to comes from the view model's selectedGenre value, not from a
                // field on the fragment as in case 7.
                val currentTrackId = fSelf.viewModel.selectedGenre.value
                Timber.tag("ScrollDebug")
                Timber.d("submitList колбэк: Текущий ID для скролла: " + currentTrackId)
                if (currentTrackId != null) {
                    var position: Int? =
                        null
                    fSelf.adapter?.let { nonNullAdapter ->
                        val currentList = nonNullAdapter.currentList
                        position = -1
                        for (i in currentList.indices) {
                            if (currentList[i].fId == currentTrackId || currentList[i].track_deezer_id?.toInt() == currentTrackId) {
                                position = i
                                break
                            }
                        }
                    }
                    Timber.tag("ScrollDebug")
                    Timber.d("submitList колбэк: Позиция для ID " + currentTrackId + ": " + position)
                    if (position != null && position != -1) {
                        // The listener is tagged 1 here, where case 7 uses 0, so
                        // ScrollOnLayoutListener can tell the two fragments apart.
                        fSelf.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            ScrollOnLayoutListener(
                                position,
                                fSelf,
                                1
                            )
                        )
                        fSelf.recyclerView?.requestLayout()
                        Timber.tag("ScrollDebug")
                        Timber.d("OnGlobalLayoutListener добавлен для позиции $position")
                    }
                }
                // Unlike case 7, visibility is set on the views directly instead of through
                // setVisibilityOf.
                fSelf.recyclerView?.let {
                    it.setVisibility(
                        View.VISIBLE
                    )
                }
                fSelf.progressBar?.let { it.setVisibility(View.GONE) }
                // The summary string is built in the same way as in case 7, here shown in
                // playlistInfoView.
                fSelf.playlistInfoView?.let {
                    val totalTracks = list.size
                    val uniqueArtists = list.groupBy { it.mArtist }.size
                    val uniqueAlbums = list.groupBy { it.mAlbum }.size
                    val infoText = "$totalTracks Tracks|$uniqueArtists Artists|$uniqueAlbums Albums"
                    it.text = infoText
                }
            }

            13 -> {
                val fSelf = target as PlayerFragment
                val svc = arg as PlayerService
                // The like state is copied from the service before animating, so the fragment
                // field and the animation agree. Both branches use the frame range 0 to 30 and
                // differ only in speed: 2 when liked, -3 when not.
                fSelf.isLiked = svc.isLiked
                if (fSelf.isLiked) {
                    fSelf.likeAnimation?.setMinAndMaxFrame(0, 30)
                    fSelf.likeAnimation?.setSpeed(2f)
                    fSelf.likeAnimation?.playAnimation()
                } else {
                    fSelf.likeAnimation?.setMinAndMaxFrame(0, 30)
                    fSelf.likeAnimation?.setSpeed(-3f)
                    fSelf.likeAnimation?.playAnimation()
                }
            }

            14 -> {
                val lr = target as ListenerRegistry
                val ev = arg as ListenerEvent
                // Listeners are notified while holding lr.lock, so code that changes the list
                // under the same lock cannot run mid-iteration. A null entry throws at the
                // non-null assertion.
                synchronized(lr.lock) {
                    val iterator: Iterator<*> = (lr.listeners as ArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        val listener = (iterator.next() as Listener?)!!
                        // Every listener gets the same event with the flag false.
                        listener.onEvent(ev, false)
                    }
                }
            }

            15 -> {
                val handler = target as ItemEventHandler
                val event = arg as ItemEvent
                handler.handle(event)
            }

            17 -> {
                val sb = target as ServiceBinder
                // Any exception from building or enqueuing is swallowed, so countDown below always
                // runs and a thread waiting on the latch is released even on failure.
                try {
                    val prioritized =
                        (sb.provider.value as ProviderHolder)
                            .build(EC0.HIGHEST)
                    Runtime2.get().queue.enqueue(prioritized, 1)
                } catch (e: Exception) {
                }

                (arg as CountDownLatch).countDown()
            }

            // A null typeface is passed through to applyTypeface unchanged.
            18 -> (target as FontHolder).applyTypeface(arg as Typeface?)

            19 -> (
                    (target as WrapperHolder).value as F51
                    ).handleRequest(arg as Request2?, 3)

            20 -> {
                val r = target as Runnable
                val t = arg as Releasable
                // release sits in finally, so it runs even when r throws, and the exception still
                // propagates afterwards.
                try {
                    r.run()
                } finally {
                    t.release()
                }
            }

            21 -> {
                val dispatcher = target as F51
                VideoTags.TAG
                // The event is forwarded with the player's eventState, reached through the
                // dispatcher's lock cast to a Holder2.
                PlayerEvents.dispatch(
                    ((dispatcher.lock as ContextHolder) as Holder2).player.eventState,
                    arg as Event
                )
            }

            22 -> {
                val dispatcher = target as F51
                VideoTags.TAG
                val player = ((dispatcher.lock as ContextHolder) as Holder2).player
                // The size is wrapped in a VideoSizeEvent and sent to the player's listeners under
                // code 25.
                val event = VideoSizeEvent(arg as SizeWrapper)
                player.listeners.notifyListeners(25, event)
            }

            23 -> {
                val dispatcher = target as F51
                val req = arg as Lock2
                // Entering and leaving the monitor of req waits until no other thread holds it
                // before the event is built.
                synchronized(req) { }
                val callback = dispatcher.lock as ContextHolder
                VideoTags.TAG
                val collector = (callback as Holder2).player.analyticsCollector
                // The event time is taken for the reading period of the collector's period queue,
                // and the same time goes both into the call and into the EventAction.
                val eventTime = collector.eventTimeFor(collector.periodQueue.readingPeriod as Token?)
                collector.sendEvent(eventTime, 1020, EventAction(eventTime, req, 16))
            }

            24 -> {
                val h = target as ViewTagUpdater
                val arr = arg as Array<View>
                // Each key is skipped when set to View.NO_ID. Otherwise every view gets the
                // current nanoTime under timestampKey, and the clearKey tag is set to null.
                if (h.timestampKey != View.NO_ID) {
                    for (v in arr) {
                        v.setTag(h.timestampKey, System.nanoTime())
                    }
                }
                if (h.clearKey != View.NO_ID) {
                    for (i in arr.indices) {
                        arr[i].setTag(h.clearKey, null)
                    }
                }
            }

            // Wake lock and Wi-Fi lock release
            25 -> {
                val t = (target as HolderWrapper).delegate as F51
                // The release thread starts only while the flag is true. The same AtomicBoolean is
                // handed on, so the thread checks it again before releasing.
                if ((arg as AtomicBoolean).get()) {
                    Thread(
                        DispatchRunnable3(t, 26, arg as Any),
                        "ExoPlayer:WakeLockManager"
                    ).start()
                }
            }

            26 -> {
                val t = target as F51
                val done = arg as AtomicBoolean
                // The flag is read again under t's monitor, so a change made under the same
                // monitor before this thread runs prevents the release. A null lock is skipped.
                synchronized(t) {
                    if (done.get()) {
                        (t.lock as PowerManager.WakeLock?)?.release()
                    }
                }
            }

            27 -> {
                val t = (target as HolderWrapper).delegate as F51
                // This is the Wi-Fi counterpart of case 25, and the thread it starts runs with
                // code 28, which lands in the else branch.
                if ((arg as AtomicBoolean).get()) {
                    Thread(
                        DispatchRunnable3(t, 28, arg as Any),
                        "ExoPlayer:WifiLockManager"
                    ).start()
                }
            }

            else -> {
                // Besides code 28, any unlisted code also reaches here and casts target to F51 and
                // arg to AtomicBoolean.
                val t = target as F51
                val done = arg as AtomicBoolean
                synchronized(t) {
                    if (done.get()) {
                        (t.lock as WifiManager.WifiLock?)?.release()
                    }
                }
            }
        }
    }

    // Maps the active network to a network type code
    private fun getNetworkType(connectivityManager: ConnectivityManager): Int {
        // If reading the active network throws SecurityException, the result is 0 before the
        // connection state is checked.
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }
        // A missing or disconnected network gives 1.
        if (networkInfo == null || !networkInfo.isConnected) {
            return 1
        }
        // Types 0, 4 and 5 fall through to the subtype switch. For example, type 1 returns 2, type
        // 6 returns 5, type 9 returns 7, and any other type returns 8.
        when (networkInfo.type) {
            0, 4, 5 -> {
            }
            1 -> return 2
            6 -> return 5
            9 -> return 7
            else -> return 8
        }
        // Mobile connections are classified by their subtype
        return when (networkInfo.subtype) {
            // For example, subtype 13 gives 5 and subtype 18 gives 2. Subtype 20 gives 9 on API 29
            // and above, otherwise 0, and any unlisted subtype gives 6.
            1, 2 -> 3
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
            13 -> 5
            18 -> 2
            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
            else -> 6
        }
    }
}
