package unnamed

import android.net.Uri

/** What deleting one file gave: done, failed, or refused until the user grants access to uri. */
sealed class DeleteResult {
    object Success : DeleteResult()
    class Error(val message: String?) : DeleteResult()
    class UriFailure(val uri: Uri) : DeleteResult()
}
