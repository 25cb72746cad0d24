/*
 * Takes decoded video frames and passes them on for display. queueFrame records each frame's
 * timestamp in the scheduler's ring buffer, and render lets the scheduler release frames at the
 * given playback position. onInputStreamChanged records size and stream-offset changes keyed by
 * the next input timestamp. flush and reset clear the shared scheduler, stream manager and
 * renderer state. Throughout, -9223372036854775807L, one above Long.MIN_VALUE, marks a timestamp
 * as unset.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSinkImpl implements VideoFrameSink {
    public final FrameScheduler frameQueue;
    public TrackFormat format;
    public Listener2 listener;
    /**
     * Last start timestamp seen by onInputStreamChanged; a different value there counts as a new
     * stream offset.
     */
    public long lastTimestamp;
    /**
     * One FrameInfo per queueFrame call, emptied on flush.
     */
    public final ArrayDeque pendingFrames;
    public final VideoRenderer renderer;
    public final StreamManager streamManager;
    public Surface surface;
    public OutputMode outputMode = OutputMode.DEFAULT;
    public Executor executor = new DirectExecutorFactory(1);

    public VideoSinkImpl(VideoRenderer videoRenderer, StreamManager streamManager, TimestampProvider timestampProvider) {
        this.renderer = videoRenderer;
        this.streamManager = streamManager;
        videoRenderer.timestampProvider = timestampProvider;
        this.frameQueue = new FrameScheduler(new Callback2(17, this), videoRenderer, streamManager);
        this.pendingFrames = new ArrayDeque();
        this.format = new TrackFormat(new FormatBuilder());
        // Starts unset so the first onInputStreamChanged with a real start timestamp counts as a
        // change.
        this.lastTimestamp = -9223372036854775807L;
        this.listener = new NoOpFormatListener();
    }

    @Override
    public final void clearOutputSurface() {
        // After this, getOutputSurface throws NullPointerException until a new surface is set.
        this.surface = null;
        this.renderer.setOutputSurface(null);
    }

    @Override
    public final void flush(boolean resetRenderer) {
        if (resetRenderer) {
            VideoRenderer videoRenderer = this.renderer;
            videoRenderer.scalingController.resetPosition();
            videoRenderer.lastPresentationTime = -9223372036854775807L;
            videoRenderer.initialPosition = -9223372036854775807L;
            // frameState is capped at 1: higher values drop to 1, while 0 stays 0.
            videoRenderer.frameState = Math.min(videoRenderer.frameState, 1);
            videoRenderer.joiningDeadline = -9223372036854775807L;
            videoRenderer.hasReleasedFrame = false;
        }
        this.streamManager.clear();
        FrameScheduler frameScheduler = this.frameQueue;
        // Emptying the ring buffer only resets its indices: with tail at -1 the next add lands at
        // index (−1+1) & mask = 0.
        frameScheduler.timestamps.head = 0;
        frameScheduler.timestamps.tail = -1;
        frameScheduler.timestamps.size = 0;
        frameScheduler.latestInputTimestamp = -9223372036854775807L;
        frameScheduler.latestOutputTimestamp = -9223372036854775807L;
        frameScheduler.endTimestamp = -9223372036854775807L;
        // Keep only the most recent pending offset and size
        TimedQueue timedQueue = frameScheduler.offsetQueue;
        if (timedQueue.size() > 0) {
            Checks.checkState(timedQueue.size() > 0);
            while (timedQueue.size() > 1) {
                timedQueue.pollFirst();
            }
            Object latestOffset = timedQueue.pollFirst();
            // getClass serves as a null check and throws NullPointerException if the queue held
            // null.
            latestOffset.getClass();
            frameScheduler.streamOffset = ((Long) latestOffset).longValue();
        }
        TimedQueue timedQueue2 = frameScheduler.sizeQueue;
        if (timedQueue2.size() > 0) {
            Checks.checkState(timedQueue2.size() > 0);
            while (timedQueue2.size() > 1) {
                timedQueue2.pollFirst();
            }
            Object latestSize = timedQueue2.pollFirst();
            latestSize.getClass();
            // The newest size is re-queued under key 0 so it applies from the first frame after
            // the flush.
            timedQueue2.add(0L, (Size2) latestSize);
        }
        this.pendingFrames.clear();
    }

    @Override
    public final Surface getOutputSurface() {
        Surface surface = this.surface;
        surface.getClass();
        return surface;
    }

    @Override
    public final boolean isFrameReleased() {
        long endTimestamp = this.frameQueue.endTimestamp;
        // True only when an end timestamp is set and output has reached it; with endTimestamp 5000
        // and latestOutputTimestamp 5000 it is true, and while endTimestamp is unset it is false.
        return (endTimestamp == -9223372036854775807L || this.frameQueue.latestOutputTimestamp != endTimestamp) ? false : true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean queueFrame(long timestamp, FrameInfo frameInfo) {
        this.pendingFrames.add(frameInfo);
        FrameScheduler frameScheduler = this.frameQueue;
        LongRingBuffer timestamps = frameScheduler.timestamps;
        int size = timestamps.size;
        long[] data = (long[]) timestamps.data;
        // The ring buffer is full when size equals the array length.
        if (size == data.length) {
            // Full: double the capacity and move the contents to the start of the new array
            int newCapacity = data.length << 1;
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            long[] grown = new long[newCapacity];
            int head = timestamps.head;
            int headPart = data.length - head;
            // Unwraps the contents: with capacity 4 and head 2, old indices 2–3 go to 0–1 and 0–1
            // go to 2–3, leaving head 0 and tail 3.
            System.arraycopy(data, head, grown, 0, headPart);
            System.arraycopy(data, 0, grown, headPart, head);
            timestamps.head = 0;
            timestamps.tail = timestamps.size - 1;
            timestamps.data = grown;
            timestamps.capacityMask = newCapacity - 1;
        }
        // Tail advances with wraparound through the mask: with mask 7, tail 7 moves to 0.
        int index = timestamps.tail = timestamps.tail + 1 & timestamps.capacityMask;
        ((long[]) timestamps.data)[index] = timestamp;
        timestamps.size++;
        frameScheduler.latestInputTimestamp = timestamp;
        // New input means the stream has not ended, so isFrameReleased returns false until
        // onStreamStarted sets an end again.
        frameScheduler.endTimestamp = -9223372036854775807L;
        this.executor.execute(new DispatchRunnable(21, this));
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws VideoFrameSinkException {
        try {
            this.frameQueue.render(positionUs, elapsedRealtimeUs);
        } catch (VideoException e) {
            // Scheduler failures are rethrown with the format current at the time of the error.
            throw new VideoFrameSinkException(e, this.format);
        }
    }

    @Override
    public final void reset() {
        this.streamManager.clear();
        VideoRenderer videoRenderer = this.renderer;
        // Reset returns the renderer to not started with no joining deadline and turns the scaling
        // controller off, stopping its display helper if one exists.
        videoRenderer.started = false;
        videoRenderer.joiningDeadline = -9223372036854775807L;
        ScalingController scalingController = videoRenderer.scalingController;
        scalingController.active = false;
        DisplayHelper displayHelper = scalingController.displayHelper;
        if (displayHelper != null) {
            displayHelper.stop();
        }
        scalingController.refresh();
    }

    @Override
    public final void setListener(Listener2 listener2) {
        this.listener = listener2;
    }

    @Override
    public final void setOutputSurface(Surface surface, Timing timing) {
        this.surface = surface;
        this.renderer.setOutputSurface(surface);
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        this.renderer.setPlaybackSpeed(speed);
    }

    @Override
    public final void setVideoSinkListener(OutputListener outputListener) {
        // From here on the executor is NoOpAction.INSTANCE, so queueFrame's dispatch runnable goes
        // there instead of the executor created at construction.
        NoOpAction noOpAction = NoOpAction.INSTANCE;
        this.outputMode = outputListener;
        this.executor = noOpAction;
    }

    @Override
    public final boolean supportsFormat(TrackFormat format) {
        return true;
    }

    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onInputStreamChanged(TrackFormat format, long startTimestamp, int streamChangeType, List list) {
        // Precondition: the list must be empty, or checkArgument fails.
        Checks.checkArgument(list.isEmpty());
        int width = format.width;
        TrackFormat currentFormat = this.format;
        int currentWidth = currentFormat.width;
        FrameScheduler frameScheduler = this.frameQueue;
        int height = format.height;
        if (width != currentWidth || height != currentFormat.height) {
            long lastInput = frameScheduler.latestInputTimestamp;
            // A size change is keyed one past the last input timestamp, so frames already queued
            // keep the old size: with last input 3000 the new size applies from 3001, and with no
            // input yet from 0.
            frameScheduler.sizeQueue.add(lastInput == -9223372036854775807L ? 0L : 1 + lastInput, new Size2(width, height));
        }
        float currentFrameRate = this.format.frameRate;
        float frameRate = format.frameRate;
        // The renderer hears of frame rate only when it changes.
        if (frameRate != currentFrameRate) {
            this.renderer.setFrameRate(frameRate);
        }
        this.format = format;
        if (startTimestamp != this.lastTimestamp) {
            // With no frames waiting, the new offset applies at once and the release controller is
            // told of the change type; otherwise it is queued behind the frames already queued.
            if (frameScheduler.timestamps.size == 0) {
                frameScheduler.releaseControl.onStreamChanged(streamChangeType);
                frameScheduler.streamOffset = startTimestamp;
            } else {
                long lastInput = frameScheduler.latestInputTimestamp;
                // With no input yet, the offset is keyed at a fixed large negative value instead
                // of lastInput + 1.
                long applyAt = lastInput == -9223372036854775807L ? -4611686018427387904L : 1 + lastInput;
                frameScheduler.offsetQueue.add(applyAt, Long.valueOf(startTimestamp));
            }
            this.lastTimestamp = startTimestamp;
        }
    }

    @Override
    public final void onStreamStarted() {
        FrameScheduler frameScheduler = this.frameQueue;
        // With no input yet, input and output are both set to Long.MIN_VALUE, so endTimestamp
        // equals latestOutputTimestamp and isFrameReleased returns true.
        if (frameScheduler.latestInputTimestamp == -9223372036854775807L) {
            frameScheduler.latestInputTimestamp = Long.MIN_VALUE;
            frameScheduler.latestOutputTimestamp = Long.MIN_VALUE;
        }
        frameScheduler.endTimestamp = frameScheduler.latestInputTimestamp;
    }

    @Override
    public final void prepareStream() {
        // Not supported by this sink; calling it always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean canRenderFrame(boolean value) {
        return this.renderer.canRender(value);
    }

    @Override
    public final void setPendingStreams(List list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setStarted(boolean enabled) {
        this.renderer.setEnabled(enabled);
    }

    @Override
    public final void setStreamOffset(long offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setScalingMode(int mode) {
        ScalingController scalingController = this.renderer.scalingController;
        // An unchanged mode returns early, so update(true) runs only on a real change.
        if (scalingController.scalingMode == mode) {
            return;
        }
        scalingController.scalingMode = mode;
        scalingController.update(true);
    }

    @Override
    public final void start() {
        VideoRenderer videoRenderer = this.renderer;
        // start only moves frameState from 0 to 1; higher states are left as they are.
        if (videoRenderer.frameState == 0) {
            videoRenderer.frameState = 1;
        }
    }

    @Override
    public final void stop() {
        this.streamManager.clear();
        this.renderer.stop();
    }
}
