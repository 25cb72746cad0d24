/*
 * Handles one incoming message. A hello starts the file or not depending on the current state, and
 * a payload goes straight to consume.
 */
package unnamed

private suspend fun MessageScope.collectMessage(value: Any?) {
            when (value) {
                is HelloMessage -> {
                    // State is read once, so every branch checks the same value. PendingState and
                    // states that are not listed ignore the hello, and FinalState throws
                    // IllegalStateException.
                    when (val state = state.value) {
                        is PendingState -> {
                        }

                        is OpenState -> {
                            // Starts only when the message belongs to the current state.
                            if (state === value.hello)
                                startFile()
                        }

                        // In ReadyState any hello starts the file, with no check on which state it
                        // belongs to.
                        ReadyState -> {
                            startFile()
                        }

                        is FinalState ->
                            error("Can't read in final state.")

                        else -> {
                        }
                    }
                }

                is PayloadMessage -> {
                    consume(value)
                }
            }
        }
