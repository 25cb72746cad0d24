package unnamed

import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.dropbox.Link
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The file options menu of a Folders file row (ClickHandler4 kind 11), the menu-item branch that
 * the first commit keeps as DispatchRunnable kind 12 and TaskRunnable2 kind 12. Its album
 * coroutine (AlbumSelectCoroutine) exists nowhere: album opens the file's album page as the queue
 * menu does. Delete asks through DeleteFileCoroutine (written here). Play and add to playlist run the
 * first commit's PlaySelectedFileCoroutine and AboutFileSaveLambda.
 */
class FileOptionsMenuListener(val fragment: FileBrowserFragment, val fileItem: FileListItem) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu actions are ignored once the page is gone.
        if (!fragment.isAdded) return false
        val file = fileItem.model
        when (item.itemId) {
            R.id.about -> {
                val dialog = FileInfoDialogFragment()
                val bundle = Bundle()
                bundle.putInt("track_id", file.fId)
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, "about_file")
            }
            R.id.add_playlist -> fragment.lifecycleScope.launch(block = AboutFileSaveLambda(listOf(file), fragment, null) as suspend CoroutineScope.() -> Unit)
            R.id.add_to_quee -> MyApplication.playerService?.enqueue(file)
            R.id.play -> fragment.lifecycleScope.launch { playSelectedFileCoroutine(fragment, fileItem) }
            R.id.delete -> fragment.lifecycleScope.launch(block = DeleteFileCoroutine(null, fragment, fileItem) as suspend CoroutineScope.() -> Unit)
            R.id.album -> {
                val main = fragment.activity as MainActivity
                val albumId = file.mAlbumID ?: return false
                CoroutineScope(Dispatchers.IO).launch {
                    val album = MyApplication.database.getAlbumDao().getAlbum(albumId.toInt()) ?: return@launch
                    withContext(Dispatchers.Main) { main.openAlbumInfo(album, "AlbumInfo", null, main.getMainViewPager()!!, file.driveId, file.drive_name, null, null) }
                }
            }
            R.id.artist -> {
                // Nothing opens when the file has no artist id.
                val mArtistID = file.mArtistID
                if (mArtistID != null) {
                    (fragment.activity as MainActivity).openArtistInfo(mArtistID, file.driveId, null, false, "ArtistInfo", null, fragment, null, null, null, file.artist_deezer_id)
                }
            }
            // Google and Dropbox use a Bearer token, WebDAV Basic auth; files on the device are never downloaded.
            R.id.download -> {
                val credentialsKey = file.drive_name + file.driveId
                val credentials = (if (file.mCloudId == FileBrowserFragment.CLOUD_WEBDAV) PlayerService.requestHeaders else MyApplication.handlers)[credentialsKey] as DriveCredentials?
                val auth = when (file.mCloudId) {
                    FileBrowserFragment.CLOUD_GOOGLE, fragment.dropboxCloudId -> "Bearer " + credentials?.accessToken
                    FileBrowserFragment.CLOUD_WEBDAV -> "Basic " + Base64.encodeToString("${credentials?.username}:${credentials?.password}".toByteArray(), Base64.NO_WRAP)
                    else -> null
                }
                if (file.mCloudId != FileBrowserFragment.CLOUD_DEVICE) CoroutineScope(Dispatchers.IO).launch {
                    // A Dropbox file is fetched through its temporary link.
                    val link = if (file.mCloudId == fragment.dropboxCloudId) file.file_link?.let { (fragment.dropboxApiLazy.value as DropboxApi).getTemporaryLink(credentialsKey, Link(it)).body()?.link } else file.file_link
                    link?.let { FileDownloader.download(it, file.file_name, auth) }
                }
            }
        }
        return false
    }
}
