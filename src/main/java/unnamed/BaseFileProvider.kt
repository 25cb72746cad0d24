/*
 * MyFileProvider's supertype under the name it calls it: androidx.core's FileProvider.
 */
package unnamed

typealias BaseFileProvider = androidx.core.content.FileProvider
