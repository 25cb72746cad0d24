/*
 * Task that calls one of two methods on a gc0 target, chosen when the task is built: kind 0 calls
 * n, and any other kind calls l.
 */
package unnamed;

public final class SwitchRunnable implements fc0 {
    public final gc0 target;
    public final int kind;

    public SwitchRunnable(gc0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.n();
                return;
            default:
                this.target.l();
                return;
        }
    }
}
