package unnamed

/**
 * Reloads the queue by running loadQueue inside ViewModelUtils.runWith with the view model's
 * scope.
 */
suspend fun MenuActivityViewModel.refreshQueue() {
    ViewModelUtils.runWith(scope) {
        loadQueue(this)
    }
}
