package unnamed

// Runs the transformation and locks the returned holder before handing it back.
suspend fun SuspendWrapper(value: PreferencesHolder, delegate: suspend PreferencesHolder.() -> PreferencesHolder): PreferencesHolder {
    val result = delegate(value)
    // The lock goes on whatever holder the delegate returns, not necessarily the input.
    result.locked.set(true)
    return result
}
