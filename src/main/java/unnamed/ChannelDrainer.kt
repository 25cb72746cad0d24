package unnamed

import kotlinx.coroutines.ensureActive

class ChannelDrainer(private val binding: DownloadLinksBinding) {

    // Consumes queued messages until the pending counter drops to zero
    suspend operator fun invoke() {
        // Must start with at least one pending message, or check throws IllegalStateException.
        check(binding.remainingMessages.get() > 0)
        do {
            // Stops between messages once the scope is cancelled.
            binding.scope.ensureActive()
            binding.consumeMessage(binding.messageQueue.receive())
        } while (binding.remainingMessages.decrementAndGet() != 0)
    }
}
