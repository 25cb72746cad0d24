package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Entry
import app.beer.service.WebDavCheckStructure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * One Folders tab page (PagerAdapter kind 1 passes start_drive_id and start_name). It lists the
 * folder that its FileBrowserViewModel shows, from the Files table: the drives under "rootdrive",
 * the music folders under a device root, else the rows whose parent_id is the folder. A tap on a
 * folder opens it; back returns to the folder opened before. The companion holds the
 * cloud ids that many classes read under this class's name; they are CloudIds' values.
 */
class FileBrowserFragment : Fragment(), AddCloudListener, ActionListener {
    var adapter: ListAdapter<*, *>? = null
    /** The drive sheet open on one of this page's drives (CloudRowClickHandler). */
    @JvmField var binding: CloudActionSheet? = null
    val fileAdapter get() = adapter
    var recyclerView: RecyclerView? = null
    var addCloudFrame: View? = null
    var selectionTracker: SelectionTracker<Long>? = null
    /** Selection mode is on. */
    var webdavEnabled = false
    /** The folder shown, its back stack and its rows (FileBrowserObserver picks the query). */
    val viewModel: FileBrowserViewModel by viewModels()
    val dropboxCloudId = CLOUD_DROPBOX
    val dropboxApiLazy = lazy { RetrofitClients.dropboxApi(MyApplication.appContext) }
    /** The parent job of the drive syncs. */
    val workerContext = SupervisorJob()
    /** The drive syncs running, by drive id, kept by the activity's view model: the sheet's stop cancels one, its sign-out drops it. */
    val activeDrives get() = mainViewModel.downloadJobs!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = FileListAdapter(this, inflater.context)
        recyclerView = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@FileBrowserFragment.adapter }
        // At the root the "add cloud" frame shows above the drives; it opens the add-drive chooser.
        addCloudFrame = TextView(inflater.context).apply { setText(R.string.add_cloud); setPadding(32, 32, 32, 32); setOnClickListener { showModeDialog() } }
        return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; addView(addCloudFrame); addView(recyclerView) }
    }

    /** At "rootdrive" the drives (the rows under it) are listed, else the view model's rows. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dao = MyApplication.database.getFileDao()
        val roots = dao.database.invalidationTracker.createLiveData<List<FileViewModel>?>(arrayOf("Files"), false) { c: SQLiteConnection -> FileDao.getRootFiles(dao, c) }
        viewModel.navigationTarget.switchMap { addCloudFrame?.visibility = if ((it as NavigationTarget?)?.directory == "rootdrive") View.VISIBLE else View.GONE
            if ((it as NavigationTarget?)?.directory == "rootdrive") roots else viewModel.sourcesMediator as LiveData<List<FileViewModel>?> }
            .observe(viewLifecycleOwner) { fileList.clear(); fileList.addAll(it ?: emptyList()); (adapter as FileListAdapter).submitList(rows(it ?: emptyList())) }
        // A Dropbox, Google or WebDAV drive just added (its files are listed into the library), or a refusal: LiveDataObserver kind 4.
        mainViewModel.driveResult.observe(viewLifecycleOwner, LiveDataObserver(4, this))
        // A long press on a file row selects it, taps then add to it; SelectionBarObserver kind 5 shows the selection bar.
        selectionTracker = SelectionTracker.Builder("fileSelection", recyclerView!!, FileKeyProvider(adapter as FileListAdapter), FileRowLookup(recyclerView!!),
            StorageStrategy.createLongStorage()).build().also { (adapter as FileListAdapter).selectionTracker = it }
        selectionTracker?.addObserver(FileRowMarker(adapter as FileListAdapter))
        selectionTracker?.addObserver(SelectionBarObserver(5, this))
        // The playing file's row animates (FileBrowserObserver2 kind 2): the rows refresh their play state.
        mainViewModel.currentTrackId.observe(viewLifecycleOwner) { (adapter as FileListAdapter).apply { if (playingFileId != it) { playingFileId = it; notifyItemRangeChanged(0, itemCount, "payload_play_state") } } }
    }

    /** What LiveDataObserver kind 4 reads: the activity's view model, the Dropbox kind, and a Google drive's scan. */
    val mainViewModel by activityViewModels<MenuActivityViewModel>()
    val DROPBOX_PROVIDER_TYPE = CLOUD_DROPBOX
    fun startRescan(driveId: Int, driveName: String) = startDriveScan(driveId)

    /** The rows FileListAdapter lists: below the drives a back row comes first. */
    fun rows(files: List<FileViewModel>) = (if ((viewModel.navigationTarget.value as NavigationTarget?)?.directory == "rootdrive") files
        else listOf(FileViewModel(fId = -1, file_kind = "DIR", file_mimeType = "BACK")) + files).map { FileListItem(it).apply { selected = selectionTracker?.isSelected(it.fId.toLong()) == true } }

    /** Where LoadTracksCoroutine reads the selected files from: the library's files. */
    fun cacheHolder(): FileDao = DatabaseProvider.getDatabase(requireContext()).fileDao()

    /** Plays the selected files that LoadTracksCoroutine read as the new queue. */
    fun onFilesLoaded(files: List<*>?) {
        val tracks = files?.filterIsInstance<FileViewModel>() ?: return
        MyApplication.playerService?.play(ArrayList(tracks))
    }

    /** The add-drive chooser (Google Drive, WebDAV, Dropbox), whose buttons call startCloudAuth. */
    fun showModeDialog() = ModeDialog().also { it.setTargetFragment(this, 0) }.show(parentFragmentManager, "mode_dialog")

    /**
     * The chooser's choice: "W" the WebDAV dialog; "G" Google's and "D" Dropbox's authorization in the browser, whose
     * redirect (app.beer:/oauth2redirect, myapp://app.example) MainActivity.onNewIntent trades for the drive's tokens.
     */
    fun startCloudAuth(mode: String) {
        if (mode == "W") return showAddCloud()
        val url = if (mode == "G") "https://accounts.google.com/o/oauth2/v2/auth".toHttpUrl().newBuilder()
            .addQueryParameter("client_id", "YOUR_CLIENT_ID.apps.googleusercontent.com").addQueryParameter("scope", "https://www.googleapis.com/auth/drive")
            .addQueryParameter("redirect_uri", "app.beer:/oauth2redirect").addQueryParameter("response_type", "code").build()
        // The code's verifier is the one DropboxTokenExchange sends (plain PKCE); offline access gives it the refresh token it stores.
        else "https://www.dropbox.com/oauth2/authorize".toHttpUrl().newBuilder().addQueryParameter("client_id", "YOUR_DROPBOX_APP_KEY")
            .addQueryParameter("redirect_uri", "myapp://app.example").addQueryParameter("response_type", "code").addQueryParameter("token_access_type", "offline")
            .addQueryParameter("code_challenge", "1".repeat(63)).addQueryParameter("code_challenge_method", "plain").build()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
    }

    /** The "Add cloud" WebDAV dialog, its result coming back to onAddCloud. */
    fun showAddCloud() = AddCloudDialogFragment().also { it.setTargetFragment(this, 0) }.show(parentFragmentManager, "webdav_credentials")

    /** Connects to the WebDAV server with the login; webDavConnect posts the outcome to driveResult. */
    override fun onAddCloud(url: String, username: String, password: String) {
        val model = activityViewModels<MenuActivityViewModel>().value
        CoroutineScope(Dispatchers.IO).launch(workerContext) { webDavConnect(username, url, password, model, kotlin.jvm.internal.Ref.BooleanRef()) }
    }

    /** Enqueues the WebDAV drive's scan (WebDavBuildStructure, then metadata and folder kinds) from its root row. */
    fun startScan(driveId: Int, fId: Int, fileId: String, fileLink: String, driveName: String, parentId: String) {
        CoroutineScope(Dispatchers.IO).launch(workerContext) {
            EnqueueDriveWorkCoroutine(driveName, fileId, parentId, driveId, fId, fileLink, driveName + driveId, this@FileBrowserFragment).invokeSuspend()
        }
    }

    /** Re-syncs a WebDAV drive with the server (WebDavCheckStructure: new rows in, rows gone from the server out). */
    fun startWebDavSync(driveId: Int, fId: Int, fileId: String, fileLink: String, driveName: String, parentId: String) {
        val login = MyApplication.handlers[driveName + driveId] as DriveCredentials?
        WorkManager.getInstance(requireContext()).enqueue(OneTimeWorkRequestBuilder<WebDavCheckStructure>().addTag(driveId.toString()).setInputData(
            workDataOf("DRIVEID" to driveId, "fId" to fId, "DirId" to fileId, "file_link" to fileLink, "ParentId" to parentId, "username" to login?.username, "pass" to login?.password)).build())
    }

    /** startWebDavSync under the names CloudSyncTask gives: the drive (accountId), its root row's fId (flags), id (hashKey) and link (dmPrivacyLevel), the drive's name (msgType) and the root's parent (loginAlias). */
    fun startWebDavSync(flags: Int, hashKey: String, dmPrivacyLevel: String, msgType: String, accountId: Int, loginAlias: String) =
        startWebDavSync(accountId, flags, hashKey, dmPrivacyLevel, msgType, loginAlias)

    /** Lists the Dropbox drive (X-Source-ID driveName + driveId) into the Files table under rootId. */
    fun startDropboxScan(driveId: Int, driveName: String, rootId: String) {
        activeDrives[driveId] = CoroutineScope(Dispatchers.IO).launch(workerContext) { FolderSyncJob(driveId, this@FileBrowserFragment, driveName, rootId).run() }
    }

    /** Drops the drive's stored files and folders before a new listing. */
    fun clearDriveData(driveId: Int) = MyApplication.database.fileDao().clearDrive(driveId)

    fun saveFileModels(files: ArrayList<FileViewModel>, driveId: Int) = MyApplication.database.fileDao().insertFiles(files)

    /** A drive's listing failed: ShowConnectionErrorToast tells it, while the page is attached. */
    fun showLoadError() {
        if (context != null) ShowConnectionErrorToast(this, null).invokeSuspend(Unit)
    }

    /** A folder's ⋮ (ItemClickListener kind 1, ClickHandler4 kind 11) opens it. */
    fun openDirectory(item: FileListItem, view: View?) = open(item.model)

    /** The pager whose current tab this page is: a drive opened titles the tab (DispatchRunnable3 kind 5). */
    val tabController get() = parentFragment as FileBrowserPager?

    /** A drive row tapped (DispatchRunnable3 kind 5): the tab is titled "storage" for the device, else by the account's username; the drive opens. */
    fun openDrive(drive: FileViewModel) {
        val cloudId = drive.mCloudId
        tabController?.updateTab(cloudId, when (cloudId) { CLOUD_DEVICE -> "storage"; CLOUD_GOOGLE, dropboxCloudId, CLOUD_WEBDAV -> drive.username; else -> "" })
        open(drive)
    }

    fun open(file: FileViewModel) {
        viewModel.navigateForward(NavigationTarget(file.file_id, file.file_name, file.driveId))
    }

    /** Back to the folder opened before; at the start folder nothing changes. */
    fun handleBack() {
        if (viewModel.navigationHistory.isEmpty()) return
        viewModel.skipHistoryPush = true
        viewModel.navigateForward(viewModel.navigationHistory.pop() as NavigationTarget)
    }

    /** A drive sheet's row tapped: its action on the drive at that position (FileBrowserDriveActions). */
    override fun onItemAction(position: Int, action: String) = driveAction(((adapter as FileListAdapter).currentList[position] as FileListItem).model, action)

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    companion object {
        const val CLOUD_GOOGLE = CloudIds.CLOUD_GOOGLE
        const val CLOUD_DROPBOX = CloudIds.CLOUD_DROPBOX
        const val CLOUD_DEVICE = CloudIds.CLOUD_DEVICE
        const val CLOUD_WEBDAV = CloudIds.CLOUD_WEBDAV
        /** The device's own drive: FileListAdapter loads its tracks' pictures from the MediaStore. */
        const val deviceCloudId = CloudIds.CLOUD_DEVICE
        /** Files on this drive are local: their menu has no download. */
        const val cloudIdLocal = CLOUD_DEVICE
        const val GOOGLE_TYPE = CLOUD_GOOGLE
        const val DROPBOX_TYPE = CLOUD_DROPBOX
        const val DEVICE_TYPE = CLOUD_DEVICE
        const val WEBDAV_TYPE = CLOUD_WEBDAV
        /** The drive kind that CloudActionSheet gives its second layout: the one that its first leaves out. */
        const val CLOUD_OTHER = CLOUD_DROPBOX
        /** The cloud id of online (Deezer) tracks. */
        const val PAGE_LIMIT = CloudIds.ONLINE
        /** The files of the folder shown last, in list order. */
        @JvmField val fileList = ArrayList<FileViewModel>()
        val database get() = MyApplication.database

        /** A Dropbox entry as a row of the drive: its path is its id and link, its folder's path its parent (rootId at the top). */
        fun toFileViewModel(entry: Entry, cloudId: Int, driveId: Int, rootId: String, driveName: String) = FileViewModel(
            file_id = entry.pathLower, file_link = entry.pathLower, file_name = entry.name, drive_name = driveName, driveId = driveId,
            mCloudId = cloudId, file_kind = if (entry.tag == "folder") "DIR" else "FILE", mIsFolder = entry.tag == "folder",
            parent_id = entry.pathLower!!.substringBeforeLast('/').ifEmpty { rootId }, size = entry.size?.toLong())
    }
}
