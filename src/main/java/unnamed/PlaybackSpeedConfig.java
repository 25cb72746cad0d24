/*
 * Immutable value holding a group index, a track index and a float value, compared field by field
 * and usable as a hash key.
 */
package unnamed;

public final class PlaybackSpeedConfig {
  public static final PlaybackSpeedConfig DEFAULT = new PlaybackSpeedConfig(0, 0);
  public final int groupIndex;
  public final int trackIndex;
  public final float trackSelectionType;

  static {
    Internal.reserveField(0);
    Internal.reserveField(1);
    Internal.reserveField(3);
  }

  public PlaybackSpeedConfig(int groupIndex, int trackIndex) {
    // The float field defaults to 1.0F here; the three-argument form takes the float between the
    // two indices.
    this(groupIndex, /* trackSelectionType= */ 1.0F, trackIndex);
  }

  public PlaybackSpeedConfig(int groupIndex, float trackSelectionType, int trackIndex) {
    this.groupIndex = groupIndex;
    this.trackIndex = trackIndex;
    this.trackSelectionType = trackSelectionType;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlaybackSpeedConfig)) {
      return false;
    }
    PlaybackSpeedConfig other = (PlaybackSpeedConfig) obj;
    return groupIndex == other.groupIndex
        && trackIndex == other.trackIndex
        && trackSelectionType == other.trackSelectionType;
  }

  @Override
  public int hashCode() {
    // Example for DEFAULT (0, 0, 1.0F): 7 becomes 217, then 6727, then 208537 plus the raw bits of
    // 1.0F, 1065353216, giving 1065561753.
    int hash = 7;
    hash = 31 * hash + groupIndex;
    hash = 31 * hash + trackIndex;
    return 31 * hash + Float.floatToRawIntBits(trackSelectionType);
  }
}
