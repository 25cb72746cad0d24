/*
 * Wraps a delegate HttpClientHolder and shuts down an executor after forwarding any result or
 * error to it, so the executor accepts no new tasks afterwards.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownObserver extends HttpClientHolder {

    public final HttpClientHolder delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownObserver(HttpClientHolder delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // The finally block shuts the executor down even when the delegate throws.
            delegate.onError(e);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onNext(ResponsePayload response) {
        try {
            delegate.onNext(response);
        } finally {
            executor.shutdown();
        }
    }
}
