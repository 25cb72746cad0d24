/*
 * Extension on FileBrowserFragment that hands the request to driveService.getStartPageToken with a
 * fixed key and null.
 */
package unnamed

suspend fun FileBrowserFragment.searchCoroutine(request:String):Any {
    return driveService.getStartPageToken(request, key = "YOUR_API_KEY", null)
}
