package unnamed

import app.beer.model.FileViewModel
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

suspend fun MenuActivityViewModel.fetchDriveQuota(
    accessToken: String?,
    fileViewModel: FileViewModel,
    initState: Ref.BooleanRef
): Any? {
    return try {
        driveApi.value.getAbout(
            "Bearer " + accessToken, "YOUR_API_KEY",
            "kind,user,storageQuota,maxUploadSize"
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On any other exception this returns Unit instead of a response, sets the file name to
        // "Unknown" and still marks initialization complete.
        val logger = Timber.Forest
        logger.tag("Retrofit call3: ")
        logger.d(e.message + e.printStackTrace())
        fileViewModel.file_name = "Unknown"
        initState.element = true
        Unit
    }
}
