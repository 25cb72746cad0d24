package unnamed

/**
 * One tab of the Folders pager (PagerAdapter kind 1): its item id, the folder its page starts at
 * ("root": the drives), the drive and cloud kind of that folder, and the title its tab shows.
 */
class TabEntry(@JvmField val id: Long, @JvmField val name: String, @JvmField val driveId: Int?, @JvmField val cloudType: Int?) {
    var title: String? = null
}
