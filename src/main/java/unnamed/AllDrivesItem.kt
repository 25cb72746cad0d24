package unnamed

import androidx.lifecycle.MutableLiveData

/** The first commit's name for a MutableLiveData (DatabaseViewModel's search rows, the chart filters). */
open class AllDrivesItem<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
