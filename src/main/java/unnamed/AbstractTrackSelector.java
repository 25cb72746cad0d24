/*
 * Abstract base that adds a renderer lookup and a renderer support check to BaseTrackSelector.
 */
package unnamed;

public abstract class AbstractTrackSelector extends BaseTrackSelector {
    public abstract TelemetryInfo[] getRenderers(RendererInfo rendererInfo);

    public abstract boolean isSupported(RendererInfo rendererInfo);

    public AbstractTrackSelector(int i) {
        super(i);
    }
}
