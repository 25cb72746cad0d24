/*
 * Immutable value that copies speed, start, end, duration and volume from a PlaybackParamsBuilder
 * and compares them field by field.
 */
package unnamed;

public final class PlaybackParams {

    public final float speed;
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;
    public final float volume;

    static {
        // Runs once when the class loads: it builds a default instance from a new builder and
        // calls Internal.keyOf for 0 through 4, keeping none of the results.
        new PlaybackParamsBuilder().build();
        Internal.keyOf(0);
        Internal.keyOf(1);
        Internal.keyOf(2);
        Internal.keyOf(3);
        Internal.keyOf(4);
    }

    public PlaybackParams(PlaybackParamsBuilder playbackParamsBuilder) {
        long start = playbackParamsBuilder.startMillis;
        long end = playbackParamsBuilder.endMillis;
        long duration = playbackParamsBuilder.durationMillis;
        float speedValue = playbackParamsBuilder.speed;
        float volumeValue = playbackParamsBuilder.volume;
        this.startMillis = start;
        this.endMillis = end;
        this.durationMillis = duration;
        this.speed = speedValue;
        this.volume = volumeValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackParams)) {
            return false;
        }
        PlaybackParams playbackParams = (PlaybackParams) obj;
        // Floats are compared with ==, so NaN never equals itself, and 0.0f equals -0.0f.
        return this.startMillis == playbackParams.startMillis && this.endMillis == playbackParams.endMillis && this.durationMillis == playbackParams.durationMillis && this.speed == playbackParams.speed && this.volume == playbackParams.volume;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each long is folded with x ^ (x >>> 32) and each float is mapped to its bits. Both 0.0f
        // and -0.0f map to 0, so values that are equal by equals also get the same hash.
        return (((((int) (this.startMillis ^ (this.startMillis >>> 32))) * 31 + ((int) (this.endMillis ^ (this.endMillis >>> 32)))) * 31 + ((int) (this.durationMillis ^ (this.durationMillis >>> 32)))) * 31 + (this.speed != 0.0f ? Float.floatToIntBits(this.speed) : 0)) * 31 + (this.volume != 0.0f ? Float.floatToIntBits(this.volume) : 0);
    }
}
