/*
 * Relays audio sink events to a renderer. Most report methods build a task from the event's values
 * and post it to the handler of the dispatcher held in the renderer's L field, so the task runs on
 * that handler's thread. When the dispatcher has no handler, the event is dropped. The two mark
 * methods and reportPlaybackEnded instead act on the renderer directly, on the calling thread.
 */
package unnamed;

import android.os.Handler;

public final class RendererSinkListener implements SinkEventListener {
    public final androidx.media3.decoder.ffmpeg.b renderer;

    public RendererSinkListener(androidx.media3.decoder.ffmpeg.b renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void reportUnderrun(long bufferSizeMs, long elapsedSinceLastFeedMs, int bufferSize) {
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            // HandlerTask takes bufferSize first, then bufferSizeMs, then elapsedSinceLastFeedMs,
            // which differs from this method's parameter order.
            handler.post(new HandlerTask(eventDispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }

    @Override
    public final void reportCodecInfo(PlatformConverters platformConverters) {
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            // Same constructor shape as in reportDecoderInit; only the trailing 6 versus 3 tells
            // the two calls apart.
            handler.post(new HandlerTask(eventDispatcher, platformConverters, 6));
        }
    }

    @Override
    public final void reportSkipSilenceChange(boolean enabled) {
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ApplyFlagRunnable(eventDispatcher, enabled));
        }
    }

    @Override
    public final void reportAudioSessionId(int audioSessionId) {
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            // The session id comes first and the dispatcher last, the reverse of the HandlerTask
            // calls.
            handler.post(new IntTask(audioSessionId, 0, eventDispatcher));
        }
    }

    @Override
    public final void reportPositionDiscontinuity(long positionMs) {
        androidx.media3.decoder.ffmpeg.b renderer = this.renderer;
        // Set before the handler check, so the field changes even when the event itself is
        // dropped.
        renderer.j0 = true;
        AudioEventDispatcher eventDispatcher = renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new HandlerTask(eventDispatcher, positionMs));
        }
    }

    @Override
    public final void reportPlaybackEnded() {
        // Called directly rather than posted, so it runs on the thread that reports the end.
        this.renderer.v();
    }

    @Override
    public final void reportDecoderInit(PlatformConverters platformConverters) {
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new HandlerTask(eventDispatcher, platformConverters, 3));
        }
    }

    @Override
    public final void markSinkDone() {
        // Sets the field synchronously on the calling thread; nothing is posted.
        this.renderer.i0 = true;
    }

    @Override
    public final void reportSinkError(Exception exception) {
        // Logged before the handler check, so the error is recorded even when no handler exists to
        // receive it.
        LogUtil.logError("Audio sink error", exception);
        AudioEventDispatcher eventDispatcher = this.renderer.L;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new HandlerTask(eventDispatcher, exception, 7));
        }
    }

    @Override
    public final void markSinkFinished() {
        // Like markSinkDone, this writes the renderer field directly with no handler involved.
        this.renderer.c0 = true;
    }
}
