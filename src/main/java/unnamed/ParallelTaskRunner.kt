/*
 * Merges five flows from the dialog's flow6 holder into one five-element list and hands each
 * combination to updateState.
 */
package unnamed

import kotlinx.coroutines.flow.combine

class ParallelTaskRunner (
        private val owner: ChangeImageDialog
) {
   suspend operator fun invoke() {
       val self                     = owner
       // With no flow holder the runner returns at once and nothing is collected.
       val flow                       = self.flow6 ?: return
       // combine emits only after each of the five flows has emitted once, then again on any later
       // change; collect suspends until all of them complete.
       combine(
               flow.itemsFlow,
               flow.selectionFlow,
               flow.loadingFlow,
               flow.errorFlow,
               flow.resultsFlow
       ) { items, selection, loading, error, results ->
           listOf(items, selection, loading, error, results)
       }.collect { self.updateState(it) }

   }
}
