package unnamed

import android.view.View
import android.widget.Toast
import app.beer.MainActivity
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import timber.log.Timber

/**
 * Handles every observed value; kind picks which fragment type target is cast to and how value is
 * applied.
 */
class LiveDataObserver(
    val kind: Int,
    val target: Any
) : ct0<Any?> {

    /**
     * Any kind outside 0 to 6 falls to the last branch and treats target as SearchFragment2.
     */
    override fun b(value: Any?) {
        when (kind) {
            0 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as ArtistInfoFragment
                // A null list still yields one entry, the "All drives" item with fId -1.
                if (listDrive == null) {
                    fragment.items = arrayListOf<Cloud>().apply {
                        add(0, Cloud(-1, 0, "All drives"))
                    }
                } else {
                    // The cast does not copy, so the insert below changes the emitted list itself.
                    fragment.items = listDrive as ArrayList<Cloud>
                    if (listDrive.size > 0) {
                        // Checking for -1 at index 0 keeps a redelivered list from getting a
                        // second "All drives" entry. An empty list gets none.
                        if (fragment.items?.get(0)?.fId != -1) {
                            fragment.items?.add(0, Cloud(-1, 0, "All drives"))
                        }
                    }
                }
            }
            1 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as AlbumArtistFragment2
                // Same rule as kind 0, applied to pendingItems.
                if (listDrive == null) {
                    fragment.pendingItems = arrayListOf<Cloud>().apply {
                        add(0, Cloud(-1, 0, "All drives"))
                    }
                } else {
                    fragment.pendingItems = listDrive as ArrayList<Cloud>
                    if (listDrive.size > 0) {
                        if (fragment.pendingItems?.get(0)?.fId != -1) {
                            fragment.pendingItems?.add(0, Cloud(-1, 0, "All drives"))
                        }
                    }
                }
            }
            2 -> {
                val list = value as ArrayList<FileViewModel>?
                val fragment = target as AlbumInfoFragment
                if (list != null) {
                    // Sorting happens before submitList, so the adapter receives the list already
                    // ordered.
                    list.sortWith(ReverseComparator(3))
                }
                fragment.adapter?.submitList(list)
                if (list!!.size > 0) {
                    // Only tracks whose albumArtist matches the fragment's album count; the first
                    // match's albumArtistId goes to the handler, or null if none match.
                    val filtered = list.filter { it.albumArtist == fragment.album?.albumArtist }
                    fragment.binding!!.artistText.setOnClickListener((ViewClickHandler2(filtered.getOrNull(0)?.albumArtistId, 4, fragment)))
                }
            }
            3 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as ArtistGridFragment
                // Same "All drives" rule as kind 0, then the list feeds the spinner.
                if (listDrive == null) {
                    fragment.listAdapters = arrayListOf<Cloud>().apply {
                        add(0, Cloud(-1, 0, "All drives"))
                    }
                } else {
                    fragment.listAdapters = listDrive as ArrayList<Cloud>
                    if (listDrive.size > 0) {
                        if (fragment.listAdapters?.get(0)?.fId != -1) {
                            fragment.listAdapters?.add(0, Cloud(-1, 0, "All drives"))
                        }
                    }
                }
                var driveAdapter: CloudAdapter? = null
                // Without a context the adapter stays null and the spinner is given null.
                fragment.context?.let { ctx ->
                    val clouds = fragment.listAdapters?.toTypedArray()!!
                    driveAdapter = CloudAdapter(
                        ctx,
                        R.layout.spinner_item,
                        clouds
                    )
                    driveAdapter!!.context = ctx
                    driveAdapter!!.clouds = clouds
                }
                fragment.driveSpinner?.adapter = driveAdapter

                // layoutMode is used as the spinner position, so it must be a valid index into
                // listAdapters.
                fragment.layoutMode?.let {
                    fragment.driveSpinner?.setSelection(it.toInt())
                }
            }
            4 -> {
                val item = value as OperationResult?
                val fragment = target as FileBrowserFragment

                // Status strings match exactly. A null item, or a status matching no branch,
                // changes nothing.
                if (item != null && item.file != null && item.status == "Success") {
                    // Success, Cue_Success and Cue_Error pass null to addDriveResult; the other
                    // statuses leave it unchanged.
                    fragment.mainViewModel.addDriveResult?.k(null)
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    (fragment.activity as MainActivity).hasNewIntent = false

                    // A scan starts only when driveId converts to Int and driveName is non-null.
                    // addressScroller is closed only in that case too.
                    item.file!!.driveId?.toInt()?.let { driveId ->
                        item.file!!.driveName?.let { driveName ->
                            when (item.file!!.cloudId) {
                                FileBrowserFragment.GOOGLE_TYPE -> {
                                    fragment.startRescan(driveId, driveName)
                                }
                                fragment.DROPBOX_PROVIDER_TYPE -> {
                                    // With no file id, the Dropbox scan is skipped.
                                    item.file?.getFileId()?.let {
                                        fragment.startDropboxScan(
                                            driveId,
                                            driveName,
                                            it
                                        )
                                    }
                                }
                                FileBrowserFragment.WEBDAV_TYPE -> {
                                    // Either dialog may be missing under its tag; then only the
                                    // one found is closed before the sync starts.
                                    val credentialsFragment =
                                        fragment.fragmentManager?.findFragmentByTag("webdav_credentials") as WebdavCredentialsFragment?
                                    val addCloudFragment =
                                        fragment.fragmentManager?.findFragmentByTag("myDialog") as AddCloudDialogFragment?
                                    addCloudFragment?.s0(false, false)
                                    credentialsFragment?.s0(false, false)
                                    fragment.startWebDavSync(
                                        driveId,
                                        item.file!!.internalId,
                                        item.file!!.getFileId()!!,
                                        item.file!!.link!!,
                                        driveName,
                                        item.file!!.parentId!!
                                    )
                                }
                            }
                            fragment.addressScroller?.s0(false, false)
                        }
                    }
                }
                else if (item != null && item.status == "Duble") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    // "Duble" reports a drive whose username already exists; file must be non-null
                    // here.
                    val builder = de0(fragment.requireContext(), 0)
                    val params = builder.v as q8

                    params.d = "Warning"
                    params.f = "You already have drive with such username: ${item.file!!.username}"
                    builder.s("OK") { dialog, _ ->
                        dialog.dismiss()
                    }

                    val alertDialog = builder.h()
                    alertDialog.show()
                }
                else if (item != null && item.status == "Invalidcred") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    Toast.makeText(fragment.requireContext(), "Invalid credentials", Toast.LENGTH_LONG).show()
                }
                else if (item != null && item.status == "Error") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    Toast.makeText(fragment.requireContext(), "Error adding Drive", Toast.LENGTH_LONG).show()
                }
                else if (item != null && item.status == "Cue_Success") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    // A null file shows as "null" in the message.
                    Toast.makeText(fragment.requireContext(), "Added ${item.file?.searchCount} tracks from ${item.file?.artist}", Toast.LENGTH_LONG).show()
                    fragment.mainViewModel.addDriveResult?.k(null)

                } else if (item != null && item.status == "Cue_Error") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    Toast.makeText(fragment.requireContext(), "Error: ${item.file?.artist}", Toast.LENGTH_LONG).show()
                    fragment.mainViewModel.addDriveResult?.k(null)
                }
            }
            5 -> {
                val openFileAlbumId = value
                val fragment = target as ChangeListener
                // The value is forwarded uncast.
                fragment.onChange(openFileAlbumId)
            }
            6 -> {
                val items = value as List<PlaylistWithTracks>?
                val fragment = target as PlayListFrag
                fragment.progressBar?.visibility = View.INVISIBLE
                // An adapter is created only when the recycler has none, so later emissions reuse
                // it.
                if(fragment.recyclerView?.adapter == null) {
                    if(fragment.adapter == null) {
                        Timber.tag("PlayListFrag: ")
                        Timber.d("adapter NULL")
                    }
                    fragment.adapter = PlaylistAdapter(
                        fragment
                    )
                    fragment.recyclerView?.adapter = fragment.adapter
                }
                Timber.tag("PlayListFrag: ")
                Timber.d("submitList ${items!!.size}")
                fragment.adapter?.submitList(items)
            }
            else -> {
                val list = value as ArrayList<FileViewModel>?
                val fragment = target as SearchFragment2
                fragment.searchAdapter?.dataSet = list!!
            }
        }
    }
}
