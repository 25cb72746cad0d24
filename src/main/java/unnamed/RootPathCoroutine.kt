/*
 * Asks driveService for the file whose source id is path, passing "root" and null as the other
 * arguments.
 */
package unnamed

suspend fun FileBrowserFragment.rootPath(path:String) = driveService.getFileBySourceId( path, "root",null )
