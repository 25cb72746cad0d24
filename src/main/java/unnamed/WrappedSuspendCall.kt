package unnamed

/**
 * Builds a suspend block that passes each value on to [delegate] together with [target].
 */
fun <T> wrappedSuspendCall(
        delegate: suspend (j6, T) -> Unit,
        target: j6
): suspend (T) -> Unit = { value ->
    delegate(target, value)
}
