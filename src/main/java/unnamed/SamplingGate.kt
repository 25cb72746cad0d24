package unnamed

/**
 * Decides whether this session is sampled: the remote flag wins over the local one
 * (enabled when neither is set), then a per-process random draw is compared with
 * the sample rate.
 */
class SamplingGate(
    val remoteConfig: AppHost,
    val localConfig: LocalConfig,
    val flags: AppDependencies,
    val scheduler: TaggedDelegate,
    val logger: ExceptionContext
) : SamplingPolicy {

    suspend fun shouldSample(): Boolean {
        // the flags are only read once they are ready
        flags.awaitReady()

        // The remote flag wins, then the local one, and the default is enabled.
        val onEntry = flags.remote.readBoolean()
            ?: flags.local.readBoolean()
            ?: true

        if (!onEntry) return false

        // The draw is in [0, 1). With a rate of 0.25, about a quarter of processes are sampled,
        // and a rate of 1.0 always samples.
        return RANDOM_THRESHOLD <= flags.sampleRate()
    }

    companion object {
        @JvmField
        val ZERO_INT: Int = 0

        // drawn once per process
        @JvmField
        val RANDOM_THRESHOLD: Double = Math.random()
    }
}
