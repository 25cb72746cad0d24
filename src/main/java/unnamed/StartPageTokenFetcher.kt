/*
 * Asks the given TokenSource for a start page token and returns the raw response.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response

suspend fun fetchStartPageToken(drive: TokenSource): Response<ResponseBody> {
    return drive.requestStartPageToken()
}
