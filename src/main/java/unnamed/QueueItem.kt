package unnamed

/** One row of the download links dialog: the link's label, two lines of detail and its status. */
data class QueueItem(val label: String, val secondary: String?, val tertiary: String?, val status: Byte?)
