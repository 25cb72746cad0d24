// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

/** One generation of paged data: the loader of a Pager's source, or nothing for [empty]. */
class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>?) {
    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(null)
    }
}
