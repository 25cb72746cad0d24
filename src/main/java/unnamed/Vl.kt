package unnamed

import java.util.concurrent.ConcurrentHashMap

object Vl {

    @JvmField
    val a: AC0

    @JvmField
    val b: AC0

    init {
        val create = L1.y
        // Reading the field initialises ul first
        ul.a
        a = AC0(create)
        b = AC0(L1.z)
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
    }

    // Returns the cached wrapper for the class, creating it on first use
    @JvmStatic
    fun a(jClass: Class<*>): V40 {
        val cache = a
        @Suppress("UNCHECKED_CAST")
        val map = cache.u as ConcurrentHashMap<Any, Any>
        var value: Any? = map[jClass]
        if (value == null) {
            val created = (cache.n as GT).invoke(jClass)
            // Two threads can each create a wrapper on a first call. putIfAbsent keeps only one,
            // and every caller returns that stored instance.
            val previous = map.putIfAbsent(jClass, created)
            value = previous ?: created
        }
        return value as V40
    }
}
