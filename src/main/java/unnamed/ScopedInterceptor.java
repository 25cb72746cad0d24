package unnamed;

/**
 * Pairs a scope with a block: b forwards to the block, p returns the scope's p, and d throws
 * NullPointerException for any input.
 */
public final class ScopedInterceptor implements iw, NP0 {
    public final iw scope;
    public final xk block;

    public ScopedInterceptor(iw scope, xk block) {
        // The scope is checked before either field is assigned.
        E10.i(scope, "scope");

        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object b(Gv continuation, Object value) {
        return this.block.b(continuation, value);
    }

    @Override
    public final Object d(Object result) {
        throw null;
    }

    @Override
    public final Yv p() {
        return this.scope.p();
    }
}
