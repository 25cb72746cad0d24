/*
 * Recomputes summary data for each directory entry and writes back only the values that changed.
 * Each entry with an id gets subdirectory and audio counts from the precomputed maps, a thumbnail
 * token chosen from its direct children, and an artist and album that all its audio children agree
 * on. A directory type is then derived from those results. Each value goes through its own suspend
 * repository update, and only when it differs from the stored one. Lookups use file_id while
 * updates use fId, and entries are handled one at a time in list order.
 */
package unnamed

import app.beer.model.DirectoryType
import app.beer.model.FileViewModel
import app.beer.service.ClassifyDirectoriesWorker

class ClassifyDirectoriesJob(
    private val files: List<FileViewModel>,
    private val subDirCounts: Map<String, DirectoryCounts>,
    private val audioCounts: Map<String, DirectoryCounts>,
    private val repository: FileDao,
    private val childrenByParent: Map<String, List<FileViewModel>>,
    private val worker: ClassifyDirectoriesWorker
) {

    @Suppress("LongMethod")
    suspend fun classify() {
        for (oldItem in files) {
            // Entries without a file_id are skipped entirely, so none of their stored fields
            // change.
            val id = oldItem.file_id ?: continue
            // A directory missing from a count map counts as zero, so a stale nonzero count is
            // reset.
            val newSub = subDirCounts[id]?.count ?: 0
            val newAudio = audioCounts[id]?.count ?: 0
            if (oldItem.subDirCount != newSub || oldItem.audioFileCount != newAudio) {
                repository.updateCountsSuspend(newSub, newAudio, oldItem.fId)
            }

            val directChildren = childrenByParent[id] ?: emptyList()
            // Candidates are FILE entries or RANGE-typed entries, excluding CUE. With no usable
            // candidate the result is null, which clears any stored link.
            val newThumb = computeThumbnail(
                directChildren.filter { file ->
                    (file.file_kind == "FILE" || file.file_mimeType == "RANGE") &&
                        file.file_mimeType != "CUE"
                }
            )
            if (oldItem.thumbnailimage_link != newThumb) {
                repository.saveTokenSuspend(oldItem.fId, newThumb)
            }

            // Audio files are recognised by MIME type first, then by file extension
            val audioChildren = mutableListOf<FileViewModel>()
            for (file in directChildren) {
                // Non-FILE entries and CUE-typed files are ruled out before any MIME or extension
                // test.
                if (file.file_kind != "FILE") continue
                if (file.file_mimeType == "CUE") continue
                val mime = file.file_mimeType
                if (mime != null && (mime.startsWith("audio/") ||
                        mime == "application/ogg")
                ) {
                    audioChildren.add(file)
                    continue
                }
                val name = file.file_name ?: continue
                // Lowercasing makes the extension check case-insensitive, so TRACK.MP3 matches.
                val nameLower = name.lowercase()
                if (nameLower.endsWith(".mp3") || nameLower.endsWith(".flac") ||
                    nameLower.endsWith(".wav") || nameLower.endsWith(".ogg") ||
                    nameLower.endsWith(".m4a") || nameLower.endsWith(".aac") ||
                    nameLower.endsWith(".opus") || nameLower.endsWith(".wma")
                ) {
                    audioChildren.add(file)
                }
            }
            val subdirChildren = directChildren.filter { it.file_kind == "DIR" }

            // Artist and album are only kept when every audio file agrees on them
            var consensusArtist: String? = null
            var consensusAlbum: String? = null
            if (audioChildren.isNotEmpty()) {
                val commonArtist = audioChildren.first()
                    .mArtist
                    ?.takeUnless { it.isNullOrBlank() || it.lowercase() == "<unknown>" }
                if (commonArtist != null) {
                    val allSameArtist = audioChildren.all { v ->
                        (v.mArtist?.takeUnless { it.isNullOrBlank() || it.lowercase() == "<unknown>" }) ==
                            commonArtist
                    }
                    // For example, artist tags A, A and <unknown> give null, because a missing tag
                    // also breaks agreement.
                    consensusArtist = if (allSameArtist) commonArtist else null
                }
                val commonAlbum = audioChildren.first()
                    .mAlbum
                    ?.takeUnless { it.isNullOrBlank() || it.lowercase() == "<unknown>" }
                if (commonAlbum != null) {
                    val allSameAlbum = audioChildren.all { v ->
                        (v.mAlbum?.takeUnless { it.isNullOrBlank() || it.lowercase() == "<unknown>" }) ==
                            commonAlbum
                    }
                    consensusAlbum = if (allSameAlbum) commonAlbum else null
                }
            }

            // Both fields are written together, so a change in either one rewrites the pair.
            if ((oldItem.mArtist != consensusArtist || oldItem.mAlbum != consensusAlbum)) {
                repository.updateMetadataSuspend(
                    consensusArtist, consensusAlbum,
                    oldItem.fId
                )
            }

            // Audio takes precedence over subdirectories: a directory holding one audio file and
            // many subfolders is never FOLDER.
            val dirType = when {
                audioChildren.isNotEmpty() -> when {
                    // Agreement on either artist or album is enough for ALBUM. Only when neither
                    // agrees does a year match in the directory name choose YEAR over MIXED.
                    consensusArtist == null && consensusAlbum == null -> {
                        if (oldItem.file_name != null &&
                            FilePatterns.YEAR_PATTERN.matcher(oldItem.file_name!!).find()
                        ) {
                            DirectoryType.YEAR
                        } else {
                            DirectoryType.MIXED
                        }
                    }

                    else -> DirectoryType.ALBUM
                }

                subdirChildren.isNotEmpty() -> DirectoryType.FOLDER
                else -> DirectoryType.EMPTY
            }
            if (oldItem.directoryType != dirType) {
                repository.updateDirectoryTypeSuspend(dirType, oldItem.fId)
            }
        }
    }

    @Suppress("LongMethod")
    private fun computeThumbnail(
        filteredFiles: List<FileViewModel>
    ): String? {
        if (filteredFiles.isEmpty()) return null
        // Each file offers its play_url unless it is on the WebDAV cloud, and falls back to its
        // thumbnail link when that is null. Tokens equal to "n" or blank are dropped.
        val tokens = filteredFiles.mapNotNull { file ->
            val tok = (if (file.mCloudId != CloudIds.CLOUD_WEBDAV)
                file.play_url else null)
                ?: file.thumbnailimage_link
            tok
                .takeIf { it != "n" && !it.isNullOrBlank() }
        }
        if (tokens.isEmpty()) return null
        // The most frequent token wins; on a tie the first one found is kept
        return tokens.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
    }
}
