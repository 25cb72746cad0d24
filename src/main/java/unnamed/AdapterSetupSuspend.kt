package unnamed

import android.view.View
import android.widget.ProgressBar

import app.beer.R

/**
 * Attaches the playlist adapter to the dialog's list and hides the progress bar.
 */
internal class AdapterSetupSuspend(private val fragment: AddToPlaylistDialog, private val rootView: View) {
    fun invoke() {
        // If the activity or its base context is null, the adapter is null and the list has no
        // adapter. cloudList and cloudRecyclerView must already be set, or !! throws.
        val adapter = fragment.activity?.baseContext?.let {
            AddToPlaylistDialog.PlaylistChoiceAdapter(it, fragment, fragment.cloudList!!)
        }
        fragment.adapter = adapter
        fragment.cloudRecyclerView!!.adapter = fragment.adapter
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progressbar)
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        progressBar.visibility = View.INVISIBLE
    }
}
