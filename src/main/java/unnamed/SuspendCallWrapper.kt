/*
 * Holds suspend function f and its input, calling f only when invoked.
 */
package unnamed

class SuspendCallWrapper(private val f: suspend (Any?) -> Any?, private val input: Any?) {
    suspend operator fun invoke(): Any? {
        return f(input)
    }
}
