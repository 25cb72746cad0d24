/*
 * Ties a keyed provider to a lifecycle. register may run only while detached: it sets the flag,
 * passes itself to lifecycle.a, and hands the key and the holder's provider to the registry. On
 * ON_DESTROY it clears the flag and passes itself to f of the owner's g(), after which register
 * can be called again.
 */
package unnamed;

public final class SavedStateRegistrar implements C80, AutoCloseable {

    public final String key;

    public boolean attached;

    public final uN0 holder;


    public SavedStateRegistrar(String key, uN0 holder) {
        this.key=key;
        this.holder=holder;
    }

    @Override
    public final void a(H80 lifecycleOwner, LifecycleEvent event) {
        if (event==LifecycleEvent.ON_DESTROY) {
            this.attached=false;
            lifecycleOwner.g().f(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void register(RecyclerHolder registry, J80 lifecycle) {
        q10.l(registry, "registry");
        q10.l(lifecycle, "lifecycle");
        if (this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        this.attached=true;
        lifecycle.a(this);
        ft provider = (ft) this.holder.b.u;
        registry.n1(this.key, provider);
    }

}
