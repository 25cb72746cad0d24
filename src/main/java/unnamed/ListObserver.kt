/*
 * Each ListObserver is built for one fixed caseId and passes every value it receives to one kind
 * of screen. onValue casts target to that screen's type and value to the matching list or result
 * type. It then writes the data into the screen's fields, adapter or spinner. Cases 0, 1 and 3
 * share one rule: a stored drive list that has any items starts with a Cloud whose fId is -1,
 * labelled "All drives". Case 4 reads a status string instead. A caseId paired with the wrong
 * target type fails with a ClassCastException at the cast.
 */
package unnamed

import android.view.View
import android.widget.Toast
import app.beer.MainActivity
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

// Routes list/result updates to the screen selected by caseId.
class ListObserver(val caseId: Int, val target: Any) : ValueListener {
    /**
     * Every branch ends once the screen is updated. Any caseId outside 0 to 6 falls into the else
     * branch, which treats target as a SearchFragment.
     */
    override fun onValue(value: Any?) {
        when (caseId) {
            0 -> {
                val b = target as ArtistInfoFragment
                val v = value as ArrayList<Cloud>?
                if (v == null) {
                    val d = Cloud(-1, null, "All drives")
                    b.tracks = arrayListOf<Cloud>().apply { add(0, d) }
                    return
                }
                b.tracks = v
                // The received list is stored and then changed in place. For example, [A, B]
                // becomes [All drives, A, B]. If the list already starts with an fId of -1, it is
                // left as it is, so a list that arrives again does not get a second entry. An
                // empty list is stored without the entry.
                if (v.size > 0) {
                    val tt = b.tracks!![0]
                    if (tt?.fId == -1) return
                    b.tracks!!.add(0, Cloud(-1, null, "All drives"))
                }
                return
            }
            1 -> {
                val m = target as AlbumArtistFragment
                val vm = value as ArrayList<Cloud>?
                if (vm == null) {
                    val d = Cloud(-1, null, "All drives")
                    m.pendingItems = arrayListOf<Cloud>().apply { add(0, d) }
                    return
                }
                m.pendingItems = vm
                // This is the same rule as case 0, applied to pendingItems.
                if (vm.size > 0) {
                    val mt = m.pendingItems?.get(0)
                    if (mt?.fId == -1) return
                    m.pendingItems?.apply { add(0, Cloud(-1, null, "All drives")) }
                }
                return
            }
            2 -> {
                val r = target as LibraryAlbumFragment
                val files = value as ArrayList<FileViewModel>?
                if (files != null) ListSorter.sort(files, TrackComparator(2))
                r.adapter?.submitList(files)
                // The artist view gets a click handler only when there are files. Its id comes
                // from the first file whose mAlbumArtist equals the album's album_artist_name, and
                // the id stays null if no file matches.
                if (files != null && files.isNotEmpty()) {
                    val f = CollectionCopier.getItemAt(0, files.filter { it.mAlbumArtist == r.album?.album_artist_name })
                    val id = f?.mAlbumArtistID
                    r.binding!!.artistView.setOnClickListener(ClickHandler4(id, 3, r))
                }
                return
            }
            3 -> {
                val cc = target as ScanOwner
                val r = value as ArrayList<Cloud>?
                if (r == null) {
                    val d = Cloud(-1, null, "All drives")
                    cc.cloudList = arrayListOf<Cloud>().apply { add(0, d) }
                } else {
                    cc.cloudList = r
                    if (r.size > 0) {
                        val tr = cc.cloudList?.get(0)
                        // The entry is inserted only when the first item is not already it. An
                        // empty list stays empty.
                        if (tr?.fId != -1) {
                            cc.cloudList?.apply { add(0, Cloud(-1, null, "All drives")) }
                        }
                    }
                }
                // The spinner adapter is built from the finished list, so position 0 is "All
                // drives". When the screen has no context, the spinner's adapter is set to null
                // instead.
                val s = cc.context?.let {
                    DriveSpinnerAdapter(it, R.layout.spinner_item, cc.cloudList!!.toTypedArray())
                }
                cc.spinner?.adapter = s
                // With no saved selectedPosition, the work stops after the adapter is replaced.
                // Otherwise the position is turned into an index into cloudList, counting the
                // entry at 0.
                val tp = cc.selectedPosition ?: return
                val p = tp.toInt()
                cc.spinner?.setSelection(p)
                return
            }
            4 -> {
                val u = target as FileBrowserFragment
                val result = value as DriveResult?
                val f = FileBrowserFragment.cachedFiles
                when {
                    // Success needs status "Success" and a non-null file. The cache reset and the
                    // dialog dismissal run before driveId and drive_name are checked. So they
                    // still happen when either value is missing and the branch returns early.
                    result != null && result.file != null && result.status == "Success" -> {
                        u.driveViewModel.deezerCache?.reset(null)
                        (u.activity as MainActivity).dismissProgressDialog()
                        (u.activity as MainActivity).hasIntentUri = false
                        val driveId = result.file!!.driveId?.toInt() ?: return
                        val drive_name = result.file!!.drive_name ?: return
                        // The scan that starts depends on mCloudId. A value that matches none of
                        // the three cases starts no scan, but the pagerHolder dialog is still
                        // dismissed.
                        when (result.file!!.mCloudId) {
                            FileBrowserFragment.CLOUD_GOOGLE -> {
                                u.scanDrive(driveId, drive_name)
                            }
                            u.dropboxCloudId -> {
                                // For this kind of drive the scan also needs file_id, and no scan
                                // starts when it is null.
                                result.file?.file_id?.let {
                                    u.startDriveScan(driveId, drive_name, it)
                                }
                            }
                            FileBrowserFragment.CLOUD_WEBDAV -> {
                                // The credentials dialog and the progress dialog are looked up by
                                // tag and dismissed before the scan begins. Either one may be
                                // absent.
                                val dialog = u.fragmentManager?.findFragmentByTag("webdav_credentials") as AddCloudDialogFragment?
                                val progressDialog = u.fragmentManager?.findFragmentByTag("myDialog") as ProgressDialog?
                                progressDialog?.dismissDialog(false, false)
                                dialog?.dismissDialog(false, false)
                                val fId = result.file!!.fId
                                val file_id = result.file!!.file_id!!
                                val file_link = result.file!!.file_link!!
                                val parent_id = result.file!!.parent_id!!
                                u.startScan(driveId, fId, file_id, file_link, drive_name, parent_id)
                            }
                        }
                        u.pagerHolder?.dismissDialog(false, false)
                        return
                    }
                    // The remaining statuses each clear hasIntentUri, dismiss the progress dialog
                    // and then tell the user. A null result, or a status that is not listed,
                    // matches no branch and changes nothing.
                    result != null && result.status == "Duble" -> {
                        (u.activity as MainActivity).hasIntentUri = false
                        (u.activity as MainActivity).dismissProgressDialog()
                        AlertDialogBuilder(u.requireContext(), 0)
                                .setMessage("You already have drive with such username: ${result.file!!.username}")
                                .setTitle("Warning")
                                .setPositiveButton("OK") { d, _ -> d.cancel(); }
                                .show()
                        return
                    }
                    result != null && result.status == "Invalidcred" -> {
                        (u.activity as MainActivity).hasIntentUri = false
                        (u.activity as MainActivity).dismissProgressDialog()
                        Toast.makeText(u.requireContext(), "Invalid credentials", Toast.LENGTH_LONG).show()
                        return
                    }
                    result != null && result.status == "Error" -> {
                        (u.activity as MainActivity).hasIntentUri = false
                        (u.activity as MainActivity).dismissProgressDialog()
                        Toast.makeText(u.requireContext(), "Error adding Drive", Toast.LENGTH_LONG).show()
                        return
                    }
                    result != null && result.status == "Cue_Success" -> {
                        (u.activity as MainActivity).hasIntentUri = false
                        (u.activity as MainActivity).dismissProgressDialog()
                        // If the file is null, the string templates print "null" into the message.
                        Toast.makeText(
                                u.requireContext(),
                                "Added ${result.file?.album_deezer_id} tracks from ${result.file?.mArtist}",
                                Toast.LENGTH_LONG
                        ).show()
                        u.driveViewModel.deezerCache?.reset(null)
                        return
                    }
                    result != null && result.status == "Cue_Error" -> {
                        (u.activity as MainActivity).hasIntentUri = false
                        (u.activity as MainActivity).dismissProgressDialog()
                        Toast.makeText(u.requireContext(), "Error: ${result.file?.mArtist}", Toast.LENGTH_LONG).show()
                        u.driveViewModel.deezerCache?.reset(null)
                    }
                }
            }
            5 -> {
                (target as ResultConsumer).consume(value)
                return
            }
            6 -> {
                val l = value as List<FileViewModel?>
                val tt = target as PlayListFrag

                tt.progressBar?.visibility = View.INVISIBLE
                // An adapter is created and attached only when the RecyclerView has none, so later
                // values reuse it. A missing fragment adapter is logged before the new one
                // replaces it.
                if (tt.recyclerView?.adapter == null) {
                    if (tt.adapter == null) {
                        val t = LogHolder.logger
                        t.tag = "PlayListFrag: "
                        t.log("adapter NULL")
                    }
                    tt.adapter = PlayListAdapter(tt)
                    tt.recyclerView?.adapter = tt.adapter
                }
                val i = LogHolder.logger
                i.tag = "PlayListFrag: "
                i.log("submitList ${l.size}")
                tt.adapter?.submitList(l)
                return
            }
            else -> {
                val l = value as ArrayList<SearchResults?>?
                val r = target as SearchFragment
                r.searchAdapter?.items = l!!
                return
            }
        }
    }
}
