package unnamed

/** Gets the server address and login that the WebDAV credentials dialog was filled in with. */
interface AddCloudListener {
    fun onAddCloud(url: String, username: String, password: String)
}
