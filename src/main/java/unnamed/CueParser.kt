package unnamed

/** A parsed CUE sheet: the sheet's own TITLE, PERFORMER and genre, and its FILE entries. */
class CueParseResult {
    @JvmField var header: CueTrackInfo? = null
    @JvmField var files: ArrayList<CueFileInfo>? = null
}

class CueTrackInfo {
    @JvmField var title: String? = null
    @JvmField var performer: String? = null
    @JvmField var genre: String? = null
}

/** An INDEX position; a frame is 1/75 s. */
class CueIndex(val minutes: Int?, val seconds: Int?, val frames: Int?)

class CueTrackEntry(val number: Int?) {
    @JvmField var title: String? = null
    @JvmField var performer: String? = null
    @JvmField var genre: String? = null
    val indexes = HashMap<Int, CueIndex>()
}

/** One command line of a sheet: the command and its arguments, quotes removed. */
class CueLine(val command: CueCommand, val args: List<String>)

/** Builds a CueParseResult line by line; TITLE, PERFORMER and REM GENRE go to the open track, else to the sheet. */
class CueParser {
    @JvmField val result = CueParseResult()
    @JvmField var currentFile: CueFileInfo? = null
    @JvmField var currentTrack: CueTrackEntry? = null

    fun addLine(line: CueLine) {
        val arg = line.args.firstOrNull()
        val header = result.header ?: CueTrackInfo().also { result.header = it }
        when (line.command) {
            CueCommand.TITLE -> currentTrack?.let { it.title = arg } ?: run { header.title = arg }
            CueCommand.PERFORMER -> currentTrack?.let { it.performer = arg } ?: run { header.performer = arg }
            CueCommand.REM -> if (arg.equals("GENRE", true)) line.args.getOrNull(1).let { g -> currentTrack?.let { it.genre = g } ?: run { header.genre = g } }
            CueCommand.FILE -> {
                currentFile = CueFileInfo().apply { fileName = arg; fileType = line.args.getOrNull(1); tracks = ArrayList() }
                (result.files ?: ArrayList<CueFileInfo>().also { result.files = it }).add(currentFile!!)
                currentTrack = null
            }
            CueCommand.TRACK -> currentFile?.let { file -> currentTrack = CueTrackEntry(arg?.toIntOrNull()).also { file.tracks.add(it) } }
            CueCommand.INDEX -> {
                val time = line.args.getOrNull(1)?.split(':')?.map { it.toIntOrNull() }
                if (time != null && time.size == 3) currentTrack?.indexes?.put(arg?.toIntOrNull() ?: return, CueIndex(time[0], time[1], time[2]))
            }
            else -> {}
        }
    }

    companion object {
        /** Splits a line into its command and arguments; null for an unknown command. */
        @JvmStatic
        fun parseLine(text: String): CueLine? {
            val args = Regex("\"([^\"]*)\"|(\\S+)").findAll(text).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
            val command = CueCommand.values().firstOrNull { it.name == args.firstOrNull()?.uppercase() } ?: return null
            return CueLine(command, args.drop(1))
        }
    }
}
