/*
 * Bundles many unrelated small jobs into one Runnable type: each constructor fixes a kind, a
 * target and an argument, and run branches on kind to cast those two objects and do the matching
 * job. The jobs include delivering future results, opening menus, committing lists guarded by a
 * generation number, queueing events, updating typefaces and session tokens, forwarding stream
 * signals and running bounded batches. Kinds 17 and 18 post or dispatch this same instance again,
 * and kind 18 overwrites argument between tasks, so one instance can carry state across runs. The
 * casts in every branch require callers to pair each kind with matching target and argument types.
 */
package unnamed

import android.app.Application
import android.graphics.Typeface
import android.media.session.MediaSession
import android.os.Bundle
import android.os.IInterface
import android.os.Looper
import android.os.StrictMode
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat.Token
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable shared by many small tasks; [kind] selects which task runs.
 */
class TaskRunnable private constructor(val kind: Int, val target: Any?, var argument: Any?) : Runnable {

    /**
     * The Boolean is not stored; it only gives this constructor a distinct signature.
     */
    constructor(kind: Int, target: Any?, argument: Any?, unused: Boolean) : this(kind, target, argument)

    /**
     * Same fields as the primary constructor, with the argument passed first.
     */
    constructor(argument: Any?, kind: Int, target: Any?) : this(kind, target, argument)

    /**
     * Kind 8 starts with an empty AtomicReference; run reads whatever PendingState has been set in
     * it by then.
     */
    constructor(coordinator: PagingCoordinator) : this(8, coordinator, AtomicReference<PendingState?>(null))

    /**
     * Kind 17; the Int is not stored.
     */
    constructor(touchHelper: TouchHelper, change: HolderChange, unused: Int) : this(17, touchHelper, change)

    override fun run() {
        when (kind) {
            0 -> {
                // A SuccessFuture that already holds a failure is reported without reading its
                // value. Otherwise the value is read only from a done future, and because the
                // not-done check throws inside the try, that case also reaches onFailure.
                val future = argument as FutureHolder
                val callback = target as ResultCallback
                if (future is SuccessFuture) {
                    val throwable = future.tryGetFailure()
                    if (throwable != null) {
                        callback.onFailure(throwable)
                        return
                    }
                }
                val value = try {
                    if (!future.isDone()) {
                        throw IllegalStateException(TextFormat.format("Future was expected to be done: %s", future))
                    }
                    FutureUtils.getDone(future)
                } catch (e: ExecutionException) {
                    // ExecutionException is unwrapped, so the callback receives the underlying
                    // cause.
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                // onSuccess sits outside the try, so an exception thrown by the callback
                // propagates instead of being passed to onFailure.
                callback.onSuccess(value)
            }
            1 -> {
                val album = argument as AlbumFragment
                // The sheet is dismissed even when no listener is set; with a listener, the call
                // passes the stored position and the clicked row's String tag, and throws if
                // selectedPosition is null.
                album.dismissSheet()
                val listener = album.trackListener
                if (listener != null) {
                    val clickedTrackId = (target as RelativeLayout).getTag() as String
                    val position: Int = album.selectedPosition!!
                    (listener as TrackActionHandler).onTrackAction(position, clickedTrackId)
                }
            }
            2 -> {
                // The popup is shown only while the menu view is attached to a window (non-null
                // window token), and it becomes overflowPopup if it was already showing or is
                // shown here; a hidden popup without an anchor is left alone.
                val presenter = target as MenuPresenterHelper
                if (presenter.menu != null) {
                    presenter.menu!!.changeMenuMode()
                }
                val overflowView = presenter.menuView as View?
                if (overflowView != null && overflowView.getWindowToken() != null) {
                    val popup = argument as OverflowMenuPopup
                    if (popup.isShowing()) {
                        presenter.overflowPopup = popup
                    } else if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false)
                        presenter.overflowPopup = popup
                    }
                }
                // Cleared on every path, so the presenter no longer records this runnable as
                // pending.
                presenter.postedOpenRunnable = null
            }
            3 -> {
                val activityLeakCleaner = argument as ActivityLeakCleaner
                activityLeakCleaner.pendingObject = target
            }
            4 -> {
                val application = argument as Application
                application.unregisterActivityLifecycleCallbacks(target as ActivityLeakCleaner)
            }
            5 -> {
                // Calls the stop routine held in RecreationHelper, preferring
                // performStopWithReason, which also takes the reason text, and falling back to
                // performStop when that is null. Every failure is swallowed except the case
                // checked below.
                var runtimeException: RuntimeException? = null
                try {
                    val status = RecreationHelper.performStopWithReason
                    val pendingCallbackClientObject = target
                    val pendingCallbackClientTarget = argument
                    if (status != null) {
                        status!!.invoke(
                            pendingCallbackClientTarget,
                            pendingCallbackClientObject,
                            false,
                            "AppCompat recreation"
                        )
                    } else {
                        RecreationHelper.performStop.invoke(pendingCallbackClientTarget, pendingCallbackClientObject, false)
                    }
                } catch (e: RuntimeException) {
                    runtimeException = e
                } catch (th: Throwable) {
                }

                // Only an exception whose class is exactly RuntimeException, not a subclass, with
                // a message starting "Unable to stop" is rethrown; an IllegalStateException with
                // the same message is still dropped.
                if (runtimeException != null && runtimeException.javaClass == RuntimeException::class.java && runtimeException!!.message != null
                    && runtimeException!!.message!!.startsWith("Unable to stop")
                ) {
                    throw runtimeException
                }
            }
            // Raises the stored cause wrapped with the argument as message, on whichever thread
            // runs this.
            6 -> throw RuntimeException(argument as String, target as Throwable)
            7 -> {
                // Commits a computed list only when its generation equals the list's
                // maxGeneration, so a result from an older request that finishes late is dropped.
                // The read-only view is rebuilt over the new list before the updates are
                // dispatched and onListChanged runs with the commit callback.
                val task = target as SessionTask
                val trackList = task.trackList as TrackList
                if (trackList.maxGeneration == task.generation) {
                    trackList.list = task.newList
                    trackList.readOnlyList = Collections.unmodifiableList(trackList.list)
                    (argument as SessionCallback).dispatchUpdatesTo(trackList.updateListener)
                    trackList.onListChanged(task.commitCallback as Runnable?)
                }
            }
            8 -> {
                // A null state means nothing was set yet, and no listener is called; otherwise
                // every listener receives the same state.
                val loadState = (argument as AtomicReference<*>).get() as PendingState?
                if (loadState != null) {
                    for (listener in (target as PagingCoordinator).listeners) {
                        (listener as StateListener).invoke(loadState)
                    }
                }
            }
            // put can block until the queue accepts the event; if interrupted, the event is
            // dropped and the interrupt flag is set again so code further up can still see it.
            9 -> try {
                (target as EventQueueHolder).queue.put(argument as QueuedEvent?)
            } catch (interruptedException: InterruptedException) {
                Thread.currentThread().interrupt()
            }

            10 -> {
                // The typeface is applied only while the holder still has a target.
                val typefaceHolder = (argument as TypefaceHolder).typefaceTarget as CoroutineRoomLike?
                if (typefaceHolder != null) {
                    typefaceHolder.applyTypeface(target as Typeface?)
                }
            }
            11 -> {
                TaskDispatcher.dispatch(target as TaskDispatcher, argument as DispatchTask)
            }
            // The single WorkItem is scheduled as a one-element array.
            12 -> {
                CompatUtils.get()
                (target as DeferredWorkRunner).scheduler.schedule(arrayOf(argument as WorkItem))
            }
            13 -> {
                // Actions are raised in list order, each logged first when the logger allows it;
                // an exception from raise skips the remaining actions.
                val items = argument as ArrayList<Action>
                for (item in items) {
                    val actions = target as ActionRunner
                    if ((actions.logger as LogHolder2).isLoggable()) {
                        (actions.logger as LogHolder2).log(null, "Raising " + item.toString(), arrayOfNulls<Any>(0))
                    }
                    item.raise()
                }
            }
            14 -> {
                // The handle returned by scheduling is stored in the observer's slot through
                // setOnce.
                val observer = argument as ScheduledObserver
                val taskSlot = observer.taskSlot
                val handle = (target as AppCompatHost).schedule(observer)
                DisposableSlots.setOnce(taskSlot, handle)
            }
            15 -> {
                // Runs after a draw: sets the shared first-draw flag and the registrar's drawn
                // flag, removes the draw listener passed as argument, and clears the queued
                // callbacks.
                val drawTracker = DrawTracker.getInstance()
                MainThreadChecker.check()
                drawTracker.firstDrawDone.set(true)
                (target as DrawListenerRegistrar).state.drawn = true
                (target as DrawListenerRegistrar).view.getViewTreeObserver().removeOnDrawListener(argument as DrawListenerRegistrar)
                (target as DrawListenerRegistrar).state.callbacks.clear()
            }
            16 -> {
                val executorTask = target as ExecutorTask2
                // With preventNetworkOperations set, any network access on this worker thread ends
                // the process through penaltyDeath.
                if (executorTask.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (argument as Runnable).run()
                } catch (th: Throwable) {
                    // Every throwable from the task is caught here and logged only when the
                    // GlideExecutor tag is loggable at level 6 (Log.ERROR); it is never rethrown.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th)
                    }
                }
            }
            17 -> {
                // Re-posts itself on the RecyclerView while its item animator is running or any
                // entry in recoverAnimations has not ended. It stops once both are idle, or when
                // the change is overridden, the holder has no position (-1), or the RecyclerView
                // is null or its L flag is false.
                val swipeHost = target as TouchHelper
                val recyclerWrapper = swipeHost.recyclerView
                if (recyclerWrapper != null && recyclerWrapper.L) {
                    val info = argument as HolderChange
                    val isDeleted = info.overridden
                    val current = info.viewHolder
                    if (!isDeleted && current.absolutePosition() != -1) {
                        val animator = swipeHost.recyclerView!!.getItemAnimator()
                        if (animator == null || !animator.isRunning()) {
                            var animationInProgress = false
                            val itr = swipeHost.recoverAnimations.iterator()
                            while (itr.hasNext()) {
                                val inProgress = itr.next() as HolderChange
                                if (!inProgress.ended) {
                                    animationInProgress = true
                                    break
                                }
                            }
                            if (!animationInProgress) {
                                return
                            }
                        }
                        swipeHost.recyclerView!!.post(this)
                    }
                }
            }
            18 -> {
                // Runs queued tasks on this thread, sending each failure to
                // DbUtils.handleException and fetching the next task from the SwitchRunnable; the
                // batch ends as soon as nextTask returns null.
                var handler: SwitchRunnable? = null
                var runCount = 0
                // After 16 tasks the loop hands itself back to the dispatcher if it asks for that
                do {
                    try {
                        (argument as Runnable).run()
                    } catch (th: Throwable) {
                        DbUtils.handleException(EmptyContext.INSTANCE, th)
                    }
                    handler = target as SwitchRunnable
                    val nextRunnable = handler!!.nextTask()
                    if (nextRunnable == null) {
                        return
                    }
                    argument = nextRunnable
                } while (++runCount < 16 || !ArrayUtils.isDispatchNeeded(handler!!.dispatcher, handler))
                ArrayUtils.dispatch(handler!!.dispatcher, handler, this)
            }
            19 -> {
                // Maps the argument under the lock and posts only on a change: from null to
                // non-null, or from non-null to any unequal value including null, compared with
                // equals. A null result over a null value posts nothing, and an equal result keeps
                // the old instance.
                synchronized((target as LiveValue).lock) {
                    val result = (target as LiveValue).mapper.apply(argument)
                    val localField = (target as LiveValue).value
                    if (localField == null && result != null) {
                        val newField = result
                        (target as LiveValue).value = newField
                        (target as LiveValue).output.postValue(newField)
                    } else if (localField != null && localField != result) {
                        val newField = result
                        (target as LiveValue).value = newField
                        (target as LiveValue).output.postValue(newField)
                    }
                }
            }
            20 -> {
                // The session binder goes into each pending Bundle under extra_session_binder only
                // when the token yields an interface. The list is cleared either way, so bundles
                // queued while none is available never receive it. The session token is set on the
                // browser service on every path.
                val sessionSupport = target as SessionHolder2
                val lastBrowserProviders = sessionSupport.pendingExtras as ArrayList<Bundle>
                val providers = argument as Token
                if (!lastBrowserProviders.isEmpty()) {
                    val browserServiceBinder: IInterface? = providers.a()
                    if (browserServiceBinder != null) {
                        val iterator = lastBrowserProviders.iterator()
                        while (iterator.hasNext()) {
                            val extras = iterator.next()
                            extras.putBinder("extra_session_binder", browserServiceBinder.asBinder())
                        }
                    }
                    lastBrowserProviders.clear()
                }
                (sessionSupport.browserService as BrowserServiceImpl).setSessionToken(providers.u as MediaSession.Token?)
            }
            21 -> {
                // A cancelled task, or one that is not the running task, only clears
                // cancellingTask when it is this task and then starts the pending task. The
                // running task, unless the loader is abandoned, clears runningTask and hands its
                // result to the listener: setValue on the main looper, postValue elsewhere,
                // including threads with no looper.
                val recordCollector = target as RequestTask
                val urls = argument
                if (recordCollector.cancelled.get()) {
                    val downloadManager = recordCollector.loader
                    if (downloadManager.cancellingTask == recordCollector) {
                        SystemClock.uptimeMillis()
                        downloadManager.cancellingTask = null
                        downloadManager.executePendingTask()
                    }
                } else {
                    val downloadManager = recordCollector.loader
                    if (downloadManager.runningTask != recordCollector) {
                        if (downloadManager.cancellingTask == recordCollector) {
                            SystemClock.uptimeMillis()
                            downloadManager.cancellingTask = null
                            downloadManager.executePendingTask()
                        }
                    } else if (!downloadManager.abandoned) {
                        SystemClock.uptimeMillis()
                        downloadManager.runningTask = null
                        val imageRequestListener = downloadManager.resultListener
                        if (imageRequestListener != null) {
                            val looper = Looper.myLooper()
                            if (looper == Looper.getMainLooper()) {
                                imageRequestListener.setValue(urls)
                            } else {
                                imageRequestListener.postValue(urls)
                            }
                        }
                    }
                }
                // Set on every path, whether or not the result was delivered.
                recordCollector.status = 3
            }
            22 -> {
                val subscriber = target as ObserverSubscriber
                // The worker is disposed even if onError throws.
                try {
                    subscriber.downstream.onError(argument as Throwable?)
                } finally {
                    subscriber.worker.dispose()
                }
            }
            23 -> (target as ObserverSubscriber).downstream.onNext(argument)
            24 -> (target as UpstreamHolder).source.subscribe(argument as SubscribeObserver?)
            25 -> {
                // The event is queued first; drainLoop runs only when enterWork returns true, and
                // otherwise the event stays in the queue.
                val event = PendingEmission(argument as Item3, false)
                (target as ChannelProcessor).queue.offer(event)
                if ((target as ChannelProcessor).enterWork()) {
                    (target as ChannelProcessor).drainLoop()
                }
            }
            26 -> {
                // Mode DEFAULT selects primaryFactory; any other mode, or null, selects
                // secondaryFactory. Both create with false before the result is submitted.
                val queryManager = (target as QueryHost).queryManager
                val consumer3 = argument as QueryRegistration
                val event = consumer3.spec.params.getMode()
                queryManager.submit(
                    if (event != null && event == ModeDefaults.DEFAULT)
                        (queryManager.primaryFactory as Manager).create(consumer3, false)
                    else
                        (queryManager.secondaryFactory as Manager).create(consumer3, false)
                )
            }
            27 -> (argument as ValueConsumer).accept(target)
            28 -> (target as MessageSink).deliver(argument as PendingMessage?)
            else -> {
                (target as QueueKeeper).pendingRunnable = null
                (argument as PendingTask).run()
            }
        }
    }

    /**
     * For kind 0 the text names this class and includes the callback held in target; all other
     * kinds use the default toString.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val helper = LogHolder2(TaskRunnable::class.java.simpleName, 22)
                val holder = DonationBinding(20, false)
                (helper.tail as DonationBinding).recyclerView = holder
                helper.tail = holder
                holder.progressContainer = target as ResultCallback
                return helper.toString()
            }
        }
        return super.toString()
    }
}
