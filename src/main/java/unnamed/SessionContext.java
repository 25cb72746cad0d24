/*
 * A ContextBase built from a ContextConfig that adds nothing of its own.
 */
package unnamed;

public final class SessionContext extends ContextBase {
    public SessionContext(ContextConfig contextConfig) {
        super(contextConfig);
    }
}
