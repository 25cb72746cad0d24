/*
 * A kind-numbered callback object: callers hand ClientFactory(0) to the delete dialog, and
 * MyApplication keeps the shared instance.
 */
package unnamed;

public final class ClientFactory {
    public static final ClientFactory instance = new ClientFactory(0);
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
