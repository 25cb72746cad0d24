/*
 * Collects the view model's state flow only when the fragment has no loaded data, then collects
 * its updates flow.
 */
package unnamed

class InitialLoadCoroutine(
    private val fragment: ArtistInfoFragment,
) {
    suspend fun load() {
        if(fragment.loadedData == null) {
            val flow = fragment.viewModel.state
            val collector = ChartObserverHelper(fragment, 3)
            // collect suspends until the state flow completes, and only then do updates start.
            flow.collect(collector)
        }
        
        val flow = fragment.viewModel.updates()
        val collector = ChartObserverHelper(fragment, 1)
        flow.collect(collector)
    }
}
