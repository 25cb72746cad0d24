package unnamed

/** RepeatButton's states in click order; OFF, ON and INIT go to the player as repeat modes 0, 1 and 2. */
enum class RepeatState { OFF, ON, INIT }
