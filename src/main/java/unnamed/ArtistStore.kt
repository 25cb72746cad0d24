package unnamed

/** The rows of an artist page's adapter (ListItem each) at the time a row's menu acts on them. */
class ArtistStore(@JvmField val items: List<Any?>)
