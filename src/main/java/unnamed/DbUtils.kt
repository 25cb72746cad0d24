/*
 * ChartPagingSource calls DbUtils.checkIndex(index - 1) and drops the result: what is left of
 * the boxed previous page key (kotlin's Boxing.boxInt), which the page does not use.
 */
package unnamed

object DbUtils {
    @JvmStatic fun checkIndex(index: Int): Int? = index
}
