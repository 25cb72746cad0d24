/*
 * Declares a media renderer contract covering enable, start, stop, disable, reset and close,
 * position-driven rendering and seeking, output surface and listener wiring, and readiness and end
 * queries.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface MediaRenderer {
    void seekTo(long positionUs);

    void setPlaybackSpeed(float speed);

    void enable(ParamsSnapshot format, long startPositionUs, int mode, List effects);

    void start();

    void reset();

    /**
     * Only render and canEnable declare RendererException, so callers of the other methods need
     * not handle it.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    void disable();

    void stop();

    boolean isReady();

    boolean isEnded();

    boolean drain(boolean flush);

    void close();

    void setMuted(boolean muted);

    void setVideoScalingMode(int videoScalingMode);

    boolean renderFrame(long timestamp, Seekable seekable);

    void setEnabled(boolean enabled);

    void signalEndOfStream();

    void setStreams(List streams);

    Surface getSurface();

    void clearOutput();

    void setFrameListener(FrameListener listener);

    boolean canEnable(ParamsSnapshot format) throws RendererException;

    void setOutputSurface(Surface surface, SurfaceSize size);

    void setListener(MediaFormatListener mediaFormatListener);
}
