/*
 * Walks the steps in array order and sends each One or Two step to the matching sink handler,
 * together with the shared context and its position. Zero steps do nothing but still use up an
 * index.
 */
package unnamed

class StepwiseProcessor(
    private val steps: Array<StepKind>,
    private val sink: FlowEmitter,
    private val context: StepContext,
) {
    suspend fun process() {
        for ((index, step) in steps.withIndex()) {
            when (step) {
                StepKind.Zero -> { }
                StepKind.One -> sink.handleKindOne(context, index)
                StepKind.Two -> sink.handleKindTwo(context, index)
            }
        }
    }
}
