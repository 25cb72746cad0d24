/*
 * Combines CoroutineScopeBase and ScopeMarker into one interface without adding members.
 */
package unnamed;

public interface CoroutineScopeContext extends CoroutineScopeBase, ScopeMarker {}
