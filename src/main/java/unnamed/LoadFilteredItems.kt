/*
 * Combines the constraint flows of the controllers that apply to the spec, and passes each change
 * in the combined value to a SpecCollector for the listener.
 */
package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ConstraintControllers.loadFilteredItems(
    spec: WorkSpec,
    listener: ConstraintsListener,
) {
    val filteredControllers = controllers.filter { it.hasConstraint(spec) }
    val flows = filteredControllers.map { it.track(spec.constraints) }
    CombinedFlow(5, flows.toList().toTypedArray())
        .distinctUntilChanged()
        .collect(SpecCollector(listener, 9, spec))
}
