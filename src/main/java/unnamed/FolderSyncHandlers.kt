package unnamed

import android.widget.Toast

/** FolderSyncJob's and DriveSyncTask's answers on the main thread: a listing (first page or a later one) failed. */
fun handleIoError(fragment: FileBrowserFragment) = fragment.showLoadError()
fun handleError(fragment: FileBrowserFragment) = fragment.showLoadError()
fun handleContinueIoError(fragment: FileBrowserFragment) = fragment.showLoadError()
fun handleContinueError(fragment: FileBrowserFragment) = fragment.showLoadError()

/** The drive's listing held no audio files or folders (for Drive: a first answer came without data): nothing is stored, the user is told. */
fun scanFolder(folderId: Int, fragment: FileBrowserFragment, folderPath: String) {
    fragment.context?.let { Toast.makeText(it, "No audio files on this drive", Toast.LENGTH_LONG).show() }
}
