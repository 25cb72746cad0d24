package unnamed

/** What the Folders pager's add-tab control does: a new tab opens at the root. */
class PagerController(val pager: FileBrowserPager) {
    companion object {
        @JvmStatic
        fun handle(controller: PagerController) {
            controller.pager.pagerAdapter?.let { PagerAdapter.addRootTab(it) }
        }
    }
}
