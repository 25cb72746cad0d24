/*
 * Static one-line wrappers that create the android.media.metrics event builders, set single
 * builder properties, and apply a RenderEffect to a RenderNode. They add no logic of their own, so
 * each behaves exactly like the platform call it forwards to.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsApi {
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String s) {
        builder.setLanguageRegion(s);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String s) {
        builder.setLanguage(s);
    }

    /**
     * type is one of TrackChangeEvent's track types: audio, video or text.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    /**
     * 0 is TrackChangeEvent.TRACK_STATE_OFF.
     */
    public static void setTrackStateDefault(TrackChangeEvent.Builder builder)    {
        builder.setTrackState(0);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The duration is in milliseconds, as the platform builder expects.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }
}
