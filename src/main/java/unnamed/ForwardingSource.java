/*
 * Base for Source wrappers in which each non-final method passes straight to the delegate. A
 * subclass can override one method and leave the others unchanged.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Source which forwards calls to another source.
 */

public abstract class ForwardingSource implements Source {
    /**
     * {@link Source} delegate to which all calls are forwarded.
     */
    private final Source delegate;

    public ForwardingSource(Source delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");

        this.delegate = delegate;
    }

    /**
     * Returns the same delegate as delegate().
     */
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Only the sink is checked. byteCount is passed on as given, and the delegate's result is
        // returned unchanged.
        Intrinsics.checkNotNullParameter(sink, "sink");
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // A subclass named Logging that wraps a source printing as X gives Logging(X).
        return getClass().getSimpleName() + '(' + delegate + ')';
    }
}
