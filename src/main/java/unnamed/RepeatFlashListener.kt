package unnamed

/** Lets RepeatButton hand its new state to the player of the player screen that holds it. */
class RepeatFlashListener(@JvmField val playerFragment: PlayerFragment)
