/*
 * Packs many small deferred actions into one Runnable type that holds a kind code and two untyped
 * references, target and payload. run switches on kind and casts both references to whatever that
 * branch expects. Cases 0–27 are explicit, and every other kind falls to the network-event
 * default. Some cases feed others: case 5 posts a kind-6 instance to a handler with the routed
 * audio device, and case 2 runs a nested instance under a lock. The constructors check nothing, so
 * a kind paired with the wrong objects fails with ClassCastException only when run executes.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.impl.WorkDatabase;

import app.beer.model.GenresStat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values above 27 or below 0 all reach the default branch, which reports a network event.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes kind 15. The ViewHelper argument is not stored; only the view and rect are kept.
     */
    public MultiTaskRunnable(ViewHelper viewHelper, View view, Rect rect) {
        this.kind = 15;
        this.target = view;
        this.payload = rect;
    }

    /**
     * Arguments are in the order target, kind, payload.
     */
    public MultiTaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Only case 21 uses foundPosition. positionChanged is used only by case 19, starts true,
        // and is cleared when the update brings no position discontinuity.
        Integer foundPosition = null;
        boolean positionChanged = true;
        switch (this.kind) {
            case 0:
                ((HandlerEventSink) this.target).dispatch((Event) this.payload);
                return;
            case 1:
                // Case 1 runs the payload first and releases the callback in finally, so the
                // release happens even when the payload throws.
                CommandCallback commandCallback = (CommandCallback) this.target;
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                } finally {
                    commandCallback.release();
                }
                return;
            case 2:
                Guarded guarded = (Guarded) this.target;
                // The gate is acquired before the section lock is taken. Entering the section and
                // running the nested task both happen inside synchronized(section.lock), so tasks
                // sharing that lock pass through here one at a time.
                guarded.gate.acquire();
                SerialSection section = guarded.section;
                MultiTaskRunnable task = (MultiTaskRunnable) this.payload;
                synchronized (section.lock) {
                    section.enter();
                    task.run();
                }
                return;
            case 3:
                // The latch opens only after the static AudioManager is assigned, so a thread
                // released by the latch finds the field already set.
                DbUtils.audioManager = (AudioManager) ((Context) this.target).getSystemService("audio");
                ((ConditionLatch) this.payload).open();
                return;
            case 4:
                ActionRunner actionRunner = (ActionRunner) this.target;
                String tag = Internal.tag;
                AnimationInfo.apply(((PlayerWrapper) ((Wrapper) actionRunner.wrapper)).player.callbacks, (AddCloudListener) this.payload);
                return;
            case 5:
                DownloadLinksBinding downloadLinksBinding = (DownloadLinksBinding) this.target;
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                // A null routed device posts nothing. Otherwise a kind-6 task carrying the device
                // goes to the binding's handler, so the capability check runs on that handler's
                // thread.
                if (routedDevice != null) {
                    ((Handler) downloadLinksBinding.handler).post(new MultiTaskRunnable(downloadLinksBinding, 6, routedDevice));
                }
                return;
            case 6:
                DownloadLinksBinding downloadLinksBinding2 = (DownloadLinksBinding) this.target;
                if ((RoutingState) downloadLinksBinding2.routing != null) {
                    CapabilitiesReceiver receiver = ((AudioOutput) ((DelegateHolder) downloadLinksBinding2.delegateHolder).delegate).capabilitiesReceiver;
                    if (receiver != null) {
                        AudioDeviceInfo device = (AudioDeviceInfo) this.payload;
                        // Capabilities are recomputed only when the device differs from the cached
                        // routedDevice, so repeated events for the same device do nothing.
                        if (!device.equals((AudioDeviceInfo) receiver.routedDevice)) {
                            receiver.routedDevice = device;
                            receiver.onCapabilitiesChanged(OutputCapabilities.resolve((Context) receiver.context, (AudioAttributesHolder) receiver.attributes, device));
                        }
                    }
                }
                return;
            case 7:
                StateHolder stateHolder = (StateHolder) this.target;
                Object oldState = stateHolder.state;
                // The transform's result is stored back into the holder before it is posted, so
                // the holder already holds the new state even if the post is skipped.
                Object updatedState = stateHolder.state = ((StateTransform) this.payload).apply(oldState);
                StateUpdate stateUpdate = new StateUpdate(stateHolder, updatedState, 1);
                LooperDispatcher dispatcher = (LooperDispatcher) stateHolder.dispatcher;
                // Only post while the dispatcher's looper thread is still running
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(stateUpdate);
                }
                return;
            case 8:
                WorkDatabase workDatabase = (WorkDatabase) this.target;
                WorkSpecDao workSpecDao = workDatabase.A();
                // Collects the id of every workspec row whose state is not 2, 3 or 5.
                SqlQuery query = SqlQuery.acquire(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
                workSpecDao.database.checkThread();
                Cursor cursor = DbUtil.query(workSpecDao.database, query, false);
                ArrayList ids;
                try {
                    ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed and the query released even if reading throws. All ids
                    // are gathered before any cancellation starts, so no cancellation runs while
                    // the cursor is open.
                    cursor.close();
                    query.release();
                }
                Iterator iterator = ids.iterator();
                JobCleanupTask cleanupTask = (JobCleanupTask) this.payload;
                while (iterator.hasNext()) {
                    WorkCancellation.cancelById(cleanupTask, (String) iterator.next());
                }
                // The cancel-all time is written only after every listed id has been cancelled.
                long currentTimeMillis = System.currentTimeMillis();
                PreferenceEntry preferenceEntry = new PreferenceEntry("last_cancel_all_time_ms", currentTimeMillis);
                workDatabase.v().insertPreference(preferenceEntry);
                return;
            case 9:
                // Case 9 cancels one piece of work, using the UUID's string form as its id.
                String uuid = ((UUID) this.payload).toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                WorkCancellation.cancelById((JobCleanupTask) this.target, uuid);
                return;
            case 10:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.target;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Bitmap bitmap = (Bitmap) this.payload;
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                ((PlaylistsItemHolder) baseViewHolder).imageView.setImageBitmap(bitmap);
                return;
            case 11:
                FailureState failureState = (FailureState) this.target;
                ResultCallback2 resultCallback2 = (ResultCallback2) this.payload;
                // A second provide call throws because delegate is no longer NO_PROVIDER. Taking
                // the pending handler and installing the delegate happen together under the
                // object's lock, and the handler runs after the lock is released.
                if (failureState.delegate != FailureState.NO_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ResultCallback resultCallback;
                synchronized (failureState) {
                    resultCallback = failureState.pendingHandler;
                    failureState.pendingHandler = null;
                    failureState.delegate = resultCallback2;
                }
                resultCallback.handle(resultCallback2);
                return;
            case 12:
                ActionRunner2 actionRunner2 = (ActionRunner2) this.target;
                ResultCallback2 resultCallback2b = (ResultCallback2) this.payload;
                synchronized (actionRunner2) {
                    // Before resolution, callbacks queue in pending. After it, the callback's
                    // value is fetched at once and appended to resolved.
                    if (actionRunner2.resolved == null) {
                        actionRunner2.pending.add(resultCallback2b);
                    } else {
                        actionRunner2.resolved.add(resultCallback2b.get());
                    }
                }
                return;
            case 13:
                // Every listener gets the same event value, in list order.
                for (ComponentListener listener : (List<ComponentListener>) this.target) {
                    listener.onEvent(((ComponentEvent) this.payload).value);
                }
                return;
            case 14:
                ThreadPriorityHolder threadPriorityHolder = (ThreadPriorityHolder) this.target;
                // The priority and the optional StrictMode policy apply to the current thread
                // before the payload runs, and nothing here restores them afterward.
                android.os.Process.setThreadPriority(threadPriorityHolder.priority);
                StrictMode.ThreadPolicy threadPolicy = threadPriorityHolder.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 15:
                Rect rect = (Rect) this.payload;
                ViewHelper.applyRect((View) this.target, rect);
                return;
            case 16:
                ViewGroupHolder viewGroupHolder = (ViewGroupHolder) this.target;
                Intrinsics.checkNotNullParameter(viewGroupHolder, "this$0");
                ViewGroup viewGroup = (ViewGroup) this.payload;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                // Each record's final state is applied to its fragment's root view inside the
                // container. Records whose fragment has no root view are skipped.
                Iterator it2 = viewGroupHolder.records.iterator();
                while (it2.hasNext()) {
                    FragmentOperation fragmentOperation = (FragmentOperation) ((Record) it2.next()).operation;
                    View view = fragmentOperation.fragment.rootView;
                    if (view != null) {
                        Strings.apply(fragmentOperation.finalState, view, viewGroup);
                    }
                }
                return;
            // Case 17 hands the speed config to the controller's sequence.
            case 17:
                ((ChartController) ((ChartHolder) this.target).controller).sequence.submit((PlaybackSpeedConfig) this.payload);
                return;
            case 18:
                Callable callable = (Callable) this.target;
                Completer completer = (Completer) ((MainThreadHolder) this.payload).completer;
                try {
                    // An Exception from call is stored in the completer rather than thrown; Errors
                    // still propagate.
                    completer.set(callable.call());
                } catch (Exception e2) {
                    completer.setException(e2);
                }
                return;
            case 19:
                PlayerCore player = (PlayerCore) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.payload;
                // The update applies only when the outstanding ack count drops to 0. For example,
                // with 3 pending and an update carrying 2, the count becomes 1 and only the
                // discontinuity flag is recorded; a later update carrying 1 brings it to 0 and
                // applies.
                int remainingAcks = player.pendingAcks -= update.acks;
                // The discontinuity is recorded even while acks remain, so the update that finally
                // reaches 0 still reports it.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    Timeline timeline = ((PlaybackState) update.state).timeline;
                    // Moving from a non-empty timeline to an empty one resets the masking window
                    // to -1 and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The number of child timelines must equal the number of source snapshots.
                        // Each snapshot gets the timeline at its own position.
                        Preconditions.checkState(timelines.size() == player.sourceSnapshots.size());
                        for (int i3 = 0; i3 < timelines.size(); i3++) {
                            ((SourceSnapshot) player.sourceSnapshots.get(i3)).timeline = (Timeline) timelines.get(i3);
                        }
                    }
                    int windowIndex;
                    long resultPosition;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackState) update.state).timeline.isEmpty() && player.playbackState.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackState) update.state).periodId.equals(player.playbackState.periodId);
                        boolean samePosition = ((PlaybackState) update.state).requestedPosition == player.playbackState.startPosition;
                        // The position counts as unchanged when both timelines are empty, or when
                        // the period is the same and the requested position equals the previous
                        // start position.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            windowIndex = player.currentWindowIndex();
                            if (!timeline.isEmpty() && !((PlaybackState) update.state).periodId.isAd()) {
                                PlaybackState newPlayback = (PlaybackState) update.state;
                                PeriodId periodId = newPlayback.periodId;
                                long requestedPosition = newPlayback.requestedPosition;
                                Object periodUid = periodId.uid;
                                Period period = player.period;
                                timeline.getPeriod(periodUid, period);
                                // For a non-ad period in a non-empty timeline, the period's window
                                // offset is added; a requested position of 5000 with an offset of
                                // 2000 gives 7000.
                                resultPosition = requestedPosition + period.windowOffset;
                            } else {
                                resultPosition = ((PlaybackState) update.state).requestedPosition;
                            }
                        } else {
                            windowIndex = -1;
                            // With no position change, windowIndex -1 and this value, which is
                            // Long.MIN_VALUE + 1, are passed on.
                            resultPosition = -9223372036854775807L;
                        }
                    } else {
                        windowIndex = -1;
                        resultPosition = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // The flag is cleared before the state is applied so the next update starts
                    // without it. The stored reason is left as is.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackState((PlaybackState) update.state, 1, positionChanged, player.pendingDiscontinuityReason, resultPosition, windowIndex, false);
                }
                return;
            case 20:
                PlayerMessage message = (PlayerMessage) this.payload;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.data);
                    } finally {
                        // The message is marked processed even when handling throws.
                        message.markProcessed(true);
                    }
                    return;
                } catch (PlaybackException e3) {
                    // PlaybackException is logged and rethrown wrapped in RuntimeException; other
                    // runtime exceptions pass straight through after markProcessed.
                    LogUtil.error("Unexpected error delivering message on external thread.", e3);
                    throw new RuntimeException(e3);
                }
            case 21:
                ArrayList sharedEntries = FileBrowserFragment.sharedEntries;
                FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) this.target;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                AsyncFileAdapter asyncFileAdapter = fileBrowserFragment.adapter;
                Integer fid = (Integer) this.payload;
                if (asyncFileAdapter != null) {
                    List items = asyncFileAdapter.differ.currentList;
                    if (items != null) {
                        Iterator it3 = items.iterator();
                        // This is a linear search for the first item whose fid equals the payload,
                        // giving -1 if none does. A null fid never matches, so it always gives -1.
                        // For example, fids [4, 9, 9] with fid 9 give 1.
                        int index = 0;
                        while (true) {
                            if (it3.hasNext()) {
                                int n = ((FileListItem) it3.next()).entry.fid;
                                if (fid == null || n != fid.intValue()) {
                                    index++;
                                    continue;
                                }
                            } else {
                                index = -1;
                            }
                            foundPosition = index;
                            break;
                        }
                    }
                }
                // A null adapter or list leaves foundPosition null, so nothing is refreshed or
                // logged.
                if (foundPosition != null && foundPosition.intValue() != -1) {
                    ListAdapterBase adapterBase = fileBrowserFragment.adapter;
                    if (adapterBase != null) {
                        adapterBase.refreshItem(foundPosition);
                    }
                    Logger2 logger2 = LogHolder.logger;
                    logger2.withTag("RefreshUI");
                    logger2.debug("Manual refresh for fid: " + fid + " at pos: " + foundPosition);
                }
                return;
            case 22:
                ArrayList sharedEntries2 = FileBrowserFragment.sharedEntries;
                FileBrowserFragment fileBrowserFragment2 = (FileBrowserFragment) this.target;
                Intrinsics.checkNotNullParameter(fileBrowserFragment2, "this$0");
                LinearLayoutManager linearLayoutManager = fileBrowserFragment2.layoutManager;
                if (linearLayoutManager != null) {
                    // The restore is skipped when there is no layout manager, but the message is
                    // logged either way.
                    linearLayoutManager.j0((Parcelable) this.payload);
                }
                Logger2 logger22 = LogHolder.logger;
                logger22.withTag("FileBrowserChild");
                logger22.debug("Scroll state restored.");
                return;
            case 23:
                GenresFragment genresFragment = (GenresFragment) this.target;
                Intrinsics.checkNotNullParameter(genresFragment, "this$0");
                GenresStat genresStat = (GenresStat) this.payload;
                Intrinsics.checkNotNullParameter(genresStat, "$genre");
                // Case 23 opens the given genre in the fragment.
                genresFragment.showGenre(genresStat);
                return;
            // Case 24 runs the continuation in the payload's coroutine context.
            case 24:
                ((CancellableContinuation) this.target).runIn((CoroutineContext) this.payload);
                return;
            // Case 25 reports the job as finished; false asks the scheduler not to reschedule it.
            case 25:
                int i5 = JobInfoSchedulerService.n;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 26:
                LoadScheduler loadScheduler = (LoadScheduler) this.target;
                // Schedules the payload with the scheduler's default config and 0, and stores the
                // result in pendingResult.
                loadScheduler.pendingResult.set(loadScheduler.schedule((ActionRunner) this.payload, loadScheduler.defaultConfig, 0));
                return;
            // Cases 27 and the default forward a metrics event to the reporter's playback session.
            case 27:
                ((MetricsReporter) this.target).playbackSession.reportTrackChangeEvent((TrackChangeEvent) this.payload);
                return;
            default:
                ((MetricsReporter) this.target).playbackSession.reportNetworkEvent((NetworkEvent) this.payload);
                return;
        }
    }
}
