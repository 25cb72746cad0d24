package unnamed

import androidx.lifecycle.MutableLiveData

/** The first commit's name for MutableLiveData.postValue: sets the value from any thread. */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** The first commit's name for the (drive id, table) pair that the artist tab's query takes. */
typealias KeyValuePair<A, B> = Pair<A, B>
