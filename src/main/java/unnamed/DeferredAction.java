/*
 * Runnable that acts on an fS when run: kind 0 calls r0(), and any other kind calls i(false).
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final fS fragment;

    public DeferredAction(int i, fS fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.r0();
                break;
            default:
                this.fragment.i(false);
                break;
        }
    }
}
