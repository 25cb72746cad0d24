package unnamed

import androidx.core.os.bundleOf

/**
 * The about-file dialog for a list of files, shown under the tag "about_file": its class is
 * AddToCloudDialog (the player's about-file button shows it); some callers name it Describer.
 */
typealias Describer = AddToCloudDialog

/** LibraryAlbumFragment's about-file job names the same dialog AboutFileDialog. */
typealias AboutFileDialog = AddToCloudDialog

/** The dialog for these files, as AddToCloudDialog.newInstance builds it; null files list none. */
fun AddToCloudDialog.Companion.create(files: ArrayList<*>?) =
    AddToCloudDialog().apply { arguments = bundleOf("track_id" to files) }

/** Other callers' names for the about-file dialog. */
typealias FileInfoDialog2 = AddToCloudDialog
typealias AboutFileDialogs = AddToCloudDialog
