/*
 * Holds a suspend function with its one argument and calls it on `invoke`, returning its result.
 */
package unnamed

class DelegatingCall<T>(
    private val wrapped: suspend (T) -> Any?,
    private val argument: T,
) {
    suspend operator fun invoke(): Any? {
        return wrapped.invoke(argument)
    }
}
