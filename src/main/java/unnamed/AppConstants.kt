package unnamed

/**
 * The name that some first-commit callers give FileBrowserFragment: its companion holds the cloud
 * ids and the file list they read (AppConstants.fileList ...), and its instance the drive calls
 * (CloudSyncTask, DriveFileSearch).
 */
typealias AppConstants = FileBrowserFragment
