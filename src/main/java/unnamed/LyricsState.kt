package unnamed

/** The lyrics button's states on the player screen (PlayerFragment.setLyricsState). */
enum class LyricsState { LOADING, ACTIVE, INACTIVE }
