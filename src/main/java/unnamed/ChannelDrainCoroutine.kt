/*
 * Suspends while collecting the owner's channel into an OwnerCallback wrapping the owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.drainChannel(owner: ChannelOwner) {
    owner.channel.collect(OwnerCallback(11, owner))
}
