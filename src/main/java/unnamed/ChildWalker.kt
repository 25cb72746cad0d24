/*
 * Walks each option that the source lists under the root, passing it to walkChildren with a queue
 * seeded with the root.
 */
package unnamed

class ChildWalker(
    private val root: FlowOptions,
    private val source: FlowSource,
    private val recursive: Boolean
) {
    public suspend fun walk(emitter: FlowEmitter) {
        val queue = Accumulator()
        queue.addLast(root)
        for (option in source.list(root)) {
            walkChildren(emitter, source, queue, option, recursive, false)
        }
    }
}
