package unnamed

/**
 * Passes the value through every step that accepts it, adding a marker entry
 * to the output list for each step applied.
 */
internal class FilteredListCollector(private val items: List<ValueStep>, private val output: ArrayList<Any>) {
    suspend operator fun invoke(value: Any?): Any? {
        var current = value
        // Steps run in list order, each seeing the previous output; an empty list returns the
        // value unchanged.
        for (item in items) {
            if (item.accepts(current)) {
                output.add(PlaceholderCoroutine(1, null))
                current = item.transform(current)
            }
        }
        return current
    }
}
