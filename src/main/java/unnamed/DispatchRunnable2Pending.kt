/*
 * The kinds of DispatchRunnable2.run that nothing built creates, moved out word for word: library
 * copies (streams, bandwidth meter, lifecycle, side sheet, text input, vsync, render tasks) and app
 * kinds whose classes are missing or not built (the older queue dialog, playlist and search pages).
 * It stays out of the build (not-yet-built.txt).
 *
 * A single Runnable that uses an integer kind to pick one of many small actions, and each action
 * casts the shared payload to the type that kind expects. Caller and kind must agree: a mismatched
 * payload throws ClassCastException when run() executes. The actions include closing a stream,
 * delivering a guarded result, resetting a network bandwidth meter, sending lifecycle events,
 * nudging RecyclerViews to lay out again, widening a button's touch area and showing the keyboard.
 * Any kind outside 0–28 posts a render task.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import app.beer.R
import app.beer.model.FileViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class DispatchRunnable2Pending(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> closeQuietly(payload as ByteArrayInputStream)
            1 -> {
                val task = payload as GuardedTask
                val semaphore = task.semaphore
                // With no listener the branch returns before the semaphore is touched.
                val listener = task.listener ?: return
                var acquired = false
                try {
                    // The listener is called while one permit of the shared semaphore is held. An
                    // interruption ends the branch silently, and finally releases the permit
                    // whenever one was acquired.
                    semaphore.acquire()
                    acquired = true
                    listener.onResult(task.source.get())
                } catch (_: InterruptedException) {
                } finally {
                    if (acquired) semaphore.release()
                }
            }
            2 -> (payload as ReleaseTask).release()
            3 -> MaterialButton.a(payload as MaterialButton)
            4 -> {
                val holder = payload as PendingHolder
                // pending is read and cancelled under holder.lock, so this serialises with any
                // other code that synchronises on that lock. A null pending is ignored.
                synchronized(holder.lock) {
                    holder.pending?.cancel()
                }
            }
            5 -> {
                val observer = payload as StateHolder
                // If ref.get() returns null the update is dropped.
                val owner = observer.ref.get() ?: return
                val networkType = observer.provider.currentState()
                val meter = owner.state
                synchronized(meter) {
                    // An update happens only when the meter has no type yet (0) or resets on
                    // network change, and also either the type differs or the country is still
                    // unknown. Example: previous 0, new 2, country null: the update proceeds.
                    // Previous 2 with resetOnNetworkChange false: it is skipped.
                    val previousType = meter.networkType
                    if ((previousType == 0 || meter.resetOnNetworkChange) &&
                        (previousType != networkType || meter.networkCountryIso == null)
                    ) {
                        meter.networkType = networkType
                        // For types 0, 1 and 8 the new type is recorded, but the country lookup
                        // and the sample reset are skipped.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (meter.networkCountryIso == null) {
                                val context = meter.context
                                // The country falls back to the default locale when there is no
                                // context, no TelephonyManager, or an empty network country ISO.
                                // The lookup only happens once, while networkCountryIso is null.
                                meter.networkCountryIso = if (context != null) {
                                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                                    if (tm != null) {
                                        val countryIso = tm.networkCountryIso
                                        if (!TextUtils.isEmpty(countryIso)) {
                                            countryCode(countryIso)
                                        } else {
                                            countryCode(Locale.getDefault().country)
                                        }
                                    } else {
                                        countryCode(Locale.getDefault().country)
                                    }
                                } else {
                                    countryCode(Locale.getDefault().country)
                                }
                            }
                            // Restart bandwidth sampling for the new network type
                            meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                            val now = SystemClock.elapsedRealtime()
                            // Elapsed time is counted only while transfers are active; with none,
                            // the flushed sample reports 0 ms.
                            val elapsed = if (meter.activeTransfers > 0) (now - meter.sampleStartMs).toInt() else 0
                            // The partial sample is reported together with the new estimate before
                            // the counters are zeroed, so bytes gathered under the old type are
                            // not carried into the new one.
                            meter.notifyBandwidthSample(meter.sampleBytes, meter.bitrateEstimate, elapsed)
                            meter.sampleStartMs = now
                            meter.sampleBytes = 0L
                            meter.totalBytes = 0L
                            meter.totalElapsedMs = 0L
                            // The sample set is emptied and its index and weight are reset, so the
                            // next estimate starts with no history.
                            val bitrateSamples = meter.bitrateSamples
                            bitrateSamples.samples.clear()
                            bitrateSamples.sortOrder = -1
                            bitrateSamples.nextIndex = 0
                            bitrateSamples.totalWeight = 0
                        }
                    }
                }
            }
            6 -> {
                val holder = payload as CounterHolder
                holder.count--
            }
            7 -> {
                val fragment = payload as PlayerFragment
                // Each null check rereads the field, so the R.id.trans transition and the jump to
                // progress 1.0 are applied independently.
                if (fragment.motionLayout != null) fragment.motionLayout!!.setTransition(R.id.trans)
                if (fragment.motionLayout != null) fragment.motionLayout!!.setProgress(1.0f)
            }
            9 -> {
                val owner = payload as LifecycleOwnerHolder
                val state = owner.state
                val lifecycle = owner.lifecycle
                // State 0 sends ON_PAUSE and sets paused. ON_STOP follows only when startedCount
                // is 0 and the owner is paused. Example: state 0 and startedCount 0 give ON_PAUSE,
                // then ON_STOP, and stopped is set to true.
                if (state == 0) {
                    owner.paused = true
                    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (owner.startedCount == 0 && owner.paused) {
                    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    owner.stopped = true
                }
            }
            12 -> {
                val fragment = payload as QueueDialogFragment
                fragment.updateTimeText()
            }
            14 -> {
                val adapter = payload as QueueAdapter
                val dialog = adapter.host as QueueDialogFragment
                // The previous target is cleared first, so a queue with no matching track leaves
                // no stale position.
                dialog.pendingScrollPosition = null
                val tracks = adapter.tracks
                for (i in 0 until tracks.items.size) {
                    // The current id is compared with the item's fId or with its track_deezer_id
                    // converted to Int, and the first matching index wins.
                    val current = dialog.getQueueViewModel().currentTrackId.value
                    if (current == (tracks.items[i] as FileViewModel).fId ||
                        current == (tracks.items[i] as FileViewModel).track_deezer_id?.toInt()
                    ) {
                        dialog.pendingScrollPosition = i
                        break
                    }
                }
                if (dialog.pendingScrollPosition != null) {
                    dialog.recyclerView?.scrollToPosition(dialog.pendingScrollPosition!!.toInt())
                }
            }
            15 -> {
                val holder = payload as PlaylistViewHolder
                holder.clickableView.isClickable = true
            }
            16 -> (payload as ServiceTask).run()
            17 -> {
                val manager = payload as SyncManager
                val hasObservers = manager.observerCount > 0
                // compareAndSet lets only one refresh be queued until refreshPending is cleared.
                // With no observers the flag is still set to true, but no refresh is launched.
                if (manager.refreshPending.compareAndSet(false, true) && hasObservers) {
                    manager.scopeHolder.coroutineScope.launch(manager.refreshContext) { manager.refresh() }
                }
            }
            18 -> {
                val fragment = payload as AlbumSearchFragment
                // requestLayout, invalidate and a zero-distance scrollBy make the list measure and
                // draw again without moving it.
                fragment.recyclerView?.requestLayout()
                fragment.recyclerView?.invalidate()
                fragment.recyclerView?.scrollBy(0, 0)
            }
            19 -> {
                val fragment = payload as ArtistPagingFragment
                // Same layout nudge as kind 18, applied to this fragment's list.
                fragment.recyclerView?.requestLayout()
                fragment.recyclerView?.invalidate()
                fragment.recyclerView?.scrollBy(0, 0)
            }
            20 -> (payload as ArtistPagingHolder).contentView?.requestLayout()
            21 -> {
                val fragment = payload as SearchPlaylistFragment
                // Same layout nudge as kind 18, applied to this fragment's list.
                fragment.recyclerView?.requestLayout()
                fragment.recyclerView?.invalidate()
                fragment.recyclerView?.scrollBy(0, 0)
            }
            22 -> {
                val fragment = payload as PlaylistFragment
                fragment.recyclerView?.requestLayout()
                // Same layout nudge as kind 18, applied to this fragment's list.
                fragment.recyclerView?.invalidate()
                fragment.recyclerView?.scrollBy(0, 0)
            }
            23 -> {
                val starter = payload as DelayedStarter
                // The started flag ensures the task runs at most once, even if this runnable runs
                // again.
                if (!starter.started) {
                    starter.started = true
                    starter.task.run()
                }
            }
            24 -> {
                val holder = payload as FlagHolder
                holder.flag = true
            }
            25 -> {
                val tracker = payload as SheetHolder
                // pending is cleared before acting.
                tracker.pending = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper is still settling, settleTo is called again with the same
                // target; otherwise, if behavior.h is 2, x applies the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.targetState)
                }
            }
            26 -> (payload as TextInputLayout).u.requestLayout()
            27 -> {
                val callback = payload as VsyncFrameCallback
                // The payload callback is posted back to its own handler for the next vsync.
                callback.handler.postVsyncCallback(callback)
            }
            28 -> {
                val view = payload as View
                // SHOW_IMPLICIT requests the keyboard without forcing it. The view normally needs
                // focus for the request to take effect.
                view.context.getSystemService(InputMethodManager::class.java)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // Any kind not listed above wraps the holder in a RenderTask of kind 29 and posts
                // it to the holder's target.
                val holder = payload as RendererHolder
                (holder.target as RenderTarget).post(RenderTask(29, holder))
            }
        }
    }
}
