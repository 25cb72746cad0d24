package unnamed

import java.io.Serializable

/**
 * A place in the Folders tree that FileBrowserViewModel navigates to: the directory (a file_id,
 * "rootdrive" for the drives), the path shown for it and its drive. It is kept in saved state.
 */
data class NavigationTarget(@JvmField val directory: String?, @JvmField val path: String?, @JvmField val driveId: Int?) : Serializable
