package unnamed

/** The listener type RandomButton's flash-listener accessors take; RandomButton keeps none. */
interface RandomFlashListener
