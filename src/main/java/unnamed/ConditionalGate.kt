/*
 * Gates an action on a flag read through remoteSource; when the flag allows it, the action
 * proceeds only if a per-process random number does not exceed a sampled value.
 */
package unnamed

class ConditionalGate(
    private val settings: uO,
    private val localSource: DO,
    private val remoteSource: oR0,
    private val sampler: bm0,
    private val scope: Wv,
) : WQ0 {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Drawn once when the companion initialises, so every instance and call in the process
         * compares against the same number.
         */
        val randomThreshold = Math.random()
    }

    suspend fun shouldProceed(): Boolean {
        remoteSource.b()
        // Local value wins over the remote one; enabled when neither is set
        val bool =
            remoteSource.a.x()
                ?: remoteSource.b.a() ?: true

        if (!bool) return false

        val sample = remoteSource.a()

        return randomThreshold <= sample
    }
}
