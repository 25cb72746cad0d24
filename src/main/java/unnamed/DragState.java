package unnamed;

/**
 * Drag flags shared by the equalizer screen's band listeners (EqualizerBandListener) and
 * DragEnableTask; both start false.
 */
public final class DragState {
    public boolean dragStopped;
    public boolean dragEnabled;
}
