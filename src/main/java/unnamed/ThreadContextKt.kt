package unnamed

val noThreadElements = UndefinedMarker("NO_THREAD_ELEMENTS")

val threadStateUpdater = ElementFold(7)

val threadElementKey = ElementFold(8)

val threadStateCounter = ElementFold(9)

internal fun restoreThreadContext(context: ExceptionContext, state: Any?) {
    // The marker comes from updateThreadContext when the fold found no elements.
    if (state === noThreadElements) return // no elements to restore -- fast path
    @Suppress("UNCHECKED_CAST")
    if (state is ThreadState) {
        // this is a thread state -- restore it, last element first
        val elements = state.elements
        // Restores in reverse order of update, so nested elements unwind like a stack.
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreState(state.values[i])
        }
    } else {
        // this must be a state object -- find the thread element first
        val threadElement = context.fold(null, threadElementKey) as ThreadElement
        threadElement.restoreState(state)
    }
}

fun threadContextState(context: ExceptionContext): Any {
    val value = context.fold(0, threadStateUpdater)
    return value!!
}

internal fun updateThreadContext(context: ExceptionContext, oldState: Any?): Any? {
    val state = oldState ?: threadContextState(context)
    // A fold result of 0 means no thread elements, so the marker lets restore take the fast path.
    return if (state == 0) {
        noThreadElements
    } else {
        // An Int state sizes a ThreadState filled by the fold; any other value is treated as the
        // single ThreadElement.
        if (state is Int) context.fold(ThreadState(state, context), threadStateCounter)
        else (state as ThreadElement).updateState(context)
    }
}
