package unnamed

/** A host that shows the download bar with a title while a download starts. */
interface ShowDownloadView {
    fun showDownload(title: String?)
}
