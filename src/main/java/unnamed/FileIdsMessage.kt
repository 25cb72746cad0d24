package unnamed

/** The ids of files gone from a WebDAV folder, sent through MenuActivityViewModel.fileIdsUpdate. */
data class FileIdsMessage(val ids: List<Int>)
