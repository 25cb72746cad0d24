/*
 * A single LiveData observer in which kind picks both the type that target is cast to and how each
 * emitted value is handled. Kinds 0, 1 and 3 take a cloud list and store it on the fragment with
 * an "All drives" entry (fId -1) at its head. Kind 3 also rebuilds the drive spinner. Kind 4
 * handles an add-drive OperationResult: it clears hasNewIntent, dismisses the progress dialog, and
 * then either starts a scan or sync or shows a message.
 */
package unnamed

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.beer.MainActivity
import app.beer.R
import app.beer.model.Cloud

/**
 * kind and target must match, since each branch casts target and a mismatch throws
 * ClassCastException on the first change.
 */
class LiveDataObserver(
    val kind: Int,
    val target: Any
) : Observer<Any?> {

    /**
     * Kinds 2, 5, 6 and the last (CloudSearchFragment) wait in LiveDataObserverPending.kt.
     */
    override fun onChanged(value: Any?) {
        // Kinds without a branch, a null value in kind 4, and unknown statuses all do nothing.
        when (kind) {
            0 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as ArtistInfoFragment
                // A null list still leaves the fragment with a one-entry list holding only "All
                // drives".
                if (listDrive == null) {
                    fragment.items = arrayListOf<Cloud>().apply {
                        add(0, Cloud(-1, 0, "All drives"))
                    }
                } else {
                    // The emitted list object itself is stored, so the insert below changes that
                    // same list.
                    fragment.items = listDrive as ArrayList<Cloud>
                    // An empty list gets no "All drives" entry. A list already headed by fId -1 is
                    // left unchanged, so a re-emitted list is not given a second entry. For
                    // example, [A, B] becomes [All drives, A, B].
                    if (listDrive.size > 0) {
                        if (fragment.items?.get(0)?.fId != -1) {
                            fragment.items?.add(0, Cloud(-1, 0, "All drives"))
                        }
                    }
                }
            }
            // Same handling as kind 0, but it fills pendingItems of AlbumArtistFragment2.
            1 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as AlbumArtistFragment2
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
            // Same list handling, stored in listAdapters, after which the drive spinner is rebuilt
            // from it.
            3 -> {
                val listDrive = value as List<Cloud>?
                val fragment = target as ArtistGridFragment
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
                // Without a context driveAdapter stays null, and the spinner is then given a null
                // adapter.
                var driveAdapter: CloudAdapter? = null
                fragment.context?.let { ctx ->
                    val clouds = fragment.listAdapters?.toTypedArray<Cloud?>()!!
                    driveAdapter = CloudAdapter(
                        ctx,
                        R.layout.spinner_item,
                        clouds
                    )
                    driveAdapter!!.adapterContext = ctx
                    driveAdapter!!.clouds = clouds
                }
                fragment.driveSpinner?.adapter = driveAdapter

                // When layoutMode is set, its toInt value becomes the spinner's selected position.
                fragment.layoutMode?.let {
                    fragment.driveSpinner?.setSelection(it.toInt())
                }
            }
            4 -> {
                val item = value as OperationResult?
                val fragment = target as FileBrowserFragment

                // Success with a file and the Cue_ statuses clear addDriveResult, while Duble,
                // Invalidcred and Error leave it set.
                if (item != null && item.file != null && item.status == "Success") {
                    fragment.mainViewModel.addDriveResult?.value = null
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    (fragment.activity as MainActivity).hasNewIntent = false

                    // A scan starts only when driveId converts to Int and driveName is non-null.
                    item.file!!.driveId?.toInt()?.let { driveId ->
                        item.file!!.driveName?.let { driveName ->
                            when (item.file!!.cloudId) {
                                // A Google drive only needs a rescan by id and name.
                                FileBrowserFragment.GOOGLE_TYPE -> {
                                    fragment.startRescan(driveId, driveName)
                                }
                                // A Dropbox scan also needs the file id, and without one no scan
                                // starts.
                                fragment.DROPBOX_PROVIDER_TYPE -> {
                                    item.file?.getFileId()?.let {
                                        fragment.startDropboxScan(
                                            driveId,
                                            driveName,
                                            it
                                        )
                                    }
                                }
                                FileBrowserFragment.WEBDAV_TYPE -> {
                                    // Both add-cloud dialogs are looked up by tag and dismissed
                                    // before the WebDAV sync starts, and either of them may be
                                    // absent.
                                    val credentialsFragment =
                                        fragment.fragmentManager?.findFragmentByTag("webdav_credentials") as AddCloudDialogFragment?
                                    val addCloudFragment =
                                        fragment.fragmentManager?.findFragmentByTag("myDialog") as AddCloudDialogFragment?
                                    addCloudFragment?.dismiss()
                                    credentialsFragment?.dismiss()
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
                        }
                    }
                }
                else if (item != null && item.status == "Duble") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    // Duble means the username is already registered, so a dialog is shown instead
                    // of a toast.
                    val builder = AlertDialog.Builder(fragment.requireContext(), 0)

                    builder.setTitle("Warning")
                    builder.setMessage("You already have drive with such username: ${item.file!!.username}")
                    builder.setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                    }

                    val alertDialog = builder.create()
                    alertDialog.show()
                }
                else if (item != null && item.status == "Invalidcred") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    // Invalid credentials only close the progress dialog and show a toast.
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
                    // searchCount and artist are read with ?., so a result without a file prints
                    // "null" in the text.
                    Toast.makeText(fragment.requireContext(), "Added ${item.file?.searchCount} tracks from ${item.file?.artist}", Toast.LENGTH_LONG).show()
                    fragment.mainViewModel.addDriveResult?.value = null

                } else if (item != null && item.status == "Cue_Error") {
                    (fragment.activity as MainActivity).hasNewIntent = false
                    (fragment.activity as MainActivity).dismissProgressDialog()
                    // For Cue_Error the artist field carries the text shown after "Error:".
                    Toast.makeText(fragment.requireContext(), "Error: ${item.file?.artist}", Toast.LENGTH_LONG).show()
                    fragment.mainViewModel.addDriveResult?.value = null
                }
            }
        }
    }
}
