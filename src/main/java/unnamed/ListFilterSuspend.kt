/*
 * Applies each matching filter in order, adding one ListItem per match; returns the last result or
 * the input.
 */
package unnamed

fun listFilterSuspend(source: List<ListFilter>, target: ArrayList<ListItem?>): suspend (Any?) -> Any? = { initial ->
    var result = initial
    for (filter in source) {
        if (filter.matches()) {
            target.add(ListItem(1, null))
            result = filter.apply()
        }
    }
    result
}
