package app.beer

import androidx.work.impl.WorkManagerImpl

/** WorkManager is a static that outlives the app of an earlier test (and its queued work): the next use builds one for this test's app. */
fun resetWorkManager() {
    for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}
