package unnamed

import kotlinx.coroutines.flow.Flow

/** Returns a block that collects [flow] and emits every value into the receiving scope. */
fun <T> collectInto(flow: Flow<T>): suspend EmitScope<T>.() -> Unit = {
    flow.collect { value -> emit(value) }
}
