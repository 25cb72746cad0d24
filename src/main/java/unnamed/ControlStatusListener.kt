package unnamed

/** Listener type that PlayPauseButton.setOnControlStatusChangeListener takes. */
interface ControlStatusListener
