/*
 * An aq state sends its x to b, while an E00 state walks nodes from c via g, sending each aq's x
 * to b.
 */
package unnamed

suspend fun QP0.LockFreeListCoroutine(handle: m30) {
    val o1 = m30.n.get(handle)
    if (o1 is aq) {
        b(o1.x)
        return
    }
    if (o1 !is E00) {
        return
    }
    val u: Gn0 = o1.c() ?: return
    var ab = Ab0.n.get(u) as Ab0
    while (!ab.equals(u)) {
        if (ab is aq) {
            b(ab.x)
        }
        ab = ab.g()
    }
}
