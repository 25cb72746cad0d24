/*
 * Hands FlowCollector4, built with 3 and the fragment, to uiStateFlow's b.
 */
package unnamed

suspend fun ObserveAlbumsCoroutine(fragment: FileBrowserFragment) {
    fragment.getMainViewModel().uiStateFlow.b(FlowCollector4(3, fragment))
}
