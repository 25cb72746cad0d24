/*
 * Advances through map.n one slot at a time, skipping nulls, and reports each non-null slot as the
 * next element until the array ends.
 */
package unnamed

class ArrayMapIterator<T : Any>(private val map: ac<T>) : M0<T>() {
    private var index: Int = -1

    override fun a() {
        do {
            index++
        } while (index < map.n.size && map.n[index] == null)

        if (index >= map.n.size) {
            // no more elements
            n = 2
            return
        }

        @Suppress("UNCHECKED_CAST")
        r = map.n[index] as T
        // next element is ready
        n = 1
    }
}
