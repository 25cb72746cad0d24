package unnamed

import app.beer.model.FileViewModel

/**
 * What adding a drive or a CUE scan ended with, posted to MenuActivityViewModel.driveResult for the
 * folder screen: status is Success, Duble, Invalidcred, Error, Cue_Success, Cue_Error or
 * Cue_Cancelled; file is the new drive's root, or carries the CUE scan's count and message.
 */
/** The name LiveDataObserver kind 4 reads it under. */
typealias OperationResult = DriveResult

class DriveResult {
    @JvmField
    var status: String? = null

    @JvmField
    var file: FileViewModel? = null
}
