package unnamed

/**
 * One tab of the Folders pager (PagerAdapter kind 1): its item id, the folder its page starts at
 * ("root": the drives), the drive and cloud kind of that folder, and the title its tab shows (set when a drive opens).
 */
class TabEntry(@JvmField val id: Long, @JvmField val name: String, @JvmField val driveId: Int?, @JvmField var cloudType: Int?) {
    var title: String? = null
}
