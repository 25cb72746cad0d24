// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Each collection of [flow] gets one PagingData over a new source from [pagingSourceFactory]. */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData(PageLoader(config, initialKey, pagingSourceFactory())))
    }
}
