package unnamed

/**
 * The cloud ids stored in Files.mCloudId; the folder list also uses them as its view types
 * (4 Google Drive, 6 Dropbox, 8 device, 9 WebDAV, 3 the back row).
 */
object CloudIds {
    const val CLOUD_GOOGLE = 4
    const val CLOUD_DROPBOX = 6
    const val CLOUD_DEVICE = 8
    const val CLOUD_WEBDAV = 9
    const val DEVICE = CLOUD_DEVICE
    const val PARENT = 3
    /** Online (Deezer) tracks; the local genre counts leave them out (mCloudId<>20). */
    const val ONLINE = 20
}
