package unnamed

import app.beer.model.FileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/* webDavConnect's outcomes, run on the main thread: each posts its status to the folder screen. */

/** The account is stored already: the connect stops and the screen warns. */
fun WebDavAlreadyConnected(alreadyConnected: Ref.BooleanRef, file: FileViewModel, viewModel: MenuActivityViewModel): suspend CoroutineScope.() -> Unit = {
    alreadyConnected.element = true
    viewModel.postDriveResult("Duble", file)
}

/** The test listing failed (wrong address or login): nothing was stored. */
fun WebDavConnectionFailed(file: FileViewModel, viewModel: MenuActivityViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.postDriveResult("Invalidcred", file)
}

/** The drive's root row id; the screen starts the scan. */
fun WebDavConnectionSuccess(id: Long?, file: FileViewModel, viewModel: MenuActivityViewModel): suspend CoroutineScope.() -> Unit = {
    file.fId = id!!.toInt()
    viewModel.postDriveResult("Success", file)
}
