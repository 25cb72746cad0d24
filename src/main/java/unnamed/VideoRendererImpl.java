/*
 * Adapts a media-renderer interface onto three collaborators: a frame release control for clocking
 * and surfaces, a frame rate estimator, and a frame render control that holds queued timestamps
 * and time-keyed pending changes. renderFrame pushes each timestamp into the render control's ring
 * buffer and posts a task to the output executor. enable records size changes and stream offsets
 * against the next input time, or applies an offset at once when nothing is queued. setMuted
 * flushes queued state but keeps the latest pending offset and size change. start, setStreams and
 * seekTo throw UnsupportedOperationException.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoRendererImpl implements MediaRenderer {

    public final FrameReleaseControl playbackClock;
    public final FrameRateEstimator bufferController;
    public final FrameRenderControl frameSink;
    /**
     * Holds frame handlers added by renderFrame; setMuted clears it.
     */
    public final ArrayDeque pendingFrames;
    public EventBus outputFormatSink;
    public Executor outputExecutor;
    public ParamsSnapshot formatHolder;
    public Surface surface;
    /**
     * The start position from the last enable, so repeating the same position records no new
     * stream offset.
     */
    public long lastTimestampUs;
    public MediaFormatListener listener;

    public VideoRendererImpl(FrameReleaseControl playbackClock,
                              FrameRateEstimator bufferController,
                              TimeSource source) {
        this.playbackClock = playbackClock;
        this.bufferController = bufferController;
        // The time source is injected into the release control before the render control is built
        // around it.
        playbackClock.clock = source;
        this.frameSink = new FrameRenderControl(new SinkFrameRenderer(this), playbackClock, bufferController);
        this.pendingFrames = new ArrayDeque();
        ParamsBuilder builder = new ParamsBuilder();
        this.formatHolder = new ParamsSnapshot(builder);
        // Long.MIN_VALUE + 1 serves as the unset marker throughout this class.
        this.lastTimestampUs = -9223372036854775807L;
        this.outputFormatSink = EventBus.NO_OP;
        // Frame tasks go through this executor until setFrameListener replaces it with
        // InlineExecutor.INSTANCE.
        this.outputExecutor = new PostingExecutor(1);
        this.listener = new DefaultFormatListener();
    }

    @Override public final void setListener(MediaFormatListener listener) {
        this.listener = listener;
    }

    @Override
    public final void start() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void setStreams(List streams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekTo(long positionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void stop() {
        FrameRenderControl ff = this.frameSink;
        // With no input ever queued, input and output times both become Long.MIN_VALUE;
        // finalTimeUs then equals latestOutputTimeUs, so isEnded returns true at once.
        if (ff.latestInputTimeUs == -9223372036854775807L) {
            ff.latestInputTimeUs = Long.MIN_VALUE;
            ff.latestOutputTimeUs = Long.MIN_VALUE;
        }
        ff.finalTimeUs = ff.latestInputTimeUs;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void reset() {
        FrameReleaseControl cc = this.playbackClock;
        // Only state 0 is advanced to 1; any later state is left unchanged.
        if (cc.firstFrameState == 0) {
            cc.firstFrameState = 1;
        }
    }

    @Override
    public final boolean isEnded() {
        FrameRenderControl ff = this.frameSink;
        long j = ff.finalTimeUs;
        // Ended means an end time was fixed by stop and output has reached exactly that time;
        // renderFrame unsets it again.
        return j != -9223372036854775807L && ff.latestOutputTimeUs == j;
    }

    @Override
    public final void setVideoScalingMode(int scalingMode) {
        FrameReleaseHelper controller = playbackClock.releaseHelper;
        // The frame rate is updated only on an actual change of scaling mode.
        if (controller.scalingMode != scalingMode) {
            controller.scalingMode = scalingMode;
            controller.updateFrameRate(true);
        }
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        playbackClock.setPlaybackSpeed(speed);
    }

    @Override
    public final void clearOutput() {
        this.surface = null;
        playbackClock.setOutputSurface(null);
    }

    @Override
    public final Surface getSurface() {
        Surface s = this.surface;
        // getClass throws NullPointerException when no surface has been set or it was cleared.
        s.getClass();
        return s;
    }

    @Override
    public final void setOutputSurface(Surface surface, SurfaceSize speedConfig) {
        this.surface = surface;
        playbackClock.setOutputSurface(surface);
    }

    @Override
    public final void setFrameListener(FrameListener listener) {
        InlineExecutor direct = InlineExecutor.INSTANCE;
        this.outputFormatSink = listener;
        this.outputExecutor = direct;
    }

    @Override
    public final boolean canEnable(ParamsSnapshot format) {
        return true;
    }

    @Override
    public final void enable(ParamsSnapshot format, long startPositionUs,
                             int streamIndex, List effects) {
        // Any non-empty effects list makes checkArgument throw.
        StateChecks.checkArgument(effects.isEmpty());
        int newW = format.width;
        int newH = format.height;
        ParamsSnapshot prev = this.formatHolder;
        boolean changed = (newW != prev.width) || (newH != prev.height);

        FrameRenderControl ff = this.frameSink;
        if (changed) {
            // The size change applies from just after the latest input, for example from 1001 when
            // the last frame was at 1000, or from 0 when nothing has been queued.
            long effectiveTime = (ff.latestInputTimeUs == -9223372036854775807L)
                    ? 0L
                    : (ff.latestInputTimeUs + 1L);
            PlaybackSpeedConfig cfg = new PlaybackSpeedConfig(newW, newH);
            ff.sizeChanges.add(effectiveTime, cfg);
        }

        float newSpeed = format.frameRate;
        float prevSpeed = this.formatHolder.frameRate;
        // The release control learns the frame rate only when it differs from the previous
        // format's rate.
        if (newSpeed != prevSpeed) {
            this.playbackClock.setFrameRate(newSpeed);
        }

        // Replaced only after both comparisons, which need the previous format.
        this.formatHolder = format;

        if (startPositionUs != this.lastTimestampUs) {
            // With no timestamps queued, the stream change and offset apply immediately; otherwise
            // the offset waits in streamOffsets, keyed to the next input time.
            if (ff.timestamps.size == 0) {
                ff.releaseControl.onStreamChanged(streamIndex);
                ff.streamOffsetUs = startPositionUs;
            } else {
                long effectiveTime = (ff.latestInputTimeUs == -9223372036854775807L)
                        ? -4611686018427387904L
                        : (ff.latestInputTimeUs + 1L);
                Long ts = startPositionUs;
                ff.streamOffsets.add(effectiveTime, ts);
            }
            this.lastTimestampUs = startPositionUs;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.playbackClock.onEnabled(enabled);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws SinkException {
        try {
            this.frameSink.render(positionUs, elapsedRealtimeUs);
        } catch (FrameRenderException e) {
            // The failure is rethrown together with the current format.
            throw new SinkException(e, this.formatHolder);
        }
    }

    @Override
    public final boolean drain(boolean force) {
        return this.playbackClock.isReady(force);
    }

    @Override
    public final void signalEndOfStream() {
        // Ends the stream by resetting the estimator, clearing the started flags and the joining
        // deadline, unregistering any display helper and clearing the surface frame rate.
        this.bufferController.reset();
        FrameReleaseControl cc = this.playbackClock;
        cc.started = false;
        cc.joiningDeadlineMs = -9223372036854775807L;
        FrameReleaseHelper ctrl = cc.releaseHelper;
        ctrl.started = false;
        DisplayRateHelper muxer = ctrl.displayHelper;
        if (muxer != null) {
            muxer.unregister();
        }
        ctrl.clearSurfaceFrameRate();
    }

    @Override
    public final void disable() {
        this.bufferController.reset();
        this.playbackClock.onDisabled();
    }

    @Override
    public final boolean renderFrame(long timestampUs, Seekable frameHandler) {
        this.pendingFrames.add(frameHandler);
        FrameRenderControl ff = this.frameSink;
        LongRingBuffer buf = ff.timestamps;
        // Double the ring buffer when it is full
        if (buf.size == ((long[]) buf.values).length) {
            // Capacity stays a power of two so mask = capacity - 1 wraps indices; if the shift
            // overflows to a negative value, this throws.
            int newCapacity = ((long[]) buf.values).length << 1;
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            long[] dst = new long[newCapacity];
            long[] old = (long[]) buf.values;
            // Unrolls the full buffer so the oldest value lands at index 0: with capacity 4 and
            // head 2, old slots 2 and 3 go to 0 and 1, slots 0 and 1 go to 2 and 3, and tail
            // becomes 3.
            int headOffset = old.length - buf.head;
            int tailOffset = buf.head;
            System.arraycopy(old, buf.head, dst, 0, headOffset);
            System.arraycopy((long[]) buf.values, 0, dst, headOffset, tailOffset);
            buf.head = 0;
            buf.tail = buf.size - 1;
            buf.values = dst;
            buf.mask = newCapacity - 1;
        }
        // The tail advances with wraparound before the store; after a reset tail is -1, so the
        // first value goes to slot 0.
        buf.tail = (buf.tail + 1) & buf.mask;
        ((long[]) buf.values)[buf.tail] = timestampUs;
        buf.size++;
        ff.latestInputTimeUs = timestampUs;
        // A new input unsets the end time, so isEnded returns false until stop runs again.
        ff.finalTimeUs = -9223372036854775807L;
        this.outputExecutor.execute(new FrameTask(19, this));
        return true;
    }

    @Override
    public final void setMuted(boolean resetClock) {
        // Only a clock reset clears release timing; firstFrameState is capped at 1 rather than
        // forced to it.
        if (resetClock) {
            FrameReleaseControl cc = this.playbackClock;
            FrameReleaseHelper ctrl = cc.releaseHelper;
            ctrl.onPositionReset();
            cc.lastPresentationTimeUs = -9223372036854775807L;
            cc.lastReleaseTimeUs = -9223372036854775807L;
            cc.firstFrameState = Math.min(cc.firstFrameState, 1);
            cc.joiningDeadlineMs = -9223372036854775807L;
        }

        this.bufferController.reset();

        FrameRenderControl ff = this.frameSink;
        LongRingBuffer buf = ff.timestamps;
        // Empties the ring buffer without reallocating it.
        buf.head = 0;
        buf.tail = -1;
        buf.size = 0;
        ff.latestInputTimeUs = -9223372036854775807L;
        ff.latestOutputTimeUs = -9223372036854775807L;
        ff.finalTimeUs = -9223372036854775807L;

        // Keep only the most recent pending stream offset
        ValuePool lst = ff.streamOffsets;
        // Older pending offsets are dropped, and the newest becomes the current offset
        // immediately.
        if (lst.size() > 0) {
            StateChecks.checkState(lst.size() > 0);
            while (lst.size() > 1) {
                lst.pollFirst();
            }
            Object last = lst.pollFirst();
            last.getClass();
            Long lastTs = (Long) last;
            ff.streamOffsetUs = lastTs.longValue();
        }

        // Keep only the most recent pending size change, applied from time 0
        ValuePool lst2 = ff.sizeChanges;
        if (lst2.size() > 0) {
            StateChecks.checkState(lst2.size() > 0);
            while (lst2.size() > 1) {
                lst2.pollFirst();
            }
            Object last = lst2.pollFirst();
            last.getClass();
            // The newest size change is re-queued at time 0, so it applies to the next frame
            // queued.
            lst2.add(0L, (PlaybackSpeedConfig) last);
        }

        // Handlers of frames that were never rendered are dropped along with their timestamps.
        this.pendingFrames.clear();
    }
}
