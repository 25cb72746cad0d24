package unnamed

import app.beer.model.DirectoryType
import app.beer.model.FileViewModel
import app.beer.service.ClassifyDirectoriesWorker

/**
 * Holds the inputs for one pass over a batch of directory entries: per-id count maps, children
 * grouped by parent id, and the store that receives the changed fields.
 */
class DirectoryClassifier(
        private val files: List<FileViewModel>,
        private val counts: Map<String, NameCount>,
        private val otherCounts: Map<String, NameCount>,
        private val store: FileDao,
        private val groups: Map<String, List<FileViewModel>>,
        private val worker: ClassifyDirectoriesWorker
) {
    private val audioExtensions = arrayOf(".mp3", ".flac", ".wav", ".ogg", ".m4a", ".aac", ".opus", ".wma")

    // Blank values and "<unknown>" tags count as missing.
    private fun String?.normalize(): String? = if (this == null || this.isBlank() || this.lowercase() == "<unknown>") null else this

    /**
     * Walks each directory once and recomputes its counts, thumbnail, shared tags and type. Each
     * value goes to the store only when it differs from what the entry already holds, so an
     * unchanged directory causes no writes.
     */
    suspend fun classify() {
        for (item in files) {
            // Entries without a fileId are skipped, because every lookup below is keyed on it.
            val id = item.fileId ?: continue
            // An id missing from either map counts as zero.
            val fileCount = counts[id]?.count ?: 0
            val folderCount = otherCounts[id]?.count ?: 0

            if (item.subDirCount != fileCount || item.audioFileCount != folderCount) {
                store.setDirectoryFileTypeCounts(fileCount, folderCount, item.internalId)
            }

            val children = groups[id] ?: emptyList()
            val artistArtFiles = children.filter {
                (it.kind == "FILE" || it.mimeType == "RANGE") &&
                        it.mimeType != "CUE"
            }
            // The most frequent artwork link among the entries becomes the directory's thumbnail.
            val coverArt = artistArtFiles.takeIf { it.isNotEmpty() }
                ?.mapNotNull { art ->
                    val link = if (art.cloudId != FileBrowserFragment.WEBDAV_TYPE) {
                        // For sources other than WebDAV, the play URL is preferred and the
                        // thumbnail link is the fallback.
                        art.playUrl ?: art.thumbnailLink
                    } else {
                        art.thumbnailLink
                    }
                    // Blank links and the value "n" are dropped, and coverArt is null when none
                    // remain. Example: links [a, b, a] give a.
                    link?.takeIf { it != "n" && !it.isBlank() }
                }?.takeIf { it.isNotEmpty() }?.let { uris ->
                    uris.groupingBy { it }.eachCount()
                        .maxByOrNull { it.value }?.key
                }
            if (item.thumbnailLink != coverArt) {
                store.deleteArtistsByDrive(item.internalId, coverArt)
            }

            // A song is a FILE that is not CUE and has either an audio MIME type or a name ending
            // in one of audioExtensions, compared in lowercase.
            val songs = children.filter {
                it.kind == "FILE" && it.mimeType != "CUE" &&
                        (it.mimeType?.let { m -> m.startsWith("audio/") || m == "application/ogg" } == true
                                || it.fileName?.let { f ->
                            val lower = f.lowercase()
                            audioExtensions.any { ext -> lower.endsWith(ext) }
                        } == true)
            }
            val subfolders = children.filter { it.kind == "DIR" }

            var tagArtist: String? = null
            var tagAlbum: String? = null
            // An artist or album is kept only when every song agrees on it after normalize, so one
            // differing or missing value clears it. Example: artists [X, X, null] give null.
            if (songs.isNotEmpty()) {
                tagArtist = songs.first().artist.normalize()
                if (tagArtist != null && songs.any { it.artist.normalize() != tagArtist }) {
                    tagArtist = null
                }
                tagAlbum = songs.first().album.normalize()
                if (tagAlbum != null && songs.any { it.album.normalize() != tagAlbum }) {
                    tagAlbum = null
                }
            }

            if (item.artist != tagArtist || item.album != tagAlbum) {
                store.setDirectoryArtistAndAlbum(tagArtist, tagAlbum, item.internalId)
            }

            // Songs with no shared tag make the directory YEAR when its name matches YearPattern,
            // and MIXED otherwise. Any shared artist or album makes it ALBUM. A directory without
            // songs is FOLDER if it has subdirectories, and EMPTY if not.
            val type = when {
                songs.isNotEmpty() -> {
                    if (tagArtist == null && tagAlbum == null) {
                        item.fileName?.let {
                            YearPattern.matcher(it).find()
                        }.let { if (it == true) DirectoryType.YEAR else DirectoryType.MIXED }
                    } else {
                        DirectoryType.ALBUM
                    }
                }

                subfolders.isNotEmpty() -> DirectoryType.FOLDER
                else -> DirectoryType.EMPTY
            }
            if (item.directoryType != type) {
                store.setDirectoryFolderType(type, item.internalId)
            }
        }
    }
}
