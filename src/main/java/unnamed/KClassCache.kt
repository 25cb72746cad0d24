/*
 * Maps Java classes to Q40 instances through the s and r members of kotlinCache: s is treated as a
 * ConcurrentHashMap keyed by class, and r is the BT that builds a missing entry. javaCache is
 * built from z9.v.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object KClassCache {
    @JvmField
    val kotlinCache: bm

    @JvmField
    val javaCache: bm

    init {
        val kotlinFactory = z9.u
        // triggers initialization of xl
        xl.a
        kotlinCache = bm(kotlinFactory)
        javaCache = bm(z9.v)
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Returns a KClass for the given java Class, using a concurrent cache.
     */
    @JvmStatic
    fun getKClass(jClass: Class<*>): Q40<*> {
        @Suppress("UNCHECKED_CAST")
        val cache = kotlinCache.s as ConcurrentHashMap<Any, Any>
        var kClass = cache[jClass]
        if (kClass == null) {
            kClass = (kotlinCache.r as BT).invoke(jClass)
            // If two threads race, putIfAbsent keeps whichever value was stored first, and every
            // caller returns that one.
            val existing = cache.putIfAbsent(jClass, kClass)
            if (existing != null) {
                kClass = existing
            }
        }
        return kClass as Q40<*>
    }
}
