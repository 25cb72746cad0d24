package unnamed

/** What MainActivity keeps in playerListener; nothing calls through it yet. */
interface PlayerStateListener
