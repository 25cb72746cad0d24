package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Delegates b() to block and p() to scope.
 */
public final class ScopedInterceptor implements CoroutineScope, NP0 {
    public final CoroutineScope scope;
    public final xk block;

    public ScopedInterceptor(CoroutineScope scope, xk block) {
        // scope must be non-null. block is not checked.
        Intrinsics.checkNotNullParameter(scope, "scope");

        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object b(Continuation continuation, Object value) {
        return this.block.b(continuation, value);
    }

    @Override
    public final Object d(Object result) {
        // Always throws a NullPointerException. This class has no d() result to return.
        throw null;
    }

    @Override
    public final Yv p() {
        return this.scope.p();
    }
}
