/*
 * Names that ListUploader calls on FileBrowserFragment: its drive view model is the activity's
 * MenuActivityViewModel, whose filterAudioFiles takes the list of files.
 */
package unnamed

import app.beer.model.FileViewModel
import java.io.Serializable

fun FileBrowserFragment.getDriveViewModel() = mainViewModel

@Suppress("UNCHECKED_CAST")
suspend fun MenuActivityViewModel.filterAudioFiles(items: ArrayList<Any?>): Serializable =
    ArrayList(filterAudioFiles(items as List<FileViewModel>))

/** The name IdListLoader, ArtistSyncCoroutine, FetchAndSubmitCoroutine and SaveListLambda call the audio filter by. */
@Suppress("UNCHECKED_CAST")
suspend fun MenuActivityViewModel.loadFilesByIds(items: List<*>): List<FileViewModel> =
    filterAudioFiles(items as List<FileViewModel>)
