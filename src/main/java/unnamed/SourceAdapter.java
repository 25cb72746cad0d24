/*
 * a forwards to jW.i with source.K; apply returns its argument unchanged after casting it to Z21.
 */
package unnamed;

public final class SourceAdapter implements CT, qJ0 {
    public final bT source;

    public SourceAdapter(bT source) {
        this.source = source;
    }

    @Override
    public void a(long j, Gw0 buffer) {
        jW.i(j, buffer, this.source.K);
    }

    @Override
    public Object apply(Object obj) {
        Z21 value = (Z21) obj;
        this.source.getClass();
        return value;
    }
}
