package unnamed

open class ObjectPool<T : Any> {

    @JvmField
    val pool: Array<Any?>

    @JvmField
    var size: Int = 0

    /**
     * Creates a new instance with the given maximum size.
     *
     * @param maxPoolSize The maximum number of instances that this ObjectPool will store.
     * @throws IllegalArgumentException if this instance would be created with a maximum size of zero
     * or less instances.
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any?>(maxPoolSize)
    }

    /**
     * Creates a new instance with a default size of 256 instances.
     */
    constructor() {
        pool = arrayOfNulls(256)
    }

    /**
     * Returns an instance from this pool if it can, otherwise null.
     *
     * @return Either an instance of this pool, or null if there are no
     * instances available.
     */
    fun acquire(): T? {
        // The pool is last-in first-out: the most recently released object is acquired first.
        if (size > 0) {
            val index: Int = size - 1
            val `object`: T = pool[index] as T
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            pool[index] = null
            size--
            return `object`
        }
        return null
    }

    /**
     * Returns the given `object` into the pool. If the pool is already full, it is not stored.
     *
     * @param object The object to return.
     */
    fun release(`object`: T) {
        // When the pool is full, the object is silently dropped.
        if (size < pool.size) {
            pool[size] = `object`
            size++
        }
    }

    /**
     * A linear identity scan makes each release cost O(size); a duplicate throws instead of being
     * stored twice.
     */
    fun releaseChecked(instance: Any): Boolean {
        // Check if pool already contains this object.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        // Returns false when the pool is full.
        val added: Boolean = size < pool.size
        if (added) {
            pool[size] = instance
            size++
        }
        return added
    }
}
