/*
 * Names that ListUploader, FileIdLookup and CloudSyncTask call on FileBrowserFragment: its drive view model is the
 * activity's MenuActivityViewModel, whose filterAudioFiles takes the list of files or their ids.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import java.io.Serializable

fun FileBrowserFragment.getDriveViewModel() = mainViewModel
fun FileBrowserFragment.getMainViewModel() = mainViewModel

@Suppress("UNCHECKED_CAST")
suspend fun MenuActivityViewModel.filterAudioFiles(items: ArrayList<Any?>): Serializable =
    ArrayList(filterAudioFiles(items as List<FileViewModel>))

/** The name IdListLoader, ArtistSyncCoroutine, FetchAndSubmitCoroutine and SaveListLambda call the audio filter by. */
@Suppress("UNCHECKED_CAST")
suspend fun MenuActivityViewModel.loadFilesByIds(items: List<*>): List<FileViewModel> =
    filterAudioFiles(items as List<FileViewModel>)

/** The audio files (no CUE) among the Files rows of the ids (FileIdLookup). */
@Suppress("UNCHECKED_CAST")
@JvmName("filterAudioFilesByIds")
suspend fun MenuActivityViewModel.filterAudioFiles(ids: List<Int>): List<FileViewModel> =
    filterAudioFiles((MyApplication.database.fileDao().getFilesByIds(ids) as List<FileViewModel>?).orEmpty())
