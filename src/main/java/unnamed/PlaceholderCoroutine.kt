package unnamed

// Always fails with a NullPointerException.
suspend fun placeholderCoroutine(): Unit {
    // Callers never get a normal return; awaiting callers receive this exception.
    throw NullPointerException()
}
