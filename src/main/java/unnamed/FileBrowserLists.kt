package unnamed

/** Other names callers use for FileBrowserFragment.fileList, the files of the folder shown last. */
val FileBrowserFragment.Companion.pendingFiles get() = FileBrowserFragment.fileList
val FileBrowserFragment.Companion.cachedFiles get() = FileBrowserFragment.fileList
