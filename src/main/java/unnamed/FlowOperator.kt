/*
 * Implements five collector behaviours in one class, with kind fixed by the constructor that was
 * chosen: dropping repeats, a running reduce, a running fold, dropping until a predicate fails,
 * and forwarding through a context. Mutable holders passed to the constructors (AlbumItem,
 * DragState) keep state between collect calls. Each value that passes is handed to the downstream
 * collector.
 */
package unnamed

class FlowOperator private constructor(
    @JvmField val kind: Int,
    @JvmField val operand: Any?,
    @JvmField val state: Any?,
    @JvmField val downstream: Any?
) : FlowCollector2 {

    constructor(wrapper: FlowWrapper, previous: AlbumItem, collector: FlowCollector2) :
        this(0, wrapper, previous, collector)

    constructor(accumulator: AlbumItem, operation: suspend (Any?, Any?) -> Any?, collector: FlowCollector2) :
        this(1, operation, accumulator, collector)

    constructor(accumulator: AlbumItem, transformer: FlowTransformer, collector: FlowCollector2) :
        this(2, transformer, accumulator, collector)

    constructor(matched: DragState, collector: FlowCollector2, predicate: suspend (Any?) -> Boolean) :
        this(3, matched, predicate, collector)

    /**
     * Kind 4 computes the thread-context state once, here, and wraps the collector in a
     * ValueForwarder.
     */
    constructor(collector: FlowCollector2, context: ExceptionContext) :
        this(
            4,
            context,
            ThreadContexts.threadContextState(context),
            ValueForwarder(collector, null)
        )

    override suspend fun collect(value: Any?) {
        when (kind) {
            0 -> {
                // Forwards a value only when it differs from the previous one.
                val previous = state as AlbumItem
                val last = previous.element
                // NONE marks that nothing has been seen yet, so the first value always passes;
                // later values are compared with equals.
                if (last === DistinctSentinel.NONE || last != value) {
                    previous.element = value
                    (downstream as FlowCollector2).collect(value)
                }
            }
            1 -> {
                // The first value starts the accumulation, later ones are combined with it.
                val accumulator = state as AlbumItem
                val last = accumulator.element
                // Example: values 1, 2 and 3 with addition emit 1, 3 and 6, because every step
                // emits the accumulated value.
                val next = if (last === ReduceSentinel.UNSET) {
                    value
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (operand as suspend (Any?, Any?) -> Any?)(last, value)
                }
                accumulator.element = next
                (downstream as FlowCollector2).collect(accumulator.element)
            }
            2 -> {
                val accumulator = state as AlbumItem
                // Unlike kind 1, the transformer is applied to the first value too, starting from
                // the holder's initial element.
                accumulator.element = (operand as FlowTransformer).transform(accumulator.element, value)
                (downstream as FlowCollector2).collect(accumulator.element)
            }
            3 -> {
                // Values are dropped until the predicate fails once, then all are forwarded.
                val matched = operand as DragState
                if (matched.element) {
                    (downstream as FlowCollector2).collect(value)
                    return
                }
                // Example: the predicate value < 3 on 1, 2, 3, 1 emits 3 and 1, since the flag
                // stays set once it flips.
                @Suppress("UNCHECKED_CAST")
                val keepDropping = (state as suspend (Any?) -> Boolean)(value)
                if (!keepDropping) {
                    matched.element = true
                    (downstream as FlowCollector2).collect(value)
                }
            }
            else -> UndispatchedCalls.withContextUndispatched(
                operand as ExceptionContext,
                value,
                state,
                downstream as ValueForwarder
            )
        }
    }
}
