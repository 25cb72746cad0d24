/*
 * DownloadLinksDialog's parts that wait for the link search, moved out word for word: the links
 * adapter (PlaylistAdapter's kind 0, in PlaylistAdapterPending.kt), the shared links LiveData that
 * the mp3-site searches fill (TrackDetailsLoader, ClearCacheCoroutine and their load steps), and the
 * search button's handler. It stays out of the build (not-yet-built.txt); move it back into
 * DownloadLinksDialog with them.
 */
package unnamed

private class DownloadLinksDialogPending {
    private val launcher = AboutDialogRequest(NoOpCallback.INSTANCE, 14)

// ---- onCreateView, after the inputs are filled:
                                                // Clicks go to a RowClickListener built with
                                                // selector 5 and this dialog.
                                                binding!!.searchButton.setOnClickListener(
                                                    RowClickListener(
                                                        5,
                                                        this
                                                    )
                                                )

// ---- onViewCreated, at its end:
        val holder = PlaylistHelper(this)
        linksList?.setAdapter(holder)
        // Bound to viewLifecycleOwner, the observer stops when the view is destroyed and is added
        // again if the view is recreated. The TaskRunner gets the same PlaylistHelper that serves
        // as the list's adapter.
        MainActivity.downloadLinks.observe(
            viewLifecycleOwner,
            ResultObserver(TaskRunner(this, 3, holder), 3)
        )
}
