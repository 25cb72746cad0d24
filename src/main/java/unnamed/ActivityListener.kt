package unnamed

/** The host activity that the library screens call back; MainActivity is it. */
interface ActivityListener
