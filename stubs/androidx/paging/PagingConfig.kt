// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

/** Page sizes: the first load takes [initialLoadSize] items, each next page [pageSize], loaded [prefetchDistance] items before the end. */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3
)
