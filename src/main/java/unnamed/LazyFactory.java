/*
 * Supplies a value from a LazyHolder. caseId 0 returns a new LazyImpl over the holder on each
 * call; any other value returns holder.compute() directly.
 */
package unnamed;

public final class LazyFactory extends FunctionBase implements DT {
    public final int caseId;
    public final LazyHolder holder;

    public LazyFactory(LazyHolder holder, int caseId) {
        super(0);
        this.caseId = caseId;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return new LazyImpl(this.holder);
            default:
                return this.holder.compute();
        }
    }
}
