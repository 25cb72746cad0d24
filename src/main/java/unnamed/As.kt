/*
 * Holds a coroutine context as a chain of nodes, each with one element and the context to its
 * left, ending in a tail taken to be a lone element. Lookup walks from the rightmost element
 * leftwards, fold visits elements from the leftmost out, and minusKey rebuilds only the nodes it
 * must, returning this same object when the key is absent.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class As(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        // The rightmost element with the key wins, found by looping instead of recursing.
        var current: As = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next !is As) return next[key]
            current = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> As(element, newLeft)
        }
    }

    private fun size(): Int {
        // Starts at 2 to count this node's element and the tail element; each further node adds
        // one.
        var result = 2
        var cur = left
        while (true) {
            if (cur !is As) return result
            result++
            cur = cur.left
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: As): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is As) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is As &&
                other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, e ->
        if (acc.isEmpty()) "$e" else "$acc, $e"
    } + "]"

    /**
     * Elements of context replace ones with the same key: for As(B, A) plus C where C shares A's
     * key, removing that key leaves B, so the result is As(C, B).
     */
    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context == EmptyCoroutineContext) this else context.fold<CoroutineContext>(
            this
        ) { acc, element ->
            acc.minusKey(element.key).let { if (it == EmptyCoroutineContext) element else As(element, it) }
        }
}
