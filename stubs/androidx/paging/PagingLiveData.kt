// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

/** The LiveData form of Flow.cachedIn. */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    asFlow().cachedIn(scope).asLiveData()
