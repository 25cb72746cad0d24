package unnamed

/** One project in the licences dialog: its name, its page and its licence. */
class LicenseEntry(val name: String, val url: String, val license: License)
