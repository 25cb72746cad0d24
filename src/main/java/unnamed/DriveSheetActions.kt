package unnamed

/** The erase-and-rescan confirmation's action: the drive's rows dropped, then a full scan (the rescan row's tag). */
object DriveSheetActions {
    const val ERASE_SCAN = "clean_rescan"
}
