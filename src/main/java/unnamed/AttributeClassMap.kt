/*
 * Builds a class-keyed structure from a list of items: each item's key comes from its qualified
 * class name through the shared keyRegistry. The structure is held in n once the constructor
 * finishes.
 */
package unnamed

class AttributeClassMap(items: List<M9>) : AttributeArrayBase() {

    companion object {
        val keyRegistry = ObjectPairHolder(27)
        val EMPTY = AttributeClassMap(listOf())
    }
    init {
        var pairs: Ub = YH.n
        for (value in items)
        {
            // qualifiedName is null for anonymous or local classes, so such an item makes !! throw
            // here.
            val key = keyRegistry.n(value::class.qualifiedName!!)
            val size = pairs.d()
            if (size == 0) {
                pairs = OneElementArrayMap(key, value)
            } else if (size == 1) {
                val oneElementPairs = pairs as OneElementArrayMap
                // A repeated key replaces the single entry. A different key moves both entries
                // into ArrayMapStorage, starting from a 20-slot array.
                if (oneElementPairs.u == key) {
                    pairs = OneElementArrayMap(key, value)
                } else {
                    val newArray = arrayOfNulls<Any>(20)
                    val builder = ArrayMapStorage()
                    builder.n = newArray
                    builder.u = 0
                    pairs = builder
                    pairs.e(oneElementPairs.u, oneElementPairs.n)
                    pairs.e(key, value)
                }
            } else {
                pairs.e(key, value)
            }
        }
        n = pairs
    }
}
