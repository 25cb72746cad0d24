package unnamed

import androidx.core.os.bundleOf

/**
 * The about-file dialog for a list of files, shown under the tag "about_file": its class is
 * AddTracksToPlaylistDialog (the player's about-file button shows it); some callers name it Describer.
 */
typealias Describer = AddTracksToPlaylistDialog

/** LibraryAlbumFragment's about-file job names the same dialog AboutFileDialog. */
typealias AboutFileDialog = AddTracksToPlaylistDialog

/** The dialog for these files, as AddTracksToPlaylistDialog.newInstance builds it; null files list none. */
fun AddTracksToPlaylistDialog.Companion.create(files: ArrayList<*>?) =
    AddTracksToPlaylistDialog().apply { arguments = bundleOf("track_id" to files) }

/** Other callers' names for the about-file dialog. */
typealias FileInfoDialog2 = AddTracksToPlaylistDialog
typealias AboutFileDialogs = AddTracksToPlaylistDialog
