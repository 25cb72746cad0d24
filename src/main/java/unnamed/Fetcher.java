/*
 * Declares a single fetch call that takes a FlowCollector and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    public Object fetch(FlowCollector collector, Continuation continuation);
}
