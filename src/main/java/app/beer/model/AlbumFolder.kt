/*
 * Mutable holder pairing a nullable parent_id with optional driveId and mCloudId.
 */
package app.beer.model

data class AlbumFolder(var parent_id: String?, var driveId: Int?, var mCloudId: Int?)
