package unnamed

import androidx.lifecycle.MutableLiveData

/** The streams found for one online track so far, and the index of the one chosen (the closest, or the row tapped). */
class PlaybackEntry {
    /** The chosen stream's index, read by TaskRunner kind 3 as position. */
    @JvmField var position: Int? = null
    var index: Int?
        get() = position
        set(value) { position = value }
    @JvmField var items: ArrayList<DownloadLinkItem>? = ArrayList()
    fun getItems() = items
    val entries get() = items
    var selectedIndex: Int?
        get() = index
        set(value) { index = value }
}

/** The streams found per track id (MainActivity.para): the searches add to it from their threads, observers get copies. */
class StreamLinks : MutableLiveData<HashMap<Long, PlaybackEntry>>() {
    private val links = HashMap<Long, PlaybackEntry>()
    val string get() = links

    fun contain(trackId: Long, entry: PlaybackEntry) = synchronized(links) {
        // Searches that run at once each start an entry for a new track: the later ones' streams join the first's.
        val kept = links.getOrPut(trackId) { entry }
        if (kept !== entry) entry.items?.filter { item -> kept.items!!.none { it === item } }?.let { kept.items!!.addAll(it) }
        postValue(HashMap(links))
    }
}
