/*
 * Action that builds a new ScopedInstance from its stored host, key and params on every invoke;
 * nothing is cached, so each call yields a distinct object.
 */
package unnamed;

public final class ScopedFactory implements Action {
    public final ScopeHost host;
    public final ScopeKey key;
    public final ScopeParams formatterId;;

    public ScopedFactory(ScopeHost host, ScopeKey key, ScopeParams params) {
        this.host = host;
        this.key = key;
        this.formatterId = params;
    }

    @Override
    public final Object invoke() {
        return new ScopedInstance(this.host, this.key, this.formatterId);
    }
}
