/*
 * Base for player components that registers itself on the PlayerHolder when built and allows one
 * successful initialize. A doInitialize result of false marks it initialized and bumps
 * activeCount; true leaves it uninitialized, so initialize may be retried.
 */
package unnamed;

public abstract class InitializableComponent extends ExoPlayerWrapper {
    public boolean initialized;

    public InitializableComponent(PlayerHolder playerHolder) {
        super(playerHolder);
        ((PlayerHolder) this.player).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            if (!doInitialize()) {
                ((PlayerHolder) this.player).activeCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean doInitialize();
}
