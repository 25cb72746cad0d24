/*
 * Posts an update for the current player unless it is empty, then collects the holder's player
 * state through a filtering collector seeded with that player.
 */
package unnamed

class PlaybackStateCollector(private val viewModel: StateHolder2) {
    suspend fun collect(collector: PlaybackStateCollector2) {
        val playerInstance = viewModel.playerState.value

        if (playerInstance !is EmptyPlayer) {
            val filterFlow = PlayerUpdate(playerInstance)
            viewModel.updates.post(filterFlow)
        }

        val flowData = PlayerFilter(playerInstance, null)

        // A failed collector ends the call here by throwing its error, after any update has
        // already been posted.
        if (collector is FailedCollector) {
            throw collector.error
        }

        val errorHandlingFlow = CollectorWrapper(collector, 4)
        val finalFlow = FilteringCollector(CollectState(), errorHandlingFlow, flowData)

        viewModel.playerState.collect(finalFlow)
    }
}
