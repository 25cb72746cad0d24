package unnamed

import androidx.fragment.app.Fragment

/** Other names callers use for FileBrowserFragment.fileList, the files of the folder shown last. */
val FileBrowserFragment.Companion.pendingFiles get() = FileBrowserFragment.fileList
val FileBrowserFragment.Companion.cachedFiles get() = FileBrowserFragment.fileList

/** The activity a fragment is attached to (Fragment.requireActivity under the name its callers use). */
fun Fragment.requireHostActivity() = requireActivity()
