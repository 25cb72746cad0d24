/*
 * Builds a PlaylistChoiceAdapter over the dialog's cloud items, attaches it to the dialog's list and
 * hides the progress bar.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import app.beer.R

suspend fun AdapterSetupCoroutine(fragment: AddTracksToPlaylistDialog, rootView: View) {

    // Stays null when the activity is gone, and the list then gets a null adapter.
    fragment.adapter=fragment.activity?.baseContext?.let {
        PlaylistChoiceAdapter(it, fragment, fragment.cloudItems!!)
    }

    fragment.cloudList!!.adapter = fragment.adapter
    (rootView.findViewById<View>(R.id.progressbar) as ProgressBar).visibility = View.INVISIBLE
}
