/*
 * FileMenuListener's links lookup (menuType 1, R.id.download), moved out word for word: the
 * lookup is TrackDetailsLoader (same arguments; ContextMenuClickListener calls it
 * DownloadTrackCoroutine), which starts the mp3-site searches (PlayerPositionUpdater,
 * FileUpdateCoroutine2, WebTrackSearch ...) that are not in the build. It stays out of the build
 * (not-yet-built.txt); move it back before the DownloadLinksDialog is built, calling TrackDetailsLoader.
 */
package unnamed

private class FileMenuListenerPending {
                            // The lookup is launched without being awaited, with
                            // fragment.launchContext catching its failures, and it runs even
                            // when trackId is null; the dialog below opens at the same time.
                            CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                                trackLookupCoroutine(null, trackId, duration, title, artist)
                            }
}
