/*
 * Declares a single fetch call that takes a FlowCollector and a Continuation.
 */
package unnamed;

public interface Fetcher {
    public Object fetch(FlowCollector collector, Continuation continuation);
}
